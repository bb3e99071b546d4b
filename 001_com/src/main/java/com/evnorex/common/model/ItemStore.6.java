package com.evnorex.common.model;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.sync.LinkRecord;
import com.evnorex.personal.file.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.session.SessionInfo;
import com.evnorex.core.node.Node2;
import com.evnorex.core.node.NodeRef;
import com.evnorex.core.node.FilePickerResult;
import com.evnorex.core.links.ThoughtEntry;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.personal.backup.ResultHandler;
import com.evnorex.common.cache.ProgressTracker;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.sync2.PlaceholderResolver;
import com.evnorex.personal.filebrowser.FileSystemProvider;

import unnamed.StringDecryptor;

public final class ItemStore {
   static final Logger LOG = LoggerFactory.getLogger(ItemStore.class);
   private DbSession connections;
   static long counter;
   private int nestingDepth = 0;
   private int userId;
   private FileSystemProvider store;
   private FileLocator entryStore;
   private boolean cancelled = false;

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

   public ThoughtEntry loadThought(Node2 node, boolean detailed, boolean excludeFalse) {
      if (node != null && !ValueUtil.isTrueValue(node)) {
         boolean sharedDatabase = SessionInfo.isSharedDatabase();
         if (ValueUtil.isNotNull(node) && (!excludeFalse || !ValueUtil.isFalse(node))) {
            try {
               ThoughtLinkGroups groups;
               ThoughtEntry entry = (groups = this.loadThoughtGroups(node, 1, false, false, false, sharedDatabase))
                  .getEntry(node, 0);
               return entry;
            } catch (Exception e) {
               LOG.error(StringDecryptor.decryptXorString(""), e);
               return null;
            }
         }

         int id = ValueUtil.intOrDefault(node);
         ThoughtEntry entry = null;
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
               NodeRef ref = thoughtKind != 3 ? ValueUtil.createNull(thoughtId) : ValueUtil.createTypeRef(thoughtId);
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

   public Date getDateFor(int id) {
      return this.connections.queryTimestamp(TextFormatter.footerOc(), this.userId, id);
   }

   public int getIdForKey(String key) {
      return this.connections.queryIntOne(TextFormatter.closingText2(), (Object)key);
   }

   public Date getDateForKey(String key) {
      return this.connections.queryTimestamp(TextFormatter.textPd(), key);
   }

   public float getHalfScore() {
      String filter = StringDecryptor.decryptXorString("")
         + this.userId
         + StringDecryptor.decryptXorString("");
      return this.connections.updateCommit(TextFormatter.prefixSegmentAlt(filter)) / 2.0F;
   }

   public String readContent(Node2 node, int retries) throws Exception {
      StringBuilder content = new StringBuilder();
      if (ValueUtil.isFalse(node)) {
         node = ValueUtil.createNull(ValueUtil.intOrDefault(node));
      }

      if (ValueUtil.isEmptyValue(node)) {
         String path = FilePickerResult.getString(node);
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

   private ThoughtLinkGroups createLocalThoughtGroups(Node2 node, int depth, boolean withLinks, boolean withParents,
         boolean withChildren) throws Exception {
      ThoughtLinkGroups groups = new ThoughtLinkGroups();
      LineEntry line;
      if ((line = this.findLineEntry(node)) == null) {
         return groups;
      }

      int typeId = 0;
      if (line.getTypeId() != null) {
         typeId = line.getTypeId();
      }

      String userKey = SessionInfo.getUserKey();
      String userName = SessionInfo.getUserName();
      ThoughtEntry entry = this.createThought(node, line.getLabel(), userName, userKey, typeId, userName, userKey,
         typeId, 0, null, 0, 0);
      groups.insertEntry(entry, 0);
      if (withLinks) {
         String sql = TextFormatter.linkedThoughtsQuery(SessionInfo.isSharedDatabase(), false);
         this.appendLinkedThoughts(groups, sql, node, true, true);
      }

      return groups;
   }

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

      List records = new ArrayList<>(this.entryStore.loadRecords(node, true));

      for (int i = 0; i < records.size(); ++i) {
         FileEntry record;
         if ((record = (FileEntry)records.get(i)).getType() == 3) {
            FileDialogs.showMessageDialog(record.getFileName(), record.getName(), folder);
         } else if (record.getType() == 2) {
            FileDialogs.showNotification(record.getFileName(), record.getName(), folder);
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
      return this.connections.queryTimestamp(TextFormatter.getFooterText(), this.userId, node);
   }

   public List computeRanking(final float propagation, final int attachmentWeight, final int linkWeight, final int childWeight, final int iterations, final boolean includeParents, final boolean includeChildren, final boolean includeJumps, final boolean verbose, int debugLevel, final ProgressTracker progress) {
      LOG.info(StringDecryptor.decryptXorString(""));
      final HashMap scores = new HashMap<>();
      final FileLocator locator = new FileLocator(this.connections);
      ResultHandler handler = new ResultHandler() {
         boolean failed = false;

         @Override
         public boolean onRow(Node2 node, int index, int total, ResultSet row) {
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
               int count = (records = locator.loadRecords(node, true)).size();
               int skipped = 0;

               for (int i = 0; i < count; ++i) {
                  FileEntry record;
                  if ((record = (FileEntry)records.get(i)) == null
                        || record.getName() == null
                        || record.getName().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
                     ++skipped;
                  }
               }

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
                     * ItemStore.this.connections.queryIntOne(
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

            scores.put(node, entry);
            return true;
         }

         @Override
         public void onComplete(boolean aborted) {
            this.failed = true;
         }
      };
      this.addEntry(handler, false, StringDecryptor.decryptXorString(""), false);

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
                     progress.setCompleted(index + (currentPass + 1) * total);
                     progress.setTotal(total * (iterations + 1));
                  }
               }

               RatedEntry entry;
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
}
