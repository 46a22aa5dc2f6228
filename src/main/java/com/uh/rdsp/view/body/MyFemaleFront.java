/*
 * Shows the front view of a female body model, mapping touches on seventeen CheckedTextView
 * regions from my_female_front to Part values for the inherited click listener. The constructor
 * finds every region and attaches one shared listener, so mcurrentPressdPart and the inside flag
 * are common to all of them. On press the listener clears every region through resetSelected,
 * checks the touched region (or both regions of a left/right pair) and stores its Part. A move
 * recomputes whether any pointer is still over the region, and a release fires the click only when
 * one is.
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
 * 女性人体模型正面
 */
public class MyFemaleFront extends Body {

	protected static final String TAG = "MyFemaleFront";
	
	private CheckedTextView mHeadPic; // 头部正面图线
	private CheckedTextView mShoulderLeftPic; // 左肩正面图线
	private CheckedTextView mShoulderRightPic; // 右肩正面图线
	private CheckedTextView mNeckPic; // 颈正面图线
	private CheckedTextView mChestPic; // 胸正面图线
	private CheckedTextView mArmLeftPic; // 左臂正面图线
	private CheckedTextView mArmRightPic; // 右臂正面图线
	private CheckedTextView mHandLeftPic; // 左手正面图线
	private CheckedTextView mHandRightPic; // 右手正面图线
	private CheckedTextView mPelvicPic; // 骨盆正面图线
	private CheckedTextView mAbdomenPic; // 腹正面图线
	private CheckedTextView mLegLeftPic; // 左腿正面图线
	private CheckedTextView mLegRightPic; // 右腿正面图线
	private CheckedTextView mFootLeftPic; // 左脚正面图线
	private CheckedTextView mFootRightPic; // 右脚正面图线
	private CheckedTextView mButtockLeftPic; // 左臀正面图线
	private CheckedTextView mButtockRightPic; // 右臀正面图线

	public MyFemaleFront(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The regions are looked up inside this inflated layout, so it has to be inflated before
		// any findViewById call; an id absent from it yields null and the listener setup below
		// would throw.
		inflate(context, R.layout.my_female_front, this);

		mHeadPic = (CheckedTextView) findViewById(R.id.female_head_front_pic);
		mShoulderLeftPic = (CheckedTextView) findViewById(R.id.female_shoulder_left_front_pic);
		mShoulderRightPic = (CheckedTextView) findViewById(R.id.female_shoulder_right_front_pic);
		mNeckPic = (CheckedTextView) findViewById(R.id.female_neck_front_pic);
		mChestPic = (CheckedTextView) findViewById(R.id.female_chest_pic);
		mArmLeftPic = (CheckedTextView) findViewById(R.id.female_arm_left_front_pic);
		mArmRightPic = (CheckedTextView) findViewById(R.id.female_arm_right_front_pic);
		mHandLeftPic = (CheckedTextView) findViewById(R.id.female_hand_left_front_pic);
		mHandRightPic = (CheckedTextView) findViewById(R.id.female_hand_right_front_pic);
		mPelvicPic = (CheckedTextView) findViewById(R.id.female_pelvic_pic);
		mAbdomenPic = (CheckedTextView) findViewById(R.id.female_abdomen_pic);
		mLegLeftPic = (CheckedTextView) findViewById(R.id.female_leg_left_front_pic);
		mLegRightPic = (CheckedTextView) findViewById(R.id.female_leg_right_front_pic);
		mFootLeftPic = (CheckedTextView) findViewById(R.id.female_foot_left_front_pic);
		mFootRightPic = (CheckedTextView) findViewById(R.id.female_foot_right_front_pic);
		mButtockLeftPic = (CheckedTextView) findViewById(R.id.female_buttock_left_front_pic);
		mButtockRightPic = (CheckedTextView) findViewById(R.id.female_buttock_right_front_pic);

		mHeadPic.setOnTouchListener(mDefaultOnClickListener);
		mShoulderLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mShoulderRightPic.setOnTouchListener(mDefaultOnClickListener);
		mNeckPic.setOnTouchListener(mDefaultOnClickListener);
		mChestPic.setOnTouchListener(mDefaultOnClickListener);
		mArmLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mArmRightPic.setOnTouchListener(mDefaultOnClickListener);
		mHandLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mHandRightPic.setOnTouchListener(mDefaultOnClickListener);
		mPelvicPic.setOnTouchListener(mDefaultOnClickListener);
		mAbdomenPic.setOnTouchListener(mDefaultOnClickListener);
		mLegLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mLegRightPic.setOnTouchListener(mDefaultOnClickListener);
		mFootLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mFootRightPic.setOnTouchListener(mDefaultOnClickListener);
		mButtockLeftPic.setOnTouchListener(mDefaultOnClickListener);
		mButtockRightPic.setOnTouchListener(mDefaultOnClickListener);

	}

	/**
	 * Holds the Part from the most recent press and starts as null. A press whose view id matches
	 * no branch keeps the previous value, which is then what the release reports.
	 */
	private Part mcurrentPressdPart = null;
	// 按下时选中对应部位，手指仍在图上抬起时回调点击
	private OnTouchListener mDefaultOnClickListener = new OnTouchListener() {
		// This flag is shared by all seventeen regions, because they use one listener instance. It
		// is reset to true on each press.
		boolean inside = false;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only the unmasked down, up and move values are handled; other actions fall through
			// untouched but are still consumed.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				inside = true;
				// Clearing first guarantees that a single Part is highlighted at a time. Pressing
				// the chest after a foot unchecks both foot regions before the chest is checked.
				resetSelected();
				if (v.getId() == mHeadPic.getId()) {
					mcurrentPressdPart = HEAD;
					ViewUtil.setCheckedTrue(mHeadPic);
				} else if (v.getId() == mShoulderLeftPic.getId()
						|| v.getId() == mShoulderRightPic.getId()) {
					// Either shoulder records SHOULDER and lights both sides; the arm, hand, leg,
					// foot and buttock pairs follow the same pattern. The chest, pelvic and
					// abdomen regions stand alone.
					mcurrentPressdPart = SHOULDER;
					ViewUtil.setCheckedTrue(mShoulderLeftPic);
					ViewUtil.setCheckedTrue(mShoulderRightPic);
				} else if (v.getId() == mNeckPic.getId()) {
					mcurrentPressdPart = Body.NECK;
					ViewUtil.setCheckedTrue(mNeckPic);
				} else if (v.getId() == mChestPic.getId()) {
					mcurrentPressdPart = CHEST;
					ViewUtil.setCheckedTrue(mChestPic);
				} else if (v.getId() == mArmLeftPic.getId()
						|| v.getId() == mArmRightPic.getId()) {
					mcurrentPressdPart = ARM;
					ViewUtil.setCheckedTrue(mArmLeftPic);
					ViewUtil.setCheckedTrue(mArmRightPic);
				} else if (v.getId() == mHandLeftPic.getId()
						|| v.getId() == mHandRightPic.getId()) {
					mcurrentPressdPart = HAND;

					ViewUtil.setCheckedTrue(mHandLeftPic);
					ViewUtil.setCheckedTrue(mHandRightPic);
				} else if (v.getId() == mPelvicPic.getId()) {
					mcurrentPressdPart = PELVIC;
					ViewUtil.setCheckedTrue(mPelvicPic);
				} else if (v.getId() == mAbdomenPic.getId()) {
					mcurrentPressdPart = ABDOMEN;
					ViewUtil.setCheckedTrue(mAbdomenPic);
				} else if (v.getId() == mLegLeftPic.getId()
						|| v.getId() == mLegRightPic.getId()) {
					mcurrentPressdPart = LEG;
					ViewUtil.setCheckedTrue(mLegLeftPic);
					ViewUtil.setCheckedTrue(mLegRightPic);
				} else if (v.getId() == mFootLeftPic.getId()
						|| v.getId() == mFootRightPic.getId()) {
					mcurrentPressdPart = FOOT;
					ViewUtil.setCheckedTrue(mFootLeftPic);
					ViewUtil.setCheckedTrue(mFootRightPic);
				} else if (v.getId() == mButtockLeftPic.getId()
						|| v.getId() == mButtockRightPic.getId()) {
					mcurrentPressdPart = BUTTOCK;
					ViewUtil.setCheckedTrue(mButtockLeftPic);
					ViewUtil.setCheckedTrue(mButtockRightPic);
				}

				break;
			case MotionEvent.ACTION_UP:
				// If a press is released without moving, inside is still true from the press, so a
				// plain tap counts as a click.
				if (inside) {
					if (mBodyPartClickListener != null) {
						// Sends this view and the stored Part. Without a listener the release only
						// ends the gesture, and the checked regions stay highlighted.
						mBodyPartClickListener.onBodyPartClick(MyFemaleFront.this, mcurrentPressdPart);
					}
				} 
				
				break;
			case MotionEvent.ACTION_MOVE:
				inside = false;
				// X and Y are relative to the touched region, and the test is strict. For a region
				// 80 high, y of 0 or 80 is outside and 40 is inside; one pointer inside is enough.
				for (int i = 0;i<event.getPointerCount();i++){
					if (event.getX(i) > 0 && event.getX(i)< v.getWidth() && event.getY(i) > 0 && event.getY(i)<v.getHeight()){
						inside = true;
					}
				}
				
				break;
			}
			// Consuming every event is what keeps the move and up events of the gesture coming to
			// this listener after the down.
			return true;
		}
	};

	/**
	 * Unchecks all seventeen regions without touching the stored Part.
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
		ViewUtil.setCheckedFalse(mPelvicPic);
		ViewUtil.setCheckedFalse(mAbdomenPic);
		ViewUtil.setCheckedFalse(mLegLeftPic);
		ViewUtil.setCheckedFalse(mLegRightPic);
		ViewUtil.setCheckedFalse(mFootLeftPic);
		ViewUtil.setCheckedFalse(mFootRightPic);
		ViewUtil.setCheckedFalse(mButtockLeftPic);
		ViewUtil.setCheckedFalse(mButtockRightPic);
	}
}
