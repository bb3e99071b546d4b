/*
 * Supplies an empty body for each of the 23 TaskListener callbacks it overrides, so an instance
 * can be passed to any code that needs a TaskListener and every TaskState notification it receives
 * is dropped without effect.
 */
package com.evnorex.editor.tools;

import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.TaskState;

// Listener whose handlers all do nothing.
public final class EmptyToolListener implements TaskListener
{
  /**
   * No handler reads its TaskState argument and the class has no fields, so one instance holds no
   * state and can be shared among any number of senders.
   */
  @Override
  public void onDeferredUpdate(TaskState state) {}

  @Override
  public void onPathSet(TaskState state) {}

  @Override
  public void onDataChanged(TaskState state) {}

  @Override
  public void onNodeMoved(TaskState state) {}

  @Override
  public void onPriorityChanged(TaskState state) {}

  @Override
  public void onTaskCopied(TaskState state) {}

  @Override
  public void onActionRequested(TaskState state) {}

  @Override
  public void onStageChanged(TaskState state) {}

  @Override
  public void onPathCleared(TaskState state) {}

  @Override
  public void onRefresh(TaskState state) {}

  @Override
  public void onModeChanged(TaskState state) {}

  @Override
  public void onNodeRemoved(TaskState state) {}

  @Override
  public void onFolderOpened(TaskState state) {}

  @Override
  public void onNameChanged(TaskState state) {}

  @Override
  public void onNodeCreated(TaskState state) {}

  @Override
  public void onPayloadChanged(TaskState state) {}

  @Override
  public void onVisibilityChanged(TaskState state) {}

  @Override
  public void onLabelChanged(TaskState state) {}

  @Override
  public void onLinkAdded(TaskState state) {}

  @Override
  public void onKindChanged(TaskState state) {}

  @Override
  public void onStateReset(TaskState state) {}

  @Override
  public void onSelectionChanged(TaskState state) {}

  @Override
  public void onUrgentUpdate(TaskState state) {}
}
