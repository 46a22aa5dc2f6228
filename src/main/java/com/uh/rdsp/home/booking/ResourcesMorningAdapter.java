/*
 * Supplies the rows of a list of time slots, each a text view showing the slot's start time. A row
 * is highlighted with white text on the primary color when it is the selected position, or when
 * its isenable and state are both 1. The first inflated row records the layout's default text
 * colors and background, and every bind restores them before deciding on the highlight.
 * setSelectPosition only stores the index, while setList swaps the data and refreshes the list.
 */
package com.uh.rdsp.home.booking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.TimeResult$TimeResultBean;

import java.util.List;

import unnamed.TimeViewHolder;

@SuppressLint("ResourceAsColor")
public class ResourcesMorningAdapter extends BaseAdapter {
	
	private static final String TAG = ResourcesMorningAdapter.class
			.getSimpleName();

	private List<TimeResult$TimeResultBean> beans;
	private final Context context;
	/**
	 * Compared with each row position in getView; an index outside the list leaves every row
	 * unselected, so only the isenable/state rule can highlight.
	 */
	private int selectPosition;
	/**
	 * Read from the first freshly inflated row, before any highlight touches it, and shared by all
	 * rows as the reset value.
	 */
	private ColorStateList defaultTextColors;
	/**
	 * Kept as constant state so each row gets its own drawable from newDrawable instead of sharing
	 * one instance.
	 */
	private Drawable.ConstantState defaultBackground;

	public ResourcesMorningAdapter(List<TimeResult$TimeResultBean> beans, Context context,
			int selectPosition) {
		this.beans = beans;
		this.context = context;
		this.selectPosition = selectPosition;
	}

	public int getCount() {
		// A null or empty list reports zero rows, so getView is never asked for an item.
		return beans != null && beans.size() > 0 ? beans.size() : 0;
	}

	public Object getItem(int position) {
		return beans != null && beans.size() > 0 ? beans.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ResourceAsColor", "NewApi" })
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeViewHolder holder;
		if (convertView == null) {
			// The holder caches the text view and rides on the row as its tag, so a recycled row
			// skips findViewById.
			holder = new TimeViewHolder((byte) 0);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_case2_timeilsttwo, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.morning_afternoon_text);
			if (defaultTextColors == null) {
				defaultTextColors = holder.timeText.getTextColors();
				Drawable background = holder.timeText.getBackground();
				defaultBackground = background != null ? background.getConstantState() : null;
			}
			convertView.setTag(holder);
		} else {
			holder = (TimeViewHolder) convertView.getTag();
		}
		TimeResult$TimeResultBean timeResult = beans.get(position);
		// Colors are first reset to the layout defaults, then highlighted only when the slot is
		// enabled (isenable 1) and its state is 1, or is the selected one, so a recycled row never
		// keeps an earlier slot's colors.
		holder.timeText.setTextColor(defaultTextColors);
		holder.timeText.setBackgroundDrawable(defaultBackground != null
				? defaultBackground.newDrawable() : null);
		if (position == selectPosition
				|| (timeResult.getIsenable() == 1 && timeResult.getState() == 1)) {
			holder.timeText.setTextColor(Color.WHITE);
			holder.timeText.setBackgroundColor(context.getResources().getColor(
					R.color.primary_color));
		}
		holder.timeText.setText(beans.get(position).getStarttime());
		return convertView;
	}

	/**
	 * Does not refresh the list; the caller must call notifyDataSetChanged or setList for the new
	 * highlight to show.
	 */
	public void setSelectPosition(int position) {
		this.selectPosition = position;
	}

	public void setList(List<TimeResult$TimeResultBean> beans) {
		this.beans = beans;
		notifyDataSetChanged();
	}
}
