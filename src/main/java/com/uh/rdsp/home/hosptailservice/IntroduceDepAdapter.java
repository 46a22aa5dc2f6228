/*
 * Renders department entries as rows with a title and a logo loaded through the shared ImageLoader
 * instance. Rows are recycled through a DepHolder kept as each row's tag. Because a recycled row
 * may still be loading or showing an earlier image, every call either starts a fresh display or
 * cancels and clears the old one. The list reference comes from the owner, and setList only swaps
 * it, so the owner calls notifyDataSetChanged afterwards.
 */
package com.uh.rdsp.home.hosptailservice;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.hospitalservice.HospitalDep;

import java.util.List;

import unnamed.DepHolder;

public class IntroduceDepAdapter extends BaseAdapter {

    /**
     * Department entries to show; the adapter reads them and never changes the list.
     */
    private List<HospitalDep.PageEntity.ResultEntity> list;
    private Context context;

    public IntroduceDepAdapter(List<HospitalDep.PageEntity.ResultEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids follow slots rather than departments.
        return position;
    }

    public void setList(List<HospitalDep.PageEntity.ResultEntity> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepHolder holder;
        if (null == convertView) {
            holder = new DepHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.homeservice_introducedep_adapter_listview_item_ksjs, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            // The logo field is filled from the view with id icon.
            holder.logo = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (DepHolder) convertView.getTag();
        }
        holder.title.setText(list.get(position).getTitle());
        // The logo is shown when present; otherwise the image is cleared so a recycled row
        // does not keep its old image.
        if (!TextUtils.isEmpty(list.get(position).getLogo()) ) {
            // Starting a new display for this view also replaces any earlier load tied to the same
            // recycled view.
            ImageLoader.getInstance().displayImage(list.get(position).getLogo(), holder.logo);
        } else {
            // Cancelling first stops an earlier load that is still running from setting an image
            // after the view is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.logo);
            holder.logo.setImageDrawable(null);
        }
        return convertView;
    }

}
