/*
 * Runs one HTTP request off the UI thread and reports the outcome to the request's listener on the
 * UI thread. onPreExecute may show a modal progress dialog. doInBackground picks doGet, doPost,
 * doUpload or doDownload by the request's action code, and each of these fills an HttpUtilRes with
 * either status 0 and the body text, or status 1 and the exception. onPostExecute then calls
 * onFinish or onError, shows an alert for connection failures and dismisses the dialog. The
 * request stored in doInBackground is read again in onPostExecute, so that field links the two
 * phases.
 */
package com.b569648152.nwz.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtilTask extends AsyncTask<HttpUtilReq, String, HttpUtilRes> {
	private Context context = null;
	/**
	 * Progress text for the dialog; when it is empty no dialog is shown.
	 */
	private String tips = "";
	private ProgressDialog progressDialog = null;
	
	/**
	 * Set in doInBackground and read in onPostExecute to find the listener, so one task instance
	 * serves one request.
	 */
	private HttpUtilReq request = null;

	/**
	 * Action codes matched against HttpUtilReq.getAction() in doInBackground; any other value
	 * leaves the result null.
	 */
	public static final int GET = 0, POST = 1, UPLOAD = 2, DOWNLOAD = 3;
	
	public HttpUtilTask (Context _context, String _tips) {
		context = _context;
		tips = _tips;
	}

	/**
	 * Builds a fresh client on every call, with timeout in seconds and longTimeout in minutes, so
	 * getHttpClient(3, 1) gives a 3000 ms connect timeout and a 60000 ms read timeout.
	 */
	public HttpClient getHttpClient (int timeout, int longTimeout) {
		HttpParams httpParams = null;

		httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout * 1000); // 连接服务器超时时间(秒)
		HttpConnectionParams.setSoTimeout(httpParams, longTimeout * 60 * 1000); // 接收数据超时时间(分钟)

		return new DefaultHttpClient(httpParams);
	}
	
	@Override
	protected void onPreExecute() {
		try {
			// A dialog is created only for non-empty tips; otherwise the field stays null and the
			// later null checks skip every dialog call.
			if (!Utils.isEmpty(tips)) {
				progressDialog = new ProgressDialog(context); // 创建ProgressDialog对象
				progressDialog.setMessage(tips);
				// Not cancelable, so the user cannot dismiss it before onPostExecute does.
				progressDialog.setCancelable(false);
				progressDialog.setInverseBackgroundForced(false);
				Window window = progressDialog.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();
				// Makes the dialog window 80% opaque.
				wlp.alpha = 0.8f;
				window.setAttributes(wlp);
				progressDialog.show(); // 显示进度条
			} else {
				progressDialog = null;
			}
		} catch (Exception ex) {
		}
	}	
	
	@Override
	protected HttpUtilRes doInBackground (HttpUtilReq... parameters) {
		HttpUtilRes result = null;
		
		try {
			// Only the first request is used; an empty array throws here, the exception is
			// swallowed and null is returned.
			request = parameters[0];
			switch (request.getAction()) {
				case GET:
					result = doGet(request.getUrl());
					break;
				case POST:
					result = doPost(request.getUrl(), request.getParams());
					break;
				case UPLOAD:
					result = doUpload(request.getUrl(), request.getParams(), request.getFileField(), request.getFileName());
					break;
				case DOWNLOAD:
					result = doDownload(request.getUrl(), request.getFileName());
					break;
			}
		} catch (Exception ex) {
		}
		
	// A null result, from an unmatched action or an exception above, makes onPostExecute call no
	// listener at all.
	return result;
	}
	
	/**
	 * Replaces the dialog text with the first published string; without a dialog it does nothing.
	 */
	@Override
	protected void onProgressUpdate(String... parameter) {
		try {
			if (progressDialog != null) {
				progressDialog.setMessage(parameter[0]);
			}
		} catch (Exception ex) {
			
		}
	}

	@Override
	protected void onPostExecute(HttpUtilRes result) {
		try {
			
			HttpUtilListener listener = request.getListener();
			if (result != null && listener != null) {
				// Status 0 delivers the body to onFinish and status 1 delivers the exception to
				// onError; any other status calls neither.
				switch (result.getStatus()) {
					case 0:
						listener.onFinish(result.getData());
						break;
					case 1:
						Exception error = result.getException();
						// Only failures that Utils.isConnectError accepts get a user alert; every
						// other error goes only to the listener.
						if (Utils.isConnectError(error)) {
							String msg = "";
							int type = Utils.getNetworkType(context);
							// A negative network type means no network at all; otherwise the
							// message names the connected network and blames either a slow network
							// (connect timeout) or the server.
							if (type < 0)
								msg = "手机没连接网络，未能连接到服务器。";
							else if (type >= 0) {
								msg = Utils.getNetworkTypeName(type) + "已连接";
								if (error instanceof ConnectTimeoutException)
									msg += "，但网络不给力。";
								else
									msg += "，但未能连接到服务器。请联系客服人员。";
							}
							Utils.alert(context, "提示", msg);
						}
						listener.onError(error);
						break;
				}
			}
		} catch (Exception ex) {
			// Exceptions thrown by the listener are logged here, so the dialog below is still
			// dismissed.
			Log.e("HttpUtilTask", ex.getMessage(), ex);
		}
		
		// Dismissed only after the listener returns, so the listener runs while the dialog is
		// still on screen.
		if (progressDialog != null)
			progressDialog.dismiss();
	}
	
	/**
	 * Adds a keep-alive header, plus token and moduleId headers read from the default shared
	 * preferences, each added only when its stored value is non-empty.
	 */
	private void addHeaders (HttpRequest httpRequest) {
		httpRequest.addHeader("Connection", "Keep-Alive");
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String token = pref.getString("token", "");
		if (!Utils.isEmpty(token))
			httpRequest.addHeader("token", token);
		String moduleId = pref.getString("moduleId", "");
		if (!Utils.isEmpty(moduleId))
			httpRequest.addHeader("moduleId", moduleId);
	}

	private HttpUtilRes doGet (String url) {
		HttpUtilRes result = new HttpUtilRes();
		
		try {
			HttpGet httpRequest = new HttpGet(url);
			addHeaders(httpRequest);
			// Three-second connect and one-minute read limits for ordinary requests.
			HttpClient httpClient = getHttpClient(3, 1);
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			StatusLine line = httpResponse.getStatusLine();
			if (line.getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				// If a 200 response carries no entity, status and data are not set here, so the
				// result keeps the HttpUtilRes defaults.
				if (httpEntity != null) {
					// UTF-8 is the fallback charset, used when the response does not name one.
					String data = EntityUtils.toString(httpEntity, "UTF-8");
					result.setStatus(0);
					result.setData(data);
				}
			} else {
				// A non-200 code becomes an exception whose message is the status line, so it
				// takes the same error path as a network failure.
				throw new Exception(line.toString());
			}
		} catch (Exception e) {
			Log.e("HttpUtilTask", e.getMessage(), e);
			// Status 1 carries the message as data and keeps the exception so onPostExecute can
			// check it for connection errors.
			result.setStatus(1);
			result.setData(e.getMessage());
			result.setException(e);
		}
		
		return result;
	}
	
	private HttpUtilRes doPost (String url, List<NameValuePair> requestParams) {		
		HttpUtilRes result = new HttpUtilRes();
		
		try {
			HttpPost httpRequest = new HttpPost(url);
			addHeaders(httpRequest);
			HttpClient httpClient = getHttpClient(3, 1);
			// A form body is attached only when there are parameters; otherwise the POST is sent
			// without an entity.
			if (requestParams != null && requestParams.size() > 0) {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(requestParams, HTTP.UTF_8);
				httpRequest.setEntity(entity);
			}
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			StatusLine httpStatus = httpResponse.getStatusLine();
			if (httpStatus.getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				if (httpEntity != null) {
					String data = EntityUtils.toString(httpEntity, "UTF-8");
					result.setStatus(0);
					result.setData(data);
				}
			} else {
				throw new Exception(httpStatus.toString());
			}
		} catch (Exception e) {
			Log.e("HttpUtil", e.getMessage(), e);
			result.setStatus(1);
			result.setData(e.getMessage());
			result.setException(e);
		}
		
		return result;
	}

	private HttpUtilRes doUpload (String url, List<NameValuePair> requestParams, String fileField, String fileName) {
		HttpUtilRes result = new HttpUtilRes();
		
		try {
			MultipartEntity reqEntity = new MultipartEntity();
			
			if (requestParams != null && requestParams.size() > 0) {
				for (NameValuePair param : requestParams) {
					String key = param.getName();
					String value = param.getValue();
					// Each form field becomes a UTF-8 text part of the multipart body.
					StringBody body = new StringBody(value, Charset.forName("UTF-8"));
					reqEntity.addPart(key, body);
				}
			}
			
			// fileName may hold several paths separated by semicolons: "a.jpg;b.jpg" adds two
			// parts, both named fileField. A null fileName throws here and ends as status 1.
			String[] fileArray = fileName.split(";");
			if (fileArray.length > 0) {
				for (int i = 0; i < fileArray.length; i++) {
					File file = new File(fileArray[i]);
					// Paths that do not exist are skipped without error, so an upload may carry
					// only the text fields.
					if (file.exists()) {
						FileBody body = new FileBody(file);
						reqEntity.addPart(fileField, body);
					}
				}
			}
			
			HttpPost httpRequest = new HttpPost(url);
			addHeaders(httpRequest);
			httpRequest.setEntity(reqEntity);
			// Three-minute read limit for uploads, instead of the one minute used for GET and
			// POST.
			HttpClient httpClient = getHttpClient(3, 3);
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			StatusLine line = httpResponse.getStatusLine();
			if (line.getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				if (httpEntity != null) {
					String data = EntityUtils.toString(httpEntity, "UTF-8");
					result.setStatus(0);
					result.setData(data);
				}
			} else {
				throw new Exception(line.toString());
			}
		} catch (Exception e) {
			Log.e("HttpUtilTask", e.getMessage(), e);
			result.setStatus(1);
			result.setData(e.getMessage());
			result.setException(e);
		}
		
		return result;
	}
	
	private HttpUtilRes doDownload (String url, String fileName) {
		HttpUtilRes result = new HttpUtilRes();
		
		try {
			HttpGet httpRequest = new HttpGet(url);
			addHeaders(httpRequest);
			HttpClient httpClient = getHttpClient(3, 3);
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			StatusLine line = httpResponse.getStatusLine();
			if (line.getStatusCode() == HttpStatus.SC_OK) {
				
				HttpEntity entity = httpResponse.getEntity();
				// Only streaming entities are written; for any other entity nothing is saved and
				// the status is not set here.
				if (entity != null && entity.isStreaming()) {
					InputStream inputStream = null;
		            FileOutputStream outputStream = null;
					try {
						inputStream = entity.getContent();
						File file = new File(fileName);
						// openOutputStream creates missing parent directories and overwrites an
						// existing file.
						outputStream = FileUtils.openOutputStream(file);
						byte[] buffer = new byte[1024];
						int length = -1;
						int size = 0;
						// Copies in 1 KB chunks and counts the bytes so that an empty body can be
						// detected.
						while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
							size += length;
							outputStream.write(buffer, 0, length);
						}
						if (size > 0) {
							result.setStatus(0);
							// The data is the string "true" rather than the content, because the
							// content is now in the file.
							result.setData("true");
						} else {
							// 删除已下载的文件
							FileUtils.deleteQuietly(file);
							// An empty body deletes the file just created and is reported as an
							// error.
							throw new Exception("内容长度为零" + "\r\n" + "URL=" + url);
						}
		            }
		            finally {
		                if (inputStream != null) {
		                    inputStream.close();
		                }
		                if (outputStream != null) {
		                	outputStream.close();
		                }
		            }
				}
				
			} else {
				throw new Exception(line.toString());
			}
		} catch (Exception e) {
			Log.e("HttpUtilTask", e.getMessage(), e);
			result.setStatus(1);
			result.setData(e.getMessage());
			result.setException(e);
		}
		
		return result;
	}
	
}
