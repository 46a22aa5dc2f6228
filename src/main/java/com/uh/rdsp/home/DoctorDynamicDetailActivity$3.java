package com.uh.rdsp.home;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.bean.homebean.DoctorDynamicDetailBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ViewUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

final class DoctorDynamicDetailActivity$3 extends AbsBaseTask {
    
    final DoctorDynamicDetailActivity activity;
    
    DoctorDynamicDetailActivity$3(DoctorDynamicDetailActivity activity, Context context, String body, String url) {
        // The fourth argument is true here and false in the list task. Its meaning lies in
        // AbsBaseTask.
        super(context, body, url, true);
        this.activity = activity;
    }

    @Override
    protected final void onResponse(String response) throws Exception {
        try {
            // Any parse error, missing field or null list below is caught and only logged, so the
            // screen keeps whatever it had filled in so far.
            JSONObject jsonObject = (JSONObject) (new JSONTokener(response)).nextValue();
            String code = jsonObject.getString("code");
            DebugLog.debug(DoctorDynamicDetailActivity.logTag, code);
            if (code.equals("1")) {
                Gson gson = new Gson();
                DoctorDynamicDetailBean bean = gson.fromJson(response, DoctorDynamicDetailBean.class);
                activity.title.setText(bean.getResult().getTitle());
                // Keeps the first 10 characters of createdate, for example "2015-03-01 12:00:00"
                // becomes "2015-03-01". A string shorter than 10 characters throws, and the catch
                // stops the rest of the filling.
                activity.time.setText(bean.getResult().getCreatedate().substring(0, 10));
                activity.content.setText(bean.getResult().getContent());
                activity.name.setText(bean.getResult().getDoctorname());
                activity.doctorId = "" + bean.getResult().getDoctoruid();
                activity.hospital.setText(bean.getResult().getHospitalname());
                activity.dep.setText(bean.getResult().getDeptname());
                // The head image is only requested for a non-empty URL, so the view keeps its
                // current drawable otherwise.
                if (!TextUtils.isEmpty(bean.getResult().getDocpictureurl())) {
                    ImageLoader.getInstance().displayImage(bean.getResult().getDocpictureurl(), activity.headIv);
                }
                activity.otherList = bean.getResult().getOtherlist();
                MyLogger.showLogWithLineNum(5, "labels = " + bean.getResult().getLabel());
                // Labels are appended without clearing the group first, so a second response would
                // add duplicate labels.
                for (int i = 0; i < bean.getResult().getLabel().size(); i++) {
                    DoctorDynamicDetailBean.ResultEntity.LabelEntity entity = bean.getResult().getLabel().get(i);
                    DoctorDynamicDetailActivity.addLabelView(activity, entity);
                }

                // Asks the flow group to lay out again now that all labels are in place.
                activity.flowgroupview.requestLayout();
                // A null otherList throws here and is caught, so the adapter is never set.
                if (activity.otherList.size() == 0) {
                    ViewUtil.hideView(activity.layoutMore, true);
                } else {
                    ViewUtil.showView(activity.layoutMore);
                }
                activity.listView.setAdapter(new DoctorDynamicDetailActivity$Myadapter(activity));
            }
        } catch (Exception e) {
            DebugLog.error(DoctorDynamicDetailActivity.logTag, e.getMessage());
        }
        // The task cancels itself after every response, whether or not the code was "1".
        cancel(true);
    }
}
