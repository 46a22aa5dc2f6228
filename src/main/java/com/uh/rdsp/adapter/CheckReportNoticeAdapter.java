/*
 * Shows a list of report notices, each row with a title, a message, a shortened creation time and
 * a check box whose visibility is switched for the whole list at once. Rows are built by getView,
 * which reuses recycled row views through a holder stored as the view's tag. The list can be
 * swapped with setList, and the check-box mode is toggled with isShowCheckBox, which also redraws
 * the list.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.util.ViewUtil;

import java.util.List;

public class CheckReportNoticeAdapter extends BaseAdapter {

    private List<FragmentMessageListBean> items;
    private final Context context;
    /**
     * Read on every getView call; setting it directly skips the redraw that the isShowCheckBox
     * method triggers.
     */
    public boolean isShowCheckBox;

    public CheckReportNoticeAdapter(List<FragmentMessageListBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * A null list and an empty list both count as zero rows, so the list view never asks getView
     * for a row in either case.
     */
    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder is created and stored as the tag only on first inflation, so later calls reuse it
     * instead of searching the view tree again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportItemHolder holder;
        if (convertView == null) {
            holder = new ReportItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_check_report_notice, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.msg_check_report_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.msg_check_report_content);
            holder.timeView = (TextView) convertView.findViewById(R.id.msg_check_report_time);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_report_msg_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ReportItemHolder) convertView.getTag();
        }
        if (isShowCheckBox) {
            ViewUtil.showView(holder.checkBox);

        } else {
            ViewUtil.hideView(holder.checkBox, true);
        }
        FragmentMessageListBean bean = items.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.contentView.setText(bean.getMessage());
        // Only strings longer than ten characters are cut to their first ten, so "abcdefghijkl"
        // shows "abcdefghij"; a shorter or empty value leaves the time view's text as it was.
        if (!TextUtils.isEmpty(bean.getCreatedate()) && bean.getCreatedate().length() > 10) {
            holder.timeView.setText(bean.getCreatedate().substring(0, 10));
        }
        // The ticked state comes from the bean on every bind, so a recycled row does not keep the
        // previous row's tick.
        holder.checkBox.setChecked(items.get(position).isChecked());
        return convertView;
    }

    /**
     * Does not redraw; call notifyDataSetChanged afterwards for the new list to appear.
     */
    public void setList(List<FragmentMessageListBean> items) {
        this.items = items;
    }

    class ReportItemHolder {
        TextView titleView;
        TextView contentView;
        TextView timeView;
        CheckBox checkBox;
    }

    public void isShowCheckBox(boolean is) {
        this.isShowCheckBox = is;
        notifyDataSetChanged();
    }
}
