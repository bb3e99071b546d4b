/*
 * Declares a callback invoked with tree nodes, depth, row and ResultSet, plus a completion flag.
 */
package com.evnorex.personal.backup;

import com.evnorex.common.node.Node2;

import java.sql.ResultSet;

public interface RowCallback
{
	public boolean onRow(Node2 parent, Node2 child, Node2 item, int level, int row, ResultSet resultSet);

	public void onComplete(boolean error);
}
