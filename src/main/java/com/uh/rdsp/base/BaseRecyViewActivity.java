/*
 * Activity base that shows a paged list: init wires a RecyclerView to the subclass's
 * BaseQuickAdapter, shows a loading view and asks onRefreshData for the first page. mCurrentPageNo
 * is the next page to fetch and mTotalPageNo the last page known. A subclass passes each page to
 * setData, which appends it and advances the counter, and the adapter's load-more callback fetches
 * again only while pages remain. Request failures from RequestFailListener swap in an error view
 * whose tap restarts from page 1, while empty results show the empty view, whose text and icon
 * setEmptyView changes.
 */
package com.uh.rdsp.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.rest.subscriber.RequestFailListener;

import java.util.List;

public abstract class BaseRecyViewActivity<T> extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, RequestFailListener {

    public BaseQuickAdapter mAdapter;

    protected RecyclerView mRecyclerView;


    /**
     * Next page to request, starting at 1; only setData advances it, and a tap on the error view
     * resets it.
     */
    public int mCurrentPageNo = 1;

    protected int mTotalPageNo;

    private View emptyView;
    private View errorView;


    @Override
    protected void setContentView() {
        // The layout must contain R.id.recyclerview, which getRecyClerView looks up; a subclass
        // that sets another layout needs that id or its own getRecyClerView.
        setContentView(R.layout.common_recyclerview_layout);
    }


    public TextView mTvEmptyText;

    @Override
    public void init(Bundle savedInstanceState) {

        mRecyclerView = getRecyClerView();

        mRecyclerView.setLayoutManager(getLayoutManager());

        mRecyclerView.addItemDecoration(getItemDecoration());

        mAdapter = getAdapter();

        mRecyclerView.setAdapter(mAdapter);

        // Registering here makes the adapter call onLoadMoreRequested when the list is scrolled
        // near its end.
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

        // The RecyclerView's parent is passed only for layout params (attach is false); the
        // adapter shows these views later through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mTvEmptyText = (TextView) emptyView.findViewById(R.id.base_empty_view_id);

        errorView = getLayoutInflater().inflate(R.layout.common_error_view_layout, (ViewGroup) mRecyclerView.getParent(), false);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over at page 1 and shows the loading view until a result arrives.
                mCurrentPageNo = 1;
                mAdapter.setEmptyView(R.layout.common_loading_view_layout, (ViewGroup) mRecyclerView.getParent());
                onRefreshData();
            }
        });

        // initView runs after the adapter and both state views exist, so it can use mAdapter or
        // setEmptyView, and before the first request is made.
        this.initView();

        mAdapter.setEmptyView(R.layout.common_loading_view_layout, (ViewGroup) mRecyclerView.getParent());

        onRefreshData();
    }

    public RecyclerView getRecyClerView() {
        return (RecyclerView) findViewById(R.id.recyclerview);
    }


    protected RecyclerView.LayoutManager getLayoutManager() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        return manager;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {

        return new RecyclerViewDivider.Builder(this).setStyle(3).setColor(ContextCompat.getColor(this, R.color.main_bg)).setSize(1f).build();

    }

    @Override
    public void onLoadMoreRequested() {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view's message queue instead of running inside the adapter
                // callback. Example: after setData for page 1 with totalPageNo 3 the counter is 2,
                // so pages 2 and 3 load; at 4 the adapter is told there is no more data.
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

        // Pages are appended, never replaced, and the counter moves only when a page is delivered
        // here.
        mAdapter.addData(newList);

        mCurrentPageNo++;

        mAdapter.loadMoreComplete();


        // Checked after adding, so an empty first page shows the empty view, while an empty later
        // page leaves the existing items in view.
        if (mAdapter.getData().size() == 0) {
            mAdapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void onFail(int taskCode, String errorCode) {
        // A failed load-more shows the adapter's retry footer; the error view appears only when
        // the list has no items.
        mAdapter.loadMoreFail();
        mAdapter.setEmptyView(errorView);
    }

    @Override
    public void onDataFail(int taskCode, String errorCode) {
        // Unlike onFail, this leaves the load-more footer as it is and shows the empty view.
        mAdapter.setEmptyView(emptyView);
    }


    /**
     * 设置空状态提示文字
     *
     * @param text
     */
    public void setEmptyView(String text) {
        // Passing 0 as the icon clears any top drawable, since Android treats resource id 0 as no
        // drawable.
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
        if (!TextUtils.isEmpty(text)) {
            mTvEmptyText.setText(text);
        }
        // A resId of 0 passes this check and removes the icon; only negative values leave it
        // unchanged.
        if (resId >= 0) {
            mTvEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }
    }
}
