/*
 * Hosts FragmentDynamic in fl_container and four drop-down filters above it: hospital, crowd (age
 * and sex), department and disease. Tapping a title toggles that menu's opened flag, records which
 * title is open in mMenuStates and requests its labels from InterfaceService. When the response
 * arrives, createPopupView builds a panel into fl_popup_menu and openMenu shows it over a mask.
 * The hospital, department and disease panels have a parent list and a child list: a parent tap is
 * tentative, while a child tap stores the selection in the public code fields, closes the panel
 * and posts a refresh MessageEvent on EventBus. The crowd panel posts its refresh from its confirm
 * button instead.
 */
package com.uh.rdsp.ui.ysdt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.ysdt.DoctorDynamicHospitalLabe;
import com.uh.rdsp.bean.ysdt.DoctorDynamicLabe;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoctorDynamicActivity extends BaseActivity {

    /**
     * Holds the one popup panel currently built; createPopupView empties it before inflating, and
     * setTitleArrowIcon reads its visibility.
     */
    @BindView(R.id.fl_popup_menu)
    FrameLayout mSlideMenuViews;

    @BindView(R.id.tv_crowd)
    TextView mTvCrowd;

    @BindView(R.id.tv_hospital)
    TextView mTvHospital;

    @BindView(R.id.tv_dep)
    TextView mTvDep;

    @BindView(R.id.tv_disease)
    TextView mTvDisease;

    @BindView(R.id.lyt_menu)
    LinearLayout mLytMenu;

    /**
     * Dim layer shown and hidden together with the panel; tapping it runs onViewMaskClk.
     */
    @BindView(R.id.view_mask)
    View mMaskView;


    /**
     * Code of the synthetic "全部" entries: createAllItem gives it to department and disease items,
     * and createAllHospitalBean uses the same value as the hospital id. Left-list taps compare
     * against it to skip the child request.
     */
    public final String mAllDepCode = "0000";
    /**
     * Parent code sent by loadDepLabels to fetch the top-level department list, in the same
     * request that loadDepChildren sends with a real parent code; mDiseasecode plays the same role
     * for diseases.
     */
    public final String mDepcode = "0";
    public final String mDiseasecode = "0";
    /**
     * Current filter selections, with null meaning nothing chosen. mSex is "1" or "2" from the sex
     * buttons, mCrowdcode comes from the age grid, and the other three hold the code picked in a
     * right-hand list.
     */
    public String mSex, mCrowdcode, mHospitalCode, mDepChildCode, mDiseaseChildCode;
    /**
     * mDepParentCode and mDiseaseParentCode follow the parent row highlighted in the open panel,
     * while the mLast copies are written only when a child row is tapped. Reopening a panel
     * highlights the mLast value, so a parent tapped and then abandoned is forgotten.
     */
    private String mDepParentCode, mLastDepParentCode, mDiseaseParentCode, mLastDiseaseParentCode;
    /**
     * These type numbers double as the values of mCurrentMenu and the keys of mMenuStates. For
     * age, department and disease they are also the first argument of LabelFormBodyJson.
     */
    private final int mAgeType = 1;
    private final int mDepType = 2;
    private final int mDiseaseType = 3;
    private final int mHospitalType = 0;
    /**
     * mAgeCheckedIndex is -1 when no age cell is checked. mHospitalIndex is the parent row tapped
     * in the open hospital panel and becomes mHospitalCheckedIndex only when a hospital is picked;
     * its start value 0 is the "全部" group that loadHospitalLabels puts first.
     */
    private int mAgeCheckedIndex = -1, mHospitalCheckedIndex = 0, mHospitalIndex;
    /**
     * Not final, unlike the other lists, because loadAgeLabels replaces it with the response list
     * rather than copying into it.
     */
    private List<DoctorDynamicLabe.ResultBean> mAgeList = new ArrayList<>();
    private final List<DoctorDynamicLabe.ResultBean> mDepList = new ArrayList<>();
    private final List<DoctorDynamicLabe.ResultBean> mDepChildList = new ArrayList<>();
    private final List<DoctorDynamicLabe.ResultBean> mDiseaseList = new ArrayList<>();
    private final List<DoctorDynamicLabe.ResultBean> mDiseaseChildList = new ArrayList<>();
    /**
     * Index 0 of mHospitalList is the "全部" group; mHospitalChildList holds the hospitals of the
     * selected group and is the list the right-hand adapter shows.
     */
    private final List<DoctorDynamicHospitalLabe.DataBean> mHospitalList = new ArrayList<>();
    private final List<DoctorDynamicHospitalLabe.DataBean.HospinfoBean> mHospitalChildList = new ArrayList<>();
    /**
     * Set by each title tap and read only by onViewMaskClk to pick which title's arrow to reset.
     */
    private int mCurrentMenu = -1;//0:医院1:人群2:科室3:疾病

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_doctordynamic);
    }


    /**
     * Closes whichever panel is open when the dim area is tapped. The arrow reset runs first, then
     * closeMenu redraws the arrow of every key in mMenuStates, and finally all four opened flags
     * are cleared.
     */
    @OnClick(R.id.view_mask)
    protected void onViewMaskClk() {

        if (mCurrentMenu == 1) {
            updateTitleArrow(mTvCrowd, mCurrentMenu, mAgeOpened);
        } else if (mCurrentMenu == 0) {
            updateTitleArrow(mTvHospital, mCurrentMenu, mHospitalOpened);
        } else if (mCurrentMenu == 2) {
            updateTitleArrow(mTvDep, mCurrentMenu, mDepOpened);
        } else if (mCurrentMenu == 3) {
            updateTitleArrow(mTvDisease, mCurrentMenu, mDiseaseOpened);
        }
        closeMenu();
        // Clearing the flags keeps the next title tap an open: if the crowd panel had been open
        // and stayed flagged, the next crowd tap would flip mAgeOpened to false and only close
        // again.
        mAgeOpened = mHospitalOpened = mDepOpened = mDiseaseOpened = false;
    }

    /**
     * Set by the title taps, each of which clears the other three, so at most one is true at a
     * time.
     */
    private boolean mAgeOpened, mHospitalOpened, mDepOpened, mDiseaseOpened;
    /**
     * Keys 0 to 3 match the type constants. A true value marks the title whose panel is being
     * opened or toggled closed, and closeMenu resets every entry to false after drawing the
     * arrows.
     */
    private SparseBooleanArray mMenuStates = new SparseBooleanArray();

    @Override
    public void init(Bundle savedInstanceState) {
        String date = TimeUtil.getPeriodDate('8', 1).toString();
        String week = TimeUtil.getWeek(date);

        // The date and its weekday are saved under "workdate" and "week" and committed before the
        // fragment transaction below.
        mSharedPrefUtil.putString("workdate", date);
        mSharedPrefUtil.putString("week", week);
        mSharedPrefUtil.commit();
        setMyActTitle("医生动态·" + mSharedPrefUtil.getString("areaname","山西"));

        FragmentDynamic mFragmentDynamic = new FragmentDynamic();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        // Replacing with the tag "FragmentDynamic" leaves a single instance in the container that
        // can be looked up by that tag.
        fragmentTransaction.replace(R.id.fl_container, mFragmentDynamic, "FragmentDynamic");

        fragmentTransaction.commit();


    }


    //选择人群
    @OnClick(R.id.tv_crowd)
    public void onViewAge() {

        mCurrentMenu = 1;
        // Flips only the crowd flag and clears the other three. Tapping the same title twice
        // therefore opens and then closes, while tapping another title switches panels without
        // hiding the container first.
        mAgeOpened = !mAgeOpened;
        mHospitalOpened = false;
        mDepOpened = false;
        mDiseaseOpened = false;
        if (mAgeOpened) {
            // The panel is not shown here; loadAgeLabels builds it and calls showMenu from its
            // response callback.
            setMenuStates(mAgeOpened, mHospitalOpened, mDepOpened, mDiseaseOpened);
            loadAgeLabels(mAgeType);
        } else {
            // On close the crowd key is passed as true, so closeMenu gives the crowd title the
            // unfold_blue arrow and the others select_normal.
            setMenuStates(true, mHospitalOpened, mDepOpened, mDiseaseOpened);
            closeMenu();
        }
    }

    //选择中心
    @OnClick(R.id.tv_hospital)
    public void onViewHospital() {
        // Same toggle pattern as onViewAge, for the hospital panel (type 0).
        mCurrentMenu = 0;
        mAgeOpened = false;
        mHospitalOpened = !mHospitalOpened;
        mDepOpened = false;
        mDiseaseOpened = false;
        if (mHospitalOpened) {
            setMenuStates(mAgeOpened, mHospitalOpened, mDepOpened, mDiseaseOpened);
            loadHospitalLabels(mHospitalType);
        } else {
            setMenuStates(mAgeOpened, true, mDepOpened, mDiseaseOpened);
            closeMenu();
        }
    }

    //选择科室
    @OnClick(R.id.tv_dep)
    public void onViewDep() {
        // Same toggle pattern as onViewAge, for the department panel (type 2).
        mCurrentMenu = 2;
        mAgeOpened = false;
        mHospitalOpened = false;
        mDepOpened = !mDepOpened;
        mDiseaseOpened = false;
        if (mDepOpened) {
            setMenuStates(mAgeOpened, mHospitalOpened, mDepOpened, mDiseaseOpened);
            loadDepLabels(mDepType);
        } else {
            setMenuStates(mAgeOpened, mHospitalOpened, true, mDiseaseOpened);
            closeMenu();
        }

    }

    //选择疾病
    @OnClick(R.id.tv_disease)
    public void onViewDisease() {
        // Same toggle pattern as onViewAge, for the disease panel (type 3).
        mCurrentMenu = 3;
        mAgeOpened = false;
        mHospitalOpened = false;
        mDepOpened = false;
        mDiseaseOpened = !mDiseaseOpened;
        if (mDiseaseOpened) {
            setMenuStates(mAgeOpened, mHospitalOpened, mDepOpened, mDiseaseOpened);
            loadDiseaseLabels(mDiseaseType);
        } else {
            setMenuStates(mAgeOpened, mHospitalOpened, mDepOpened, true);
            closeMenu();
        }

    }

    /**
     * 控制下拉menu的打开与关闭
     */
    private void setMenuStates(boolean age, boolean hospital, boolean dep, boolean disease) {
        // The argument order differs from the key order: age goes to key 1 and hospital to key 0,
        // matching mAgeType and mHospitalType.
        mMenuStates.put(1, age);
        mMenuStates.put(0, hospital);
        mMenuStates.put(2, dep);
        mMenuStates.put(3, disease);
    }

    /**
     * Reassigned each time a panel is inflated. The sex buttons and mAgeAdapter belong to the last
     * crowd panel, and mLeftAdapter and mRightAdapter belong to the last two-list panel.
     */
    private TextView mTvMan, mTvWoman;
    private LeftDownMenuAdapter mAgeAdapter, mLeftAdapter;
    private RightDownMenuAdapter mRightAdapter;


    /**
     * Shared by the sex buttons, confirm and clear of the crowd panel. A sex tap only records
     * mSex. Confirm clears mAgeOpened so the next crowd tap reopens, posts the refresh and closes.
     * Clear empties the selections and the grid check but neither posts nor closes.
     */
    private View.OnClickListener mPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_woman) {
                mSex = "2";
                updateSexButtons(mSex);
            } else if (v.getId() == R.id.tv_man) {
                mSex = "1";
                updateSexButtons(mSex);
            } else if (v.getId() == R.id.btn_confirm) {
                mAgeOpened = false;
                postRefreshEvent();
                closeMenu();
            } else if (v.getId() == R.id.btn_clear) {//清空
                mSex = null;
                mCrowdcode = null;
                // "3" falls through to the default case, which draws both buttons unselected.
                updateSexButtons("3");
                mAgeCheckedIndex = -1;
                mAgeAdapter.setCheckItem(mAgeCheckedIndex);
                mAgeAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 性别按钮选中标题
     *
     * @param sex : 1男 2女 3清空
     */
    private void updateSexButtons(String sex) {
        // Callers pass "1", "2" or "3". A null String in a switch throws NullPointerException, and
        // loadAgeLabels checks mSex for null before calling.
        switch (sex) {
            case "2":
                mTvMan.setBackgroundResource(R.drawable.docotordynamic_item_bg);
                mTvWoman.setBackgroundResource(R.drawable.docotordynamic_item_checked_bg);

                mTvWoman.setTextColor(getColorWrapper(activity, R.color.blue));
                mTvMan.setTextColor(getColorWrapper(activity, R.color.text_color_lowlight));
                break;
            case "1":
                mTvWoman.setBackgroundResource(R.drawable.docotordynamic_item_bg);
                mTvMan.setBackgroundResource(R.drawable.docotordynamic_item_checked_bg);

                mTvMan.setTextColor(getColorWrapper(activity, R.color.blue));
                mTvWoman.setTextColor(getColorWrapper(activity, R.color.text_color_lowlight));
                break;
            default:
                mTvWoman.setBackgroundResource(R.drawable.docotordynamic_item_bg);
                mTvMan.setBackgroundResource(R.drawable.docotordynamic_item_bg);
                mTvMan.setTextColor(getColorWrapper(activity, R.color.text_color_lowlight));
                mTvWoman.setTextColor(getColorWrapper(activity, R.color.text_color_lowlight));
                break;
        }
    }

    private void updateTitleArrow(TextView textView, int type, boolean opened) {
        // Only the four menu types 0 to 3 change the arrow; any other type leaves the title
        // untouched.
        if (type == 1 || type == 0 || type == 2 || type == 3)
            setTitleArrowIcon(textView, opened);
    }

    private void setTitleArrowIcon(TextView textView, boolean opened) {
        // The up arrow is drawn only while the panel container is GONE and the menu counts as
        // opened; in every other case the plain select_normal arrow is drawn.
        if (mSlideMenuViews.getVisibility() == View.GONE && opened)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal_up_blue), null);
        else
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);
    }

    /**
     * 根据资源id返回Drawable
     */
    private Drawable getDrawableById(int id) {
        Drawable checkDrawable;
        // From API 21 the drawable is resolved against the activity theme; older versions use the
        // overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkDrawable = getResources().getDrawable(id, activity.getTheme());
        } else {
            checkDrawable = getResources().getDrawable(id);
        }
        return checkDrawable;
    }

    /**
     * Builds the panel for one menu type from the given list and wires its listeners; the caller
     * adds the returned view to mSlideMenuViews and then shows it. Type mAgeType gives a grid with
     * sex buttons, and any other type gives a parent list on the left and a child list on the
     * right.
     */
    private <T> View createPopupView(int type, final List<T> list) {
        // Clearing first keeps a single panel in the container when switching between titles
        // without closing.
        if (mSlideMenuViews.getChildCount() > 0) {
            mSlideMenuViews.removeAllViews();
        }
        View view;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (type == mAgeType) {
            //选择人群
            view = inflater.inflate(R.layout.popup_listview2, null);
            GridView gridView = (GridView) view.findViewById(R.id.gridview);
            mTvMan = (TextView) view.findViewById(R.id.tv_man);
            mTvWoman = (TextView) view.findViewById(R.id.tv_woman);
            Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
            Button btnClear = (Button) view.findViewById(R.id.btn_clear);

            // A new adapter is made for each panel, so the checked cell has to be restored from
            // mAgeCheckedIndex below.
            mAgeAdapter = new LeftDownMenuAdapter<>(activity, list, false, R.layout.doctor_dynamic_age_textview);
            gridView.setAdapter(mAgeAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mAgeCheckedIndex = position;
                    mAgeAdapter.setCheckItem(position);
                    // The code is stored at once, but no refresh is posted until confirm is
                    // tapped.
                    mCrowdcode = mAgeList.get(position).getCode();
                }
            });

            if (mAgeCheckedIndex != -1)
                mAgeAdapter.setCheckItem(mAgeCheckedIndex);

            mTvMan.setOnClickListener(mPopupClickListener);
            mTvWoman.setOnClickListener(mPopupClickListener);
            btnConfirm.setOnClickListener(mPopupClickListener);
            btnClear.setOnClickListener(mPopupClickListener);
        } else {
            //选择中心、科室、疾病
            view = inflater.inflate(R.layout.popup_listview, null);
            ListView listView1 = (ListView) view.findViewById(R.id.list1);
            ListView listView2 = (ListView) view.findViewById(R.id.list2);


            mLeftAdapter = new LeftDownMenuAdapter<T>(activity, list, false, R.layout.doctor_dynamic_textview);
            listView1.setAdapter(mLeftAdapter);
            // The right list starts without items; the load callbacks and left-row taps fill it
            // through setList.
            mRightAdapter = new RightDownMenuAdapter(activity, null);
            listView2.setAdapter(mRightAdapter);

            // The hospital parent row is checked by index, department and disease rows by code.
            // mHospitalIndex starts from the committed row, so an immediate child tap keeps that
            // row.
            if (type == mHospitalType) {
                mHospitalIndex = mHospitalCheckedIndex;
                mLeftAdapter.setCheckItem(mHospitalCheckedIndex);
            } else if (type == mDepType) {
                // get(0) is the "全部" item that loadDepLabels adds just before building this panel,
                // so the list has an entry here. With no saved parent the panel opens on "全部"; the
                // disease branch below works the same way.
                if (mLastDepParentCode == null)
                    mLeftAdapter.setCheckItem(mDepList.get(0).getCode());
                else
                    mLeftAdapter.setCheckItem(mLastDepParentCode);
                mDepParentCode = mLastDepParentCode == null ? mDepList.get(0).getCode() : mLastDepParentCode;
            } else if (type == mDiseaseType) {
                if (mLastDiseaseParentCode == null)
                    mLeftAdapter.setCheckItem(mDiseaseList.get(0).getCode());
                else
                    mLeftAdapter.setCheckItem(mLastDiseaseParentCode);
                mDiseaseParentCode = mLastDiseaseParentCode == null ? mDiseaseList.get(0).getCode() : mLastDiseaseParentCode;
            }

            // A parent tap only changes the tentative state (mHospitalIndex or a ParentCode field)
            // and reloads the right list; nothing is committed or posted.
            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (type == mHospitalType) {
                        mHospitalIndex = position;
                        mLeftAdapter.setCheckItem(mHospitalIndex);
                        selectParentItem(null, position, mHospitalType, mLeftAdapter);
                    } else if (type == mDepType) {
                        mDepParentCode = mDepList.get(position).getCode();
                        mLeftAdapter.setCheckItem(mDepParentCode);
                        // For the "全部" parent the right list becomes a single "全部" child without
                        // any request. For example, tapping row 0 of the department list gives a
                        // child list of one item with code "0000".
                        if (mDepParentCode.equals(mAllDepCode)) {
                            mDepChildList.clear();
                            mDepChildList.add(createAllItem(type));
                            mRightAdapter.setList(mDepChildList);
                        } else {
                            selectParentItem(mDepParentCode, position, mDepType, mLeftAdapter);
                        }
                    } else if (type == mDiseaseType) {
                        mDiseaseParentCode = mDiseaseList.get(position).getCode();
                        mLeftAdapter.setCheckItem(mDiseaseParentCode);
                        if (mDiseaseParentCode.equals(mAllDepCode)) {
                            mDiseaseChildList.clear();
                            mDiseaseChildList.add(createAllItem(type));
                            mRightAdapter.setList(mDiseaseChildList);
                        } else {
                            selectParentItem(mDiseaseParentCode, position, mDiseaseType, mLeftAdapter);
                        }
                    }
                }
            });

            // A child tap commits the selection: the tentative parent becomes the saved one, the
            // child code and title text are stored, then the panel closes and a refresh is posted.
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (type == mHospitalType) {
                        mHospitalOpened = false;
                        // Copies the tentative parent row, so the next hospital panel reopens on
                        // the group this hospital came from.
                        mHospitalCheckedIndex = mHospitalIndex;
                        mHospitalCode = mHospitalChildList.get(position).getId();
                        mTvHospital.setText(mHospitalChildList.get(position).getHospitalname());

                    } else if (type == mDepType) {
                        mDepOpened = false;
                        mLastDepParentCode = mDepParentCode;
                        mDepChildCode = mDepChildList.get(position).getCode();
                        mTvDep.setText(mDepChildList.get(position).getName());
                    } else if (type == mDiseaseType) {
                        mDiseaseOpened = false;
                        mLastDiseaseParentCode = mDiseaseParentCode;
                        mDiseaseChildCode = mDiseaseChildList.get(position).getCode();
                        mTvDisease.setText(mDiseaseChildList.get(position).getName());
                    }

                    closeMenu();
                    postRefreshEvent();

                }


            });
        }

        return view;
    }

    private void postRefreshEvent() {
        // Posts a MessageEvent built from 1 and true to the default EventBus; the event carries
        // none of the selection values.
        EventBus.getDefault().post(new MessageEvent<Boolean>(1, true));
    }

    /**
     * Checks the tapped parent row and refills the matching child list. Hospital children are
     * copied from the already loaded mHospitalList, while department and disease children are
     * cleared here and fetched from the server.
     */
    private void selectParentItem(String parentCode, int position, int type, LeftDownMenuAdapter leftDownMenuAdapter) {
        leftDownMenuAdapter.setCheckItem(position);

        if (type == mHospitalType) {
            mHospitalChildList.clear();
            mHospitalChildList.addAll(mHospitalList.get(position).getHospinfo());
            mRightAdapter.setList(mHospitalChildList);
        } else if (type == mDepType) {
            mDepChildList.clear();
            loadDepChildren(parentCode);
        } else if (type == mDiseaseType) {
            mDiseaseChildList.clear();
            loadDiseaseChildren(parentCode);
        }
    }


    public int getColorWrapper(Context context, int id) {
        // Context.getColor exists from API 23; older versions go through Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }


    /**
     * Delegates to openMenu.
     */
    private void showMenu() {
        openMenu();
    }

    /**
     * Hides the panel and mask with out-animations. Then, for each stored menu key, it draws
     * unfold_blue on the title whose state is true and select_normal on the others, and resets
     * that state to false. Title text colours set by openMenu are left as they are.
     */
    public void closeMenu() {
        mSlideMenuViews.setVisibility(View.GONE);
        mSlideMenuViews.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.dd_menu_out));

        mMaskView.setVisibility(View.GONE);
        mMaskView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.dd_mask_out));

        for (int i = 0; i < mMenuStates.size(); i++) {
            if (mMenuStates.keyAt(i) == 1) {
                if (mMenuStates.get(1)) {
                    mTvCrowd.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.unfold_blue), null);
                } else {
                    mTvCrowd.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);

                }
            } else if (mMenuStates.keyAt(i) == 0) {
                if (mMenuStates.get(0)) {
                    mTvHospital.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.unfold_blue), null);
                } else {
                    mTvHospital.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);

                }
            } else if (mMenuStates.keyAt(i) == 2) {
                if (mMenuStates.get(2)) {
                    mTvDep.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.unfold_blue), null);

                } else {
                    mTvDep.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);

                }
            } else if (mMenuStates.keyAt(i) == 3) {
                if (mMenuStates.get(3)) {
                    mTvDisease.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.unfold_blue), null);
                } else {
                    mTvDisease.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);
                }
            }
            // Writing to an existing key keeps the array's size and order, so the loop indexes
            // stay valid.
            mMenuStates.put(mMenuStates.keyAt(i), false);
        }

    }

    /**
     * Draws the up arrow and blue text on the title whose state in mMenuStates is true, and the
     * normal arrow with low-light text on the rest. It then shows the panel and mask with
     * in-animations, relying on setMenuStates having run for the tapped title before the load
     * began.
     */
    public void openMenu() {
        for (int i = 0; i < mMenuStates.size(); i++) {
            if (mMenuStates.keyAt(i) == 1) {
                if (mMenuStates.valueAt(i)) {
                    mTvCrowd.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal_up_blue), null);
                    mTvCrowd.setTextColor(getResources().getColor(R.color.blue));

                } else {
                    mTvCrowd.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);
                    mTvCrowd.setTextColor(getResources().getColor(R.color.text_color_lowlight));

                }
            } else if (mMenuStates.keyAt(i) == 0) {
                if (mMenuStates.valueAt(i)) {
                    mTvHospital.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal_up_blue), null);
                    mTvHospital.setTextColor(getResources().getColor(R.color.blue));

                } else {
                    mTvHospital.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);
                    mTvHospital.setTextColor(getResources().getColor(R.color.text_color_lowlight));

                }
            } else if (mMenuStates.keyAt(i) == 2) {
                if (mMenuStates.valueAt(i)) {
                    mTvDep.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal_up_blue), null);
                    mTvDep.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    mTvDep.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);
                    mTvDep.setTextColor(getResources().getColor(R.color.text_color_lowlight));

                }
            } else if (mMenuStates.keyAt(i) == 3) {
                if (mMenuStates.valueAt(i)) {
                    mTvDisease.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal_up_blue), null);
                    mTvDisease.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    mTvDisease.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawableById(R.drawable.select_normal), null);
                    mTvDisease.setTextColor(getResources().getColor(R.color.text_color_lowlight));

                }
            }
        }
        mSlideMenuViews.setVisibility(View.VISIBLE);
        mSlideMenuViews.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.dd_menu_in));

        mMaskView.setVisibility(View.VISIBLE);
        mMaskView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.dd_mask_in));

    }

    //加载选择中心数据
    private DoctorDynamicHospitalLabe mHospitalLabel;

    /**
     * Fetches the hospital groups, prepends the "全部" group, and builds and shows the panel. It
     * then fills the right list with the children of the committed group.
     */
    private void loadHospitalLabels(final int type) {
        HealthClient.createService(InterfaceService.class)
                .labelHos("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity, true) {

                    @Override
                    public void onSuccess(JsonObject object) {

                        mHospitalList.clear();
                        mHospitalChildList.clear();

                        Gson gson = new Gson();
                        mHospitalLabel = gson.fromJson(object, DoctorDynamicHospitalLabe.class);
                        // Prepending puts "全部" at index 0, which is what the default
                        // mHospitalCheckedIndex of 0 refers to; every server group moves up by
                        // one.
                        DoctorDynamicHospitalLabe.DataBean aDefault = createAllHospitalBean(mHospitalLabel.getData());
                        mHospitalList.add(aDefault);
                        mHospitalList.addAll(mHospitalLabel.getData());

                        // The panel is built only after mHospitalList is filled, because the left
                        // adapter receives that list.
                        mSlideMenuViews.addView(createPopupView(type, mHospitalList));

                        showMenu();

                        // With a hospital already picked, the right list shows the group it came
                        // from and marks its id. Otherwise it shows the "全部" group and marks
                        // "0000", the id that createAllHospitalBean gives its single entry.
                        if (mHospitalCode != null) {
                            mHospitalChildList.addAll(mHospitalList.get(mHospitalCheckedIndex).getHospinfo());

                            mRightAdapter.setList(mHospitalChildList);
                            mRightAdapter.setCheckItem(mHospitalCode);
                        } else {
                            mHospitalChildList.addAll(mHospitalList.get(0).getHospinfo());

                            mRightAdapter.setList(mHospitalChildList);
                            mRightAdapter.setCheckItem(mAllDepCode);
                        }


                    }
                });

    }

    @NonNull
    private DoctorDynamicHospitalLabe.DataBean createAllHospitalBean(List<DoctorDynamicHospitalLabe.DataBean> list) {
        DoctorDynamicHospitalLabe.DataBean aDefault = new DoctorDynamicHospitalLabe.DataBean();
        aDefault.setAreaname("全部");
        List<DoctorDynamicHospitalLabe.DataBean.HospinfoBean> hospinfo = new ArrayList<>();

        DoctorDynamicHospitalLabe.DataBean.HospinfoBean bean = new DoctorDynamicHospitalLabe.DataBean.HospinfoBean();
        bean.setHospitalname("全部");
        bean.setId("0000");
        hospinfo.add(bean);

        aDefault.setHospinfo(hospinfo);
        return aDefault;
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    //加载选择科室数据

    private void loadDepLabels(final int type) {
        // Requests the top-level departments with type 2 and parent code mDepcode.
        String body = JSONObjectUtil.LabelFormBodyJson(2, mDepcode);
        HealthClient.createService(InterfaceService.class)
                .labelDep(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity, true) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        DoctorDynamicLabe result = new Gson().fromJson(object, DoctorDynamicLabe.class);

                        mDepList.clear();
                        mDepChildList.clear();
                        // The "全部" item goes first, so the left list has at least one entry, and
                        // index 0 is the row createPopupView checks by default.
                        mDepList.add(createAllItem(type));
                        mDepList.addAll(result.getResult());

                        mSlideMenuViews.addView(createPopupView(type, mDepList));
                        showMenu();

                        //左侧列表至少有一条，无值不查询
                        if (mDepList.size() > 0) {
                            // Without a chosen department, or with "全部" chosen, the right list
                            // gets a single "全部" item. Otherwise the children of the saved parent
                            // are requested and loadDepChildren marks mDepChildCode among them;
                            // for example, after picking child C under parent P, reopening
                            // requests the children of P and marks C.
                            if (mDepChildCode == null || mDepChildCode.equals(mAllDepCode)) {
                                //科室编号为全部
                                mDepChildList.add(createAllItem(type));
                                mRightAdapter.setList(mDepChildList);
                                mRightAdapter.setCode(mAllDepCode);
                            } else {
                                //编号为上次查询并保存的
                                loadDepChildren(mLastDepParentCode);
                            }

                        }

                    }
                });
    }

    /**
     * Appends the server children to mDepChildList without clearing it; both callers clear the
     * list first.
     */
    private void loadDepChildren(String parentCode) {
        String body = JSONObjectUtil.LabelFormBodyJson(2, parentCode);
        HealthClient.createService(InterfaceService.class)
                .labelDep(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity, true) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        DoctorDynamicLabe result = new Gson().fromJson(object, DoctorDynamicLabe.class);

                        mDepChildList.addAll(result.getResult());
                        mRightAdapter.setList(mDepChildList);

                        // Re-marks the previously committed child when the returned list is not
                        // empty.
                        if (mDepChildList.size() > 0) {
                            if (mDepChildCode != null)

                                mRightAdapter.setCode(mDepChildCode);
                        }
                    }
                });
    }

    /**
     * Builds the synthetic "全部" label with code "0000" and the given menu type.
     */
    private DoctorDynamicLabe.ResultBean createAllItem(int type) {
        DoctorDynamicLabe.ResultBean bean = new DoctorDynamicLabe.ResultBean();
        bean.setCode(mAllDepCode);
        bean.setName("全部");
        bean.setType(type);
        return bean;
    }

    //疾病
    private void loadDiseaseLabels(final int type) {
        // Same two-step scheme as loadDepLabels, with type 3 and parent code mDiseasecode.
        String body = JSONObjectUtil.LabelFormBodyJson(3, mDiseasecode);
        HealthClient.createService(InterfaceService.class)
                .labelDisease(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity, true) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        DoctorDynamicLabe result = new Gson().fromJson(object, DoctorDynamicLabe.class);

                        mDiseaseList.clear();

                        mDiseaseChildList.clear();
                        mDiseaseList.add(createAllItem(type));
                        mDiseaseList.addAll(result.getResult());

                        mSlideMenuViews.addView(createPopupView(type, mDiseaseList));
                        showMenu();

                        //左侧列表至少有一条，无值不查询
                        if (mDiseaseList.size() > 0) {
                            if (mDiseaseChildCode == null || mDiseaseChildCode.equals(mAllDepCode)) {
                                //疾病编号为全部
                                mDiseaseChildList.add(createAllItem(type));
                                mRightAdapter.setList(mDiseaseChildList);
                                mRightAdapter.setCode(mAllDepCode);
                            } else {
                                //编号为上次查询并保存的
                                loadDiseaseChildren(mLastDiseaseParentCode);
                            }
                        }

                    }
                });
    }

    private void loadDiseaseChildren(String parentCode) {
        // Unlike loadDepChildren, this clears the list itself, so clearing it again in
        // selectParentItem changes nothing.
        mDiseaseChildList.clear();
        String body = JSONObjectUtil.LabelFormBodyJson(3, parentCode);
        HealthClient.createService(InterfaceService.class)
                .labelDisease(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity, true) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        DoctorDynamicLabe result = new Gson().fromJson(object, DoctorDynamicLabe.class);


                        mDiseaseChildList.addAll(result.getResult());
                        mRightAdapter.setList(mDiseaseChildList);

                        // Marks the previously committed disease only when the new list has
                        // entries.
                        if (mDiseaseChildList.size() > 0 && mDiseaseChildCode != null) {
                            mRightAdapter.setCode(mDiseaseChildCode);
                        }


                    }
                });
    }

    //加载选择人群数据
    private void loadAgeLabels(final int type) {
        // Age labels are requested with type 1 and no parent code.
        String body = JSONObjectUtil.LabelFormBodyJson(1, null);
        HealthClient.createService(InterfaceService.class)
                .labelAge(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity, true) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        DoctorDynamicLabe result = new Gson().fromJson(object, DoctorDynamicLabe.class);


                        // The response list itself becomes mAgeList, which the grid's item
                        // listener reads by position.
                        mAgeList = result.getResult();
                        mSlideMenuViews.addView(createPopupView(type, mAgeList));
                        showMenu();

                        // Redraws the sex buttons for a stored sex; with none stored, the freshly
                        // inflated buttons keep their layout appearance.
                        if (mSex != null && mSex.equals("1")) {

                            updateSexButtons(mSex);

                        } else if (mSex != null && mSex.equals("2")) {

                            updateSexButtons(mSex);
                        }

                    }
                });
    }

}
