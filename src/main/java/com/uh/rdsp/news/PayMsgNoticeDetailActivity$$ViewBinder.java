/*
 * Connects the activity's TextView fields to views in the inflated layout through ButterKnife, and
 * releases them again. bind looks up each required id in source through the Finder, casts the view
 * it finds to TextView and assigns the matching field of target. unbind sets the same eleven
 * fields back to null. The fields must be bound before the activity writes order details into
 * them, and after unbind any access to them throws a NullPointerException.
 */
package com.uh.rdsp.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PayMsgNoticeDetailActivity$$ViewBinder<T extends PayMsgNoticeDetailActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // findRequiredView throws an exception naming the field when an id is absent, so a layout
        // missing any of these views stops binding at that line; the description string only feeds
        // that message.
        target.tvOrderId = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c0288, "field 'tvOrderId'"), 0x7f0c0288, "field 'tvOrderId'");
        target.tvPatientName = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c0289, "field 'tvPatientName'"), 0x7f0c0289, "field 'tvPatientName'");
        target.tvPayItems = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c028a, "field 'tvPayItems'"), 0x7f0c028a, "field 'tvPayItems'");
        target.tvHospital = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c028b, "field 'tvHospital'"), 0x7f0c028b, "field 'tvHospital'");
        target.tvPayprice = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c028c, "field 'tvPayprice'"), 0x7f0c028c, "field 'tvPayprice'");
        target.tvCheckNum = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c028d, "field 'tvCheckNum'"), 0x7f0c028d, "field 'tvCheckNum'");
        target.tvBusinessno = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c028e, "field 'tvBusinessno'"), 0x7f0c028e, "field 'tvBusinessno'");
        target.tvFlowNo = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c028f, "field 'tvFlowNo'"), 0x7f0c028f, "field 'tvFlowNo'");
        target.tvCreatedate = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c0290, "field 'tvCreatedate'"), 0x7f0c0290, "field 'tvCreatedate'");
        target.tvPaydate = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c0291, "field 'tvPaydate'"), 0x7f0c0291, "field 'tvPaydate'");
        target.tvPayStatus = (TextView)finder.castView((View)finder.findRequiredView(source, 0x7f0c0292, "field 'tvPayStatus'"), 0x7f0c0292, "field 'tvPayStatus'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the references lets the views be collected once the target is unbound; this
        // list has to cover every field that bind assigned.
        target.tvOrderId = null;
        target.tvPatientName = null;
        target.tvPayItems = null;
        target.tvHospital = null;
        target.tvPayprice = null;
        target.tvCheckNum = null;
        target.tvBusinessno = null;
        target.tvFlowNo = null;
        target.tvCreatedate = null;
        target.tvPaydate = null;
        target.tvPayStatus = null;
    }
}
