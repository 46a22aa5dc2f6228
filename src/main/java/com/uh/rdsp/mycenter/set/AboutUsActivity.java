/*
 * Shows the static About page: it fills the version line and recolours the start of the email and
 * phone texts. onCreate looks up each view, formats the version string and applies a low-light
 * ForegroundColorSpan to the first 5 characters of the email text and the first 7 of the phone
 * text. Both the back key and the back button close the screen.
 */
package com.uh.rdsp.mycenter.set;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.uh.rdsp.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends Activity {
	private TextView emailView;
	private TextView phoneView;
	private TextView versionView;
	private ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		emailView = (TextView) findViewById(R.id.tv_email);
		phoneView = (TextView) findViewById(R.id.tv_phone);
		versionView = (TextView) findViewById(R.id.about_us_version_tv);
		scrollView.setHorizontalFadingEdgeEnabled(false);
		// Fills the R.string.version placeholder with a fixed literal.
		versionView.setText(getString(R.string.version, "4.0.5"));

		// The span covers characters 0 to 5 of the layout's email text, so that text must be at
		// least five characters long or setSpan throws.
		SpannableStringBuilder builder = new SpannableStringBuilder(emailView.getText().toString());
		ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.text_color_lowlight));
		builder.setSpan(mForegroundColorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		emailView.setText(builder);

		// The span covers characters 0 to 7 of the phone text, which must be at least seven
		// characters long.
		SpannableStringBuilder builder2 = new SpannableStringBuilder(phoneView.getText().toString());
		ForegroundColorSpan mForegroundColorSpan2 = new ForegroundColorSpan(getResources()
				.getColor(R.color.text_color_lowlight));
		builder2.setSpan(mForegroundColorSpan2, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		phoneView.setText(builder2);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity directly. Returning false reports every key, back
		// included, as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	public void backClick(View view) {
		finish();
	}
}
