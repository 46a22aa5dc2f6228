/*
 * Downloads an update package in a started service and hands it to the system installer.
 * onStartCommand reads the name, URL and stop flag that getCallIntent or getStopIntent put into
 * the intent. A start request posts an ongoing progress notification and launches a worker thread
 * that streams the URL into a file. The worker reports back through a Handler on the main thread:
 * what 1 opens the installer, and what 0 replaces the progress notification with a failure one. A
 * stop request sets stopRequested, which the download loop polls, then cancels the notification
 * and stops the service.
 */
package com.uh.rdsp.ui.login.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.FileUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    private final static String TAG = UpdateService.class.getSimpleName();
    /**
     * Kept as a field so downloadFile can change the percent text and bar on the same view that
     * createNotification built, then post it again.
     */
    RemoteViews notificationViews;//通知栏视图
    /**
     * Every notify and cancel uses this id, so progress, failure and cancel all act on one
     * notification instead of stacking new ones.
     */
    private final int notificationId = 191;//通知id
    private NotificationManagerCompat notificationManager;
    private PendingIntent contentIntent;
    private String appName;

    private String downloadUrl;
    /**
     * Written on the main thread by onStartCommand and read by the download thread between chunks,
     * so a stop intent can end a running download.
     */
    private boolean stopRequested;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no extras, so nothing is done for it.
        if (intent != null) {
            appName = intent.getStringExtra("app_name");
            downloadUrl = intent.getStringExtra("down_url");
            stopRequested = intent.getBooleanExtra("stopSelf", false);

            // Order matters here: createNotification sets notificationManager, notificationViews
            // and contentIntent, which the handler and downloadFile both read, so it must run
            // before startDownload.
            if (stopRequested == false) {
                FileUtil.createFile("ShanXiGuaHaoUser/", appName);//创建路径
                createNotification(); //创建通知
                startDownload();
            } else {
                // notificationManager is set only in createNotification, so it is still null if
                // this service instance never started a download.
                if (notificationManager != null) {
                    notificationManager.cancel(notificationId);
                }
                stopSelf();
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 用来处理文件下载时的通信，并作出相应的处理
     */
    private void startDownload() {
        // The Handler is built on the thread running onStartCommand, which is the main thread, so
        // handleMessage runs there and may post notifications and start activities.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(UpdateService.this);
                        builder.setContentTitle(appName)
                                .setContentText("下载失败")
                                .setSmallIcon(R.drawable.logo)
                                .setTicker("下载失败")
                                .setContentIntent(contentIntent);
                        Notification notification = builder.build();
                        // This uses the same id as the progress notification, so it replaces it.
                        // It has no FLAG_NO_CLEAR, so the user can dismiss it.
                        notificationManager.notify(notificationId, notification);
                        stopSelf();
                        break;
                    case 1:
                        //下载完成
                        Uri uri = Uri.fromFile(FileUtil.getUpdateFile("ShanXiGuaHaoUser/", appName));
                        Intent intent = new Intent();
                        // A service has no activity task of its own, so starting an activity from
                        // it needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//另起一个activity来更新
                        intent.setAction(Intent.ACTION_VIEW);
                        // The APK MIME type lets the system package installer take this VIEW
                        // intent for the downloaded file.
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        notificationManager.cancel(notificationId);
                        stopSelf();
                        startActivity(intent);
                        break;
                }
            }
        };
        // A single Message object carries whichever one outcome the thread reports.
        final Message msg = new Message();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DebugLog.debug(TAG, downloadUrl);
                    long length = downloadFile(downloadUrl, FileUtil.getUpdateFile("ShanXiGuaHaoUser/", appName).toString());
                    DebugLog.debug(TAG, length + "");
                    // A length of zero, from a stop request or an empty body, sends no message, so
                    // neither the installer nor the failure notice appears.
                    if (length > 0) {
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * The fixed prefix becomes part of appName, which is passed with the fixed directory string to
     * FileUtil both when creating and when locating the download file.
     */
    public static Intent getCallIntent(Context context, String appName, String downUrl) {
        Intent service = new Intent(context, UpdateService.class);
        service.putExtra("app_name", "ShanXiGuaHao_" + appName);
        service.putExtra("down_url", downUrl);
        return service;
    }

    /**
     * Carries only the stop flag, so onStartCommand takes its stop branch and never starts a
     * download for this intent.
     */
    public static Intent getStopIntent(Context context) {
        Intent service = new Intent(context, UpdateService.class);
        service.putExtra("stopSelf", true);
        return service;
    }

    /**
     * 初始化下载通知
     */
    public void createNotification() {
        notificationManager = NotificationManagerCompat.from(this);
        notificationViews = new RemoteViews(getPackageName(), R.layout.view_custom_progress);
        notificationViews.setTextViewText(R.id.notificationTitle, getString(R.string.app_name));
        notificationViews.setTextViewText(R.id.notificationPercent, "0%");
        // The maximum is 100 and the start is 0; downloadFile later writes percent values in steps
        // of 5 to this bar.
        notificationViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        //添加自定义视图
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // 为Intent设置Flag从而让已运行的应用程序重新开启，而不是再次新建一个。
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification opens MainActivity, and SINGLE_TOP reuses it when it is already
        // on top instead of creating a second copy.
        contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.logo)
                .setTicker("开始下载")
                .setContent(notificationViews)
                .setContentIntent(contentIntent);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the progress notification from being removed by clear-all while the
        // download runs.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started-only service, so binding is not supported.
        return null;
    }


    /**
     * 文件下载，取消时返回0
     */
    private long downloadFile(String path, String fileName) throws Exception {
        long total = 0;
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // The content length is read before the response code and is the divisor for the percent
        // check in the loop.
        int fileLength = conn.getContentLength();
        // Only 404 is turned into an exception here; other status codes go on to getInputStream.
        if (conn.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        InputStream is = conn.getInputStream();
        // false opens the file for overwrite, so an earlier partial download is replaced rather
        // than appended to.
        OutputStream os = new FileOutputStream(fileName, false);
        byte buffer[] = new byte[1024];
        int readsize = 0;
        int percent = 0;
        while ((readsize = is.read(buffer)) != -1) {
            // Checked once per 1024-byte chunk. On a stop request the result is forced to 0, so
            // startDownload reports neither success nor failure.
            if (stopRequested) {
                total = 0;
                break;
            }
            os.write(buffer, 0, readsize);
            total += readsize;
            // 为了防止频繁的通知导致应用吃紧，百分比增加5才通知一次
            if (percent == 0 || (int) (total * 100 / fileLength) - 5 >= percent) {
                percent += 5;
                //更新进度条，下载进度
                notificationViews.setTextViewText(R.id.notificationPercent, percent + "%");
                notificationViews.setProgressBar(R.id.notificationProgress, 100, percent, false);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                builder.setSmallIcon(R.drawable.logo)
                        .setTicker("正在下载")
                        .setContent(notificationViews)
                        .setContentIntent(contentIntent);
                Notification notification = builder.build();
                notification.flags = Notification.FLAG_NO_CLEAR;
                //状态栏显示下载进度
                notificationManager.notify(notificationId, notification);

            }
        }
        conn.disconnect();
        is.close();
        os.close();
        return total;
    }

}
