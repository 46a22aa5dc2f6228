/*
 * Lists the four bottom tabs of the main screen. Each tab carries a position, a label string
 * resource, a normal and a pressed icon drawable, and the fragment class shown for it. idx equals
 * each constant's ordinal, 0 to 3.
 */
package com.uh.rdsp.ui.tabs;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.asking.FragmentOnlineVisit;
import com.uh.rdsp.ui.home.FragmentHome;
import com.uh.rdsp.ui.mine.FragmentMine;
import com.uh.rdsp.ui.topnews.FragmentTopNewsMain;

/**
 * 互联网医院主页面底部Tab组
 *
 */
public enum MainTab {

    INDEX(0, R.string.main_tab_index, R.drawable.tab_icon_home_normal, R.drawable.tab_icon_home_press, FragmentHome.class),
    VISIT(1, R.string.main_tab_visit, R.drawable.tab_icon_visit_normal , R.drawable.tab_icon_visit_press, FragmentOnlineVisit.class),
    TOPNEWSS(2, R.string.main_tab_topnews, R.drawable.tab_icon_topnews_normal , R.drawable.tab_icon_topnews_press, FragmentTopNewsMain.class),
    MINE(3, R.string.main_tab_mine, R.drawable.tab_icon_mine_normal, R.drawable.tab_icon_mine_press, FragmentMine.class);



    private int idx;
    private int resName;

    private int resIcon;


    private int pressResIcon;

    private Class<?> clz;

    MainTab(int idx, int resName, int resIcon, int pressIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;

        this.pressResIcon = pressIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes the value for every
     * user of that tab for the rest of the process.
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

    public int getPressResIcon() {
        return pressResIcon;
    }

    public void setPressResIcon(int pressResIcon) {
        this.pressResIcon = pressResIcon;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }
}
