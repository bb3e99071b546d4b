package com.evnorex.applet;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.net.TaskState;

/**
 * What a viewer's parts call back on the applet: report a message, pass on a task, act on a
 * thought (command 1 adds it to the tracked list, 3 removes it), and reach the session.
 */
public interface ViewerListener {
    void onMessage(String message);

    void onTaskUpdated(TaskState task);

    void handleCommand(short command, Thought thought);

    ClientSession getStreamer();
}
