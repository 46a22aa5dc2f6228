/*
 * Shows a doctor's profile as a list with a single row. The doctor entity and the honor list come
 * in through the fragment arguments. initView reads them and renders two QR bitmaps once, and the
 * adapter's only row fills every section from those fields. onRefreshData supplies one placeholder
 * string so that exactly one row exists, and taps on either QR image reach onListClildItemClick,
 * which shows the matching bitmap in a full-screen dialog. bindItem depends on doctorInfo,
 * honorList and both bitmaps having been set in initView.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorMainBean;
import com.uh.rdsp.zxing.example.encoding.EncodingUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentDoctorIntro extends BaseRecyViewFragment {

    private DoctorMainBean.DoctorinfoEntity doctorInfo;
    /**
     * Each bitmap is rendered once at 320x320 and reused both for the row and for the enlarged
     * dialog.
     */
    private Bitmap qrCodeBitmap, wechatQrCodeBitmap;
    private ArrayList<DoctorMainBean.HonorEntity> honorList;

    /**
     * The entity and the list go in as Parcelables under the keys "doctorInfo" and "honorList",
     * which must match the keys read in initView.
     */
    public static FragmentDoctorIntro newInstance(DoctorMainBean.DoctorinfoEntity doctorInfo, ArrayList<DoctorMainBean.HonorEntity> honorList) {
        FragmentDoctorIntro fragment = new FragmentDoctorIntro();
        Bundle bundle = new Bundle();
        bundle.putParcelable("doctorInfo", doctorInfo);
        bundle.putParcelableArrayList("honorList", honorList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        doctorInfo = getArguments().getParcelable("doctorInfo");
        honorList = getArguments().getParcelableArrayList("honorList");
        // Both codes encode getOrcode(). They differ only in the logo that is decoded from
        // resources and passed to EncodingUtils.
        qrCodeBitmap = EncodingUtils.createQRCode(doctorInfo.getOrcode(), 320, 320, BitmapFactory.decodeResource(getResources(), R.drawable.healthsx_logo));
        wechatQrCodeBitmap = EncodingUtils.createQRCode(doctorInfo.getOrcode(), 320, 320, BitmapFactory.decodeResource(getResources(), R.drawable.icon_wechat));
        getAdapter().setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DoctorIntroAdapter();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Child clicks arrive only for the two ids registered in bindItem through addOnClickListener,
     * and any other id falls through the switch.
     */
    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_qrcode:
                showLargeQrCode(qrCodeBitmap);
                break;

            case R.id.img_wechat_qrcode:
                showLargeQrCode(wechatQrCodeBitmap);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // One dummy item makes the adapter produce exactly one row that holds the whole intro
        // layout. The string is never shown, and -1 is passed as the page count.
        final List<String> list = new ArrayList<>();
        list.add("a data");
        setData(list, -1);
    }


    /**
     * The single row inflates fragment_doctor_intro. The String item is ignored, and every view is
     * filled from the fragment's fields.
     */
    class DoctorIntroAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DoctorIntroAdapter() {
            super(R.layout.fragment_doctor_intro);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, String item) {
            ImageView ivQrcode = (ImageView) holder.getView(R.id.img_qrcode);
            ImageView ivWechatQrcode = (ImageView) holder.getView(R.id.img_wechat_qrcode);
            LinearLayout llWechatQrcode = (LinearLayout) holder.getView(R.id.ll_wechat_qrcode);
            TextView tvIntroduce = (TextView) holder.getView(R.id.introduce);
            TextView tvEducationExperience = (TextView) holder.getView(R.id.education_experience);
            TextView tvProfessionalExperience = (TextView) holder.getView(R.id.professional_experience);
            TextView tvTrainingExperience = (TextView) holder.getView(R.id.training_experience);
            TextView tvHonor = (TextView) holder.getView(R.id.honor);

            ivQrcode.setImageBitmap(qrCodeBitmap);
            ivWechatQrcode.setImageBitmap(wechatQrCodeBitmap);
            // The WeChat block is hidden when wxcode is null or empty.
            if (TextUtils.isEmpty(doctorInfo.getWxcode())) {
                llWechatQrcode.setVisibility(View.GONE);
            }

            setTextOrDefault(tvIntroduce, doctorInfo.getDoctorresume());
            setTextOrDefault(tvEducationExperience, doctorInfo.getEdulive());
            setTextOrDefault(tvProfessionalExperience, doctorInfo.getHoldmed());
            setTextOrDefault(tvTrainingExperience, doctorInfo.getTraining());

            // Entries are joined with no separator as date, unit, the literal 授予, then honor name.
            // For example, awarddate D, awardunit A and honorname B give D A 授予 B run together as
            // "DA授予B", and the next entry follows immediately.
            if(honorList != null && honorList.size() > 0){
                StringBuilder honor = new StringBuilder();
                for(int i = 0; i < honorList.size(); i ++){
                    honor.append(honorList.get(i).getAwarddate());
                    honor.append(honorList.get(i).getAwardunit());
                    honor.append("授予");
                    honor.append(honorList.get(i).getHonorname());
                }
                tvHonor.setText(honor.toString());
            }else {
                // A null or empty honor list gets the same greyed placeholder that
                // setTextOrDefault uses.
                tvHonor.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
                tvHonor.setText("暂无相关信息");
            }


            // These registrations are what route taps on the two images to onListClildItemClick.
            holder.addOnClickListener(R.id.img_qrcode);
            holder.addOnClickListener(R.id.img_wechat_qrcode);
        }
    }


    /**
     * Non-empty text is shown as it is. Null or empty text switches the view to the low-emphasis
     * color and shows the 暂无相关信息 placeholder.
     */
    private void setTextOrDefault(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        } else {
            view.setTextColor(getResources().getColor(R.color.text_color_lowestlight));
            view.setText("暂无相关信息");
        }
    }

    /**
     * Builds a new dialog from large_qrcode on each call. It hides the barcode caption, lets the
     * image take the bitmap's natural size and plays anim_image_scale on the whole view.
     */
    private void showLargeQrCode(Bitmap bitmap){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.large_qrcode, null);
        final ImageView ivCode = (ImageView) view.findViewById(R.id.iv_code);
        TextView tvBaseCode = (TextView) view.findViewById(R.id.tv_barcode);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivCode.getLayoutParams();
        ivCode.setImageBitmap(bitmap);
        tvBaseCode.setVisibility(View.GONE);

        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        ivCode.setLayoutParams(params);

        //加载动画
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_image_scale);
        // setFillAfter keeps the view in the animation's final state when the animation ends,
        // instead of letting it snap back.
        animation.setFillAfter(true);
        view.startAnimation(animation);
        final Dialog dialog = new Dialog(getActivity(), R.style.style_dialog);
        // Tapping the ll_code container closes the dialog.
        view.findViewById(R.id.ll_code).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Gravity, padding and size are applied to the window after show(). This stretches the
        // dialog to fill the screen with the decor padding removed.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; //设置高度
        window.setAttributes(lp);
    }
}
