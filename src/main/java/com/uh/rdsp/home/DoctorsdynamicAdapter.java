/*
 * Shows a list of ResultEntityBean entries as rows, filling each row's text fields, avatar and
 * label chips from the bean at that position. The constructor stores the caller's list itself, so
 * later changes to that list are read on the next getCount or getView call.
 */
package com.uh.rdsp.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean.ResultEntity.ResultEntityBean;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean.ResultEntity.ResultEntityBean.LabelEntity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.FlowGroupView;

import java.util.List;

public class DoctorsdynamicAdapter extends BaseAdapter {
    static final private String TAG = DoctorsdynamicAdapter.class.getSimpleName();
    final private List<ResultEntityBean> beans;
    private Context context;
    /**
     * The h5 drawable is shown while loading, for a missing URL and on failure. Bitmaps are cached
     * in memory and on disk as RGB_565, which takes two bytes a pixel instead of four.
     */
    private DisplayImageOptions displayOptions; // 创建本地缓存

    public DoctorsdynamicAdapter(List<ResultEntityBean> beans, Context context) {
        this.beans = beans;
        // Keeping the application context means the adapter holds no reference to the calling
        // activity.
        this.context = context.getApplicationContext();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(
                R.drawable.h5).showImageForEmptyUri(R.drawable.h5)
                .showImageOnFail(R.drawable.h5).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorsdynamicAdapter$ViewHolder holder;
        if (null == convertView) {
            // The row is inflated against the parent without being attached, so it gets layout
            // params of the parent's type. The holder is stored as the tag so that recycled rows
            // skip the view lookups.
            convertView = LayoutInflater.from(context)
                                        .inflate(R.layout.news_item, parent,
                                                false);
            holder = new DoctorsdynamicAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (DoctorsdynamicAdapter$ViewHolder) convertView.getTag();
        }

        ResultEntityBean bean = beans.get(position);
        holder.title.setText(bean.getTitle());
        // Only the first ten characters of the creation date are shown; a string shorter than ten
        // characters makes substring throw.
        holder.time.setText(bean.getCreatedate().substring(0, 10));
        holder.content.setText(bean.getContent().trim());

        holder.name.setText(bean.getDoctorname());
        holder.hospital.setText(bean.getHospitalname());
        holder.dep.setText(bean.getDeptname());

        ImageLoader.getInstance().displayImage(bean.getDocpictureurl(),
                holder.head, displayOptions);
        DebugLog.debug(TAG, bean.getLabel().size() + "===" + position);
        // A recycled row still carries the previous bean's chips, so they are cleared before this
        // bean's labels are added. Without this step the chips would pile up with each reuse.
        holder.flowGroupView.removeAllViews();
        for (int j = 0; j < bean.getLabel().size(); j++) {
            LabelEntity label = bean.getLabel().get(j);
            FlowGroupView flow = holder.flowGroupView;
            ViewGroup.MarginLayoutParams
                    lp =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every chip gets five pixels of margin on each side and a text size of 11 scaled
            // pixels.
            lp.setMargins(5, 5, 5, 5);
            TextView tv = new TextView(context);
            tv.setTextSize(11.0f);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.drawable.tag);
            tv.setText(label.getName());
            // The label code is kept on the chip as its tag, alongside the displayed name.
            tv.setTag(label.getCode());
            tv.setTextColor(context.getResources()
                                   .getColor(R.color.ydypqxred));
            flow.addView(tv);
            flow.requestLayout();
        }
        return convertView;
    }

}
