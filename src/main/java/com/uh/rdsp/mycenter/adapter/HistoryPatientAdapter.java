/*
 * Shows HistoryPartientBean records as list rows, and each row's button sends a recovery request
 * for that record to the server. getView fills a recycled row with the name, phone and a joined
 * address, and points the button at load. load builds a request body from the record's MAINID and
 * USERID and runs it as a BaseTask against MyUrl.RECOVERY_COMMON_PEOPLE. When the task finishes,
 * analyze decodes the reply and shows its result text as a toast. setList only swaps the list
 * reference, so the caller must notify the adapter afterwards.
 */
package com.uh.rdsp.mycenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.uh.rdsp.R;
import com.uh.rdsp.historypatientbean.HistoryPartientBean;
import com.uh.rdsp.historypatientbean.RecoveryPartienBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HistoryPatientAdapter extends BaseAdapter {
	private final String TAG = "HistoryPatientAdapter";
	private final Context context;
	private final DisplayImageOptions options;
	/**
	 * Backing rows for getCount, getItem and getView, which read it directly with no null check,
	 * so it must never be null.
	 */
	private List<HistoryPartientBean> list;
	public HistoryPatientAdapter(Context context, List<HistoryPartientBean> list) {
		this.context = context;
		this.list = list;
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.hospital_logo)
				.showImageForEmptyUri(R.drawable.hospital_logo)
				.showImageOnFail(R.drawable.hospital_logo).cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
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
		ViewHolder holder=null;
		// Child views are looked up only when a row is first inflated; a recycled row gets the
		// ViewHolder back from its tag, so the tag must be set before the row is returned.
		if (convertView==null) {
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.activity_delhistory_item1_5, null);
			holder.tv_name=(TextView) convertView.findViewById(R.id.adapter_commdoctor_name);
			holder.tv_ID=(TextView) convertView.findViewById(R.id.delhistory_commdoctor_id);
			holder.tv_phone=(TextView) convertView.findViewById(R.id.delhistory_commdoctor_phone);
			holder.tv_area=(TextView) convertView.findViewById(R.id.delhistory_commdoctor_area);
			holder.imageButton=(Button) convertView.findViewById(R.id.delhistory_commdoctor_btn); 
			holder.tv_default=(TextView) convertView.findViewById(R.id.adapter_commdoctor_isdefault);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
		///赋值开始
		holder.tv_name.setText(list.get(position).getUSERNAME());
		holder.tv_phone.setText(list.get(position).getPHONE());
		// Province, city and county are joined with no separator, e.g. "A", "B" and "C" give
		// "ABC"; a null part shows as the text null.
		holder.tv_area.setText(list.get(position).getADDRPROVINCE()+list.get(position).getADDRCITY()+list.get(position).getADDRCOUNTRY());
		// A fresh listener replaces the old one on every bind, so the button of a recycled row
		// acts on the position it now shows.
		holder.imageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// position is final so the listener can capture it.
				load(position);
			}
		});
		return convertView;
	}
	class ViewHolder {  
		TextView tv_name;  
		TextView tv_ID;  
		TextView tv_phone;  
		TextView tv_area;   
		Button imageButton;  
		TextView tv_default;   
    }
	public void setList(List<HistoryPartientBean> list2){
		list=list2;
	}
	/**
	 * The record is read from list when the button is pressed, so the request uses whatever the
	 * list holds at that index at that time.
	 */
	private void load(final int posion) {
		BaseTask bst = new BaseTask(
				context,
				JSONObjectUtil.getJSONObjectUtil(context).Common_Patient_Recovery(list.get(posion).getMAINID(),list.get(posion).getUSERID()),
				MyUrl.RECOVERY_COMMON_PEOPLE) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					analyze(result);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		};
		bst.execute();
	}
	/**
	 * The reply is a JSON object whose body and head are Base64 strings; body decodes to JSON with
	 * a code and a result text. Any parse or decode failure is caught and only printed, so no
	 * toast appears.
	 */
	private void analyze(String result) {
		try {
			JSONTokener jtokener = new JSONTokener(result);
			JSONObject joMain = (JSONObject) jtokener.nextValue();
			String body = joMain.getString("body");
			String head = joMain.getString("head");
			DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
			DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
			/* 对返回的数据进行验证 ，并解析 */
			JSONTokener jsonParser = new JSONTokener(new String(
					Base64.decode(body), "UTF-8"));
			JSONObject person = (JSONObject) jsonParser.nextValue();
			// 得到code的值
			String code = person.getString("code");
			DebugLog.debug(TAG, code);
			Gson gson = new Gson();
			RecoveryPartienBean recoverypartienbean = gson.fromJson(new String(
					Base64.decode(body), "UTF-8"), RecoveryPartienBean.class);
			if (code.equals(MyConst.DOWN_RESULT_SUCC)) {
				UIUtil.showToast(context, recoverypartienbean.getResult());
			} else {
				UIUtil.showToast(context, recoverypartienbean.getResult());
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}
	
	
	
}
