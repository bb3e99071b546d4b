package com.evnorex.common.model;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.db.SqlQueries;
import com.evnorex.common.text.StatementCache;
import com.evnorex.common.db.StatementHandle;
import com.evnorex.common.model.history.Snapshot;
import com.evnorex.common.util.ProgressTracker;
import com.evnorex.core.link.AttributeSet;
import com.evnorex.core.link.AttributeTable;
import com.evnorex.core.link.AttributeValue;
import com.evnorex.core.link.Link;
import com.evnorex.model.TypedValue;
import com.evnorex.core.node.NodeRef;
import com.evnorex.core.util.TextUtil;
import com.evnorex.personal.filecache.FileCacheManager;
import com.evnorex.personal.cache.ColumnMeta;
import com.evnorex.personal.brain.pages.LabelEntry;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.brainfile.SyncCallback;
import com.evnorex.personal.view.entries.TabEntry;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ModelStore {
	static long lastLoadTime;
	static final Logger log = LoggerFactory.getLogger(ModelStore.class);
	private boolean dirty;
	static long lastSaveTime;
	private int ownerId;
	int flags;
	private DatabaseManager database;
	static long cacheStamp = 0L;
	private FileIndex entryLoader;
	private FileCacheManager settings;

	@SuppressWarnings("unchecked")
	private Set<NodeRef> findThoughtsInRange(Date startA, Date endA, Date startB, Date endB, String templateSqlKey) {
		Set results = new HashSet();
		StatementCache driver = database.getStatementCache();
		StatementHandle statementId = null;
		Statement statement = null;
		ResultSet resultSet=null;
		try {
			statementId = driver.acquire(templateSqlKey, false);
			PreparedStatement preparedStatementB = statementId.acquire();

			preparedStatementB.setInt(1, ownerId);

			preparedStatementB.setTimestamp(2, new Timestamp(startA.getTime()));
			if (endA == null) { // no end given: up to one day from now
				endA = new Date(System.currentTimeMillis() + 86400000L);
			}
			preparedStatementB.setTimestamp(3, new Timestamp(endA.getTime()));
			
			if (startB != null && endB != null) {
				preparedStatementB.setTimestamp(4, new Timestamp(startB.getTime()));
				preparedStatementB.setTimestamp(5, new Timestamp(endB.getTime()));
			}
			
			//execute query
			resultSet = preparedStatementB.executeQuery();

			//extract
			while (resultSet.next()) {
				int thoughtId = resultSet.getInt(StringDecryptor.decrypt(""));
				NodeRef node = ValueHelper.createNumber(thoughtId);
				results.add(node);
			}

			resultSet.close();
			statementId.release();
		} catch (SQLException e) {
			log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
		} finally {
			try { 
				if (statement != null) 
					statement.close();
			} catch (SQLException e) {
			}
		}

		return results;
	}

	public Snapshot loadRecord(int thoughtId) {
		Snapshot thoughtI = null;
		StatementHandle statementId = null;
		String sql = null;
		PreparedStatement preparedStatement = null;

		sql = SqlQueries.getPreviousText();
		statementId = database.getStatementCache().acquire(sql, false);
		try {
			preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement.setInt(2, thoughtId);

			ResultSet resultSet = preparedStatement.executeQuery();
			if (resultSet.next()) {
				// extract
				thoughtI = new Snapshot();
				Snapshot thought = thoughtI;
				thought.parentId = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.ownerKey = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.groupId = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.sortOrder = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.level = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.rank = resultSet.getInt(StringDecryptor.decrypt(""));
				thought.path = resultSet.getString(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.title = resultSet.getString(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.description = resultSet.getString(StringDecryptor.decrypt(""));
				
				thought.kind = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.version = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.kind = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
				thought.pageId = resultSet.getInt(StringDecryptor.decrypt(""));

			}

			resultSet.close();
			statementId.release();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""),e); //$NON-NLS-1$
		}
		return thoughtI;

	}

	/**
	 * Gets the thoughts linked to the given thought.
	 * 
	 * @param thoughtId
	 * @return the linked thoughts
	 */
	@SuppressWarnings("unchecked")

	public Vector loadLinkedThoughts(int thoughtId) {
		Vector linkedThoughts = new Vector();
		try {
			StatementHandle statementId = database.getStatementCache().acquire(SqlQueries.linkedThoughtsQuery(), false);
			PreparedStatement preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement = statementId.acquire();
			preparedStatement.setInt(2, thoughtId);

			//execute
			ResultSet resultSet = statementId.acquire().executeQuery();

			//extract
			while (resultSet.next()) {
				int linkedThoughtId = resultSet.getInt(StringDecryptor.decrypt(""));
				linkedThoughts.add(ValueHelper.createNumber(linkedThoughtId));
			}

			resultSet.close();
			statementId.release();

		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return linkedThoughts;

	}
	
	
	public void markStale() {
		dirty = true;
	}

	public int countForOwner() {
		int count = database.queryInt(SqlQueries.ownerCountQuery(), ownerId);
		return count;
	}

	public String getThoughtName(int thoughtId) {

		String thoughtName = database.queryString(SqlQueries.thoughtNameQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		if (thoughtName == null) {
			thoughtName = StringDecryptor.decrypt("");
		}
		return thoughtName;
	}

	public Date getDate(int thoughtId) {
		Date modDate = database.queryDate(SqlQueries.thoughtDateQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		return modDate;
	}

	public String getName(int thoughtId) {
		String thoughtName1 = buildLabel(thoughtId, true);
		return (thoughtName1);
	}

	public int countSuccess(int thoughtId) {
		int cnt = database.queryCount(SqlQueries.markedQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		return (cnt);
	}

	@SuppressWarnings("unchecked")
	public List rankThoughts(final float decayFactor, final int fileWeight, final int textWeight, final int labelWeight,
			final int train, final boolean ignoreNotes, final boolean ignoreSystemThoughtsByHuman,
			final boolean ignoreHiddenThoughtsByHuman, final boolean noLevel0, final int foldedSig,
			final ProgressTracker progressTracker) {
		log.info(StringDecryptor.decrypt("")); //$NON-NLS-1$

		final HashMap scores = new HashMap();

		// index of the files attached to thoughts
		final FileIndex fileIndex = new FileIndex(database);

		// initialize the scores with file, text, and label counts
		SyncCallback loader = new SyncCallback() {
			boolean fail = false;

			@Override
			public boolean onRecord(NodeRef node, int position, int total, ResultSet resultSet) {
				//produce some log output and reporting every 100 thoughts
				if (position % 100 == 0) {
					log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(position).append(StringDecryptor.decrypt("")).append(total).toString());
					if (progressTracker != null) {
						progressTracker.setCompleted(position);
						progressTracker.setTotal(total * (train + 1));
					}
				}

				//Extract values
				String value = null;
				int rank = -1;
				Date modDate = null;
				try {
					value = resultSet.getString(StringDecryptor.decrypt("")); //$NON-NLS-1$
					if (value == null) {
						fail = true;
						return false;
					}

					rank = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
					modDate = resultSet.getTimestamp(StringDecryptor.decrypt("")); //$NON-NLS-1$
				} catch (SQLException e) {
					fail = true;
					log.error(StringDecryptor.decrypt(""),e); //$NON-NLS-1$
				}
				if (fail)
					return false;

				// rows with a non-zero flag are skipped
				try {
					int version = resultSet.getInt(StringDecryptor.decrypt("")); //$NON-NLS-1$
					if (version != 0) {
						return true;
					}
				} catch (SQLException e) {
					log.error(StringDecryptor.decrypt(""),e);
				}

				/* initialize stats record */
				ScoredItem stats = new ScoredItem();
				stats.value = node;
				stats.name = value;
				stats.setModifiedDate(modDate);
				stats.setCreatedDate(modDate);
				stats.setRank(rank);
				stats.score = 0;

				/* add weighted stats from the different criteria */

				// attachments
				if (fileWeight != 0) {
					List attachments = fileIndex.getEntries(node, true);
					int fileCount = 0;
					int filesOk = attachments.size();
					for (int f = 0; f < filesOk; f++) {
						FileInfo ae = (FileInfo) attachments.get(f);
						if (ae == null || ae.getTitle() == null || ae.getTitle().equalsIgnoreCase(StringDecryptor.decrypt(""))) //$NON-NLS-1$
						{
							fileCount++;
						}
					}
					filesOk -= fileCount;
					stats.score += (float) (fileWeight * filesOk);
				}
				// notes
				if (textWeight != 0) {
					stats.score += (float) (textWeight * database.queryCount(SqlQueries.noteCountQuery(), Integer.valueOf(ownerId), Integer.valueOf(ownerId), Integer.valueOf(ValueHelper.toIntChecked(node))));
				}
				// local labels
				if (labelWeight != 0) {
					stats.score += (float) (labelWeight * database.queryCount(SqlQueries.buildStatusLabel(node, false, 1, true, true, true), Integer.valueOf(ownerId), node));
				}
				if (foldedSig > 0) {
					log.error(StringDecryptor.decrypt(""));
				}
				if (noLevel0) {
					log.error(StringDecryptor.decrypt(""));
				}

				//put in the hash
				scores.put(node, stats);

				return true;
			}

			@Override
			public void onFinished(boolean completion) {
				fail = true;
			}
		};
		//execute the query over all known thoughts
		saveNode(loader, false, StringDecryptor.decrypt(""), false); //$NON-NLS-1$

		// add children and linked thoughts results for a number of recursive passes
		for (int i = 0; i < train; i++) {
			final int pass = i;
			loader = new SyncCallback() {
				boolean fail = false;

				@Override
				public boolean onRecord(NodeRef node, int position, int total, ResultSet resultSet) {
					//produce some log output and reporting every 100 thoughts
					if (position % 100 == 0) {
						log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(pass).append(StringDecryptor.decrypt("")).append(position).append(StringDecryptor.decrypt("")).append(
								total).toString());
						if (progressTracker != null) {
							progressTracker.setCompleted(position + (pass + 1) * total);
							progressTracker.setTotal(total * (train + 1));
						}
					}

					//locate existing node
					ScoredItem stats = (ScoredItem) scores.get(node);
					if (stats == null) {
						return true;
					}

					//combine with children and links
					stats.weight = stats.score;
					String sql = SqlQueries.buildStatusLabel(node, false, 1, ignoreHiddenThoughtsByHuman, ignoreNotes, ignoreSystemThoughtsByHuman, true);
					StatementHandle statementId = database.getStatementCache().acquire(sql, false);
					try {
						PreparedStatement preparedStatement = statementId.acquire();
						preparedStatement.setInt(1, ownerId);

						preparedStatement.setInt(2, ownerId);
						preparedStatement.setInt(3, ValueHelper.toIntChecked(node));

						ResultSet simResults = statementId.acquire().executeQuery();
						//for each of their children or targets
						while (simResults.next()) {
							NodeRef outId = null;

							int idInt = simResults.getInt(StringDecryptor.decrypt(""));
							outId = ValueHelper.createNumber(idInt);
							float relValue = 0;
							ScoredItem out = (ScoredItem) scores.get(outId);
							if (out != null) {
								relValue = out.score;
							}

							stats.weight += relValue * decayFactor;

							if (pass == 0 && out != null) {
								if (out.getModifiedDate().compareTo(stats.getCreatedDate()) > 0) {
									stats.setCreatedDate(out.getModifiedDate());
								}
							}
						}
						simResults.close();
						statementId.release();

					} catch (SQLException e) {
						fail = true;
						log.error(StringDecryptor.decrypt(""), e);
						return false;
					}

					return true; // record handled
				}

				@Override
				public void onFinished(boolean completion) {
					fail = true;
				}
			};
			saveNode(loader, false, StringDecryptor.decrypt(""), false); //$NON-NLS-1$

			//set values
			for (Iterator j = scores.values().iterator(); j.hasNext();) {
				ScoredItem stats = (ScoredItem) j.next();

				stats.score = stats.weight;
			}
		}

		//convert to list
		List statsList = new ArrayList(scores.values());
		Collections.sort(statsList);

		if (progressTracker != null) {
			progressTracker.setFinished(true);
		}

		return statsList;
	}
	
	public NodeRef getRootThought() {
		int rootId= database.queryInt(SqlQueries.rootThoughtQuery(), ownerId);
		NodeRef rootValue = ValueHelper.createNumber(rootId);
		return rootValue;
	}

	public String getBasePath() {

		return database.getDir().getAbsolutePath();
	}
	public Set<Integer> collectIdsByBlock(Date startA, Date endA, Date startB, Date endB) {
		Set set = findIdsInRange(SqlQueries.buildBlock(0), startA, endA, startB, endB);
		set.addAll(findIdsInRange(SqlQueries.buildBlock(1), startA, endA, startB, endB));
		return set;
	}

	public String queryString(int linkId) {
		String name = null;
		Statement stat = null;
		try {
			ResultSet rs = null;
			stat = database.getConnection().createStatement();
			rs = stat.executeQuery(SqlQueries.appendNumber(linkId));
			if (rs.next()) {
				name = rs.getString(StringDecryptor.decrypt(""));
			}
			rs.close();
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
		} finally {
			try {
				if (stat != null)
					stat.close();
			} catch (Exception e) {
				log.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
			}
		}

		return name;
	}

	public Set<Integer> collectIdsByDate(Date modStart, Date modEnd, Date creStart, Date creEnd) {

		String sql = SqlQueries.formatWithCode(StringDecryptor.decrypt(""), 0);
		Set set = findIdsInRange(sql, modStart, modEnd, creStart, creEnd);
		
		sql = SqlQueries.formatWithCode(StringDecryptor.decrypt(""), 1);
		set.addAll(findIdsInRange(sql, modStart, modEnd, creStart, creEnd));
		
		return set;
	}

	/**
	 * Creates a link between two thoughts. Only the non-empty and non-zero values are stored as
	 * attributes; the type is always stored.
	 * 
	 * @param from
	 *          source thought
	 * @param direction
	 *          link direction
	 * @param to
	 *          target thought
	 * @param name
	 *          link name
	 * @return the new link
	 */
	public Link buildEntry(NodeRef from, int direction, NodeRef to, String name, int fromR, int fromB, int fromG, String description,
			int toR, int toB, int toG, int type, final int version) {
		Link link = new Link(from, to, (byte) direction);
		
		link.setTargetSlot(version);
		link.setSourceSlot(fromG);
		
		AttributeSet attributes = new AttributeTable();
		
		if(!TextUtil.isBlank(name)){
		  AttributeValue lvon = new TypedValue(12, name);
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(fromR != 0){
		  AttributeValue lvon = new TypedValue(4, new Integer(fromR));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(fromB != 0){
		  AttributeValue lvon = new TypedValue(4, new Integer(fromB));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(!TextUtil.isBlank(description)){
		  AttributeValue lvon = new TypedValue(12, description);
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(toR != 0){
		  AttributeValue lvon = new TypedValue(4, new Integer(toR));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		if(toB != 0){
		  AttributeValue lvon = new TypedValue(4, new Integer(toB));
		  attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
		}
		AttributeValue lvon = new TypedValue(4, new Integer(type));
		attributes.put(StringDecryptor.decrypt(""), lvon); //$NON-NLS-1$
	
		link.put(StringDecryptor.decrypt(""), attributes);
		
		return link;
	}

	public int getUserCount() {
		int count = database.queryInt(SqlQueries.userCountQuery(), ownerId);
		return (int) count;
	}

	public TabEntry loadProfile(String tab) {
		TabEntry result = null;
		try {
			StatementHandle statementId = database.getStatementCache().acquire(SqlQueries.profileQuery(), false);
			PreparedStatement preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement = statementId.acquire();
			preparedStatement.setString(2, tab);

			//execute
			ResultSet resultSet = statementId.acquire().executeQuery();

			//extract
			if (resultSet.next()) {

				int key = resultSet.getInt(StringDecryptor.decrypt(""));
				String title = resultSet.getString(StringDecryptor.decrypt(""));
				String info = resultSet.getString(StringDecryptor.decrypt(""));
				int sortOrder = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean active = true;
				
				PageCache cp = new PageCache(database);
				LabelEntry[] labels = cp.lookupName(ValueHelper.createNumber(key));
				for (int i = 0; i < labels.length; i++) {
					int labelId = labels[i].getStatus();
					ColumnMeta lab = cp.loadPage(labelId);
					if (lab != null && lab.getLabel().equals(StringDecryptor.decrypt(""))) {
						String labelText = labels[i].getValue().toString();
						active = labelText.equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				result = new TabEntry(key, title, info, active, new Integer(sortOrder));

			}

			resultSet.close();
			statementId.release();

		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return result;
	}

	public TabEntry loadProfileByKey(String tab) {
		TabEntry result = null;
		try {
			StatementHandle statementId = database.getStatementCache().acquire(SqlQueries.profileByKeyQuery(), false);
			PreparedStatement preparedStatement = statementId.acquire();
			preparedStatement.setInt(1, ownerId);

			preparedStatement = statementId.acquire();
			preparedStatement.setString(2, tab);

			//execute
			ResultSet resultSet = statementId.acquire().executeQuery();

			//extract
			if (resultSet.next()) {

				int key = resultSet.getInt(StringDecryptor.decrypt(""));
				String title = resultSet.getString(StringDecryptor.decrypt(""));
				String info = resultSet.getString(StringDecryptor.decrypt(""));
				int sortOrder = resultSet.getInt(StringDecryptor.decrypt(""));
				boolean active = true;
				
				PageCache cp = new PageCache(database);
				LabelEntry[] labels = cp.lookupName(ValueHelper.createNumber(key));
				for (int i = 0; i < labels.length; i++) {
					int labelId = labels[i].getStatus();
					if (cp.loadPage(labelId) != null  && cp.loadPage(labelId) .getLabel().equals(StringDecryptor.decrypt(""))) {
						String labelText = labels[i].getValue().toString();
						active = labelText.equalsIgnoreCase(StringDecryptor.decrypt(""));
						break;
					}
				}
				result = new TabEntry(key, title, info, active, new Integer(sortOrder));

			}

			resultSet.close();
			statementId.release();

		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return result;
	}

	public int countByName(String name) {
		int cnt = database.queryCount(SqlQueries.countByNameQuery(), Integer.valueOf(ownerId), name);
		return (int) cnt;
	}

	public boolean isMarked(NodeRef nodeId) {
		
		if(nodeId==null || !ValueHelper.isIntegerRef(nodeId)){
			return false;
		}
		
		int cnt = database.queryCount(SqlQueries.markedQuery(), Integer.valueOf(ownerId), nodeId);
		
		if (cnt == 1) {
			return true;
		} else {
			return false;
		}
		
	}
	
	public int getIdByKey(String tagKey) {
		int thoughtId = database.queryIntByKey(SqlQueries.idByKeyQuery(), tagKey);
		return thoughtId;
	}

	public int getCachedValue(int thoughtId) {
		Integer number = database.cache2.get(thoughtId);
		if (number == null) {
		number = (int) database.queryCount(SqlQueries.cachedValueQuery(), Integer.valueOf(ownerId), Integer.valueOf(thoughtId));
		database.cache2.put(thoughtId, number);
		}
		return number;
	}

	public String loadNoteText(NodeRef node) throws Exception {

		String text = loadNotes(node, 5);
		return text;
	}
}
