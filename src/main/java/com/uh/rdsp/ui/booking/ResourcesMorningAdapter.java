/*
 * Adapts a list of time slots for a grid, showing each slot's start time in one text view. getView
 * first restores the cell's inflated text colour and background, because recycled cells would
 * otherwise keep styling from an earlier slot. It then applies the selection highlight and styling
 * chosen by the slot's isenable code. setList swaps the data and refreshes the grid, while
 * setSelectPosition only stores the new index until the next getView pass.
 */
package com.uh.rdsp.ui.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.TimeResult;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class ResourcesMorningAdapter extends BaseAdapter {


    /**
     * May be null. getCount and getItem treat null and empty lists as having no items.
     */
    private List<TimeResult.TimeResultBean> data;

    private final Context context;
    /**
     * The index drawn with the selected style, compared directly with each position in getView.
     */
    private int selectPosition;

    private static final String TAG = "ResourcesMorningAdapter";

    public ResourcesMorningAdapter(List<TimeResult.TimeResultBean> data, Context context, int position) {
        super();
        this.data = data;
        this.context = context;
        selectPosition = position;

    }

    @Override
    public int getCount() {
        // Returns the list size, or 0 when the list is null or empty.
        int count = 0;
        if (data != null && data.size() > 0)
            count = data.size();
        else
            count = 0;

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. A position past the end of a non-empty list still
        // throws from List.get.
        if (data != null && data.size() > 0) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @SuppressLint({"ResourceAsColor", "NewApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // A new cell records its inflated text colours and background in the holder so later
        // passes can restore them.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.adapter1_5_grid, null);
            holder.textView = (TextView) view.findViewById(R.id.gvadapter_tv);
            holder.defaultTextColors = holder.textView.getTextColors();
            holder.defaultBackground = holder.textView.getBackground();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TimeResult.TimeResultBean timeResultBean = data.get(position);
        // Resetting here clears colours left by whatever slot this recycled cell showed before.
        holder.textView.setTextColor(holder.defaultTextColors);
        holder.textView.setBackground(holder.defaultBackground);
        // The white-on-blue style applies to the selected slot, and when isenable is 1 and state is also 1.
        if(position == selectPosition || (timeResultBean.getIsenable() == 1 && timeResultBean.getState() == 1)){
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackgroundColor(ContextCompat.getColor(context,R.color.blue));
        }

        String starttime = data.get(position).getStarttime();
        // A null or empty start time is shown as an empty string.
        SpannableString startTimeText = new SpannableString(TextUtils.isEmpty(starttime)?"":starttime);
        // Code 10 sets low-light text on white, which also removes the blue background a selected
        // slot would otherwise keep.
        if (timeResultBean.getIsenable() == 10 ) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_lowlight));
            holder.textView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));

        } else if (timeResultBean.getIsenable() == 11) {
            // Codes 11, 13 and 14 change only the text colour, so a selected or highlighted slot
            // keeps its blue background.
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_lowlight));
            // smaller text after the first three characters
            if (startTimeText.length() >= 3) {
                // The span size is 12 dip, and the first three characters keep the view's own
                // size. With "08:30", the characters from index 3 onward ("30") are drawn at 12
                // dip.
                startTimeText.setSpan(new AbsoluteSizeSpan(12,true),3,startTimeText.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        } else if ( timeResultBean.getIsenable() == 13) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.yellow));

        }else if ( timeResultBean.getIsenable() == 14) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_lowlight));
        }
        holder.textView.setText(startTimeText);
        return view;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must trigger a redraw for the new
     * highlight to appear.
     */
    public void setSelectPosition(int position) {

        selectPosition = position;
    }

    public void setList(List<TimeResult.TimeResultBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the text view plus its inflated colours and background for the reset done at the
     * start of getView.
     */
    static class ViewHolder {
        TextView textView;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;
    }


}
