package com.uh.rdsp.login.update;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.uh.rdsp.R;
import com.uh.rdsp.util.FileUtil;

/**
 * Created in onStartCommand, so these messages are handled on the main thread. what 1 means the
 * file finished downloading, and 0 means the download threw.
 */
final class UpdateService$1 extends Handler
{

    UpdateService$1(UpdateService updateservice)
    {
        super();
        service = updateservice;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
        	break;
        case 1: // 下载完成
            Uri uri = Uri.fromFile(FileUtil.getUpdateFile("ShanXiGuaHaoUser/", service.appName));
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // 191 is notificationId (0xbf), so this removes the progress notification before the
            // installer opens.
            service.notificationManager.cancel(191);
            service.stopSelf();

            // The installer is started from a service context, which is why FLAG_ACTIVITY_NEW_TASK
            // is set above.
            service.startActivity(intent);
            break;
        case 0: // 下载失败
            NotificationCompat.Builder fail = new NotificationCompat.Builder(service)
            .setContentTitle(service.appName)
            .setContentText("下载失败")
            .setSmallIcon(R.drawable.ic_launcher)
            .setTicker("下载失败")
            .setContentIntent(service.contentIntent);
        
	        Notification notification = fail.build();
	        // Reusing id 191 replaces the progress notification with this failure notice.
	        // FLAG_NO_CLEAR is not set here, so the user can dismiss it.
	        service.notificationManager.notify(191, notification);
	        service.stopSelf();
            break;
        }
    }

    final UpdateService service;
}
