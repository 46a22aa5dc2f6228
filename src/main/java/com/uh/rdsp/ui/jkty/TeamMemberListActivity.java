/*
 * Shows the doctors of one signed family-doctor team and opens a consultation list for whichever
 * doctor is tapped. The sign id arrives as an intent extra. onRefreshData fetches the team detail
 * by that id and feeds its member list to the inner adapter. A tap routes to a navigator page,
 * passing the doctor's id and name and a one-entry title menu. A broadcast receiver is registered
 * in initView and unregistered in onDestroy; it redraws the rows whenever its action is broadcast,
 * and these two calls must stay paired.
 */
package com.uh.rdsp.ui.jkty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.TeamMember;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeamMemberListActivity extends BaseRecyViewActivity {

    public static void startAty(Context mContext, int signId) {
        Intent intent = new Intent(mContext, TeamMemberListActivity.class);
        intent.putExtra("signId", signId);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        setMyActTitle("选择成员");
        // 这里需要去掉加载更多
        mAdapter.setEnableLoadMore(false);

        // The receiver only calls notifyDataSetChanged. It redraws rows from data already loaded
        // and does not fetch again.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_conversation_list");
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TeamMemberListAdapter(this);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        TeamMember member = (TeamMember) adapter.getItem(position);

        // The title menu is a single text entry with id 1 and text size 16. It is serialised as a
        // JSON array string and passed as title_menu.
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", 1);
        jsonObject.addProperty("type", "text");
        jsonObject.addProperty("text", "提问");
        jsonObject.addProperty("textSize", 16);
        jsonArray.add(jsonObject);

        // The page reads the doctor's identity from this JSON string, which is passed as
        // router_params.
        JsonObject routerParams = new JsonObject();
        routerParams.addProperty("doctorId", member.getDocid());
        routerParams.addProperty("doctorName", member.getDoctorname());

        String url = "https://weex.app.example/js/asking-my-question-list.js";

        ((ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator"))
                .withParams("title", "咨询列表")
                .withParams("router_url", url)
                .withParams("router_params", routerParams.toString())
                .withParams("title_menu", jsonArray.toString())
                .open();

    }

    @Override
    public void onRefreshData() {
        JsonObject params = new JsonObject();
        // A missing extra falls back to id 0, which is still sent in the request.
        params.addProperty("id", getIntent().getIntExtra("signId", 0));
        FamilyClient.createService(InterfaceService.class).queryFamilyDoctorDetail(params.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        showMembers((TeamSignBean) o);
                    }

                    private void showMembers(TeamSignBean teamSignBean) {
                        // Only the teammember list is shown here; any other lists in the same
                        // response are not used.
                        setData(teamSignBean.getTeammember(), 0);
                    }
                });
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in initView, so the receiver does not outlive the
        // activity.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * An inner, non-static class, so it can reach the enclosing activity's fields. It binds each
     * TeamMember to an adapter_team_member_item row.
     */
    class TeamMemberListAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {
        private Context context;

        public TeamMemberListAdapter(Context context) {
            super(R.layout.adapter_team_member_item);
            this.context = context;
        }

        protected void fillItem(BaseViewHolder holder, TeamMember item) {
            ImageView ivAvatar = holder.getView(R.id.avatar);
            // The else branch sets a fixed drawable. Without it, a recycled row with no picture
            // URL would keep the previous doctor's image.
            if (!TextUtils.isEmpty(item.getPictureurl())) {
                Glide.with(activity)
                        .load(item.getPictureurl())
                        .into(ivAvatar);
            } else {
                ivAvatar.setImageResource(R.drawable.doctor_logo);
            }
            // Name and rank are set on every bind, because rows are reused.
            holder.setText(R.id.name, item.getDoctorname())
                    .setText(R.id.rank, item.getDocrank());
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamMember item) {
            // BaseQuickAdapter calls convert once for each bound row; the work is delegated to
            // fillItem.
            fillItem(helper, item);
        }
    }
}
