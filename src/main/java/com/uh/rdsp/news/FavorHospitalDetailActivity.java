/*
 * Shows details for a hospital that comes either from booking results or from favorites, and loads
 * its phone, traffic lines, introduction, address and picture from the server. init takes the id
 * and name from the HOSPITAL extra when present, otherwise from the favoriteshispital extra. If
 * the network is up, it then runs a task that queries the hospital by that id. The response
 * handler fills the views, renders the HTML fields through Html.fromHtml and loads the picture
 * with the shared ImageLoader.
 */
package com.uh.rdsp.news;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalMian;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.bean.homebean.bookingbean.HospitalResult;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SharedPrefUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FavorHospitalDetailActivity extends BaseActivity {

	/**
	 * Set from the favoriteshispital extra; used only when no HOSPITAL extra was passed.
	 */
	HospitalMian.HospitalListBean favoriteHospital; 
	private HosResultBean.HosBean hospital;
	
	TextView telephoneView;
	TextView trafficView;
	TextView infoView;
	TextView addressView;
	ImageView pictureView;
	/**
	 * Id sent in the query, taken from whichever extra supplied the hospital.
	 */
	String hospitalId;
	private final String tag = "HospitalDetailActivity";
	private SharedPrefUtil prefUtil;
	private TextView nameView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.fragment_favor_hospital_detail);
	}

	@Override
	protected boolean isAdd2ActivityList1() {
		return true;
	}

	/** 初始化数据 */
	@Override
	public void init(Bundle savedInstanceState) {

		prefUtil = new SharedPrefUtil(this,
				"loginUserSharedPref");


		hospital = (HosResultBean.HosBean) getIntent().getSerializableExtra("HOSPITAL");
		favoriteHospital = (HospitalMian.HospitalListBean) getIntent().getSerializableExtra("favoriteshispital");

		telephoneView = (TextView) findViewById(R.id.telephoneno_view);
		trafficView = (TextView) findViewById(R.id.trafficlines_view);
		infoView = (TextView) findViewById(R.id.hospital_info_view);
		pictureView = (ImageView) findViewById(R.id.picture_view);
		nameView = (TextView) findViewById(R.id.name_view);
		// HOSPITAL takes priority; when it is absent, the favorite extra must be present.
		if (hospital!=null) {
			hospitalId = hospital.getId();
			nameView.setText(hospital.getHospitalname());
		}else{
			// Joining with an empty string turns the favorite's id into text, so an id of 12
			// becomes "12".
			hospitalId ="" + favoriteHospital.getId();
			nameView.setText(favoriteHospital.getHospitalname());
			
		}


			// Without a connection no request is made, and the detail views keep their layout
			// defaults.
			if (isNetConnectedWithHint())
		 {
				stop();
				absBaseTask = new AbsBaseTask(this, JSONObjectUtil.BookIngHospitalkFormBodyJson_From_id(hospitalId), "https://api.example/Agent_User/app/harsHospitalinfo/queryForHosById", false) {


					@Override
					protected void onResponse(String response) throws Exception {
						try {
							// The response is parsed twice: once to log the raw code, then with
							// Gson into HospitalResult for the view data.
							DebugLog.debug(tag, ((JSONObject) new JSONTokener(response).nextValue()).getString("code"));
							HospitalResult hospitalDetail = new Gson().fromJson(response, HospitalResult.class);
							DebugLog.debug(tag,hospitalDetail.getCode()+"");
							
							telephoneView.setText(Html.fromHtml(hospitalDetail.getResult().getTelephoneno()));
							trafficView.setText(Html.fromHtml(hospitalDetail.getResult().getTrafficlines()));
							infoView.setText(Html.fromHtml(hospitalDetail.getResult().getInfo()));
							// The address is set only when addressView holds a view.
							if (addressView != null) {
								addressView.setText(hospitalDetail.getResult().getAddress());
							}

								ImageLoader.getInstance().displayImage(hospitalDetail.getResult().getPictureurl(), pictureView, ImageUtil.getOption());

						} catch (Exception e) {
							// Any parse error or missing result field stops the update, so the
							// views after it stay unfilled.
							e.printStackTrace();
							
						}
						// The task cancels itself once the response has been handled.
						cancel(true);
					}

				};absTaskList.add(absBaseTask);
				absBaseTask.execute();
		}
	}

	/** 设置监听 */
	@Override
	public void setListener() {

	}





	@Override
	public void backClick(View v) {

		this.finish();
	}

}
