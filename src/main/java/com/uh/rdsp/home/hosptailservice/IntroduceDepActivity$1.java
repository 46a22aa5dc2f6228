package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class IntroduceDepActivity$1 implements AdapterView.OnItemClickListener {

    final IntroduceDepActivity activity;

    IntroduceDepActivity$1(IntroduceDepActivity introducedepactivity) {
        activity = introducedepactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Bundle bundle = new Bundle();
        // position 0 is the list header
        bundle.putString("Hospitaluid",activity.list.get(i - 1).getId()+"");
        bundle.putString("title",activity.list.get(i - 1).getTitle()+"");
        activity.startActivityWithBundle(IntroduceDepItemActivity.class, bundle);

    }
}
