/*
 * Reads token lists from an ItemStore bound to a DbSession and applies them through a
 * ThoughtActions writer built on that same store. sync activates the task queue for the session's
 * current name and links each token's registry entry to its list's owner. It sets each owner's
 * label and reopens the queue at the end. hasPending reports whether the store still holds names
 * or entries.
 */
package com.evnorex.personal.view.sync2;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * applies the reader's token lists through the writer
 */

public final class SyncJob {

  static final Logger LOG = LoggerFactory.getLogger(SyncJob.class);

  private ItemStore reader;

  private ThoughtActions writer;

  private DbSession context;

  /**
   * constructor
   * 
   */
  public SyncJob(DbSession context, int mode) {
    this.context = context;
    reader = new ItemStore(context);
    writer = new ThoughtActions(reader);
  }

  /**
   * processes every token of every list and applies it to the list owner
   * 
   */
  public void sync() {
    LOG.info(StringDecryptor.decryptXorString(""));

    final TaskQueue queue;
    queue = TaskQueue.forKey(this.context.getCurrentName());

    final EntryRegistry store;
    store = EntryRegistry.getInstance();



    // All writes below run between activate and reopen on this queue.
    queue.activate(this.context);

    final Vector lists;
    lists = this.reader.getNames();
    for (int j = 0, j1 = 0; j < lists.size(); j1++, j = j1) {
      final TokenList tokens;
      tokens = (TokenList) lists.get(j1);
      for (int i = 0, i1 = 0; i < tokens.size(); i1++, i = i1) {
        final String name;
        name = tokens.getToken(i1);

        LOG.debug(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(tokens.getOwner())
            .append(StringDecryptor.decryptXorString("")).append(name).toString());

        // Tokens not yet in the registry get fetchTitle first; every token is then looked up and
        // linked to the owner.
        if (!store.containsEntry(name)) {
          this.writer.fetchTitle(name);
        }
        final LineEntry e;
        e = store.findEntry(name);
        this.writer.linkRecord(e.getKey(), tokens.getOwner());
      }
      // The label is set once per list, after all its tokens are linked.
      this.writer.setLabel(tokens.getOwner());
    }

    queue.reopen();

    LOG.info(StringDecryptor.decryptXorString(""));
  }

  /**
   * whether the reader still holds entries
   * 
   * @return true if any are left
   */
  public boolean hasPending() {
    // Both sources are read again on each call, and either one being non-empty makes the result
    // true.
    if (this.reader.getNames().size() > 0) {
      return true;
    }
    if (this.reader.listEntries().size() > 0) {
      return true;
    }
    return false;
  }


}
