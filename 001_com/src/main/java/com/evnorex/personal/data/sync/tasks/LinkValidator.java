package com.evnorex.personal.data.sync.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.sync.tasks.TaskQueue;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the nodes whose links a sync task changed, so that their shown links are checked again: a task marks a
 * node (validate), and flush hands the marked nodes to the task registry to be refreshed.
 */
public final class LinkValidator {
   private static LinkValidator instance;
   private final Set<Node2> pending = new LinkedHashSet<>();
   private boolean stale;

   private LinkValidator() {
   }

   public static synchronized LinkValidator getInstance() {
      if (instance == null) {
         instance = new LinkValidator();
      }
      return instance;
   }

   /** Marks the links of the node for a new check; at once when now is true. */
   public synchronized void validate(Node2 node, boolean now) {
      if (node == null) {
         return;
      }
      this.pending.add(node);
      if (now) {
         this.flush();
      }
   }

   /** Hands the marked nodes to the registry of the tasks, which refreshes how they are shown. */
   public synchronized void flush() {
      if (TaskQueue.getRegistry() != null) {
         for (Node2 node : this.pending) {
            TaskQueue.getRegistry().refresh(node, false);
         }
         if (this.stale) {
            TaskQueue.getRegistry().refreshAll();
         }
      }
      this.pending.clear();
      this.stale = false;
   }

   /** All links are to be checked again (an entry they show changed). */
   public synchronized void invalidate() {
      this.stale = true;
   }

   /** Drops the marked nodes; the next flush refreshes everything. */
   public synchronized void clearCache() {
      this.pending.clear();
      this.stale = true;
   }
}
