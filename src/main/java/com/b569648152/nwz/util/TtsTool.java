/*
 * Speaks text through Android TextToSpeech when the "needTTS" preference, which defaults to true,
 * allows it. The engine starts asynchronously, and if Chinese language data is missing or
 * unsupported, speaking is switched off. speak replaces anything queued, and close stops and
 * releases the engine.
 */
package com.b569648152.nwz.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音合成工具
 */
public class TtsTool {
	private boolean speechEnabled = false;
	private TextToSpeech tts = null;

	public TtsTool(Activity activity) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		speechEnabled = sharedPreferences.getBoolean("needTTS", true);

		if (speechEnabled) {
			tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
				@Override
				public void onInit(int status) {
					if (status == TextToSpeech.SUCCESS) {
						int result = tts.setLanguage(Locale.CHINA);
						if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
							speechEnabled = false;
						}
					}
				}
			});
		}
	}

	public void speak(String text) {
		// QUEUE_FLUSH drops whatever is still being spoken, so only the latest text is heard.
		if (speechEnabled && tts != null) {
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	public void close() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
			tts = null;
		}
	}
}
