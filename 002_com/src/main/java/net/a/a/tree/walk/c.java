package net.a.a.tree.walk;

import net.support.misc.Copyable;

/**
 * A common interface for nodes.
 */

public interface c extends Copyable {
}
