/*
 * Reads the stored data of one brain from a database session: settings XML, item names and texts,
 * dates, counts, relation chains, revision records and a row-by-row walk with a callback. Nearly
 * every query binds brainId as its first parameter, so results are limited to that brain. Queries
 * run in three ways: one-call helpers on DbSession, prepared statements borrowed from the
 * session's StatementCache and handed back with returnToPool, and QueryResultSet collectors filled
 * by database.forEachRow. Thought lists, order indexes and link-record details are delegated to an
 * ItemStore created lazily over the same session. Several methods log a caught exception and
 * return whatever was gathered so far instead of throwing.
 */
package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.StatementCache;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.backup.RevisionRecord;
import com.evnorex.personal.backup.RowCallback;
import com.evnorex.personal.model.SettingsXml;
import com.evnorex.personal.data.state.StateHolder;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.LineEntry;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Each instance works against one brainId and one DbSession; being final, it cannot be subclassed.
 */
public final class BrainModel {

	static final Logger log = LoggerFactory.getLogger(BrainModel.class);
	
	static long sharedStamp;
	private FileLocator entryStore;
	private StateHolder stateHolder;
	/**
	 * Key of the brain this model reads; it is bound as query parameter 1 in most methods, and
	 * getUsersCount binds it twice.
	 */
	private int brainId;
	/**
	 * Static, so one value is shared by every instance; hasCacheKey reports only whether it is
	 * non-null.
	 */
	private static String cacheKey = null;
	static long cacheStamp = 0l;
	/**
	 * Raised on entry to forEachRow and lowered after its try/catch, so a logged SQLException
	 * still leaves the count balanced.
	 */
	private int iterationDepth = 0;
	private DbSession database;
	/**
	 * Reset to false at the start of forEachRow and tested before each row; a true value stops the
	 * walk and is passed to onComplete.
	 */
	private boolean cancelled = false;
	/**
	 * Built on first use by itemStore() and then reused for every later delegation.
	 */
	private ItemStore itemStore;

	
	//---------------------------------------------------------------------------------
	
	/** Retrieves the settings data as an XML string.
	 * 
	 * @return - The stored settings data, or freshly generated settings XML when none is stored
	 */
	public String getSettingsXml() {
		String xml = null;
		// The stored text is returned as is; only when TextUtil.isEmpty accepts it is a fresh
		// SettingsXml built over the same session and serialised with toXml(true).
		if (TextUtil.isEmpty(xml = database.queryStringInt(TextFormatter.starText(), brainId))) {
			SettingsXml settings = new SettingsXml(null, database);
			return settings.toXml(true);
		}
		return xml;
	}

	//---------------------------------------------------------------------------------

	public static boolean hasCacheKey() {
		if (cacheKey != null)
			return true;
		else
			return false;
	}

	//---------------------------------------------------------------------------------
	
	public Vector queryIds(String condition) {

		Statement s = null;
		
		Vector ids = new Vector();
		
		try {			
			// A plain Statement is used here, not the statement cache, so the SQL text from
			// buildNumberedLabel is built anew for each condition and brainId.
			s = database.getConnection().createStatement();
			String sql = TextFormatter.buildNumberedLabel(condition, brainId);
			ResultSet resultSet = s.executeQuery(sql);
			// Each row's integer column is boxed and appended, so the Vector keeps the order and
			// any duplicates of the result set.
			while (resultSet.next()) {
				int id = resultSet.getInt(StringDecryptor.decryptXorString(""));
				ids.add(new Integer(id));
			}
			resultSet.close();
		} catch (SQLException e) {
			// After a logged SQLException the ids read before the failure are still returned.
			log.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				if (s!=null) s.close();
			} catch (SQLException e2) {	}
		}
		return ids;
		
	}

	//---------------------------------------------------------------------------------
	
	/** Builds the Relation objects for the given id, following the order index when requested. */
	public Vector<Relation> loadRelations(int id, boolean recursive) {

		Vector<Relation> relations = new Vector<Relation>();
		int orderIndex = 0;
		
		// Thirteen column labels are read back by position 0 to 12 below; setMaxRows(1) means only
		// the first matching row becomes a Relation.
		QueryResultSet results = QueryResultSet.of(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
				StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")).setMaxRows(1);
		// The row is looked up by the order index of id, not by id itself, with brainId and that
		// index as the two parameters.
		orderIndex = getOrderIndex(id);
		this.database.forEachRow(TextFormatter.buildLabelT(), new int[] { brainId, orderIndex }, results);
		if ( results.hasRows() ) {
			
			QueryResultSet.QueryResult row = results.getRows().get(0);
			String relationType = row.getString(0);
			int relType2 = row.getInt(1);
			String relationTag = row.getString(2);
			int y = row.getInt(3);
			int x = row.getInt(4);
			int rank = row.getInt(5);
			int priority = row.getInt(6);
			int z2 = row.getInt(7);
			int kind = row.getInt(8);
			int relationDirection = row.getInt(9);
			int fromId = row.getInt(10);
			int toId = row.getInt(11);
			int z1 = row.getInt(12);

			// Arguments are passed in createEntry's order, not the read order: relType2 becomes
			// rank1, x rank2, kind rank3, relationTag key, y rank4, rank rank5, z2 rank6 and z1
			// rank7.
			Relation relation = 
			createEntry(ValueUtil.createNull(fromId), relationDirection, ValueUtil.createNull(toId), relationType, relType2, x, kind, relationTag, y, rank, z2, z1, priority);
				
			relations.add(relation);
		} 
			
		// Each level adds at most one relation and then follows the chain; for example, if
		// getOrderIndex(7) is 12 and getOrderIndex(12) is 0, the call for 7 loads the row for 12,
		// recurses once for 12 and stops. The chain must end at an index of 0 or below.
		if (recursive && orderIndex > 0) {
			Vector<Relation> nodes = loadRelations(orderIndex, recursive);
			relations.addAll(nodes);
		}
		return relations;
	}

	//---------------------------------------------------------------------------------
	
	public String getPathById(int id) {
		// The id is wrapped with ValueUtil.createNull and passed to getItemName, so all of that
		// method's branches apply.
		return getItemName(ValueUtil.createNull(id));
	}
	
	// ---------------------------------------------------------------------------------

	public Date getCreatedDate(int id) {
		return database.queryTimestampPair(TextFormatter.createdText(), Integer.valueOf(brainId), Integer.valueOf(id));
	}
	
	//---------------------------------------------------------------------------------
	
	public int getCount() {
		return database.queryIntWithInt(TextFormatter.countText(), brainId);
	}

	//---------------------------------------------------------------------------------
	
	public Date getLastDate(Node2 condition) {
		return database.queryTimestampPair(TextFormatter.lastDateText(), Integer.valueOf(brainId), condition);		
	}

	//---------------------------------------------------------------------------------
	
	public synchronized Thought firstEntryOf(Thought thought) {
		
		// Returns the first thought under thought.getItem() (listed with allNodes false), or null
		// for a null argument or an empty list; only this method synchronizes on the instance.
		if (thought == null) return null;
		Vector nodes = getThoughts(thought.getItem(), false);
		if (nodes != null && nodes.size() > 0)
			return (Thought) nodes.get(0);
		return null;
	}

	//---------------------------------------------------------------------------------
	
	/** Retrieves the name of an Item by given index value. */
	 public String getItemName(Node2 condition) {
		 
		 // When isNotNull holds, the name is found without the database: a root node yields the
		 // display name of its path text, a node for which isFalse holds is searched by name, and
		 // any other node gives null.
		 if (ValueUtil.isNotNull(condition)) {
			 if(ValueHelper.isRoot(condition)){
				 String path = ValueHelper.toText(condition);
				 String rootName = PathUtil.getDisplayName(path);
				 return rootName;
			 } else if (ValueUtil.isFalse(condition)){
				 // The number from intIfFalse is searched as its decimal text, so a value of 42
				 // calls findByName("42"); null is returned when no entry matches.
				 LineEntry entry = findByName(Integer.toString(ValueUtil.intIfFalse(condition)));
				 if (entry!=null) return entry.getText();
			 }
			 return null;
		 }
			// Only nodes for which isNotNull fails reach this query, which binds brainId and the
			// node itself.
			return database.queryStringPair(TextFormatter.closeTag(), Integer.valueOf(brainId), condition);
		}

	//---------------------------------------------------------------------------------
	
	public FileLocator getEntryStore() {
		return entryStore;
	}

	//---------------------------------------------------------------------------------
	
	 public String getDisplayName(int id, boolean compressed) {
		 
		 // A record with priority 1 is named by its token, or by a localized fallback text when
		 // the token is empty, without composing subject and predicate.
		 RecordInfo record = loadDetails(id);
		 
		 if (record.priority == 1) {
			 if (TextUtil.isEmpty(record.token))
				 return LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			 else return record.token;
		 }
		 
		 // Subject comes from record.index and predicate from record.maxRows; a version of 0 swaps
		 // the two before they are joined.
		 String subject = getItemName(ValueUtil.createNull(record.index));
		 String predicate = getItemName(ValueUtil.createNull(record.maxRows));
		 
		 if(record.version==0){
			 String temp = subject;
			 subject = predicate;
			 predicate = temp;
		 } 
		 
		 String relation = null;
		 // The middle part is chosen in two steps: whether a key is present (it is wrapped between
		 // fixed texts), then compressed first and lineCount below 2 second, giving one of six
		 // variants.
		 if (!TextUtil.isEmpty(record.key)) {
				if (compressed)
					relation = StringDecryptor.decryptXorString("") + record.key
							+ StringDecryptor.decryptXorString("");
				else if (record.lineCount < 2)
					relation = StringDecryptor.decryptXorString("") + record.key
							+ StringDecryptor.decryptXorString("");
				else
					relation = StringDecryptor.decryptXorString("") + record.key
							+ StringDecryptor.decryptXorString("");
			} else if (compressed)
				relation = StringDecryptor.decryptXorString("");
			else if (record.lineCount < 2)
				relation = StringDecryptor.decryptXorString("");
			else
				relation = StringDecryptor.decryptXorString("");
		 // The result is always subject, separator, relation, separator, predicate, in that order.
		 return subject + StringDecryptor.decryptXorString("") + relation
					+ StringDecryptor.decryptXorString("") + predicate;
	 }

	//---------------------------------------------------------------------------------
	
	public LineEntry findByName(String condition) {
		CachedStatement statement = null;
		LineEntry item = null;
		try {
			// Parameter 1 is brainId and parameter 2 the name; only the first matching row is
			// turned into a LineEntry.
			statement = database.getStatementCache().getStatement(TextFormatter.vendorText(), false);
			statement.acquire().setInt(1, brainId);
			statement.acquire().setString(2, condition);
			ResultSet resultSet = statement.acquire().executeQuery();
			if (resultSet.next()) {

				// Get resultSet values
				int id = resultSet.getInt(StringDecryptor.decryptXorString(""));
				String from = resultSet.getString(StringDecryptor.decryptXorString(""));
				String key = resultSet.getString(StringDecryptor.decryptXorString(""));
				int priority = resultSet.getInt(StringDecryptor.decryptXorString(""));
				// Visibility stays true unless one of the item's typed values belongs to a record
				// type with the fixed name checked below.
				boolean show = true;
				// Take the flag from the first matching record type of this item
				RecordStore recordStore = new RecordStore(database);
				// Each value's rank is used as a record-type id; the first value whose type has
				// the checked name sets show by a case-insensitive compare of its text, and the
				// loop stops there.
				TypedValue[] features = recordStore.getValues(ValueUtil.createNull(id));
				for (int i = 0; i < features.length; i++) {
					int recordId = features[i].getRank();
					if (recordStore.findRecordType(recordId) != null
							&& recordStore.findRecordType(recordId).getName()
									.equals(StringDecryptor.decryptXorString(""))) {
						show = features[i].getValue().toString().equalsIgnoreCase(
								StringDecryptor.decryptXorString(""));
						break;
					}
				}

				// Create Item object
				item = new LineEntry(id, from, key, show, new Integer(priority));
			}

			// Close all resources
			resultSet.close();
			statement.returnToPool();
		} catch (Exception e) {
			// Any exception, including those from the record-type lookups, is logged; item stays
			// null unless it was already built.
			log.error(StringDecryptor.decryptXorString(""), e);
		}
		return item;
	}

	//---------------------------------------------------------------------------------

	public int getUsersCount() {
		// Both placeholders of this query receive brainId.
		return database.queryIntPair(TextFormatter.footerText3(), Integer.valueOf(brainId), Integer.valueOf(brainId));
	}

	//---------------------------------------------------------------------------------

	public Vector getRelatedItems(int id) {

		CachedStatement statement = null;

		Vector items = new Vector();
		// Search for matching Items
		try {
			statement = database.getStatementCache().getStatement(TextFormatter.relatedText(), false);
			// Only the given id is bound; brainId is not part of this query.
			statement.acquire().setInt(1, id);
			ResultSet resultSet = statement.acquire().executeQuery();
			while (resultSet.next()) {
				// Each row's integer is wrapped with ValueUtil.createNull, so the Vector holds
				// Node2 values in row order.
				Node2 nodeID = ValueUtil.createNull(resultSet.getInt(StringDecryptor.decryptXorString("")));
				items.add(nodeID);
			}
			resultSet.close();
			statement.returnToPool();
			return items;
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
		return items;
	}

	//---------------------------------------------------------------------------------
	
	/** Checks whether the node has a positive order index. */
	public boolean hasItems(Node2 node) {
		
		// Only a positive order index counts; 0 and negative values give false.
		int orderIndex = getOrderIndex(node);
		if(orderIndex > 0)
			return true;
		
		return false;			
	}

	//---------------------------------------------------------------------------------
	
	public String getItemText(Node2 node, int col) throws Exception {
		
		// Nodes for which isFalse or isNotNull holds return null without a query; only the
		// remaining nodes reach the database.
		if (ValueUtil.isFalse(node)) return null;
		
		if (ValueUtil.isNotNull(node)) {
			return null;
		}
		
		String contents = null;
		CachedStatement cachedStatement = null;

		try {
			cachedStatement = database.getStatementCache().getStatement(TextFormatter.getItemTag(), false);
			cachedStatement.acquire().setInt(1, brainId);
			// Parameter 2 is the node's integer from intOrDefault and parameter 3 its flag from
			// toBitFlag.
			cachedStatement.acquire().setInt(2, ValueUtil.intOrDefault(node));
			cachedStatement.acquire().setInt(3, ValueUtil.toBitFlag(node));
			ResultSet resultSet = cachedStatement.acquire().executeQuery();
			if (resultSet.next()) {

				Clob clob = resultSet.getClob(StringDecryptor.decryptXorString(""));
				if (clob != null) {
					// The CLOB length is cast to int; an empty or null CLOB leaves contents null.
					int length = (int) clob.length();
					if (length > 0) {
						try {
							contents = clob.getSubString(1, length);
						} catch (Exception e) {
							// col is a retry budget: a failed read with col above 0 is logged and
							// the whole query runs again with col - 1, so getItemTextShort's start
							// of 5 allows six attempts before the last failure is logged with its
							// exception and null is returned.
							if (col > 0) {
								log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(e.getMessage())
												.append(StringDecryptor.decryptXorString("")).append(node)
												.append(StringDecryptor.decryptXorString("")).append(length)
												.append(StringDecryptor.decryptXorString("")).append(col)
												.append(StringDecryptor.decryptXorString("")).toString());
								// Retry the read with one attempt fewer
								String retried = getItemText(node, col - 1);
								log.error(StringDecryptor.decryptXorString(""));
								return retried;
							} else
								log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(e.getMessage())
												.append(StringDecryptor.decryptXorString("")).append(node)
												.append(StringDecryptor.decryptXorString(""))
												.append(length).append(StringDecryptor.decryptXorString(""))
												.toString(), e);
						}
					}
				}

			}
			resultSet.close();
			cachedStatement.returnToPool();
		} catch (SQLException e) {
			// Only SQLException is caught here; other exceptions reach the caller through the
			// throws clause.
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		// Finished polling the database
		return contents;
	}

	//--------------------------------------------------------------------------
	 
	public String getItemTextShort(Node2 condition) throws Exception {
		// Starts the retry budget of getItemText at 5.
		return getItemText( condition, 5 );
	}

	// ---------------------------------------------------------------------------------

	public Date getEndDate(int id) {
		return database.queryTimestampPair(TextFormatter.getFooter(), Integer.valueOf(brainId), Integer.valueOf(id));
	}
	
	// ---------------------------------------------------------------------------------

	public Date getModifiedDate(int id) {
		return database.queryTimestampPair(TextFormatter.marginText2(), Integer.valueOf(brainId), Integer.valueOf(id));
	}

	public int countAll() {
		return database.queryIntWithInt(TextFormatter.getDefaultHeader(), brainId);
	}

	//---------------------------------------------------------------------------------

	public int countByName(String name) {
		// Binds brainId and the name as the two parameters and returns the helper's count
		// unchanged.
		return database.queryIntPair(TextFormatter.emptyListText(), Integer.valueOf(brainId), name);
	}

	//---------------------------------------------------------------------------------

	 public int findIdByName(final String condition) {
		
		int id;
		// Any result of 0 or below becomes -1, so a lookup returning 0 gives -1 while 15 gives 15.
		if ((id = database.queryIntPair(TextFormatter.idByNameText(), Integer.valueOf(brainId), condition)) <= 0) return -1;
		return id;
	}

	//---------------------------------------------------------------------------------
	
	private Set<Node2> queryItems( Date from, Date to, Date rangeStart, Date rangeEnd, String sql ) {
		
		// A HashSet drops nodes that Node2 equality treats as duplicates, and the result has no
		// defined order.
		Set set = new HashSet();
		Statement s = null;

		try {
			StatementCache cache = database.getStatementCache();
			CachedStatement statement = cache.getStatement(sql, false);
			PreparedStatement preparedStatement = statement.acquire();
			preparedStatement.setInt(1, brainId);
			// from must not be null, since its time is read without a check.
			preparedStatement.setTimestamp(2, new Timestamp(from.getTime()));
			// A null upper bound becomes now plus 86,400,000 ms, one day ahead, so items stamped
			// up to a day in the future still match.
			if ( to == null ) {
				// Default the upper bound to one day from now
				long tomorrow = System.currentTimeMillis() + 86400000L;
				to = new Date( tomorrow );
			}
			preparedStatement.setTimestamp(3, new Timestamp(to.getTime()));
			// Parameters 4 and 5 are bound only when both range bounds are given, so the SQL
			// passed in must have three or five placeholders to match.
			if ( rangeStart != null && rangeEnd != null ) {
				preparedStatement.setTimestamp(4, new Timestamp(rangeStart.getTime()));
				preparedStatement.setTimestamp(5, new Timestamp(rangeEnd.getTime()));
			}

			ResultSet resultSet = preparedStatement.executeQuery();
			while (resultSet.next()) {
				Node2 node = ValueUtil.createNull(resultSet.getInt(StringDecryptor.decryptXorString("")));
				set.add(node);
			}

			// Close all resources
			resultSet.close();
			statement.returnToPool();

		} catch (SQLException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				if (s!=null) s.close();
			} catch (SQLException e2) {	}
		}
		return set;

	}

	//---------------------------------------------------------------------------------
	
	public void forEachRow( RowCallback callback ) {
		iterationDepth++;
		cancelled = false;
		// The total is counted by a separate query before the walk and passed to every callback as
		// maxCount.
		int maxCount = database.queryIntWithInt(TextFormatter.tailCountText(), brainId);
		try {
			String sql = TextFormatter.tailText();
			CachedStatement statement = database.getStatementCache().getStatement(sql, false);
			PreparedStatement preparedStatement = statement.acquire();
			preparedStatement.setInt( 1, brainId );

			ResultSet resultSet = preparedStatement.executeQuery();
			int count = 0;
			while ( resultSet.next() ) {
				// The flag is checked before a row is read, so a cancel takes effect before the
				// next row reaches the callback.
				if ( cancelled )
					break;
				count++;
				int nodeA = resultSet.getInt(StringDecryptor.decryptXorString(""));
				int nodeB = resultSet.getInt(StringDecryptor.decryptXorString(""));
				int nodeC = resultSet.getInt(StringDecryptor.decryptXorString(""));
				// count is 1-based, so the first row reports 1 of maxCount; the first column goes
				// through getNodeIdAt and the other two through getNodeAt, and a false return from
				// onRow ends the walk.
				if ( !callback.onRow( DocumentFacade.getNodeIdAt( nodeA ), DocumentFacade.getNodeAt( nodeB ),
						DocumentFacade.getNodeAt( nodeC ), count, maxCount, resultSet ) )
					break;
			}
			// onComplete runs after a normal end, a cancel or a false return from onRow, and
			// receives only the cancel flag; it is skipped when a SQLException is thrown.
			callback.onComplete( cancelled );
			resultSet.close();
			statement.returnToPool();
		} catch ( SQLException e ) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
		iterationDepth--;
	}
	
	//---------------------------------------------------------------------------------

	public Date getPublishDate(int id) {
		// Binds brainId and id, as the other per-item date getters do.
		return database.queryTimestampPair(TextFormatter.footerText6(), Integer.valueOf(brainId), Integer.valueOf(id));
	}
	
	//---------------------------------------------------------------------------------

	public Date getDateOf(final Integer id) {
		// Uses the same query text as getModifiedDate and getFirstDate; only the second
		// parameter's type differs.
		return database.queryTimestampPair(TextFormatter.marginText2(), Integer.valueOf(brainId), id);		
	}
	
	/** Returns the distinct ids found by both lookups for the specified node. */
	public int[] collectIds(Node2 node) {
		
		Vector v = new Vector();
		
		try {
			// The first list is added whole, and ids from the second only when absent; for
			// example, [3, 5] and [5, 8] give [3, 5, 8], while repeats inside the first list are
			// kept.
			v.addAll( database.queryIntList(TextFormatter.traceText(), new Object[]{Integer.valueOf(brainId), node}) );
			List list = database.queryIntList(TextFormatter.trueText(), new Object[]{Integer.valueOf(brainId), node});
			for (int i = 0; i < list.size(); i++) {
				if (!v.contains(list.get(i))) {
					v.add(list.get(i));
				}
			}
		}
		catch (Exception e) {
			// After a logged error the ids gathered so far are still converted and returned.
			log.error(StringDecryptor.decryptXorString(""), e);
		}
		
		int[] ids = new int[ v.size() ];
		// Each element is cast to Integer, so both lists must hold Integer values.
		for (int i = 0; i < ids.length; i++)
			ids[i] = ((Integer)v.get(i)).intValue();
		
		return ids;
		
	}

	//---------------------------------------------------------------------------------
	
	/** Loads the revision record with the given id. */
	public RevisionRecord loadDetails2( int id ) {
		RevisionRecord record = new RevisionRecord();
		// Seven columns are read by position into the record; when no row matches, the record
		// keeps whatever RevisionRecord's constructor set.
		QueryResultSet results = 
				QueryResultSet.of(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")).setMaxRows(1);
		database.forEachRow(TextFormatter.revisionText(), new int[] { brainId, id }, results);
		if ( results.hasRows() ) {
			QueryResultSet.QueryResult row = results.getRows().get(0);
			record.revision = row.getInt(0);
			record.author = row.getString(1);
			record.name = row.getString(2);
			record.createdAt = row.getDate(3);
			record.deletedAt = row.getDate(4);
			record.modifiedAt = row.getDate(5);
			record.comment = row.getString(6);
		}
		return record;
	}

	//---------------------------------------------------------------------------------

	public Date getDueDate(int id) {
		return database.queryTimestampPair(TextFormatter.dueDateText(), Integer.valueOf(brainId), Integer.valueOf(id));
	}
	
	// ---------------------------------------------------------------------------------

	public Date getFirstDate(Node2 condition) {
		return database.queryTimestampPair(TextFormatter.marginText2(), Integer.valueOf(brainId), condition);
	}

	// ---------------------------------------------------------------------------------

	public Date getCompletedDate(int id) {
		return database.queryTimestampPair(TextFormatter.getAboutText(), Integer.valueOf(brainId), Integer.valueOf(id));
	}
		
	// ---------------------------------------------------------------------------------

	public int countByTag(String condition) {
		return database.queryIntPair(TextFormatter.columnText(), Integer.valueOf(brainId), condition);
	}

	//---------------------------------------------------------------------------------
	
	public Date getExpiryDate(Node2 condition) {

		return database.queryTimestampPair(TextFormatter.closingText(), Integer.valueOf(brainId), condition);		

	}

	public int countMatching(String condition) {
		// Only the condition is bound here, with no brainId.
		return database.queryIntOne(TextFormatter.matchText(), (Object) condition);		
	}
	
	public Relation createEntry(Node2 fromID, int direction, Node2 toID
			, String relation, int rank1, int rank2, int rank3, String key, int rank4, int rank5, int rank6, int rank7, int priority)
	{
		// The direction is narrowed to a byte, so values outside -128..127 wrap (200 becomes -56);
		// priority sets the rank and rank3 sets the kind.
		Relation link = new Relation( fromID, toID, (byte) direction );		
		link.setRank(priority);
		link.setKind(rank3);
		
		Attribute map = new TagMap();
		Attribute2 value = null;
		// The relation and key are stored with type code 12, and rank1, rank2, rank4 and rank5
		// with type code 4, each only when non-empty or non-zero.
		if (!TextUtil.isEmpty(relation)) {
			value = new TaggedValue(12, relation);
			map.put(StringDecryptor.decryptXorString(""), value);
		}
		if (rank1 != 0) {
			value = new TaggedValue(4, new Integer(rank1));
			map.put(StringDecryptor.decryptXorString(""), value);
		}
		if (rank2 != 0) {
			value = new TaggedValue(4, new Integer(rank2));
			map.put(StringDecryptor.decryptXorString(""), value);
		}

		if (!TextUtil.isEmpty(key)) {
			value = new TaggedValue(12, key);
			map.put(StringDecryptor.decryptXorString(""), value);
		}
		if (rank4 != 0) {
			value = new TaggedValue(4, new Integer(rank4));
			map.put(StringDecryptor.decryptXorString(""), value);
		}
		if (rank5 != 0) {
			value = new TaggedValue(4, new Integer(rank5));
			map.put(StringDecryptor.decryptXorString(""), value);
		}
		// rank7 is always stored, even when it is 0.
		value = new TaggedValue(4, new Integer(rank7));
		map.put(StringDecryptor.decryptXorString(""), value);
		
		// All tags go into one map attached to the link under a single child key.
		link.putChild(StringDecryptor.decryptXorString(""), map);
		return link;
		
	}
	
	// ---------------------------------------------------------------------------------

	public Date getArchivedDate() {
		// Binds only brainId, so one date covers the whole brain.
		return database.queryTimestampInt(TextFormatter.titleText6(), brainId);
	}

	public Set<Node2> queryAllItems(final Date since) {
		// No upper bound and no range are given, so the window runs from since to one day ahead
		// with the three-parameter query; since must not be null.
		return queryItems( since, null, null, null, TextFormatter.fragmentText() );
	}

	//---------------------------------------------------------------------------------

	/** The item store over the same database, which reads thoughts, details and order indexes. */
	private ItemStore itemStore() {
		if (itemStore == null) {
			itemStore = new ItemStore(database);
		}
		return itemStore;
	}

	/** The thoughts stored under the given node. */
	public Vector<Thought> getThoughts(Node2 parent, boolean allNodes) {
		return itemStore().getThoughts(parent, allNodes);
	}

	/** The order index of the node (0 when it has none). */
	public int getOrderIndex(Node2 node) {
		return itemStore().getOrderIndex(node);
	}

	/** The order index of the thought with the given id. */
	private int getOrderIndex(int id) {
		// The id is wrapped with ValueUtil.createNull before the order-index lookup.
		return getOrderIndex(ValueUtil.createNull(id));
	}

	/** Loads the details of the link record with the given id. */
	public RecordInfo loadDetails(int id) {
		return itemStore().loadDetails(id);
	}
	
}
