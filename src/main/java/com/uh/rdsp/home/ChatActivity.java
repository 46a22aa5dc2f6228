/*
 * Chat screen for one doctor, whose details arrive as the ContactInfo intent extra and whose user
 * id forms the peer address subJid. Messages come from DBManager in pages: onResume reloads the
 * first page, pull-to-refresh appends further pages, and both sort the shared messages list before
 * handing it to MessageAdapter. Sending goes through the bound XXService, and each sent text is
 * also saved locally and appended to the list. Incoming messages arrive as broadcasts while the
 * screen is resumed; they are appended and this peer's stored status is set to 0.
 */
package com.uh.rdsp.home;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.adapter.MessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AfterAdvisory;
import com.uh.rdsp.chat.IConnectionStatusCallback;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.chat.XXService;
import com.uh.rdsp.db.DBManager;
import com.uh.rdsp.push.IMMessage;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.L;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.PasteEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.packet.Message;

public class ChatActivity extends BaseActivity  implements IConnectionStatusCallback {

	public static final String INTENT_EXTRA_USERNAME = ChatActivity.class
			.getName() + ".username";

    /**
     * Broadcast action the receiver listens for; senders put the incoming IMMessage under the
     * extra key immessage.key.
     */
    public static String action="cn.com.new_msg";
    private String doctorUid;//医生用户id
    private AfterAdvisory.ResultEntity.MydoctorEntity doctor;//医生用户信息
	private Button sendButton;

	private ImageView avatarView;
	private TextView titleView;
	private ListView listView;
	SwipeRefreshLayout refreshLayout;
	MessageAdapter adapter;
	/**
	 * Peer address; init replaces this initial value from the doctor's uid before onResume uses
	 * it.
	 */
	String subJid = "chatuser@chat-host.example";
	/**
	 * Passed to the adapter and extended by the receiver and both send paths; onResume replaces it
	 * with a fresh list from the database.
	 */
	List<IMMessage> messages = new ArrayList<IMMessage>();
	private Chat xmppChat = null;
	String doctorName;

	private final String logTag = "ChatActivity";
    String avatarUrl;
	XXService chatService;
	PasteEditText inputEdit;
	/**
	 * One-based index of the last page loaded; reset to 1 by onResume and advanced by each
	 * pull-to-refresh, even when no page remains.
	 */
	int pageIndex = 1;
	private int chatCount;
	int pageCount;
	private final int pageSize = 10;

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * Connection to XXService: once bound, this activity registers for status callbacks and, if
     * the service is not authenticated, logs in with the account and password stored in
     * preferences, or empty strings when they are absent.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			chatService = ((XXService.XXBinder) service).getService();
			chatService.registerConnectionStatusCallback(ChatActivity.this);
			if (!chatService.isAuthenticated()) {
				String usr = PreferenceUtils.getPrefString(ChatActivity.this,
						"account", "");
				String password = PreferenceUtils.getPrefString(
						ChatActivity.this, "password", "");
				chatService.Login(usr, password);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// After disconnection chatService is null, so the send button stops sending until the
			// service binds again.
			chatService.unRegisterConnectionStatusCallback();
			chatService = null;
		}
	};

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void init(Bundle savedInstanceState) {
		// The ContactInfo extra is required; init reads the doctor's fields without a null check.
		doctor = (AfterAdvisory.ResultEntity.MydoctorEntity) getIntent().
			getSerializableExtra("ContactInfo");
		doctorUid = "" + doctor.getDoctoruid();
		avatarUrl = doctor.getPictureurl();
		doctorName = doctor.getDoctorname();
		avatarView = (ImageView) findViewById(R.id.view_chat_avatar);
		sendButton = (Button) findViewById(R.id.btn_chat_send);
		titleView = (TextView) findViewById(R.id.tv_chat_title);
		listView = (ListView) findViewById(R.id.lv_msg_chat_item_list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.userresp_swipe_container);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		inputEdit = (PasteEditText) findViewById(R.id.et_sendmessage);

		titleView.setText(doctorName);
		// Peer address built from the doctor's uid; paging, database lookups and every send use
		// it.
		subJid = doctorUid+"@chat-server.example";
		DebugLog.debug(logTag, subJid);
		if (subJid != null) {
			chatCount = DBManager.getInstance(activity)
					.getChatCountWithSb(subJid);
			// Ceiling of chatCount / pageSize: for 23 stored messages, (23 + 9) / 10 = 3 pages;
			// with none it is 0, so the first refresh reports no more data.
			pageCount = (chatCount + pageSize - 1) / pageSize;
		}
    }

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with registerReceiver in onResume; Android throws if a receiver is unregistered
		// without being registered, so the two must stay matched.
		unregisterReceiver(receiver);
	}

	public void back(View v) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent i = new Intent(ChatActivity.this, XXService.class);
		i.setData(Uri.parse(subJid));
		// Binds on every resume; BIND_AUTO_CREATE starts the service if needed, and
		// onServiceConnected fills chatService later, not before this method returns.
		bindService(i, serviceConnection, Service.BIND_AUTO_CREATE);
		pageIndex = 1;
		// Reloads page one from scratch, dropping pages fetched by refresh, and builds a new
		// adapter over the fresh list.
		messages = DBManager.getInstance(activity).getMessageListByFrom(
				subJid, mSharedPrefUtil.getString("userid", null), pageIndex,
				MyConst.PAGESIZE);
		if (messages != null && messages.size() > 0) {
			// Sorting uses IMMessage's natural order, so records appear in whatever order its
			// compareTo defines.
			Collections.sort(messages);
		}
		adapter = new MessageAdapter(messages, listView, this);
		listView.setAdapter(adapter);
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		registerReceiver(receiver, filter);
		// Sets the status of this peer's stored messages to 0 each time the screen comes forward.
		DBManager.getInstance(activity).updateStatusByFrom(subJid, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// unbindService throws IllegalArgumentException when nothing is bound; catching it
			// lets destruction complete.
			unbindService(serviceConnection);
		} catch (IllegalArgumentException e) {
			L.e("Service wasn't bound!");
		}
	}

    @Override
    public void setListener() {
        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putSerializable("ContactInfo", getIntent().getSerializableExtra("ContactInfo"));
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_chat_send:
                        String cSource = inputEdit.getText().toString();
                        if (inputEdit.getText().length() > 0) {

                            // Sending needs a bound service; the message is stored with is_send 1,
                            // or 0 with a toast when the service is not authenticated.
                            if (chatService != null) {
                                chatService.sendMessage(subJid, inputEdit
                                        .getText().toString());
                                IMMessage immsg = new IMMessage();
                                immsg.setIs_send(1);
                                if (!chatService.isAuthenticated()) {

                                    UIUtil.showToast(ChatActivity.this,
                                            "消息已经保存随后发送");
                                    immsg.setIs_send(0);
                                }

                                // Millisecond timestamp in yyyy-MM-dd HH:mm:ss SSS form, the same
                                // format sendMessage uses.
                                String time = DateUtil
                                        .date2Str(Calendar.getInstance(),
                                                "yyyy-MM-dd HH:mm:ss SSS");
                                immsg.setMsgType(1);
                                immsg.setFromSubJid(subJid);
                                immsg.setContent(inputEdit.getText()
                                        .toString());
                                immsg.setTime(time);
                                immsg.setName(doctorName);
                                immsg.setMsg_to(mSharedPrefUtil.getString("userid", null));
                                immsg.setImg_head(avatarUrl);
                                messages.add(immsg);
                                DBManager.getInstance(activity)
                                        .saveIMMessage(immsg);
                                adapter.refreshList(messages);

                            }
                            // The input is cleared whenever it held text, and the keyboard is
                            // hidden after every click.
                            inputEdit.setText("");
                        }
                        closeInput();
                        break;
                    default:
                        break;
                }
            }
        });

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Loads after a one-second delay on a Handler created on the UI thread, so list
				// and adapter changes stay on that thread.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						pageIndex++;
						// Past the last page: show a toast and stop the spinner. For pageCount 3,
						// refreshes load pages 2 and 3, and the third refresh reaches 4.
						if (pageIndex > pageCount) {
							

							UIUtil.showToast(activity, "没有更多数据了");

							refreshLayout.setRefreshing(false);

						} else {
							// The next page is appended and the whole list re-sorted, so fetched
							// records merge into the current order rather than staying at the end.
							messages.addAll(DBManager.getInstance(activity).getMessageListByFrom(subJid, mSharedPrefUtil.getString("userid", null), pageIndex, MyConst.PAGESIZE));
							if (messages != null && messages.size() > 0) {
								Collections.sort(messages);
							}
							adapter.setList(messages);
							adapter.notifyDataSetChanged();
							refreshLayout.setRefreshing(false);
						}
					}
				}, 1000);

			}

		});

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int arg1,
                                          KeyEvent event) {
                // Any editor action sends the text; returning true consumes the event, and
                // exceptions from sending are only printed.
                try {
                    sendMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Appends the message without re-sorting and resets this peer's stored status to 0
			// while the screen is open.
			if (intent.getAction().equals(action)) {
				IMMessage msg = intent.getParcelableExtra("immessage.key");
                DebugLog.debug(logTag, msg.getContent());
				messages.add(msg);
                DBManager.getInstance(activity).updateStatusByFrom(subJid, 0);
				adapter.refreshList(messages);
			}
		}
	};

	/**
	 * Editor-action send path: rejects empty text with a toast, sends through chatService, then
	 * saves an IMMessage with the same timestamp and refreshes the list; chatService must already
	 * be bound.
	 */
	protected void sendMessage() throws Exception {
		String cSource = inputEdit.getText().toString();

		if (TextUtils.isEmpty(cSource)) {
			UIUtil.showToast(this, "不能为空");
			return;
		}
		String time = DateUtil.date2Str(Calendar.getInstance(),
				"yyyy-MM-dd HH:mm:ss SSS");
		Message m = new Message();
		m.setProperty("immessage.time", time);
		m.setBody(cSource);
		chatService.sendMessage(subJid, cSource);

		IMMessage immsg = new IMMessage();
		immsg.setMsgType(1);
		immsg.setFromSubJid(subJid);
		immsg.setContent(cSource);
		immsg.setTime(time);
		immsg.setName(doctorName);
        immsg.setImg_head(avatarUrl);
		messages.add(immsg);
        DBManager.getInstance(activity).saveIMMessage(immsg);
		adapter.refreshList(messages);
		inputEdit.setText("");
	}

	public void closeInput() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard only when some view has focus; otherwise nothing happens.
		if (inputMethodManager != null && getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void connectionStatusChanged(int connectedState, String reason) {
	}
}
