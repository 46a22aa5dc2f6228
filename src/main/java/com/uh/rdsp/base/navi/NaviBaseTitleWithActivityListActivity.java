/*
 * Adds the activity to MyApplication's list 1, list 2 or both on create, and removes it on
 * destroy. The choice comes from two hooks that both default to false.
 */
package com.uh.rdsp.base.navi;

import android.os.Bundle;

public abstract class NaviBaseTitleWithActivityListActivity extends NaviBaseTitleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isAdd2ActivityList1()){
            getAppInstance().addActivity(this,1);
        }
        if(isAdd2ActivityList2()){
            getAppInstance().addActivity(this,2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isAdd2ActivityList1()){
            getAppInstance().removeActivity(this,1);
        }
        if(isAdd2ActivityList2()){
            getAppInstance().removeActivity(this,2);
        }
    }

    /**
     * Each hook must return the same value at creation and at destruction; otherwise adds and
     * removes will not pair up.
     */
    protected boolean isAdd2ActivityList1(){
        return false;
    }

    protected boolean isAdd2ActivityList2(){
        return false;
    }
}
