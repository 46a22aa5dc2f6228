/*
 * Builds the list header for AfterAdvisoryNewActivity. It inflates a layout that holds a paging
 * gallery, two text views and a dot indicator. setUpUI gives the gallery, for each zone, its
 * picture URL, its zone name and a hospital-plus-department label. Tapping a gallery page opens
 * DiseaseZoneMainNewestActivity for that zone.
 */
package com.uh.rdsp.ui.askdoctor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.diseasearea.DiseaseZoneMainNewestActivity;
import com.uh.rdsp.view.MyPagerGalleryView;

import java.util.List;

public class AfterAdvisoryViewHolder {

    private View headerView;
    private Activity activity;
    MyPagerGalleryView galleryView;
    TextView zoneNameView;
    TextView hospitalNameView;
    LinearLayout ovalLayout;

    public AfterAdvisoryViewHolder(Activity activity) {
        this.activity = activity;
        // Inflated with a null parent, because the view is handed to the list adapter as a header
        // rather than attached here.
        headerView = activity.getLayoutInflater().inflate(R.layout.include_activity_afteradvisory_new_lv_header, null);
        galleryView = (MyPagerGalleryView) headerView.findViewById(R.id.activity_afteradvisory_new_galleryview);
        zoneNameView = (TextView) headerView.findViewById(R.id.activity_afteradvisory_new_zonename);
        hospitalNameView = (TextView) headerView.findViewById(R.id.activity_afteradvisory_new_hospitalname);
        ovalLayout = (LinearLayout) headerView.findViewById(R.id.activity_afteradvisory_new_ovalLayout1);

    }

    public View getView() {
        return headerView;
    }

    public void setUpUI(final List<DeptInfo> zones) {
     // zones must be non-null, since size() is called before any check.
     int zoneNum = zones.size();

        int sum = zoneNum;
        String[] IMGURL = new String[sum];
        String[] zoneName=new String[sum];
        String[] hospitalName=new String[sum];
        for (int i = 0; i < zoneNum; i++) {
            IMGURL[i] = zones.get(i).getPictureurl();
        }
        for (int i = 0; i < zoneNum; i++) {
            zoneName[i] = zones.get(i).getZonename();
        }
        for (int i = 0; i < zoneNum; i++) {
            // Hospital and department names are joined with no separator; for example, "A" and "B"
            // give "AB".
            hospitalName[i] = zones.get(i).getHospitalname() + zones.get(i).getDeptname();
        }



        // The three arrays line up by index, so page i shows IMGURL[i], zoneName[i] and
        // hospitalName[i]; the two dot drawables mark the focused page and the others.
        galleryView.start(activity.getApplicationContext(), IMGURL, null, 3000, ovalLayout,
                R.drawable.dot_focused, R.drawable.dot_normal,zoneNameView, zoneName ,hospitalNameView,hospitalName,R.drawable.watermark_bg);

        galleryView.setMyOnItemClickListener(new MyPagerGalleryView.MyOnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The listener uses the zones list from this setUpUI call; a tap on a null entry
                // is ignored.
                if (zones == null || zones.isEmpty() || zones.get(index) == null) {
                    return;
                }

                DeptInfo mZoneInfo = zones.get(index);
                // A zone with an empty id is not opened.
                if (TextUtils.isEmpty(mZoneInfo.getId())) {
                    return;
                }
                DiseaseZoneMainNewestActivity.startAty(activity, mZoneInfo);


            }
        });

    }

}
