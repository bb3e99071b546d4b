package com.evnorex.common.model;

import com.evnorex.cache.PathUtil;
import com.evnorex.core.data.RemoteStore;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.core.element.Thought;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.core.node.Node2;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.common.node.ValueParser;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.backup.BackupRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.app.records.RecordType;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.server.request.Remote2;
import com.evnorex.personal.view.entry.LineEntry;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ItemStore {
  static long counter;
  static final Logger LOG = LoggerFactory.getLogger(ItemStore.class);
  private Remote2 remote;
  static long syncStamp;
  int depth;
  private int userId;
  private static String columnWithError = null;
  static long cacheStamp = 0L;
  private int nestLevel = 0;
  private DbSession connections;
  private boolean cancelled = false;

    public String lookupName(int nodeId)
    {
        String name = null;
        Statement s = null;
        try
        {
          s = connections.getConnection().createStatement();
          ResultSet rs;
          if (
              (rs = s.executeQuery(TextFormatter.countLabel(nodeId))).next())
              name = rs.getString(
                StringDecryptor.decryptXorString(""));
          rs.close();
        } catch (final Exception ex) {
          LOG.error(StringDecryptor.decryptXorString(""), ex);
        } finally {
          try {
            if (s != null)
              s.close();
          }
          catch (final Exception ex) {
            LOG.error(StringDecryptor.decryptXorString(""), ex);
          }
        }
        return name;
      }
    
    public LineEntry createDisplayEntry(Node2 someData) {
      if (!ValueUtil.isFalse(someData)) {
        return null;
      }
      int someInt = ValueUtil.intIfFalse(someData);
      String firstValue = connections.queryStringPair(
              TextFormatter.errorText5(),
              Integer.valueOf(userId),
              Integer.valueOf(someInt));
      String secondValue = connections.queryStringPair(
              TextFormatter.footerDc2(),
              Integer.valueOf(userId),
              Integer.valueOf(someInt));
      Integer someInteger = new Integer(
              connections.queryIntPair(
              TextFormatter.sectionText2(),
              Integer.valueOf(userId),
              Integer.valueOf(someInt)));
      if ((firstValue != null) && (secondValue != null)) {
        boolean target = true;
        RecordStore recs = new RecordStore(connections);
        TypedValue[] tvl = recs.getValues(ValueUtil.createNull(someInt));
        for (int i = 0; i < tvl.length; i++)
        {
          int fileCount = tvl[i].getRank();
          if (recs.findRecordType(fileCount) != null) {
            boolean aBool;
            if (
              recs.findRecordType(fileCount).getPath().equals(
              StringDecryptor.decryptXorString(""))) {
              String aString = tvl[i].getValue().toString();
              aBool = aString.equalsIgnoreCase(StringDecryptor.decryptXorString(""));
              target = aBool;
              break;
            }
          }
        }
        LineEntry entry = new LineEntry(someInt, firstValue, secondValue, target, someInteger);
        return entry;
      }
      return null;
    }

	public Vector<LocalItem> listAttachments(Node2 someData) {
    Vector texts = new Vector();
    if (ValueUtil.isEmptyValue(someData)) {
      String daPath = ValueHelper.toText(someData);
      File someFile = new File(
              new StringBuilder(
              String.valueOf(daPath)).append(
              File.separator).append(
              StringDecryptor.decryptXorString("")).toString());
      if (someFile.exists())
      {
        int anInt = 1;
        java.util.Date aDate = new java.util.Date(someFile.lastModified());
        texts.add(
          new LocalItem(
          someData,
          StringDecryptor.decryptXorString(""), anInt, aDate));
      }

      return texts;
    }
    if ((!ValueUtil.isNotNull(someData)) ||
      (ValueUtil.isFalse(someData)) || (ValueUtil.isTrueValue(someData)))
    {
      String sqlSelectAttachments = 
        TextFormatter.resetText();
      try
      {
        CachedStatement s = connections.getStatementSource().prepareStatement(
          sqlSelectAttachments, false);
        s.acquire().setInt(1, userId);
        s.acquire().setInt(2, ValueUtil.intOrDefault(someData));
        s.acquire().setInt(3, ValueUtil.toBitFlag(someData));
        ResultSet rs = s.acquire().executeQuery();
        while (rs.next())
        {
          String aString = rs.getString(1);
          int anInt = rs.getInt(2);
          java.sql.Timestamp aSQLTimestamp = rs.getTimestamp(3);
          java.util.Date aDate = new java.util.Date(aSQLTimestamp.getTime());

          texts.add(new LocalItem(someData, aString, anInt, aDate));
        }
        rs.close();
        s.returnToPool();
      } catch (Exception e) {
        LOG.error(StringDecryptor.decryptXorString(""), e);
      }
    }
    return texts;
  }

  public void markDirty()
  {
    cancelled = true;
  }

  public boolean hasEntry(Node2 data0) {
    if (data0 == null) {
      return false;
    }
    int aInt = connections.queryIntPair(
            TextFormatter.conditionalSuffix(false, false),
            Integer.valueOf(userId), data0);
    if (aInt != -1) {
      return true;
    }
    return false;
  }

  public BackupRecord loadNodeInfo(Node2 nodeId) { 
		String infoReturnString;
		String sqlSelectRp_BASE;
		
		CachedStatement s;
		ResultSet rs;
		BackupRecord brent = new BackupRecord();

		if (ValueUtil.isEmptyValue(nodeId)) {
		  String fullPath = ValueHelper.toText(nodeId);
			File aFile = new File(fullPath);
			brent.sizeBytes = 0;
			brent.description = PathUtil.describeFile(fullPath);
			brent.label = fullPath;
			brent.path = StringDecryptor.decryptXorString("");
			brent.name = StringDecryptor.decryptXorString("");
			brent.setChildren(new Vector());
			brent.backupDate = new Date(aFile.lastModified());
			brent.createdDate = null;
			brent.modifiedDate = null;
			brent.startDate = null;
			brent.endDate = null;
			brent.lastAccessDate = null;
			brent.expiryDate = null;
			brent.index = 0;
			brent.count = 0;
			brent.comment = StringDecryptor.decryptXorString("");
			brent.setState(0);
			brent.depth = 0;
			brent.extras = new Thought[0];
			return brent;
		}
		else if (ValueUtil.isFalse(nodeId)) {
      LineEntry dispItem = createDisplayEntry(nodeId);
      brent.sizeBytes = 0;
      brent.description = dispItem.getText();
      int fileCount = 0;
      if (dispItem.getRank() != null) {
         fileCount = dispItem.getRank().intValue();
      }
      brent.index = fileCount;
      brent.count = fileCount;
      try {
        infoReturnString = 
          TextFormatter.getEndTag();
       s = 
         connections.getStatementSource().prepareStatement(
               infoReturnString,
               false);
       s.acquire().setInt(1, userId);
       s.acquire().setInt(2, 
         ValueUtil.intIfFalse(nodeId));
       rs = s.acquire().executeQuery();
       if (rs.next()) {
         brent.backupDate = rs.getTimestamp(
           StringDecryptor.decryptXorString(""));
         brent.createdDate = rs.getTimestamp(
           StringDecryptor.decryptXorString(""));
         brent.comment = rs.getString(
           StringDecryptor.decryptXorString(""));
         brent.setState(3);
       }
       rs.close();
       s.returnToPool();
     } catch (SQLException sqle) {
       LOG.error(StringDecryptor.decryptXorString(""), sqle);
     }
      return brent;
    }
		else if (ValueUtil.isTrueValue(nodeId)) {
      try {
				sqlSelectRp_BASE = 
          TextFormatter.buildLabelT();
				s = connections.getStatementSource()
						.prepareStatement(sqlSelectRp_BASE, false);
				s.acquire().setInt(1, userId);
				s.acquire().setInt(2, ValueUtil.intOrDefault(nodeId));
				rs = s.acquire().executeQuery();
				if (rs.next()) {
					brent.sizeBytes = rs.getInt(
              StringDecryptor.decryptXorString(""));
					brent.description = null;
					brent.label = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.path = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.name = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.setState(
              rs.getInt(
              StringDecryptor.decryptXorString("")));
					brent.setChildren(new Vector());
					brent.backupDate = null;
					brent.createdDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.modifiedDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.startDate = null;
					brent.endDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.lastAccessDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.expiryDate = null;
					brent.index = rs.getInt(
              StringDecryptor.decryptXorString(""));
					brent.count = rs.getInt(
              StringDecryptor.decryptXorString(""));
					brent.comment = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.depth = -1;
          brent.type = rs.getInt(
              StringDecryptor.decryptXorString(""));
          brent.status = rs.getInt(
              StringDecryptor.decryptXorString(""));
          brent.fileCount = rs.getInt(
              StringDecryptor.decryptXorString(""));
          brent.flags = rs.getInt(
              StringDecryptor.decryptXorString(""));
          brent.totalFiles = rs.getInt(
              StringDecryptor.decryptXorString(""));
          brent.owner =  ValueUtil.createNull(rs.getInt(
              StringDecryptor.decryptXorString("")));
          brent.parent =  ValueUtil.createNull(rs.getInt(
              StringDecryptor.decryptXorString("")));
				} else
					brent = null;
				rs.close();
				s.returnToPool();
				if (brent != null) {
					Vector children = collectDescendantsOf(
							ValueUtil.intOrDefault(nodeId), false);
					if (children != null)
						brent.extras = (FileRecord[]) children
								.toArray(new FileRecord[0]);
					else
						brent.extras = new FileRecord[0];
				}
			} catch (SQLException sqle) {
				LOG.error(StringDecryptor.decryptXorString(""), sqle);
			}
			return brent;
		} else if (ValueUtil.isNotNull(nodeId))
    {
      return null;
    }
    else
		{
			try {
				sqlSelectRp_BASE = 
          TextFormatter.getEndTag();
				s = connections.getStatementSource().prepareStatement(
						sqlSelectRp_BASE, false);
				s.acquire().setInt(1, userId);
				s.acquire().setInt(2, ValueUtil.intOrDefault(nodeId));
				rs = s.acquire().executeQuery();
				if (rs.next()) {
					brent.sizeBytes = rs.getInt(
              StringDecryptor.decryptXorString(""));
					brent.description = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.label = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.path = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.name = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.setState(
              rs.getInt(
              StringDecryptor.decryptXorString("")));
					if (brent.getState() == 0)
						brent.setChildren(collectChildrenOf(ValueUtil
								.createNull(brent.sizeBytes)));
					else
						brent.setChildren(new Vector());
					brent.backupDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.createdDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.modifiedDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.startDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.endDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.lastAccessDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.expiryDate = rs.getTimestamp(
              StringDecryptor.decryptXorString(""));
					brent.index = rs.getInt(
              StringDecryptor.decryptXorString(""));
					brent.count = rs.getInt(
              StringDecryptor.decryptXorString(""));
					brent.comment = rs.getString(
              StringDecryptor.decryptXorString(""));
					brent.depth = rs.getInt(
              StringDecryptor.decryptXorString(""));
				} else
					brent = null;
				rs.close();
				s.returnToPool();
				if (brent != null) {
					Vector thoughts = getThoughts(nodeId, false);
					if (thoughts != null) {
						brent.extras = (Thought[]) thoughts
								.toArray(new Thought[0]);
					} else
						brent.extras = new Thought[0];
				}
			} catch (SQLException sqle) {
				LOG.error(StringDecryptor.decryptXorString(""), sqle);
			}
			return brent;
		}
	}

  public Vector listAllEntries() {
    Vector someData2 = new Vector();
    try
    {
      CachedStatement s = null;
      ResultSet rs;
      s = connections.getStatementSource().prepareStatement(
              TextFormatter.headingText(), false);
      s.acquire().setInt(1, userId);
      rs = s.acquire().executeQuery();
      while (rs.next())
      {
        int id = rs.getInt(StringDecryptor.decryptXorString(""));
        String label = rs.getString(StringDecryptor.decryptXorString(""));
        String event = rs.getString(StringDecryptor.decryptXorString(""));
        int position = rs.getInt(StringDecryptor.decryptXorString(""));
        RecordStore recs = new RecordStore(connections);
        boolean target = true;
        TypedValue[] tvl = recs.getValues(ValueUtil.createNull(id));
        for (int i = 0; i < tvl.length; i++) {
          int fileCount = tvl[i].getRank();
          RecordType fr;
          if ((fr = recs.findRecordType(fileCount)) != null) {
            if (fr.getPath().equals(StringDecryptor.decryptXorString(""))) {
              target = tvl[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString(""));
              break;
            }
          }
        }
        LineEntry entry = new LineEntry(id, label, event, target, new Integer(position));
        someData2.add(entry);
      }
      rs.close();
      s.returnToPool();
    } catch (final Exception e) {
      LOG.error(StringDecryptor.decryptXorString(""), e);
    }
    return someData2;
  }

public RemoteStore getStore()
  {
    return remote;
  }

  public boolean isNested() {
    if (nestLevel > 0) {
      return true;
    }
    return false;
  }

  public int countItems() {
   return connections.queryIntWithInt(
           TextFormatter.fragmentGALower(),
           userId);
  }

  public String getLocation(Node2 node) {
    if (node == null)
      return null;
    if (ValueUtil.isTrueValue(node)) return getRootPrefixFor(ValueUtil.intOrDefault(node)); 
    return getLabel2(node);
  }

  public String getProjectName() { 
    return connections.queryStringInt(
            TextFormatter.textBd(),
            userId);
  }

  public Set<Integer> collectRangeIdsA(Date startDate1, Date startDate2, Date endDate1, Date endDate2) { 
    Set<Integer> intSet = queryIds(
            TextFormatter.formatByStyle(0), 
            startDate1, 
            startDate2, 
            endDate1, 
            endDate2);
    intSet.addAll(
      queryIds(
              TextFormatter.formatByStyle(1), 
              startDate1, 
              startDate2, 
              endDate1, 
              endDate2));
    return intSet;
  }

  public static Node2 toNodeRef(int someInt)
  {
    return ValueUtil.createNull(someInt);
  }

  public java.util.Date getLastAccess(Node2 data0) {
    return connections.queryTimestamp(
            TextFormatter.fragmentFALower(),
            Integer.valueOf(userId), data0);
  }

  public String getRootPrefix() {
    return new StringBuilder(
            String.valueOf(getRootDirectory())).append(
            StringDecryptor.decryptXorString("")).toString();
  }

  public long getTotalSize() {
    return connections.queryLongInt(
            TextFormatter.getNdText(),
            userId);
  }

    public java.util.Date getTimestampOf(Node2 data0)
    {
      return connections.queryTimestamp(
              TextFormatter.marginText2(),
              Integer.valueOf(userId), data0);
    }

    public Set<Integer> collectRangeIdsB(Date startDate1, Date startDate2, Date endDate1, Date endDate2)
    {
      Set <Integer> intSet = queryIds(TextFormatter.buildCodeLabel(0), startDate1, startDate2, endDate1, endDate2);
      intSet.addAll(queryIds(TextFormatter.buildCodeLabel(1), startDate1, startDate2, endDate1, endDate2));
      return intSet;
    }

  public int getNodeRank(int anInt) { 
		return countFor(ValueUtil.createNull(anInt));
	}

  public String getRootDirectory() {
    return connections.getDir().getAbsolutePath();
  }

  public java.util.Date getDateByName(String name) {
    return connections.queryTimestamp(
            TextFormatter.unitText(),
            name);
  }

  public static Node2 parseNodeRef(String refStr) {
    if (refStr == null)
    {
      return null;
    }
    return ValueParser.parseValue(refStr);
  }

  public void reload() {
    connections.reset();
  }

  public java.util.Date getDateOfItem(int anInt) {
    return connections.queryTimestamp(
            TextFormatter.valueText(),
            Integer.valueOf(userId),
            Integer.valueOf(anInt));
  }

  public boolean hasChild(int primaryKey) {
    int aInt = connections.queryIntPair(
            TextFormatter.hintText4(),
            Integer.valueOf(userId),
            Integer.valueOf(primaryKey));
    if (aInt != -1)
      return true;
    return false;
  }

  public String getLabel(Node2 data0) {
    if ((ValueUtil.isNotNull(data0)) && 
            (!ValueUtil.isFalse(data0)) && 
            (!ValueUtil.isTrueValue(data0)))
      return null;
    if (ValueUtil.isNotTrue(data0)) {
      return connections.queryStringPair(
              TextFormatter.getSpacerTag(),
              Integer.valueOf(userId), data0);
    }
    return connections.queryStringPair(
            TextFormatter.titleHeader(),
            Integer.valueOf(userId), data0);
  }

  public java.util.Date getLastModified() {
    return connections.queryTimestampInt(
            TextFormatter.lineText3(),
            userId);
  }

  public boolean isCurrent(Node2 data0)
  {
    if (getCurrent() == null)
      return false;
    return getCurrent().equals(data0);
  }

  public Enumeration enumerateChildren(Node2 data0, boolean data00) throws Exception
  {
    if (data0 == null) {
      return null;
    }
    ThoughtLinkGroups nodes = fetchThoughts(
            data0,
            1, false, false, true,
            data00);
    if (nodes != null) {
      return nodes.thoughts(3);
    }
    return null;
  }

  public Node2 resolveAlias(Node2 data0) {
    // follows the stored link of a node only when it points to an earlier, positive id
    if (ValueUtil.isTrueValue(data0)) {
      int anInt = ValueUtil.intOrDefault(data0);
      int aliasCount = getCountFor(anInt);
      if ((aliasCount < anInt) && (aliasCount > 0)) {
        return ValueUtil.toNode(aliasCount);
      }
    }
    return data0;
  }

    public Vector collectDescendants(Node2 nodeId)
    {
      Vector intVector = new Vector();
      ThoughtLinkGroups thoughtLinks = new ThoughtLinkGroups();
      String sqlSelectRp_BASE = 
        TextFormatter.buildStatusLine(true, 
        false, 
        false, 
        nodeId, 
        true, true, 2);
      try {
        loadThoughts(
          thoughtLinks,
          sqlSelectRp_BASE,
          nodeId, true, false);
        Enumeration en = thoughtLinks.thoughts(1);
        while (en.hasMoreElements()) {
          Thought link = (Thought)en.nextElement();
          Attribute2 attr = link.getAttribute(
                  StringDecryptor.decryptXorString("")).getChild(
                  StringDecryptor.decryptXorString(""));
          if (attr != null) {
            int v = ((Integer)attr.getValue()).intValue();
            if (v == 1) {
              intVector.add(link);
              intVector.addAll(
                collectDescendants(link.getNode()));
            }
          }
        }
      } catch (Exception e) {
        LOG.error(StringDecryptor.decryptXorString(""), e);
      }
      return intVector;
    }
    
    public String getDisplayName(Node2 data0)
    {
      if (ValueUtil.isNotTrue(data0)) {
        return connections.queryStringPair(
                TextFormatter.textCb(),
                Integer.valueOf(userId), data0);
      }
      return connections.queryStringPair(
              TextFormatter.getUbText(),
              Integer.valueOf(userId), data0);
    }

  public Vector<Thought> getEntries(Node2 nodeIn, boolean isTarget) {
    Vector entries = new Vector();
    return collectNewDescendants(nodeIn, isTarget, entries);
  }

  public Vector<Node2> findRecentRefs(int maxArrayCount, boolean depth) {
    int thoughtCount = connections.queryIntWithInt(
            TextFormatter.openTag2(),
            userId);
    thoughtCount++;
    int initialPage = 50;
    int pageSize = maxArrayCount * 2;
    if (pageSize < initialPage)
      pageSize = initialPage;
    int found = 0;
    int passes = 0;
    int maxPasses = 4;
    Vector intVector = null;
    // widens the id window and retries until enough entries are found
    for (;;) {
      int i = thoughtCount - pageSize;
      intVector = new Vector();
      found = 0;
      QueryResultSet rs = QueryResultSet.of(
              new String[] { StringDecryptor.decryptXorString("") }).setMaxRows(pageSize);
      connections.forEachRow(
              TextFormatter.recentIdsQuery(depth),
              new int[] { i, userId }, rs);
      Iterator it = rs.getRows().iterator();
      while (it.hasNext())
      {
        QueryResultSet.QueryResult row = (QueryResultSet.QueryResult)it.next();
        int uid = row.getInt(0);
        Node2 data = ValueUtil.createNull(uid);
        if (isAccessible(data)) {
          continue;
        }
        intVector.add(data);
        if (++found == maxArrayCount) {
          break;
        }
      }
      passes++;
      if ((found < maxArrayCount) && (passes <= maxPasses)) {
        pageSize *= 2;
        continue;
      }
      return intVector;
    }
  }

  public String getParentDirectory()
  {
    String aString = getRootDirectory();
    int anInt = aString.lastIndexOf(StringDecryptor.decryptXorString(""));
    
    aString = 
      aString.substring(0, anInt);
    aString = new StringBuilder(
      String.valueOf(aString)).append(StringDecryptor.decryptXorString("")).toString();
    
    return aString;
  }

  public int countEntriesSince(Node2 data0, java.util.Date aDate) {
    if (aDate == null) {
      int aInt = connections.queryIntPair(TextFormatter.entryCountText(),
              Integer.valueOf(userId), data0);
      return aInt; 
    }
    int aInt = connections.queryIntWithDate(TextFormatter.fragmentFA(),
            Integer.valueOf(userId), data0, aDate);
    
    return aInt;
  }
}
