/*
 * Adapter for the disease search results. Each row shows the disease name and a "常见" label whose
 * visibility follows the item's iscommon value. Rows reuse a DiseaseViewHolder kept as the view
 * tag. setList swaps in a new list that appears after notifyDataSetChanged.
 */
package com.uh.rdsp.home.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.searchbean.SearchDiseaseBean;

import java.util.List;

import unnamed.DiseaseViewHolder;

/**
 * 疾病搜索列表
 */
public class SearchDiseaseAdapter extends BaseAdapter {

    private Context context;
    private List<SearchDiseaseBean.PageEntity.ResultEntity> diseaseList;

    public SearchDiseaseAdapter(Context context, List<SearchDiseaseBean.PageEntity.ResultEntity> cityList) {
        // Holds the application context instead of the given one; it is used only to inflate rows.
        this.context = context.getApplicationContext();
        this.diseaseList = cityList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return diseaseList != null ? diseaseList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; with a non-empty list, an out-of-range position
        // still throws.
        if (diseaseList != null && diseaseList.size() > 0) {
            return diseaseList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiseaseViewHolder hold;
        if (convertView == null) {
            hold = new DiseaseViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_disease_inthedep_item, null);
            hold.nameText = (TextView) convertView.findViewById(R.id.disease_name_text);
            hold.commonText = (TextView) convertView.findViewById(R.id.disease_common_state_text);
            convertView.setTag(hold);
        }else{
            hold = (DiseaseViewHolder) convertView.getTag();
        }
        hold.nameText.setText(diseaseList.get(position).getDisname());
        // iscommon 1 shows the label, and 0 hides it with INVISIBLE so the row keeps its layout.
        // Any other value leaves a reused row's previous visibility unchanged.
        if(diseaseList.get(position).getIscommon() == 1){
            hold.commonText.setVisibility(View.VISIBLE);
            hold.commonText.setText("常见");
        }else if(diseaseList.get(position).getIscommon() == 0){
            hold.commonText.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void setList(List<SearchDiseaseBean.PageEntity.ResultEntity> cityList) {
        this.diseaseList = cityList;
    }
}
