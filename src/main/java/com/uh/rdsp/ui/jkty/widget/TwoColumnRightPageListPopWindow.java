/*
 * Builds a two-list dropdown panel inside a caller-supplied container: a plain left ListView and a
 * pull-to-load right KJListView, each backed by a MyQuickAdapter over its own list. Rendering of
 * both columns goes to one ConvertViewListener. The Builder null-checks context, container and
 * listener, then calls the private constructor, which inflates the layout and adds it to the
 * container immediately. open, close and toggle only animate and change the visibility of the
 * container and the optional mask. After each right-side load the caller calls
 * rightPageListViewRefreshDone to swap between list and watermark and end the refresh state.
 */
package com.uh.rdsp.ui.jkty.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.joanzapata.android.MyQuickAdapter;
import com.uh.rdsp.util.NullUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 左右两类数据，左侧不可翻页，右侧可翻页
 */
public final class TwoColumnRightPageListPopWindow<L, R> {

	private final Context appContext;
	private final ViewGroup container;
	private final View maskView;
	private final List<L> leftData;
	private final List<R> rightData;

	private final ConvertViewListener<L, R> convertListener;

	private final MyQuickAdapter<L> leftAdapter;
	private final ListView leftListView;

	private final MyQuickAdapter<R> rightAdapter;
	private final KJListView rightListView;

	private final TextView waterMarkView;

	private TwoColumnRightPageListPopWindow(Context appContext, ViewGroup container, View maskView, List<L> leftData,
										   @LayoutRes int leftLayoutId,
										   List<R> rightData,
										   @LayoutRes int rightLayoutId, ConvertViewListener<L, R> convertListener) {
		// Only the application context is kept, so the window holds no reference to the passed
		// Activity; inflation and both animations use it.
		this.appContext = appContext.getApplicationContext();
		this.container = container;
		this.maskView = maskView;
		// A null list becomes a new empty ArrayList, so the adapters never receive null.
		this.leftData = leftData == null ? new ArrayList<L>() : leftData;
		this.rightData = rightData == null ? new ArrayList<R>() : rightData;
		this.convertListener = convertListener;
		// Must come after the field assignments above, because the adapter factories read
		// leftData, rightData and convertListener from the fields.
		leftAdapter = createLeftAdapter(leftLayoutId);
		rightAdapter = createRightAdapter(rightLayoutId);
		// 创建添加两个列表视图
		View popupView = LayoutInflater.from(this.appContext).inflate(com.uh.rdsp.R.layout
				.two_column_right_page_popup_listview, null);
		leftListView = (ListView) popupView.findViewById(com.uh.rdsp.R.id.two_column_popup_lv_1);
		rightListView = (KJListView) popupView.findViewById(com.uh.rdsp.R.id.two_column_popup_lv_2);
		// Only the right column pages; the left column is a plain ListView with no load-more.
		rightListView.setPullLoadEnable(true);
		waterMarkView = (TextView) popupView.findViewById(com.uh.rdsp.R.id.two_column_popup_right_water_mark_tv);
		leftListView.setAdapter(leftAdapter);
		rightListView.setAdapter(rightAdapter);
		// The panel is added to the container at construction, so showing and hiding is done
		// purely through the container's visibility.
		this.container.addView(popupView);
	}

	public ListView getLeftListView() {
		return leftListView;
	}

	public KJListView getRightListView() {
		return rightListView;
	}

	public MyQuickAdapter<L> getLeftAdapter() {
		return leftAdapter;
	}

	public MyQuickAdapter<R> getRightAdapter() {
		return rightAdapter;
	}

	public void open() {
		// The animation is attached before the visibility change so it plays as the container
		// appears.
		container.setAnimation(AnimationUtils.loadAnimation(appContext, com.uh.rdsp.R.anim.dd_menu_in));
		container.setVisibility(View.VISIBLE);
		if(maskView != null) {
			maskView.setAnimation(AnimationUtils.loadAnimation(appContext, com.uh.rdsp.R.anim.dd_menu_in));
			maskView.setVisibility(View.VISIBLE);
		}
	}

	public void close() {
		container.setAnimation(AnimationUtils.loadAnimation(appContext, com.uh.rdsp.R.anim.dd_menu_out));
		container.setVisibility(View.GONE);
		if(maskView != null) {
			// The mask uses its own out animation, dd_mask_out, while the container uses
			// dd_menu_out.
			maskView.setAnimation(AnimationUtils.loadAnimation(appContext, com.uh.rdsp.R.anim.dd_mask_out));
			maskView.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides at once with no animation, e.g. when the panel must vanish before a page change.
	 */
	public void closeWithoutAnim() {
		container.setVisibility(View.GONE);
		if(maskView != null) {
			maskView.setVisibility(View.GONE);
		}
	}

	public void toggle() {
		// Chooses by the container's current state as reported by ViewUtil.isVisible: visible
		// closes, anything else opens.
		if(ViewUtil.isVisible(container)) {
			close();
		} else {
			open();
		}
	}

	/**
	 * 完成右侧列表刷新
	 *
	 * @param loadListSizeHint 新增完成后数据列表大小变，主要用于翻页数据列表用
	 */
	public void rightPageListViewRefreshDone(int loadListSizeHint) {
		// With no right items after a load, the list is hidden and the watermark text shown
		// instead; one or more items reverse this.
		if (rightAdapter.isEmpty()) {
			rightListView.setVisibility(View.GONE);
			waterMarkView.setVisibility(View.VISIBLE);
		} else {
			rightListView.setVisibility(View.VISIBLE);
			waterMarkView.setVisibility(View.GONE);
		}
		// Refresh time is shown as hours and minutes in the default locale, e.g. 14:05.
		rightListView.setRefreshTime(new SimpleDateFormat("HH:mm", Locale.getDefault())
				.format(new Date()));
		rightListView.stopRefreshData(loadListSizeHint);
	}

	@SuppressWarnings("unchecked")
	private MyQuickAdapter<L> createLeftAdapter(@LayoutRes int layoutResId) {
		// The helper is cast to MyBaseAdapterHelper before reaching the listener; any other helper
		// type would throw ClassCastException.
		return new MyQuickAdapter<L>(appContext, layoutResId, leftData) {
			@Override
			public void convert(BaseAdapterHelper helper, L item, int position) {
				renderLeftItem((MyBaseAdapterHelper) helper, item, position);
			}

			protected void renderLeftItem(MyBaseAdapterHelper helper, L item, int position) {
				convertListener.onConvertLeftItem(helper, item, position);
			}
		};
	}

	private MyQuickAdapter<R> createRightAdapter(@LayoutRes int layoutResId) {
		// Same pattern as the left adapter, routing each right row to onConvertRightItem.
		return new MyQuickAdapter<R>(appContext, layoutResId, rightData) {
			@Override
			public void convert(BaseAdapterHelper helper, R item, int position) {
				renderRightItem((MyBaseAdapterHelper) helper, item, position);
			}

			protected void renderRightItem(MyBaseAdapterHelper helper, R item, int position) {
				convertListener.onConvertRightItem(helper, item, position);
			}
		};
	}

	/**
	 * View Convert Listener
	 *
	 */
	public interface ConvertViewListener<L, R> {

		/**
		 * Called from the left adapter's convert for every left row being bound, with its row
		 * index.
		 */
		void onConvertLeftItem(MyBaseAdapterHelper helper, L item, int position);

		/**
		 * Called from the right adapter's convert for every right row being bound, including rows
		 * added by paging.
		 */
		void onConvertRightItem(MyBaseAdapterHelper helper, R item, int position);
	}

	/**
	 * Collects options for the private constructor; unset data lists become empty lists there, and
	 * unset layout ids stay 0.
	 */
	public static class Builder<L, R> {

		private Context context;
		private ViewGroup container;
		private View maskView;
		private List<L> leftData;
		private List<R> rightData;
		@LayoutRes
		private int leftItemLayoutRes;
		@LayoutRes
		private int rightItemLayoutRes;
		private ConvertViewListener<L, R> convertListener;

		public Builder(Context context, ViewGroup container, ConvertViewListener<L, R> convertViewListener) {
			NullUtil.checkNotNull(context, "mContext cannot be null.");
			NullUtil.checkNotNull(container, "containerView cannot be null.");
			NullUtil.checkNotNull(convertViewListener, "convertViewListener cannot be null.");
			this.context = context;
			this.container = container;
			this.convertListener = convertViewListener;
		}

		/**
		 * Optional; with no mask, open and close affect only the container.
		 */
		public Builder maskView(View maskView) {
			this.maskView = maskView;
			return this;
		}

		public Builder leftData(List<L> leftData) {
			this.leftData = leftData;
			return this;
		}

		public Builder rightData(List<R> rightData) {
			this.rightData = rightData;
			return this;
		}

		public Builder leftItemLayoutRes(@LayoutRes int itemLayoutRes) {
			this.leftItemLayoutRes = itemLayoutRes;
			return this;
		}

		public Builder rightItemLayoutRes(@LayoutRes int itemLayoutRes) {
			this.rightItemLayoutRes = itemLayoutRes;
			return this;
		}

		/**
		 * Every call inflates a new panel and adds it to the container, so building twice on one
		 * container adds two panels.
		 */
		public TwoColumnRightPageListPopWindow build() {
			return new TwoColumnRightPageListPopWindow<>(context, container, maskView, leftData, leftItemLayoutRes, rightData,
					rightItemLayoutRes, convertListener);
		}
	}
}
