/*
 * Binds user 1002 to an inpatient stay at a hospital picked from the hospital list. The binding
 * uses the SMS code the test server stored for the patient's phone, and is then removed from the
 * hospital service screen. A second test sends a wrong code. The shared helper opens the binding
 * route with flag 0, catches the hospital list it starts, builds that list by hand and feeds its
 * result back to the binding screen. The smscodes and hosbindings tables on the server carry the
 * outcome.
 */
package com.uh.rdsp.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.hosptailservice.BindHospitalListActivity;
import com.uh.rdsp.ui.hosptailservice.BindingActivity;
import com.uh.rdsp.ui.hosptailservice.HospitalServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding the account to an inpatient stay with the code sent to the patient's phone, then unbinding; a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest extends HospTestBase {

    @Test
    public void bindWithCodeThenUnbind() {
        signIn("1002", "13900139000");
        BindingActivity binding = bindingAtTheProvincialHospital();
        assertEquals("山西省人民医院", text(binding, R.id.edt_hospital));

        type(binding, R.id.hospital_id, "ZY0002");
        click(binding.findViewById(R.id.tv_code));
        // The dialog shows the phone with its middle digits masked, which confirms the code goes
        // to 13900139000.
        answerDialog("139****9000", "确定");
        // The code is read from the server's smscodes row, so the test does not depend on which
        // code was generated.
        type(binding, R.id.securitycode, server.find("smscodes", "phone", "13900139000").get("code").getAsString());
        click(binding.findViewById(R.id.login_btn));
        answerDialog("绑定住院服务成功", "确定");
        // The binding row for 1002 is expected to hold patient id 602, the stay numbered ZY0002.
        assertEquals(602, server.find("hosbindings", "mainid", "1002").get("pid").getAsInt());

        HospitalServiceActivity service = started(HospitalServiceActivity.class);
        waitFor("the patient's stay", () -> shows(service, "ZY0002") && shows(service, "8号床"));
        clickText(service, "解除绑定");
        answerDialog("确认解除绑定", "确认");
        waitFor("the screen to close", service::isFinishing);
        assertNull(server.find("hosbindings", "mainid", "1002"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        signIn("1002", "13900139000");
        BindingActivity binding = bindingAtTheProvincialHospital();

        type(binding, R.id.hospital_id, "ZY0002");
        click(binding.findViewById(R.id.tv_code));
        answerDialog("139****9000", "确定");
        String code = server.find("smscodes", "phone", "13900139000").get("code").getAsString();
        // The code sent is sure to differ from the real one. If the real code starts with 1,
        // 000000 already differs at the first digit; otherwise 111111 does.
        type(binding, R.id.securitycode, code.startsWith("1") ? "000000" : "111111");
        click(binding.findViewById(R.id.login_btn));
        // String.valueOf turns the toast's CharSequence into a String for equals. With no toast
        // yet it gives "null", so the wait goes on.
        waitFor("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(server.find("hosbindings", "mainid", "1002"));
    }

    /** The binding screen, with the hospital picked from its list as the user does. */
    private BindingActivity bindingAtTheProvincialHospital() {
        ((ActivityRoute) Router.getRoute("activity://health.sx/hospital/binding")).withParams("flag", "0").open();
        BindingActivity binding = started(BindingActivity.class);
        click(binding.findViewById(R.id.edt_hospital));
        // The hospital list is not built through started, because its intent is kept and passed
        // back along with the result.
        Intent pick = startedIntent(BindHospitalListActivity.class);
        BindHospitalListActivity hospitals = Robolectric.buildActivity(BindHospitalListActivity.class, pick).setup().get();
        waitFor("the hospitals", () -> shows(hospitals, "山西省人民医院"));
        tapRow(hospitals, "山西省人民医院");
        // receiveResult hands the picked hospital to the binding screen as if the list had
        // finished with that result.
        shadowOf(binding).receiveResult(pick, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());
        return binding;
    }
}
