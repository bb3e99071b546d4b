package net.io.stores;

import net.a.a.c.Mode;
import net.a.a.io.access.Flag;
import net.a.a.io.access.RandomSeekable;

/**
 * PositionedStore is a file store that keeps a start and an end offset.
 *
 */
public abstract class PositionedStore
  extends FileStore
  implements RandomSeekable {

  private long start;
  private long end;

  protected PositionedStore(String aName, Mode aMode, Flag flag) {
    super(aName, aMode, flag);
  }

  public PositionedStore() {
    super();
  }

  public long getEnd() {
    return this.end;
  }

  public void setRange(long aStart, long anEnd) {
    this.start = aStart;
    this.end = anEnd;
  }

  public boolean isAt(long anOffset) {
    return start == anOffset;
  }
}
