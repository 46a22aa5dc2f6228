/*
 * Lists the signed-in user's consultation questions page by page and keeps one tapped item's like
 * count in step with the detail screen. init registers on the EventBus, prepares the empty view
 * and the list, and loads page 1. The adapter's load-more callback then loads further pages until
 * pageNo passes totalPageCount, and only a parsed response updates either value. Tapping a row
 * stores it in selectedProblem and opens its detail. A later MessageEvent whose page is 8 marks
 * that stored item as liked and bumps its count, and onDestroy unregisters from the bus.
 */
package com.uh.rdsp.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.diseasearea.ZoneProblemListBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.diseasearea.DiseaseZoneAskAnswerDetailActivity;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的咨询
 */

public class MyConRecordActivity extends BaseActivity {


    @BindView(R.id.activity_con_record_recyclerview)
    RecyclerView recyclerView;

    /**
     * Looked up by id in init from the shared empty-view ids rather than bound by annotation.
     */
    LinearLayout emptyLayout;
    TextView emptyTextView;

    private ConsultationRecordAdapter adapter;
    /**
     * Always the next page to request: it starts at 1 and rises by one after each parsed response.
     */
    private int pageNo = 1;
    /**
     * Zero until the first response arrives, so a load-more request before then ends paging at
     * once, because 1 <= 0 is false.
     */
    private int totalPageCount;
    /**
     * Holds only the most recently received page, not the whole list.
     */
    private List<ZoneProblemListBean.ResultBean.ProblemResultBean> problemList;
    /**
     * Set on each row tap and read by onMessageEvent, which assumes a row was tapped before the
     * event arrives.
     */
    ZoneProblemListBean.ResultBean.ProblemResultBean selectedProblem;

    public static Intent getIntent(Context context) {
        return new Intent(context, MyConRecordActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_con_record);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setMyActTitle("我的咨询");

        emptyLayout = (LinearLayout) findViewById(R.id.base_empty_layout_id);
        emptyTextView = (TextView) findViewById(R.id.base_empty_view_id);
        emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.watermark_ask, 0, 0);

        RecyclerViewDivider divider = new RecyclerViewDivider
                .Builder(this)
                .setOrientation(1)
                .setStyle(3)
                .setColorRes(R.color.main_bg)
                .setSize(10).build();

        recyclerView.addItemDecoration(divider);
        adapter = new ConsultationRecordAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Loads page 1; later pages come only through the load-more listener.
        loadConsultationrecordList();

    }

    @Override
    public void setListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the load until after the current RecyclerView layout or scroll
                // pass, during which adapter changes are not allowed. For example, with
                // totalPageCount 3, pageNo is 4 after page 3 loads, and 4 <= 3 fails, so
                // loadMoreEnd stops further requests.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pageNo <= totalPageCount) {
                            loadConsultationrecordList();
                        } else {
                            adapter.loadMoreEnd();
                        }

                    }
                });
            }
        });

        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter shadows the field. The tapped item is kept so a
                // later MessageEvent can update it, and its zone id is passed on as a string.
                selectedProblem = (ZoneProblemListBean.ResultBean.ProblemResultBean) adapter.getItem(position);
                startActivity(DiseaseZoneAskAnswerDetailActivity.callIntent(activity, selectedProblem, selectedProblem.getZoneid() + "", 2));
            }
        });
    }


    public void loadConsultationrecordList() {

        // The body carries userid, currentPageNo and pageSize. The reply must hold a "result"
        // object that contains both a "result" array and "totalPageCount".
        JsonObject param = new JsonObject();
        param.addProperty("userid",  BaseDataInfoUtil.getUserId(appContext));
        param.addProperty("currentPageNo", pageNo);
        param.addProperty("pageSize", MyConst.PAGESIZE);

        AgentClient.createService(InterfaceService.class).queryMyZoneInteractionList(param.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        try {
                            JsonObject page = jsonObject.getAsJsonObject("result");
                            JsonArray array = page.getAsJsonArray("result");
                            totalPageCount = page.get("totalPageCount").getAsInt();
                            problemList = new Gson().fromJson(array, new TypeToken<List<ZoneProblemListBean.ResultBean.ProblemResultBean>>() {
                            }.getType());
                            // Rows are appended, not replaced, and pageNo rises only after that.
                            // If parsing throws, the exception is only printed: pageNo stays the
                            // same and loadMoreComplete is not called, so the same page is
                            // requested next time.
                            adapter.addData(problemList);
                            adapter.loadMoreComplete();
                            pageNo++;

                            if (problemList.size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity and from
        // holding on to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, and the adapter
     * refresh needs that to be the main thread. The count is kept as a string: "12" is parsed,
     * incremented and stored back as "13", and a non-numeric value throws NumberFormatException.
     * The whole list is redrawn because the item's position is not kept.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.page == 8) {
            selectedProblem.setUpstate(1);
            selectedProblem.setUpnum(Integer.valueOf(selectedProblem.getUpnum()) + 1 + "");
            adapter.notifyDataSetChanged();
        }
    }


    class ConsultationRecordAdapter extends BaseQuickAdapter<ZoneProblemListBean.ResultBean.ProblemResultBean, BaseViewHolder> {


        public ConsultationRecordAdapter() {
            super(R.layout.adapter_consultation_record);
        }

        @Override
        public void convert(BaseViewHolder helper, ZoneProblemListBean.ResultBean.ProblemResultBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, ZoneProblemListBean.ResultBean.ProblemResultBean bean) {

            helper.setText(R.id.adapter_consultation_record_zone_name, bean.getZonename());
            helper.setText(R.id.adapter_consultation_record_time, TimeUtil.formTime3(bean.getCreatedate()));

            // Content longer than 20 characters is cut to its first 20 plus "...", so a
            // 25-character text shows as 23 characters. Shorter content is trimmed of surrounding
            // whitespace instead.
            if (bean.getContent().length() > 20) {
                helper.setText(R.id.adapter_consultation_record_content, bean.getContent().substring(0, 20) + "...");
            } else {
                helper.setText(R.id.adapter_consultation_record_content, bean.getContent().trim());
            }
            helper.setText(R.id.adapter_consultation_record_zhuiwen_num, bean.getNum() + "次回复");
            helper.setText(R.id.adapter_consultation_record_upnum, bean.getUpnum());
            ImageView imageView = helper.getView(R.id.adapter_consultation_record_zone_type);

            // A signtype of 0 hides the zone-type icon; any other value shows it.
            if (bean.getSigntype() == 0) {
                ViewUtil.hideView(imageView, true);
            } else {
                ViewUtil.showView(imageView);
            }

            // Rows are recycled, so the grid's adapter and listeners are replaced on every bind.
            // The grid is hidden when a row has no images, which keeps an earlier row's pictures
            // from showing.
            NoScrollGridView noScrollGridView = helper.getView(R.id.adapter_fragment_answer_layout_gridView);
            if (!TextUtils.isEmpty(bean.getImgurl())) {
                ViewUtil.showView(noScrollGridView);
                // imgurl is a comma-separated list. The grid gets the urls as they are, while the
                // pager gets each one with every "_icon" removed, so "a_icon.jpg" opens as "a.jpg"
                // at the tapped position.
                final String[] urls = bean.getImgurl().split(",");
                final int length = urls.length;
                final String[] displayUrls = new String[length];
                for (int i = 0; i < displayUrls.length; i++) {
                    displayUrls[i] = urls[i].replace("_icon", "");
                }
                DynamicGridAdapter adapter = new DynamicGridAdapter(urls, activity, 75);
                noScrollGridView.setAdapter(adapter);

                noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startActivity(ImagePagerActivity.getIntent(activity, position, displayUrls));
                    }
                });

                noScrollGridView.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int motionEvent) {
                        //点击空白区域 目前不做处理
                        return false;
                    }
                });

            } else {
                ViewUtil.hideView(noScrollGridView, true);
            }
        }
    }
}
