/*
 * Runs a one-to-one chat with the contact passed in the intent ("Id", "Name", "Img"), whose chat
 * address is built from the "Id" value. Messages live in a local DBManager store: onResume loads
 * the first page, and pull-to-refresh adds older pages. Each message sent is appended to listMsg,
 * saved and pushed to MessageAdapter, and each broadcast-received one is appended and marked read.
 * The send button goes through the bound XXService, while the keyboard action uses the Smack Chat
 * created in init. The service is bound while the window has focus and unbound when focus is lost,
 * and the new-message receiver is registered only between onResume and onPause.
 */
package com.uh.rdsp.activity;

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
import android.widget.ListView;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.adapter.MessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Mydoctor;
import com.uh.rdsp.chat.IConnectionStatusCallback;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.chat.XXService;
import com.uh.rdsp.push.ChartHisBean;
import com.uh.rdsp.push.IMMessage;
import com.uh.rdsp.push.XmppConnectionManager;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.L;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.PasteEditText;
import com.uh.rsdp.db.DBManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.packet.Message;

/** 
 * 对话界面
 */
public class ChatActivity extends BaseActivity implements IConnectionStatusCallback{

	public static final String INTENT_EXTRA_USERNAME = ChatActivity.class.getName() + ".username";
	/**
	 * Broadcast action that carries an incoming IMMessage in the "immessage.key" extra. It is
	 * registered for in onResume.
	 */
	public static String action = "cn.com.new_msg";
	private ListView listview;
	private PasteEditText etContent;
	private Button btsend;
	private TextView tvUser;

	private MessageAdapter adapter;// 对话适配器
	private SwipeRefreshLayout swipeRefreshLayout;// 刷新控件

	private Mydoctor mydoctor; // 接收过来的用户数据
	private ChartHisBean chartHisBean;

	// 账户信息
	private String userChat = "user@chat-host.example";
	/**
	 * The one list shown by the adapter, and it is shared by paging, both send paths and the
	 * receiver. onResume replaces it with page 1.
	 */
	private List<IMMessage> listMsg = new ArrayList<IMMessage>();
	// 对话
	private Chat chat;
	/**
	 * Non-null only while the service is bound, from onServiceConnected until
	 * onServiceDisconnected. sendMessageIfNotNull checks it before sending.
	 */
	private XXService mXxService;
	private final String TAG = "ChatActivity";
	private com.uh.rsdp.db.DBManager dbManager;//本地数据库
	private String phone;//对方的电话
	private String img_head;//对方头像
	private String name;//对方的名字
	//-----------------------------------------------------
	private int currentPage=1;//当前页
	private int pageCount;//总页数
	private int recordCount;//总记录数
	private final int pageSize=10;//每页记录数
	 
	
	
	/**
	 * Starts with no Chat. init creates it, and sendMessage depends on it.
	 */
	public ChatActivity() {
		chat = null;
	}

	// 解绑service
	private void unbindXMPPService() {
		// unbindService throws IllegalArgumentException when the connection is not bound, for
		// example on destroy after focus was already lost. That case is caught and logged.
		try {
			unbindService(mServiceConnection);
		} catch (IllegalArgumentException e) {
			L.e("Service wasn't bound!");
		}
	}

	// 绑定service
	private void bindXMPPService() {
		Intent mServiceIntent = new Intent(this, XXService.class);
		// The contact address is passed as the intent's data Uri, so init must have set userChat
		// before the window first gains focus.
		Uri chatURI = Uri.parse(userChat);
		mServiceIntent.setData(chatURI);
		bindService(mServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
	}

	ServiceConnection mServiceConnection = new ServiceConnection() {

		// 启动服务
		public void onServiceConnected(ComponentName className, IBinder service) {
			mXxService = ((XXService.XXBinder) service).getService();
			// Registers this activity for connection status updates, but its handler below does
			// nothing with them.
			mXxService.registerConnectionStatusCallback(ChatActivity.this);
			// Logs in with the account and password kept in preferences, passing empty strings if
			// none are stored.
			if (!mXxService.isAuthenticated()) {// 未验证  去登录
				String usr = PreferenceUtils.getPrefString(ChatActivity.this, "account", "");
				String password = PreferenceUtils.getPrefString(ChatActivity.this, "password", "");
				mXxService.Login(usr, password);
			}
		}

		public void onServiceDisconnected(ComponentName name) {
			// Called when the service connection is lost. Clearing the reference makes the send
			// button skip sending until the service is bound again.
			mXxService.unRegisterConnectionStatusCallback();
			mXxService = null;
		}

	};

	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_newchat);
	}

	/**初始化组件*/
	@Override
	public void init(Bundle savedInstanceState) {
		// Local store used for paging, for saving sent messages and for marking messages read.
		dbManager = new DBManager(activity);
		
		// The contact's "Id" becomes the user part of the chat address. Name and head image are
		// copied onto every message sent from this screen.
		phone=getIntent().getStringExtra("Id");
		img_head=getIntent().getStringExtra("Img");
		name=getIntent().getStringExtra("Name");
		
		// 初始化布局文件
		btsend = (Button) findViewById(R.id.btn_send);
		tvUser = (TextView) findViewById(R.id.name);
		listview = (ListView)findViewById(R.id.list);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		etContent = (PasteEditText) findViewById(R.id.et_sendmessage);
		tvUser.setText(name);
		
			// This replaces the initial userChat value before any binding or database query uses
			// it.
			userChat = phone+"@" + "xmpp-host.example";
			DebugLog.debug(TAG, userChat);
			// The Smack chat is created on the shared connection with a null listener. Incoming
			// messages reach this screen through the broadcast receiver.
			if (userChat != null) {
				// 创建对话
				chat = XmppConnectionManager.getInstance().getConnection().getChatManager().createChat(userChat, null);
				
				// 计算总页数
				recordCount = dbManager.getChatCountWithSb(userChat);
				// Ceiling division: 23 records give (23 + 10 - 1) / 10 = 3 pages, and 20 give 2.
				// With 0 records the result is 0, so the first pull-to-refresh reports that there
				// is no more data.
				pageCount = (recordCount + pageSize - 1) / pageSize;
			}

	}



	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with registerReceiver in onResume. Unregistering a receiver that is not registered
		// throws, so the two calls must stay in these matching callbacks.
		unregisterReceiver(broadcastReceiver);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Binding follows window focus, so a dialog or another window on top unbinds the service,
		// and regaining focus binds it again.
		if (hasFocus) {
			bindXMPPService();
		}else{
			unbindXMPPService();
		}
	}
	
	
	// 后退
	public void back(View view) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentPage = 1;
		// Each resume resets paging to page 1 and replaces the list, dropping older pages loaded
		// earlier. The current user id from shared preferences is passed to the query.
		listMsg = dbManager.getMessageListByFrom(userChat, mSharedPrefUtil.getString("userid", null), currentPage, MyConst.PAGESIZE);
		if (listMsg != null && listMsg.size()>0) {
			// Sorts using IMMessage's own ordering, since pages from the database and later
			// additions share one list.
			Collections.sort(listMsg);//这里按时间的排序先后                                                                                                      
		}
		// A new adapter is built on each resume, around the freshly loaded list.
		adapter = new MessageAdapter(listMsg, listview , this);
		listview.setAdapter(adapter);
		
		//广播  监听刷新界面		
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		// Because the receiver is only registered from here to onPause, messages broadcast while
		// the screen is paused are not added to the list.
		registerReceiver(broadcastReceiver, filter);
		
		//更新数据库   处理掉信息未读
		dbManager.updateStatusByFrom(userChat, 0);//将消息标记为已读
		//发送广播更新 主界面的 消息栏数据
		Intent main=new Intent("com.uh.rdsp.activity.MainActivity.Msg");
		// Sent after the contact's messages are marked read, so the main screen can refresh its
		// message bar with the new unread state.
		sendBroadcast(main);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinds only if the window still has focus. When focus was lost earlier,
		// onWindowFocusChanged has already unbound.
		if (hasWindowFocus()) {
			unbindXMPPService();
		}
	}


	/**监听器点击事件*/
	@Override
	public void setListener() {
		btsend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input only shows a toast, and in that case the keyboard stays open.
				String sendstr = etContent.getText().toString();
				if (TextUtils.isEmpty(sendstr)) {
					UIUtil.showToast(ChatActivity.this, "不能为空");
				} else {
					try {
						// Any exception from sending is caught and shown as a failure toast, and
						// the keyboard is still closed afterwards.
						sendMessageIfNotNull();
						
					} catch (Exception e) {
						e.printStackTrace();
						UIUtil.showToast(ChatActivity.this, "信息发送失败");
					}
					closeInput();
				}
			}
		});
		
		//下拉刷新监听器
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Waits one second before loading, and both branches then stop the refresh
				// spinner.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						// 更新数据
						// 更新完后调用该方法结束刷新
						currentPage++;
						// currentPage is increased even past pageCount, so every further pull
						// again reports that there is no more data.
						if(currentPage<=pageCount){
							// 读取下一页的记录
							listMsg.addAll(dbManager.getMessageListByFrom(userChat, mSharedPrefUtil.getString("userid", null), currentPage, MyConst.PAGESIZE));
							// Appending the older page and then re-sorting the whole list moves
							// those messages into place among the ones already shown.
							if (listMsg != null && listMsg.size()>0) {
								Collections.sort(listMsg);//这里按时间的排序先后                                                                                                      
							}
							adapter.setList(listMsg);
							adapter.notifyDataSetChanged();
							//回调刷新
							swipeRefreshLayout.setRefreshing(false);
						}else{
							UIUtil.showToast(activity, "没有更多数据了");
							swipeRefreshLayout.setRefreshing(false);
						}
					}
				}, 1000);
			}
		});
		
	
		// 处理软键盘回车
		etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,  KeyEvent event) {
				try {
					// The keyboard action sends through the Chat directly rather than the service,
					// and any failure is only printed. Returning true marks every editor action as
					// handled.
					sendMessage();// 发送消息
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

		});
	}

	/** 直接通过Chat发送输入框中的消息 */
	protected void sendMessage() throws Exception {

		// Unlike the button path, this one does not check authentication and does not set is_send
		// or msg_to on the saved message.
		String messageContent = etContent.getText().toString();
		if (TextUtils.isEmpty(messageContent)) {
			UIUtil.showToast(this, "不能为空");
			return;
		}
		// 创建更新数据
		String time = DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss SSS");
		// The send time travels as the "immessage.time" packet property and is also stored on the
		// local record, so both carry one timestamp string.
		Message message = new Message();
		message.setProperty("immessage.time", time);
		message.setBody(messageContent);
		// The message is sent before it is saved. If sendMessage throws, nothing is saved or shown
		// and the text stays in the box.
		chat.sendMessage(message);	//发送消息		
		//新生成消息放数据库	
		IMMessage immessage = new IMMessage();
		immessage.setMsgType(1);
		// The participant address returned by the Chat is stored as the message's partner address.
		immessage.setFromSubJid(chat.getParticipant());
		immessage.setContent(messageContent);
		immessage.setTime(time);
		immessage.setName(name);
		immessage.setImg_head(img_head);
		listMsg.add(immessage);
		//入库
		dbManager.saveIMMessage(immessage);
		adapter.refreshList(listMsg);
		etContent.setText("");// 清空输入消息
	}

	
	/**发送消息*/
	private void sendMessageIfNotNull() {
		// Empty text skips everything, although the button handler already rejects empty input.
		if (etContent.getText().length() >= 1) {
			// With no bound service, the message is neither sent nor saved, yet the input is still
			// cleared at the end.
			if (mXxService != null) {
				mXxService.sendMessage(userChat, etContent.getText().toString());
				
				IMMessage immessage = new IMMessage();
				immessage.setIs_send(1);// 已发送
				// The message is saved either way. is_send is 1 when the service is authenticated
				// and 0 when it is not.
				if (!mXxService.isAuthenticated()) {
					UIUtil.showToast(this,"消息已经保存随后发送");
					immessage.setIs_send(0);// 未发送
				}
				
				//新生成消息放数据库
				String time = DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss SSS");
				immessage.setMsgType(1);
				immessage.setFromSubJid(userChat);
				immessage.setContent(etContent.getText().toString());
				immessage.setTime(time);
				immessage.setName(name);
				// Stores the current user id from shared preferences in msg_to, the same id that
				// is passed when reading pages.
				immessage.setMsg_to(mSharedPrefUtil.getString("userid", null));
				immessage.setImg_head(img_head);
				listMsg.add(immessage);
				//入库
				dbManager.saveIMMessage(immessage);
				adapter.refreshList(listMsg);
			}
			// The input text is read at the send call and again for the saved content, so clearing
			// it any earlier would save an empty message.
			etContent.setText("");
			}
		}
	
	  //广播接收好友消息
 
	private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// 接收广播更新界面
			if(intent.getAction().equals(action)){
				IMMessage immessage = intent.getParcelableExtra("immessage.key");
				DebugLog.debug("ChatActivity", immessage.getContent());
					// The received message goes to the end of the list without re-sorting. Because
					// the chat is open, the contact's messages are marked read at once.
					listMsg.add(immessage);
					dbManager.updateStatusByFrom(userChat, 0);//将消息标记为已读
					adapter.refreshList(listMsg);
			}

			
		}
	};

	/**
	 * Connection status changes reported by the service are ignored here.
	 */
	@Override
	public void connectionStatusChanged(int connectedState, String reason) {
		
		
	}
	
	/**关闭输入法*/
	public void closeInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Without a focused view there is no window token to hide the keyboard from, so nothing is
		// done.
		if (imm != null && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
