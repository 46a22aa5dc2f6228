/*
 * ListView adapter that shows saved search keywords, each with a remove icon. getView reuses rows
 * through a ViewHolder in the view tag and shortens long keywords for display. Tapping the icon
 * deletes the keyword through DBManager, removes it from the adapter's list and refreshes. The
 * list passed in is changed in place, so it must be mutable and shared with care.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.db.DBManager;

import java.util.List;

/**
 * description：BookingOrderSearchHistoryAdapter 关键字搜索 历史Adapter
 */

public class BookingOrderSearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<String> keywords;

    public BookingOrderSearchHistoryAdapter(List<String> keywords, Context context) {
        this.keywords = keywords;
        // The application context is used for inflating and for DBManager.
        this.context = context.getApplicationContext();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so the root layout params of the item layout are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_search_history, null);
            holder = new ViewHolder();

            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.cancelIcon = (ImageView) view.findViewById(R.id.cancel);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Keywords longer than 4 characters are cut, so "abcdef" shows as "abcd..."; the full
        // keyword is still used for deletion.
        if (keywords.get(position).length() > 4) {
            holder.nameText.setText(keywords.get(position).substring(0, 4) + "...");

        } else {
            holder.nameText.setText(keywords.get(position));
        }
        // The listener is replaced on every bind so it captures this row's current position.
        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //从数据库中移除
                DBManager.getInstance(context).deleteSearchHistory(keywords.get(position));
                keywords.remove(position);
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Replaces the list reference; later removals change the new list.
     */
    public void setList(List<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView nameText;
        ImageView cancelIcon;
    }
}
