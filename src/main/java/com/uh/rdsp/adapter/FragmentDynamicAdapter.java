/*
 * Turns a list of FragmentDynamicListBean entries into rows of the adapter_dynamic layout. Each
 * row shows a round avatar, the content, the doctor name and part of the creation time. getCount,
 * getItem and getView all read the list last passed to the constructor or setList. The ViewHolder
 * cached in each row's tag lets recycled rows skip the child lookups. Avatars come from the shared
 * ImageLoader when the bean has a picture url, and fall back to a default logo when it does not.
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
import com.uh.rdsp.bean.FragmentDynamicListBean;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.view.CircleImageView;

import java.util.List;

public class FragmentDynamicAdapter extends BaseAdapter {

    private final String TAG = "FragmentDynamicAdapter";
    private List<FragmentDynamicListBean> list;
    private final Context context;
    private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示
    private final SharedPrefUtil sharedPrefUtil;
    /**
     * Listener for deletions by row index; this class only stores it and hands it back.
     */
    ICallBack callBack;

    public interface ICallBack {
        void delete(int i);
    }

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The list is held by reference, so the caller's later changes to it reach the rows after a
     * refresh.
     */
    public FragmentDynamicAdapter(List<FragmentDynamicListBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
        sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so a caller can cast the result to FragmentDynamicListBean.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever the list is replaced or reordered.
        return position;
    }

    class ViewHolder {
        CircleImageView doctorheead;
        TextView remind;
        TextView doctorname;
        TextView date;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be reused; after inflation the holder is attached as
        // the tag that later binds read back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_dynamic, null);
            viewHolder.doctorheead = (CircleImageView) convertView.findViewById(R.id.doctorheead);
            viewHolder.remind = (TextView) convertView.findViewById(R.id.remind);
            viewHolder.doctorname = (TextView) convertView.findViewById(R.id.doctorname);
            viewHolder.date = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so the default logo is set first. An empty-url row also clears the
        // previous row's image.
        viewHolder.doctorheead.setBackgroundResource(R.drawable.doctor_logo);
        if (TextUtils.isEmpty(list.get(position).getDocpictureurl())) {
            viewHolder.doctorheead.setBackgroundResource(R.drawable.doctor_logo);
            // Without this cancel, a load still running for the row this view showed before could
            // draw over the logo.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.doctorheead);
            viewHolder.doctorheead.setImageDrawable(null);
        } else {
            ImageLoader.getInstance().displayImage(list.get(position).getDocpictureurl(),
                    viewHolder.doctorheead, options);
        }
        viewHolder.remind.setText(list.get(position).getContent());
        viewHolder.doctorname.setText(list.get(position).getDoctorname());
        // Displays the six characters at indexes 10 through 15 of createdate; a shorter string
        // throws StringIndexOutOfBoundsException and a null one throws NullPointerException.
        viewHolder.date.setText(list.get(position).getCreatedate().substring(10, 16));
        return convertView;
    }

    /**
     * Swaps the backing list without notifying observers; call notifyDataSetChanged afterwards.
     */
    public void setList(List<FragmentDynamicListBean> result) {
        this.list = result;
    }
}
