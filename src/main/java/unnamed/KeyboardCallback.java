/*
 * Relays events from the remote safety keyboard by posting each one as a Message through
 * UPSaftyKeyboard.h(keyboard). The message codes are 0 for show, 1 for hide, 2 for a change in
 * text length (carried in arg1), 3 for an outside touch (coordinates in the data Bundle) and 4 for
 * confirm.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.unionpay.tsmservice.mi.OnSafetyKeyboardCallback;
import com.unionpay.tsmservice.mi.widget.UPSaftyKeyboard;

public final class KeyboardCallback extends OnSafetyKeyboardCallback.Stub {
    final UPSaftyKeyboard keyboard;
    public KeyboardCallback(UPSaftyKeyboard keyboard) {
        this.keyboard = keyboard;
    }
    @Override
    public final void onConfirmClicked() {
        UPSaftyKeyboard.h(keyboard).sendEmptyMessage(4);
    }
    @Override
    public final void onEditorChanged(int length) {
        // Message.obtain() takes a Message from the pool instead of allocating a new one for each
        // keystroke.
        Message msg = Message.obtain();
        msg.what = 2;
        msg.arg1 = length;
        UPSaftyKeyboard.h(keyboard).sendMessage(msg);
    }
    @Override
    public final void onHide() {
        UPSaftyKeyboard.h(keyboard).sendEmptyMessage(1);
    }
    @Override
    public final void onOutsideTouch(float coordinateX, float coordinateY) {
        Message msg = Message.obtain();
        msg.what = 3;
        Bundle coordinates = new Bundle();
        coordinates.putFloat("coordinateX", coordinateX);
        coordinates.putFloat("coordinateY", coordinateY);
        msg.setData(coordinates);
        UPSaftyKeyboard.h(keyboard).sendMessage(msg);
    }
    @Override
    public final void onShow() {
        UPSaftyKeyboard.h(keyboard).sendEmptyMessage(0);
    }
}
