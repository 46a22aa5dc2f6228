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
 * Handles a page of the doctor search reply for FragmentDoctor2 and updates its list and empty
 * view.
 */
final class FragmentDoctor2$2 extends AbsBaseTask {
	@Override
	protected final void onResponse(String s) throws Exception {
		Gson gson = new Gson();
		DoctoPage doctopage = (DoctoPage) gson.fromJson(s,
				DoctoPage.class);
		if ("1".equals(doctopage.getCode())
				&& doctopage.getResult() != null
				&& doctopage.getResult().getResult() != null) {
			// The first page replaces the list; later pages are added to the end.
			if (fragment.currpageno == 1)
				fragment.doctors.clear();
			// Example: current page 3 of 3 sets -1, which ends load-more.
			if (doctopage.getResult().getCurrentPageNo() < doctopage
					.getResult().getTotalPageCount()) {
				fragment.loadState = 1;
			} else {
				fragment.loadState = -1;
			}
			fragment.doctors.addAll(doctopage.getResult().getResult());
			fragment.adapter.notifyDataSetChanged();
		} else {
			// On an error reply the data stays unchanged and the page number steps back one, so
			// the next load-more retries the same page.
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
		// Runs after every request, successful or not, so the choice between the list and the
		// empty view is always refreshed.
		if (fragment.doctors.isEmpty()) {
			if (fragment.isBookingToday)
				fragment.emptyView.setText(fragment.getString(2131099922));
			else
				fragment.emptyView.setText(fragment.getString(2131099921));
			SpannableString spannablestring = new SpannableString(
					fragment.emptyView.getText().toString());
			// The span starts at index 7, so both empty strings need at least 7 characters,
			// otherwise setSpan throws.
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

	FragmentDoctor2$2(FragmentDoctor2 fragmentDoctor2, Context context,
			String s, String s1) {
		super(context, s, s1, true);
		fragment = fragmentDoctor2;
	}

	final FragmentDoctor2 fragment;

}
