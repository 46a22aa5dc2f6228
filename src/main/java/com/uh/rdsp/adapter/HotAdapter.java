/*
 * Feeds hot search keywords to a CustomAdapter-based layout, one text item per keyword. Clicking
 * an item branches on the bean's htype string: "1" opens the hospital department screen and "3"
 * the doctor detail screen. Each screen receives the whole bean as a serializable extra under the
 * key "SearchHotResultBean".
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.doctor.DoctorDetaileActivity;
import com.uh.rdsp.hosdep.HospitalDepartMentActivity;
import com.uh.rdsp.search.SearchHotResultBean;

import java.io.Serializable;
import java.util.List;

public class HotAdapter extends CustomAdapter {

    private final String TAG="HotAdapter";
    private  final  Context context;

    /**
     * Not final so setList can swap it. Click handlers read it at click time, not at bind time.
     */
    private List<SearchHotResultBean> list;

    public HotAdapter(List<SearchHotResultBean> list, Context context) {
        super();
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
        return position;
    }


    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {

        Cache cache;
        // Child views are inflated and cached only for a new row. A recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            cache=new Cache();
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_hot_item,null);
            cache.tv_hot=(TextView) convertView.findViewById(R.id.adapter_hot_item);
            cache.linearLayout=(LinearLayout) convertView.findViewById(R.id.adapter_hot);
            convertView.setTag(cache);
        }else{
            cache=(Cache)convertView.getTag();
        }

        cache.tv_hot.setText(list.get(position).getKeyword());
        // The listener captures only the position and looks up the bean when tapped. After
        // setList, a tap uses whichever bean now sits at that position.
        cache.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                     // getHtype() is compared with equals, so htype must be non-null. Any value
                     // other than "1" or "3" starts no screen.
                     if(list.get(position).getHtype().equals("1")){
                         Intent intent = new Intent(context, HospitalDepartMentActivity.class);
                         Bundle bundle = new Bundle();
                         // The cast needs the bean to implement Serializable, otherwise it throws
                         // when the item is tapped.
                         bundle.putSerializable("SearchHotResultBean", (Serializable) list.get(position));
                         intent.putExtras(bundle);
                         context.startActivity(intent);
                     }else if(list.get(position).getHtype().equals("3")){
                         Intent intent = new Intent(context, DoctorDetaileActivity.class);
                         Bundle bundle = new Bundle();
                         bundle.putSerializable("SearchHotResultBean", (Serializable) list.get(position));
                         intent.putExtras(bundle);
                         context.startActivity(intent);
                     }else if(list.get(position).getHtype().equals("2")){

                     }

            }
        });
        return convertView;
    }

    class  Cache{
        TextView tv_hot;
        LinearLayout linearLayout;
    }

    //for setList
    public void setList(List<SearchHotResultBean>list_hot ){

        this.list = list_hot;

    }
}
