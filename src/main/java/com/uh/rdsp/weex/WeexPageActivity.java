/*
 * Hosts one Weex page whose URL, options and title bar setup come from the launching Intent.
 * initView sets up the title bar, back arrow, title and an optional JSON-described menu, while
 * getRenderUrl and getOptions supply what the base class renders. When rendering produces its root
 * view, onWeexRenderCreated puts it into the container. Menu taps and photo picker or preview
 * results go back to the page's scripts as global events on mWXSDKInstance, and showMenu and
 * hideMenu toggle menu views by their position in menuLayout.
 */
package com.uh.rdsp.weex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * Weex页面Activity
 */
public class WeexPageActivity extends BaseWeexActivity implements IPageUpdate {

    //布局
    FrameLayout container;
    /**
     * Holds the views built by addMenuItems; a view's child position here is the index that
     * showMenu and hideMenu take.
     */
    LinearLayout menuLayout;

    @Override
    public void initView() {
        container = findViewById(R.id.fl_container);
        menuLayout = findViewById(R.id.ll_menu);


        // Both extras default to true, so a caller that sets neither gets a title bar with a back
        // arrow.
        boolean hasTitile = getIntent().getBooleanExtra("hasTitleBar", true);
        boolean showBack = getIntent().getBooleanExtra("showBack", true);

        //隐藏标题栏并且修改容器的高度
        if (!hasTitile) {
            findViewById(R.id.base_title_layout).setVisibility(View.GONE);
            // Replaces the container's layout params with MATCH_PARENT and zero margins, so any
            // offset the layout gave it for the title bar is dropped and the page fills the space.
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            containerParams.setMargins(0, 0, 0, 0);
            container.setLayoutParams(containerParams);
        }

        if (!showBack) {
            findViewById(R.id.base_back_arrow_iv).setVisibility(View.GONE);
        }

        setDefaultTitle( getIntent().getStringExtra("title"));


        // Expected to be a JSON array of item objects, parsed by addMenuItems; a null or empty
        // extra builds no menu.
        String menu = getIntent().getStringExtra("title_menu");


        if (!TextUtils.isEmpty(menu)) {
            addMenuItems(menu);
        }

    }


    @Override
    public String getRenderUrl() {
        // May be null when the extra is missing; the value is handed to the base class as the page
        // to render.
        return getIntent().getStringExtra("router_url");
    }

    @Override
    public Map<String, Object> getOptions() {
        // Every value becomes a String: router_params {"id":5,"name":"a"} gives
        // {"id"="5","name"="a"}, so the JSON must be an object whose values are primitives.
        Map<String, Object> params = new HashMap<>();

        String routerParams = getIntent().getStringExtra("router_params");

        if (TextUtils.isEmpty(routerParams)) {
            // A missing or empty extra yields an empty map rather than null.
            return params;
        }

        JsonObject jsonObject = new Gson().fromJson(routerParams, JsonObject.class);

        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();


        for (Map.Entry<String, JsonElement> entry : entrySet) {
            params.put(entry.getKey(), entry.getValue().getAsString());
        }

        return params;
    }


    @Override
    public void onWeexRenderCreated(WXSDKInstance instance, View view) {
        if (container != null) {
            // Clears earlier children first so a repeated render replaces the page instead of
            // stacking views.
            container.removeAllViews();
            container.addView(view);
        }
    }



    /**
     * 添加菜单项
     */
    private void addMenuItems(String menuStr) {
        // Each item needs "id" and "type"; "text" items read "text" plus optional "textSize" (sp)
        // and "display", and "image" items read "image" (a drawable name) plus optional "width",
        // "height" (pixels) and "display".
        JsonArray menuItems = new Gson().fromJson(menuStr, JsonArray.class);

        for (int i = 0; i < menuItems.size(); i++) {
            JsonObject menuItem = menuItems.get(i).getAsJsonObject();
            int id = menuItem.get("id").getAsInt();
            String type = menuItem.get("type").getAsString();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 32-pixel right margin spaces the menu items apart.
            params.setMargins(0, 0, 32, 0);

            if ("text".equals(type)) {
                TextView tv = new TextView(this);

                tv.setLayoutParams(params);
                tv.setText(menuItem.get("text").getAsString());
                tv.setTextColor(ContextCompat.getColor(this, R.color.blue));

                if (menuItem.has("textSize")) {
                    tv.setTextSize(menuItem.get("textSize").getAsInt());
                }

                if (menuItem.has("display")) {
                    tv.setVisibility(menuItem.get("display").getAsBoolean() ? View.VISIBLE : View.GONE);
                }

                menuLayout.addView(tv);
            } else if ("image".equals(type)) {
                ImageView iv = new ImageView(this);
                if (menuItem.has("width")) {
                    params.width = menuItem.get("width").getAsInt();
                }
                if (menuItem.has("height")) {
                    params.height = menuItem.get("height").getAsInt();
                }

                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The drawable is looked up by name at runtime, so {"image":"ic_share"} loads
                // R.drawable.ic_share; an unknown name resolves to id 0.
                iv.setImageResource(getResources().getIdentifier(menuItem.get("image").getAsString(), "drawable", getPackageName()));
                if (menuItem.has("display")) {
                    iv.setVisibility(menuItem.get("display").getAsBoolean() ? View.VISIBLE : View.GONE);
                }
                menuLayout.addView(iv);
            }

            // Relies on menuLayout holding only the views added here, so the view for entry i sits
            // at child i. The listener reports the item's JSON "id", not its position.
            menuLayout.getChildAt(i).setOnClickListener(v -> notifyMenuClick(id, v));
        }


    }

    /**
     * 通知JS菜单项点击
     */
    private void notifyMenuClick(int id, View v) {
        Map<String, Object> params = new HashMap<>(1);
        // The page's script receives {"menuId": id} under the "menuClick" event.
        params.put("menuId", id);

        mWXSDKInstance.fireGlobalEventCallback("menuClick", params);
    }


    /**
     * 隐藏菜单
     *
     * @param index 菜单的索引
     */
    @Override
    public void hideMenu(int index) {
        setMenuItemVisible(index, false);
    }

    /**
     * 显示菜单
     *
     * @param index 菜单的索引
     */
    @Override
    public void showMenu(int index) {
        setMenuItemVisible(index, true);
    }

    @Override
    public void onUpdateView(Map<String, Object> params) {
        // Only logs the update as JSON at warning level; no view changes.
        MyLogger.showLogWithLineNum(Log.WARN, new Gson().toJson(params));
    }

    private void setMenuItemVisible(int index, boolean visible) {
        // getChildAt returns null for an index outside the menu, so such calls do nothing.
        View view = menuLayout.getChildAt(index);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked after the super call so the base class still sees every result.
        if (data == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // The picker and preview both return their chosen paths under "SELECTED_PHOTOS"; the
            // page gets them as {"photos": [...]} under "photoSelected".
            ArrayList<String> photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");

            Map<String, Object> params = new HashMap<>();
            params.put("photos", photoList);

            mWXSDKInstance.fireGlobalEventCallback("photoSelected", params);
        }


    }
}
