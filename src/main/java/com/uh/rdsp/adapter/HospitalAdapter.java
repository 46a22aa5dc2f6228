/*
 * Shows hospitals as two-line rows of the platform's simple_list_item_2 layout, with the name in
 * text1 and the address in text2. The backing list may hold either of two hospital bean types,
 * even both at once, because getView checks the type of each item before it picks the getters.
 * setList only swaps the list, so callers still have to call notifyDataSetChanged.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.hospital.HosBean;

import java.util.List;

/**
 * A list of hospitals, name over address. The older hospital list passes hospital.HosBean items,
 * the hospital-type pages HosResultBean.HosBean items.
 */
public class HospitalAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Typed as List<?> so that both bean lists can be passed in without converting them.
     */
    private List<?> hospitals;

    public HospitalAdapter(List<?> hospitals, Context context) {
        this.hospitals = hospitals;
        this.context = context;
    }

    public void setList(List<?> hospitals) {
        this.hospitals = hospitals;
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
        // A recycled row is reused as it is, because both texts are overwritten below.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        Object item = hospitals.get(position);
        String name;
        String address;
        if (item instanceof HosBean) {
            name = ((HosBean) item).getHospitalname();
            address = ((HosBean) item).getAddress();
        } else {
            name = ((HosResultBean.HosBean) item).getHospitalname();
            address = ((HosResultBean.HosBean) item).getAddress();
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(address);
        return view;
    }
}
