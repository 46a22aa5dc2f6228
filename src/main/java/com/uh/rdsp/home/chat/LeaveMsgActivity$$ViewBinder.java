/*
 * Looks up each of LeaveMsgActivity's fifteen view fields in the given source by id, casts it to
 * the field's declared type and stores it on the target; unbind sets the same fifteen fields back
 * to null. The activity can use these fields only after bind has run, and after unbind they are
 * all null again.
 */
package com.uh.rdsp.home.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.uh.rdsp.view.PasteEditText;

public class LeaveMsgActivity$$ViewBinder<T extends LeaveMsgActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, so the same code serves whatever source object the Finder
   * knows how to search; the quoted string names the field and is passed along with the id so that
   * any lookup or cast failure says which field it was.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A single local view is reused for every lookup; findRequiredView does not hand back a
    // missing view, so any view absent from the layout stops bind before the later fields are set.
    view = finder.findRequiredView(source, 2131492973, "field 'title'");
    target.title = (TextView) finder.castView(view, 2131492973, "field 'title'");
    view = finder.findRequiredView(source, 2131493162, "field 'etSendmessage'");
    target.etSendmessage = (PasteEditText) finder.castView(view, 2131493162, "field 'etSendmessage'");
    view = finder.findRequiredView(source, 2131493163, "field 'btnSend'");
    target.btnSend = (Button) finder.castView(view, 2131493163, "field 'btnSend'");
    view = finder.findRequiredView(source, 2131493039, "field 'listview'");
    target.listview = (ListView) finder.castView(view, 2131493039, "field 'listview'");
    view = finder.findRequiredView(source, 2131493494, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, 2131493494, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131493488, "field 'tvname'");
    target.tvname = (TextView) finder.castView(view, 2131493488, "field 'tvname'");
    view = finder.findRequiredView(source, 2131493489, "field 'tvtype'");
    target.tvtype = (TextView) finder.castView(view, 2131493489, "field 'tvtype'");
    view = finder.findRequiredView(source, 2131493490, "field 'tvstate'");
    target.tvstate = (TextView) finder.castView(view, 2131493490, "field 'tvstate'");
    view = finder.findRequiredView(source, 2131493491, "field 'tvdate'");
    target.tvdate = (TextView) finder.castView(view, 2131493491, "field 'tvdate'");
    view = finder.findRequiredView(source, 2131493308, "field 'ivFold'");
    target.ivFold = (ImageView) finder.castView(view, 2131493308, "field 'ivFold'");
    view = finder.findRequiredView(source, 2131493492, "field 'tvfrom'");
    target.tvfrom = (TextView) finder.castView(view, 2131493492, "field 'tvfrom'");
    view = finder.findRequiredView(source, 2131493496, "field 'tvbqms'");
    target.tvbqms = (TextView) finder.castView(view, 2131493496, "field 'tvbqms'");
    view = finder.findRequiredView(source, 2131493495, "field 'layoutBqms'");
    target.layoutBqms = (LinearLayout) finder.castView(view, 2131493495, "field 'layoutBqms'");
    view = finder.findRequiredView(source, 2131493487, "field 'layoutTip'");
    target.layoutTip = (RelativeLayout) finder.castView(view, 2131493487, "field 'layoutTip'");
    // threadView is declared as a plain View, so it is stored without a castView call.
    view = finder.findRequiredView(source, 2131493493, "field 'threadView'");
    target.threadView = view;
  }

  /**
   * Clears exactly the fields bind set, so no view stays referenced by the target after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etSendmessage = null;
    target.btnSend = null;
    target.listview = null;
    target.swipeRefreshLayout = null;
    target.tvname = null;
    target.tvtype = null;
    target.tvstate = null;
    target.tvdate = null;
    target.ivFold = null;
    target.tvfrom = null;
    target.tvbqms = null;
    target.layoutBqms = null;
    target.layoutTip = null;
    target.threadView = null;
  }
}
