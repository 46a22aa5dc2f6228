/*
 * Shows chosen photos in a RecyclerView, followed by one extra "add" tile. The item count is
 * always the number of paths plus one. The last position shows the add drawable. Other positions
 * load through Glide, either as a remote URL or as a local path that is turned into a file URI by
 * Universal Image Loader's scheme helper.
 */
package com.uh.rdsp.diseasearea.upload;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.uh.rdsp.R;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private Context context;
    /**
     * The initializer is replaced by the constructor argument, so the adapter shares the caller's
     * list; a null argument makes getItemCount throw.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private LayoutInflater inflater;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        if (photoPaths.size() > 0) {
            // A position equal to the list size is the trailing add tile.
            if (position == photoPaths.size()) {
                holder.photoView.setImageResource(R.drawable.dynamic_add);
            } else {
                if (photoPaths.get(position).contains("http"))
                    Glide.with(context).load(photoPaths.get(position)).into(holder.photoView);
                else
                    Glide.with(context).load(ImageDownloader.Scheme.FILE.wrap(photoPaths.get(position))).into(holder.photoView);
            }
        } else if (photoPaths.size() == 0) {
            // An empty list yields one item, position 0, which shows only the add tile.
            holder.photoView.setImageResource(R.drawable.dynamic_add);
        }
    }

    @Override
    public int getItemCount() {
        return photoPaths.size() + 1;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private View selectedView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            selectedView = itemView.findViewById(R.id.v_selected);
            // The selection overlay from the shared item layout is hidden in every holder.
            selectedView.setVisibility(View.GONE);
        }
    }
}
