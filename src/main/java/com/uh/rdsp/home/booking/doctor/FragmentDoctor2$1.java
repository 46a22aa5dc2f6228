package com.uh.rdsp.home.booking.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage$DoctorPageListBean;

/**
 * Saves the clicked doctor to shared preferences and opens the detail screen with the bean and the
 * today flag.
 */
final class FragmentDoctor2$1 implements
		AdapterView.OnItemClickListener {

	FragmentDoctor2$1(FragmentDoctor2 fragmentDoctor2) {
		fragment = fragmentDoctor2;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		DoctoPage$DoctorPageListBean doctorpagelistbean = (DoctoPage$DoctorPageListBean) adapterview
				.getAdapter().getItem(i);
		// Ignores clicks where the adapter returns no item for the position.
		if (doctorpagelistbean != null) {
			fragment.mSharedPrefUtil.putString("doctorname",
					doctorpagelistbean.getDoctorname());
			fragment.mSharedPrefUtil.putString("doctorid",
					doctorpagelistbean.getId());
			fragment.mSharedPrefUtil.putString("doctorrank",
					doctorpagelistbean.getDoctorrank());
			fragment.mSharedPrefUtil.putString("doctorimg",
					doctorpagelistbean.getPictureurl());
			fragment.mSharedPrefUtil.putString("workdate",
					((DoctorActivity) fragment.mActivity).workdate);
			// Committed before the screen starts, so the detail screen can read these values.
			fragment.mSharedPrefUtil.commit();
			Intent intent = new Intent(fragment.mContext,
					DoctorDetailActivity1_5.class);
			Bundle bundle = new Bundle();
			// Unlike the first tab, the bean itself is also passed under the key "Fragment".
			bundle.putSerializable("Fragment", doctorpagelistbean);
			bundle.putBoolean("isBookingToday", fragment.isBookingToday);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}
	}

	final FragmentDoctor2 fragment;

}
