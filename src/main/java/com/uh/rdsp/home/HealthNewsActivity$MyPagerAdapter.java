/*
 * Serves one HealthNewsFragment per HealthnewsTitleListBean. The page count and tab titles come
 * from the list, and each page's fragment is built from that item's proid.
 */
package com.uh.rdsp.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.uh.rdsp.bean.homebean.HealthnewsTitleListBean;

import java.util.List;

public class HealthNewsActivity$MyPagerAdapter extends FragmentPagerAdapter {
  private final List<HealthnewsTitleListBean> items ;

  private final String[] titles = new String[] { "Categories", "Home", "Top Paid", "Top Free", "Top Grossing", "Top New Paid", "Top New Free", "Trending" };

  final HealthNewsActivity activity;

  public HealthNewsActivity$MyPagerAdapter(HealthNewsActivity activity, FragmentManager fm, List<HealthnewsTitleListBean> items) {
    super(fm);
    this.activity = activity;
    this.items = items;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.items.get(position).getItemtitle();
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  /**
   * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
   * newInstance runs once per page while the fragment manager keeps that fragment.
   */
  @Override
  public Fragment getItem(int position) {
    return HealthNewsFragment.newInstance(this.items.get(position).getProid());
  }
}
