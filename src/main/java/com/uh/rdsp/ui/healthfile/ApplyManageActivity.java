/*
 * Lists, page by page, the requests doctors have made to view a family member's health records
 * under the jkdaid passed in, and lets the user accept or refuse each one. The base list activity
 * drives paging: onRefreshData posts the page size, mCurrentPageNo and that id, and passes the
 * returned rows and total page count to setData. Each row's confirm and reject buttons are
 * registered as child clicks, and each opens a confirmation dialog. A successful server reply
 * drops the row locally by id instead of reloading, and a list left empty is passed to onDataFail.
 */
package com.uh.rdsp.ui.healthfile;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.jkty.ApplyRecord;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyManageActivity extends BaseRecyViewActivity {

    /**
     * Holds the activity so the anonymous dialog listeners can call bindToLifecycle on it; inside
     * those listeners, this refers to the listener.
     */
    private ApplyManageActivity selfActivity;

    /**
     * Opens the list for one jkdaid. onRefreshData reads that extra back from the intent on every
     * page request.
     */
    public static void startAty(Context context, String jkdaid) {
        Intent it = new Intent(context, ApplyManageActivity.class);
        it.putExtra("jkdaid", jkdaid);
        context.startActivity(it);
    }

    @Override
    public void initView() {
        selfActivity = this;
        setMyActTitle(getString(R.string.activity_health_file_main_0_title));
        setEmptyView("暂时没有医生申请记录", R.drawable.watermark_no_data);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ApplyAdapter(R.layout.adapter_apply);
    }

    /**
     * Requests the page named by mCurrentPageNo for the jkdaid from the intent. bindToLifecycle
     * ties the call to the activity's lifecycle; the network work runs on an IO thread and the
     * result arrives on the main thread.
     */
    @Override
    public void onRefreshData() {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("pageSize", MyConst.PAGESIZE);
        requestBody.addProperty("currentPageNo", mCurrentPageNo);
        requestBody.addProperty("id", getIntent().getStringExtra("jkdaid"));
        FamilyClient.createService(InterfaceService.class).queryFamilyMenu(requestBody.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this,true,this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The result is cast unchecked to a page of ApplyRecord, and setData
                        // receives its rows together with the total page count.
                        handlePage((PageResult<ApplyRecord>) result);
                    }

                    public void handlePage(PageResult<ApplyRecord> page) {
                        setData(page.getResult(), page.getTotalPageCount());
                    }
                });
    }


    class ApplyAdapter extends BaseQuickAdapter<ApplyRecord, BaseViewHolder> {
        public ApplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyRecord item) {
            bindItem(helper,item);
        }

        /**
         * Fills one row with the avatar (loaded by Glide), the doctor name, a rank and department
         * line, the hospital, and a tip sentence in which the requesting username is highlighted.
         */
        protected void bindItem(BaseViewHolder helper, ApplyRecord record) {
            ImageView headIv = helper.getView(R.id.iv_head);
            Glide.with(activity).load(record.getPictureurl()).into(headIv);
            helper.setText(R.id.tv_name,record.getDoctorname());
            // The bar goes between rank and department only when both are non-empty. Rank A with
            // department B gives A|B, and rank A with an empty department gives just A.
            String split = "";
            if (!TextUtils.isEmpty(record.getDoctorrank()) && !TextUtils.isEmpty(record.getDeptname())){
                split = "|";
            }
            helper.setText(R.id.tv_title,String.format("%s%s%s",record.getDoctorrank(),split,record.getDeptname()));
            helper.setText(R.id.tv_org,record.getHospitalname());
            // The tail is the record's name preceded by a space, or the fixed phrase for medical
            // history records when the name is empty.
            String tail = "";
            if (!TextUtils.isEmpty(record.getName())){
                tail = " "+record.getName();
            }else {
                tail = " 的病史记录";
            }
            String content = String.format("%s%s%s","申请查看您的家庭成员 ",record.getUsername(),tail);

            // The fixed prefix is 11 characters long (ten characters plus the trailing space).
            // Both spans therefore run from 11 to 11 plus the username length, so a 3-character
            // username covers 11 to 14.
            SpannableString spannableString = new SpannableString(content);
            //用户名部分加下划线并着色
            spannableString.setSpan(new UnderlineSpan(), "申请查看您的家庭成员 ".length(), "申请查看您的家庭成员 ".length()+record.getUsername().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,R.color.blue)), "申请查看您的家庭成员 ".length(), "申请查看您的家庭成员 ".length()+record.getUsername().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tv_tips,spannableString);

            // Registers both buttons as child clicks so that taps reach onListClildItemClick with
            // the row position instead of triggering a row click.
            helper.addOnClickListener(R.id.tv_confrim).addOnClickListener(R.id.tv_reject);
        }
    }


    /**
     * Asks for confirmation, then posts the record id to the agree endpoint. Only a successful
     * reply removes the row, so after a failure the row stays and can be tried again. Touching
     * outside the dialog does not dismiss it.
     */
    private void showAgreeDialog(final ApplyRecord record) {
        AlertDialog dialog = new AlertDialog(activity).builder()
                .setTitle("同意申请")
                .setMsg("是否同意该申请")
                .setPositiveButton(activity.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsonObject requestBody = new JsonObject();
                        requestBody.addProperty("id",record.getId());
                        FamilyClient.createService(InterfaceService.class).agreeFamilyMenu(requestBody.toString())
                                .compose(selfActivity.bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new JsonSubscriber(activity) {
                                    @Override
                                    public void onSuccess(JsonObject json) {
                                        removeRecord(record.getId());
                                    }
                                });
                    }
                })
                .setNegativeButton("");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Follows the same flow as showAgreeDialog but posts the id to the refuse endpoint. The row is
     * removed only when the reply succeeds.
     */
    private void showRefuseDialog(final ApplyRecord record) {
        AlertDialog dialog = new AlertDialog(activity).builder()
                .setTitle("拒绝申请")
                .setMsg("是否拒绝该申请")
                .setPositiveButton(activity.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsonObject requestBody = new JsonObject();
                        requestBody.addProperty("id",record.getId());
                        FamilyClient.createService(InterfaceService.class).refuseFamilyMenu(requestBody.toString())
                                .compose(selfActivity.bindToLifecycle())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new JsonSubscriber(activity) {
                                    @Override
                                    public void onSuccess(JsonObject json) {
                                        removeRecord(record.getId());
                                    }
                                });
                    }
                })
                .setNegativeButton("");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Removes the first row whose id matches and stops iterating at once, so the loop does not
     * continue over the list it just changed. An unknown id leaves the data untouched but still
     * refreshes the view. When the last row goes, onDataFail is called with code -1 and an empty
     * message.
     */
    private void removeRecord(int id) {
        for (ApplyRecord record: (List<ApplyRecord>) mAdapter.getData()){
            if (record.getId() == id) {
                mAdapter.getData().remove(record);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getData().size() == 0) {
            onDataFail(-1,"");
        }
    }
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the clicked child's view id; any other id is ignored.
        ApplyRecord item = (ApplyRecord) mAdapter.getItem(position);
        if (view.getId() == R.id.tv_confrim) {
            //同意授权
            showAgreeDialog(item);
        } else if(view.getId() == R.id.tv_reject) {
            showRefuseDialog(item);
        }
    }
}
