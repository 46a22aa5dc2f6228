package com.uh.rdsp.home.booking.doctor;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.google.gson.Gson;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.UIUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles one page of the doctor search reply and updates the list and the empty view of its
 * fragment.
 */
final class FragmentDoctor1$2 extends AbsBaseTask {
	@Override
	protected final void onResponse(String s) throws Exception {
		DoctoPage doctopage = (DoctoPage) (new Gson()).fromJson(s,
				DoctoPage.class);
		if ("1".equals(doctopage.getCode())
				&& doctopage.getResult() != null
				&& doctopage.getResult().getResult() != null) {
			// Page 1 replaces the list, later pages append to it.
			if (fragment.currpageno == 1)
				fragment.doctors.clear();
			// Example: page 2 of 5 keeps load-more on (1); page 5 of 5 sets -1.
			if (doctopage.getResult().getCurrentPageNo() < doctopage
					.getResult().getTotalPageCount()) {
				fragment.loadState = 1;
			} else {
				fragment.loadState = -1;
			}
			fragment.doctors.addAll(doctopage.getResult().getResult());
			fragment.adapter.notifyDataSetChanged();
		} else {
			// On an error reply the list is kept and currpageno goes back one, so the next
			// load-more asks for the same page again.
			fragment.loadState = 1;
			if (fragment.currpageno > 1)
				fragment.currpageno--;
			UIUtil.showToast(fragment.mActivity, 2131099942);
		}
	}

	@Override
	protected final void doOnFinallyBlock() {
		fragment.listView.setRefreshTime((new SimpleDateFormat("HH:mm"))
				.format(new Date()));
		fragment.listView.stopRefreshData(fragment.loadState);
		// Runs after every reply, including failures, so the empty view and the list always end in
		// a consistent state.
		if (fragment.doctors.isEmpty()) {
			if (fragment.isBookingToday)
				fragment.emptyView.setText(fragment.getString(2131099922));
			else
				fragment.emptyView.setText(fragment.getString(2131099921));
			SpannableString spannablestring = new SpannableString(
					fragment.emptyView.getText().toString());
			// The style covers only the text from character 7 onward, so both empty-view strings
			// must be at least 7 characters long or setSpan throws.
			spannablestring
					.setSpan(new TextAppearanceSpan(fragment.mActivity,
							2131296666), 7, fragment.emptyView.getText()
							.toString().length(), 33);
			fragment.emptyView.setText(spannablestring,
					android.widget.TextView.BufferType.SPANNABLE);
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.GONE);
		} else {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
		}
	}

	FragmentDoctor1$2(FragmentDoctor1 fragmentDoctor1, Context context,
			String s, String s1) {
		super(context, s, s1, true);
		fragment = fragmentDoctor1;
	}

	final FragmentDoctor1 fragment;

}
