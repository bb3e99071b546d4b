/*
 * Declares a context that builds an EdgeTable from an array of Node2 keys.
 */
package com.evnorex.data;

import com.evnorex.common.node.Node2;
import com.evnorex.model.EdgeTable;

public interface ChannelFactory extends Context {
	public EdgeTable build(final Node2[] keys) throws Exception;
}
