/*
 * Makes BaseQuickAdapter inflate each row through data binding and hand its item to a layout
 * variable. getItemView inflates the binding and stores it in the row view's tag, and convert
 * later reads that tag back. convert runs the empty beforeConvert hook first, optionally registers
 * a child click listener, then sets the variable. When a bean class was given, JsonObject items
 * are converted to that class with Gson and a DataBindingEvent is bound as well.
 */
package com.uh.rdsp.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;

/**
 * @describe: 自定义DataBindingAdapter
 */
public class DataBindingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private int bindingVariableId;
    private int clickViewId;
    private Gson gson;
    /**
     * Set only by the third constructor, which also creates gson; without it JsonObject items are
     * bound unchanged.
     */
    private Class beanClass;

    public DataBindingAdapter(int layoutResId, int bindingVariableId) {
        super(layoutResId);
        this.bindingVariableId = bindingVariableId;
    }

    public DataBindingAdapter(int layoutResId, int bindingVariableId,int clickViewId) {
        super(layoutResId);
        this.bindingVariableId = bindingVariableId;
        this.clickViewId = clickViewId;
    }

    public DataBindingAdapter(int layoutResId, int bindingVariableId, Class beanClass) {
        super(layoutResId);
        this.bindingVariableId = bindingVariableId;
        this.beanClass = beanClass;
        gson = new Gson();
    }


    @Override
    public void convert(BaseViewHolder helper, T item) {
        beforeConvert(helper, item);
        ViewDataBinding binding = (ViewDataBinding) helper.getConvertView().getTag(R.id.BaseQuickAdapter_databinding_support);
        // clickViewId stays 0 unless the second constructor set it, so by default no child click
        // listener is added.
        if (clickViewId > 0) {
            helper.addOnClickListener(clickViewId);
        }
        if (item instanceof JsonObject && beanClass != null) {
            DataBindingEvent dataBindingEvent = new DataBindingEvent();
            binding.setVariable(bindingVariableId, gson.fromJson((JsonObject) item, beanClass));
            // The click-event handler goes to the layout's eventHandler variable.
            binding.setVariable(BR.eventHandler, dataBindingEvent);
        } else {
            binding.setVariable(bindingVariableId, item);
        }
        binding.executePendingBindings();
    }

    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without a data-binding root gives null here, and the base adapter's own
        // inflation is used instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public void beforeConvert(BaseViewHolder helper, T item) {

    }
}
