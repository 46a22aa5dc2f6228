package com.uh.rdsp.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.bean.LableBean.ResultEntity;
import com.uh.rdsp.util.UIUtil;

/**
 * Toggle handler for multi-select labels; the entity's check flag is flipped before any limit is
 * checked.
 */
final class SelectLableActivity$2 implements View.OnClickListener {
    final SelectLableActivity activity;
    final ResultEntity entity;
    final TextView tv;

    SelectLableActivity$2(SelectLableActivity activity, ResultEntity resultEntity, TextView textView) {
        this.activity = activity;
        entity = resultEntity;
        tv = textView;
    }

    @Override
    public final void onClick(View v) {
        entity.setIsCheck(!entity.isCheck());
        if (entity.isCheck()) {
            // Selecting is refused at 10 labels, and also once any selected label has code 0; in
            // both refusals the check flag stays flipped.
            if (activity.selectedLabels.size() < 10) {
                // nothing more can be selected once a label with code 0 is selected
                for (int i = 0; i < activity.selectedLabels.size(); i++) {
                    if (activity.selectedLabels.get(i).getCode() == 0) {
                        return;
                    }
                }
                activity.selectedLabels.add(entity);
                Drawable rightdrawable = activity.getResources().getDrawable(2130837693);
                rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
                tv.setCompoundDrawables(null, null, rightdrawable, null);
                tv.setBackgroundResource(2130838216);
                tv.setTextColor(activity.getResources().getColor(2131427507));
                return;
            }
            UIUtil.showToast(activity.activity, "最多可设定10个标签");
            return;
        }
        tv.setBackgroundResource(2130838215);
        tv.setTextColor(activity.getResources().getColor(2131427357));
        // Removes entries whose code equals the view's tag, which holds the entity's code; type is
        // not compared here.
        for (int i = 0; i < activity.selectedLabels.size(); i++) {
            if (((Integer) v.getTag()).intValue() == activity.selectedLabels.get(i).getCode()) {
                activity.selectedLabels.remove(i);
            }
        }
    }
}
