/*
 * Shows one stored ECG recording as a waveform, a window of displayLength samples at a time.
 * loadEcgData reads the recording by the "ecgId" extra and turns each wave value into a vertical
 * position. It copies the first window into displayBuffer, and updateWavePoints writes the buffer
 * into the EcgView. Horizontal flings reach onFling through the touch listener and
 * GestureDetector; they move the window by half its width and post messages to the Handler, which
 * rebuilds the points and redraws the view.
 */
package com.b569648152.nwz.chart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.b569648152.nwz.BaseActivity;
import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.Ecg;
import com.b569648152.nwz.entity.EcgWave;
import com.b569648152.nwz.util.JkzmDBHelper;
import com.b569648152.nwz.view.EcgView;

import java.util.List;

public class EcgChartActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {

    private int ecgId;
    public EcgView<AttributeSet> ecgHistory;

    /**
     * offset is the first sample shown and endIndex is one past the last. Each change keeps
     * endIndex equal to offset + displayLength.
     */
    private int offset;
    private int endIndex;
    public static final int displayLength = 3000;
    private float[] samples;
    private int sampleCount = 0;
    private float[] displayBuffer = new float[displayLength];
    /**
     * These are static, so they outlive the activity; onDestroy sets them back to 0 so the next
     * opening starts fresh.
     */
    public static float ecg_scale = 0;
    public static int distance_move = 0;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_ecg_chart);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            setMyActTitle("心电曲线");
            ecgId = getIntent().getExtras().getInt("ecgId");
            initView();
            loadEcgData();
        } catch (Exception ex) {
            Log.e("EcgChartActivity", ex.getMessage(), ex);
        }
    }

    private void initView() {
        ecgHistory = (EcgView<AttributeSet>) findViewById(R.id.ecghistory);
        ecgHistory.setOnTouchListener(this);
        // onDown returns false, so the listener does not consume ACTION_DOWN. Being long-clickable
        // lets the view's own onTouchEvent take it, so the later move and up events still reach
        // the listener and onFling can fire.
        ecgHistory.setLongClickable(true);
    }

    private void scheduleUpdate(int what) {
        Message message = Message.obtain();
        message.what = what;
        // Sending through the Handler defers the redraw to its message queue instead of doing it
        // inside the gesture callback.
        handler.sendMessage(message);
    }

    private void refreshChart() {
        updateWavePoints();
        ecgHistory.postInvalidate();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only message code 1 triggers a redraw; other codes go straight to the default
            // handling.
            if (message.what == 1){
                refreshChart();
            }
            super.handleMessage(message);
        }
    };

    GestureDetector gestureDetector = new GestureDetector(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
        } catch (Exception ex) {
            Log.e("EcgChartActivity", ex.getMessage(), ex);
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadEcgData() {
        Ecg ecg = JkzmDBHelper.getEcgById(this, ecgId);
        if (ecg != null) {
            List<EcgWave> waves = ecg.getWaves();
            sampleCount = waves.size();
            samples = new float[sampleCount];

            if (waves != null) {
                if (waves.size() > 0) {
                    for (int i = 0; i < waves.size(); i++) {
                        int data = waves.get(i).getData();
                        // Larger wave values move the point up from the middle of the view. If the
                        // view's height field were 400 and the value 30, the sample would be 200 -
                        // 60 = 140.
                        samples[i] = ecgHistory.height / 2 - data * 2;
                    }
                    offset = 0;
                    // The first window starts at sample 0.
                    endIndex = displayLength;
                    if (sampleCount >= displayLength) {
                        for (int i = 0; i < displayLength; i++) {
                            displayBuffer[i] = samples[i];
                        }
                    } else {
                        //不够就显示够的部分，没有的部分都置0
                        for (int i = 0; i < sampleCount; i++) {
                            displayBuffer[i] = samples[i];
                        }
                        // A recording shorter than the window is padded with zeros. Those entries
                        // sit at the baseline of 150 in updateWavePoints.
                        for (int i = sampleCount; i < displayLength; i++) {
                            displayBuffer[i] = 0;
                        }
                    }
                    updateWavePoints();
                }
            }
        }
    }

    private void updateWavePoints() {
        for (int i = 0; i < displayLength; i++) {
            if (displayBuffer[i] == 0) {
                // A buffer value of 0, whether padding or real, gives 150, the same as adding 150
                // to 0. Other samples are shifted down by 150.
                ecgHistory.y[i] = 150;
            } else {
                ecgHistory.y[i] = displayBuffer[i] + 150;
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // e1 is where the gesture started. A move of more than 50 pixels to the left pages
        // forward, and one to the right pages back.
        if (e1.getX() - e2.getX() > 50) {
            // 如果速度小于某值，不予处理
            if (Math.abs(velocityX) <= 1000) {
                return false;
            } else {
                // Each step of 500 in speed moves the window by half its width while room remains.
                // With 7000 samples the window moves from 0 to 1500 and then to 3000, and stops
                // once endIndex 6000 exceeds 5500. A speed of -2200 gives three passes, at -2200,
                // -1700 and -1200.
                while (velocityX < -1000) {
                    if (endIndex <= (sampleCount - displayLength / 2)) {
                        offset += displayLength / 2;
                        endIndex += displayLength / 2;
                        for (int i = 0; i < displayLength; i++) {
                            displayBuffer[i] = samples[offset + i];
                        }
                    }

                    // The queued messages run after onFling returns, so every redraw shows the
                    // buffer as it is after the last step.
                    scheduleUpdate(1);
                    velocityX += 500;
                }
            }
        } else if (e2.getX() - e1.getX() > 50) {
            // 如果速度小于某值，不予处理
            if (velocityX < 1000) {
                return false;
            } else {
                while (velocityX > 1000) {
                    // Paging back stops when offset is below half a window, so offset never goes
                    // below 0.
                    if (offset >= displayLength / 2) {
                        offset -= displayLength / 2;
                        endIndex -= displayLength / 2;
                        for (int i = 0; i < displayLength; i++) {
                            displayBuffer[i] = samples[offset + i];
                        }
                    }
                    scheduleUpdate(1);
                    velocityX -= 500;
                }

            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        event.getPointerCount();
        // The result of the gesture detector is returned, which is false for every gesture this
        // class handles, because each callback here returns false.
        return gestureDetector.onTouchEvent(event);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ecg_scale = 0;
        distance_move = 0;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
