/*
 * Shows consultation invitations as rows with doctor, hospital, department, rank and avatar, each
 * with an accept button. Tapping the button on an invitation whose state is not 1 opens a dialog.
 * Agreeing sends state "1" to MyUrl.ACCEPT and refusing sends "2". The reply's base64-encoded body
 * carries a code that picks which toast is shown, and only a successful agree calls back
 * delete(true). The list reference is whatever setList last stored, and the adapter never
 * refreshes itself.
 */
package com.uh.rdsp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.AcceptBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.CircleImageView;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class ChatMessageAdapter extends BaseAdapter {
	private final String TAG = "ChatMessageAdapter";
	private List<AcceptBean> list;
	private final Context context;
	ICallBack callBack;

	public ChatMessageAdapter(List<AcceptBean> list,Context context){
		this.list=list;
		this.context=context;
	}
	public void setCallBack(ICallBack callBack) {
		this.callBack = callBack;
	}
	@Override
	public int getCount() {
		// A null or empty list both count as zero rows.
		return list!=null&&list.size()>0?list.size():0;
	}
	

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list; otherwise an index outside the list throws from
		// List.get.
		return list!=null&&list.size()>0?list.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Uses the holder pattern: the Cache is built once per inflated row and stored as the view's
	 * tag, then reused on recycled views.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Cache cache ;
		if(convertView==null){
			cache = new Cache();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chatmessage, null);
			cache.tv_docName=(TextView)convertView.findViewById(R.id.docname);
			cache.tv_hosName=(TextView)convertView.findViewById(R.id.hosname);
			cache.tv_depName=(TextView)convertView.findViewById(R.id.depname);
			cache.tv_rankName=(TextView)convertView.findViewById(R.id.docrank);
			cache.btn_accept=(Button)convertView.findViewById(R.id.accept);
			cache.head=(CircleImageView)convertView.findViewById(R.id.head);
			convertView.setTag(cache);
		}else{
			cache = (Cache)convertView.getTag();
		}
		final AcceptBean acceptBean = list.get(position);
		cache.tv_docName.setText(acceptBean.getDoctorname());
		cache.tv_hosName.setText(acceptBean.getHospitalname());
		cache.tv_depName.setText(acceptBean.getDeptname());
		cache.tv_rankName.setText(acceptBean.getDoctorrank());
		// State 0 shows the accept label; every other value shows the accepted label.
		if(acceptBean.getState()==0){
			cache.btn_accept.setText("接   受");
			}else{
				cache.btn_accept.setText("已接受");
			}
		// A null or empty picture URL skips the load entirely.
		if(!TextUtils.isEmpty(acceptBean.getPictureurl())){
			ImageLoader.getInstance().displayImage(acceptBean.getPictureurl(), cache.head);	
		}

		// The listener is replaced on every bind, so it always carries the position of the row's
		// current item.
		cache.btn_accept.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				DebugLog.debug(TAG, "setOnClickListener");
				// The item is read again at click time, so it reflects whatever list setList has
				// installed since the row was bound.
				final AcceptBean acceptBean = list.get(position);
				// State 1 does nothing; any other state, not only 0, opens the dialog.
				if(acceptBean.getState()==1){
				
				}else{
				AlertDialog alertDialog = new AlertDialog(context).builder();
				alertDialog.setTitle("提示");
				alertDialog.setMsg("是否接受邀请");
				alertDialog.setPositiveButton("同意", new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The numeric id is turned into a string by concatenating it with an empty
						// string.
						AcceptLoading(acceptBean.getId()+"", "1");
					}
				});
				alertDialog.setNegativeButton("拒绝", new OnClickListener() {
					@Override
					public void onClick(View v) {
						AcceptLoading(acceptBean.getId()+"", "2");
					}
				});
				alertDialog.show();
				}
				
				
			}
		});
		
		return convertView;
	}

	
	/**
	 * Swaps only the reference; the caller must call notifyDataSetChanged for rows to redraw.
	 */
	public void setList(List<AcceptBean> list){
		this.list=list;
	}

	class Cache{
		TextView tv_docName;
		TextView tv_hosName;
		TextView tv_depName;
		TextView tv_rankName;
		Button btn_accept;
		CircleImageView head;
		
	}


	/**
	 * Builds the request body from the id and the chosen state, then posts it to MyUrl.ACCEPT. The
	 * state is also kept so the reply handler knows whether this was an agree or a refusal.
	 */
	private void AcceptLoading(final String id, final String state) {

            BaseTask acceptTask = 
            		new BaseTask(
            				context,            			
        				JSONObjectUtil.getJSONObjectUtil(context).AcceptFormBodyJson(id,state),
        				MyUrl.ACCEPT) {
            	
                @Override
                protected void onPostExecute(String result) {
                  super.onPostExecute(result);    
                 try {
      // 解析返回数据
      JSONTokener jsonParser = new JSONTokener(result);
      // The reply must be a JSON object with string fields body and head. Anything else throws,
      // and the exception is caught below and only printed.
      JSONObject person = (JSONObject) jsonParser.nextValue();
      String body = person.getString("body");
      String head = person.getString("head");
       DebugLog.debug(TAG, new String(
       Base64.decode(body), "UTF-8"));
      DebugLog.debug(TAG, new String(
       Base64.decode(head), "UTF-8"));
      // body 进行base64解密
      JSONTokener jsonBody = new JSONTokener(
       new String(Base64.decode(body), "UTF-8"));
      // The decoded body is parsed once here just to read its code, then decoded again for Gson.
      JSONObject jsonBody2 = (JSONObject) jsonBody.nextValue();
      String bodyCode = jsonBody2.getString("code");
      
      // A code matching neither the success nor the fail constant falls through, with no toast and
      // no callback.
      if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
       Gson mGson = new Gson();
       FailBody loginBody = mGson.fromJson(
       new String(Base64.decode(body), "UTF-8"),
         FailBody.class);
       //显示返回结果
       DebugLog.debug("TAG", loginBody.getResult());
       
       UtilToast.showToast(context, loginBody.getMsg());
       // Only an accepted invitation ("1") triggers the callback; a successful refusal just shows
       // the message.
       if(callBack!=null&&state.equals("1")){
      	 callBack.delete(true);
       }
       return;
      } else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
       Gson mGson = new Gson();
       FailBody loginBody = mGson.fromJson(
       new String(Base64.decode(body), "UTF-8"),
         FailBody.class);
       //显示返回结果
       DebugLog.debug("TAG",
         loginBody.getResult());
       UtilToast.showToast(context, loginBody.getMsg());
       return;
      }
     } catch (Exception e) {
      e.printStackTrace();
     }
                }
            };
            
            
            acceptTask.execute();
	}

	/**
	 * Lets the hosting screen reload after an invitation is accepted; it is always called with
	 * true.
	 */
	public interface ICallBack {
		public void delete(boolean isRefresh);
	}

}
