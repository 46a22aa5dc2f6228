/*
 * Shows one patient question followed by its paged replies, and lets the user reply to any answer
 * row. The question arrives as a Parcelable extra. On page 1 it is inserted in front of the
 * fetched replies, so it sits in the first row. QuestionDetailAdapter tags each row by type, lays
 * out comma-separated image URLs in a grid and shows a reply button on type 2 rows. Tapping that
 * button stores the row in replyTo and opens DialogUtil's comment dialog. The dialog's callback,
 * onResultText, posts the reply and reloads from page 1.
 */
package com.uh.rdsp.ui.askdoctor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.PatientQuestion;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DialogUtil;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PatientQuestionDetailActivity extends BaseRecyViewActivity implements DialogUtil.onConfrimClickListener {
    private PatientQuestion question;
    /**
     * The row whose reply button was tapped last. onResultText builds the reply from it, so it is
     * set before the dialog opens.
     */
    private PatientQuestion replyTo;

    /**
     * model must be a Parcelable PatientQuestion, because initView reads it back with
     * getParcelableExtra.
     */
    public static void startAty(Context context, PatientQuestion model, String doctorName) {
        Intent intent = new Intent(context, PatientQuestionDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("doctorName", doctorName);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_patient_question_detail);
    }

    @Override
    public void initView() {
        question = getIntent().getParcelableExtra("model");
        setMyActTitle("详情");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new QuestionDetailAdapter(this);
    }

    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        // mid is the root question's id and selects the replies to fetch.
        jsonObject.addProperty("mid", question.getId());
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        InterfaceService client = AgentClient.createService(InterfaceService.class);
        client.queryDoctorInteractionAnswer(jsonObject.toString()).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object result) {
                        applyPage((PageResult<PatientQuestion>) result);
                    }

                    public void applyPage(PageResult<PatientQuestion> page) {
                        // On page 1 the rows are cleared and the question is prepended to the
                        // fetched list, so page.getResult() must accept add. For example, 10
                        // replies on page 1 become 11 rows.
                        if (mCurrentPageNo == 1) {
                            mAdapter.getData().clear();
                            page.getResult().add(0, question);
                        }
                        setData(page.getResult(), page.getTotalPageCount());
                    }
                });
    }

    class QuestionDetailAdapter extends BaseQuickAdapter<PatientQuestion, BaseViewHolder> {

        /**
         * Used to resolve tag colors and to start the image pager.
         */
        private Context context;

        public QuestionDetailAdapter(Context context) {
            super(R.layout.adapter_patient_question_detail);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, PatientQuestion item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, PatientQuestion item) {
            helper.setText(R.id.tv_username, item.getUsername())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_date,item.getCreatedate());

            SuperTextView superTextView = helper.getView(R.id.tv_tag);

            // Type 2 rows get the 答 tag in one color; every other type gets the 问 tag in another.
            if (item.getType() == 2) {
                superTextView.setText("答");
                superTextView.setSolid(ContextCompat.getColor(context, R.color.color_0f91d4));
            } else {
                superTextView.setText("问");
                superTextView.setSolid(ContextCompat.getColor(context, R.color.color_badf57));
            }

            NoScrollGridView gridView = helper.getView(R.id.gv_img);
            if (!TextUtils.isEmpty(item.getImgurl())) {
                gridView.setVisibility(View.VISIBLE);
                // The grid shows the URLs as stored, while the pager gets copies with every
                // "_icon" removed, opened at the tapped index. For example,
                // "a_icon.jpg,b_icon.jpg" shows those two in the grid, and a tap on the second
                // opens "a.jpg","b.jpg" at index 1.
                String[] imgs = item.getImgurl().split(",");
                int size = imgs.length;
                final String[] url = new String[size];
                for (int i = 0; i < size; i++) {
                    url[i] = imgs[i].replace("_icon", "");
                }
                DynamicGridAdapter dynamicGridAdapter = new DynamicGridAdapter(imgs, context, 75);
                gridView.setAdapter(dynamicGridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        context.startActivity(ImagePagerActivity.getIntent(context, position, url));
                    }
                });
                gridView.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int motionEvent) {
                        return false;
                    }
                });
            } else {
                // Rows without images hide the grid, which matters because recycled views may
                // still show it from an earlier row.
                gridView.setVisibility(View.GONE);
            }

            // The child click is registered on every row, but the button is visible only on type 2
            // rows; its taps reach onListClildItemClick.
            helper.addOnClickListener(R.id.tv_ask);
            if (item.getType() == 2) {
                helper.setVisible(R.id.tv_ask, true);
            } else {
                helper.setVisible(R.id.tv_ask, false);
            }
        }
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {}

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        replyTo = (PatientQuestion) adapter.getItem(position);
        DialogUtil.commentDialog(this, this);
    }

    @Override
    public void onResultText(final Dialog dialog, String content) {
        // An empty reply shows a hint and keeps the dialog open.
        if (TextUtils.isEmpty(content)) {
            UIUtil.showToast(this, "请输入回复内容!");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The sender and recipient swap: the new reply's username is the tapped row's tousername,
        // and its tousername is that row's username.
        jsonObject.addProperty("userid", replyTo.getUserid());
        jsonObject.addProperty("doctoruid", replyTo.getDoctoruid());//答者医生ID
        jsonObject.addProperty("mid", question.getId());//被解答的问题id
        jsonObject.addProperty("username", replyTo.getTousername());
        jsonObject.addProperty("content", content);
        // parentid links the reply to the tapped row, while mid ties it to the root question.
        jsonObject.addProperty("parentid", replyTo.getId());
        jsonObject.addProperty("tousername", replyTo.getUsername());

        InterfaceService client = AgentClient.createService(InterfaceService.class);
        client.quesDoctorInteraction(jsonObject.toString()).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        UIUtil.showToast(activity, "回复成功!");
                        // The dialog closes only on success. Resetting to page 1 reloads the list
                        // so the new reply appears, with the question again at the top.
                        dialog.dismiss();
                        mCurrentPageNo = 1;
                        onRefreshData();
                    }
                });
    }
}
