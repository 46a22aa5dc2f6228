/*
 * Turns a back-view body diagram into a tappable picker: the constructor inflates my_male_back,
 * looks up seventeen CheckedTextView regions and attaches one shared touch listener to all of
 * them. On ACTION_DOWN the listener clears every region through resetSelected, then checks the
 * touched region (or both members of a left/right pair) and stores the matching Part in
 * mCurrentPressedPart. ACTION_MOVE keeps an inside flag current, and ACTION_UP passes the stored
 * Part to the inherited mBodyPartClickListener only while that flag is true. Check state thus runs
 * down, then reset, then set, and the report is sent on release.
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

public class MyMaleBack extends Body {

	protected static final String TAG = "MyMaleBack";
	/**
	 * Part chosen at the most recent ACTION_DOWN and read back on ACTION_UP; null until the first
	 * press.
	 */
	private Part mCurrentPressedPart = null;

	/**
	 * Left/right pairs below map to a single Part, so pressing either side selects and reports the
	 * same value.
	 */
	private CheckedTextView mHeadPic;
	private CheckedTextView mNeckPic;
	private CheckedTextView mBackPic;
	private CheckedTextView mArmLeftPic;
	private CheckedTextView mArmRightPic;
	private CheckedTextView mShoulderLeftPic;
	private CheckedTextView mShoulderRightPic;
	private CheckedTextView mWaistPic;
	private CheckedTextView mAnusPic;
	private CheckedTextView mButtockLeftPic;
	private CheckedTextView mButtockRightPic;
	private CheckedTextView mLegLeftPic;
	private CheckedTextView mLegRightPic;
	private CheckedTextView mFootLeftPic;
	private CheckedTextView mFootRightPic;
	private CheckedTextView mHandLeftPic;
	private CheckedTextView mHandRightPic;

	public MyMaleBack(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The layout must be inflated into this view before the lookups, and each id must name a
		// CheckedTextView in it, or the cast throws; an id missing from the layout yields null and
		// the setOnTouchListener call below throws.
		inflate(context, R.layout.my_male_back, this);
		mHeadPic = (CheckedTextView) findViewById(R.id.male_head_back_pic);
		mNeckPic = (CheckedTextView) findViewById(R.id.male_neck_back_pic);
		mBackPic = (CheckedTextView) findViewById(R.id.male_back_pic);
		mArmLeftPic = (CheckedTextView) findViewById(R.id.male_arm_left_back_pic);
		mArmRightPic = (CheckedTextView) findViewById(R.id.male_arm_right_back_pic);
		mShoulderLeftPic = (CheckedTextView) findViewById(R.id.male_shoulder_left_back_pic);
		mShoulderRightPic = (CheckedTextView) findViewById(R.id.male_shoulder_right_back_pic);
		mWaistPic = (CheckedTextView) findViewById(R.id.male_waist_pic);
		mAnusPic = (CheckedTextView) findViewById(R.id.male_anus_pic);
		mButtockLeftPic = (CheckedTextView) findViewById(R.id.male_buttock_left_back_pic);
		mButtockRightPic = (CheckedTextView) findViewById(R.id.male_buttock_right_back_pic);
		mLegLeftPic = (CheckedTextView) findViewById(R.id.male_leg_left_back_pic);
		mLegRightPic = (CheckedTextView) findViewById(R.id.male_leg_right_back_pic);
		mFootLeftPic = (CheckedTextView) findViewById(R.id.male_foot_left_back_pic);
		mFootRightPic = (CheckedTextView) findViewById(R.id.male_foot_right_back_pic);
		mHandLeftPic = (CheckedTextView) findViewById(R.id.male_hand_left_back_pic);
		mHandRightPic = (CheckedTextView) findViewById(R.id.male_hand_right_back_pic);

		// mDefaultOnClickListener is already non-null here because field initializers run right
		// after super() returns, before the rest of this constructor.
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
	 * One instance serves all seventeen regions, so the inside flag is a single value for
	 * whichever region is in the current gesture.
	 */
	private View.OnTouchListener mDefaultOnClickListener = new View.OnTouchListener() {
		// True while the gesture counts as a click; set on press, recomputed on every move, read
		// on release.
		boolean inside;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				inside = true;
				// Clearing first leaves only the newly pressed group checked, so a previous
				// selection, such as both shoulders, does not stay lit.
				resetSelected();
				// Regions are matched by id; the chain has no else, so an unmatched view would
				// keep the previous Part, but every view registered in the constructor matches one
				// branch.
				if (v.getId() == mHeadPic.getId()) {
					mCurrentPressedPart = HEAD;
					ViewUtil.setCheckedTrue(mHeadPic);
				} else if (v.getId() == mShoulderLeftPic.getId()
						|| v.getId() == mShoulderRightPic.getId()) {
					mCurrentPressedPart = SHOULDER;
					ViewUtil.setCheckedTrue(mShoulderLeftPic);
					ViewUtil.setCheckedTrue(mShoulderRightPic);
				} else if (v.getId() == mNeckPic.getId()) {
					mCurrentPressedPart = NECK;
					ViewUtil.setCheckedTrue(mNeckPic);
				} else if (v.getId() == mBackPic.getId()) {
					mCurrentPressedPart = BACK;
					ViewUtil.setCheckedTrue(mBackPic);
				} else if (v.getId() == mArmLeftPic.getId()
						|| v.getId() == mArmRightPic.getId()) {
					mCurrentPressedPart = ARM;
					ViewUtil.setCheckedTrue(mArmLeftPic);
					ViewUtil.setCheckedTrue(mArmRightPic);
				} else if (v.getId() == mHandLeftPic.getId()
						|| v.getId() == mHandRightPic.getId()) {
					mCurrentPressedPart = HAND;
					ViewUtil.setCheckedTrue(mHandLeftPic);
					ViewUtil.setCheckedTrue(mHandRightPic);
				} else if (v.getId() == mAnusPic.getId()) {
					mCurrentPressedPart = ANUS;
					ViewUtil.setCheckedTrue(mAnusPic);
				} else if (v.getId() == mWaistPic.getId()) {
					mCurrentPressedPart = WAIST;
					ViewUtil.setCheckedTrue(mWaistPic);
				} else if (v.getId() == mLegLeftPic.getId()
						|| v.getId() == mLegRightPic.getId()) {
					mCurrentPressedPart = LEG;
					ViewUtil.setCheckedTrue(mLegLeftPic);
					ViewUtil.setCheckedTrue(mLegRightPic);
				} else if (v.getId() == mFootLeftPic.getId()
						|| v.getId() == mFootRightPic.getId()) {
					mCurrentPressedPart = FOOT;
					ViewUtil.setCheckedTrue(mFootLeftPic);
					ViewUtil.setCheckedTrue(mFootRightPic);
				} else if (v.getId() == mButtockLeftPic.getId()
						|| v.getId() == mButtockRightPic.getId()) {
					mCurrentPressedPart = BUTTOCK;
					ViewUtil.setCheckedTrue(mButtockLeftPic);
					ViewUtil.setCheckedTrue(mButtockRightPic);

				}

				break;
			case MotionEvent.ACTION_UP:
				// A release after the finger slid off the region sends nothing, but the region
				// stays checked until the next press or an outside resetSelected call.
				if (inside) {
					if (null != mBodyPartClickListener) {
						mBodyPartClickListener.onBodyPartClick(
								MyMaleBack.this, mCurrentPressedPart);
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Only report a click on release if some pointer is still within the view
				inside = false;
				// Coordinates are relative to the touched view and the bounds are strict, e.g. for
				// a 200x100 region a pointer at (250, 50) or at x 0 clears inside, while (120, 40)
				// keeps it true.
				for (int i = 0; i < event.getPointerCount(); i++) {
					if (event.getX(i) > 0
							&& event.getX(i) < v.getWidth()
							&& event.getY(i) > 0
							&& event.getY(i) < v.getHeight())
						inside = true;
				}
				break;
			}
			// Returning true for ACTION_DOWN is what makes the framework deliver the later MOVE
			// and UP events of the gesture to this listener; returning false would mean no click
			// is ever reported.
			return true;
		}

	};

	/**
	 * Calls ViewUtil.setCheckedFalse on all seventeen regions; runs at the start of every press
	 * and is public so callers can clear the selection, which leaves mCurrentPressedPart
	 * unchanged.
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
