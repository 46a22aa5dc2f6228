/*
 * Counts down in a background thread while ap.b(widget) is non-null at start. About once per
 * second it sends a message with what=0 and the remaining whole seconds in arg1. It sends empty
 * message 1 when time runs out or the thread is interrupted.
 */
package unnamed;

import android.os.Message;

import com.unionpay.mobile.android.widgets.ap;

public final class CountdownThread extends Thread
{
    final ap widget;
    final int seconds;

    public CountdownThread(ap ap, int seconds)
    {
        this.widget = ap;
        this.seconds = seconds;

        return;
    }

    @Override
    public final void run()
    {
        if (ap.b(this.widget) != null)
        {
            long now = System.currentTimeMillis();
            long deadline = now + this.seconds * 1000;

            while (true)
            {
                now = System.currentTimeMillis();

                if (now > deadline)
                    break;

                // Example: seconds=60 with 59,500 ms left gives (59500+60)/1000 = 59.
                int i = (int)((deadline - now + this.seconds) / 1000);

                if (i <= 0)
                    break;

                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = i;
                ap.b(this.widget).sendMessage(message);

                try
                {
                    sleep(1000L);
                }
                catch (InterruptedException e)
                {
                    // An interrupt ends the countdown early but still sends message 1.
                    ap.b(this.widget).sendEmptyMessage(1);

                    return;
                }
            }

            ap.b(this.widget).sendEmptyMessage(1);
        }

        return;
    }
}
