/*
 * Keeps at most one Source per Mode in a Hashtable under a group name. add stores a source under
 * its own mode and replaces any earlier source with that mode. The lookups, the views and toString
 * all read that same table.
 */
package net.a.a.c;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.i18n.Messages;
import unnamed.StringDecryptor;

/**
 * A named group of {@link Source}s keyed by their {@link Mode}.
 */
public final class Group
{
  private String name;

  private Map entries;

  private transient String cachedString = null;

  public Group(String name)
  {
    // With an initial capacity of 4 and a load factor of 1.0, the table grows when a fifth entry
    // is added.
    this.entries = new Hashtable(4, 1.0f);
    this.name = name;
  }

  public final void add(Source source)
  {
    // Hashtable rejects null keys and values, so a null source, or a source whose mode is null,
    // throws NullPointerException.
    entries.put(source.getMode(), source);
  }

  public final Source[] toArray()
  {
    Source[] out = new Source[entries.size()];

    return (Source[]) entries.values().toArray(out);
  }

  /**
   * Returns the table's live key view, so removing through it changes the group.
   */
  public final Set keys()
  {
    return entries.keySet();
  }

  public final String getName()
  {
    return name;
  }

  public final void remove(Mode mode)
  {
    entries.remove(mode);
  }

  public int size()
  {
    return entries.size();
  }

  public final String toString()
  {
    // Built once; later add or remove calls do not change the returned text.
    if (cachedString == null)
    {
      String buf = StringDecryptor.decryptXorString("");

      if (size() == 0)
        buf = Messages.getMessage(StringDecryptor.decryptXorString(""));
      else
      {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = keys().iterator(); i.hasNext();)
        {
          sb.append(get((Mode) i.next()).toString());
        }
        buf = sb.toString();
      }

      cachedString = Messages.getMessage(StringDecryptor.decryptXorString(""), buf);
    }

    return cachedString;
  }

  public final Collection values()
  {
    return entries.values();
  }

  public final int weightOf(Mode mode)
  {
    // Throws NullPointerException when no source is stored for the mode; callers can test contains
    // first.
    return get(mode).getWeight();
  }

  public final Source get(Mode mode)
  {
    return (Source) entries.get(mode);
  }
  
  public final boolean equals(Object o)
  {
    return o instanceof Group && getName().equals(((Group) o).getName());
  }

  public final boolean contains(Mode mode)
  {
    return entries.containsKey(mode);
  }
}
