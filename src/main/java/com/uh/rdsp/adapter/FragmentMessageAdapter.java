/*
 * Fills rows of the adapter_message layout from a list of FragmentMessageListBean items. Each row
 * shows an icon, the title, the message text and the first ten characters of the creation time.
 * The list last set by the constructor or setList is read on every getCount, getItem and getView
 * call. Inflated rows are reused through a ViewHolder kept as the view's tag.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.util.SharedPrefUtil;

import java.util.List;

public class FragmentMessageAdapter extends BaseAdapter {

    private final String TAG = "FragmentMessageAdapter";
    private List<FragmentMessageListBean> list;
    private final Context context;
    private final SharedPrefUtil sharedPrefUtil;
    /**
     * Listener for deletions by row index; this class only stores and returns it.
     */
    ICallBack callBack;

    public interface ICallBack {
        void delete(int i);
    }

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The list is kept by reference, so later edits by the caller show up after a refresh.
     */
    public FragmentMessageAdapter(List<FragmentMessageListBean> list, Context context) {
        super();
        this.list = list;
        this.context = context;
        sharedPrefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean at that position, so an out-of-range index throws
        // IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the icon and three text views of one row so a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView visits_remind;
        TextView dynamin_title;
        TextView dynamin_content;
        TextView time;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and tags a new row only when the list view offers none to reuse; otherwise the
        // tag holds the cached children.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_message, null);
            viewHolder.visits_remind = (ImageView) convertView.findViewById(R.id.visits_remind);
            viewHolder.dynamin_title = (TextView) convertView.findViewById(R.id.dynamin_title);
            viewHolder.dynamin_content = (TextView) convertView.findViewById(R.id.dynamin_content);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.visits_remind.setImageDrawable(context.getResources().getDrawable(
                R.drawable.news_book));
        if (list.get(position).getType() != 6) {
            viewHolder.visits_remind.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.news_book));
        } else {
            viewHolder.visits_remind.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.news_book));
        }
        viewHolder.dynamin_title.setText(list.get(position).getTitle());
        viewHolder.dynamin_content.setText(list.get(position).getMessage());
        // Keeps the first ten characters of createdate; a shorter value throws
        // StringIndexOutOfBoundsException and a null one throws NullPointerException.
        viewHolder.time.setText(list.get(position).getCreatedate().substring(0, 10));
        return convertView;
    }

    /**
     * Replaces the reference without notifying observers, so notifyDataSetChanged must be called
     * afterwards.
     */
    public void setList(List<FragmentMessageListBean> result) {
        this.list = result;
    }
}
