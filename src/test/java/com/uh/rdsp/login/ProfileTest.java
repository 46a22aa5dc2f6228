/*
 * Signs in, opens the profile through the router, uploads an avatar picked from the gallery and
 * saves an address. The nested provider plays the gallery: it is registered under MediaStore's
 * authority "media", so the screen's query of the picked content URI lands there and returns the
 * path of a temporary JPEG. The avatar counts as uploaded only once the server's user row holds a
 * URL that serves bytes and the saved user holds the same URL. The address edit then closes the
 * screen and must reach the server and the saved user alike.
 */
package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.MyInfoActivity1_5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

/** The profile (mine/info): an avatar upload (upload/geturl, upload, modifyHeadImg) and the fields (modifyUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends LoginTestBase {

    /** The gallery app's side of a pick: the picture's file under MediaStore's DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test and the provider instance Robolectric creates share the path; it
         * must be set before the screen queries.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI or projection, returns this one row; if picture is
            // unset, the row holds null.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * The pick only reads, so insert, delete and update change nothing and report null or zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void editsTheProfileAndUploadsAnAvatar() throws Exception {
        signIn();
        openMinePage(); // the Mine page, which opens the profile
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Router.open("activity://health.sx/mine/info");
        MyInfoActivity1_5 info = openNext(MyInfoActivity1_5.class);
        // Waits for the upload address the screen fetches on opening, before any picture is
        // picked.
        waitFor(() -> info.uploadImageUrl != null);

        File picture = File.createTempFile("avatar", ".jpg");
        picture.deleteOnExit();
        // A blank 300x300 picture written as a real JPEG, so the upload has a decodable file.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Gallery.picture = picture.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Empties the list of started-for-result intents, so the next one read is the gallery
        // pick.
        while (shadowOf(info).getNextStartedActivityForResult() != null) {
            // skips the starts before the pick (Robolectric lists every start here)
        }
        tap(info, R.id.myinfo_head_image);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick with RESULT_OK and a content URI under MediaStore's external images;
        // Gallery resolves it to the temporary file.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));

        // The upload and the head-image change run in the background, so the server row is polled.
        waitFor(() -> !server.find("users", "userid", "1001").get("headimg").getAsString().isEmpty());
        String headimg = server.find("users", "userid", "1001").get("headimg").getAsString();
        // The stored head image is a URL the test server serves; it must answer 200 with a body
        // that is not empty.
        HttpURLConnection file = (HttpURLConnection) new URL(headimg).openConnection();
        assertEquals(200, file.getResponseCode());
        try (InputStream in = file.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // The app also copies the new URL into the saved user.
        waitFor(() -> headimg.equals(user().getString("headimg", null)));

        type(info, R.id.editaddress, "长风街100号");
        tapText(info.getWindow().getDecorView(), "保存");
        // Saving closes the screen once the server accepts; the address must then be on both
        // sides.
        waitFor(info::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("长风街100号", server.find("users", "userid", "1001").get("address").getAsString());
        assertEquals("长风街100号", user().getString("address", null));
    }
}
