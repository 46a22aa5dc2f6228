// Stands in for SuspensionDecoration (SuspensionIndexBar, com.mcxtzhang.indexlib): a RecyclerView
// decoration that puts a title bar with the suspension tag above the first item of each group, and
// keeps the title of the group at the top of the list pinned while it scrolls.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> datas;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        textLeft = (int) (16 * density);
        bgPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        bgPaint.setColor(color);
        return this;
    }

    private boolean startsGroup(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return false;
        }
        BaseIndexPinyinBean bean = datas.get(position);
        if (!bean.isShowSuspension() || bean.getSuspensionTag() == null) {
            return false;
        }
        return position == 0 || !bean.getSuspensionTag().equals(datas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = lp.getViewLayoutPosition();
            if (startsGroup(position)) {
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, parent, bottom - titleHeight, datas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || datas == null) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first < 0 || first >= datas.size() || !datas.get(first).isShowSuspension()
                || datas.get(first).getSuspensionTag() == null) {
            return;
        }
        // SuspensionIndexBar's own decoration slides this pinned title up as the next group's
        // title reaches it; this stub always draws the title at the top padding, with no such
        // push.
        drawTitle(c, parent, parent.getPaddingTop(), datas.get(first).getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        c.drawText(tag, parent.getPaddingLeft() + textLeft, top + titleHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
