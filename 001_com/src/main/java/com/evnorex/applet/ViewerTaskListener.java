package com.evnorex.applet;

import com.evnorex.common.net.TaskListener;
import com.evnorex.common.net.TaskState;

/**
 * Listens to the viewer's task events for the applet and tells it, as a message, what an action
 * was asked on: an active thought (264), an inactive thought (265) or a link (272).
 */
public final class ViewerTaskListener implements TaskListener {
    private final ViewerListener applet;

    public ViewerTaskListener(ViewerListener applet) {
        this.applet = applet;
    }

    @Override
    public void onActionRequested(TaskState state) {
        String target;
        switch (state.getStatus()) {
        case 264:
            target = "active thought";
            break;
        case 265:
            target = "inactive thought";
            break;
        case 272:
            target = "link";
            break;
        default:
            return;
        }
        if (applet != null) {
            applet.onMessage("Action " + state.getAction() + " on " + target + " " + state.getNodeId());
        }
    }

    @Override
    public void onSelectionChanged(TaskState state) {
    }

    @Override
    public void onFolderOpened(TaskState state) {
    }

    @Override
    public void onUrgentUpdate(TaskState state) {
    }

    @Override
    public void onNodeRemoved(TaskState state) {
    }

    @Override
    public void onNodeMoved(TaskState state) {
    }

    @Override
    public void onDataChanged(TaskState state) {
    }

    @Override
    public void onLinkAdded(TaskState state) {
    }

    @Override
    public void onPathCleared(TaskState state) {
    }

    @Override
    public void onPathSet(TaskState state) {
    }

    @Override
    public void onStateReset(TaskState state) {
    }

    @Override
    public void onNodeCreated(TaskState state) {
    }

    @Override
    public void onModeChanged(TaskState state) {
    }

    @Override
    public void onDeferredUpdate(TaskState state) {
    }

    @Override
    public void onVisibilityChanged(TaskState state) {
    }

    @Override
    public void onPriorityChanged(TaskState state) {
    }

    @Override
    public void onStageChanged(TaskState state) {
    }

    @Override
    public void onLabelChanged(TaskState state) {
    }

    @Override
    public void onKindChanged(TaskState state) {
    }

    @Override
    public void onNameChanged(TaskState state) {
    }

    @Override
    public void onRefresh(TaskState state) {
    }

    @Override
    public void onPayloadChanged(TaskState state) {
    }

    @Override
    public void onTaskCopied(TaskState state) {
    }
}
