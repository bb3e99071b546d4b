/*
 * Builds and inspects small NodeSet references that carry a kind marker and an integer id. One of
 * three marker StringValues (nullValue, falseValue, trueValue) sits under one key and an IntValue
 * under another. The is* checks read the marker, the int* readers parse the id back, and the
 * create* and parse methods build references from ids or text. Many of the remaining public
 * methods are aliases of createNull, createTrue or intOrDefault.
 */
package com.evnorex.common.model;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.Relation;
import com.evnorex.common.node.IntValue;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.common.node.ValueHelper;

import unnamed.StringDecryptor;

public final class ValueUtil {
    /**
     * The checks compare the stored marker to these objects with equals.
     */
    static public final StringValue nullValue = new StringValue(StringDecryptor.decryptXorString(""));
    static public final StringValue falseValue = new StringValue(StringDecryptor.decryptXorString(""));
    static public final StringValue trueValue = new StringValue(StringDecryptor.decryptXorString(""));
    static final public String prefixName = StringDecryptor.decryptXorString("");
    static final public String separatorName = StringDecryptor.decryptXorString("");
    static final public String kindName = StringDecryptor.decryptXorString("");
    static final public String valueName = StringDecryptor.decryptXorString("");
    static final public String typeName = StringDecryptor.decryptXorString("");

    /**
     * A null node gives false. Any other Node2 is cast to NodeSet, so a node that is not a NodeSet
     * throws ClassCastException; the same holds for the checks below.
     */
    static public boolean isFalse(Node2 node2) {
        if (node2 == null) return false;
        Node2 kindRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
        return kindRef.equals(falseValue);
    }


    static public boolean isNull(Node2 node2) {
        if (node2 == null) return false;
        Node2 kindRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
        return kindRef.equals(nullValue);
    }

    /**
     * A null node gives false here as well as in isNull, so this is not simply the negation of
     * isNull.
     */
    static public boolean isNotNull(Node2 node2) {
        if (node2 == null) return false;
        Node2 kindRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
        return !kindRef.equals(nullValue);
    }

    static public boolean isTrue(Node2 node2) {
        if (node2 == null) return false;
        Node2 kindRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
        return kindRef.equals(trueValue);
    }

    static public boolean isEmptyValue(Node2 node2) {
        if (node2 == null) return false;
        Node2 kindRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
        return kindRef.equals(ValueHelper.rootValue);
    }

    /**
     * Parses the stored value's toString as an int, or returns -1 when the node is not of the null
     * kind.
     */
    static public int intIfNull(Node2 node2) {
        if ((node2 != null) && isNull(node2)) {
            Node2 valueRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
            return Integer.parseInt(valueRef.toString());
        }
        return -1;
    }

    public static boolean isTrueValue(Node2 node2) {
        return isTrue(node2);
    }

    public static boolean isFalseValue(Node2 node2) {
        return isFalse(node2);
    }

    static public boolean isNotTrue(Node2 node2) {
        return !isTrueValue(node2);
    }

    /**
     * Gives 1 for a node of the true kind and 0 for anything else, including null.
     */
    static public int toBitFlag(Node2 node2) {
        return isNotTrue(node2) ? 0 : 1;
    }

    /**
     * Ids below 1 give null. For example, createNull(0) is null, and createNull(5) is a set
     * holding the nullValue marker and IntValue 5.
     */
    static public NodeSet createNull(int id) {
        if (id < 1) return null;
        IntValue intValue = new IntValue(id);
        NodeSet general = new NodeSet();
        general.put(StringDecryptor.decryptXorString(""), nullValue);
        general.put(StringDecryptor.decryptXorString(""), intValue);
        return general;
    }

    static public NodeSet createTrue(int id) {
        if (id < 1) return null;
        IntValue intValue = new IntValue(id);
        NodeSet common = new NodeSet();
        common.put(StringDecryptor.decryptXorString(""), trueValue);
        common.put(StringDecryptor.decryptXorString(""), intValue);
        return common;
    }

    static public NodeSet createFalse(int id) {
        if (id < 1) return null;
        IntValue intValue = new IntValue(id);
        NodeSet common = new NodeSet();
        common.put(StringDecryptor.decryptXorString(""), falseValue);
        common.put(StringDecryptor.decryptXorString(""), intValue);
        return common;
    }

    /**
     * Builds the same structure as createFalse.
     */
    static public NodeSet createFalseRef(int id) {
        if (id < 1) return null;
        IntValue intValue = new IntValue(id);
        NodeSet common = new NodeSet();
        common.put(StringDecryptor.decryptXorString(""), falseValue);
        common.put(StringDecryptor.decryptXorString(""), intValue);
        return common;
    }

    /**
     * Always builds a null-kind reference. With the leading prefix, it parses the text after the
     * first separator; otherwise it parses the whole text. A parse failure is printed and gives
     * null.
     */
    static public NodeSet fromText(String text) {
        if (text == null) return null;
        try {
            if (text.startsWith(StringDecryptor.decryptXorString(""))) {
                // If the separator is missing, indexOf gives -1 and the +1 makes this 0, so the
                // whole text is parsed.
                int voidIndex = text.indexOf(StringDecryptor.decryptXorString("")) + 1;
                int id = Integer.parseInt(text.substring(voidIndex));
                return createNull(id);
            }
            int id = Integer.parseInt(text);
            return createNull(id);

        } catch (NumberFormatException e) {
            System.err.println(StringDecryptor.decryptXorString("") + text);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Walks from the relation to its child attribute and then to the value attribute; a null at
     * any step gives null. The value must be an Integer and becomes a true-kind reference.
     */
    static public Node2 fromRecord(Relation relation) {
        if (relation == null) return null;
        Attribute childAttribute = relation.getChild(StringDecryptor.decryptXorString(""));
        if (childAttribute == null) return null;
        Attribute2 valueAttribute = childAttribute.get(StringDecryptor.decryptXorString(""));
        if (valueAttribute == null) return null;

        Integer value = (Integer) valueAttribute.getValue();
        return createTrue(value);
    }

    /**
     * Checks the three prefixes in order and parses the number after the first separator, or the
     * whole text if there is none. A valid number without a recognised prefix still gives null.
     */
    static public Node2 parseValue(String value) {
        if (value == null) return null;
        boolean hasNull = false;
        boolean hasFalse = false;
        boolean hasTrue = false;
        if (value.startsWith(StringDecryptor.decryptXorString(""))) {
            hasNull = true;
        } else if (value.startsWith(StringDecryptor.decryptXorString(""))) {
            hasFalse = true;
        } else if (value.startsWith(StringDecryptor.decryptXorString(""))) {
            hasTrue = true;
        }

        String text = value;

        if (value.indexOf(StringDecryptor.decryptXorString("")) != -1) {
            int voidIndex = text.indexOf(StringDecryptor.decryptXorString("")) + 1;
            text = text.substring(voidIndex);
        }

        try {
            int id = Integer.parseInt(text);
            if (hasNull) return createNull(id);
            if (hasFalse) return createFalse(id);
            if (hasTrue) return createTrue(id);
            return null;

        } catch (NumberFormatException e) {
            System.err.println(StringDecryptor.decryptXorString("") + text);
            e.printStackTrace();
        }

        return null;
    }

    static public int intIfFalse(Node2 node2) {
        if ((node2 != null) && isFalse(node2)) {
            Node2 valueRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
            return Integer.parseInt(valueRef.toString());
        }
        return -1;
    }

    static public int intIfTrue(Node2 node2) {
        if ((node2 != null) && isTrue(node2)) {
            Node2 valueRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
            return Integer.parseInt(valueRef.toString());
        }
        return -1;
    }

    /**
     * Reads the id of a node of any of the three kinds; for a non-null node, !isNotNull is the
     * same as isNull. Anything else, and null, gives -1.
     */
    static public int intOrDefault(Node2 node2) {
        if ((node2 != null) && ((!isNotNull(node2) || isFalse(node2)) || isTrue(node2))) {
            Node2 valueRef = ((NodeSet) node2).get(StringDecryptor.decryptXorString(""));
            return Integer.parseInt(valueRef.toString());
        }
        return -1;
    }

    /** A thought's ref (the kind createNull makes); other refs stand for items. */
    /** The value node of the id (as the tasks take a link or item id); null when there is no id (below 1). */
    static public Node2 intOrDefault(int id) {
        return createNull(id);
    }

    static public boolean isNode(Node2 node2) {
        return isNull(node2);
    }

    static public int itemIdOf(Node2 node2) {
        return intOrDefault(node2);
    }

    static public int getId(Node2 node2) {
        return intOrDefault(node2);
    }

    static public NodeSet pageNode(int id) {
        return createNull(id);
    }

    static public NodeSet createRef(int id) {
        return createNull(id);
    }

    static public NodeSet fromId(int id) {
        return createNull(id);
    }

    static public NodeSet itemNode(int id) {
        return createTrue(id);
    }

    /**
     * Null gives null; otherwise the node's toString.
     */
    static public String keyOf(Node2 node2) {
        return node2 == null ? null : node2.toString();
    }

    /** A ref of one of the kinds made here (thought, true or false); other kinds stand for outside refs. */
    static public boolean isLocal(Node2 node2) {
        // The instanceof guard makes a node that is not a NodeSet give false instead of throwing
        // in the checks.
        if (!(node2 instanceof NodeSet)) return false;
        return isNull(node2) || isTrue(node2) || isFalse(node2);
    }

    /** Key of the thought with the given id (the kind createNull makes, which the checks here read). */
    public static Node2 nodeOf(int id) {
        return createNull(id);
    }

    /** Key of the thought with the given id (the kind createNull makes, which the checks here read). */
    public static Node2 nodeFor(int id) {
        return createNull(id);
    }
}
