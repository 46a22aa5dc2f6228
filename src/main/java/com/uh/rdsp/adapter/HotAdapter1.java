/*
 * Display-only counterpart of the hot keyword adapter: it shows each bean's keyword in the same
 * item layout but attaches no click handling. The list field is final, so the shown data changes
 * only if the caller mutates the list object it passed in.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.search.SearchHotResultBean;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

public class HotAdapter1 extends CustomAdapter {
    private final List<SearchHotResultBean> list;
    private final Context context;
    private final SharedPrefUtil mSharedPrefUtil;

    public HotAdapter1(List<SearchHotResultBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
        mSharedPrefUtil = new SharedPrefUtil(context,
                "loginUserSharedPref");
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
    public View getView(final  int position, View convertView, ViewGroup parent) {

        Cache cache;
        // Inflation and view lookups happen once per row, and the holder in the tag is reused
        // after that. The container view is cached, but only the keyword text is bound.
        if (convertView == null) {
            cache=new Cache();
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_hot_item,null);
            cache.tv_hot=(TextView) convertView.findViewById(R.id.adapter_hot_item);
            cache.linearLayout=(LinearLayout) convertView.findViewById(R.id.adapter_hot);
            convertView.setTag(cache);
        }else{
            cache=(Cache)convertView.getTag();
        }
        // Text is set on every bind so a recycled row never keeps the previous keyword.
        cache.tv_hot.setText(list.get(position).getKeyword());
        return convertView;
    }

    class  Cache{
        TextView tv_hot;
        LinearLayout linearLayout;
    }
}
