/*
 * Adapts the body-part list for the left ListView. The selected row is drawn with a visible check
 * image and a white background, and every other row with a hidden image and the main_bg color. The
 * list is held by reference, so its owner adds to it and calls notifyDataSetChanged. setPosition
 * records both the selected position and id, scrolls the ListView to that row and redraws.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.ZjBean;
import com.uh.rdsp.util.DebugLog;

import java.util.List;

public class zjLeftAdapter extends BaseAdapter {
    private Context context;
    private List<ZjBean.ResultEntity> items;
    /**
     * Starts from the constructor argument. A row is drawn as selected only when this and
     * selectedId both match it.
     */
    private int selectedPosition = 0;
    /**
     * Stays 0 until setPosition is first called.
     */
    private int selectedId = 0;
    private ListView listView;

    public zjLeftAdapter(Context context, List<ZjBean.ResultEntity> items, int selectedPosition, ListView listView) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids shift when rows are removed.
        return i;
    }

    public void setPosition(int position, int id) {
        this.selectedPosition = position;
        this.selectedId = id;
        listView.setSelection(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Views are reused through the holder stored in the tag. Each call still resets the
            // text, image visibility and background, so a reused view shows no stale selection.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_zjleft, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ZjBean.ResultEntity item = items.get(position);
        holder.tvName.setText(item.getName());
        // Example: after setPosition(2, 37), row 2 is highlighted only if its item id is 37.
        if (selectedId == item.getId() && selectedPosition == position) {
            holder.ivSingle.setVisibility(View.VISIBLE);
            holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            DebugLog.debug(TAG, "=" + position);
        } else {
            holder.ivSingle.setVisibility(View.INVISIBLE);
            holder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_single)
        ImageView ivSingle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_bg)
        LinearLayout layout_bg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private static final String TAG = "zjLeftAdapter";
}
