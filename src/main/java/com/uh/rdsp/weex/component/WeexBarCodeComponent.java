/*
 * Draws the "text" prop as a barcode bitmap in an ImageView, sized from the component's styled
 * width and height.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.uh.rdsp.util.ImageViewUtil;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;

public class WeexBarCodeComponent extends WXComponent<ImageView> {
    public WeexBarCodeComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected ImageView initComponentHostView(@NonNull Context context) {
        return new ImageView(getContext());
    }

    @WXComponentProp(name = "text")
    public void setText(String text) {
        // Width and height are read from the DOM styles when the prop is set and truncated to int.
        // A later style change alone does not regenerate the bitmap.
        int width = (int)getDomObject().getStyles().getWidth();
        int height = (int)getDomObject().getStyles().getHeight();
        // Null or empty text leaves the current image untouched rather than clearing it.
        if(!TextUtils.isEmpty(text)) {
            Bitmap bitmap = GenerateBitmapUtil.createBarcode(getContext(),
                    text, width, height, 0, false);
            ImageViewUtil.setImageBitmap(getHostView(), bitmap);
        }
    }
}
