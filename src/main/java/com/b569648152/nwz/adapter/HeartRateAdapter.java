/*
 * Fills each list row with one measured heart rate. It reuses the recycled row view when the list
 * hands one over and otherwise inflates the given layout. It then writes the record's time, its
 * rate with a per-minute unit and its result text into three TextViews found by id.
 */
package com.b569648152.nwz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.BandHeartRate;

/** The heart rates measured: time, beats a minute, result. */
public class HeartRateAdapter extends ArrayAdapter<BandHeartRate> {

    private final int layout;

    public HeartRateAdapter(Context context, int layout) {
        super(context, layout);
        // The layout id is kept for inflating rows in getView, so that layout must contain
        // tvItemTime, tvItemVal and tvItemDesc.
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        BandHeartRate heartRate = getItem(position);
        ((TextView) view.findViewById(R.id.tvItemTime)).setText(heartRate.getTime());
        ((TextView) view.findViewById(R.id.tvItemVal)).setText(heartRate.getHr() + "次/分");
        ((TextView) view.findViewById(R.id.tvItemDesc)).setText(heartRate.getResultDesc());
        return view;
    }
}
