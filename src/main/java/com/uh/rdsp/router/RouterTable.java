package com.uh.rdsp.router;

import android.app.Activity;

import cn.campusapp.router.router.IActivityRouteTableInitializer;

import com.uh.rdsp.mycenter.InviteFriendActivity;
import com.uh.rdsp.mycenter.MyConRecordActivity;
import com.uh.rdsp.mycenter.MyDoctorActivity;
import com.uh.rdsp.mycenter.MyFavoritesActivity;
import com.uh.rdsp.mycenter.MyInfoActivity1_5;
import com.uh.rdsp.mycenter.MyInspectionResportActivity;
import com.uh.rdsp.mycenter.MyPrescriptionActivity;
import com.uh.rdsp.mycenter.SocialSecurityCardAuthActivity;
import com.uh.rdsp.mycenter.medicalcard.MedcialCardBandActivity;
import com.uh.rdsp.mycenter.medicalcard.MedicalCardListActivity;
import com.uh.rdsp.service.ExpertForumActivity;
import com.uh.rdsp.service.FamousDeptTypeActivity;
import com.uh.rdsp.service.JkztActivity;
import com.uh.rdsp.service.collect.SaveActivity;
import com.uh.rdsp.ui.askdoctor.AfterAdvisoryNewActivity;
import com.uh.rdsp.ui.askdoctor.PatientQuestionDetailActivity;
import com.uh.rdsp.ui.booking.BookOrderResultActivity;
import com.uh.rdsp.ui.booking.BookingActivity;
import com.uh.rdsp.ui.booking.JktyQuickBookingActivity;
import com.uh.rdsp.ui.booking.SearchHospitalActivity;
import com.uh.rdsp.ui.booking.SelectCountryActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorDetailActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.ui.booking.doctor.MyDoctorEvaluationActivity;
import com.uh.rdsp.ui.booking.hosdep.HospitalDepartMentActivity1_5;
import com.uh.rdsp.ui.booking.hospital.BranchHosListActivity;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.ui.booking.hospital.HospitalTypeActivity;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.healthfile.HealthFileMainActivity;
import com.uh.rdsp.ui.help.DoctorHelpActivity;
import com.uh.rdsp.ui.home.HealthNewsActivity;
import com.uh.rdsp.ui.home.HomeAdvertActivity;
import com.uh.rdsp.ui.home.LiveBroadcastActivity;
import com.uh.rdsp.ui.home.LocationSwitchActivity;
import com.uh.rdsp.ui.home.ServicePhoneActivity;
import com.uh.rdsp.ui.home.TreatmentCenterActivity;
import com.uh.rdsp.ui.hosptailservice.BindingActivity;
import com.uh.rdsp.ui.hosptailservice.CheckNoticeActivity;
import com.uh.rdsp.ui.hosptailservice.CheckNoticeItemActivity;
import com.uh.rdsp.ui.hosptailservice.HealthPromotionActivity;
import com.uh.rdsp.ui.hosptailservice.HosDepositActivity;
import com.uh.rdsp.ui.hosptailservice.HosDepositPayActivity;
import com.uh.rdsp.ui.hosptailservice.HospitalPromotionItemActivity;
import com.uh.rdsp.ui.hosptailservice.HospitalPromotionItemActivity2;
import com.uh.rdsp.ui.hosptailservice.HospitalServiceActivity;
import com.uh.rdsp.ui.hosptailservice.InspectionNotesItemActivity;
import com.uh.rdsp.ui.hosptailservice.InspectionReportActivity;
import com.uh.rdsp.ui.hosptailservice.InspectionReportItemActivity;
import com.uh.rdsp.ui.hosptailservice.IntroduceDepActivity;
import com.uh.rdsp.ui.hosptailservice.IntroduceDepItemActivity;
import com.uh.rdsp.ui.hosptailservice.IntroduceHospitalItemActivity;
import com.uh.rdsp.ui.hosptailservice.ListingFeesActivity;
import com.uh.rdsp.ui.hosptailservice.ListingfeesChildActivity;
import com.uh.rdsp.ui.hosptailservice.ListingfeesDetailActivity;
import com.uh.rdsp.ui.insurance.InsuranceBoxActivity;
import com.uh.rdsp.ui.insurance.SelectInsuranceTypeActivity;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;
import com.uh.rdsp.ui.jkty.DoctorTeamActivity;
import com.uh.rdsp.ui.jkty.MyFamilyNumberActivity;
import com.uh.rdsp.ui.jkty.MySignDoctorTeamActivity;
import com.uh.rdsp.ui.login.HelpActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.news.BookingMessageActivity;
import com.uh.rdsp.ui.news.ChatUserRecordActivity;
import com.uh.rdsp.ui.news.CheckReportDetailActivity;
import com.uh.rdsp.ui.news.CheckReportNoticeActivity;
import com.uh.rdsp.ui.news.DepositPayNoticeActivity;
import com.uh.rdsp.ui.news.FamilyDocNoticeActivity;
import com.uh.rdsp.ui.news.HealthTiXingActivity;
import com.uh.rdsp.ui.news.OnlinePayNoticeActivity;
import com.uh.rdsp.ui.news.PayMsgNoticeDetailActivity;
import com.uh.rdsp.ui.news.SystemMessageActivity;
import com.uh.rdsp.ui.other.YunHospitalActivity;
import com.uh.rdsp.ui.pay.OutPatientPayBillingActivity;
import com.uh.rdsp.ui.pay.PayBillingActivity;
import com.uh.rdsp.ui.pay.PayResultsActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.ui.search.DoctorListByDiseaseActivity;
import com.uh.rdsp.ui.search.SearchByDiseaseActivityNew;
import com.uh.rdsp.ui.search.SearchByDocActivity;
import com.uh.rdsp.ui.topnews.HealthTopNewsActivity;
import com.uh.rdsp.ui.ysdt.DoctorDynamicActivity;
import com.uh.rdsp.weex.WeexPageActivity;
import com.uh.rdsp.weex.page.WeexAskingChatActivity;
import com.uh.rdsp.weex.page.WeexDoctorMainActivity;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import java.util.Map;


/**
 * Holds no state; all of its behaviour lies in initRouterTable, which supplies the router with its
 * table of routes.
 */
public class RouterTable implements IActivityRouteTableInitializer {
    /**
     * Adds each route with Map.put, one after another. If a key already in the map is put again,
     * the new value replaces the old one, so for a repeated key the last put in this method wins.
     * Values are typed Class<? extends Activity>, so only Activity subclasses can be registered.
     */
    @Override
    public void initRouterTable(Map<String, Class<? extends Activity>> routeTable) {
        // The single route under the weex path points to the generic Weex page activity. Other
        // Weex screens, such as the doctor main page and the asking chat, have their own keys
        // further down.
        routeTable.put("activity://health.sx/weex/navigator", WeexPageActivity.class);
        routeTable.put("activity://health.sx/main/help", HelpActivity.class);
        routeTable.put("activity://health.sx/main/login", LoginActivity.class);
        routeTable.put("activity://health.sx/main/treatment", TreatmentCenterActivity.class);

        // Booking routes are listed in the order hospital, department and doctor. The order only
        // matters if a key repeats.
        routeTable.put("activity://health.sx/booking/ty/home", JktyQuickBookingActivity.class);
        routeTable.put("activity://health.sx/booking/city/select", SelectCountryActivity.class);
        routeTable.put("activity://health.sx/booking/hospital/list", HospitalTypeActivity.class);
        routeTable.put("activity://health.sx/booking/dept/list", HospitalDepartMentActivity1_5.class);
        routeTable.put("activity://health.sx/booking/hospital/branch", BranchHosListActivity.class);
        routeTable.put("activity://health.sx/booking/doctor/list", DoctorActivity.class);

        // This key appears again two lines below with the same class. The map therefore keeps a
        // single entry for it, and removing either line alone changes nothing.
        routeTable.put("activity://health.sx/booking/hospital/search", SearchHospitalActivity.class);
        // The map is keyed by String, so a lookup only matches a string equal to the key. Changing
        // the spelling of a key such as "booking/confrim" changes which string finds this
        // activity.
        routeTable.put("activity://health.sx/booking/confrim", BookingActivity.class);
        routeTable.put("activity://health.sx/booking/hospital/search", SearchHospitalActivity.class);
        routeTable.put("activity://health.sx/booking/bindMedcialCard", MedcialCardBandActivity.class);
        routeTable.put("activity://health.sx/booking/bookingResult", BookOrderResultActivity.class);

        // "booking/doctor/main" goes to the Weex doctor page, while "booking/doctor/home" on the
        // next line goes to a different doctor activity. The two paths differ in their last
        // segment and so are separate entries.
        routeTable.put("activity://health.sx/booking/doctor/main", WeexDoctorMainActivity.class);
        routeTable.put("activity://health.sx/booking/doctor/home", DoctorMainActivity.class);
        // The segment "docotr" is part of the key as written. Only a string spelled the same way
        // is equal to it.
        routeTable.put("activity://health.sx/booking/docotr/schedule", DoctorDetailActivity.class);


        // Three keys nest one inside the other: "find", "find/dept" and "find/dept/detail". Each
        // is a full, distinct string mapped to its own class, not a prefix of another entry.
        routeTable.put("activity://health.sx/doctor/sx/find", SearchByDocActivity.class);
        routeTable.put("activity://health.sx/doctor/sx/find/dept", SearchByDiseaseActivityNew.class);
        routeTable.put("activity://health.sx/doctor/sx/find/dept/detail", DoctorListByDiseaseActivity.class);
        routeTable.put("activity://health.sx/doctor/ask", AfterAdvisoryNewActivity.class);
        routeTable.put("activity://health.sx/doctor/dynamic", DoctorDynamicActivity.class);
        routeTable.put("activity://health.sx/doctor/askexpert/detail", PatientQuestionDetailActivity.class);
        // This class is also registered under "mine/family-doctor", so two keys lead to the same
        // screen.
        routeTable.put("activity://health.sx/doctor/family", MySignDoctorTeamActivity.class);
        routeTable.put("activity://health.sx/doctor/family/sign", DoctorTeamActivity.class);
        // DoctorHelpActivity is reached from this key and from "service/visit-guide" further down.
        routeTable.put("activity://health.sx/doctor/help", DoctorHelpActivity.class);
        // Ends in a ":{fromTag}" segment. It is one of only three keys in the table that carry
        // segments of the form :{name}, along with the two health keys below.
        routeTable.put("activity://health.sx/pay/scan/:{fromTag}", CaptureActivity.class);
        routeTable.put("activity://health.sx/pay/billing", OutPatientPayBillingActivity.class);
        routeTable.put("activity://health.sx/pay/result", PayResultsActivity.class);

        // HealthFileMainActivity is registered both with the ":{mJumpFromType}" segment and, on
        // the next line, without it. The table therefore holds both forms of the path for the same
        // class.
        routeTable.put("activity://health.sx/health/main/:{mJumpFromType}", HealthFileMainActivity.class);
        routeTable.put("activity://health.sx/health/main", HealthFileMainActivity.class);
        // Has two placeholder segments, ":{url}" and ":{id}". The same class is also registered
        // under the plain key "mine/inspection-resport" with no placeholders.
        routeTable.put("activity://health.sx/health/inspection/:{url}/:{id}", MyInspectionResportActivity.class);

        // MyPrescriptionActivity is also registered as "mine/prescription". Both keys stay in the
        // map because they are different strings.
        routeTable.put("activity://health.sx/health/prescription", MyPrescriptionActivity.class);
        routeTable.put("activity://health.sx/dept/feature", FamousDeptTypeActivity.class);
        routeTable.put("activity://health.sx/hospital/service", HospitalServiceActivity.class);
        routeTable.put("activity://health.sx/hospital/binding", BindingActivity.class);
        routeTable.put("activity://health.sx/location/switch", LocationSwitchActivity.class);
        // Message routes use hyphenated last segments such as "pay-online" and "check-report".
        // Only a string with the same hyphenation is equal to these keys.
        routeTable.put("activity://health.sx/message/system", SystemMessageActivity.class);
        routeTable.put("activity://health.sx/message/booking", BookingMessageActivity.class);
        routeTable.put("activity://health.sx/message/pay-online", OnlinePayNoticeActivity.class);
        routeTable.put("activity://health.sx/message/pay-deposit", DepositPayNoticeActivity.class);
        routeTable.put("activity://health.sx/message/check-report", CheckReportNoticeActivity.class);
        routeTable.put("activity://health.sx/message/family-sign", FamilyDocNoticeActivity.class);
        routeTable.put("activity://health.sx/message/doctor-service", HealthTiXingActivity.class);
        routeTable.put("activity://health.sx/message/chat", ChatUserRecordActivity.class);
        // Second key for DoctorHelpActivity, under the service group.
        routeTable.put("activity://health.sx/service/visit-guide", DoctorHelpActivity.class);
        routeTable.put("activity://health.sx/service/famous-doctor", SaveActivity.class);
        routeTable.put("activity://health.sx/service/health-lecture", JkztActivity.class);
        routeTable.put("activity://health.sx/service/health-news", HealthNewsActivity.class);
        routeTable.put("activity://health.sx/service/health-area", ExpertForumActivity.class);
        routeTable.put("activity://health.sx/service/12320", ServicePhoneActivity.class);
        routeTable.put("activity://health.sx/service/yun-hospital", YunHospitalActivity.class);
        // MyInfoActivity1_5 is registered again later under "main/perfectData", so it has two keys
        // in different groups.
        routeTable.put("activity://health.sx/mine/info", MyInfoActivity1_5.class);
        routeTable.put("activity://health.sx/mine/pay-billing", PayBillingActivity.class);
        routeTable.put("activity://health.sx/mine/booking-order", MyBookingOrderActivity.class);
        routeTable.put("activity://health.sx/mine/inspection-resport", MyInspectionResportActivity.class);
        routeTable.put("activity://health.sx/mine/prescription", MyPrescriptionActivity.class);
        routeTable.put("activity://health.sx/mine/visit-person", MyFamilyNumberActivity.class);
        routeTable.put("activity://health.sx/mine/medical-card", MedicalCardListActivity.class);
        routeTable.put("activity://health.sx/mine/family-doctor", MySignDoctorTeamActivity.class);
        routeTable.put("activity://health.sx/mine/insurance-box", InsuranceBoxActivity.class);
        routeTable.put("activity://health.sx/mine/ask-record", MyConRecordActivity.class);
        routeTable.put("activity://health.sx/mine/doctor-evaluation", MyDoctorEvaluationActivity.class);
        routeTable.put("activity://health.sx/mine/focus", MyDoctorActivity.class);
        routeTable.put("activity://health.sx/mine/favorites", MyFavoritesActivity.class);
        routeTable.put("activity://health.sx/mine/invite-friend", InviteFriendActivity.class);
        routeTable.put("activity://health.sx/mine/social-auth", SocialSecurityCardAuthActivity.class);
        // The hospital service routes end in two-digit codes 01 to 16, and each code maps to a
        // different class. The codes are zero-padded, so "hospital/service/1" is not equal to the
        // "hospital/service/01" key and finds no entry here. "hospital/service" without a code is
        // a separate key registered earlier.
        routeTable.put("activity://health.sx/hospital/service/01", CheckNoticeActivity.class);
        routeTable.put("activity://health.sx/hospital/service/02", IntroduceDepActivity.class);
        routeTable.put("activity://health.sx/hospital/service/03", IntroduceHospitalItemActivity.class);
        routeTable.put("activity://health.sx/hospital/service/04", IntroduceDepItemActivity.class);
        routeTable.put("activity://health.sx/hospital/service/05", CheckNoticeItemActivity.class);
        routeTable.put("activity://health.sx/hospital/service/06", InspectionNotesItemActivity.class);
        routeTable.put("activity://health.sx/hospital/service/07", InspectionReportActivity.class);
        routeTable.put("activity://health.sx/hospital/service/08", ListingFeesActivity.class);
        routeTable.put("activity://health.sx/hospital/service/09", InspectionReportItemActivity.class);
        routeTable.put("activity://health.sx/hospital/service/10", ListingfeesChildActivity.class);
        routeTable.put("activity://health.sx/hospital/service/11", ListingfeesDetailActivity.class);
        routeTable.put("activity://health.sx/hospital/service/12", HealthPromotionActivity.class);
        routeTable.put("activity://health.sx/hospital/service/13", HospitalPromotionItemActivity.class);
        routeTable.put("activity://health.sx/hospital/service/14", HospitalPromotionItemActivity2.class);
        routeTable.put("activity://health.sx/hospital/service/15", HosDepositActivity.class);
        routeTable.put("activity://health.sx/hospital/service/16", HosDepositPayActivity.class);

        // The only key under "onlinevisit". It points to a Weex chat page rather than to the
        // native chat record activity that is registered under "message/chat".
        routeTable.put("activity://health.sx/onlinevisit/asking/chat", WeexAskingChatActivity.class);

        routeTable.put("activity://health.sx/health/topnews/main", HealthTopNewsActivity.class);
        routeTable.put("activity://health.sx/insurance/type", SelectInsuranceTypeActivity.class);
        routeTable.put("activity://health.sx/live/live-detail", LiveBroadcastActivity.class);
        routeTable.put("activity://health.sx/advert/detail/home", HomeAdvertActivity.class);
        // "web" and "webview/simple" are separate keys for two different web view classes, one
        // from the insurance package and one from the pay package.
        routeTable.put("activity://health.sx/web", SimpleWebViewWithCloseActivity.class);
        routeTable.put("activity://health.sx/webview/simple", SimpleWebViewActivity.class);
        routeTable.put("activity://health.sx/message/detail/pay", PayMsgNoticeDetailActivity.class);
        routeTable.put("activity://health.sx/message/detail/report", CheckReportDetailActivity.class);
        // Second key for MyInfoActivity1_5, under the main group rather than the mine group.
        routeTable.put("activity://health.sx/main/perfectData", MyInfoActivity1_5.class);
        routeTable.put("activity://health.sx/hospital/main", HospitalDetailNewActivity.class);
        // The hyphenated "booking/doctor-list" and the slash form "booking/doctor/list" registered
        // near the top are different strings. The table keeps both, each pointing to
        // DoctorActivity.
        routeTable.put("activity://health.sx/booking/doctor-list", DoctorActivity.class);
    }
}
