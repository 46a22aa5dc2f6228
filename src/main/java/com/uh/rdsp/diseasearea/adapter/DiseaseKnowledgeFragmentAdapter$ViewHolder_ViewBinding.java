/*
 * Binds the eight view fields of a knowledge-row holder to child views of an inflated row, and
 * later clears them. The constructor looks up each child by id with Utils.findRequiredViewAsType,
 * which fails at once if a view is missing or has another type. unbind then nulls every field and
 * drops the target. The holder must be bound before unbind is called, and unbind works only once
 * per binding.
 */
package com.uh.rdsp.diseasearea.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.util.NoScrollGridView;

public class DiseaseKnowledgeFragmentAdapter$ViewHolder_ViewBinding<T extends DiseaseKnowledgeFragmentAdapter.ViewHolder>
        implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, and that null marks the bindings as
     * cleared.
     */
    protected T target;

    @UiThread
    public DiseaseKnowledgeFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only in the error that the lookup raises when the id is
        // absent or the type does not match.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_time, "field 'tv_time'", TextView.class);
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_hospital, "field 'tv_hospital'", TextView.class);
        target.tv_dept = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_dept, "field 'tv_dept'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_content, "field 'tv_content'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.adapter_disease_knowledge_pic, "field 'gridView'", NoScrollGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_head = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_hospital = null;
        target.tv_dept = null;
        target.tv_title = null;
        target.tv_content = null;
        target.gridView = null;

        this.target = null;
    }
}
