package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.store.ThoughtGeneratorStore;
import com.evnorex.bfc.thought.ThoughtFolders;
import com.evnorex.bfc.thought.ThoughtId;
import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseBrain;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.personal.search.view.SearchListener;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Tag;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, BrainSession {

	public static final int MAX_TYPE_ID = 14;

	// when false, changes are not queued for the listeners
	private boolean cacheEnabled = true;

	private Vector listeners = new Vector();
	/**
	 * Shared between callers of notifyChange and the notifier thread, which removes from it, hence
	 * the synchronized list.
	 */
	private List pendingEvents = Collections.synchronizedList(new LinkedList());
	private boolean notifierRunning = false;
	private boolean notificationsPaused = false;
	private int pendingCount = 0;
	private int processedCount = 0;

	// this flag will be set to true to stop the notification thread
	private boolean stopRequested = false;

	private DatabaseBrain database = null;
	private PhoenixBrainStore thoughtCache = null;
	private AttachmentReader attachmentStore = null;
	private int brainID;
	private String brainName;

	/**
	 * The string getters below map a missing value to an empty string, so callers never get null
	 * from them.
	 */
	public String getLinkText(int linkID) {
		String text = database.queryStringById(SqlQueries.getLinkNameSql(), linkID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public String getLinkName(int linkID) {
		String text = database.queryStringById(SqlQueries.getLinkGuidSql(), linkID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public String getEntryText(int entryID) {
		String text = database.queryStringById(SqlQueries.getEntryGuidSql(), entryID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public String getAttachmentText(int attachmentID) {
		String text = database.queryStringById(SqlQueries.getAttachmentGuidSql(), attachmentID);
		if (text == null) {
			text = "";
		}
		return text;
	}

	public int getLinkKind(int linkID) {
		return database.queryIntById(SqlQueries.getReverseLinkIdSql(), linkID);
	}

	/**
	 * Returns null for special ids other than folders and tags, and for database ids with no row.
	 * Folder and tag ids never reach the database query.
	 */
	public ThoughtProperties getThoughtInfo(ThoughtId id) {
		// check for folder or tag
		ThoughtProperties info = new ThoughtProperties();
		if (ThoughtIdConverter.isFolderId(id)) {
			// this is a folder
			String path = ThoughtFolders.getFolderPath(id);
			File file = new File(path);

			info.id = 0;
			info.name = FileNameUtils.getFileName(path);
			info.cachedIconPath = path;
			info.cachedLabel = "";
			info.label = "";
			info.setTags(new Vector());
			// File.lastModified gives 0 for a path that does not exist, which becomes the epoch
			// date here.
			info.displayModificationDate = new Date(file.lastModified());
			info.creationDate = null;
			info.realModificationDate = null;
			info.forgottenDate = null;
			info.deletedDate = null;
			info.activationDate = null;
			info.linksModificationDate = null;
			info.cachedColor = 0;
			info.color = 0;
			info.guid = "";
			info.isType = 0;
			info.accessControlType = 0;
			info.thoughtTypes = new Thought[0];

			return info;
		}
		if (ThoughtIdConverter.isTagId(id)) {
			// Tag info fills only id, name and the two colors. Every other field keeps its
			// ThoughtProperties default.
			Tag tag = thoughtCache.getTagOfThought(id);
			info.id = 0;
			info.name = tag.getName();
			int color = 0;
			if (tag.getColor() != null) {
				color = tag.getColor().intValue();
			}
			info.cachedColor = color;
			info.color = color;

			return info;
		}
		if (ThoughtIdConverter.isSpecialId(id)) {
			// the remaining special thoughts have no info
			return null;
		}

		try {
			String sql = SqlQueries.getThoughtRowSql();
			PooledStatement pse = this.getStatementCache().prepareStatement(sql, false);
			pse.getStatement().setInt(1, ThoughtIdConverter.toInt(id));
			ResultSet result = pse.getStatement().executeQuery();
			if (result.next()) {
				info.id = result.getInt("id");
				info.name = result.getString("name");
				info.cachedIconPath = result.getString("cachedIconPath");
				info.cachedLabel = result.getString("cachedLabel");
				info.label = result.getString("label");
				info.setTags(thoughtCache.getTags(ThoughtIdConverter.toThoughtId(info.id)));
				info.displayModificationDate = result.getTimestamp("displayModificationDateTime");
				info.creationDate = result.getTimestamp("creationDateTime");
				info.realModificationDate = result.getTimestamp("realModificationDateTime");
				info.forgottenDate = result.getTimestamp("forgottenDateTime");
				info.deletedDate = result.getTimestamp("deletedDateTime");
				info.activationDate = result.getTimestamp("activationDateTime");
				info.linksModificationDate = result.getTimestamp("linksModificationDateTime");
				info.cachedColor = result.getInt("cachedColor");
				info.color = result.getInt("color");
				info.guid = result.getString("GUID");
				info.isType = result.getInt("isType");
				info.accessControlType = result.getInt("ACType");
			} else {
				info = null;
			}
			result.close();
			pse.release();

			// Parent types are read after the pooled statement is released. A returned database
			// thought always has a non-null thoughtTypes array, empty when the cache reports none.
			if (info != null) {
				Vector types = thoughtCache.getParentTypes(id, false);
				if (types != null) {
					info.thoughtTypes = (Thought[])types.toArray(new Thought[0]);
				} else {
					info.thoughtTypes = new Thought[0];
				}
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return info;
	}

	/**
	 * Returns the two endpoint ids, A then B, or an empty vector when the link id has no row or
	 * the query fails.
	 */
	public Vector getLinkEndpoints(int linkid) {
		Vector ids = new Vector();
		Statement stat = null;
		try {
			stat = this.getConnection().createStatement();
			String sql = SqlQueries.getLinkByIdSql(linkid);
			try {
				ResultSet result = stat.executeQuery(sql);
				if (result.next()) {
					int idA = result.getInt("idA");
					int idB = result.getInt("idB");
					ids.add(ThoughtIdConverter.toThoughtId(idA));
					ids.add(ThoughtIdConverter.toThoughtId(idB));
				}
				result.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
		}
		return ids;
	}

	/**
	 * Returns the type of link idNum as a Link. When recursive, it adds the type of that type, and
	 * so on, nearest first. The result is empty when the link has no positive type.
	 */
	public Vector getSuperLinks(int idNum, boolean recursive) {
		Vector types = new Vector();
		int superLinkNum = 0;
		Statement stat = null;

		try {
			superLinkNum = database.queryIntById(SqlQueries.getLinkTypeSql(), idNum);
			// A type number of 0 or less means no type and ends the recursion.
			if (superLinkNum <= 0) {
				return types;
			}

			stat = this.getConnection().createStatement();
			String sql = SqlQueries.getLinkByIdSql(superLinkNum);
			try {
				ResultSet result = stat.executeQuery(sql);
				if (result.next()) {
					String cachedName = result.getString("cachedName");
					int cachedLinkColor = result.getInt("cachedColor");
					String name = result.getString("name");
					int linkColor = result.getInt("color");
					int cachedThickness = result.getInt("cachedThickness");
					int thickness = result.getInt("thickness");
					int dir = result.getInt("dir");
					int idA = result.getInt("idA");
					int idB = result.getInt("idB");
					int id = result.getInt("id");

					Link link = thoughtCache.createLink(
						ThoughtIdConverter.toThoughtId(idA), dir, ThoughtIdConverter.toThoughtId(idB),
						cachedName, cachedLinkColor, cachedThickness, name, linkColor, thickness, id);
					types.add(link);
				}
				result.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException ex) {
		}
		// Each level looks up the type of superLinkNum and contributes nothing once that lookup
		// gives 0 or less.
		if (recursive) {
			types.addAll(getSuperLinks(superLinkNum, recursive));
		}
		return types;
	}

	/**
	 * The update always runs, but the change reaches listeners only while cacheEnabled is true.
	 */
	public void setThoughtText(ThoughtId id, String text) {
		database.updateValue(SqlQueries.setThoughtTextSql(), text, id);
		notifyChange(id, 0, 2, 8);
	}

	public String getThoughtLabel(ThoughtId thoughtID) {
		String thoughtLabel = database.queryStringByThoughtId(SqlQueries.getThoughtLabelSql(), thoughtID);
		if (thoughtLabel == null) {
			thoughtLabel = "";
		}
		return thoughtLabel;
	}

	public String getThoughtKeywords(ThoughtId thoughtID) {
		String thoughtKeywords = database.queryStringByThoughtId(SqlQueries.getThoughtKeywordsSql(), thoughtID);
		if (thoughtKeywords == null) {
			thoughtKeywords = "";
		}
		return thoughtKeywords;
	}

	public void clearThoughtType(Thought thought) {
		clearThoughtTypeById(thought.getId());
	}

	/**
	 * Builds one Thought per type row of this brain through thoughtCache. An empty or failed query
	 * gives an empty or partial vector, and the statement is closed either way.
	 */
	public Vector getThoughtTypes() {
		Vector types = new Vector();
		Statement stat = null;
		try {
			stat = this.getConnection().createStatement();
			String sql = SqlQueries.getThoughtTypesSql(brainID);
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				String name = result.getString("name");
				int id = result.getInt("id");
				String cachedIconPath = result.getString("cachedIconPath");
				String cachedLabel = result.getString("cachedLabel");
				int cachedColor = result.getInt("cachedColor");
				String iconPath = result.getString("iconPath");
				String label = result.getString("label");
				int color = result.getInt("color");
				int isType = result.getInt("isType");
				Date forgottenDateTime = result.getTimestamp("forgottenDateTime");
				int accessControlType = result.getInt("ACType");
				int cachedNotesCount = result.getInt("cachedNotesCount");
				Thought thought = thoughtCache.createThought(ThoughtIdConverter.toThoughtId(id), name, cachedIconPath,
					cachedLabel, cachedColor, iconPath, label, color, isType, forgottenDateTime,
					accessControlType, cachedNotesCount);
				types.add(thought);
			}
			result.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (SQLException e1) {
			}
		}
		return types;
	}

	/**
	 * Same row mapping as getThoughtTypes, restricted by typeName as well as brainID.
	 */
	public Vector getThoughtTypesByName(String typeName) {
		Vector types = new Vector();
		Statement stat = null;
		try {
			stat = this.getConnection().createStatement();
			String sql = SqlQueries.getThoughtTypesByNameSql(typeName, brainID);
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				String name = result.getString("name");
				int id = result.getInt("id");
				String cachedIconPath = result.getString("cachedIconPath");
				String cachedLabel = result.getString("cachedLabel");
				int cachedColor = result.getInt("cachedColor");
				String iconPath = result.getString("iconPath");
				String label = result.getString("label");
				int color = result.getInt("color");
				int isType = result.getInt("isType");
				Date forgottenDateTime = result.getTimestamp("forgottenDateTime");
				int accessControlType = result.getInt("ACType");
				int cachedNotesCount = result.getInt("cachedNotesCount");
				Thought thought = thoughtCache.createThought(ThoughtIdConverter.toThoughtId(id), name, cachedIconPath,
					cachedLabel, cachedColor, iconPath, label, color, isType, forgottenDateTime,
					accessControlType, cachedNotesCount);
				types.add(thought);
			}
			result.close();
		} catch (SQLException ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (stat != null) {
					stat.close();
				}
			} catch (SQLException e1) {
			}
		}
		return types;
	}

	public void assignThoughtType(Thought thought, Thought thoughtType) {
		// A null thoughtType passes a null id to setThoughtType.
		setThoughtType(thought.getId(), thoughtType != null ? thoughtType.getId() : null);
	}

	public void assignToCurrentBrain(ThoughtId id) {
		database.updateValue(SqlQueries.setThoughtBrainIdSql(), new Integer(brainID), id);
	}

	/**
	 * Probes a window of the highest object ids and doubles it until count ids are found or five
	 * queries have run. Example: count 10 and a max id of 1000 give nextId 1001. The first window
	 * is 50, because twice count is 20, below the minimum. So minId runs 951, 901, 801, 601, 201.
	 */
	public Vector getRecentThoughtIds(int count) {
		int nextId = database.queryInt(SqlQueries.getMaxObjectIdSql());
		nextId++;
		int MIN_DECREMENT = 50;
		int decrementAmount = count * 2;
		if (decrementAmount < MIN_DECREMENT) {
			decrementAmount = MIN_DECREMENT;
		}
		int retrieved = 0;
		int loops = 0;
		int MAX_LOOPS = 4;
		Vector ids = null;
		boolean showForgotten = MainWindow.preferences.showForgotten;
		// widen the id range until enough thoughts are found or the loop limit is passed
		while (true) {
			int minId = nextId - decrementAmount;
			Statement stat = null;
			// Each attempt rebuilds the result, so only the last query's ids are returned. A
			// failed query counts as an attempt with no ids.
			ids = new Vector();
			retrieved = 0;
			try {
				stat = this.getConnection().createStatement();
				String sql = SqlQueries.getRecentThoughtsSql(minId, brainID, showForgotten);
				ResultSet result = stat.executeQuery(sql);
				// Stops at count rows even if the query returns more, so ids never holds more than
				// count entries.
				for (; result.next() && retrieved < count; retrieved++) {
					int id = result.getInt("objectId");
					ids.add(ThoughtIdConverter.toThoughtId(id));
				}
				result.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (stat != null) {
						stat.close();
					}
				} catch (SQLException e1) {
				}
			}
			loops++;
			// loops is checked after the increment, so a MAX_LOOPS of 4 allows five queries in
			// all.
			if (retrieved >= count || loops > MAX_LOOPS) {
				return ids;
			}
			decrementAmount *= 2;
		}
	}

	/**
	 * A null filterDate counts all links of the thought. Otherwise the count comes from the since
	 * query.
	 */
	public int getLinkCount(ThoughtId id, Date filterDate) {
		if (filterDate == null) {
			return database.queryIntByThoughtId(SqlQueries.getLinkCountSql(), id);
		}
		return database.queryIntByThoughtIdAndDate(SqlQueries.getLinkCountSinceSql(), id, filterDate);
	}

	public String getStoredBrainName() {
		return database.queryStringById(SqlQueries.getBrainNameSql(), brainID);
	}

	public Date getBrainDate() {
		return database.queryDateById(SqlQueries.getBrainDateSql(), brainID);
	}

	public Date getVersionDate(int version) {
		return database.queryDateById(SqlQueries.getVersionDateSql(), version);
	}

	public String getBrainName() {
		return brainName;
	}

	private String getSettingsXml() {
		return database.queryStringById(SqlQueries.getBrainSettingsSql(), brainID);
	}

	public void setStoredBrainName(String name) {
		database.updateValue(SqlQueries.setBrainNameSql(), name, new Integer(brainID));
	}

	public String getCacheInfo() {
		return thoughtCache.getInfo();
	}

	public void setSettingsXml(String settingsXML) {
		database.updateValue(SqlQueries.setBrainSettingsSql(), settingsXML, new Integer(brainID));
	}

	private static class ThoughtEntry {
		ThoughtId thoughtId;
		int count;
		int depth;
		int depth2;

		ThoughtEntry() {
		}
	}

	/**
	 * Queues a change event for the listeners.
	 * The events are enqueued in the pendingEvents list and will be processed
	 * one at a time.
	 * If processing has not been started, then it will be started here.
	 */	
	public void notifyChange(ThoughtId thoughtId, int otherId, int eventType, int objectType) {
	
		// clear the attachment cache if needed	
		if (objectType == 3) {
			// This runs before the cacheEnabled check, so the attachment cache is cleared even
			// when the event itself is dropped.
			attachmentStore.clearAttachmentCache(thoughtId);
		}
		
		// ignore if caching is disabled	
		if (!cacheEnabled) {
			return;
		}

		// The ThoughtEntry fields carry the event arguments: count holds otherId, depth holds
		// eventType and depth2 holds objectType. The notifier passes them back to listeners in
		// that same order.
		ThoughtEntry entry = new ThoughtEntry();
		entry.thoughtId = thoughtId;
		entry.count = otherId;
		entry.depth = eventType;
		entry.depth2 = objectType;
		pendingEvents.add(entry);	
		pendingCount ++;	
		if (!notifierRunning) {
			startNotifier();
		}
	}
	
	/**
	 * The notifier keeps polling every 100 ms while paused, and notifyChange keeps queuing, so
	 * events wait and are delivered in order on resume.
	 */
	public void pauseNotifications() {
		// pause notifications; the pending events list keeps the requests
		// to be processed when notifications resume
		notificationsPaused = true;
	}

	/**
	 * Returns the queue size and resets processedCount only when this call starts the notifier. If
	 * the thread is already running it returns 0 and the counter keeps its value.
	 */
	public int resumeNotifications() {
		// restart notification flag
		notificationsPaused = false;

		// return the number of items queued up or 0 if
		// notification thread is already running
		if (!notifierRunning) {
			int amountOfChangeEventsAtStartUp = pendingEvents.size();
			processedCount = 0;
			startNotifier();
			return amountOfChangeEventsAtStartUp;
		} else {
			return 0;
		}
	}

	public int getProcessedCount() {
		return processedCount;
	}

	/**
	 * Starts one background thread that hands queued events to listeners in the order they were
	 * queued. notifierRunning is set from inside the new thread and cleared only when the loop
	 * ends on stopRequested.
	 */
	private void startNotifier() {
		if (notifierRunning) { return; }
		new Thread(new Runnable() {
			public void run() {		
				
				// start notifier
				notifierRunning = true;

				while (true) {
					// is event queue empty or is notifier paused
					if (pendingEvents.isEmpty() || notificationsPaused) {
						// no events to process so wait a bit and then try again until the stop
						// requested flag is set
						try { Thread.sleep(100); } catch (InterruptedException e) { }
						// stopRequested is checked only in the idle branch, so the thread stops
						// only once the queue is empty or notifications are paused.
						if (stopRequested == true) {
							// time to kill this thread
							break;
						}
						continue;
					}
					
					// process the next event
					ThoughtEntry entry = null;
					// processedCount rises before the remove, so it also counts events whose
					// delivery threw. Together with the size returned by resumeNotifications it
					// gives delivery progress.
					++processedCount;
					try {
						// remove the first element from the pending list:
						entry = (ThoughtEntry)pendingEvents.remove(0);
						pendingCount --;

						// notify listeners
						Enumeration e = listeners.elements();
						while (e.hasMoreElements()) {
							ChangeListener2 listener = (ChangeListener2)e.nextElement();
							// Each listener gets its own try, so a throwing listener neither keeps
							// the event from the others nor stops the loop.
							try {
								listener.thoughtChanged(entry.thoughtId, entry.count, entry.depth, entry.depth2);
							} catch (Exception ex) {
								System.err.println("Exception while notifying change listener. " + 
								"thoughtId: " + entry.thoughtId + 
								" otherId: " + entry.count + 
								" eventType: " + entry.depth + 
								" objectType: " + entry.depth2);
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						if (entry == null) {
							System.err.println("Exception in change listener notification loop. ce is null");
						} else {
							System.err.println("Exception in change listener notification loop. " + 
								"thoughtId: " + entry.thoughtId + 
								" otherId: " + entry.count + 
								" eventType: " + entry.depth + 
								" objectType: " + entry.depth2);
						}
						ex.printStackTrace();
					}
					// pause briefly between events
					try { Thread.sleep(1); } catch (InterruptedException e) { }
				}
				notifierRunning = false;
			}
		}).start();
	}

	public void addChangeListener(ChangeListener2 listener) {
		// Duplicates, as judged by equals, are ignored, so a listener receives each event once.
		if (listeners.contains(listener)) {
			// already in list
			return;
		}
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener2 listener) {
		listeners.remove(listener);
	}
	
    /**
     * Returns the first registered listener that is a SearchListener, or null if there is none.
     */
    public SearchListener getViewListener() {
    	for (int i = 0; i < listeners.size(); i++) {
    		Object obj = listeners.get(i);
    		if (obj instanceof SearchListener) {
    			return (SearchListener)obj;
    		}
    	}
    	return null; 
	}
	
    /**
     * The finder methods below all wrap filter with the normal and not-forgotten filters, most add
     * one more condition, and they hand the result to ThoughtList with the sort clause and paging
     * values.
     */
    public ThoughtList getFilteredThoughts(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        ThoughtList thoughtList = new ThoughtList(filter, orderClause, null, limit, offset, date);
        return thoughtList;
    }

    public ThoughtList getThoughtsWithoutLinks(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addAutoChangeFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        ThoughtList thoughtList = new ThoughtList(filter, orderClause, null, limit, offset, date);
        return thoughtList;
    }

    public ThoughtList getThoughtsMatching(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addNonAutoChangeFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        ThoughtList thoughtList = new ThoughtList(filter, orderClause, null, limit, offset, date);
        return thoughtList;
    }

	/**
	 * Members of the type are gathered from thoughtCache and turned into an object filter before
	 * the normal and not-forgotten filters are added.
	 */
	public ThoughtList getThoughtsOfType(ThoughtId thoughtTypeID, String filter, int sortBy, int limit, int offset, Date date) {
		Vector thoughtsVector = thoughtCache.getTypesByProperty(thoughtTypeID, null, true);
		filter = SqlQueries.addThoughtObjectsFilter(filter, thoughtsVector);
        filter = SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        ThoughtList thoughtList = new ThoughtList(filter, orderClause, null, limit, offset, date);
        return thoughtList;
	}

    public ThoughtList getThoughtsStartingWith(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addUnlinkedFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        ThoughtList thoughtList = new ThoughtList(filter, orderClause, null, limit, offset, date);
        return thoughtList;
    }
    
    public ThoughtList getThoughtsEndingWith(String filter, int sortBy, int limit, int offset, Date date) {
        filter = SqlQueries.addNoParentLinkFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
        String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
        ThoughtList thoughtList = new ThoughtList(filter, orderClause, null, limit, offset, date);
        return thoughtList;
    }

	public ThoughtList getThoughtsLinkedTo(String filter, int sortBy, int limit, int offset, Date date) {
		filter = SqlQueries.addEntryBodyFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
		String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
		ThoughtList thoughtList = new ThoughtList(filter, orderClause, 
			", EntryToObject, Entries", limit, offset, date);
		return thoughtList;
	}
	
	public ThoughtList getThoughtsHavingEntries(String filter, int sortBy, int limit, int offset, Date date) {
		filter = SqlQueries.addNotChildOfTypeFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)));
		String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
		ThoughtList thoughtList = new ThoughtList(filter, orderClause, 
			null, limit, offset, date);
		return thoughtList;
	}

	public ThoughtList getThoughtsInOwner(String filter, int sortBy, int limit, int offset, Date date) {
		filter = SqlQueries.addNotUserTagFilter(SqlQueries.addNotForgottenFilter(SqlQueries.addNormalFilter(filter)), brainID);
		String orderClause = SqlQueries.getThoughtOrderClause(sortBy);
		ThoughtList thoughtList = new ThoughtList(filter, orderClause, 
			null, limit, offset, date);
		return thoughtList;
	}

    /**
     * Unlike the finders, this applies the forgotten filter to an empty filter, uses the link
     * order clause, and passes 0 for limit and offset.
     */
    public ThoughtList getAllThoughtsSorted(int sortBy) {
        String filter = SqlQueries.addForgottenFilter("");
        String orderClause = SqlQueries.getLinkOrderClause(sortBy);
        ThoughtList thoughtList = new ThoughtList(filter, orderClause, null, 0, 0, null);
        return thoughtList;
    }

	/**
	 * GUIDs are written only for one-way links. A two-way request logs a warning and changes
	 * nothing.
	 */
	public void setLinkGuid(int id, String text, boolean twoWay) {
		if (twoWay) {
			System.err.println(" ** warning ** failed to set link GUID - two way GUIDs are not supported");
			return;
		}
		database.updateValue(SqlQueries.setLinkGuidSql(), text, new Integer(id));
	}

	/**
	 * Meaning is kept only as a two-way property. The value goes to this link and to its reverse,
	 * then both are touched. A one-way request logs a warning and changes nothing.
	 */
	public void setLinkMeaning(int id, int value, boolean twoWay) {
		if (!twoWay) {
			System.err.println(" ** warning ** failed to set link meaning - one way properties are not supported");
			return;
		}
		// the meaning is set on both directions of the link
		int otherId = database.queryIntById(SqlQueries.getReverseLinkIdSql(), id);
		database.updateIntById(SqlQueries.setLinkMeaningSql(), value, id);
		database.updateIntById(SqlQueries.setLinkMeaningSql(), value, otherId);
		database.updateById(SqlQueries.touchLinkSql(), id);
		database.updateById(SqlQueries.touchLinkSql(), otherId);
	}
}
