package com.evnorex.personal.brainfile;

import com.evnorex.common.node.Node2;

import java.sql.ResultSet;

/**
 * Told of each link row a run over the brain's records reaches: the next node, the link's two ends,
 * two row numbers and the row itself; false stops the run.
 */
public interface ResultHandler {
    boolean handleJoin(Node2 next, Node2 from, Node2 to, int row, int total, ResultSet rs);

    /** Told once the run is over; stopped tells whether it ended before the last row. */
    void onFinished(boolean stopped);
}
