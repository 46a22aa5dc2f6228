/*
 * Shows HealNewsBean entries as rows with a title, creator name, date and an image loaded by URL.
 * Rows are reused through a NewsViewHolder kept in each row's tag, and a null or empty list counts
 * as zero rows.
 */
package com.uh.rdsp.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.HealNewsBean;

import java.util.List;

import unnamed.NewsViewHolder;

public class HealthNewsAdapter extends BaseAdapter {
    final private String TAG = "HealthNewsAdapter";
    final private List<HealNewsBean> beans;
    final private Context context;
    /**
     * The same placeholder drawable is used while loading, for a missing URL and on failure.
     * Bitmaps are cached in memory and on disk as RGB_565.
     */
    final private DisplayImageOptions displayOptions; // 创建本地缓存
    private final String baseUrl = "http://203.0.113.88:8001/UH_RDSP_Agent";


    public HealthNewsAdapter(Context context, List<HealNewsBean> beans) {
        this.context = context;
        this.beans = beans;
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(
                R.drawable.healthnews_image_defaule).showImageForEmptyUri(
                R.drawable.healthnews_image_defaule)
                .showImageOnFail(R.drawable.healthnews_image_defaule).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0. The list only calls getView for positions below the
        // count, so getView never reads a null list.
        if (beans != null && beans.size() > 0) {
            return beans.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is null or empty. With a non-empty list,
        // an out-of-range position still throws from get.
        if (beans != null && beans.size() > 0) {
            return beans.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        if (null == convertView) {
            holder = new NewsViewHolder(this);
            // The findViewById lookups run once per inflated row; recycled rows take the holder
            // back from the tag.
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.iteam_list_news_list_view,
                            null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.creatorName = (TextView) convertView.findViewById(R.id.creatorname);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        HealNewsBean bean = beans.get(position);
        holder.title.setText(bean.getTitle());
        // Only the first ten characters of the creation time are shown; a shorter string makes
        // substring throw.
        holder.time.setText(bean.getCreatetime().substring(0,10));
        holder.creatorName.setText(bean.getCreatorname());
        ImageLoader.getInstance().displayImage(bean.getImagesurl(), holder.image, displayOptions);
        return convertView;
    }


    public void setList(List<HealNewsBean> newsBeans){

    }
}
