package com.uh.rdsp.util;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.loginbean.UpdateResultBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.login.update.UpdateService;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 检测升级: asks the server for its newest version (updateVertion) and, when it is newer than this
 * one, offers it; accepting downloads it through UpdateService.
 */
public class UpdateUtil {

    private final Context context;

    public UpdateUtil(Context context) {
        this.context = context;
    }

    /**
     * @param showLatest also tell the user when there is no newer version (or the check fails)
     */
    public void checkUpdateVersion(final boolean showLatest) {
        // The installed version name is both sent to the server and compared with its answer.
        final String localVersion = PackageInfoUtil.getVersionName(context);
        AgentClient.createService(InterfaceService.class)
                .updateVertion(JSONObjectUtil.Update_versionFormBodyJson(localVersion, "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(context) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        UpdateResultBean bean = new Gson().fromJson(jsonObject, UpdateResultBean.class);
                        UpdateResultBean.UpdateResult result = bean.getResult();
                        // A missing result or a version that is not newer ends in the
                        // latest-edition toast, but only when the user asked.
                        if (result != null && isNewer(result.getVerno(), localVersion)) {
                            offer(result);
                        } else if (showLatest) {
                            UIUtil.showToast(context, R.string.latest_edition);
                        }
                    }

                    @Override
                    public void onError(String err) {
                        // A silent check swallows errors. Only a check with showLatest lets
                        // JsonSubscriber report them.
                        if (showLatest) {
                            super.onError(err);
                        }
                    }
                });
    }

    /**
     * Accepting starts UpdateService with the file name "<verno>.apk" and the server's download
     * address.
     */
    private void offer(final UpdateResultBean.UpdateResult result) {
        AlertDialog dialog = new AlertDialog(context).builder()
                .setTitle("发现新版本 " + result.getVerno())
                .setMsg(result.getVcontent() == null ? "" : result.getVcontent())
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startService(UpdateService.getCallIntent(context,
                                result.getVerno() + ".apk", result.getVerurl()));
                    }
                });
        // 强制升级 ("isupgrade" 1) offers no way to put it off
        if ("1".equals(result.getForcible())) {
            // With no negative button and no cancel, 立即更新 is the only choice offered.
            dialog.setCancelable(false);
        } else {
            dialog.setNegativeButton("以后再说");
        }
        dialog.show();
    }

    /** Compares dotted version numbers ("4.0.10" is newer than "4.0.9"). */
    private static boolean isNewer(String server, String local) {
        // No server version means no update.
        if (server == null || server.isEmpty()) {
            return false;
        }
        String[] serverParts = server.split("\\.");
        // A missing local version reads as no parts, so any server version with a non-zero part is
        // newer.
        String[] localParts = local == null ? new String[0] : local.split("\\.");
        // The shorter list is padded with zeros: "4.0" equals "4.0.0", and "4.1" beats "4.0.9" at
        // the second part.
        for (int i = 0; i < Math.max(serverParts.length, localParts.length); i++) {
            int serverPart = i < serverParts.length ? toInt(serverParts[i]) : 0;
            int localPart = i < localParts.length ? toInt(localParts[i]) : 0;
            if (serverPart != localPart) {
                return serverPart > localPart;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
