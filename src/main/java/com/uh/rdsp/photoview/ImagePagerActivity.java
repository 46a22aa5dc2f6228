/*
 * Shows a set of image URLs one per page in a swipeable pager, with an indicator text for the
 * current page. Callers build the launch Intent with the static getIntent helper. init reads the
 * start index and the URL array, attaches an adapter that creates an ImagePagerFragment for each
 * URL, and rewrites the indicator on each page change. The current page is saved in
 * onSaveInstanceState, and init then uses the saved value instead of the Intent index.
 */
package com.uh.rdsp.photoview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.HackyViewPager;

public class ImagePagerActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager pager;
    private TextView indicator;
    private int currentIndex;

    public static Intent getIntent(Context context, int index, String[] imageUrls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_IMAGE_INDEX, index);
        intent.putExtra(EXTRA_IMAGE_URLS, imageUrls);
        // NEW_TASK lets this Intent be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.image_detail_pager);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With no index extra, the pager opens at the first image.
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);

        pager = (HackyViewPager)findViewById(R.id.pager);
        ImagePagerAdapter adapter  = new ImagePagerAdapter(getSupportFragmentManager(),urls);
        pager.setAdapter(adapter);

        indicator = (TextView)findViewById(R.id.indicator);
        // The first text always shows page 1, even when a later start index is used;
        // onPageSelected writes position + 1 for every page selected afterwards.
        String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }

        });
        // After a rotation or restore, the saved page replaces the Intent index, so the user stays
        // on the same image.
        if (savedInstanceState!=null){
            currentIndex = savedInstanceState.getInt(STATE_POSITION);
        }

        pager.setCurrentItem(currentIndex);
    }
    private static final String STATE_POSITION = "STATE_POSITION";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }
    /**
     * FragmentStatePagerAdapter keeps only the saved state of pages that are off screen, not their
     * fragments, which keeps memory bounded for long image lists.
     */
    class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public  String[] imageUrls; // Image url that will fill views

        public ImagePagerAdapter(FragmentManager fm, String[] imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A missing URL extra gives an empty pager instead of an exception.
            return imageUrls==null?0:imageUrls.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only for positions below getCount, so this index is always
            // within the array.
            String url = imageUrls[position];
            return ImagePagerFragment.newInstance(url);
        }

    }
}
