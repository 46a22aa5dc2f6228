/*
 * Builds a bottom-anchored share dialog that lists platforms in a horizontal RecyclerView. The
 * constructor only stores the context. builder() must run before show(): it inflates the layout,
 * creates the Dialog, fills the platform list and wires the adapter, and show() uses the dialog it
 * created. The cancel button dismisses the dialog, while taps outside it do not close it.
 */
package com.uh.rdsp.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.uh.rdsp.R;
import com.uh.rdsp.adapter.ShareAdapter;
import com.uh.rdsp.bean.share.PlatForm;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {

    private Context context;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private Button cancelButton;
    private List<PlatForm> platForms;
    private ShareAdapter adapter;


    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog builder() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.share_dialog_layout, null);
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        cancelButton = (Button) dialogView.findViewById(R.id.share_dialog_layout_btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned further down in builder, but a click can only arrive after
                // show, by which time the field is set.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        // requestWindowFeature must come before the setContentView call below; Android rejects a
        // feature request once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        // BOTTOM gravity pins the dialog window to the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);

        // The list holds eight entries: the same four platforms, each label paired with its icon,
        // added twice in the same order.
        platForms = new ArrayList<>();
        platForms.add(new PlatForm("微信朋友圈", R.drawable.ssdk_oks_classic_wechatmoments));
        platForms.add(new PlatForm("微信好友", R.drawable.ssdk_oks_classic_wechat));
        platForms.add(new PlatForm("QQ好友", R.drawable.ssdk_oks_classic_qq));
        platForms.add(new PlatForm("QQ空间", R.drawable.ssdk_oks_classic_qzone));
        platForms.add(new PlatForm("微信朋友圈", R.drawable.ssdk_oks_classic_wechatmoments));
        platForms.add(new PlatForm("微信好友", R.drawable.ssdk_oks_classic_wechat));
        platForms.add(new PlatForm("QQ好友", R.drawable.ssdk_oks_classic_qq));
        platForms.add(new PlatForm("QQ空间", R.drawable.ssdk_oks_classic_qzone));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the platform entries out in one scrolling row.
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShareAdapter(platForms, context);
        recyclerView.setAdapter(adapter);


        // Returning this allows the chained call new ShareDialog(context).builder().show().
        return this;
    }

    public void show() {
        dialog.show();
    }
}
