/*
 * Binds a list of appointment points, each row showing hospital and department, doctor rank and a
 * styled reference price. Rows whose doctor uid matches the adapter's doctorUid are highlighted.
 * Views are reused through a ViewHolder bound by ButterKnife and stored as the row view's tag.
 */
package com.uh.rdsp.home.booking.doctor;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult.PointinfoEntity;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult.PointinfoEntity.WorkinfoEntity;

import java.util.List;

public class DoctorDetailAdapter extends BaseAdapter {
    private Context context;

    List<PointinfoEntity> pointInfoList;

    /**
     * Uid of the highlighted doctor. It must be non-null, because getView calls equals on it.
     */
    String doctorUid;

    public DoctorDetailAdapter(List<PointinfoEntity> pointList, Context context, String doctoruid) {
        this.pointInfoList = pointList;
        this.doctorUid = doctoruid;
        this.context = context;
    }

    @Override
    public int getCount() {

        return pointInfoList == null ? 0 : pointInfoList.size();
    }

    /**
     * Changes which rows are highlighted; rows pick up the new value the next time getView draws
     * them.
     */
    public void setDoctoruid(String doctoruid) {
        this.doctorUid = doctoruid;
    }

    @Override
    public Object getItem(int position) {

        // Returns null for a null or empty list; otherwise position must be in range.
        return pointInfoList == null ? null : (pointInfoList.size() > 0 ? pointInfoList.get(position) : null);

    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    private int selectedPosition = -1;// 选中的位置

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // passed in; a recycled view returns its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_booking_doctor2, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PointinfoEntity pointinfoEntity = pointInfoList.get(position);

        // 填充数据
        viewHolder.hospital.setText(pointinfoEntity.getHospitalname() + "\t" + "\t" + pointinfoEntity.getDeptname());
        viewHolder.doctorrank.setText(pointinfoEntity.getDoctorrank());

        String doctoruid = "" + pointinfoEntity.getDoctoruid();
        List<WorkinfoEntity> infoList = pointinfoEntity.getWorkinfo();
        String orderprice = "";
        // Only the first work entry's price is shown. The text "参考费用¥" plus the price is split
        // into three styled ranges: the four-character label [0,4), the yen sign [4,5) and the
        // price [5,end). For a price of 20 the text has length 7, so the last span is [5,7).
        if (infoList.size() != 0) {
            WorkinfoEntity workinfoEntity = infoList.get(0);
            orderprice = workinfoEntity.getOrderprice();
            viewHolder.price.setText("参考费用" + "¥" + orderprice);
            SpannableString ss = new SpannableString(viewHolder.price.getText().toString());
            ss.setSpan(new TextAppearanceSpan(context, R.style.regcal_docdetailpricestyle1), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context, R.style.regcal_docdetailpricestyle2), 4, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context, R.style.regcal_docdetailpricestyle3), 5, viewHolder.price.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.price.setText(ss, TextView.BufferType.SPANNABLE);
        } else {
            // Cleared so a recycled view does not keep the previous row's price.
            viewHolder.price.setText("");
        }

        // Both uids are compared as strings, since "" + value turns any uid type into text. Each
        // branch sets every styled property, so a recycled view never keeps another row's
        // highlight.
        if (doctorUid.equals("" + pointinfoEntity.getDoctoruid())) {
            viewHolder.iv.setImageResource(R.mipmap.icon_doctor_list_pressed);
            viewHolder.hospital.setTextColor(context.getResources().getColor(R.color.regcal_common_green));
            viewHolder.doctorrank.setTextColor(context.getResources().getColor(R.color.regcal_common_green));
            viewHolder.ivcheck.setVisibility(View.VISIBLE);

        } else {
            viewHolder.iv.setImageResource(R.mipmap.icon_doctor_list);
            viewHolder.hospital.setTextColor(context.getResources().getColor(R.color.light_gray));
            viewHolder.doctorrank.setTextColor(context.getResources().getColor(R.color.light_gray));
            viewHolder.ivcheck.setVisibility(View.GONE);

        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ivcheck)
        ImageView ivcheck;
        @Bind(R.id.hospital)
        TextView hospital;
        @Bind(R.id.doctorrank)
        TextView doctorrank;
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.price)
        TextView price;


        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
