/*
 * ListView adapter that shows message beans as rows with an icon, title, body, date and a checkbox
 * used in a selection mode. getView reuses inflated rows through a ViewHolder stored in the view
 * tag, then binds every field from the bean at that position. setList swaps the data and
 * isShowCheckBox toggles the checkbox. Both call notifyDataSetChanged so every visible row is
 * rebound. A null list is allowed and makes the adapter report no rows.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class BookingMessageAdapter extends BaseAdapter {
    private List<FragmentMessageListBean> list;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Read on every getView; writing it directly skips the redraw that isShowCheckBox triggers.
     */
    public boolean isShowCheckBox;

    ICallBack callBack;

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Hook a host can register to receive a position to delete.
     */
    public interface ICallBack {
        void delete(int position);
    }

    public BookingMessageAdapter(List<FragmentMessageListBean> list, Context context) {
        this.list = list;
        // The application context is used for inflating and for resources, so the adapter holds no
        // reference to the calling screen.
        mContext = context.getApplicationContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks getView for a row.
        if (list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null only for a null or empty list; an index outside a non-empty list still
        // throws.
        if (list!=null&&list.size()>0){
            return  list.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; otherwise the holder comes
        // from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_message, viewGroup, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.visits_remind);
            holder.title = (TextView) convertView.findViewById(R.id.dynamin_title);
            holder.content = (TextView) convertView.findViewById(R.id.dynamin_content);
            holder.date = (TextView) convertView.findViewById(R.id.time);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.booking_msg_checkbox);



            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so a reused row shows or hides the checkbox for the current mode.
        if (isShowCheckBox) {
            ViewUtil.showView(holder.checkBox);
        } else {
            ViewUtil.hideView(holder.checkBox,true);
        }
        // getView is only called for positions below getCount, so the list is non-null here.
        final FragmentMessageListBean bean = list.get(position);
        holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
        // Every type value, including ones that are not listed, maps to the same drawable, so a
        // distinct icon means editing one case.
        switch (bean.getType()) {
            case 1:
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
                break;
            case 2:
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
                break;
            case 3:
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
                break;
            case 4:
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
                break;
            case 5:
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
                break;
            case 6:
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
                break;
            default:
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.news_book));
                break;
        }
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getMessage());

        // Keeps the first 10 characters, so a 19-character value shows characters 0 to 9. A value
        // of 10 characters or fewer is not written, and the view keeps its earlier text.
        if (!TextUtils.isEmpty(bean.getCreatedate())&&bean.getCreatedate().length()>10) {
            holder.date.setText(bean.getCreatedate().substring(0, 10));
        }

        // Set from the bean on every bind so a reused row does not keep another row's checked
        // state.
        holder.checkBox.setChecked(bean.isChecked());

        return convertView;
    }

    public void setList(List<FragmentMessageListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Despite its name this sets the flag and redraws; it returns nothing.
     */
    public void isShowCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView content;
        TextView date;
        CheckBox checkBox;
    }

}
