/*
 * Shows a user's stored health readings of one kind as a line chart or as a table, over a chosen
 * date window. The kind comes from the "chartId" extra, which picks the table row layout for
 * DataAdapter. loadData asks FilterUtils for a date range, passes it to ChartUtils.setData, which
 * fills the chart and returns the rows, and puts a blank header entity at index 0 before filling
 * the adapter. onClick acts on two groups of toggles: one switches between the chart and the
 * table, the other reloads the data for the last week, month or three months.
 */
package com.b569648152.nwz.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.b569648152.nwz.BaseActivity;
import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.BandActivity;
import com.b569648152.nwz.entity.Ecg;
import com.b569648152.nwz.entity.Glu;
import com.b569648152.nwz.entity.Nib;
import com.b569648152.nwz.entity.Scale;
import com.b569648152.nwz.entity.SpO2;
import com.b569648152.nwz.entity.Temp;
import com.b569648152.nwz.util.ChartUtils;
import com.b569648152.nwz.util.FilterListener;
import com.b569648152.nwz.util.FilterType;
import com.b569648152.nwz.util.FilterUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the entity type of the rows. It is never checked here: setData's result and the header
 * placeholder are cast to it, and DataAdapter tells the types apart with instanceof at run time.
 */
public class ChartActivity<T> extends BaseActivity implements View.OnClickListener {

    /**
     * Rows for the table, replaced on each loadData call. After loading it always holds at least
     * the header placeholder at index 0.
     */
    private List<T> dataList;
    /**
     * Stays null when chartId matches no known record button. Every use checks for null, so the
     * chart still works with an empty table.
     */
    private DataAdapter<T> adapter = null;
    private int userId, chartId;
    private LineChart chart;
    private ListView listView;
    private HorizontalScrollView scrollView;
    private ToggleButton lineToggle, gridToggle;
    private ToggleButton lastWeekToggle, lastMonthToggle, last3MonthToggle;
    /**
     * Passed unchanged to ChartUtils.setData on every load; nothing in this class sets it to true.
     */
    private boolean includeCurrent = false;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_chart);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        try {
            setMyActTitle("数据曲线");
            chart = (LineChart) findViewById(R.id.chart);
            listView = (ListView) findViewById(R.id.lvData);
            scrollView = (HorizontalScrollView) findViewById(R.id.horizonScrollView);
            lineToggle = (ToggleButton) findViewById(R.id.btnViewLine);
            gridToggle = (ToggleButton) findViewById(R.id.btnViewGrid);
            lastWeekToggle = (ToggleButton) findViewById(R.id.btnFilterLastWeek);
            lastMonthToggle = (ToggleButton) findViewById(R.id.btnFilterLastMonth);
            last3MonthToggle = (ToggleButton) findViewById(R.id.btnFilterLastMonth3);
            lineToggle.setOnClickListener(this);
            gridToggle.setOnClickListener(this);
            lastWeekToggle.setOnClickListener(this);
            lastMonthToggle.setOnClickListener(this);
            last3MonthToggle.setOnClickListener(this);
            Bundle bundle = getIntent().getExtras();
            userId = bundle.getInt("userId");
            // A missing chartId gives 0, which matches no branch below, so no adapter is created.
            chartId = bundle.getInt("chartId", 0);
            // Temperature, heart rate and ECG use the one-value row layout. Blood pressure uses
            // the layout with a drug column; the other kinds use the two-value layout. DataAdapter
            // looks up the second-value and drug views for the same kinds, so each layout must be
            // paired with the same ids there.
            if (chartId == R.id.btnRecordTemp) {
                adapter = new DataAdapter<T>(this, R.layout.data_item_val, chartId);
            } else if (chartId == R.id.btnRecordGlu) {
                adapter = new DataAdapter<T>(this, R.layout.data_item_val2, chartId);
            } else if (chartId == R.id.btnRecordSpo2) {
                adapter = new DataAdapter<T>(this, R.layout.data_item_val2, chartId);
            } else if (chartId == R.id.btnRecordNib) {
                adapter = new DataAdapter<T>(this,R.layout.data_item_val3, chartId);
            } else if (chartId == R.id.btnRecordHr) {
                adapter = new DataAdapter<T>(this,R.layout.data_item_val, chartId);
            } else if (chartId == R.id.btnRecordSleep) {
                adapter = new DataAdapter<T>(this,R.layout.data_item_val2, chartId);
            } else if (chartId == R.id.btnRecordWake) {
                adapter = new DataAdapter<T>(this,R.layout.data_item_val2, chartId);
            } else if (chartId == R.id.btnRecordWeight) {
                adapter = new DataAdapter<T>(this,R.layout.data_item_val2, chartId);
            } else if (chartId == R.id.btnRecordEcg) {
                adapter = new DataAdapter<T>(this,R.layout.data_item_val, chartId);
            }
            if (adapter != null) {
                listView.setAdapter(adapter);
            }
            // The chart has to be set up for this chartId before the first loadData, because
            // setData draws into it.
            ChartUtils.initChart(this, chart, chartId, Color.BLACK);
            // The first load always covers the last week, whatever state the filter toggles start
            // in.
            loadData(FilterType.LastWeek);
        } catch (Exception ex) {
            Log.e("ChartActivity", ex.getMessage(), ex);
        }
    }

    private void loadData(FilterType filter) {
        // The list is rebuilt inside onFinish, so it runs whenever FilterUtils delivers the range,
        // not when loadData returns.
        FilterUtils.selDateRange(this, filter, new FilterListener() {
            @Override
            public void onFinish(String startDate, String endDate, String sql) {
                // One call both plots the chart and returns the rows it used for the table.
                dataList = ChartUtils.setData(ChartActivity.this, chart, chartId, userId, startDate, endDate, sql, includeCurrent);

                if (dataList == null) {
                    dataList = new ArrayList<T>();
                }
                // Old rows are removed before the new list is added, so a filter change replaces
                // the table rather than appending to it.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                // the first row of the table holds the column headers
                if (chartId == R.id.btnRecordTemp) {
                    Temp temp = new Temp();
                    dataList.add(0, (T) temp);
                } else if (chartId == R.id.btnRecordGlu) {
                    Glu glu = new Glu();
                    dataList.add(0, (T) glu);
                } else if (chartId == R.id.btnRecordSpo2) {
                    SpO2 spo2 = new SpO2();
                    dataList.add(0, (T) spo2);
                } else if (chartId == R.id.btnRecordNib) {
                    Nib nib = new Nib();
                    dataList.add(0, (T) nib);
                } else if (chartId == R.id.btnRecordHr) {
                    Nib nib = new Nib();
                    dataList.add(0, (T) nib);
                } else if (chartId == R.id.btnRecordSleep) {
                    BandActivity active = new BandActivity();
                    dataList.add(0, (T) active);
                } else if (chartId == R.id.btnRecordWake) {
                    BandActivity active = new BandActivity();
                    dataList.add(0, (T) active);
                } else if (chartId == R.id.btnRecordWeight) {
                    Scale scale = new Scale();
                    dataList.add(0, (T) scale);
                } else if (chartId == R.id.btnRecordEcg){
                    Ecg ecg = new Ecg();
                    dataList.add(0,(T) ecg);
                }
                // The adapter now holds the header plus the loaded rows, for example 1 + 7 entries
                // for seven readings.
                if (dataList != null && adapter != null) {
                    adapter.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    // The table is invalidated only while it is shown; when hidden it redraws on
                    // becoming visible.
                    if (scrollView.getVisibility() == View.VISIBLE) {
                        scrollView.invalidate();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        try {
            int viewId = v.getId();

            // Clicking a ToggleButton flips its checked state before onClick runs. Forcing the
            // clicked one back to checked and the other off makes the pair act like radio buttons,
            // so clicking the active one leaves it on.
            if (viewId == R.id.btnViewLine) {
                if (!lineToggle.isChecked())
                    lineToggle.setChecked(true);
                if (gridToggle.isChecked())
                    gridToggle.setChecked(false);
                // INVISIBLE rather than GONE keeps each view's space in the layout, so switching
                // does not move the other views.
                if (chart.getVisibility() != View.VISIBLE) {
                    chart.setVisibility(View.VISIBLE);
                }
                if (scrollView.getVisibility() == View.VISIBLE) {
                    scrollView.setVisibility(View.INVISIBLE);
                }

            } else if (viewId == R.id.btnViewGrid) {
                if (lineToggle.isChecked())
                    lineToggle.setChecked(false);
                if (!gridToggle.isChecked())
                    gridToggle.setChecked(true);
                if (chart.getVisibility() == View.VISIBLE) {
                    chart.setVisibility(View.INVISIBLE);
                }
                if (scrollView.getVisibility() != View.VISIBLE) {
                    scrollView.setVisibility(View.VISIBLE);
                }
            } else if (viewId == R.id.btnFilterLastWeek) {
                // The three range toggles follow the same radio pattern, and each click reloads
                // even when its range is already active.
                if (!lastWeekToggle.isChecked())
                    lastWeekToggle.setChecked(true);
                if (lastMonthToggle.isChecked())
                    lastMonthToggle.setChecked(false);
                if (last3MonthToggle.isChecked())
                    last3MonthToggle.setChecked(false);
                loadData(FilterType.LastWeek);
            } else if (viewId == R.id.btnFilterLastMonth) {
                if (lastWeekToggle.isChecked())
                    lastWeekToggle.setChecked(false);
                if (!lastMonthToggle.isChecked())
                    lastMonthToggle.setChecked(true);
                if (last3MonthToggle.isChecked())
                    last3MonthToggle.setChecked(false);
                loadData(FilterType.LastMonth);
            } else if (viewId == R.id.btnFilterLastMonth3) {
                if (lastWeekToggle.isChecked())
                    lastWeekToggle.setChecked(false);
                if (lastMonthToggle.isChecked())
                    lastMonthToggle.setChecked(false);
                if (!last3MonthToggle.isChecked())
                    last3MonthToggle.setChecked(true);
                loadData(FilterType.ThreeMonth);
            }

        } catch (Exception ex) {
            Log.e("ChartActivity", ex.getMessage(), ex);
        }

    }
}
