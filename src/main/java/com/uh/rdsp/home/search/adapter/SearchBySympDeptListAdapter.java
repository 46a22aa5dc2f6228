/*
 * Adapter for a list of departments linked to the chosen symptoms. Each row shows the department
 * name and the names of its related diseases joined by commas. Rows are reused through a
 * ViewHolder stored as the view tag, whose fields are bound by ButterKnife when it is created.
 */
package com.uh.rdsp.home.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.ZzDepBean;

import java.util.List;

/**
 * 症状关联科室列表adapter
 * Filename       : SearchBySympDeptListAdapter.java
 */
public class SearchBySympDeptListAdapter extends BaseAdapter {

    private Context context;
    // 待展示数据
    private List<ZzDepBean.PageEntity.ResultEntity> deptList;

    /**
     * The adapter keeps the caller's list itself, so later changes to it, or a list set through
     * setList, appear only after notifyDataSetChanged.
     */
    public SearchBySympDeptListAdapter(Context context, List<ZzDepBean.PageEntity.ResultEntity> userList) {
        this.context = context;
        this.deptList = userList;
    }

    @Override
    public int getCount() {
        // deptList must not be null here; unlike getView, no null check is made.
        return deptList.size();
    }

    @Override
    public Object getItem(int position) {
        return deptList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setList(List<ZzDepBean.PageEntity.ResultEntity> resultList) {
        deptList = resultList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters of the row's root are not applied
            // from a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.search_symp_dept_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 科室名称
        ZzDepBean.PageEntity.ResultEntity item = deptList.get(position);
        viewHolder.tvDep.setText(item.getDeptname());

        // 科室对应的疾病名称
        String dis = "";
        StringBuffer disStr = new StringBuffer();
        // item.getDis() must be non-null. E.g. diseases "A" and "B" build "A,B,", and the last
        // comma is trimmed to "A,B".
        for (int i = 0; i < item.getDis().size(); i++) {
            dis = item.getDis().get(i).getDisname();
            disStr.append(dis + ",");
        }
        if (disStr.length() > 0) {
            dis = disStr.substring(0, disStr.length() - 1);
            viewHolder.tvDisease.setText(dis);
        } else {
            // Clearing the text is needed because a reused row would otherwise keep the previous
            // department's diseases.
            viewHolder.tvDisease.setText("");
        }
        return convertView;
    }

    /**
     * item viewholder
     */
    class ViewHolder {
        @Bind(R.id.tv_dept_name)
        TextView tvDep;
        @Bind(R.id.tv_dises)
        TextView tvDisease;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
