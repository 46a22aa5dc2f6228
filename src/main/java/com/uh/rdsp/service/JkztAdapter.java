/*
 * Feeds a list view with one row per ResultEntityBean, showing its title, serial and second title
 * as text plus an image loaded from a URL. Tapping a row's bottom area opens JkztDetailActivity
 * with that item's app URL. Rows are recycled through a ViewHolder kept as the view's tag, and
 * Butter Knife fills its fields once per inflated row.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.servicebean.JkztBean.ResultEntityBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class JkztAdapter extends BaseAdapter {
    final List<ResultEntityBean> items;
    private DisplayImageOptions imageOptions;
    Context context;

    public JkztAdapter(Context context, List<ResultEntityBean> items) {
        this.context = context;
        // A null list is replaced with an empty one, so items is never null; a non-null list is
        // kept by reference, not copied.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }

        // The same placeholder drawable shows while loading, for an empty URI and on failure;
        // images are cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.zcswbg)
                .showImageForEmptyUri(R.drawable.zcswbg)
                .showImageOnFail(R.drawable.zcswbg)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and given a holder only when no recycled view is offered;
        // otherwise the holder saved in the tag is reused, so every field set below must be reset
        // for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.z_layout_jkzt_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResultEntityBean resultEntityBean = items.get(position);
        holder.tvTitle.setText(resultEntityBean.getTitle());
        holder.tvDate.setText(resultEntityBean.getSerial());
        holder.tvContent.setText(resultEntityBean.getSecondtitle());

        // Rows without a picture URL get the placeholder set directly, which overwrites any image
        // left from a recycled row.
        if (!TextUtils.isEmpty(resultEntityBean.getApppic())) {
            ImageLoader.getInstance().displayImage(resultEntityBean.getApppic(), holder.ivBg, imageOptions);
        } else {
            holder.ivBg.setImageResource(R.drawable.zcswbg);
        }

        holder.layout_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, JkztDetailActivity.class);
                intent.putExtra("URL", items.get(position).getAppurl());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_bg)
        ImageView ivBg;
        @Bind(R.id.layout_bottom)
        RelativeLayout layout_bottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
