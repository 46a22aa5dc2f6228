/*
 * Binds booking orders to rows of adapter_bookorder_other_item in the same way as the other
 * booking adapter, but its cancel control is an ImageButton that sends the request at once, with
 * no confirmation dialog. A tap checks connectivity and builds the request from the stored userid
 * and the row's order id. post then runs it through a BaseTask against MyUrl.MY_YYD_CANCLE.
 * analyze decodes the Base64 response body into FailBody and toasts its message. Only for the DJZ
 * type with a callback set does it report the row's position through ICallBack.delete.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingorder.BookOrderListBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BookingOrderOtherAdapter extends BaseAdapter {

    private List<BookOrderListBean> list;
    private final String TAG = "BookingOrderOtherAdapter";
    private final Context context;
    SharedPrefUtil sharedPrefUtil;
    /**
     * Compared against MyConst.BOOKORDER_TYPE_DJZ in analyze to decide whether a successful cancel
     * is reported.
     */
    String type;
    /**
     * Optional; when null, a successful cancel shows only its toast.
     */
    ICallBack callBack;

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }


    public BookingOrderOtherAdapter(List<BookOrderListBean> list, Context context, String type) {
        this.type = type;
        this.list = list;
        this.context = context;
        sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bookorder_other_item, null);
            // The layout's adapter_bookorder_btn is cast to ImageButton here, unlike the TextView
            // cast in the other booking adapter; a layout holding another widget type fails with
            // ClassCastException on the first inflate.
            viewHolder.imageButton = (ImageButton) convertView
                    .findViewById(R.id.adapter_bookorder_btn);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.adapter_bookorder_name);
            viewHolder.tv_hospital = (TextView) convertView.findViewById(R.id.adapter_bookorder_hospital);
            viewHolder.tv_department = (TextView) convertView.findViewById(R.id.adapter_bookorder_department);
            viewHolder.tv_doctor = (TextView) convertView.findViewById(R.id.adapter_bookorder_doctor);
            viewHolder.tv_orderno = (TextView) convertView.findViewById(R.id.adapter_bookorder_no);
            viewHolder.tv_year = (TextView) convertView.findViewById(R.id.adapter_bookorder_item_year);
            viewHolder.tv_day1 = (TextView) convertView.findViewById(R.id.adapter_bookoreder_day1);
            viewHolder.tv_day2 = (TextView) convertView.findViewById(R.id.adapter_bookoreder_day2);
            viewHolder.tv_week = (TextView) convertView.findViewById(R.id.adapter_bookoreder_week);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(list.get(position).getUsername());
        viewHolder.tv_hospital.setText(list.get(position).getHospitalname());
        viewHolder.tv_department.setText(list.get(position).getDeptname());
        viewHolder.tv_doctor.setText(list.get(position).getDoctorname());
        viewHolder.tv_orderno.setText(list.get(position).getOrderid());
        // Needs a visit date of at least 10 characters. Characters 0–6 fill the year field and 8–9
        // the day field, skipping index 7. A shorter string throws
        // StringIndexOutOfBoundsException.
        viewHolder.tv_year.setText(list.get(position).getVisitdate().substring(0, 7));
        viewHolder.tv_day1.setText(list.get(position).getVisitdate().substring(8, 10));
        viewHolder.tv_day2.setText(list.get(position).getPeriodname());
        viewHolder.tv_week.setText(list.get(position).getWeekinfo());
        // Re-attached on every bind so the captured position matches the row currently shown.
        viewHolder.imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.adapter_bookorder_btn:

                        // With no connection only a toast shows; otherwise the request goes out on
                        // the first tap.
                        if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
                            UIUtil.showToast(context, "网络异常");
                        } else {
                            DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(context).DeleteBookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), list.get(position).getOrderid()));
                            // The body pairs the saved userid (null if none is stored) with this
                            // row's order id; the position is carried along for the callback.
                            post(JSONObjectUtil.getJSONObjectUtil(context).DeleteBookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), list.get(position).getOrderid()), position);

                        }
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Expects a JSON object with Base64 "body" and "head" strings; body decodes to UTF-8 JSON read
     * as FailBody. Any failure along the way is caught and only printed, with no toast.
     */
    private void analyze(String result, int pos) {

        try {
            final JSONTokener jsonParser = new JSONTokener(result);
            final JSONObject person = ((JSONObject) jsonParser.nextValue());// 获取到json字符串对象集合
            final String body = person.getString("body");// 提取开辟空间后的对象参数
            final String head = person.getString("head");
            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
            Gson gson = new Gson();
            FailBody fb = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
            // A code of "1" marks success; both branches toast the server's msg.
            if (fb.getCode().equals("1")) {//取消预约成功

                UIUtil.showToast(context, fb.getMsg());

                // Only the DJZ list type reports the cancelled position to the owner.
                if (type.equals(MyConst.BOOKORDER_TYPE_DJZ)) {
                    if (callBack != null) {
                        callBack.delete(pos);
                    }
                }

            } else {
                UIUtil.showToast(context, fb.getMsg());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the request through a BaseTask for the cancel URL; after the base onPostExecute, the
     * response and the captured position go to analyze.
     */
    private void post(String result, final int pos) {

        BaseTask bt = new BaseTask(context, result, MyUrl.MY_YYD_CANCLE) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                analyze(result, pos);
            }
        };
        bt.execute();


    }


    /**
     * Replaces the backing list without notifying the view, so the caller must refresh it.
     */
    public void setList(List<BookOrderListBean> list) {
        this.list = list;
    }

    class ViewHolder {
        TextView tv_name;
        /**
         * 所属医院
         */
        TextView tv_hospital;
        /**
         * 所属科室
         */
        TextView tv_department;
        /**
         * 所属医生
         */
        TextView tv_doctor;
        TextView tv_orderno;
        TextView tv_year;
        TextView tv_day1;
        TextView tv_day2;
        TextView tv_week;
        /**
         * 删除提示
         */
        ImageButton imageButton;


    }


    /**
     * Implemented by the owner to remove the row at the given position after a successful cancel
     * in the DJZ list.
     */
    public interface ICallBack {

        void delete(int position);
    }


}
