package com.uh.rdsp.home.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the notices of the tapped category.
 */
final class DoctorHelpActivity$1 implements AdapterView.OnItemClickListener {
	final DoctorHelpActivity activity;
	DoctorHelpActivity$1(DoctorHelpActivity maindoctorhelpactivity) {
		activity = maindoctorhelpactivity;
	}

			@Override
			public final void onItemClick(AdapterView<?> adapterview, View view,
					int i, long l) {
				Intent intent = new Intent(activity,DoctorhelpListActivity.class);
				Bundle bundle=new Bundle();
				// list positions are offset by one against the data
				bundle.putSerializable("guide", (Serializable) activity.doctorHelpList.get(i-1));
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
}
