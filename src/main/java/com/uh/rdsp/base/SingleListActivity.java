/*
 * Opens a screen holding one CommonFragmentList that is configured entirely by a FragmentParam.
 * startAty puts the param in the intent under "param". init reads it back, uses its title for the
 * screen, and hands the same param to the fragment.
 */
package com.uh.rdsp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.FragmentParam;

public class SingleListActivity extends BaseActivity {
    /**
     * 通过传递过来的FragmentPrarm来组装一个fragmentlist
     * @param activity 上下文
     * @param fragmentParam 传递过来的param
     */
    public static void startAty(Context activity, FragmentParam fragmentParam) {
        Intent intent = new Intent(activity,SingleListActivity.class);
        intent.putExtra("param",fragmentParam);
        activity.startActivity(intent);
    }

    private FragmentParam fragmentParam;

    @Override
    protected void setContentView() {
        setContentView(R.layout.common_fragment_layout);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragmentParam = getIntent().getParcelableExtra("param");
        setMyActTitle(fragmentParam.getTitle());
        CommonFragmentList commonFragmentList = CommonFragmentList.newInstance(fragmentParam);
        // The fragment replaces whatever is in fl_container, the container from
        // common_fragment_layout.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,commonFragmentList).commit();
    }
}
