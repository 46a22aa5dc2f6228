/*
 * Application subclass whose onCreate keeps a static instance, reads the installed version name,
 * and starts an async update check. It also configures Universal Image Loader, starts an async
 * image-server URL query and opens the database. The public fields are shared state for the rest
 * of the app. They are written only from the tasks' onPostExecute callbacks, so readers must cope
 * with null or default values until each reply arrives. Both replies use the same form: a JSON
 * object whose "body" and "head" strings are Base64 text of UTF-8 JSON, and the body's "code"
 * decides success.
 */
package com.uh.rdsp.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.update.UpdateResultBean;
import com.uh.rdsp.update.UploadImageResult;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.db.DBHelper;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class MyApplication extends Application{
	
	//--app升级相关操作--
	
	/*--获取当前版本信息--*/
	public String localVersion;
	
	/*--从服务器返回的版本信息--*/
	public String serverVersion;
	
	/*--下载链接--*/
	public String down_url;
	
	/*--更新内容--*/
	public String update_content;
	
	/*--图片服务器地址--*/
	public String uploadImageServerUrl;
	
	/*-图片服务器访问地址--*/
	public String uploadImageUrl;
	
	/**
	 * Holds the parsed update reply; null until a reply with the success code arrives.
	 */
	public UpdateResultBean  updateResult;
	//--升级标志
	public boolean isNew = false;
	
	
	public boolean ChatisLogin = false;
	
	public String channel_id;

	
	public String user_id;
	
	public String TAG="MyApplication";
	/**
	 * 下载目录
	 */
	public static String downloadDir = "jinyitong/";

	/**
	 * Set at the start of onCreate; getInstance returns null before that.
	 */
	public static MyApplication applicationContext;
	public List<Activity> activityList = new LinkedList<Activity>();
	public List<Activity> activityList2 = new LinkedList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first because every later step in onCreate passes this static as the context.
		applicationContext = this;
		Installation.id(applicationContext);
		//--初始化升级信息
		this.iniUpdate();
		
	    // Must follow iniUpdate, since it sends localVersion; that value stays null if the version
	    // lookup failed.
	    this.update_info();
	    
	    this.iniImage();
	    
	    // load_imgUrl only starts its task, so uploadImageServerUrl and uploadImageUrl stay null
	    // until that task's onPostExecute has run.
	    this.load_imgUrl();
	    this.initDb();
	}

	public static MyApplication getInstance() {
		return applicationContext;
	}
	
	
	private void iniImage()
	{
		// UIL全局设置
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				// 设置当前线程的优先级
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				// 当同一个Uri获取不同大小的图片，缓存到内存时，只缓存一个。默认会缓存多个不同的大小的相同图片
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())// 缓存文件名的加密方式
				.diskCacheSize(100 * 1024 * 1024)// 100Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()// 是否打印debug日志
				.build();
		// The config runs loader threads two steps below normal priority and keeps one cached size
		// per URI in memory. It uses MD5 file names for a 100 MB disk cache and LIFO order, so the
		// newest request loads first. ImageLoader must be initialised like this before any display
		// call.
		ImageLoader.getInstance().init(config);
       
		
	}

	public void initDb() {
		DBHelper dbOpenHelper = DBHelper.getInstance(applicationContext);
		// Calling getWritableDatabase here opens the database at startup rather than on first use.
		dbOpenHelper.getWritableDatabase();
		DebugLog.debug(TAG, "数据库初始化成功....");
	}
	
	//--获取本地版本号
	private void iniUpdate()
	{
		try {
		
			PackageInfo info=getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
			DebugLog.debug(TAG, "本地版本号"+info.versionName);
			localVersion=info.versionName;
			
			
		} catch (PackageManager.NameNotFoundException e) {
			// On failure localVersion keeps its default of null.
			e.printStackTrace();
		}
	}

	
	private void update_info()
	{
		DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(applicationContext).Update_versionFormBodyJson(localVersion, "1"));

		// Arguments are the context, the request body (local version plus "1") and the endpoint;
		// the body is built a second time here after being logged above.
		final BaseTask updateTask = new BaseTask(getApplicationContext(), JSONObjectUtil.getJSONObjectUtil(applicationContext).Update_versionFormBodyJson(localVersion, "1"), MyUrl.UPDATE_VERSION) {
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected void onPostExecute(String result) {

				try {
					// The decoded body is parsed twice: once here only to read "code", and again
					// by Gson on success.
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject reply = (JSONObject) jsonParser.nextValue();
					String body = reply.getString("body");
					String head = reply.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

					JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
					String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");

					DebugLog.debug(TAG, bodyCode);

					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

						Gson gson = new Gson();
						// The whole decoded body is mapped, so its "result" object supplies verno,
						// verurl and vcontent below.
						updateResult = gson.fromJson(new String(Base64.decode(body), "UTF-8"), UpdateResultBean.class);
						
						serverVersion=updateResult.getResult().getVerno();
						
						down_url=updateResult.getResult().getVerurl();
						
						update_content=updateResult.getResult().getVcontent();
						
						DebugLog.debug(TAG, "版本更新:"+update_content);
						
                        // isNew only records that the server answered with the success code;
                        // serverVersion is not compared with localVersion here.
                        isNew=true;
		
					} else {
						Gson gson = new Gson();
						FailBody failBody = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);
						// Any non-success code clears isNew, even if an earlier reply had set it.
						isNew=false;

					}

				}

				catch (Exception e) {
					// A null reply, a missing key or bad Base64 ends up here and is only printed;
					// fields set before the failure keep their values.
					e.printStackTrace();
				}

				
			}

		};

		updateTask.execute();
		
	}
	
	
	
	private void load_imgUrl() 
	{
		// No request body is sent for this query.
		final BaseTask imageServerTask = new BaseTask(getApplicationContext(), null, MyUrl.GetIMAGESERVERURL) {
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected void onPostExecute(String result) {

				try {
					JSONTokener jsonParser = new JSONTokener(result);
					JSONObject reply = (JSONObject) jsonParser.nextValue();
					String body = reply.getString("body");
					String head = reply.getString("head");
					DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
					DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

					JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
					String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");

					DebugLog.debug(TAG, bodyCode);

					if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

						Gson gson = new Gson();
						UploadImageResult bean = gson.fromJson(new String(Base64.decode(body), "UTF-8"), UploadImageResult.class);
						// The mapping crosses names: uploadImageServerUrl takes getUrl() and
						// uploadImageUrl takes getServerUrl().
						uploadImageServerUrl=bean.getResult().getUrl();
						uploadImageUrl=bean.getResult().getServerUrl();
					} 
					else
					{
						Gson gson = new Gson();
					}

				}

				catch (Exception e) {
					// Failures are only printed, leaving both URL fields null.
					e.printStackTrace();
				}

			}

		};

		imageServerTask.execute();
	}

}
