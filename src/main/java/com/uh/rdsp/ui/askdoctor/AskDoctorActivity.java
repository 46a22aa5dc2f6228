/*
 * Lets a patient write a question to a doctor and post it to the server, optionally with up to
 * nine picked photos. Taps on the photo grid open the picker or a preview. Their result replaces
 * photoPaths, the list handed to the grid adapter. On submit, checkAndSubmit either posts the text
 * alone or chains three calls. requestUploadUrl fetches an upload host, uploadPhotos sends every
 * photo to that host as one multipart request, and submitQuestion joins the returned temp paths
 * into one comma-separated imgurl. A successful post broadcasts a MessageEvent with page 21 and
 * closes the screen.
 */
package com.uh.rdsp.ui.askdoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.diseasearea.UploadImageBean;
import com.uh.rdsp.update.UploadImageResult;
import com.uh.rdsp.diseasearea.upload.PhotoAdapter;
import com.uh.rdsp.diseasearea.upload.ProgressSubscriber;
import com.uh.rdsp.diseasearea.upload.RecyclerItemClickListener;
import com.uh.rdsp.diseasearea.upload.SubscriberOnNextListener;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.UploadClient;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JsonUtils;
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

import org.greenrobot.eventbus.EventBus;

public class AskDoctorActivity extends BaseActivity {
    private static final String TAG = AskDoctorActivity.class.getSimpleName();
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private PhotoAdapter photoAdapter;
    /**
     * Replaced as a whole by the parsed upload response, and read only by submitQuestion for each
     * image's temp path.
     */
    private ArrayList<UploadImageBean> uploadedImages = new ArrayList<>();
    /**
     * Holds local file paths of the chosen photos. The same list object is given to PhotoAdapter
     * in setAdapter, and onActivityResult refills it in place before notifying that adapter.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private List<BaseTask> tasks = new ArrayList<BaseTask>();
    /**
     * Upload host with a trailing slash. It is set only when the upload-URL request succeeds, and
     * it becomes the prefix of every image URL.
     */
    private String serverUrl;

    /**
     * The extra keys differ from the parameter names: id is stored as "userid", name as "username"
     * and doctorId as "doctoruid". submitQuestion reads them back by those keys.
     */
    public static void startAct(Context context, String doctorId, String id, String name) {
        Intent intent = new Intent(context, AskDoctorActivity.class);
        intent.putExtra("userid", id);
        intent.putExtra("username", name);
        intent.putExtra("doctoruid", doctorId);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_ask_doctor);
    }

    @Override
    public void setListener() {
        // A tap at a position equal to the photo count (one past the last photo) opens the picker
        // with the current photos preselected. Any lower position previews the photos starting at
        // the tapped one. For example, with 3 photos, position 3 opens the picker and position 1
        // previews the second photo. With no photos, every tap opens the picker.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new
                RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {

                        if (!photoPaths.isEmpty()) {
                            if (position == photoPaths.size()) {
                                PhotoPicker.builder()
                                        .setPhotoCount(9)
                                        .setGridColumnCount(4)
                                        .setSelected(photoPaths)
                                        .start(AskDoctorActivity.this);
                            } else {
                                PhotoPreview.builder()
                                        .setPhotos(photoPaths)
                                        .setCurrentItem(position)
                                        .start(AskDoctorActivity.this);
                            }
                        } else {
                            PhotoPicker.builder()
                                    .setPhotoCount(9)
                                    .setGridColumnCount(4)
                                    .setSelected(photoPaths)
                                    .start(AskDoctorActivity.this);
                        }
                    }
                }));
    }

    @Override
    public void setAdapter() {
        photoAdapter = new PhotoAdapter(this, photoPaths);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data returns here, so photoPaths keeps its previous selection.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // Both screens return the selection under KEY_SELECTED_PHOTOS. The list is therefore
            // replaced, not merged, and a null list leaves it empty.
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                photoPaths.clear();
                if (photos != null) {
                    photoPaths.addAll(photos);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.submit)
    public void submitClick() {
        checkAndSubmit();
    }

    /**
     * 获取图片上传地址
     */
    private void requestUploadUrl() {
        // When offline, the method returns after the hint and nothing is uploaded or posted.
        if (!isNetConnectedWithHint()) {
            return;
        }
        InterfaceService client = AgentClient.createService(InterfaceService.class);
        // The request body is an empty JSON object, "{}".
        client.getImageUploadUrl(new JsonObject().toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(AskDoctorActivity.this) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        UploadImageResult uploadImageResult = new Gson().fromJson(json, UploadImageResult.class);
                        // Only code 1 with a non-empty serverUrl continues the chain; any other
                        // reply shows the failure toast and stops. The appended "/" lets
                        // submitQuestion put each temp path directly after the host.
                        if (uploadImageResult.getCode() == 1 && uploadImageResult.getResult() != null && !TextUtils.isEmpty
                                (uploadImageResult.getResult().getServerUrl())) {
                            serverUrl = uploadImageResult.getResult().getServerUrl() + "/";
                            uploadPhotos(serverUrl);
                        } else {
                            UIUtil.showToast(appContext, getString(R.string.uploading_file_fail));
                        }
                    }
                });
    }

    private void uploadPhotos(final String serverUrl) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each photo becomes a part named by its index with the file's own name, e.g. the second
        // photo goes as "user_photo[image 1]". All parts travel in one request.
        for (int i = 0; i < photoPaths.size(); i++) {
            File file = new File(photoPaths.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("user_photo[image " + i + "]", file.getName(), body));
        }
        // This service is bound to the host from requestUploadUrl, not to the agent host used for
        // the other calls.
        InterfaceService uploadImageAction = UploadClient.createService(InterfaceService.class, serverUrl);
        ProgressSubscriber uploadImageStringSubscriber = new ProgressSubscriber(new
                SubscriberOnNextListener() {
                    @Override
                    public void onNext(String responseBody) {
                        UIUtil.showToast(AskDoctorActivity.this, getResources().getString(R.string
                                .upload_image_succ));
                        Type listType = new TypeToken<List<UploadImageBean>>() {
                        }.getType();
                        uploadedImages = new Gson().fromJson(responseBody,
                                listType);
                        submitQuestion(true, serverUrl);
                    }

                    @Override
                    public void onError(String err) {
                        DebugLog.debug(TAG, err);
                        UIUtil.showToast(AskDoctorActivity.this, err);
                    }
                }, AskDoctorActivity.this, true, true);
        // bindToLifecycle ties the request to this activity. Work runs on the io scheduler and the
        // callbacks run on the main thread.
        uploadImageAction.uploadImage(parts).compose(this.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadImageStringSubscriber);
    }

    /**
     * Empty text blocks submission even when photos are chosen. With photos the three-step chain
     * starts; without them the question is posted at once with imgurl left null.
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(mEtContent.getText())) {
            UtilToast.showToast(this, getResources().getString(R.string.new_problem_hint));
        } else if (!photoPaths.isEmpty()) {
            requestUploadUrl();
        } else {
            submitQuestion(false, null);
        }
    }

    private void submitQuestion(boolean img, String serverUrl) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        stopBaseTask();
        String imgUrl = null;
        if (img) {
            // Appends "host + tempPath," for each uploaded image and then drops the final comma.
            // For example, host "h/" with paths a.jpg and b.jpg gives "h/a.jpg,h/b.jpg". An empty
            // list leaves imgUrl null.
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < uploadedImages.size(); i++) {
                buffer.append(serverUrl);
                buffer.append(uploadedImages.get(i).getTempPath());
                buffer.append(",");
            }
            if (buffer.length() > 0) {
                imgUrl = buffer.substring(0, buffer.length() - 1);
            }
        }
        JsonObject jsonObject = new JsonObject();
        // These values come from the extras written by startAct.
        jsonObject.addProperty("userid", getIntent().getStringExtra("userid"));
        jsonObject.addProperty("doctoruid", getIntent().getStringExtra("doctoruid"));
        jsonObject.addProperty("username", getIntent().getStringExtra("username"));
        jsonObject.addProperty("content", mEtContent.getText().toString());
        // When imgUrl is null, Gson stores a JSON null under imgurl.
        jsonObject.addProperty("imgurl", imgUrl);
        jsonObject.addProperty("qtype", "1");//  1是提问文 2是解答文
        InterfaceService client = AgentClient.createService(InterfaceService.class);
        client.insertDoctorInteraction(jsonObject.toString()).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // PatientQuestionActivity.refreshList reloads its list from page 1 when it
                        // receives page 21.
                        EventBus.getDefault().post(new MessageEvent<Object>(21));
                        UIUtil.showToast(AskDoctorActivity.this, JsonUtils.getString(result, "msg"));
                        // The screen closes only on success. On error the typed text stays so the
                        // user can retry.
                        finish();
                    }

                    @Override
                    public void onError(String err) {
                        UIUtil.showToast(AskDoctorActivity.this, err);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Tasks are stopped before the base class tears down the activity.
        stopBaseTask(tasks);
        super.onDestroy();
    }
}
