/*
 * Shows one doctor evaluation in a centered modal dialog. alertDialog inflates the detail layout
 * and sizes it against the screen. It then calls fillDetail to copy the bean's ratings and texts
 * into the views, wires the confirm button to dismiss, and shows the dialog. Nothing is kept
 * between calls, so each call builds a new dialog.
 */
package com.uh.rdsp.ui.booking;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssBean;

public class EvaluationDetailDialog {
    /**
     * context must supply the window service and be able to host a dialog. bean must be non-null,
     * since fillDetail reads its getters without a check.
     */
    public static void alertDialog(final Context context, DoctorDicssBean bean) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();//获取屏幕宽、高用
        final Dialog dialog = new Dialog(context, R.style.alert_dialog);
        // Touches outside the dialog do not close it, but back press can still cancel it because
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.activity_doctor_evaluation_detail, null);
        // The layout is inflated without a parent, so this minimum width sets its size: on a
        // display 1080 pixels wide it is at least 972 pixels wide.
        view.setMinimumWidth((int) (display.getWidth() * 0.9));

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.alert_dialog); // 添加动画
        dialogWindow.setGravity(Gravity.CENTER);

        // The views are filled before show, so the dialog first appears with its data already in
        // place.
        fillDetail(bean, view);

        AppCompatButton btn_confrim = (AppCompatButton) view.findViewById(R.id.btn_dialog_confrim);

        // Tapping confirm only dismisses the dialog and sends no result back to the caller.
        btn_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Every id looked up here must exist in activity_doctor_evaluation_detail, because
     * findViewById returns null for a missing id and the setter call on it would then throw.
     */
    private static void fillDetail(DoctorDicssBean bean, View view) {
        RatingBar rating = (RatingBar)view.findViewById(R.id.rating_all_common);
        TextView score = (TextView)view.findViewById(R.id.all_score);
        RatingBar rating_doc_attitude = (RatingBar) view.findViewById(R.id.rating_doc_attitude);
        RatingBar rating_treatment = (RatingBar) view.findViewById(R.id.rating_treatment);
        RatingBar rating_hos_env = (RatingBar) view.findViewById(R.id.rating_hos_environment);
        RatingBar rating_guidservice = (RatingBar) view.findViewById(R.id.rating_guidservice);
        RatingBar rating_waittime = (RatingBar) view.findViewById(R.id.rating_waittime);
        TextView tv_rating_doc_attitude = (TextView) view.findViewById(R.id.rating_doc_attitude_score);
        TextView tv_rating_treatment= (TextView) view.findViewById(R.id.rating_treatment_score);
        TextView tv_rating_hos_env = (TextView) view.findViewById(R.id.rating_hos_environment_score);
        TextView tv_rating_guidservice = (TextView) view.findViewById(R.id.rating_guidservice_score);
        TextView tv_rating_waittime = (TextView) view.findViewById(R.id.rating_waittime_score);
        TextView tv_content= (TextView) view.findViewById(R.id.content);
        TextView tv_reason= (TextView) view.findViewById(R.id.reason);
        TextView tv_time = (TextView)view.findViewById(R.id.time);
        TextView doctor_name = (TextView)view.findViewById(R.id.doctor_name);
        TextView dept_name = (TextView)view.findViewById(R.id.dept_name);
        TextView hos_name = (TextView)view.findViewById(R.id.hos_name);
        // The overall bar takes getNum while the overall score text takes getAcount, so the two
        // come from separate fields and can disagree.
        rating.setRating(bean.getNum());
        score.setText(bean.getAcount());

        // Each of the five sub-scores appears twice, as a star rating and as text through
        // String.valueOf, so both read the same bean value.
        rating_doc_attitude.setRating(bean.getDoctorattitude());
        rating_treatment.setRating(bean.getTreatmenteffect());
        rating_hos_env.setRating(bean.getHospitalenvironment());
        rating_guidservice.setRating(bean.getGuidservice());
        rating_waittime.setRating(bean.getWaittime());
        tv_rating_doc_attitude.setText(String.valueOf(bean.getDoctorattitude()));
        tv_rating_treatment.setText(String.valueOf(bean.getTreatmenteffect()));
        tv_rating_hos_env.setText(String.valueOf(bean.getHospitalenvironment()));
        tv_rating_guidservice.setText(String.valueOf(bean.getGuidservice()));
        tv_rating_waittime.setText(String.valueOf(bean.getWaittime()));
        tv_content.setText(bean.getContent());
        tv_reason.setText(bean.getDoctorreson());
        tv_time.setText(bean.getLastdate());
        doctor_name.setText(bean.getDoctorname());
        dept_name.setText(bean.getDeptname());
        hos_name.setText(bean.getHospitalname());

    }
}
