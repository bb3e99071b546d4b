package com.evnorex.personal.view.sync;

import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.personal.view.entries.TabEntry;

import java.util.Comparator;

/**
 * <p>Compares the names of two entries.</p>
 * <p>This is an immutable, multithread safe singleton.</p>
 */
public final class NameComparator
                implements Comparator<TabEntry>
{
    private static final NameComparator instance =
                    new NameComparator();

    /**
     * Returns the singleton instance of this class.
     * @return the singleton instance
     */
    public static NameComparator getInstance()
    {
        return instance;
    }

    @Override
    public int compare(TabEntry entry1, TabEntry entry2)
    {
        return NaturalOrderString.compareIgnoreCase(
                        entry1.getName(), entry2.getName());
    }
}
