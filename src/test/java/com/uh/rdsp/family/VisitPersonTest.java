/*
 * Exercises the visit-person screens for user 1001 in four tests. One changes a person's relation
 * and then deletes that person. One lists a person whose phone is a short landline. One adds a
 * person through the add form and then changes the phone. One saves an edit on a screen rebuilt
 * from its intent after its static state was cleared. The relation is chosen on its own screen,
 * and returnResult passes it back. Each save is confirmed by the edit screen finishing and by
 * reading the visitpersons table. The private helpers act only on views a user could see.
 */
package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.jkty.AddCommPatientActivity20111127;
import com.uh.rdsp.ui.jkty.FamilyRelationshipActivity;
import com.uh.rdsp.ui.jkty.MyFamilyNumberActivity;
import com.uh.rdsp.ui.jkty.UpdateFamilyRelationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The visit persons: one added and given a new phone; one's relation changed, then that person deleted. */
@RunWith(RobolectricTestRunner.class)
public class VisitPersonTest extends FamilyTestBase {

    @Test
    public void relationIsChangedAndPersonDeleted() {
        signIn("1001");
        Router.open("activity://health.sx/mine/visit-person");
        MyFamilyNumberActivity persons = started(MyFamilyNumberActivity.class);
        RecyclerView list = persons.findViewById(R.id.recyclerview);
        waitFor("the visit persons", () -> findText(list, "张小红") != null && findText(list, "张三") != null);
        // The age, sex and area line checks that a person's area text is drawn with the other
        // details.
        assertTrue(findText(list, "岁 | 男 | 太原市小店区") != null); // 张三, with his area

        // The edit button is taken from the row holding this name, so the tap lands on that person
        // and not on whichever edit button comes first.
        tap(list, inRow(list, "张小红", R.id.adapter_activity_my_family_number_edit));
        UpdateFamilyRelationActivity edit = started(UpdateFamilyRelationActivity.class);
        waitFor("the person's details", () -> shows(edit, "140105201501011226"));
        click(edit.findViewById(R.id.familydoctor_relation_layout));
        FamilyRelationshipActivity relations = started(FamilyRelationshipActivity.class);
        RecyclerView relationList = relations.findViewById(R.id.recyclerview);
        waitFor("the relations", () -> findText(relationList, "兄、弟、姐、妹") != null);
        tap(relationList, findText(relationList, "兄、弟、姐、妹"));
        // The chosen relation must reach the edit screen as its result before submitting, or the
        // old relation would be sent.
        returnResult(relations, edit);
        click(findText(edit.getWindow().getDecorView(), "提交"));
        waitFor("the change saved", edit::isFinishing);
        assertEquals("兄、弟、姐、妹", server.find("visitpersons", "id", "504").get("relation").getAsString());
        // The edit screen's result goes back to the list, which should then show the new relation
        // in parentheses in that person's row.
        returnResult(edit, persons);
        waitFor("the new relation in the list", () -> findText(list, "(兄、弟、姐、妹)") != null);

        tap(list, inRow(list, "张小红", R.id.adapter_activity_my_family_number_del));
        tapInDialog("删除");
        waitFor("the deletion", () -> findText(list, "张小红") == null);
        assertNull(server.find("visitpersons", "id", "504"));
        // One row is left for 1001 after the deletion, in line with the two people the list showed
        // at the start.
        assertEquals(1, server.filter("visitpersons", "userid", "1001").size());
    }

    /** A visit person whose phone is a short landline is listed, the number hidden. */
    @Test
    public void personWithALandlineIsListed() {
        // The phone is changed before signIn and before the list loads, so the seven-digit number
        // is what the row formats. The row shows eight asterisks in its place.
        server.find("visitpersons", "id", "504").addProperty("phone", "7654321");
        signIn("1001");
        Router.open("activity://health.sx/mine/visit-person");
        MyFamilyNumberActivity persons = started(MyFamilyNumberActivity.class);
        RecyclerView list = persons.findViewById(R.id.recyclerview);
        waitFor("the visit persons", () -> findText(list, "张小红") != null && findText(list, "张三") != null);
        assertTrue(findText(list, "********") != null);
    }

    /**
     * A visit person added through the form that the report query page opens (its own shown
     * buttons), then given a new phone on the edit screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void personIsAddedThroughTheFormThenGetsANewPhone() {
        // The qualifier fixes a 360 by 640 dp screen, so the form's buttons and the list rows fall
        // where press and scrollTo check their visibility.
        signIn("1001");
        Application app = RuntimeEnvironment.getApplication();
        // An activity started from the application context rather than from an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        app.startActivity(AddCommPatientActivity20111127.callIntent(app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AddCommPatientActivity20111127 add = started(AddCommPatientActivity20111127.class);
        press(add, "与本人关系");
        FamilyRelationshipActivity relations = started(FamilyRelationshipActivity.class);
        RecyclerView relationList = relations.findViewById(R.id.recyclerview);
        waitFor("the relations", () -> findText(relationList, "兄、弟、姐、妹") != null);
        tap(relationList, findText(relationList, "兄、弟、姐、妹"));
        returnResult(relations, add);
        type(add, "请输入姓名", "张小明");
        type(add, "请输入身份证号", "140105199003072018");
        type(add, "请输入手机号", "13912345678");
        press(add, "地区");
        // Confirming the area dialog keeps its preset choice. The check below expects that choice
        // to fill addrcity.
        tapInDialog("确定");
        press(add, "提交");
        waitFor("the person saved", add::isFinishing);
        JsonObject person = server.find("visitpersons", "idcard", "140105199003072018");
        assertEquals("张小明", person.get("username").getAsString());
        assertEquals("兄、弟、姐、妹", person.get("relation").getAsString());
        assertEquals("太原市", person.get("addrcity").getAsString());

        Router.open("activity://health.sx/mine/visit-person");
        MyFamilyNumberActivity persons = started(MyFamilyNumberActivity.class);
        RecyclerView list = persons.findViewById(R.id.recyclerview);
        waitFor("the list", () -> findText(list, "张三") != null);
        // The new person can sit below the visible rows, so the list is scrolled until that row's
        // edit button is wholly on screen.
        View editNew = scrollTo(list, "张小明", R.id.adapter_activity_my_family_number_edit);
        tap(list, editNew);
        UpdateFamilyRelationActivity edit = started(UpdateFamilyRelationActivity.class);
        EditText phone = edit.findViewById(R.id.familydoctor_phone);
        waitFor("the person's phone", () -> "13912345678".contentEquals(phone.getText()));
        // isShown is true only when the field and all its ancestors are visible, so the phone
        // field must be reachable on this screen.
        assertTrue(phone.isShown());
        phone.setText("13987654321");
        press(edit, "提交");
        waitFor("the change saved", edit::isFinishing);
        assertEquals("13987654321", server.find("visitpersons", "idcard", "140105199003072018").get("phone").getAsString());
    }

    /** A new phone is saved on the edit screen that came back after the app was ended in the background. */
    @Test
    public void phoneIsSavedOnTheEditScreenBroughtBack() throws Exception {
        signIn("1001");
        Router.open("activity://health.sx/mine/visit-person");
        MyFamilyNumberActivity persons = started(MyFamilyNumberActivity.class);
        RecyclerView list = persons.findViewById(R.id.recyclerview);
        waitFor("the visit persons", () -> findText(list, "张小红") != null);
        tap(list, inRow(list, "张小红", R.id.adapter_activity_my_family_number_edit));
        // Only the intent is kept from the first screen, and a second instance is built from it.
        Intent intent = started(UpdateFamilyRelationActivity.class).getIntent();
        // a new process brings the screen back from its intent; what the old one held in statics is gone
        Field held = UpdateFamilyRelationActivity.class.getDeclaredField("resultIntent");
        held.setAccessible(true);
        // Passing null as the instance sets a static field, and this one is cleared as a new
        // process would find it.
        held.set(null, null);
        // setup with a Bundle runs create with a saved state, as a system-recreated activity gets
        // it, so the person must load from the intent alone.
        UpdateFamilyRelationActivity edit = Robolectric.buildActivity(UpdateFamilyRelationActivity.class, intent).setup(new Bundle()).get();
        waitFor("the person's details", () -> shows(edit, "140105201501011226"));
        ((EditText) edit.findViewById(R.id.familydoctor_phone)).setText("13987654321");
        press(edit, "提交");
        waitFor("the change saved", edit::isFinishing);
        assertEquals("13987654321", server.find("visitpersons", "id", "504").get("phone").getAsString());
    }

    /** Scrolls the list as a finger would until the row with the text shows its view with the id whole. */
    private View scrollTo(RecyclerView list, String text, int id) {
        // scrollTo tries at most 20 times, scrolling a third of the list's height each time; a
        // 600-pixel list moves 200 pixels per step, 4000 in all.
        for (int i = 0; i < 20; i++) {
            View view = inRow(list, text, id);
            Rect shown = new Rect();
            // A view counts as wholly shown when it has a visible rect as tall as itself. A row
            // clipped at the list's edge fails this and gets another scroll.
            if (view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) {
                return view;
            }
            list.scrollBy(0, list.getHeight() / 3);
            // The list is settled after each scroll so that rows scrolled into view are laid out
            // before the next look.
            idle();
        }
        // Running out of attempts fails the test and names the missing text.
        throw new AssertionError(text + " is not in the list");
    }

    /** Taps the shown view that reads the text, as a user can. */
    private void press(Activity screen, String text) {
        View view = findText(screen.getWindow().getDecorView(), text, true);
        // The assertion fails with the text in its message when the view is missing or hidden,
        // rather than clicking nothing.
        assertTrue(text + " is shown", view != null && view.isShown());
        click(view);
    }

    /** Types into the shown field whose hint asks for it. */
    private static void type(Activity screen, String hint, String text) {
        EditText field = withHint(screen.getWindow().getDecorView(), hint);
        assertTrue(hint + " is shown", field != null && field.isShown());
        field.setText(text);
    }

    private static EditText withHint(View view, String hint) {
        // withHint compares the whole hint, so a field whose hint only contains the text does not
        // match.
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        // Children are searched depth first in order, and the first match wins. It returns null
        // when no field anywhere under the view has the hint.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = withHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
