/*
 * Carries out edits to one brain's thoughts, links, notes, tags and entries against its
 * DatabaseManager, using lookups from a ModelStore. Each public method either runs one
 * MessageBuilder statement with this brain's id, builds a sync or store task and calls dispatch()
 * or run(), or queues a task on the TaskManager for the data store's path. The brain id is read
 * once in the constructor and bound into most statements, and a FileSyncManager built from the
 * same context handles folder and file work. A static, synchronized map of named per-ID caches is
 * shared by every instance through getOrCreateCacheEntry and invalidate. exportBrain chains
 * printSelection, per-thought folder sync, syncAll and attachment copying, while updateField
 * recurses down the child tree.
 */
package com.evnorex.common.model;

import org.apache.commons.io.FileUtils;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.ResultCollector;
import com.evnorex.common.text.StatementCache;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.model.TypedValue;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.settings.ProjectSettings;
import com.evnorex.personal.data.store.NewLink;
import com.evnorex.personal.brainfile.Uuid;
import com.evnorex.personal.data.store.tasks.AddToTagTask;
import com.evnorex.personal.sync.task.ArchiveNodeTask;
import com.evnorex.personal.sync.task.GroupTask;
import com.evnorex.personal.sync.task.ChainedTask;
import com.evnorex.personal.sync.task.ChildTask;
import com.evnorex.personal.sync.task.LocalFileTask;
import com.evnorex.personal.sync.task.ClearTask;
import com.evnorex.personal.sync.task.ContainerLoadTask;
import com.evnorex.personal.sync.task.CreateNode;
import com.evnorex.personal.sync.task.CreateNodeTask;
import com.evnorex.personal.sync.task.DeleteTask;
import com.evnorex.personal.sync.task.DocumentSaveTask;
import com.evnorex.personal.sync.task.DownloadTask2;
import com.evnorex.personal.sync.task.BatchTask;
import com.evnorex.personal.sync.task.FileLinkTask;
import com.evnorex.personal.sync.task.FileMoveTask2;
import com.evnorex.personal.data.store.tasks.FileTask;
import com.evnorex.personal.data.store.tasks.FolderTask;
import com.evnorex.personal.data.store.tasks.IgnoreTask;
import com.evnorex.personal.sync.task.InsertTask;
import com.evnorex.personal.data.store.tasks.FlagThoughtTask;
import com.evnorex.personal.sync.task.FileWriteTask;
import com.evnorex.personal.data.store.tasks.RecordFlagTask;
import com.evnorex.personal.data.store.tasks.ReadMarkTask;
import com.evnorex.personal.data.store.tasks.VisitNodeTask;
import com.evnorex.personal.sync.task.ItemTask;
import com.evnorex.personal.sync.task.LabelTask;
import com.evnorex.personal.sync.task.LevelTask;
import com.evnorex.personal.sync.task.Link2Task;
import com.evnorex.personal.data.store.tasks.LockTask;
import com.evnorex.personal.sync.task.MarkReadTask;
import com.evnorex.personal.data.store.tasks.MoveNodeTask;
import com.evnorex.personal.sync.task.NamedRecordTask;
import com.evnorex.personal.sync.task.NamedTask;
import com.evnorex.personal.sync.task.NoopTask;
import com.evnorex.personal.sync.task.NotificationTask;
import com.evnorex.personal.sync.task.RecordSyncTask;
import com.evnorex.personal.sync.task.RelayTask;
import com.evnorex.personal.data.store.tasks.RemoveTagTask;
import com.evnorex.personal.data.store.tasks.SaveItemTask;
import com.evnorex.personal.data.store.tasks.SaveTabTask;
import com.evnorex.personal.data.store.tasks.ScheduleTask;
import com.evnorex.personal.sync.task.SyncPairTask;
import com.evnorex.personal.sync.task.SyncPairTask2;
import com.evnorex.personal.sync.task.SyncTask4;
import com.evnorex.personal.data.store.tasks.TabItemsTask;
import com.evnorex.personal.sync.task.FileTagTask;
import com.evnorex.personal.sync.task.TaskGroup;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.sync.task.EventSyncTask;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.BorderLayout;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Operations on the nodes, links and entries of one brain, carried out against its data store.
 */
public final class NodeModel {

  static final Logger log = LoggerFactory.getLogger(NodeModel.class);
  /**
   * Taken from the context in the constructor; every statement and every task in this class goes
   * through this one store.
   */
  private DatabaseManager dataStore;
  /**
   * Read once from dataStore.getResult() in the constructor and bound as the owner parameter of
   * most statements. addRelation, createNode, createChildNode, updateEntry, addLink(String, ...)
   * and linkAlt declare a local or parameter with the same name, which hides it.
   */
  private int brainId;
  private long lastUpdateTime = -1;
  /**
   * Static, so all NodeModel instances share it. It maps a cache name to a map from node id to an
   * object made on first request; see getOrCreateCacheEntry and invalidate.
   */
  public static Map<String, HashMap<ID, Object>> cache;
  /**
   * Backing map for cache; the static block wraps it once, and the code reaches it only through
   * that synchronized wrapper.
   */
  private static HashMap<String, HashMap<ID, Object>> cacheStorage = new HashMap<String, HashMap<ID, Object>>();
  private boolean enabled = true;
  /**
   * Source of the data store, the file index, settings and the lookups (kinds, names, items, note
   * ids) that several methods use to pick a branch.
   */
  private ModelStore context;
  /**
   * Built in the constructor from the same context; it handles the folder and file side of
   * thoughts (syncFolder, syncAll, addFileToThought).
   */
  private FileSyncManager pageManager;

  static {
    // Runs once when the class loads, so cache is set before any instance or static call can use
    // it.
    cache = Collections.synchronizedMap(cacheStorage);
  }
  private final long pollIntervalMillis = 1000;

  /**
   * One statement with the brain id and the node as its parameters.
   */
  public void sendAction(Node2 node) {

    dataStore.execute(MessageBuilder.sendActionSql(), brainId, node);
  }

  /**
   * When confirmed is false the call only logs an error and returns, so nothing is written.
   * Otherwise SyncPairTask is run in the calling thread with run(); linkByIds builds the same task
   * but calls dispatch().
   */
  public void removeLinkRange(int startId, int endId, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    new SyncPairTask(new Integer(startId), new Integer(endId), dataStore).run();
  }

  public void flushPending() {

    dataStore.executeUpdate(MessageBuilder.flushPendingSql());
  }

  /**
   * The entry id and tag item id go unchanged into a FileTagTask; addToList uses this for
   * string-type items.
   */
  public void addTag(Integer entryId, String tagItemId) {
    new FileTagTask(entryId, tagItemId, dataStore).dispatch();
  }

  /**
   * Guarded by confirmed like removeLinkRange; the int id is wrapped by ValueHelper before it goes
   * into NamedRecordTask.
   */
  public void renameNode(int n, String title, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    new NamedRecordTask(ValueHelper.createIntegerValue(n), title, dataStore).dispatch();
  }

  /**
   * Chooses between four tasks. A null title or one that trims to empty (for example "   ") counts
   * as blank. For a non-integer reference, blank gives ClearTask and any other text gives
   * LabelTask. For an integer reference, blank gives ArchiveNodeTask and any other text gives
   * NamedRecordTask.
   */
  public void setTitle(Node2 node, String title) {

    if (ValueHelper.isNotIntegerRef(node)) {
      if (title == null || title.trim().length() == 0) {
        new ClearTask(node, dataStore).dispatch();
      } else {
        new LabelTask(node, title, dataStore).dispatch();
      }
    } else {
      if (title == null || title.trim().length() == 0) {
        new ArchiveNodeTask(node, dataStore).dispatch();
      } else {
        new NamedRecordTask(node, title, dataStore).dispatch();
      }
    }

  }

  /** Deletes the thought (as removeNode). */
  public void deleteNode(Node2 node) {
    removeNode(node);
  }

  /**
   * A null node is ignored. String-type references are removed as tags through removeTag with
   * their int value, other non-integer references go to ItemTask, and integer references go to
   * NoopTask.
   */
  public void removeNode(Node2 other) {

    if (other == null) {
      return;
    }

    if (ValueHelper.isNotIntegerRef(other)) {
      if (ValueHelper.isStringType(other)) {
        removeTag(new Integer(ValueHelper.toStringTypeInt(other)));
      } else {
        new ItemTask(other, dataStore).dispatch();
      }
    } else {
      new NoopTask(other, dataStore).dispatch();
    }
  }

  /**
   * Puts the text between two fixed strings from StringDecryptor; saveContent uses the result as
   * the text it appends.
   */
  private String quote(String text) {
    StringUtils2.replace(text, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    return new StringBuilder(StringDecryptor.decrypt("")).append(text).append(StringDecryptor.decrypt("")).toString();
  }

  /**
   * The order matters: dataStore must be set before brainId can be read from it, and pageManager
   * is built from the same context.
   */
  public NodeModel(ModelStore context) {

    this.context = context;
    this.dataStore = context.getDataStore();
    this.brainId = dataStore.getResult();
    pageManager = new FileSyncManager(context);
  }

  /**
   * Logs the message at debug level, then stores it with the brain id; logEntry calls this before
   * writing its own row.
   */
  public void recordEvent(String message) {

    log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(message).toString());
    dataStore.execute(MessageBuilder.recordEventSql(), brainId, message);
  }

  /**
   * Hands the tab entry and items to a TaskGroup; detachFiles is the counterpart and uses
   * TabItemsTask.
   */
  public void attachFiles(TabEntry map, Item[] items) {

    new TaskGroup(map, items, dataStore).dispatch();
  }

  /**
   * Export runs in phases: it checks or creates the base directory, writes the thought list, syncs
   * the folder of each thought, runs a full page sync, copies the attachments, clears the thought
   * cache, and finally opens the directory. An SQL error in one phase is logged and the next phase
   * still runs.
   */
  public void exportBrain() {

    EncodedStrings rb = EncodedStrings.getInstance();

    File base = new File(dataStore.getBaseDirPath());

    // This message carries the base path and is shown when the path is an existing non-directory
    // or cannot be created; either case ends the export before anything is written.
    String errorMsg = rb.getStringWithoutMnemonic(StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), base.getAbsolutePath());
    if (base.exists() && !base.isDirectory()) {
      Launcher.showInfo(errorMsg);
      return;
    }

    if (!base.exists()) {
      // mkdirs also creates missing parent directories and returns false when it cannot create
      // them.
      if (!base.mkdirs()) {
        Launcher.showInfo(errorMsg);
        return;
      }

    }

    PrintStream writer = null;
    // errorMsg is rebuilt here with the list file's name; the same text covers a failure to open
    // the file and a false result from printSelection.
    String fileName = dataStore.getBaseDirPath() + FileDialogs.separator + StringDecryptor.decrypt("");
    errorMsg = rb.getStringWithoutMnemonic(StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), fileName);
    try {
      // Any exception while opening the stream stops the export before any query runs.
      writer = new PrintStream(new File(fileName));
    } catch (Exception ex) {
      Launcher.showInfo(errorMsg);
      return;
    }

    // The stream is closed only on success; printSelection itself does not close it.
    if (printSelection(writer)) {
      writer.close();
    } else {
      Launcher.showInfo(errorMsg);
      return;
    }

    CachedStatement pooledStmt = null;
    ResultSet rs = null;
    String sql;
    StatementCache pool;
    PreparedStatement stmt;
    ProgressWorker p1 = null;
    try {
      // Thoughts of this brain; the only parameter is bound to the brain id below.
      sql = MessageBuilder.selectNodesSql(true, StringDecryptor.decrypt(""), null, true);
      stmt = (pooledStmt = (pool = dataStore.getPool()).acquire(sql, false)).acquire();
      stmt.setInt(1, brainId);
      rs = stmt.executeQuery();

      // Taken from a separate count query and used only as the first progress worker's total.
      int nrows = dataStore.countForOwner(MessageBuilder.countNodesSql(true), brainId);

      String pageName;
      int id;
      int rowCount = 0;

      p1 = new ProgressWorker(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), nrows);
      p1.dispatch();

      // For each thought row, the file index entries are reloaded and the thought's folder is
      // synced, then the progress worker steps once and shows the thought's name.
      while (rs.next()) {
        rowCount++;
        id = rs.getInt(StringDecryptor.decrypt(""));
        pageName = rs.getString(StringDecryptor.decrypt(""));
        context.getFileIndex().reloadEntries(ValueHelper.createNumber(id));
        pageManager.syncFolder(ValueHelper.createNumber(id), true);
        p1.refresh();
        p1.setMessage(pageName);
      }
    } catch (SQLException ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    } finally {
      // The finally block cancels the progress worker, closes the result set and returns the
      // statement to the pool, whether or not the loop finished.
      if (p1 != null) {
        p1.cancel(true);
      }
      try {
        rs.close();
      } catch (SQLException ex) {
      }
      pooledStmt.release();
    }

    // A new progress worker with -1 as its total covers the whole-brain sync that follows.
    p1 = new ProgressWorker(rb.getStringWithoutMnemonic(StringDecryptor.decrypt("")), rb.getStringWithoutMnemonic(StringDecryptor.decrypt("")), -1);
    p1.dispatch();

    pageManager.syncAll(p1);

    try {
      // This attachment query takes no parameters, unlike the thought query above.
      sql = MessageBuilder.selectAttachmentsSql();
      rs = (stmt = (pooledStmt = (pool = dataStore.getPool()).acquire(sql, false)).acquire()).executeQuery();
      // All names are read before any file is copied, so the result set is fully consumed before
      // the copying loop starts.
      List<String> names = new ArrayList<String>();
      while (rs.next()) {
        names.add(rs.getString(StringDecryptor.decrypt("")));
      }

      // Copies are numbered from 1. A failed copy takes one off and the increment adds it back, so
      // the next file reuses the number. With names a, b and c, where b fails, a goes to 1 and c
      // goes to 2.
      int fileId = 1;
      p1 = new ProgressWorker(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), names.size());
      p1.dispatch();
      for (String name : names) {
        // The source is the stored name plus a fixed suffix under the data path; the target is the
        // running number plus a fixed suffix under the base directory.
        File src = new File(dataStore.getDataPath(), name + StringDecryptor.decrypt(""));
        File dest = new File(dataStore.getBaseDirPath(), fileId + StringDecryptor.decrypt(""));
        try {
          FileUtils.copyFile(src, dest);
        } catch (IOException ex) {
          fileId--;
        }
        fileId++;
        p1.refresh();
      }
    } catch (SQLException ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    } finally {
      p1.cancel(true);
      try {
        rs.close();
      } catch (SQLException ex) {
      }
      pooledStmt.release();
    }
    // The thought cache is cleared after all phases, because the per-thought reloads above passed
    // through it.
    dataStore.clearThoughtCache();


    Launcher.showInfo(rb.getStringWithoutMnemonic(StringDecryptor.decrypt("")));

    try {
      // A failure to open the directory is only logged; the export has already finished by then.
      FileDialogs.createHandler().open(base.getAbsolutePath());
    } catch (IOException ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }

  }

  /**
   * Only the node is bound here; unlike most statements in this class, no brain id is passed.
   */
  public void clearAll(Node2 node) {

    dataStore.execute(MessageBuilder.clearAllSql(), new Object[]{node});
  }

  /**
   * The brain id is passed to the task together with the node.
   */
  public void markFavorite(Node2 node) {

    new FlagThoughtTask(new Integer(brainId), node, dataStore).dispatch();
  }

  /**
   * Binds the date, the brain id and the node id in that order; setCreation runs the same
   * statement with the same arguments.
   */
  public void setDate(int n, Date realTime) {

    dataStore.execute(MessageBuilder.setDateSql(), realTime, brainId, new Integer(n));
  }

  /**
   * This FileWriteTask constructor takes the priority; deleteSubnode uses the one without it.
   */
  public void setPriority(Node2 node, int priority) {

    new FileWriteTask(new Integer(brainId), node, priority, dataStore).dispatch();
  }

  /** Sets the state of the node (2: changed, to be shown again). */
  public void setState(Node2 node, int state) {

    dataStore.execute(MessageBuilder.setStateSql(), new Integer(state), brainId, node);
  }

  /**
   * Only the node number is bound, with no brain id.
   */
  public void unlockNode(int n) {

    dataStore.execute(MessageBuilder.unlockNodeSql(), new Object[]{n});
  }

  /**
   * When trustMe is true the call only logs an error and returns. Otherwise it stores the note for
   * this brain and node.
   */
  public void setNote(int n, String note, boolean trustMe) {

    if (trustMe) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    dataStore.execute(MessageBuilder.setNoteSql(), note, brainId, new Integer(n));
  }

  public void setFlag(Integer node, Boolean status) {

    new RecordFlagTask(node, status, dataStore).dispatch();
  }

  /**
   * Binds the date, the brain id and the node.
   */
  public void setCreated(Node2 node, Date date) {

    dataStore.execute(MessageBuilder.setCreatedSql(), date, brainId, node);
  }

  /**
   * Only the link kind that context.getLinkKind computes for the pair, together with true, goes
   * into FileLinkTask; the two nodes themselves are not passed to the task.
   */
  public void linkNodes(Node2 src, Node2 target) {

    new FileLinkTask(ValueHelper.createIntegerValue(context.getLinkKind(src, target)), true, dataStore).dispatch();
  }

  /**
   * The parameter order differs from the other date setters: the name comes first, then the date,
   * then the brain id.
   */
  public void setDateByName(String nodename, Date date) {

    dataStore.execute(MessageBuilder.setDateByNameSql(), nodename, date, new Integer(brainId));
  }

  /**
   * Guarded by confirmed; runs FileMoveTask2 in the calling thread with run(), whereas addFavorite
   * builds the same task and dispatches it.
   */
  public void removeFavorite(int link, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    new FileMoveTask2(new Integer(link), dataStore).run();
  }

  /**
   * Follows the same branches as removeNode. A null node is ignored. String-type references go to
   * setEventDate with the level as the second value, other non-integer references go to ChildTask,
   * and integer references go to LevelTask.
   */
  public void setLevel(Node2 a, int zoomLevel) {
    if (a == null) {
      return;
    }

    if (ValueHelper.isNotIntegerRef(a)) {
      if (ValueHelper.isStringType(a)) {
        setEventDate(new Integer(ValueHelper.toStringTypeInt(a)), new Integer(zoomLevel));
      } else {
        new ChildTask(a, new Integer(zoomLevel), dataStore).dispatch();
      }
    } else {
      new LevelTask(a, new Integer(zoomLevel), dataStore).dispatch();
    }
  }

  public void rotateNode(Node2 node) {

    // The brain id is bound twice, then the node. The value returned is written back as this
    // node's sequence; resetSequence writes 0 instead.
    int lastId = dataStore.queryInt(MessageBuilder.maxSequenceSql(), brainId, brainId, node);
    dataStore.execute(MessageBuilder.setSequenceSql(), new Integer(lastId), brainId, node);
  }

  public Link2 connect(Node2 startNode, Node2 endNode, byte dir) {

    int kind = 0;

    // When either end is a placeholder, no kinds are looked up and the pair goes straight to
    // connectWithType with kind 0.
    if (ValueHelper.isPlaceholder(endNode) || ValueHelper.isPlaceholder(startNode)) {
      return connectWithType(startNode, endNode, dir, 0);
    }

    int startType = context.getKindOf(ValueHelper.toIntChecked(startNode));
    // An end of kind 3 that is not string-typed is replaced by a handle copy of its id. The kinds
    // used below are still the ones read from the original nodes.
    if (startType == 3 && !ValueHelper.isStringType(startNode)) {
      startNode = ValueHelper.createHandleCopy(ValueHelper.toIntChecked(startNode));
    }

    int endType = context.getKindOf(ValueHelper.toIntChecked(endNode));
    if (endType == 3 && !ValueHelper.isStringType(endNode)) {
      endNode = ValueHelper.createHandleCopy(ValueHelper.toIntChecked(endNode));
    }

    // The link kind comes from both end kinds and the direction. For example, start kind 0, end
    // kind 3 and dir 2 give kind 4. Start kind 1, end kind 1 and dir 1 or 2 give kind 2. Start
    // kind 2 and end kind 0 give kind 3 only when dir is 2.
    if (startType == 0 && endType == 0) {
      kind = 0;
    } else if (startType == 0 && endType == 3 && dir == 2) {
      kind = 4;
    } else if (startType == 3 && endType == 0 && dir == 1) {
      kind = 4;
    } else if (startType == 0 && endType == 1 && dir == 2) {
      kind = 1;
    } else if (startType == 1 && endType == 0 && dir == 1) {
      kind = 1;
    } else if (startType == 1 && endType == 1 && (dir == 1 || dir == 2)) {
      kind = 2;
    } else if (startType == 0 && endType == 2 && dir == 1) {
      kind = 3;
    } else if (startType == 2 && endType == 0 && dir == 2) {
      kind = 3;
    } else {
      // Any combination not listed above is logged and the method returns null without writing
      // anything.
      log.error(StringDecryptor.decrypt(""));
      return null;
    }
    return connectWithType(startNode, endNode, dir, kind);
  }

  /**
   * clearNodeById, addSubnode, removeNodeById and removePage each call updateField with their own
   * field name; only removePage treats its field as text.
   */
  public void clearNodeById(int entryId) {

    updateField(entryId, StringDecryptor.decrypt(""), false, null, null);
  }

  public void unlinkNode(Node2 node) {

    // The same task that setTitle uses for an integer reference with a blank title.
    new ArchiveNodeTask(node, dataStore).dispatch();
  }

  public void setLabel(Node2 node, String title2) {

    dataStore.execute(MessageBuilder.setLabelSql(), title2, brainId, node);
  }

  public void setTimestamp(Node2 with, Date time) {

    dataStore.execute(MessageBuilder.setTimestampSql(), time, brainId, with);
  }

  /**
   * Guarded by confirmed; the entry id is wrapped by ValueHelper and archived.
   */
  public void dropLink(int entryId, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    new ArchiveNodeTask(ValueHelper.createIntegerValue(entryId), dataStore).dispatch();
  }

  /**
   * The folder path is synced first, then the title and the type id are read back from the store
   * and passed on to child items.
   */
  public void reindex(Node2 node) {

    pageManager.syncFolderPath(node);
    syncTitle(node);
    syncTypeId(node);
  }

  public void removeTag(Integer entryId) {

    new RemoveTagTask(entryId, dataStore).dispatch();
  }

  public void updateMessage(String timeStamp, String message) {

    // The date is worked out from the timestamp before the lookup. An entry of this brain with
    // this timestamp must already exist: a lookup result of -1 throws a RuntimeException carrying
    // the timestamp.
    Date date = context.getEntryDate(timeStamp);
    if (dataStore.queryInt(MessageBuilder.findEntrySql(), brainId, timeStamp) == -1) {
      throw new RuntimeException(new StringBuilder(StringDecryptor.decrypt("")).append(timeStamp).toString());
    }
    // The brain and thought columns are written as 0, 0 with the message and date, keyed by the
    // timestamp.
    dataStore.execute(MessageBuilder.updateEntrySql(), 0, 0, message, date, timeStamp);
  }

  /** Gives the thought the type with the id (0 for none), stored as syncTypeId stores it. */
  public void setTypeId(Node2 node, int typeId) {
    dataStore.execute(MessageBuilder.setTypeIdSql(), new Integer(typeId), brainId, node);
  }

  public void syncTypeId(Node2 node) {

    int typeId;
    Vector items;
    TypedValue attribute;
    Integer value;
    // The stored type id is used unless it is 0. In that case the method falls back to an
    // attribute of the node's first item, which must hold an Integer, because the cast fails on
    // any other type. With no items or no such attribute the id stays 0.
    if ((typeId = dataStore.queryInt(MessageBuilder.typeIdSql(), brainId, node)) == 0
        && (items = context.getItems(node, false)).size() > 0
        && (attribute = ((Item) items.get(0)).getAttributes(StringDecryptor.decrypt(""))
        .get(StringDecryptor.decrypt(""))) != null
        && (value = (Integer) attribute.getValue()) != null) {
      typeId = value;
    }
    // The write happens only when the current stored value differs. For example, stored 0, an item
    // value of 7 and current 0 lead to writing 7.
    if (dataStore.queryInt(MessageBuilder.currentTypeIdSql(), brainId, node) != typeId) {
      dataStore.execute(MessageBuilder.setTypeIdSql(), new Integer(typeId), brainId, node);
      Vector children;
      // For a container, the owners of the matching child items are gathered so that one update
      // statement sets the same type id on all of them.
      if (context.isContainer(node) && (children = context.findItems(node, StringDecryptor.decrypt(""), true)).size() > 0) {
        Vector owners = new Vector(children.size());
        for (int i = 0; i < children.size(); i++) {
          owners.add(((Item) children.get(i)).getOwner());
        }
        dataStore.executeUpdate(MessageBuilder.updateItemsTypeIdSql(owners, typeId, brainId));
      }
    }
  }

  public void logNewEntry() {

    // A fresh Uuid string is used as the message, with the current time.
    logEntry(new Uuid().toString(), new Date());
  }

  public void addFavorite(int link, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; the same task as removeFavorite, but dispatched.
    new FileMoveTask2(new Integer(link), dataStore).dispatch();
  }

  public void addSubnode(int n) {

    updateField(n, StringDecryptor.decrypt(""), false, null, null);
  }

  public void relink(Node2 node, Node2 node2) {

    boolean isTag = false;

    // The tag flags are taken from the arguments as passed, before any swap below. After a swap,
    // isTag still describes the argument first passed as node.
    if (ValueHelper.isStringType(node)) {
      isTag = true;
    }
    boolean isTag2 = false;

    if (ValueHelper.isStringType(node2)) {
      isTag2 = true;
    }

    // When node is a placeholder and node2 is numeric, the two are swapped so that the numeric one
    // comes first.
    if (!ValueHelper.isNotNumberType(node2) && ValueHelper.isPlaceholder(node)) {
      Node2 temp = node;
      node = node2;
      node2 = temp;
    }

    // A tag paired with a numeric node becomes a container load through linkToNode. A numeric node
    // with a placeholder gets the file attached. Any other pair falls back to linkNodes.
    if (!ValueHelper.isNotNumberType(node2) && isTag) {
      linkToNode(ValueHelper.toStringTypeInt(node), node2);
    } else if (!ValueHelper.isNotNumberType(node) && isTag2) {
      linkToNode(ValueHelper.toStringTypeInt(node2), node);
    } else if (!ValueHelper.isNotNumberType(node) && ValueHelper.isPlaceholder(node2)) {
      String fileName = PathUtil.unwrap(node2);
      // A file under the file index root is skipped while the TaskManager for this store's path is
      // not enabled.
      if (context.getFileIndex().isUnderRoot(fileName) && !TaskManager.getInstance(dataStore.getPath()).isEnabled()) {
        return;
      }
      pageManager.addFileToThought(node, fileName);
    } else {
      linkNodes(node, node2);
    }
  }

  public void removeNodeById(int n) {

    updateField(n, StringDecryptor.decrypt(""), false, null, null);
  }

  public void addToList(Item list) {

    // A null item is ignored. A string-type id is added as a tag with the item's label, and any
    // other id is saved as a named record.
    if (list == null) {
      return;
    }

    if (ValueHelper.isStringType(list.getId())) {
      addTag(new Integer(ValueHelper.toStringTypeInt(list.getId())), list.getLabel());
    } else {
      new NamedRecordTask(list, dataStore).dispatch();
    }

  }

  public void addRelation(Node2 tag, Node2 item) {

    try {
      // This local brainId hides the field. The ChainedTask is queued on the TaskManager for the
      // data store's path, and any exception is logged rather than thrown.
      Integer brainId = new Integer(this.brainId);
      TaskManager.getInstance(dataStore.getPath()).add(new ChainedTask(brainId, tag, item, dataStore));
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
  }

  public void setAddress(String newAddress) {

    // Nothing is written when isDifferent finds the current root and the new address equal after
    // its replacements; a null on either side always counts as different.
    if (!isDifferent(context.getRoot(), newAddress)) {
      return;
    }
    dataStore.execute(MessageBuilder.setAddressSql(), newAddress, new Integer(brainId));
  }

  public boolean saveTab(TabEntry map) {

    // Returns the result of dispatch().
    return new SaveTabTask(new Integer(brainId), map, dataStore).dispatch();
  }

  /** Deletes the tab entry (RecordSyncTask takes it out of the entry registry; revert() puts it back). */
  public boolean removeTab(TabEntry map) {

    return new RecordSyncTask(new Integer(map.getId()), dataStore).dispatch();
  }

  public void setCreation(int n, Date realTime) {

    dataStore.execute(MessageBuilder.setDateSql(), realTime, brainId, new Integer(n));
  }

  public void ignoreNode(Node2 affectedNode) {

    new IgnoreTask(affectedNode, dataStore).dispatch();
  }

  public Link2 connectWithLabel(Node2 src, Node2 target, Node2 label, byte dir) {

    // The kind computed for src and target is only logged and given to the task as an integer
    // value. The label takes the target's place in the task, and the returned Link2 pairs src with
    // the label.
    int linkType = context.getLinkKind(src, target);
    log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(linkType).toString());
    new Link2Task(ValueHelper.createIntegerValue(linkType), true, src, label, null, new Integer(dir), null, null, null, null, false, dataStore).dispatch();
    return new Link2(src, label, dir);
  }

  public boolean isDifferent(String currentContent, String encodedContent) {

    // A null on either side counts as different.
    if (currentContent == null || encodedContent == null) {
      return true;
    }
    // The same four replacements are applied to both strings before they are compared, so texts
    // that differ only in the replaced sequences compare equal.
    currentContent = StringUtils.replace(currentContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    currentContent = StringUtils.replace(currentContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    currentContent = StringUtils.replace(currentContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    currentContent = StringUtils.replace(currentContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

    encodedContent = StringUtils.replace(encodedContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    encodedContent = StringUtils.replace(encodedContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    encodedContent = StringUtils.replace(encodedContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    encodedContent = StringUtils.replace(encodedContent, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    if (currentContent.equals(encodedContent)) {
      return false;
    }
    return true;
  }

  public void setModified(Node2 node, Date realTime) {

    dataStore.execute(MessageBuilder.setModifiedSql(), realTime, brainId, node);
  }

  public void setOrder(Node2 node, int position) {

    dataStore.execute(MessageBuilder.setOrderSql(), new Integer(position), brainId, node);
    // After the write, a change is recorded for the node with codes 2 and 1; refreshEntry and
    // refreshLink use code 2 with 3 and 2.
    dataStore.getProgress().record(node, 0, 2, 1);
  }

  public int addLink(NewLink link) {

    int ret = 0;
    // The task runs in the calling thread with run(). The method returns the created id, or 0 when
    // run() returns false.
    InsertTask task = new InsertTask(new Integer(brainId), link.title, new Integer(link.targetId), new Integer(link.contextId), link.relationType, dataStore);
    if (task.run()) {
      ret = task.getCreatedId();
    }
    return ret;
  }

  public void deleteNote(Node2 tag) {

    // A placeholder names a file: the unwrapped path plus a fixed suffix is deleted directly.
    // Other references that are not numbers are ignored.
    if (ValueHelper.isPlaceholder(tag)) {
      String tagKey = PathUtil.unwrap(tag);
      tagKey = new StringBuilder(String.valueOf(tagKey)).append(StringDecryptor.decrypt("")).toString();
      File note = new File(tagKey);
      note.delete();
      return;
    } else if (ValueHelper.isNotNumberType(tag)) {
      return;
    }

    ModelStore model = context;
    int noteId = model.getNoteId(tag);

    // Nothing happens when the node has no note id above 0. When the file index holds no entries
    // for the node, MarkReadTask handles the note; otherwise DownloadTask2 writes a fixed text in
    // its place.
    if (noteId > 0) {
      int itemCount = model.getFileIndex().getEntries(tag, true).size();
      if (itemCount == 0) {
        new MarkReadTask(new Integer(brainId), tag, new Integer(noteId), dataStore).dispatch();
      } else {
        new DownloadTask2(tag, StringDecryptor.decrypt(""), true, false, dataStore).dispatch();
      }
    }
  }

  public void markRead(Node2 node) {

    // ReadMarkTask also takes the brain id; markReadNode uses VisitNodeTask with the node alone.
    new ReadMarkTask(new Integer(brainId), node, dataStore).dispatch();
  }

  public void addToTag(int tagId, Node2 node) {

    new AddToTagTask(new Integer(tagId), node, dataStore).dispatch();
  }

  private Link2 connectWithType(Node2 node1, Node2 node2, byte dir, int kind) {

    // Kinds 1 and 2 become relations queued on the TaskManager. Dir 1 passes the second node first
    // and dir 2 passes the first node first; any other dir returns null without queuing anything.
    if (kind == 2 || kind == 1) {
      if (dir == 1) {
        addRelation(node2, node1);
      } else if (dir == 2) {
        addRelation(node1, node2);
      } else {
        return null;
      }
    } else {

      // Two non-numeric ends cannot be linked, so the result is null.
      if (ValueHelper.isNotNumberType(node2) && ValueHelper.isNotNumberType(node1)) {
        return null;
      }

      // A placeholder first end paired with a numeric second end and dir 2 is turned around into
      // numeric then placeholder with dir 1. For example, (file, thought, 2) becomes (thought,
      // file, 1) and the file is attached below.
      if (!ValueHelper.isNotNumberType(node2) && ValueHelper.isPlaceholder(node1) && dir == 2) {
        dir = 1;
        Node2 temp = node1;
        node1 = node2;
        node2 = temp;
      }

      // A string-type second end paired with a numeric first end is moved to the first place; dir
      // is left as it is here.
      if (ValueHelper.isStringType(node2) && !ValueHelper.isNotNumberType(node1)) {
        Node2 temp = node1;
        node1 = node2;
        node2 = temp;
      }

      // The file is attached to the thought and a change with code 6 is recorded for both ends.
      if (!ValueHelper.isNotNumberType(node1) && ValueHelper.isPlaceholder(node2) && dir == 1) {
        File tag = new File(PathUtil.unwrap(node2));
        pageManager.addFileToThought(node1, tag, null, false, false);
        dataStore.getProgress().record(node1, 0, 6, 1);
        dataStore.getProgress().record(node2, 0, 6, 1);
      } else if (ValueHelper.isStringType(node1) && !ValueHelper.isNotNumberType(node2)) {
        // For a tag first end, the node is added to the tag and the direction reported back is
        // forced to 1.
        addToTag(ValueHelper.toStringTypeInt(node1), node2);
        dir = 1;
      } else {
        new SyncPairTask2(new Integer(brainId), node1, node2, new Integer(dir), new Integer(kind), dataStore, true).dispatch();
      }
    }
    // The returned link reflects any swaps and direction changes made above, not the arguments as
    // passed.
    return new Link2(node1, node2, dir);
  }

  public void moveNode(Node2 node, Node2 target) {

    // The target comes first in the task's arguments.
    new RelayTask(target, node, dataStore).dispatch();
  }

  public void addNodeAction(Node2 node, int nType) {

    try {
      TaskManager taskMgr = TaskManager.getInstance(dataStore.getPath());
      SyncTask4 task = null;
      // Only nType 1 (FileTask) and nType 0 (FolderTask) queue anything; any other value is
      // silently skipped. Exceptions are logged.
      if (nType == 1) {
        task = new FileTask(node, dataStore);
      } else if (nType == 0) {
        task = new FolderTask(node, dataStore);
      }
      if (task != null) {
        taskMgr.add(task);
      }
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
  }

  public Node2 createNode(Node2 parent, String text, byte kind) {

    Node2 node = null;
    try {
      TaskManager taskMgr = TaskManager.getInstance(dataStore.getPath());
      Integer brainId = new Integer(this.brainId);
      Integer nType = new Integer(kind);
      CreateNodeTask task = new CreateNodeTask(brainId, parent, text, nType, dataStore);
      // The node is read from the task only when the TaskManager accepts it. The method returns
      // null when the task is refused or any exception occurs.
      if (taskMgr.add(task)) {
        node = task.getNode();
      }
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    return node;
  }

  public void writeContent(Node2 node, String content, boolean force) {

    // A placeholder is written as a file: the unwrapped path plus a fixed suffix, using the
    // encoding named by a fixed string. Null content is written as a fixed text.
    if (ValueHelper.isPlaceholder(node)) {
      String tagKey = PathUtil.unwrap(node);
      tagKey = new StringBuilder(String.valueOf(tagKey)).append(StringDecryptor.decrypt("")).toString();
      File note = new File(tagKey);

      try {
        OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(note));
        OutputStreamWriter encodingWriter = new OutputStreamWriter(outputStream, StringDecryptor.decrypt(""));
        encodingWriter.write(content != null ? content : StringDecryptor.decrypt(""));
        encodingWriter.close();
      } catch (IOException ex) {
        log.error(StringDecryptor.decrypt(""), ex);
      }
      return;
    } else if (ValueHelper.isNotNumberType(node) && !ValueHelper.isIntegerRef(node)) {
      return;
    }

    ModelStore model = context;
    int noteId = model.getNoteId(node);

    // An existing note (id above 0) is replaced through DownloadTask2. Otherwise addNodeEntry is
    // called with force as its third argument. This cannot loop back here, because saveNodeText
    // only calls writeContent for the references already turned away above.
    if (noteId > 0) {
      new DownloadTask2(node, content, true, false, dataStore).dispatch();
    } else {
      noteId = addNodeEntry(node, content, force);
    }
  }

  public void setPublished(Node2 node, Date realTime) {

    dataStore.execute(MessageBuilder.setPublishedSql(), realTime, brainId, node);
  }

  public void setDeleted(Node2 node, Date realTime) {

    dataStore.execute(MessageBuilder.setDeletedSql(), realTime, brainId, node);
  }

  public void commit() {

    // Delegates to the store's commit.
    dataStore.commit();
  }

  public void markReadNode(Node2 node) {

    new VisitNodeTask(node, dataStore).dispatch();
  }

  /**
   * Finds nodes sharing a name, keeps the one with the longest title of each group and marks the others.
   */
  public void removeDuplicates(ProgressWorker p1) {

    // dupeCount counts groups that have two or more members, not nodes; the final status message
    // reports this count.
    int dupeCount = 0;
    EncodedStrings rb = EncodedStrings.getInstance();
    p1.setMessage(rb.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    // Ids grouped by name; only groups of at least two are examined.
    Hashtable<Integer, List<Integer>> ids_a = context.groupByName(0);
    Iterator<Integer> itr = ids_a.keySet().iterator();
    List<Integer> dupes = new ArrayList<Integer>();

    while (itr.hasNext()) {
      Integer key = itr.next();
      List<Integer> values = ids_a.get(key);
      if (values.size() >= 2) {
        dupeCount++;

        // Despite its name, shortest holds the member with the longest title so far, and every
        // member that is not kept goes into dupes. Ties keep the earlier member. With title
        // lengths 3, 5 and 5, the first member is dropped when the second is seen, and the third
        // is dropped as a tie.
        Integer shortest = values.get(0);
        String nodeTitle = context.getNameOf(shortest.intValue());
        int shortestLen = 0;
        // A missing title counts as length 0.
        if (nodeTitle != null) {
          shortestLen = nodeTitle.length();
        }

        for (int i = 1; i < values.size(); i++) {
          Integer other = values.get(i);
          nodeTitle = context.getNameOf(other.intValue());
          int ot_l = 0;
          if (nodeTitle != null) {
            ot_l = nodeTitle.length();
          }
          if (ot_l > shortestLen) {
            dupes.add(shortest);
            shortest = other;
            shortestLen = ot_l;
          } else {
            dupes.add(other);
          }
        }
      }
    }
    String Message;
    int dupeCount2 = dupes.size();
    // The progress total is the number of marked nodes, which can be larger than the group count.
    p1.setProgress(dupeCount2);
    for (int i = 0; i < dupeCount2; i++) {
      Message = rb.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      Message = Message.replaceFirst(StringDecryptor.decrypt(""), new StringBuilder().append(i + 1).toString());
      Message = Message.replaceFirst(StringDecryptor.decrypt(""), new StringBuilder().append(dupeCount2).toString());
      p1.setMessage(Message);
      Integer nid = dupes.get(i);
      DatabaseManager manager = dataStore;
      // Each marked id gets two statements, one marking it as a duplicate and one hiding it.
      manager.execute(MessageBuilder.markDuplicateSql(), 1, nid, 1);
      manager.execute(MessageBuilder.hideDuplicateSql(), 1, nid);
      p1.refresh();
    }


    // The status line and view refresh happen only when at least one group was found.
    if (dupeCount > 0) {
      Message = rb.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
      Message = Message.replaceAll(StringDecryptor.decrypt(""), Integer.toString(dupeCount));
      Launcher.getMainWindow().showStatus(Message, true);
      Launcher.getMainWindow().refreshView();
    }
  }

  public void logEntry(String message, Date now) {
    // The message is first stored by recordEvent, then written again with the time through the log
    // statement.
    recordEvent(message);
    log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(message).toString());

    dataStore.execute(MessageBuilder.logEntrySql(), brainId, message, now);
  }

  public void addEntry(Node2 n) {
    // Binds the brain id and the node.
    dataStore.execute(MessageBuilder.addEntrySql(), new Integer(brainId), n);
  }

  public void updateEntry(String timeStamp, int brainId, int thoughtId, String message, Date realTime) {

    // Works as an insert-or-update keyed by the timestamp alone: the lookup here does not bind a
    // brain id, unlike the lookup in updateMessage. The parameter brainId hides the field, and the
    // insert takes its values in a different order from the update.
    if (dataStore.queryIntByKey(MessageBuilder.findEntrySql(), timeStamp) != -1) {
      dataStore.execute(MessageBuilder.updateEntrySql(),
          brainId,
          thoughtId,
          message,
          realTime,
          timeStamp);
    } else {
      dataStore.execute(MessageBuilder.insertEntrySql(),
          timeStamp,
          brainId,
          thoughtId,
          message,
          realTime);
    }
  }

  public String fetchText(String time) {

    // The text is read from the task after dispatch(), whatever dispatch() returned.
    DocumentSaveTask task = new DocumentSaveTask(new Integer(brainId), time, dataStore);
    task.dispatch();
    return task.getText();
  }

  private int addOrUpdate(Node2 getTagsFor, String noteText, boolean isPlainText, boolean force) {

    Integer nodeId = null;
    // Returns the id from the task, or -1 when dispatch() fails or yields no id.
    DownloadTask2 launcher = new DownloadTask2(getTagsFor, noteText, isPlainText, force, dataStore);
    if (launcher.dispatch()) {
      nodeId = launcher.getResult();
    }

    if (nodeId != null) {
      return nodeId.intValue();
    }
    return -1;
  }

  public void removePage(int n) {

    // The only caller of updateField that passes true, so this field is read and written as text.
    updateField(n, StringDecryptor.decrypt(""), true, null, null);
  }

  public void setLayout(Node2 node, Date realTime) {

    // Binds the time, the brain id and the node.
    dataStore.execute(MessageBuilder.setLayoutSql(), realTime, brainId, node);
  }

  /** The thoughts created or changed since the date. */
  public java.util.Set<Node2> findChangedSince(Date since) {
    Date now = new Date();
    return context.collectNodesBetween(since, now, since, now);
  }

  /** Sets the layout time of the entry's node to now. */
  public void setLayout(int entryId) {
    setLayout(ValueHelper.createHandleCopy(entryId), new Date());
  }

  public void writeFile(String filePath) {

    ProjectSettings settings = context.getSettings();
    log.debug(new StringBuilder(StringDecryptor.decrypt("")).append(context.getPath()).toString());
    try {
      // A null XML string is replaced with a fixed text before writing.
      String config = settings.toXml();
      if (config == null) {
        config = StringDecryptor.decrypt("");
      }
      File currentFile = new File(context.getPath());
      // The file at the context path is created when it is missing, even when filePath sends the
      // output elsewhere.
      if (!currentFile.exists()) {
        currentFile.createNewFile();
      }
      // With a filePath, the output goes to that name in the same directory as the context path;
      // without one, the context path file itself is overwritten.
      if (filePath != null) {
        currentFile = currentFile.getParentFile();
        currentFile = new File(currentFile, filePath);
      }
      FileWriter out = new FileWriter(currentFile);
      out.write(config);
      out.close();
    } catch (IOException ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
  }

  public void clearNode(Node2 node) {

    // GroupTask receives the brain id and the node.
    new GroupTask(new Integer(brainId), node, dataStore).dispatch();
  }

  public void setEventDate(Integer entryId, Integer colId) {

    // Also used by setLevel for string-type references.
    new NotificationTask(entryId, colId, dataStore).dispatch();
  }

  public void setEntryDate(int nodeId, Date realTime) {

    // Binds the date, the brain id and the node id.
    dataStore.execute(MessageBuilder.setEntryDateSql(), realTime, brainId, new Integer(nodeId));
  }

  public void syncTitle(Node2 node) {

    String title;
    Vector items;
    TypedValue attribute;
    String value;
    // Works like syncTypeId for text. An empty stored title falls back to the first item's
    // attribute, which must hold a String. A title that is still null, and a null current value,
    // each become a fixed text before they are compared.
    if (StringUtils2.isEmpty(title = dataStore.queryString(MessageBuilder.titleSql(), brainId, node))
        && (items = context.getItems(node, false)).size() > 0
        && (attribute = ((Item) items.get(0)).getAttributes(StringDecryptor.decrypt(""))
        .get(StringDecryptor.decrypt(""))) != null
        && (value = (String) attribute.getValue()) != null) {
      title = value;
    }
    if (title == null) {
      title = StringDecryptor.decrypt("");
    }
    String current;
    if ((current = dataStore.queryString(MessageBuilder.currentTitleSql(), brainId, node)) == null) {
      current = StringDecryptor.decrypt("");
    }
    // Nothing is written when the values match. Otherwise the title is stored and, for a
    // container, copied to the owners of the matching child items in one statement.
    if (!current.equals(title)) {
      dataStore.execute(MessageBuilder.setTitleSql(), title, brainId, node);
      Vector children;
      if (context.isContainer(node) && (children = context.findItems(node, StringDecryptor.decrypt(""), true)).size() > 0) {
        Vector owners = new Vector(children.size());
        for (int i = 0; i < children.size(); i++) {
          owners.add(((Item) children.get(i)).getOwner());
        }
        dataStore.executeUpdate(MessageBuilder.updateItemsTitleSql(owners, title, brainId));
      }
    }
  }

  /**
   * Every call throws an Exception with a fixed message; nothing is written.
   */
  public void updateLink(Link2 link) throws Exception {

    throw new Exception(StringDecryptor.decrypt(""));
  }

  public void setPairedValue(int id, int value, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // The mirror id is looked up before any write. Both ids then get the value, and afterwards
    // both are cleared with the second statement, in four statements in all.
    int pairedId = context.getMirrorLinkId(id);
    dataStore.execute(MessageBuilder.setPairedValueSql(), value, brainId, id);
    dataStore.execute(MessageBuilder.setPairedValueSql(), value, brainId, pairedId);
    dataStore.execute(MessageBuilder.clearPairedSql(), brainId, id);
    dataStore.execute(MessageBuilder.clearPairedSql(), brainId, pairedId);
  }

  public void saveName(String name) {

    // Binds the name and the brain id.
    dataStore.execute(MessageBuilder.saveNameSql(), name, new Integer(brainId));
  }

  public int saveNodeText(Node2 node, String text, boolean isPlainText, boolean force) {

    // References that are not numbers and not integer references are written through writeContent,
    // with isPlainText passed as its force argument, and the method returns -1. All other
    // references go to addOrUpdate, which returns the id or -1.
    if (ValueHelper.isNotNumberType(node) && !ValueHelper.isIntegerRef(node)) {
      writeContent(node, text, isPlainText);
      return -1;
    }
    return addOrUpdate(node, text, isPlainText, force);
  }

  public void setLinkCount(int topId, int itemId, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; this overload always passes false where the four-argument overload
    // passes primary.
    new NamedTask(ValueHelper.createIntegerValue(topId), new Integer(itemId), false, dataStore).dispatch();
  }

  public void setDueDate(Node2 node, Date date) {

    // A null date clears the due date instead of writing one. In both cases a change with code 8
    // is recorded.
    if (date == null) {
      dataStore.execute(MessageBuilder.clearDueDateSql(), brainId, node);
    } else {
      dataStore.execute(MessageBuilder.setDueDateSql(), date, brainId, node);
    }
    dataStore.getProgress().record(node, 0, 8, 1);
  }

  public boolean saveItem(Item item) {

    // Returns the result of dispatch().
    return new SaveItemTask(new Integer(brainId), item, dataStore).dispatch();
  }

  public void setUpdated(Node2 node, Date realTime) {

    // Binds the node first, then the time, then the brain id.
    dataStore.execute(MessageBuilder.setUpdatedSql(), node, realTime, new Integer(brainId));
  }

  public Node2 createChildNode(Node2 parent, String text, byte kind, boolean select) {

    Node2 node = null;
    try {
      TaskManager taskMgr = TaskManager.getInstance(dataStore.getPath());
      Integer brainId = new Integer(this.brainId);
      Integer nType = new Integer(kind);
      // Like createNode, but uses CreateNode with a null second argument and 0, and passes select
      // through. Returns null when the task is refused or an exception occurs.
      CreateNode task = new CreateNode(brainId, null, parent, text, nType, 0, select, dataStore);
      if (taskMgr.add(task)) {
        node = task.getNode();
      }
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    return node;
  }

  public void updateRecord(Integer entryId, String text, Integer position, Boolean flag) {

    // All four values go to EventSyncTask as given, including nulls.
    new EventSyncTask(entryId, text, position, flag, dataStore).dispatch();
  }

  public void resetSequence(Node2 node) {

    // Counterpart of rotateNode: the sequence is set to 0.
    dataStore.execute(MessageBuilder.setSequenceSql(), new Integer(0), brainId, node);
  }

  public void deleteSubnode(Node2 node) {

    // The FileWriteTask constructor without the priority that setPriority uses.
    new FileWriteTask(new Integer(brainId), node, dataStore).dispatch();
  }

  /** Tells the views that the sync changed the entry (note) of the thought. */
  public void refreshEntry(Node2 entry) {

    dataStore.getProgress().record(entry, 0, 2, 3);
  }

  /** Tells the views that the sync changed the link. */
  public void refreshLink(int linkId) {

    dataStore.getProgress().record(null, linkId, 2, 2);
  }

  /** Whether the settings text differs from the brain's current settings. */
  public boolean settingsChanged(ProjectSettings current, String settingsText) {

    return current == null || isDifferent(current.toXml(), settingsText);
  }

  /** Stores the brain's settings text received by the sync, with its date. */
  public void applySettings(String settingsText, Date date) {

    dataStore.execute(StringDecryptor.decrypt(""), settingsText, date, new Integer(brainId));
  }

  /** Makes the thought the brain's active thought, as of the given date. */
  public void setActiveThought(Node2 thought, Date date) {

    dataStore.execute(StringDecryptor.decrypt(""), date, new Integer(brainId), thought);
  }

  /** Makes the thought with the guid the brain's home thought, as of the given date. */
  public void setHomeThought(String guid, Date date) {

    dataStore.execute(StringDecryptor.decrypt(""), guid, date, new Integer(brainId));
  }

  public void setEntryTime(String key, Date date) {

    // Binds the key, the date and the brain id.
    dataStore.execute(MessageBuilder.setEntryTimeSql(), key, date, new Integer(brainId));
  }

  public void linkToNode(int parentId, Node2 childNode) {
    // Used by relink when one side is a tag.
    new ContainerLoadTask(new Integer(parentId), childNode, dataStore).dispatch();
  }

  public void detachFiles(TabEntry map, Item[] items) {

    new TabItemsTask(map, items, dataStore).dispatch();
  }

  public void clearEntries(int n) {

    // Binds the brain id and the node number.
    dataStore.execute(MessageBuilder.clearEntriesSql(), brainId, n);
  }

  public void expireNode(Node2 node) {

    // A one-element list with mode 1; clearRelations uses mode 0.
    List<Node2> names = new ArrayList<Node2>();
    names.add(node);
    new BatchTask(names, 1, dataStore).dispatch();
  }

  public void showError() {

    // When MessageBuilder.verbose is set, the call throws a RuntimeException; otherwise it runs a
    // fixed update statement.
    if (MessageBuilder.verbose) {
      throw new RuntimeException(StringDecryptor.decrypt(""));
    }
    dataStore.executeUpdate(StringDecryptor.decrypt(""));
  }

  public void setLinkCount(int tabId, int itemId, boolean primary, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; passes primary through to NamedTask.
    new NamedTask(ValueHelper.createIntegerValue(tabId), new Integer(itemId), primary, dataStore).dispatch();

  }

  public void deleteTemp(int startId) {
    // DeleteTask receives the id alone.
    new DeleteTask(new Integer(startId), dataStore).dispatch();
  }

  public void lockAll(int thoughtId, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; the thought id is wrapped by ValueHelper.
    new LockTask(ValueHelper.createIntegerValue(thoughtId), dataStore).dispatch();
  }

  public void closeEntry(int entryId) {
    // LocalFileTask receives the entry id alone.
    new LocalFileTask(new Integer(entryId), dataStore).dispatch();
  }

  public void linkByIds(int startId, int endId, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; the same task as removeLinkRange, but dispatched.
    new SyncPairTask(new Integer(startId), new Integer(endId), dataStore).dispatch();
  }

  public void setAlias(Node2 node, String alias) {
    // The same task as renameNode, without the confirmed guard.
    new NamedRecordTask(node, alias, dataStore).dispatch();
  }

  public void mergeNodes(int fromParent, int toParent, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; only the source parent is wrapped by ValueHelper.
    new MoveNodeTask(ValueHelper.createIntegerValue(fromParent), new Integer(toParent), dataStore).dispatch();
  }

  public boolean printSelection(PrintStream sFile) {

    String sql;
    ResultSet rs = null;
    CachedStatement pooledStmt = null;
    PreparedStatement stmt;
    // The dialog is not modal, so it does not block the thread while the lines are printed.
    JDialog progress = new JDialog(Launcher.getMainWindow(), false);
    JProgressBar progressBar = null;
    try {
      // All ids and names are read into lists before the dialog is shown; each row gives its id in
      // column 1 and its name in column 2.
      sql = MessageBuilder.selectThoughtsSql();
      pooledStmt = dataStore.getPool().acquire(sql, false);
      stmt = pooledStmt.acquire();
      rs = stmt.executeQuery();

      ArrayList<Integer> thoughtIds = new ArrayList<Integer>();
      ArrayList<String> thoughtNames = new ArrayList<String>();

      while (rs.next()) {
        thoughtIds.add(rs.getInt(1));
        thoughtNames.add(rs.getString(2));
      }

      progress.setLocationRelativeTo(Launcher.getMainWindow());
      progress.setAlwaysOnTop(true);

      progressBar = new JProgressBar(SwingConstants.HORIZONTAL);
      progressBar.setIndeterminate(true);
      progressBar.setString(StringDecryptor.decrypt(""));
      progressBar.setStringPainted(true);

      JPanel pParent = new JPanel();
      pParent.add(progressBar);

      JPanel panel = new JPanel();
      panel.setLayout(new BorderLayout());
      panel.add(pParent, StringDecryptor.decrypt(""));
      panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));


      progress.setContentPane(panel);
      progress.pack();
      progress.setVisible(true);
      progress.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

      for (int i = 0; i < thoughtIds.size(); i++) {
        // One formatted line per thought, using a format from StringDecryptor with the id and the
        // name.
        sFile.printf(StringDecryptor.decrypt(""), thoughtIds.get(i), thoughtNames.get(i));
      }


      // Returns true once every line has been written; any exception before then is logged and
      // returns false. The caller closes the stream.
      return true;
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
      return false;
    } finally {
      // The dialog is hidden and disposed only when the progress bar was created. The result set
      // is closed and the statement is returned to the pool.
      if (progressBar != null) {
        progressBar.setVisible(false);
        if (progress != null) {
          progress.dispose();
        }
      }
      try {
        rs.close();
      } catch (SQLException ex) {
      }
      pooledStmt.release();
    }
  }

  public FileSyncManager getPageManager() {
    // Gives callers the same FileSyncManager this model uses.
    return pageManager;
  }

  public void removeEntry(int pageId, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; the same task that removeNode uses for integer references.
    new NoopTask(ValueHelper.createIntegerValue(pageId), dataStore).dispatch();
  }

  public String createAndSync() {
    String base = context.getBasePath();
    // A new client id is registered for this brain, then two rows are stored that carry the base
    // path between fixed strings. The new id is returned.
    String clientId = MessageBuilder.newClientId();

    dataStore.execute(MessageBuilder.registerClientSql(), clientId, new Integer(this.brainId));
    dataStore.execute(MessageBuilder.insertClientPathSql(), base, clientId, brainId,
        new StringBuilder(StringDecryptor.decrypt("")).append(base).append(StringDecryptor.decrypt("")).toString());
    dataStore.execute(MessageBuilder.insertClientLinkSql(), base, clientId, brainId,
        new StringBuilder(StringDecryptor.decrypt("")).append(base).append(StringDecryptor.decrypt("")).toString());
    return clientId;
  }

  public void saveContent(Node2 node, String content) {

    // The quoted text is appended to the node's current content.
    String tempText = quote(content);
    String indicator = StringDecryptor.decrypt("");
    try {
      // When reading the current content fails, the error is logged and the fixed starting text is
      // kept. The result is written with force true.
      indicator = context.readContent(node);
    } catch (Exception ex) {
      log.error(StringDecryptor.decrypt(""), ex);
    }
    writeContent(node, new StringBuilder(String.valueOf(indicator)).append(tempText).toString(), true);
  }

  public void addEvent(Node2 affectedNode, ScheduleEntry event) {

    // The event's kind and detail are passed to ScheduleTask together with the brain id and the
    // node.
    new ScheduleTask(new Integer(brainId), affectedNode, event.getKind(), event.getDetail(), dataStore).dispatch();
  }

  public void sendMessage(String msg) {

    // String.valueOf turns a null message into the text "null" before the fixed suffix is added.
    dataStore.execute(MessageBuilder.sendMessageSql(), new Object[]{new StringBuilder(String.valueOf(msg)).append(StringDecryptor.decrypt("")).toString()});
  }

  public static Object getOrCreateCacheEntry(String cacheName, Node2 node) {

    HashMap<ID, Object> cacheObj;
    // The per-name map is made on first use and stored in the shared cache.
    if (cache.containsKey(cacheName)) {
      cacheObj = cache.get(cacheName);
    } else {
      cacheObj = new HashMap<ID, Object>();
      cache.put(cacheName, cacheObj);
    }

    Map syncMap = Collections.synchronizedMap(cacheObj);
    // On the first request for a node a new Object is stored; later requests return that same
    // instance until invalidate removes it.
    if (!syncMap.containsKey(node)) {
      syncMap.put(node, new Object());
    }
    return syncMap.get(node);
  }

  /**
   * Writes the field value of a node, taking it from the default node when the node has none of its own,
   * and passes it on to the nodes that inherit from this one.
   */
  private void updateField(int nodeId, String fieldName,
                           boolean copyFromParent, Integer defaultID, Object defaultValue) {

    boolean T = false;
    Object val = null;
    // When no default id is given, the context supplies one; a default id above 0 marks the node
    // as one that may inherit.
    if (defaultID == null) {
      defaultID = context.getDefault(nodeId);
    }
    if (defaultID.intValue() > 0) {
      T = true;
    }
    // a value of the node's own overrides the default
    if (copyFromParent) {
      val = dataStore.queryString(MessageBuilder.fieldValueSql(fieldName), brainId, nodeId);
      if (val != null && ((String) val).length() > 0) {
        T = false;
      }
    } else {
      val = dataStore.queryInt(MessageBuilder.fieldValueSql(fieldName), brainId, nodeId);
      if (((Integer) val).intValue() > 0) {
        T = false;
      }
    }

    // When inheriting, a defaultValue passed down from the parent wins; otherwise the value is
    // read from the default node.
    if (T) {
      if (defaultValue != null) {
        val = defaultValue;
      } else if (copyFromParent) {
        val = dataStore.queryString(MessageBuilder.fieldValueSql(fieldName), brainId,
            defaultID);
      } else {
        val = dataStore.queryInt(MessageBuilder.fieldValueSql(fieldName), brainId,
            defaultID);
      }
    }

    // The field name, behind a fixed prefix, selects the column to write.
    dataStore.execute(MessageBuilder.setFieldSql(new StringBuilder(StringDecryptor.decrypt("")).append(fieldName).toString()),
        val,
        brainId, nodeId);
    // Each child is updated recursively, with this node as its default and val as its default
    // value, so children without their own value inherit it without another query. For example,
    // node 5 with an integer value of 0 and a default whose value is 4 gets 4, and a child of node
    // 5 with 0 also gets 4. The recursion goes as deep as the child tree.
    if (dataStore.queryInt(MessageBuilder.childCountSql(), brainId, nodeId) > 0) {
      ResultCollector collector = new ResultCollector(StringDecryptor.decrypt(""));
      dataStore.forEachRow(MessageBuilder.childIdsSql(), new int[]{brainId, nodeId}, collector);
      Iterator itr = collector.getRows().iterator();
      ResultCollector.QueryResult o;
      while (itr.hasNext()) {
        o = (ResultCollector.QueryResult) itr.next();
        int childId = o.getInt(0);
        updateField(childId, fieldName, copyFromParent, new Integer(nodeId), val);
      }
    }
  }

  public int addLink(String parentTitle, int brainId, int contextPageId, int relationshipType) {

    int nodeId = 0;
    // The parameter brainId is passed as the target id, while the field this.brainId is the owner.
    // Unlike addLink(NewLink), the task is dispatched; the method returns the created id, or 0.
    InsertTask launcher = new InsertTask(new Integer(this.brainId), parentTitle, new Integer(brainId), new Integer(contextPageId),
        relationshipType, dataStore);
    if (launcher.dispatch()) {
      nodeId = launcher.getCreatedId();
    }
    return nodeId;
  }

  public void resetNode(int n) {

    // Resets four fields of the node in this order, each through updateField and its child
    // recursion.
    removePage(n);
    clearNodeById(n);
    addSubnode(n);
    removeNodeById(n);
  }

  public int addNodeEntry(Node2 getTagsFor, String noteText, boolean isPlainText) {
    // Always passes false for force.
    return saveNodeText(getTagsFor, noteText, isPlainText, false);
  }

  public void clearRelations(Node2 item) {

    // The links are listed before BatchTask runs, so a change with codes 2 and 4 can still be
    // recorded for each former link.
    Vector<TabEntry> downLinks = context.listLinks(item);
    List<Node2> names = new ArrayList<Node2>();
    names.add(item);

    new BatchTask(names, new Integer(0), dataStore).dispatch();
    for (TabEntry lfe : downLinks) {
      dataStore.getProgress().record(item, lfe.getId(), 2, 4);
    }
  }

  public void writeValue(Node2 node, String value, boolean writeToView, boolean writeAsText) {
    // writeAsText is passed as writeContent's force argument, or as addNodeEntry's isPlainText.
    if (writeToView) {
      writeContent(node, value, writeAsText);
    } else {
      addNodeEntry(node, value, writeAsText);
    }
  }

  public void linkAlt(int parentId, int brainId, boolean confirmed) {

    if (!confirmed) {
      log.error(StringDecryptor.decrypt(""));
      return;
    }
    // Guarded by confirmed; the parameter brainId goes where setLevel passes the zoom level.
    new LevelTask(ValueHelper.createIntegerValue(parentId), new Integer(brainId), dataStore).dispatch();
  }

  /** Drops what the caches hold for the node, so that it is read again. */
  /**
   * Reads the title and type of a node from the store again (the sync tasks
   * call it after invalidate()).
   */
  public void reload(Node2 node) {
    reindex(node);
  }

  public void invalidate(Node2 node) {
    // Holds the shared map's lock while the node is removed from every named cache; the next
    // getOrCreateCacheEntry call for the node makes a new object.
    synchronized (cache) {
      for (HashMap<ID, Object> entries : cache.values()) {
        entries.remove(node);
      }
    }
  }
}
