/*
 * Shows a list of hospital beans as grid_item_hospital rows, with a view holder in each new row's
 * tag. getView fills the name, address and phone fields and loads both the hospital picture and
 * its logo with one shared set of image options. Each getView call also stores the position and
 * bean it bound in instance fields, and a reference to this adapter goes into every new holder.
 * setList only swaps the list and does not call notifyDataSetChanged.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.HospitalMian;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.view.RoundedImageView;

import java.util.List;

import unnamed.HospitalViewHolder;

public class FragmentHospitalAdapter extends BaseAdapter {
    String tag = FragmentHospitalAdapter.class.getSimpleName();
    public SharedPrefUtil sharedPrefUtil;
    /**
     * Overwritten on every getView call, so it holds the bean of the most recently bound row, not
     * a selected one.
     */
    HospitalMian.HospitalListBean hospital;
    /**
     * Like hospital, this is the last position passed to getView.
     */
    int position;
    private List<HospitalMian.HospitalListBean> hospitals;
    private final Context context;
    private final DisplayImageOptions displayOptions;

    public FragmentHospitalAdapter(List<HospitalMian.HospitalListBean> hospitals, Context context) {
        this.hospitals = hospitals;
        this.context = context;
        sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
        // Used for both the picture and the logo, so either one falls back to the large title
        // drawable while loading, for an empty URL or on failure.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defaltlargetitle)
                .showImageForEmptyUri(R.drawable.defaltlargetitle)
                .showImageOnFail(R.drawable.defaltlargetitle)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @Override
    public Object getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        HospitalViewHolder holder = null;
        if (convertView == null) {
            // The holder is given this adapter, so it can reach the adapter's fields such as
            // hospital and position.
            holder = new HospitalViewHolder(this);
            // The inflater is fetched from the stored context each time a row is created, not
            // cached.
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_hospital, null);
            holder.image = (ImageView) convertView.findViewById(R.id.hospitalpic);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.address = (TextView) convertView.findViewById(R.id.hospitaladdress);
            holder.phone = (TextView) convertView.findViewById(R.id.hospitalphone);
            holder.logo = (RoundedImageView) convertView.findViewById(R.id.hospitallogo);
            convertView.setTag(holder);
        } else {
            holder = (HospitalViewHolder) convertView.getTag();
        }
        hospital = hospitals.get(position);
        holder.name.setText(hospital.getHospitalname());
        holder.address.setText(hospital.getAddress());
        holder.phone.setText(hospital.getTelephoneno());
        // Each row starts two independent loads, and each one is tied to its own view, so
        // recycling one view does not cancel the other's request.
        ImageLoader.getInstance().displayImage(hospitals.get(position).getPictureurl(), holder.image, displayOptions);
        ImageLoader.getInstance().displayImage(hospital.getLogourl(), holder.logo, displayOptions);
        return convertView;
    }
    public void setList(List<HospitalMian.HospitalListBean> hospitals) {
        this.hospitals = hospitals;
    }
}
