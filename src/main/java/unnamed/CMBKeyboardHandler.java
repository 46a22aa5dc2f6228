/*
 * Handler that applies keyboard messages to the CMBKeyboardFunc given to its constructor, which
 * holds all the state read and written through its static accessors. Messages with what 1 carry a
 * whole string under "KeyString" and what 0 a single key code under "KeyCode"; both drop the
 * message when k(...) is true, otherwise call a(..., "YES"), set new text through b, build a
 * display string and pass it on with a(..., true, o(...), tran). What 2 resizes a view, sends the
 * final string with "YES" as the last argument, calls the a overload taking a g with null and
 * replays a tap at the position in the message. Other values are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cmb.pb.ui.PBKeyboardActivity;
import cmb.pb.ui.g;
import cmb.pb.util.CMBKeyboardFunc;
import cmb.pb.util.h;

public class CMBKeyboardHandler extends Handler {
    final CMBKeyboardFunc keyboardFunc;

    @Override
    public void handleMessage(Message msg) {
        Bundle b;

        switch (msg.what) {

        case 1:
            b = msg.getData();
            // Case 1 hands the whole "KeyString" value to b, replacing rather than appending; case
            // 0 appends one character instead.
            String tran = b.getString("KeyString");

            // When k(...) is true, a(..., false) is called and the message is dropped before b is
            // reached, so the text is left unchanged.
            if (CMBKeyboardFunc.k(keyboardFunc)) {
                CMBKeyboardFunc.a(keyboardFunc, false);
                return;
            }
            CMBKeyboardFunc.a(keyboardFunc, "YES");

            CMBKeyboardFunc.b(keyboardFunc, tran);

            // With m(...) true, the l(...) value goes through h.a with n(...) when that is
            // non-empty, else through h.b; with m false the l(...) value is sent as is. The length
            // passed is always that of l(...), not of the display string, so the two can differ.
            if (CMBKeyboardFunc.m(keyboardFunc)) {
                String displayString;
                // The empty check comes first, but "".equals(null) is false, so a null n(...)
                // still reaches the null test and falls through to h.b.
                if (!"".equals(CMBKeyboardFunc.n(keyboardFunc))
                        && CMBKeyboardFunc.n(keyboardFunc) != null) {
                    displayString = h.a(
                            CMBKeyboardFunc.l(keyboardFunc),
                            CMBKeyboardFunc.n(keyboardFunc));
                } else {
                    displayString = h.b(CMBKeyboardFunc
                            .l(keyboardFunc));
                }
                tran = CMBKeyboardFunc.a(keyboardFunc,
                        displayString,
                        CMBKeyboardFunc.l(keyboardFunc).length(), "NO");
            } else {
                tran = CMBKeyboardFunc.a(keyboardFunc,
                        CMBKeyboardFunc.l(keyboardFunc),
                        CMBKeyboardFunc.l(keyboardFunc).length(), "NO");
            }

            // The built string is passed with true and o(...) to another a overload; case 0 and
            // case 2 end the same way.
            CMBKeyboardFunc.a(keyboardFunc, true,
                    CMBKeyboardFunc.o(keyboardFunc), tran);
            break;

        case 0:
            b = msg.getData();
            int keyCode = b.getInt("KeyCode");

            if (CMBKeyboardFunc.k(keyboardFunc)) {
                CMBKeyboardFunc.a(keyboardFunc, false);
                return;
            }
            CMBKeyboardFunc.a(keyboardFunc, "YES");

            // The key code is cast to char and appended to the l(...) value, e.g. KeyCode 65 on
            // "12" passes "12A" to b; a code above 0xFFFF keeps only its low 16 bits after the
            // cast.
            CMBKeyboardFunc.b(keyboardFunc,
                    CMBKeyboardFunc.l(keyboardFunc) + Character.toString((char) keyCode));

            if (CMBKeyboardFunc.m(keyboardFunc)) {
                String displayString;
                if (!"".equals(CMBKeyboardFunc.n(keyboardFunc))
                        && CMBKeyboardFunc.n(keyboardFunc) != null) {
                    displayString = h.a(
                            CMBKeyboardFunc.l(keyboardFunc),
                            CMBKeyboardFunc.n(keyboardFunc));
                } else {
                    displayString = h.b(CMBKeyboardFunc
                            .l(keyboardFunc));
                }
                tran = CMBKeyboardFunc.a(keyboardFunc,
                        displayString,
                        CMBKeyboardFunc.l(keyboardFunc).length(), "NO");
            } else {
                tran = CMBKeyboardFunc.a(keyboardFunc,
                        CMBKeyboardFunc.l(keyboardFunc),
                        CMBKeyboardFunc.l(keyboardFunc).length(), "NO");
            }

            CMBKeyboardFunc.a(keyboardFunc, true,
                    CMBKeyboardFunc.o(keyboardFunc), tran);
            break;

        case 2:// 处理销毁消息
            // The a(...) view is set to fill its parent in both directions before the final string
            // is sent.
            CMBKeyboardFunc.a(keyboardFunc).setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
            String s;
            // When p(...) equals "NO", a single space is sent in place of any text while the
            // length passed is still that of l(...); every branch here ends with "YES" where the
            // key cases use "NO".
            if ("NO".equals(CMBKeyboardFunc.p(keyboardFunc))) {
                s = " ";
                tran = CMBKeyboardFunc.a(keyboardFunc, s,
                        CMBKeyboardFunc.l(keyboardFunc).length(), "YES");
            } else if (CMBKeyboardFunc.m(keyboardFunc)) {
                String displayString;
                if (!"".equals(CMBKeyboardFunc.n(keyboardFunc))
                        && CMBKeyboardFunc.n(keyboardFunc) != null) {
                    displayString = h.a(
                            CMBKeyboardFunc.l(keyboardFunc),
                            CMBKeyboardFunc.n(keyboardFunc));
                } else {
                    displayString = h.b(CMBKeyboardFunc
                            .l(keyboardFunc));
                }
                tran = CMBKeyboardFunc.a(keyboardFunc,
                        displayString,
                        CMBKeyboardFunc.l(keyboardFunc).length(), "YES");
            } else {
                tran = CMBKeyboardFunc.a(keyboardFunc,
                        CMBKeyboardFunc.l(keyboardFunc),
                        CMBKeyboardFunc.l(keyboardFunc).length(), "YES");
            }
            CMBKeyboardFunc.a(keyboardFunc, true,
                    CMBKeyboardFunc.o(keyboardFunc), tran);
            // The cast picks the a overload taking a g; a bare null would be ambiguous with the
            // overload taking a String.
            CMBKeyboardFunc.a(keyboardFunc,
                    (g) null);

            PBKeyboardActivity.a(CMBKeyboardFunc.h(keyboardFunc));
            // 在触摸位置模拟一次按下和抬起
            Bundle data = msg.getData();
            float rawX = data.getFloat("rawX");
            // rawY is shifted by PBKeyboardActivity.d() while rawX is used as is; a rawY of 500
            // with d() returning 50 puts the tap at y 550.
            float rawY = data.getFloat("rawY") + PBKeyboardActivity.d();

            // A DOWN followed by an UP at one point forms a single synthetic tap on the g(...)
            // view; both use the current uptime as down and event time, and meta state 0.
            CMBKeyboardFunc
                    .g(keyboardFunc)
                    .dispatchTouchEvent(
                            MotionEvent.obtain(
                                    SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    MotionEvent.ACTION_DOWN,
                                    rawX, rawY, 0));
            CMBKeyboardFunc
                    .g(keyboardFunc)
                    .dispatchTouchEvent(
                            MotionEvent.obtain(
                                    SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    MotionEvent.ACTION_UP,
                                    rawX, rawY, 0));
            Log.v(CMBKeyboardFunc.a(),
                    "msg_destroy");
            break;
        default:
            break;
        }
    }

    /**
     * The no-argument super() binds to the Looper of the constructing thread, so this must be
     * built on a thread that has one or construction throws.
     */
    public CMBKeyboardHandler(CMBKeyboardFunc comboardFunc) {
        super();
        keyboardFunc = comboardFunc;
    }
}
