/*
 * Lists saved patient entries with name, ID card number, phone, combined area and a default
 * marker. Each row's button asks for confirmation before deleting. On confirmation, if the device
 * has a connection, post sends the entry's userid to MyUrl.DELETE_COMMPERSON. A success code
 * removes the entry from the shared list, refreshes the adapter held by CommonPatientActivity and
 * calls back delete(true). The server's result text is toasted in every parsed case.
 */
package com.uh.rdsp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.CommDoctorBodyBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.activity.CommonPatientActivity;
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

public class CommDoctorAdapte extends BaseAdapter {
	String TAG = "CommDoctorAdapte";
	 Dialog dlg;
	private List<CommDoctorBodyBean> list;
	private final Context context;
	ICallBack callBack;
	SharedPrefUtil sharedPrefUtil;
	public CommDoctorAdapte(List<CommDoctorBodyBean> list, Context context) {
		this.list = list;
		this.context = context;
		sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");

	}

	public void setCallBack(ICallBack callBack) {
		this.callBack = callBack;

	}

	@Override
	public int getCount() {
		// The list must be non-null; there is no null guard here.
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
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.adapter_commdoctor_item, null);
			viewHolder.imageView = (ImageView) view
					.findViewById(R.id.adapter_commdoctor_head);
			viewHolder.tv_name = (TextView) view
					.findViewById(R.id.adapter_commdoctor_name);
			viewHolder.tv_ID = (TextView) view
					.findViewById(R.id.adapter_commdoctor_id);
			viewHolder.tv_phone = (TextView) view
					.findViewById(R.id.adapter_commdoctor_phone);
			viewHolder.tv_area = (TextView) view
					.findViewById(R.id.adapter_commdoctor_area);
			viewHolder.imageButton = (Button) view
					.findViewById(R.id.adapter_commdoctor_btn);
			viewHolder.tv_default = (TextView) view
					.findViewById(R.id.adapter_commdoctor_isdefault);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.tv_name.setText(list.get(position).getUsername());
		viewHolder.tv_ID.setText(list.get(position).getIdcard());
		viewHolder.tv_phone.setText(list.get(position).getPhone());
		// The three parts are joined with no separator, e.g. "A"+"B"+"C" gives "ABC". A null part
		// becomes the text "null" through string concatenation.
		viewHolder.tv_area.setText(list.get(position).getAddrprovince()
				+ list.get(position).getAddrcity()
				+ list.get(position).getAddrcountry());
		// tv_detailarea is never looked up in the holder (the row layout has no such view), so the
		// detailed address is set only when it exists.
		if (viewHolder.tv_detailarea != null) {
			viewHolder.tv_detailarea.setText(list.get(position).getAddress());
		}
		// Only the value 1 marks the default entry. INVISIBLE keeps the marker's space, so rows
		// line up either way.
		if (list.get(position).getIsdefault() == 1) {
			viewHolder.tv_default.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tv_default.setVisibility(View.INVISIBLE);
		}
		viewHolder.imageButton
				.setOnClickListener(new Button.OnClickListener() {
					// 删除按钮

					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						// The delete request is sent only from the dialog's positive button.
						case R.id.adapter_commdoctor_btn:
							new AlertDialog(context)
							.builder()
							.setTitle("提示")
			                .setMsg("确认删除吗？")
			                .setPositiveButton("删除", new OnClickListener() {
			                    @Override
			                    public void onClick(View v) {
			                    	

									// With no connection, only a toast appears and nothing is
									// sent.
									if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
										UIUtil.showToast(context, "网络异常");
									} else {
										DebugLog.debug(TAG, position + "");
										// The position is fixed at bind time, and the userid is
										// read from the list when the user confirms.
										post(JSONObjectUtil.getJSONObjectUtil(context)
												.CommonDeleteFormBodyJson(
														list.get(position)
																.getUserid()),
												position);

									}
			                    }
			                })
			                .setNegativeButton("取消", new OnClickListener() {
			                    @Override
			                    public void onClick(View v) {
			                    }
			                }).show();
							break;
						case R.id.umeng_update_ok:
							
							if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
								UIUtil.showToast(context, "网络异常");
							} else {
								DebugLog.debug(TAG, position + "");
								post(JSONObjectUtil.getJSONObjectUtil(context)
										.CommonDeleteFormBodyJson(
												list.get(position)
														.getUserid()),
										position);
								if(dlg.isShowing()){
									dlg.dismiss();
								}
							}
							
							
							break;

						case R.id.umeng_update_id_cancel:
							
							if(dlg.isShowing()){
								dlg.dismiss();
							}
							break;

						case R.id.umeng_update_id_close:
							if(dlg.isShowing()){
								dlg.dismiss();
							}
							break;

						default:
							break;
						}
					}
				});

		return view;
	}

	// 删除请求
	private void post(String bodyString, final int position) {
		// The entity is captured before the request, so removal works by object equality rather
		// than by index.
		final CommDoctorBodyBean entity = list.get(position);
		try {

			BaseTask getDocorDepartTask = new BaseTask(context, bodyString,
					MyUrl.DELETE_COMMPERSON) {

				@Override
				protected void onPostExecute(String result) {
					try {
						// The parent handler runs before parsing, and it sits inside the try, so
						// its exceptions are caught as well.
						super.onPostExecute(result);

						// 解析返回数据
						JSONTokener jsonParser = new JSONTokener(result);
						// The reply must be a JSON object with base64-encoded body and head
						// strings.
						JSONObject person = (JSONObject) jsonParser
								.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");
						DebugLog.debug(TAG, new String(
										Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(
										Base64.decode(head), "UTF-8"));

						Gson mGson = new Gson();
						// The decoded body is mapped straight to FailBody. A missing code makes
						// the equals call throw, and that exception is caught and only printed.
						FailBody loginbody = mGson.fromJson(new String(
								Base64.decode(body), "UTF-8"), FailBody.class);

						if (loginbody.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
							// Removes the entry captured when the delete was confirmed, wherever
							// it sits in the list by then.
							CommDoctorAdapte.this.list.remove(entity);
							DebugLog.debug(TAG, CommDoctorAdapte.this.list.size()+ "");
							// Re-stores the same list reference. The next cast requires the
							// context to be a CommonPatientActivity; otherwise it throws, and the
							// callback and the toast are skipped.
							CommDoctorAdapte.this.setList(CommDoctorAdapte.this.list);

							((CommonPatientActivity) (CommDoctorAdapte.this.context)).commDoctorAdapte
									.notifyDataSetChanged();
							if (null != callBack) {
								callBack.delete(true);
							}
							// 成功
							UIUtil.showToast(context, loginbody.getResult());
						} else {
							// 失败
							UIUtil.showToast(context, loginbody.getResult());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};

			// The outer catch covers failures while constructing or starting the task.
			getDocorDepartTask.execute();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called with true after a successful delete, so the host can reload.
	 */
	public interface ICallBack {
		public void delete(boolean isRefresh);
	}

	/**
	 * Holds a row's looked-up views, stored as the row's tag for reuse.
	 */
	class ViewHolder {
		ImageView imageView;
		TextView tv_name;
		TextView tv_ID;
		TextView tv_phone;
		TextView tv_area;
		TextView tv_detailarea;
		Button imageButton;
		TextView tv_default;
	}

	/**
	 * Replaces only the reference, with no redraw.
	 */
	public void setList(List<CommDoctorBodyBean> result) {
		this.list = result;
	}

}
