/*
 * Shows a paged, pull-to-refresh list of doctors for the department and work date held by the host
 * DoctorActivity, and opens a doctor's detail screen on tap. init copies the booking flags from
 * the host, wires the adapter to doctorList and starts a refresh. onRefresh and onLoadMore set
 * currpageno and call requestDoctors, which posts a search form and parses the reply with Gson
 * into doctorList. doOnFinallyBlock then ends the list's refresh and switches between the list and
 * the empty view. Every lookup of mActivity casts it to DoctorActivity, so the fragment only works
 * inside that activity.
 */
package com.uh.rdsp.home.booking.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FliterDoctorAdapter;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentDoctor4 extends BaseFragment implements KJListViewListener {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_depart_schedule_list, container, false);
    }

    @Override
    public void setAdapter() {
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The item comes from parent.getAdapter(), not from doctorList, so the list's own
                // rows map correctly; rows with no item return null and are ignored.
                Object itemAtPosition = parent.getAdapter().getItem(position);
                if (null != itemAtPosition) {
                    DoctoPage.DoctorPageListBean item = (DoctoPage.DoctorPageListBean) itemAtPosition;
                    // The chosen doctor is saved to shared preferences before the detail screen
                    // opens, so later screens can read it without the intent.
                    mSharedPrefUtil.putString("doctorname",
                            item.getDoctorname());
                    mSharedPrefUtil.putString("doctorid", item.getId());
                    mSharedPrefUtil.putString("doctorrank",
                            item.getDoctorrank());
                    mSharedPrefUtil.putString("doctorimg",
                            item.getPictureurl());
                    mSharedPrefUtil.putString("workdate", ((DoctorActivity) mActivity).workdate);
                    mSharedPrefUtil.commit();
                    Intent intent = new Intent(mContext, DoctorDetailActivity1_5.class);

                    Bundle bundle = new Bundle();
                    // The whole bean travels as a Serializable under the key "Fragment", together
                    // with the same today-booking flag the list was built with.
                    bundle.putSerializable("Fragment", item);
                    bundle.putBoolean("isBookingToday", bookingToday);
                    intent.putExtras(bundle);

                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void init(View viewContent, Bundle savedInstanceState) {
        // The host's flags are read once here; later changes in DoctorActivity are not seen,
        // except workdate, which requestDoctors reads again on every call.
        bookingToday = ((DoctorActivity) mActivity).mIsBookingToday;
        fromDept = ((DoctorActivity) mActivity).mIsFromDept;
        fromSymptom = ((DoctorActivity) mActivity).mIsFromSymp;
        emptyView = (TextView) viewContent.findViewById(R.id.id_empty_view);
        listView = (KJListView) viewContent.findViewById(R.id.doctor_schedule_listView);
        // The adapter holds the same doctorList instance that responses fill, so
        // notifyDataSetChanged after addAll is enough to redraw.
        adapter = new FliterDoctorAdapter(doctorList, mActivity, bookingToday);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listView.startRefresh();
    }

    KJListView listView;

    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts at page 1, and the response handler then clears
        // doctorList before adding that page.
        currpageno = 1;
        requestDoctors();
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request; if the request fails it is moved back,
        // so the same page is asked for again next time.
        currpageno++;
        requestDoctors();
    }

    /* 请求医生 */
    final void requestDoctors() {
        if (isNetConnectedWithHint()) {
            // stop() runs before a new task is built for each page request.
            stop();

            workDate = ((DoctorActivity) mActivity).workdate;

            // orderdat stays null unless booking for today, so the form only carries it in that
            // mode.
            String orderdat = null;
            if (bookingToday) {
                orderdat = MyConst.ORDER_DAT;
            }
			/*获取城市id*/
            String cityId=null;
            // The saved city id is sent only when browsing plainly: not from a symptom search, not
            // from a department search and not booking today; otherwise it stays null.
            if(!fromSymptom&&!fromDept&&!bookingToday){
                cityId=mSharedPrefUtil.getString("cityId", null);
            }
            // The form carries the page number, the fixed page size, the host's department id, the
            // saved hosId, the work date, queryType, cityId and orderdat.
            String SearchDoctorFormBodyJson = JSONObjectUtil
                    .SearchDoctorFormBodyJson(currpageno, MyConst.PAGESIZE,
                            ((DoctorActivity) mActivity).depId,
                            mSharedPrefUtil.getString("hosId", null),
                            workDate, queryType
                                    , cityId, orderdat);

            absBaseTask = new AbsBaseTask(mActivity, SearchDoctorFormBodyJson,
                    "https://registration.example/Agent_User/app/doctorwork/querypage", true) {

                @Override
                protected void onResponse(String json) throws Exception {
                    Gson gson = new Gson();
                    DoctoPage doctorSpecialties = gson.fromJson(json,
                            DoctoPage.class);

                    // A page counts as a success only when the code is "1" and both the result
                    // wrapper and its inner list are non-null; anything else takes the failure
                    // branch.
                    if ("1".equals(doctorSpecialties.getCode())
                            && null != doctorSpecialties.getResult()
                            && null != doctorSpecialties.getResult()
                            .getResult()) {
                        if (currpageno == 1) {
                            doctorList.clear();
                        }
                        // The reply's own page counters set the footer state: page 2 of 5 gives 1
                        // (more to load), page 5 of 5 gives -1 (last page).
                        if (doctorSpecialties.getResult().getCurrentPageNo() < doctorSpecialties
                                .getResult().getTotalPageCount()) {
                            loadMoreState = 1;
                        } else {
                            loadMoreState = -1;
                        }

                        doctorList.addAll(doctorSpecialties.getResult()
                                .getResult());
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure the state goes back to 1 so load-more stays possible, and the
                        // page is rolled back, e.g. a failed page 3 leaves currpageno at 2.
                        loadMoreState = 1;
                        if (currpageno > 1) {
                            currpageno--;
                        }
                        UIUtil.showToast(mActivity, R.string.more_loading_failed);
                    }
                }

                @Override
                protected void doOnFinallyBlock() {
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                            .format(new Date()));
                    listView.stopRefreshData(loadMoreState);
                    // The empty view is chosen from doctorList after every request, so it shows
                    // only when no page has put any doctor in the list.
                    if (doctorList.isEmpty()) {
                        if (bookingToday) {
                            emptyView.setText(getString(R.string.tip1_2));
                        } else {
                            emptyView.setText(getString(R.string.tip_1_2));
                        }


                        SpannableString spanString = new SpannableString(
                                emptyView.getText().toString());
                        TextAppearanceSpan span = new TextAppearanceSpan(
                                mActivity, R.style.text_gray_size14);
                        // The grey, size-14 style covers the text from character index 7 to its
                        // end; the leading part keeps the view's default look.
                        spanString.setSpan(span, 7,
                                emptyView.getText().toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        emptyView.setText(spanString, TextView.BufferType.SPANNABLE);

                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            };
            absBaseTask.executeAndAddTaskList(absTaskList);
        } else {
            // Without a network the page increment made by onLoadMore is undone and the list's
            // refresh is stopped with the current state.
            if (currpageno > 1) {
                currpageno--;
            }
            listView.stopRefreshData(loadMoreState);
        }
    }

    TextView emptyView;
    FliterDoctorAdapter adapter;

    /**
     * 医生列表
     */
    List<DoctoPage.DoctorPageListBean> doctorList = new ArrayList<DoctoPage.DoctorPageListBean>();
    public int currpageno = 1;
    private final String queryType = "13";

    /* 1: 还有更多页, -1: 已到最后一页 */
    int loadMoreState = 1;

    private String workDate;
    boolean bookingToday;
    private boolean fromDept;
    private boolean fromSymptom;

}
