/*
 * Shows the current user's chat contacts as a paged list loaded from the server, and opens the
 * question screen for a tapped contact. The base list activity supplies the paging counter
 * mCurrentPageNo and setData. onRefreshData sends the stored user id, page size and that page
 * number, then passes the result list and total page count to setData. Item clicks read the same
 * ChatUserBean objects back from the adapter.
 */
package com.uh.rdsp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.ChatUserBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.askdoctor.PatientQuestionActivity;
import com.uh.rdsp.url.MyConst;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatUserRecordActivity extends BaseRecyViewActivity {
	
	/**
	 * Starts the activity right away from the given context and returns the Intent it has already
	 * used, so callers need not start it themselves.
	 */
	public static Intent startAty(Context context) {
		Intent mIntent = new Intent(context, ChatUserRecordActivity.class);
		context.startActivity(mIntent);
		return mIntent;
	}
	
	@Override
	public void initView() {
		setMyActTitle("聊天消息");
	}

	@Override
	public BaseQuickAdapter getAdapter() {

		// Each row inflates the chat-record layout and binds its bean to the layout variable
		// `item`.
		return new DataBindingAdapter<>(R.layout.adapter_chat_user_record, BR.item);
	}
	@Override
	public void onListItemClick(BaseQuickAdapter adapter, View view, int postion) {
		// The cast relies on the adapter holding ChatUserBean entries, which is what setData
		// receives from the contacts query.
		List<ChatUserBean> list = adapter.getData();
		ChatUserBean chatUser = list.get(postion);
		// The contact's user id and name are what the question screen is opened with.
		PatientQuestionActivity.startAty(ChatUserRecordActivity.this, chatUser.getUserid(), chatUser.getUsername());
	}

	@Override
	public void onRefreshData() {

		JsonObject json = new JsonObject();
		json.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
		json.addProperty("pageSize", MyConst.PAGESIZE);
		json.addProperty("currentPageNo", mCurrentPageNo);
		// The request runs on the IO scheduler, the result is handled on the main thread, and
		// bindToLifecycle ends the stream with the activity's lifecycle.
		AgentClient.createService(InterfaceService.class)
				.queryDoctorContactsList(json.toString())
				.compose(this.bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber<PageResult<ChatUserBean>>(this) {
					@Override
					public void onSuccess(PageResult<ChatUserBean> chatResp) {
						showPage(chatResp);
					}

					private void showPage(PageResult<ChatUserBean> chatResp) {

						setData(chatResp.getResult(), chatResp.getTotalPageCount());
					}
				});
	}
}
