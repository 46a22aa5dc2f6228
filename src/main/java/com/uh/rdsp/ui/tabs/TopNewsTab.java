/*
 * Lists the three bottom tabs of the health headline screen, each with a position, a label string,
 * a single icon and a fragment class; INDEX and NEWS both point at FragmentTopNewsMain.
 * HealthTopNewsActivity sets each tab view's id from idx and compares it with its TAB_HOME_INDEX,
 * TAB_PUB_INDEX and TAB_MINE_INDEX values 0, 1 and 2.
 */
package com.uh.rdsp.ui.tabs;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.topnews.FragmentTopNewsMain;
import com.uh.rdsp.ui.topnews.FragmentTopNewsMine;

/**
 * 健康头条页面底部Tab组
 *
 */
public enum TopNewsTab {

    INDEX(0, R.string.topnews_tab_index, R.drawable.tab_icon_home_normal, FragmentTopNewsMain.class),
    NEWS(1, R.string.topmews_tab_pub,  R.drawable.tab_icon_pub_normal, FragmentTopNewsMain.class),
    MINE(2, R.string.topnews_tab_mine, R.drawable.tab_icon_mine_normal, FragmentTopNewsMine.class);



    private int idx;
    private int resName;

    private int resIcon;

    private Class<?> clz;

    TopNewsTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * Changing idx changes the shared constant and also the view id that HealthTopNewsActivity's
     * touch checks match on.
     */
    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getResName() {
        return resName;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }
}
