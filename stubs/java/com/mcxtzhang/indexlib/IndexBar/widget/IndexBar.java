// Stands in for IndexBar (SuspensionIndexBar, com.mcxtzhang.indexlib): a side bar of index letters.
// setmSourceDatas gives each item the first letter of its text in pinyin ("#" for others) and sorts
// the items by it, items that need no pinyin staying first; touching a letter shows it in the hint
// view and scrolls the list to the first item with that letter.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexBar extends View {
    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    // The first character (in Chinese collation, which is pinyin order) of each initial below.
    private static final String PINYIN_FIRSTS = "阿芭嚓搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String PINYIN_INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final Collator collator = Collator.getInstance(Locale.CHINA);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexes = LETTERS;
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        for (BaseIndexPinyinBean bean : datas) {
            if (bean.isNeedToPinyin()) {
                // SuspensionIndexBar itself turns each target into full pinyin (with TinyPinyin)
                // and sorts by that pinyin; this stub only finds the initial of the first
                // character, using Chinese collation, and within one initial it orders targets by
                // collation.
                bean.setBaseIndexTag(initialOf(bean.getTarget()));
            }
        }
        sort(datas);
        if (needRealIndex) {
            List<String> real = new ArrayList<>();
            for (BaseIndexPinyinBean bean : datas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !real.contains(tag)) {
                    real.add(tag);
                }
            }
            indexes = real;
        }
        requestLayout();
        return this;
    }

    private String initialOf(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(text.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        if (c < 0x4E00 || c > 0x9FFF) {
            return "#";
        }
        for (int i = PINYIN_FIRSTS.length() - 1; i >= 0; i--) {
            if (collator.compare(String.valueOf(c), String.valueOf(PINYIN_FIRSTS.charAt(i))) >= 0) {
                return String.valueOf(PINYIN_INITIALS.charAt(i));
            }
        }
        return "#";
    }

    private <T extends BaseIndexPinyinBean> void sort(List<T> datas) {
        Collections.sort(datas, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return Boolean.compare(a.isNeedToPinyin(), b.isNeedToPinyin());
                }
                int byTag = Integer.compare(LETTERS.indexOf(a.getBaseIndexTag()), LETTERS.indexOf(b.getBaseIndexTag()));
                return byTag != 0 ? byTag : collator.compare(String.valueOf(a.getTarget()), String.valueOf(b.getTarget()));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float baseline = getPaddingTop() + slot * i + slot / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexes.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                int i = (int) ((event.getY() - getPaddingTop()) / slot);
                String index = indexes.get(Math.max(0, Math.min(indexes.size() - 1, i)));
                if (pressedShowTextView != null) {
                    pressedShowTextView.setText(index);
                    pressedShowTextView.setVisibility(VISIBLE);
                }
                scrollTo(index);
                return true;
            default:
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void scrollTo(String index) {
        if (layoutManager == null) {
            return;
        }
        for (int p = 0; p < sourceDatas.size(); p++) {
            if (index.equals(sourceDatas.get(p).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(p, 0);
                return;
            }
        }
    }
}
