/*
 * Shows one department's introduction from a DeptInfo carried in the launching Intent. callIntent
 * stores the DeptInfo under INTENT_KEY_DEPT_DETAIL and init reads it back under the same key. init
 * then fills the bound views, hiding the logo, telephone and address rows when their values are
 * empty. It shows either a no-video image or a configured video player. onBackPressed and onPause
 * route through the shared JzvdStd player state, so a playing video can take the back press and is
 * released whenever the screen leaves the foreground.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TsksIntroduceActivity extends BaseActivity {

    /**
     * The one key used by both callIntent and init, so writing and reading the extra cannot drift
     * apart.
     */
    public static final String INTENT_KEY_DEPT_DETAIL = "deptdetail";

    @BindView(R.id.act_tsks_introduce_bg)
    ImageView mIvDeptBg;
    @BindView(R.id.act_tsks_introduce_dept_head)
    CircleImageView mHosHead;
    @BindView(R.id.act_tsks_introduce_dept_name)
    TextView mTvDeptName;
    @BindView(R.id.act_tsks_introduce_hos_name)
    TextView mTvHosName;
    @BindView(R.id.act_tsks_introduce_tel)
    TextView mTvTel;
    @BindView(R.id.act_tsks_introduce_addr)
    TextView mTvAddr;
    @BindView(R.id.act_tsks_introduce_videoplayer)
    JzvdStd mVideoPlayer;
    @BindView(R.id.activity_special_dept_detail_tv_1)
    HtmlTextView mDeptDetailTv1;
    @BindView(R.id.video_no)
    ImageView mVideoNo;

    /**
     * Built in init with the same watermark drawable as placeholder and error image, so the
     * background never stays blank while loading or after a failed load.
     */
    private RequestOptions requestOptions;

    /**
     * Packs the DeptInfo as a Parcelable extra; init reads it with getParcelableExtra.
     */
    public static Intent callIntent(Context context, DeptInfo deptInfo) {
        Intent intent = new Intent(context, TsksIntroduceActivity.class);
        intent.putExtra(INTENT_KEY_DEPT_DETAIL, deptInfo);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_tsks_introduce);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        requestOptions = new RequestOptions().placeholder(R.drawable.my_dept_water_mark).error(R.drawable.my_dept_water_mark);

        // Null when started without the extra; then nothing below runs, so the title and every
        // view keep their layout defaults.
        DeptInfo deptInfo = getIntent().getParcelableExtra(INTENT_KEY_DEPT_DETAIL);
        if (deptInfo != null) {
            setMyActTitle(deptInfo.getDeptname());
            Glide.with(activity).load(deptInfo.getPictureurl()).apply(requestOptions).into(mIvDeptBg);
            // 科室信息
            mTvDeptName.setText(deptInfo.getDeptname());
            mTvHosName.setText(deptInfo.getHospitalname());
            // The logo is loaded only for a non-empty URL; otherwise the round head view is hidden
            // through ViewUtil.
            if (!TextUtils.isEmpty(deptInfo.getLogourl())) {
                Glide.with(activity).load(deptInfo.getLogourl()).into(mHosHead);
            } else {
                ViewUtil.hideView(mHosHead, true);
            }


            // Each optional row is shown explicitly when it has text, rather than relying on its
            // starting visibility.
            if (!TextUtils.isEmpty(deptInfo.getTelephoneno())) {
                ViewUtil.showView(mTvTel);
                mTvTel.setText(deptInfo.getTelephoneno());
            } else {
                ViewUtil.hideView(mTvTel, true);
            }

            if (!TextUtils.isEmpty(deptInfo.getAddress())) {
                ViewUtil.showView(mTvAddr);
                mTvAddr.setText(deptInfo.getAddress());
            } else {
                ViewUtil.hideView(mTvAddr, true);
            }


            mTvAddr.setText(deptInfo.getAddress());

            // Exactly one of the two is made visible here: with no video URL the no-video image is
            // shown, otherwise the player is set up with that URL.
            if (TextUtils.isEmpty(deptInfo.getDeptVedio())) {
                ViewUtil.showView(mVideoNo);
            } else {
                ViewUtil.showView(mVideoPlayer);
                // The department name doubles as the player title.
                mVideoPlayer.setUp(deptInfo.getDeptVedio(), deptInfo.getDeptname(), JzvdStd.SCREEN_WINDOW_NORMAL);
                // The cover picture goes into the player's own thumbnail view, which stands in for
                // the video until it plays.
                Glide.with(activity).load(deptInfo.getVedio_picurl()).into(mVideoPlayer.thumbImageView);
            }

            // 科室详情
            if (deptInfo.getInstruction() != null) {
                // The instruction is rendered as HTML, and the RemoteImageGetter loads any images
                // it references from their URLs; a null instruction leaves the view untouched.
                mDeptDetailTv1.setHtmlFromString(deptInfo.getInstruction(), new HtmlTextView.RemoteImageGetter());
            }
        }
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, for example leaving full
        // screen, and the activity then stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the screen is no longer in the
        // foreground.
        JzvdStd.releaseAllVideos();
    }
}
