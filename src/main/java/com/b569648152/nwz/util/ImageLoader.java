/*
 * Loads images from local files or drawable resources into ImageViews, decoding them at reduced
 * size and caching them in memory. Each path carries a "file:" or "res:" prefix. loadInto strips
 * the prefix and reuses a cached bitmap unless the file changed on disk; otherwise it decodes a
 * subsampled copy and caches that. It records which path each view shows, and getBitmap, isLoaded
 * and the clear methods rely on that record. loadUrl downloads through HttpUtil when the local
 * copy is stale or cannot be loaded.
 */
package com.b569648152.nwz.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class ImageLoader {

	/**
	 * The box the image must fit: a sampling limit normally, or the exact scale target when
	 * scaleToFit is set.
	 */
	private int maxWidth, maxHeight;
	private boolean scaleToFit;
	private Context context;
	private SharedPreferences prefs;

	/**
	 * Decoded bitmaps, keyed by the path without its prefix.
	 */
	private HashMap<String, Bitmap> bitmapCache = new HashMap<>();
	/**
	 * The path each view shows; a view appears here only after a successful load.
	 */
	private HashMap<ImageView, String> viewPaths = new HashMap<>();
	/**
	 * File timestamps taken at decode time, used to tell whether a cached file bitmap is stale.
	 */
	private HashMap<String, Long> lastModified = new HashMap<>();
	
	public ImageLoader(Context context, int maxWidth, int maxHeight, boolean scaleToFit) {
		this.context = context;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.scaleToFit = scaleToFit;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Scales both axes by the smaller ratio so the result fits the box: 800x600 into 400x400 uses
	 * min(0.5, 0.667) = 0.5 and gives 400x300. Returns null on failure.
	 */
	private Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
		Bitmap bmp = null;
		try {
			// 参照系的宽度和高度
			int width = bitmap.getWidth(), height = bitmap.getHeight();
			// 创建操作图片用的Matrix对象
			Matrix matrix = new Matrix();
			// 伸缩比例
			float scaleWidth = ((float) maxWidth) / width, scaleHeight = ((float) maxHeight) / height;
			scaleWidth = scaleHeight = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
			// 缩放图片动作
			matrix.postScale(scaleWidth, scaleHeight);
			// 创建新图片
			bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		}
		catch (Exception ex) {
			Log.e(context.getPackageName() + ".zoomImage", ex.getMessage(), ex);
		}
		return bmp;
	}

	private int calculateSampleSize(int originalWidth, int originalHeight, int maxWidth, int maxHeight) {
		int result = 1;
		if (maxWidth > 0 && maxHeight > 0) {
			if (originalWidth > maxWidth || originalHeight > maxHeight) {
				// Takes the ceiling of the smaller ratio: 4000x3000 into 1000x1000 gives min(4.0,
				// 3.0) = 3. A non-positive max yields 1, meaning no subsampling.
				result = (int) Math.ceil(Math.min((double) originalWidth / (double) maxWidth, (double) originalHeight / (double) maxHeight));
			}
		}
		return result;
	}
	
	private void loadInto(ImageView view, String path) {
		Bitmap bitmap = null;
		String filePath = "";
		try {
			String protocol = "";
			File file = null;
			// Any other prefix leaves protocol empty, so nothing is loaded.
			if (path.startsWith("file:")) {
				protocol = "file"; // 本地文件
				filePath = path.substring(5); // 去掉“file:”头
				file = new File(filePath);
				if (!file.exists())
					return; // 文件不存在
			} else if (path.startsWith("res:")) {
				protocol = "res"; // 资源图片
				filePath = path.substring(4);
			}
			if (!Utils.isEmpty(protocol) && !Utils.isEmpty(filePath)) {
				if (bitmapCache != null) {
					bitmap = null;
					// 判断内存中是否存在
					if (bitmapCache.containsKey(filePath)) {
						boolean isCanUse = true;
						if (protocol.equals("file")) {
							// A cached file bitmap is reused only when the file is not newer than
							// it was at decode time.
							if (file != null && lastModified.containsKey(filePath)) {
								// 判断本地图片是否变化
								if (file.lastModified() > lastModified.get(filePath))
									isCanUse = false;
							}
						}
						if (isCanUse)
							bitmap = bitmapCache.get(filePath);
					}

					if (bitmap == null) {
						// context must be an Activity; otherwise the cast throws, the exception is
						// logged below and the view keeps its current image.
						Activity activity = (Activity) context;
						BitmapFactory.Options options = new BitmapFactory.Options();
						// The first pass reads only the dimensions, without allocating pixels.
						options.inJustDecodeBounds = true;
						int resId = 0;
						if (protocol.equals("file")) {
							BitmapFactory.decodeFile(filePath, options);
						} else if (protocol.equals("res")) {
							Resources res = activity.getResources();
							String packageName = activity.getPackageName();
							resId = res.getIdentifier(filePath, "drawable", packageName);
							BitmapFactory.decodeResource(res, resId, options);
						}
						int originalWidth = options.outWidth, originalHeight = options.outHeight;// 图片的宽度和高度
						DisplayMetrics displayMetrics = new DisplayMetrics();
						activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
						int screenWidth = displayMetrics.widthPixels, screenHeight = displayMetrics.heightPixels;
						// Integer division sizes the image against the screen: a 3000x2000 image
						// on a 1080x1920 screen gives 2000/1920 = 1 and 3000/1080 = 2, so
						// screenSampleSize becomes 2.
						int sampleSize1 = (int) Math.ceil(originalHeight / screenHeight);// 按照屏幕的高度
						int sampleSize2 = (int) Math.ceil(originalWidth / screenWidth);// 按照屏幕的宽度
						int screenSampleSize = 1;
						if (sampleSize1 > 1 || sampleSize2 > 1) {
							screenSampleSize = sampleSize1 <= sampleSize2 ? sampleSize2 : sampleSize1;
						}
						int sampleSize;
						// With scaleToFit, passing 0, 0 gives 1, because the exact scaling happens
						// after decoding; otherwise the box limits the sampling.
						if (!scaleToFit) {
							sampleSize = calculateSampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
						} else {
							sampleSize = calculateSampleSize(options.outWidth, options.outHeight, 0, 0);
						}
						// The larger of the screen factor and the box factor is used.
						options.inSampleSize = Math.max(screenSampleSize, sampleSize);// 采样
						options.inJustDecodeBounds = false;
						Bitmap bmp = null;
						if (protocol.equals("file")) {
							bmp = BitmapFactory.decodeFile(filePath, options);
						} else if (protocol.equals("res")) {
							bmp = BitmapFactory.decodeResource(context.getResources(), resId, options);
						}
						if (bmp != null) {
							if (scaleToFit) {
								bitmap = scaleBitmap(bmp, maxWidth, maxHeight);
								// createBitmap can return the source itself when no change is
								// needed; the copy keeps the bitmap recycled below from being the
								// one cached.
								if (bitmap.equals(bmp))
									bitmap = bmp.copy(bmp.getConfig(), true);
							} else {
								bitmap = bmp.copy(bmp.getConfig(), true);
							}
							if (bitmap != null) {
								// The decoded original is released once a separate bitmap exists.
								bmp.recycle(); // 释放原始内存
								System.gc(); // 强制内存回收
							}
						}
						// Stored even when null; a null entry leaves bitmap null on the next
						// lookup, so the image is decoded again.
						bitmapCache.put(filePath, bitmap);
						if (protocol.equals("file") && file != null)
							lastModified.put(filePath, file.lastModified());
					}
				}
			}
		}
		catch (Exception ex) {
			Log.e(context.getPackageName() + ".loadImage", ex.getMessage(), ex);
		}
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			// Only a successful load records the view's path, and loadUrl relies on this to detect
			// failure.
			viewPaths.put(view, filePath);
		}
	}
	
	public void loadRes(ImageView view, String resId) {
		loadInto(view, "res:" + resId);
	}
	
	public void loadFile(ImageView view, String fileName) {
		loadInto(view, "file:" + fileName);
	}

	/**
	 * 加载指定地址的图片到指定视图，本地文件未过期且能加载时直接显示本地图片，否则下载
	 * @param view 视图对象
	 * @param path 本地文件路径
	 * @param url 网络地址
	 * @param modified 最后修改时间
	 */
	public void loadUrl(ImageView view, String path, String url, Date modified) {
		boolean isNew = false;
		// When Utils.hasModified reports a change for this path, the local file is not tried and a
		// download starts.
		if (Utils.hasModified(prefs, path, modified))
			isNew = true;
		else {
			// Removing the view first lets the containsKey check below tell whether this loadFile
			// call succeeded.
			viewPaths.remove(view);
			loadFile(view, path);
			if (!viewPaths.containsKey(view))
				isNew = true;
		}
		if (isNew) {
			HttpUtil.doDownload(context, "", url, path, new HttpUtilListener() {
				@Override
				public void onFinish(String result) {
					try {
						File file = new File(path);
						if (file.exists()) {
							// The new timestamp is stored only after the downloaded file is
							// confirmed on disk.
							Utils.setModified(prefs, path, modified);
							// The old bitmap is evicted first, and recycled unless another view
							// still shows it, so the reload decodes the new file instead of using
							// the cache.
							clear(view);
							loadFile(view, path);
						}
					} catch (Exception ex) {
						Log.e("ImageLoader", ex.getMessage(), ex);
					}
				}
				@Override
				public void onError(Exception e) {
					Log.e(context.getClass().getName(), e.getMessage(), e);
				}
			});
		}
	}

	public boolean isLoaded(ImageView view) {
		return viewPaths.containsKey(view);
	}
	
	public Bitmap getBitmap(ImageView view) {
		String path = viewPaths.get(view);
		if (!Utils.isEmpty(path))
			return getBitmap(path);
		return null;
	}
	
	public Bitmap getBitmap(String path) {
		if (bitmapCache.containsKey(path))
			return bitmapCache.get(path);
		return null;
	}
	
	public void clear(ImageView view) {
		String path = viewPaths.get(view);
		if (!Utils.isEmpty(path)) {
			view.setImageBitmap(null);
			// Removed before the containsValue check, so only other views that share the path can
			// keep the bitmap from being recycled.
			viewPaths.remove(view);
			if (bitmapCache.containsKey(path)) {
				Bitmap bitmap = bitmapCache.get(path);
				if (bitmap != null && !bitmap.isRecycled() && !viewPaths.containsValue(path))
					bitmap.recycle();
				// The cache entry is dropped in every case, so the next load of this path decodes
				// it again.
				bitmapCache.remove(path);
			}
		}
	}
	
	/**
	 * Recycles the cached bitmap of every tracked view and empties both maps. lastModified entries
	 * are kept, and cached bitmaps that no view shows are dropped without being recycled.
	 */
	public void clearEx() {
		for (ImageView view : viewPaths.keySet()) {
			String path = viewPaths.get(view);
			view.setImageBitmap(null);
			if (bitmapCache.containsKey(path)) {
				Bitmap bitmap = bitmapCache.get(path);
				if (bitmap != null && !bitmap.isRecycled())
					bitmap.recycle();
			}
		}
		viewPaths.clear();
		bitmapCache.clear();
		System.gc();
	}
}
