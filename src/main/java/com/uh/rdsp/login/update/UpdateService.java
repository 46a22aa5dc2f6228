/*
 * Downloads an update package in the background, shows its progress in a notification, and then
 * opens the system package installer on the downloaded file. A caller starts the service with the
 * intent from getCallIntent. onStartCommand creates the target file and the notification, then
 * runs DownloadRunnable on a new thread. That thread calls downLoadFile and posts a result code to
 * DownloadResultHandler. The stopRequested flag is read by the download loop, so a later
 * getStopIntent call can end the transfer early. createNotification sets notificationManager,
 * notificationView and contentIntent, which the loop and the handler both use, so it must run
 * before the download starts.
 */
package com.uh.rdsp.login.update;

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
import com.uh.rdsp.login.MainActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.FileUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    static final String TAG = UpdateService.class.getSimpleName();
    /**
     * Id used each time this service posts or cancels the download notification; the handler's
     * literal 191 is the same value.
     */
    private final int notificationId = 0xbf;
    String downloadUrl;
    String appName;
    boolean stopRequested;

    RemoteViews notificationView;
    NotificationManagerCompat notificationManager;
    PendingIntent contentIntent;

    public static Intent getCallIntent(Context context, String appName, String url) {
        Intent i = new Intent(context, UpdateService.class);
        // The prefixed name becomes appName, which serves as the downloaded file's name in the
        // update folder and as the failure notification's title.
        i.putExtra("app_name", "ShanXiGuaHao_" + appName);
        i.putExtra("down_url", url);
        return i;
    }

    public static Intent getStopIntent(Context context) {
        Intent i = new Intent(context, UpdateService.class);
        i.putExtra("stopSelf", true);
        return i;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, and then nothing is started
        // or stopped.
        if (intent != null) {
            appName = intent.getStringExtra("app_name");
            downloadUrl = intent.getStringExtra("down_url");
            // Because this field is shared, setting it makes a running download loop break at its
            // next chunk.
            stopRequested = intent.getBooleanExtra("stopSelf", false);
            if (!stopRequested) {
                FileUtil.createFile("ShanXiGuaHaoUser/", appName);
                createNotification();
                // The handler is created on the thread that calls onStartCommand, the main thread,
                // so handleMessage runs there and can update the notification and start an
                // activity.
                final DownloadResultHandler downloadHandler = new DownloadResultHandler(this);
                final Message message = new Message();

                new Thread(new DownloadRunnable(this, message, downloadHandler)).start();
            } else {
                if (notificationManager != null)
                    notificationManager.cancel(notificationId);
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Posts the notification at 0% and keeps the RemoteViews and PendingIntent in fields, so
     * downLoadFile can update the same view in place.
     */
    public void createNotification() {
        notificationManager = NotificationManagerCompat.from(this);
        notificationView = new RemoteViews(getPackageName(), R.layout.notification_update);
        notificationView.setTextViewText(R.id.title, getString(R.string.update_start_install));
        notificationView.setTextViewText(R.id.progress_text, "0%");
        notificationView.setProgressBar(R.id.pb, 100, 0, false);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentIntent = PendingIntent.getActivity(this,
                0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(UpdateService.this);
        builder.setSmallIcon(R.drawable.ic_launcher).
                setTicker("开始下载").setContent(notificationView).setContentIntent(contentIntent);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps clear-all from removing the notification during the download; it
        // goes away only through cancel with the same id.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Returns the number of bytes written, or 0 if a stop was requested. It throws on a 404
     * response or on an I/O error, and DownloadRunnable treats any throw as failure.
     */
    long downLoadFile(String url, String path) throws Exception {
        long size = 0;
        HttpURLConnection conn;
        URL httpUrl = new URL(url);
        conn = (HttpURLConnection) httpUrl.openConnection();
        conn.setConnectTimeout(10 * 1000);
        conn.setReadTimeout(10 * 1000);
        int len = conn.getContentLength();
        int progress = 0;
        int l;
        if (conn.getResponseCode() == 404)
            throw new Exception("fail!");
        byte[] b = new byte[1024];
        InputStream is = conn.getInputStream();
        // Passing false truncates any earlier file at this path instead of appending to it.
        OutputStream os = new FileOutputStream(path, false);
        while ((l = is.read(b)) != -1) {
            if (stopRequested) {
                // 取消下载时不返回已下载的大小
                size = 0;
                break;
            }
            os.write(b, 0, l);
            size += l;
            // 每增加5%刷新一次通知进度
            if (progress == 0 || (size * 100 / len - 5) >= progress) {
                progress += 5;
                notificationView.setTextViewText(R.id.progress_text, progress + "%");
                notificationView.setProgressBar(R.id.pb, 100, progress, false);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(UpdateService.this);
                builder.setSmallIcon(R.drawable.ic_launcher).
                        setTicker("正在下载").setContent(notificationView).setContentIntent(contentIntent);
                Notification notification = builder.build();
                notification.flags = Notification.FLAG_NO_CLEAR;
                notificationManager.notify(notificationId, notification);
            }
        }
        conn.disconnect();
        is.close();
        os.close();
        return size;
    }

    static final class DownloadResultHandler extends Handler
    {

        DownloadResultHandler(UpdateService updateservice)
        {
            super();
            service = updateservice;
        }

        @Override
        public final void handleMessage(Message message)
        {
            // what 1 means the download finished and 0 means it failed; any other value is
            // ignored.
            switch (message.what)
            {
            default:
            	break;
            case 1: // 下载完成
                // Rebuilds the path the runnable wrote to from the same folder and appName.
                Uri uri = Uri.fromFile(FileUtil.getUpdateFile("ShanXiGuaHaoUser/", service.appName));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Cancels the progress notification before stopping and opening the installer.
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a Service
                // context.
                service.notificationManager.cancel(191);
                service.stopSelf();

                service.startActivity(intent);
                break;
            case 0: // 下载失败
                // Posts a plain notification under the same id, replacing the progress view, so
                // the failure message stays after the service stops.
                NotificationCompat.Builder fail = new NotificationCompat.Builder(service)
                .setContentTitle(service.appName)
                .setContentText("下载失败")
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker("下载失败")
                .setContentIntent(service.contentIntent);

    	        Notification notification = fail.build();
    	        service.notificationManager.notify(191, notification);
    	        service.stopSelf();
                break;
            }
        }

        final UpdateService service;
    }

    static final class DownloadRunnable implements Runnable
    {

        DownloadRunnable(UpdateService updateservice, Message message1, Handler handler1)
        {
            super();
            service = updateservice;
            message = message1;
            handler = handler1;
        }

        @Override
        public final void run()
        {
            try
            {
                DebugLog.debug(UpdateService.TAG, service.downloadUrl);
                long loadSize = service.downLoadFile(service.downloadUrl, FileUtil.getUpdateFile("ShanXiGuaHaoUser/", service.appName).toString());
                DebugLog.debug(UpdateService.TAG, String.valueOf(loadSize));
                // A stopped download returns 0 and sends no message, so neither the installer nor
                // the failure notice appears.
                if(loadSize > 0)
                {
                    message.what = 1;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 0;
                handler.sendMessage(message);
            }
        }

        final UpdateService service;
        final Message message;
        final Handler handler;
    }
}
