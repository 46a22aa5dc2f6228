/*
 * Feeds a grid of image URLs, loading each one with Glide into a square ImageView sized from the
 * screen width. The width minus the spacing is split into thirds, and a lone image is given two
 * thirds instead. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.uh.rdsp.photoview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.uh.rdsp.R;
import com.uh.rdsp.util.DisplayUtil;

public class DynamicGridAdapter extends BaseAdapter {

    private Context context;
    private String[] urls;
    private int spacingDp;
    public DynamicGridAdapter(String[] defineImageUrls,Context context ,int spacingDp){
        this.context  = context;
        this.urls =defineImageUrls;
        this.spacingDp = spacingDp;
    }
    @Override
    public int getCount() {
        return urls==null?0:urls.length;
    }

    @Override
    public String getItem(int position) {
        // There is no null check, but the grid only calls this for positions below getCount, which
        // is 0 when urls is null.
        return urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View ret;
        // Only a new view is inflated and tagged; a recycled view reuses the holder from its tag.
        if (convertView==null){
            holder = new ViewHolder();
            ret  = LayoutInflater.from(context).inflate(R.layout.gridview_item,parent,false);
            holder.imageView = (ImageView) ret.findViewById(R.id.album_image);
            ret.setTag(holder);
        }else{
            ret = convertView;
            holder = (ViewHolder) ret.getTag();
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // 只有一张图时显示为三分之二宽，否则为三分之一宽
        int singleWidth = (width - DisplayUtil .dp2Px_Int(spacingDp,context))/3*2;
        int normalWidth = (width - DisplayUtil .dp2Px_Int(spacingDp,context))/3;
        // The size depends on the total count, not the position, so all cells share one size.
        if (getCount()==1){
            // LinearLayout params are used here, so the image's parent in gridview_item must be a
            // LinearLayout.
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(singleWidth,singleWidth));
        }else {
            holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(normalWidth,normalWidth));
        }
        Glide.with(context).load(getItem(position)).into(holder.imageView);
        return ret;
    }
    static class ViewHolder {
        ImageView imageView;
    }
}
