// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.NodeUtils (not served by any
// registry): read access to the tree of JTidy r938 nodes (org.w3c.tidy.Node), whose links are
// protected fields there, so they are read by reflection.
package com.lorvoria.tidy;

import java.lang.reflect.Field;

public final class NodeUtils {

    private NodeUtils() {
    }

    public static org.w3c.tidy.Node getParent(org.w3c.tidy.Node node) {
        return node == null ? null : (org.w3c.tidy.Node) get(node, "parent");
    }

    public static org.w3c.tidy.Node getFirstChild(org.w3c.tidy.Node node) {
        return node == null ? null : (org.w3c.tidy.Node) get(node, "content");
    }

    public static org.w3c.tidy.Node getNext(org.w3c.tidy.Node node) {
        return node == null ? null : (org.w3c.tidy.Node) get(node, "next");
    }

    public static boolean hasNext(org.w3c.tidy.Node node) {
        return getNext(node) != null;
    }

    public static String getTagName(org.w3c.tidy.Node node) {
        return node == null ? null : (String) get(node, "element");
    }

    /**
     * The first node, in document order and outside the head, that holds content: a text node
     * that is not blank, or an element without children (such as img or br). Null when none.
     */
    public static org.w3c.tidy.Node findFirstRealNode(org.w3c.tidy.Node node) {
        if (node == null) {
            return null;
        }
        String name = getTagName(node);
        if ("head".equals(name)) {
            return null;
        }
        short type = ((Short) get(node, "type")).shortValue();
        org.w3c.tidy.Node child = getFirstChild(node);
        if (child == null) {
            if (type == org.w3c.tidy.Node.TEXT_NODE) {
                byte[] text = (byte[]) get(node, "textarray");
                int start = ((Integer) get(node, "start")).intValue();
                int end = ((Integer) get(node, "end")).intValue();
                for (int i = start; text != null && i < end; i++) {
                    if (!Character.isWhitespace((char) (text[i] & 0xff))) {
                        return node;
                    }
                }
                return null;
            }
            if ((type == org.w3c.tidy.Node.START_TAG || type == org.w3c.tidy.Node.START_END_TAG)
                && !"html".equals(name) && !"body".equals(name)) {
                return node;
            }
            return null;
        }
        for (; child != null; child = getNext(child)) {
            org.w3c.tidy.Node found = findFirstRealNode(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Gives each element below node its HTML tag definition from the default tag table. */
    static void convertToHtml(org.w3c.tidy.Node node) {
        org.w3c.tidy.TagTable table = defaultTagTable();
        for (; node != null; node = getNext(node)) {
            String name = getTagName(node);
            if (name != null) {
                org.w3c.tidy.Dict dict = table.lookup(name.toLowerCase());
                if (dict != null) {
                    set(node, "tag", dict);
                }
            }
            convertToHtml(getFirstChild(node));
            if (getParent(node) == null) {
                break;
            }
        }
    }

    static org.w3c.tidy.TagTable defaultTagTable() {
        org.w3c.tidy.Configuration configuration = new org.w3c.tidy.Tidy().getConfiguration();
        return (org.w3c.tidy.TagTable) read(org.w3c.tidy.Configuration.class, configuration, "tt");
    }

    private static Object get(org.w3c.tidy.Node node, String name) {
        return read(org.w3c.tidy.Node.class, node, name);
    }

    private static Object read(Class type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            throw new IllegalStateException("JTidy field " + name + " not readable: " + e);
        }
    }

    private static void set(org.w3c.tidy.Node node, String name, Object value) {
        try {
            Field field = org.w3c.tidy.Node.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(node, value);
        } catch (Exception e) {
            throw new IllegalStateException("JTidy field " + name + " not writable: " + e);
        }
    }
}
