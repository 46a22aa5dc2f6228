/*
 * Loads a doctor's schedule into a list for a DoctorDetaileActivity host. init finds the ListView
 * and calls load only when the host's id is non-empty. load builds a request for page 1 from the
 * host's id and Departmentid and sends it through a BaseTask. When the task finishes, the Base64
 * "body" of the response envelope is decoded and mapped by Gson to DoctorWorkQuery, and its result
 * list becomes the list's adapter.
 */
package com.uh.rdsp.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.Fragment_Doctor_Detaile_BookingAdapter;
import com.uh.rdsp.bookingbean.DoctorWorkQuery;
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

public class FragmentBooking extends BaseFragment {


	private ListView listView;

	private final String TAG  = "FragmentBooking";
	private View view;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_doctor_detail_booking,container, false);
		
		return view;
	}

	@Override
	protected void init(View parent, Bundle savedInstanceState) {
		listView = (ListView) parent.findViewById(R.id.Doctor_Detaile_Booking_listview);
		// Assumes the host is a DoctorDetaileActivity. With a null or empty id no request is sent
		// and the list never gets an adapter.
		if(!TextUtils.isEmpty(((DoctorDetaileActivity)mActivity).id)){
			load();
		}
	}

	@Override
	protected void setAdapter() {
		
	}

	@Override
	protected void setListener() {
		
	}

	public void update(String depName) {
		
		
	}

	

	private void load() {

			DebugLog.debug(TAG, ((DoctorDetaileActivity)mActivity).id+"="+((DoctorDetaileActivity)mActivity).Departmentid);
			// The request body is built here once for logging and again below for the task, with
			// the same arguments.
			DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(mActivity).SearchDoctorFormBodyJson_From_Scheduling(1, MyConst.PAGESIZE, ((DoctorDetaileActivity)mActivity).id,((DoctorDetaileActivity)mActivity).Departmentid));
			BaseTask baseTask = new BaseTask(mContext,
					JSONObjectUtil.getJSONObjectUtil(mActivity)
							.SearchDoctorFormBodyJson_From_Scheduling(1, MyConst.PAGESIZE, ((DoctorDetaileActivity)mActivity).id,((DoctorDetaileActivity)mActivity).Departmentid),
					MyUrl.SEARCH_BOOKINDOCTOR_FROM_Scheduling) {

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);

					try {
						JSONTokener jsonParser = new JSONTokener(result);
						JSONObject person = (JSONObject) jsonParser.nextValue();
						// The envelope holds Base64 strings under "body" and "head"; if either key
						// is missing, getString throws and control goes to the catch.
						String body = person.getString("body");
						String head = person.getString("head");
						DebugLog.debug(TAG, new String(Base64.decode(body),"UTF-8"));
						DebugLog.debug(TAG, new String(Base64.decode(head),"UTF-8"));
						jsonParser = new JSONTokener(new String(Base64.decode(body),"UTF-8"));
						JSONObject bodyJson = (JSONObject) jsonParser
								.nextValue();
						// The code is only logged: the adapter is set whatever its value.
						String bodyCode = bodyJson.getString("code");
						String msg = bodyJson.getString("msg");
						
						Gson gson = new Gson();
					
							
							DoctorWorkQuery queryForDoctorById = gson.fromJson(
									new String(Base64.decode(body),"UTF-8"),
									DoctorWorkQuery.class);
							// An empty result shows the server's msg as a toast, but the empty
							// adapter is still set below; a null result list throws into the catch
							// instead.
							if(queryForDoctorById.getResult().size()==0){
							UIUtil.showToast(getActivity(), msg);
							}
							DebugLog.debug(TAG, bodyCode);
							Fragment_Doctor_Detaile_BookingAdapter adapter = 
									new Fragment_Doctor_Detaile_BookingAdapter(getActivity(),queryForDoctorById.getResult());
							
							listView.setAdapter(adapter);
						
						
					} catch (Exception e) {
						// Any parse, decode or null failure is only printed, and the list keeps
						// whatever it showed before.
						e.printStackTrace();
					}

				}
			};
			baseTask.execute();

		

	}

	
	

}
