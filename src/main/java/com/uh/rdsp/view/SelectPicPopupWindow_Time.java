/*
 * Bottom popup that shows appointment start times in a grid and hands each tap to a listener
 * supplied by the caller. The cancel button dismisses it, and so does a touch released above the
 * pop_layout panel. The adapter reads the caller's list directly for count, items and text, and
 * colours each cell by the item's state.
 */
package com.uh.rdsp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.TimeResult.TimeResultBean;

import java.util.List;

public class SelectPicPopupWindow_Time extends PopupWindow {

	Activity context;

	/**
	 * Kept by reference, not copied; it must be non-null because the adapter calls size() on it.
	 */
	List<TimeResultBean> list;

	private Button btn_cancel;

	private View mMenuView;

	private GridView gridView;

	/**
	 * The popup is not shown here; the caller must show it after constructing it.
	 */
	@SuppressWarnings("deprecation")
	public SelectPicPopupWindow_Time(Activity context, AdapterView.OnItemClickListener itemsOnClick, List<TimeResultBean> list) {
		super(context);
		this.context = context;
		this.list = list;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.ordertimestyle_dialog, null);
		gridView = (GridView) mMenuView.findViewById(R.id.gridview);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		gridView.setAdapter(new girdviewAdapter());
		// 取消按钮

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 销毁弹出框
				dismiss();
			}
		});

		// The grid's positions are indexes into list, so the listener can call list.get(position)
		// to find the tapped slot.
		gridView.setOnItemClickListener(itemsOnClick);
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			// All touches are consumed by returning true; only ACTION_UP with y above the panel's
			// top dismisses.
			public boolean onTouch(View v, MotionEvent event) {

				// getTop is measured from pop_layout's parent, so this test matches the event's y
				// only while that parent is mMenuView.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

	}

	// -----------------------------------适配器
	// ---------------------------------------------------------

	class girdviewAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is just the position, matching what the item listener receives.
			return position;
		}

		@SuppressWarnings("deprecation")
		public View getView(final int position, View convertView, ViewGroup parent) {

			Cache cache;
			// Recycled cells reuse the views found on first inflation, which are stored in the
			// tag.
			if (convertView == null) {

				cache = new Cache();
				convertView = LayoutInflater.from(context).inflate(R.layout.popuwindow_gridview, null);

				cache.tv = (TextView) convertView.findViewById(R.id.popuwindow_gridview_item);

				cache.linearLayout = (LinearLayout) convertView.findViewById(R.id.popuwindow_gridview_item_bg);

				convertView.setTag(cache);
			} else {
				cache = (Cache) convertView.getTag();
			}
			// --设置默认
			cache.linearLayout.setBackgroundResource(R.drawable.poputimenormal);
			// Both backgrounds are reset on every bind, so a recycled cell does not keep another
			// slot's look.
			cache.tv.setBackgroundResource(R.drawable.poputimenormal);

			// A state of 1 gets the highlight colour; any other state gets green text.
			if (list.get(position).getState() == 1) {
				cache.tv.setTextColor(context.getResources().getColor(R.color.hightlight));
			} else {
				cache.tv.setTextColor(Color.parseColor("#96E378"));

			}

			cache.tv.setText(list.get(position).getStarttime());
			return convertView;
		}
		

		/**
		 * Holds a cell's two views so scrolling does not repeat findViewById.
		 */
		class Cache {
			TextView tv;
			LinearLayout linearLayout;
		}

	}
}
