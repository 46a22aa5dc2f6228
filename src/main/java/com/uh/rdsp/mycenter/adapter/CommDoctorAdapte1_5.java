/*
 * Binds each patient entry to a row showing name, a child or adult tag, ID card, phone, joined
 * address, a delete action and a blacklist label. getView inflates or reuses a row through a
 * CommDoctorViewHolder kept in the view's tag, then wires two click handlers. Edit starts
 * UpdateCommPersonActivity with the entry at that position. Delete asks for confirmation, checks
 * connectivity and sends a delete request for the entry's userid. On a response with code "1" the
 * entry is removed from the shared list, the adapter refreshes and the registered ICallBack, if
 * set, receives delete(true).
 */
package com.uh.rdsp.mycenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.mycenter.commperson.UpdateCommPersonActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;

import java.util.List;

import unnamed.CommDoctorViewHolder;

/**
 * 就诊人列表适配器
 */
public class CommDoctorAdapte1_5 extends BaseAdapter {
    /**
     * Tag passed to DebugLog in the delete handler.
     */
    static final String TAG = CommDoctorAdapte1_5.class.getSimpleName();
    /**
     * Shared with the caller, so the delete handler's removal changes the caller's list too; may
     * be null, in which case getCount reports no rows.
     */
    List<CommDoctorBodyListBean.ResultEntity> list;
    final Context context;
    SharedPrefUtil loginPref;
    /**
     * Entries whose ptype equals this value always get the adult tag in getView.
     */
    private final String userType = "1";

    public CommDoctorAdapte1_5(List<CommDoctorBodyListBean.ResultEntity> list, Context context) {
        this.list = list;
        this.context = context;
        loginPref = new SharedPrefUtil(context, "loginUserSharedPref");
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data has
        // loaded.
        if (list != null)
            return list.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list instead of throwing; a non-empty list is indexed
        // directly.
        if (null != list && list.size() > 0) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift down by one for later rows after an entry is
        // deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommDoctorViewHolder holder;
        // No recycled row: inflate one and cache its eight text views in a holder stored as the
        // tag, so later binds skip findViewById.
        if (null == convertView) {
            holder = new CommDoctorViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comm_doctor_item, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_name);
            holder.typeView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_type);
            holder.idCardView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_idcard);
            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_phone);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_address);
            holder.editView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_edit);
            holder.deleteView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_delete);
            holder.blacklistView = (TextView) convertView
                    .findViewById(R.id.comm_doctor_item_blacklist);
            convertView.setTag(holder);
        } else {
            holder = (CommDoctorViewHolder) convertView.getTag();
        }
        // Final so the click listeners below capture this row's own entry.
        final CommDoctorBodyListBean.ResultEntity entity = list.get(position);
        holder.nameView.setText(entity.getUsername());
        // Only ptype "2" gets the child label and the age01 colour. Every other value, including
        // "1", "3" or null, gets the adult label and age02. For example, "2" gives child and "3"
        // gives adult.
        if (!userType.equals(entity.getPtype())) {

            if ("2".equals(entity.getPtype())) {
                holder.typeView.setText("儿童");
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.commdoctor_type_bac_age01));
            } else {
                holder.typeView
                        .setText("成人");
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.commdoctor_type_bac_age02));
            }
        } else {
            holder.typeView.setText("成人");
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.commdoctor_type_bac_age02));
        }
        holder.idCardView.setText(entity.getIdcard());
        holder.phoneView.setText(entity.getPhone());
        // Province, city and county are joined directly with no separator.
        holder.addressView.setText(entity.getAddrprovince() + entity.getAddrcity() + entity.getAddrcountry());

        /**
         * 本人不可删除
         */
        if (!TextUtils.isEmpty(entity.getUserelation()) && entity.getUserelation().equals("本人")) {
            // The delete button is hidden only when the relation is exactly the self value; empty
            // or other relations show it. Both branches set visibility because a recycled row may
            // carry the previous entry's state.
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
        }
        // The blacklist label appears only when pullblack matches MyConst.PULL_BLACK. Otherwise it
        // is hidden so a reused row doesn't keep it.
        if (MyConst.PULL_BLACK.equals(entity.getPullblack())) {
            holder.blacklistView.setText(context.getString(R.string.blacklist));
            ViewUtil.showView(holder.blacklistView);
        } else {
            ViewUtil.hideView(holder.blacklistView, true);
        }
        // The listener is reassigned on every bind so that a recycled row acts on its current
        // entry.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.comm_doctor_item_delete:
                        new AlertDialog(context).builder().setTitle("提示")
                                .setMsg("确认删除吗？").setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When offline, only a toast is shown and no request is sent.
                                if (!NetUtil.isConnected(context)) {
                                    UIUtil.showToast(context, R.string.dsp_net_error);
                                } else {
                                    DebugLog.debug(TAG, "" + position);
                                    // The request body carries only the entry's userid.
                                    String json = JSONObjectUtil.CommonDeleteFormBodyJson(entity.getUserid());
                                    try {
                                        // The entity captured here is removed when the response
                                        // arrives, wherever it sits in the list by then.
                                        AbsBaseTask delAction = new AbsBaseTask(context, json, "https://api.example/Agent_User/app/commonpeople/delete", true) {

                                            @Override
                                            protected void onResponse(String result) throws Exception {
                                                Gson gson = new Gson();
                                                // The response is parsed as a FailBody. Code "1" is
                                                // success; any other code just shows the server's
                                                // result message.
                                                FailBody failBody = gson.fromJson(result, FailBody.class);
                                                if (failBody.getCode().equals("1")) {
                                                    list.remove(entity);
                                                    DebugLog.debug(TAG, list.size() + "");
                                                    // This reassigns the same list reference;
                                                    // notifyDataSetChanged is what redraws the rows.
                                                    setList(list);
                                                    notifyDataSetChanged();
                                                    // The callback is optional; with none registered the
                                                    // deletion is only reflected in this adapter.
                                                    if (null != callBack) {
                                                        callBack.delete(true);
                                                    }
                                                    UIUtil.showToast(context, failBody.getResult());
                                                } else {
                                                    UIUtil.showToast(context, failBody.getResult());
                                                }
                                            }
                                        };
                                        // Starts the request; onResponse runs later with the
                                        // server's reply.
                                        delAction.execute();
                                    } catch (Exception e) {
                                        // Failures while building or starting the task are only
                                        // printed; the user sees nothing.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        break;
                }
            }
        });
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The entry is looked up by position when clicked and handed over as a
                // serializable extra under COMMMPERSONBEAN.
                mBundle.putSerializable("COMMMPERSONBEAN", list.get(position));
                Intent intent = new Intent(context, UpdateCommPersonActivity.class);
                intent.putExtras(mBundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Null until setCallBack is called.
     */
    ICallBack callBack;

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged to redraw.
     */
    public void setList(List<CommDoctorBodyListBean.ResultEntity> list) {
        this.list = list;
    }

    /**
     * In this class only delete is invoked, after a successful removal; update is never called
     * here.
     */
    public interface ICallBack {
        void update(boolean result);

        void delete(boolean result);
    }
}
