/*
 * Lets the user pick a body part on one of four body diagrams (male or female, front or back) and
 * opens ZjActivity for the chosen part. The prev and next buttons switch which diagram is shown
 * and clear the selection of the one being hidden. A tap on a part records the sex from the
 * diagram's class before launching. Both listener fields are built when the instance is created,
 * so they already exist when init attaches them.
 */
package com.uh.rdsp.home.search;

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
    static final String TAG = DiseaseSelfTestActivity.class.getSimpleName();

    MyMaleFront maleFront;
    MyMaleBack maleBack;
    MyFemaleFront femaleFront;
    MyFemaleBack femaleBack;
    TextView prevButton;
    TextView nextButton;
    TextView confirmButton; //确定

    /**
     * Stays 0 until a part on one of the diagrams is tapped.
     */
    int sex;//1 男 2女

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_disease_self_test);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("选择部位");
        maleFront = (MyMaleFront) findViewById(R.id.male_front);
        maleBack = (MyMaleBack) findViewById(R.id.male_back);
        femaleFront = (MyFemaleFront) findViewById(R.id.female_front);
        femaleBack = (MyFemaleBack) findViewById(R.id.female_back);

        prevButton = (TextView) findViewById(R.id.prev);
        nextButton = (TextView) findViewById(R.id.next);
        confirmButton = (TextView) findViewById(R.id.confirm);

        maleFront.setOnBodyPartClickListener(partClickListener);
        maleBack.setOnBodyPartClickListener(partClickListener);
        femaleFront.setOnBodyPartClickListener(partClickListener);
        femaleBack.setOnBodyPartClickListener(partClickListener);

        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }
    public void executeNew(int id,int sex) {
    }
    /**
     * Static helper that starts this screen from any context with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DiseaseSelfTestActivity.class));
    }

    /**
     * Both switch branches test the diagrams in the order male front, male back, female front,
     * female back and act on the first one visible, so one tap makes only one switch.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Prev flips front and back within the same sex: for example, male front becomes male
            // back, and female back becomes female front.
            if (v.getId() == prevButton.getId()) {
                if (maleFront.getVisibility() == View.VISIBLE) {
                    maleFront.setVisibility(View.INVISIBLE);
                    maleFront.resetSelected();
                    maleBack.setVisibility(View.VISIBLE);
                } else if (maleBack.getVisibility() == View.VISIBLE) {
                    maleBack.setVisibility(View.INVISIBLE);
                    maleBack.resetSelected();
                    maleFront.setVisibility(View.VISIBLE);
                } else if (femaleFront.getVisibility() == View.VISIBLE) {
                    femaleFront.setVisibility(View.INVISIBLE);
                    femaleFront.resetSelected();
                    femaleBack.setVisibility(View.VISIBLE);
                } else if (femaleBack.getVisibility() == View.VISIBLE) {
                    femaleBack.setVisibility(View.INVISIBLE);
                    femaleBack.resetSelected();
                    femaleFront.setVisibility(View.VISIBLE);
                }
            } else if (v.getId() == nextButton.getId()) {
                if (maleFront.getVisibility() == View.VISIBLE) {
                    maleFront.setVisibility(View.INVISIBLE);
                    maleFront.resetSelected();
                    femaleFront.setVisibility(View.VISIBLE);
                } else if (maleBack.getVisibility() == View.VISIBLE) {
                    maleBack.setVisibility(View.INVISIBLE);
                    maleBack.resetSelected();
                    femaleBack.setVisibility(View.VISIBLE);
                } else if (femaleFront.getVisibility() == View.VISIBLE) {
                    femaleFront.setVisibility(View.INVISIBLE);
                    femaleFront.resetSelected();
                    maleFront.setVisibility(View.VISIBLE);
                } else if (femaleBack.getVisibility() == View.VISIBLE) {
                    femaleBack.setVisibility(View.INVISIBLE);
                    femaleBack.resetSelected();
                    maleBack.setVisibility(View.VISIBLE);
                }
            } else if (v.getId() == confirmButton.getId()) {
                Intent intent=new Intent(DiseaseSelfTestActivity.this,ZjActivity.class);
                intent.putExtra("BWID",103);
                startActivity(intent);
            }
        }
    };
    /**
     * All four diagrams share this one listener.
     */
    private Body.OnBodyPartClickListener partClickListener = new Body.OnBodyPartClickListener() {

        @Override
        public void onBodyPartClick(Body body, Body.Part part) {
            // A body of any other class leaves sex at its previous value.
            if (body instanceof MyFemaleFront || body instanceof MyFemaleBack) {
                sex = 2;
            } else if(body instanceof MyMaleFront || body instanceof MyMaleBack){
                sex = 1;
            }
            DebugLog.debug(TAG, "BWID:" + part.getId());
            // A part of size one opens ZjActivity directly with its id and the current sex. Larger
            // parts are treated as a Body.PartList and a dialog is shown instead, so any part
            // whose size is not one must be a PartList or the cast fails.
            if (part.size() == 1) {
                executeNew(part.getId(),sex);
                Intent intent=new Intent(DiseaseSelfTestActivity.this,ZjActivity.class);
                intent.putExtra("BWID",part.getId());
                intent.putExtra("SEX",sex);
                startActivity(intent);
            } else {
                Body.PartList list=(Body.PartList)part;
                list.getParts();
                new AlertToubuDialog(DiseaseSelfTestActivity.this).builder().setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
