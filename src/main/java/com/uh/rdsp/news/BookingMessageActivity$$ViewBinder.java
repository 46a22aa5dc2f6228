/*
 * Connects BookingMessageActivity to its layout. bind looks up four required views by resource id,
 * stores them in the activity's fields and, for three of them, attaches click listeners that
 * forward to the activity's handlers. unbind clears those fields again.
 */
package com.uh.rdsp.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class BookingMessageActivity$$ViewBinder<T extends BookingMessageActivity> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description if the id is not in the layout, so all
		// four views must exist. castView then narrows each view to its field's type.
		view = finder.findRequiredView(source, 2131493121, "field 'mEditMsgTv' and method 'editMsgClick'");
		target.mEditMsgTv = finder.castView(view, 2131493121, "field 'mEditMsgTv'");
		// A DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
		// tap runs editMsgClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.editMsgClick(p0);
			}
		});
		view = finder.findRequiredView(source, 2131493120, "field 'mSelectAllTv' and method 'btnSelectAllClick'");
		target.mSelectAllTv = finder.castView(view, 2131493120, "field 'mSelectAllTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.btnSelectAllClick(p0);
			}
		});
		view = finder.findRequiredView(source, 2131493119, "field 'mTitle_back_img'");
		target.mTitle_back_img = finder.castView(view, 2131493119, "field 'mTitle_back_img'");
		view = finder.findRequiredView(source, 2131493124, "field 'mDeleteBtn' and method 'btnDeleteClick'");
		target.mDeleteBtn = finder.castView(view, 2131493124, "field 'mDeleteBtn'");
		// The delete handler takes no arguments, so the clicked view is not passed on.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.btnDeleteClick();
			}
		});
	}

	/**
	 * Only the field references are nulled; the listeners set in bind stay on the views.
	 */
	@Override public void unbind(T target) {
		target.mEditMsgTv = null;
		target.mSelectAllTv = null;
		target.mTitle_back_img = null;
		target.mDeleteBtn = null;
	}
}
