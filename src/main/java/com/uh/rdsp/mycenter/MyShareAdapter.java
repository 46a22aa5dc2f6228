/*
 * Binds a list of MyShareBean records to list rows. setList supplies the list, and getCount
 * reports its size, or 0 while it is unset. getView inflates adapter_myshare only when no recycled
 * row is passed in, and keeps that row's child views in a Cache tag. Later calls only rebind the
 * text and start an asynchronous load of the head image through the shared ImageLoader.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.view.CircleImageView;

import java.util.List;

/**
 * 
 * 我的分享的adapter
 */
public class MyShareAdapter extends BaseAdapter {
	private List<MyShareBean> list;
	private final Context context;
	DisplayImageOptions options;
	public MyShareAdapter(Context context){
		this.list=list;
		this.context=context;
	}

	@Override
	public int getCount() {
		// Null and empty both give 0, so the host view never asks getView for rows before setList
		// has supplied entries.
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null && list.size() > 0 ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cache cache=null;
		// A recycled convertView already carries its Cache, so inflation and the findViewById
		// lookups happen once per row view rather than once per bind.
		if(convertView==null){
			cache=new Cache();
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_myshare, null);
			cache.tv_doc=(TextView) convertView.findViewById(R.id.tv_doc);
			cache.tv_id=(TextView) convertView.findViewById(R.id.orderid);
			cache.tv_time=(TextView) convertView.findViewById(R.id.tv_date);
			cache.tv_hos=(TextView) convertView.findViewById(R.id.tv_hos);
			cache.tv_dep=(TextView) convertView.findViewById(R.id.tv_dep);
			cache.tv_case=(TextView) convertView.findViewById(R.id.tv_case);
			cache.tv_disscontent=(TextView) convertView.findViewById(R.id.tv_disscontent);
			cache.tv_attitude=(TextView) convertView.findViewById(R.id.tv_attuited);
			cache.tv_result=(TextView) convertView.findViewById(R.id.tv_result);
			cache.iv_head=(CircleImageView) convertView.findViewById(R.id.iv_head);
			// The tag is where the else branch gets the Cache back, so it must be set before the
			// view is returned.
			convertView.setTag(cache);
		}else {
			cache=(Cache) convertView.getTag();
		}
		MyShareBean myShareBean=list.get(position);
		cache.tv_doc.setText(myShareBean.getDoctorname());
		// Joining with an empty string turns the Integer id into text, so a null id shows as the
		// word null.
		cache.tv_id.setText(""+myShareBean.getId());
		// Only the first ten characters of createdate are shown, so it must be non-null and at
		// least ten characters long, or this call throws.
		cache.tv_time.setText(myShareBean.getCreatedate().substring(0, 10));
		cache.tv_hos.setText(myShareBean.getHospitalname());
		cache.tv_dep.setText(myShareBean.getDeptname());
		cache.tv_disscontent.setText(myShareBean.getContent());
		cache.tv_case.setText(myShareBean.getDoctorreson());
		//加载图片设置
		
		ImageLoader.getInstance().displayImage(list.get(position).getDocpictureurl(), cache.iv_head, options);
		return convertView;
	}
	/**
	 * Holds the looked-up child views of one inflated row so that rebinding a recycled row skips
	 * findViewById.
	 */
	class Cache{
		TextView tv_doc;
		TextView tv_id;
		TextView tv_time,tv_hos;
		TextView tv_dep;
		TextView tv_case;
		TextView tv_disscontent;
		TextView tv_attitude;
		TextView tv_result;
		CircleImageView iv_head;
	}
	 
	/**
	 *设置分享评价列表
	 *@param list
	 */ 
	public void setList(List<MyShareBean> list) {
		// Only the reference is stored; nothing here notifies the view, so the caller has to
		// trigger a refresh after changing the list.
		this.list = list;
	}

}
