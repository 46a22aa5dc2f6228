package com.uh.rdsp.home.booking.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage$DoctorPageListBean;

/**
 * Click handler that saves the chosen doctor in shared preferences and then opens the doctor
 * detail screen.
 */
final class FragmentDoctor1$1 implements
		AdapterView.OnItemClickListener {

	FragmentDoctor1$1(FragmentDoctor1 fragmentDoctor1) {
		fragment = fragmentDoctor1;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		DoctoPage$DoctorPageListBean doctorpagelistbean = (DoctoPage$DoctorPageListBean) adapterview
				.getAdapter().getItem(i);
		// Skips the click when the adapter returns no item for that position.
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
			// Commits before the detail screen starts, so the values it reads are already saved.
			fragment.mSharedPrefUtil.commit();
			Intent intent = new Intent(fragment.mContext,
					DoctorDetailActivity1_5.class);
			Bundle bundle = new Bundle();
			// This tab passes only the today flag, not the doctor bean itself.
			bundle.putBoolean("isBookingToday", fragment.isBookingToday);
			intent.putExtras(bundle);
			fragment.startActivity(intent);
		}
	}

	final FragmentDoctor1 fragment;

}
