/*
 * Menu screen whose two public View-taking handlers open HealthNewsActivity and SaveActivity; init
 * and setListener bind nothing, so the handlers use the signature Android needs for layout onClick
 * attributes.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.collect.SaveActivity;
import com.uh.rdsp.home.HealthNewsActivity;

public class ServerActivity extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_server);
		
	}
	
	@Override
	public void init(Bundle savedInstanceState) {
		
	}

	@Override
	public void setListener() {

	}
	
	public void healthinfo(View view) {
		Intent intent = new Intent(ServerActivity.this,
				HealthNewsActivity.class);
		startActivity(intent);
	}
	public void MyMyClick(View view) {
		Intent intent = new Intent(ServerActivity.this,
				SaveActivity.class);
		startActivity(intent);
	}

}
