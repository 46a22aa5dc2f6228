/*
 * Lists booking orders in rows of adapter_bookorder_item and lets the user cancel one. Each row
 * shows the patient, hospital, department, doctor and order id. It splits the visit date into a
 * year-month part and a day part, and it ties its cancel button to a confirmation dialog. On
 * confirm, post sends a body built from the stored userid and the row's order id to
 * MyUrl.MY_YYD_CANCLE through a BaseTask, and the response goes to analyze. analyze decodes the
 * Base64 body and shows the server message. Only when type equals MyConst.BOOKORDER_TYPE_DJZ and a
 * callback is set does it report the position through ICallBack.delete, so the owner can drop the
 * row.
 */
package com.uh.rdsp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.uh.rdsp.view.AlertDialog;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BookingOrderAdapter extends BaseAdapter {

    private List<BookOrderListBean> list;
    private final String TAG = "BookingOrderAdapter";
    private final Context context;
    /**
     * Read for the "userid" key each time a cancel request is built.
     */
    SharedPrefUtil sharedPrefUtil;
    /**
     * Compared against MyConst.BOOKORDER_TYPE_DJZ in analyze; with any other value a successful
     * cancel still shows its message but nothing reports the row.
     */
    String type;
    /**
     * Optional; when null, a successful cancel shows only its toast.
     */
    ICallBack callBack;

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public BookingOrderAdapter(List<BookOrderListBean> list, Context context, String type) {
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
        return list.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bookorder_item, null);
            viewHolder.imageButton = (TextView) convertView
                    .findViewById(R.id.adapter_bookorder_btn);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.adapter_bookorder_name);
            viewHolder.tv_hospital = (TextView) convertView.findViewById(R.id.adapter_bookorder_hospital);
            viewHolder.tv_department = (TextView) convertView.findViewById(R.id.adapter_bookorder_department);
            viewHolder.tv_doctor = (TextView) convertView.findViewById(R.id.adapter_bookorder_doctor);
            viewHolder.tv_orderno = (TextView) convertView.findViewById(R.id.adapter_bookorder_no);
            viewHolder.tv_year= (TextView) convertView.findViewById(R.id.adapter_bookorder_item_year);
            viewHolder.tv_day1= (TextView) convertView.findViewById(R.id.adapter_bookoreder_day1);
            viewHolder.tv_day2= (TextView) convertView.findViewById(R.id.adapter_bookoreder_day2);
            viewHolder.tv_week= (TextView) convertView.findViewById(R.id.adapter_bookoreder_week);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(list.get(position).getUsername());
        viewHolder.tv_hospital.setText(list.get(position).getHospitalname());
        viewHolder.tv_department.setText(list.get(position).getDeptname());
        viewHolder.tv_doctor.setText(list.get(position).getDoctorname());
        viewHolder.tv_orderno.setText(list.get(position).getOrderid());
        // Needs a visit date of at least 10 characters. Characters 0–6 go to the year field and
        // 8–9 to the day field, skipping the character at index 7. A shorter string throws
        // StringIndexOutOfBoundsException during binding.
        viewHolder.tv_year.setText(list.get(position).getVisitdate().substring(0,7));
        viewHolder.tv_day1.setText(list.get(position).getVisitdate().substring(8,10));
        viewHolder.tv_day2.setText(list.get(position).getPeriodname());
        viewHolder.tv_week.setText(list.get(position).getWeekinfo());
        // The listener captures the final position of this bind and is replaced whenever the row
        // is rebound.
        viewHolder.imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // A tap only opens a confirmation dialog; the request is sent from its
                    // positive button.
                    case R.id.adapter_bookorder_btn:

                        new AlertDialog(context).builder()
                                .setTitle("提示")
                                .setMsg("确认取消当前预约单吗？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Connectivity is checked at confirm time; with no
                                        // connection only a toast shows and nothing is sent.
                                        if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
                                            UIUtil.showToast(context, "网络异常");
                                        } else {
                                            // Builds the request body from the saved userid (null
                                            // if none is stored) and this row's order id; the same
                                            // call runs once for the log and again for the
                                            // request.
                                            DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(context).DeleteBookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), list.get(position).getOrderid()));
                                            // The bound position travels with the request so
                                            // analyze can name the cancelled row to the callback.
                                            post(JSONObjectUtil.getJSONObjectUtil(context).DeleteBookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), list.get(position).getOrderid()), position);

                                        }
                                    }
                                })
                                .setNegativeButton("返回", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();

                        break;
                    case R.id.umeng_update_id_close:
                        if (dlg.isShowing()) {
                            dlg.dismiss();
                        }

                        break;
                    case R.id.umeng_update_ok:
                        if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
                            UIUtil.showToast(context, "网络异常");
                        } else {
                            DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(context).DeleteBookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), list.get(position).getOrderid()));
                            post(JSONObjectUtil.getJSONObjectUtil(context).DeleteBookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), list.get(position).getOrderid()), position);
                            if (dlg.isShowing()) {
                                dlg.dismiss();
                            }
                        }
                        break;
                    case R.id.umeng_update_id_cancel:
                        if (dlg.isShowing()) {
                            dlg.dismiss();
                        }

                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Expects a JSON object whose "body" and "head" fields are Base64 strings; body decodes to
     * UTF-8 JSON read as FailBody. Any parse, decode or missing-field failure is caught and only
     * printed, so the user sees no message then.
     */
    private void analyze(String result, int pos) {

        try {
            final JSONTokener jsonParser = new JSONTokener(result);
            // nextValue returns whatever value the text starts with; a non-object such as an array
            // fails this cast and lands in the catch.
            final JSONObject person = ((JSONObject) jsonParser.nextValue());// 获取到json字符串对象集合
            final String body = person.getString("body");// 提取开辟空间后的对象参数
            final String head = person.getString("head");
            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
            Gson gson = new Gson();
            FailBody fb = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
            // The code is compared as a string, with "1" marking success; both branches toast the
            // server's msg.
            if (fb.getCode().equals("1")) {//取消预约成功

                UIUtil.showToast(context, fb.getMsg());

                // Only the DJZ list type reports the row, using the position captured when the row
                // was bound.
                if (type.equals(MyConst.BOOKORDER_TYPE_DJZ)) {
                    if(callBack!=null){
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
     * Wraps the request body in a BaseTask for MyUrl.MY_YYD_CANCLE; the override keeps the base
     * onPostExecute, then hands the response and captured position to analyze.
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

    Dialog dlg;

    /**
     * Swaps the backing list without notifying the view, so the caller must refresh it.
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
        TextView imageButton;


    }

    /**
     * Implemented by the owner to drop the row at the given position after a successful cancel in
     * the DJZ list.
     */
    public interface ICallBack {
        void delete(int position);
    }

}
