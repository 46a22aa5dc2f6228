/*
 * Shows a family member's personal code screen: masked identity details, plus a barcode and a QR
 * code built from a per-hospital ssn value. init fills the header from the FamilyMember extra and
 * calls loadSelfCode, whose response is the member's hospital list; the first hospital is shown at
 * once, and selectHosClick lets the user switch. showCodes draws the barcode locally and, when the
 * hospital has a logo URL, downloads the logo through a separately built Retrofit client to embed
 * it in the QR code. currentSsn, barcodeBitmap and qrBitmap are shared with showLargeCode, which
 * enlarges either code in a full-screen dialog.
 */
package com.uh.rdsp.mycenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.view.ActionSheetDialog;
import com.uh.rdsp.zxing.example.encoding.EncodingUtils;
import com.uh.rdsp.zxing.example.utils.generate.GenerateBitmapUtil;
import com.zhl.cbdialog.CBDialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class InspectionReportQRActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_barcode)
    TextView tvBarCode;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQRcode;
    @BindView(R.id.iv_hos_logo)
    CircleImageView ivHosLogo;
    @BindView(R.id.tv_hos_name)
    TextView tvHosName;

    /**
     * Last barcode drawn by showCodes, reused by the enlarged view.
     */
    private Bitmap barcodeBitmap;

    private RequestOptions glideOptions;

    /**
     * Separate client with its own base address, used only to download hospital logos.
     */
    private Retrofit retrofit;

    private CBDialogBuilder progressDialog;

    private FamilyMember member;
    /**
     * Starts empty so the hospital picker can open before the response arrives; each successful
     * response replaces it.
     */
    private List<Hospital> hospitals = new ArrayList<>();

    /**
     * ssn of the hospital being shown; it must be set before showCodes runs, because the logo
     * download callbacks encode currentSsn rather than their argument.
     */
    private String currentSsn;
    private Bitmap qrBitmap;

    /**
     * The member travels as a Parcelable extra under "bean", which init reads back and needs to be
     * present.
     */
    public static void start(Context context,FamilyMember member){
        Intent intent = new Intent(context,InspectionReportQRActivity.class);
        intent.putExtra("bean",member);
        context.startActivity(intent);
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_inspection_report_qr);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setMyActTitle("个人信息码");
        member = getIntent().getParcelableExtra("bean");
        glideOptions = new RequestOptions().placeholder(R.drawable.watermark_dynamic_img)
                .error(R.drawable.watermark_dynamic_img);
        retrofit = new Retrofit.Builder()
                .baseUrl("https://agent.hospital.example/Agent_User/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        if (!TextUtils.isEmpty(member.getHead())) {
            Glide.with(activity).load(member.getHead()).into(ivHeader);
        }
        tvName.setText(member.getUsername());
        if (!TextUtils.isEmpty(member.getUserelation())) {
            tvRelation.setText("(" + member.getUserelation() + ")");
        }

        // Keeps the first six characters and everything from index 17 on, with eleven asterisks
        // between them; an 18-character number becomes 6 + 11 + 1 = 18 characters, showing only
        // its first six and its last. A shorter or empty value shows 18 asterisks.
        String idCard = member.getIdcard();
        if (!TextUtils.isEmpty(idCard) && idCard.length() >= 18) {
            idCard = idCard.substring(0, 6) + "***********" + idCard.substring(17);
            tvIdcard.setText(idCard);
        } else {
            tvIdcard.setText("******************");
        }

        loadSelfCode();
    }

    /**
     * Updates the label, logo and hospital name, then redraws both codes. Without a logo URL, the
     * QR code is made synchronously with no logo; otherwise it is made when the download finishes
     * or fails.
     */
    private void showCodes(String ssnId, String hosUrl, String hosName) {
        tvBarCode.setText(ssnId);
        Glide.with(activity)
                .load(hosUrl)
                .apply(glideOptions)
                .into(ivHosLogo);
        tvHosName.setText(hosName);
        // Sizes are given in dp and converted to pixels for the current screen.
        barcodeBitmap = GenerateBitmapUtil.createBarcode(appContext, ssnId, DisplayUtil.dp2Px_Int(1, appContext),
                DisplayUtil.dp2Px_Int(50, appContext), DisplayUtil.dp2Px_Int(0, appContext), false);
        ivBarcode.setImageBitmap(barcodeBitmap);

        if (!TextUtils.isEmpty(hosUrl)){
            createQrWithLogo(hosUrl);
        }else {
            // 520 by 520 pixels, the same size the logo path uses.
            qrBitmap = EncodingUtils.createQRCode(ssnId, 520, 520, null);
            ivQRcode.setImageBitmap(qrBitmap);
        }
    }

    /**
     * 网络请求用户自己的私密条形
     */
    private void loadSelfCode() {
        // The request body carries the member's main id, id number and name as JSON text.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mainid", member.getMainid());
        jsonObject.addProperty("idcard", member.getIdcard());
        jsonObject.addProperty("username", member.getUsername());
        AgentClient.createService(InterfaceService.class)
                .querySelfCode(jsonObject.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        // Unchecked cast; the response is assumed to be a list of Hospital, and an
                        // empty list shows no codes.
                        setHospitalList((ArrayList<Hospital>) o);
                    }
                    // The list is stored before the empty check, so an empty response also clears
                    // the picker; only the first hospital is shown automatically.
                    public void setHospitalList(ArrayList<Hospital> list) {
                        hospitals = list;
                        if (list.isEmpty()) {
                            return;
                        }
                        currentSsn = list.get(0).getSsn();
                        showCodes(currentSsn, list.get(0).getLogourl(), list.get(0).getHospitalname());
                    }
                });
    }

    @OnClick(R.id.rl_select_hos)
    public void selectHosClick(){
        // The sheet is rebuilt on each click from the current hospital list, with one item per
        // hospital; with an empty list it shows no items.
        View v = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null);
        // 设置对话框
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this).builder(v);
        sheetDialog.setCancelable(false);
        sheetDialog.setCanceledOnTouchOutside(false);
        if (!hospitals.isEmpty()) {
            for (int i = 0; i < hospitals.size();i++){

                // Final copy captured by the click listener, so each item redraws with its own
                // hospital's ssn, logo and name.
                final Hospital hospital = hospitals.get(i);
                sheetDialog.addSheetItem(hospital.getHospitalname(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        currentSsn = hospital.getSsn();
                        showCodes(currentSsn,hospital.getLogourl(),hospital.getHospitalname());
                    }
                });
            }
        }
        sheetDialog.show();

    }

    @OnClick(R.id.iv_barcode)
    public void getLargeBarCode() {
        showLargeCode(true);
    }

    @OnClick(R.id.iv_qrcode)
    public void getLargeQrCode() {
        showLargeCode(false);
    }

    /**
     * 显示放大码
     *
     * @param isBar 是否展示条形码
     */
    private void showLargeCode(boolean isBar) {
        // A fresh dialog is built on each call; it shows whatever bitmaps showCodes or the logo
        // download last stored, and tvBar gets currentSsn even when it is hidden.
        View v = LayoutInflater.from(activity).inflate(R.layout.large_qrcode, null);
        ImageView ivCode = v.findViewById(R.id.iv_code);
        TextView tvBar = v.findViewById(R.id.tv_barcode);
        tvBar.setText(currentSsn);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivCode.getLayoutParams();
        if (isBar) {
            ivCode.setImageBitmap(barcodeBitmap);
            tvBar.setVisibility(View.VISIBLE);
        } else {
            ivCode.setImageBitmap(qrBitmap);
            tvBar.setVisibility(View.GONE);
            // The QR code drops the layout's fixed size and wraps its bitmap instead; the barcode
            // keeps the size set in the layout.
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ivCode.setLayoutParams(params);
        }
        Animation animation = AnimationUtils.loadAnimation(this, isBar ? R.anim.anim_image_rotate : R.anim.anim_image_scale);
        // Keeps the view in the animation's end state instead of snapping back.
        animation.setFillAfter(true);
        v.startAnimation(animation);

        final Dialog dialog = new Dialog(this, R.style.style_dialog);
        v.findViewById(R.id.ll_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(v);
        dialog.show();
        // The window is resized after show() so the dialog covers the whole screen with no decor
        // padding; a tap on ll_code closes it.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Downloads the logo by URL on a new thread and delivers the body on the main thread.
     */
    private void createQrWithLogo(String logo) {
        retrofit.create(InterfaceService.class)
                .downloadPicFromNet(logo)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opened here is stored so that onError or onComplete
                        // can close it and clear the field.
                        progressDialog = new CBDialogBuilder(InspectionReportQRActivity.this, CBDialogBuilder.DIALOG_STYLE_PROGRESS, false, 0.4f, 0.5f);
                        progressDialog.setCancelable(true);
                        progressDialog.setTouchOutSideCancelable(false);
                        progressDialog.showCancelButton(true);
                        progressDialog.setMessage("正在加载请稍后...");
                        progressDialog.create().show();
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        showQrFromBody(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a download error, the QR code falls back to one without a logo.
                        qrBitmap = EncodingUtils.createQRCode(currentSsn, 520, 520, null);
                        ivQRcode.setImageBitmap(qrBitmap);
                        if (progressDialog != null) {
                            progressDialog.close();
                            progressDialog = null;
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.close();
                            progressDialog = null;
                        }
                    }

                    // Decodes the body's bytes into a bitmap and passes it as the logo argument of
                    // createQRCode, at the same 520-pixel size.
                    public void showQrFromBody(ResponseBody body) {
                        //根据服务器返回的图片文件创建Bitmap
                        Bitmap bm = BitmapFactory.decodeStream(body.byteStream());
                        //创建带医院图标的二维码
                        qrBitmap = EncodingUtils.createQRCode(currentSsn, 520, 520, bm);
                        ivQRcode.setImageBitmap(qrBitmap);
                    }
                });
    }
}
