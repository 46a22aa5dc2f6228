/*
 * Shows family doctors in a list view. Each row has the doctor's name and rank, the hospital and
 * department on one line, an optional skill line, and a round head picture loaded with Glide. The
 * doctor list sits in a ThreadLocal whose initial value is the list given to the constructor, or
 * an empty list when that is null. getCount, getItem, getView and getData all read that list from
 * whichever thread uses the adapter.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FamilyDoctorAdapter extends BaseAdapter {
    /**
     * Each thread that calls get() receives its own initial value. The constructor's list is
     * shared by reference, but a null argument yields a separate new empty list for each thread.
     */
    private final ThreadLocal<List<DoctoPage.DoctorPageListBean>> dataHolder;
    private final Context context;
    private final RequestOptions requestOptions;

    public FamilyDoctorAdapter(final List<DoctoPage.DoctorPageListBean> doctors, Context context) {
        this.context = context;
        dataHolder = new ThreadLocal<List<DoctoPage.DoctorPageListBean>>() {
            @Override
            protected List<DoctoPage.DoctorPageListBean> initialValue() {
                return defaultDoctors();
            }

            // Turns a null constructor argument into an empty list, so getCount returns 0 instead
            // of throwing.
            protected List<DoctoPage.DoctorPageListBean> defaultDoctors() {
                return doctors == null ? new ArrayList<DoctoPage.DoctorPageListBean>() : doctors;
            }
        };
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.doctor_logo)
                .error(R.drawable.doctor_logo);
    }

    @Override
    public int getCount() {
        return dataHolder.get().size();

    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up after
     * notifyDataSetChanged.
     */
    public List<DoctoPage.DoctorPageListBean> getData() {
        return dataHolder.get();
    }

    @Override
    public Object getItem(int position) {
        return dataHolder.get().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorViewHolder doctorHolder;
        if (convertView == null) {
            doctorHolder = new DoctorViewHolder();
            // Inflating with the parent and false gives the row the parent's layout parameters
            // without adding it, since the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_family_doctor, parent, false);
            doctorHolder.nameView = (TextView) convertView.findViewById(R.id.adapter_doctor_item_name_doctorname);
            doctorHolder.rankView = (TextView) convertView.findViewById(R.id.adapter_doctor_zhicheng);
            doctorHolder.deptView = (TextView) convertView.findViewById(R.id.adapter_doctor_item_hospitalname_dept);
            doctorHolder.skillView = (TextView) convertView.findViewById(R.id.adapter_doctor_item_sections);
            doctorHolder.headImage = (CircleImageView) convertView.findViewById(R.id.adapter_doctor_item_head);
            convertView.setTag(doctorHolder);
        } else {
            doctorHolder = (DoctorViewHolder) convertView.getTag();

        }
        DoctoPage.DoctorPageListBean bean = dataHolder.get().get(position);
        doctorHolder.nameView.setText(bean.getDoctorname());
        doctorHolder.rankView.setText(bean.getDoctorrank());
        // Hospital and department are joined with a single space; a null part appears as the text
        // "null" through string concatenation.
        doctorHolder.deptView.setText(bean.getHospitalname() + " " + bean.getDeptname());
        // The skill line is shown only when it is non-empty, and it is explicitly hidden
        // otherwise, so a recycled row loses the previous doctor's skill.
        if (!TextUtils.isEmpty(bean.getSkill())) {
            ViewUtil.showView(doctorHolder.skillView);
            doctorHolder.skillView.setText(bean.getSkill());
        } else {
            ViewUtil.hideView(doctorHolder.skillView, true);
        }
        // Loaded for every row, which replaces the recycled row's picture; the options show the
        // doctor logo while loading or on failure.
        Glide.with(context).load(bean.getPictureurl()).apply(requestOptions).into(doctorHolder.headImage);
        return convertView;
    }

    static class DoctorViewHolder {
        CircleImageView headImage;
        TextView nameView;
        TextView rankView;
        TextView deptView;
        TextView skillView;

        private DoctorViewHolder() {}
    }
}
