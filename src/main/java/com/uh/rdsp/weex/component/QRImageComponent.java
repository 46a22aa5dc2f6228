/*
 * Renders a string as a QR code bitmap in an ImageView, with an optional logo taken from the app's
 * drawables. The "logo" prop only stores a drawable name. The "image" prop reads that name at the
 * moment it runs, so a logo shows only if "logo" was set before "image". Changing "logo" by itself
 * does not redraw the code.
 */
package com.uh.rdsp.weex.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.zxing.example.encoding.EncodingUtils;

public class QRImageComponent extends WXComponent<ImageView>{
    /**
     * Holds a drawable resource name, not a URL. getResource resolves it on each setImage call.
     */
    private String logo;
    public QRImageComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        super(instance, dom, parent);
    }

    @Override
    protected ImageView initComponentHostView(@NonNull Context context) {
        return new ImageView(context);
    }

    @WXComponentProp(name = "image")
    public void setImage(String url) {
        Bitmap logobBitmap = null;
        int logoId = 0;
        if(!TextUtils.isEmpty(logo)) {
            logoId = getResource(logo);
        }
        // getIdentifier returns 0 when no drawable has that name. An unset or unknown name
        // therefore leaves logobBitmap null, and the code is generated without a logo.
        if(logoId != 0) {
            logobBitmap = BitmapFactory.decodeResource(BaseApplication.context().getResources(), logoId);
        }
        try {
            // The code is always encoded at 480 by 480 pixels, whatever the component's styled
            // size. If encoding throws, the exception is printed and the view keeps its previous
            // image.
            final Bitmap qrbitmap = EncodingUtils.createQRCode(url,
                    480, 480, logobBitmap);
            getHostView().setImageBitmap(qrbitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @WXComponentProp(name = "logo")
    public void setLogo(String url) {
        logo = url;
    }

    public int getResource(String name) {
        return BaseApplication.context().getResources().getIdentifier(name, "drawable", BaseApplication.context().getPackageName());
    }
}
