/*
 * Lets the user edit their profile (name, ID card number, province/city/district, detailed
 * address) and change their head image. init fills the fields from shared preferences, locking
 * name and ID once stored, and starts fetchUploadUrl to learn where images go. A head tap opens a
 * camera/gallery sheet; onActivityResult stores a local file in imagePath, then startUpload,
 * uploadImageFile and modifyHeadImage post the file, build its URL and save it on the server and
 * in preferences. The area picker writes preferences at once, while submitInfo saves the other
 * fields only after the server accepts them.
 */
package com.uh.rdsp.mycenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.Log;

import cn.qqtheme.framework.picker.AddressPicker;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.john.testlog.MyLogger;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uh.rdsp.BaseApplication;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleWithActivityListActivity;
import com.uh.rdsp.update.UploadImageResult;
import com.uh.rdsp.bean.uploadImageBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 修改个人资料，点击头像可修改头像
 */
public class MyInfoActivity1_5 extends BaseTitleWithActivityListActivity {
    private static final String TAG = MyInfoActivity1_5.class.getSimpleName();
    private CircleImageView headImage;
    private EditText nameEdit;

    private EditText idCardEdit;
    private TextView areaText;
    private EditText addressEdit;
    private ImageView backArrow;
    /**
     * country starts as an empty string while province and city stay null until preferences or the
     * picker set them; submitInfo sends whatever the three hold.
     */
    private String country = "";
    /**
     * 地区-省
     */
    private String province;
    /**
     * 地区-市
     */
    private String city;
    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证号码
     */
    private String idCard;
    /**
     * 详细地址
     */
    private String address;

    /**
     * Read from the "from" extra in init; only the value "1" selects the "完善信息" title in
     * getTitleString, and any other value, including null, gives "修改个人资料".
     */
    private String from;

    /**
     * Both lists are passed to stopBaseTask in onDestroy, and uploadTasks also at the start of
     * modifyHeadImage.
     */
    private ArrayList<BaseTask> uploadTasks = new ArrayList<>();
    private ArrayList<BaseTask> tasks = new ArrayList<>();

    /**
     * The from value travels as the "from" extra and is read back in init to choose the screen
     * title.
     */
    public static void startAct(Context activity, String from) {
        Intent intent = new Intent(activity, MyInfoActivity1_5.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myupdateinformation);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The permission request is asynchronous and init does not wait for it; a denial only
        // shows a toast, so the camera and gallery actions can still be started.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        UIUtil.showToast(MyInfoActivity1_5.this, "您没有授权该权限，请在设置中打开授权", true);
                    }
                });

        from = getIntent().getStringExtra("from");
        headImage = (CircleImageView) findViewById(R.id.myinfo_head_image);
        nameEdit = (EditText) findViewById(R.id.addcommdoctor_name);
        idCardEdit = (EditText) findViewById(R.id.addcommdoctor_idcard);
        areaText = (TextView) findViewById(R.id.addcommdoctor_area);
        addressEdit = (EditText) findViewById(R.id.editaddress);
        backArrow = (ImageView) findViewById(R.id.base_back_arrow_iv);

        // A stored name or ID card disables its field, so once saved they can no longer be edited
        // here; submitInfo still reads both from the disabled fields.
        String username = mSharedPrefUtil.getString("username", null);
        String userIdCard = mSharedPrefUtil.getString("idcard", null);
        if (!TextUtils.isEmpty(username)) {
            nameEdit.setText(username);
            nameEdit.setEnabled(false);
        }
        if (!TextUtils.isEmpty(userIdCard)) {
            idCardEdit.setText(userIdCard);
            idCardEdit.setEnabled(false);
        }

        // Parts are joined with no separator, so "山西", "太原", "小店" show as "山西太原小店", unlike the
        // tab-separated text saveArea writes; an empty preference leaves province or city null.
        StringBuffer area = new StringBuffer();
        if (!TextUtils.isEmpty(mSharedPrefUtil.getString("addrprovince", null))) {
            area.append(mSharedPrefUtil.getString("addrprovince", null));
            province = mSharedPrefUtil.getString("addrprovince", null);
        }
        if (!TextUtils.isEmpty(mSharedPrefUtil.getString("addrcity", null))) {
            area.append(mSharedPrefUtil.getString("addrcity", null));
            city = mSharedPrefUtil.getString("addrcity", null);
        }
        if (!TextUtils.isEmpty(mSharedPrefUtil.getString("addrcountry", null))) {
            area.append(mSharedPrefUtil.getString("addrcountry", null));
            country = mSharedPrefUtil.getString("addrcountry", null);
        }

        areaText.setText(area);

        if (!TextUtils.isEmpty(mSharedPrefUtil.getString("address", null))) {
            addressEdit.setText(mSharedPrefUtil.getString("address", null));
        }
        // The two upload URLs arrive asynchronously; until the request returns, or when offline,
        // uploadImageFile sees an empty URL and reports failure.
        fetchUploadUrl();

    }


    /**
     * Takes a View so it can serve as a click handler; request code 2 means camera and 1 means
     * gallery, matched in onActivityResult. The camera intent carries no output location, so the
     * photo comes back as a bitmap under the "data" extra.
     */
    public void myselfinformation(View view) {
        ActionSheetDialog builder = new ActionSheetDialog(activity).builder(LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null));
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        startActivityForResult(intent, 2);
                    }
                });
        builder.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    }
                });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a head URL saved by modifyHeadImage is shown again after
        // returning to this screen; with no stored URL the default user_logo is shown.
        String head_url = mSharedPrefUtil.getString("headimg", null);
        MyLogger.showLogWithLineNum(Log.WARN, "onResume head_url: " + head_url);
        if (!TextUtils.isEmpty(head_url)) {
            Glide.with(activity).load(head_url).apply(new RequestOptions().placeholder(
                    R.drawable.icon_mycenter_head_1028).error(R.drawable.icon_mycenter_head_1028)).into(headImage);
        } else {
            headImage.setImageResource(R.drawable.user_logo);
        }

    }

    @Override
    public void onDestroy() {
        UIUtil.cancelProgressDialog();
        // Uses the same tag that uploadImageFile sets on its request, so a running upload is
        // cancelled with the screen.
        AndroidNetworking.forceCancel("uploadImageFileTag");
        stopBaseTask(uploadTasks);
        stopBaseTask(tasks);
        super.onDestroy();
    }


    public void commdoctor_add(View btn) {
        // Delegates to submitInfo, which does all validation and saving.
        submitInfo();
    }


    /**
     * 省市区控件点击事件
     */
    public void AreaClick(View btn) {

        // city.json is read and parsed on every tap; any failure, such as a missing asset or bad
        // JSON, is only printed and no picker appears. The picker always starts at 山西/太原/小店, not
        // at the stored area.
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<AddressPicker.Province>();
            String json = AssetsUtils.readText(activity, "city.json");
            Type listType = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();
            Gson gson = new Gson();
            data.addAll((ArrayList<AddressPicker.Province>) gson.fromJson(json, listType));
            // 添加省份数据
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setOffset(2);
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String county) {
                    // The picked values go to the fields and to preferences at once through
                    // saveArea, so the stored area changes even if the form is never submitted.
                    MyInfoActivity1_5.this.province = province;
                    MyInfoActivity1_5.this.city = city;
                    MyInfoActivity1_5.this.country = county;
                    saveArea();
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveArea() {
        // Tab-separated, so picking 山西, 太原, 小店 shows "山西\t太原\t小店".
        String area = MyInfoActivity1_5.this.province + "\t" + MyInfoActivity1_5.this.city + "\t" + MyInfoActivity1_5.this.country;
        areaText.setText(area);

        mSharedPrefUtil.putString("addrprovince", province);
        mSharedPrefUtil.putString("addrcity", city);
        mSharedPrefUtil.putString("addrcountry", country);
        mSharedPrefUtil.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled camera or gallery, is ignored with no
        // message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://相册中选择
                    if (data != null) {
                        Uri uri = data.getData();
                        String[] projection = new String[]{MediaStore.Images.Media.DATA};
                        //返回集合
                        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            int i = 0;
                            // The DATA column holds the image's file path; an empty cursor or a
                            // missing column gives -1, which reports failure, and the break skips
                            // startUpload. A null cursor ends silently.
                            int colum_index = cursor.moveToFirst() ? cursor.getColumnIndex(projection[i]) : -1;
                            if (colum_index < 0) {
                                cursor.close();
                                onUploadFailed();
                                break;
                            }
                            imagePath = cursor.getString(colum_index);
                            cursor.close();
                            DebugLog.debug(TAG, imagePath);
                            startUpload();

                        }

                    }

                    break;
                case 2:
                    if (data != null) {

                        /**
                         * 保存图片
                         */
                        String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

                        // With no output location given, the camera returns only this small
                        // bitmap, which is written out and then uploaded.
                        Bitmap bm = (Bitmap) data.getExtras().get("data");

                        FileOutputStream photoOut = null;
                        // The folder is fixed and the mkdirs result is not checked; if the stream
                        // cannot be opened, failure is reported and the method returns before
                        // startUpload.
                        File file = new File("/sdcard/myImage/");
                        file.mkdirs();// 创建文件夹
                        imagePath = "/sdcard/myImage/" + name;
                        try {
                            photoOut = new FileOutputStream(imagePath);
                            // Quality 100 keeps the JPEG at full quality; uploadImageFile later
                            // re-reads this file from imagePath.
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, photoOut);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            onUploadFailed();
                            return;
                        } finally {
                            try {
                                if (photoOut != null) {
                                    photoOut.flush();
                                    photoOut.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The upload runs only once the file could be opened for writing.
                        startUpload();
                    }

                    break;
            }
        }
    }

    /**
     * Set by both onActivityResult branches just before startUpload, which passes it on to
     * uploadImageFile.
     */
    private String imagePath;

    private void startUpload() {
        // The dialog cannot be cancelled by the user; onUploadFailed or the start of onResponse
        // dismisses it.
        UIUtil.showProgressDialog(this, "正在上传", false);
        uploadImageFile(uploadImageServerUrl, imagePath);
    }

    private void uploadImageFile(String url, String path) {
        MyLogger.showLogWithLineNum(Log.INFO, "url: " + url);
        MyLogger.showLogWithLineNum(Log.INFO, "imageFile: " + path);
        // An empty url means fetchUploadUrl has not yet succeeded; an empty path happens when the
        // gallery gave no file path.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            MyLogger.showLogWithLineNum(Log.INFO, "uploadImageFile参数为null，取消上传");
            onUploadFailed();
            return;
        }
        Bitmap bm = null;
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        try {
            // 压缩图片
            bm = ImageUtil.decodeSampledBitmapFromResource(path, 150, 150);
            if (bm == null) {
                MyLogger.showLogWithLineNum(Log.INFO, "uploadImageFile读取图片为null，取消上传");
                onUploadFailed();
                return;
            }
            // 保存图片
            File file = File.createTempFile("image", ".jpg");
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            MyLogger.showLogWithLineNum(Log.INFO, "上传图片，图片大小：" + baos.size());

            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();

            // The request runs asynchronously and reads the temp file later, so the finally block
            // closes only the streams and the bitmap, not the file. The tag lets onDestroy cancel
            // it.
            AndroidNetworking.upload(url).addMultipartFile(file.getName(), file).setTag("uploadImageFileTag")
                    .setPriority(Priority.HIGH).build().getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    MyLogger.showLogWithLineNum(Log.DEBUG, "uploadImageFile onCompleted result: " + response);
                    UIUtil.cancelProgressDialog();
                    ArrayList<uploadImageBean> uploadImageList;
                    String imageUrl;
                    // The response is a JSON array of uploadImageBean; the first item's temp path
                    // is appended to uploadImageUrl, so a base "X/" and path "a.jpg" give
                    // "X/a.jpg". An empty response closes the dialog with no message.
                    if (!TextUtils.isEmpty(response)) {
                        uploadImageList = new Gson().fromJson(response, new TypeToken<List<uploadImageBean>>() {
                        }.getType());
                        if (uploadImageList != null && !uploadImageList.isEmpty() && uploadImageList.get(0) != null) {
                            imageUrl = uploadImageUrl + uploadImageList.get(0).getTempPath();
                            modifyHeadImage(imageUrl);
                        } else {
                            UIUtil.showToast(MyInfoActivity1_5.this, "上传照片失败");
                        }
                    }
                }

                @Override
                public void onError(ANError anError) {
                    onUploadFailed();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            onUploadFailed();
        } finally {
            // Runs as soon as the request is queued; the bytes are already in the file, so
            // recycling the bitmap here does not affect the upload.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bm != null) {
                bm.recycle();
            }
        }
    }

    /**
     * Shared by every failure path of the upload chain, so the progress dialog is always closed
     * together with the toast.
     */
    private void onUploadFailed() {
        UIUtil.cancelProgressDialog();
        UIUtil.showToast(MyInfoActivity1_5.this, "上传照片失败");
    }

    /**
     * Endpoint the image file is posted to, set from getUrl in fetchUploadUrl; null until then.
     */
    public String uploadImageServerUrl;
    /**
     * Base prefix placed before the returned temp path to form the head image URL, set from
     * getServerUrl.
     */
    public String uploadImageUrl;

    private void modifyHeadImage(final String head_url) {
        // Offline, this returns with no message, and the uploaded image's URL is not saved.
        if (!isNetConnected()) {
            return;
        }
        stopBaseTask(uploadTasks);
        // User id and id come from preferences, each defaulting to "0" when missing.
        String bodyJson = JSONObjectUtil.UploadImageFormBodyJson(mSharedPrefUtil.getString("userid", "0"),
                mSharedPrefUtil.getString("id", "0"), head_url);
        AgentClient.createService(InterfaceService.class).modifyHeadImg(bodyJson).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RespSubscriber<String>(this) {
            @Override
            public void onError(String code, String errorMsg) {
                UIUtil.showToast(MyInfoActivity1_5.this, errorMsg);
            }

            @Override
            public void onSuccess(String content) {
                // The URL is stored only after the server accepts it, so onResume shows the same
                // image on later visits.
                mSharedPrefUtil.putString("headimg", head_url);
                mSharedPrefUtil.commit();
                Glide.with(activity).load(head_url).apply(new RequestOptions().placeholder(R.drawable.icon_mycenter_head_1028).error(R.drawable.icon_mycenter_head_1028)).into(headImage);
            }
        });
    }

    /**
     * 提交保存信息
     */
    private void submitInfo() {
        // Only the ID number is checked; name and address may be empty, and province or city may
        // still be null.
        if (!isNetConnectedWithHint()) { return; }
        name = nameEdit.getText().toString();
        idCard = idCardEdit.getText().toString();
        address = addressEdit.getText().toString();

        // A number rejected by IDUtil.validateIdCard18 shows the idiswrong string and nothing is
        // sent.
        if (!IDUtil.validateIdCard18(idCard)) {
            UIUtil.showToast(activity, this.getResources().getString(R.string.idiswrong));
            return;
        }
        String bodyJson = JSONObjectUtil.MyupdateInformationBodyJson(mSharedPrefUtil.getString("userid", "0"), name, idCard, province, city, country, address, BaseDataInfoUtil.getUserPhone(activity));
        AgentClient.createService(InterfaceService.class).modifyUserInfo(bodyJson).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RespSubscriber<String>(this, true) {

            @Override
            public void onSuccess(String msg) {
                // Preferences change only after the server succeeds; on the next visit init shows
                // these values and locks the name and ID fields.
                mSharedPrefUtil.putString("addrcountry", country);
                mSharedPrefUtil.putString("addrprovince", province);
                mSharedPrefUtil.putString("addrcity", city);
                mSharedPrefUtil.putString("address", address);
                mSharedPrefUtil.putString("idcard", idCard);
                mSharedPrefUtil.putString("username", name);
                mSharedPrefUtil.commit();

                UIUtil.showToast(MyInfoActivity1_5.this, msg);
                Intent intent = new Intent();
                // The caller receives RESULT_OK with the name entered in the field.
                intent.putExtra("name", nameEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();

                // 通知 weex 的“我的”页面刷新
                HashMap<String, Object> params = new HashMap<>();
                String instanceId = BaseApplication.context().getWeexInstanceId("patient-mine.js");
                WXSDKInstance instance = WXSDKManager.getInstance().getSDKInstance(instanceId);
                if (instance != null) {
                    instance.fireGlobalEventCallback("refreshPage", params);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Any error gives the same generic toast, and the entered values stay in the
                // fields for another try.
                UIUtil.showToast(MyInfoActivity1_5.this, "修改失败");
            }
        });
    }

    private void fetchUploadUrl() {
        if (!isNetConnected()) {
            return;
        }
        // The endpoint is sent an empty JSON object, "{}", as its body.
        JsonObject json = new JsonObject();
        String reqeustBody = json.toString();

        AgentClient.createService(InterfaceService.class).getImageUploadUrl(reqeustBody).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(this) {
            @Override
            public void onSuccess(JsonObject content) {
                // getUrl becomes the upload endpoint and getServerUrl the prefix for the returned
                // image paths.
                UploadImageResult result = new Gson().fromJson(content, UploadImageResult.class);
                uploadImageServerUrl = result.getResult().getUrl();
                uploadImageUrl = result.getResult().getServerUrl();
            }
        });
    }


    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Nullable
    @Override
    public String getTitleString() {
        // from is "1" for the "complete your info" flow; every other value gives the "edit
        // profile" title.
        return "1".equals(from) ? "完善信息" : "修改个人资料";
    }
}
