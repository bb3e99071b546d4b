/*
 * Reads and writes per-user change history through a shared DatabaseManager, with each query
 * scoped to the user id read from that manager at construction. The update callback records
 * progress events as rows, after dropping events by state, version and node type.
 * findModifications returns changed records in a time window together with the user info for each
 * distinct pageId among them. The other methods each run one to three queries keyed by the same
 * user id.
 */
package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.MessageBuilder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ModificationRepository  implements com.evnorex.personal.brainfile.ProgressListener {

	/**
	 * One result row of findModifications; pageId doubles as the key used to load the related
	 * UserRecord.
	 */
	public static final class Modification {

		public int recordId;

		public Date modifiedAt;

		public int itemId;

		public int pageId;

		public int ownerId;
	}

	
	/**
	 * Age limit applied by purgeExpired, counted back from the current time.
	 */
	private static final int retentionDays = 90;

	/**
	 * When false, update ignores every event whose state is 1.
	 */
	boolean flag;

	/**
	 * Read once from the session in the constructor, so a later change to that value does not
	 * reach this object.
	 */
	int userId;

	public static final String queryKey = StringDecryptor.decrypt("");

	static final Logger log = LoggerFactory.getLogger(ModificationRepository.class);

	UserInfoDao userInfoDao;

	com.evnorex.common.text.DatabaseManager session; 

	
	
	
	public ModificationRepository (com.evnorex.common.text.DatabaseManager bfs, boolean flag)
	{
		this.session = bfs;
		this.userId = this.session.getResult();
		this.flag = flag;
		this.userInfoDao = new UserInfoDao(this.session);
	}

	
	
	public void flush() {
		session.update (MessageBuilder.literal26(),
									 new Object[] { userId });
	}
	
	
	
	/**
	 * Returns a map with two entries: the list of modifications and a pageId-to-UserRecord map. On
	 * SQLException the error is logged and the map still comes back, holding whatever rows were
	 * read before the failure.
	 */
	public HashMap <String, Object> findModifications(Date startedAt, Date endedAt  ) {

		HashMap<String, Object> map = new HashMap<String, Object>();
		
		ArrayList<Modification> modifications = new ArrayList<Modification>();
		HashMap<Integer, UserRecord> users = new HashMap<Integer, UserRecord>();

		map.put(StringDecryptor.decrypt(""), modifications);
		map.put(StringDecryptor.decrypt(""), users);

		try {

			String sqlKey = MessageBuilder.getSegmentEight();
			CachedStatement st = session.getPool().getStatement(sqlKey, false);
			ResultSet rs;
			// Parameters are bound in order: user id, then the window start and end.
			st.acquire().setInt(1, userId);
			st.acquire().setTimestamp(2, new Timestamp(startedAt.getTime()));
			st.acquire().setTimestamp(3, new Timestamp(endedAt.getTime()));
			rs = st.acquire().executeQuery();
			while (rs.next()) {
				Modification m = new Modification();
				m.recordId = rs.getInt(StringDecryptor.decrypt(""));
				m.itemId = rs.getInt(StringDecryptor.decrypt(""));
				m.ownerId = rs.getInt(StringDecryptor.decrypt(""));
				m.pageId = rs.getInt(StringDecryptor.decrypt(""));
				m.modifiedAt = rs.getTimestamp(StringDecryptor.decrypt(""));
				modifications.add(m);
				// Caches the UserRecord per pageId, so ten rows that share one pageId cost a
				// single loadUserInfo call.
				if (!users.containsKey(m.pageId)) {
					UserRecord user = userInfoDao.loadUserInfo(m.pageId);
					users.put(m.pageId, user);
				}
			}
			rs.close();
			st.release();
		} catch (SQLException e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return map;
	}
	

	@Override
	public void update(com.evnorex.common.node.Node2 nodeId, int groupId, int appVersion, int level, long timestamp, int pos, int state) {

		// Timed in the finally block, so early returns and exceptions are also checked against the
		// 500 ms threshold.
		long started = System.currentTimeMillis();
		try {
			if (!this.flag && state == 1) {
				return;
			}

			if (appVersion == 8 || appVersion == 99)
				return;

			if (null != nodeId) {
				if (ValueHelper.isNotNumberType(nodeId) && !ValueHelper.isStringType(nodeId)
						&& !ValueHelper.isIntegerRef(nodeId))
					return;
			}

			// groupId wins when it is 1 or more; nodeId is converted only when groupId is below 1.
			// For example, groupId 0 with a non-null nodeId uses the converted nodeId.
			int actualNodeId = groupId;
			if (null != nodeId && actualNodeId < 1) {
				actualNodeId = ValueHelper.toIntChecked(nodeId);
			}

			this.session.update(MessageBuilder.getColon(), 
					this.userId, level, actualNodeId, appVersion, new Date(timestamp), pos);

		} finally {
			// report slow writes
			long duration = System.currentTimeMillis() - started;
			if (duration > 500L)
				log.warn(new StringBuilder(StringDecryptor.decrypt("")).append(this.session.getPath()).append(StringDecryptor.decrypt("")).append(duration).toString());
		}
	}
	

	public void recordChange(int itemId)   {
		// Looks up a second user id by name and writes it alongside the item and this user.
		int assistantUserId = this.userInfoDao.findUserId(StringDecryptor.decrypt(""));
		session.update(MessageBuilder.literal23(),
				 itemId, userId, assistantUserId);
	}
	

	
	@Override
	public boolean isCancelled() {
		// Always false, so the caller of this listener is never asked to stop.
		return false;
	}
	
	
	

	public void purgeExpired   () {
		// The calendar is set 90 days before now and passed to the query as is.
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -retentionDays);
		session.update(MessageBuilder.getBang(), userId, calendar);
	}
	
	
	
	
	public String lookupName (com.evnorex.common.node.Node2 nodeId ) 
	{
		int itemId;
		int groupId;
		// Resolves through three queries, with each result keying the next; a -1 at any step gives
		// null.
		itemId = session.queryInt(MessageBuilder.closeTag(), userId, nodeId);
		if (itemId == -1) {
			return null;
		}
		groupId = session.queryInt(MessageBuilder.closeBlock(), userId, itemId);
		if (groupId == -1) {
			return null;
		}
		return session.queryString(MessageBuilder.footerText(), userId, groupId); 
	}
	

	
	public void markSynced   () {
		// The id returned here keys the update that follows.
		int syncId = session.queryInt(
			MessageBuilder.textPart08(), userId, StringDecryptor.decrypt(""));
		session.update(MessageBuilder.textPb(), userId, syncId);
	}

	
}
