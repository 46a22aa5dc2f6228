/*
 * Joins application activity lists 1 and 2 after the title setup in onCreate and leaves them after
 * super.onDestroy, depending on isAdd2ActivityList1 and isAdd2ActivityList2, which default to
 * false.
 */
package com.uh.rdsp.base;

import android.os.Bundle;

/**
 * BaseActivity 有返回箭头的，且含有启动activity列表的，封装基类 <br/><br/>
 *
 */
public abstract class BaseTitleWithActivityListActivity extends BaseTitleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isAdd2ActivityList1()) {
            getAppInstance().addActivity(this, 1);
        }
        if (isAdd2ActivityList2()) {
            getAppInstance().addActivity(this, 2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isAdd2ActivityList1()) {
            getAppInstance().removeActivity(this, 1);
        }
        if (isAdd2ActivityList2()) {
            getAppInstance().removeActivity(this, 2);
        }
    }

    /**
     * Override with true to enter list 1; the result must not change between onCreate and
     * onDestroy.
     */
    protected boolean isAdd2ActivityList1() {
        return false;
    }

    protected boolean isAdd2ActivityList2() {
        return false;
    }

}
