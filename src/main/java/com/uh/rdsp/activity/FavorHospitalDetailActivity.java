/*
 * Shows a hospital's detail screen, opened with either a HosBean under "HOSPITAL" or a
 * HospitalListBean under "favoriteshispital". HOSPITAL wins when both are present, and it supplies
 * the id and name. init then starts two background requests. load fetches the hospital record and
 * fills the phone, traffic, description and header picture. isCollect asks whether the user stored
 * under "userid" has saved this hospital. Every reply is a JSON object whose Base64 "body" holds a
 * "code" compared with the success constant. collect posts a removal of the saved hospital and
 * resets the save button.
 */
package com.uh.rdsp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalListBean;
import com.uh.rdsp.collectBean.CollectResult;
import com.uh.rdsp.hospital.HosBean;
import com.uh.rdsp.hospital.HospitalResult;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FavorHospitalDetailActivity extends BaseActivity {

	private TextView tv_phone, tv_car, tv_option, tv_name,tv_add;
	private ImageView hospital_detail_head;
	private RelativeLayout imageView_back;
	/**
	 * Opened on the "loginUserSharedPref" file. Its "userid" goes into the saved-state query and
	 * the removal request.
	 */
	private SharedPrefUtil sharedPrefUtil;
	private final String TAG = "HospitalDetailActivity";
	HospitalListBean hos;
	/**
	 * Checked before hos, so when both extras are present this one supplies the id and name.
	 */
	private HosBean HOSPITAL;
	/**
	 * The hospital id as text, set once in init and sent by every request this screen makes.
	 */
	String id;
	private ImageButton imageButton_collect;
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_hospitaldetail);
		((MyApplication)this.getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Has to be created before isCollect runs below, because that request reads the user id
		// from it.
		sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
		// 获取前页面传过来的医院信息
		HOSPITAL=(HosBean) getIntent().getSerializableExtra("HOSPITAL");
		hos =(HospitalListBean) getIntent().getSerializableExtra("favoriteshispital");
		tv_phone = (TextView) findViewById(R.id.hospital_detail_phone);
		tv_car = (TextView) findViewById(R.id.hospital_detail_car);
		tv_option = (TextView) findViewById(R.id.hospital_detail_hospital_option);
		hospital_detail_head = (ImageView) findViewById(R.id.hospital_detail_head);
		tv_name = (TextView) findViewById(R.id.hospital_detail_hospitalname);
		imageView_back = (RelativeLayout) findViewById(R.id.hospital_back);
		// When HOSPITAL is absent, hos is expected to be present, since the else branch reads it
		// directly.
		if(HOSPITAL!=null){
			id=HOSPITAL.getId();
			tv_name.setText(HOSPITAL.getHospitalname());
		}else{
			// Appending an empty string turns the list bean's id into text, so an id of 12 becomes
			// "12".
			id=hos.getId()+"";
			tv_name.setText(hos.getHospitalname());
		}
		// Both requests run in the background and may finish in either order. Each updates
		// different views, so neither waits on the other.
		load();
		isCollect();
	}

	@Override
	public void setListener() {
		// imageButton_collect is never looked up in init (the layout has no collect button), so
		// its listener is set only when it exists.
		if (imageButton_collect != null) {
			imageButton_collect.setOnClickListener(onClickListener);
		}
		imageView_back.setOnClickListener(onClickListener);
	}

	private void load() {
		// The body is built from the hospital id and sent to the SEARCH_BOOKINGDOCTOR_FROM_ID
		// address. The reply is read as a HospitalResult.
		BaseTask baseTask = new BaseTask(this,
				JSONObjectUtil.getJSONObjectUtil(activity).BookIngHospitalkFormBodyJson_From_id(id),
				MyUrl.SEARCH_BOOKINGDOCTOR_FROM_ID) {

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					try {
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = (String) person.getString("body");
						String head = (String) person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
						JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
						String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
						DebugLog.debug(TAG, bodyCode);
						// Here the code is only logged, not tested, so the body is mapped onto
						// HospitalResult whatever code it carries.
						Gson gson = new Gson();
						// 将返回的Json字符串做一个bean类统一接收
						HospitalResult queryForHosById = gson.fromJson(new String(Base64.decode(body), "UTF-8"),
								HospitalResult.class);
						DebugLog.debug(TAG, queryForHosById.getCode() + "");
						// Phone, traffic lines and description are HTML strings rendered through
						// Html.fromHtml. The address, when shown, is plain text.
						tv_phone.setText(Html.fromHtml(queryForHosById.getResult().getTelephoneno()));
						tv_car.setText(Html.fromHtml(queryForHosById.getResult().getTrafficlines()));
						tv_option.setText(Html.fromHtml(queryForHosById.getResult().getInfo()));
						// tv_add is never assigned in init, so the address is set only when it
						// exists.
						if (tv_add != null) {
							tv_add.setText(queryForHosById.getResult().getAddress());
						}
						// The picture URL goes to the shared ImageLoader with the app's display
						// options. The image arrives asynchronously in the header view.
						ImageLoader.getInstance().displayImage(queryForHosById.getResult().getPictureurl(),
								hospital_detail_head, ImageUtil.getOption());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			baseTask.execute();

	}

	// 监听两个按钮
	private final View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the back view is matched. Any other view, including the save button, falls to
			// the default and does nothing.
			switch (v.getId()) {
			case R.id.hospital_back:
				finish();
				break;

			default:
				break;
			}

		}
	};
	//查询是否收藏
	private void isCollect() {
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(sharedPrefUtil.getString("userid", null), 
				id, MyConst.COLLECT_HOS));
		BaseTask baseTask = new BaseTask(this, 
				JSONObjectUtil.getJSONObjectUtil(activity).Collect_BodyJson(sharedPrefUtil.getString("userid", null), id, MyConst.COLLECT_HOS), 
				MyUrl.IS_COLLECT){
			// Overridden empty, so this query starts without BaseTask's own pre-execute step.
			// onPostExecute below does not call super either.
			@Override
			protected void onPreExecute() {
			};
				@Override
				protected void onPostExecute(String result) {
					try {
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = (String) person.getString("body");
						String head = (String) person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
					
						JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
								"UTF-8"));
						String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");
						DebugLog.debug(TAG, bodyCode);
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							//将返回的Json字符串做一个bean类统一接收
							Gson gson = new Gson();
							CollectResult collect = gson.fromJson(new String(Base64.decode(body), "UTF-8"),
									CollectResult.class);
							// getIsExist is a number. Any nonzero value, such as 1, marks the
							// hospital as saved and shows the pressed icon; 0 leaves the button as
							// it is.
							if (collect.getResult().getIsExist() != 0) {
								imageButton_collect.setBackgroundResource(R.drawable.shoucangpress);
								// The button stays clickable only when hos is set. When the screen
								// was opened with HOSPITAL alone, it is disabled.
								if(hos!=null){
									imageButton_collect.setEnabled(true);
								}else{
									imageButton_collect.setEnabled(false);
								}
							} 
						} 
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			};
			baseTask.execute();
	}
	//删除收藏
	private void collect() {
		BaseTask baseTask = new BaseTask(this, 
				JSONObjectUtil.getJSONObjectUtil(activity).DeleteFavorotesHospitalFormBodyJson(sharedPrefUtil.getString("userid", null), id, MyConst.COLLECT_HOS), 
				MyUrl.DELETE_SAVE_HOSPITAL){
				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					try {
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = (String) person.getString("body");
						String head = (String) person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

						JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body),
								"UTF-8"));
						JSONObject  jsonObjectBody= (JSONObject)jsonBody.nextValue();
						String bodyCode = jsonObjectBody.getString("code");
						// On this address "result" is a message string, shown as a toast whether
						// the code is success or not.
						String result_back = jsonObjectBody.getString("result");
						DebugLog.debug(TAG, bodyCode);
						if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
							UIUtil.showToast(FavorHospitalDetailActivity.this,result_back);
							// After a successful removal the icon returns to its normal state and
							// the button is disabled, so no second removal can start from it.
							imageButton_collect.setBackgroundResource(R.drawable.shoucangnormal);
							imageButton_collect.setEnabled(false);
						} else {
							UIUtil.showToast(FavorHospitalDetailActivity.this,result_back);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			};
			baseTask.execute();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Pairs with StatService.onPause below, so the analytics library sees when this screen is
		// visible.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
