/*
 * Supplies CustomAdapter views for a list of Hosptype entries and highlights the one at
 * selectposition. getView inflates a cached item view or reuses one, colors it as selected or
 * plain, and sets its text from the entry's getValue(). setPosition and setList only change
 * fields, and nothing here triggers a redraw after they are called.
 */
package com.uh.rdsp.doctor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomAdapter;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.Hosptype;

import java.util.List;

public class FilterTypeAdapter extends CustomAdapter{
  /**
   * Index of the highlighted entry; a value outside 0 to size-1 leaves every item unhighlighted.
   */
  private int selectposition;
  private final Context context;
  private List<Hosptype> list;
  public FilterTypeAdapter(int selectposition, List<Hosptype> list,Context context) {
    this.selectposition = selectposition;
    this.list = list;
    this.context = context;
  } 
  /**
   * View holder kept in the item view's tag, so a reused view skips findViewById.
   */
  class CacheCity{
    public TextView tv;
    public LinearLayout layout;
    public ColorStateList textColors;
  }
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CacheCity cacheCity;
    if (convertView == null){
      convertView = LayoutInflater.from(context).inflate(
          R.layout.adapter_areadetail_item1_5, null);
      cacheCity = new CacheCity();
      cacheCity.tv = (TextView) convertView.findViewById(R.id.textview1);
      cacheCity.layout = (LinearLayout) convertView.findViewById(R.id.layout);
      // Captured right after inflation, before this method recolors the text, so it keeps the
      // layout's own colors even after the view has been shown selected and is reused.
      cacheCity.textColors = cacheCity.tv.getTextColors();
      convertView.setTag(cacheCity);
    }else {
      cacheCity = (CacheCity) convertView.getTag();
    }
    
    // The unselected branch resets the background and restores the layout's original text colors.
    if (selectposition == position){
      cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.distanceday_text_color));
      cacheCity.tv.setTextColor(Color.WHITE);
    } else {
      cacheCity.layout.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
      cacheCity.tv.setTextColor(cacheCity.textColors);
    }
    // list.get throws IndexOutOfBoundsException when getCount is larger than the current list.
    cacheCity.tv.setText(list.get(position).getValue());
    return convertView;
  }

  @Override
  public long getItemId(int position) {
    // The position is used as the id, so ids are not stable across setList calls.
    return position;
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  @Override
  public int getCount() {
    return list.size();
  }
  public void setPosition(int position){
    selectposition = position;
  }
  public void setList(List<Hosptype> hosptype) {
    // Stores the caller's list itself, so later changes the caller makes appear on the next
    // getView.
    list = hosptype;
  }
}
