package com.uh.rdsp.news;

import android.view.View;
import android.widget.AdapterView;

import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.util.DebugLog;

final class CheckReportNoticeActivity$1
    implements AdapterView.OnItemClickListener {

    final CheckReportNoticeActivity activity;

    CheckReportNoticeActivity$1(CheckReportNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // position - 1 is used throughout, treating list row 0 as a header, so row n maps to
        // messageList index n - 1.
        DebugLog.info(CheckReportNoticeActivity.TAG, (new StringBuilder()).append("\u8BA2\u5355\u53F7\u4E3A\uFF1A").append(((FragmentMessageListBean)activity.messageList.get(position - 1)).getOrderid()).toString());
        // 0 is View.VISIBLE. While the delete button shows, a tap toggles the item's check and
        // moves checkedCount by one instead of opening the detail screen.
        if (activity.mDeleteBtn.getVisibility() == 0) {
            if (((FragmentMessageListBean)activity.messageList.get(position - 1)).isChecked()) {
                ((FragmentMessageListBean)activity.messageList.get(position - 1)).setChecked(false);
                activity.checkedCount = activity.checkedCount - 1;
            } else {
                ((FragmentMessageListBean)activity.messageList.get(position - 1)).setChecked(true);
                activity.checkedCount = activity.checkedCount + 1;
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // The type is turned into a string by concatenating it with "", so it matches the
            // "11"/"12"/"13" checks in the detail screen.
            activity.startActivity(CheckReportDetailActivity.getIntent(activity.appContext, ((FragmentMessageListBean)activity.messageList.get(position - 1)).getOrderid(), (new StringBuilder()).append("").append(((FragmentMessageListBean)activity.messageList.get(position - 1)).getType()).toString()));
        }
        if (activity.checkedCount > 0) {
            activity.mDeleteBtn.setTextColor(activity.getResources().getColor(0x7f0b001d));
        } else {
            activity.mDeleteBtn.setTextColor(activity.getResources().getColor(0x7f0b0097));
        }
        // With all items checked, select-all switches to clearing. At zero it switches back. In
        // between it stays as it was.
        if (activity.checkedCount == activity.messageList.size()) {
            activity.selectAllPending = false;
            activity.mSelectAllTv.setText(activity.getString(0x7f0601e1));
        } else if (activity.checkedCount == 0) {
            activity.selectAllPending = true;
            activity.mSelectAllTv.setText(activity.getString(0x7f0601dc));
        }
    }
}
