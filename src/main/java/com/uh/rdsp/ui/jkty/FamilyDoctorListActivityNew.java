/*
 * Shows a family-doctor list screen with three drop-down filter menus: jiGou (areas, then
 * hospitals), zhuanChang (letters, then skill keynames) and teSe (letters, then skills). Each menu
 * fetches its entries over the network, and each pick posts a FamilyDoctorListRefreshEvent on the
 * default EventBus for the FragmentFamilyDoctor placed in fl_context. Each menu title TextView
 * keeps an integer in its tab_tag_state_key tag (0 normal, 1 expanded, 2 active), and the click
 * handlers, toggle methods and closeAllMenus change these so at most one title is active. Opening
 * a menu takes two steps: a click first loads data, and only the result handler, run with
 * isFirstData true, sets the state and toggles the pop window. Filter choices live in fields and
 * are sent together on every event, with sentinels such as "-1" and 全部 turned into null by
 * postRefreshEvent.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.joanzapata.android.MyBaseAdapterHelper;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.homebean.searchbean.SearchByDiseaseMainLeftLetterBean;
import com.uh.rdsp.bean.homebean.searchbean.TeSeBean;
import com.uh.rdsp.bean.jkty.ZhuanChangBean;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.jkty.event.FamilyDoctorListRefreshEvent;
import com.uh.rdsp.ui.jkty.widget.TwoColumnRightPageListPopWindow;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.ClearEditText;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//用户预约跳转过来获取通过skillId获取不同科室的家庭医生
public class FamilyDoctorListActivityNew extends BaseActivity {
    /**
     * Value put under the "mJumpFromType" extra by callIntent(Context, String). init compares the
     * incoming extra with it, and any other value means the ordinary mode, including the default 0
     * when the extra is absent.
     */
    public static final int JUMP_FROM_TYPE_BOOKING = 1;     //用户预约跳转过来

    /**
     * A jiGou right-list pick fills only one of townHospitalId and countyHospitalId and nulls the
     * other. While the area is unset the id goes to countyHospitalId; otherwise it goes to
     * townHospitalId. Both start null.
     */
    private String townHospitalId;     //服务站id
    private String countyHospitalId;   //服务中心Id
    /**
     * Keyname of the picked zhuanChang entry, sent as the special filter. The 全部 entry becomes
     * null in postRefreshEvent, and bindRightItem compares against this value to highlight the
     * pick.
     */
    private String zhuanChangId;
    /**
     * Static, so it is shared by every instance and outlives this activity. init writes it only in
     * booking mode, and performSearch reads it in that mode instead of specialtyId.
     */
    private static String skillId;

    /**
     * Id of the picked teSe entry, stored as text. The synthetic 全部 row built in
     * analyseTeSeRightData has id "-1", which postRefreshEvent sends as null.
     */
    private String specialtyId;     //特色id

    /**
     * Starts at the "-1" sentinel, which matches the all-regions row that handleAreaResult puts
     * first. That row is therefore highlighted on first open, and for it loadJiGouData shows the
     * fixed community list instead of sending a request.
     */
    private String areaId = "-1";   //地域id

    /**
     * Left-column selection of the teSe menu. This 全部 text is also the first row of getIndexBeans
     * and makes isLetterAll true, so no keyword is sent for it.
     */
    private String teSeLetter = "全部";   //特色首字母
    /**
     * Left-column selection of the zhuanChang menu, with the same 全部 rule as teSeLetter.
     */
    private String zhuanChangLetter = "全部";
    /**
     * Null until performSearch reads the search box. After that it is sent with every later
     * refresh event, including the ones posted by menu picks.
     */
    private String keyword;

    /**
     * 1-based page of the teSe right list. onLoadMore raises it, and a failed load steps it back
     * so the same page is asked for again next time.
     */
    private int teSePageNo = 1;

    /**
     * Follows the same paging rules for the jiGou right list. It has no effect while the area is
     * "-1", because that list is built locally.
     */
    private int jiGouPageNo = 1;

    /**
     * Static like skillId, but init overwrites it on every launch from the intent extra.
     */
    private static int jumpFromType;


    /**
     * The three pop windows are created in init, and every click, toggle and close path uses them
     * directly.
     */
    private TwoColumnRightPageListPopWindow<SearchByDiseaseMainLeftLetterBean, TeSeBean.ResultBeanX.ResultBean> teSePopWindow;
    private TwoColumnRightPageListPopWindow<AreaResultListBean.AreaResult, Hospital> jiGouPopWindow;
    private TwoColumnRightPageListPopWindow<SearchByDiseaseMainLeftLetterBean, ZhuanChangBean.ResultEntity> zhuanChangPopWindow;

    @BindView(R.id.tv_tese)
    TextView tv_tese;
    @BindView(R.id.tv_ji_gou)
    TextView tv_jiGou;
    @BindView(R.id.tv_zhuan_chang)
    TextView tv_zhuanChang;
    @BindView(R.id.fl_pop_menu_tese)
    FrameLayout mPopMenuTESEContainerView;
    /**
     * Passed to all three pop windows through maskView. A click on it runs closeAllMenus.
     */
    @BindView(R.id.act_family_doctor_list_view_mask)
    View mMaskView;
    @BindView(R.id.fl_pop_menu_ji_gou)
    FrameLayout mPopMenuJiGouContainerView;
    @BindView(R.id.fl_pop_menu_zhuan_chang)
    FrameLayout mPopMenuZhuanChangContainerView;
    @BindView(R.id.lyt_menu)
    LinearLayout mTopMenu;  //顶部菜单栏

    @BindView(R.id.search_et)
    ClearEditText inputEt;
    @BindView(R.id.linearlayout_search)
    RelativeLayout searchLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.activity_family_doctor_list_search_btn)
    ImageView searchBtn;

    /**
     * Static read of the shared mode. performSearch uses it to choose which teSe key to send.
     */
    public static int getmJumpFromType() {
        return jumpFromType;
    }

    /**
     * Instance method that writes the static field, so the value is seen by every instance.
     */
    public void setmJumpFromType(int mJumpFromType) {
        jumpFromType = mJumpFromType;
    }

    public static String getmSkillId() {
        return skillId;
    }

    public static void setmSkillId(String mSkillId) {
        skillId = mSkillId;
    }

    /**
     * Plain launch with no extras: init sees mode 0 and does not touch skillId.
     */
    public static Intent callIntent(Context context) {
        return new Intent(context, FamilyDoctorListActivityNew.class);
    }

    /**
     * Booking launch: the skill id travels under the long key that init reads back, together with
     * mode JUMP_FROM_TYPE_BOOKING, which makes init hide the top menu.
     */
    public static Intent callIntent(Context context, String skillId) {
        Intent intent = new Intent(context, FamilyDoctorListActivityNew.class);
        intent.putExtra("com.uh.hospital.activity.jkty.FamilyDoctorListActivityNew_doctor_tese", skillId);
        intent.putExtra("mJumpFromType", JUMP_FROM_TYPE_BOOKING);
        return intent;
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_family_doctor_list);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle(getString(R.string.activity_family_doctor_list));


        // The mode is stored before the check below. The check reads the extra again instead of
        // the field, which gives the same value.
        setmJumpFromType(getIntent().getIntExtra("mJumpFromType", 0));

        if (JUMP_FROM_TYPE_BOOKING == getIntent().getIntExtra("mJumpFromType", 0)) {
            // In booking mode the filter menus are hidden, and the skill id from the intent
            // becomes the feature filter used by searches.
            ViewUtil.hideView(mTopMenu, true);
            setmSkillId(getIntent().getStringExtra("com.uh.hospital.activity.jkty.FamilyDoctorListActivityNew_doctor_tese"));
        }

        // Tags must be set before any isState check or refreshMenuStyles call. With no tag, all
        // three checks return false and updateMenuStyle leaves the view unchanged, so a click
        // would never find an active menu.
        setStateNormal(tv_jiGou);
        setStateNormal(tv_zhuanChang);
        setStateNormal(tv_tese);

        // The pop windows are built here, before any click handler can run, because those handlers
        // use them without null checks.
        setupJiGouMenu();

        setupTeSeMenu();

        setupZhuanChangMenu();

        // The doctor list itself lives in this fragment. After the commit this activity keeps no
        // reference to it, and filter changes go out only as EventBus events.
        FragmentFamilyDoctor frag = new FragmentFamilyDoctor();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_context, frag, "fragmentFamilyDoctor");
        ft.commit();

    }

    @Override
    public void setListener() {
        // Only the keyboard's search action starts a search and is consumed by returning true. Any
        // other action falls through to default handling.
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }

        });
    }

    //首页搜索按钮点击
    public void searchBtnClick(View view) {
        // Swaps the title bar for the search bar; performSearch swaps them back.
        ViewUtil.hideView(titleLayout, true);
        ViewUtil.showView(searchLayout);
    }

    //软键盘搜索按钮点击
    public void searchClick(View view) {
        performSearch();
    }

    /**
     * Always asks for page 1 with all current filters plus the typed keyword. For example, in
     * booking mode with skillId "12" the event carries teSeKey "12" whatever teSe pick was made;
     * in the ordinary mode it carries specialtyId.
     */
    private void performSearch() {
        ViewUtil.hideView(searchLayout, true);
        ViewUtil.showView(titleLayout);
        SoftInputMethodUtil.hideSoftInputMethod(this, inputEt);
        keyword = inputEt.getText().toString();
        if (getmJumpFromType() == JUMP_FROM_TYPE_BOOKING) {
            postRefreshEvent(1, townHospitalId, areaId, zhuanChangId, countyHospitalId, getmSkillId(), keyword);
        } else {
            postRefreshEvent(1, townHospitalId, areaId, zhuanChangId, countyHospitalId, specialtyId, keyword);
        }
    }


    /**
     * Builds the teSe pop window with empty lists. tryShowTESEMenuPopWindow fills the left column
     * with getIndexBeans, analyseTeSeRightData fills the right one, and the listeners below drive
     * selection and paging.
     */
    private void setupTeSeMenu() {
        teSePopWindow = new TwoColumnRightPageListPopWindow.Builder<SearchByDiseaseMainLeftLetterBean, TeSeBean.ResultBeanX.ResultBean>(
                activity, mPopMenuTESEContainerView, new TwoColumnRightPageListPopWindow.ConvertViewListener() {

            @Override
            public void onConvertLeftItem(MyBaseAdapterHelper helper, Object item, int position) {
                bindLeftItem(helper, (SearchByDiseaseMainLeftLetterBean) item, position);
            }

            @Override
            public void onConvertRightItem(MyBaseAdapterHelper helper, Object item, int position) {
                bindRightItem(helper, (TeSeBean.ResultBeanX.ResultBean) item, position);
            }

            //设置左边的TextView和显示箭头
            public void bindLeftItem(MyBaseAdapterHelper helper, SearchByDiseaseMainLeftLetterBean item, int position) {
                helper.setText(R.id.adapter_two_column_list_left_with_arrow_name_tv, item.getName());

                // The row whose text matches teSeLetter gets a white background and its arrow.
                // Every other row gets main_bg and no arrow, so the column shows which letter was
                // loaded.
                if (item.getName().equals(teSeLetter)) {
                    helper.setBackgroundColor(R.id.adapter_two_column_list_left_with_arrow_layout, helper.getContext().getResources().getColor(R.color.white));
                    helper.setVisible(R.id.adapter_two_column_list_left_with_arrow_iv, true);
                } else {
                    helper.setBackgroundColor(R.id.adapter_two_column_list_left_with_arrow_layout, helper.getContext().getResources().getColor(R.color.main_bg));
                    helper.setVisible(R.id.adapter_two_column_list_left_with_arrow_iv, false);
                }
            }

            //设置右边的TextView
            public void bindRightItem(MyBaseAdapterHelper helper, TeSeBean.ResultBeanX.ResultBean item, int position) {
                helper.setText(R.id.adapter_two_column_list_right_tv, item.getSkillname());

                // Concatenating with an empty string turns the id into text whatever its type.
                // That makes it comparable with specialtyId, which is stored as text through
                // String.valueOf.
                if ((item.getId()+"").equals(specialtyId)) {
                    helper.setTextColorRes(R.id.adapter_two_column_list_right_tv, R.color.blue);
                } else {
                    helper.setTextColorRes(R.id.adapter_two_column_list_right_tv, R.color.text_color);
                }
            }
        })//
                .maskView(mMaskView)
                .leftData(null)
                .leftItemLayoutRes(R.layout.adapter_two_column_list_left_with_arrow)
                .rightData(null)
                .rightItemLayoutRes(R.layout.adapter_two_column_list_right)
                .build();

        teSePopWindow.getLeftListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                SearchByDiseaseMainLeftLetterBean item =
                        (SearchByDiseaseMainLeftLetterBean) parent.getAdapter().getItem(position);
                // Reads the clicked letter, then loads its list. This click sets teSePageNo
                // back to 1, so the load starts from the first page.
                if (item != null) {
                    teSePopWindow.getLeftAdapter().notifyDataSetChanged();
                    teSeLetter = item.getName();
                    teSePageNo = 1;
                    //加载顶部右边的数据
                    loadTeSeData(teSeLetter, false);
                }
            }
        });

        teSePopWindow.getRightListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                TeSeBean.ResultBeanX.ResultBean item =
                        (TeSeBean.ResultBeanX.ResultBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    // The pick is stored before notifyDataSetChanged so that bindRightItem paints
                    // the new row blue. Then the menus close, the title shows the skill name, and
                    // page 1 is requested with every current filter.
                    specialtyId = String.valueOf(item.getId());
                    teSePopWindow.getRightAdapter().notifyDataSetChanged();
                    closeAllMenus();
                    tv_tese.setText(item.getSkillname());
                    postRefreshEvent(1, townHospitalId, areaId, zhuanChangId, countyHospitalId, specialtyId, keyword);
                }
            }
        });
        // Pull-to-refresh restarts at page 1, and load-more asks for the next page with the same
        // letter. Both pass false, so neither one toggles the menu.
        teSePopWindow.getRightListView().setKJListViewListener(new KJListView.KJListViewListener() {

            @Override
            public void onRefresh() {
                teSePageNo = 1;
                loadTeSeData(teSeLetter, false);
            }

            @Override
            public void onLoadMore() {
                teSePageNo++;
                loadTeSeData(teSeLetter, false);
            }
        });
    }

    /**
     * Only the literal 全部 counts as no letter; null and any other text count as letters. In
     * postRefreshEvent a null special stays null only because mSpecial starts as null.
     */
    private boolean isLetterAll(String letter) {
        if ("全部".equals(letter)) {
            return true;
        }
        return false;
    }

    /**
     * 加载特色数据
     *
     * @param letter
     * @param isFirstData
     */
    private void loadTeSeData(String letter, final boolean isFirstData) {
        // When there is no network this returns before anything is sent, after stepping a
        // load-more page back and stopping the refresh spinner.
        if (!isNetConnectedWithHint()) {
            if (teSePageNo > 1) {
                teSePageNo--;
            }
            teSePopWindow.rightPageListViewRefreshDone(1);
            return;
        }
        // A first load always starts from page 1, whatever paging happened before the menu was
        // last closed.
        if (isFirstData) {
            teSePageNo = 1;
        }
        // For example, page 2 with letter B sends currentPageNo 2, pageSize PAGESIZE and keyword
        // "B"; with 全部 the keyword property is left out.
        JsonObject json = new JsonObject();
        json.addProperty("currentPageNo", teSePageNo);
        json.addProperty("pageSize", MyConst.PAGESIZE);
        if (!isLetterAll(letter)) {
            json.addProperty("keyword", letter);
        }
        // The result is observed on the main thread because the handler changes adapters and
        // views.
        HealthClient.createService(InterfaceService.class)
                .queryJksxAllDocSkill(json.toString())
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 请求完成后在主线程中执行
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        // 成功
                        analyseTeSeRightData(json, isFirstData);
                    }
                });
    }

    /**
     * "-1" is the all-regions sentinel, used both as the default of areaId and as the areaid of
     * the first row added by handleAreaResult.
     */
    private boolean isAreaUnset(String areaId) {
        if ("-1".equals(areaId)) {
            return true;
        }
        return false;
    }

    /**
     * Success needs code "1" and a non-null result; anything else takes the failure branch.
     * isFirstData is boxed here, but its only caller passes a final primitive, so it is never
     * null.
     */
    public void analyseTeSeRightData(JsonObject json, Boolean isFirstData) {
        TeSeBean bean = new Gson().fromJson(json, TeSeBean.class);
        int state = 1;
        if ("1".equals(bean.getCode()) && bean.getResult() != null) {
            // Page 1 replaces the list, and later pages append to it.
            if (teSePageNo == 1) {
                teSePopWindow.getRightAdapter().clear();
            }
            //判断是否全部解析完
            if (bean.getResult().getCurrentPageNo() < bean.getResult().getTotalPageCount()) {
                state = 1;
            } else {
                state = -1;
            }
            // A synthetic 全部 row with id "-1" leads the list only on page 1 with letter 全部. It is
            // therefore added once and never appears under a letter filter.
            TeSeBean.ResultBeanX.ResultBean item = new TeSeBean.ResultBeanX.ResultBean();
            item.setId("-1");
            item.setSkillname("全部");
            List<TeSeBean.ResultBeanX.ResultBean> listData = new ArrayList<>();
            if (teSePageNo == 1 && "全部".equals(teSeLetter)) {//当加载第一页时添加“全部“这一项目
                listData.add(item);
            }
            listData.addAll(bean.getResult().getResult());
            teSePopWindow.getRightAdapter().addAll(listData);
        } else {
            // On failure the page number steps back so the next load-more asks for the same page,
            // and the server message is shown as a toast.
            state = 1;
            if (teSePageNo > 1) {
                teSePageNo--;
            }
            UtilToast.showToast(activity, bean.getMsg());
        }
        teSePopWindow.rightPageListViewRefreshDone(state);

        // Only a load started by tryShowTESEMenuPopWindow opens the menu, and it does so even when
        // the request failed. Refresh and load-more never open it.
        if (isFirstData) {
            updateTeSeMenuState();

        }
    }

    /**
     * Moves teSe from normal or expanded to active, or from active to expanded, and sets the other
     * two titles to normal. It then repaints, closes all three windows without animation, and
     * calls toggle on the teSe window.
     */
    private void updateTeSeMenuState() {

        if (isStateNormal(tv_tese)) {
            setStateActive(tv_tese);
        } else if (isStateExpanded(tv_tese)) {
            setStateActive(tv_tese);
        } else if (isStateActive(tv_tese)) {
            //设置成展开状态
            setStateExpanded(tv_tese);
        }
        setStateNormal(tv_zhuanChang);
        setStateNormal(tv_jiGou);
        refreshMenuStyles();
        zhuanChangPopWindow.closeWithoutAnim();
        jiGouPopWindow.closeWithoutAnim();
        teSePopWindow.closeWithoutAnim();

        teSePopWindow.toggle();
    }

    /*******************************************
     * 加载地区PopWindow
     *******************************************/

    private void setupJiGouMenu() {
        // The left column holds areas from handleAreaResult. The right column holds either server
        // hospitals or the fixed community list. Picks update areaId and the two hospital ids.
        jiGouPopWindow = new TwoColumnRightPageListPopWindow.Builder<AreaResultListBean.AreaResult, Hospital>(
                activity, mPopMenuJiGouContainerView, new TwoColumnRightPageListPopWindow.ConvertViewListener() {

            @Override
            public void onConvertLeftItem(MyBaseAdapterHelper helper, Object item, int position) {
                bindLeftItem(helper, (AreaResultListBean.AreaResult) item, position);
            }

            @Override
            public void onConvertRightItem(MyBaseAdapterHelper helper, Object item, int position) {
                bindRightItem(helper, (Hospital) item, position);
            }

            //设置左边的TextView和显示箭头
            public void bindLeftItem(MyBaseAdapterHelper helper, AreaResultListBean.AreaResult item, int position) {
                helper.setText(R.id.adapter_two_column_list_left_with_arrow_name_tv, item.getAreaname());

                // Highlights the row whose areaid equals areaId. The all-regions row has "-1",
                // which matches the default.
                if (item.getAreaid().equals(areaId)) {
                    helper.setBackgroundColor(R.id.adapter_two_column_list_left_with_arrow_layout,
                            helper.getContext().getResources().getColor(R.color.white));
                    helper.setVisible(R.id.adapter_two_column_list_left_with_arrow_iv, true);
                } else {
                    helper.setBackgroundColor(R.id.adapter_two_column_list_left_with_arrow_layout,
                            helper.getContext().getResources().getColor(R.color.main_bg));
                    helper.setVisible(R.id.adapter_two_column_list_left_with_arrow_iv, false);
                }
            }

            //设置右边的TextView
            public void bindRightItem(MyBaseAdapterHelper helper, Hospital item, int position) {
                helper.setText(R.id.adapter_two_column_list_right_tv, item.getHospitalname());

                // A hospital is highlighted when its id matches either stored id, because a pick
                // fills only one of the two.
                if (item.getId().equals(townHospitalId) || item.getId().equals(countyHospitalId)) {
                    helper.setTextColorRes(R.id.adapter_two_column_list_right_tv, R.color.blue);
                } else {
                    helper.setTextColorRes(R.id.adapter_two_column_list_right_tv, R.color.text_color);
                }
            }
        })//
                .maskView(mMaskView)
                .leftData(null)
                .leftItemLayoutRes(R.layout.adapter_two_column_list_left_with_arrow)
                .rightData(null)
                .rightItemLayoutRes(R.layout.adapter_two_column_list_right)
                .build();

        jiGouPopWindow.getLeftListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                AreaResultListBean.AreaResult item =
                        (AreaResultListBean.AreaResult) parent.getAdapter().getItem(position);
                if (item != null) {
                    // Choosing an area restarts paging at page 1. With "-1" the right list becomes
                    // the fixed community list and no request is sent.
                    jiGouPopWindow.getLeftAdapter().notifyDataSetChanged();
                    areaId = item.getAreaid();
                    jiGouPageNo = 1;
                    //加载顶部右边的数据
                    loadJiGouData(areaId, false);
                }
            }
        });

        jiGouPopWindow.getRightListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Hospital item =
                        (Hospital) parent.getAdapter().getItem(position);
                if (item != null) {
                    //服务地域
                    if (isAreaUnset(areaId)) {
                        townHospitalId = null;
                        countyHospitalId = item.getId();
                    } else {
                        countyHospitalId = null;
                        townHospitalId = item.getId();
                    }
                    jiGouPopWindow.getRightAdapter().notifyDataSetChanged();
                    closeAllMenus();
                    tv_jiGou.setText(item.getHospitalname());
                    postRefreshEvent(1, townHospitalId, areaId, zhuanChangId, countyHospitalId, specialtyId, keyword);

                }
            }
        });
        // Uses the same paging as the teSe list. With area "-1", both calls only rebuild the fixed
        // list.
        jiGouPopWindow.getRightListView().setKJListViewListener(new KJListView.KJListViewListener() {

            @Override
            public void onRefresh() {
                jiGouPageNo = 1;
                loadJiGouData(areaId, false);
            }

            @Override
            public void onLoadMore() {
                jiGouPageNo++;
                loadJiGouData(areaId, false);
            }
        });
    }

    /*************************************************
     * 加载专长数据
     **************************************************/
    private void setupZhuanChangMenu() {
        // The zhuanChang right list has no paging: each load replaces the whole list.
        zhuanChangPopWindow = new TwoColumnRightPageListPopWindow.Builder<SearchByDiseaseMainLeftLetterBean, ZhuanChangBean.ResultEntity>(
                activity, mPopMenuZhuanChangContainerView, new TwoColumnRightPageListPopWindow.ConvertViewListener() {

            @Override
            public void onConvertLeftItem(MyBaseAdapterHelper helper, Object item, int position) {
                bindLeftItem(helper, (SearchByDiseaseMainLeftLetterBean) item, position);
            }

            @Override
            public void onConvertRightItem(MyBaseAdapterHelper helper, Object item, int position) {
                bindRightItem(helper, (ZhuanChangBean.ResultEntity) item, position);
            }

            //设置左边的TextView和显示箭头
            public void bindLeftItem(MyBaseAdapterHelper helper, SearchByDiseaseMainLeftLetterBean item, int position) {
                helper.setText(R.id.adapter_two_column_list_left_with_arrow_name_tv, item.getName());

                if (item.getName().equals(zhuanChangLetter)) {
                    helper.setBackgroundColor(R.id.adapter_two_column_list_left_with_arrow_layout, helper.getContext().getResources().getColor(R.color.white));
                    helper.setVisible(R.id.adapter_two_column_list_left_with_arrow_iv, true);
                } else {
                    helper.setBackgroundColor(R.id.adapter_two_column_list_left_with_arrow_layout, helper.getContext().getResources().getColor(R.color.main_bg));
                    helper.setVisible(R.id.adapter_two_column_list_left_with_arrow_iv, false);
                }
            }

            //设置右边的TextView
            public void bindRightItem(MyBaseAdapterHelper helper, ZhuanChangBean.ResultEntity item, int position) {
                helper.setText(R.id.adapter_two_column_list_right_tv, item.getKeyname());

                // Entries are matched by keyname, the same text stored in zhuanChangId. While
                // zhuanChangId is still null, no row is highlighted.
                if (item.getKeyname().equals(zhuanChangId)) {
                    helper.setTextColorRes(R.id.adapter_two_column_list_right_tv, R.color.blue);
                } else {
                    helper.setTextColorRes(R.id.adapter_two_column_list_right_tv, R.color.text_color);
                }
            }
        })//
                .maskView(mMaskView)
                .leftData(null)
                .leftItemLayoutRes(R.layout.adapter_two_column_list_left_with_arrow)
                .rightData(null)
                .rightItemLayoutRes(R.layout.adapter_two_column_list_right)
                .build();

        zhuanChangPopWindow.getLeftListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                SearchByDiseaseMainLeftLetterBean item =
                        (SearchByDiseaseMainLeftLetterBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    zhuanChangPopWindow.getLeftAdapter().notifyDataSetChanged();
                    // This list keeps no page number, so changing the letter simply reloads it.
                    zhuanChangLetter = item.getName();
                    //加载顶部右边的数据
                    loadZhuanChangData(zhuanChangLetter, false);
                }
            }
        });

        zhuanChangPopWindow.getRightListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ZhuanChangBean.ResultEntity item =
                        (ZhuanChangBean.ResultEntity) parent.getAdapter().getItem(position);
                if (item != null) {
                    // The keyname is also the filter value. Picking the 全部 row stores "全部", which
                    // postRefreshEvent turns into null.
                    zhuanChangId = item.getKeyname();
                    zhuanChangPopWindow.getRightAdapter().notifyDataSetChanged();
                    closeAllMenus();
                    tv_zhuanChang.setText(item.getKeyname());
                    postRefreshEvent(1, townHospitalId, areaId, zhuanChangId, countyHospitalId, specialtyId, keyword);

                }
            }
        });
        // Pull-to-refresh reloads the whole list for the current letter. Load-more does nothing
        // because the request has no paging.
        zhuanChangPopWindow.getRightListView().setKJListViewListener(new KJListView.KJListViewListener() {

            @Override
            public void onRefresh() {
                loadZhuanChangData(zhuanChangLetter, false);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isStateActive(tv_jiGou) || isStateActive(tv_zhuanChang) || isStateActive(tv_tese)) {
            closeAllMenus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The title in state 2 drops to 1 and its window closes with animation, while the other two go
     * to 0 and close without animation. setStateActive is only reached through the toggle methods,
     * which reset the other two titles, so at most one block below runs. When none runs, the
     * states stay as they are and every window closes without animation.
     */
    private void closeAllMenus() {

        boolean isClosejiGouExpandableMenu = false;
        if (isStateActive(tv_jiGou)) {
            isClosejiGouExpandableMenu = true;
            //设置成展开状态
            setStateExpanded(tv_jiGou);
            setStateNormal(tv_zhuanChang);
            setStateNormal(tv_tese);
        }

        boolean isCloseLearnExpandableMenu = false;
        if (isStateActive(tv_zhuanChang)) {
            isCloseLearnExpandableMenu = true;
            //设置成展开状态
            setStateExpanded(tv_zhuanChang);
            setStateNormal(tv_jiGou);
            setStateNormal(tv_tese);
        }
        boolean isCloseTeSeExpandableMenu = false;
        if (isStateActive(tv_tese)) {
            isCloseTeSeExpandableMenu = true;
            //设置成展开状态
            setStateExpanded(tv_tese);
            setStateNormal(tv_zhuanChang);
            setStateNormal(tv_jiGou);
        }

        refreshMenuStyles();
        if (isClosejiGouExpandableMenu) {
            jiGouPopWindow.close();
        } else {
            jiGouPopWindow.closeWithoutAnim();
        }

        if (isCloseLearnExpandableMenu) {
            zhuanChangPopWindow.close();
        } else {
            zhuanChangPopWindow.closeWithoutAnim();
        }

        if (isCloseTeSeExpandableMenu) {
            teSePopWindow.close();
        } else {
            teSePopWindow.closeWithoutAnim();
        }
    }


    @OnClick(R.id.tv_ji_gou)
    public void onClickJiGou() {
        // A click on the active title closes its menu in place. Otherwise the areas are fetched
        // again, and the menu opens only after handleAreaResult and loadJiGouData finish.
        if (isStateActive(tv_jiGou)) {
            setStateExpanded(tv_jiGou);
            setStateNormal(tv_zhuanChang);
            setStateNormal(tv_tese);
            refreshMenuStyles();

            zhuanChangPopWindow.closeWithoutAnim();
            teSePopWindow.closeWithoutAnim();
            jiGouPopWindow.toggle();
        } else {
            loadAreaInfo();
        }
    }

    @OnClick(R.id.tv_zhuan_chang)
    public void onClickZhuanChang() {
        // Follows the same pattern as onClickJiGou: an active menu closes in place, and otherwise
        // data is loaded first and the result handler opens the menu.
        if (isStateActive(tv_zhuanChang)) {
            setStateExpanded(tv_zhuanChang);
            setStateNormal(tv_jiGou);
            setStateNormal(tv_tese);
            refreshMenuStyles();

            jiGouPopWindow.closeWithoutAnim();
            teSePopWindow.closeWithoutAnim();
            zhuanChangPopWindow.toggle();
        } else {
            tryShowzhuanchangMenuPOPwinsow();
        }
    }

    @OnClick(R.id.tv_tese)
    public void onClickTeSe() {
        // Follows the same pattern for the teSe title.
        if (isStateActive(tv_tese)) {
            setStateExpanded(tv_tese);
            setStateNormal(tv_jiGou);
            setStateNormal(tv_zhuanChang);
            refreshMenuStyles();

            jiGouPopWindow.closeWithoutAnim();
            zhuanChangPopWindow.closeWithoutAnim();
            teSePopWindow.toggle();
        } else {
            tryShowTESEMenuPopWindow();
        }
    }

    /**
     * Refills the left column with a fresh letter list and shows the refresh indicator without
     * firing onRefresh, so no second load starts. It then loads with isFirstData true so the
     * result opens the menu. Without network, loadTeSeData returns early and the menu stays
     * closed.
     */
    public void tryShowTESEMenuPopWindow() {
        teSePopWindow.getLeftAdapter().clear();
        teSePopWindow.getLeftAdapter().addAll(getIndexBeans());
        teSePopWindow.getRightListView().startRefreshNotCallOnRefresh();
        loadTeSeData(teSeLetter, true);

    }

    public void tryShowzhuanchangMenuPOPwinsow() {
        zhuanChangPopWindow.getLeftAdapter().clear();
        zhuanChangPopWindow.getLeftAdapter().addAll(getIndexBeans());
        zhuanChangPopWindow.getRightListView().startRefreshNotCallOnRefresh();
        loadZhuanChangData(zhuanChangLetter, true);
    }

    /**
     * Builds 27 rows, 全部 followed by A to Z, as a new list on every call.
     */
    private List<SearchByDiseaseMainLeftLetterBean> getIndexBeans() {

        List<SearchByDiseaseMainLeftLetterBean> slist = new ArrayList<SearchByDiseaseMainLeftLetterBean>();

        String[] indexStr = {"全部", "A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
                "W", "X", "Y", "Z"};
        for (String index : indexStr) {
            SearchByDiseaseMainLeftLetterBean indexBean = new SearchByDiseaseMainLeftLetterBean();
            indexBean.setName(index);
            slist.add(indexBean);
        }
        return slist;
    }


    //加载专长数据
    private void loadZhuanChangData(String letter, final boolean isFirstData) {
        // Without network this returns without calling rightPageListViewRefreshDone, unlike the
        // teSe and jiGou loads, and the menu does not open.
        if (!isNetConnectedWithHint())
            return;
        // Only the letter is sent. With 全部 the body is the empty object {}.
        JsonObject json = new JsonObject();
        if (!isLetterAll(letter)) {
            json.addProperty("keyword", letter);
        }
        HealthClient.createService(InterfaceService.class)
                .querySkillCode(json.toString())
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 请求完成后在主线程中执行
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        handleZhuanChangResult(json, isFirstData);

                    }
                });

    }

    /**
     * Success needs code 1 and errCode 0. In that case the whole list is replaced, led by a
     * synthetic 全部 row only when the letter is 全部. On failure the body is parsed again as FailBody
     * to get its message. In both cases the refresh ends with state 1, and a first load opens the
     * menu.
     */
    private void handleZhuanChangResult(JsonObject json, boolean isFirstData) {
        Gson gson = new Gson();
        ZhuanChangBean bean = gson.fromJson(json, ZhuanChangBean.class);
        if (bean.getCode() == 1 && bean.getErrCode() == 0) {
            zhuanChangPopWindow.getRightAdapter().clear();
            ZhuanChangBean.ResultEntity item = new ZhuanChangBean.ResultEntity();
            item.setKeyname("全部");
            List<ZhuanChangBean.ResultEntity> listData = new ArrayList<>();
            if ("全部".equals(zhuanChangLetter)) {//字母为“全部”时添加“全部“这一项目
                listData.add(item);
            }
            listData.addAll(bean.getResult());
            zhuanChangPopWindow.getRightAdapter().addAll(listData);
        } else {
            FailBody failBody = gson.fromJson(json, FailBody.class);
            UIUtil.showToast(activity, failBody.getMsg());
        }

        zhuanChangPopWindow.rightPageListViewRefreshDone(1);
        if (isFirstData) {
            toggleZhuanChangMenu();
        }
    }

    /**
     * Makes the same state moves as updateTeSeMenuState, applied to the zhuanChang title and
     * window.
     */
    private void toggleZhuanChangMenu() {
        if (isStateNormal(tv_zhuanChang)) {
            setStateActive(tv_zhuanChang);
        } else if (isStateExpanded(tv_zhuanChang)) {
            setStateActive(tv_zhuanChang);
        } else if (isStateActive(tv_zhuanChang)) {
            //设置成展开状态
            setStateExpanded(tv_zhuanChang);
        }
        setStateNormal(tv_jiGou);
        setStateNormal(tv_tese);
        refreshMenuStyles();

        jiGouPopWindow.closeWithoutAnim();
        teSePopWindow.closeWithoutAnim();
        zhuanChangPopWindow.toggle();
    }

    /**
     * Tapping the shared mask behind an open window closes it the same way Back does.
     */
    @OnClick(R.id.act_family_doctor_list_view_mask)
    protected void onClickMaskView() {
        closeAllMenus();
    }


    /**
     * This is the only request here composed with bindToLifecycle. The area list is fetched again
     * each time the jiGou menu is opened.
     */
    private void loadAreaInfo() {
        if (!isNetConnectedWithHint())
            return;
        HealthClient.createService(InterfaceService.class)
                .queryAreaInfo("")
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 请求完成后在主线程中执行
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        handleAreaResult(json);
                    }
                });

    }

    /**
     * On code "1", an all-regions row with areaid "-1" is placed ahead of the server's areas so it
     * matches the isAreaUnset sentinel. The right column is then loaded with isFirstData true,
     * which opens the menu. On failure only a toast appears and the menu stays closed.
     */
    private void handleAreaResult(JsonObject json) {
        List<AreaResultListBean.AreaResult> mListDatas = new ArrayList<>();

        if (json.get("code").getAsString().equals("1")) {

            AreaResultListBean.AreaResult item1 = new AreaResultListBean.AreaResult();
            item1.setAreaname(getString(R.string.all_di_qu));
            item1.setParentid("-1");
            item1.setAreaid("-1");
            mListDatas.add(item1);

            Gson gson = new Gson();
            AreaResultListBean bean = gson.fromJson(json, AreaResultListBean.class);
            mListDatas.addAll(bean.getResult());

            jiGouPopWindow.getLeftAdapter().clear();
            jiGouPopWindow.getLeftAdapter().addAll(mListDatas);

            jiGouPopWindow.getRightListView().startRefreshNotCallOnRefresh();
            loadJiGouData(areaId, true);

        } else {
            Gson gson = new Gson();
            FailBody failBody = gson.fromJson(json, FailBody.class);
            UIUtil.showToast(activity, failBody.getMsg());
        }
    }

    /**
     * Makes the same state moves as updateTeSeMenuState, applied to the jiGou title and window.
     */
    private void toggleJiGouMenu() {
        if (isStateNormal(tv_jiGou)) {
            setStateActive(tv_jiGou);
        } else if (isStateExpanded(tv_jiGou)) {
            setStateActive(tv_jiGou);
        } else if (isStateActive(tv_jiGou)) {
            //设置成展开状态
            setStateExpanded(tv_jiGou);
        }
        setStateNormal(tv_zhuanChang);
        setStateNormal(tv_tese);
        refreshMenuStyles();

        zhuanChangPopWindow.closeWithoutAnim();
        teSePopWindow.closeWithoutAnim();
        jiGouPopWindow.toggle();
    }

    /**
     * The parameter hides the field of the same name, and every caller passes that field.
     */
    private void loadJiGouData(String areaId, final boolean isFirstData) {
        if (!isNetConnectedWithHint()) {
            if (jiGouPageNo > 1) {
                jiGouPageNo--;
            }
            jiGouPopWindow.rightPageListViewRefreshDone(1);
            return;
        }

        if (isFirstData) {
            jiGouPageNo = 1;
        }

        // With the area unset no request is made. The right list becomes the three fixed community
        // rows and the refresh ends with state 0. A first load opens the menu right here instead
        // of in handleHospitalPageResult.
        if (isAreaUnset(areaId)) {
            jiGouPopWindow.getRightAdapter().clear();
            jiGouPopWindow.getRightAdapter().addAll(buildCommunityList());
            jiGouPopWindow.rightPageListViewRefreshDone(0);
            if (isFirstData) {
                toggleJiGouMenu();
            }
            return;
        }

        JsonObject json = new JsonObject();
        json.addProperty("pageSize", MyConst.PAGESIZE);
        json.addProperty("currentPageNo", jiGouPageNo);
        json.addProperty("hosptype", "4");//赋4代表村卫生室

        if (areaId != null) {
            // The id's length chooses the filter key: a 6-character id is sent as addrtownid, and
            // any other length as addrcountryid. For example, "123456" goes under addrtownid.
            if (areaId.length() == 6) {
                json.addProperty("addrtownid", areaId);
            } else {
                json.addProperty("addrcountryid", areaId);
            }
        }

        // JsonObject.add with null stores a JSON null, so the body carries "orderday":null instead
        // of leaving the key out.
        json.add("orderday", null);
        json.addProperty("accessflag", 1);

        HealthClient.createService(InterfaceService.class)
                .queryHospitalForPage(json.toString())
                .subscribeOn(Schedulers.io()) // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) // 请求完成后在主线程中执行
                .subscribe(new RespSubscriber(this) {

                    @Override
                    public void onSuccess(Object data) {
                        // The subscriber hands back an untyped object, which is cast to a hospital
                        // page here. handlePage only forwards it together with the captured
                        // isFirstData.
                        PageResult<Hospital> result = (PageResult<Hospital>) data;
                        handlePage(result);

                    }

                    public void handlePage(PageResult<Hospital> result) {
                        handleHospitalPageResult(result, isFirstData);
                    }
                });
    }

    /**
     * The ids "-1", "1" and "2" are what a right-list pick stores in countyHospitalId while the
     * area is unset. postRefreshEvent sends "-1" as null.
     */
    private List<Hospital> buildCommunityList() {
        List<Hospital> list = new ArrayList<Hospital>();
        list.add(0, createHospital("-1", "全部社区"));
        list.add(1, createHospital("1", "服务中心"));
        list.add(2, createHospital("2", "服务站"));
        return list;
    }

    private Hospital createHospital(String id, String name) {
        return new Hospital(id, name);
    }

    //加载村卫生室数据
    private void handleHospitalPageResult(PageResult<Hospital> result, boolean isFirstData) {
        // A null page counts as failure: the page number steps back and the refresh ends with 1.
        // Otherwise page 1 replaces the list and later pages append, reporting 1 or -1 as in
        // analyseTeSeRightData. A first load opens the menu in either case.
        int state = 1;

        if (result != null) {
            if (jiGouPageNo == 1) {
                jiGouPopWindow.getRightAdapter().clear();
            }
            if (result.getCurrentPageNo() < result.getTotalPageCount()) {
                state = 1;
            } else {
                state = -1;
            }
            jiGouPopWindow.getRightAdapter().addAll(result.getResult());
        } else {
            state = 1;
            if (jiGouPageNo > 1) {
                jiGouPageNo--;
            }
        }

        jiGouPopWindow.rightPageListViewRefreshDone(state);
        if (isFirstData) {
            toggleJiGouMenu();
        }
    }

    //刷新主界面

    private void postRefreshEvent(int pageNo, String townHospitalId, String serviceArea, String special, String countyHospitalId, String teSeKey, String keyword) {

        // Turns sentinels into null before posting. serviceArea "-1", countyHospitalId "-1",
        // special 全部 and teSeKey "-1" all become null, and so does an empty serviceArea,
        // countyHospitalId or teSeKey. townHospitalId and keyword pass through unchanged. For
        // example, area "-1", county "2", special 全部 and teSe "-1" give serviceArea null,
        // countyHospitalId "2", special null and teSeKey null.
        String mServiceArea = null;
        String mCountyHospitalId = null;
        String mSpecial = null;
        String mTeSeKey = null;
        if (!TextUtils.isEmpty(serviceArea))
            mServiceArea = isAreaUnset(serviceArea) ? null : serviceArea;
        if (!TextUtils.isEmpty(countyHospitalId))
            mCountyHospitalId = isCommunityUnset(countyHospitalId) ? null : countyHospitalId;
        if (!isLetterAll(special))
            mSpecial = special;
        if (!TextUtils.isEmpty(teSeKey))
            mTeSeKey = isZhuanChangUnset(teSeKey) ? null : teSeKey;

        // The event's constructor takes special before countyHospitalId, the reverse of this
        // method's parameter order.
        FamilyDoctorListRefreshEvent event = new FamilyDoctorListRefreshEvent(pageNo, townHospitalId, mServiceArea, mSpecial, mCountyHospitalId, mTeSeKey, keyword);

        // Posted on the default bus; this class holds no reference to whoever receives it.
        EventBus.getDefault().post(event);
    }

    /**
     * Applies the same "-1" test as isAreaUnset, here to the community ids from
     * buildCommunityList.
     */
    private boolean isCommunityUnset(String localId) {
        if (!"-1".equals(localId)) {
            return false;
        }
        return true;
    }

    /**
     * Applies the same "-1" test to the teSe key, where the synthetic 全部 teSe row carries id "-1".
     */
    private boolean isZhuanChangUnset(String zhuanChangId) {
        if (!"-1".equals(zhuanChangId)) {
            return false;
        }
        return true;
    }

    /**
     * The tab_tag_state_key tag holds 0, 1 or 2. An absent tag makes all three checks return
     * false.
     */
    private boolean isStateNormal(View viewTag) {
        return viewTag.getTag(R.id.tab_tag_state_key) != null
                && ((Integer) viewTag.getTag(R.id.tab_tag_state_key)).intValue() == 0;
    }

    private boolean isStateExpanded(View viewTag) {
        return viewTag.getTag(R.id.tab_tag_state_key) != null
                && ((Integer) viewTag.getTag(R.id.tab_tag_state_key)).intValue() == 1;
    }

    private boolean isStateActive(View viewTag) {
        return viewTag.getTag(R.id.tab_tag_state_key) != null
                && ((Integer) viewTag.getTag(R.id.tab_tag_state_key)).intValue() == 2;
    }

    /**
     * The states are stored as boxed Integers, which the checks above cast and unbox.
     */
    private void setStateNormal(View viewTag) {
        viewTag.setTag(R.id.tab_tag_state_key, 0);
    }

    private void setStateExpanded(View viewTag) {
        viewTag.setTag(R.id.tab_tag_state_key, 1);
    }

    private void setStateActive(View viewTag) {
        viewTag.setTag(R.id.tab_tag_state_key, 2);
    }

    /**
     * State 0 paints low-light text with select_normal, 1 paints blue with unfold_blue, and 2
     * paints blue with select_normal_up_blue. An absent tag or any other value leaves the view
     * unchanged.
     */
    private void updateMenuStyle(TextView targetView) {
        if (targetView.getTag(R.id.tab_tag_state_key) != null) {
            switch ((Integer) targetView.getTag(R.id.tab_tag_state_key)) {
                case 0:
                    targetView.setTextColor(getResources().getColor(R.color.text_color_lowlight));
                    targetView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            loadDrawable(R.drawable.select_normal), null);
                    break;
                case 1:
                    targetView.setTextColor(getResources().getColor(R.color.blue));
                    targetView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            loadDrawable(R.drawable.unfold_blue), null);
                    break;
                case 2:
                    targetView.setTextColor(getResources().getColor(R.color.blue));
                    targetView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            loadDrawable(R.drawable.select_normal_up_blue), null);
                    break;
            }
        }
    }
    /**
     * Uses the theme-aware getDrawable overload from Lollipop on, and the older single-argument
     * one before that.
     */
    private Drawable loadDrawable(int drawableId) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return this.getResources().getDrawable(drawableId, activity.getTheme());
        } else {
            return this.getResources().getDrawable(drawableId);
        }
    }

    /**
     * Called after every state change so that all three titles match their tags.
     */
    private void refreshMenuStyles() {
        updateMenuStyle(tv_jiGou);
        updateMenuStyle(tv_zhuanChang);
        updateMenuStyle(tv_tese);

    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}
