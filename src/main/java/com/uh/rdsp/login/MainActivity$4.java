package com.uh.rdsp.login;

import android.content.Intent;
import android.widget.TabHost;

import com.uh.rdsp.util.LoginUtil;

/**
 * Keeps currentTab in step with the selected tab. The last tab requires login.
 */
final class MainActivity$4
  implements TabHost.OnTabChangeListener
{
  final MainActivity outerActivity;

  MainActivity$4(MainActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public final void onTabChanged(String tabName)
  {
    // Indices 0 to 3 must follow the order tabs are added in onCreate, because currentTab is later
    // passed back to setCurrentTab.
    if (tabName.equals(this.outerActivity.getResources().getString(2131099987)))
    {
      this.outerActivity.currentTab = 0;
      return;
    }
    if (tabName.equals(this.outerActivity.getResources().getString(2131100123)))
    {
      this.outerActivity.currentTab = 1;
      return;
    }
    if (tabName.equals(this.outerActivity.getResources().getString(2131100310)))
    {
      this.outerActivity.currentTab = 2;
      return;
    }
    if (tabName.equals(this.outerActivity.getResources().getString(2131100084)))
    {
      if (new LoginUtil(this.outerActivity).isLogin())
      {
        this.outerActivity.currentTab = 3;
        this.outerActivity.tabHost.setCurrentTab(this.outerActivity.currentTab);
        return;
      }
      // currentTab still holds the previous tab here, so this reverts the switch. The listener
      // fires again for that tab and sets the same index. Login is then opened for a result with
      // request code 1.
      this.outerActivity.tabHost.setCurrentTab(this.outerActivity.currentTab);
      Intent intent = new Intent(this.outerActivity, LoginActivity.class);
      intent.setFlags(65536);
      intent.putExtra("login", "myself");
      this.outerActivity.startActivityForResult(intent, 1);
    }
  }
}
