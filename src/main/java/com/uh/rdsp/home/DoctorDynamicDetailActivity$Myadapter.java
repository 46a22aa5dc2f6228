/*
 * Feeds the activity's otherList of related notices into a list view, one row per entry. It reads
 * otherList, imageOptions and the activity's context straight from the activity, so otherList must
 * be set before the adapter is attached. getView reuses rows through the ViewHolder stored as each
 * row's tag. It then writes the entry's text fields, loads the doctor's picture and rebuilds the
 * row's label chips.
 */
package com.uh.rdsp.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.bean.homebean.DoctorDynamicDetailBean;

public class DoctorDynamicDetailActivity$Myadapter extends BaseAdapter {
    
    final DoctorDynamicDetailActivity activity;

    public DoctorDynamicDetailActivity$Myadapter(DoctorDynamicDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero rows.
        return activity.otherList == null ? 0 : activity.otherList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list, otherwise the entry at position.
        return activity.otherList == null || activity.otherList.size() <= 0 ? null : activity.otherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorDynamicDetailActivity$Myadapter$ViewHolder mvh = null;
        // A new row is inflated and its holder is stored in the tag, while a recycled row gets its
        // holder back from the tag. This relies on every convertView having been created in this
        // branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(2130903235, null);
            mvh = new DoctorDynamicDetailActivity$Myadapter$ViewHolder(this, convertView);
            convertView.setTag(mvh);
        } else {
            mvh = (DoctorDynamicDetailActivity$Myadapter$ViewHolder) convertView.getTag();
        }
        DoctorDynamicDetailBean.ResultEntity.OtherlistEntity entity = activity.otherList.get(position);
        // The content text is filled below but stays hidden in the rows.
        mvh.content.setVisibility(View.GONE);
        mvh.title.setText(entity.getTitle());
        // Shows only the first ten characters of the creation date string.
        mvh.time.setText(entity.getCreatedate().substring(0, 10));
        mvh.content.setText(entity.getContent());
        mvh.name.setText(entity.getDoctorname());
        mvh.hospital.setText(entity.getHospitalname());
        mvh.dep.setText(entity.getDeptname());
        ImageLoader.getInstance().displayImage(entity.getDocpictureurl(), mvh.head, activity.imageOptions);

        // 删除原有标签
        mvh.flowGroupView.removeAllViews();
        // Builds one wrap-content TextView per label, with 15-pixel margins on every side, a
        // background drawable and the label code as its tag. Clearing the group first keeps a
        // recycled row from showing a previous entry's labels.
        for (int i = 0; i < entity.getLabel().size(); i++) {
            DoctorDynamicDetailBean.ResultEntity.LabelEntity labelEntity = entity.getLabel().get(i);
            TextView textView = new TextView(activity.activity);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
            params.setMargins(15, 15, 15, 15);
            textView.setTextSize(11F);
            textView.setLayoutParams(params);
            textView.setBackgroundResource(2130838217);
            textView.setText(labelEntity.getName());
            textView.setTag(labelEntity.getCode());
            textView.setTextColor(activity.getResources().getColor(2131427509));
            mvh.flowGroupView.addView(textView);
            // Asks for a new layout after each added chip so that the group arranges them again.
            mvh.flowGroupView.requestLayout();
        }

        return convertView;
    }
}
