/*
 * Backs the right list of the doctor-dynamics filter menu, which shows either a label parent's
 * children or an area's hospitals. The owner swaps in the current column with setList and marks
 * the chosen entry with a code. getView writes each item's name and colors blue the entry whose
 * code (a label's code or a hospital's id) equals that mark.
 */
package com.uh.rdsp.ui.ysdt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.ysdt.DoctorDynamicHospitalLabe;
import com.uh.rdsp.bean.ysdt.DoctorDynamicLabe;

import java.util.List;

/**
 * Right column of the doctor-dynamics filter menu: the hospitals of an area or the children of a
 * label, the one with the chosen id or code in blue.
 */
public class RightDownMenuAdapter extends BaseAdapter {
    private final Context context;
    private List<?> list;
    /**
     * Kept when setList swaps the list, so an entry with the same code in the new list shows as
     * chosen; null marks nothing.
     */
    private String checkedCode;

    public RightDownMenuAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<?> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Same as setCode, under the method name LeftDownMenuAdapter also uses.
     */
    public void setCheckItem(String code) {
        setCode(code);
    }

    public void setCode(String code) {
        checkedCode = code;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a TextView for the cast. Selection and color are reset on each
        // call because a recycled view keeps the previous row's state.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.doctor_dynamic_textview, parent, false));
        Object item = list.get(position);
        String code = null;
        if (item instanceof DoctorDynamicLabe.ResultBean) {
            view.setText(((DoctorDynamicLabe.ResultBean) item).getName());
            code = ((DoctorDynamicLabe.ResultBean) item).getCode();
        } else if (item instanceof DoctorDynamicHospitalLabe.DataBean.HospinfoBean) {
            view.setText(((DoctorDynamicHospitalLabe.DataBean.HospinfoBean) item).getHospitalname());
            code = ((DoctorDynamicHospitalLabe.DataBean.HospinfoBean) item).getId();
        }
        // Compared by equals across both item kinds, so a hospital id and a label code with the
        // same text would both match one mark.
        boolean checked = checkedCode != null && checkedCode.equals(code);
        view.setSelected(checked);
        view.setTextColor(context.getResources().getColor(checked ? R.color.blue : R.color.text_color_lowlight));
        return view;
    }
}
