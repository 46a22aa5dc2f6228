/*
 * Adapts a list of search results into doctor cards for a RecyclerView. onCreateViewHolder
 * inflates one item layout per holder, onBindViewHolder fills in its text and picture, and taps
 * are forwarded by position to the optional item listener.
 */
package com.uh.rdsp.home.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter$ViewHolder> {
    GalleryAdapter$OnItemClickListener itemClickListener;
    /**
     * Must be set before items are bound, because onBindViewHolder attaches a click handler only
     * while a listener is present.
     */
    public void setOnItemClickListener(GalleryAdapter$OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private final List<SearchBean.ResultEntity> items;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, so changes the caller makes show once the adapter is
     * notified; the inflater uses the application context.
     */
    public GalleryAdapter(List<SearchBean.ResultEntity> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    @Override
    public GalleryAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_doctor, parent, false);
        GalleryAdapter$ViewHolder holder = new GalleryAdapter$ViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(GalleryAdapter$ViewHolder holder, int position) {
        SearchBean.ResultEntity item = items.get(position);
        if(item!=null){
            holder.doctorName.setText(item.getDoctorname());
            holder.hospitalName.setText(item.getHospitalname());
            holder.deptName.setText(item.getDeptname());
            // A null or empty picture URL shows the default head image, which also replaces any
            // image left from the holder's previous item.
            if(!TextUtils.isEmpty(item.getPictureurl())){
               ImageLoader.getInstance().displayImage(item.getPictureurl(), holder.pictureView);
            } else {
                holder.pictureView.setImageResource(R.drawable.default_head);
            }
        }
        // The click handler reports the position read at bind time.
        final int adapterPosition = holder.getAdapterPosition();
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(adapterPosition);
                }
               });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
