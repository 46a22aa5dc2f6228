package com.uh.rdsp.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.jkty.FamilyRelationshipActivity;
import com.uh.rdsp.ui.jkty.MyFamilyNumberActivity;
import com.uh.rdsp.ui.jkty.UpdateFamilyRelationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the visit persons, one's relation changed, then that person deleted. */
@RunWith(RobolectricTestRunner.class)
public class VisitPersonTest extends FamilyTestBase {

    @Test
    public void relationIsChangedAndPersonDeleted() {
        signIn("1001");
        Router.open("activity://health.sx/mine/visit-person");
        MyFamilyNumberActivity persons = started(MyFamilyNumberActivity.class);
        RecyclerView list = persons.findViewById(R.id.recyclerview);
        waitFor("the visit persons", () -> findText(list, "张小红") != null && findText(list, "张三") != null);

        tap(list, inRow(list, "张小红", R.id.adapter_activity_my_family_number_edit));
        UpdateFamilyRelationActivity edit = started(UpdateFamilyRelationActivity.class);
        waitFor("the person's details", () -> shows(edit, "140105201501011226"));
        click(edit.findViewById(R.id.familydoctor_relation_layout));
        FamilyRelationshipActivity relations = started(FamilyRelationshipActivity.class);
        RecyclerView relationList = relations.findViewById(R.id.recyclerview);
        waitFor("the relations", () -> findText(relationList, "兄、弟、姐、妹") != null);
        tap(relationList, findText(relationList, "兄、弟、姐、妹"));
        returnResult(relations, edit);
        click(findText(edit.getWindow().getDecorView(), "Submit"));
        waitFor("the change saved", edit::isFinishing);
        assertEquals("兄、弟、姐、妹", server.find("visitpersons", "id", "504").get("relation").getAsString());
        returnResult(edit, persons);
        waitFor("the new relation in the list", () -> findText(list, "(兄、弟、姐、妹)") != null);

        tap(list, inRow(list, "张小红", R.id.adapter_activity_my_family_number_del));
        tapInDialog("删除");
        waitFor("the deletion", () -> findText(list, "张小红") == null);
        assertNull(server.find("visitpersons", "id", "504"));
        assertEquals(1, server.filter("visitpersons", "userid", "1001").size());
    }
}
