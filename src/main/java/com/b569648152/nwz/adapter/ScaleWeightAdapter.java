/*
 * Fills each list row with one weighing. A recycled or newly inflated row gets the record's time,
 * weight, BMI and result text, and the two numbers are turned from whole tenths into strings with
 * one decimal.
 */
package com.b569648152.nwz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.Scale;

import java.text.DecimalFormat;

/** The weighings: time, weight in kilograms, BMI and its level. */
public class ScaleWeightAdapter extends ArrayAdapter<Scale> {

    private final int layout;

    public ScaleWeightAdapter(Context context, int layout) {
        super(context, layout);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Scale scale = getItem(position);
        // Weight and BMI are stored in tenths, so dividing by 10.0 and formatting with one decimal
        // turns 652 into "65.2". The 0 before the point keeps a small value such as 5 as "0.5"
        // rather than ".5".
        DecimalFormat tenths = new DecimalFormat("###0.0");
        ((TextView) view.findViewById(R.id.tvItemTime)).setText(scale.getTime());
        ((TextView) view.findViewById(R.id.tvItemVal)).setText(tenths.format(scale.getWeight() / 10.0));
        ((TextView) view.findViewById(R.id.tvItemVal2)).setText(tenths.format(scale.getBmi() / 10.0));
        ((TextView) view.findViewById(R.id.tvItemDesc)).setText(scale.getResultDesc());
        return view;
    }
}
