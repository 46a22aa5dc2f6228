/*
 * Lists the results of a doctor search in two-line rows: the name and rank, then the hospital and
 * department. Results are copied into an internal list that paging code grows with
 * addDataListAndNotify and empties with either clear method.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.bean.homebean.searchbean.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** The doctors found by a name search: name and rank, then hospital and department. */
public class SearchAdapter1 extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The adapter owns this list, so later changes to the caller's list do not show until they are
     * added here.
     */
    private final List<SearchResult.SearchResultList> dataList = new ArrayList<>();

    public SearchAdapter1(Context context, List<SearchResult.SearchResultList> list) {
        inflater = LayoutInflater.from(context);
        if (list != null) {
            dataList.addAll(list);
        }
    }

    /**
     * Does not notify, so the caller must refresh the list itself, for example through a following
     * addDataListAndNotify.
     */
    public void clearDataList() {
        dataList.clear();
    }

    public void clearDataListAndNotify() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * A null page adds nothing but still notifies the list.
     */
    public void addDataListAndNotify(List<SearchResult.SearchResultList> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Doctorname "Li" with rank "Chief" gives "Li  Chief", and a null rank gives "Li". For
        // text2, a null hospital with department "Eye" gives "Eye".
        SearchResult.SearchResultList item = dataList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(
                item.getDoctorname() + (item.getDoctorrank() == null ? "" : "  " + item.getDoctorrank()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                (item.getHospitalname() == null ? "" : item.getHospitalname() + " ")
                        + (item.getDeptname() == null ? "" : item.getDeptname()));
        return convertView;
    }
}
