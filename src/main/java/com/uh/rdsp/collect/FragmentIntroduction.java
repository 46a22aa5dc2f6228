/*
 * Shows a doctor's skill and résumé text for a DoctorDetaileActivity host and passes the full
 * detail result back to that host. onAttach requires the host to implement
 * OnHeadlineSelectedListener. init reads the host's id and calls load only when the id is
 * non-empty. load posts the id to SEARCH_BOOKINDOCTOR_FROM_ID. On the success code it fills both
 * text views and then calls the callback; on any other code it shows the FailBody message as a
 * toast.
 */
package com.uh.rdsp.collect;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bookingbean.DoctorDetaileResult;
import com.uh.rdsp.doctor.DoctorDetaileActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FragmentIntroduction extends BaseFragment {
	private TextView tv_goodat;
	private TextView tv_personOption;
	private View view;
	private String id;
	private final String TAG  = "FragmentIntroduction";
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		 try {
			 // Casting at attach time makes a host without the listener fail at once, with a
			 // message that names the interface, instead of failing later at the callback.
			 mCallback = (OnHeadlineSelectedListener) activity;
		    } catch (ClassCastException e) {
		      throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
		    }
	}
	
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_doctor_detail_option,
				container, false);
		return view;
	}

	@Override
	protected void init(View parent, Bundle savedInstanceState) {
		// A host that implements the listener but is not a DoctorDetaileActivity throws
		// ClassCastException here.
		id = ((DoctorDetaileActivity) mActivity).id;
		tv_goodat=(TextView) parent.findViewById(R.id.fragment_doctor_detail_option_goodat);
		tv_personOption = (TextView) parent.findViewById(R.id.fragment_doctor_detail_option_personoption);
		// With a null or empty id no request is made, and the text views keep their layout text.
		if(!TextUtils.isEmpty(id)){
			load();
		}
		
		
	}

	@Override
	protected void setAdapter() {

	}
	
	@Override
	protected void setListener() {

	}
	
	private void load() {
		BaseTask baseTask = new BaseTask(mContext,
				JSONObjectUtil.getJSONObjectUtil(mActivity)
						.BookIngDoctorFormBodyJson_From_id(id),
				MyUrl.SEARCH_BOOKINDOCTOR_FROM_ID) {
			// This empty override replaces BaseTask's pre-execute step.
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");
					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));
					jsonParser = new JSONTokener(new String(Base64.decode(body),
							"UTF-8"));
					JSONObject bodyJson = (JSONObject) jsonParser.nextValue();
					String bodyCode = bodyJson.getString("code");
					DebugLog.debug(TAG, bodyCode);
					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
						Gson gson = new Gson();
						DoctorDetaileResult queryForDoctorById = gson.fromJson(
								new String(Base64.decode(body), "UTF-8"),
								DoctorDetaileResult.class);
						DebugLog.debug(TAG, new StringBuilder().append(queryForDoctorById.getCode()).toString());
						tv_goodat.setText(queryForDoctorById.getResult().getSkill());
						tv_personOption.setText(queryForDoctorById.getResult().getDoctorresume());
						
						// The host receives the whole result only after both text views have been
						// filled.
						mCallback.onArticleSelected(queryForDoctorById);
					} else {
						Gson gsonfail = new Gson();
						FailBody failBody = gsonfail.fromJson(new String(
								Base64.decode(body), "UTF-8"), FailBody.class);
						// On any non-success code the server's msg is shown as a toast and no text
						// view changes.
						UIUtil.showToast(FragmentIntroduction.this.mContext, failBody.getMsg());
					}

				} catch (Exception e) {
					// Parse and decode errors are only printed; neither the text views nor the
					// host are updated.
					e.printStackTrace();
				}
			}

		};
		baseTask.execute();

	}


	 // Container Activity must implement this interface
    public interface OnHeadlineSelectedListener {
        public void onArticleSelected(DoctorDetaileResult result);
    }
	/**
	 * Set only in onAttach, and used once a successful response arrives.
	 */
	OnHeadlineSelectedListener mCallback;
}
