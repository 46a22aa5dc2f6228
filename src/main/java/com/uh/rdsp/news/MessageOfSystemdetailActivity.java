/*
 * Shows one system message passed as the message extra. onCreate sets the layout and calls init,
 * which finds the title, date and message views and fills them from the bean.
 */
package com.uh.rdsp.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.FragmentMessageListBean;

public class MessageOfSystemdetailActivity extends Activity{
	private TextView titleView;
	private TextView messageView;
	private TextView dateView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_layout_item);
		init();
	}
	public FragmentMessageListBean mFragmentMessageListBean;
	public void init(){
		
		mFragmentMessageListBean = (FragmentMessageListBean) getIntent().getSerializableExtra("message");
		titleView = (TextView) findViewById(R.id.title_view);
		dateView = (TextView) findViewById(R.id.date_view);
		messageView = (TextView) findViewById(R.id.message_view);
	
		
		// Only the first 10 characters of the creation date are shown, so the string must hold at
		// least 10 characters.
		dateView.setText(mFragmentMessageListBean.getCreatedate().substring(0, 10));
		titleView.setText(mFragmentMessageListBean.getTitle());
		messageView.setText(mFragmentMessageListBean.getMessage());
	}

	public void backup(View v){
		this.finish();
	}

}
