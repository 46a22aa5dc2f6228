/*
 * Displays a payment result: the amount from the "money" extra is shown after a currency symbol.
 * The same amount, with an optional "feetype" extra, is handed to a FragmentSimplePayResult placed
 * in the container. Through IPayResult, other code can set this screen's title and close the
 * screens held in the app's second activity list.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.interf.IPayResult;
import com.uh.rdsp.util.ActivityUtil;

public class SimplePayResultActivity extends BaseActivity implements IPayResult {

    @BindView(R.id.tv_money) TextView mTvMoney;

    @Override public void setContentView() {
        setContentView(R.layout.common_fragment_layout);
    }

    @Override public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override public boolean isAdd2ActivityList2() {
        return true;
    }

    /**
     * This overload sets no fee type, so init passes null as the fee type to the fragment.
     */
    public static void startAct(Context context, String money) {
        Intent intent = new Intent(context, SimplePayResultActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * Use this overload when the result fragment needs to know the kind of fee that was paid.
     */
    public static void startAct(Context context, String money, String feeType) {
        Intent intent = new Intent(context, SimplePayResultActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("feetype", feeType);
        context.startActivity(intent);
    }

    /**
     * replace() swaps out any fragment already in the container, so recreating the activity does
     * not stack a second copy over a restored one.
     */
    @Override public void init(Bundle savedInstanceState) {
        mTvMoney.setText(getString(R.string.money_symbol) +
                getIntent().getStringExtra("money"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container,
                        FragmentSimplePayResult.newInstance(getIntent().getStringExtra("money"),
                                getIntent().getStringExtra("feetype")))
                .commit();
    }

    @Override public void setPageTitle(String title) {
        setMyActTitle(title);
    }

    /**
     * Finishes through ActivityUtil using the application's second activity list, rather than
     * calling finish() on this screen alone.
     */
    @Override public void finshActivity() {
        ActivityUtil.finishActivity(getAppInstance().getActivityList2());
    }

}
