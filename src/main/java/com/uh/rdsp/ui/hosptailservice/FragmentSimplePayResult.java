/*
 * Fragment that shows the paid amount after a payment. Its billing button opens PayBillingActivity
 * for the fee type, and its done button asks the host activity to finish. newInstance stores money
 * and feetype in the arguments, init reads money back for display, and the click handlers use
 * feetype and the IPayResult host.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uh.rdsp.R;
import com.uh.rdsp.interf.IPayResult;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.ui.pay.PayBillingActivity;

public class FragmentSimplePayResult extends BaseFragment {
    private IPayResult payResultCallback;
    @BindView(R.id.tv_money)
    TextView mTvMoney;


    /**
     * Fragments are recreated through this public no-argument constructor, which is why the values
     * travel in the arguments bundle rather than in fields.
     */
    public FragmentSimplePayResult() {

    }

    /**
     * money is the amount shown after the currency symbol and feeType is the fee type passed on to
     * billing.
     */
    public static FragmentSimplePayResult newInstance(String money, String feeType) {
        FragmentSimplePayResult fragment = new FragmentSimplePayResult();
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("feetype", feeType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_pay_result, container, false);
    }

    @Override
    public void init(View rootView, Bundle savedInstanceState) {
        // The host activity must implement IPayResult or this cast fails; the done button calls
        // back through it.
        payResultCallback = (IPayResult) getActivity();
        mTvMoney.setText(getString(R.string.money_symbol) + getArguments().getString("money"));
    }


    @OnClick(R.id.btn_billing)
    public void jumpBilling() {
        startActivity(PayBillingActivity.getIntent(getActivity(), false, true, getArguments().getString("feetype")));

    }


    @OnClick(R.id.btn_done)
    public void jumpHospitalService() {
        payResultCallback.finshActivity();
    }

  
}
