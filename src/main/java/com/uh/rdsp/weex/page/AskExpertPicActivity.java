/*
 * Shows the Weex page for asking an expert with pictures. start packs the doctor's id and name
 * into the intent, and getOptions passes them to the Weex render. initView shows a loading
 * fragment in the container, and onWeexRenderCreated later replaces it with the rendered view.
 * Photos returned by the picker or preview screens are sent back to the page as a global event.
 */
package com.uh.rdsp.weex.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.weex.BaseWeexActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class AskExpertPicActivity extends BaseWeexActivity {
  private static final String TAG = "AskExpertPicActivity";
  FrameLayout container;

  /**
   * Mirrors the latest selection: each result replaces the whole list instead of appending to it.
   */
  private ArrayList<String> selectedPhotos = new ArrayList<>();

  public static void start(Context context, String doctorid, String doctorName) {
    Intent intent = new Intent(context, AskExpertPicActivity.class);
    intent.putExtra("doctorid", doctorid);
    intent.putExtra("doctorName", doctorName);
    context.startActivity(intent);
  }

  @Override public void initView() {
    container = (FrameLayout) this.findViewById(R.id.fl_container);
    setDefaultTitle("专家咨询");
    getSupportFragmentManager().beginTransaction()
      .replace(R.id.fl_container, FragmentWeexLoading.newInstance())
      .commit();
  }

  /**
   * Extras missing from the intent are put into the map as null values.
   */
  @Override public Map<String, Object> getOptions() {
    String doctorid = getIntent().getStringExtra("doctorid");
    String doctorName = getIntent().getStringExtra("doctorName");
    Map<String, Object> options = new HashMap<>();
    options.put("doctorid", doctorid);
    options.put("doctorName", doctorName);
    return options;
  }

  @Override public void onWeexRenderCreated(WXSDKInstance instance, View view) {
    if (container != null) {
      // Removing all views drops the loading fragment's view, so the rendered page fully takes its
      // place.
      container.removeAllViews();
      container.addView(view);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null result, as on cancel, leaves both the stored selection and the page unchanged.
    if (data == null) {return;}
    switch (requestCode) {
      // Picker and preview return the same extra, so they share one handler.
      case PhotoPicker.REQUEST_CODE:
      case PhotoPreview.REQUEST_CODE:
        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        selectedPhotos.clear();
        if (photos != null) {
          selectedPhotos.addAll(photos);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("askImgList", selectedPhotos);
        // An absent extra still fires the event, with an empty list, so the page clears its
        // images.
        mWXSDKInstance.fireGlobalEventCallback("getAskImgList", map);
        break;
      default:
        break;
    }
  }

  @Override public String getRenderUrl() {
    return "https://m.hospital-booking.example/js/asking-expert-pic.js";
  }
}
