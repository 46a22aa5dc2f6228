/*
 * Lets a user post a new question into a zone, with up to nine photos attached. Submitting starts
 * in validateAndSubmit: empty text stops there, no photos posts the question at once, and with
 * photos an upload server URL is fetched (or reused from serverUrl), all photos are sent in one
 * multipart request, and the reply's temp paths are joined onto that URL and passed to
 * insertProblem. The selectedPhotos list is shared with PhotoAdapter, so the picker results in
 * onActivityResult change it in place and then notify the adapter. A successful post shows the
 * server message and closes the screen.
 */
package com.uh.rdsp.diseasearea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.diseasearea.NewProblemBean;
import com.uh.rdsp.bean.diseasearea.UploadImageBean;
import com.uh.rdsp.update.UploadImageResult;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.diseasearea.upload.PhotoAdapter;
import com.uh.rdsp.diseasearea.upload.ProgressSubscriber;
import com.uh.rdsp.diseasearea.upload.RecyclerItemClickListener;
import com.uh.rdsp.diseasearea.upload.SubscriberOnNextListener;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.UploadClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewProblemActivity extends BaseActivity {

    private static final String TAG = "NewProblemActivity";
    private static final MediaType IMAGE_MEDIA_TYPE = MediaType.parse("image/*");

    @BindView(R.id.activity_addproblem_tv_zonename)
    TextView mZoneName;
    @BindView(R.id.activity_addproblem_tv_hospital_name)
    TextView mHospitalName;
    @BindView(R.id.activity_addproblem_tv_tip_content)
    TextView mTipContent;
    @BindView(R.id.activity_addproblem_et_content)
    EditText mEtContent;
    @BindView(R.id.activity_addproblem_recycler_view)
    RecyclerView mRecyclerView;

    private PhotoAdapter photoAdapter;

    /**
     * Set in init from the launch extra; stays null when the extra is missing.
     */
    private String zoneId;
    /**
     * Cached upload server URL with "/" appended; once set, later submits upload straight to it.
     */
    private String serverUrl;

    /**
     * Replaced by the parsed reply of each successful upload and read by insertProblem to build
     * the image list.
     */
    private ArrayList<UploadImageBean> uploadedImages = new ArrayList<>();

    /**
     * The same instance is handed to PhotoAdapter, so it must only be changed in place (clear,
     * addAll), never reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    private List<BaseTask> pendingTasks = new ArrayList<>();

    public static void startAty(Context context, DeptInfo zoneBean) {
        Intent intent = new Intent(context, NewProblemActivity.class);
        intent.putExtra("zoneBean", zoneBean);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_addproblem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        DeptInfo zoneBean = getIntent().getParcelableExtra("zoneBean");
        // Without the extra, init returns early and leaves the labels empty and zoneId null.
        if (zoneBean == null) {
            return;
        }

        zoneId = zoneBean.getId();
        mZoneName.setText(zoneBean.getZonename());
        mHospitalName.setText(getString(R.string.activity_addproblem_1,
                zoneBean.getHospitalname() + zoneBean.getDeptname()));

        // The tip text is built from the hospital, department and zone names around fixed text.
        mTipContent.setText("该专区由" + zoneBean.getHospitalname() + zoneBean.getDeptname() +
                "专家免费为您服务。在此，您可以提问" + zoneBean.getZonename() + "相关问题。");
    }

    @Override
    public void setListener() {
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With photos present, a tap at index size (one past the last photo) opens the
                // picker and any other index previews that photo; e.g. with 3 photos, 0–2 preview
                // and 3 picks. With no photos, any tap opens the picker.
                if (!selectedPhotos.isEmpty()) {
                    if (position == selectedPhotos.size()) {
                        // The picker allows at most 9 photos in a 4-column grid and starts with
                        // the current selection checked.
                        PhotoPicker.builder().setPhotoCount(9).setGridColumnCount(4).setSelected(selectedPhotos)
                                .start(NewProblemActivity.this);
                    } else {
                        PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(position).start
                                (NewProblemActivity.this);
                    }
                } else {
                    PhotoPicker.builder().setPhotoCount(9).setGridColumnCount(4).setSelected(selectedPhotos).start
                            (NewProblemActivity.this);
                }
            }
        }));
    }

    @Override
    public void setAdapter() {
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data, such as a cancelled pick, leaves the selection unchanged.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // Both the picker and the preview return the full list, so it replaces the selection:
            // photos removed in preview drop out, and a null list clears everything.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.submit)
    public void submitClick() {
        validateAndSubmit();
    }

    private void requestUploadUrl() {
        // Returns without a request when isNetConnectedWithHint reports no connection.
        if (!isNetConnectedWithHint()) {
            return;
        }
        // The request body is an empty JSON object, "{}".
        String reqJsonStr = new JsonObject().toString();

        AgentClient.createService(InterfaceService.class).getImageUploadUrl(reqJsonStr).compose
                (this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject t) {
                        UploadImageResult uploadImageResult = new Gson().fromJson(t,
                                UploadImageResult.class);

                        // The URL is used only when code is 1, result is non-null and serverUrl is
                        // non-empty; otherwise a failure toast is shown and nothing is uploaded.
                        if (uploadImageResult.getCode() == 1 && uploadImageResult.getResult() != null && !TextUtils
                                .isEmpty(uploadImageResult.getResult().getServerUrl())) {

                            // The same string later serves as the upload service base and as the
                            // prefix of each stored image path.
                            serverUrl = uploadImageResult.getResult().getServerUrl() + "/";

                            uploadPhotos(serverUrl);
                        } else {
                            UIUtil.showToast(appContext, getString(R.string.uploading_file_fail));
                        }
                    }
                });
    }

    private void uploadPhotos(final String url) {
        List<MultipartBody.Part> parts = new ArrayList<>();

        // Each photo becomes one form part named by its index, e.g. the first is "user_photo[image
        // 0]", carrying the file's name and bytes.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            File file = new File(selectedPhotos.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("user_photo[image " + i + "]", file.getName(), requestBody));
        }

        UploadClient.createService(InterfaceService.class, url).uploadImage(parts).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber(
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(String reply) {

                        UIUtil.showToast(NewProblemActivity.this, getResources().getString(R.string
                                .upload_image_succ));

                        Type type = new TypeToken<List<UploadImageBean>>() {
                        }.getType();

                        // The reply is read as a JSON array of UploadImageBean, then the question
                        // is posted with the same URL as the path prefix.
                        uploadedImages = new Gson().fromJson(reply, type);
                        insertProblem(true, url);
                    }

                    @Override
                    public void onError(String e) {
                        DebugLog.debug(TAG, e);

                        UIUtil.showToast(NewProblemActivity.this, e);
                    }
                }, this, true, true));
    }

    private void validateAndSubmit() {

        //提问内容判空
        if (TextUtils.isEmpty(mEtContent.getText())) {
            UtilToast.showToast(this, getResources().getString(R.string.new_problem_hint));
            return;
        }

        // Logs each selected path at WARN level before submitting.
        for (String str : selectedPhotos) {
            MyLogger.showLogWithLineNum(Log.WARN, "str: " + str);
        }

        //有图片先上传图片
        if (!selectedPhotos.isEmpty()) {
            // Once serverUrl is cached, a repeat submit uploads the current photos to it without
            // requesting the upload URL again.
            if (!TextUtils.isEmpty(serverUrl)) {
                uploadPhotos(serverUrl);
            } else {
                requestUploadUrl();
            }
        } else {
            insertProblem(false, null);
        }
    }

    private void insertProblem(boolean hasPictures, String url) {

        // Posting stops here when there is no connection; uploaded images are kept in
        // uploadedImages.
        if (!isNetConnectedWithHint()) {
            return;
        }
        stopBaseTask();

        String imagePath = null;
        if (hasPictures) {
            StringBuilder images = new StringBuilder();

            // Each entry becomes url + tempPath followed by a comma, e.g. url "S/" with "a.jpg"
            // and "b.jpg" gives "S/a.jpg,S/b.jpg," before the trailing comma is cut.
            for (int i = 0; i < uploadedImages.size(); i++) {
                images.append(url).append(uploadedImages.get(i).getTempPath()).append(",");
            }

            // An empty upload reply leaves imagePath null, the same as posting without pictures.
            if (images.length() > 0) {
                imagePath = images.substring(0, images.length() - 1);
            }
        }

        // The body carries user id, user name, the question text, zoneId and the joined image
        // paths.
        String jsonStr = JSONObjectUtil.newProblemBodyJson(BaseDataInfoUtil.getUserId(appContext),
                BaseDataInfoUtil.getUserName(appContext), mEtContent.getText().toString(), zoneId, imagePath);

        AgentClient.createService(InterfaceService.class).insertZoneInteraction(jsonStr)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject t) {
                        // On success the server's message is shown and the screen closes; on error
                        // the toast is shown and the form stays open for another try.
                        NewProblemBean problemBean = new Gson().fromJson(t, NewProblemBean.class);

                        UIUtil.showToast(NewProblemActivity.this, problemBean.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(String e) {
                        UIUtil.showToast(NewProblemActivity.this, e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Pending tasks are stopped before the base class tears the activity down.
        stopBaseTask(pendingTasks);
        super.onDestroy();
    }
}
