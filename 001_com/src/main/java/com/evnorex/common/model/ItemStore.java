package com.evnorex.common.model;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Node2;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.ref.NodeId;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.QueryResultSet;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.ResultHandler;
import com.evnorex.personal.backup.SettingChecker;
import com.evnorex.personal.filebrowser.FileSystemProvider;
import com.evnorex.personal.model2.RecordSet;
import com.evnorex.personal.filedialog.FileDialogs;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCipher;

public final class ItemStore {
   static final Logger log = LoggerFactory.getLogger(ItemStore.class);

   // Timing totals accumulated by fetchThoughts and written to the debug log
   static long totalTimeMs = 0L;
   static long cacheStamp = 0L;
   static long queryTimeMs = 0L;
   static long counter = 0L;
   int depth;
   private FileLocator entryStore;
   private int userId;
   private FileSystemProvider stateHolder;
   private DbSession connections;
   private boolean cancelled = false;
   private int nestingDepth = 0;

   private static String cacheKey = null;
   static long cacheTime = 0L;

   public int[] loadIds(int id) {
      Vector ids = new Vector();
      CachedStatement statement = null;
      String query = null;

      try {
         query = TextFormatter.ascText();
         statement = this.connections.getStatementSource().updateWithFlag(query, false);
         statement.acquire().setInt(1, this.userId);
         statement.acquire().setInt(2, id);
         ResultSet rs = statement.acquire().executeQuery();

         while(rs.next()) {
            int value = rs.getInt(1);
            ids.add(new Integer(value));
         }

         rs.close();
         statement.returnToPool();
      } catch (Exception e) {
         log.error(StringCipher.decode("") + query, e);
      }

      int[] result = new int[ids.size()];

      for(int i = 0; i < result.length; ++i) {
         result[i] = (Integer)ids.get(i);
      }

      return result;
   }

   public Set<Integer> getRelationCounts() {
      Set<Integer> counts = new HashSet();

      for(int i = 0; i < RecordSet.LOOKUP_KEYS.length; ++i) {
         String key = RecordSet.LOOKUP_KEYS[i];
         int count = this.connections.queryIntPair(TextFormatter.lookupText(), Integer.valueOf(this.userId), key);
         if (count > 1) {
            counts.add(new Integer(count));
         }
      }

      return counts;
   }

   public void scanRows(ResultHandler handler, boolean flag, String filter, String extra, boolean option) {
      ++this.nestingDepth;
      this.cancelled = false;
      int total = this.connections.queryIntWithInt(TextFormatter.optionalSuffix(flag), this.userId);

      try {
         String query = TextFormatter.buildLabel(flag, filter == null ? StringCipher.decode("") : filter, extra, option);
         CachedStatement statement = this.connections.getStatementSource().updateWithFlag(query, false);
         PreparedStatement prepared = statement.acquire();
         prepared.setInt(1, this.userId);
         ResultSet rs = prepared.executeQuery();
         int row = 0;

         while (rs.next() && !this.cancelled) {
            ++row;
            int id = rs.getInt(StringCipher.decode(""));
            boolean proceed = handler.onRow(DocumentFacade.getNodeAt(id), row, total, rs);
            if (!proceed) {
               break;
            }
         }

         handler.onComplete(this.cancelled);
         rs.close();
         statement.returnToPool();
      } catch (SQLException e) {
         log.error(StringCipher.decode(""), e);
      }

      --this.nestingDepth;
   }

   private Vector<Node2> collectDescendants(NodeId ref, boolean recursive, Vector<Node2> collected) {
      ThoughtLinkGroups groups = new ThoughtLinkGroups();
      String query = TextFormatter.buildStatusLine(false, true, false, ref, true, true, 2);

      try {
         this.loadThoughts(groups, query, ref, true, false);
      } catch (Exception e) {
         log.error(StringCipher.decode(""), e);
         return null;
      }

      Enumeration thoughts = groups.thoughts(2);
      Vector added = new Vector();

      while(thoughts.hasMoreElements()) {
         Node2 thought = (Node2)thoughts.nextElement();
         if (!collected.contains(thought)) {
            collected.add(thought);
            added.add(thought);
         }
      }

      if (recursive) {
         thoughts = added.elements();

         while(thoughts.hasMoreElements()) {
            Node2 thought = (Node2)thoughts.nextElement();
            collected = this.collectDescendants(thought.getId(), recursive, collected);
         }
      }

      return collected;
   }

   public boolean isUnlinked(NodeId ref) {
      return ref != null && ValueUtil.isValid(ref) && this.connections.queryIntPair(TextFormatter.infoText3(), Integer.valueOf(this.userId), ref) == 0;
   }

   public int[] loadIdsFor(NodeId ref) {
      Vector ids = new Vector();
      CachedStatement statement = null;
      ResultSet rs = null;

      try {
         String query = TextFormatter.jumpText();
         statement = this.connections.getStatementSource().updateWithFlag(query, false);
         statement.acquire().setInt(1, this.userId);
         statement.acquire().setInt(2, ValueUtil.intOrDefault(ref));
         statement.acquire().setInt(3, ValueUtil.toBitFlag(ref));
         rs = statement.acquire().executeQuery();

         while(rs.next()) {
            int id = rs.getInt(StringCipher.decode(""));
            ids.add(new Integer(id));
         }
      } catch (Exception e) {
         log.error(StringCipher.decode(""), e);
      } finally {
         try {
            if (rs != null) {
               rs.close();
            }

            statement.returnToPool();
         } catch (Exception e) {
            log.error(StringCipher.decode(""), e);
         }

      }

      int[] result = new int[ids.size()];

      for(int i = 0; i < result.length; ++i) {
         result[i] = (Integer)ids.get(i);
      }

      return result;
   }

   public Node2 createThought(NodeId ref, String name, String value, String extraValue, int number, String text, String otherText, int flags, int count, Date date, int first, int second) {
      Node2 thought = new Node2(this.connections.getConfig(), ref, name);
      Attribute attribute;
      Attribute2 entry;
      (attribute = new TagMap()).put(StringCipher.decode(""), new TaggedValue(2000, this.connections));
      thought.putAttribute(StringCipher.decode(""), attribute);
      attribute = new TagMap();
      entry = new TaggedValue(12, value);
      attribute.put(StringCipher.decode(""), entry);
      if (!TextUtil.isEmpty(extraValue)) {
         entry = new TaggedValue(12, extraValue);
         attribute.put(StringCipher.decode(""), entry);
      }

      if (number != 0) {
         entry = new TaggedValue(4, new Integer(number));
         attribute.put(StringCipher.decode(""), entry);
      }

      if (count != 0) {
         entry = new TaggedValue(4, new Integer(count));
         attribute.put(StringCipher.decode(""), entry);
      }

      if (!TextUtil.isEmpty(text)) {
         entry = new TaggedValue(12, text);
         attribute.put(StringCipher.decode(""), entry);
      }

      if (!TextUtil.isEmpty(otherText)) {
         entry = new TaggedValue(12, otherText);
         attribute.put(StringCipher.decode(""), entry);
      }

      if (flags != 0) {
         entry = new TaggedValue(4, new Integer(flags));
         attribute.put(StringCipher.decode(""), entry);
      }

      if (date != null) {
         attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(this.userId)));
      }

      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(first)));
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(second)));
      thought.putAttribute(StringCipher.decode(""), attribute);
      return thought;
   }

   public Vector collectChildren(NodeId ref, String excludedKey, boolean recursive, Vector collected) {
      if (collected == null) {
         collected = new Vector();
      }

      ThoughtLinkGroups groups = new ThoughtLinkGroups();
      String query = TextFormatter.buildStatusLine(true, false, false, ref, true, true, 0);

      try {
         this.loadThoughts(groups, query, ref, true, false);
      } catch (Exception e) {
         log.error(StringCipher.decode(""), e);
         return null;
      }

      Enumeration thoughts = groups.thoughts(1);

      while(thoughts.hasMoreElements()) {
         Node2 thought = (Node2)thoughts.nextElement();
         if (!collected.contains(thought)) {
            Attribute attribute = thought.getAttribute(StringCipher.decode(""));
            Attribute2 entry = null;
            if (excludedKey != null) {
               entry = attribute.getAttribute(excludedKey);
            }

            if (entry == null) {
               collected.add(thought);
               if ((entry = attribute.getAttribute(StringCipher.decode(""))) != null && ((Integer)entry.getValue()).intValue() == 1 && recursive) {
                  collected = this.collectChildren(thought.getId(), excludedKey, recursive, collected);
               }
            }
         }
      }

      return collected;
   }

   public boolean isArchived(NodeId ref) {
      return ref != null && ValueUtil.isValid(ref) && this.connections.queryIntPair(TextFormatter.infoText3(), Integer.valueOf(this.userId), ref) == 3;
   }

   public boolean isAccessible(NodeId ref) {
      return LicenseState.canAccess(ref);
   }

   public NodeId findByName(String name, boolean flag) {
      int id;
      if ((id = this.connections.queryIntPair(TextFormatter.suffixUnlessFlag(flag), Integer.valueOf(this.userId), name)) != -1) {
         NodeId ref = ValueUtil.createNull(id);
         if (this.isArchived(ref)) {
            return ValueUtil.createFalseRef(id);
         }

         return ref;
      } else {
         return null;
      }
   }

   public ThoughtLinkGroups fetchThoughts(NodeId ref, int level, boolean includeChildren, boolean includeParents, boolean includeJumps, boolean extended) throws Exception {
      long start = System.currentTimeMillis();
      ThoughtLinkGroups result = new ThoughtLinkGroups();
      if (ValueUtil.isNotNull(ref)) {
         if (ValueUtil.isEmptyValue(ref)) {
            if (includeParents) {
               String path = ValueHelper.toText(ref);
               Vector nodes;
               if ((nodes = this.findNodesByPath(path, false)).size() == 0 && !LicenseState.isDisabled() && !LicenseState.isPro()
                     && (nodes = this.findNodesByPath(path, true)).size() > 0) {
                  for(int i = 0; i < nodes.size(); ++i) {
                     Node2 thought = this.loadNode((NodeId)nodes.get(i), true, true);
                     boolean hasEntry = SettingChecker.hasEntry(thought);
                     if (hasEntry) {
                        Launcher.getMainFrame().setVisible(true);
                     }
                  }
               }

               for(int i = 0; i < nodes.size(); ++i) {
                  NodeId nodeRef = (NodeId)nodes.get(i);
                  Node2 thought = this.loadNode(nodeRef, false, true);
                  result.addThought(thought, 2);
                  Relation link;
                  (link = new Relation(ref, nodeRef, (byte)2)).putChild(StringCipher.decode(""), new TagMap());
                  result.addLink(link, 2);
               }
            }

            ThoughtLinkGroups graph = this.getStore().fetchGraph(ref, level, includeChildren, includeParents, includeJumps);
            result.mergeFrom(graph);
         } else {
            if (!ValueUtil.isFalse(ref)) {
               throw new Exception(StringCipher.decode("") + ref);
            }

            ThoughtLinkGroups tree = this.buildTree(ref, level, includeChildren, includeParents, includeJumps);
            result.mergeFrom(tree);
         }

         return result;
      }

      if (!includeChildren && !includeParents && !includeJumps && !ValueUtil.isNotNull(ref)) {
         String query = TextFormatter.formatWithFlags(extended, false, LicenseState.getLimit(), true);
         this.loadThoughts(result, query, ref, false, false);
      }

      if (includeChildren || includeParents || includeJumps) {
         long queryStart = System.currentTimeMillis();
         counter += queryStart - start;
         int licenseLevel = LicenseState.getLevel();
         String query = TextFormatter.buildStatusLine(includeChildren, includeParents, includeJumps, ref, extended, false, licenseLevel);
         this.loadThoughts(result, query, ref, false, true);
         long queryTime = System.currentTimeMillis() - queryStart;
         if (LicenseState.isActivated()) {
            query = TextFormatter.buildRecordFlags(includeChildren, includeParents, includeJumps, ref);
            this.loadThoughtsInto(result, query, ref);
         }

         long totalQueryTime = System.currentTimeMillis() - queryStart;
         queryTimeMs += queryTime;
         cacheTime += totalQueryTime;
      }

      if (LicenseState.isActivated() && includeChildren && !ValueUtil.isNotNull(ref)) {
         long scanStart = System.currentTimeMillis();
         String[] paths = this.entryStore.getPaths(ref, (String)null, true, false, false);

         for(int i = 0; paths != null && i < paths.length; ++i) {
            File dir;
            if ((dir = new File(paths[i])).isDirectory() && !FileDialogs.isValidDirectory(dir)) {
               NodeId dirRef = ValueHelper.createValue(paths[i]);
               ThoughtLinkGroups graph = this.getStore().fetchGraph(dirRef, 1, false, false, false);
               Enumeration thoughts = graph.thoughts(0);

               while(thoughts.hasMoreElements()) {
                  Node2 thought = (Node2)thoughts.nextElement();
                  result.addThought(thought, 1);
                  Relation link;
                  (link = new Relation(ref, thought.getId(), (byte)1)).putChild(StringCipher.decode(""), new TagMap());
                  result.addLink(link, 1);
               }
            }
         }

         cacheStamp += System.currentTimeMillis() - scanStart;
      }

      if (result.isEmpty() && includeChildren && includeParents && includeJumps && !ValueUtil.isNotNull(ref)) {
         String query = TextFormatter.formatWithFlags(extended, false, LicenseState.getLimit(), true);
         this.loadThoughts(result, query, ref, false, false);
      }

      long elapsed = System.currentTimeMillis() - start;
      totalTimeMs += elapsed;
      log.debug(StringCipher.decode("") + elapsed + StringCipher.decode("") + cacheStamp + StringCipher.decode("") + counter + StringCipher.decode("") + queryTimeMs + StringCipher.decode("") + cacheTime + StringCipher.decode("") + totalTimeMs);
      return result;
   }

   public int[] listIds(int id) {
      Vector ids = new Vector();
      String query = TextFormatter.yesText();
      List values = this.connections.queryIntList(query, new Object[]{Integer.valueOf(this.userId), Integer.valueOf(id)});
      ids.addAll(values);
      int[] result = new int[ids.size()];

      for(int i = 0; i < result.length; ++i) {
         result[i] = (Integer)ids.get(i);
      }

      return result;
   }

   public Set<Integer> getIdsBetween(Date first, Date second, Date third, Date fourth) {
      Set ids;
      (ids = this.queryIds(TextFormatter.formatWithCase(StringCipher.decode(""), 0), first, second, third, fourth)).addAll(this.queryIds(TextFormatter.formatWithCase(StringCipher.decode(""), 1), first, second, third, fourth));
      return ids;
   }

   public int countLinks(int id) {
      return this.connections.queryIntPair(TextFormatter.infoText3(), Integer.valueOf(this.userId), Integer.valueOf(id));
   }

   public String getLabel3(NodeId ref) throws Exception {
      return this.readContent(ref, 5);
   }

   public Date getDate(int id) {
      return this.connections.queryTimestampPair(TextFormatter.dateText(), Integer.valueOf(this.userId), Integer.valueOf(id));
   }

   public int getOrderIndex(NodeId ref) {
      CachedStatement statement = null;
      int index = 0;

      try {
         String query = TextFormatter.jumpText();
         statement = this.connections.getStatementSource().updateWithFlag(query, false);
         statement.acquire().setInt(1, this.userId);
         statement.acquire().setInt(2, ValueUtil.intOrDefault(ref));
         statement.acquire().setInt(3, ValueUtil.toBitFlag(ref));
         ResultSet rs;
         if ((rs = statement.acquire().executeQuery()).next()) {
            index = rs.getInt(StringCipher.decode(""));
         }

         rs.close();
         statement.returnToPool();
      } catch (SQLException e) {
         log.error(StringCipher.decode(""), e);
      }

      return index;
   }

   public int getCachedValue(int id) {
      Integer value;
      if ((value = this.connections.cache.lookup(id)) == null) {
         value = this.connections.queryIntPair(TextFormatter.spaceText(), Integer.valueOf(this.userId), Integer.valueOf(id));
         this.connections.cache.put(id, value);
      }

      return value;
   }

   public ArrayList<Node2> getAllThoughts() {
      ArrayList thoughts;
      if ((thoughts = this.connections.getPool().getCachedList()) == null || thoughts.size() == 0) {
         thoughts = new ArrayList();
         QueryResultSet rows = new QueryResultSet(StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""));
         this.connections.forEachRow(TextFormatter.getHint(), new int[]{this.userId}, rows);
         if (rows.hasRows()) {
            Iterator iterator = rows.getRows().iterator();

            while(iterator.hasNext()) {
               QueryResultSet.QueryResult row;
               String name = (row = (QueryResultSet.QueryResult)iterator.next()).getString(0);
               int id = row.getInt(1);
               String value = row.getString(2);
               String extraValue = row.getString(3);
               int number = row.getInt(4);
               String text = row.getString(5);
               String otherText = row.getString(6);
               int flags = row.getInt(7);
               int count = row.getInt(8);
               Date date = row.getTimestamp(9);
               int first = row.getInt(10);
               int second = row.getInt(11);
               Node2 thought = this.createThought(ValueUtil.createNull(id), name, value, extraValue, number, text, otherText, flags, count, date, first, second);
               thoughts.add(thought);
            }
         }

         this.connections.getPool().setCachedList(thoughts);
      }

      return thoughts;
   }

}
