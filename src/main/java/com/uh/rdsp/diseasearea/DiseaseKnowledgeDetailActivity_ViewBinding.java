/*
 * Binds the seven views of DiseaseKnowledgeDetailActivity from a layout view onto its fields, and
 * clears them again. The constructor finds each id in source and assigns it to the matching target
 * field; ButterKnife's findRequiredViewAsType fails if a view is missing or has another type.
 * unbind nulls every field and then the target, so it can succeed only once.
 */
package com.uh.rdsp.diseasearea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.util.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiseaseKnowledgeDetailActivity_ViewBinding<T extends DiseaseKnowledgeDetailActivity> implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public DiseaseKnowledgeDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
        target.mTvDocname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'mTvDocname'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", NoScrollGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mHead = null;
        target.mTvDocname = null;
        target.mTvDate = null;
        target.mTvRank = null;
        target.mTvContent = null;
        target.mGridView = null;

        // Dropping the target releases the activity once its views are cleared.
        this.target = null;
    }
}
