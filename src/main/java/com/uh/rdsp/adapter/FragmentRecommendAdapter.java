/*
 * Shows recommendation beans as listitem_recommend rows with an avatar, title, doctor name and a
 * shortened creation date. An ICallBack set through setCallBack carries delete requests by row
 * position, and every new view holder receives this adapter. For an empty picture URL, getView
 * cancels any pending avatar load and falls back to a background drawable instead of starting a
 * new load. setList replaces the list without notifying.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FragmentRecommendListBean;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.view.CircleImageView;

import java.util.List;

import unnamed.RecommendViewHolder;

public class FragmentRecommendAdapter extends BaseAdapter {
    private final String tag = "FragmentDynamicAdapter";
    private final Context context;
    private final SharedPrefUtil sharedPrefUtil;
    private List<FragmentRecommendListBean> recommends;
    private DisplayImageOptions displayOptions;
    ICallBack callBack;

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the host to receive a delete request for a row, identified by its current
     * position in the list.
     */
    public interface ICallBack {
        public void delete(int position);
    }

    public FragmentRecommendAdapter(List<FragmentRecommendListBean> recommends, Context context) {
        this.recommends = recommends;
        this.context = context;
        sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return recommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecommendViewHolder holder;
        if (convertView == null) {
            holder = new RecommendViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_recommend, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_recommend_avatar);
            holder.title = (TextView) convertView.findViewById(R.id.tv_recommend_title);
            holder.name = (TextView) convertView.findViewById(R.id.tv_recommend_name);
            holder.date = (TextView) convertView.findViewById(R.id.tv_recommend_date);
            convertView.setTag(holder);
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }
        // Resetting the background first makes sure a recycled row starts from the default head
        // whichever branch runs.
        holder.avatar.setBackgroundResource(R.drawable.defaltsmallhead);
        // 如果docpicurl 是空的， 显示默认的图片。
        if (TextUtils.isEmpty(recommends.get(position).getDocpictureurl())) {
            holder.avatar.setBackgroundResource(R.drawable.defaltsmallhead);
            // A recycled avatar may still have a load pending for the previous row's URL.
            // Cancelling it stops that image from landing here after the view is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            // With no foreground image, the default background set above is what shows.
            holder.avatar.setImageDrawable(null);
        } else {
            ImageLoader.getInstance().displayImage(recommends.get(position).getDocpictureurl(), holder.avatar, displayOptions);
        }
        holder.title.setText(recommends.get(position).getTitle());
        holder.name.setText(recommends.get(position).getDoctorname());
        // Keeps the first 11 characters of createdate, so the string must be non-null and at least
        // 11 characters long.
        holder.date.setText(recommends.get(position).getCreatedate().substring(0, 11));
        return convertView;
    }

    public void setList(List<FragmentRecommendListBean> recommends) {
        this.recommends = recommends;
    }


}
