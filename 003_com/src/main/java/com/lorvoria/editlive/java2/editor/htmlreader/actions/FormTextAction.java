/*
 * Builds Swing models for form controls while HTML is read. A radio INPUT gets a toggle-button
 * model grouped by name, and a text INPUT gets a PlainDocument holding its value. For a TEXTAREA,
 * the start tag creates the model, text chunks are appended to it, and the end tag emits the
 * element as a simple tag.
 */
package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;
import com.lorvoria.editlive.java2.editor.htmlreader.RadioButtonGrouper;

import javax.swing.JToggleButton;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

public class FormTextAction extends HandleBeingFirstTagAction {
  private static final Log log = LogFactory.getLog(FormTextAction.class);

  /**
   * Text model being filled: the last text INPUT's model, or the open TEXTAREA's.
   */
  private Document document;
  /**
   * Copy of the TEXTAREA's start-tag attributes, kept until its end tag; it holds the model under
   * ModelAttribute.
   */
  private MutableAttributeSet attributes;
  private RadioButtonGrouper radioGrouper;

  public FormTextAction(RadioButtonGrouper grouper) {
    this.radioGrouper = grouper;
  }

  public void actionSimpleTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
    String type = (String) attrs.getAttribute(HTML.Attribute.TYPE);
    if ("radio".equalsIgnoreCase(type)) {
      JToggleButton.ToggleButtonModel toggleButtonModel = new JToggleButton.ToggleButtonModel();
      // The grouper groups buttons that share a NAME; NAME may be null.
      radioGrouper.addButton(toggleButtonModel, (String) attrs.getAttribute(HTML.Attribute.NAME));
      attrs.addAttribute(StyleConstants.ModelAttribute, toggleButtonModel);
    } else if (type == null || type.equalsIgnoreCase("text")) {
      this.document = createDocument(attrs);
      String value = (String) attrs.getAttribute(HTML.Attribute.VALUE);
      insertValue(value);
      attrs.addAttribute(HTML.Attribute.TYPE, "text");
    }

    super.actionSimpleTag(engine, tag, attrs);
  }

  public void actionStartTag(ElementSpecRulesEngine engine, HTML.Tag tag, MutableAttributeSet attrs) {
    // Unlike INPUT, nothing is emitted yet; the element is emitted at the end tag, once all its
    // text is in the model.
    this.attributes = new SimpleAttributeSet(attrs);
    this.document = createDocument(attributes);
  }

  /**
   * Each chunk is appended, so text split across several calls is joined in order.
   */
  public void actionText(ElementSpecRulesEngine engine, char[] data) {
    insertValue(new String(data));
  }

  public void actionEndTag(ElementSpecRulesEngine engine, HTML.Tag tag) {
    super.actionSimpleTag(engine, tag, attributes);
  }

  private void insertValue(String value) {
    if (value != null) {
      try {
        this.document.insertString(this.document.getLength(), value, new SimpleAttributeSet());
      } catch (BadLocationException e) {
        log.error("Couldn't insert value into model", e);
      }
    }
  }

  /**
   * Attaches the model to attrs as a side effect; subclasses can override this to supply another
   * Document type.
   */
  protected Document createDocument(MutableAttributeSet attrs) {
    Document doc = new PlainDocument();
    attrs.addAttribute(StyleConstants.ModelAttribute, doc);
    return doc;
  }
}
