package com.uh.rdsp.home.hosptailservice;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesInfoBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.ViewUtil;

/**
 * Loads the fee lines for one day and swaps them into the list.
 */
final class ListingFeesActivity$2 extends AbsBaseTask {
  final ListingFeesActivity activity;

  ListingFeesActivity$2(ListingFeesActivity activity, Context context, String requestJson, String url) {
    // Passes true through to AbsBaseTask together with the request and url.
    super(context, requestJson, url, true);
    this.activity = activity;
  }

  @Override
  protected final void onResponse(String jsonString)
    throws Exception {
    ListingFeesInfoBean bean = new Gson().fromJson(jsonString, ListingFeesInfoBean.class);
    // A new adapter is built on each response, replacing the one set in init.
    this.activity.dataItems = bean.getData();
    ListingFeesAdapter adapter = new ListingFeesAdapter(this.activity.activity, this.activity.dataItems, this.activity.screenWidth);
    this.activity.listview.setAdapter(adapter);
    adapter.setList(this.activity.dataItems);
    adapter.notifyDataSetChanged();
    // dateLabels is rebuilt on every response, so the date dialog has labels only after one load
    // completes.
    this.activity.dateLabels = new String[this.activity.feesBean.getResult().size()];
    for (int i = 0; i < this.activity.feesBean.getResult().size(); i++)
      this.activity.dateLabels[i] = this.activity.feesBean.getResult().get(i).getCdate();
    // An empty day hides the list and price area and shows tv_water instead. A value of 8 is GONE
    // and 0 is VISIBLE.
    if (this.activity.dataItems.size() == 0) {
      this.activity.listview.setVisibility(8);
      this.activity.tv_water.setVisibility(0);
      ViewUtil.hideView(this.activity.layoutPrice, true);
      return;
    }
    this.activity.listview.setVisibility(0);
    this.activity.tv_water.setVisibility(8);
    ViewUtil.showView(this.activity.layoutPrice);
  }
}
