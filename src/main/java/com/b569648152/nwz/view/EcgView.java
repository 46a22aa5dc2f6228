/*
 * Custom view that draws an ECG-style trace over grid paper. Callers fill the public y array with
 * one vertical pixel position per sample. On each draw, the x positions are recomputed from the
 * screen width and the scale read from EcgChartActivity.ecg_scale; then the grid, labels, a
 * calibration pulse and the trace are painted. Width and height are the full screen size, read
 * once in the constructor, not the view's own size.
 */
package com.b569648152.nwz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.b569648152.nwz.chart.EcgChartActivity;

public class EcgView<T> extends View {
	/**
	 * Sets the size of both coordinate arrays, and the trace always joins every sample, so y
	 * entries that were never set are drawn at 0.
	 */
	private static int sampleCount = 3000;
	/** 每隔几个像素画一条网格线 */
	private final int gridSpacing = 15;
	/** 每隔几条网格线加粗画 */
	private final int majorEvery = 5;
	/** x，y轴的坐标 */
	public float x[] = new float[sampleCount];
	public float y[] = new float[sampleCount];

	private float scale = 0;
	public int width = 0;
	public int height = 0;
	public float x0 = 1;
	public float y0 = 100;

	/** 心电曲线上的点用记录 */
	private Path wavePath;
	/** 网格、曲线和文字画笔 */
	private Paint majorGridPaint, minorGridPaint, wavePaint, textPaint;

	/** 构造函数 */
	public EcgView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 获得屏幕宽度和高度（像素）
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		width = windowManager.getDefaultDisplay().getWidth();
		height = windowManager.getDefaultDisplay().getHeight();

		// 路径
		wavePath = new Path();

		// 网格画笔
		majorGridPaint = new Paint();
		majorGridPaint.setColor(Color.BLACK);
		majorGridPaint.setStrokeWidth(1);

		minorGridPaint = new Paint();
		minorGridPaint.setColor(Color.LTGRAY);
		minorGridPaint.setStrokeWidth(1);

		wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wavePaint.setStyle(Paint.Style.STROKE);
		wavePaint.setColor(Color.RED);
		wavePaint.setStrokeWidth(1.5f);
		wavePaint.setTextSize(0.5f);

		textPaint = new Paint();
		textPaint.setStrokeWidth(3);
		textPaint.setColor(Color.RED);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(30);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// The scale is the activity setting plus 2, so a setting of 0 stretches the trace to twice
		// the screen width.
		scale = EcgChartActivity.ecg_scale + 2;// 倍数

		// For example, with width 1080, scale 2 and x0 1: x[0] is 2, each step is 1080/3000*2 =
		// 0.72 px, and x[2999] is about 2161 px, so later samples fall past the screen edge.
		x[0] = scale * x0;// 首个点位置
		for (int i = 1; i < sampleCount; i++) {
			x[i] = x[i - 1] + (1.f * width / sampleCount) * scale;
		}

		wavePath = drawWave();

		canvas.drawColor(Color.WHITE);
		// Every fifth horizontal line, starting at y 0, uses the black paint; with a spacing of
		// 15, the dark lines fall at 0, 75, 150 px and so on.
		int majorIndex = 0;
		for (int i = 0; i <= height; i += gridSpacing) {
			if (majorIndex == 0) {
				canvas.drawLine(0, i, width, i, majorGridPaint);
			} else {
				canvas.drawLine(0, i, width, i, minorGridPaint);
			}
			majorIndex++;
			if (majorIndex >= majorEvery)
				majorIndex = 0;
		}

		majorIndex = 0;
		for (int i = 0; i <= width; i += gridSpacing) {
			if (majorIndex == 0) {
				canvas.drawLine(i, 0, i, height, majorGridPaint);
			} else {
				canvas.drawLine(i, 0, i, height, minorGridPaint);
			}
			majorIndex++;
			if (majorIndex >= majorEvery)
				majorIndex = 0;
		}

		canvas.drawText("10mm/mv", 30, 30 + gridSpacing * 1, textPaint);
		canvas.drawText("25mm/s", 200, 30 + gridSpacing * 1, textPaint);

		// These five segments draw a square calibration pulse: flat from x 0 to 15 at y 300, up to
		// y 150, across to x 45, back down to 300, then out to x 60.
		canvas.drawLine(0, gridSpacing * 20, 1 * gridSpacing, gridSpacing * 20, textPaint);
		canvas.drawLine(1 * gridSpacing, gridSpacing * 20, 1 * gridSpacing, gridSpacing * 10, textPaint);
		canvas.drawLine(1 * gridSpacing, gridSpacing * 10, 3 * gridSpacing, gridSpacing * 10, textPaint);
		canvas.drawLine(3 * gridSpacing, gridSpacing * 10, 3 * gridSpacing, gridSpacing * 20, textPaint);
		canvas.drawLine(3 * gridSpacing, gridSpacing * 20, 4 * gridSpacing, gridSpacing * 20, textPaint);

		canvas.drawPath(wavePath, wavePaint);

	}

	/** 描心电曲线 */
	public Path drawWave() {
		// A new Path starts at (0,0) and only lineTo is used, so a line also joins the top-left
		// corner to the first sample.
		Path path = new Path();
		for (int i = 0; i < sampleCount; i++) {
			path.lineTo(x[i], y[i]);
		}
		return path;
	}
}
