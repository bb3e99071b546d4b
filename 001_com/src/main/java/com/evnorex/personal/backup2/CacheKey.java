/*
 * Pairs a Node2 with an integer version as a key whose equality compares the nodes' toString()
 * text and the version.
 */
package com.evnorex.personal.backup2;

import com.evnorex.common.node.Node2;

class CacheKey {
  protected Node2 key;
  protected int version;

  public int getVersion() {
    return version;
  }

  public CacheKey(Node2 key, int version) {
    this.key = key;
    this.version = version;
  }

  @Override
  public boolean equals(Object value) {

    if (value != null && value instanceof CacheKey) {

      CacheKey object = (CacheKey)value;

      Node2 node = object.getKey();
      int value2 = object.getVersion();

      // A null node on either side makes the keys unequal, even when both keys hold null.
      if (key != null && node != null) {

        if (key.toString().equals(node.toString()) && version == value2) {
          return true;
        }

      }

    }

    return false;
  }

  public Node2 getKey() {
    return key;
  }

}
