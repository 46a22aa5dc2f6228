/*
 * Butter Knife binder for BookOrderResultActivity: bind looks up each required view in source,
 * casts it to the field's type and stores it on the target, then attaches debounced click
 * listeners that call the activity's @OnClick methods; unbind clears only the view fields. It
 * writes the fields directly, so they must stay non-private and keep the names and IDs used in the
 * @Bind annotations.
 */
package com.uh.rdsp.home.booking;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.uh.rdsp.R;

public class BookOrderResultActivity$$ViewBinder<T extends BookOrderResultActivity> implements ViewBinder<T>  {

    @Override
    public void bind(Finder finder, final T target, Object source) {

        // findRequiredView throws when the ID is absent from source, and the quoted text names the
        // field in that error, so a layout missing any of these IDs fails at bind time instead of
        // leaving a null field.
        target.contentView = finder.findRequiredView(source, R.id.content, "field 'contentView'");

        target.noSupportPayTypeContentView = finder.findRequiredView(source, R.id.noSupportPayTypeContentView, "field 'noSupportPayTypeContentView'");

        // castView checks the found view against the field's declared type, so changing a layout
        // element's class without changing the field fails here.
        target.bookOrderIdTv = finder.castView(finder.findRequiredView(source, R.id.bookOrderIdTv, "field 'bookOrderIdTv'"), R.id.bookOrderIdTv, "field 'bookOrderIdTv'");

        target.lintTv = finder.castView(finder.findRequiredView(source, R.id.lintTv, "field 'lintTv'"), R.id.lintTv, "field 'lintTv'");

        target.payOverTimeTv = finder.castView(finder.findRequiredView(source, R.id.payOverTimeTv, "field 'payOverTimeTv'"), R.id.payOverTimeTv, "field 'payOverTimeTv'");

        target.payAgreementCheckBox = finder.castView(finder.findRequiredView(source, R.id.payAgreementCheckBox, "field 'payAgreementCheckBox'"), R.id.payAgreementCheckBox, "field 'payAgreementCheckBox'");

        target.confirmPayLayout = finder.findRequiredView(source, R.id.confirmPayLayout, "field 'confirmPayLayout'");

        target.layoutBarcode = finder.castView(finder.findRequiredView(source, R.id.layoutBarcode, "field 'layoutBarcode'"), R.id.layoutBarcode, "field 'layoutBarcode'");

        target.ivBarcode = finder.castView(finder.findRequiredView(source, R.id.ivBarcode, "field 'ivBarcode'"), R.id.ivBarcode, "field 'ivBarcode'");

        // Click
        finder.findRequiredView(source, R.id.onlinePayAgreementTv, "method 'onOnlinePayAgreementClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // DebouncingOnClickListener drops a second click that arrives before the first has
                // been dispatched, so a quick double tap calls the handler once.
                target.onOnlinePayAgreementClick();
            }
        });
        finder.findRequiredView(source, R.id.tempNoPayBtn, "method 'onTemporNoPayBtnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTemporNoPayBtnClick();
            }
        });
        finder.findRequiredView(source, R.id.submitButton, "method 'onConfirmPayBtnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConfirmPayBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay attached to their views and keep referencing target
        // until those views are released.
        target.contentView = null;
        target.noSupportPayTypeContentView = null;
        target.bookOrderIdTv = null;
        target.lintTv = null;
        target.payOverTimeTv = null;
        target.payAgreementCheckBox = null;
        target.confirmPayLayout = null;
        target.layoutBarcode = null;
        target.ivBarcode = null;
    }

}
