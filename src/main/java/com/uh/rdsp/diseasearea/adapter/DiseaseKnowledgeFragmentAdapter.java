/*
 * Feeds a list of knowledge entries into a list view, one row per entry. getView reuses recycled
 * rows by keeping a ViewHolder in each row's tag, so the ids are looked up only when a row is
 * first inflated. It then loads the author picture with Glide and fills the name, date, hospital,
 * department, title and subtitle. The list passed to the constructor is stored as given, not
 * copied. The picture grid is bound in the holder, but getView never fills it.
 */
package com.uh.rdsp.diseasearea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.diseasearea.KnowledgeListBean;
import com.uh.rdsp.util.NoScrollGridView;

import java.util.List;

/**
 * 知识
 */
public class DiseaseKnowledgeFragmentAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so getView is never asked for a row.
     */
    private final List<KnowledgeListBean.ResultBean.KnowledgeBean> knowledgeList;
    /**
     * The same drawable is used while a picture loads and when the load fails.
     */
    private RequestOptions glideOptions;
    private Context appContext;

    public DiseaseKnowledgeFragmentAdapter(Context context, List<KnowledgeListBean.ResultBean.KnowledgeBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
        // Uses the application context, so the adapter holds no reference to the calling screen.
        // Glide requests started with it follow the application's lifetime.
        this.appContext = context.getApplicationContext();
        this.glideOptions = new RequestOptions()
            .placeholder(R.drawable.doctor_logo)
            .error(R.drawable.doctor_logo);
    }

    @Override
    public int getCount() {
        return knowledgeList != null ? knowledgeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list; on a non-empty list, an out-of-range
        // position still throws from List.get.
        if (knowledgeList == null || knowledgeList.size() <= 0) {
            return null;
        }
        return knowledgeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a row is inflated and its holder
        // is created and stored as the tag. Otherwise the stored holder is read back.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(appContext).inflate(R.layout.adapter_disease_knowledge, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is not null-checked here; getView runs only for positions below getCount, which
        // is 0 for a null list.
        KnowledgeListBean.ResultBean.KnowledgeBean bean = knowledgeList.get(position);
        // A null entry leaves the recycled row showing whatever the previous entry put in it.
        if (bean != null) {

            // An empty URL sets the default drawable directly, so a recycled row does not keep the
            // previous entry's picture.
            if (!TextUtils.isEmpty(bean.getPictureurl())) {
                Glide.with(appContext).load(bean.getPictureurl()).apply(glideOptions).into(holder.iv_head);
            } else {
                holder.iv_head.setImageResource(R.drawable.doctor_logo);
            }
            holder.tv_name.setText(bean.getDoctorname());
            String createdate = bean.getCreatedate();
            // Keeps the text before the first space, e.g. "2019-05-01 10:20:00" shows
            // "2019-05-01". A date with no space is shown whole; a null date shows nothing.
            int spaceIndex = createdate != null ? createdate.indexOf(" ") : -1;
            holder.tv_time.setText(createdate == null ? ""
                : spaceIndex < 0 ? createdate : createdate.substring(0, spaceIndex));
            holder.tv_hospital.setText(bean.getHospitalname());
            holder.tv_dept.setText(bean.getDeptname());
            holder.tv_title.setText(bean.getTitle());
            holder.tv_content.setText(bean.getSubtitle());
        }

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching generated
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.adapter_disease_knowledge_head)
        ImageView iv_head;
        @BindView(R.id.adapter_disease_knowledge_name)
        TextView tv_name;
        @BindView(R.id.adapter_disease_knowledge_time)
        TextView tv_time;
        @BindView(R.id.adapter_disease_knowledge_hospital)
        TextView tv_hospital;
        @BindView(R.id.adapter_disease_knowledge_dept)
        TextView tv_dept;
        @BindView(R.id.adapter_disease_knowledge_title)
        TextView tv_title;
        @BindView(R.id.adapter_disease_knowledge_content)
        TextView tv_content;
        @BindView(R.id.adapter_disease_knowledge_pic)
        NoScrollGridView gridView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
