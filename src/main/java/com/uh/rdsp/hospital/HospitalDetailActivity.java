/*
 * Shows the details of one hospital. init takes the hospital id, name and picture url from the
 * "doc" intent extra, then the "favoriteshispital" extra, then shared preferences, and shows the
 * name and picture at once. It then calls load, which posts the id to the server and fills the
 * phone, traffic, info and address views from the reply. Every network callback here reads a JSON
 * envelope whose "body" and "head" fields are Base64 strings; the body is decoded as UTF-8 JSON
 * and its "code" is compared with MyConst.DOWN_RESULT_SUCC where success matters. collect and post
 * set the isCollect flag after adding or removing the hospital as a favorite.
 */
package com.uh.rdsp.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.HospitalListBean;
import com.uh.rdsp.bookingbean.Doctorinfo;
import com.uh.rdsp.collectBean.CollectResult;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HospitalDetailActivity extends BaseActivity {
	private final String TAG = "HospitalDetailActivity";
	private ImageView hospital_detail_head;
	private TextView tv_name, tv_phone, tv_car, tv_option, tv_add;
	private Doctorinfo hos;
	private HospitalListBean favorhos;
	private RelativeLayout backRl;
	private String id, url;
	/**
	 * Set to true by collect and to false by post, each only when the server reports success.
	 */
	boolean isCollect = false;

	@Override
	protected void setContentView() {
		// Adds this screen to the application's activityList, so code holding that list can finish
		// it later.
		setContentView(R.layout.activity_hospitaldetail);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		tv_phone = (TextView) findViewById(R.id.hospital_detail_phone);
		tv_car = (TextView) findViewById(R.id.hospital_detail_car);
		tv_option = (TextView) findViewById(R.id.hospital_detail_hospital_option);
		hospital_detail_head = (ImageView) findViewById(R.id.hospital_detail_head);
		tv_name = (TextView) findViewById(R.id.hospital_detail_hospitalname);
		backRl = (RelativeLayout) findViewById(R.id.hospital_back);
		favorhos = (HospitalListBean) getIntent().getSerializableExtra(
				"favoriteshispital");
		hos = (Doctorinfo) getIntent().getSerializableExtra("doc");
		// The "doc" extra wins when both extras are present; the preference keys are read only
		// when neither extra was passed.
		if (hos != null) {
			id = hos.getHospitaluid();
			tv_name.setText(hos.getHospitalname());
			url = hos.getPictureurl();
		} else if (favorhos != null) {
			id = favorhos.getId();
			tv_name.setText(favorhos.getHospitalname());
			url = favorhos.getPictureurl();
		} else {
			id = mSharedPrefUtil.getString("hosId", null);
			url = mSharedPrefUtil.getString("hosImg", null);
			tv_name.setText(mSharedPrefUtil.getString("hosname", null));
		}
		// Shows the picture known before the request; load later replaces it with the server's
		// picture url and the ImageUtil display options.
		ImageLoader.getInstance().displayImage(url, this.hospital_detail_head);
		load();
		new LoginUtil(this).isLogin();
	}

	private final View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hospital_back:
				finish();
				break;
			}
		}

	};

	@Override
	public void setListener() {
		backRl.setOnClickListener(onClickListener);
	}

	private void load() {
		// The request body is built from the hospital id chosen in init, so load must run after id
		// is set.
		BaseTask baseTask = new BaseTask(
				HospitalDetailActivity.this,
				JSONObjectUtil
						.getJSONObjectUtil(activity)
						.BookIngHospitalkFormBodyJson_From_id(
								id),
				MyUrl.SEARCH_BOOKINGDOCTOR_FROM_ID) {

			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					// A top-level value that is not an object makes this cast throw, and the catch
					// below handles it.
					JSONTokener jsonParser = new JSONTokener(result);
					// 此时是一个JSONObject对象，直接进行转换
					JSONObject person = (JSONObject) jsonParser.nextValue();
					// JSONObject 获取到的Base64编码的body内容
					String body = person.getString("body");
					String head = person.getString("head");

					// 把获取到的body进行解码
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject jsonObjectBody = (JSONObject) jsonBody
							.nextValue();
					String bodyCode = jsonObjectBody.getString("code");
					DebugLog.debug(TAG, bodyCode);

					Gson gson = new Gson();
					// Gson maps the same decoded body onto HospitalResult. getResult is not
					// checked for null, so a reply without a result makes the first setText throw
					// and leaves every field unfilled.
					HospitalResult queryForHosById = gson.fromJson(
							new String(Base64.decode(body), "UTF-8"),
							HospitalResult.class);
					DebugLog.debug(TAG,
							queryForHosById.getCode() + "");
					tv_phone.setText(queryForHosById.getResult()
							.getTelephoneno());
					tv_car.setText(queryForHosById.getResult()
							.getTrafficlines());
					tv_option.setText(queryForHosById.getResult().getInfo());
					// tv_add is never assigned in init, so the address is set only when it
					// exists.
					if (tv_add != null) {
						tv_add.setText(queryForHosById.getResult().getAddress());
					}
					ImageLoader.getInstance().displayImage(
							queryForHosById.getResult().getPictureurl(),
							hospital_detail_head, ImageUtil.getOption());
				} catch (Exception e) {
					// Malformed JSON, bad Base64 or a missing key only print a stack trace. The
					// screen keeps the name and picture set in init.
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * Sends the user id from preferences, the hospital id and MyConst.COLLECT_HOS to
	 * MyUrl.IS_COLLECT to ask whether this hospital is a favorite.
	 */
	private void isCollect() {
		DebugLog.debug(
				TAG,
				JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(
						mSharedPrefUtil.getString("userid", null), id,
						MyConst.COLLECT_HOS));
		BaseTask baseTask = new BaseTask(
				HospitalDetailActivity.this,
				JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(
						mSharedPrefUtil.getString("userid", null), id,
						MyConst.COLLECT_HOS), MyUrl.IS_COLLECT) {
			// The empty override replaces BaseTask's own onPreExecute, so that step is skipped for
			// this request. The onPostExecute below also does not call super.
			protected void onPreExecute() {
			}

			protected void onPostExecute(String result) {
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					// 此时是一个JSONObject对象，直接进行转换
					JSONObject person = (JSONObject) jsonParser.nextValue();
					// JSONObject 获取到的Base64编码的body内容
					String body = person.getString("body");
					String head = person.getString("head");

					// 把获取到的body进行解码
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject jsonObjectBody = (JSONObject) jsonBody
							.nextValue();
					String bodyCode = jsonObjectBody.getString("code");
					DebugLog.debug(TAG, bodyCode);

					// Gson parsing runs only when the body code equals DOWN_RESULT_SUCC.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						// 获取数据成功
						Gson gson = new Gson();
						CollectResult collect = gson.fromJson(
								new String(Base64.decode(body), "UTF-8"),
								CollectResult.class);
						collect.getResult().getIsExist();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();

	}

	/**
	 * Sends the same user, hospital and type body to MyUrl.COLLECT to add this hospital as a
	 * favorite.
	 */
	private void collect() {
		BaseTask baseTask = new BaseTask(
				HospitalDetailActivity.this,
				JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(
						mSharedPrefUtil.getString("userid", null), id,
						MyConst.COLLECT_HOS), MyUrl.COLLECT) {
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					// 此时是一个JSONObject对象，直接进行转换
					JSONObject person = (JSONObject) jsonParser.nextValue();
					// JSONObject 获取到的Base64编码的body内容
					String body = person.getString("body");
					String head = person.getString("head");

					// 把获取到的body进行解码
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					JSONTokener jsonBody = new JSONTokener(new String(
							Base64.decode(body), "UTF-8"));
					JSONObject jsonObjectBody = (JSONObject) jsonBody
							.nextValue();
					String bodyCode = jsonObjectBody.getString("code");
					// "result" is read before the code check, so a body without it throws even
					// when the code is a success.
					String result_back = jsonObjectBody.getString("result");
					DebugLog.debug(TAG, bodyCode);

					// Both branches toast the server's result text; only success sets isCollect to
					// true.
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						// 收藏成功
						UIUtil.showToast(HospitalDetailActivity.this,
								result_back);
						isCollect = true;
					} else {
						// 获取信息失败或链接服务器错误
						UIUtil.showToast(HospitalDetailActivity.this,
								result_back);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}

	/**
	 * Posts a body the caller has already built to MyUrl.DELETE_SAVE_HOSPITAL, and sets isCollect
	 * to false when the reply's code is a success.
	 */
	private void post(String body) {
		try {
			BaseTask baseTask = new BaseTask(HospitalDetailActivity.this,
					body, MyUrl.DELETE_SAVE_HOSPITAL) {
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					try {
						JSONTokener jsonParser = new JSONTokener(result);
						// 此时是一个JSONObject对象，直接进行转换
						JSONObject person = (JSONObject) jsonParser.nextValue();
						// JSONObject 获取到的Base64编码的body内容
						String body = person.getString("body");
						String head = person.getString("head");

						// 把获取到的body进行解码
						DebugLog.debug(TAG, new String(Base64.decode(body),
								"UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head),
								"UTF-8"));
						JSONTokener jsonBody = new JSONTokener(new String(
								Base64.decode(body), "UTF-8"));
						JSONObject jsonObjectBody = (JSONObject) jsonBody
								.nextValue();
						String bodyCode = jsonObjectBody.getString("code");
						DebugLog.debug(TAG, bodyCode);

						Gson gson = new Gson();
						// The decoded body is parsed as FailBody whichever way the call went, and
						// its code and result drive the toast.
						FailBody body2 = gson.fromJson(new String(
								Base64.decode(body), "UTF-8"), FailBody.class);
						if (body2.getCode().equals(MyConst.DOWN_RESULT_SUCC)) {
							// 取消收藏成功
							UIUtil.showToast(HospitalDetailActivity.this,
									body2.getResult());
							isCollect = false;
						} else {
							// 获取信息失败或链接服务器错误
							UIUtil.showToast(HospitalDetailActivity.this,
									body2.getResult());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * Forwards the lifecycle to the StatService analytics library so page visits are recorded;
	 * onPause below is its pair.
	 */
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
