/*
 * Shows one insurance policy. startAty opens the screen with a policy id, and init sends that id
 * as a JSON body to getPresentDetail. The request runs on an IO thread, and the result is written
 * into the bound views on the main thread. Each coverage item in the response becomes a row in
 * mListView, tagged with its Ensure object. The shared ensureClickListener reads that tag back and
 * shows the item in a dialog.
 */
package com.uh.rdsp.ui.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Insurance;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InsuranceDetailActivity extends BaseActivity {
    @BindView(R.id.list_insurance_detail)
    LinearLayout mListView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_begin_date)
    TextView mTvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_policy)
    TextView mTvPolicy;
    @BindView(R.id.tv_insured)
    TextView mTvInsured;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_watermark)
    ImageView mTvWater;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    /**
     * The extra key "id" must match the key that init reads back with getStringExtra.
     */
    public static void startAty(Context context, String id) {
        Intent intent = new Intent(context, InsuranceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_insurance_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("保单详情");
        // The request body is a one-property JSON object; for example, id "12" gives {"id":"12"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", getIntent().getStringExtra("id"));
        AgentClient.createService(InterfaceService.class)
                .getPresentDetail(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object object) {
                        bindInsurance((Insurance) object);
                    }

                    public void bindInsurance(Insurance insurance) {
                        // The state picks the watermark: "ok", "fail" and "wait" select the
                        // ensure, expire and apply images. Any other state, including null, leaves
                        // the image as the layout set it, since the constant-first equals never
                        // throws on null.
                        if ("ok".equals(insurance.getState())) {
                            mTvWater.setImageResource(R.drawable.watermark_insurance_ensure);
                        } else if ("fail".equals(insurance.getState())) {
                            mTvWater.setImageResource(R.drawable.watermark_insurance_expire);
                        } else if ("wait".equals(insurance.getState())) {
                            mTvWater.setImageResource(R.drawable.watermark_insurance_apply);
                        }
                        mTvTitle.setText(insurance.getPresent_name());
                        mTvNo.setText(insurance.getPresent_code());
                        mTvBeginDate.setText(insurance.getStart_date());
                        mTvEndDate.setText(insurance.getEnd_date());
                        mTvInsured.setText(insurance.getRec_name());
                        mTvPolicy.setText(insurance.getName());
                        // The fee gets a currency suffix; for example, "200" is shown as "200元".
                        mTvMoney.setText(String.format("%s元", insurance.getFee()));
                        mTvDesc.setText(insurance.getGuite());

                        // A null list adds no rows, and an empty list adds none either.
                        if (insurance.getEnsurelist() != null) {
                            for (Insurance.Ensure ensure : insurance.getEnsurelist()) {
                                // Inflating with no parent means the row root's layout_*
                                // attributes are ignored, and addView then gives it default
                                // LinearLayout params.
                                View view = getLayoutInflater().inflate(R.layout.item_insurance_detail, null, false);
                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_name);
                                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                                tvTitle.setText(ensure.getTitle());
                                tvValue.setText(ensure.getTitleprice());
                                mListView.addView(view);
                                // The tag carries the Ensure so the single shared listener can
                                // tell which row was tapped.
                                view.setTag(ensure);
                                view.setOnClickListener(ensureClickListener);
                            }
                        }
                    }
                });
    }

    /**
     * This field is set when the activity object is constructed, so it already exists when rows
     * are built after the response arrives; every row shares it.
     */
    private View.OnClickListener ensureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on bindInsurance having tagged every row with an Ensure before
            // attaching this listener.
            Insurance.Ensure ensure = (Insurance.Ensure)v.getTag();
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_insurance_ensure,null);
            TextView textTitle = (TextView)view.findViewById(R.id.tv_title);
            TextView textPrice = (TextView)view.findViewById(R.id.tv_price);
            TextView textDesc = (TextView)view.findViewById(R.id.tv_desc);

            textTitle.setText(ensure.getTitle());
            textPrice.setText(ensure.getTitleprice());
            // The dialog adds getValue as the description, while the row itself showed only the
            // title and price.
            textDesc.setText(ensure.getValue());

            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
            dialog.show();
        }
    };
}
