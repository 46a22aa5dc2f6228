/*
 * Supplies list rows for hospital entries, each showing a title and an optional logo. The adapter
 * keeps the caller's list by reference, so the owner can change that list in place or swap it with
 * setList and then call notifyDataSetChanged to redraw. getView reuses row views through a holder
 * kept in each view's tag.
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
import com.uh.rdsp.bean.HospitalService_Hos;

import java.util.List;

import unnamed.IntroduceHosViewHolder;

public class IntroduceHosAdapter extends BaseAdapter {

    /**
     * Assigned, not copied, from the caller; getCount reads its size directly, so a null list
     * makes getCount throw.
     */
    private List<HospitalService_Hos.ResultEntity.ResultEntityBean> items;
    private Context context;

    public IntroduceHosAdapter(List<HospitalService_Hos.ResultEntity.ResultEntityBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id only names the same entry while the list is
        // unchanged.
        return position;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller calls notifyDataSetChanged.
     */
    public void setList(List<HospitalService_Hos.ResultEntity.ResultEntityBean> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntroduceHosViewHolder holder = null;
        // A new row is inflated once and its two child views are looked up and cached in a holder;
        // a recycled row takes that holder back from its tag, avoiding repeated lookups.
        if (convertView == null) {
            holder = new IntroduceHosViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(2130903249, null);
            holder.name = (TextView) convertView.findViewById(R.id.department_list_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_department_list_name);
            convertView.setTag(holder);
        } else {
            holder = (IntroduceHosViewHolder) convertView.getTag();
        }
        holder.name.setText(items.get(position).getTitle());
        // The logo is shown when present; otherwise the image is cleared so a recycled row
        // does not keep its old image.
        if(!TextUtils.isEmpty(items.get(position).getLogo()))
            ImageLoader.getInstance().displayImage(items.get(position).getLogo(),holder.icon);
        else {
            ImageLoader.getInstance().cancelDisplayTask(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        return convertView;
    }


}
