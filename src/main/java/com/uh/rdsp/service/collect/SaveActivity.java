/*
 * Shows a two-tab screen, doctors and hospitals, that puts SavedoctorFragment or
 * SavehispitalFragment into R.id.frameLayout. init finds the views and opens the doctor tab. Each
 * button click calls switchTab, which greys both buttons, then shows the chosen tab's indicator
 * view, turns its text blue and replaces the container's fragment. Each fragment is created the
 * first time its tab is chosen and reused after that.
 */
package com.uh.rdsp.service.collect;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;

/**
 * 描述： 我的-收藏
 */
public class SaveActivity extends BaseActivity implements View.OnClickListener {

    private Button doctorButton;
    private Button hospitalButton;
    private View doctorThread;
    private View hospitalThread;
    private FragmentManager fragmentManager;
    /**
     * Reassigned on every switchTab, because a transaction that has been committed cannot be
     * committed again.
     */
    private FragmentTransaction fragmentTransaction;

    private SavedoctorFragment doctorFragment;
    private SavehispitalFragment hospitalFragment;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_save);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.my_save));
        initViews();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Position 0 makes the doctor tab the one shown at start.
        switchTab(0);
    }

    @Override
    public void setListener() {
        doctorButton.setOnClickListener(this);
        hospitalButton.setOnClickListener(this);
    }

    private void initViews() {
        doctorThread = findViewById(R.id.save_doctor_thread);
        hospitalThread = findViewById(R.id.save_hospital_thread);
        hospitalButton = (Button) findViewById(R.id.save_hospital);
        doctorButton = (Button) findViewById(R.id.save_doctor);
    }


    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no tab change.
        switch (v.getId()) {
            case R.id.save_doctor:
                switchTab(0);
                break;
            case R.id.save_hospital:
                switchTab(1);
                break;
        }
    }


    private void switchTab(int position) {
        // Both buttons are greyed first, so only the chosen tab ends up blue.
        resetTabColors();
        switch (position) {
            case 0:
                doctorThread.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden indicator's space, so the layout
                // does not shift when tabs change.
                hospitalThread.setVisibility(View.INVISIBLE);

                doctorButton.setTextColor(getResources().getColor(R.color.blue));
                if (doctorFragment == null) {
                    doctorFragment = new SavedoctorFragment();
                }
                fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes the fragment already in the container, so only one list is
                // attached at a time; each tab uses its own tag.
                fragmentTransaction.replace(R.id.frameLayout, doctorFragment, "fragment_docotorOption");
                fragmentTransaction.commit();
                break;
            case 1:
                hospitalThread.setVisibility(View.VISIBLE);
                doctorThread.setVisibility(View.INVISIBLE);

                hospitalButton.setTextColor(getResources().getColor(R.color.blue));
                if (hospitalFragment == null) {
                    hospitalFragment = new SavehispitalFragment();
                }
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameLayout, hospitalFragment, "fragment_historyOption");
                fragmentTransaction.commit();

                break;
            // Any other position leaves both buttons grey, because resetTabColors already ran, and
            // the content unchanged.
            default:
                break;
        }
    }


    private void resetTabColors() {
        doctorButton.setTextColor(getResources().getColor(R.color.text_color_lowlight));
        hospitalButton.setTextColor(getResources().getColor(R.color.text_color_lowlight));
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
