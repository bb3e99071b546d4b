/*
 * A ResourceBundle that searches an ordered list of bundle base names, loading each one for the
 * current locale when needed. A lookup returns the first value found and falls back to the key
 * itself. Key enumeration chains the keys of each bundle in list order. Names and locale can
 * change at any time and take effect on the next lookup.
 */
package net.i18n.bundle;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public final class CompositeResourceBundle extends ResourceBundle {
    private Locale locale = Locale.getDefault();
    private List bundleNames = new ArrayList();

    /**
     * Loads the next bundle only when the current one is exhausted, so hasMoreElements must be
     * called before each nextElement to cross bundles. A key present in several bundles appears
     * once per bundle.
     */
    public Enumeration getKeys() {
        return new Enumeration() {
            private Enumeration current;
            private Iterator nameIterator;
            private final CompositeResourceBundle owner;
            {
                this.owner = CompositeResourceBundle.this;
                nameIterator = owner.bundleNames.iterator();
            }


            public boolean hasMoreElements() {
                if ((current == null || !current.hasMoreElements()) && nameIterator.hasNext())
                    current = owner.loadBundle((String) nameIterator.next()).getKeys();
                return (current != null && current.hasMoreElements());
            }


            public Object nextElement() {
                return current.nextElement();
            }

        };
    }

    public void addBundleName(String name) {
        bundleNames.add(name);
    }

    public CompositeResourceBundle(String name) {
        super();
        addBundleName(name);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String[] getBundleNames() {
        return (String[]) bundleNames.toArray(new String[bundleNames.size()]);
    }

    private ResourceBundle loadBundle(String name) {
        return ResourceBundle.getBundle(name, locale);
    }

    public CompositeResourceBundle(String[] names) {
        super();
        for (int i = 0; i < names.length; i++)
            addBundleName(names[i]);
    }

    /**
     * Returns the string value from the first configured bundle that
     * provides it, or <code>key</code> if not found.
     * @param key String
     * @return Object
     */
    protected Object handleGetObject(String key) {
        Object result = null;

        Iterator iter = bundleNames.iterator();
        while (iter.hasNext()) {
            try {
                // Load and lookup failures are swallowed, so an unusable name behaves like a
                // bundle without the key. With names [A, B] and the key only in B, the value from
                // B is returned.
                ResourceBundle bundle = loadBundle((String) iter.next());
                result = bundle.getString(key);
                if (result == null)
                    continue;
                else {
                    break;
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        if (result == null)
            result = key;

        return result;
    }
}
