/*
 * Holds one writable connection, taken from its own DBHelper, and offers inserts, queries, updates
 * and deletes over the tables that helper creates. The connection opens in the constructor and
 * stays shared by every method until closeDB. Chat features tie several tables together: messages
 * go into im_msg_his through saveIMMessage, getRecentContactsWithLastMsg picks each sender's
 * latest message and adds that sender's unread notice count, and updateStatusByFrom changes those
 * notice statuses. Messages stored with is_send 0 are read back by getoffLineMsg and then switched
 * over by UpdateOffLineState.
 */
package com.uh.rsdp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.uh.rdsp.able.myDoctorSingleResultBean;
import com.uh.rdsp.bean.Mydoctor;
import com.uh.rdsp.push.ChartHisBean;
import com.uh.rdsp.push.IMMessage;
import com.uh.rdsp.push.Notice;
import com.uh.rdsp.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteData operation
 */
public class DBManager {
	/**
	 * Shared by all methods; after closeDB any further call on this instance fails.
	 */
	private final SQLiteDatabase db;
	private final DBHelper helper;
	private final String TAG = "DBManager";

	public DBManager(Context context) {
		// Uses a new helper rather than getInstance, so each DBManager has its own helper and
		// connection.
		helper = new DBHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * 添加数据
	 * 
	 * @param doctorId
	 */

	public void insertQuestion(int doctorId,int state,String time) {
		db.execSQL(
				"insert into  Doctor (doctorId,state,time) values (?,?,?)",
				new Object[] { doctorId,state,time });
	}
	public void insertDoctorHistory(Mydoctor mydoctor) {
		// No uniqueness check, so saving the same doctor twice adds two rows.
		db.execSQL(
				"insert into  ChatHistory (doctorId,phone,doctorname,doctorrank,pictureurl,hospitalname,deptname) values (?,?,?,?,?,?,?)",
				new Object[] { mydoctor.getId(),mydoctor.getPhone(),mydoctor.getDoctorname(),mydoctor.getDoctorrank(),mydoctor.getPictureurl(),mydoctor.getHospitalname(),mydoctor.getDeptname() });
		DebugLog.debug(TAG, " insert success");
	}

	public void insertSerachHistory(String value) {
		// Duplicates are allowed; deleteSearchHistory removes every row with the given value.
		db.execSQL(
				"insert into  SearchHistory (value) values (?)",
				new Object[] { value });
		DebugLog.debug(TAG, " insert success");
	}

	/**
	 * 查询所有数据
	 * 
	 * @return
	 */
	public Cursor queryQuestion() {
		// Returns the open cursor, so the caller must close it.
		Cursor c = db.rawQuery("SELECT * FROM Doctor", null);
		return c;
	}
	public List<String> querySearchHistory() {
		List<String> list = new ArrayList<String>();
		Cursor c = db.rawQuery("SELECT * FROM SearchHistory", null);
		while (c.moveToNext()) {
			DebugLog.debug(TAG, c.getString(c.getColumnIndex("value")));
			list.add(c.getString(c.getColumnIndex("value")));
		}
		return list;
	}
	public boolean ClearSearchHistory(String table_name){
		boolean lo = false;
		// A null where clause deletes every row of the named table; the result is true only if at
		// least one row went, so an already empty table gives false.
		int response = db.delete(table_name, null, null);
		if (response > 0) {
			lo = true;
			DebugLog.debug(TAG, "清空");
		}
		return lo;
	}
	/**
	 * 某粉丝详情
	 * 
	 * @param fansId
	 */
	public DoctorInfo queryFansInfos(int fansId) {
		// Stays null when no row matches; with several rows for one doctorId only the first is
		// read.
		DoctorInfo doctorInfo = null;
		Cursor c = db.rawQuery("SELECT * FROM Doctor where doctorId = "
				+ fansId, null);
		if (c.moveToFirst()) {
			doctorInfo = new DoctorInfo();
			doctorInfo.setDoctorId(c.getInt(c.getColumnIndex("doctorId")));
			doctorInfo.setState(c.getInt(c.getColumnIndex("state")));
			doctorInfo.setTime(c.getString(c.getColumnIndex("time")));
		}
		return doctorInfo;
	}

	public int queryDoctorId(int doctorId) {
		Cursor c = db.rawQuery("SELECT Count(*) FROM Doctor where doctorId = "
				+ doctorId,null);
		int count = 0;
		if (c.moveToFirst()) {
			// Reads the count by position, giving the same number as getCount(int).
			count = c.getInt(0);
		}
		c.close();
		return count;
	}

	public int getCount(int doctorId) {
		int i = 0;
		String sql="select count(*) from Doctor where doctorId="+doctorId;
		Cursor cursor=db.rawQuery(sql,new String[]{});
		if(cursor.moveToFirst()){
			// The unaliased column is literally named "count(*)"; its text is parsed back to an
			// int.
			i=Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)")));
		}
		if(cursor!=null){
			cursor.close();
		}
		return i;
	}
	public void updateDoctorInfo(String tableName,String doctorid,int state,String time){
		ContentValues contentValues=new ContentValues();
		contentValues.put("state",state);
		contentValues.put("time",time);
		// SQLite matches column names without regard to case, so "doctorid" finds the doctorId
		// column; every matching row is updated.
		db.update(tableName,contentValues,"doctorid=?",new String[]{doctorid});
	}
	/**
	 * 保存消息
	 * 
	 * @param msg
	 */
	public long saveIMMessage(IMMessage msg) {
		ContentValues values = new ContentValues();
		// Null or empty strings are skipped and their columns stay NULL, while is_send, msg_to,
		// msg_type and msg_time are always put.
		if (!TextUtils.isEmpty(msg.getContent())) {
			values.put("content", msg.getContent());
		}
		if (!TextUtils.isEmpty(msg.getFromSubJid())) {
			values.put("msg_from", msg.getFromSubJid());
		}
		if (!TextUtils.isEmpty(msg.getImg_head())) {
			values.put("img_head", msg.getImg_head());
		}
		if (!TextUtils.isEmpty(msg.getName())) {
			values.put("name", msg.getName());
		}
		// A value of 0 is what getoffLineMsg and UpdateOffLineState select on.
		values.put("is_send",msg.getIs_send());
			values.put("msg_to", msg.getMsg_to());
			values.put("msg_type", msg.getMsgType());
			values.put("msg_time", msg.getTime());
		// Returns the new row id, or -1 if the insert fails.
		long rec = db.insert("im_msg_his", null, values);
		return rec;
	}

	/**
	 * 保存我的医生
	 * 
	 * @param msg
	 */
	public long savemyDoctor(myDoctorSingleResultBean msg) {
		ContentValues values = new ContentValues();
		// The concatenated id is never an empty string, so the id column is always set.
		if (!TextUtils.isEmpty(msg.getId()+""+"")) {
			values.put("id", msg.getId());
		}
		if (!TextUtils.isEmpty(msg.getPhone())) {
			values.put("phone", msg.getPhone());
		}
		if (!TextUtils.isEmpty(msg.getDoctorname())) {
			values.put("doctorname", msg.getDoctorname());
		}
		if (!TextUtils.isEmpty(msg.getDoctorrank())) {
			values.put("doctorrank", msg.getDoctorrank());
		}
		values.put("sn1", msg.getSn1());
		values.put("state", msg.getState());
		values.put("userid", msg.getUserid());
		values.put("pictureurl", msg.getPictureurl());
		values.put("hospitalname", msg.getHospitalname());
		values.put("type", msg.getType());
		values.put("deptname", msg.getDeptname());

		// No uniqueness rule, so repeated saves for one doctor add rows; getMessageByFrom reads
		// only the first match.
		long rec = db.insert("my_doctor", null, values);
		return rec;
	}

	public long saveNotice (Notice notice) {
		ContentValues values = new ContentValues();
		if (!TextUtils.isEmpty(notice.getTitle())) {
			values.put("title", notice.getTitle());
		}
		if (!TextUtils.isEmpty(notice.getContent())) {
			values.put("content", notice.getContent());
		}
		if (!TextUtils.isEmpty(notice.getTo())) {
			values.put("notice_to", notice.getTo());
		}
		if (!TextUtils.isEmpty(notice.getFrom())) {
			values.put("notice_from", notice.getFrom());
		}		
		values.put("type", notice.getNoticeType());
		// Rows with status 1 are the ones counted by getNoReadMsg and by the unread counts in
		// getRecentContactsWithLastMsg.
		values.put("status", notice.getStatus());
		values.put("notice_time", notice.getNoticeTime());
		long rec = db.insert("im_notice", null, values);
		return rec;
	}	
	public List<IMMessage> getoffLineMsg() {
		List<IMMessage> ltNews = new ArrayList<IMMessage>();
		 // msg_to and is_send are not copied into the returned messages.
		 Cursor cursor = db.rawQuery("select * from im_msg_his where is_send=0",null);
		while (cursor.moveToNext()) {
			IMMessage ct = new IMMessage();
			ct.setContent(cursor.getString(cursor.getColumnIndex("content")));
			ct.setFromSubJid(cursor.getString(cursor.getColumnIndex("msg_from")));
			ct.setImg_head(cursor.getString(cursor.getColumnIndex("img_head")));
			ct.setName(cursor.getString(cursor.getColumnIndex("name")));
			ct.setMsgType(cursor.getInt(cursor.getColumnIndex("msg_type")));
			ct.setTime(cursor.getString(cursor.getColumnIndex("msg_time")));
			ltNews.add(ct);
		}			
		cursor.close();
		return ltNews;
	}
	public void UpdateOffLineState(int issend){
		ContentValues values = new ContentValues();
		values.put( "is_send",issend);
		// Changes every row still at is_send 0 in one step, so it belongs after getoffLineMsg has
		// handled them; passing 0 changes nothing.
		db.update("im_msg_his", values, "is_send=?",new String[] {"0"});
	}
	public boolean deleteSearchHistory(String value){
    	int response = db.delete("SearchHistory", "value=?", new String[] { value});
        return response > 0;
    }
    public Integer getCount2(String sql,String[] args){
    	int count=0;
    	try {
    		// Wraps any select as a subquery and returns its row count from the first row; on an
    		// exception it prints the trace and returns 0.
    		Cursor cursor = this.db.rawQuery("select count(*) from (" + sql + ")", args);
        	while(cursor.moveToNext()){
    			return cursor.getInt(0);
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return count;
    }
	public List<ChartHisBean> getRecentContactsWithLastMsg(String userId) {
		List<ChartHisBean> ltNews = new ArrayList<ChartHisBean>();
		
		 // The subquery takes each sender's latest msg_time over all recipients before the msg_to
		 // filter, so a sender shows up only when that latest message went to userId. Because
		 // msg_time is TEXT, max and the final order compare as strings. Example: sender A has
		 // rows at "10:01" and "10:05", so only the "10:05" row joins; two rows sharing that top
		 // time would both appear.
		 Cursor cursor = db.rawQuery("select m.[_id],m.[content],m.[msg_time],m.[name],m.[img_head],m.msg_from from "
		 		+ "im_msg_his  m join (select msg_from,max(msg_time) as time from im_msg_his group by msg_from) as tem  "
		 		+ "on  tem.time=m.msg_time and tem.msg_from=m.msg_from where msg_to=? order by time desc",
		 		new String[]{"" + userId});
		   while (cursor.moveToNext()) {
			   ChartHisBean notice = new ChartHisBean();
			 notice.setId(cursor.getString(cursor.getColumnIndex("_id")));
	         notice.setContent(cursor.getString(cursor.getColumnIndex("content")));
	         notice.setFrom(cursor.getString(cursor.getColumnIndex
	         ("msg_from")));
	         notice.setNoticeTime(cursor.getString(cursor.getColumnIndex
	         ("msg_time")));
	         notice.setImg_head(cursor.getString(cursor.getColumnIndex
	  		         ("img_head")));
	         notice.setName(cursor.getString(cursor.getColumnIndex
	    		         ("name")));
	         ltNews.add(notice);
		   }
		   // One extra count query per contact: notices with status 1 and type 3 from that sender.
		   for (ChartHisBean b : ltNews) {
			//查询未读数量
				int count = getCount2("select _id from " + "im_notice" + " where status=? and type=? and notice_from=?",
						new String[] { "1" ,"3",b.getFrom()});					
				b.setNoticeSum(count);
			}
		return ltNews;		
	}
    /**
     * 修改来自某人的通知的状态
     * @param from
     * @param status
     */
	public void updateStatusByFrom(String from, Integer status) {
    	ContentValues values = new ContentValues();
    	values.put("status", status);
    	 // Sets status on every notice from that sender, of any type.
    	 db.update("im_notice", values, "notice_from=?", new String[]{from+""});
	}
	/**
	 * 查询同一人的消息
	 */
	public List<IMMessage> getMessageListByFrom(String fromUser, String userid,int pageNum, int pagesize) {
		// pageNum starts at 1: pageNum 2 with pagesize 20 gives start 20, so rows 21 to 40, newest
		// first.
		int start = (pageNum - 1) * pagesize;
		List<IMMessage> ltNews = new ArrayList<IMMessage>();
		
		 Cursor cursor = db.rawQuery("select content,msg_from, name,img_head,msg_type,msg_time from im_msg_his where msg_from=? and msg_to=? order by msg_time desc limit ? , ? ",
				 new String[]{fromUser+"",userid,start+"",pagesize+""});
		   while (cursor.moveToNext()) {
			   IMMessage notice = new IMMessage();
			 notice.setContent(cursor.getString(cursor.getColumnIndex("content")));
	         notice.setFromSubJid(cursor.getString(cursor.getColumnIndex
	         ("msg_from")));
	         notice.setMsgType(cursor.getInt(cursor.getColumnIndex
	        	         ("msg_type")));
	         notice.setTime(cursor.getString(cursor.getColumnIndex
	        	         ("msg_time")));
	         notice.setImg_head(cursor.getString(cursor.getColumnIndex
	    		         ("img_head")));
	         notice.setName(cursor.getString(cursor.getColumnIndex
	    		         ("name")));
	         ltNews.add(notice);
		   }
		return ltNews;
	}
	public myDoctorSingleResultBean getMessageByFrom(String fromid) {
		myDoctorSingleResultBean notice=null;
		
		 // Returns null when no saved doctor has this userid, and only the first match otherwise.
		 Cursor cursor = db.rawQuery("select * from my_doctor where userid=? ",
				 new String[]{fromid});
		 if (cursor.moveToFirst()) {
			   notice = new myDoctorSingleResultBean();
			 notice.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
	         notice.setPictureurl(cursor.getString(cursor.getColumnIndex("pictureurl")));
	         notice.setDoctorname(cursor.getString(cursor.getColumnIndex
	        		("doctorname")));
	         cursor.close();
		   }
		return notice;
	}
	
    /**
     * 获取和某人的聊天条数
     */
	public int getChatCountWithSb(String fromUser) {
		if(TextUtils.isEmpty(fromUser)){
			return 0;
		}
		// Only the number of matched rows matters, so the select list does not change the result;
		// messages from fromUser to any recipient are counted.
		return getCount("select _id,content,msg_from msg_type "
				+ " from "
				+ "im_msg_his"
				+ " where msg_from=?",
				new String[] { fromUser + "" }).intValue();
	}
    public Integer getCount(String sql,String[] args){
    	int count=0;
    	try {
    		// Behaves like getCount2: the count of the wrapped query, or 0 on an exception.
    		Cursor cursor = this.db.rawQuery("select count(*) from (" + sql + ")", args);
        	while(cursor.moveToNext()){
    			return cursor.getInt(0);
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return count;
    }
	public int getNoReadMsg() {
		int i=0;
		Cursor cursor=null;
		try {
		    // Counts status 1 notices across all senders and types.
		    cursor = db.rawQuery("select count(*) from im_notice where status=1", null);
			if(cursor.moveToNext()){
				return cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			cursor.close();
		}
		return i;
	}
	public void closeDB() {
		// Closes the shared connection; create a new DBManager to use the database again.
		db.close();
	}

}
