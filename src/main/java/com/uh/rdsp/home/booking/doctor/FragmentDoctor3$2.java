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
 * Applies one page of doctor search results to FragmentDoctor3 and updates its empty view.
 */
final class FragmentDoctor3$2 extends AbsBaseTask {
	@Override
	protected final void onResponse(String s) throws Exception {
		DoctoPage doctopage = (DoctoPage) (new Gson()).fromJson(s,
				DoctoPage.class);
		if ("1".equals(doctopage.getCode())
				&& doctopage.getResult() != null
				&& doctopage.getResult().getResult() != null) {
			// Page 1 clears the old results first; later pages add to them.
			if (fragment.currpageno == 1)
				fragment.doctors.clear();
			// Example: page 1 of 4 keeps load-more active (1), and page 4 of 4 sets -1.
			if (doctopage.getResult().getCurrentPageNo() < doctopage
					.getResult().getTotalPageCount()) {
				fragment.loadState = 1;
			} else {
				fragment.loadState = -1;
			}
			fragment.doctors.addAll(doctopage.getResult().getResult());
			fragment.adapter.notifyDataSetChanged();
		} else {
			// On failure the list is kept and the page number goes back one, so the next load-more
			// asks for the same page again.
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
		// Runs in the finally step, so it also runs after failed requests.
		if (fragment.doctors.isEmpty()) {
			if (fragment.isBookingToday)
				fragment.emptyView.setText(fragment.getString(2131099922));
			else
				fragment.emptyView.setText(fragment.getString(2131099921));
			SpannableString spannablestring = new SpannableString(
					fragment.emptyView.getText().toString());
			// The span starts at character 7, so the empty-view strings must be at least that long
			// or setSpan throws.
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

	FragmentDoctor3$2(FragmentDoctor3 fragmentDoctor3, Context context,
			String s, String s1) {
		super(context, s, s1, true);
		fragment = fragmentDoctor3;
	}

	final FragmentDoctor3 fragment;

}
