/*
 * Shows notifications with an icon, title, message, shortened date and a checkbox for
 * multi-selection. Selection lives in the public IsSelect map keyed by row position. It starts
 * false for every index, checkbox clicks toggle it, and getView reads it back on every bind.
 * setVisibility decides whether checkboxes show, taking effect at the next bind, and type 3 rows
 * always hide theirs.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.notification.NotificationResultListBean;

import java.util.HashMap;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    /**
     * Whether checkboxes are shown. It is read only in getView, so a change appears after the list
     * redraws.
     */
    private boolean visibility;
    /**
     * Maps position to checked flag. Keys are positions, not items, and setList leaves existing
     * entries in place for the new list.
     */
    public  HashMap<Integer, Boolean> IsSelect = new HashMap<>();
    private List<NotificationResultListBean> list;
    private Context context;
    public NotificationAdapter(Context context, List<NotificationResultListBean> list ) {
        super();
        this.context = context;
        this.list = list;
        //初始化数据
        if(list != null && list.size() >0){
            for (int i=0; i<list.size(); i++) {
                IsSelect.put(i, false);
            }
        }
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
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
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Cache cache;

        if (convertView == null) {
            cache = new Cache();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_notification,null);
            cache.notification_image=(ImageView) convertView.findViewById(R.id.notification_image);
            cache.notification_title=(TextView) convertView.findViewById(R.id.notification_title);
            cache.notification_content=(TextView) convertView.findViewById(R.id.notification_content);
            cache.notification_time=(TextView) convertView.findViewById(R.id.notification_time);
            cache.checkbox = (CheckBox)convertView.findViewById(R.id.notification_checkbox);

            convertView.setTag(cache);
        } else {
            cache = (Cache) convertView.getTag();
        }

        // INVISIBLE keeps the checkbox's space in the layout, so row text stays aligned whether or
        // not selection mode is on.
        if(visibility){
            cache.checkbox.setVisibility(View.VISIBLE);
        }else{
            cache.checkbox.setVisibility(View.INVISIBLE);
        }
        cache.notification_image.setImageResource(R.drawable.notification_news);
        cache.notification_title.setText(list.get(position).getTitle());
        cache.notification_content.setText(list.get(position).getMessage());
        // Keeps at most the first 10 characters of the creation date; a missing date shows empty.
        CharSequence createdate = list.get(position).getCreatedate();
        cache.notification_time.setText(createdate == null ? "" : createdate.subSequence(0 ,Math.min(10, createdate.length())));

        // Type 3 gets the activity icon and its checkbox removed, overriding the visibility just
        // set. Types 1, 2 and any others keep the news icon set above.
        if(list.get(position).getType() == 3){
            cache.notification_image.setImageResource(R.drawable.notification_activity);
            cache.checkbox.setVisibility(View.GONE);
        }else if(list.get(position).getType() == 1){
            cache.notification_image.setImageResource(R.drawable.notification_news);
        }else if(list.get(position).getType() == 2){
            cache.notification_image.setImageResource(R.drawable.notification_news);
        }

        // Toggles the stored flag for this position: false becomes true on the first click and
        // false again on the second. A missing key becomes true.
        cache.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsSelect.containsKey(position)) {
                    IsSelect.put(position, !IsSelect.get(position));
                } else {
                    IsSelect.put(position, true);
                }
            }
        });

        // Reapplying the stored state on every bind stops a recycled checkbox from showing the
        // previous row's check.
        if(IsSelect.containsKey(position)) {
            cache.checkbox.setChecked(IsSelect.get(position));
        } else {
            cache.checkbox.setChecked(false);
        }


        return convertView;
    }

    public class  Cache{
        ImageView notification_image;
        TextView notification_title ;
        TextView notification_content;
        TextView notification_time;
        public CheckBox checkbox;
    }

    //for update
    public  void setList(List<NotificationResultListBean> list) {
        this.list = list;
    }

}
