// Stands in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): year, month and day
// wheels within the set year range; setMonthRange/setDayRange set the last month of the last year
// and the last day of that month. The pick comes back as "yyyy", "MM", "dd".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 1970, endYear = 2050, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth = 1, selectedDay = 1;
    private OnYearMonthDayPickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setMonthRange(int endMonth) {
        this.endMonth = endMonth;
    }

    public void setDayRange(int endDay) {
        this.endDay = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static String[] numbers(int from, int to, String format) {
        String[] items = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.format(Locale.US, format, from + i);
        }
        return items;
    }

    private int year() {
        return startYear + yearWheel.getValue();
    }

    private int lastMonth() {
        return year() == endYear ? endMonth : 12;
    }

    private int lastDay() {
        int month = monthWheel.getValue() + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year(), month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year() == endYear && month == endMonth ? Math.min(days, endDay) : days;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        yearWheel = newWheel(row);
        monthWheel = newWheel(row);
        dayWheel = newWheel(row);
        fill(yearWheel, numbers(startYear, endYear, "%d"), selectedYear - startYear);
        fill(monthWheel, numbers(1, lastMonth(), "%02d"), selectedMonth - 1);
        fill(dayWheel, numbers(1, lastDay(), "%02d"), selectedDay - 1);
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == yearWheel) {
                    fill(monthWheel, numbers(1, lastMonth(), "%02d"), monthWheel.getValue());
                }
                fill(dayWheel, numbers(1, lastDay(), "%02d"), dayWheel.getValue());
            }
        };
        yearWheel.setOnValueChangedListener(refresh);
        monthWheel.setOnValueChangedListener(refresh);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year()),
                    String.format(Locale.US, "%02d", monthWheel.getValue() + 1),
                    String.format(Locale.US, "%02d", dayWheel.getValue() + 1));
        }
    }
}
