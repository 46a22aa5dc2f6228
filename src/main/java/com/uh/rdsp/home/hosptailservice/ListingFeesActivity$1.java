package com.uh.rdsp.home.hosptailservice;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.uh.rdsp.R;
import com.zhl.cbdialog.CBDialogBuilder;

/**
 * Handles a pick in the date dialog. "which" indexes dateLabels and resultList alike.
 */
final class ListingFeesActivity$1 implements CBDialogBuilder.onDialogItemClickListener {
  final ListingFeesActivity activity;

  ListingFeesActivity$1(ListingFeesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDialogItemClick(CBDialogBuilder.DialogItemAdapter adapter, CBDialogBuilder dialogBuilder, Dialog dialog, int which) {
    // Position is set first so the later prev/next steps start from the picked day.
    this.activity.position = which;
    dialog.dismiss();
    this.activity.loadDailyDetail(this.activity.dateLabels[which]);
    this.activity.workdate.setText(this.activity.dateLabels[which]);
    this.activity.price.setText(this.activity.getResources().getString(R.string.hospital_service_rmb) + this.activity.resultList.get(this.activity.position).getSumfee());
    SpannableStringBuilder builder = new SpannableStringBuilder(this.activity.price.getText().toString());
    ForegroundColorSpan redSpan = new ForegroundColorSpan(this.activity.getResources().getColor(R.color.red));
    // 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, the same span flag the activity uses.
    builder.setSpan(redSpan, 0, 3, 33);
    this.activity.price.setText(builder);
  }
}
