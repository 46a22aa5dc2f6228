/*
 * Fragment with no content of its own: createView returns null, so it supplies no view, and init
 * does nothing.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uh.rdsp.service.collect.BaseFragment;

public class FragmentFirstScheduling extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void init(View rootView, Bundle savedInstanceState) {

    }

}
