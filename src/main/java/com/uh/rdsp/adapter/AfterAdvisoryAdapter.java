/*
 * Binds a list of AlldoctorBean entries to rows of the adapter_afteradvisory layout, showing each
 * doctor's name, hospital, department, rank and avatar. getView reuses rows through a ViewHolder
 * kept as the row's tag. It loads the avatar through the shared ImageLoader with options built
 * once in the constructor. It wires the booking label so a tap saves the doctor's id under
 * "doctorid" in the loginUserSharedPref preferences and then starts DoctorDetaileActivity1_5. The
 * Intent carries no extras, so the id travels only through that preference.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.AlldoctorBean;
import com.uh.rdsp.doctor.DoctorDetaileActivity1_5;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.view.CircleImageView;

import java.util.List;

/**
 * 咨询
 *
 */
public class AfterAdvisoryAdapter extends BaseAdapter {

    /**
     * Backing rows, replaced wholesale by setList; every count and position lookup reads it
     * directly.
     */
    private List<AlldoctorBean>list;
    private final String TAG="DoctorHelpAdapter";
    private final Context context;
    private final DisplayImageOptions options;
    private final SharedPrefUtil sharedPrefUtil;

    public AfterAdvisoryAdapter(List<AlldoctorBean> list, Context context) {

        this.list = list;
      this.context=context;
        // Built once and shared by every row: doctor_logo shows while loading, for an empty URI
        // and on failure; images are cached in memory and on disk; RGB_565 uses two bytes per
        // pixel instead of the four of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_logo)
                .showImageForEmptyUri(R.drawable.doctor_logo)
                .showImageOnFail(R.drawable.doctor_logo)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Same preference file the booking adapters use; here it is only written, on a booking
        // tap.
        sharedPrefUtil=new SharedPrefUtil(context, "loginUserSharedPref");


    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the doctor, after
        // setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run once per inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_afteradvisory, null);
            viewHolder.tv_doctorname = (TextView) convertView
                    .findViewById(R.id.tv_doctorname);
            viewHolder.tv_hosotialname = (TextView) convertView
                    .findViewById(R.id.tv_hosotialname);

            viewHolder.tv_departname = (TextView) convertView
                    .findViewById(R.id.tv_departname);
            viewHolder.adapter_doctor_item_head = (CircleImageView) convertView.findViewById(R.id.adapter_doctor_item_head);
            viewHolder.tv_rank = (TextView) convertView.findViewById(R.id.tv_doctornamerank);
            viewHolder.tv_booking= (TextView) convertView.findViewById(R.id.tv_booking);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AlldoctorBean bean = list.get(position);

        viewHolder.tv_doctorname.setText(bean.getDoctorname());
        viewHolder.tv_hosotialname.setText(bean.getHospitalname());
        viewHolder.tv_departname.setText(bean.getDeptname());
        viewHolder.tv_rank.setText(bean.getDoctorrank());




        // A null or empty URL skips the loader and sets the placeholder directly, which also
        // replaces a bitmap left from the row's previous use.
        if (!TextUtils.isEmpty(bean.getPictureurl())) {
            ImageLoader.getInstance().displayImage(bean.getPictureurl(), viewHolder.adapter_doctor_item_head, options);
        } else {
            viewHolder.adapter_doctor_item_head.setImageResource(R.drawable.doctor_logo);
        }
        // A new listener is attached on each bind and replaces the one from the row's previous
        // position, so the captured bean is the one currently shown.
        viewHolder.tv_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is written and committed before startActivity; concatenating with ""
                // turns an id of 42 into "42".
                sharedPrefUtil.putString("doctorid",""+bean.getId());
                sharedPrefUtil.commit();
                Intent intent=new Intent(context, DoctorDetaileActivity1_5.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    public void setList(List<AlldoctorBean> list){
        this.list = list;
    }

    class ViewHolder {
        TextView tv_username;
        TextView tv_doctorname;
        /**
         * 所属医院
         */
        TextView tv_hosotialname;
        /**
         * 科室名称
         */
        TextView tv_departname;

        TextView tv_rank;
        CircleImageView adapter_doctor_item_head;
        /**
         * 未读信息条数
         */
        TextView tv_unread_msg_number;
        /**
         * 门诊预约
         */
        TextView tv_booking;


    }


}
