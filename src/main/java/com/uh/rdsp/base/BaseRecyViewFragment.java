/*
 * Fragment counterpart of the paged list base: it inflates getLayoutResource, which must hold a
 * RecyclerView bound to mRecyclerView. In init it builds the empty and error views, attaches the
 * subclass adapter, shows the loading view and requests the first page. Paging works the same way:
 * setData appends a page and advances mCurrentPageNo, onLoadMoreRequested fetches again while
 * mCurrentPageNo does not exceed mTotalPageNo, and failures swap in an error view whose tap
 * reloads from page 1. getExtraParam runs first in init, and initView runs after the loading view
 * is set but before the first onRefreshData.
 */
package com.uh.rdsp.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.rest.subscriber.RequestFailListener;
import com.uh.rdsp.service.collect.BaseFragment;

import java.util.List;

public abstract class BaseRecyViewFragment<T> extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, RequestFailListener {

    public BaseQuickAdapter mAdapter;

    /**
     * Filled in by ButterKnife; init uses it at once, so binding must have happened before init
     * runs.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Next page to request, 1 at the start; setData adds one for each delivered page, and the
     * error view's retry sets it back to 1.
     */
    public int mCurrentPageNo = 1;

    protected int mTotalPageNo;

    private View emptyView;
    private View errorView;
    public TextView mTvEmptyText;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // Runs before anything else in init, so a subclass can read its arguments before
        // getAdapter, initView or onRefreshData need them.
        getExtraParam();

        // The parent is passed only for layout params; the view is not attached until the adapter
        // shows it.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.common_empty_view_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mTvEmptyText = (TextView) emptyView.findViewById(R.id.base_empty_view_id);

        errorView = getActivity().getLayoutInflater().inflate(R.layout.common_error_view_layout, (ViewGroup) mRecyclerView.getParent(), false);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPageNo = 1;
                mAdapter.setEmptyView(R.layout.common_loading_view_layout, (ViewGroup) mRecyclerView.getParent());
                onRefreshData();
            }
        });

        mRecyclerView.setLayoutManager(getLayoutManager());

        mAdapter = getAdapter();

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this);

        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onListClildItemClick(adapter, view, position);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(adapter, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mRecyclerView.addItemDecoration(getItemDecoration());

        mAdapter.setEmptyView(R.layout.common_loading_view_layout, (ViewGroup) mRecyclerView.getParent());

        initView();

        onRefreshData();
    }


    public void getExtraParam() {
    }

    /**
     * An override must still contain a RecyclerView with id recyclerview for the field binding to
     * work.
     */
    public int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }


    protected RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        return manager;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {

        return new RecyclerViewDivider.Builder(getActivity()).setStyle(3).setColor(ContextCompat.getColor(getActivity(), R.color.main_bg)).setSize(1f).build();

    }

    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    public void onLoadMoreRequested() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view's message queue instead of running inside the adapter
                // callback. Example: totalPageNo 2 from page 1 leaves the counter at 2, so page 2
                // loads; the counter then becomes 3, which exceeds 2, and loadMoreEnd stops
                // further requests.
                if (mCurrentPageNo <= mTotalPageNo) {
                    onRefreshData();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        });
    }

    public abstract void onRefreshData();


    public abstract BaseQuickAdapter getAdapter();

    public abstract void initView();

    public abstract void onListItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    //添加新的数据  并判断是否加载更多
    public void setData(List<T> newList, int totalPageNo) {

        this.mTotalPageNo = totalPageNo;

        // Appends the page to the items already shown; the counter then points at the next page.
        mAdapter.addData(newList);

        mCurrentPageNo++;

        mAdapter.loadMoreComplete();

        // Only a result that leaves the adapter with no items at all shows the empty view.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Shows the empty view when the adapter holds no items, without touching the paging counters.
     */
    public void adapterIsEmpty() {
        if (mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onFail(int taskCode, String errorCode) {
        // loadMoreFail lets the footer offer a retry; the error view is visible only when there
        // are no items.
        mAdapter.loadMoreFail();
        mAdapter.setEmptyView(errorView);
    }

    @Override
    public void onDataFail(int taskCode, String errorCode) {
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 设置空状态提示文字
     *
     * @param text
     */
    public void setEmptyView(String text) {
        setEmptyView(text, 0);
    }

    /**
     * 设置空状态图标
     *
     * @param resId
     */
    public void setEmptyView(int resId) {
        setEmptyView(null, resId);
    }

    /**
     * 设置空状态提示文字和图标
     *
     * @param text
     * @param resId
     */
    public void setEmptyView(String text, int resId) {
        // Null or empty text keeps the current text, which is how setEmptyView(int) changes only
        // the icon.
        if (!TextUtils.isEmpty(text)) {
            mTvEmptyText.setText(text);
        }
        // A resId of 0 passes and clears the icon, so setEmptyView(String) also removes any icon;
        // negative ids leave it alone.
        if (resId >= 0) {
            mTvEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }
    }
}
