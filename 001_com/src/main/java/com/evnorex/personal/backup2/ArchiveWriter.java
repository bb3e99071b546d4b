package com.evnorex.personal.backup2;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbProvider;
import com.evnorex.config.table.IndentedFileWriter;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.cache.actions.CacheEventHandler;
import com.evnorex.store.Database;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecryptor;

/**
 * Writes a thought and what hangs on it into the cache database, and clears
 * them again, through the listener that keeps that database in step with
 * single changes (CacheEventHandler): BackupJob runs it over every thought,
 * ThrottledTaskRunner over the attached files that CrawlJob hands out.
 */
final class ArchiveWriter {

  private static final Map<DbProvider, ArchiveWriter> instances = new HashMap<DbProvider, ArchiveWriter>();

  private final CacheEventHandler handler;
  private final DocumentFacade session;

  private ArchiveWriter(DbProvider context) {
    handler = new CacheEventHandler(context);
    session = DocumentFacade.getInstance(context);
  }

  static synchronized ArchiveWriter getInstance(DbProvider context) {
    ArchiveWriter writer = instances.get(context);
    if (writer == null) {
      writer = new ArchiveWriter(context);
      instances.put(context, writer);
    }
    return writer;
  }

  // category and change codes as CacheEventHandler reads them: 2 writes, 3 removes
  private boolean change(Node2 node, int indexId, int type, int category) {
    if (node == null || Database.getInstance(StringDecryptor.decryptXorString("")) == null) return false;
    handler.onChanged(node, indexId, type, category, 0L, 0, 0);
    return true;
  }

  boolean writeNode(Node2 key, IndentedFileWriter log) {
    if (!session.isLocked(key) && !session.isPinned(key) && !session.isReadable(key)) return false;
    if (log != null) log.writeLine(String.valueOf(key));
    return change(key, 0, 2, 1);
  }

  void writeParentLinks(Node2 key, IndentedFileWriter log) { change(key, 0, 2, 4); }

  void writeAssetLinks(Node2 key, IndentedFileWriter log) { change(key, 0, 2, 5); }

  void writeAttachedLinks(Node2 owner, IndentedFileWriter log) { change(owner, 0, 2, 7); }

  void writeIndexedLinks(Node2 key, int indexId, IndentedFileWriter log) { change(key, indexId, 2, 2); }

  void writeRelatedLink(Node2 key, int fileId, IndentedFileWriter log) { change(key, fileId, 2, 3); }

  boolean archive(Node2 key, int fileId, IndentedFileWriter log) {
    return fileId > 0 && change(key, fileId, 2, 3);
  }

  void clearLinks(Node2 key) { change(key, 0, 3, 1); }

  void clearIndexedLinks(Node2 key, int indexId) { change(key, indexId, 3, 2); }

  void clearRelatedLink(Node2 key, int fileId) { change(key, fileId, 3, 3); }
}
