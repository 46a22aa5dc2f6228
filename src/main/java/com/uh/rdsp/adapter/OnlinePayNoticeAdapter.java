/*
 * Lists payment notices, each row showing title, message and date, with an optional check box for
 * selection mode. isShowCheckBox(boolean) sets the mode and redraws every row. Each box's checked
 * state is read from the bean's isChecked, so selection lives in the bean list. setList replaces
 * that list without redrawing.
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

/**
 * 在线支付通知适配器
 */
public class OnlinePayNoticeAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Read by getView on every bind; assigning it directly skips the redraw that
     * isShowCheckBox(boolean) performs.
     */
    public boolean isShowCheckBox;
    private List<FragmentMessageListBean> messages;

    public OnlinePayNoticeAdapter(List<FragmentMessageListBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the ListView never asks getView for a
        // position.
        if (messages != null && messages.size() > 0)
            return messages.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or empty instead of calling get.
        if (messages != null && messages.size() > 0)
            return messages.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class PayNoticeViewHolder {

        TextView titleView;
        TextView contentView;
        TextView timeView;

        CheckBox checkBox;

    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        PayNoticeViewHolder holder = null;
        if (view == null) {
            holder = new PayNoticeViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_online_pay_notice, null);

            holder.titleView = (TextView) view.findViewById(R.id.msg_pay_title);
            holder.contentView = (TextView) view.findViewById(R.id.msg_pay_content);
            holder.timeView = (TextView) view.findViewById(R.id.msg_pay_time);
            holder.checkBox = (CheckBox) view.findViewById(R.id.pay_msg_checkbox);

            view.setTag(holder);
        } else {
            holder = (PayNoticeViewHolder) view.getTag();
        }

        // Set on every bind, because a recycled row still carries the previous visibility.
        if (isShowCheckBox)
            ViewUtil.showView(holder.checkBox);
        else
            ViewUtil.hideView(holder.checkBox, true);

        FragmentMessageListBean message = messages.get(position);

        holder.titleView.setText(message.getTitle());
        holder.contentView.setText(message.getMessage());
        // Shows the first 10 characters of the creation time; a value of 10 characters or fewer
        // leaves the view's text untouched.
        if (!TextUtils.isEmpty(message.getCreatedate()) && message.getCreatedate().length() > 10) {
            holder.timeView.setText(message.getCreatedate().substring(0, 10));
        }

        // Restores the box from the bean on every bind, so a recycled row reflects the current
        // item's selection.
        holder.checkBox.setChecked(messages.get(position).isChecked());

        return view;
    }

    public void setList(List<FragmentMessageListBean> messages) {
        this.messages = messages;
    }

    /**
     * Changes the mode and calls notifyDataSetChanged, so visible rows rebind and show or hide
     * their boxes at once.
     */
    public void isShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
        notifyDataSetChanged();
    }
}
