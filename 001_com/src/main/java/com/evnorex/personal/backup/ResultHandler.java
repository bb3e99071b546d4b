package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;

import java.sql.ResultSet;

/** callback for rows streamed from a database query. */
public interface ResultHandler {
    /**
     * callback that is invoked for one row of a result set.
     * 
     * @param node
     *            connection corresponding to result, null if not applicable.
     * @param id
     *            a numeric id.
     * @param actionType
     *            the action type.
     * @param rs
     *            the row result from a database query.
     * @return boolean whether to continue processing more callbacks.
     */
    boolean onRow(Node2 node,
                         int id,
                         int actionType,
                         ResultSet rs);

    /**
     * callback that is invoked after the results from a particular query have
     * all been processed.
     * 
     * @param partialRun
     *            whether the run hit the limit before finishing.
     */
    void onComplete(boolean partialRun);
}
