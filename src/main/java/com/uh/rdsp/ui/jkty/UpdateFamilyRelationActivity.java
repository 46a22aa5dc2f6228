/*
 * Loads one family member's record from the server and shows it for editing, then sends the edited
 * record back. init passes the member number from the launching intent to loadFamilyMember, whose
 * subscriber stores member, copies the address parts and fills the views. submitClick validates
 * the view text and builds a JSON body from the views, the stored address parts and member, and
 * submitUpdate posts it. handleUpdateResult then shows the server's message, returns area and
 * phone to the caller and finishes. The relation comes back from FamilyRelationshipActivity under
 * request code 1, and AreaClick's picker overwrites the same address fields that the load sets.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.bean.jkty.FamilyRelationShip;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UpdateFamilyRelationActivity extends BaseActivity {
    @BindView(R.id.familydoctor_type)
    TextView tv_type;
    @BindView(R.id.familydoctor_username)
    TextView tv_username;
    @BindView(R.id.familydoctor_sex)
    TextView tv_sex;
    @BindView(R.id.familydoctor_relation)
    TextView tv_relation;
    @BindView(R.id.familydoctor_id)
    TextView tv_id;
    @BindView(R.id.familydoctor_birthdate)
    TextView tv_birthdate;
    @BindView(R.id.familydoctor_phone)
    TextView tv_phone;
    @BindView(R.id.familydoctor_area)
    TextView tv_area;
    @BindView(R.id.familydoctor_relation_arrow)
    ImageView iv_relation_arrow;
    @BindView(R.id.familydoctor_relation_layout)
    RelativeLayout mLayoutRelation;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    /**
     * These parts are null until loadFamilyMember or the area picker sets them, while addrCountry
     * starts as "". All three go into the submit body and into the "tv_area" result extra.
     */
    private String addrProvince;
    private String addrCity;
    private String addrCountry = "";
    /**
     * Static, and written only by callIntent(); handleUpdateResult() puts its results into this
     * same object when it is set, and into a new intent otherwise.
     */
    private static Intent resultIntent;
    /**
     * Index 0 is shown for ptype "1" and for any unrecognised ptype, and index 1 only for "2".
     */
    private static final String[] memberTypeNames = new String[]{"成人", "儿童"};
    /**
     * Null until the detail request succeeds, and submitClick reads userid, mainid and ptype from
     * it.
     */
    private FamilyMember member;

    /**
     * Assigns the static resultIntent as well as returning it. The extra key must match the one
     * init reads.
     */
    public static Intent callIntent(Context context, String familyNumber) {
        resultIntent = new Intent(context, UpdateFamilyRelationActivity.class);
        resultIntent.putExtra("com.uh.jiankangtaiyuan.home.familydoctorFamilyNumber", familyNumber);
        return resultIntent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_updatefamilydetail_new);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("修改资料");
        // A missing extra gives null here, which is then sent as the query's userid.
        loadFamilyMember(getIntent().getStringExtra("com.uh.jiankangtaiyuan.home.familydoctorFamilyNumber"));
    }

    @OnClick(R.id.familydoctor_relation_layout)
    public void selectRelation() {
        Intent intent = FamilyRelationshipActivity.callIntent(activity);
        // Request code 1 is the value that onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The relation text changes only for an OK result on request 1 that carries data with a
        // non-null "relationship" parcelable.
        if (RESULT_OK == resultCode && requestCode == 1 && data != null) {
            FamilyRelationShip relationShip = data.getParcelableExtra("relationship");
            if (relationShip != null) {
                tv_relation.setText(relationShip.getKeyname());
            }
        }
    }

    public void selectSelf(View view) {
        // Fills the phone with the value stored under "phone" in shared preferences, or leaves it
        // empty when none is stored.
        String phone = mSharedPrefUtil.getString("phone", "");
        tv_phone.setText(phone);
    }


    public void AreaClick(View view) {
        // Hides the keyboard first so it does not cover the picker.
        SoftInputMethodUtil.hideSoftInputMethod(appContext, view);
        try {
            ArrayList<AddressPicker.Province> list = new ArrayList<>();
            // The province list is parsed from the bundled city.json asset each time the picker
            // opens. Any exception, such as a missing asset or malformed JSON, is only printed,
            // and no picker appears.
            String json = AssetsUtils.readText(activity, "city.json");
            Type type = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();
            List<AddressPicker.Province> datas = new Gson().fromJson(json, type);
            list.addAll(datas);
            AddressPicker picker = new AddressPicker(activity, list);
            picker.setOffset(2);
            picker.setLineColor(getColorCompat(UpdateFamilyRelationActivity.this, R.color.blue));
            picker.setTextColor(getResources().getColor(R.color.blue), getResources().getColor(R.color.text_color_lowlight));
            // Opens preselected on 山西 / 太原 / 小店 whatever the member's stored address is.
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String county) {
                    addrProvince = province;
                    addrCity = city;
                    addrCountry = county;
                    // Joined with tabs, the same format loadFamilyMember uses, so tv_area looks
                    // the same whichever path filled it.
                    tv_area.setText(addrProvince + "\t" + addrCity + "\t" + addrCountry);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getColorCompat(Context context, int colorId) {
        // Context.getColor exists only from API 23 (M), so older devices go through
        // Resources.getColor.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(colorId) : context
                .getResources()
                .getColor(colorId);
    }

    public void submitClick(View view) {
        // Checks run in order (network, empty phone, phone format, empty area, empty relation),
        // and the first failure shows a toast and returns without sending anything.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String username = tv_username.getText().toString();
        String phone = tv_phone.getText().toString();
        String idcard = tv_id.getText().toString();
        String birthdate = tv_birthdate.getText().toString();
        String relation = tv_relation.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.phoneisnull));
            return;
        } else if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.phoneiswrong));
            return;
        }
        if (TextUtils.isEmpty(tv_area.getText().toString())) {
            UIUtil.showToast(appContext, getResources().getString(R.string.addressisnull));
            return;
        }
        // Only the exact text "男" maps to "1", and any other text, including empty, maps to "2".
        String sex = "";
        if ("男".equals(tv_sex.getText().toString())) {
            sex = "1";
        } else {
            sex = "2";
        }
        if (TextUtils.isEmpty(relation)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.activity_add_family_number__hint_2));
            return;
        }
        // The body mixes text read from the views with identifiers copied from member. Calling
        // this before the load has succeeded leaves member null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", member.getUserid());
        jsonObject.addProperty("username", username);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("idcard", idcard);
        jsonObject.addProperty("mainid", member.getMainid());
        jsonObject.addProperty("usersex", sex);
        jsonObject.addProperty("addrprovince", addrProvince);
        jsonObject.addProperty("addrcity", addrCity);
        jsonObject.addProperty("addrcountry", addrCountry);
        // isdefault is always sent as "0" from this screen.
        jsonObject.addProperty("isdefault", "0");
        jsonObject.addProperty("ptype", member.getPtype());
        jsonObject.addProperty("birthdate", birthdate);
        jsonObject.addProperty("userelation", relation);
        // An empty address field is sent as "" rather than left out, so the "address" key is
        // always present.
        if(!TextUtils.isEmpty(mEdtAddress.getText())){
            jsonObject.addProperty("address", mEdtAddress.getText().toString());
        }else {
            jsonObject.addProperty("address", "");
        }


        submitUpdate(jsonObject.toString());
    }

    /**
     * 提交成员资料修改
     *
     * @param json 成员资料
     */
    private void submitUpdate(final String json) {
        // Connectivity is checked again here as well as in submitClick.
        if (!isNetConnectedWithHint()) {
            return;
        }
        // The request runs on the io scheduler and is observed on the main thread, so
        // handleUpdateResult can touch views and finish the activity.
        HealthClient.createService(InterfaceService.class).updateFamilyNumber(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                             JsonSubscriber(this) {
                                                                         @Override
                                                                         public void onSuccess(JsonObject jsonObject) {
                                                                             handleUpdateResult(jsonObject);
                                                                         }
                                                                     }
        );
    }

    /**
     * 修改成员结果
     *
     * @param jsonObject 服务端返回
     */
    private void handleUpdateResult(JsonObject jsonObject) {
        // Expects a "result" member in the response, whose string is shown to the user as is.
        String result = jsonObject.get("result").getAsString();
        UIUtil.showToast(appContext, result);
        // Reuses the static intent from callIntent when it is set. The address parts are joined
        // without separators, so 山西, 太原, 小店 become "山西太原小店".
        Intent data = resultIntent != null ? resultIntent : new Intent();
        data.putExtra("tv_area", (addrProvince + addrCity + addrCountry).trim());
        data.putExtra("tv_phone", tv_phone.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }


    private void loadFamilyMember(String userNumber) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userNumber);
        // The query body carries only userid. The response is decoded into a FamilyMember before
        // onSuccess runs on the main thread.
        HealthClient.createService(InterfaceService.class).queryFamilyMemberDetail(jsonObject.toString()).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new RespSubscriber<FamilyMember>(this) {

            @Override
            public void onSuccess(FamilyMember familyMember) {
                bindMember(familyMember);
            }

            public void bindMember(FamilyMember familyMember) {
                member = familyMember;
                // ptype "1" gives 成人, "2" gives 儿童, and anything else falls back to 成人.
                if ("1".equals(member.getPtype())) {
                    tv_type.setText(memberTypeNames[0]);
                } else if ("2".equals(member.getPtype())) {
                    tv_type.setText(memberTypeNames[1]);
                } else {
                    tv_type.setText(memberTypeNames[0]);
                }
                tv_username.setText(member.getUsername());
                // A usersex of "1" shows 男 and any other value shows 女. A null usersex would throw
                // here.
                if (member.getUsersex().equals("1"))
                    tv_sex.setText("男");
                else
                    tv_sex.setText("女");
                tv_relation.setText(member.getUserelation());
                tv_id.setText(member.getIdcard());
                tv_birthdate.setText(member.getBirthdate());
                tv_phone.setText(member.getPhone());
                // Copies the loaded address into the fields that submitClick sends, so an
                // unchanged area is submitted as loaded.
                addrProvince = member.getAddrprovince();
                addrCity = member.getAddrcity();
                addrCountry = member.getAddrcountry();
                tv_area.setText(member.getAddrprovince() + "\t" + member.getAddrcity() + "\t" + member.getAddrcountry());
                // the member's own record cannot change its relation
                if ("本人".equals(member.getUserelation())) {
                    mLayoutRelation.setEnabled(false);
                    ViewUtil.hideView(iv_relation_arrow, true);
                    tv_relation.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
                } else {
                    mLayoutRelation.setEnabled(true);
                    ViewUtil.showView(iv_relation_arrow);
                    tv_relation.setTextColor(getResources().getColor(R.color.text_color_content));
                }
                mEdtAddress.setText(member.getAddress());
            }
        });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
