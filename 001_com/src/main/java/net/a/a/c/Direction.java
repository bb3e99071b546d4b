/*
 * Defines a fixed set of shared direction instances, each carrying a localized name, a localized
 * key and a bitmask built from five single-bit flags. The static block pairs some instances as
 * mutual opposites and gathers a subset of them into values. initTables must run before hasFlag or
 * forName can work, because it fills the mode-to-bit table and the key-to-instance table that
 * those methods read. The flag text and the toString text are built on first request and kept in
 * transient caches, so they are rebuilt after deserialization.
 */
package net.a.a.c;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import net.i18n.Messages;
import net.i18n.bundle.LocalizedString;
import unnamed.StringDecryptor;

public final class Direction implements Serializable
{
  /**
   * Each flag is a distinct power of two, so a set of flags is their bitwise OR; for example
   * BIT_1|BIT_4 is 5.
   */
  private static final int BIT_1 = 0x00000001;
  private static final int BIT_2 = 0x00000002;
  private static final int BIT_4 = 0x00000004;
  private static final int BIT_8 = 0x00000008;
  private static final int BIT_16 = 0x00000010;

  /**
   * Set only by link; an instance never passed to link keeps null here, so isOpposite returns
   * false for it.
   */
  private Direction opposite;

  private LocalizedString localName, description;

  private int flags;
  
  /**
   * Assigned in the static block after every constant above has been constructed, since static
   * initializers run in text order, so none of its entries is null.
   */
  public static final Direction[] values;
  
  public static final Direction ANY = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2|BIT_4|BIT_8|BIT_16);
  
  public static final Direction CENTER = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2);

  public static final Direction CENTER_ALL = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_4);
  
  public static final Direction CORNER = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);
  
  public static final Direction EAST_ALT = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);

  public static final Direction EDGE = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_4 | BIT_16);

  public static final Direction FULL = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2|BIT_4|BIT_8|BIT_16);
  
  public static final Direction HALF = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_2);

  public static final Direction INNER = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);
  
  public static final Direction LEFT_BOTTOM = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_2);

  public static final Direction LEFT_TOP = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_2);

  public static final Direction MIDDLE = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);

  public static final Direction NONE = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2|BIT_4|BIT_8|BIT_16);

  public static final Direction NORTH_ALT = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2);

  public static final Direction NORTH_EAST = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2|BIT_4|BIT_8|BIT_16);
  
  public static final Direction NORTH_WEST = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);
  public static final Direction OUTER = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_4 | BIT_16);
  public static final Direction RIGHT = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_4);
  public static final Direction RIGHT_TOP = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_2);

  public static final Direction SOUTH_ALT = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);

  public static final Direction SOUTH_EAST = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2);
  
  public static final Direction SOUTH_WEST = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);
  public static final Direction STRETCH = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1|BIT_2|BIT_4|BIT_16);
  
  public static final Direction DOWN = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_8);

  public static final Direction UP = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);

  public static final Direction WEST_ALT = new Direction(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), BIT_1);

  private transient String cachedFlags = null, cachedString = null;

  /**
   * Both tables stay empty until initTables runs; flagsByMode maps a Mode to its bit and byName
   * maps a key from getKey to its instance.
   */
  private static final Map flagsByMode = new HashMap(), byName = new HashMap();

  private static boolean initialized = false;
  
  static final long SERIAL_VERSION = 220886251671304256L;

  /**
   * Looks up the mode's bit and tests it against flags; RIGHT holds 5, so Mode.FOUR (bit 4) gives
   * 5 & 4 = 4 and true, while Mode.TWO gives 5 & 2 = 0 and false.
   */
  public final boolean hasFlag(Mode mode)
  {
    return (flags & flagOf(mode)) != 0;
  }

  public final Direction getOpposite()
  {
    return opposite;
  }

  public static final boolean isPairedWith(Direction dir)
  {
    return dir.isOpposite(dir);
  }

  /**
   * Returns null for any key that initTables has not registered, which covers every instance
   * missing from values and every key before initTables has run.
   */
  public static final Direction forName(String name)
  {
    return (Direction) byName.get(name);
  }
  
  static
  {
    // NONE and CENTER_ALL are linked to themselves, so each is its own opposite.
    link(NONE, NONE);
    link(NORTH_ALT, CENTER);
    link(NORTH_WEST, CORNER);
    link(SOUTH_WEST, WEST_ALT);
    link(SOUTH_ALT, MIDDLE);
    link(CENTER_ALL, CENTER_ALL);
    link(LEFT_TOP, RIGHT_TOP);
  
    // Only these 18 instances are registered by initTables, so forName cannot find the others,
    // such as ANY, UP or OUTER.
    values = new Direction[] { NONE, NORTH_ALT, CENTER, RIGHT, STRETCH,
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, HALF, NORTH_WEST, SOUTH_WEST,
        SOUTH_ALT, CORNER, WEST_ALT, MIDDLE, CENTER_ALL, EDGE, DOWN };
  }
  
  /**
   * Sets both sides so the pairing stays symmetric; a later link involving either instance
   * overwrites its opposite without clearing the old partner's.
   */
  private static final void link(Direction a, Direction b)
  {
    a.opposite = b;
    b.opposite = a;
  }

  /**
   * Derived from the localized name text, so two instances with equal names hash alike.
   */
  public final int hashCode()
  {
    return getName().hashCode();
  }

  public final boolean isOpposite(Direction dir)
  {
    Direction opposite = getOpposite();

    return opposite != null && opposite.equals(dir);
  }
  
  public final boolean isPaired()
  {
    return isPairedWith(this);
  }
  
  private Direction(String name, String key, int sides)
  {
    this.localName = new LocalizedString(name);
    this.description = new LocalizedString(key);
    this.flags = sides;
  }

  public final String getName()
  {
    return localName.toString();
  }

  public final String getKey()
  {
    return description.toString();
  }

  /**
   * Unboxes the stored Integer; for a mode without an entry, including every mode before
   * initTables has run, the lookup gives null and unboxing throws NullPointerException.
   */
  private static final int flagOf(Mode mode)
  {
    return ((Integer) flagsByMode.get(mode)).intValue();
  }

  private final String describeFlags()
  {
    // Appends one message and separator per set bit in ascending bit order, then trims the final
    // separator; the result is computed once per instance.
    if (cachedFlags == null)
    {
      String out = StringDecryptor.decryptXorString("");
      if ((flags & BIT_1) != 0)
        out += Messages.getMessage(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

      if ((flags & BIT_2) != 0)
        out += Messages.getMessage(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

      if ((flags & BIT_4) != 0)
        out += Messages.getMessage(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

      if ((flags & BIT_8) != 0)
        out += Messages.getMessage(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");

      if ((flags & BIT_16) != 0)
        out += Messages.getMessage(StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
      
      cachedFlags = out;
      // drop the trailing two characters appended after the last flag
      cachedFlags = cachedFlags.substring(0, cachedFlags.length() - 2);
    }

    return cachedFlags;
  }

  public final String toString()
  {
    // Formats the name, the key and the flag text into one message on the first call and reuses it
    // afterwards.
    if (cachedString == null)
      cachedString = Messages.format(StringDecryptor.decryptXorString(""), new Object[]
      { getName(), getKey(), describeFlags() });
    return cachedString;
  }

  public static final void initTables()
  {
    // The initialized guard turns repeated calls into no-ops, so each table is filled once.
    if (!initialized)
    {
      // Only four of the five bits get a mode here, so BIT_16 can be set in flags but cannot be
      // queried through hasFlag.
      flagsByMode.put(Mode.ONE, new Integer(BIT_1));
      flagsByMode.put(Mode.TWO, new Integer(BIT_2));
      flagsByMode.put(Mode.FOUR, new Integer(BIT_4));
      flagsByMode.put(Mode.EIGHT, new Integer(BIT_8));

      int ix = 0;

      for (ix = 0; ix < values.length; ix++)
        byName.put(values[ix].getKey(), values[ix]);

      initialized = true;
    }
  }
}
