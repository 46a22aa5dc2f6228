/*
 * Turns an asynchronous TSM encrypt-data call into a blocking lookup. requestEncryptData builds
 * request params from the securityId and the keyboard's type, then sends them with an
 * EncryptDataCallback that completes this future, and awaitResultFrom then blocks until that
 * happens or the wait runs out. Call them in that order, or the wait can only time out. A remote
 * exception, a service error, a timeout or an interruption each yields an empty string.
 */
package unnamed;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.widget.UPSaftyKeyboard;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class EncryptDataFuture extends FutureTask {
    final UPSaftyKeyboard keyboard;
    // The result is delivered through set() by the service callback; the callable never runs.
    public EncryptDataFuture(UPSaftyKeyboard keyboard) {
        super(new UnusedCallable(keyboard));
        this.keyboard = keyboard;
    }

    // Opens set() to EncryptDataCallback, which completes the future from this package.
    @Override
    protected void set(Object result) {
        super.set(result);
    }

    public static String awaitResultFrom(EncryptDataFuture f, TimeUnit t) {
        return f.awaitResult(t);
    }

    private String awaitResult(TimeUnit timeUnit) {
        try {
            // Waits 2000 of the caller's units, so passing MILLISECONDS gives a two-second limit.
            return (String) get(2000, timeUnit);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            // Cancelling after the wait means that a reply arriving after a timeout is dropped,
            // because set() on a cancelled future has no effect.
            cancel(true);
        }
        return "";
    }

    public static void requestEncryptData(EncryptDataFuture f, String securityId) {
        GetEncryptDataRequestParams getEncryptDataRequestParams = new GetEncryptDataRequestParams();
        getEncryptDataRequestParams.setPan(securityId);
        getEncryptDataRequestParams.setType(UPSaftyKeyboard.i(f.keyboard));
        EncryptDataCallback encryptDataCallback = new EncryptDataCallback(f);
        try {
            UPSaftyKeyboard.k(f.keyboard).getEncryptData(getEncryptDataRequestParams, encryptDataCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
            f.set("");
        }
    }
}
