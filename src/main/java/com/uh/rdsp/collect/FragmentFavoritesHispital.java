/*
 * Shows the user's favorite hospitals and opens a hospital's department screen when a row is
 * tapped. onCreateView resolves the context and then calls init, which creates the adapter, the
 * preferences helper and the click handler once for each created view. onResume calls load, which
 * checks connectivity and posts the request to GET_SAVE_HOSPITAL. On the success code, the decoded
 * Base64 body replaces both the list field and the adapter's list.
 */
package com.uh.rdsp.collect;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FragmentHospitalAdapter;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.HospitalListBean;
import com.uh.rdsp.bean.HospitalMian;
import com.uh.rdsp.hosdep.HospitalDepartMentActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FragmentFavoritesHispital extends Fragment {
    private final String TAG = "Fragment_favorites_hispital";
     /**
      * Replaced by the server's list after each successful load; item clicks read from it.
      */
     List<HospitalListBean> list=new ArrayList<HospitalListBean>();
	/**
	 * Unlike the doctor tab, this context is per instance, set at construction or, when the
	 * fragment is recreated by the system, taken from the host activity.
	 */
	private Context context;
	private ListView listView;

	/**
	 * Static, so it is shared by every instance and replaced each time init runs.
	 */
	public static FragmentHospitalAdapter fragmentHospitalAdapter;
	public SharedPrefUtil sharedPrefUtil;

	public FragmentFavoritesHispital() {
		super();
	}

	public FragmentFavoritesHispital(Context context) {
		super();
		this.context = context;

	}
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.fragment_history,  container, false);
		 listView=(ListView) view.findViewById(R.id.fragment_hospital_lv);
		 // This must run before init, because init uses context to build both the adapter and the
		 // preferences helper.
		 if (context == null) {
			 context = getActivity();
		 }
		 // onCreateView runs before onResume, so sharedPrefUtil is set before load first reads it.
		 init();
		return view;
	}
	
	@Override
	public void onResume() {
       super.onResume();
       StatService.onResume(this);
       // The favorites are requested again on every resume.
       load();
   }
	
	private void init() {
		fragmentHospitalAdapter=new FragmentHospitalAdapter(list, context);
		listView.setAdapter(fragmentHospitalAdapter);
		sharedPrefUtil=new SharedPrefUtil(context, "loginUserSharedPref");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), HospitalDepartMentActivity.class); 
				Bundle bundle = new Bundle();
				 DebugLog.debug(TAG, new StringBuilder().append(position).toString());
				 bundle.putSerializable("favoriteshispital",list.get(position) );
				 intent.putExtras(bundle);
				 startActivity(intent);
			}
		});
		
	}
	private void load() {
		
		// With no network only a toast is shown, and the rows from the last load stay in place.
		if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(context, getResources().getString(R.string.netiswrong));
		} else {
			try {
				// Uses the same body builder and arguments as the doctor tab, with toString
				// applied to its result; only the URL differs.
				post(JSONObjectUtil.getJSONObjectUtil(context)
						.FavorotesDoctorFormBodyJson(sharedPrefUtil.getString("userid", null),1000, 1).toString());
			} catch (Exception e) {
				UIUtil.cancelProgressDialog();
				e.printStackTrace();
			}

		}
	}
	private void post(String string) {
		try {
			BaseTask baseTask = new BaseTask(getActivity(),
					string,
					MyUrl.GET_SAVE_HOSPITAL) {
				@Override
				protected void onPostExecute(String result) {
					// Unlike the doctor tab, this callback runs BaseTask's own onPostExecute
					// before parsing.
					super.onPostExecute(result);
					try {
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						String body = person.getString("body");
						String head = person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
						jsonParser = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
						JSONObject bodyJson = (JSONObject) jsonParser.nextValue();
						String bodyCode = bodyJson.getString("code");
						DebugLog.debug(TAG, bodyCode);
						if(bodyCode.equals(MyConst.DOWN_RESULT_SUCC)){
							Gson gson = new Gson();
							HospitalMian body2 = gson.fromJson(new String(
									Base64.decode(body), "UTF-8"),
									   HospitalMian.class);
							list = body2.getResult().getResult();
							// The field and the adapter now share one list, so a tapped position
							// maps to the bean that is displayed.
							fragmentHospitalAdapter.setList(list);
							fragmentHospitalAdapter.notifyDataSetChanged();

							
						}else{
							Gson gson = new Gson();
							FailBody body2 = gson.fromJson(new String(
									Base64.decode(body), "UTF-8"),
									FailBody.class);

						}

					} catch (Exception e) {
						// A failure is only printed, and the list keeps its previous rows.
						e.printStackTrace();
					}
				}
			};

			baseTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

}
