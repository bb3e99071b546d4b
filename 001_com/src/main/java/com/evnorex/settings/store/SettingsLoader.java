/*
 * Applies the per-node settings that ColorPrefs finds on sourceItem to this ItemStyle during init.
 * super.init() runs first, and then each stored value overrides the style only when it is present,
 * so any setting that is absent keeps what the superclass set. The selection background is the
 * only setting applied even when null.
 */
package com.evnorex.settings.store;

import com.evnorex.c.ui.ItemStyle;

import java.awt.Color;

final public class SettingsLoader extends ItemStyle {
  /**
   * Stays null until init runs, so no read of prefs may happen before init.
   */
  protected PrefsAccessor prefs;

  public SettingsLoader() {
    prefs = null;
  }

  @Override
  public void init() {
    super.init();

    prefs = new ColorPrefs();

    Boolean   bb  = null;
    Color     cc  = null;
    String    ss  = null;
    Integer   ii  = null;
    // A single try block covers every read, so a ClassCastException on one read skips all the
    // reads after it. For example, a non-Color value under the shadow key leaves the accent color
    // through the sort order unapplied, and only a stack trace is printed.
    try {
      bb = prefs.getVisible(sourceItem);
      if (bb != null) {
        setVisible(bb.booleanValue());
      }

      cc = prefs.getGridColorUnused(sourceItem);
      if (cc != null) {
        setGridColorUnused(cc);
      }
      cc = prefs.getBackgroundColor(sourceItem);
      if (cc != null) {
        setBackgroundColor(cc);
      }
      cc = prefs.getHoverBackground(sourceItem);
      if (cc != null) {
        setHoverBackground(cc);
      }
      cc = prefs.getShadowColor(sourceItem);
      if (cc != null) {
        setShadowColor(cc);
      }
      cc = prefs.getAccentColor(sourceItem);
      if (cc != null) {
        setAccentColor(cc);
      }
      cc = prefs.getSelectionColor(sourceItem);
      if (cc != null) {
        setSelectionColor(cc);
      }
      cc = prefs.getHoverColor(sourceItem);
      if (cc != null) {
        setHoverColor(cc);
      }
      cc = prefs.getSeparatorBackground(sourceItem);
      if (cc != null) {
        setSeparatorBackground(cc);
      }
      cc = prefs.getHighlightColor(sourceItem);
      if (cc != null) {
        setHighlightColor(cc);
      }
      cc = prefs.getBorderColor(sourceItem);
      if (cc != null) {
        setBorderColor(cc);
      }
      cc = prefs.getTextColor(sourceItem);
      if (cc != null) {
        setTextColor(cc);
      }
      cc = prefs.getFocusColor(sourceItem);
      if (cc != null) {
        setFocusColor(cc);
      }
      cc = prefs.getLinkColor(sourceItem);
      if (cc != null) {
        setLinkColor(cc);
      }
      cc = prefs.getSeparatorColor(sourceItem);
      if (cc != null) {
        setSeparatorColor(cc);
      }

      ss = prefs.getTitle(sourceItem);
      if (ss != null) {
        setTitle(ss);
      }
      ss = prefs.getSubtitle(sourceItem);
      if (ss != null) {
        setSubtitle(ss);
      }
      ss = prefs.getTitleText(sourceItem);
      if (ss != null) {
        setTitleText(ss);
      }

      ii = prefs.getSortOrder(sourceItem);
      if (ii != null) {
        setSortOrder( ii.intValue() );
      }

    }
    catch (ClassCastException cce) {
      cce.printStackTrace();
    }

    // This call sits outside the try block and has no null check. A missing value therefore passes
    // null to setSelectionBackground, and a ClassCastException here leaves init uncaught.
    setSelectionBackground( prefs.getSelectionBackground(sourceItem) );

  } // init
}
