/*
 * Callbacks that EventDispatcher invokes on the Swing event thread, one per item kind, each passed
 * the dispatched item as a TaskState. Kinds 53, 63 and 65 all arrive at onDataChanged. The
 * dispatcher in this package has no case that calls onNodeMoved or onPriorityChanged.
 */
package com.evnorex.common.net;

import java.util.EventListener;

public interface TaskListener
extends EventListener {
    public void onSelectionChanged(TaskState state);

    public void onFolderOpened(TaskState state);

    /**
     * Called for kind 109, with EventDispatcher.urgent already true.
     */
    public void onUrgentUpdate(TaskState state);

    public void onNodeRemoved(TaskState state);

    public void onNodeMoved(TaskState state);

    public void onDataChanged(TaskState state);

    public void onLinkAdded(TaskState state);

    /**
     * For kinds 117 and 118 the state's data is already null when it arrives here.
     */
    public void onPathCleared(TaskState state);

    public void onPathSet(TaskState state);

    public void onStateReset(TaskState state);

    public void onNodeCreated(TaskState state);

    public void onActionRequested(TaskState state);

    public void onModeChanged(TaskState state);

    public void onDeferredUpdate(TaskState state);

    public void onVisibilityChanged(TaskState state);

    public void onPriorityChanged(TaskState state);

    public void onStageChanged(TaskState state);

    public void onLabelChanged(TaskState state);

    public void onKindChanged(TaskState state);

    public void onNameChanged(TaskState state);

    public void onRefresh(TaskState state);

    public void onPayloadChanged(TaskState state);

    public void onTaskCopied(TaskState state);
}
