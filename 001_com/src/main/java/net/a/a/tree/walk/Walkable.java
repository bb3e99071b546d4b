package net.a.a.tree.walk;

import net.i18n.bundle.Duplicable;

/**
 * Walkable is an element that a TreePrinter prints.
 *
 */
public interface Walkable
  extends Duplicable {

}
