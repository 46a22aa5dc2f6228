/*
 * Feeds a ListView of letter beans, with one row per bean showing its name, and marks one row as
 * selected. selectedPosition is the shared state. setPosition stores a tapped index and asks the
 * list to redraw. getView then paints the matching row white with a visible icon, and every other
 * row gets main_bg and a hidden icon.
 */
package com.uh.rdsp.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchByDiseaseMainLeftLetterBean;

import java.util.List;

/**
 * 按病症（左侧listview）
 */

public class SearchByDiseaseMainLeftAdapter extends BaseAdapter{
    private static final String TAG = "SearchByDiseaseMainLeftAdapter";
    private Context           context;
    /**
     * data
     */
    private List<SearchByDiseaseMainLeftLetterBean> letterBeans;

    /**
     * Starts at 0, so the first row is highlighted before any tap; a value that matches no row
     * leaves every row unhighlighted.
     */
    private int selectedPosition = 0;

    /**
     * constructor
     */
    public SearchByDiseaseMainLeftAdapter(Context context, List<SearchByDiseaseMainLeftLetterBean> letterBeans) {
        this.context = context;
        this.letterBeans = letterBeans;
    }


    @Override
    public int getCount() {
        return letterBeans != null ? letterBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives null for a null or empty list; otherwise List.get throws for an index outside
        // 0..size-1.
        return letterBeans != null && letterBeans.size() > 0 ? letterBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 点击 设置当前position
     */
    public void setPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged makes the list call getView again for the visible rows, and that
        // redraw is what moves the highlight.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Recycled rows reuse the holder kept in their tag, so inflation and view lookup run only
        // for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_by_disease_left, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SearchByDiseaseMainLeftLetterBean mLetterBean = letterBeans.get(position);
        viewHolder.tvName.setText(mLetterBean.getName());

        // Both branches set visibility and background, because a recycled row may still carry the
        // look of its previous position. For example, with selectedPosition 2, row 2 turns white
        // with its icon shown and row 0 is reset to main_bg. INVISIBLE keeps the icon's space, so
        // the names stay aligned.
        if (selectedPosition == position) {
            viewHolder.ivSingle.setVisibility(View.VISIBLE);
            viewHolder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.ivSingle.setVisibility(View.INVISIBLE);
            viewHolder.layout_bg.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
        }
        return convertView;
    }


    /**
     * holder
     */
    static class ViewHolder {
        @BindView(R.id.adapter_search_by_disease_left_layout_bg)
        LinearLayout layout_bg;
        @BindView(R.id.adapter_search_by_disease_left_iv_single)
        ImageView ivSingle;
        @BindView(R.id.adapter_search_by_disease_left_tv_name)
        TextView  tvName;


        /**
         * constructor
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
