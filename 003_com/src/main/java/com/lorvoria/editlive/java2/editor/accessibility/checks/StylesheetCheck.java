/*
 * Reports stylesheet use at most once per instance, guarded by the reported flag that createErrors
 * sets. checkElement looks for styles in four places: the document's own stylesheet at the root
 * HTML element, a LINK with rel="stylesheet", a STYLE element, and a style attribute on any other
 * element. The first hit returns two errors without a Position. Every later call returns an empty
 * list at once.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * Reports the use of stylesheets, linked, embedded or inline, once per
 * document.
 */
public class StylesheetCheck implements AccessibilityCheck {
  /**
   * Read before any other test; only createErrors writes it, setting it true.
   */
  private boolean reported = false;

  public Collection checkElement(Element el, String encoding, boolean checkOutsideBody) throws BadLocationException {
      if (reported) {
        // Only one error per document
        return Collections.EMPTY_LIST;
      }

      // If we don't check outside the body, ignore element if not a descendant
      if (!checkOutsideBody && ElementUtils.getAncestorWithTag(HTML.Tag.BODY, el) == null) {
        // When checkOutsideBody is false, elements with no BODY ancestor are skipped.
        return Collections.EMPTY_LIST;
      }

      boolean usesStyles = false;
      HTML.Tag tag = ElementUtils.getTag(el);
      if (tag == HTML.Tag.HTML) {
        // Check document's stylesheet
        StyleSheet ss = ((HTMLDocument) el.getDocument()).getStyleSheet();
        // The document's StyleSheet rules are serialised into this buffer by writeStyles. Any
        // output at all counts as style use, and an empty buffer means nothing is reported.
        StringBuffer generated = new StringBuffer();
        // The cast requires the document's stylesheet to be an LorvoriaStyleSheet.
        LorvoriaHTMLWriter.writeStyles((LorvoriaStyleSheet) ss, generated, "\n", false, false, false);
        if (generated.length() > 0) {
          usesStyles = true;
        }
      } else if (tag == HTML.Tag.LINK
          && "stylesheet".equalsIgnoreCase(String.valueOf(el.getAttributes().getAttribute(HTML.Attribute.REL)))) {
        // Found linked stylesheet
        usesStyles = true;
      } else if (tag == HTML.Tag.STYLE) {
        // Found internal stylesheet
        usesStyles = true;
      } else {
        // Search for inline styles
        String attrs = LorvoriaHTMLWriter.getAttributesAsString(el.getAttributes(), new SimpleAttributeSet(), null);
        // The element's attributes are serialised as text and searched for " style=", so any style
        // attribute present in that text counts as inline styling.
        if (attrs.indexOf(" style=") >= 0) {
          usesStyles = true;
        }
      }

      if (usesStyles) {
        return createErrors(el);
      }
      return Collections.EMPTY_LIST;
    }

  /**
   * Marks the instance as reported before building the list, so all later elements are skipped.
   */
  Collection createErrors(Element el) {
    reported = true;
    Collection errors = new ArrayList();
    AccessibilityError error = new AccessibilityError(4,
                                                      8,
                                                      64,
                                                      6,
                                                      1,
                                                      Languages.getString(1251),
                                                      Languages.getString(1252),
                                                      "http://www.w3.org/TR/WCAG10-TECHS/#tech-order-style-sheets",
                                                      null,
                                                      el);
    errors.add(error);
    // A second entry built with the shorter constructor and a character code, reusing the same two
    // message strings.
    error = new AccessibilityError(4,
                                   'd',
                                   Languages.getString(1251),
                                   Languages.getString(1252),
                                   null,
                                   el);
    errors.add(error);
    return errors;
  }

  /**
   * Returns an empty list; all reporting happens in checkElement.
   */
  public Collection endDocument(Document doc, String encoding, boolean checkOutsideBody) throws BadLocationException {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig(ConfigItem config) {
    // no config for this item
  }
}
