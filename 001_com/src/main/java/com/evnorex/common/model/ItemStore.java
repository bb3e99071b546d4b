/*
 * Gives one user's view of a thought database reached through a DbSession. The constructor keeps
 * the session, reads the user id from session.getStatus() and builds a FileLocator and a
 * FileSystemProvider, and most queries bind that id as their first parameter. SQL text comes from
 * TextFormatter, and rows are read through pooled CachedStatements, returned with returnToPool
 * after the ResultSet is closed, or through the session's query helpers and QueryResultSet. Rows
 * become Thought and Relation objects through createThought and createEntry, and loadThoughts and
 * loadThoughtsInto gather them in ThoughtLinkGroups; fetchThoughts, the collect methods and
 * loadThought build on these. Node2 refs are routed by the ValueUtil tests isNotNull,
 * isEmptyValue, isFalse and isTrueValue to folders on disk, to the provider's fetchGraph or to the
 * database, and many readers log a failure and return an empty, null or -1 default instead of
 * throwing.
 */
package com.evnorex.common.model;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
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
import com.evnorex.bfc.brain.Thought;
import com.evnorex.ids.PathUtil;
import com.evnorex.common.model.sync.Revision;
import com.evnorex.common.model.sync.Timeline;
import com.evnorex.common.model.sync.TypeCode;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.sync.ItemCollections;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.Statement;
import unnamed.StringDecryptor;
import com.evnorex.common.node.ValueParser;
import com.evnorex.personal.backup.BackupRecord;
import com.evnorex.server.request.Remote2;
import com.evnorex.common.model.details.EntryDetails;
import com.evnorex.common.data.SearchIndexer;
import com.evnorex.common.data.SearchRecord;
import com.evnorex.personal.model.XmlSettings;
import com.evnorex.personal.backup.RecordInfo;
import com.evnorex.personal.backup.RevisionRecord;
import com.evnorex.personal.importer.backup.NodeTypeRecord;
import com.evnorex.personal.view.sync2.TokenList;
import java.sql.ResultSetMetaData;
import com.evnorex.common.model.sync.LinkRecord;
import com.evnorex.personal.file.FileUtils;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import com.evnorex.common.session.SessionInfo;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.personal.sync2.PlaceholderResolver;
import com.evnorex.common.text.StatementCache;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.view.LocalizedStrings;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Hashtable;

public final class ItemStore {
   /**
    * Logger for this class. LOG, declared further down, is a second logger for the same class, and
    * the later members write through that one.
    */
   static final Logger log = LoggerFactory.getLogger(ItemStore.class);

   // Timing totals accumulated by fetchThoughts and written to the debug log
   static long totalTimeMs = 0L;
   /**
    * Static, so this total and the three below it add up over every ItemStore in the JVM.
    * cacheStamp gathers the time fetchThoughts spends scanning the folders that
    * entryStore.getPaths returns.
    */
   static long cacheStamp = 0L;
   /**
    * Time of the first graph query in fetchThoughts only. cacheTime also counts the
    * loadThoughtsInto step, so the difference between the two totals is the cost of that step.
    */
   static long queryTimeMs = 0L;
   /**
    * Time fetchThoughts spends between its start and the start of its graph query.
    */
   static long counter = 0L;
   /**
    * Nesting counter that loadSubItems raises on entry and lowers on exit. It is only written to
    * the debug log and decides nothing.
    */
   int depth;
   /**
    * FileLocator built once on the session. It gives the stored paths, file records and storage
    * folders of nodes for fetchThoughts, getLocation and exportTo.
    */
   private FileLocator entryStore;
   /**
    * Read once from the session in the constructor and bound as the first parameter of most
    * queries, so each ItemStore serves exactly one user.
    */
   private int userId;
   private FileSystemProvider stateHolder;
   private DbSession connections;
   /**
    * Set by markDirty and cleared when scanRows starts. The scan loop reads it before handling
    * each row.
    */
   private boolean cancelled = false;
   /**
    * Raised when a scanRows call starts and lowered when it ends, so it counts the scans in
    * progress.
    */
   private int nestingDepth = 0;

   /**
    * Static, so one key is shared by every ItemStore. isInitialized only checks whether it is
    * non-null.
    */
   private static String cacheKey = null;
   /**
    * Time of both graph queries in fetchThoughts, including loadThoughtsInto when the license is
    * activated.
    */
   static long cacheTime = 0L;

   /**
    * Runs the ascText query with the user id and the given id, and returns the first column of
    * each row in row order. On any exception the SQL is logged and the ids read so far are
    * returned, possibly none.
    */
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

      // Unboxes the collected Integers into a primitive array. No rows give a zero-length array,
      // never null.
      int[] result = new int[ids.size()];

      for(int i = 0; i < result.length; ++i) {
         result[i] = (Integer)ids.get(i);
      }

      return result;
   }

   /**
    * Runs the lookup count query once for each key in RecordSet.LOOKUP_KEY_14 and keeps only
    * counts above 1. Because the result is a set, keys with equal counts give one element, so its
    * size is not the number of matching keys. Example: counts 0, 2, 2 and 5 give {2, 5}.
    */
   public Set<Integer> getRelationCounts() {
      Set<Integer> counts = new HashSet();

      for(int i = 0; i < RecordSet.LOOKUP_KEY_14.length; ++i) {
         String key = RecordSet.LOOKUP_KEY_14[i];
         int count = this.connections.queryIntPair(TextFormatter.lookupText(), Integer.valueOf(this.userId), key);
         if (count > 1) {
            counts.add(new Integer(count));
         }
      }

      return counts;
   }

   /**
    * Streams the user's rows to handler one at a time. total comes from a separate count query.
    * The row query comes from TextFormatter.buildLabel with filter (null is replaced by a fixed
    * default), extra and option. Each row's id is turned into a node with DocumentFacade.getNodeAt
    * before onRow receives it with its 1-based position and the open row. The loop ends when rows
    * run out, when cancelled is set, or when onRow returns false. On an SQLException, onComplete
    * is not called.
    */
   public void scanRows(ResultHandler handler, boolean flag, String filter, String extra, boolean option) {
      ++this.nestingDepth;
      // Cleared here so that a markDirty call left over from an earlier scan does not stop this
      // one at once.
      this.cancelled = false;
      // total is handed to every onRow call so handlers can report progress. computeRanking scales
      // it by its number of passes.
      int total = this.connections.queryIntWithInt(TextFormatter.optionalSuffix(flag), this.userId);

      try {
         String query = TextFormatter.buildLabel(flag, filter == null ? StringCipher.decode("") : filter, extra, option);
         CachedStatement statement = this.connections.getStatementSource().updateWithFlag(query, false);
         PreparedStatement prepared = statement.acquire();
         prepared.setInt(1, this.userId);
         ResultSet rs = prepared.executeQuery();
         int row = 0;

         // rs.next() is evaluated before cancelled is checked. A markDirty call, even one made
         // from inside onRow, therefore ends the loop before the next fetched row is handed to the
         // handler.
         while (rs.next() && !this.cancelled) {
            ++row;
            int id = rs.getInt(StringCipher.decode(""));
            boolean proceed = handler.onRow(DocumentFacade.getNodeAt(id), row, total, rs);
            if (!proceed) {
               break;
            }
         }

         // Reports true only when the stop came through markDirty. A stop because onRow returned
         // false reports whatever cancelled holds, normally false.
         handler.onComplete(this.cancelled);
         rs.close();
         statement.returnToPool();
      } catch (SQLException e) {
         log.error(StringCipher.decode(""), e);
      }

      // Lowered after the try block, so the count also drops when the scan failed.
      --this.nestingDepth;
   }

   /**
    * Gathers thoughts depth first from the query that buildStatusLine builds with only the parents
    * flag set, walking group 2 of the result. collected is both the result and the visited set.
    * Each thought is added once, and recursion continues only from thoughts this call added, which
    * ends the walk on linked loops. A failed load logs and returns null.
    */
   private Vector<Thought> collectDescendants(Node2 ref, boolean recursive, Vector<Thought> collected) {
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
         Thought thought = (Thought)thoughts.nextElement();
         if (!collected.contains(thought)) {
            collected.add(thought);
            added.add(thought);
         }
      }

      // Only thoughts that are new in this call are expanded. Example: the query finds A and B and
      // B was collected earlier, so only A is walked further.
      if (recursive) {
         thoughts = added.elements();

         while(thoughts.hasMoreElements()) {
            Thought thought = (Thought)thoughts.nextElement();
            collected = this.collectDescendants((Node2) thought.getId(), recursive, collected);
         }
      }

      return collected;
   }

   /**
    * True only for a non-null ref that passes ValueUtil.isNode and whose infoText3 query gives
    * exactly 0. isArchived runs the same query through the same helper and looks for 3, so the two
    * never both hold for one ref.
    */
   public boolean isUnlinked(Node2 ref) {
      return ref != null && ValueUtil.isNode(ref) && this.connections.queryIntPair(TextFormatter.infoText3(), Integer.valueOf(this.userId), ref) == 0;
   }

   /**
    * Binds the user id, the ref's int from ValueUtil.intOrDefault and ValueUtil.toBitFlag of the
    * ref, then collects one named int column from each row. The finally block closes the rows and
    * returns the statement to the pool whether or not the query failed.
    */
   public int[] loadIdsFor(Node2 ref) {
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

      // getIdOf and getLinkedItemIds use this array; getIdOf takes its first element, or 0 when it
      // is empty.
      int[] result = new int[ids.size()];

      for(int i = 0; i < result.length; ++i) {
         result[i] = (Integer)ids.get(i);
      }

      return result;
   }

   /**
    * Builds a Thought for ref and name with two attribute maps. The first holds one TaggedValue
    * built from the session. The second always holds value, first and second. extraValue, text and
    * otherText are added only when TextUtil.isEmpty is false, and number, count and flags only
    * when they are non-zero, so readers must treat a missing key as empty or zero. Every String
    * goes in with tag 12 and every Integer with tag 4.
    */
   public Thought createThought(Node2 ref, String name, String value, String extraValue, int number, String text, String otherText, int flags, int count, Date date, int first, int second) {
      Thought thought = new Thought(this.connections.getConfig(), ref, name);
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

      // first and second are stored even when they are zero, unlike the optional ints above.
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(first)));
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(second)));
      thought.putAttribute(StringCipher.decode(""), attribute);
      return thought;
   }

   /** The id of the parent of the record with the id (0 or less when it has none). */
   public Integer getParentId(int id) {
      // The pair query is bound with the user id and the id, and its int result is boxed as it
      // comes back.
      return new Integer(this.connections.queryIntPair(TextFormatter.parentIdSql(), Integer.valueOf(this.userId), Integer.valueOf(id)));
   }

   /** True when the node is a pool: its children take its name when it is renamed. */
   public boolean isPool(Node2 node) {
      // Any result above 0 counts. Zero and negative results both read as not a pool.
      return node != null && this.connections.queryIntPair(TextFormatter.poolSql(), Integer.valueOf(this.userId), node) > 0;
   }

   /** A link between the two thoughts, its values kept under their keys (fromRecord reads the id back). */
   public Relation createEntry(Node2 from, int id, Node2 to, String label, int kind, int subKind, int groupId, String otherLabel, int otherKind, int direction, int source, int rank, int otherRank) {
      // direction is narrowed to a byte, so values outside -128..127 wrap. Example: 300 becomes
      // 44.
      Relation link = new Relation(from, to, (byte)direction);
      link.setKind(kind);
      link.setRank(rank);
      Attribute attribute = new TagMap();
      // The link id is always stored, even when it is 0. The two labels are stored only when they
      // are non-empty, and the five trailing ints are always stored.
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(id)));
      if (!TextUtil.isEmpty(label)) {
         attribute.put(StringCipher.decode(""), new TaggedValue(12, label));
      }

      if (!TextUtil.isEmpty(otherLabel)) {
         attribute.put(StringCipher.decode(""), new TaggedValue(12, otherLabel));
      }

      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(subKind)));
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(groupId)));
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(otherKind)));
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(source)));
      attribute.put(StringCipher.decode(""), new TaggedValue(4, new Integer(otherRank)));
      // The map is attached as a child of the link. kind and rank go onto the Relation itself
      // through setKind and setRank; otherRank goes only into the map.
      link.putChild(StringCipher.decode(""), attribute);
      return link;
   }

   /** The thoughts whose ids the query finds for the dates. */
   private Set<Node2> queryItems(Date start, Date end, Date modStart, Date modEnd, String sql) {
      Set<Node2> nodes = new HashSet<Node2>();
      for (Integer id : this.queryIds(sql, start, end, modStart, modEnd)) {
         // Each id becomes a node through ValueUtil.createNull before it is added to the set.
         nodes.add(ValueUtil.createNull(id.intValue()));
      }

      return nodes;
   }

   /** The links of the thought with the id; with all set, also the links of the thoughts it leads to. */
   private Vector<Relation> loadEntries(int id, boolean all) {
      Vector<Relation> entries = new Vector<Relation>();
      Node2 node = ValueUtil.createNull(id);
      // A null node has no targets, so the result is empty.
      Vector targets = node == null ? new Vector() : this.getLinkedNodes(node);
      for (int i = 0; i < targets.size(); ++i) {
         Node2 target = (Node2)targets.get(i);
         // getLinkId gives -1 for a pair without a stored link, and loadEntry returns null for ids
         // below 1, so such a target adds nothing.
         Relation link = this.loadEntry(this.getLinkId(node, target));
         if (link != null) {
            entries.add(link);
         }

         // Goes exactly one level further, because the nested call passes all as false, and it
         // does not follow a self-link. Example: A links to B and C, so the result holds A–B and
         // A–C followed by B's and C's own links.
         if (all && !target.equals(node)) {
            entries.addAll(this.loadEntries(ValueUtil.intOrDefault(target), false));
         }
      }

      return entries;
   }

   /**
    * Collects the thoughts in group 1 of the children query for ref into collected, which is
    * created when null. It skips thoughts already present and thoughts whose first attribute map
    * holds excludedKey. It recurses into a thought only when recursive is set and a second entry
    * of that map holds the Integer 1; other thoughts are added but not expanded. A failed load
    * returns null instead of the collection.
    */
   public Vector collectChildren(Node2 ref, String excludedKey, boolean recursive, Vector collected) {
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
         Thought thought = (Thought)thoughts.nextElement();
         if (!collected.contains(thought)) {
            Attribute attribute = thought.getAttribute(StringCipher.decode(""));
            Attribute2 entry = null;
            if (excludedKey != null) {
               // A null excludedKey excludes nothing, because entry stays null.
               entry = attribute.get(excludedKey);
            }

            if (entry == null) {
               collected.add(thought);
               // The cast expects an Integer in this entry, which is the form createThought uses
               // for its ints.
               if ((entry = attribute.get(StringCipher.decode(""))) != null && ((Integer)entry.getValue()).intValue() == 1 && recursive) {
                  collected = this.collectChildren((Node2) thought.getId(), excludedKey, recursive, collected);
               }
            }
         }
      }

      return collected;
   }

   /**
    * True only for a ref that passes ValueUtil.isNode and whose infoText3 query gives 3.
    * findByName, findNodesByPath, isOverridden and isForgotten all build on this test.
    */
   public boolean isArchived(Node2 ref) {
      return ref != null && ValueUtil.isNode(ref) && this.connections.queryIntPair(TextFormatter.infoText3(), Integer.valueOf(this.userId), ref) == 3;
   }

   /** Whether the thought is kept in the archive (kind 3) but named by its plain ref, so that the archive ref stands for it. */
   public boolean isOverridden(Node2 ref) {
      // Narrows isArchived to refs for which ValueUtil.isFalse does not hold.
      return isArchived(ref) && !ValueUtil.isFalse(ref);
   }

   public boolean isAccessible(Node2 ref) {
      // Decided by LicenseState.canAccess alone, without a query. loadThoughts and findRecentRefs
      // leave out the nodes for which this is true.
      return LicenseState.canAccess(ref);
   }

   /**
    * Looks the name up with the query that flag selects, where -1 means no match and gives null.
    * An archived match comes back as ValueUtil.createFalseRef of the same id rather than the
    * createNull ref.
    */
   public Node2 findByName(String name, boolean flag) {
      int id;
      if ((id = this.connections.queryIntPair(TextFormatter.suffixUnlessFlag(flag), Integer.valueOf(this.userId), name)) != -1) {
         Node2 ref = ValueUtil.createNull(id);
         if (this.isArchived(ref)) {
            return ValueUtil.createFalseRef(id);
         }

         return ref;
      } else {
         return null;
      }
   }

   /**
    * Builds the graph around ref as a ThoughtLinkGroups, choosing the source by the kind of ref.
    * Refs for which ValueUtil.isNotNull holds take their own route and return early: isEmptyValue
    * refs through findNodesByPath and the provider's fetchGraph, isFalse refs through
    * createLocalThoughtGroups, and any other kind throws. Other refs are loaded from the database
    * according to the children, parents and jumps flags, plus folder scans when the license is
    * activated. When all three flags are set and nothing comes back, the plain query runs as a
    * fallback.
    */
   public ThoughtLinkGroups fetchThoughts(Node2 ref, int level, boolean includeChildren, boolean includeParents, boolean includeJumps, boolean extended) throws Exception {
      long start = System.currentTimeMillis();
      ThoughtLinkGroups result = new ThoughtLinkGroups();
      if (ValueUtil.isNotNull(ref)) {
         // The ref's text is a folder path, and its parents are the thoughts stored for that path.
         if (ValueUtil.isEmptyValue(ref)) {
            if (includeParents) {
               String path = ValueHelper.toText(ref);
               Vector nodes;
               // Looks for live nodes first. Only when there are none and LicenseState is neither
               // disabled nor pro does it retry including archived ones, and it shows the main
               // frame for each of those that SettingChecker.hasEntry accepts.
               if ((nodes = this.findNodesByPath(path, false)).size() == 0 && !LicenseState.isDisabled() && !LicenseState.isPro()
                     && (nodes = this.findNodesByPath(path, true)).size() > 0) {
                  for(int i = 0; i < nodes.size(); ++i) {
                     Thought thought = this.loadThought((Node2)nodes.get(i), true, true);
                     boolean hasEntry = SettingChecker.hasEntry(thought);
                     if (hasEntry) {
                        Launcher.getMainFrame().setVisible(true);
                     }
                  }
               }

               // Each node found becomes a group-2 thought with a direction-2 link from ref
               // carrying an empty TagMap child. The folder scan below uses the same shape, with
               // direction 1, for children.
               for(int i = 0; i < nodes.size(); ++i) {
                  Node2 nodeRef = (Node2)nodes.get(i);
                  Thought thought = this.loadThought(nodeRef, false, true);
                  result.addThought(thought, 2);
                  Relation link;
                  (link = new Relation(ref, nodeRef, (byte)2)).putChild(StringCipher.decode(""), new TagMap());
                  result.addLink(link, 2);
               }
            }

            // The rest of the graph for this ref comes from getStore, the FileSystemProvider built
            // in the constructor.
            ThoughtLinkGroups graph = this.getStore().fetchGraph(ref, level, includeChildren, includeParents, includeJumps);
            result.mergeFrom(graph);
         } else {
            // Only isFalse refs are valid here. Any other ref that passes isNotNull ends in an
            // Exception whose message includes the ref.
            if (!ValueUtil.isFalse(ref)) {
               throw new Exception(StringCipher.decode("") + ref);
            }

            ThoughtLinkGroups tree = this.createLocalThoughtGroups(ref, level, includeJumps, includeParents, includeChildren);
            result.mergeFrom(tree);
         }

         return result;
      }

      // No flags set: the plain formatWithFlags query loads the thought itself. The isNotNull test
      // is already known to be false at this point, because such refs returned above.
      if (!includeChildren && !includeParents && !includeJumps && !ValueUtil.isNotNull(ref)) {
         String query = TextFormatter.formatWithFlags(extended, false, LicenseState.getLimit(), true);
         this.loadThoughts(result, query, ref, false, false);
      }

      if (includeChildren || includeParents || includeJumps) {
         long queryStart = System.currentTimeMillis();
         // Adds the time elapsed since start. When a flag is set no query has run before this
         // point, so the amount is only setup time.
         counter += queryStart - start;
         int licenseLevel = LicenseState.getLevel();
         String query = TextFormatter.buildStatusLine(includeChildren, includeParents, includeJumps, ref, extended, false, licenseLevel);
         // skipAccessible is true, so nodes for which isAccessible holds are left out of the
         // result.
         this.loadThoughts(result, query, ref, false, true);
         long queryTime = System.currentTimeMillis() - queryStart;
         // Activated licenses also run the record-flag query through loadThoughtsInto, which adds
         // thoughts taken from the file store to the same result.
         if (LicenseState.isActivated()) {
            query = TextFormatter.buildRecordFlags(includeChildren, includeParents, includeJumps, ref);
            this.loadThoughtsInto(result, query, ref);
         }

         long totalQueryTime = System.currentTimeMillis() - queryStart;
         // queryTimeMs counts the first query only, while cacheTime counts both.
         queryTimeMs += queryTime;
         cacheTime += totalQueryTime;
      }

      // Folder scan. Each stored path of ref that is a directory and is not accepted by
      // FileDialogs.isValidDirectory is fetched one level deep, and its group-0 thoughts become
      // children of ref with direction-1 links.
      if (LicenseState.isActivated() && includeChildren && !ValueUtil.isNotNull(ref)) {
         long scanStart = System.currentTimeMillis();
         String[] paths = this.entryStore.getPaths(ref, (Vector<String>)null, true, false, false);

         for(int i = 0; paths != null && i < paths.length; ++i) {
            File dir;
            if ((dir = new File(paths[i])).isDirectory() && !FileDialogs.isValidDirectory(dir)) {
               Node2 dirRef = ValueHelper.createValue(paths[i]);
               ThoughtLinkGroups graph = this.getStore().fetchGraph(dirRef, 1, false, false, false);
               Enumeration thoughts = graph.thoughts(0);

               while(thoughts.hasMoreElements()) {
                  Thought thought = (Thought)thoughts.nextElement();
                  result.addThought(thought, 1);
                  Relation link;
                  (link = new Relation(ref, (Node2) thought.getId(), (byte)1)).putChild(StringCipher.decode(""), new TagMap());
                  result.addLink(link, 1);
               }
            }
         }

         cacheStamp += System.currentTimeMillis() - scanStart;
      }

      // Fallback for the case where all three flags were set and every step returned nothing, so
      // that a ref with no relatives still yields its own thought.
      if (result.isEmpty() && includeChildren && includeParents && includeJumps && !ValueUtil.isNotNull(ref)) {
         String query = TextFormatter.formatWithFlags(extended, false, LicenseState.getLimit(), true);
         this.loadThoughts(result, query, ref, false, false);
      }

      // This call's elapsed time and all five running totals go into one debug line.
      long elapsed = System.currentTimeMillis() - start;
      totalTimeMs += elapsed;
      log.debug(StringCipher.decode("") + elapsed + StringCipher.decode("") + cacheStamp + StringCipher.decode("") + counter + StringCipher.decode("") + queryTimeMs + StringCipher.decode("") + cacheTime + StringCipher.decode("") + totalTimeMs);
      return result;
   }

   /**
    * Runs the yesText query with the user id and id through queryIntList and unboxes the values in
    * list order. The cast expects the list to hold Integers.
    */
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

   /**
    * Unions the ids of the formatWithCase queries for case 0 and case 1 over the same four dates.
    * queryIds fills in a null end or modEnd. collectIdsInRange and findIds follow the same
    * two-case pattern.
    */
   public Set<Integer> getIdsBetween(Date first, Date second, Date third, Date fourth) {
      Set ids;
      (ids = this.queryIds(TextFormatter.formatWithCase(StringCipher.decode(""), 0), first, second, third, fourth)).addAll(this.queryIds(TextFormatter.formatWithCase(StringCipher.decode(""), 1), first, second, third, fourth));
      return ids;
   }

   /**
    * Returns the raw result of the infoText3 query for an id. isUnlinked and isArchived read the
    * same query for a ref and test it against 0 and 3.
    */
   public int countLinks(int id) {
      return this.connections.queryIntPair(TextFormatter.infoText3(), Integer.valueOf(this.userId), Integer.valueOf(id));
   }

   /**
    * Five retries, so a failing CLOB extraction is tried up to six times in all.
    */
   public String readContent(Node2 ref) throws Exception {
      return this.readContent(ref, 5);
   }

   public Date getDate(int id) {
      return this.connections.queryTimestampPair(TextFormatter.dateText(), Integer.valueOf(this.userId), Integer.valueOf(id));
   }

   /**
    * Runs the same jumpText query as loadIdsFor but keeps only the named column of the first row.
    * Gives 0 when there is no row or the query fails.
    */
   public int getOrderIndex(Node2 ref) {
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

   /**
    * Memoizes the spaceText query per id in the session's limits table. Later calls for the same
    * id, from any ItemStore built on the same session, skip the database. Whatever value the first
    * query returned is the one kept.
    */
   public int getCachedValue(int id) {
      Integer value;
      if ((value = this.connections.limits.lookup(id)) == null) {
         value = this.connections.queryIntPair(TextFormatter.spaceText(), Integer.valueOf(this.userId), Integer.valueOf(id));
         this.connections.limits.put(id, value);
      }

      return value;
   }

   /**
    * Returns the session pool's thought list, filling it on first use from the hint query. An
    * empty list counts as not filled, so a user without thoughts reruns the query on every call.
    */
   public ArrayList<Thought> getAllThoughts() {
      ArrayList thoughts;
      if ((thoughts = this.connections.getPool().getThoughts()) == null || thoughts.size() == 0) {
         thoughts = new ArrayList();
         QueryResultSet rows = new QueryResultSet(StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
               StringCipher.decode(""), StringCipher.decode(""));
         // forEachRow fills rows with one QueryResult per row, with the columns in the order named
         // above.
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
               // The column order must match the createThought parameters: name, id, value,
               // extraValue, number, text, otherText, flags, count, date, first, second.
               Thought thought = this.createThought(ValueUtil.createNull(id), name, value, extraValue, number, text, otherText, flags, count, date, first, second);
               thoughts.add(thought);
            }
         }

         this.connections.getPool().setThoughts(thoughts);
      }

      return thoughts;
   }
	/**
	 * The same object as remote. loadThoughtsInto calls it directly, and fetchThoughts reaches it
	 * through getStore.
	 */
	private FileSystemProvider store;

	/**
	 * userId is fixed here from session.getStatus, so an ItemStore serves one user. entryStore and
	 * store are both built on the same session.
	 */
	public ItemStore(DbSession session) {
		this.connections = session;
		this.userId = session.getStatus();
		this.entryStore = new FileLocator(session);
		this.store = new FileSystemProvider(session);
		// remote and store point to one FileSystemProvider, so getStore and the direct store calls
		// reach the same graph source.
		this.remote = this.store;
	}

	/**
	 * Reads author and timestamp from the rows of the history query until limit entries are
	 * collected. The count is checked after each add, so a limit of 0 or less still returns one
	 * entry when a row exists. A failure returns null, not an empty list.
	 */
	public ArrayList<Revision> loadHistory(int limit) {
		ArrayList<Revision> entries = new ArrayList<>();
		PreparedStatement statement = null;
		CachedStatement cached = this.connections.getRunner().updateWithFlag(TextFormatter.historySql(), false);

		try {
			statement = cached.acquire();
			statement.setInt(1, this.userId);
			ResultSet rows = statement.executeQuery();
			int count = 0;

			// reads rows until the requested number of entries has been collected
			while (rows.next()) {
				Revision entry = new Revision();
				entry.author = rows.getString(StringDecryptor.decryptXorString(""));
				entry.timestamp = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				entries.add(entry);
				if (++count >= limit) {
					break;
				}
			}

			rows.close();
			cached.returnToPool();
			return entries;
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			entries = null;
		}

		return entries;
	}

	/**
	 * Uses the same visited-set recursion as the private collectDescendants, but walks group 1 of
	 * the children query and expands through thought.getNode. getEntries is its public entry
	 * point.
	 */
	private Vector<Thought> collectNewDescendants(Node2 node, boolean recursive, Vector<Thought> collected) {
		ThoughtLinkGroups groups = new ThoughtLinkGroups();
		String sql = null;

		sql = TextFormatter.buildStatusLine(true, false, false, node, true, true, 2);

		try {
			this.loadThoughts(groups, sql, node, true, false);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			return null;
		}

		Enumeration thoughts = groups.thoughts(1);
		Vector added = new Vector<>();

		while (thoughts.hasMoreElements()) {
			Thought thought = (Thought) thoughts.nextElement();
			if (!collected.contains(thought)) {
				collected.add(thought);
				added.add(thought);
			}
		}

		if (recursive) {
			thoughts = added.elements();

			while (thoughts.hasMoreElements()) {
				Thought thought = (Thought) thoughts.nextElement();
				collected = this.collectNewDescendants(thought.getNode(), recursive, collected);
			}
		}

		return collected;
	}

	/**
	 * Returns the level-1 children of node through fetchThoughts, read from group 1. A null node
	 * gives null, and the flag reaches fetchThoughts as extended.
	 */
	public Enumeration enumerateEntries(Node2 node, boolean includeHidden) throws Exception {
		ThoughtLinkGroups groups;
		if (node != null && (groups = this.fetchThoughts(node, 1, true, false, false, includeHidden)) != null) {
			return groups.thoughts(1);
		}
		return null;
	}

	public Set<Integer> collectIdsInRange(Date from, Date to, Date otherFrom, Date otherTo) {
		Set ids = this.queryIds(TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 0), from, to, otherFrom, otherTo);
		ids.addAll(this.queryIds(TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 1), from, to, otherFrom, otherTo));
		return ids;
	}

	/**
	 * Queries by name only, without the user id. A null string means no match; any other text
	 * becomes a ref through ValueUtil.fromText.
	 */
	public Node2 lookupKeyByName(String name) {
		String text;
		if ((text = this.connections.queryString(TextFormatter.getNoteText(), name)) == null) {
			return null;
		}
		return ValueUtil.fromText(text);
	}

	/**
	 * Reads the stored text of node for kind. For kind 1 and an isEmptyValue ref, the text comes
	 * from a fixed file in the folder named by the ref, each line followed by a fixed separator;
	 * the default is kept when the file is missing or unreadable. Refs that pass isNotNull but
	 * neither isFalse nor isTrueValue get the default at once. All others read a CLOB bound by
	 * user id, ref int, kind and toBitFlag.
	 */
	public String loadContent(Node2 node, int kind) {
		String content = StringDecryptor.decryptXorString("");
		if (ValueUtil.isEmptyValue(node) && kind == 1) {
			String folder = ValueHelper.toText(node);
			File file = new File(folder + File.separator + StringDecryptor.decryptXorString(""));
			if (file.exists()) {
				BufferedReader reader = null;

				try {
					reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringDecryptor.decryptXorString("")));
					StringBuilder text = new StringBuilder();
					String line;

					while ((line = reader.readLine()) != null) {
						text.append(line + StringDecryptor.decryptXorString(""));
					}

					content = text.toString();
				} catch (Exception e) {
					log.error(StringDecryptor.decryptXorString(""), e);
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception e) {
							log.error(StringDecryptor.decryptXorString(""), e);
						}
					}
				}
			}

			return content;
		}

		if (ValueUtil.isNotNull(node) && !ValueUtil.isFalse(node) && !ValueUtil.isTrueValue(node)) {
			return content;
		}

		CachedStatement statement = null;
		String sql = TextFormatter.keyText();

		try {
			statement = this.connections.getRunner().updateWithFlag(sql, false);
			statement.acquire().setInt(1, this.userId);
			statement.acquire().setInt(2, ValueUtil.intOrDefault(node));
			statement.acquire().setInt(3, kind);
			statement.acquire().setInt(4, ValueUtil.toBitFlag(node));

			ResultSet rows = statement.acquire().executeQuery();
			Clob clob;
			int length;
			// A missing row, a null CLOB or a length of 0 keeps the default text.
			if (rows.next() && (clob = rows.getClob(1)) != null && (length = (int) clob.length()) > 0) {
				try {
					content = clob.getSubString(1L, length);
				} catch (Exception e) {
					log.error(StringDecryptor.decryptXorString(""), e);
				}
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return content;
	}

	/**
	 * Builds a Timeline from six timestamps of the first row. fifth, fourth and second go to the
	 * constructor together with getLastAccess(node) and the later of first and sixth; first then
	 * becomes the modified time and sixth the sync time. No row or a failure gives null.
	 */
	public Timeline loadTimeline(Node2 node, String name) {
		Timeline timeline = null;
		Date firstDate = null;
		Date secondDate = null;
		Date thirdDate = null;
		Date fourthDate = null;
		Date fifthDate = null;
		Date sixthDate = null;
		PreparedStatement statement = null;
		CachedStatement cached = this.connections.getRunner().updateWithFlag(TextFormatter.timelineSql(), false);

		try {
			statement = cached.acquire();
			statement.setInt(1, this.userId);
			statement.setInt(2, ValueUtil.intOrDefault(node));
			ResultSet rows = statement.executeQuery();
			if (rows.next()) {
				firstDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				secondDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				thirdDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				fourthDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				fifthDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));
				sixthDate = rows.getTimestamp(StringDecryptor.decryptXorString(""));

				// the later of the first and the sixth date
				Date latestDate = firstDate;
				// When either date is null, latestDate stays firstDate. A null first date
				// therefore gives a null latest date even when the sixth date is set.
				if (sixthDate != null && firstDate != null) {
					latestDate = firstDate.after(sixthDate) ? firstDate : sixthDate;
				}

				timeline = new Timeline(new TypeCode(1, name), fifthDate, fourthDate, secondDate, this.getLastAccess(node), latestDate);
				timeline.setModifiedTime(firstDate);
				timeline.setSyncTime(sixthDate);
			}

			rows.close();
			cached.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return timeline;
	}

	/**
	 * Loads one LineEntry by name with the keyText3 query. enabled starts true and is decided by
	 * the first typed value of the record whose record-type path equals a fixed name, compared
	 * case-insensitively with a fixed text, so a record without such a value counts as enabled.
	 * Null when no row matches or the query fails.
	 */
	public LineEntry findUserByName(String name) {
		LineEntry entry = null;

		try {
			CachedStatement statement = this.connections.getRunner().updateWithFlag(TextFormatter.keyText3(), false);
			statement.acquire().setInt(1, this.userId);
			statement.acquire().setString(2, name);
			ResultSet rows = statement.acquire().executeQuery();
			if (rows.next()) {
				int id = rows.getInt(StringDecryptor.decryptXorString(""));
				String firstText = rows.getString(StringDecryptor.decryptXorString(""));
				String secondText = rows.getString(StringDecryptor.decryptXorString(""));
				int order = rows.getInt(StringDecryptor.decryptXorString(""));
				boolean enabled = true;
				RecordStore records = new RecordStore(this.connections);
				TypedValue[] values = records.getValues(ValueUtil.createNull(id));

				for (int i = 0; i < values.length; i++) {
					int rank = values[i].getRank();
					FileRecord recordType;
					if ((recordType = records.findRecordType(rank)) != null && recordType.getPath().equals(StringDecryptor.decryptXorString(""))) {
						enabled = values[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString(""));
						break;
					}
				}

				entry = new LineEntry(id, firstText, secondText, enabled, new Integer(order));
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return entry;
	}

	/**
	 * Delegates to getDisplayName(int), which loads the thought and takes its name.
	 */
	public String displayNameOf(int id) {
		return this.getDisplayName(id);
	}

	/**
	 * Any non-zero result of the goodbyeText query counts, so a negative value also reads as
	 * present.
	 */
	public boolean existsByName(String name) {
		if (this.connections.queryIntPair(TextFormatter.goodbyeText(), this.userId, name) != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the count updateCommit reports for the statement that prefixSegment builds around
	 * the user id.
	 */
	public int countForUser() {
		return this.connections.updateCommit(TextFormatter.prefixSegment(StringDecryptor.decryptXorString("") + this.userId + StringDecryptor.decryptXorString("")));
	}

	/**
	 * Adds three derived entries to the thought's attribute map: the items ItemCollections finds
	 * for the thought, those items filtered and sorted, and their joined names. Nothing happens
	 * when the map is absent. The two Vectors are stored with tag -2 and the names with tag 12.
	 */
	public void fillNodeProperties(Thought thought) {
		TagMap properties;
		if ((properties = (TagMap) thought.getAttribute(StringDecryptor.decryptXorString(""))) == null) {
			return;
		}

		Vector items = ItemCollections.getItemsFor(thought);
		Attribute2 itemsValue = new TaggedValue(-2, items);
		properties.put(StringDecryptor.decryptXorString(""), itemsValue);
		Vector sorted = ItemCollections.filterAndSort(items);
		Attribute2 sortedValue = new TaggedValue(-2, sorted);
		properties.put(StringDecryptor.decryptXorString(""), sortedValue);
		String names = ItemCollections.joinNames(items);
		Attribute2 namesValue = new TaggedValue(12, names);
		properties.put(StringDecryptor.decryptXorString(""), namesValue);
	}

	public int countItems2() {
		return this.connections.queryIntWithInt(TextFormatter.stopText(), this.userId);
	}

	/**
	 * buildReport's largest-count line reads the same underscoreText query.
	 */
	public String describeUser() {
		return this.connections.queryStringInt(TextFormatter.underscoreText(), this.userId);
	}

	/**
	 * A missing label is replaced by a fixed default, so callers never receive null.
	 */
	public String getLabelByIndex(int index) {
		String label;
		if ((label = this.connections.queryString(TextFormatter.getDividerTag(), this.userId, index)) == null) {
			label = StringDecryptor.decryptXorString("");
		}

		return label;
	}

	/**
	 * Reads id and kind pairs under parentId. Kind 0 gives a createNull ref and any other kind a
	 * createTrue ref. No rows give null, not an empty array.
	 */
	public Node2[] loadChildKeys(int parentId) {
		QueryResultSet results = new QueryResultSet(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		this.connections.forEachRow(TextFormatter.childKeysText(), new int[]{this.userId, parentId}, results);
		if (results.hasRows()) {
			Node2[] keys = new Node2[results.getRowCount()];
			int index = 0;

			for (int rowCount = results.getRowCount(); index < rowCount; ++index) {
				QueryResultSet.QueryResult row = results.getRows().get(index);
				int id = row.getInt(0);
				int kind = row.getInt(1);
				keys[index] = kind == 0 ? ValueUtil.createNull(id) : ValueUtil.createTrue(id);
			}

			return keys;
		} else {
			return null;
		}
	}

	public Date getDateByIndex2(int index) {
		return this.connections.queryTimestampPair(TextFormatter.footerDate(), this.userId, index);
	}

	/**
	 * Passes null as the prior collection, so collectChildren starts a fresh Vector.
	 */
	public Vector collectNodes(Node2 node, String name, boolean recursive) {
		return this.collectChildren(node, name, recursive, null);
	}

	/**
	 * Returns the parents of node: fetchThoughts is called with only includeParents set and group
	 * 2 is read. enumerateEntries is the children counterpart and reads group 1.
	 */
	public Enumeration<Thought> enumerateNodes(Node2 node, boolean includeHidden) throws Exception {
		ThoughtLinkGroups groups;
		if (node != null && (groups = this.fetchThoughts(node, 1, false, true, false, includeHidden)) != null) {
			return groups.thoughts(2);
		}
		return null;
	}

	/**
	 * alternate selects between the buildFlagSuffix and suffixFlags queries. In both, -1 means
	 * absent and any other value present, and a null ref is absent without a query.
	 */
	public boolean existsRelation(Node2 node, boolean alternate) {
		if (node == null) {
			return false;
		} else if (alternate) {
			if (this.connections.queryIntPair(TextFormatter.buildFlagSuffix(false, false), this.userId, node) != -1) {
				return true;
			} else {
				return false;
			}
		} else if (this.connections.queryIntPair(TextFormatter.suffixFlags(false, false), this.userId, node) != -1) {
			return true;
		} else {
			return false;
		}
	}

	public Date fetchTimestamp(int index) {
		return this.connections.queryTimestampPair(TextFormatter.hintText(), this.userId, index);
	}

	/**
	 * Binds only the id, not the user id.
	 */
	public Date fetchDate(int id) {
		return this.connections.queryTimestampInt(TextFormatter.valueText4(), id);
	}

	public int countRelations(Node2 node, Node2 other) {
		return this.connections.queryInt(TextFormatter.errorText(), this.userId, node, other);
	}

	/**
	 * Reads the thought's stored content through readContent with five retries. A failure logs and
	 * returns null.
	 */
	public String fetchLabelFor(int id) {
		String label = null;

		try {
			label = this.readContent(ValueUtil.createNull(id));
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return label;
	}

	/**
	 * Runs the SQL that TextFormatter.wrapParen builds from query on a plain, unpooled Statement
	 * and reads one named int column from the first row. Returns -1 when there is no row or any
	 * error occurs, and closes the statement in every case.
	 */
	public int queryInt(String query) {
		int value = -1;
		Statement statement = null;

		try {
			statement = this.connections.getConnection().createStatement();
			ResultSet rows = statement.executeQuery(TextFormatter.wrapParen(query));
			if (rows.next()) {
				value = rows.getInt(StringDecryptor.decryptXorString(""));
			}

			rows.close();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				if (statement != null) {
					statement.close();
				}
			} catch (Exception e) {
				log.error(StringDecryptor.decryptXorString(""), e);
			}
		}

		return value;
	}

	/**
	 * Queries by key only, without the user id. getSettingsText reads its value through here.
	 */
	public String lookupValue(String key) {
		return this.connections.queryString(TextFormatter.lookupText(), key);
	}

	/**
	 * -1 from the valueText2 query means absent.
	 */
	public boolean hasEntry(int id) {
		if (this.connections.queryIntPair(TextFormatter.valueText2(), this.userId, id) != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Presence is judged by a non-null timestamp, so a row whose timestamp is null reads as
	 * absent.
	 */
	public boolean hasValueNamed(String name) {
		if (this.connections.queryTimestampPair(TextFormatter.getCellTag(), this.userId, name) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only refs that pass ValueUtil.isNotTrue are checked, and only a result of exactly 2 counts.
	 */
	public boolean isActiveFor(Node2 node) {
		if (node != null && ValueUtil.isNotTrue(node)) {
			if (this.connections.queryIntPair(TextFormatter.stringLabel(), this.userId, node) == 2) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Finds an id and a kind by code, without the user id. Kind 0 gives createNull and any other
	 * kind createTrue, as in loadChildKeys. Null when nothing is found or on error.
	 */
	public Node2 lookupKeyByCode(String code) {
		Node2 key = null;

		try {
			CachedStatement statement = this.connections.getRunner().updateWithFlag(TextFormatter.warningText(), false);
			statement.acquire().setString(1, code);
			ResultSet rows = statement.acquire().executeQuery();
			if (rows.next()) {
				int id = rows.getInt(StringDecryptor.decryptXorString(""));
				if (rows.getInt(StringDecryptor.decryptXorString("")) == 0) {
					key = ValueUtil.createNull(id);
				} else {
					key = ValueUtil.createTrue(id);
				}
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		return key;
	}

	/**
	 * Gathers group 1 of the children query built at level 3 and, when recursive is set, appends
	 * each found thought's own descendants. Unlike the private overload it keeps no visited set,
	 * so a thought reachable along two paths is listed once per path. A failed first load returns
	 * null.
	 */
	public Vector<Thought> collectDescendants(Node2 node, boolean recursive) {
		Vector found = null;
		ThoughtLinkGroups groups = new ThoughtLinkGroups();
		String sql = TextFormatter.buildStatusLine(true, false, false, node, true, false, 3);

		try {
			this.loadThoughts(groups, sql, node, true, false);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			return null;
		}

		Enumeration thoughts = groups.thoughts(1);
		found = new Vector<>();

		while (thoughts.hasMoreElements()) {
			found.add((Thought) thoughts.nextElement());
		}

		if (recursive) {
			thoughts = found.elements();

			while (thoughts.hasMoreElements()) {
				Thought thought = (Thought) thoughts.nextElement();
				found.addAll(this.collectDescendants(thought.getNode(), recursive));
			}
		}

		return found;
	}

	/**
	 * Runs the same query as findByName and returns its raw result; -1 means no match.
	 */
	public int countByName(String name, boolean alternate) {
		return this.connections.queryIntPair(TextFormatter.suffixUnlessFlag(alternate), this.userId, name);
	}

	public int countByTag(String tag) {
		return this.connections.queryIntPair(TextFormatter.columnText(), Integer.valueOf(this.userId), tag);
	}

	/**
	 * Any result of 0 or less is normalized to -1.
	 */
	public int findIdByName(String name) {
		int id;
		if ((id = this.connections.queryIntPair(TextFormatter.idByNameText(), Integer.valueOf(this.userId), name)) <= 0) return -1;
		return id;
	}

	/**
	 * With relative set, the path is taken relative to the cache folder, falling back to the
	 * absolute path when that relative form starts with a fixed prefix, the same rule relativePath
	 * applies. existsByName then checks the stored name.
	 */
	public boolean checkFile(File file, boolean relative) {
		String path = null;
		if (relative) {
			path = PathUtil.relativize(this.connections.getCacheDir().getAbsolutePath(), file.getAbsolutePath());
			if (path.startsWith(StringDecryptor.decryptXorString(""))) {
				relative = false;
				path = file.getAbsolutePath();
			}
		} else {
			path = file.getAbsolutePath();
		}

		return this.existsByName(path);
	}

	/**
	 * Only a result of exactly 1 counts.
	 */
	public boolean isLinked2(Node2 node) {
		if (this.connections.queryIntPair(TextFormatter.cancelLabel(), this.userId, node) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Looks a view up by name plus a suffix chosen by withSuffix and builds a LineEntry with the
	 * same enabled rule as findUserByName. When the suffixed name finds nothing, it retries once
	 * with withSuffix false; that call cannot retry again.
	 */
	private LineEntry loadViewFor(String name, boolean withSuffix) {
		LineEntry entry = null;
		String suffix = StringDecryptor.decryptXorString("");
		if (withSuffix) {
			suffix = StringDecryptor.decryptXorString("");
		}

		try {
			CachedStatement statement = this.connections.getRunner().updateWithFlag(TextFormatter.viewText(), false);
			statement.acquire().setInt(1, this.userId);
			statement.acquire().setString(2, name + suffix);
			ResultSet rows = statement.acquire().executeQuery();
			if (rows.next()) {
				int id = rows.getInt(StringDecryptor.decryptXorString(""));
				String firstText = rows.getString(StringDecryptor.decryptXorString(""));
				String secondText = rows.getString(StringDecryptor.decryptXorString(""));
				int order = rows.getInt(StringDecryptor.decryptXorString(""));
				boolean enabled = true;
				RecordStore records = new RecordStore(this.connections);
				TypedValue[] values = records.getValues(ValueUtil.createNull(id));

				for (int i = 0; i < values.length; i++) {
					int rank = values[i].getRank();
					if (records.findRecordType(rank) != null && records.findRecordType(rank).getPath().equals(StringDecryptor.decryptXorString(""))) {
						enabled = values[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString(""));
						break;
					}
				}

				entry = new LineEntry(id, firstText, secondText, enabled, new Integer(order));
			}

			rows.close();
			statement.returnToPool();
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}

		// retry once without the suffix
		if (entry == null && withSuffix) {
			return this.loadViewFor(name, false);
		}

		return entry;
	}
  /**
   * Second logger for the same class, used by the members from here on.
   */
  static final Logger LOG = LoggerFactory.getLogger(ItemStore.class);
  /**
   * Set in the constructor to the FileSystemProvider that store also holds; getStore returns it.
   */
  private Remote2 remote;
  static long syncStamp;
  private static String columnWithError = null;
  private int nestLevel = 0;

    /**
     * Builds the SQL from the id with TextFormatter.countLabel and runs it on a plain Statement,
     * which is closed in finally. Null when there is no row or on any error.
     */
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
    
    /**
     * Only refs that pass ValueUtil.isFalse get an entry. The int from intIfFalse selects two
     * strings and a rank through three separate queries. Null when either string is missing;
     * otherwise enabled follows the first matching typed value of the record, as in
     * findUserByName.
     */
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
        return new LineEntry(someInt, firstValue, secondValue, target, someInteger);
      }
      return null;
    }

	/**
	 * Lists the attachments of a ref as LocalItems. An isEmptyValue ref is a folder and yields at
	 * most one item: a fixed file in it, with count 1 and the file's last-modified time. Refs that
	 * fail isNotNull, or pass isFalse or isTrueValue, read name, count and timestamp rows from the
	 * database. Any other ref gives an empty Vector.
	 */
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

  /**
   * Makes a running scanRows loop stop before it handles its next row. The flag is cleared again
   * when the next scan starts.
   */
  public void markDirty()
  {
    cancelled = true;
  }

  /**
   * A null ref is absent; otherwise -1 from the query means absent.
   */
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

  /**
   * Fills a BackupRecord according to the kind of ref. isEmptyValue refs come from the folder on
   * disk, with fixed defaults and the folder's time as the backup date. isFalse refs come from
   * createDisplayEntry plus one query. isTrueValue refs and refs that fail isNotNull come from
   * their own queries, which return null when no row matches. Other refs that pass isNotNull give
   * null. SQL errors are logged and the record built so far is returned.
   */
  public BackupRecord loadNodeInfo(Node2 nodeId) { 
		String infoReturnString;
		String sqlSelectRp_BASE;
		
		CachedStatement s;
		ResultSet rs;
		BackupRecord brent = new BackupRecord();

		if (ValueUtil.isEmptyValue(nodeId)) {
		  String fullPath = ValueHelper.toText(nodeId);
			// This File is used only for its last-modified time, which java.io.File reports as 0
			// when the path does not exist.
			File aFile = new File(fullPath);
			brent.sizeBytes = 0;
			brent.description = PathUtil.getDisplayName(fullPath);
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
      // index and count both take the display entry's rank, or 0 when the rank is null.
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
         // The state is set to 3 only when the row exists.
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
          brent.owner =  ValueUtil.keyOf(ValueUtil.createNull(rs.getInt(
              StringDecryptor.decryptXorString(""))));
          brent.parent =  ValueUtil.createNull(rs.getInt(
              StringDecryptor.decryptXorString("")));
				} else
					brent = null;
				rs.close();
				s.returnToPool();
				if (brent != null) {
					// Extras are the non-recursive descendants of the createNull ref for the same
					// int. When that load fails, an empty FileRecord array is used.
					Vector children = collectDescendants(
							ValueUtil.createNull(ValueUtil.intOrDefault(nodeId)), false);
					if (children != null)
						brent.extras = children
								.toArray();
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
					// Children are collected only for state 0; any other state gets an empty
					// Vector.
					if (brent.getState() == 0)
						brent.setChildren(collectNodes(ValueUtil
								.createNull(brent.sizeBytes), null, false));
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
					// Extras are the non-recursive thoughts from getThoughts, or an empty array
					// when that load fails.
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

  /**
   * Builds one LineEntry per row of the headingText query, applying the same enabled rule as
   * findUserByName with a new RecordStore for each row. Errors keep the entries read so far.
   */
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
          FileRecord fr;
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

public Remote2 getStore()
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

  /**
   * isTrueValue refs give the path entryStore stored for their int. Other non-null refs go through
   * getItemTitle, which is getLabel.
   */
  public String getLocation(Node2 node) {
    if (node == null)
      return null;
    if (ValueUtil.isTrueValue(node)) return this.entryStore.getStoredPath(ValueUtil.intOrDefault(node)); 
    return getItemTitle(node);
  }

  public String getProjectName() { 
    return connections.queryStringInt(
            TextFormatter.textBd(),
            userId);
  }

  /**
   * Unions the formatByStyle 0 and 1 queries over the same dates, with the date handling of
   * queryIds.
   */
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
    return connections.queryTimestampPair(
            TextFormatter.fragmentFALower(),
            Integer.valueOf(userId), data0);
  }

  /**
   * The session folder path followed by a fixed suffix.
   */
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
      return connections.queryTimestampPair(
              TextFormatter.marginText2(),
              Integer.valueOf(userId), data0);
    }

    public Set<Integer> collectRangeIdsB(Date startDate1, Date startDate2, Date endDate1, Date endDate2)
    {
      Set <Integer> intSet = queryIds(TextFormatter.buildCodeLabel(0), startDate1, startDate2, endDate1, endDate2);
      intSet.addAll(queryIds(TextFormatter.buildCodeLabel(1), startDate1, startDate2, endDate1, endDate2));
      return intSet;
    }

  /**
   * Counts through countFor on the createNull ref for the int.
   */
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

  /**
   * Null text gives null without calling ValueParser.
   */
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
    return connections.queryTimestampPair(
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

  /**
   * Refs that pass isNotNull but neither isFalse nor isTrueValue have no label and give null.
   * isNotTrue refs read one label query and all others read titleHeader.
   */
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

  /**
   * Runs the root query up to twice. Returns false when the root is null; otherwise Node2.equals
   * decides.
   */
  public boolean isCurrent(Node2 data0)
  {
    if (getRootId() == null)
      return false;
    return getRootId().equals(data0);
  }

  /**
   * Returns the jump neighbours only: fetchThoughts is called with just includeJumps set, and
   * group 3 is read.
   */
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
      // Example: a true ref for 40 whose getCountFor is 12 resolves to the true ref for 12. A
      // count of 0, -1, or 40 and above leaves the ref as it was.
      int aliasCount = getCountFor(anInt);
      if ((aliasCount < anInt) && (aliasCount > 0)) {
        return ValueUtil.createTrue(aliasCount);
      }
    }
    return data0;
  }

    /**
     * Returns the children (group 1 of the level-2 query) whose second attribute-map entry is 1,
     * each followed at once by its own such descendants, depth first. Thoughts that fail the test
     * are neither listed nor expanded. Errors are logged and the list read so far is returned.
     */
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
                  StringDecryptor.decryptXorString("")).get(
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
    
    /**
     * isNotTrue refs read textCb and all others read getUbText, both bound with the user id and
     * the ref.
     */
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

  /**
   * Starts from a fresh Vector, so each call gathers from scratch. isTarget is passed as the
   * recursive flag.
   */
  public Vector<Thought> getEntries(Node2 nodeIn, boolean isTarget) {
    Vector entries = new Vector();
    return collectNewDescendants(nodeIn, isTarget, entries);
  }

  /**
   * Returns up to maxArrayCount refs. It counts the thoughts, binds count + 1 − pageSize as the
   * first parameter and caps the rows at pageSize, and skips refs for which isAccessible holds.
   * While too few refs are found, it doubles the window and starts over, running at most five
   * queries. Example: maxArrayCount 10 gives a first window of 50, because twice 10 is below the
   * minimum of 50, then 100, 200, 400 and 800.
   */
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
      // The first parameter falls as pageSize grows and can go below zero when there are few
      // thoughts.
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
      // passes is raised before the check, so only passes 1 to 4 can continue. The fifth query's
      // list is returned even when it is still short.
      passes++;
      if ((found < maxArrayCount) && (passes <= maxPasses)) {
        pageSize *= 2;
        continue;
      }
      return intVector;
    }
  }

  /**
   * Cuts the session folder path at the last fixed separator and appends a separator again. If the
   * separator does not occur in the path, lastIndexOf gives -1 and substring throws
   * StringIndexOutOfBoundsException.
   */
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

  /**
   * A null date counts all entries of the ref with entryCountText. Otherwise fragmentFA is run
   * with the date bound as a third parameter.
   */
  public int countEntriesSince(Node2 data0, java.util.Date aDate) {
    if (aDate == null) {
      int aInt = connections.queryIntPair(TextFormatter.entryCountText(),
              Integer.valueOf(userId), data0);
      return aInt; 
    }
    int aInt = connections.queryInt(TextFormatter.fragmentFA(),
            Integer.valueOf(userId), data0, aDate);
    
    return aInt;
  }

  public static void setCacheKey(final String cacheKey)
  {
    ItemStore.cacheKey = cacheKey;
  }

  public static boolean isInitialized()
  {
    return cacheKey != null;
  }

  /**
   * Maps the first column of each row of the textSd query for the node's id to a ref through
   * NodeLookup. getLinks, getLinkIds, loadEntries, hasLinks and linksOf build on it.
   */
  public Vector getLinkedNodes(final Node2 parentNode)
  {
    final Vector<Node2> linkedNodes = new Vector<Node2>();
    final int parentId = NodeLookup.idOf(parentNode);
    final QueryResultSet resultSet = new QueryResultSet(StringDecryptor.decryptXorString(""));
    this.connections.runQuery(TextFormatter.textSd(), new int[] { this.userId, parentId }, resultSet);
    if (resultSet.hasResults()) {
      Iterator iterator = resultSet.getResults().iterator();
      while (iterator.hasNext()) {
        final QueryResultSet.QueryResult result = (QueryResultSet.QueryResult)iterator.next();
		linkedNodes.add(NodeLookup.nodeFor(result.getInt(0)));
      }
    }
    return linkedNodes;
  }
  
  public Set<Integer> getIdsBetween2(final Date firstNameStartDate, final Date firstNameEndDate, final Date lastNameStartDate, final Date lastNameEndDate) {
    final Set<Integer> results = this.queryIds(TextFormatter.styleText(0), firstNameStartDate, firstNameEndDate, lastNameStartDate, lastNameEndDate);
    results.addAll(this.queryIds(TextFormatter.styleText(1), firstNameStartDate, firstNameEndDate, lastNameStartDate, lastNameEndDate));
    return results;
  }
  
  /**
   * Turns the relation into a node with ValueUtil.fromRecord, takes its id, and loads its
   * RecordInfo through loadDetails.
   */
  public RecordInfo resolveItem(final Relation rel) {
    final Node2 node = ValueUtil.fromRecord(rel);
    final int nodeId = NodeLookup.idOf(node);
    return this.getRecordInfo(nodeId);
  }

  public Date getTimestampFor(final Integer iD) {
    return this.connections.queryDate(TextFormatter.closingText3(), this.userId, iD);
  }

  public String getFormattedId() {
    return DbSession.formatName(this.getProjectName());
  }

  /**
   * Builds one LineEntry of id, key and text per row. Unlike loadSubItems, it applies no enabled
   * check.
   */
  public Vector listEntries() {
    final Vector lines = new Vector();
    try {
      final CachedStatement dataQuery = this.connections.getStatements().prepare(TextFormatter.textFd(), false);
      dataQuery.acquire().setInt(1, this.userId);
      final ResultSet rs = dataQuery.acquire().executeQuery();
      while (rs.next()) {
        final int id = rs.getInt(StringDecryptor.decryptXorString(""));
        final String key = rs.getString(StringDecryptor.decryptXorString(""));
        final String text = rs.getString(StringDecryptor.decryptXorString(""));
        final LineEntry lineEntry = new LineEntry(id, key, text);
        lines.add(lineEntry);
      }
      rs.close();
      dataQuery.returnToPool();
    }
    catch (Exception e) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), e);
    }
    return lines;
  }

  /**
   * Synchronized on this ItemStore, as are firstEntryOf and getFirst. A placeholder parent returns
   * an empty Vector at once, without touching depth. Otherwise each row of the getCloseTag query
   * becomes a LineEntry whose flag follows the first matching typed value, and is true when none
   * matches.
   */
  public synchronized Vector<LineEntry> loadSubItems(final Node2 parentNode) {
    final Vector<LineEntry> subItems = new Vector<LineEntry>();
    if (NodeLookup.isPlaceholder(parentNode)) {
      return subItems;
    }
    ++this.depth;
    try {
      final CachedStatement dataQuery = this.connections.getStatements().prepare(TextFormatter.getCloseTag(), false);
      dataQuery.acquire().setInt(1, this.userId);
      dataQuery.acquire().setInt(2, NodeLookup.idOf(parentNode));
      final ResultSet rs = dataQuery.acquire().executeQuery();
      while (rs.next()) {
        final int nodeId = rs.getInt(StringDecryptor.decryptXorString(""));
        final String id = rs.getString(StringDecryptor.decryptXorString(""));
        final String title = rs.getString(StringDecryptor.decryptXorString(""));
        final int position = rs.getInt(StringDecryptor.decryptXorString(""));

        final RecordStore recordStore = new RecordStore(this.connections);

        boolean isObsolete = true;

        // the flag is taken from the first attribute of the node whose name matches
        final TypedValue[] values = recordStore.getValues(NodeLookup.nodeFor(nodeId));
        for (int i = 0; i < values.length; ++i) {
          final int key = values[i].getRank();
          if (recordStore.findRecordType(key) != null && recordStore.findRecordType(key).getPath().equals(StringDecryptor.decryptXorString(""))) {
            isObsolete = values[i].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString(""));
            break;
          }
        }

        final Integer pos = new Integer(position);
        final LineEntry lineEntry = new LineEntry(nodeId, id, title, isObsolete, pos);
        subItems.add(lineEntry);
      }
      rs.close();
      dataQuery.returnToPool();
    }
    catch (Exception e) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), e);
    }
    // depth is lowered even after an error, because the catch does not return. The debug line is
    // written for every depth except 100.
    --this.depth;
    if (this.depth != 100) {
      ItemStore.log.debug(StringDecryptor.decryptXorString("") + this.depth);
    }
    return subItems;
  }

  /**
   * Runs scanRows with no extra text; computeRanking and forEachNode scan through here.
   */
  public void addEntry(final ResultHandler resultHandler, final boolean isRootNode, final String date, final boolean processStartup) {
    this.scanRows(resultHandler, isRootNode, date, null, processStartup);
  }

  public int lookupIndex(final int id) {
    return this.connections.queryInt(TextFormatter.indexText(), this.userId, id);
  }

  /**
   * Gathers nodes for a file path from two lookups that append to one Vector, so a node found by
   * both can appear twice. When the path lies under the entry store's root, the part after the
   * cache folder is normalized and, if it splits into at most two tokens, looked up by name for
   * the brain id. Then each id returned by the SQL that wrapEscaped builds from the path is mapped
   * through getImageTag to a node. Archived nodes are dropped unless includeDeleted is set.
   */
  public Vector findNodesByPath(final String path, final boolean includeDeleted) {
    final Vector<Node2> results = new Vector<Node2>();
    if (this.entryStore.isUnderRoot(path)) {
      // The +1 skips the separator after the cache folder. Example: cache folder /data and path
      // /data/a/b give a/b.
      String relativePath = path.substring(this.connections.getCacheDir().getAbsolutePath().length() + 1);
      relativePath = TextUtil.replaceAll(relativePath, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
      final int locIdx = relativePath.indexOf(StringDecryptor.decryptXorString(""));
      final String[] tokens = relativePath.split(StringDecryptor.decryptXorString(""));
      if (tokens.length <= 2) {
        if (locIdx != -1) {
          relativePath = relativePath.substring(0, locIdx);
        }
        final int thoughtId = this.connections.queryInt(TextFormatter.suffixUnlessFlag(false), this.connections.getBrainId(), relativePath);
        if (thoughtId != -1) {
          Node2 node = NodeLookup.nodeFor(thoughtId);
          if (!includeDeleted && this.isArchived(node)) {
            node = null;
          }
          if (node != null) {
            results.add(node);
          }
        }
      }
    }
    final String sql = TextFormatter.wrapEscaped(path);
    Statement st = null;
    try {
      // A plain Statement runs the SQL built from the path text. It is closed in finally, and a
      // failure to close is ignored.
      st = this.connections.getConnection().createStatement();
      ResultSet rs = st.executeQuery(sql);
      while (rs.next()) {
        final int thoughtId2 = rs.getInt(1);
        Node2 node;
        final int id = this.connections.queryInt(TextFormatter.getImageTag(), this.connections.getBrainId(), thoughtId2);
        if (id != -1) {
          node = NodeLookup.nodeFor(id);
          if (!includeDeleted && this.isArchived(node)) {
            node = null;
          }
          if (node != null) {
            results.add(node);
          }
        }
      }
      rs.close();
    }
    catch (Exception ex) {
      ItemStore.log.error(StringDecryptor.decryptXorString("") + sql, ex);
    }
    finally {
      if (st != null) {
        try {
          st.close();
        }
        catch (SQLException ex2) {}
      }
    }
    return results;
  }

  /**
   * Returns the thoughts the private collectDescendants finds for parentNode, starting from an
   * empty visited set. allNodes makes the walk recursive, and a failed first load gives null.
   */
  public Vector<Thought> getThoughts(final Node2 parentNode, final boolean allNodes) {
    final Vector<Thought> result = new Vector<Thought>();
    return this.collectDescendants(parentNode, allNodes, result);
  }

  /** The first entry stored under the given thought's item, or null. */
  public synchronized Thought firstEntryOf(final Thought thought) {
    if (thought == null) return null;
    final Vector<Thought> nodes = getThoughts(thought.getItem(), false);
    return nodes != null && nodes.size() > 0 ? nodes.get(0) : null;
  }

  public Date getDateByIndex(final int n) {
    return this.connections.queryDate(TextFormatter.textIb(), this.userId, n);
  }

  public String getUrl() {
    return this.connections.getUrl();
  }

  public Date getDateFor(final Node2 node) {
    return this.connections.queryDate(TextFormatter.footerGd(), this.userId, node);
  }

  public Date getLastModified(final Node2 node) {
    return this.connections.queryDate(TextFormatter.getLabel(), this.userId, node);
  }

  public int getId() {
    return this.userId;
  }
  
  /**
   * The first id loadIdsFor returns, or 0 when there is none.
   */
  public int getIdOf(final Node2 node) {
    final int[] id = this.loadIdsFor(node);
    if (id != null && id.length >= 1) {
      return id[0];
    }

    return 0;
  }

  /**
   * Matches names exactly and case-sensitively against the session pool list from getAllThoughts,
   * so it sees only what that cached list holds.
   */
  public ArrayList<Thought> filterByName(final String searchKey) {
    final ArrayList<Thought> thoughtList = this.getAllThoughts();
    final ArrayList<Thought> filteredList = new ArrayList<Thought>();
    for (final Thought thought : thoughtList) {
      if (thought.getName().equals(searchKey)) {
        filteredList.add(thought);
      }
    }
    return filteredList;
  }
  
  /**
   * A blank key gives an empty list without a query. The search pattern is SearchIndexer.hexPrefix
   * for the user, then the key, then a fixed suffix, and fetchSize is bound as the third
   * parameter. Rows of type 3 become link refs through NodeLookup.linkFor; every other type
   * becomes a node ref.
   */
  public List<SearchRecord> searchLinks(final String searchKey, final int fetchSize) {
    final ArrayList<SearchRecord> searchInfoList = new ArrayList<SearchRecord>();
    if (searchKey.trim().length() == 0) {
      return searchInfoList;
    }
    try {
      final CachedStatement stmt = this.connections.getStatements().prepare(TextFormatter.startText3(), false);
      stmt.acquire().setInt(1, this.userId);
      stmt.acquire().setString(2, SearchIndexer.hexPrefix(this.userId) + searchKey + StringDecryptor.decryptXorString(""));
      stmt.acquire().setInt(3, fetchSize);
      ResultSet rs = stmt.acquire().executeQuery();
      while (rs.next()) {
        final Date date = rs.getTimestamp(StringDecryptor.decryptXorString(""));
        final String title = rs.getString(StringDecryptor.decryptXorString(""));
        final int id = rs.getInt(StringDecryptor.decryptXorString(""));
        final String halo = rs.getString(StringDecryptor.decryptXorString(""));
        final int type = rs.getInt(StringDecryptor.decryptXorString(""));
        Node2 node;
        if (type != 3) {
          node = NodeLookup.nodeFor(id);
        }
        else {
          node = NodeLookup.linkFor(id);
        }
        final SearchRecord info = new SearchRecord(title, node, type, date.getTime(), halo, 0, null, null);
        searchInfoList.add(info);
      }
      rs.close();
      stmt.returnToPool();
    }
    catch (Exception ex) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), ex);
    }
    return searchInfoList;
  }

  /**
   * Reads the twelve thought columns of the current row, which must already be positioned, and
   * passes them to createThought in its parameter order.
   */
  public Thought readThought(final ResultSet rs, final boolean readOnly) throws SQLException {
    final String name = rs.getString(StringDecryptor.decryptXorString(""));
    final int nodeId = rs.getInt(StringDecryptor.decryptXorString(""));
    final String titleTemplate = rs.getString(StringDecryptor.decryptXorString(""));
    final String state = rs.getString(StringDecryptor.decryptXorString(""));
    final String color = rs.getString(StringDecryptor.decryptXorString(""));
    final String noteText = rs.getString(StringDecryptor.decryptXorString(""));
    final int sortKey = rs.getInt(StringDecryptor.decryptXorString(""));
    final int leaveFlag = rs.getInt(StringDecryptor.decryptXorString(""));
    final int structureId = rs.getInt(StringDecryptor.decryptXorString(""));
    final Date timeStamp = rs.getTimestamp(StringDecryptor.decryptXorString(""));
    final int age = rs.getInt(StringDecryptor.decryptXorString(""));
    final int weight = rs.getInt(StringDecryptor.decryptXorString(""));
    return this.createThought(NodeLookup.nodeFor(nodeId), name, titleTemplate, state, structureId, color, noteText, sortKey, leaveFlag, timeStamp, age, weight);
  }

  /**
   * Null when no row matches or the query fails; otherwise the five fields of the first row.
   */
  public EntryDetails loadEntryDetails(final int index) {
    EntryDetails details = null;
    final String sql = TextFormatter.detailsText();
    final CachedStatement stmt = this.connections.getStatements().prepare(sql, false);
    try {
      final PreparedStatement ps = stmt.acquire();
      ps.setInt(1, this.userId);
      ps.setInt(2, index);
      final ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        details = new EntryDetails();
        details.text = rs.getString(StringDecryptor.decryptXorString(""));
        details.detail = rs.getString(StringDecryptor.decryptXorString(""));
        details.kind = rs.getInt(StringDecryptor.decryptXorString(""));
        details.state = rs.getInt(StringDecryptor.decryptXorString(""));
        details.rank = rs.getInt(StringDecryptor.decryptXorString(""));
      }
      rs.close();
      stmt.returnToPool();
    }
    catch (Exception ex) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), ex);
    }
    return details;
  }

  /**
   * Always returns an XmlSettings, whose fields stay at their defaults when the mainText query
   * finds no row. width comes from Launcher.getPort and height is the fixed 6070; both are set
   * only when a row exists.
   */
  public XmlSettings loadProfile() {
    final XmlSettings dbDetails = new XmlSettings();
    final QueryResultSet qrs = QueryResultSet.of(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")).setMaxRows(1);
    this.connections.runQuery(TextFormatter.mainText(), new int[] { this.userId }, qrs);
    if (qrs.hasResults()) {
      final QueryResultSet.QueryResult result = qrs.getResults().get(0);
      dbDetails.count = result.getInt(0);
      dbDetails.host = result.getString(1);
      dbDetails.width = Launcher.getPort();
      dbDetails.height = 6070;
      dbDetails.author = result.getString(2);
      dbDetails.depth = result.getInt(3);
      dbDetails.level = result.getInt(4);
      dbDetails.createdDate = result.getDate(5);
      dbDetails.modifiedDate = result.getDate(6);
      dbDetails.expiryDate = result.getDate(7);
      dbDetails.setLabel(result.getString(8));
      dbDetails.owner = result.getString(9);
      dbDetails.title = result.getString(10);
    }
    return dbDetails;
  }

  /**
   * The query is chosen by NodeLookup.isLinkNode, so link refs and node refs read their ids
   * through different queries.
   */
  public Vector getIds(final Node2 node) {
    final Vector ids = new Vector();
    try {
      String sql;
      if (NodeLookup.isLinkNode(node)) {
        sql = TextFormatter.getUnderlineTag();
      }
      else {
        sql = TextFormatter.textFb();
      }
      final CachedStatement dataQuery = this.connections.getStatements().prepare(sql, false);
      dataQuery.acquire().setInt(1, this.userId);
      dataQuery.acquire().setInt(2, NodeLookup.idOf(node));
      final ResultSet rs = dataQuery.acquire().executeQuery();
      while (rs.next()) {
        final int id = rs.getInt(StringDecryptor.decryptXorString(""));
        ids.add(new Integer(id));
      }
      rs.close();
      dataQuery.returnToPool();
    }
    catch (Exception e) {
      ItemStore.log.error(StringDecryptor.decryptXorString(""), e);
    }
    return ids;
  }

	/**
	 * Runs sql for thoughtId, adds its rows to thoughtLinkGroups, and returns whether any full
	 * thought row was read. With skipAccessible set, it returns false at once when isAccessible
	 * holds for the source ref, and it skips row nodes for which it holds. Parameter 1 is the user
	 * id, parameter 2 is the user id too when the statement has three parameters, and the last
	 * parameter is the ref. A failed query is reported to the session and rethrown.
	 */
	public boolean loadThoughts(ThoughtLinkGroups thoughtLinkGroups, String sql, Node2 thoughtId, boolean addTags, boolean skipAccessible) throws SQLException {
		boolean exists = false;
		ResultSet rs = null;
		CachedStatement categories = null;
		SQLException ex = null;
		if (skipAccessible && this.isAccessible(thoughtId)) {
			return exists;
		}
		// The loop body runs once: psa starts at 1, is set to 0 on success, and counts down to 0
		// on failure.
		for (int psa = 1; psa > 0; psa--) {
			categories = this.connections.statementCache().updateWithFlag(sql, false);
			PreparedStatement ub;
			ub = categories.acquire();
			ub.setInt(1, this.userId);
			// The number of placeholders decides the binding, so one method serves both two- and
			// three-parameter queries; with two, the ref goes to parameter 2.
			int statementSize = ub.getParameterMetaData().getParameterCount();
			if (statementSize == 3) {
				ub.setInt(2, this.userId);
			}

			// Refs that fail isNotNull are bound by intOrDefault, isFalse refs by intIfFalse, and
			// all others as their toString text.
			if (!ValueUtil.isNotNull(thoughtId)) {
				ub.setInt(statementSize, ValueUtil.intOrDefault(thoughtId));
			} else if (ValueUtil.isFalse(thoughtId)) {
				ub.setInt(statementSize, ValueUtil.intIfFalse(thoughtId));
			} else {
				ub.setString(statementSize, thoughtId.toString());
			}
			try {
				rs = ub.executeQuery();
				if (psa != 1) {
					ItemStore.log.info(unnamed.x.d(""));
				}
				psa = 0;
			} catch (SQLException sqlEx) {
				ItemStore.log.error(unnamed.x.d("") + sqlEx.getMessage());
				ItemStore.log.error(unnamed.x.d(""));
				ex = sqlEx;
				// On failure the statement goes back to the pool here; on success it is returned
				// after the rows have been read.
				categories.returnToPool();
			}
		}

		// A null rs means the query failed. ex holds its SQLException, which is rethrown after
		// being reported and logged.
		if (rs == null) {
			this.connections.reportError(sql, ex);
			ItemStore.log.error(unnamed.x.d("") + thoughtId);
			ItemStore.log.error(unnamed.x.d("") + sql, ex);
			throw ex;
		}
		while (rs.next()) {
			ResultSetMetaData rsmd = rs.getMetaData();
			// More than 12 columns marks a full thought row with optional link data; otherwise the
			// row carries only a link.
			boolean header = rsmd.getColumnCount() > 12;
			Node2 nodeId;
			if (header) {
				int nid = rs.getInt(unnamed.x.d(""));
				nodeId = ValueUtil.createNull(nid);
				if (skipAccessible && this.isAccessible(nodeId)) {
					continue;
				}

				String name = rs.getString(unnamed.x.d(""));
				String token = rs.getString(unnamed.x.d(""));
				String label = rs.getString(unnamed.x.d(""));
				int kind = rs.getInt(unnamed.x.d(""));
				String lblabel = rs.getString(unnamed.x.d(""));
				String description = rs.getString(unnamed.x.d(""));
				int flag = rs.getInt(unnamed.x.d(""));
				int listing = rs.getInt(unnamed.x.d(""));
				int id = rs.getInt(unnamed.x.d(""));
				Date modified = rs.getTimestamp(unnamed.x.d(""));
				int sbnid = rs.getInt(unnamed.x.d(""));
				int sbnode = rs.getInt(unnamed.x.d(""));
				Thought node = createThought(nodeId, name, token, label, kind, lblabel, description, flag, listing,
						modified, sbnid, sbnode);
				exists = true;
				// The thought is added under the row's link id, which is 0 when the row has no
				// link, and a relation is built only for a non-zero id.
				thoughtLinkGroups.addThought(node, id);
				if (id != 0) {
					int kindA = rs.getInt(unnamed.x.d(""));
					int kindB = rs.getInt(unnamed.x.d(""));
					int subKind = rs.getInt(unnamed.x.d(""));
					int direction = rs.getInt(unnamed.x.d(""));
					String labelA = rs.getString(unnamed.x.d(""));
					String labelB = rs.getString(unnamed.x.d(""));
					int rankA = rs.getInt(unnamed.x.d(""));
					int rankB = rs.getInt(unnamed.x.d(""));
					int assemblyid = rs.getInt(unnamed.x.d(""));
					int source = rs.getInt(unnamed.x.d(""));
					Relation assembly;
					assembly = createEntry(thoughtId, id, nodeId, labelA, kindA, subKind, assemblyid,
							labelB, kindB, direction, source, rankA, rankB);
					// addTags puts an empty TagMap child on the link, the same shape fetchThoughts
					// gives its own links.
					if (addTags) {
						assembly.putChild(unnamed.x.d(""), new TagMap());
					}
					thoughtLinkGroups.addLink(assembly, id);
				}
				continue;
			}
			// Link-only rows add a relation from thoughtId but no thought, and they do not change
			// the return value.
			int linkId = rs.getInt(unnamed.x.d(""));
			if (linkId != 0) {
				int kindA = rs.getInt(unnamed.x.d(""));
				int kindB = rs.getInt(unnamed.x.d(""));
				int subKind = rs.getInt(unnamed.x.d(""));
				int direction = rs.getInt(unnamed.x.d(""));
				String labelA = rs.getString(unnamed.x.d(""));
				String labelB = rs.getString(unnamed.x.d(""));
				int rankA = rs.getInt(unnamed.x.d(""));
				int rankB = rs.getInt(unnamed.x.d(""));
				int assemblyid = rs.getInt(unnamed.x.d(""));
				int source = rs.getInt(unnamed.x.d(""));
				int nid = rs.getInt(unnamed.x.d(""));
				nodeId = ValueUtil.createNull(nid);
				if (skipAccessible && this.isAccessible(nodeId)) {
					continue;
				}

				Relation link = createEntry(thoughtId, linkId, nodeId, labelA, kindA,
						subKind, assemblyid, labelB, kindB, direction, source, rankA, rankB);
				thoughtLinkGroups.addLink(link, linkId);
			}
		}

		rs.close();
		categories.returnToPool();
		return exists;
	}

	/**
	 * Reads at most one row, and both of its columns become createNull refs, so the result has 0
	 * or 2 elements.
	 */
	public Vector<Node2> getChildIds(int fid) {
		Vector<Node2> list = new Vector<>();
		QueryResultSet rs = QueryResultSet.of(unnamed.x.d(""), unnamed.x.d("")).setMaxRows(1);
		this.connections.runQuery(TextFormatter.buildLabelT(), new int[] { this.userId, fid }, rs);
		if (rs.hasRows()) {
			QueryResultSet.QueryResult row = rs.getRows().get(0);
			int childId = row.getInt(0);
			list.add(ValueUtil.createNull(childId));
			childId = row.getInt(1);
			list.add(ValueUtil.createNull(childId));
		}
		return list;
	}

	/**
	 * Builds one LineEntry of id, name and value per row of the viewEntriesText query; errors keep
	 * the entries read so far.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Vector loadViewEntries() {
		Vector entries = new Vector();
		try {
			CachedStatement pstmt = this.connections.statementCache().updateWithFlag(TextFormatter.viewEntriesText(), false);
			pstmt.acquire().setInt(1, this.userId);
			ResultSet rs = pstmt.acquire().executeQuery();
			while (rs.next()) {
				int id = rs.getInt(unnamed.x.d(""));
				String name = rs.getString(unnamed.x.d(""));
				String value = rs.getString(unnamed.x.d(""));
				LineEntry entry = new LineEntry(id, name, value);
				entries.add(entry);
			}
			rs.close();
			pstmt.returnToPool();
		} catch (Exception e) {
			ItemStore.log.error(unnamed.x.d(""), e);
		}
		return entries;
	}

	public Date getDateById(int id) {
		return this.connections.queryDate(TextFormatter.dateByIdText(), this.userId, id);
	}

	/** The thoughts created or changed since the date. */
	public Set<Node2> queryAllItems(Date since) {
		// The same window, from since to now, is used for both the first and the modification date
		// pair.
		Date now = new Date();
		return collectNodes(since, now, since, now);
	}

	/**
	 * Unions queryItems over the four TextFormatter.levelName queries, all with the same dates.
	 */
	public Set<Node2> collectNodes(Date dateTimeA, Date dateTimeB, Date resetA, Date resetB) {
		Set<Node2> collectedNodes = new HashSet<Node2>();
		for (int i = 0; i < 4; i++) {
			collectedNodes.addAll(queryItems(dateTimeA,  dateTimeB, resetA, resetB, TextFormatter.levelName(i)));
		}
		return collectedNodes;
	}

	/**
	 * isCurrent and getHomeNode rely on this ref, which is always built through
	 * ValueUtil.createNull.
	 */
	public Node2 getRootId() {
		int rid = this.connections.querySingleInt(TextFormatter.labelText3(), this.userId);
		return ValueUtil.createNull(rid);
	}

	public Set<Integer> collectIds(Date dateTimeA, Date dateTimeB, Date resetA, Date resetB) {
		Set<Integer> collectedList = queryIds(TextFormatter.buildModeLabel(0), dateTimeA, dateTimeB, resetA, resetB);
		collectedList.addAll(queryIds(TextFormatter.buildModeLabel(1), dateTimeA, dateTimeB, resetA, resetB));
		return collectedList;
	}

	public Date getCreatedDate(Node2 tid) {
		return this.connections.queryDate(TextFormatter.getFooter(), this.userId, tid);
	}

	/**
	 * A null ref is absent; -1 from the flagSuffix query also means absent.
	 */
	public boolean hasNode(Node2 tid) {
		if (tid == null) {
			return false;
		}
		int nid = this.connections.queryInt(
				TextFormatter.flagSuffix(false, false),
				this.userId, tid);
		if (nid == -1) {
			return false;
		}
		return true;
	}

	/**
	 * Adds the thoughts named by the text refs in the rows of sql. Each row's text is parsed with
	 * ValueParser, the thought is taken from group 0 of a level-1 fetchGraph on the store, and a
	 * link from treeid is built when the row's link id is non-zero. Unlike loadThoughts, a failed
	 * query is only logged and the method returns. A parsed ref that fails ValueUtil.isEmptyValue
	 * logs and ends the method, so the remaining rows are not read.
	 */
	public void loadThoughtsInto(ThoughtLinkGroups thoughtLinkGroups, String sql, Node2 treeid) throws SQLException {
		ResultSet rs = null;
		CachedStatement categories = null;
		Exception ex = null;
		for (int psa = 1; psa > 0; psa--) {
			categories = this.connections.statementCache().updateWithFlag(sql, false);
			PreparedStatement ub;
			ub = categories.acquire();
			ub.setInt(1, this.userId);

			// Only two parameters here: the user id, then the ref as an int or as text.
			if (!ValueUtil.isNotNull(treeid)) {
				ub.setInt(2, ValueUtil.intOrDefault(treeid));
			} else {
				ub.setString(2, treeid.toString());
			}
			try {
				rs = ub.executeQuery();
				if (psa != 1) {
					ItemStore.log.info(unnamed.x.d(""));
				}
				psa = 0;
			} catch (SQLException sqlEx) {
				ItemStore.log.error(unnamed.x.d("") + sqlEx.getMessage());
				ItemStore.log.error(unnamed.x.d(""));
				ex = sqlEx;
				categories.returnToPool();
			}
		}

		if (rs == null) {
			ItemStore.log.error(unnamed.x.d("") + treeid + unnamed.x.d("") + sql, ex);
			return;
		}
		while (rs.next()) {
			String nid = rs.getString(unnamed.x.d(""));
			int linkId = rs.getInt(unnamed.x.d(""));
			Node2 tid3 = ValueParser.parseValue(nid);
			if (!ValueUtil.isEmptyValue(tid3)) {
				ItemStore.log.error(unnamed.x.d("") + nid);
				return;
			}
			ThoughtLinkGroups tm = null;
			try {
				tm = this.store.fetchGraph(tid3, 1, false, false, false);
			} catch (Exception e) {
				ItemStore.log.error(unnamed.x.d(""), e);
			}
			Thought thought = tm.findThought(tid3, 0);
			thoughtLinkGroups.addThought(thought, linkId);
			if (linkId == 0) {
				continue;
			}
			int kindA = rs.getInt(unnamed.x.d(""));
			int kindB = rs.getInt(unnamed.x.d(""));
			int subKind = rs.getInt(unnamed.x.d(""));
			int direction = rs.getInt(unnamed.x.d(""));
			String labelA = rs.getString(unnamed.x.d(""));
			String labelB = rs.getString(unnamed.x.d(""));
			int rankA = rs.getInt(unnamed.x.d(""));
			int rankB = rs.getInt(unnamed.x.d(""));
			int assemblyid = rs.getInt(unnamed.x.d(""));
			int source = rs.getInt(unnamed.x.d(""));
			Relation assembly;
			assembly = createEntry(treeid, linkId, tid3, labelA, kindA,
					subKind, assemblyid, labelB, kindB, direction, source,
					rankA, rankB);

			thoughtLinkGroups.addLink(assembly, linkId);
		}

		rs.close();
		categories.returnToPool();
	}

	/**
	 * Tries the suffixed view name first, then the plain name.
	 */
	public LineEntry findUser(String loginName) {
		return loadViewFor(loginName, true);
	}

	/**
	 * First column of each row of the namesText query, in row order.
	 */
	public ArrayList<String> listNames() {
		ArrayList<String> attachments = new ArrayList<>();
		QueryResultSet rs = new QueryResultSet(unnamed.x.d(""));
		this.connections.runQuery(TextFormatter.namesText(), new int[] { this.userId }, rs);
		if (rs.hasRows()) {
			for (Object item : rs.getRows()) {
				QueryResultSet.QueryResult row = (QueryResultSet.QueryResult) item;
				attachments.add(row.getString(0));
			}
		}
		return attachments;
	}

	/** The ids of the records (line entries) that use the thought with the id. */
	public Vector getRecordIds(Integer id) {
		Vector ids = new Vector();
		Vector<LineEntry> entries = getUsersOf(id.intValue());
		for (int i = 0; entries != null && i < entries.size(); i++) {
			ids.add(new Integer(entries.get(i).getKey()));
		}
		return ids;
	}

	/**
	 * The records are the sub-items of the createNull ref for the id.
	 */
	public Vector<LineEntry> getUsersOf(int nodeId) {
		Node2 rootId = ValueUtil.createNull(nodeId);
		return loadSubItems(rootId);
	}

	/**
	 * A fixed prefix, the session URL, a fixed separator and the thought's label. StringBuilder
	 * appends a null label as the text null.
	 */
	public String getFullPath(Node2 tid) {
		String cachePath = getUrl();
		String relPath = getLabel(tid);
		StringBuilder path = new StringBuilder(unnamed.x.d(""));
		return path.append(cachePath).append(unnamed.x.d("")).append(relPath).toString();
	}

	/** The start of a link to the thought: the brain's address (the part of getFullPath before the thought's name). */
	public String getLinkBase(Node2 tid) {
		return new StringBuilder(unnamed.x.d("")).append(getUrl()).toString();
	}

	/** The name a link to the thought ends with: its label (see getFullPath). */
	public String getLinkName(Node2 tid) {
		return getLabel(tid);
	}

	/** Whether the thought is forgotten: kept in the archive (kind 3, see isArchived) rather than shown. */
	public boolean isForgotten(Node2 tid) {
		return isArchived(tid);
	}

	/** Makes the folder on disk and stores it as the thought's folder (see IndexTask). */
	public boolean setFolder(Node2 tid, String folder) {
		// Null arguments give false without touching the disk. mkdirs runs before the task and its
		// result is not checked, so an existing folder is accepted.
		if (tid == null || folder == null)
			return false;
		new File(folder).mkdirs();
		return new com.evnorex.personal.sync.tasks.IndexTask(tid, folder, false, false, this.connections).executeQuietly();
	}

	/**
	 * True when the modeSuffix query, chosen by the pro flag and the LicenseState limit, returns
	 * -1 for the ref's int.
	 */
	private boolean isUnlinked2(Node2 thoughtId) {
		int nid = ValueUtil.intOrDefault(thoughtId);
		boolean pro = LicenseState.isPro();
		int ntl = this.connections.queryInt(TextFormatter.modeSuffix(pro, false, LicenseState.getLimit()), this.userId, nid);
		if (ntl != -1) {
			return false;
		}
		return true;
	}

	/**
	 * Fills a RecordInfo from the first row of the 25-column recordText query. With no row every
	 * field keeps its default and entries is not set. The links come from one level of loadEntries
	 * for the int read into flags.
	 */
	public RecordInfo loadDetails(int recordId) {
		RecordInfo dc = new RecordInfo();
		QueryResultSet rs = QueryResultSet.of(
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d(""),
				unnamed.x.d("")).setMaxRows(1);
		this.connections.runQuery(
				TextFormatter.recordText(), new int[] { this.userId, recordId },
				rs);
		if (rs.hasRows()) {
			QueryResultSet.QueryResult row = rs.getRows().get(0);
			dc.flags = row.getInt(0);
			dc.groupName = row.getString(1);
			dc.token = row.getString(2);
			dc.label = row.getString(3);
			dc.description = row.getString(4);
			dc.key = row.getString(5);
			dc.index = row.getInt(6);
			dc.maxRows = row.getInt(7);
			dc.sizeBytes = row.getInt(8);
			dc.version = row.getInt(9);
			dc.duration = row.getInt(10);
			dc.address = row.getString(11);
			dc.fileName = row.getString(12);
			dc.createdAt = row.getTimestamp(13);
			dc.lastModified = row.getTimestamp(14);
			dc.startDate = row.getTimestamp(15);
			dc.expiresAt = row.getTimestamp(16);
			dc.batchSize = row.getInt(17);
			dc.checkCount = row.getInt(18);
			dc.bytesSent = row.getInt(19);
			dc.errorCode = row.getInt(20);
			dc.lineCount = row.getInt(21);
			dc.retryCount = row.getInt(22);
			dc.priority = row.getInt(23);
			dc.kind = row.getInt(24);
			Vector<Relation> entries = loadEntries(dc.flags, false);

			dc.entries = entries
					.toArray(new Relation[0]);
		}
		return dc;
	}

	public DbSession getConnections() {
		return connections;
	}

	/**
	 * Only a result of exactly 1 counts.
	 */
	public boolean hasFlag(int fid) {
		int af = this.connections.queryInt(TextFormatter.suffixText(), this.userId, fid);
		if (af == 1) {
			return true;
		}
		return false;
	}

	public int countOf(int uid) {
		return this.connections.queryInt(TextFormatter.leftParenText(), this.userId, uid);
	}

	/**
	 * Names are trimmed before they are stored, and blank ones are skipped.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Vector getNames() {
		Vector l = new Vector();
		try {
			CachedStatement pstmt = this.connections.statementCache().updateWithFlag(TextFormatter.namedNodesText(), false);
			pstmt.acquire().setInt(1, this.userId);
			ResultSet rs = pstmt.acquire().executeQuery();
			while (rs.next()) {
				int bid = rs.getInt(unnamed.x.d(""));
				String name = rs.getString(unnamed.x.d(""));
				if (name.trim().length() > 0) {
					l.add(new TokenList(ValueUtil.createNull(bid), name.trim()));
				}
			}
			rs.close();
			pstmt.returnToPool();
		} catch (Exception e) {
			ItemStore.log.error(unnamed.x.d(""), e);
		}
		return l;
	}

	/** The links of the node, one for each thought it leads to; with all set, the links of those thoughts too. */
	public Vector getLinks(Node2 node, boolean all) {
		Vector links = new Vector();
		Vector targets = getLinkedNodes(node);
		for (int i = 0; i < targets.size(); i++) {
			Node2 target = (Node2) targets.get(i);
			links.add(new com.evnorex.core.link.NodeLink(node, target));
			// Only one more level: the nested call passes all as false, and a self-link is not
			// followed.
			if (all && !target.equals(node)) {
				links.addAll(getLinks(target, false));
			}
		}
		return links;
	}

	/** Gives the thought of the node the name. */
	public boolean setName(Node2 node, String name) {
		// True only when the update touched at least one row; a null node changes nothing.
		return node != null && this.connections.update(TextFormatter.nodeRenameSql(), name, Integer.valueOf(this.userId), node) > 0;
	}

	/** Gives the thought of the node the kind (2 for a document item). */
	public boolean setKind(Node2 node, int kind) {
		return node != null && this.connections.update(TextFormatter.nodeKindUpdateSql(), Integer.valueOf(kind), Integer.valueOf(this.userId), node) > 0;
	}

	/** The ids of the links of the node, one for each thought it leads to. */
	public ArrayList getLinkIds(Node2 node) {
		ArrayList ids = new ArrayList();
		Vector targets = getLinkedNodes(node);
		for (int i = 0; i < targets.size(); i++) {
			int id = getLinkId(node, (Node2) targets.get(i));
			// Pairs without a stored link give -1 and are left out, so the list can be shorter
			// than the list of linked nodes.
			if (id != -1) {
				ids.add(new Integer(id));
			}
		}
		return ids;
	}

	/** The id of the link between the two thoughts; -1 when they are not linked. */
	public int getLinkId(Node2 from, Node2 to) {
		// Any result of 0 or less becomes -1.
		int id = this.connections.queryInt(TextFormatter.linkIdText(), this.userId, from, to);
		return id > 0 ? id : -1;
	}

	public int findLink(Node2 from, Node2 to) {
		return getLinkId(from, to);
	}

	public boolean hasLinks(Node2 node) {
		return getLinkedNodes(node).size() > 0;
	}

	/** The thoughts the thought with the id is linked to. */
	public Vector linksOf(int id) {
		return getLinkedNodes(toNodeRef(id));
	}

	/** The thoughts linked to the thought with the id (the ones to refresh when it changes). */
	public Vector findNodes(Integer id) {
		// A null id gives an empty Vector without a query.
		return id == null ? new Vector() : linksOf(id.intValue());
	}

	/** The item list of the brain (XML text, as the item-list tasks write it). */
	public String getSnapshot() {
		return this.connections.queryString(TextFormatter.itemListText(), Integer.valueOf(this.userId));
	}

	public String getXml() {
		return getSnapshot();
	}

	/** When the brain was last changed. */
	public Date getTimestamp() {
		return getLastModified();
	}

	public Date getModified() {
		return getLastModified();
	}

	/** The index of the files of the nodes. */
	public FileLocator getFileIndex() {
		// Builds a new FileLocator on this ItemStore on each call, unlike entryStore, which is
		// built once on the session.
		return new FileLocator(this);
	}

	public String pathOf(File file) {
		return relativePath(file);
	}

	/**
	 * Returns the path relative to the cache folder. When that relative form starts with a fixed
	 * prefix, the absolute path is returned instead, as in checkFile.
	 */
	public String relativePath(File imageFile) {
		String filePath = this.connections.getCacheDir().getAbsolutePath();
		String subPath = PathUtil.relativize(filePath, imageFile.getAbsolutePath());
		if (subPath.startsWith(unnamed.x.d(""))) {
			subPath = imageFile.getAbsolutePath();
		}
		return subPath;
	}

	public int getLimit() {
		return this.connections.querySingleInt(TextFormatter.notesText(), this.userId);
	}

	public String getRootPath() {
		return connections.getCacheDir().getAbsolutePath();
	}

	public Date getDateTime(int tid) {
		return this.connections.queryDate(TextFormatter.jumpText(), this.userId,
				tid);
	}

	/**
	 * A missing note becomes a fixed default. hasNote uses another query and treats null or empty
	 * as absent.
	 */
	public String getNote(Node2 tid) {
		String note = this.connections.queryString(TextFormatter.noteText(), this.userId, tid);
		if (note == null) {
			note = unnamed.x.d("");
		}
		return note;
	}

	public boolean hasNote(Node2 tid) {
		String note = this.connections.queryString(TextFormatter.dashText3(), this.userId, tid);
		if (note == null || note.length() <= 0) {
			return false;
		}
		return true;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Vector getNodes(int fid) {
		Vector nodes = new Vector();
		try {
			CachedStatement pstmt = this.connections.statementCache().updateWithFlag(TextFormatter.urlText(), false);
			pstmt.acquire().setInt(1, this.userId);
			pstmt.acquire().setInt(2, fid);
			ResultSet rs = pstmt.acquire().executeQuery();
			while (rs.next()) {
				int bid = rs.getInt(unnamed.x.d(""));
				nodes.add(ValueUtil.createNull(bid));
			}
			rs.close();
			pstmt.returnToPool();
		} catch (Exception e) {
			ItemStore.log.error(unnamed.x.d(""), e);
		}
		return nodes;
	}

	/**
	 * The size of the collection from collectNodes, recursive or not according to flag.
	 */
	public int countItems(Node2 thoughtId, boolean flag) {
		return collectNodes(thoughtId, null, flag).size();
	}

	public String getLabelById(int id) {
		return getLabel(ValueUtil.createNull(id));
	}

   /**
    * Null when no row matches or on error; otherwise the named columns of the first row.
    */
   public LinkRecord loadLinkRecord(int id) {
      LinkRecord record = null;
      CachedStatement statement = null;
      String sql = null;
      PreparedStatement prepared = null;
      sql = TextFormatter.linkRecordQuery();
      statement = this.connections.getSqlRunner().prepare(sql, false);

      try {
         (prepared = statement.acquire()).setInt(1, this.userId);
         prepared.setInt(2, id);
         ResultSet rows;
         if ((rows = prepared.executeQuery()).next()) {
            (record = new LinkRecord()).id = rows.getInt(StringDecryptor.decryptXorString(""));
            record.sourceId = rows.getInt(StringDecryptor.decryptXorString(""));
            record.targetId = rows.getInt(StringDecryptor.decryptXorString(""));
            record.typeId = rows.getInt(StringDecryptor.decryptXorString(""));
            record.kind = rows.getInt(StringDecryptor.decryptXorString(""));
            record.relation = rows.getInt(StringDecryptor.decryptXorString(""));
            record.name = rows.getString(StringDecryptor.decryptXorString(""));
            record.label = rows.getString(StringDecryptor.decryptXorString(""));
            record.color = rows.getString(StringDecryptor.decryptXorString(""));
            record.thickness = rows.getInt(StringDecryptor.decryptXorString(""));
            record.direction = rows.getInt(StringDecryptor.decryptXorString(""));
            record.thickness = rows.getInt(StringDecryptor.decryptXorString(""));
            record.meaning = rows.getInt(StringDecryptor.decryptXorString(""));
         }

         rows.close();
         statement.returnToPool();
      } catch (Exception e) {
         LOG.error(StringDecryptor.decryptXorString(""), e);
      }

      return record;
   }

   /**
    * Loads one thought. Null and isTrueValue refs give null. Refs that pass isNotNull go through
    * fetchThoughts with nothing extra requested and are looked up in group 0, except isFalse refs
    * when excludeFalse is set. All other refs are read from one thoughtQuery row. Errors and
    * missing rows give null.
    */
   public Thought loadThought(Node2 node, boolean detailed, boolean excludeFalse) {
      if (node != null && !ValueUtil.isTrueValue(node)) {
         // The shared-database flag from SessionInfo is passed to fetchThoughts as extended and to
         // thoughtQuery.
         boolean sharedDatabase = SessionInfo.isSharedDatabase();
         if (ValueUtil.isNotNull(node) && (!excludeFalse || !ValueUtil.isFalse(node))) {
            try {
               ThoughtLinkGroups groups;
               Thought entry = (groups = this.fetchThoughts(node, 1, false, false, false, sharedDatabase))
                  .findThought(node, 0);
               return entry;
            } catch (Exception e) {
               LOG.error(StringDecryptor.decryptXorString(""), e);
               return null;
            }
         }

         int id = ValueUtil.intOrDefault(node);
         Thought entry = null;
         CachedStatement statement = null;
         String sql = null;
         PreparedStatement prepared = null;
         sql = TextFormatter.thoughtQuery(sharedDatabase, detailed, SessionInfo.getDatabaseType(), true);
         statement = this.connections.getSqlRunner().prepare(sql, false);

         try {
            (prepared = statement.acquire()).setInt(1, this.userId);
            prepared.setInt(2, id);
            ResultSet rows;
            if ((rows = prepared.executeQuery()).next()) {
               int thoughtId = rows.getInt(StringDecryptor.decryptXorString(""));
               String name = rows.getString(StringDecryptor.decryptXorString(""));
               String creatorName = rows.getString(StringDecryptor.decryptXorString(""));
               String creatorKey = rows.getString(StringDecryptor.decryptXorString(""));
               String modifierName = rows.getString(StringDecryptor.decryptXorString(""));
               String modifierKey = rows.getString(StringDecryptor.decryptXorString(""));
               int modifierKind = rows.getInt(StringDecryptor.decryptXorString(""));
               int thoughtKind = rows.getInt(StringDecryptor.decryptXorString(""));
               int creatorKind = rows.getInt(StringDecryptor.decryptXorString(""));
               Date modified = rows.getTimestamp(StringDecryptor.decryptXorString(""));
               int flags = rows.getInt(StringDecryptor.decryptXorString(""));
               int status = rows.getInt(StringDecryptor.decryptXorString(""));
               // Kind-3 rows get the createFalseRef form of the id, the same form findByName
               // returns for archived matches.
               com.evnorex.common.node.Node2 ref = thoughtKind != 3 ? ValueUtil.createNull(thoughtId) : ValueUtil.createFalseRef(thoughtId);
               // Kind 3 rows take the current user as creator and modifier
               if (thoughtKind == 3) {
                  modifierKey = creatorKey = SessionInfo.getUserKey();
                  modifierName = creatorName = SessionInfo.getUserName();
                  creatorKind = modifierKind;
               }

               entry = this.createThought(ref, name, creatorName, creatorKey, creatorKind, modifierName, modifierKey,
                  modifierKind, thoughtKind, modified, flags, status);
            } else {
               LOG.warn(StringDecryptor.decryptXorString("") + id + StringDecryptor.decryptXorString("") + sql);
            }

            rows.close();
            statement.returnToPool();
         } catch (Exception e) {
            LOG.error(StringDecryptor.decryptXorString(""), e);
         }

         return entry;
      }

      return null;
   }

   /** The thought of node, loaded as loadThought does. */
   public Thought getNode(Node2 node, boolean detailed, boolean excludeFalse) {
      return loadThought(node, detailed, excludeFalse);
   }

   /** The name of the thought of node, or null when it cannot be loaded. */
   public String getName(Node2 node) {
      Thought thought = loadThought(node, false, false);
      return thought == null ? null : thought.getName();
   }

   public Date getDateFor(int id) {
      return this.connections.queryTimestampPair(TextFormatter.footerOc(), this.userId, id);
   }

   public int getIdForKey(String key) {
      return this.connections.queryIntOne(TextFormatter.closingText2(), (Object)key);
   }

   public Date getDateForKey(String key) {
      return this.connections.queryTimestamp(TextFormatter.textPd(), key);
   }

   /**
    * Half of the updateCommit count for the statement built around the user id, as a float.
    * Example: 7 gives 3.5.
    */
   public float getHalfScore() {
      String filter = StringDecryptor.decryptXorString("")
         + this.userId
         + StringDecryptor.decryptXorString("");
      return this.connections.updateCommit(TextFormatter.prefixSegmentAlt(filter)) / 2.0F;
   }

   /**
    * Reads the text of a thought. isFalse refs are first turned into the createNull ref for the
    * same int. isEmptyValue refs read a fixed file next to the folder path and give null when it
    * is missing or unreadable. Other refs that pass isNotNull and are not isTrueValue give null.
    * The rest read a CLOB, and a failure while extracting it reruns the whole query with retries
    * lowered by one.
    */
   public String readContent(Node2 node, int retries) throws Exception {
      StringBuilder content = new StringBuilder();
      if (ValueUtil.isFalse(node)) {
         node = ValueUtil.createNull(ValueUtil.intOrDefault(node));
      }

      if (ValueUtil.isEmptyValue(node)) {
         String path = ValueHelper.toText(node);
         path = String.valueOf(path) + StringDecryptor.decryptXorString("");
         File file;
         if (!(file = new File(path)).exists()) {
            return null;
         }

         try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
               new FileInputStream(file), StringDecryptor.decryptXorString("")));
            String line;

            while ((line = reader.readLine()) != null) {
               content.append(String.valueOf(line) + StringDecryptor.decryptXorString(""));
            }

            reader.close();
         } catch (Exception e) {
            LOG.error(StringDecryptor.decryptXorString(""), e);
            return null;
         }

         // File text and database text both pass through PlaceholderResolver.orEmpty before being
         // returned.
         return PlaceholderResolver.orEmpty(content.toString());
      } else if (ValueUtil.isNotNull(node) && !ValueUtil.isTrueValue(node)) {
         return null;
      } else {
         String text = StringDecryptor.decryptXorString("");
         CachedStatement statement = null;

         try {
            String sql = TextFormatter.textIn();
            (statement = this.connections.getSqlRunner().prepare(sql, false)).acquire().setInt(1, this.userId);
            statement.acquire().setInt(2, ValueUtil.intOrDefault(node));
            statement.acquire().setInt(3, ValueUtil.toBitFlag(node));
            ResultSet rows;
            Clob clob;
            int length;
            if ((rows = statement.acquire().executeQuery()).next()
                  && (clob = rows.getClob(StringDecryptor.decryptXorString(""))) != null
                  && (length = (int)clob.length()) > 0) {
               try {
                  text = clob.getSubString(1L, length);
               } catch (Exception e) {
                  // Example: retries 5 allows the first read plus five reruns. Once retries
                  // reaches 0, the error is logged and the default text is kept.
                  if (retries > 0) {
                     LOG.error(
                        StringDecryptor.decryptXorString("")
                           + e.getMessage() + StringDecryptor.decryptXorString("")
                           + node + StringDecryptor.decryptXorString("")
                           + length + StringDecryptor.decryptXorString("")
                           + retries + StringDecryptor.decryptXorString(""));
                     String retried = this.readContent(node, retries - 1);
                     LOG.error(StringDecryptor.decryptXorString(""));
                     return retried;
                  }

                  LOG.error(
                     StringDecryptor.decryptXorString("")
                        + e.getMessage() + StringDecryptor.decryptXorString("")
                        + node + StringDecryptor.decryptXorString("") + length
                        + StringDecryptor.decryptXorString(""),
                     e
                  );
               }
            }

            rows.close();
            statement.returnToPool();
         } catch (SQLException e) {
            LOG.error(StringDecryptor.decryptXorString(""), e);
         }

         return PlaceholderResolver.orEmpty(text);
      }
   }

   public boolean hasDatabase() {
      return this.connections.isClosed();
   }

   /**
    * Builds a one-thought graph for an isFalse ref from createDisplayEntry. The session user is
    * both creator and modifier, and the entry's rank, 0 when null, is both kinds. With withLinks
    * set, it adds the linked thoughts, leaving out those for which isAccessible holds.
    */
   private ThoughtLinkGroups createLocalThoughtGroups(Node2 node, int depth, boolean withLinks, boolean withParents,
         boolean withChildren) throws Exception {
      ThoughtLinkGroups groups = new ThoughtLinkGroups();
      LineEntry line;
      // No display entry gives an empty graph, not null.
      if ((line = this.createDisplayEntry(node)) == null) {
         return groups;
      }

      int typeId = 0;
      if (line.getRank() != null) {
         typeId = line.getRank();
      }

      String userKey = SessionInfo.getUserKey();
      String userName = SessionInfo.getUserName();
      Thought entry = this.createThought(node, line.getName(), userName, userKey, typeId, userName, userKey,
         typeId, 0, null, 0, 0);
      groups.addThought(entry, 0);
      if (withLinks) {
         String sql = TextFormatter.linkedThoughtsQuery(SessionInfo.isSharedDatabase(), false);
         this.loadThoughts(groups, sql, node, true, true);
      }

      return groups;
   }

   /**
    * Writes a node's data into folder. It deletes a fixed file there and copies the first stored
    * file under a fixed icon name. Each record from entryStore is then handled by type: 3 through
    * FileDialogs.showMessageDialog, 2 through FileDialogs.storeSetting, and others copied by name.
    * Non-blank content has a fixed marker removed, is written to a fixed file in a fixed charset,
    * and a fixed file from the storage path is copied next to it. The result is true whether or
    * not writing succeeded.
    */
   public boolean exportTo(Node2 node, String folder) {
      FileUtils.deleteFile(
         new File(String.valueOf(folder) + File.separatorChar + StringDecryptor.decryptXorString(""))
      );
      File icon;
      if ((icon = this.entryStore.findFirstFile(node)) != null && icon.exists()) {
         FileUtils.copyFileTo(
            icon.getAbsolutePath(),
            String.valueOf(folder) + FileDialogs.separator + StringDecryptor.decryptXorString("")
         );
      }

      List records = new ArrayList<>(this.entryStore.getRecordsFor(node, true));

      for (int i = 0; i < records.size(); ++i) {
         FileEntry record;
         if ((record = (FileEntry)records.get(i)).getType() == 3) {
            FileDialogs.showMessageDialog(record.getFileName(), record.getName(), folder);
         } else if (record.getType() == 2) {
            FileDialogs.storeSetting(record.getFileName(), record.getName(), folder);
         } else {
            FileUtils.copyFile(
               record.getFileName(),
               String.valueOf(folder) + File.separatorChar + record.getName()
            );
         }
      }

      try {
         String content;
         if ((content = this.readContent(node, 5)) != null && content.trim().length() > 0) {
            String stripped = content;
            int index;

            // Remove every occurrence of the marker from the content
            while ((index = stripped.indexOf(StringDecryptor.decryptXorString(""))) >= 0) {
               stripped = String.valueOf(content.substring(0, index))
                  + content.substring(index + StringDecryptor.decryptXorString("").length());
               content = stripped;
            }

            String target = String.valueOf(folder) + File.separatorChar + StringDecryptor.decryptXorString("");
            File file = new File(target);
            OutputStream out;
            (out = new FileOutputStream(file)).write(content.getBytes(StringDecryptor.decryptXorString("")));
            out.close();
            FileUtils.copyFile(
               String.valueOf(this.entryStore.getStoragePath(node)) + File.separatorChar
                  + StringDecryptor.decryptXorString(""),
               String.valueOf(folder) + File.separatorChar + StringDecryptor.decryptXorString("")
            );
            return true;
         }
      } catch (Exception e) {
         LOG.error(StringDecryptor.decryptXorString(""), e);
      }

      return true;
   }

   public String getLabel(int id) {
      String label;
      if ((label = this.connections.queryString(TextFormatter.closingText(), this.userId, id)) == null) {
         label = StringDecryptor.decryptXorString("");
      }

      return label;
   }

   public Date getDateOf(Node2 node) {
      return this.connections.queryTimestampPair(TextFormatter.getFooterText(), this.userId, node);
   }

   /**
    * Ranks the user's thoughts over several scanRows passes. The first scan gives each thought a
    * base rating: attachmentWeight per file record whose name is set and differs from a fixed
    * name, plus linkWeight and childWeight times two count queries. Each of the iterations then
    * sets each score to the rating plus propagation times the rating of every neighbour the query
    * returns, and copies all scores into ratings together. The RatedEntry objects are sorted by
    * their natural order and returned.
    */
   public List computeRanking(final float propagation, final int attachmentWeight, final int linkWeight, final int childWeight, final int iterations, final boolean includeParents, final boolean includeChildren, final boolean includeJumps, final boolean verbose, int debugLevel, final ProgressTracker progress) {
      LOG.info(StringDecryptor.decryptXorString(""));
      final HashMap scores = new HashMap<>();
      final FileLocator locator = new FileLocator(this.connections);
      ResultHandler handler = new ResultHandler() {
         boolean failed = false;

         @Override
         public boolean onRow(Node2 node, int index, int total, ResultSet row) {
            // Progress is updated every 100 rows on a scale of total times (iterations + 1); the
            // first scan covers the first total.
            if (index % 100 == 0) {
               ItemStore.LOG.debug(
                  StringDecryptor.decryptXorString("") + index
                     + StringDecryptor.decryptXorString("") + total
               );
               if (progress != null) {
                  progress.setCompleted(index);
                  progress.setTotal(total * (iterations + 1));
               }
            }

            String name = null;
            int priority = -1;
            Date created = null;

            try {
               // A null name marks the handler failed and stops the scan. failed is never reset in
               // this handler, so it does not resume.
               if ((name = row.getString(StringDecryptor.decryptXorString(""))) == null) {
                  this.failed = true;
                  return false;
               }

               priority = row.getInt(StringDecryptor.decryptXorString(""));
               created = row.getTimestamp(StringDecryptor.decryptXorString(""));
            } catch (SQLException e) {
               this.failed = true;
               ItemStore.LOG.error(StringDecryptor.decryptXorString(""), e);
            }

            if (this.failed) {
               return false;
            }

            try {
               // Rows where this column is non-zero are skipped without an entry, so they get no
               // rating and are ignored by later passes.
               if (row.getInt(StringDecryptor.decryptXorString("")) != 0) {
                  return true;
               }
            } catch (SQLException e) {
               ItemStore.LOG.error(StringDecryptor.decryptXorString(""), e);
            }

            RatedEntry entry;
            (entry = new RatedEntry()).source = node;
            entry.name = name;
            entry.setCreated(created);
            entry.setModified(created);
            entry.setPriority(priority);
            entry.rating = 0.0F;
            if (attachmentWeight != 0) {
               List records;
               int count = (records = locator.getRecordsFor(node, true)).size();
               int skipped = 0;

               for (int i = 0; i < count; ++i) {
                  FileEntry record;
                  if ((record = (FileEntry)records.get(i)) == null
                        || record.getName() == null
                        || record.getName().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                     ++skipped;
                  }
               }

               // Example: five records, one null and one carrying the fixed name, count as 3, so
               // an attachmentWeight of 2 adds 6.
               count -= skipped;
               entry.rating += (float)(count * attachmentWeight);
            }

            if (linkWeight != 0) {
               entry.rating += (float)(
                  linkWeight
                     * ItemStore.this.connections.queryInt(
                        TextFormatter.debugText(),
                        ItemStore.this.userId,
                        ItemStore.this.userId,
                        ValueUtil.intOrDefault(node)
                     )
               );
            }

            if (childWeight != 0) {
               entry.rating += (float)(
                  childWeight
                     * ItemStore.this.connections.queryIntPair(
                        TextFormatter.describeObjectFull(node, false, 1, true, true, true),
                        ItemStore.this.userId,
                        node
                     )
               );
            }

            if (debugLevel > 0) {
               ItemStore.LOG.error(StringDecryptor.decryptXorString(""));
            }

            if (verbose) {
               ItemStore.LOG.error(StringDecryptor.decryptXorString(""));
            }

            // Keyed by node, so a node seen twice keeps only its last entry.
            scores.put(node, entry);
            return true;
         }

         @Override
         public void onComplete(boolean aborted) {
            this.failed = true;
         }
      };
      this.addEntry(handler, false, StringDecryptor.decryptXorString(""), false);

      // Example: with propagation 0.5, A rated 2 and linked to B rated 3 scores 2 + 1.5 = 3.5. B's
      // pass still reads A's old rating of 2, not 3.5.
      for (int pass = 0; pass < iterations; ++pass) {
         final int currentPass = pass;
         handler = new ResultHandler() {
            boolean failed = false;

            @Override
            public boolean onRow(Node2 node, int index, int total, ResultSet row) {
               if (index % 100 == 0) {
                  ItemStore.LOG.debug(
                     StringDecryptor.decryptXorString("")
                        + currentPass
                        + StringDecryptor.decryptXorString("")
                        + index
                        + StringDecryptor.decryptXorString("")
                        + total
                  );
                  if (progress != null) {
                     // Pass p, counted from 0, reports index plus (p + 1) times total. Example:
                     // total 200, iterations 2, pass 1 and row 100 give 500 of 600.
                     progress.setCompleted(index + (currentPass + 1) * total);
                     progress.setTotal(total * (iterations + 1));
                  }
               }

               RatedEntry entry;
               // Thoughts that were skipped in the first scan have no entry and are left out here.
               if ((entry = (RatedEntry)scores.get(node)) == null) {
                  return true;
               }

               entry.score = entry.rating;
               String sql = TextFormatter.buildColumnClause(
                  node, false, 1, includeJumps, includeParents, includeChildren, true
               );
               CachedStatement statement = ItemStore.this.connections.getSqlRunner().prepare(sql, false);

               try {
                  PreparedStatement prepared;
                  (prepared = statement.acquire()).setInt(1, ItemStore.this.userId);
                  prepared.setInt(2, ItemStore.this.userId);
                  prepared.setInt(3, ValueUtil.intOrDefault(node));
                  ResultSet rows = statement.acquire().executeQuery();

                  while (rows.next()) {
                     Node2 linked = ValueUtil.createNull(rows.getInt(StringDecryptor.decryptXorString("")));
                     float linkedRating = 0.0F;
                     RatedEntry linkedEntry = (RatedEntry)scores.get(linked);
                     if (linkedEntry != null) {
                        linkedRating = linkedEntry.rating;
                     }

                     entry.score += linkedRating * propagation;
                     // In the first pass only, a linked thought created later than this thought's
                     // modified date moves that date forward.
                     if (currentPass == 0
                        && linkedEntry != null
                        && linkedEntry.getCreated().compareTo(entry.getModified()) > 0) {
                        entry.setModified(linkedEntry.getCreated());
                     }
                  }

                  rows.close();
                  statement.returnToPool();
                  return true;
               } catch (SQLException e) {
                  this.failed = true;
                  ItemStore.LOG.error(StringDecryptor.decryptXorString(""), e);
                  return false;
               }
            }

            @Override
            public void onComplete(boolean aborted) {
               this.failed = true;
            }
         };
         this.addEntry(handler, false, StringDecryptor.decryptXorString(""), false);
         // Ratings are replaced only after the whole scan, so every thought in a pass reads the
         // same earlier values.
         Iterator values = scores.values().iterator();

         while (values.hasNext()) {
            RatedEntry entry;
            (entry = (RatedEntry)values.next()).rating = entry.score;
         }
      }

      ArrayList ranked;
      Collections.sort(ranked = new ArrayList(scores.values()));
      if (progress != null) {
         progress.setFinished(true);
      }

      return ranked;
   }

    private boolean enabled = false;

    /**
     * Reads two counts for the thought and passes them, with the user id and the thought id, to a
     * second count query. Returns -1 when the first query finds no row or any SQL error occurs.
     * resolveAlias reads the result as a target id.
     */
    public int getCountFor(int thoughtID) {
        try {
            final String query = TextFormatter.getRowTag();
            final CachedStatement stmt = connections.getStatementCache().getStatement(query, false);

            stmt.acquire().setInt(1, userId);
            stmt.acquire().setInt(2, thoughtID);

            final ResultSet rs = stmt.acquire().executeQuery();

            int childLinks = -1;
            int parentLinks = -1;

            if (rs.next()) {
                parentLinks = rs.getInt(StringDecryptor.decryptXorString(""));
                childLinks = rs.getInt(StringDecryptor.decryptXorString(""));

            } else {
                rs.close();
                stmt.returnToPool();
                return -1;
            }

            rs.close();
            stmt.returnToPool();

            int count = connections.queryCount(TextFormatter.bannerText2(), new Integer[] { Integer.valueOf(userId),
                                                            Integer.valueOf(childLinks),
                                                            Integer.valueOf(parentLinks),
                                                            Integer.valueOf(thoughtID) });
            return count;

        } catch (SQLException sqle) {
            log.error(StringDecryptor.decryptXorString(""), sqle);
        }

        return -1;
    }

    public String getDisplayName(int id) {

        return getName(ValueUtil.createNull(id));
    }

    /**
     * Binds only the item's int, not the user id, and collects one Integer per row.
     */
    public ArrayList listIds(Node2 item) {

        ArrayList results = new ArrayList();

        try {
            CachedStatement stmt = connections.getStatementCache().getStatement(TextFormatter.getOpenTag2(), false);

            stmt.acquire().setInt(1, ValueUtil.intOrDefault(item));

            ResultSet rs = stmt.acquire().executeQuery();

            while (rs.next()) {

                int id = rs.getInt(StringDecryptor.decryptXorString(""));
                results.add(new Integer(id));
            }

            rs.close();
            stmt.returnToPool();

        } catch (Exception e) {

            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return results;
    }

    /**
     * The countMatching result for the statement built around the user id. countRows builds its
     * text the same way.
     */
    public int countRecords() {

        return connections.countMatching(TextFormatter
                .prefixSegment(new StringBuilder(StringDecryptor.decryptXorString(""))
                        .append(userId).append(StringDecryptor.decryptXorString("")).toString()));
    }

    /**
     * Returns an empty array, never null, when there are no rows.
     */
    public int[] loadIds() {
        int[] ids = null;

        final QueryResultSet rs = new QueryResultSet(StringDecryptor.decryptXorString(""));

        connections.runQuery(TextFormatter.fragmentCA(), new int[]{userId}, rs);

        if (rs.hasRows()) {

            ids = new int[rs.getRowCount()];
            int rowCount = rs.getRowCount();

            for (int i = 0; i < rowCount; i++) {

                ids[i] = rs.getRows().get(i).getInt(0);
            }
        }

        return ids != null ? ids : new int[0];
    }

    public Set<Integer> findIds(Date start, Date end, Date modStart, Date modEnd) {
        final Set<Integer> thoughts = queryIds(
                                            TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 0),
                                            start, end, modStart, modEnd);

        thoughts.addAll(queryIds(TextFormatter.formatWithCase(StringDecryptor.decryptXorString(""), 1),
                start, end, modStart, modEnd));

        return thoughts;
    }

    /**
     * Builds a text report of counts for the user. Each line is a localized label, a fixed
     * separator and a number from one count query, formatted with intFormat. The percentage line
     * divides the second count by the total as doubles, so a total of 0 yields NaN or Infinity
     * rather than an exception. The size line divides the total bytes by 1024³; for example,
     * 3221225472 bytes give 3 before formatting. The elapsed time is logged at info level.
     */
    public String buildReport() {
        final long start = System.currentTimeMillis();

        final LocalizedStrings bundle = LocalizedStrings.getInstance();

        final String groupCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String totalCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String remoteCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String percentageLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String emptyCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String attachmentCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String altCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String lockCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String flagCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String hyperlinkCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String autoLinkCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String dragDropCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String copiesCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String longestCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String largestCountLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));
        final String sizeLabel = bundle
                .getStringWithoutMnemonic(StringDecryptor
                        .decryptXorString(""));

        final DecimalFormat intFormat = new DecimalFormat(StringDecryptor
                .decryptXorString(""));
        final DecimalFormat gbFormat = new DecimalFormat(StringDecryptor
                .decryptXorString(""));
        final DecimalFormat percentFormat = new DecimalFormat(StringDecryptor
                .decryptXorString(""));

        String report = StringDecryptor.decryptXorString("");
        report = new StringBuilder(String.valueOf(report))
                .append(groupCountLabel)
                .append(StringDecryptor.decryptXorString(""))
                .append(DateUtils.formatRelativeDate(new Date(), false))
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(totalCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        int total = connections.queryUserCount(TextFormatter.fragmentGALower(), userId);

        report = new StringBuilder(String.valueOf(report)).append(intFormat.format(total)).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(remoteCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        int remote = connections.queryUserCount(TextFormatter.buildLabelK(), userId);

        report = new StringBuilder(String.valueOf(report)).append(intFormat.format(remote)).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(percentageLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        double percent = (double) remote / total;

        report = new StringBuilder(String.valueOf(report)).append(percentFormat.format(percent)).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(emptyCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.subtitleText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(attachmentCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.labelText2(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(altCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.stopText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(lockCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.formatStatusCode(1), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(flagCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.formatStatusCode(2), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(hyperlinkCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.formatStatusCode(3), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(autoLinkCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.dashText2(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(dragDropCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.fromText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(copiesCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.limitText(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(longestCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(intFormat.format(connections.queryUserCount(TextFormatter.footerText7(), userId)))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(largestCountLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(connections.queryStringInt(TextFormatter.underscoreText(), userId))
                .toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        report = new StringBuilder(String.valueOf(report))
                .append(sizeLabel)
                .append(StringDecryptor.decryptXorString("")).toString();

        long size = getTotalSize();

        report = new StringBuilder(String.valueOf(report))
                .append(gbFormat.format(size / 1073741824.0D))
                .append(StringDecryptor.decryptXorString("")).toString();
        report = new StringBuilder(String.valueOf(report)).append(StringDecryptor.decryptXorString("")).toString();

        log.info(new StringBuilder(StringDecryptor.decryptXorString(""))
                .append(System.currentTimeMillis() - start).toString());

        return report;
    }

    /**
     * isEmptyValue refs count 1 when a fixed file exists in their folder and 0 otherwise. Refs
     * that pass isNotNull but are neither isTrueValue nor isFalse count 0. The rest read the first
     * column of the dividerText query, which gives 0 when there is no row or on error.
     */
    public int getAccessCount(Node2 item) {

        int count = 0;

        if (ValueUtil.isEmptyValue(item)) {
            String path = ValueHelper.toText(item);

            File file = new File(new StringBuilder(String.valueOf(path))
                    .append(File.separator)
                    .append(StringDecryptor.decryptXorString("")).toString());

            if (file.exists()) {
                return 1;
            }

            return 0;
        }

        if (ValueUtil.isNotNull(item) && !ValueUtil.isTrueValue(item) && !ValueUtil.isFalse(item)) {
            return 0;
        }

        CachedStatement stmt = null;
        ResultSet rs = null;
        final String query = TextFormatter.dividerText();

        try {
            stmt = connections.getStatementCache().getStatement(query, false);

            stmt.acquire().setInt(1, userId);
            stmt.acquire().setInt(2, ValueUtil.intOrDefault(item));
            stmt.acquire().setInt(3, ValueUtil.toBitFlag(item));

            rs = stmt.acquire().executeQuery();

            if (rs.next()) {

                count = rs.getInt(1);
            }

            rs.close();
            stmt.returnToPool();

        } catch (Exception e) {

            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return count;
    }

    /**
     * A null ref is not linked, and -1 means absent. isLocked answers with this same test.
     */
    public boolean isLinked(Node2 item) {

        if (item == null) {
            return false;
        }

        int linkCount = connections.queryForNode(TextFormatter.suffixFlags(false, false), Integer.valueOf(userId),
                item);

        return linkCount != -1;
    }

    /**
     * Reads through the titleHeader query, which getLabel uses for refs that fail isNotTrue, and
     * replaces null with a fixed default.
     */
    public String getNote(int thoughtID) {

        String name = connections.queryString(TextFormatter
                .titleHeader(), Integer.valueOf(userId),
                Integer.valueOf(thoughtID));

        return (name != null) ? name : StringDecryptor.decryptXorString("");
    }

    public String getText(int thoughtID) {

        return connections.queryString(TextFormatter
                .getSubtitle(), Integer.valueOf(userId),
                Integer.valueOf(thoughtID));
    }

    /**
     * Checks the Node2 instance passed against the flag query.
     *
     * @param item reference to a Node2 instance, may be null.
     * @return false for null or when the query returns -1, true otherwise.
     */
    public boolean isFlagged(Node2 item) {

        if (item == null) {
            return false;
        }

        int linkCount = connections.queryForNode(TextFormatter.flagSuffix2(false, false), Integer.valueOf(userId),
                item);

        return linkCount != -1;
    }

    public int countRows() {

        return connections.countMatching(TextFormatter
                .prefixSegment(new StringBuilder(StringDecryptor.decryptXorString(""))
                        .append(userId).append(StringDecryptor.decryptXorString("")).toString()));
    }

    /**
     * Returns the first entry of the vector listed for the thought passed.
     *
     * @param thought reference to a Node2 instance.
     * @return the first link listed for the thought, or null if there is none.
     */
    public synchronized Thought getFirst(Node2 thought) {

        final Vector vec = getThoughts(thought, false);

        if (vec != null && vec.size() > 0) {

            return (Thought) vec.get(0);
        }

        return null;
    }

    /**
     * Loads a single item using the database ID unique parameter we pass.
     *
     * @param id an unique id for this item we are loading.
     * @return the relation object created. null will be returned if the id is below 1 or the item was not found.
     */
    public Relation loadEntry(int id) {

        // Ids below 1, such as the -1 that getLinkId gives for unlinked pairs, return null without
        // a query.
        if (id < 1) {
            return null;
        }

        Relation relation = null;

        CachedStatement cachedStmt = null;
        String sql = null;
        PreparedStatement stmt = null;

        sql = TextFormatter.buildLabelT();

        cachedStmt = connections.getStatementCache().getStatement(sql, false);

        try {

            stmt = cachedStmt.acquire();

            stmt.setInt(1, userId);
            stmt.setInt(2, id);

            final ResultSet rs = stmt.executeQuery();

            if (rs.next()) {

                final Node2 parent = ValueUtil.createNull(rs.getInt(StringDecryptor.decryptXorString("")));
                final Node2 child = ValueUtil.createNull(rs.getInt(StringDecryptor.decryptXorString("")));

                final int childCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int alternateParentCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int alternateChildCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int status = rs.getInt(StringDecryptor.decryptXorString(""));

                final int padding = rs.getInt(StringDecryptor.decryptXorString(""));

                final String text = rs.getString(StringDecryptor.decryptXorString(""));

                final String alternateRelationship = rs.getString(StringDecryptor.decryptXorString(""));

                final int definedRelationship = rs.getInt(StringDecryptor.decryptXorString(""));
                final int otherParentCount = rs.getInt(StringDecryptor.decryptXorString(""));

                final int anchor = rs.getInt(StringDecryptor.decryptXorString(""));

                relation = createEntry(parent,
                        childCount,
                        child,
                        text,
                        alternateParentCount,
                        status,
                        otherParentCount,
                        alternateRelationship,
                        alternateChildCount,
                        padding,
                        anchor,
                        id,
                        definedRelationship);

            } else {

                log.warn(new StringBuilder(StringDecryptor.decryptXorString("")).append(id).append(StringDecryptor.decryptXorString("")).append(sql).toString());
            }

            rs.close();
            cachedStmt.returnToPool();

        } catch (Exception e) {

            log.error(StringDecryptor.decryptXorString(""), e);
        }

        return relation;
    }

    /**
     * Runs the total query, passing the user id for both of its parameters.
     *
     * @return the count returned by the query.
     */
    public int countTotal() {

        return connections.queryIntPair(TextFormatter.falseText2(),
                Integer.valueOf(userId),
                Integer.valueOf(userId));
    }

    /**
     * Searches through searchLinks with a fixed limit of 250 rows.
     */
    public List<SearchRecord> findByName(final String query) {

        return searchLinks(query, 250);
    }

    public String getTextFor(int thoughtID) {

        String text = connections.queryString(TextFormatter.dotText(),
                Integer.valueOf(userId),
                Integer.valueOf(thoughtID));

        return (text != null) ? text : StringDecryptor.decryptXorString("");
    }

    /**
     * Responsible for retrieving the total count for this user.
     *
     * @return the count returned by the query.
     */
    public int getTotal() {

        return connections.queryUserCount(TextFormatter
                .formatDefaultIndex(), userId);
    }

    /**
     * Checks the thought passed against the owner query.
     *
     * @param thought reference to a Node2 instance.
     * @return true if the query returns 1, false otherwise or if the thought does not qualify.
     */
    public boolean hasOwner(Node2 thought) {

        if (thought == null || !ValueUtil.isNotTrue(thought)) {

            return false;
        }

        // Uses the same infoText3 query that isArchived tests for 3 and isUnlinked for 0.
        int count = connections.queryForNode(TextFormatter.infoText3(),
                                            Integer.valueOf(userId),
                                            thought);

        return (count == 1);
    }

    /**
     * Groups child ids under parent ids, in row order. The userId parameter hides the field, so
     * the value passed in is bound, not this store's user. Errors are logged with the SQL, and the
     * groups built so far are returned.
     */
    public Hashtable<Integer, List<Integer>> groupByKey(int userId) {

        final Hashtable retval = new Hashtable();
        CachedStatement cachedStmt = null;
        String sql = null;
        PreparedStatement stmt = null;

        try {
            sql = TextFormatter.commaText();
            cachedStmt = connections.getStatementCache().getStatement(sql, false);

            stmt = cachedStmt.acquire();

            stmt.setInt(1, userId);

            final ResultSet rs = stmt.executeQuery();
            Integer parentID;
            int childID;
            List list;

            while (rs.next()) {

                parentID = Integer.valueOf(rs.getInt(StringDecryptor.decryptXorString("")));
                childID = rs.getInt(StringDecryptor.decryptXorString(""));

                if ((list = (List) retval.get(parentID)) == null) {

                    list = new ArrayList();
                    retval.put(parentID, list);
                }

                list.add(Integer.valueOf(childID));
            }

            rs.close();
            cachedStmt.returnToPool();

        } catch (Exception e) {

            log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(sql).toString(), e);
        }

        return retval;
    }

    public Date getDate(final Node2 item) {

        final Date date = connections
                .queryDate(TextFormatter.closingText3(),
                        Integer.valueOf(userId),
                        item);
        return date;
    }

    public int countFor(final Node2 item) {

        final int count = connections.queryForNode(TextFormatter.textNb(),
                Integer.valueOf(userId),
                item);

        return count;
    }

    /**
     * Binds the user id and then four timestamps: start, end, modStart and modEnd. A null end is
     * filled in; example: with the clock at 1,000,000 ms it becomes 87,400,000 ms. start and
     * modStart must be non-null, because getTime is called on them. SQL errors are logged and the
     * ids read so far are returned.
     */
    private Set<Integer> queryIds(final String sql, final Date start, final Date end, final Date modStart, final Date modEnd)
    {
        final Set<Integer> results = new HashSet<Integer>();
        // Example: modStart T with a null modEnd binds T for both modification bounds.
        final Date modifiedEnd = (modEnd == null) ? modStart : modEnd;
        Statement stmt = null;
        ResultSet rs = null;

        try
        {
            final StatementCache holder = connections.getStatementCache();
            final CachedStatement cachedStmt = holder.getStatement(sql, false);
            final PreparedStatement pstmt = cachedStmt.acquire();

            pstmt.setInt(1, userId);
            pstmt.setTimestamp(2, new Timestamp(start.getTime()));

            // a missing end date means one day from now
            final Date finalEnd = (end == null) ? new Date((System.currentTimeMillis() + 86400000L)) : end;

            pstmt.setTimestamp(3, new Timestamp(finalEnd.getTime()));
            pstmt.setTimestamp(4, new Timestamp(modStart.getTime()));
            pstmt.setTimestamp(5, new Timestamp(modifiedEnd.getTime()));

            rs = pstmt.executeQuery();

            while (rs.next())
            {
                final int id = rs.getInt(StringDecryptor.decryptXorString(""));
                results.add(new Integer(id));
            }

            rs.close();
            cachedStmt.returnToPool();
        }
        catch (SQLException sqle)
        {
            log.error(StringDecryptor.decryptXorString(""), sqle);
        }
        finally
        {
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (SQLException ignore) {}
        }

        return results;
    }

    // members under the names their callers use (exporter, editors, file list)

    public String getDefaultTitle() {
        return getProjectName();
    }

    public Vector<LineEntry> getLineEntries(Node2 node) {
        return loadSubItems(node);
    }

    public String getItemTitle(int id) {
        return getLabel(id);
    }

    public RecordInfo getRecordInfo(int id) {
        return loadDetails(id);
    }

    public String getIdentifier() {
        return getFormattedId();
    }

    public Node2 getHomeNode() {
        return getRootId();
    }

    public int[] getLinkedItemIds(Node2 node) {
        return loadIdsFor(node);
    }

    public String getItemTitle(Node2 node) {
        return getLabel(node);
    }

    public Relation getRelation(int id) {
        return loadEntry(id);
    }

    public void forEachNode(ResultHandler handler, boolean isRootNode, String date, boolean processStartup) {
        addEntry(handler, isRootNode, date, processStartup);
    }

    public FileLocator getFileLocator() {
        return getFileIndex();
    }

    public ArrayList<Revision> getRecentEntries(int limit) {
        return loadHistory(limit);
    }

    public Date getDateByName2(String name) {
        return getDateByName(name);
    }

    public String getDirectory() {
        return getRootDirectory();
    }

    public Date getEventDate(String key) {
        return getDateForKey(key);
    }

    public RecordInfo findInfo(int id) {
        return loadDetails(id);
    }

    /** The brain's stored display settings (as the project session reads them). */
    public String getSettingsText() {
        return lookupValue(StringDecryptor.decryptXorString(""));
    }

    public String getDescription() {
        return describeUser();
    }

    /** The shared list of entries that the views show for the store. */
    public com.evnorex.personal.view.entry.EntryRegistry getRegistry() {
        return com.evnorex.personal.view.entry.EntryRegistry.getInstance();
    }

    public DbSession getDbSession() {
        return connections;
    }

    /** The brain's title, as setTitle of the thought actions compares it. */
    public String loadText() {
        return getProjectName();
    }

    /** The links of the thought with the id (with all set, also those of the thoughts it leads to). */
    public Vector<Relation> getRelations(int id, boolean all) {
        return loadEntries(id, all);
    }

    /** The child thoughts of the node (as enumerateEntries). */
    public Enumeration getChildren(Node2 node, boolean includeHidden) throws Exception {
        return enumerateEntries(node, includeHidden);
    }

    public RecordInfo getRecord(int id) {
        return loadDetails(id);
    }

    // the brain's schema, as the data exporter reads it (link types, attributes, folders)

    /** The ids of the brain's folders of files. */
    public Set<Integer> getFolderIds() {
        return new HashSet<Integer>(this.connections.queryIntList(TextFormatter.folderIdsSql(), new Object[] { Integer.valueOf(this.userId) }));
    }

    /** The name of the link type with the id; null if there is none. */
    public String getTypeName(int linkTypeId) {
        return this.connections.queryStringPair(TextFormatter.linkTypeNameSql(), Integer.valueOf(this.userId), Integer.valueOf(linkTypeId));
    }

    /** The id of the item the item with the id was copied from; 0 if none. */
    public int getSourceId(int itemId) {
        return this.connections.queryIntPair(TextFormatter.sourceIdSql(), Integer.valueOf(this.userId), Integer.valueOf(itemId));
    }

    /** The name of the attribute with the id; null if there is none. */
    public String getAttributeName(int attributeId) {
        return this.connections.queryStringPair(TextFormatter.attributeNameSql(), Integer.valueOf(this.userId), Integer.valueOf(attributeId));
    }

    /** The ids of the attributes of the link type with the id. */
    public int[] getAttributeIdsOfLink(int linkTypeId) {
        return toIntArray(this.connections.queryIntList(TextFormatter.attributeIdsOfLinkSql(), new Object[] { Integer.valueOf(this.userId), Integer.valueOf(linkTypeId) }));
    }

    /** The ids of the attributes set on the node. */
    public int[] getAttributeIdsOfNode(Node2 node) {
        return toIntArray(this.connections.queryIntList(TextFormatter.attributeIdsOfNodeSql(), new Object[] { Integer.valueOf(this.userId), Integer.valueOf(ValueUtil.intOrDefault(node)), Integer.valueOf(ValueUtil.toBitFlag(node)) }));
    }

    /** The ids of the link types the attribute with the id belongs to. */
    public int[] getLinkIdsOfAttribute(int attributeId) {
        return toIntArray(this.connections.queryIntList(TextFormatter.linkIdsOfAttributeSql(), new Object[] { Integer.valueOf(this.userId), Integer.valueOf(attributeId) }));
    }

    /**
     * A null list gives an empty array; otherwise the values are unboxed in list order.
     */
    private static int[] toIntArray(List<Integer> values) {
        int[] result = new int[values == null ? 0 : values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i).intValue();
        }
        return result;
    }

    /** The stored properties of the node (its current revision); fields stay null where there is no row. */
    public RevisionRecord getRevision(Node2 node) {
        RevisionRecord record = new RevisionRecord();
        QueryResultSet results = QueryResultSet.of(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")).setMaxRows(1);
        // The node is bound as its int and its toBitFlag, as in loadIdsFor.
        this.connections.forEachRow(TextFormatter.nodeRevisionSql(), new int[] { this.userId, ValueUtil.intOrDefault(node), ValueUtil.toBitFlag(node) }, results);
        if (results.hasRows()) {
            QueryResultSet.QueryResult row = results.getRows().get(0);
            record.guid = row.getString(0);
            record.name = row.getString(1);
            record.label = row.getString(2);
            record.note = row.getString(3);
            record.link = row.getString(4);
            record.icon = row.getString(5);
            record.category = row.getString(6);
            record.extra = row.getString(7);
            record.tag = row.getString(8);
            record.typeName = row.getString(9);
            record.color = row.getInt(10);
            record.modified = row.getDate(11);
        }
        return record;
    }

    /** The stored properties of the attribute with the id; fields stay null where there is no row. */
    public NodeTypeRecord getNodeType(int attributeId) {
        NodeTypeRecord record = new NodeTypeRecord();
        // id is set before the query, so it is kept even when no row is found.
        record.id = attributeId;
        QueryResultSet results = QueryResultSet.of(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")).setMaxRows(1);
        this.connections.forEachRow(TextFormatter.nodeTypeSql(), new int[] { this.userId, attributeId }, results);
        if (results.hasRows()) {
            QueryResultSet.QueryResult row = results.getRows().get(0);
            record.name = row.getString(0);
            record.nodeTypeId = row.getInt(1);
            record.author = row.getString(2);
            record.comment = row.getString(3);
            record.icon = row.getString(4);
            record.label = row.getString(5);
            record.extra = row.getString(6);
        }
        return record;
    }

    /** The child thoughts of the node (as enumerateEntries); empty where it has none. */
    public Vector<Thought> getChildLinks(Node2 node, boolean includeHidden) {
        Vector<Thought> children = new Vector<Thought>();
        try {
            Enumeration e = enumerateEntries(node, includeHidden);
            // A null enumeration, as for a null node, gives an empty result.
            while (e != null && e.hasMoreElements()) {
                children.add((Thought) e.nextElement());
            }
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        return children;
    }

    /** Id of the link that mirrors the given one in the opposite direction; -1 when there is none. */
    public int lookupKey(int linkId) {
        return connections.queryInt(StringDecryptor.decryptXorString(""), this.userId, linkId);
    }

    /** The other end of a link: see lookupKey(int). */
    public int resolve(int linkId) {
        return lookupKey(linkId);
    }

    public boolean isLocked(Node2 item) {
        return isLinked(item);
    }

    /** Stores whether the item is shown in the views. */
    public void setVisible(Node2 item, boolean visible) {
        // A null item changes nothing; visible is stored as 1 or 0.
        if (item == null) {
            return;
        }
        connections.executeUpdate(StringDecryptor.decryptXorString(""), Integer.valueOf(visible ? 1 : 0),
                Integer.valueOf(this.userId), item);
    }

    /** Runs the given count query. */
    public int countMatching(String sql) {
        return connections.countMatching(sql);
    }
}
