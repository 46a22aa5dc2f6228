/*
 * Holds the name, hospital, department and picture views of one doctor item so GalleryAdapter can
 * bind them without repeated lookups; the item layout must contain all four ids, or a field stays
 * null.
 */
package com.uh.rdsp.home.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.view.RoundedImageView;

public class GalleryAdapter$ViewHolder extends RecyclerView.ViewHolder {
        TextView doctorName;
        TextView hospitalName;
        TextView deptName;
        RoundedImageView pictureView;


        public GalleryAdapter$ViewHolder(View itemView) {
            super(itemView);
            doctorName = (TextView) itemView.findViewById(R.id.name_tv);
            hospitalName = (TextView) itemView.findViewById(R.id.hospital_tv);
            deptName = (TextView) itemView.findViewById(R.id.dept_tv);
            pictureView = (RoundedImageView) itemView.findViewById(R.id.head_img);
        }
    }
