/*
 * Collects Path objects in a type-checked ArrayList and, as each one is added, records the
 * positions that first and last hand back. add, first and last share the list's monitor, so a
 * reader never sees a position recorded for a path that is still being added.
 */
package net.cynevio.paths;

import java.util.ArrayList;

import net.i18n.bundle.TypeCheckedList;

public final class PathList
  extends TypeCheckedList {

  /**
   * A position chosen by add; it stays -1 while nothing has been added, so last returns null.
   */
  private int lastIndex = -1;
  /**
   * Starts above any real position so that the first add replaces it.
   */
  private int firstIndex = Integer.MAX_VALUE;

  //~ constructors ++++++++++++++++++++++++++++++++

  public PathList() {
    super(new ArrayList(),
      listClass != null ? listClass
                        : (listClass = loadClass("net.cynevio.paths.Path"))
    );
  }

  //~ methods ++++++++++++++++++++++++++++++++++++

  public synchronized boolean add(Object obj) {
    // pos is the index the new path takes if super.add accepts it.
    int pos = this.size();

    if (super.add(obj)) {
      final Path p = (Path) obj;

      // On the first add, lastNodeIndex is below Integer.MAX_VALUE, so firstIndex becomes 0.
      if (p.lastNodeIndex() < this.firstIndex) {
        this.firstIndex = pos;
      }

      // On the first add, a path with at least one entry has lastNodeIndex 0 or more, which beats
      // -1, so lastIndex becomes 0; an empty path leaves it at -1.
      if (p.lastNodeIndex() > this.lastIndex) {
        this.lastIndex = pos;
      }

      return true;
    }

    // A rejected add changes neither position.
    return false;
  }

  public synchronized Path last() {
    if (lastIndex >= 0) {
      return (Path) this.get(lastIndex);
    }

    return null;
  }

  public synchronized Path first() {
    // firstIndex keeps its start value until a path is added
    if (firstIndex >= 0 && firstIndex < this.size()) {
      return (Path) this.get(firstIndex);
    }

    return null;
  }

  //~ static methods ++++++++++++++++++++++++++++++

  static Class loadClass(String classDesc) {
    try {
      return Class.forName(classDesc);
    } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  //~ static fields +++++++++++++++++++++++++++++++

  /** classname descriptor reference */
  static Class listClass;
}
