/*
 * Backs the left list (or the crowd grid) of the doctor-dynamics filter menu with either label
 * parents or hospital areas, showing each item's name in a TextView inflated from itemLayout. The
 * owner marks the chosen item with one of the two setCheckItem overloads. Each overload clears the
 * other's mark and refreshes the list, and getView then colors the matching row blue and the rest
 * grey.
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
 * Left column (or the crowd grid) of the doctor-dynamics filter menu: hospital areas or label
 * parents, one TextView each (itemLayout's root), the checked one in blue.
 */
public class LeftDownMenuAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    private final int itemLayout;
    /**
     * -1 matches no row, because positions start at 0.
     */
    private int checkedPosition = -1;
    /**
     * Only label parents yield a code in getView, so hospital areas can be marked by position
     * alone.
     */
    private String checkedCode;

    public LeftDownMenuAdapter(Context context, List<T> list, boolean multiple, int itemLayout) {
        this.context = context;
        this.list = list;
        this.itemLayout = itemLayout;
    }

    public void setCheckItem(int position) {
        checkedPosition = position;
        // Clearing the code keeps a single mark; otherwise an old code could light a second row
        // beside the new position.
        checkedCode = null;
        notifyDataSetChanged();
    }

    public void setCheckItem(String code) {
        checkedCode = code;
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs itemLayout's root to be a TextView. A recycled view still carries the
        // last row's selection, which is why selection and color are set on every call.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemLayout, parent, false));
        T item = list.get(position);
        String code = null;
        if (item instanceof DoctorDynamicLabe.ResultBean) {
            view.setText(((DoctorDynamicLabe.ResultBean) item).getName());
            code = ((DoctorDynamicLabe.ResultBean) item).getCode();
        } else if (item instanceof DoctorDynamicHospitalLabe.DataBean) {
            view.setText(((DoctorDynamicHospitalLabe.DataBean) item).getAreaname());
        }
        // Example: after setCheckItem("A"), checkedPosition is -1, so only the row whose code
        // equals "A" is checked. An area row's code stays null and never matches.
        boolean checked = position == checkedPosition || (checkedCode != null && checkedCode.equals(code));
        view.setSelected(checked);
        view.setTextColor(context.getResources().getColor(checked ? R.color.blue : R.color.text_color_lowlight));
        return view;
    }
}
