/*
 * Builds and owns the header of the zone screen. The constructor inflates the layout once, looks
 * up its views and registers itself as the click listener for the back and my-questions buttons.
 * setViewData must then be called to fill in the zone name, picture and hospital/department line.
 * getView hands the inflated view to the list adapter.
 */
package com.uh.rdsp.diseasearea;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.mycenter.MyConRecordActivity;

public class DiseaseZoneMainViewHolder implements View.OnClickListener {

    private Activity activity;
    private RequestOptions glideOptions;

    private View headerView;
    private ImageView backButton;
    private ImageView picImage;
    private TextView nameText;
    private TextView deptText;
    private SuperTextView myProblemButton;

    private DeptInfo zoneInfo;

    /**
     * Keeps the activity so clicks can finish it or start another screen, and so Glide loads are
     * tied to it.
     */
    public DiseaseZoneMainViewHolder(Activity activity) {

        this.activity = activity;
        // The same watermark drawable is shown while loading and when loading fails.
        glideOptions = new RequestOptions().placeholder(R.drawable.my_dept_water_mark).error(R.drawable
                .my_dept_water_mark);

        // Inflated with a null parent, so the view is detached until the adapter adds it as a
        // header.
        headerView = activity.getLayoutInflater().inflate(R.layout.activity_disease_zone_main_newest_top, null);

        picImage = headerView.findViewById(R.id.activity_disease_zone_main_new_pic);
        nameText = headerView.findViewById(R.id.activity_diseasearea_zone_main_new_name);
        deptText = headerView.findViewById(R.id.activity_diseasearea_zone_main_new_hospital_dept);

        backButton = headerView.findViewById(R.id.back);
        myProblemButton = headerView.findViewById(R.id.tv_my_problem);

        backButton.setOnClickListener(this);
        myProblemButton.setOnClickListener(this);
    }

    public void setViewData(DeptInfo info) {
        zoneInfo = info;

        nameText.setText(zoneInfo.getZonename());

        // A picture is requested only when the URL is non-empty; otherwise the image view keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(zoneInfo.getPictureurl())) {
            Glide.with(activity).load(zoneInfo.getPictureurl()).apply(glideOptions).into(picImage);
        }

        // Hospital and department names are joined with no separator, e.g. "A" and "B" give "AB".
        deptText.setText(zoneInfo.getHospitalname() + zoneInfo.getDeptname());
    }

    public View getView() {
        return headerView;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.back:
                activity.finish();
                break;

            case R.id.tv_my_problem:
                activity.startActivity(MyConRecordActivity.getIntent(activity));
                break;
        }
    }
}
