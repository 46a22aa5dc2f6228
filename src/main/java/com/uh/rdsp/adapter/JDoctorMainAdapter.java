/*
 * Lists hospital and department pairs in a list view, one text line per entry made of the hospital
 * name, two tabs and the department name. Rows reuse a holder stored in the recycled view's tag.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.jkty.JDoctorMainBean;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

public class JDoctorMainAdapter extends BaseAdapter {
    private Context context;
    private List<JDoctorMainBean.PointinfoEntity> points;
    SharedPrefUtil sharedPref;

    public JDoctorMainAdapter(Context context,List<JDoctorMainBean.PointinfoEntity> points){
        // A preferences helper opened with a fixed name at construction.
        sharedPref = new SharedPrefUtil(context, "loginUserSharedPref");
        this.context=context;
        this.points=points;
    }
    /**
     * Leaves the context and the list null; getCount then returns 0, so getView, which needs the
     * context, is never asked for rows.
     */
    public JDoctorMainAdapter(){
    }

    @Override
    public int getCount() {
        return points!=null?points.size():0;
    }

    @Override
    public Object getItem(int position) {
        // A null list and an empty list both return null instead of indexing into the list.
        if (points!=null&&points.size()>0){
            return points.get(position);
        }else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalViewHolder holder;
        if (convertView==null){
            holder = new HospitalViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_doctormain,null);
            holder.hospitalView = (TextView) convertView.findViewById(R.id.hospital);
            convertView.setTag(holder);
        }else {
            holder= (HospitalViewHolder) convertView.getTag();
        }
        // Two tab characters separate the names, so "A" and "B" show as "A\t\tB".
        holder.hospitalView.setText(points.get(position).getHospitalname()+"\t\t"+points.get(position).getDeptname());
        return convertView;
    }

    class HospitalViewHolder{
        TextView hospitalView;
    }
}
