/*
 * Binds the seven view fields of a RegistActivity to views found by id in its layout, and clears
 * them again on unbind.
 */
package com.uh.rdsp.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.R;

public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails if a view id is absent, and castView fails if the view is not of the
     * field's type. In both cases the quoted field name is used in the error.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPasw'");
        target.etPasw = finder.castView(view, R.id.et_password, "field 'etPasw'");
        view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepasw'");
        target.etRepasw = finder.castView(view, R.id.et_repassword, "field 'etRepasw'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.bt_send, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.bt_send, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.btn_option, "field 'tvOption'");
        target.tvOption = finder.castView(view, R.id.btn_option, "field 'tvOption'");
    }

    /**
     * Nulls every bound field so the activity stops referring to its views after unbinding.
     */
    @Override public void unbind(T target) {
        target.etPhone = null;
        target.etPasw = null;
        target.etRepasw = null;
        target.etCode = null;
        target.tvCode = null;
        target.checkbox = null;
        target.tvOption = null;
    }
}
