/*
 * Lists a doctor's work dates in a two-line platform row. The first line joins the date and
 * weekday with a space, and the second shows the free count after a fixed label. The list is held
 * as given, not copied, so changes to it show after notifyDataSetChanged.
 */
package com.uh.rdsp.doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.bookingbean.Workdate;

import java.util.List;

/** A doctor's work dates: the date and weekday over the places still free. */
class WOrkDateAdapter extends BaseAdapter {

    private final Context context;
    private final List<Workdate> workdates;

    WOrkDateAdapter(Context context, List<Workdate> workdates) {
        this.context = context;
        this.workdates = workdates;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is asked for.
        return workdates == null ? 0 : workdates.size();
    }

    @Override
    public Object getItem(int position) {
        return workdates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; every row is the platform two-line layout with
        // text1 and text2.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        Workdate workdate = workdates.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(workdate.getWorkdate() + " " + workdate.getWeekinfo());
        ((TextView) view.findViewById(android.R.id.text2)).setText("余号：" + workdate.getAvailablecount());
        return view;
    }
}
