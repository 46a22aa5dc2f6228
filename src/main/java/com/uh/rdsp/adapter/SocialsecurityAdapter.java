/*
 * Lists social-security entries, one text row per SocialSecurityBean showing its value. A null
 * list counts as empty. Rows are inflated against the parent so their layout parameters come from
 * the list.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.SocialSecurityResult;

import java.util.List;

/**
 * listview 的adapter
 */
public class SocialsecurityAdapter extends BaseAdapter {

    private final List<SocialSecurityResult.SocialSecurityBean> items;
    private final Context context;

    public SocialsecurityAdapter(Context context, List<SocialSecurityResult.SocialSecurityBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or a position at or past the end, instead of calling get.
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            holder = new ItemViewHolder();
            // Passing the parent with attach set to false applies the parent's layout params
            // without adding the view to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_socialsecurity, parent, false);
            holder.valueView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Reads the list directly; getCount keeps positions within range for a non-null list.
        holder.valueView.setText(items.get(position).getValue());
        return convertView;
    }

    class ItemViewHolder {
        TextView valueView;
    }
}
