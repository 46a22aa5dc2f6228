/*
 * Binds department query results to list rows, each showing the department name, its first
 * character as a badge, the hospital name, the address and an icon for whether slots remain. Rows
 * are recycled through a holder kept in the view's tag, so each inflated row looks up its children
 * only once. The row's detail button starts the department detail screen with that item's id.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.activity.DepartMentDetailActivity;
import com.uh.rdsp.bookingbean.BookingDepartmentQueryResultListBean;

import java.util.List;

public class Fragment_Hospital_DepartmentAdapter extends BaseAdapter {

    /**
     * Backing data read by getCount, getView and the click listeners. setList replaces it, so
     * listeners created earlier read the new list.
     */
    private List<BookingDepartmentQueryResultListBean> list ;
    private Context context;

    public Fragment_Hospital_DepartmentAdapter(List<BookingDepartmentQueryResultListBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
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
        ViewHolder viewHolder;

        if (convertView == null) {
            // First use of this row: inflate it, look up each child once and keep them in a holder
            // stored as the tag. Recycled rows take the else branch instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_booking_department, null);
            viewHolder = new ViewHolder();
            viewHolder.Iv_head=(TextView) convertView.findViewById(R.id.adapter_favorites_doctor_item_head);
            viewHolder.tv_department_name = (TextView) convertView.findViewById(R.id.adapter_booking_department_name);
            viewHolder.tv_hospital_name = (TextView) convertView.findViewById(R.id.adapter_booking_department_hospitalname);
            viewHolder.tv_add  = (TextView) convertView.findViewById(R.id.adapter_booking_department_add);
            viewHolder.imageView = (ImageButton)convertView.findViewById(R.id.adapter_favorites_doctor_item_detail);
            viewHolder.option = (ImageView)convertView.findViewById(R.id.adapter_favorites_doctor_item_name_option);
            convertView.setTag(viewHolder);
        } else{
            viewHolder  = (ViewHolder) convertView.getTag();
        }

        // A fresh listener is set on every bind so a recycled row opens the item now at this
        // position. The id is sent as a string, so id 42 travels as "42".
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context ,DepartMentDetailActivity.class);
                intent.putExtra("DEPARTMENTDETAIL",list.get(position).getId()+"");
                context.startActivity(intent);
            }
        });

        // The badge is the first character of the department name, so the name must be non-empty
        // here.
        viewHolder.Iv_head.setText(list.get(position).getDeptname().substring(0, 1));
        viewHolder.tv_department_name.setText(list.get(position).getDeptname());
        viewHolder.tv_hospital_name.setText(list.get(position).getHospitalname());
        viewHolder.tv_add.setText(list.get(position).getAddress());

            viewHolder.option.setBackgroundResource(R.drawable.havenum);
            // A positive available count picks the havenum icon, and zero or less picks nonum.
            if(list.get(position).getAvailablecount() > 0){
                viewHolder.option.setBackgroundResource(R.drawable.havenum);
            }else{
                viewHolder.option.setBackgroundResource(R.drawable.nonum);
            }


        return convertView;
    }
    class ViewHolder{
        TextView Iv_head;
        TextView tv_department_name;
        TextView tv_hospital_name;
        TextView tv_add;
        ImageButton imageView;
        ImageView option;
    }

    //for update
    public  void setList(List<BookingDepartmentQueryResultListBean> list) {
        this.list = list;
    }

}
