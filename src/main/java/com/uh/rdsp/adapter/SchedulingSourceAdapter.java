/*
 * Shows a doctor's bookable appointment slots, one cell per DoctorResourceBean with its start time
 * and, when present, a sequence number such as "第5号". The screen's Display is captured in the
 * constructor. Each bind sets the time cell's minimum width to a quarter of the display width.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.DoctorResourceBean;

import java.util.List;

/**
 * 可选号源适配器
 */
public class SchedulingSourceAdapter extends BaseAdapter {

	private List<DoctorResourceBean> doctorResources;
	private Context context;
	/**
	 * Taken from the constructor's context; its width sets each time cell's minimum width, e.g.
	 * 1080 px gives 270 px.
	 */
	private Display display;

	public SchedulingSourceAdapter(List<DoctorResourceBean> doctorResources,
                                   Context context) {
		WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
		display = wm.getDefaultDisplay();
		this.doctorResources = doctorResources;
		// Only the application context is kept for inflating rows; the Display was already read
		// from the context passed in.
		this.context = context.getApplicationContext();
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		SourceViewHolder holder = null;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.adapter_scheduling_source, null);

			holder = new SourceViewHolder();
			holder.startTimeView = (TextView) view.findViewById(R.id.gvadapter_tv);
			holder.seqCodeView = (TextView) view.findViewById(R.id.tv_seqcode);
			view.setTag(holder);
		} else {
			holder = (SourceViewHolder) view.getTag();
		}

		holder.startTimeView.setMinimumWidth(display.getWidth() / 4);
		holder.startTimeView.setText(doctorResources.get(position).getStarttime());
		// A null seqcode hides the number; otherwise it shows as "第" + code + "号", e.g. code 12
		// gives "第12号". Visibility is set both ways so recycled cells do not keep an old number.
		if (doctorResources.get(position).getSeqcode() != null) {
			holder.seqCodeView.setVisibility(View.VISIBLE);
			holder.seqCodeView.setText("第" + doctorResources.get(position).getSeqcode() + "号");
		}else{
			holder.seqCodeView.setVisibility(View.GONE);
		}

		return view;
	}

	static class SourceViewHolder {
		TextView startTimeView;
		TextView seqCodeView;
	}

	@Override
	public Object getItem(int position) {
		return doctorResources.get(position);
	}

	@Override
	public int getCount() {
		return doctorResources.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
