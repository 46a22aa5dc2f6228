/*
 * Lists the current user's family members and returns the tapped one to the caller. On refresh it
 * sends the user id as a JSON body, replaces the list with the response and shows it through a
 * data-binding adapter. A tap sets RESULT_OK with an intent from HealthFileMainActivity.callIntent
 * that holds the member's id, and closes the screen.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.healthfile.HealthFileMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangFamilyMemberListActivity extends BaseRecyViewActivity {

    /**
     * Read from the "jtdauid" extra that callIntent writes; the member query below does not use
     * it.
     */
    private String familyUid;

    public static Intent callIntent(Context context, String familyUid) {
        Intent intent = new Intent(context, ChangFamilyMemberListActivity.class);
        intent.putExtra("jtdauid", familyUid);
        return intent;
    }

    @Override
    public void initView() {
        setMyActTitle("切换家庭成员");
        familyUid = getIntent().getStringExtra("jtdauid");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<>(R.layout.adapter_change_family_member, BR.item);
    }

    @Override
    public void onRefreshData() {
        JsonObject obj = new JsonObject();
        // The request is keyed only by the user id, so it returns that user's members whatever
        // family id was passed in.
        obj.addProperty("userid", BaseDataInfoUtil.getUserId(activity));

        InterfaceService service = FamilyClient.createService(InterfaceService.class);

        service.familyMemberByUserid(obj.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<FamilyMember>>(this, false,this) {
            @Override
            public void onSuccess(List<FamilyMember> response) {
                applyMembers(response);
            }

            public void applyMembers(List<FamilyMember> response) {
                // Clears the old rows first, so each refresh replaces the list instead of adding
                // to it.
                mAdapter.getData().clear();
                setData(response, -1);
            }
        });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The member id is turned into a String by joining it with "". If the id is an int 42, the
        // caller receives "42".
        String familyUid = ((FamilyMember)adapter.getItem(position)).getId()+"";
        setResult(RESULT_OK, HealthFileMainActivity.callIntent(familyUid));
        finish();
    }
}
