/*
 * Fills each row of a question list from a problem bean, through BaseQuickAdapter's convert
 * callback. The asker's name is masked. The row shows the location, date, content, reply count and
 * upvote count, and shows or hides a sign-type icon. When image URLs are present, it fills a grid
 * of thumbnails. Tapping a thumbnail opens a full-screen pager over the same images with "_icon"
 * removed from their URLs.
 */
package com.uh.rdsp.diseasearea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.diseasearea.ZoneProblemListBean;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.ViewUtil;

/**
 * 提问
 */
public class ProblemFragmentAdapterNew extends BaseQuickAdapter<ZoneProblemListBean.ResultBean.ProblemResultBean, BaseViewHolder> {

    private Context context;

    public ProblemFragmentAdapterNew(Context context) {
        super(R.layout.adapter_fragment_answer_layout_new);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZoneProblemListBean.ResultBean.ProblemResultBean bean) {
        // Empty or one-character names show only "**". Longer names keep their first character, so
        // "Wang" shows "W**".
        if (TextUtils.isEmpty(bean.getUsername()) || bean.getUsername().length() <= 1) {
            holder.setText(R.id.adapter_fragment_answer_layout_name, "**");
        } else {
            String userView = bean.getUsername().substring(0, 1) + "**";
            holder.setText(R.id.adapter_fragment_answer_layout_name, userView);
        }

        // The empty-string concatenation joins province and city directly; a null part appears as
        // the text "null".
        holder.setText(R.id.adapter_fragment_answer_layout_addr,
            bean.getAddrprovince() + "" + bean.getAddrcity());
        holder.setText(R.id.adapter_fragment_answer_layout_time, bean.getCreatedate());
        if (bean.getContent().length() > 20) {
            holder.setText(R.id.adapter_fragment_answer_layout_content, bean.getContent().substring(0, 20) + "...");
        } else {
            holder.setText(R.id.adapter_fragment_answer_layout_content, bean.getContent().trim());
        }
        holder.setText(R.id.adapter_fragment_answer_layout_content, bean.getContent().trim());
        // The reply count is followed by the suffix "次回复", so 3 shows "3次回复".
        holder.setText(R.id.adapter_fragment_answer_layout_zhuiwen_num, bean.getNum() + "次回复");
        holder.setText(R.id.adapter_fragment_answer_layout_upnum, bean.getUpnum());

        ImageView iv_type = (ImageView) holder.getView(R.id.adapter_fragment_answer_layout_type);
        // A sign type of 0 hides the icon; any other value shows it.
        if (bean.getSigntype() == 0) {
            ViewUtil.hideView(iv_type, true);
        } else {
            ViewUtil.showView(iv_type);
        }
        final NoScrollGridView gridView = (NoScrollGridView) holder.getView(R.id.adapter_fragment_answer_layout_gridView);
        if (!TextUtils.isEmpty(bean.getImgurl())) {
            ViewUtil.showView(gridView);
            String imgs = bean.getImgurl();
            // The comma-separated URLs are split, and "_icon" is removed from each for the pager.
            // For example, "a_icon.jpg,b_icon.jpg" opens "a.jpg" and "b.jpg".
            final String[] imageUrls = imgs.split(",");
            for (int i = 0, len = imageUrls.length; i < len; i++) {
                imageUrls[i] = imageUrls[i].replace("_icon", "");
            }
            // The grid gets a fresh split of the unmodified string, so the thumbnails still load
            // the "_icon" URLs.
            gridView.setAdapter(new DynamicGridAdapter(imgs.split(","), context, 75));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped thumbnail's position becomes the pager's starting page. The index
                    // lines up because both arrays come from the same split.
                    context.startActivity(ImagePagerActivity.getIntent(context, position, imageUrls));
                }
            });
            gridView.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
        } else {
            // With no image URLs, the grid is hidden, so a recycled row does not show the previous
            // question's images.
            ViewUtil.hideView(gridView, true);
        }
    }
}
