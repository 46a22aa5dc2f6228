/*
 * Binds doctor entries to rows showing name, rank, hospital, department, a round head picture and
 * a button whose background signals whether slots remain. Head pictures load asynchronously
 * through Universal Image Loader with one set of display options shared by all rows. Rows recycle
 * a holder stored in the view tag, and setList swaps the backing list.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.doctor.DoctorPageListBean;
import com.uh.rdsp.view.CircleImageView;

import java.util.List;

public class QuickDoctorAdapter extends BaseAdapter {
    private  final  Context context;
    private List<DoctorPageListBean> list;
    /**
     * Built once per adapter: the doctor logo shows while loading, for an empty URL and on
     * failure. Images are cached in memory and on disk, and RGB_565 uses two bytes per pixel
     * instead of ARGB_8888's four.
     */
    private final DisplayImageOptions options;
    int copyposition;

    public QuickDoctorAdapter(List<DoctorPageListBean> list, Context context) {
        super();
        this.context = context;
        this.list = list;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.doctor_logo)
                .showImageForEmptyUri(R.drawable.doctor_logo)
                .showImageOnFail(R.drawable.doctor_logo)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 设置重图片的参数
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
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        copyposition = position;
        ViewHolder viewHolder;
        // A new row is inflated and its children are looked up once. Later binds reuse the holder
        // from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_quickdoctor, null);

            viewHolder.adapter_doctor_item_name_doctorname = (TextView) convertView.findViewById(R.id.adapter_doctor_item_name_doctorname);
            viewHolder.adapter_doctor_zhicheng = (TextView) convertView.findViewById(R.id.adapter_doctor_zhicheng);
            viewHolder.adapter_doctor_item_hospitalname = (TextView) convertView.findViewById(R.id.adapter_doctor_item__hospitalname);
            viewHolder.adapter_doctor_item_sections = (TextView) convertView.findViewById(R.id.adapter_doctor_item_sections);
            viewHolder.expiry = (ImageButton)convertView.findViewById(R.id.expiry);
            viewHolder.headIv = (CircleImageView) convertView.findViewById(R.id.adapter_doctor_item_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The bean is fetched once and reused for every text field below.
        DoctorPageListBean doctorDetailBean = list.get(position);

        viewHolder.adapter_doctor_item_name_doctorname.setText(doctorDetailBean.getDoctorname());
        viewHolder.adapter_doctor_zhicheng.setText(doctorDetailBean.getDoctorrank());
        viewHolder.adapter_doctor_item_hospitalname.setText(doctorDetailBean.getHospitalname());
        viewHolder.adapter_doctor_item_sections.setText(doctorDetailBean.getDeptname());

        // Requested on every bind, recycled rows included. The loading placeholder covers the view
        // until this row's picture arrives.
        ImageLoader.getInstance().displayImage(list.get(position).getPictureurl(), viewHolder.headIv, options);

        // A positive count selects the reducible background, and zero or less selects expiry. A
        // null count leaves the background untouched, so a recycled row keeps whatever it had
        // before.
        if(doctorDetailBean.getAvailablecount() != null){
            if(doctorDetailBean.getAvailablecount() > 0){
                viewHolder.expiry.setBackgroundResource(R.drawable.reducible);
            }else{
                viewHolder.expiry.setBackgroundResource(R.drawable.expiry);
            }
        }
        viewHolder.expiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    class ViewHolder{
        CircleImageView headIv;
        TextView adapter_doctor_item_name_doctorname;
        TextView adapter_doctor_zhicheng;
        TextView adapter_doctor_item_hospitalname;
        TextView adapter_doctor_item_sections;
        ImageButton expiry;
        int position;

    }

    //for update
    public  void setList(List<DoctorPageListBean> list) {
        this.list = list;
    }

}
