/*
 * Lets the user pick a body region on one of four figures (male or female, front or back) and
 * opens ZjActivity for it. Two switch buttons hide whichever figure is visible, reset its
 * selection and show its counterpart: one flips front and back within a gender, the other flips
 * gender and keeps the side. One part listener, shared by all four figures, records the sex from
 * the clicked figure's type. For a part of size 1 it starts ZjActivity with the part id and sex;
 * for other parts it shows a dialog. A separate "all" view starts ZjActivity with a fixed BWID and
 * no SEX extra.
 */
package com.uh.rdsp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.AlertToubuDialog;
import com.uh.rdsp.view.Body;
import com.uh.rdsp.view.body.MyFemaleBack;
import com.uh.rdsp.view.body.MyFemaleFront;
import com.uh.rdsp.view.body.MyMaleBack;
import com.uh.rdsp.view.body.MyMaleFront;

public class DiseaseSelfTestActivity extends BaseActivity {

    private static final String TAG = "DiseaseSelfTestActivity";

    private MyMaleFront maleFront;
    private MyMaleBack maleBack;
    private MyFemaleFront femaleFront;
    private MyFemaleBack femaleBack;
    private TextView switchFaceView, switchGenderView;
    private TextView allView;
    /**
     * 0 until the first part click, then 1 after a click on a male figure or 2 after a click on a
     * female one; it keeps the last value between clicks.
     */
    private int sex;

    @Override
    public void setContentView() {
        setContentView(R.layout.disease_self_test);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("选择部位");
        maleFront = findViewById(R.id.male_front);
        maleBack = findViewById(R.id.male_back);
        femaleFront = findViewById(R.id.female_front);
        femaleBack = findViewById(R.id.female_back);
        switchFaceView = findViewById(R.id.switch_face);
        switchGenderView = findViewById(R.id.switch_gender);
        allView = findViewById(R.id.tv_all);
        // All four figures share one listener, which tells them apart by the runtime class of the
        // Body passed back.
        maleFront.setOnBodyPartClickListener(bodyPartClickListener);
        maleBack.setOnBodyPartClickListener(bodyPartClickListener);
        femaleFront.setOnBodyPartClickListener(bodyPartClickListener);
        femaleBack.setOnBodyPartClickListener(bodyPartClickListener);
        switchFaceView.setOnClickListener(viewClickListener);
        switchGenderView.setOnClickListener(viewClickListener);
        allView.setOnClickListener(viewClickListener);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void launch(Context context) {
        Intent i = new Intent(context, DiseaseSelfTestActivity.class);
        context.startActivity(i);
    }
    
    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The figures are tested in a fixed order and only the first visible one is switched;
            // if none is visible the tap does nothing. Example: with maleBack visible, it is
            // hidden and reset, and maleFront is shown.
            if(v.getId() == switchFaceView.getId()) {
                if(maleFront.getVisibility() == View.VISIBLE) {
                    maleFront.setVisibility(View.INVISIBLE);
                    // The hidden figure's selection is cleared so a highlighted part is not still
                    // shown when the user switches back to it.
                    maleFront.resetSelected();
                    maleBack.setVisibility(View.VISIBLE);
                } else if(maleBack.getVisibility() == View.VISIBLE) {
                    maleBack.setVisibility(View.INVISIBLE);
                    maleBack.resetSelected();
                    maleFront.setVisibility(View.VISIBLE);
                } else if(femaleFront.getVisibility() == View.VISIBLE) {
                    femaleFront.setVisibility(View.INVISIBLE);
                    femaleFront.resetSelected();
                    femaleBack.setVisibility(View.VISIBLE);
                } else if(femaleBack.getVisibility() == View.VISIBLE) {
                    femaleBack.setVisibility(View.INVISIBLE);
                    femaleBack.resetSelected();
                    femaleFront.setVisibility(View.VISIBLE);
                }
            } else if(v.getId() == switchGenderView.getId()) {
                // Gender switching keeps the side: maleBack becomes femaleBack, and femaleFront
                // becomes maleFront.
                if(maleFront.getVisibility() == View.VISIBLE) {
                    maleFront.setVisibility(View.INVISIBLE);
                    maleFront.resetSelected();
                    femaleFront.setVisibility(View.VISIBLE);
                } else if(maleBack.getVisibility() == View.VISIBLE) {
                    maleBack.setVisibility(View.INVISIBLE);
                    maleBack.resetSelected();
                    femaleBack.setVisibility(View.VISIBLE);
                } else if(femaleFront.getVisibility() == View.VISIBLE) {
                    femaleFront.setVisibility(View.INVISIBLE);
                    femaleFront.resetSelected();
                    maleFront.setVisibility(View.VISIBLE);
                } else if(femaleBack.getVisibility() == View.VISIBLE) {
                    femaleBack.setVisibility(View.INVISIBLE);
                    femaleBack.resetSelected();
                    maleBack.setVisibility(View.VISIBLE);
                }
            }else if(v.getId() == allView.getId()) {
                Intent intent = new Intent(DiseaseSelfTestActivity.this, ZjActivity.class);
                // This path sends the fixed BWID 103 and no SEX extra, so the target gets whatever
                // default it uses for a missing sex.
                intent.putExtra("BWID", 103);//跳转自检页面
                startActivity(intent);
            }
        }
    };

    private Body.OnBodyPartClickListener bodyPartClickListener = new Body.OnBodyPartClickListener() {
        @Override
        public void onBodyPartClick(Body body, Body.Part part) {
            // A Body of any class other than these four leaves sex at its previous value.
            if(body instanceof MyFemaleFront || body instanceof MyFemaleBack) {//女
                sex = 2;
            } else if(body instanceof MyMaleFront || body instanceof MyMaleBack) {//男
                sex = 1;
            }
            DebugLog.debug(TAG, "BWID:"+part.getId());
            // Example: a size-1 part clicked on the female back figure sets sex to 2 and starts
            // ZjActivity with BWID set to that part's id and SEX set to 2.
            if (part.size() == 1) {
                executeNew(part.getId(), sex);
                Intent intent = new Intent(DiseaseSelfTestActivity.this,ZjActivity.class);
                intent.putExtra("BWID", part.getId());
                intent.putExtra("SEX", sex);
                startActivity(intent);
            } else {
                ((Body.PartList) part).getParts();
                // Any part whose size is not 1 is cast to Body.PartList, so a part of another type
                // would throw ClassCastException at the line above; after the cast, a dialog is
                // built and shown instead of opening ZjActivity.
                AlertToubuDialog toubuDialog =
                        new AlertToubuDialog(DiseaseSelfTestActivity.this).builder();
                toubuDialog.setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                toubuDialog.show();
            }
        }
    };

    public void executeNew(int bodyPart, int gender) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
