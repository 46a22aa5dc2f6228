/*
 * Shows a list of doctor beans as grid_item_doctor rows, storing a view holder in each new row's
 * tag so that recycled rows skip the findViewById lookups. The constructor builds one set of image
 * options, and getView uses them with the ImageLoader singleton to load each doctor's photo before
 * filling the text fields. setList only replaces the list reference and does not notify, so a
 * caller has to call notifyDataSetChanged for the list to redraw.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.DoctorMianListBean;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.view.RoundedImageView;

import java.util.List;

import unnamed.DoctorViewHolder;

public class FragmentDoctorAdapter extends BaseAdapter {
    String tag = FragmentDoctorAdapter.class.getSimpleName();
    public SharedPrefUtil sharedPrefUtil;
    private List<DoctorMianListBean> doctors;
    private LayoutInflater inflater;
    /**
     * Built once and shared by every row: the same small default head is shown while loading, for
     * an empty URL and on failure, and RGB_565 uses 2 bytes per pixel instead of 4.
     */
    private final DisplayImageOptions displayOptions;

    public FragmentDoctorAdapter(List<DoctorMianListBean> doctors, Context context) {
        this.doctors = doctors;
        // Bound to the application context, so inflated rows take the application's theme rather
        // than the caller's.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defaltsmallhead)
                .showImageForEmptyUri(R.drawable.defaltsmallhead)
                .showImageOnFail(R.drawable.defaltsmallhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // The list must be non-null here; getItem and getView index into the same list, so
        // positions run from 0 to size minus one.
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id names a slot in the list, not a particular
        // doctor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorViewHolder holder = null;
        if (convertView == null) {
            holder = new DoctorViewHolder();
            convertView = inflater.inflate(R.layout.grid_item_doctor, null);
            holder.image = (RoundedImageView) convertView.findViewById(R.id.doctorheadimg);
            holder.name = (TextView) convertView.findViewById(R.id.doctorname);
            holder.rank = (TextView) convertView.findViewById(R.id.doctorrank);
            holder.hospital = (TextView) convertView.findViewById(R.id.doctorhospital);
            holder.skill = (TextView) convertView.findViewById(R.id.doctorskillcotent);
            holder.department = (TextView) convertView.findViewById(R.id.doctordeptname);
            convertView.setTag(holder);
        } else {
            holder = (DoctorViewHolder) convertView.getTag();
        }
        DoctorMianListBean doctorMianListBean = this.doctors.get(position);
        // The load runs asynchronously and is tied to the view, so a recycled row shows the
        // default head until the new URL arrives instead of the previous doctor's photo.
        ImageLoader.getInstance().displayImage(doctors.get(position).getPictureurl(), holder.image, displayOptions);
        holder.name.setText(doctorMianListBean.getDoctorname());
        holder.rank.setText(doctorMianListBean.getDoctorrank());
        // Both branches set text, so a recycled row never keeps the last doctor's skill; a null or
        // empty skill shows the fixed placeholder.
        if (!TextUtils.isEmpty(doctorMianListBean.getSkill())) {
            holder.skill.setText(doctorMianListBean.getSkill());
        } else {
            holder.skill.setText("暂无相关信息");
        }
        holder.hospital.setText(doctorMianListBean.getHospitalname());
        holder.department.setText(doctorMianListBean.getDeptname());
        return convertView;
    }
    public void setList(List<DoctorMianListBean> doctors) {
        this.doctors = doctors;
    }
}
