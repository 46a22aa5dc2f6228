/*
 * Parses the reply to the scan-code request and decides which view the detail activity shows. A
 * code of "1" stores the parsed order in activity.orderDetails, the state both click listeners
 * read, and then fills the screen. Any other code shows the server message in the empty view, and
 * a failed request switches to the error view.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.john.testlog.MyLogger;
import com.uh.rdsp.home.pay.bean.PayOrderDetails;
import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogSubscriber;

import org.json.JSONObject;

final class PayCheckDetailActivity$ScanTextSubscriber extends ShowDialogSubscriber {
  PayCheckDetailActivity$ScanTextSubscriber(final PayCheckDetailActivity activity,Context context) {
    super(context);
    this.activity = activity;
  }
  
  final PayCheckDetailActivity activity;
  
  @Override
  public final void onResponseSuccessful(String resultJson) throws Exception {
      JSONObject jsonObject=new JSONObject(resultJson);
      // getString throws JSONException when code, result or msg is absent, and that exception
      // leaves this method.
      if("1".equals(jsonObject.getString("code"))){
          activity.orderDetails=new Gson().fromJson(jsonObject.getString("result"), PayOrderDetails.class);
          MyLogger.showLogWithLineNum(3, activity.orderDetails.toString());
          // A success reply without details still ends in the empty view.
          if(activity.orderDetails.getDetails()!=null){
              PayCheckDetailActivity.showDetails(activity, activity.orderDetails.getDetails());
              activity.showContentView();
          }else{
            activity.showEmptyView();
          }
      }else{
        // The drawable and message set here stay on emptyViewTv for any later empty view in this
        // activity.
        activity.emptyViewTv.setCompoundDrawablesWithIntrinsicBounds(0, 2130838258, 0, 0);
        activity.emptyViewTv.setText(jsonObject.getString("msg"));
        activity.showEmptyView();
      }
  }
  
  @Override
  public final boolean onResponseException(final boolean isJsonSyntaxError,@Nullable final Throwable throwable) {
      activity.showErrorView();
      return true;
  }
  }
