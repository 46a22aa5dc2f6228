/*
 * Lists system notices page by page for the phone number saved in shared preferences, draws each
 * row through a data-binding adapter and opens a detail screen for the tapped row. onRefreshData
 * requests the page numbered mCurrentPageNo and, on success, hands that page's rows and total page
 * count to setData from the base class.
 */
package com.uh.rdsp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemMessageActivity extends BaseRecyViewActivity {

	@Override
	public void initView() {
		setMyActTitle("系统消息");
		setEmptyView("目前没有新的消息",R.drawable.watermark_message);
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		return new DataBindingAdapter<>(R.layout.bind_item_layout_sysmsg,BR.item);
	}

	@Override
	public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
		Intent intent = new Intent(this, MessageOfSystemdetailActivity.class);
		Bundle bundle = new Bundle();
		// Passes the tapped row under the key message; putSerializable accepts it only because
		// FragmentMessageListBean is Serializable.
		bundle.putSerializable("message", (FragmentMessageListBean) adapter.getItem(position));
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public boolean isAdd2ActivityList1() {
		return true;
	}

	@Override
	public void onRefreshData() {
		// Null when no phone is stored; it is passed on unchanged into the request body.
		final String phone = mSharedPrefUtil.getString("phone", null);
		String body = JSONObjectUtil.MessagerFormBody(phone, MyConst.PAGESIZE, mCurrentPageNo);
		// The request runs on an io thread and its result arrives on the main thread, where
		// setData can touch views; bindToLifecycle ends the subscription along with the activity's
		// lifecycle.
		AgentClient.createService(InterfaceService.class).querySysNoticeList(body)
				.compose(bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RespSubscriber(this,this) {
					@Override
					public void onSuccess(Object data) {
						showPage((PageResult<FragmentMessageListBean>) data);
					}

					public void showPage(PageResult<FragmentMessageListBean> systemMessagePage) {
						SystemMessageActivity.this.setData(systemMessagePage.getResult(),systemMessagePage.getTotalPageCount());
					}
				});
	}
}//end of class SystemMessageActivity
