/*
 * Turns a list of SearchBean.ResultEntity into doctor cards in a RecyclerView, each showing name,
 * hospital, department and a round head image. The list is kept as passed, not copied, so changes
 * to it appear once the caller notifies the adapter. Taps report the bound position through an
 * optional OnItemClickListener.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    /**
     * The same list the caller passed in; its size is the item count.
     */
    private final List<SearchBean.ResultEntity> entities;
    private LayoutInflater inflater;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GalleryAdapter(List<SearchBean.ResultEntity> entities, Context context) {
        this.entities = entities;
        // The inflater is built from the application context, so the adapter keeps no reference to
        // the Context it was given.
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_doctorinfo,
                parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        SearchBean.ResultEntity entity = this.entities.get(position);
        // A null entry skips the text and image updates, so the holder keeps whatever a previous
        // bind put there.
        if(entity != null) {
            holder.nameTv.setText(entity.getDoctorname());
            holder.hospitalTv.setText(entity.getHospitalname());
            holder.deptTv.setText(entity.getDeptname());
            // With no picture URL the default doctor image is set, which also replaces a picture
            // left from a reused holder.
            if (!TextUtils.isEmpty(entity.getPictureurl())) {
                Glide.with(holder.headIv.getContext())
                        .load(entity.getPictureurl())
                        .into(holder.headIv);
            } else {
                holder.headIv.setImageResource(R.drawable.doctor_logo);
            }
        }

        // The position is read during binding and captured by the listener; with no listener set,
        // no click handler is attached here.
        int adapterPosition = holder.getAdapterPosition();
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class GalleryViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView hospitalTv;
        TextView deptTv;
        CircleImageView headIv;

        public GalleryViewHolder(View view) {
            super(view);
            this.nameTv = (TextView) view.findViewById(R.id.tv_name);
            this.hospitalTv = (TextView) view.findViewById(R.id.tv_hospital);
            this.deptTv = (TextView) view.findViewById(R.id.tv_dept);
            this.headIv = (CircleImageView) view.findViewById(R.id.iv_head);
        }
    }
}
