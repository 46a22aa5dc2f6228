package com.uh.rdsp.home.help;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the detail page of the tapped notice.
 */
final class DoctorhelpListActivity$1 implements AdapterView.OnItemClickListener {
	final DoctorhelpListActivity activity;
	DoctorhelpListActivity$1(DoctorhelpListActivity activity2) {
		activity = activity2;
	}
	

			@Override
			public final void onItemClick(AdapterView<?> adapterview, View view,
					int i, long l) {
				Bundle bundle = new Bundle();
				// list positions are offset by one against the data
				bundle.putSerializable("HelpListBean", (Serializable) activity.helpList.get(i-1));
				activity.startActivityWithBundle(HelpDetailActivity.class, bundle);
			}
}
