/*
 * Shows a conversation of leave messages in a ListView. Each row gets a received layout with the
 * peer's avatar URL, or a sent layout with the avatar stored for the logged-in user. setList swaps
 * in a new list, refreshes the rows and scrolls to the newest message. Views are inflated fresh
 * for every row, and Glide loads the avatar into each.
 */
package com.uh.rdsp.mycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.uh.rdsp.LeaveMessage;
import com.uh.rdsp.R;
import com.uh.rdsp.util.SharedPrefUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 咨询相关
 */
public class LeaveMsgAdapter extends BaseAdapter {

	/**
	 * Replaced in place by setList; the caller's list is used as given, not copied.
	 */
	private List<LeaveMessage> messages;
	private ListView listView;
	private LayoutInflater inflater;

	private Context context;
	SharedPrefUtil prefUtil;
	private String peerHeadUrl;

	public LeaveMsgAdapter(Context context,ListView listView, List<LeaveMessage> messages,
                           String peerHeadUrl) {
		this.context = context;
		this.listView = listView;
		this.messages = messages;
		this.peerHeadUrl = peerHeadUrl;//对方头像
		inflater = LayoutInflater.from(context);
		prefUtil = new SharedPrefUtil(context, "loginUserSharedPref");
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public LeaveMessage getItem(int i) {
		return messages.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Each position gets the same id, the current list size, so ids do not tell rows apart.
		return messages.size();
	}

	public void setList(List<LeaveMessage> list) {
		messages = list;
		notifyDataSetChanged();
		// Scrolls to the last index so the newest message is visible, e.g. a list of 10 selects
		// position 9.
		listView.setSelection(messages.size() - 1);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		LeaveMessage message = getItem(i);
		// Type 2 is a message from the peer; any other type value is drawn as one the user sent.
		if (message.getType() == 2) {
			// The recycled view passed in is ignored, so each call inflates a new row.
			view = inflater.inflate(R.layout.row_received_message, null);
		} else {
			view = inflater.inflate(R.layout.row_sent_message, null);
		}
		TextView timestamp = (TextView) view.findViewById(R.id.timestamp);
		CircleImageView ivUserhead = (CircleImageView) view.findViewById(R.id.iv_userhead);
		TextView tvChatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
		TextView tvUserid = (TextView) view.findViewById(R.id.tv_userid);
		tvChatcontent.setText(message.getContent());
		// Keeps the first 16 characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm"; a
		// shorter string throws StringIndexOutOfBoundsException.
		timestamp.setText(message.getCreatedate().substring(0, 16));
		tvUserid.setText(message.getUsername());
		if (message.getType() == 2) {
			Glide.with(context).load(peerHeadUrl).into(ivUserhead);
		} else {
			// Own avatar comes from the "headimg" stored at login; it is null if nothing is
			// stored.
			Glide.with(context).load(prefUtil.getString("headimg", null)).into(ivUserhead);

		}
		return view;
	}

	/**
	 * Its fields are filled only by the generated LeaveMsgAdapter$ViewHolder_ViewBinding.
	 */
	static class ViewHolder {
		@BindView(R.id.timestamp)
		TextView timestamp;
		@BindView(R.id.iv_userhead)
		CircleImageView ivUserhead;
		@BindView(R.id.tv_chatcontent)
		TextView tvChatcontent;
		@BindView(R.id.tv_userid)
		TextView tvUserid;
	}

}
