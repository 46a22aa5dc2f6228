/*
 * Feeds an ExpandableListView where each group is a SpecHospitalType shown by its keyname and each
 * child is a Hospital from that type's hosplist. Group rows reuse convertView and swap an up or
 * down arrow by expansion state. Child rows are built fresh on each call through data binding,
 * with the Hospital set as the layout's item variable. setList replaces the groups without
 * redrawing.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.SpecHospitalType;

import java.util.List;

public class SpecHosGroupAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<SpecHospitalType> hospitalTypes;
    private int columnCount;

    public SpecHosGroupAdapter(Context context, List<SpecHospitalType> hospitalTypes, int columnCount) {
        this.context = context;
        this.hospitalTypes = hospitalTypes;
        this.columnCount = columnCount;
    }

    /**
     * Only swaps the reference; the list redraws when notifyDataSetChanged is called.
     */
    public void setList(List<SpecHospitalType> hospitalTypes) {
        this.hospitalTypes = hospitalTypes;
    }

    @Override
    public int getGroupCount() {
        return hospitalTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each type's hosplist must be non-null, since its size is read directly.
        return hospitalTypes.get(groupPosition).getHosplist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is the keyname string, which getGroupView prints via toString.
        return hospitalTypes.get(groupPosition).getKeyname();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return hospitalTypes.get(groupPosition).getHosplist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in each group, so they are only unique within their group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spec_hos_type, null);
        }
        TextView hosType = (TextView) convertView.findViewById(R.id.spec_hos_type);
        ImageView fold = (ImageView) convertView.findViewById(R.id.group_fold);
        hosType.setText(getGroup(groupPosition).toString());
        // Expanded groups show the up arrow and collapsed groups the plain one.
        fold.setImageResource(isExpanded ? R.drawable.select_normal_up : R.drawable.select_normal);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Hospital hospital = (Hospital)getChild(groupPosition, childPosition);
        // convertView is ignored, so each call inflates and binds a new child row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.data_bind_item_hospital, null, false);
        // data binding variable id of the hospital item
        binding.setVariable(BR.item,hospital);
        // Applies the binding at once, so the returned view already shows the hospital when the
        // list measures it.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
