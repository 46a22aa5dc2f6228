/*
 * Binds a list of doctor posts to ListView rows, reusing recycled rows through a tagged
 * ViewHolder. getView fills the text fields, the avatar, the like count, the labels, the image
 * grid and the article-or-video section for one bean. A like tap posts that bean on the default
 * EventBus with its position set. After that event is handled, updataItem pushes the new like and
 * read counts back into the visible row and into the shared bean list. The list, the number format
 * and the Glide options are shared across all rows.
 */
package com.uh.rdsp.ui.ysdt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.photoview.DynamicGridAdapter;
import com.uh.rdsp.photoview.ImagePagerActivity;
import com.uh.rdsp.ui.ysdt.FragmentDynamic;
import com.uh.rdsp.util.NoScrollGridView;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.FlowGroupView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  功能描述：动态信息列表的适配器
 */

public class DoctorDynamicAdapter extends BaseAdapter {
    /**
     * The caller's list, kept without copying. updataItem writes updated counts back into these
     * same bean objects.
     */
    private final List<DoctorDynamicBean.ResultEntity.ResultEntityBean> beans;
    private Context context;
    private DecimalFormat decimalFormat;
    private RequestOptions requestOptions;
    private FragmentDynamic fragment;

    public DoctorDynamicAdapter(List<DoctorDynamicBean.ResultEntity.ResultEntityBean> beans, Context context, FragmentDynamic fragment) {
        this.beans = beans;
        // Only the application context is kept. Views, Glide loads and the image-pager intent all
        // use it.
        this.context = context.getApplicationContext();
        this.fragment = fragment;
        // Used only for like counts above ten thousand. For example 12345 / 10000 = 1.2345 is
        // formatted as "1.23", and 20000 gives "2" because the '#' digits drop trailing zeros.
        decimalFormat = new DecimalFormat(".##");
        // The doctor logo shows while the avatar loads and also when the load fails.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.doctor_logo)
                .error(R.drawable.doctor_logo);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged with its holder only when there is nothing to recycle.
        // Otherwise the tag gives back the holder of a row that still shows some other bean, so
        // every field below must be overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_doctor_dynamic_list_new, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DoctorDynamicBean.ResultEntity.ResultEntityBean bean = beans.get(position);
        viewHolder.title.setText(bean.getTitle());
        // The date text is the first ten characters of the creation string, so that string must be
        // non-null and at least ten characters long or substring throws.
        viewHolder.time.setText(bean.getCreatedate().substring(0, 10));
        viewHolder.content.setText(bean.getContent().trim());
        viewHolder.name.setText(bean.getDoctorname());
        viewHolder.hospital.setText(bean.getHospitalname());
        viewHolder.dep.setText(bean.getDeptname());
        // An empty or null avatar URL sets the logo directly rather than loading through Glide.
        if (!TextUtils.isEmpty(bean.getDocpictureurl())) {
            Glide.with(context).load(bean.getDocpictureurl()).apply(requestOptions).into(viewHolder.head);
        } else {
            viewHolder.head.setImageResource(R.drawable.doctor_logo);
        }
        viewHolder.mTvReadCount.setText("阅读 " + bean.getSelectnum());
        //点赞的操作
        bindGreatCount(viewHolder, bean.getIsup(), bean.getUpnum());

        viewHolder.mTvGreatcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is re-read by position at click time and stamped with that position
                // before posting. Any EventBus subscriber for this bean type can then tell which
                // row to refresh, for example through updataItem.
                DoctorDynamicBean.ResultEntity.ResultEntityBean bean = beans.get(position);
                bean.setPosition(position);
                EventBus.getDefault().post(bean);
            }
        });
        // A recycled row still holds the previous bean's label views, so they are cleared before
        // this bean's labels are added.
        viewHolder.flowGroupView.removeAllViews();
        for (int i = 0; i < bean.getLabel().size(); i++) {
            addLabel(bean.getLabel().get(i), viewHolder.flowGroupView);
        }
        List<DoctorDynamicBean.ResultEntity.ResultEntityBean.ImgurlEntity> imgurl = bean.getImgurl();
        // getImgurl must not return null, or size() throws.
        int num = imgurl.size();
        if (num > 0) {
            ViewUtil.showView(viewHolder.gridView);
            final String[] imageUrls = new String[num];
            for (int i = 0; i < num; i++) {
                imageUrls[i] = imgurl.get(i).getImgurl();
            }
            // A new grid adapter is built on every bind, so the grid never shows a previous row's
            // images.
            viewHolder.gridView.setAdapter(new DynamicGridAdapter(imageUrls, context, 75));
            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped grid cell, not the list row, so the pager opens
                    // at that image within this post's URLs.
                    context.startActivity(ImagePagerActivity.getIntent(context, position, imageUrls));
                }
            });
            viewHolder.gridView.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
        } else {
            ViewUtil.hideView(viewHolder.gridView, true);
        }

        //视频
        if (bean.getCtype() == 0) {//文章内容//浏览文章
            ViewUtil.showView(viewHolder.content);
            ViewUtil.hideView(viewHolder.videoLayout, true);
        } else if (bean.getCtype() == 1) {//视频内容
            ViewUtil.hideView(viewHolder.content, true);
            ViewUtil.showView(viewHolder.videoLayout);
        }
        // The video icon is loaded from the doctor's picture URL whatever the ctype, and the video
        // text is the untrimmed content.
        Glide.with(context).load(bean.getDocpictureurl()).into(viewHolder.videoIcon);
        viewHolder.videoContent.setText(bean.getContent());

        return convertView;
    }

    /**
     * 点赞功能的绑定
     */
    private void bindGreatCount(DoctorDynamicAdapter.ViewHolder viewHolder, int isUp, int upNum) {
        //点赞的状态处理
        if (isUp == 0) {
            // Any nonzero isUp selects the pressed icon, which is drawn to the left of the count.
            viewHolder.mTvGreatcount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.doctor_dynamic_great_nomal), null, null, null);
        } else {
            viewHolder.mTvGreatcount.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.doctor_dynamic_great_press), null, null, null);
        }
        //点赞的数字处理
        if (upNum <= 0) {
            // Zero and negative counts both display as "0". Counts from 1 to 9999 are shown as
            // plain numbers.
            viewHolder.mTvGreatcount.setText(String.valueOf(0));
        } else if (upNum > 10000) {
            viewHolder.mTvGreatcount.setText(
                    decimalFormat.format((float) upNum / (float) 10000) +
                            context.getResources().getString(R.string.ten_thousand));
        } else if (upNum > 0 && upNum < 10000) {
            viewHolder.mTvGreatcount.setText(String.valueOf(upNum));
        }
    }

    //添加标签视图
    private void addLabel(DoctorDynamicBean.ResultEntity.ResultEntityBean.LabelEntity labelEntity, FlowGroupView fgv) {
        // Margins set through MarginLayoutParams are in raw pixels, and setTextSize(float) is in
        // scaled pixels.
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(5, 5, 5, 5);
        textView.setTextSize(11);
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(R.drawable.shape_textback3);
        textView.setText(labelEntity.getName());
        // The label code is kept in the view's tag so it can be read back from the view later.
        textView.setTag(labelEntity.getCode());
        textView.setTextColor(context.getResources().getColor(R.color.yellow));
        fgv.addView(textView);
        fgv.requestLayout();
    }

    /**
     * Its fields are filled from the row by ButterKnife.bind through the companion binding class,
     * which pairs each annotated field with the view ID above it.
     */
    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.hospital)
        TextView hospital;
        @BindView(R.id.dep)
        TextView dep;
        @BindView(R.id.adapter_doctor_dynamic_list_new_gridView)
        NoScrollGridView gridView;
        @BindView(R.id.flowGroupView)
        FlowGroupView flowGroupView;
        @BindView(R.id.tv_read_count)
        TextView mTvReadCount;
        @BindView(R.id.tv_greatcount)
        TextView mTvGreatcount;
        @BindView(R.id.adapter_tsks_dept_dynamic_item_video_layout)
        RelativeLayout videoLayout;
        @BindView(R.id.adapter_tsks_dept_dynamic_item_video_icon)
        ImageView videoIcon;
        @BindView(R.id.adapter_tsks_dept_dynamic_item_video_content)
        TextView videoContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 更新列表上面某个节点的数据
     *
     * @param listView
     * @param position 在列表中的位置
     * @param isUp     是否点过赞 0-没有点过赞 1-点过赞
     * @param upnum    点赞的总数
     * @param selectnum  阅读量数目
     */
    public void updataItem(ListView listView, int position, int isUp, int upnum, int selectnum) {
        // Only rows currently on screen have a child view. For a position outside the visible
        // range the method returns before touching either the view or the bean.
        int firstPosition = listView.getFirstVisiblePosition();
        int lastPosition = listView.getLastVisiblePosition();
        if (position < firstPosition || position > lastPosition) {
            return;
        }
        // Child indexes count from the first visible row. With the first visible at 4 and position
        // 6, the child at index 2 is used.
        View view = listView.getChildAt(position - firstPosition);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.mTvReadCount.setText("阅读 " + selectnum);
        bindGreatCount(viewHolder, isUp, upnum);
        // List positions include header rows but the bean list does not. With one header, list
        // position 3 maps to bean index 2.
        final int pos= position-listView.getHeaderViewsCount();
        final DoctorDynamicBean.ResultEntity.ResultEntityBean bean = beans.get(pos);
        bean.setIsup(isUp);
        bean.setUpnum(upnum);
        bean.setSelectnum(selectnum);
        // The listener is replaced so that the next tap posts this updated bean with the
        // header-adjusted position.
        viewHolder.mTvGreatcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setPosition(pos);
                EventBus.getDefault().post(bean);
            }
        });
    }
}
