/*
 * Lists search-history strings; each row has its text and a delete button that removes the entry
 * from the database and then from the list.
 */
package com.uh.rdsp.home.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import com.uh.rdsp.R;
import com.uh.rdsp.db.DBManager;

import unnamed.HistoryViewHolder;

public class HistoryAdapter extends BaseAdapter {
    private final String TAG = "HistoryAdapter";
    List<String> items;
    final Context context;

    public HistoryAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }


    /**
     * A null list counts as empty, so the list view shows no rows.
     */
    @Override
    public int getCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    @Override
        public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HistoryViewHolder holder;
        // A new row is inflated only when there is no recycled view; its holder is stored as the
        // tag and reused later.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history, null);
            holder = new HistoryViewHolder(this);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete_button);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves the list, and the view refreshes, only when the database delete
                // reports success.
                if (DBManager.getInstance(context).deleteSearchHistory(items.get(position))) {
                    items.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        holder.text.setText(items.get(position));
        return convertView;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged for the
     * new rows to appear.
     */
    public void setList(List<String> list) {
        this.items = list;
    }
}
