/*
 * Binds the rows of a health record table to list items, one adapter per record kind given by
 * chartType. getView fills a ViewHolder with the item number, time, value and description, plus a
 * second value for two-column kinds and a drug column for blood pressure. Position 0 is taken as
 * the header, so it shows fixed column titles instead of entity data. The other positions show the
 * entity's fields, scaled or formatted per kind.
 */
package com.b569648152.nwz.chart;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.b569648152.nwz.R;
import com.b569648152.nwz.entity.BandActivity;
import com.b569648152.nwz.entity.Ecg;
import com.b569648152.nwz.entity.Glu;
import com.b569648152.nwz.entity.Nib;
import com.b569648152.nwz.entity.Scale;
import com.b569648152.nwz.entity.SpO2;
import com.b569648152.nwz.entity.Temp;
import com.b569648152.nwz.entity.Urine;
import com.b569648152.nwz.util.Utils;

import java.text.DecimalFormat;

/**
 * Each branch in getView needs both the item's class and chartType to match, since one entity
 * class such as Nib or BandActivity serves more than one kind.
 */
public class DataAdapter<T> extends ArrayAdapter<T> {

    /**
     * layoutRes is inflated for every row, and chartType decides which optional views exist and
     * which branch formats the row.
     */
    private int layoutRes = 0, chartType = 0;
    public DataAdapter(Context context, int layout, int chartType) {
        // The layout is also given to ArrayAdapter, but getView is overridden, so ArrayAdapter's
        // own text binding is never used.
        super(context, layout);
        try {
            this.layoutRes = layout;
            this.chartType = chartType;
        } catch (Exception ex) {
            Log.e("DataAdapter", ex.getMessage(), ex);
        }
    }

    /**
     * Caches the views of one row so a recycled row skips findViewById. value2View and
     * drugDescView stay null for kinds whose layout lacks them.
     */
    class ViewHolder {
        TextView itemNoView;
        TextView timeView;
        TextView valueView, value2View;
        TextView descView;
        TextView drugDescView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = null;
        View view = null;
        try {
            item = getItem(position);
            if (convertView == null) {
                // Inflating with a null parent means the root layout params of the row layout are
                // not applied.
                view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
                ViewHolder holder = new ViewHolder();
                holder.itemNoView = view.findViewById(R.id.tvItemNo);
                holder.timeView = view.findViewById(R.id.tvItemTime);
                holder.valueView = view.findViewById(R.id.tvItemVal);
                holder.descView = view.findViewById(R.id.tvItemDesc);
                // This list of kinds must match the two-value and three-value layouts chosen in
                // ChartActivity, or findViewById returns null here.
                if (chartType == R.id.btnRecordSpo2 || chartType == R.id.btnRecordNib ||
                        chartType == R.id.btnRecordGlu || chartType == R.id.btnRecordSleep ||
                        chartType == R.id.btnRecordWake || chartType == R.id.btnRecordWeight) {
                    holder.value2View = view.findViewById(R.id.tvItemVal2);
                }
                if (chartType == R.id.btnRecordNib){
                    holder.drugDescView = view.findViewById(R.id.tvItemdrugDesc);
                }
                view.setTag(holder);
            } else {
                // Reuse is safe because all rows in one adapter share layoutRes, so a recycled
                // view always carries a matching holder.
                view = convertView;
            }
            ViewHolder holder = (ViewHolder) view.getTag();

            // These stay empty when the item and chartType match no branch, so such a row shows
            // only its number.
            String time = "", value = "", value2 = "", desc = "",drugDesc = "";
            // The header sits at position 0, so a data row's position is its 1-based row number;
            // the first reading is at position 1 and shows "1".
            String itemNo = (position == 0 ? "序号" : String.valueOf(position));

            if (item instanceof Temp && chartType == R.id.btnRecordTemp) {
                Temp temp = (Temp) item;
                if (position == 0) {
                    value = "体温℃";
                    time = "测量时间";
                    desc = "描述";
                } else {
                    // Temperature is kept in tenths of a degree; 365 is shown as "36.5".
                    value = String.valueOf(temp.getTemp() / 10f);
                    time = temp.getTime();
                    desc = temp.getResultDesc();
                }
            } else if (item instanceof Glu && chartType == R.id.btnRecordGlu) {
                Glu glu = (Glu) item;
                if (position == 0) {
                    value = "血糖mmol/L";
                    value2 = "状态";
                    time = "测量时间";
                    desc = "描述";
                } else {
                    // Glucose is also kept in tenths; 56 becomes "5.6".
                    value = String.valueOf(glu.getGlu() / 10f);
                    value2 = glu.getTypeDesc();
                    time = glu.getTime();
                    desc = glu.getResultDesc();
                }
            } else if (item instanceof SpO2 && chartType == R.id.btnRecordSpo2) {
                SpO2 spo2 = (SpO2) item;
                if (position == 0) {
                    value = "血氧饱和度%";
                    value2 = "血流灌注指数%";
                    time = "测量时间";
                    desc = "描述";
                } else {
                    value = String.valueOf(spo2.getSpo2());
                    value2 = String.valueOf(spo2.getPi());
                    time = spo2.getTime();
                    desc = spo2.getSpo2Desc();
                }
            } else if (item instanceof Ecg && chartType == R.id.btnRecordEcg) {
                Ecg ecg = (Ecg) item;
                if (position == 0) {
                    value = "心率 次/分";
                    time = "测量时间";
                    desc = "描述";
                } else {
                    // ECG rows use the end time of the recording, not a single measurement time.
                    value = String.valueOf(ecg.getHr());
                    time = ecg.getEndTime();
                    desc = ecg.getResultDesc();
                }
            } else if (item instanceof Nib && chartType == R.id.btnRecordHr) {
                Nib nib = (Nib) item;
                if (position == 0) {
                    value = "心率 次/分";
                    time = "测量时间";
                    desc = "描述";
                } else {
                    value = String.valueOf(nib.getPulse());
                    time = nib.getEndTime();
                    desc = nib.getHrDesc();
                }
            } else if (item instanceof BandActivity && chartType == R.id.btnRecordSleep) {
                BandActivity activity = (BandActivity) item;
                if (position == 0) {
                    value = "睡觉（小时）";
                    value2 = "深睡（小时）";
                    time = "测量时间";
                    desc = "浅睡（小时）";
                } else {
                    // For sleep rows the duration holds total sleep and the steps field holds deep
                    // sleep. Light sleep is their difference: with 480 and 120, the description
                    // gets toHourAndMinute(360).
                    int sleep = activity.getDuration();//时间
                    int deep = activity.getSteps();//步数
                    value = Utils.toHourAndMinute(sleep);
                    value2 = Utils.toHourAndMinute(deep);
                    time = activity.getEndTime();
                    desc = Utils.toHourAndMinute(sleep - deep);
                }
            } else if (item instanceof BandActivity && chartType == R.id.btnRecordWake) {
                BandActivity activity = (BandActivity) item;
                if (position == 0) {
                    value = "运动（步）";
                    value2 = "里程（公里）";
                    time = "测量时间";
                    desc = "消耗（千卡）";
                } else {
                    // Distance and calories go through Utils converters, while steps are shown as
                    // the raw count.
                    int step = activity.getSteps();
                    int distance = activity.getDistance();
                    int calories = activity.getCalories();
                    value = String.valueOf(step);
                    value2 = Utils.convertDistances(distance);
                    time = activity.getEndTime();
                    desc = Utils.convertCalories(calories);
                }
            } else if (item instanceof Scale && chartType == R.id.btnRecordWeight) {
                Scale scale = (Scale) item;
                if (position == 0) {
                    value = "体重（公斤）";
                    value2 = "BMI";
                    time = "测量时间";
                    desc = "描述";
                } else {
                    // "###0.0" always keeps one decimal, so weight 655 becomes "65.5" and 700
                    // becomes "70.0"; BMI is scaled by ten the same way.
                    DecimalFormat df = new DecimalFormat("###0.0");
                    int weight = scale.getWeight();
                    value = df.format(weight/10.0);
                    int bmi = scale.getBmi();
                    value2 = df.format(bmi/10.0);
                    time = scale.getTime();
                    desc = scale.getResultDesc();
                }
            }else if (item instanceof Nib && chartType == R.id.btnRecordNib){
                Nib nib = (Nib) item;
                if (position == 0){
                    value ="收缩压 mmHg";
                    value2 = "舒张压 mmHg";
                    time = "测量时间";
                    desc = "描述";
                    drugDesc = "用药情况";
                }else {
                    value = String.valueOf(nib.getSys());
                    value2 = String.valueOf(nib.getDia());
                    time = nib.getEndTime();
                    desc = nib.getGradeDesc();
                    drugDesc = nib.getDrugDesc();

                    System.out.println("debug---drugDesc:"+drugDesc);
                }
            } else if (item instanceof Urine && chartType == R.id.btnRecordUrine) {
                // A urine row shows only a pass or fail result from Utils.isUrineOk, with a
                // matching description, and no numeric value.
                Urine urine = (Urine) item;
                if (position == 0) {
                    value = "结果";
                    time = "测量时间";
                    desc = "描述";
                } else {
                    boolean isOk = Utils.isUrineOk(urine);
                    if (isOk) {
                        value = "阴性";
                        desc = "正常";
                    } else {
                        value = "阳性";
                        desc = "有异常";
                    }
                    time = urine.getTime();
                }
            }

            // The four common views are set on every row, so a reused row never keeps text from
            // its previous position.
            holder.itemNoView.setText(itemNo);
            holder.valueView.setText(value);
            holder.timeView.setText(time);
            holder.descView.setText(desc);
            // The same condition as the lookup above guarantees value2View was found before it is
            // written.
            if (chartType == R.id.btnRecordSpo2 || chartType == R.id.btnRecordNib ||
                    chartType == R.id.btnRecordGlu || chartType == R.id.btnRecordSleep ||
                    chartType == R.id.btnRecordWake || chartType == R.id.btnRecordWeight) {
                holder.value2View.setText(value2);
            }
            if (chartType == R.id.btnRecordNib){
                holder.drugDescView.setText(drugDesc);
            }
        } catch (Exception ex) {
            Log.e("DataAdapter", ex.getMessage(), ex);
        }
        return view;
    }
}
