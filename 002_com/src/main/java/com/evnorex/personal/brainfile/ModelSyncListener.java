/*
 * Turns progress updates into UI refreshes. A node that the model store classes as a thought
 * refreshes the entry registry and marks context menus stale. One specific max and flags pairing
 * removes a connection and ticks the task clock. It never asks for cancellation.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.sync.task.CalendarClock;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.menu.ContextMenus;

public final class ModelSyncListener
  implements ProgressListener
{
  ModelStore model;

  private CalendarClock getController()
  {
    return TaskManager.getPolicy();
  }

  public ModelSyncListener(DatabaseManager storage) {
    this.model = new ModelStore(storage);
  }

  @Override
  public boolean isCancelled() {
    return false;
  }

  @Override
  public void update(Node2 node, int pn, int max, int flags, long startDate, int skipped, int phraseVersion)
  {
    if (this.model.isTypeThought(node)) {
      EntryRegistry.getInstance().refresh();
      ContextMenus.markMenusStale();
    }

    // Both values must match: max 2 with flags 4 removes connection pn and ticks the clock, while
    // max 2 with flags 0 does neither.
    if ((max == 2) && (flags == 4)) {
      EntryRegistry.getInstance().removeConnection(pn);
      getController().tick();
    }
  }
}
