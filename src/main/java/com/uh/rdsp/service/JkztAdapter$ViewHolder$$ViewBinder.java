/*
 * Butter Knife binder for JkztAdapter.ViewHolder: bind looks up five required child views of an
 * inflated list row by id, casts each to its field's type and stores it on the holder, and unbind
 * clears the same five fields.
 */
package com.uh.rdsp.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class JkztAdapter$ViewHolder$$ViewBinder<T extends JkztAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails with the given field description when the id is missing from the
        // row, and castView reports a wrong view type with that same description.
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.ivBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
        target.layout_bottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'"), R.id.layout_bottom, "field 'layout_bottom'");
    }

    @Override
    public void unbind(T target) {
        target.tvDate = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivBg = null;
        target.layout_bottom = null;
    }
}
