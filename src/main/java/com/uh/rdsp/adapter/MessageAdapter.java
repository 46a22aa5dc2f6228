/*
 * Fills a ListView with chat messages, one row per IMMessage. Each row uses a received-message
 * layout when getMsgType is 0 and a sent-message layout otherwise. refreshList swaps in a new
 * list, redraws, and scrolls to the last message. Each bound row shows the trimmed time, the text
 * and an avatar. Sent rows (type 1) take the logged-in user's avatar from shared preferences, and
 * other rows take the message's own head image.
 */
package com.uh.rdsp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uh.rdsp.R;
import com.uh.rdsp.push.IMMessage;
import com.uh.rdsp.util.SharedPrefUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 聊天页面适配器
 */
public class MessageAdapter extends BaseAdapter {
	/**
	 * Fetched again each time a new row view is built, and only used inside getView.
	 */
	private LayoutInflater inflater;
	private List<IMMessage> messages;
	/**
	 * Opens the "loginUserSharedPref" preferences; its "headimg" key gives the avatar URL shown on
	 * the user's own sent messages.
	 */
	public SharedPrefUtil mSharedPrefUtil;
	private final Context context;
	private final ListView listView;

	public MessageAdapter(List<IMMessage> messages, ListView listView, Context context) {
		this.listView = listView;
		this.messages = messages;
		this.context = context;
		mSharedPrefUtil=new SharedPrefUtil(context,"loginUserSharedPref");
	}

	public void refreshList(List<IMMessage> messages) {
		setList(messages);
		this.notifyDataSetChanged();
		// Scrolls using the list just passed in, so the newest message ends up visible; an empty
		// list gives a selection of -1.
		listView.setSelection(messages.size()-1);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	public void setList(List<IMMessage> messages) {
		this.messages = messages;
	}

	@Override
	public IMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types, so getMsgType must stay in the range 0..1; the ListView only passes a
		// recycled row to getView for a position of the same type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Keying the view type on the message type keeps a received-row layout from being handed
		// back as convertView for a sent message.
		return getItem(position).getMsgType();
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		MessageViewHolder holder = null;
		if (view == null) {
			holder = new MessageViewHolder();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			IMMessage item = messages.get(position);
			if (item.getMsgType() == 0) {
				//代表收到的消息
				view = inflater.inflate(R.layout.row_received_message, null);
			} else {
				//自己发的消息
				view = inflater.inflate(R.layout.row_sent_message, null);
			}
			holder.timeView = (TextView) view.findViewById(R.id.timestamp);
			//消息内容
			holder.contentView = (TextView) view.findViewById(R.id.tv_chatcontent);
			holder.headView = (CircleImageView) view.findViewById(R.id.iv_userhead);
			view.setTag(holder);
		} else {
			holder = (MessageViewHolder) view.getTag();
		}

		IMMessage message = messages.get(position);

		// Drops the last four characters of the time string, so a 23-character time shows its
		// first 19; the string needs at least four characters.
		holder.timeView.setText(message.getTime().subSequence(0, message.getTime().length() - 4));
		holder.contentView.setText(message.getContent());
		// No Glide load is started when the stored avatar URL is empty.
		if (message.getMsgType() == 1){
			if (!TextUtils.isEmpty(mSharedPrefUtil.getString("headimg", null)))
				Glide.with(context).load(mSharedPrefUtil.getString("headimg", null))
						.into(holder.headView);
		}else{
			if (!TextUtils.isEmpty(message.getImg_head()))
				Glide.with(context).load(message.getImg_head())
						.into(holder.headView);
		}
		return view;
	}

	class MessageViewHolder {
		TextView timeView;
		TextView contentView;
		CircleImageView headView;
	}
}
