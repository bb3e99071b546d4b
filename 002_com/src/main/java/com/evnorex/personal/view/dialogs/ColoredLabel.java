/*
 * Holds a label text together with an order number and a color, and sorts such labels by comparing
 * their text, which toString returns; the order and color fields take no part in the comparison.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.Color;

import unnamed.StringDecryptor;

final class ColoredLabel implements Comparable {

  String label;

  int order;

  Color color;

  @Override
  public int compareTo(final Object other) {
    String thisName = this.toString();
    String thatName = other.toString();
    if (thisName.startsWith(StringDecryptor.decryptForCaller(""))) {
      thisName = StringDecryptor.decryptForCaller("") + thisName;
    }
    if (thatName.startsWith(StringDecryptor.decryptForCaller(""))) {
      thatName = StringDecryptor.decryptForCaller("") + thatName;
    }
    return thisName.compareTo(thatName);
  }

  ColoredLabel(final int order, final String label, final Color color) {
    this.order = order;
    this.label = label;
    this.color = color;
  }

  @Override
  public String toString() {
    return label;
  }
}
