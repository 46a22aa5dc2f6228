package com.uh.rdsp.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.ui.booking.SpecialBookingActivity;
import com.uh.rdsp.ui.booking.SpecialBookingPayActivity;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;
import com.uh.rdsp.zxing.example.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The scanner reads a booking code off the camera and books what it names. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest extends BookingTestBase {

    /** On a phone-sized screen: booked, then cancelled from the pay screen, the number is free for the same person again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void bookingCodeOpensTheSpecialBookingAndBooks() throws Exception {
        signIn();
        SpecialBookingPayActivity pay = scanAndBook();
        List<JsonObject> orders = server.filter("orders", "workid", "412");
        assertEquals(1, orders.size());
        assertEquals("1400", orders.get(0).get("price").getAsString());

        clickShown(findText(pay.getWindow().getDecorView(), "返回"));
        tapInDialog("确定");
        waitFor("the cancel to succeed", () -> dialogShows("取消预约成功"));
        tapInDialog("我知道了");
        scanAndBook();
    }

    /** The pay screen opened again through its own start helper with the booked order shows that order. */
    @Test
    public void payScreenStartHelperCarriesTheOrder() throws Exception {
        signIn();
        SpecialBookingPayActivity pay = scanAndBook();
        BookResult.BookResultBean order = (BookResult.BookResultBean) pay.getIntent().getSerializableExtra("BookResult");
        SpecialBookingPayActivity.startAty(pay, order);
        SpecialBookingPayActivity again = started(SpecialBookingPayActivity.class);
        assertEquals(order.getOrdersuid(), ((TextView) again.findViewById(R.id.booking_order_id)).getText().toString());
    }

    /** A picture picked from an app that gives no file path for it: the scanner says it cannot read it. */
    @Test
    public void pictureWithoutAFilePathIsTurnedDown() {
        Robolectric.buildContentProvider(NoPathPictures.class).create("pictures.example");
        signIn();
        Router.open("activity://health.sx/pay/scan/MyDoctorActivity");
        CaptureActivity scanner = started(CaptureActivity.class);
        click(scanner.findViewById(R.id.capture_scan_photo));
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pictures.example/1")));
        assertEquals("图片无法解析。", ShadowToast.getTextOfLatestToast());
    }

    /** A picture provider whose rows have a name but no file path column. */
    public static class NoPathPictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"code.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Scans the booking code SB412 and books it for 张三, up to the pay screen. */
    private SpecialBookingPayActivity scanAndBook() throws Exception {
        Router.open("activity://health.sx/pay/scan/MyDoctorActivity");
        CaptureActivity scanner = started(CaptureActivity.class);

        // the preview surface arrives and the camera opens on it
        SurfaceView preview = scanner.findViewById(R.id.capture_preview);
        scanner.surfaceCreated(preview.getHolder());
        idle();
        CameraManager cameraManager = scanner.getCameraManager();
        Camera camera = ReflectionHelpers.getField(cameraManager, "camera");
        shadowOf(camera).invokePreviewCallback(frame(cameraManager.getCameraResolution(), scanner.getCropRect(),
                "https://mcode.booking.example/booking/?code=03&param=SB412"));

        SpecialBookingActivity booking = waitStarted(SpecialBookingActivity.class);
        waitFor("the booked doctor", () -> shows(booking, "王医生") && shows(booking, "14.00"));
        click(booking.findViewById(R.id.bookinfo_patient));
        tapInDialog("张三");
        click(booking.findViewById(R.id.btn_booking));
        waitFor("the pay screen", booking::isFinishing);
        return started(SpecialBookingPayActivity.class);
    }

    private <T extends android.app.Activity> T waitStarted(Class<T> type) {
        waitFor("the scan to be read", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(type);
    }

    /** A landscape NV21 frame whose portrait picture holds the QR code inside the crop rectangle. */
    private static byte[] frame(Point size, Rect crop, String text) throws Exception {
        int width = size.x;
        int height = size.y;
        int side = Math.min(crop.width(), crop.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // portrait (px, py) = landscape (x, y) turned a quarter clockwise
                int px = height - 1 - y - crop.left;
                int py = x - crop.top;
                boolean black = px >= 0 && py >= 0 && px < side && py < side && code.get(px, py);
                data[x + y * width] = (byte) (black ? 0 : 255);
            }
        }
        return data;
    }
}
