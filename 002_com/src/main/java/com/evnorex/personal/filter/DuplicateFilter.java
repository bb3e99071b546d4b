/*
 * Drops requests whose compared value repeats. For some keys that value is the request's own
 * value; for three other keys it is the text of a named attribute; any other key gives no value.
 * The static mergeDuplicates compares two collections with each other and removes the
 * lower-weighted copy. An instance instead keeps the values it has seen, so skip lets the first
 * request with a value through and rejects later ones until reset clears that state.
 */
package com.evnorex.personal.filter;

import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.Request;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Timetable;

import java.util.Vector;

import unnamed.Strings;

/**
 * A filter that removes duplicates. The first occurrence will
 * always be the one to appear in the rendering.
 */
public final class DuplicateFilter implements Timetable
{
    /**
     * Removes the entries found in both collections, keeping
     * the one with the higher weight.
     * @param g1 One reference collection.
     * @param g2 Another reference collection.
     */
    public static void mergeDuplicates(ConfigEntry g1, ConfigEntry g2)
    {
        // A missing collection means there is nothing to compare, so both are left as they are.
        if (g1 == null || g2 == null)
        {
            return;
        }
        // The index is stepped back after a removal from g1, so the entry that moves into position
        // i is still checked.
        for (int i = 0; i < g1.size(); i++)
        {
            Request b1 = g1.get(i);
            float w1 = b1.getWeight();

            String v1 = null;
            String key = b1.getKey();
            // getKey must not return null here, or equals throws.
            if (key.equals(Strings.decode(""))
                || key.equals(Strings.decode(""))
                || key.equals(Strings.decode("")))
            {
                v1 = b1.getValue();
            }
            else
                if (key.equals(Strings.decode("")))
                {
                    TemplateValue bdv1 =
                        b1.getAttribute(Strings.decode(""));
                    if (bdv1 != null)
                    {
                        v1 = bdv1.getText();
                    }
                }
                else
                    if (key.equals(Strings.decode("")))
                    {
                        TemplateValue bdv1 =
                            b1.getAttribute(Strings.decode(""));
                        if (bdv1 != null)
                        {
                            v1 = bdv1.getText();
                        }
                    }
                    else
                        if (key.equals(Strings.decode("")))
                        {
                            TemplateValue bdv1 =
                                b1.getAttribute(Strings.decode(""));
                            if (bdv1 != null)
                            {
                                v1 = bdv1.getText();
                            }
                        }

            // An entry with no value, because its key is unknown or its attribute is missing, is
            // kept and never matched.
            if (v1 == null)
            {
                continue;
            }

            // The g2 value is worked out again for every g1 entry, so the cost is the product of
            // the two sizes.
            for (int l = 0; l < g2.size(); l++)
            {
                Request b2 = g2.get(l);
                float w2 = b2.getWeight();

                String v2 = null;
                key = b2.getKey();
                if (key.equals(Strings.decode(""))
                    || key.equals(Strings.decode(""))
                    || key.equals(Strings.decode("")))
                {
                    v2 = b2.getValue();
                }
                else
                    if (key.equals(Strings.decode("")))
                    {
                        TemplateValue bdv2 =
                            b2.getAttribute(Strings.decode(""));
                        if (bdv2 != null)
                        {
                            v2 = bdv2.getText();
                        }
                    }
                    else
                        if (key.equals(Strings.decode("")))
                        {
                            TemplateValue bdv2 =
                                b2.getAttribute(Strings.decode(""));
                            if (bdv2 != null)
                            {
                                v2 = bdv2.getText();
                            }
                        }
                        else
                            if (key.equals(Strings.decode("")))
                            {
                                TemplateValue bdv2 =
                                    b2.getAttribute(Strings.decode(""));
                                if (bdv2 != null)
                                {
                                    v2 = bdv2.getText();
                                }
                            }

                if (v2 == null)
                {
                    continue;
                }

                // Values must be exactly equal, case included.
                if (v1.equals(v2))
                {
                    // On equal weights the g2 copy goes. For example, with w1 = 2 and w2 = 2 the
                    // g2 entry is removed, while with w1 = 1 and w2 = 3 the g1 entry is removed.
                    if (w2 > w1)
                    {
                        /** trim group 1 */
                        g1.removeAt(i--);
                    }
                    else
                    {
                        /** trim group 2 */
                        g2.removeAt(l--);
                    }

                    // Each g1 entry removes at most one match. After a g1 removal the outer loop
                    // goes on from the entry that took its place.
                    break;
                }
            }
        }
    }

    /**
     * Is value already used?
     * @param val A reference name.
     * @return True if already seen or null.
     */
    protected boolean markSeen(String val)
    {
        // A null value counts as already seen, so the request is skipped. For example, "a" returns
        // false and is stored; a second "a" returns true.
        if (val != null)
        {
            if (!seen.contains(val))
            {
                seen.add(val);

                return false;
            }
        }

        return true;
    }

    /**
     * Prevent duplicates.
     * @param n A node reference bean.
     * @return True if we should skip this one.
     */
    @Override
    public boolean skip(Request n)
    {
        // A missing request is always skipped.
        if (n == null)
        {
            return true;
        }
        String key = n.getKey();
        if (key.equals(Strings.decode(""))
            || key.equals(Strings.decode(""))
            || key.equals(Strings.decode("")))
        {
            // From the first call onward, a repeated value is skipped.
            return markSeen(n.getValue());
        }
        else
            if (key.equals(Strings.decode("")))
            {
                // If the attribute is absent, control falls through to the default and the request
                // is kept, without anything being recorded.
                TemplateValue bdv =
                    n.getAttribute(Strings.decode(""));
                if (bdv != null)
                {
                    return markSeen(bdv.getText());
                }
            }
            else
                if (key.equals(Strings.decode("")))
                {
                    TemplateValue bdv =
                        n.getAttribute(Strings.decode(""));
                    if (bdv != null)
                    {
                        return markSeen(bdv.getText());
                    }
                }
                else
                    if (key.equals(Strings.decode("")))
                    {
                        TemplateValue bdv =
                            n.getAttribute(Strings.decode(""));
                        if (bdv != null)
                        {
                            return markSeen(bdv.getText());
                        }
                    }

        /** default */
        return false;
    }

    /**
     * Forget all values seen so far.
     */
    public void reset()
    {
        // Call this between separate passes, or values from an earlier pass will hide their first
        // use in the next one.
        seen.clear();
    }

    /** elements already reported */
    protected Vector seen;

    /**
     * Starts with nothing seen. Lookups in the Vector are linear, so each skip costs time in
     * proportion to the number of values stored so far.
     */
    public DuplicateFilter()
    {
        this.seen = new Vector();
    }
}
