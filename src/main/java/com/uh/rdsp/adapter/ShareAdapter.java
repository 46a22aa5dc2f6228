/*
 * Shows share platforms in a RecyclerView, each item a text label with the platform's icon drawn
 * above it. A listener set through setOnItemClickListener is attached to each item view at bind
 * time and reports the position of the tapped item. Rows are inflated with the application
 * context; icons are loaded with the context passed in.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.share.PlatForm;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private final List<PlatForm> platforms;
    /**
     * Read when rows bind, so it must be set before the list binds for items to get a click
     * handler.
     */
    private OnItemClickListener listener;

    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ShareAdapter(List<PlatForm> platforms, Context context) {
        this.context = context;
        this.platforms = platforms;
        // Inflates from the application context, while resources for icons come from the original
        // context field.
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.share_dialog_layout_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PlatForm platForm = platforms.get(position);
        if (platForm != null) {
            holder.nameView.setText(platForm.getName());
            // getDrawable on the platform gives a drawable resource id that is resolved here.
            Drawable drawable = context.getResources().getDrawable(platForm.getDrawable());
            // setCompoundDrawables draws with the drawable's own bounds, so bounds set to its
            // minimum size are needed for the icon to appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.nameView.setCompoundDrawables(null, drawable, null, null);
        }
        // Captured when the row binds; the click reports this value, not a position looked up at
        // tap time.
        final int adapterPosition = holder.getAdapterPosition();
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(adapterPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.share_dialog_layout_item_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
