/*
 * Shows the signed-in user's profile fields from the "loginUserSharedPref" preferences and lets
 * the user replace the head image. Tapping the head opens a popup, and the camera or gallery
 * result becomes a local file path in Image_path. upload_imageServer sends that file on a
 * background thread, stores the reply in result and posts SUCCESS to myHandler, while a Timer
 * posts TIME_OUT after TIME_LIMIT. On SUCCESS the handler builds the image's server URL, shows it,
 * posts it to the head-image endpoint and saves it under "headimg", which onResume reloads.
 */
package com.uh.rdsp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.uploadImageBean;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.RoundedImageView;
import com.uh.rdsp.view.SelectPicPopupWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.json.JSONTokener;

public class MyInfoActivity extends BaseActivity {

	private TextView tv_name, tv_userid, tv_id, tv_sex, tv_add, tv_time;
	private RoundedImageView imageView;
	/**
	 * Rebuilt on every head tap; the take-photo and pick-photo branches dismiss it, so they expect
	 * a head tap to have shown it first.
	 */
	private SelectPicPopupWindow menuWindow;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	private static final int PHOTO_SUCCESS = 1;
	private static final int CAMERA_SUCCESS = 2;
	/**
	 * Written on the main thread in onActivityResult and then read by the upload thread.
	 */
	private String Image_path;
	private uploadImageBean uploadImageBean;
	private Timer timer;
	String TAG = "MyInfoActivity";
	Handler handler = new Handler();
	private SharedPrefUtil sharedPrefUtil;
	/**
	 * Shared between the upload thread, which writes it, and myHandler, which reads it for both
	 * message kinds.
	 */
	String result;// 上传返回的结果
	private final int TIME_OUT = 0;
	private final int SUCCESS = 1;
	private final int TIME_LIMIT = 10000;// 超时10秒
	private Thread thread;

	/**
	 * Created on the activity's thread as a field initializer, so messages from the upload thread
	 * and the Timer thread are handled on that thread.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TIME_OUT:// 上传超时
				// The timer fires TIME_LIMIT ms after each upload starts, whether or not the
				// upload already succeeded.
				thread.interrupt();
				UIUtil.cancelProgressDialog();
				// If the upload replied in 3 s, result is non-empty at 10 s, so only the dialog is
				// dismissed and no toast is shown.
				if (TextUtils.isEmpty(result)) {
					UIUtil.showToast(MyInfoActivity.this,
							R.string.connection_timeout);
				}
				break;
			case SUCCESS:// 上传成功
				UIUtil.cancelProgressDialog();
				Gson gson = new Gson();
				ArrayList<uploadImageBean> uploadResultBeans = new ArrayList<uploadImageBean>();
				Type listType = new TypeToken<List<uploadImageBean>>() {
				}.getType();
				// The reply is read as a JSON array of uploadImageBean, and only element 0 is
				// used; the ArrayList made above is replaced here.
				uploadResultBeans = gson.fromJson(result, listType);
				DebugLog.debug(TAG, uploadResultBeans.get(0).getTempPath());
				// The full URL is the application's uploadImageUrl prefix followed by the returned
				// tempPath.
				String image_ServerUrl = ((MyApplication) getApplication()).uploadImageUrl
						+ uploadResultBeans.get(0).getTempPath();
				ImageLoader.getInstance().displayImage(image_ServerUrl,
						imageView);
				uploadImage(image_ServerUrl);
				// Stored so that onResume shows this head image on later visits.
				sharedPrefUtil.putString("headimg", image_ServerUrl);
				sharedPrefUtil.commit();
				break;
			default:
				break;
			}
		}
	};

	// 为弹出窗口实现监听类
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		// One listener serves both the activity's rows and the popup's buttons, because the popup
		// is built with this same listener.
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.myinfo_back:
				finish();
				break;
			case R.id.myinfo_head:
				menuWindow = new SelectPicPopupWindow(MyInfoActivity.this,
						onClickListener);
				// 显示窗口
				menuWindow.showAtLocation(findViewById(R.id.main),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
				break;
			case R.id.btn_take_photo:
				// With no output extra, the camera returns a small bitmap in the "data" extra,
				// which the CAMERA_SUCCESS branch reads.
				Intent getImageByCamera = new Intent(
						"android.media.action.IMAGE_CAPTURE");
				startActivityForResult(getImageByCamera, CAMERA_SUCCESS);
				menuWindow.dismiss();
				break;
			case R.id.btn_pick_photo:
				Intent getImage = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(getImage, PHOTO_SUCCESS);
				menuWindow.dismiss();
				break;
			default:
				break;

			}
		}
	};

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_myinfo);
		((MyApplication) getApplication()).activityList.add(this);
	}

	@Override
	public void init(Bundle savedInstanceState) {
		// Every profile value below is read from this preference file, with null as the fallback.
		sharedPrefUtil = new SharedPrefUtil(MyInfoActivity.this,
				"loginUserSharedPref");
		tv_name = ((TextView) findViewById(R.id.myinfo_username));
		imageView = ((RoundedImageView) findViewById(R.id.myinfo_head_image));
		tv_userid = ((TextView) findViewById(R.id.myinfo_userid));
		tv_id = ((TextView) findViewById(R.id.myinfo_id));
		tv_sex = ((TextView) findViewById(R.id.myinfo_sex));
		tv_add = ((TextView) findViewById(R.id.myinfo_add));
		tv_time = ((TextView) findViewById(R.id.myinfo_time));
		tv_name.setText(sharedPrefUtil.getString("username", null));
		tv_userid.setText(sharedPrefUtil.getString("phone", null));
		tv_id.setText(sharedPrefUtil.getString("idcard", null));
		tv_sex.setText(sharedPrefUtil.getString("gender", null));
		tv_add.setText(sharedPrefUtil.getString("address", null));
		tv_time.setText("注册时间：" + sharedPrefUtil.getString("createdate", null));
	}

	/**
	 * Only the head and back rows are wired here; the popup buttons get the listener through the
	 * popup constructor.
	 */
	@Override
	public void setListener() {
		((RelativeLayout) findViewById(R.id.myinfo_head))
				.setOnClickListener(onClickListener);
		((RelativeLayout) findViewById(R.id.myinfo_back))
				.setOnClickListener(onClickListener);

	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// 显示头像
		String head_url = sharedPrefUtil.getString("headimg", null);
		if (head_url != null) {
			ImageUtil.load_headImage(head_url, imageView);
		}

	}

	// 上传超时消息
	private void sendTimeOutMsg() {
		// Called from the Timer thread; myHandler moves the work to its own thread.
		Message timeOutMsg = new Message();
		timeOutMsg.what = TIME_OUT;
		myHandler.sendMessage(timeOutMsg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed picks do nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PHOTO_SUCCESS:
				// 从相册返回的数据
				// 得到图片的全路径
				Uri uri = intent.getData();
				// The DATA column gives the file path of the chosen image, which the uploader
				// needs.
				String[] imgs = { MediaStore.Images.Media.DATA };
				Cursor cursor1 = getContentResolver().query(uri, imgs,
						null, null, null);
				cursor1.moveToFirst();
				int columnIndex = cursor1.getColumnIndex(imgs[0]);
				Image_path = cursor1.getString(columnIndex);
				cursor1.close();
				DebugLog.debug(TAG, Image_path);
				upload_imageServer();
				break;
			case CAMERA_SUCCESS:
				// 调用相机返回的数据
				DateFormat df = new DateFormat();
				// The file name comes from the current time in the yyyyMMdd_hhmmss pattern, with
				// ".jpg" added.
				String name = df.format("yyyyMMdd_hhmmss",
						Calendar.getInstance(Locale.CHINA))
						+ ".jpg";
				Bitmap bm = (Bitmap) intent.getExtras().get("data");

				FileOutputStream fos = null;
				File file = new File("/sdcard/myImage/");
				// The directory is created before the file is opened, so FileOutputStream can
				// create the file in it.
				file.mkdirs();
				Image_path = "/sdcard/myImage/" + name;
				try {
					fos = new FileOutputStream(Image_path);
					// Writes the thumbnail as a JPEG at quality 100 into Image_path.
					bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						try {
							fos.flush();
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				upload_imageServer();
				break;
			default:
				break;
			}
		}
	}

	// 上传图片到服务器
	private void upload_imageServer() {
		// 开启进度条
		UIUtil.showProgressDialog(MyInfoActivity.this, "正在上传");
		// The reference is kept so that the TIME_OUT case can interrupt this thread.
		thread = new Thread() {
			public void run() {
				super.run();
				// Gives this worker thread its own Looper.
				Looper.prepare();
				try {
					result = ImageUtil
							.uploadImageFile(
									((MyApplication) getApplication()).uploadImageServerUrl, Image_path);
					DebugLog.debug(TAG, result);
					// SUCCESS is posted only for a non-empty reply; otherwise the dialog stays up
					// until the timeout message.
					if (!TextUtils.isEmpty(result)) {
						Message msgSuc = new Message();
						msgSuc.what = SUCCESS;
						msgSuc.obj = result;
						myHandler.sendMessage(msgSuc);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The upload has ended: the loop is quit first, so loop() returns and the thread ends.
				Looper.myLooper().quit();
				Looper.loop();
			}

		};
		thread.start();
		// A new Timer is started for each upload, and its single task sends TIME_OUT.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				sendTimeOutMsg();
			}
		}, TIME_LIMIT);

	}

	/**
	 * 更新头像
	 */
	private void uploadImage(String image_serverUrl) {
		// Builds the request body from the "userid" and "id" preferences, each defaulting to "0",
		// plus the new URL, then logs it and sends it through post.
		try {
			DebugLog.debug(
					TAG,
					JSONObjectUtil.jsonObjectUtil
							.UploadImageFormBodyJson(
									sharedPrefUtil.getString("userid", "0"),
									sharedPrefUtil.getString("id", "0"),
									image_serverUrl));
			post(JSONObjectUtil.jsonObjectUtil
					.UploadImageFormBodyJson(
							sharedPrefUtil.getString("userid", "0"),
							sharedPrefUtil.getString("id", "0"), image_serverUrl));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void post(String jsonString) {

		// Sends jsonString to MyUrl.UPDATE_HEADIMAG; the override handles the response string.
		BaseTask baseTask = new BaseTask(MyInfoActivity.this, jsonString, MyUrl.UPDATE_HEADIMAG) {
			protected void onPostExecute(String str) {
				super.onPostExecute(str);
				try {
					// The response is a JSON object whose "body" and "head" fields are Base64 text
					// that decodes to UTF-8.
					JSONTokener jsonParser = new JSONTokener(str);
					JSONObject person = (JSONObject) jsonParser.nextValue();
					String body = person.getString("body");
					String head = person.getString("head");

					DebugLog.debug(TAG,
							new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG,
							new String(Base64.decode(head), "UTF-8"));

					Gson gson = new Gson();
					// The decoded body becomes a FailBody, and its result text is shown as a toast
					// whatever its code is.
					FailBody mFailBody = gson.fromJson(
							new String(Base64.decode(body), "UTF-8"),
							FailBody.class);
					DebugLog.debug(TAG, mFailBody.getCode() + "");
					// 显示错误信息
					UIUtil.showToast(MyInfoActivity.this, mFailBody.getResult());

				} catch (Exception e) {
					// If reading the response throws, only the progress dialog is dismissed.
					UIUtil.cancelProgressDialog();
					e.printStackTrace();
				}
			}
		};
		baseTask.execute();
	}
}
