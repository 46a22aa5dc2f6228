/*
 * Feeds a RecyclerView with member doctors, showing each one's name, rank and round head picture.
 * An optional click listener reports the clicked position. The member list is fixed at
 * construction; onCreateViewHolder inflates one row layout, and onBindViewHolder fills it and
 * attaches the click handler.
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

public class GalleryEntiyMemberAdapter extends RecyclerView.Adapter<GalleryEntiyMemberAdapter.MemberViewHolder> {


    private OnItemClickListener itemClickListener;
    /**
     * Held by reference, so changes the caller makes to the list count once the adapter is
     * notified.
     */
    private final List<DoctorServiceBean.ResultBean.MemberListBean> members;
    private LayoutInflater inflater;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GalleryEntiyMemberAdapter(List<DoctorServiceBean.ResultBean.MemberListBean> members, Context context) {
        this.members = members;
        // Built once from the application context and reused for every row.
        inflater = LayoutInflater.from(context.getApplicationContext());

    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_doctor_member, viewGroup, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder memberViewHolder, int i) {
        DoctorServiceBean.ResultBean.MemberListBean bean = members.get(i);
        // A null entry leaves the row's views as they were, but the click handler below is still
        // attached.
        if (bean != null) {

            memberViewHolder.nameView.setText(bean.getDoctorname());
            // The rank is shown in the view held as deptView.
            memberViewHolder.deptView.setText(bean.getDoctorrank());
            if (!TextUtils.isEmpty(bean.getPictureurl())) {
                Glide.with(memberViewHolder.headImage.getContext())
                        .load(bean.getPictureurl())
                        .into(memberViewHolder.headImage);

            } else {
                memberViewHolder.headImage.setImageResource(R.drawable.doctor_logo);
            }
        }

        // The position is read at bind time and captured by the handler, so a click reports where
        // the row was when it was last bound.
        final int position = memberViewHolder.getAdapterPosition();
        // The listener must be set before rows are bound; with none set, no click handler is
        // attached.
        if (itemClickListener != null) {
            memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView deptView;
        CircleImageView headImage;

        public MemberViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            deptView = (TextView) itemView.findViewById(R.id.tv_dept);
            headImage = (CircleImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
