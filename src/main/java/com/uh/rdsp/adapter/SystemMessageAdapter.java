/*
 * Shows system and hospital messages as listitem_fragment_message rows. Each title gets a styled
 * four-character tag, and each row has a checkbox that can be shown or hidden across the whole
 * list. The list is fixed at construction, and getCount and getItem treat a null or empty list as
 * having no items. isShowCheckBox flips the checkbox mode and redraws. The checked state is read
 * from each bean, so the selection lives in the data, not in the recycled views.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.util.ViewUtil;

import java.util.List;

import unnamed.SystemMessageViewHolder;

public class SystemMessageAdapter extends BaseAdapter {
    ICallBack callBack;
    public boolean isShowCheckBox;
    private final List<FragmentMessageListBean> messages;
    private final Context context;

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public interface ICallBack {
        public void delete(int position);
    }

    public SystemMessageAdapter(List<FragmentMessageListBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView never calls getView with a missing list.
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise the position must be in range.
        return messages != null && messages.size() > 0 ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemMessageViewHolder holder = null;
        if (convertView == null) {
            holder = new SystemMessageViewHolder();
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row, which the AdapterView does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_fragment_message, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.img_message_avatar);
            holder.title = (TextView) convertView.findViewById(R.id.tv_message_title);
            holder.date = (TextView) convertView.findViewById(R.id.tv_message_date);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (SystemMessageViewHolder) convertView.getTag();
        }
        // Checked on every bind, so recycled rows follow the current mode rather than the mode
        // they were created in.
        if (isShowCheckBox) {
            ViewUtil.showView(holder.checkBox);
        } else {
            ViewUtil.hideView(holder.checkBox, true);
        }
        FragmentMessageListBean fragmentMessageListBean = messages.get(position);

        // 类型 6 为系统消息，其余按医院消息显示
        if (fragmentMessageListBean.getType() == 6) {
            holder.title.setText("[系统]"+fragmentMessageListBean.getTitle());
        } else {
            holder.title.setText("[医院]"+fragmentMessageListBean.getTitle());
        }
        // Both prefixes are exactly four characters, "[" plus two CJK characters plus "]". For
        // "[系统]X" the span over 0 to 4 styles just "[系统]" and leaves the title plain.
        SpannableString title = new SpannableString(holder.title.getText().toString());
        title.setSpan(new TextAppearanceSpan(context, R.style.TextAppearance_Styled), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.setText(title, TextView.BufferType.SPANNABLE);
        // Only a value with at least 10 characters is cut to its first 10; otherwise the date view
        // is left as it was.
        if (fragmentMessageListBean.getCreatedate() != null && fragmentMessageListBean.getCreatedate().length() >= 10) {
            holder.date.setText(fragmentMessageListBean.getCreatedate().substring(0, 10));
        }
        // Set on every bind from the bean, so a recycled checkbox never shows another message's
        // selection.
        holder.checkBox.setChecked(fragmentMessageListBean.isChecked());
        return convertView;
    }

    /**
     * Changes the mode and calls notifyDataSetChanged, so every visible row rebinds and shows or
     * hides its checkbox.
     */
    public void isShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        this.notifyDataSetChanged();
    }
}
