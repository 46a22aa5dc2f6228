/*
 * Lists a doctor's work points as rows showing hospital and department, rank and an order price,
 * and marks the row whose doctor uid matches doctorUid as checked. getView recycles rows through a
 * ViewHolder stored as the row's tag. The price shown is chosen by matching workDate against each
 * point's work entries. setDoctoruid only changes the field, so the caller must refresh the list
 * for the checked row to move.
 */
package com.uh.rdsp.ui.booking.doctor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.util.ViewUtil;

import java.util.List;

public class DoctorDetailAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports no rows. The reference passed in is stored as
     * is, so the caller's later changes to that list show up on the next refresh.
     */
    List<DocDetailWorkDateResult.PointinfoEntity> pointInfos;
    /**
     * Compared with each point's uid as a string, so it must be non-null whenever getView runs.
     */
    String                                        doctorUid;
    /**
     * Matched against each work entry's date with equals, so it must be non-null for any point
     * that has work entries.
     */
    private String workDate;

    private Context     context;
    private int selectedPosition = -1;

    public DoctorDetailAdapter(List<DocDetailWorkDateResult.PointinfoEntity> pointInfos, Context context,
                               String doctorUid, String workDate) {
        super();
        this.pointInfos = pointInfos;
        this.doctorUid = doctorUid;
        this.context = context;
        this.workDate = workDate;
    }

    @Override
    public int getCount() {
        return pointInfos != null ? pointInfos.size() : 0;
    }

    public void setDoctoruid(String doctoruid) {
        doctorUid = doctoruid;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list. With a non-empty list, an out-of-range position
        // still throws from get.
        if (pointInfos != null && pointInfos.size() > 0) {
            return pointInfos.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_doctordetail, null);
            // The holder binds the row's child views once, and the tag lets a recycled row reuse
            // it without looking the views up again.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //从缓存池中取出子布局
            holder = (ViewHolder) convertView.getTag();
        }
        final DocDetailWorkDateResult.PointinfoEntity data = pointInfos.get(position);

        // Hospital and department are joined by two tab characters.
        holder.hospital.setText(data.getHospitalname() + "\t\t" + data.getDeptname());
        holder.doctorrank.setText(data.getDoctorrank());

        String doctoruid = data.getDoctoruid() + "";
        // getWorkinfo() must not return null. An empty list hides the price block.
        if (data.getWorkinfo().size()!=0 ) {
            ViewUtil.showView(holder.layoutPrice);
            // The first entry's price is a default, and it stays visible when no entry's date
            // equals workDate. For example, two entries for other dates leave the first entry's
            // price shown.
            holder.price.setText(data.getWorkinfo().get(0).getOrderprice());

            // Use the price of the work entry matching the selected date, hiding it when empty or zero
            for (int j = 0; j < data.getWorkinfo().size(); j++) {

                // Only the first entry with a matching date is used, because of the break. A price
                // of "12.5" is shown. "0" or "0.00" parses to 0 and hides the block, and so does
                // an empty price. A non-numeric price throws NumberFormatException, which is
                // caught, so the default price set above stays visible.
                if (workDate.equals(data.getWorkinfo().get(j).getWorkdate())) {
                    String orderprice = data.getWorkinfo().get(j).getOrderprice();
                    try {
                        if (!TextUtils.isEmpty(orderprice) && Double.parseDouble(orderprice) != 0) {
                            ViewUtil.showView(holder.layoutPrice);
                            holder.price.setText(orderprice);
                        } else
                            ViewUtil.hideView(holder.layoutPrice, true);
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        } else {
            holder.price.setText("");
            ViewUtil.hideView(holder.layoutPrice, true);
        }
        // Concatenating with an empty string turns the point's uid into text whatever its type, so
        // a numeric 42 matches a doctorUid of "42".
        if (doctorUid.equals("" + data.getDoctoruid())) {
            // Both branches set the background and the check mark, because a recycled row may
            // still carry the other state.
            holder.mLayout.setBackgroundResource(R.drawable.doctor_work_point_checked);
            holder.ivcheck.setVisibility(View.VISIBLE);
        } else {
            holder.mLayout.setBackgroundResource(R.drawable.doctor_work_point_normal);
            holder.ivcheck.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_doctor_work_item)
        RelativeLayout mLayout;
        @BindView(R.id.hospital)
        TextView hospital;
        @BindView(R.id.doctorrank)
        TextView doctorrank;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ivcheck)
        ImageView ivcheck;
        @BindView(R.id.layout_price)
        LinearLayout layoutPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
