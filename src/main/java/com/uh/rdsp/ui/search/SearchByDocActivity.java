/*
 * Builds the find-a-doctor screen: a 12-column grid whose header holds a keyword search box, the
 * user's search history and a horizontal row of nearby doctors, followed by section titles and tag
 * chips loaded from the server. init sets up the grid, its span rules and the header, then
 * loadDoctorTags fills the shared tags list. setListener routes taps on titles by their id and
 * taps on chips by their parent section. The header's SearchViewHolder reads and writes search
 * history through DBManager, keyed by the userid in shared preferences, and sends every keyword
 * search to SearchActivity1 under SELECT_VALUE.
 */
package com.uh.rdsp.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderSearchHistoryAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.FindDoctorTagsBean;
import com.uh.rdsp.bean.SearchTag;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生页面
 *
 */
public class SearchByDocActivity extends BaseActivity {

    /**
     * Intent extra key under which the search keyword is passed to SearchActivity1, both from
     * typed searches and from taps on history entries.
     */
    public static final String SELECT_VALUE = "selectValue";

    private static final String TAG = SearchByDocActivity.class.getName();
    private RecyclerView recyclerView;
    private CustomAdapter adapter;
    /**
     * Backing list of the grid adapter; loadDoctorTags appends to this same list, so the adapter
     * sees the new entries once it is notified.
     */
    private List<SearchTag> tags = new ArrayList<SearchTag>();

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, SearchByDocActivity.class));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.common_recyclerview_layout);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("查找医生");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setBackgroundResource(R.color.white);
        // Twelve spans per row let chips take 3 or 4 spans, so four or three fit per row, while
        // section titles take all 12.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 12);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CustomAdapter(tags);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                SearchTag item = adapter.getItem(position);
                // Type 1 is a section title that fills the whole row. Chips with names of up to
                // four characters take 3 spans and longer ones take 4. For example, a 3-character
                // name gets 3 spans, so four such chips fit in a row, while a 6-character name
                // gets 4, so three fit.
                if (item.getItemType() == 1) {
                    return 12;
                } else {
                    if (item.getName().length() <= 4) {
                        return 3;
                    } else {
                        return 4;
                    }
                }
            }

        });
        recyclerView.setAdapter(adapter);
        // The header is built and added before the tags arrive; its constructor starts the
        // nearby-doctor query and the history load when the user is logged in.
        SearchViewHolder searchViewHolder = new SearchViewHolder(this);

        adapter.addHeaderView(searchViewHolder.getView());
        loadDoctorTags();
    }

    @Override
    public void setListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Titles (type 1) are routed by their own id, which names the section. Chips (type
                // 2) are routed by their parent, the section they belong to, and their own id is
                // passed on as the selection.
                SearchTag item = (SearchTag) adapter.getItem(position);
                if (item.getItemType() == 1) {
                    Intent intent = new Intent();
                    switch (item.getId()) {
                        case "dept":
                            intent.setClass(activity, SearchByDeptActivity.class);
                            startActivity(intent);
                            break;
                        case "disease":
                            startActivity(SearchByDiseaseActivityNew.class);

                            break;
                        case "symp":
                            intent.setClass(activity, ZjActivity.class);
                            // The symptom screen is opened with the fixed extras BWID 103 and SEX
                            // 1.
                            intent.putExtra("BWID", 103);
                            intent.putExtra("SEX", 1);
                            startActivity(intent);
                            break;
                        case "skill":
                            TeSeActivity.startAty(activity);
                            break;

                    }
                } else if (item.getItemType() == 2) {
                    Intent intent = new Intent();
                    switch (item.getParent()) {
                        case "dept":
                            // Department chip ids must be numeric strings, because
                            // Integer.parseInt throws NumberFormatException otherwise.
                            startActivity(HospitalTypeByDeptSearchActivity.getIntent(activity, Integer.parseInt(item.getId()), item.getName()));
                            break;
                        case "disease":
                            startActivity(DoctorListByDiseaseActivity.getIntent(activity, item.getId(), item.getName(), ""));
                            break;
                        case "symp":
                            startActivity(HospitalTypeBySympSearchActivity.getIntent(activity, item.getId()));
                            break;
                        case "skill":
                            intent.setClass(activity, DoctorActivity.class);
                            // Skill chips open the doctor list for the chip id, passed under the
                            // featureid extra.
                            intent.putExtra("featureid", item.getId());
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Closes the screen; it takes a View so it can serve as a click handler.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * Sends an empty JSON object ("{}") as the request body, runs the call on an IO thread and
     * handles the response on the main thread.
     */
    private void loadDoctorTags() {
        JsonObject jsonObject = new JsonObject();

        String params = jsonObject.toString();
        InterfaceService service = AgentClient.createService(InterfaceService.class);
        service.selectDoctor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<FindDoctorTagsBean>(this, true) {
                    @Override
                    public void onSuccess(FindDoctorTagsBean data) {

                        addDoctorTags(data);
                    }

                    // Appends a skill title followed by one chip per skill, then a disease title
                    // followed by one chip per disease, all in server order; disease ids are
                    // numbers turned into strings. Both lists are iterated directly, so they must
                    // be non-null. For example, two skills and one disease give five entries:
                    // title, skill, skill, title, disease.
                    public void addDoctorTags(FindDoctorTagsBean data) {
                        tags.add(new SearchTag(1, "skill", "按特色"));
                        List<FindDoctorTagsBean.Skilllist> skilllist = data.getSkilllist();//特色标签
                        for (FindDoctorTagsBean.Skilllist skillEntity : skilllist) {
                            tags.add(new SearchTag(2, skillEntity.getId(), skillEntity.getSkillname(), "skill"));
                        }

                        tags.add(new SearchTag(1, "disease", "按疾病"));
                        List<FindDoctorTagsBean.DislistBean> dislist = data.getDislist();
                        for (FindDoctorTagsBean.DislistBean disValueEntity : dislist) {
                            tags.add(new SearchTag(2, disValueEntity.getDisid() + "", disValueEntity.getDisname(), "disease"));
                        }
                        // The tags list is changed in place, so this notify call is what makes the
                        // grid show the new entries.
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Maps item type 1 to the section-title layout and type 2 to the chip layout; convert writes
     * the name into the matching text view.
     */
    public class CustomAdapter extends BaseMultiItemQuickAdapter<SearchTag, BaseViewHolder> {

        public CustomAdapter(List<SearchTag> data) {
            super(data);
            addItemType(1, R.layout.adapter_search_more_title);
            addItemType(2, R.layout.adapter_search_item);

        }

        @Override
        protected void convert(BaseViewHolder helper, SearchTag item) {
            switch (item.getItemType()) {
                case 1:
                    helper.setText(R.id.tv_title, item.getName());
                    break;
                case 2:
                    helper.setText(R.id.tv_name, item.getName());
                    break;

            }
        }
    }

    /**
     * Owns the grid's header view: the keyword input, the search-history grid and the horizontal
     * nearby-doctor gallery, together with their listeners and data loads.
     */
    public class SearchViewHolder implements View.OnClickListener,
            TextView.OnEditorActionListener {
        private View view;
        private GridView gridView;
        private EditText searchEdit;
        private String keyword;
        private LinearLayout historyLayout;
        private List<String> historyList;
        private BookingOrderSearchHistoryAdapter historyAdapter;

        private TextView titleView;
        private GalleryAdapter galleryAdapter;
        private RecyclerView recyclerView;
        /**
         * Nearby doctors shown by galleryAdapter. handleNearDoctorResult appends into this same
         * list, and the gallery click listener reads from it by position.
         */
        private final List<SearchBean.ResultEntity> results = new ArrayList<>();
        public SearchViewHolder(Activity activity) {
            view = activity.getLayoutInflater().inflate(
                    R.layout.activity_search_by_doc, null);
            recyclerView = (RecyclerView) view.findViewById(R.id.activity_search_by_doc_recyclerview);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            galleryAdapter = new GalleryAdapter(results, SearchByDocActivity.this.activity);
            recyclerView.setAdapter(galleryAdapter);
            searchEdit = (EditText) view.findViewById(R.id.search_et);
            gridView = (GridView) view.findViewById(R.id.gridview);
            titleView = (TextView) view.findViewById(R.id.act_search_by_doc_title);
            historyLayout = (LinearLayout) view
                    .findViewById(R.id.ll_history_layout);
            view.findViewById(R.id.iv_search).setOnClickListener(this);
            //清空全部历史
            view.findViewById(R.id.tv_clear_history).setOnClickListener(this);
            historyList = new ArrayList<String>();
            historyAdapter = new BookingOrderSearchHistoryAdapter(historyList,
                    SearchByDocActivity.this);
            gridView.setAdapter(historyAdapter);
            searchEdit.setOnEditorActionListener(this);
            setItemClickListeners();
            LoginUtil loginUtil = new LoginUtil(SearchByDocActivity.this.activity);
            // Logged-out users get no nearby-doctor query and no history load, and the gallery and
            // its title are hidden.
            if (loginUtil.isLogin()) {
                queryNearDoctor2();
                loadSearchHistory();
            }else {
                recyclerView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
        }

        public View getView() {
            return view;
        }

        private void setItemClickListeners() {
            galleryAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Ignores taps made before any result has been loaded.
                    if(results.isEmpty()){
                        return;
                    }
                    if(results.get(position)!=null){
                        // The chosen doctor id is written to shared preferences and committed
                        // before the schedule route opens with the doctorid and doctorname params.
                        mSharedPrefUtil.putString("doctorid", String.valueOf(results.get(position).getId()));
                        mSharedPrefUtil.commit();
                       ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule");
                        route.withParams("doctorid", String.valueOf(results.get(position).getId()))
                                .withParams("doctorname", results.get(position).getDoctorname()).open();
                    }
                }
            });

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a history entry refreshes that entry's timestamp for this user and
                    // reruns the keyword in SearchActivity1; no new row is inserted.
                    keyword = historyList.get(position);
                    //更新搜索历史记录的时间
                    DBManager.getInstance(activity).updateSearchHistory(TimeUtil.getTime(), keyword, mSharedPrefUtil.getString("userid", null));
                    Intent intent=new Intent();
                    intent.putExtra(SELECT_VALUE,keyword);
                    intent.setClass(SearchByDocActivity.this,SearchActivity1.class);
                    startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_search) {// 搜索
                searchClick(v);
            } else if (v.getId() == R.id.tv_clear_history) {// 清空搜索历史
                clearHistory(v);
            }
        }

        /**
         * The timestamp refresh for a known keyword runs before the blank check. The keyword is
         * sent and saved untrimmed, because trim is used only for the emptiness test; for example,
         * " dr" passes the check and is stored with its leading space.
         */
        public void searchClick(View v) {
            keyword = searchEdit.getText().toString();
            //更新搜索历史记录的时间
            if (historyList.contains(keyword)) {
                DBManager.getInstance(activity).updateSearchHistory(TimeUtil.getTime(), keyword, mSharedPrefUtil.getString("userid", null));
            }
            if (TextUtils.isEmpty(keyword.trim())) {
                UIUtil.showToast(SearchByDocActivity.this, "请输入医生姓名或拼音首字母");
                return;
            }
            Intent intent=new Intent();
            intent.putExtra(SELECT_VALUE,keyword);
            intent.setClass(SearchByDocActivity.this,SearchActivity1.class);
            startActivity(intent);
            // saveSearchHistory inserts a row only when the keyword is new for this user.
            saveSearchHistory();
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled. Returning false, for blank input or
            // for other actions, leaves the event to default handling, while true consumes it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword.trim())) {
                    UIUtil.showToast(SearchByDocActivity.this, "请输入医生姓名或拼音首字母");
                    return false;
                }
                Intent intent=new Intent();
                intent.putExtra(SELECT_VALUE,keyword);
                intent.setClass(SearchByDocActivity.this,SearchActivity1.class);
                startActivity(intent);
                saveSearchHistory();
                return true;
            }
            return false;
        }

        private void saveSearchHistory() {
            // count is the number of stored rows that match this keyword and userid. Only a count
            // of zero inserts a new row with the current time, so repeating a search here adds no
            // duplicate.
            int count = DBManager.getInstance(activity).querySearchHistoryFromCondition(keyword, mSharedPrefUtil.getString("userid", null));
            DebugLog.debug(TAG, "count:" + count);
            if (count == 0) {
                DBManager.getInstance(activity).insertSerachHistory(keyword, mSharedPrefUtil.getString("userid", null), TimeUtil.getTime());
            }
        }
        private void queryNearDoctor2() {
            // Skips the request entirely when there is no network connection.
            if (!isNetConnectedWithHint()) {
                return;
            }
            // The request body is built from the logged-in user's id.
            String searchNearDoctor = JSONObjectUtil.searchInfo(mSharedPrefUtil.getString("userid", null));
            InterfaceService service = AgentClient.createService(InterfaceService.class);
            service.queryNearDoctor(searchNearDoctor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(activity, true) {
                        @Override
                        public void onSuccess(JsonObject data) {
                            handleNearDoctorResult(data);
                        }

                    });
        }
        private void handleNearDoctorResult(JsonObject data) {

            SearchBean SearchBean = new Gson().fromJson(data, SearchBean.class);

            // Code "1" appends the returned doctors, though a null result changes nothing, and
            // toggles the gallery by whether the list is empty. Code "0" shows the server's
            // failure text from FailBody. Any other code is ignored.
            if ("1".equals(SearchBean.getCode())) {
                if (SearchBean.getResult() != null) {
                    results.addAll(SearchBean.getResult());
                    galleryAdapter.notifyDataSetChanged();
                    // An empty list hides both the gallery and its title, while a non-empty one
                    // only makes the gallery visible.
                    if(!results.isEmpty()){
                        recyclerView.setVisibility(View.VISIBLE);
                    }else{
                        recyclerView.setVisibility(View.GONE);
                        titleView.setVisibility(View.GONE);
                    }
                }
            } else if ("0".equals(SearchBean.getCode())) {
                FailBody failBody = new Gson().fromJson(data, FailBody.class);
                UtilToast.showToast(SearchByDocActivity.this,
                        failBody.getResult());
            }

        }
        public void clearHistory(View v) {
            // Clears this user's history rows; on success the history is read again from the
            // database so the grid shows the emptied state.
            boolean ischeck = DBManager.getInstance(activity).ClearSearchHistory("SearchHistory", mSharedPrefUtil.getString("userid", null));
            if (ischeck) {
                loadSearchHistory();
                historyAdapter.setList(historyList);
            }
        }
        private void loadSearchHistory() {
            // Replaces historyList with the list read from the database, so later lookups use the
            // new list; the adapter is given the same new list.
            historyList = DBManager.getInstance(activity).querySearchHistory(mSharedPrefUtil.getString("userid", null));
            // The history section is made visible only when there is at least one entry.
            if (historyList != null && historyList.size() > 0)
                historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setList(historyList);
        }


    }

}
