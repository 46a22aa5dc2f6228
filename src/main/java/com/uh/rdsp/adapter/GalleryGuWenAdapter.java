/*
 * Feeds a RecyclerView with expert doctors, showing each one's name, hospital, department, rank
 * and round head picture. An optional click listener receives the clicked row's position. The list
 * is fixed when the adapter is built. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills the holder and attaches a click handler.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.jkty.DoctorServiceBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GalleryGuWenAdapter extends RecyclerView.Adapter<GalleryGuWenAdapter.GuWenViewHolder> {


    private OnItemClickListener itemClickListener;
    /**
     * Held by reference, so changes the caller makes to the list count once the adapter is
     * notified.
     */
    private final List<DoctorServiceBean.ResultBean.ExpertListBean> experts;
    private LayoutInflater inflater;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GalleryGuWenAdapter(List<DoctorServiceBean.ResultBean.ExpertListBean> experts, Context context) {
        this.experts = experts;
        // Using the application context means the inflater does not keep the caller's context; the
        // one inflater serves every row.
        inflater = LayoutInflater.from(context.getApplicationContext());

    }

    @Override
    public GuWenViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row the parent's layout parameters and leaves
        // attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.adapter_doctor_guwen, viewGroup, false);
        return new GuWenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuWenViewHolder guWenViewHolder, int i) {
        DoctorServiceBean.ResultBean.ExpertListBean bean = experts.get(i);
        // A null entry skips all text and picture updates, yet the click handler below is still
        // set.
        if (bean != null) {

            guWenViewHolder.nameView.setText(bean.getDoctorname());
            guWenViewHolder.hospitalView.setText(bean.getHospitalname());
            guWenViewHolder.deptView.setText(bean.getDeptname());
            guWenViewHolder.rankView.setText(bean.getDoctorrank());
            // An empty URL sets the logo directly, so a recycled holder does not keep another
            // expert's picture.
            if (!TextUtils.isEmpty(bean.getPictureurl())) {
                Glide.with(guWenViewHolder.headImage.getContext())
                        .load(bean.getPictureurl())
                        .into(guWenViewHolder.headImage);

            } else {
                guWenViewHolder.headImage.setImageResource(R.drawable.doctor_logo);
            }
        }

        // Read once at bind time and captured by the handler, so a click reports the position from
        // the most recent bind.
        final int position = guWenViewHolder.getAdapterPosition();
        // The listener must be set before binding; without it, no click handler is attached.
        if (itemClickListener != null) {
            guWenViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    static class GuWenViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView deptView;
        CircleImageView headImage;
        TextView hospitalView;
        TextView rankView;

        /**
         * Looks up all five views once per holder, so binding only has to set values.
         */
        public GuWenViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            deptView = (TextView) itemView.findViewById(R.id.tv_dept);
            headImage = (CircleImageView) itemView.findViewById(R.id.iv_head);
            hospitalView = (TextView) itemView.findViewById(R.id.tv_hospital);
            rankView = (TextView) itemView.findViewById(R.id.tv_zhuren);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
