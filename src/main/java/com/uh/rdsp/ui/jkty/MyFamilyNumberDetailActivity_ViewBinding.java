/*
 * Binds the family-member detail screen's header views and four clickable rows to fields and
 * handler methods of the target activity, then releases them again in unbind. The constructor
 * looks up every view by id inside the source view, assigns the display views to the target's
 * fields and wires each clickable row to one target method. The four clickable views are also kept
 * in this object's own fields so unbind can detach their listeners later. unbind clears everything
 * and nulls target last, so it can run only once per binding; a second call throws.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MyFamilyNumberDetailActivity_ViewBinding<T extends MyFamilyNumberDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener attached in the constructor; the other
     * three view fields serve the same purpose.
     */
    private View updateView;
    private View tuWenView;
    private View dangAnView;
    private View jiuZhenJiLuView;

    @UiThread
    public MyFamilyNumberDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable row before that row is copied into its own
        // field.
        View view;
        // Required lookups fail at construction when the id is absent from the source layout or
        // has another view type; the quoted description names the field in that failure.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_detail_head, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_detail_name, "field 'mTvName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_detail_type, "field 'mTvType'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_detail_head_age, "field 'mTvAge'", TextView.class);
        target.mTvSheQu = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_detail_shequ, "field 'mTvSheQu'", TextView.class);
        target.marea = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_detail_head_area, "field 'marea'", TextView.class);
        target.mLayoutSheQu = Utils.findRequiredViewAsType(source, R.id.activity_my_family_number_detail_shequ_layout, "field 'mLayoutSheQu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_my_family_number_detail_update, "method 'updateMsg'");
        updateView = view;
        // Debouncing drops extra taps that arrive before the main thread re-enables clicks, so a
        // quick double tap calls updateMsg once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateMsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_family_number_detail_tu_wen_zi_xun, "method 'tuWenClick'");
        tuWenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tuWenClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_family_number_detail_jian_kang_dang_an, "method 'dangAnClick'");
        dangAnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dangAnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_my_family_number_detail_jiu_zhen_ji_lu, "method 'jiuZhenJiLuClick'");
        jiuZhenJiLuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jiuZhenJiLuClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the "still bound" flag, because it is nulled at the end of this
        // method.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );

        // Clearing the target's fields stops the activity from keeping references to views of a
        // layout that is being torn down.
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mTvAge = null;
        target.mTvSheQu = null;
        target.marea = null;
        target.mLayoutSheQu = null;

        // The anonymous listeners capture target, so each is removed before its view reference is
        // dropped.
        updateView.setOnClickListener( null );
        updateView = null;
        tuWenView.setOnClickListener( null );
        tuWenView = null;
        dangAnView.setOnClickListener( null );
        dangAnView = null;
        jiuZhenJiLuView.setOnClickListener( null );
        jiuZhenJiLuView = null;

        // Set last so that a repeat unbind hits the guard above instead of touching views that are
        // already null.
        this.target = null;
    }
}
