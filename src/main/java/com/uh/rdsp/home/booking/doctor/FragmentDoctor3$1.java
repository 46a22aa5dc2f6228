package com.uh.rdsp.home.booking.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage$DoctorPageListBean;

/**
 * On click, stores the selected doctor's details and opens the detail screen with the bean and
 * today flag.
 */
final class FragmentDoctor3$1 implements
		AdapterView.OnItemClickListener {

	FragmentDoctor3$1(FragmentDoctor3 fragmentDoctor3) {
		fragment = fragmentDoctor3;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		DoctoPage$DoctorPageListBean doctorpagelistbean = (DoctoPage$DoctorPageListBean) adapterview
				.getAdapter().getItem(i);
		// Does nothing when the adapter returns no item for the clicked position.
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
			// Commit happens before the activity starts, so the saved values are there when the
			// detail screen reads them.
			fragment.mSharedPrefUtil.commit();
			Intent intent = new Intent(fragment.mContext,
					DoctorDetailActivity1_5.class);
			Bundle bundle = new Bundle();
			// The doctor bean travels in the bundle under the key "Fragment", next to the today
			// flag.
			bundle.putSerializable("Fragment", doctorpagelistbean);
			bundle.putBoolean("isBookingToday", fragment.isBookingToday);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}
	}

	final FragmentDoctor3 fragment;

}
