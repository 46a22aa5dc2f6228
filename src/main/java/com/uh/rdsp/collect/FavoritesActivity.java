/*
 * Hosts two favorites tabs, doctors and hospitals, that share one frame layout, and shows one tab
 * while hiding the other. init wires the views, picks up any fragments already restored under
 * their tags, then selects tab 0. setTabSelection does all of its work in one transaction: it
 * resets both button colours, hides every existing fragment, marks the chosen tab, and then either
 * adds its fragment on first use or shows it. Each fragment is created only when its tab is first
 * opened. The resume and pause calls are forwarded to StatService.
 */
package com.uh.rdsp.collect;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;

public class FavoritesActivity extends BaseActivity implements View.OnClickListener{

    public SharedPrefUtil sharedPrefUtil;
    View view2_doctor,view_hospital;
    private Button btn_hospital,btn_doctor;
    private FragmentManager fragmentManager;
    FragmentFavoritesDoctor fragment_doctor;
    FragmentFavoritesHispital fragment_history;
    
    @Override
    protected void setContentView() {
        // Registers this activity in the application-wide activityList as soon as its layout is
        // set.
        setContentView(R.layout.activity_save);
        ((MyApplication) this.getApplication()).activityList.add(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initViews();
        fragmentManager = getFragmentManager();
        // After a recreation the fragment manager has brought the tabs back; they are reused by
        // tag so that no second copy is added over them.
        fragment_doctor = (FragmentFavoritesDoctor) fragmentManager.findFragmentByTag("frag_tag_1");
        fragment_history = (FragmentFavoritesHispital) fragmentManager.findFragmentByTag("frag_tag_2");
        // Tab 0 is the doctor list; after a recreation this shows the restored doctor fragment
        // instead of adding a new one.
        setTabSelection(0);
    }

    @Override
    public void setListener() {
    }

    private void initViews() {
        // The doctor and hospital fragments read the user id from this same preferences file.
        sharedPrefUtil = new SharedPrefUtil(this, "loginUserSharedPref");
        
        view2_doctor = findViewById(R.id.save_doctor_thread);
        view_hospital = findViewById(R.id.save_hospital_thread);
        btn_hospital= (Button) findViewById(R.id.save_hospital);
        btn_doctor = (Button) findViewById(R.id.save_doctor);
    
        btn_doctor.setOnClickListener(this);
        btn_hospital.setOnClickListener(this);  
        ((RelativeLayout)findViewById(R.id.favorites_back)).setOnClickListener(this);
    }


	@Override
	public void onClick(View v) {
		  switch (v.getId()) {
		  case R.id.favorites_back:
			  finish();
			   break;
		    case R.id.save_doctor:
		      setTabSelection(0);
		      break;
		    case R.id.save_hospital:
		      setTabSelection(1);
		      break;
		    default:
		      break;
		    }
		
	}
	/**
	 * Index 0 selects doctors and 1 selects hospitals. Any other index leaves both fragments
	 * hidden and both buttons black and does not change the indicators, yet the transaction is
	 * still committed.
	 */
	private void setTabSelection(int index) {
	    // 每次选中之前先清楚掉上次的选中状态
	    clearSelection();
	    FragmentTransaction transaction = fragmentManager.beginTransaction();
	    // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
	    hideFragments(transaction);
	    switch (index) {
	    case 0:
	      // INVISIBLE, unlike GONE, keeps the hidden indicator's space in the layout.
	      view2_doctor.setVisibility(View.VISIBLE);
	      view_hospital.setVisibility(View.INVISIBLE);
	      btn_doctor.setTextColor(getResources().getColor(R.color.hightlight));
	      // The tab's first selection adds the fragment under the tag that init looks up; later
	      // selections only show it, so the fragment and its list stay alive while the user
	      // switches tabs.
	      if (fragment_doctor == null) {
	    	  fragment_doctor = new FragmentFavoritesDoctor(this);
	        transaction.add(R.id.frameLayout, fragment_doctor, "frag_tag_1");
	      } else {
	        transaction.show(fragment_doctor);
	      }

	      break;
	    case 1:
	      view_hospital.setVisibility(View.VISIBLE);
	      view2_doctor.setVisibility(View.INVISIBLE);
	      btn_hospital.setTextColor(getResources().getColor(R.color.hightlight));
	      if(fragment_history == null){
	    	fragment_history = new FragmentFavoritesHispital(this);
	        transaction.add(R.id.frameLayout, fragment_history, "frag_tag_2");
	      }else{
	        transaction.show(fragment_history);
	      }


	      break;
	    default:
	      break;
	    }
	    // The hide, add and show steps are committed together, so the switch takes effect as a
	    // single change.
	    transaction.commit();
	}
	
	// 清除掉所有的选中状态。
	private void clearSelection() {
		btn_doctor.setTextColor(getResources().getColor(R.color.black));
		btn_hospital.setTextColor(getResources().getColor(R.color.black));

	}

	// 将所有的Fragment都置为隐藏状态。
	private void hideFragments(FragmentTransaction transaction) {
	    if (fragment_doctor != null) {
	      transaction.hide(fragment_doctor);
	    }
	    if (fragment_history != null) {
	      transaction.hide(fragment_history);
	    }
	  }
	
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
