package com.lorvoria.editlive.java2.editor.css;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import javax.swing.text.html.CSS;

/**
 * The CSS properties that the editor reads and Swing's CSS does not know, such as
 * border-collapse. Where the JRE lets a CSS.Attribute be made for them, they are CSS attributes
 * that style sheets can set; otherwise they are plain keys that only element attributes carry.
 */
public class LorvoriaCSSAttributes {

    /** A key for a property Swing does not know, named as CSS names it. */
    public static final class Attribute {
        private final String name;

        Attribute(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    public static final Object BORDER_COLLAPSE = create("border-collapse", "separate", true);
    public static final Object BORDER_SPACING = create("border-spacing", "0", true);
    public static final Object TABLE_LAYOUT = create("table-layout", "auto", false);

    public static final Object[] allAttributes = {BORDER_COLLAPSE, BORDER_SPACING, TABLE_LAYOUT};

    private LorvoriaCSSAttributes() {
    }

    private static Object create(String name, String defaultValue, boolean inherited) {
        try {
            Constructor c = CSS.Attribute.class.getDeclaredConstructor(new Class[] {String.class, String.class, boolean.class});
            c.setAccessible(true);
            return c.newInstance(new Object[] {name, defaultValue, Boolean.valueOf(inherited)});
        } catch (Exception e) {
            return new Attribute(name);
        } catch (LinkageError e) {
            return new Attribute(name);
        }
    }

    /** The CSS attributes made for other properties, by name. */
    private static final Map otherAttributes = new HashMap();

    /**
     * @return the CSS attribute of one of these properties or, for any other property, one made
     * for it once, inherited as given; null when it could not be made a CSS attribute
     */
    public static CSS.Attribute getCSSAttribute(String name, Boolean inherited) {
        for (int i = 0; i < allAttributes.length; i++) {
            Object a = allAttributes[i];
            if (a instanceof CSS.Attribute && a.toString().equalsIgnoreCase(name)) {
                return (CSS.Attribute) a;
            }
        }
        synchronized (otherAttributes) {
            Object a = otherAttributes.get(name);
            if (a == null) {
                a = create(name, null, inherited.booleanValue());
                otherAttributes.put(name, a);
            }
            return a instanceof CSS.Attribute ? (CSS.Attribute) a : null;
        }
    }
}
