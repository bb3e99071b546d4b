package net.a.a.c;

import java.io.Serializable;
import java.util.BitSet;

import net.i18n.Messages;
import net.i18n.bundle.LocalizedString;
import unnamed.StringDecryptor;

/**
 * A numbered symbol with a localized text.
 */
public final class Symbol
    implements Serializable
{
    private static Symbol[] symbols;
    private LocalizedString text;
    private static boolean initialized = false;
    static final long VERSION_ID = 1450633678809744269L;
    private int ordinal;
    private String cachedString = null;

    public String toString()
    {
        if (cachedString == null)
        {
            cachedString =
                Messages.getMessage(StringDecryptor.decryptXorString(""), getText());
        }
        return cachedString;
    }

    /**
     * Get the name of a symbol with a given index.
     * @param ordinal The position of the symbol to retrieve, starting at one.
     */
    public static String nameOf(final int ordinal)
    {
        return symbols[ordinal - 1].getText();
    }

    public int getOrdinal()
    {
        return ordinal;
    }

    /**
     * Format an integer for use in the text key of a symbol.
     * @param index The position
     * @return A string containing a prefix and the index, padded with zeros
     * to three digits.
     */
    public static final String formatIndex(final int index)
    {
        final StringBuffer num = new StringBuffer();
        num.append(StringDecryptor.decryptXorString(""));
        final int preceeding = 3 - String.valueOf(index).length();
        for (int i = 0; i < preceeding; i++)
        {
            num.append(0);
        }
        num.append(index);
        return num.toString();
    }

    /**
     * Get the names of a collection of symbols.
     */
    public static String[] namesOf(final BitSet marks)
    {
        final int[] indices = indicesOf(marks);
        final String[] names = new String[indices.length];
        for (int i = 0; i < indices.length; i++)
        {
            names[i] = symbols[i].getText();
        }
        return names;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        return getOrdinal();
    }

    /**
     * Creates the symbols once, reading their count from the messages.
     */
    public static void initialize()
    {
        if (!initialized)
        {
            final int count = Integer.parseInt(Messages.getMessage(StringDecryptor.decryptXorString("")));
            Symbol.symbols = new Symbol[count];
            for (int i = 1; i <= count; i++)
            {
                symbols[i - 1] = new Symbol(formatIndex(i), i);
            }
            initialized = true;
        }
    }

    public String getText()
    {
        return text.toString();
    }

    /**
     * Get the indices of the marks from the given bitset.
     * @param marks The bitset.
     * @return An array of marked indices.
     */
    public static int[] indicesOf(final BitSet marks)
    {
        final int[] indices = new int[marks.cardinality()];
        for (int i = 0; i < indices.length; i++)
        {
            indices[i] = marks.nextSetBit(i == 0 ? 0 : indices[i - 1] + 1);
        }
        return indices;
    }

    /**
     * The number of symbols.
     */
    public static int count()
    {
        return symbols.length;
    }

    private Symbol(final String text, final int ordinal)
    {
        super();
        this.text = new LocalizedString(text);
        this.ordinal = ordinal;
    }
}
