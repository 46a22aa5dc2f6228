/*
 * Shows a list of ZJDisease result entries, one row each, with the entry's sympname and a check
 * box that mirrors its ischeck flag. Rows are inflated once and then recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.ZJDisease;

import java.util.List;

public class zjRightAdapter extends BaseAdapter {
    private Context context;
    private List<ZJDisease.PageEntity.ResultEntity> entities;

    public zjRightAdapter(Context context,List<ZJDisease.PageEntity.ResultEntity> entities){
        this.context=context;
        this.entities=entities;
    }
    @Override
    public int getCount() {
        return entities==null?0:entities.size();
    }

    @Override
    public Object getItem(int i) {
        // Only a null list is guarded; List.get throws for an index out of range.
        return entities==null?null:entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.adapter_zjright,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder=(ViewHolder)view.getTag();
        }
        ZJDisease.PageEntity.ResultEntity entity=entities.get(i);
        viewHolder.tvName.setText(entity.getSympname());
        // Check state is set on every call, so a recycled row never keeps the mark of the entry it
        // showed before; the box only reads the entity and writes nothing back to it.
        viewHolder.check.setChecked(entity.ischeck());
        return view;
    }
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.check)
        CheckBox check;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
