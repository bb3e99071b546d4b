/*
 * Builds and inspects Node2 values that are MapValue maps with a type entry and a value entry. The
 * type is one of three StringValue constants or PathUtil.SESSION_KEY. The create methods build
 * such maps from positive ints, the is methods compare the type entry against a constant, and the
 * to methods read the value entry back as an int. parseValue and parseNodeId turn strings into
 * these maps, and the one-line methods near the end forward to these core checks and builders.
 */
package com.evnorex.common.model;

import com.evnorex.ids.IntValue;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.ids.StringValue;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;

import unnamed.StringDecryptor;

public final class ValueHelper {
  public final static StringValue STRING_TYPE;
  public final static StringValue INTEGER_TYPE;
  public final static StringValue NUMBER_TYPE;
  public final static String MAP_KEY;
  public final static String DEFAULT_TEXT = StringDecryptor.decrypt("");
  public static final String ATTRIBUTE_KEY;
  public static final String FIELD_KEY;
  public static final String ENTRY_KEY;

  static {
    MAP_KEY = StringDecryptor.decrypt("");
    ENTRY_KEY = StringDecryptor.decrypt("");
    FIELD_KEY = StringDecryptor.decrypt("");
    ATTRIBUTE_KEY = StringDecryptor.decrypt("");
    NUMBER_TYPE = new StringValue(StringDecryptor.decrypt(""));
    STRING_TYPE = new StringValue(StringDecryptor.decrypt(""));
    INTEGER_TYPE = new StringValue(StringDecryptor.decrypt(""));
  }

  public static int toInt(Node2 value) {
    if ((value != null) && ValueHelper.isIntegerType(value)) {
      // Parses the text form of the value entry; null and any value whose type is not the integer
      // type give -1.
      return Integer.parseInt(((MapValue) value).get(StringDecryptor.decrypt("")).toString());
    }

    return -1;
  }

  public static int toNumberValue(Node2 value) {
    if ((value != null) && ValueHelper.isNumberType(value)) {
      return Integer.parseInt(((MapValue) value).get(StringDecryptor.decrypt("")).toString());
    }

    return -1;
  }

  public static int toStringTypeInt(Node2 value) {
    if ((value != null) && ValueHelper.isStringType(value)) {
      return Integer.parseInt(((MapValue) value).get(StringDecryptor.decrypt("")).toString());
    }

    return -1;
  }

  public static boolean isHandleType(Node2 value) {
    return isStringType(value);
  }

  public static boolean isIntegerType(Node2 value) {
    if (value == null) {
      return false;
    }

    // A non-null value must be a MapValue, or this cast throws ClassCastException; the other is
    // checks cast the same way.
    MapValue map = (MapValue) value;
    Node2 type = map.get(StringDecryptor.decrypt(""));

    return type.equals(INTEGER_TYPE);
  }

  public static boolean isStringType(Node2 value) {
    if (value == null) {
      return false;
    }

    MapValue map = (MapValue) value;
    Node2 type = map.get(StringDecryptor.decrypt(""));

    return type.equals(STRING_TYPE);
  }

  public static boolean isNumberType(Node2 value) {
    if (value == null) {
      return false;
    }

    MapValue map = (MapValue) value;
    Node2 type = map.get(StringDecryptor.decrypt(""));

    return type.equals(NUMBER_TYPE);
  }

  public static boolean isPlaceholder(Node2 value) {
    if (value == null) {
      return false;
    }

    MapValue map = (MapValue) value;
    Node2 type = map.get(StringDecryptor.decrypt(""));

    return type.equals(PathUtil.SESSION_KEY);
  }

  public static boolean isNotNumberType(Node2 value) {
    if (value == null) {
      // Null counts as neither a number type nor a non-number type, since both checks return false
      // for it.
      return false;
    }

    MapValue map = (MapValue) value;
    Node2 type = map.get(StringDecryptor.decrypt(""));

    return !type.equals(NUMBER_TYPE);
  }

  public static boolean isNotIntegerRef(Node2 value) {
    return !isIntegerRef(value);
  }

  public static boolean isIntegerRef(Node2 value) {
    return ValueHelper.isIntegerType(value);
  }

  public static int typeOrdinal(Node2 value) {
    // Gives 1 only for integer-type values and 0 for everything else, null included.
    return ValueHelper.isNotIntegerRef(value) ? 0 : 1;
  }

  public static int toIntChecked(Node2 value) {
    if (value != null) {
      // Number, string and integer types are all read from their value entry; any other type
      // returns -1 without parsing.
      if (ValueHelper.isNotNumberType(value) && !ValueHelper.isStringType(value)
          && !ValueHelper.isIntegerType(value)) {
        return -1;
      }

      return Integer.parseInt(((MapValue) value).get(StringDecryptor.decrypt("")).toString());
    }

    return -1;
  }

  public static Node2 parseValue(String value) {
    if (value == null) {
      return null;
    }

    boolean isNumberValue = false;
    boolean isHandleValue = false;
    boolean isInteger = false;
    // The prefix checks run in order and the first match wins, so at most one flag is set. A
    // string with none of the prefixes still parses but then returns null.
    if (value.startsWith(StringDecryptor.decrypt(""))) {
      isNumberValue = true;
    } else if (value.startsWith(StringDecryptor.decrypt(""))) {
      isHandleValue = true;
    } else if (value.startsWith(StringDecryptor.decrypt(""))) {
      isInteger = true;
    }
    String numberText = value;

    // Only the part after the separator is parsed.
    if (value.indexOf(StringDecryptor.decrypt("")) != -1) {
      // Only the first separator counts: everything after it, further separators included, must
      // form the integer, or the NumberFormatException is logged and null returned.
      numberText = numberText.substring(numberText
          .indexOf(StringDecryptor.decrypt("")) + 1);
    }

    try {
      // Values below 1 also end in null because each create method rejects them, so a parsed 0
      // yields null, not a map.
      int integerValue = Integer.parseInt(numberText);
      if (isNumberValue) {
        return ValueHelper.createNumber(integerValue);
      }

      if (isHandleValue) {
        return ValueHelper.createHandle(integerValue);
      }

      if (isInteger) {
        return ValueHelper.createIntegerValue(integerValue);
      }

      return null;
    } catch (NumberFormatException nfe) {
      System.err.println(StringDecryptor.decrypt("") + numberText);
      nfe.printStackTrace();
    }

    return null;
  }

  public static MapValue parseNodeId(String nodeId) {
    if (nodeId == null) {
      return null;
    }

    try {
      // With the prefix, the digits after the separator are used; without it the whole string must
      // be an integer. Both branches give a number-type map, or null for values below 1.
      if (nodeId.startsWith(StringDecryptor.decrypt(""))) {
        return ValueHelper.createNumber(Integer.parseInt(nodeId.substring(nodeId.
            indexOf(StringDecryptor.decrypt("")) + 1)));
      }

      return ValueHelper.createNumber(Integer.parseInt(nodeId));
    } catch (NumberFormatException nfe) {
      System.err.println(StringDecryptor.decrypt("") + nodeId);
      nfe.printStackTrace();
    }

    return null;
  }

  public static MapValue createHandle(int value) {
    // Zero and negative ids give null, so callers must handle a null map; all four builders share
    // this rule.
    if (value < 1) {
      return null;
    }

    IntValue rawValue = new IntValue(value);
    MapValue valueNode;
    (valueNode = new MapValue()).put(StringDecryptor.decrypt(""), STRING_TYPE);
    valueNode.put(StringDecryptor.decrypt(""), rawValue);

    return valueNode;
  }

  /**
   * Builds exactly the same string-type map as createHandle.
   */
  public static MapValue createHandleCopy(int value) {
    if (value < 1) {
      return null;
    }

    IntValue rawValue = new IntValue(value);
    MapValue valueNode;
    (valueNode = new MapValue()).put(StringDecryptor.decrypt(""), STRING_TYPE);
    valueNode.put(StringDecryptor.decrypt(""), rawValue);

    return valueNode;
  }

  public static MapValue createIntegerValue(int value) {
    if (value < 1) {
      return null;
    }

    IntValue rawValue = new IntValue(value);
    MapValue valueNode;
    (valueNode = new MapValue()).put(StringDecryptor.decrypt(""), INTEGER_TYPE);
    valueNode.put(StringDecryptor.decrypt(""), rawValue);

    return valueNode;
  }

  public static MapValue createNumber(int value) {
    if (value < 1) {
      return null;
    }

    IntValue rawValue = new IntValue(value);
    MapValue valueNode;
    (valueNode = new MapValue()).put(StringDecryptor.decrypt(""), NUMBER_TYPE);
    valueNode.put(StringDecryptor.decrypt(""), rawValue);

    return valueNode;
  }

  public static Node2 fromRootNode(Link2 rootNode) {
    if (rootNode == null) {
      return null;
    }

    // Both lookups must succeed; a missing entry at either level returns null instead of throwing.
    NodeMap thisDetail = rootNode.get(StringDecryptor.decrypt(""));

    if (thisDetail == null) {
      return null;
    }

    TypedValue value = thisDetail.get(StringDecryptor
        .decrypt(""));

    if (value == null) {
      return null;
    }

    // The stored value must be an Integer, or the cast throws ClassCastException; values below 1
    // give null.
    return ValueHelper.createIntegerValue(((Integer) value.getValue())
        .intValue());
  }

  /**
   * nodeOf and nodeFor are both just createNumber.
   */
  public static Node2 nodeOf(int id) {
    return createNumber(id);
  }

  public static Node2 nodeFor(int id) {
    return createNumber(id);
  }

  public static Node2 secondaryNode(int id) {
    return createHandleCopy(id);
  }

  public static Node2 linkedNodeFor(int id) {
    return createIntegerValue(id);
  }

  public static Node2 nodeForKey(String key) {
    return parseValue(key);
  }

  public static Node2 nodeOfLink(Link2 link) {
    return fromRootNode(link);
  }

  public static int idOf(Node2 value) {
    return toIntChecked(value);
  }

  /** Key of the thought with the given id (as nodeFor). */
  public static Node2 toKey(int id) {
    return nodeFor(id);
  }

  /** Numeric id of the key (as idOf). */
  public static int numericId(Node2 value) {
    return idOf(value);
  }

  public static int getKey(Node2 value) {
    return idOf(value);
  }

  public static int getIntValue(Node2 value) {
    return toIntChecked(value);
  }

  public static int typeOf(Node2 value) {
    return typeOrdinal(value);
  }

  public static int typeIdOf(Node2 value) {
    return typeOrdinal(value);
  }

  /**
   * Reads the value entry only for string-type values and returns -1 for all others.
   */
  public static int tabIdOf(Node2 value) {
    return toStringTypeInt(value);
  }

  public static boolean isVirtual(Node2 value) {
    return isNotNumberType(value);
  }

  /**
   * True for integer-type or string-type values, false for number type and for null.
   */
  public static boolean isExternal(Node2 value) {
    return isIntegerRef(value) || isStringType(value);
  }

  public static boolean isTab(Node2 value) {
    return isStringType(value);
  }

  public static boolean isTabLink(Node2 value) {
    return isHandleType(value);
  }

  /**
   * isFolder and isFileNode both return isPlaceholder, so they always agree.
   */
  public static boolean isFolder(Node2 value) {
    return isPlaceholder(value);
  }

  public static boolean isFileNode(Node2 value) {
    return isPlaceholder(value);
  }

  /**
   * The same test as isIntegerType.
   */
  public static boolean isDetached(Node2 value) {
    return isIntegerRef(value);
  }

  /** True for a key that takes no child or jump thoughts: the key of a file or folder path on disk (see common.node.ValueHelper.isRoot). */
  public static boolean isChildless(Node2 value) {
    return com.evnorex.common.node.ValueHelper.isRoot(value);
  }

  /** True for a key that takes no parent or jump thoughts: an item key (see ValueUtil.isTrue), which hangs under its one thought. */
  public static boolean isParentless(Node2 value) {
    return value instanceof com.evnorex.common.node.NodeSet && ValueUtil.isTrue(value);
  }

  /** The edition the brain is used with: the level of the installed licence (0 for none, see LicenseManager.getLevel). */
  public static int editionOf(String brainId) {
    return com.evnorex.personal.license.LicenseManager.getLevel();
  }

}
