/*
 * Turns a front-view body diagram into a tappable picker: the constructor inflates my_male_front,
 * looks up seventeen CheckedTextView regions and gives each the same touch listener. On
 * ACTION_DOWN that listener unchecks everything through resetSelected, checks the touched region
 * or both halves of its left/right pair, and stores the matching Part. ACTION_MOVE keeps an inside
 * flag current, and ACTION_UP hands the stored Part to the inherited mBodyPartClickListener only
 * if the flag is still true. Selection thus always runs reset, then set, and the report is sent on
 * release.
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

public class MyMaleFront extends Body {

	protected static final String TAG = "MyMaleFront";
	private CheckedTextView mHeadPic;
	private CheckedTextView mShoulderLeftPic;
	private CheckedTextView mShoulderRightPic;
	private CheckedTextView mNeckPic;
	private CheckedTextView mChestPic;
	private CheckedTextView mArmLeftPic;
	private CheckedTextView mArmRightPic;
	private CheckedTextView mHandLeftPic;
	private CheckedTextView mHandRightPic;
	private CheckedTextView mThighPic;
	private CheckedTextView mAbdomenPic;
	private CheckedTextView mLegLeftPic;
	private CheckedTextView mLegRightPic;
	private CheckedTextView mFootLeftPic;
	private CheckedTextView mFootRightPic;
	private CheckedTextView mButtockLeftPic;
	private CheckedTextView mButtockRightPic;
	/**
	 * Part recorded on ACTION_DOWN and reported on ACTION_UP; null before any press.
	 */
	private Part mCurrentPressedPart = null;
	

	public MyMaleFront(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflation must come before findViewById; each id has to be a CheckedTextView in
		// my_male_front or the cast fails, and an absent id gives null, which makes the
		// setOnTouchListener call below throw.
		inflate(context, R.layout.my_male_front, this);
		mHeadPic = (CheckedTextView) findViewById(R.id.male_head_front_pic);
		mShoulderLeftPic = (CheckedTextView) findViewById(R.id.male_shoulder_left_front_pic);
		mShoulderRightPic = (CheckedTextView) findViewById(R.id.male_shoulder_right_front_pic);
		mNeckPic = (CheckedTextView) findViewById(R.id.male_neck_front_pic);
		mChestPic = (CheckedTextView) findViewById(R.id.male_chest_pic);
		mArmLeftPic = (CheckedTextView) findViewById(R.id.male_arm_left_front_pic);
		mArmRightPic = (CheckedTextView) findViewById(R.id.male_arm_right_front_pic);
		mHandLeftPic = (CheckedTextView) findViewById(R.id.male_hand_left_front_pic);
		mHandRightPic = (CheckedTextView) findViewById(R.id.male_hand_right_front_pic);
		mThighPic = (CheckedTextView) findViewById(R.id.male_thigh_pic);
		mAbdomenPic = (CheckedTextView) findViewById(R.id.male_abdomen_pic);
		mLegLeftPic = (CheckedTextView) findViewById(R.id.male_leg_left_front_pic);
		mLegRightPic = (CheckedTextView) findViewById(R.id.male_leg_right_front_pic);
		mFootLeftPic = (CheckedTextView) findViewById(R.id.male_foot_left_front_pic);
		mFootRightPic = (CheckedTextView) findViewById(R.id.male_foot_right_front_pic);
		mButtockLeftPic = (CheckedTextView) findViewById(R.id.male_buttock_left_front_pic);
		mButtockRightPic = (CheckedTextView) findViewById(R.id.male_buttock_right_front_pic);
		
		// The listener field is initialized after super() and before this point, so every region
		// receives the same non-null instance.
		mHeadPic.setOnTouchListener(mDefaultOnClickListener);
		mShoulderLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mShoulderRightPic.setOnTouchListener(mDefaultOnClickListener);
		mNeckPic.setOnTouchListener(mDefaultOnClickListener);
		mChestPic.setOnTouchListener(mDefaultOnClickListener);
		mArmLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mArmRightPic.setOnTouchListener(mDefaultOnClickListener);
		mHandLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mHandRightPic.setOnTouchListener(mDefaultOnClickListener);
		mThighPic.setOnTouchListener(mDefaultOnClickListener);
		mAbdomenPic.setOnTouchListener(mDefaultOnClickListener);
		mLegLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mLegRightPic.setOnTouchListener(mDefaultOnClickListener);
		mFootLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mFootRightPic.setOnTouchListener(mDefaultOnClickListener);
		mButtockLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mButtockRightPic.setOnTouchListener(mDefaultOnClickListener);
	}

	/**
	 * Shared by all seventeen regions, so its inside flag and mCurrentPressedPart describe a
	 * single gesture at a time.
	 */
	private View.OnTouchListener mDefaultOnClickListener = new View.OnTouchListener() {
		// Whether release should count as a click: true on press, recomputed on each move, checked
		// on release.
		boolean inside;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				inside = true;
				// Resetting before setting guarantees only the group just pressed is checked, e.g.
				// pressing the chest after a leg unchecks both legs.
				resetSelected();
				// Matching is by id; paired regions set both sides and one shared Part; with no
				// else branch an unknown view would leave the old Part, but each registered region
				// has a branch.
				if (v.getId() == mHeadPic.getId()) {
					ViewUtil.setCheckedTrue(mHeadPic);
					mCurrentPressedPart = HEAD;
				} else if (v.getId() == mShoulderLeftPic.getId() || v.getId() == mShoulderRightPic.getId()) {
					mCurrentPressedPart =SHOULDER;
					ViewUtil.setCheckedTrue(mShoulderLeftPic);
					ViewUtil.setCheckedTrue(mShoulderRightPic);
				} else if (v.getId() == mNeckPic.getId()) {
					mCurrentPressedPart =NECK;
					ViewUtil.setCheckedTrue(mNeckPic);
				} else if (v.getId() == mChestPic.getId()) {
					ViewUtil.setCheckedTrue(mChestPic);
					mCurrentPressedPart =CHEST;
				} else if (v.getId() == mArmLeftPic.getId() || v.getId() == mArmRightPic.getId()) {
					mCurrentPressedPart =ARM;
					ViewUtil.setCheckedTrue(mArmLeftPic);
					ViewUtil.setCheckedTrue(mArmRightPic);
				} else if (v.getId() == mHandLeftPic.getId() || v.getId() == mHandRightPic.getId()) {
					mCurrentPressedPart =HAND;
					ViewUtil.setCheckedTrue(mHandLeftPic);
					ViewUtil.setCheckedTrue(mHandRightPic);
				} else if (v.getId() == mThighPic.getId()) {
					mCurrentPressedPart =THIGH;
					ViewUtil.setCheckedTrue(mThighPic);
				} else if (v.getId() == mAbdomenPic.getId()) {
					mCurrentPressedPart =ABDOMEN;
					ViewUtil.setCheckedTrue(mAbdomenPic);
				} else if (v.getId() == mLegLeftPic.getId() || v.getId() == mLegRightPic.getId()) {
					mCurrentPressedPart =LEG;
					ViewUtil.setCheckedTrue(mLegLeftPic);
					ViewUtil.setCheckedTrue(mLegRightPic);
				} else if (v.getId() == mFootLeftPic.getId() || v.getId() == mFootRightPic.getId()) {
					mCurrentPressedPart =FOOT;
					ViewUtil.setCheckedTrue(mFootLeftPic);
					ViewUtil.setCheckedTrue(mFootRightPic);
				} else if (v.getId() == mButtockLeftPic.getId() || v.getId() == mButtockRightPic.getId()) {
					mCurrentPressedPart =BUTTOCK;
					ViewUtil.setCheckedTrue(mButtockLeftPic);
					ViewUtil.setCheckedTrue(mButtockRightPic);

				}

				break;
			case MotionEvent.ACTION_UP:
				// If the pointer left the region, nothing is reported, though the checked state
				// set on press remains.
				if (inside) {
					if (null != mBodyPartClickListener) {
						mBodyPartClickListener.onBodyPartClick(MyMaleFront.this, mCurrentPressedPart);
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Only report a click on release if some pointer is still within the view
				inside = false;
				// Uses view-local coordinates with strict bounds: on a 100x300 region a pointer at
				// (50, 150) sets inside, while (50, 300) or y 0 does not.
				for (int i = 0; i < event.getPointerCount(); i++) {
					if (event.getX(i) > 0 && event.getX(i) < v.getWidth() && event.getY(i) > 0
							&& event.getY(i) < v.getHeight())
						inside = true;
				}
				break;
			}
			// Consuming ACTION_DOWN by returning true is required for the MOVE and UP of the same
			// gesture to reach this listener at all.
			return true;
		}

	};

	/**
	 * Unchecks all seventeen regions through ViewUtil.setCheckedFalse; invoked on each press and
	 * callable from outside, and it does not touch mCurrentPressedPart.
	 */
	public void resetSelected() {
		ViewUtil.setCheckedFalse(mHeadPic);
		ViewUtil.setCheckedFalse(mShoulderLeftPic);
		ViewUtil.setCheckedFalse(mShoulderRightPic);
		ViewUtil.setCheckedFalse(mNeckPic);
		ViewUtil.setCheckedFalse(mChestPic);
		ViewUtil.setCheckedFalse(mArmLeftPic);
		ViewUtil.setCheckedFalse(mArmRightPic);
		ViewUtil.setCheckedFalse(mHandLeftPic);
		ViewUtil.setCheckedFalse(mHandRightPic);
		ViewUtil.setCheckedFalse(mThighPic);
		ViewUtil.setCheckedFalse(mAbdomenPic);
		ViewUtil.setCheckedFalse(mLegLeftPic);
		ViewUtil.setCheckedFalse(mLegRightPic);
		ViewUtil.setCheckedFalse(mFootLeftPic);
		ViewUtil.setCheckedFalse(mFootRightPic);
		ViewUtil.setCheckedFalse(mButtockLeftPic);
		ViewUtil.setCheckedFalse(mButtockRightPic);
	}

}
