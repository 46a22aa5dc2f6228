/*
 * Shows the logged-in user's favorite doctors and opens a doctor's detail page when a row is
 * tapped. On every resume, init builds a new adapter over the current list. If the device has a
 * network, init posts a request built from the stored userid and the numbers 1000 and 1 to
 * GET_SAVE_DOCTOR, and it installs the row click handler. The response's Base64 body is decoded;
 * only the success code replaces the list and the adapter's contents. Both the context and the
 * adapter are static fields, so every instance of this class shares them.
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
import com.uh.rdsp.adapter.FragmentDoctorAdapter;
import com.uh.rdsp.bean.DoctorMianListBean;
import com.uh.rdsp.bean.Doctorbody;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.doctor.DoctorDetaileActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class FragmentFavoritesDoctor extends Fragment {
    private final String TAG = "Fragment_favorites_doctor";
    private ListView listView;
    private List<DoctorMianListBean> list = new ArrayList<DoctorMianListBean>();
    /**
     * Static, so one value serves every instance. It is set by the Context constructor, or from
     * the activity in onCreateView when it is still null, and newInstance reuses it.
     */
    private static Context context;
    public SharedPrefUtil sharedPrefUtil;
    /**
     * Replaced on each init; a response updates whichever adapter is stored at the time it
     * arrives.
     */
    public static FragmentDoctorAdapter fragmentDoctorAdapter;
    View view;
    
    
    
    /**
     * The no-argument constructor is the one the framework uses when it recreates the fragment;
     * the static context is then filled in by onCreateView.
     */
    public FragmentFavoritesDoctor() {
		super();
	}

    public FragmentFavoritesDoctor(Context context) {
		super();
		FragmentFavoritesDoctor.context = context;
	}
	/**
	 * Passes the stored static context, which is null if no instance has yet received one.
	 */
	public static FragmentFavoritesDoctor newInstance() {
        FragmentFavoritesDoctor f = new FragmentFavoritesDoctor(context);
         return f;
    }
     
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        view = inflater.inflate(R.layout.fragment_doctor,container,false);
       listView=(ListView) view.findViewById(R.id.fragment_doctor_lv);
        return view;
    }
    
    // the list is (re)loaded on every resume
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        init();
    }
    
    private void init() {
    	// A missing userid is passed on to the request builder as null.
    	sharedPrefUtil=new SharedPrefUtil(context, "loginUserSharedPref");
    	// After a successful load, list holds the server's rows, so returning to the tab shows the
    	// last loaded rows until the new response replaces them.
    	fragmentDoctorAdapter=new FragmentDoctorAdapter( list, context); 
    	listView.setAdapter(fragmentDoctorAdapter);
    	
    	// With no network this branch only shows a toast; it sends no request and sets no click
    	// handler.
    	if (NetUtil.getConnectState(context) == NetUtil.NetWorkState.NONE) {
			UIUtil.showToast(context, getResources().getString(R.string.netiswrong));
		} else {
			try {
				post(JSONObjectUtil.getJSONObjectUtil(context)
						.FavorotesDoctorFormBodyJson(sharedPrefUtil.getString("userid", null),1000, 1));
			} catch (Exception e) {
				e.printStackTrace();
			}
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(getActivity(), DoctorDetaileActivity.class); 
					Bundle bundle = new Bundle();
					 // position indexes the field list, which post replaces together with the
					 // adapter's list, so each tapped row matches its bean; the detail screen is
					 // started through the static context.
					 bundle.putSerializable("Fragment_favorites_doctor",(Serializable)list.get(position) );
					 intent.putExtras(bundle);
					 context.startActivity(intent);
				}
			});

		}
		
	}
    private void post(String string) {
		try {
			BaseTask baseTask = new BaseTask(getActivity(),
					string,
			
					MyUrl.GET_SAVE_DOCTOR) {
				// This empty override replaces BaseTask's pre-execute step, and onPostExecute
				// below does not call super either.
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
						DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
						jsonParser = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
						JSONObject bodyJson = (JSONObject) jsonParser.nextValue();
						String bodyCode = bodyJson.getString("code");
						DebugLog.debug(TAG, bodyCode);
						// Only the success code changes the list; any other code is parsed as a
						// FailBody, and nothing is shown to the user.
						if(bodyCode.equals(MyConst.DOWN_RESULT_SUCC)){
							Gson gson = new Gson();
							Doctorbody body2 = gson.fromJson(new String(
									Base64.decode(body), "UTF-8"),
									Doctorbody.class);
							// The field is reassigned, not copied into, so later item clicks index
							// the same rows the adapter now shows.
							list = body2.getResult().getResult();
							fragmentDoctorAdapter.setList(body2.getResult().getResult());
							fragmentDoctorAdapter.notifyDataSetChanged();

							
						}else{
							Gson gson = new Gson();
							FailBody body2 = gson.fromJson(new String(
									Base64.decode(body), "UTF-8"),
									FailBody.class);

						}

					} catch (Exception e) {
						// A parse or decode failure cancels the progress dialog through UIUtil and
						// leaves the previous rows in place.
						UIUtil.cancelProgressDialog();
						e.printStackTrace();
					}
				}
			};

			baseTask.execute();
		} catch (Exception e) {

		}
	}
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


}
