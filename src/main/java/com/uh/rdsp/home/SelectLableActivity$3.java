package com.uh.rdsp.home;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.bean.LableBean.ResultEntity;
import com.uh.rdsp.util.UIUtil;

/**
 * Toggle handler for department labels; each change reloads the disease group with the new
 * selection.
 */
final class SelectLableActivity$3 implements View.OnClickListener {
    final SelectLableActivity activity;
    final ResultEntity entity;
    final TextView tv;

    SelectLableActivity$3(SelectLableActivity activity, ResultEntity resultEntity, TextView textView) {
        this.activity = activity;
        entity = resultEntity;
        tv = textView;
    }

    @Override
    public final void onClick(View v) {
        entity.setIsCheck(!entity.isCheck());
        if (entity.isCheck()) {
            if (activity.selectedLabels.size() < 10) {
                int code = entity.getCode();
                // Selecting is refused when a label with the same code is already selected,
                // whatever its type.
                for (int i = 0; i < activity.selectedLabels.size(); i++) {
                    if (code == activity.selectedLabels.get(i).getCode()) {
                        return;
                    }
                }
                activity.selectedLabels.add(entity);
                Drawable rightdrawable = activity.getResources().getDrawable(2130837693);
                rightdrawable.setBounds(0, 0, rightdrawable.getMinimumWidth(), rightdrawable.getMinimumHeight());
                tv.setCompoundDrawables(null, null, rightdrawable, null);
                tv.setBackgroundResource(2130838216);
                tv.setTextColor(activity.getResources().getColor(2131427507));
                // The tag holds this label's code, so it becomes the disease request code.
                activity.jibingCode = "" + v.getTag();
                // The disease group is emptied before the reload so the new response does not
                // append to the old labels.
                activity.flowgroupviewjibing.removeAllViews();
                activity.loadJibingLabels(activity.selectedLabels);
                return;
            }
            UIUtil.showToast(activity.activity, "最多可设定10个标签");
            return;
        }
        tv.setBackgroundResource(2130838215);
        tv.setTextColor(activity.getResources().getColor(2131427357));
        for (int i = 0; i < activity.selectedLabels.size(); i++) {
            if (((Integer) v.getTag()).intValue() == activity.selectedLabels.get(i).getCode()) {
                activity.selectedLabels.remove(i);
            }
        }
        // An empty code is sent after deselecting, unlike the "0" used for the first disease
        // request.
        activity.jibingCode = "";
        activity.flowgroupviewjibing.removeAllViews();
        activity.loadJibingLabels(activity.selectedLabels);
    }
}
