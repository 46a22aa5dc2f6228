/*
 * Wraps an AudioRecorderButton with fixed text, background and grey text color. Each finished
 * recording is forwarded to JavaScript as an "audioFinish" event.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.uh.rdsp.R;
import com.uh.rdsp.view.AudioRecorderButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 录音组件 可录制音频
 */

public class WeexAudioRecorderComponent extends WXComponent<AudioRecorderButton> {

    public WeexAudioRecorderComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected AudioRecorderButton initComponentHostView(@NonNull Context context) {
        // This listener is the only path from the button back to the Weex page. Every completed
        // recording becomes one component event.
        final AudioRecorderButton button = new AudioRecorderButton(getContext());
        button.setText(R.string.str_recorder_noraml);
        button.setBackgroundResource(R.drawable.btn_recorder);
        button.setTextColor(Color.parseColor("#727272"));
        button.setOnAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // The capacity of 2 matches the two keys. The payload is seconds as a float and
                // filePath as a string, both passed as the button reports them.
                Map<String, Object> result = new HashMap<>(2);
                result.put("seconds", seconds);
                result.put("filePath", filePath);
                fireEvent("audioFinish", result);
            }
        });
        return button;
    }
}
