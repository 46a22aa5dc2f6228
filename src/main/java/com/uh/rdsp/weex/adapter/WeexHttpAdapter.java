package com.uh.rdsp.weex.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taobao.weex.adapter.DefaultWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.UploadClient;
import com.uh.rdsp.util.AppManager;
import com.uh.rdsp.util.UIUtil;
import com.zhl.cbdialog.CBDialogBuilder;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Weex Http请求适配器
 */
public class WeexHttpAdapter extends DefaultWXHttpAdapter {

    /**
     * One builder shared by all requests of this adapter: created when the first "dialog" request
     * arrives, closed and nulled by the first response that comes back, so overlapping dialog
     * requests share one dialog.
     */
    private CBDialogBuilder loadingDialog;


    @Override
    public void sendRequest(final WXRequest request, final OnHttpListener listener) {
        // An exact URL match; such requests skip all rewriting below.
        if ("PUT".equals(request.method) && request.url.equals("http://oss.api.address")) {
            uploadToOss(request, listener);
            return;
        }

        if (!request.url.startsWith("https://request.")) {
            super.sendRequest(request, listener);
            return;
        }

        if (listener != null) {
            listener.onHttpStart();
        }

        Gson gson = new Gson();
        final JsonObject jsonObject;
        // An empty body becomes an empty object so the has() checks below work; a non-empty body
        // must parse as a JSON object.
        if (TextUtils.isEmpty(request.body)) {
            jsonObject = new JsonObject();
        } else {
            jsonObject = gson.fromJson(request.body, JsonObject.class);
        }

        // With "disableHtmlEscaping": true, characters such as < > & stay unescaped in the output
        // and it is pretty-printed. Only the non-file branch uses this Gson; the file branch
        // passes a plain new Gson().
        if (jsonObject.has("disableHtmlEscaping") && jsonObject.get("disableHtmlEscaping").getAsBoolean()) {
            gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        }

        // The "uploadServiceUrl" key sets the upload base both for rewriting the URL and for the
        // UploadClient base.
        String uploadServiceUrl = jsonObject.has("uploadServiceUrl") ? jsonObject.get("uploadServiceUrl").getAsString() : "http://upload.example:8015/ImageServer/";


        String url = request.url.replace("https://request.api.address/", "https://agent.example/Agent_User/")
                .replace("https://request.family.api.address/", "https://family.example/")
                .replace("https://request.pay.api.address/", "https://pay.example/UH_RDSP_PAY_Agent/")
                .replace("https://request.upload.api.address/", uploadServiceUrl)
                .replace("https://request.statistics.api.address/", "https://statistics.example/")
                .replace("https://request.jkty.api.address/", "https://agent.example/Agent_User/health/");


        // "fileList" is an array of local file paths. Tiny compresses them asynchronously and the
        // upload starts in its callback; on failed compression the original paths are sent
        // instead.
        if (jsonObject.has("fileList")) {
            JsonArray fileList = jsonObject.get("fileList").getAsJsonArray();
            final String[] paths = new String[fileList.size()];

            for (int j = 0; j < fileList.size(); j++) {
                paths[j] = fileList.get(j).getAsString();
            }

            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance()
                    .source(paths)
                    .batchAsFile()
                    .withOptions(options)
                    .batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, String[] outfiles) {
                            if (!isSuccess)
                                outfiles = paths;
                            List<MultipartBody.Part> list = new ArrayList<>();
                            for (int i = 0; i < outfiles.length; i++) {
                                File file = new File(outfiles[i]);// 图片地址
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // Parts are named by position: "user_photo[image 0]",
                                // "user_photo[image 1]" and so on.
                                MultipartBody.Part part = MultipartBody.Part.createFormData("user_photo[image " + i + "]", file.getName(), requestBody);
                                list.add(part);
                            }
                            // Only the URL and the file parts are sent; other body keys only steer
                            // the dialog and result handling in enqueueRequest.
                            Call<JsonElement> call = UploadClient.createService(InterfaceService.class, uploadServiceUrl).uploadImage(url, list);
                            enqueueRequest(call, jsonObject, new Gson(), request, listener);
                        }
                    });

        } else {
            Call<JsonElement> call;

            // Checked after rewriting, so only pay URLs go through PayClient. The whole body,
            // control keys included, is posted as a JSON string.
            if (url.startsWith("https://pay.example/UH_RDSP_PAY_Agent/")) {
                call = PayClient.createService(InterfaceService.class).request(url, jsonObject.toString());
            } else {
                call = AgentClient.createService(InterfaceService.class).request(url, jsonObject.toString());
            }

            enqueueRequest(call, jsonObject, gson, request, listener);
        }

    }

    /**
     * 发送客户端请求
     */
    private void enqueueRequest(Call<JsonElement> call, JsonObject jsonObject, final Gson gson, final WXRequest request, final OnHttpListener listener) {

        // Uses the Weex instance's context when the request carries one, otherwise the current
        // foreground activity.
        if (jsonObject.has("dialog") && jsonObject.get("dialog").getAsBoolean()) {
            Context context = null;

            if (request.wxsdkInstance != null) {
                context = request.wxsdkInstance.getContext();
            } else {
                context = AppManager.currentActivity();
            }

            // A builder still open from an earlier request is reused rather than replaced.
            if (loadingDialog == null) {
                loadingDialog = new CBDialogBuilder(context, CBDialogBuilder.DIALOG_STYLE_PROGRESS, false, 0.4f, 0.5f);
            }

            // A "dialogTips" value replaces the default loading text only when it is non-empty.
            String dialogTips = "";
            if (jsonObject.has("dialogTips") && !TextUtils.isEmpty(jsonObject.get("dialogTips").getAsString())) {
                dialogTips = jsonObject.get("dialogTips").getAsString();
            } else {
                dialogTips = "正在加载请稍后...";
            }
            loadingDialog.setCancelable(true);
            loadingDialog.setTouchOutSideCancelable(false);
            loadingDialog.showCancelButton(true);
            loadingDialog.setMessage(dialogTips);
            loadingDialog.create().show();
        }


        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (loadingDialog != null) {
                    loadingDialog.close();
                    loadingDialog = null;
                }

                WXResponse wxResponse = new WXResponse();
                wxResponse.statusCode = String.valueOf(response.code());

                // Headers are reported before the body, as the listener expects.
                listener.onHeadersReceived(response.code(), response.headers().toMultimap());


                // "{}" is returned when the reply has no body, which Retrofit gives for non-2xx
                // codes.
                String dataStr = new JsonObject().toString();

                if (response.body() == null) {
                    wxResponse.originalData = dataStr.getBytes();
                    listener.onHttpFinish(wxResponse);
                    return;
                }

                JsonElement data = response.body();

                // With "resultProcess": false the whole reply is returned. Otherwise a non-null
                // "result" is unwrapped: {"code":0,"result":{"a":1}} returns {"a":1}, while
                // {"result":""} serializes to "\"\"" and falls back to the whole reply.
                if (jsonObject.has("resultProcess") && !jsonObject.get("resultProcess").getAsBoolean()) {
                    dataStr = gson.toJson(data);
                } else {
                    if (data.isJsonObject() && data.getAsJsonObject().has("result") && !data.getAsJsonObject().get("result").isJsonNull()) {
                        dataStr = gson.toJson(data.getAsJsonObject().get("result"));
                        if (TextUtils.isEmpty(dataStr) || "\"\"".equals(dataStr)) {
                            dataStr = gson.toJson(data);
                        }
                    } else {
                        dataStr = gson.toJson(data);
                    }
                }
                wxResponse.originalData = dataStr.getBytes();
                listener.onHttpFinish(wxResponse);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                WXResponse wxResponse = new WXResponse();
                // A transport failure reports status "-1" with no data.
                wxResponse.statusCode = "-1";
                listener.onHttpFinish(wxResponse);
            }
        });
    }


    private void uploadToOss(final WXRequest request, final OnHttpListener listener) {
        // Endpoint that issues temporary storage credentials; execute() below blocks the calling
        // thread until it answers.
        Request req = new Request.Builder().url("https://agent.example/Agent_User/AppTokenServer").build();

        OkHttpClient client = new OkHttpClient();

        if (listener != null) {
            listener.onHttpStart();
        }

        // The body must carry "endpoint", "bucketName" and "filePath" for the upload below.
        JsonObject data;
        if (TextUtils.isEmpty(request.body)) {
            data = new JsonObject();
        } else {
            data = new Gson().fromJson(request.body, JsonObject.class);
        }

        // Needs request.wxsdkInstance to be non-null, since its context hosts the dialog and the
        // OSS client.
        final ProgressDialog dialog = new ProgressDialog(request.wxsdkInstance.getContext());

        dialog.setTitle("正在上传");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(true);
        dialog.show();

        // These stay empty when the call fails, throws, or the reply's "StatusCode" is not "200";
        // the check below tests only the token.
        String accessKeyId = "";
        String accessKeySecret = "";
        String securityToken = "";

        try {
            okhttp3.Response response = client.newCall(req).execute();

            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                JsonObject tokenObj = new Gson().fromJson(responseBody.string(), JsonObject.class);

                if ("200".equals(tokenObj.get("StatusCode").getAsString())) {
                    accessKeyId = tokenObj.get("AccessKeyId").getAsString();
                    accessKeySecret = tokenObj.get("AccessKeySecret").getAsString();
                    securityToken = tokenObj.get("SecurityToken").getAsString();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Without a token the upload is abandoned: a toast, the dialog closed, and status "-1" to
        // the listener.
        if (TextUtils.isEmpty(securityToken)) {
            UIUtil.showToast(request.wxsdkInstance.getContext(), "获取token失败");
            dialog.cancel();
            if (listener != null) {
                WXResponse wxResponse = new WXResponse();
                wxResponse.statusCode = "-1";
                listener.onHttpFinish(wxResponse);
            }
            return;
        }


        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

        OSS oss = new OSSClient(request.wxsdkInstance.getContext().getApplicationContext(), data.get("endpoint").getAsString(), credentialProvider);

        String filePath = data.get("filePath").getAsString();

        // The object key is a random UUID plus the file's extension: "/sdcard/a/b.jpg" gives
        // "<uuid>.jpg".
        String fileName = UUID.randomUUID().toString() + filePath.substring(filePath.lastIndexOf("."));

        PutObjectRequest putObjectRequest = new PutObjectRequest(data.get("bucketName").getAsString(), fileName, filePath);

        // Each progress event sets both max and progress, with sizes cast to int.
        putObjectRequest.setProgressCallback((putRequest, currentSize, totalSize) -> updateUploadProgress(dialog, putRequest, currentSize, totalSize));

        OSSAsyncTask task = oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                dialog.cancel();
                WXResponse wxResponse = new WXResponse();
                wxResponse.statusCode = "200";

                JsonObject data = new JsonObject();
                data.addProperty("fileName", fileName);
                data.addProperty("code", 200);

                String dataStr = new Gson().toJson(data);
                wxResponse.originalData = dataStr.getBytes();

                listener.onHttpFinish(wxResponse);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                dialog.cancel();
                WXResponse wxResponse = new WXResponse();
                wxResponse.statusCode = "-1";
                JsonObject data = new JsonObject();
                data.addProperty("code", 200);

                if (clientException != null) {
                    data.addProperty("msg", "网络异常");
                }

                // When both exceptions are present the service message overwrites the network one,
                // since both write "msg".
                if (serviceException != null) {
                    data.addProperty("msg", serviceException.getRawMessage());
                }

                String dataStr = new Gson().toJson(data);

                wxResponse.originalData = dataStr.getBytes();
                listener.onHttpFinish(wxResponse);
            }
        });

        // The positive button is labelled as a cancel button; it cancels the running upload and
        // closes the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", (dialogInterface, which) -> cancelUpload(task, dialog, dialogInterface, which));

    }

    private static void cancelUpload(OSSAsyncTask task, ProgressDialog dialog, DialogInterface dialogInterface, int which) {
        task.cancel();
        dialog.cancel();
    }

    private static void updateUploadProgress(ProgressDialog dialog, PutObjectRequest request, long currentSize, long totalSize) {
        dialog.setMax((int) totalSize);
        dialog.setProgress((int) currentSize);
    }
}
