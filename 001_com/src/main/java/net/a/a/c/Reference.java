/*
 * Points at a route, or at one of its segments, by mode, offset and index, together with a holder
 * item, a slot and a direction. resolve fetches the route from the shared RouteRepository on its
 * first call and caches the result in a transient field. getSection reduces whatever resolve found
 * to its route. Equality and hashing use only the holder and the slot, so two references to
 * different targets can be equal.
 */
package net.a.a.c;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import net.i18n.MessageException;
import net.i18n.Messages;
import net.app.core.data.RouteRepository;
import unnamed.StringDecryptor;

/**
 * A reference to a {@link Route} or to one of its segments, resolved lazily
 * from its mode, offset and index.
 */

public final class Reference implements Serializable
{
  private Item node = null;

  private int slot;

  private Direction direction;

  private TargetIndex target;

  private transient Item resolved = null;

  private transient String cachedString = null;

  static final long SERIAL_VERSION = -1275571290466732179L;

  public Reference(Item holder, int slot, Direction direction, Mode mode, long offset, int index)
  {
    this.node = holder;
    this.slot = slot;
    this.direction = direction;
    
    target = new TargetIndex(mode, offset, index);
  }

  public final Item getNode()
  {
    return node;
  }

  public final int getSlot()
  {
    return slot;
  }

  public final int getIndex()
  {
    return target.index;
  }
  
  public final Mode getSource()
  {
    return target.source;
  }
  
  public final long getOffset()
  {
    return target.offset;
  }

  public final Direction getDirection()
  {
    return direction;
  }

  public final boolean isNode()
  {
    // True when the holder, not the resolved target, is a Segment.
    return getNode() instanceof Segment;
  }
  
  public final boolean equals(Object o)
  {
    return o instanceof Reference && ((Reference) o).getNode().equals(getNode()) && ((Reference) o).getSlot() == getSlot();
  }

  public final int hashCode()
  {
    // XOR of the holder's hash and the slot, matching equals, which compares exactly those two
    // values.
    return getNode().hashCode() ^ getSlot();
  }

  public final Route getSection() throws MessageException
  { 
    Item item = resolve();
    
    // A resolved segment is mapped to its parent, so a segment reference and a route reference to
    // the same route give the same result.
    if (item instanceof Segment)  
      return ((Segment) item).getParent();
    else
      return (Route) item;
  }

  public final Item resolve() throws MessageException
  {
    if (resolved == null)
    {
      Route parent = RouteRepository.getInstance().getRoute(target.source, target.offset);
      // index 0 is the route itself, higher indexes are its segments
      resolved = (target.index == 0 ? parent : parent.getSegment(target.index - 1));
    }

    return resolved;
  }

  // Reads the default fields and swaps in the shared direction with the same key.
  private final void readAndResolve(ObjectInputStream input) throws IOException, ClassNotFoundException
  {
    input.defaultReadObject();

    // forName returns null unless Direction.initTables has registered this key.
    direction = Direction.forName(direction.getKey());
  }

  public final String toString()
  {
    if (cachedString == null)
    {
      // Until resolve has run, the text shows the raw target; because the result is cached, a
      // toString before resolve keeps that form afterwards.
      String refText = resolved == null ? target.toString() : resolved.toString();

      cachedString = Messages.format(StringDecryptor.decryptXorString(""), new Object[]
      { new Integer(getSlot()), getNode(), refText });
    }

    return cachedString;
  }

  private static final class TargetIndex implements Serializable
  {
    /**
     * Reference's getters read these fields directly.
     */
    Mode source;
    
    long offset;

    int index;

    private transient String cachedString = null;

    TargetIndex(Mode source, long offset, int index)
    {
      this.source = source;
      this.offset = offset;
      this.index = index;
    }

    // Reads the default fields and swaps in the shared mode with the same key.
    private final void readAndResolve(ObjectInputStream input) throws IOException, ClassNotFoundException
    {
      input.defaultReadObject();

      source = Mode.fromKey(source.getKey());
    }

    public final String toString()
    {
      if (cachedString == null)
        cachedString = Messages.format(StringDecryptor.decryptXorString(""), new Object[]
        { source, new Long(offset), new Integer(index) });

      return cachedString;
    }
  }
}
