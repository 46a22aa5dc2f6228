/*
 * Tab click handler for the j widget; the view tag holds the tab's Integer position, and a click
 * on the position j.a(owner) already holds is ignored.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.upwidget.j;

import java.util.ArrayList;

public final class TagSelectionClickListener implements View.OnClickListener {
    final j owner;

    public TagSelectionClickListener(j owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int pos = (Integer) v.getTag();
        int cur = j.a(owner);
        if (pos == cur)
            return;
        j.c(owner, pos);
        if (j.l(owner)) {
            if (!TextUtils.isEmpty(j.m(owner)[pos].d)) {
                v.setTag(j.m(owner)[pos].d);
                for (View.OnClickListener cl : (ArrayList<View.OnClickListener>) j.n(owner)) {
                    cl.onClick(v);
                }
                j.a(owner, (LinearLayout) j.m(owner)[pos].c, "正在查询。。。");
                j.o(owner);
            }
        }

        // The listeners saw the tag as the string d, so it is put back to pos; otherwise the
        // Integer cast at the top would throw ClassCastException on the next click.
        v.setTag(pos);
    }
}
