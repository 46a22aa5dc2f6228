/*
 * Shows the back view of a female body model and turns touches on its seventeen CheckedTextView
 * regions into body-part clicks. The constructor inflates my_female_back, looks up each region and
 * gives all of them one shared touch listener. Because the listener is shared, the recorded Part
 * and the inside flag are common to every region. On press the listener clears every region
 * through resetSelected, marks the pressed region (both sides for a left/right pair) and records
 * its Part. On release it reports that Part to the inherited click listener, but only if the last
 * move kept a pointer inside the region.
 */
package com.uh.rdsp.view.body;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;

import com.uh.rdsp.R;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.Body;

/**
 * 女性人体模型背面
 */
public class MyFemaleBack extends Body {

	protected static final String TAG = "MyFemaleBack";

	private CheckedTextView mHeadPic; // 头部背面图线
	private CheckedTextView mShoulderLeftPic; // 左肩背面图线
	private CheckedTextView mShoulderRightPic; // 右肩背面图线
	private CheckedTextView mNeckPic; // 颈背面图线
	private CheckedTextView mBackPic; // 背背面图线
	private CheckedTextView mArmLeftPic; // 左臂背面图线
	private CheckedTextView mArmRightPic; // 右臂背面图线
	private CheckedTextView mHandLeftPic; // 左手背面图线
	private CheckedTextView mHandRightPic; // 右手背面图线
	private CheckedTextView mAnusPic; // 肛门背面图线
	private CheckedTextView mWaistPic; // 腰背面图线
	private CheckedTextView mLegLeftPic; // 左腿背面图线
	private CheckedTextView mLegRightPic; // 右腿背面图线
	private CheckedTextView mFootLeftPic; // 左脚背面图线
	private CheckedTextView mFootRightPic; // 右脚背面图线
	private CheckedTextView mButtockLeftPic; // 左臀背面图线
	private CheckedTextView mButtockRightPic; // 右臀背面图线

	public MyFemaleBack(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflation must come first, since every findViewById below searches this layout; an id
		// missing from it gives a null view, and the setOnTouchListener calls below would then
		// throw.
		inflate(context, R.layout.my_female_back, this);

		mHeadPic = (CheckedTextView) findViewById(R.id.female_head_back_pic);
		mShoulderLeftPic = (CheckedTextView) findViewById(R.id.female_shoulder_left_back_pic);
		mShoulderRightPic = (CheckedTextView) findViewById(R.id.female_shoulder_right_back_pic);
		mNeckPic = (CheckedTextView) findViewById(R.id.female_neck_back_pic);
		mBackPic = (CheckedTextView) findViewById(R.id.female_back_pic);
		mArmLeftPic = (CheckedTextView) findViewById(R.id.female_arm_left_back_pic);
		mArmRightPic = (CheckedTextView) findViewById(R.id.female_arm_right_back_pic);
		mHandLeftPic = (CheckedTextView) findViewById(R.id.female_hand_left_back_pic);
		mHandRightPic = (CheckedTextView) findViewById(R.id.female_hand_right_back_pic);
		mAnusPic = (CheckedTextView) findViewById(R.id.female_anus_pic);
		mWaistPic = (CheckedTextView) findViewById(R.id.female_waist_pic);
		mLegLeftPic = (CheckedTextView) findViewById(R.id.female_leg_left_back_pic);
		mLegRightPic = (CheckedTextView) findViewById(R.id.female_leg_right_back_pic);
		mFootLeftPic = (CheckedTextView) findViewById(R.id.female_foot_left_back_pic);
		mFootRightPic = (CheckedTextView) findViewById(R.id.female_foot_right_back_pic);
		mButtockLeftPic = (CheckedTextView) findViewById(R.id.female_buttock_left_back_pic);
		mButtockRightPic = (CheckedTextView) findViewById(R.id.female_buttock_right_back_pic);

		mHeadPic.setOnTouchListener(mDefaultOnClickListener);
		mShoulderLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mShoulderRightPic.setOnTouchListener(mDefaultOnClickListener);
		mNeckPic.setOnTouchListener(mDefaultOnClickListener);
		mBackPic.setOnTouchListener(mDefaultOnClickListener);
		mArmLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mArmRightPic.setOnTouchListener(mDefaultOnClickListener);
		mHandLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mHandRightPic.setOnTouchListener(mDefaultOnClickListener);
		mAnusPic.setOnTouchListener(mDefaultOnClickListener);
		mWaistPic.setOnTouchListener(mDefaultOnClickListener);
		mLegLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mLegRightPic.setOnTouchListener(mDefaultOnClickListener);
		mFootLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mFootRightPic.setOnTouchListener(mDefaultOnClickListener);
		mButtockLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mButtockRightPic.setOnTouchListener(mDefaultOnClickListener);
	}

	/**
	 * Holds the Part recorded on the latest press. It starts null, and a press matching none of
	 * the ids leaves the old value, so the next release reports that older Part.
	 */
	private Part mCurrentPressdPart = null;
	
	// 按下时选中对应部位，手指仍在图上抬起时回调点击
	private OnTouchListener mDefaultOnClickListener = new OnTouchListener() {

		// Tells whether the gesture still counts as a click. It is set true on press and
		// recomputed on every move, and as one field of the shared listener it follows whichever
		// region was touched last.
		boolean inside = false;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
				// getAction is compared unmasked, so only the plain down, up and move values
				// match; every other action changes nothing but is still consumed.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					inside = true;
					// Clearing all regions first leaves only the new part checked; pressing the
					// head after a leg unchecks both leg regions.
					resetSelected();
					if (v.getId() == mHeadPic.getId()) {
						mCurrentPressdPart = HEAD;
						ViewUtil.setCheckedTrue(mHeadPic);
					} else if (v.getId() == mShoulderLeftPic.getId()
							|| v.getId() == mShoulderRightPic.getId()) {
						// Left and right shoulders map to one SHOULDER Part and are checked
						// together, so touching either side highlights the pair; the arm, hand,
						// leg, foot and buttock branches follow the same pattern.
						mCurrentPressdPart = Body.SHOULDER;
						ViewUtil.setCheckedTrue(mShoulderLeftPic);
						ViewUtil.setCheckedTrue(mShoulderRightPic);
					} else if (v.getId() == mNeckPic.getId()) {
						mCurrentPressdPart = Body.NECK;
						ViewUtil.setCheckedTrue(mNeckPic);
					} else if (v.getId() == mBackPic.getId()) {
						mCurrentPressdPart = BACK;
						
						ViewUtil.setCheckedTrue(mBackPic);
					} else if (v.getId() == mArmLeftPic.getId()
							|| v.getId() == mArmRightPic.getId()) {
						mCurrentPressdPart = ARM;
						ViewUtil.setCheckedTrue(mArmLeftPic);
						ViewUtil.setCheckedTrue(mArmRightPic);
					} else if (v.getId() == mHandLeftPic.getId()
							|| v.getId() == mHandRightPic.getId()) {
						mCurrentPressdPart = HAND;
						ViewUtil.setCheckedTrue(mHandLeftPic);
						ViewUtil.setCheckedTrue(mHandRightPic);
					} else if (v.getId() == mAnusPic.getId()) {
						mCurrentPressdPart = ANUS;
						ViewUtil.setCheckedTrue(mAnusPic);
					} else if (v.getId() == mWaistPic.getId()) {
						mCurrentPressdPart = WAIST;
						ViewUtil.setCheckedTrue(mWaistPic);
					} else if (v.getId() == mLegLeftPic.getId()
							|| v.getId() == mLegRightPic.getId()) {
						mCurrentPressdPart = LEG;

						ViewUtil.setCheckedTrue(mLegLeftPic);
						ViewUtil.setCheckedTrue(mLegRightPic);
					} else if (v.getId() == mFootLeftPic.getId()
							|| v.getId() == mFootRightPic.getId()) {
						mCurrentPressdPart = FOOT;
						
						ViewUtil.setCheckedTrue(mFootLeftPic);
						ViewUtil.setCheckedTrue(mFootRightPic);
					} else if (v.getId() == mButtockLeftPic.getId()
							|| v.getId() == mButtockRightPic.getId()) {
						mCurrentPressdPart = BUTTOCK;

						ViewUtil.setCheckedTrue(mButtockLeftPic);
						ViewUtil.setCheckedTrue(mButtockRightPic);
					}
					
					break;
				case MotionEvent.ACTION_UP:
					// A tap with no move keeps the true value set on press, so it is reported.
					if (inside) {
						if (mBodyPartClickListener != null) {
							// Passes this view and the recorded Part. With no listener set, the
							// release only ends the gesture and the regions stay checked.
							mBodyPartClickListener.onBodyPartClick(MyFemaleBack.this, mCurrentPressdPart);
						}
					}
				
					break;
				case MotionEvent.ACTION_MOVE:
					inside = false;
					// Event coordinates are relative to the touched region, and any one pointer
					// strictly inside its bounds keeps the click alive. For a width of 200, x of 0
					// or 200 counts as outside and 150 counts as inside.
					for (int i = 0;i<event.getPointerCount();i++){
						if (event.getX(i) > 0 && event.getX(i)< v.getWidth() && event.getY(i) > 0 && event.getY(i)<v.getHeight()){
							inside = true;
						}
					}
					break;
				}
				// Returning true for every action claims the gesture, which lets the following
				// move and up events reach this listener after the down.
				return true;
		}
	};
	


	/**
	 * Unchecks all seventeen regions but leaves the recorded Part as it is.
	 */
	public void resetSelected() {
		ViewUtil.setCheckedFalse(mHeadPic);
		ViewUtil.setCheckedFalse(mShoulderLeftPic);
		ViewUtil.setCheckedFalse(mShoulderRightPic);
		ViewUtil.setCheckedFalse(mNeckPic);
		ViewUtil.setCheckedFalse(mBackPic);
		ViewUtil.setCheckedFalse(mArmLeftPic);
		ViewUtil.setCheckedFalse(mArmRightPic);
		ViewUtil.setCheckedFalse(mHandLeftPic);
		ViewUtil.setCheckedFalse(mHandRightPic);
		ViewUtil.setCheckedFalse(mAnusPic);
		ViewUtil.setCheckedFalse(mWaistPic);
		ViewUtil.setCheckedFalse(mLegLeftPic);
		ViewUtil.setCheckedFalse(mLegRightPic);
		ViewUtil.setCheckedFalse(mFootLeftPic);
		ViewUtil.setCheckedFalse(mFootRightPic);
		ViewUtil.setCheckedFalse(mButtockLeftPic);
		ViewUtil.setCheckedFalse(mButtockRightPic);
		
	}
	
}
