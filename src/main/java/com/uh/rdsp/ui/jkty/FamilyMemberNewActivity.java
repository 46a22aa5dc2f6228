/*
 * Adds or edits a family member for a signed doctor team. The mode comes from the opFlag extra (1
 * by default, 2 for editing, 3 for a restricted form), an optional FamilyMember fills the form,
 * and some fields are locked depending on the mode. The relation is picked in
 * FamilyRelationshipActivity and returned through onActivityResult, and the area is picked through
 * an AddressPicker fed from the city.json asset; both write into the fields that onAddClick later
 * sends. onAddClick validates the form in order, then builds an update request for mode 2 or an
 * insert request otherwise, and on success posts MessageEvent 23 and closes.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.bean.jkty.FamilyRelationShip;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.BaseSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberNewActivity extends BaseActivity {

  @BindView(R.id.tv_relation)
  TextView mTvRelation;
  @BindView(R.id.edt_name)
  EditText mEdtName;
  @BindView(R.id.edt_idcard)
  EditText mEdtCard;
  @BindView(R.id.edt_phone)
  EditText mEdtPhone;
  @BindView(R.id.tv_area)
  TextView mTvArea;
  @BindView(R.id.edt_address)
  EditText mEdtAddress;
  @BindView(R.id.btn_add)
  Button mBtnAdd;

  /**
   * Set only from a relationship returned by FamilyRelationshipActivity; when it is empty, the
   * insert sends "0".
   */
  private String relationId;//关系id
  private String relationName;//关系名称
  private String province;//省
  private String city;//市
  private String county;//县
  /**
   * Required when opFlag is 2 or 3, since onAddClick reads its id, commonid or userid.
   */
  private FamilyMember member;
  /**
   * Source of the team and doctor ids sent when inserting; the update path does not read it.
   */
  private TeamSignBean teamBean;
  /**
   * Read once in init from the "opFlag" extra, defaulting to 1. Value 3 also goes down the insert
   * path but adds userid and locks name, ID card, phone and area.
   */
  private int opFlag;//操作标志 1-增加，2-修改

  @BindView(R.id.activity_family_member_20161126_relation_layout)
  RelativeLayout mRelationLayout;


	public static void startAty(Context context, TeamSignBean bean) {
		Intent intent = new Intent(context, FamilyMemberNewActivity.class);
		intent.putExtra("teamBean", bean);
		context.startActivity(intent);
	}

	public static void startAty(Context context, TeamSignBean bean, FamilyMember member) {
		Intent intent = new Intent(context, FamilyMemberNewActivity.class);
		intent.putExtra("teamBean", bean);
		intent.putExtra("member", member);
		context.startActivity(intent);
	}
    public static void startAty(Context context, TeamSignBean bean, FamilyMember member,int opFlag) {
        Intent intent = new Intent(context, FamilyMemberNewActivity.class);
        intent.putExtra("teamBean", bean);
        intent.putExtra("member", member);
        intent.putExtra("opFlag", opFlag);
        context.startActivity(intent);
    }


	@Override
	public void setContentView() {
		setContentView(R.layout.activity_family_doctor_new);
	}


	@Override
	public void init(Bundle savedInstanceState) {
		opFlag = getIntent().getIntExtra("opFlag", 1);
		teamBean = getIntent().getParcelableExtra("teamBean");

		setMyActTitle(opFlag == 2 ? "修改家庭成员" : "新增家庭成员");
		if (opFlag == 2) {
			mBtnAdd.setText("确认更新");
		}

		member = getIntent().getParcelableExtra("member");
		if (member != null) {
            mTvRelation.setText(member.getUserelation());

            // relationId is not restored from the member, so only the relation name is known until
            // a new relation is picked.
            relationName = member.getUserelation();
            mEdtName.setText(member.getUsername());
            mEdtCard.setText(member.getIdcard());
            mEdtPhone.setText(member.getPhone());
			// The parts are joined with tabs for display, while province, city and county are also
			// kept separately for the request.
			mTvArea.setText(member.getAddrprovince() + "\t" + member.getAddrcity() + "\t" + member.getAddrcountry());

            province = member.getAddrprovince();
            city = member.getAddrcity();
            county = member.getAddrcountry();

            mEdtAddress.setText(member.getJzdz());
		}
		if (opFlag == 2) { // 修改家庭成员
            // 关系，姓名，身份证号不能修改
			mRelationLayout.setClickable(false);
			mEdtName.setEnabled(false);
			mEdtCard.setEnabled(false);
		}
		// Unlike mode 2, the relation row stays selectable here.
		if (opFlag == 3) {
            // 姓名，身份证号，手机号，地区不能修改
			mEdtName.setEnabled(false);
			mEdtCard.setEnabled(false);
			mEdtPhone.setEnabled(false);
			mTvArea.setClickable(false);
		}

	}

	@OnClick(R.id.tv_relation)
	public void selectRelation() {
		// Request code 1 is what onActivityResult checks before reading the picked relationship.
		startActivityForResult(FamilyRelationshipActivity.callIntent(activity), 1);
	}

	public void AreaClick(View v) {
		SoftInputMethodUtil.hideSoftInputMethod(appContext, v);
		try {
			ArrayList<AddressPicker.Province> data = new ArrayList<>();
			// Any failure while reading or parsing the asset lands in the catch below, which only
			// prints the stack trace, so no picker appears.
			String json = AssetsUtils.readText(activity, "city.json");
			Type type = new TypeToken<ArrayList<AddressPicker.Province>>() {}.getType();
			data.addAll(new Gson().<ArrayList<AddressPicker.Province>>fromJson(json, type));
			AddressPicker picker = new AddressPicker(activity, data);
			picker.setOffset(2);
			// Preselects a fixed default province, city and county rather than the member's
			// current area.
			picker.setSelectedItem("山西", "太原", "小店");
			picker.setLineColor(ContextCompat.getColor(this, R.color.blue));
			picker.setTextColor(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.text_color_lowlight));
			picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
				@Override
				public void onAddressPicked(String province, String city, String county) {
					// Qualified with the outer class because the callback's parameters shadow the
					// activity's fields of the same names.
					FamilyMemberNewActivity.this.province = province;
					FamilyMemberNewActivity.this.city = city;
					FamilyMemberNewActivity.this.county = county;
					mTvArea.setText(FamilyMemberNewActivity.this.province + "\t" + FamilyMemberNewActivity.this.city + "\t" + FamilyMemberNewActivity.this.county);
				}
			});
			picker.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.btn_add)
	public void onAddClick() {
		// Returns early, before any validation, when isNetConnectedWithHint reports no connection.
		if (!isNetConnectedWithHint()) return;

		String name = mEdtName.getText().toString();
		String idCard = mEdtCard.getText().toString();
		String phone = mEdtPhone.getText().toString();

		// Checks run in order and stop at the first failure with a toast; e.g. a one-character
		// name passes the empty check but fails the length check below.
		if (TextUtils.isEmpty(relationName)) {
			UIUtil.showToast(appContext, "请选择成员关系");
			return;
		}
		if (TextUtils.isEmpty(name)) {
			UIUtil.showToast(appContext, "姓名不能为空");
			return;
		}
		if (name.length() < 2) {
			UIUtil.showToast(appContext, "姓名格式输入错误");
			return;
		}

		if (TextUtils.isEmpty(idCard)) {
			UIUtil.showToast(appContext, getResources().getString(R.string.idisnull));
			return;
		}
		if (!IDUtil.validateIdCard18(idCard)) {
			UIUtil.showToast(appContext, getResources().getString(R.string.idiswrong));
			return;
		}

		if (TextUtils.isEmpty(phone)) {
			UIUtil.showToast(appContext, getResources().getString(R.string.phoneisnull));
			return;
		}
		if (!IDUtil.isMobileNO(phone)) {
			UIUtil.showToast(appContext, getResources().getString(R.string.phoneiswrong));
			return;
		}

		// The area is checked through the displayed text, which is filled either from the member
		// or by the picker.
		if (TextUtils.isEmpty(mTvArea.getText().toString())) {
			UIUtil.showToast(appContext, getResources().getString(R.string.addressisnull));
			return;
		}

		JsonObject params = new JsonObject();
		// Mode 2 sends only the editable contact and address fields plus the member's ids; every
		// other mode builds a full insert using the team bean's ids.
		if (opFlag == 2) {
			//修改家庭账号(家庭成员修改，需要手机号，地区，和详细地址，其余都不能修改)
			params.addProperty("id", member.getId()); //家庭成员id
			params.addProperty("phone", phone);
			params.addProperty("addrprovince", province);
			params.addProperty("addrcity", city);
			params.addProperty("addrcountry", county);
			params.addProperty("jzdz", mEdtAddress.getText().toString());
			params.addProperty("commonid", member.getCommonid());
		} else {
			//新增家庭成员参数
			params.addProperty("daljgdm", teamBean.getDagljgdm());
			params.addProperty("dagljgudm", teamBean.getDagljgudm());
			params.addProperty("doctorid", teamBean.getQyysbh());
			params.addProperty("doctoruid", teamBean.getQyysubh());
			params.addProperty("jtdaubh", teamBean.getJtdauid());
			params.addProperty("cygxbh", TextUtils.isEmpty(relationId) ? "0" : relationId);
			params.addProperty("cygxmc", relationName);
			params.addProperty("jmxm", name);
			params.addProperty("sjhm", phone);
			params.addProperty("sfzhm", idCard);
			params.addProperty("jzd_she", province);
			params.addProperty("jzd_shi", city);
			params.addProperty("jzd_xia", county);
			params.addProperty("jzdz", mEdtAddress.getText().toString());
		}

		// Mode 3 keeps the insert fields and adds the member's user id.
		if (opFlag == 3) {
			params.addProperty("userid", member.getUserid());
		}
		if (opFlag == 2) {
			updateFamilyInfo(params.toString());
		} else {
			insertFamilyInfo(params.toString());
		}
	}

	/**
	 * 签约-注册家庭账户
	 */
	private void insertFamilyInfo(String params) {
		// Sends the JSON string built by onAddClick to insertFamilyChssInfo on an IO thread and
		// handles the reply on the main thread.
		FamilyClient.createService(InterfaceService.class)
				.insertFamilyChssInfo(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber(this, true) {
					@Override
					public void onSuccess(String message) {
						UIUtil.showToast(activity, message);
						// Posts event type 23 to any subscribers, then closes this screen.
						EventBus.getDefault().post(new MessageEvent<String>(23));
						finish();
					}

					@Override
					public void onError(String msg) {
						UIUtil.showToast(activity, msg);
					}
				});
	}

	/**
	 * 签约--修改家庭账户成员信息
	 */
	private void updateFamilyInfo(String params) {
		FamilyClient.createService(InterfaceService.class)
				.updateFamilyChssInfo(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber(this, true) {
					@Override
					public void onSuccess(String message) {
						UIUtil.showToast(activity, message);
						EventBus.getDefault().post(new MessageEvent<String>(23));
						// After an update, also asks AppManager to finish
						// SelectVisitPersonActivity before finishing this screen.
						AppManager.getAppManager().finishActivity(SelectVisitPersonActivity.class);
						finish();
					}

					@Override
					public void onError(String msg) {
						UIUtil.showToast(activity, msg);
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 1 that carries data updates the relation;
		// cancelling leaves the previous choice in place.
		if (resultCode == RESULT_OK && requestCode == 1 && null != data) {
			FamilyRelationShip relationship = data.getParcelableExtra("relationship");
			mTvRelation.setText(relationship.getKeyname());

			// Both the id and the name are stored, so the insert request carries them as cygxbh
			// and cygxmc.
			relationId = relationship.getKeyid();
			relationName = relationship.getKeyname();
		}
	}
}
