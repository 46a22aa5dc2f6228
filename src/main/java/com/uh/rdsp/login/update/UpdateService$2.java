package com.uh.rdsp.login.update;

import android.os.Handler;
import android.os.Message;

import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.FileUtil;

/**
 * Runs the download off the main thread and reports the outcome to the handler through the shared
 * message.
 */
final class UpdateService$2 implements Runnable
{

    UpdateService$2(UpdateService updateservice, Message message1, Handler handler1)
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
            // A cancelled download returns 0, so no message is sent and neither the install path
            // nor the failure path runs.
            if(loadSize > 0)
            {
                message.what = 1;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including the one thrown on a 404 status, is reported as a failure.
            message.what = 0;
            handler.sendMessage(message);
        }
    }

    final UpdateService service;
    final Message message;
    final Handler handler;
}
