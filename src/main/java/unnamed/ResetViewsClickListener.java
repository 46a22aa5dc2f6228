/*
 * On click, disables the view from j.h(owner), hides j.i(owner) with GONE so it takes no layout
 * space, and shows j.j(owner).
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.upwidget.j;

public final class ResetViewsClickListener implements View.OnClickListener {
    final j owner;

    public ResetViewsClickListener(j owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        j.h(owner).setEnabled(false);
        j.i(owner).setVisibility(View.GONE);
        j.j(owner).setVisibility(View.VISIBLE);
    }
}
