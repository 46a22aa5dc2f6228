/*
 * Robolectric tests of the application object. One checks that it is an instance of both
 * MyApplication classes and has registered itself as BaseApplication's context. It also checks
 * that the image loader is initialised and that the database opens after a second initDb. The
 * other writes a version-2 database by hand, runs initDb and checks that SearchHistory then has a
 * date column.
 */
package com.uh.rdsp.app;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application of the manifest answers the casts of both generations and has set up what the screens use. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void oneApplicationServesBothGenerations() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof com.uh.rdsp.MyApplication);
        assertTrue(app instanceof com.uh.rdsp.util.MyApplication);
        assertTrue(BaseApplication.context() == app);
        assertTrue(ImageLoader.getInstance().isInited());

        // the database the application opened is the one the newer code opens, also on a later start
        SQLiteDatabase db = DBHelper.getInstance(app).getWritableDatabase();
        ((com.uh.rdsp.util.MyApplication) app).initDb();
        // The query only has to run without throwing; closing the cursor ends the check.
        db.rawQuery("select * from SearchHistory", null).close();
    }

    @Test
    public void startsOnTheDatabaseOfAnOlderVersionWhoseMessagesHaveIsSend() {
        Application app = RuntimeEnvironment.getApplication();
        // The helper is closed and cleaned up before the file is deleted, so the hand-built file
        // below replaces the one it had open.
        DBHelper.getInstance(app).close();
        DBHelper.cleanUp();
        app.deleteDatabase("fsh.db");
        SQLiteDatabase old = app.openOrCreateDatabase("fsh.db", 0, null);
        old.execSQL("CREATE TABLE Doctor (id INTEGER PRIMARY KEY AUTOINCREMENT,doctorId INTEGER, state INTEGER,time varchar(100))");
        old.execSQL("CREATE TABLE SearchHistory (id INTEGER PRIMARY KEY AUTOINCREMENT,value varchar(100))");
        old.execSQL("CREATE TABLE ChatHistory (id INTEGER PRIMARY KEY AUTOINCREMENT,doctorId INTEGER)");
        old.execSQL("CREATE TABLE my_doctor (_id INTEGER PRIMARY KEY AUTOINCREMENT, id NVARCHAR)");
        old.execSQL("CREATE TABLE im_msg_his (_id INTEGER PRIMARY KEY AUTOINCREMENT, content NVARCHAR, is_send INTEGER)");
        old.execSQL("CREATE TABLE im_notice (_id INTEGER PRIMARY KEY AUTOINCREMENT, title NVARCHAR)");
        // A user_version of 2 marks the file as the older schema for the helper that opens it
        // next.
        old.setVersion(2);
        old.close();

        ((com.uh.rdsp.util.MyApplication) app).initDb();
        // Selecting date throws if SearchHistory still has only id and value.
        DBHelper.getInstance(app).getWritableDatabase().rawQuery("select date from SearchHistory", null).close();
    }
}
