/*
 * Callback through which a long-running import reports counts and sizes and asks whether to stop,
 * plus constants shared by implementers.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;

public interface ProgressListener {
    /**
     * Groups reuse values (STATUS_READY, MODE_SINGLE, KIND_LINK and CODE_RETRY are all 2), so a
     * value alone does not identify its group.
     */
    int STATUS_DONE = 7;
    int STATUS_READY = 2;
    int STATUS_WAITING = 9;
    int STATUS_RUNNING = 1;
    int MODE_SINGLE = 2;
    int MODE_BATCH = 4;
    int LEVEL_LOW = 3;
    int LEVEL_HIGH = 8;
    int LEVEL_MID = 5;
    int KIND_TEXT = 6;
    int KIND_BINARY = 1;
    int KIND_LINK = 2;
    int PRIORITY_LOW = 6;
    int PRIORITY_HIGH = 4;
    int LIMIT_MAX = 10;
    int CODE_ABORT = 99;
    int CODE_NONE = 0;
    int CODE_RETRY = 2;
    int CODE_SKIP = 3;
    int CODE_OK = 1;
    int CODE_FAIL = 8;
    int CODE_WARN = 9;
    int CODE_INFO = 7;
    int CODE_DEBUG = 5;

    void update(Node2 root, int changed, int added, int count, long size, int progressed, int loaded);

    /**
     * Lets the caller poll between steps and stop early.
     */
    boolean isCancelled();
}
