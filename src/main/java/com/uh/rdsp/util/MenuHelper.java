/*
 * Shows a support PopupMenu with icons forced visible next to its items. Both overloads reach the
 * menu's private mPopup field by reflection and call its setForceShowIcon(true). Whether that
 * succeeds or throws, they then attach the click listener and show the menu, so the reflection
 * only decides whether icons appear. The first overload inflates the menu resource itself; the
 * second takes a menu the caller has already built.
 */
package com.uh.rdsp.util;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 描述：popupMenu的帮助类，方便显示图标
 */
public class MenuHelper {

    // 定义一个显示PopupMenu的方法
    public static void showPopupMenu(Context context, int menuId, View v, PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener) {

        // A zero menu id names no menu resource, so nothing is built or shown.
        if (menuId == 0) {
            return;
        }

        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(context, v);

        // menu布局
        popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());

        // 通过反射强制显示图标
        try {
            // The lookup depends on the library's private field and method names; if either is
            // absent, the NoSuchFieldException or NoSuchMethodException falls into the catch
            // below.
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object mPopup = field.get(popupMenu);
            mPopup.getClass().getDeclaredMethod("setForceShowIcon", new Class[]{boolean.class}).invoke(mPopup, true);
        } catch (Exception e) {
            // If reflection fails, the menu is still shown with its click listener, only without forced icons.
            popupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
            popupMenu.show();
            return;
        }

        popupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);

        popupMenu.show();
    }


    /**
     * 更改Pupamenu Item 前面的图标
     */
    public static void showPopupMenu(PopupMenu popupMenu,
                                     PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener) {
        // Same reflection as the other overload, applied to a popup whose items the caller has
        // already inflated.
        try {
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popupMenu);
            menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon",
                    new Class[]{boolean.class}).invoke(menuPopupHelper, true);
        } catch (Exception e) {
            popupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
            popupMenu.show();
            return;
        }
        popupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
        popupMenu.show();
    }


}
