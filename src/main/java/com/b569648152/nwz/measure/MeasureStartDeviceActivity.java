package com.b569648152.nwz.measure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Start of a measurement: the user picks the device (band or scale), whose screen then measures
 * for the user id passed in.
 */
public class MeasureStartDeviceActivity extends Activity {

    public static void startAty(Context context, int userId) {
        Intent intent = new Intent(context, MeasureStartDeviceActivity.class);
        // The device screens read this userId back from the intent; a starter that gives none
        // leaves them 0.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("仪器测量");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(deviceButton("手环", "com.b569648152.nwz.measure.MeasureMiBandActivity"));
        layout.addView(deviceButton("体重秤", "com.b569648152.nwz.measure.MeasureMiScaleActivity"));
        setContentView(layout);
    }

    // The device screens are named by class name: they belong to the measuring module.
    private Button deviceButton(String name, final String screen) {
        Button button = new Button(this);
        button.setText(name);
        button.setOnClickListener(v -> {
            // The class is looked up only when tapped, so a screen that is not declared fails
            // then, with ActivityNotFoundException.
            Intent intent = new Intent().setClassName(this, screen);
            // The userId is passed on unchanged, or 0 when this screen got none.
            intent.putExtra("userId", getIntent().getIntExtra("userId", 0));
            startActivity(intent);
        });
        return button;
    }
}
