package net.a.a.tree.walk;

import com.evnorex.pool.Copyable;

/**
 * A common interface for nodes.
 */

public interface c extends Copyable {
}
