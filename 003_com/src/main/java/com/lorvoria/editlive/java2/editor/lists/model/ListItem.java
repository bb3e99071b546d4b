package com.lorvoria.editlive.java2.editor.lists.model;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTML.Tag;
import javax.swing.text.html.HTMLDocument;

/**
 * An item that will or did appear in a list
 */
public class ListItem implements Comparable {

  /**
   * A span of the document from the start element to the end element, along with copies of its
   * list and item attributes. Ordering and equality use only the start offset.
   */
  private Element startElement;
  private Element endElement;

  private SimpleAttributeSet itemAttributes;
  private SimpleAttributeSet listAttributes;

  // Nesting depth; below 1 the item is not written as a list item
  private int indentLevel = 1;
  private Tag listType;

  private boolean fake = false;

  private boolean pending = false;

  /**
   * -1 means unset. The offset getters then fall back to the element's own offsets.
   */
  private int startOffset = -1;
  private int endOffset = -1;
  private int depthFromContent = -1;
  private String cachedHtml = null;

  public ListItem(Element startElement, Element endElement, AttributeSet listAttrs, AttributeSet attributes) {
    this.startElement = startElement;
    this.endElement = endElement;

    // Offsets are stored as plain ints, so later edits to the document do not move them.
    if (startElement != null && endElement != null) {
      setStartOffset(this.startElement.getStartOffset());
      setEndOffset(this.endElement.getEndOffset());

      if (startElement.getDocument() != null) {
        setDepthFromContent(ElementUtils.getDepthFromContent(startElement));
      }
    }

    if (listAttrs != null) {
      // Copied, so later changes to the caller's sets do not affect this item.
      listAttributes = new SimpleAttributeSet(listAttrs);
      listType = (Tag) listAttrs.getAttribute(SimpleAttributeSet.NameAttribute);
    }

    if (attributes != null) {
      itemAttributes = new SimpleAttributeSet(attributes);
    }

  }

  public void indent() {
    this.setIndentLevel(this.getIndentLevel() + 1);
  }

  public void outdent() {
    // The level never goes below 0. At level 0 the item is written as a paragraph, not a list
    // item.
    if (this.getIndentLevel() > 0) {
      this.setIndentLevel(this.getIndentLevel() - 1);
    }
  }

  /**
   * Maps the tag as it is for the end writing process
   * ... allows us to write the items with a given indent level
   */
  public Tag getTag() {

    // When there are no item attributes, level 0 gives P and any other level gives null.
    // getAttributesWithTag writes P for null as well.
    if (itemAttributes == null) {
      if (this.getIndentLevel() < 1) {
        return Tag.P;
      } else {
        return null;
      }
    }

    // At level 0, tags other than LI and IMPLIED, such as a heading, keep their own tag.
    Tag tag = (Tag) itemAttributes.getAttribute(SimpleAttributeSet.NameAttribute);

    // When we are not indented to non-li items
    // are written as paragraphs
    if (this.getIndentLevel() < 1 &&
        (tag == Tag.LI ||
         tag == Tag.IMPLIED)) {

      if (isHrItem()) {
        return null;
      } else {
        return Tag.P;
      }

    }

    // When we are indented everything should be
    // a list item
    if (this.getIndentLevel() > 0) {
      tag = Tag.LI;
    }

    return tag;
  }

  boolean isHrItem() {
    if (this.getStartElement() == this.getEndElement() && this.getStartElement() != null &&
        this.getStartElement().getAttributes().getAttribute(SimpleAttributeSet.NameAttribute) == HTML.Tag.HR) {
      return true;
    }
    return false;
  }

  // returns true when the item is a single, non-implied block level element
  boolean isBlockStart() {
    if (this.getStartElement() == this.getEndElement() && this.getStartElement() != null) {
      HTML.Tag tag = ElementUtils.getTag(this.getStartElement());
      if (tag.isBlock() && tag != HTML.Tag.IMPLIED) {
        return true;
      }
    }
    return false;
  }

  /**
   * Gets write attributes for the current item.
   * @return a copy of the item attributes with the tag to write, P when there is none
   */
  AttributeSet getAttributesWithTag() {

    SimpleAttributeSet attributes = itemAttributes == null ? new SimpleAttributeSet()
        : new SimpleAttributeSet(itemAttributes);

    if (getTag() != null) {
      attributes.addAttribute(SimpleAttributeSet.NameAttribute, getTag());
    } else {
      attributes.addAttribute(SimpleAttributeSet.NameAttribute, Tag.P);
    }

    return attributes;

  }

  public int getIndentLevel() {
    return indentLevel;
  }

  void setCachedHtml(String innerHTML) {
    this.cachedHtml = innerHTML;
  }

  String getHtml() throws BadLocationException, IOException {
    // Once set, the cached HTML is returned even if the document changes.
    if (cachedHtml != null) {
      return cachedHtml;
    }

    if (this.getStartElement() == null || this.getEndElement() == null) {
      return "";
    }

    Element el = this.getStartElement();

    HTMLDocument doc = (HTMLDocument) el.getDocument();

    Element parent = el.getParentElement();

    int startPos = this.getStartOffset();
    int endPos = this.getEndOffset();

    StringWriter sWrite = new StringWriter();
    LorvoriaHTMLWriter writer = new LorvoriaHTMLWriter(sWrite, doc, startPos,
        endPos - startPos);

    writer.write();

    String html = sWrite.toString();

    List parentTags = LorvoriaHTMLWriter.getParentTags(parent);

    // The direct parent's tag is stripped as well when the item will be written with its own LI or
    // P wrapper (level 0, LI or P), so that it is not wrapped twice.
    if (willStripParentTag()) {
      parentTags.add(0, parent.getName());
    }

    html = LorvoriaHTMLWriter.stripParentTags(html, parentTags);

    // ---------------- Fix up the html at the start of the list item, if it starts in the middle of an element

    if (this.startOffset != -1) {
      List tags = new LinkedList();
      int start = this.getStartOffset();

      Element baseLevelElement = this.getStartElement();
      int idx;

      // Find the first tag this list item is directly inside of.
      while (baseLevelElement.getEndOffset() <= start) {
        idx = ElementUtils.getIndexInParent(baseLevelElement);
        baseLevelElement = baseLevelElement.getParentElement().getElement(idx + 1);
      }

      if (baseLevelElement.getStartOffset() < start) {
        Element currEl = baseLevelElement;
        // Go down to the list item level
        while (currEl != null && currEl.getStartOffset() < start) {
          tags.add(ElementUtils.getTag(currEl));
          currEl = currEl.getElement(currEl.getElementIndex(start));
        }

        Iterator i = tags.iterator();
        while (i.hasNext()) {
          Object tag = i.next();
          // strip away any corresponding begin tags.

          if (tag != HTML.Tag.IMPLIED && tag != HTML.Tag.CONTENT) {
            if (html.startsWith("<" + tag + ">") ||
                html.startsWith("<" + tag + " ")) {
              // Cuts through the first '>', so "<b class=x>text" becomes "text".
              html = html.substring(html.indexOf(">") + 1);
            }
          }
        }
      }
    }
    // ---------------- Fix up the html at the end of the list item, if it ends in the middle of an element

    if (this.endOffset != -1) {
      List tags = new LinkedList();
      int end = this.getEndOffset();

      Element baseLevelElement = this.getEndElement();
      int idx;

      // Find the first tag this list item is directly inside of.
      while (baseLevelElement.getStartOffset() > end) {
        idx = ElementUtils.getIndexInParent(baseLevelElement);
        baseLevelElement = baseLevelElement.getParentElement().getElement(idx - 1);
      }

      if (baseLevelElement.getEndOffset() > end) {
        Element currEl = baseLevelElement;
        // Go down to the list item level
        while (currEl != null && currEl.getEndOffset() > end) {
          tags.add(ElementUtils.getTag(currEl));
          currEl = currEl.getElement(currEl.getElementIndex(end));
        }

        Iterator i = tags.iterator();
        while (i.hasNext()) {
          Object tag = i.next();
          // strip away any corresponding end tags.
          if (tag != HTML.Tag.IMPLIED && tag != HTML.Tag.CONTENT) {
            if (html.endsWith("</" + tag + ">")) {
              // Drops the final tag, so "text</b>" becomes "text".
              html = html.substring(0, html.lastIndexOf("<"));
            }
          }
        }
      }
    }
    // An empty item that is not a list item writes nothing
    if (html.length() == 0 && this.getTag() != Tag.LI) {
      return "";
    }

    // A trailing space is kept visible by turning it into a non-breaking entity, so "one " becomes
    // "one&#160;".
    if (html.endsWith(" ")) {
      html = html.substring(0, html.length() - " ".length()) +
          "&#160;";
    }

    return html;
  }

  public boolean willStripParentTag() {
    Tag tagName = null;

    if (this.itemAttributes != null) {
      tagName = ElementUtils.getTag(itemAttributes);
    }
    return (getIndentLevel() == 0 ||
            (tagName == Tag.LI) ||
            (tagName == Tag.P));
  }

  public void setIndentLevel(int indentLevel) {
    this.indentLevel = indentLevel;
  }

  public Tag getListType() {
    return listType;
  }

  public void setListType(Tag type) {

    // Start and type attributes are cleared from both sets, so the old numbering does not carry
    // over to the new list type.
    removeListAttributes(listAttributes);
    removeListAttributes(itemAttributes);

    if (listAttributes == null) {
      listAttributes = new SimpleAttributeSet();
    }
    this.listType = type;
    // A null type leaves listType null but names the list attributes P.
    if (type == null) {
      type = HTML.Tag.P;
    }
    this.listAttributes.addAttribute(SimpleAttributeSet.NameAttribute, type);
  }

  public void setListType(Tag listTag, String typeAttribute, String startValue) {
    setListType(listTag);

    if (typeAttribute != null) {
      this.listAttributes.addAttribute(CSS.Attribute.LIST_STYLE_TYPE, typeAttribute);
    }

    if (startValue != null) {
      this.listAttributes.addAttribute(HTML.Attribute.START, startValue);
    }
  }

  private void removeListAttributes(SimpleAttributeSet attributeSet) {
    if (attributeSet != null) {
      attributeSet.removeAttribute(HTML.Attribute.START);
      attributeSet.removeAttribute(HTML.Attribute.TYPE);
      attributeSet.removeAttribute(CSS.Attribute.LIST_STYLE_TYPE);
      attributeSet.removeAttribute(CSS.Attribute.LIST_STYLE);
      attributeSet.removeAttribute(CSS.Attribute.LIST_STYLE_IMAGE);
    }
  }

  void setFake(boolean value) {
    this.fake = value;
  }

  public boolean isFake() {
    if (this.isHrItem()) {
      return true;
    }

    return this.fake;
  }

  Element getEndElement() {
    return endElement;
  }

  public Element getStartElement() {
    return startElement;
  }

  public AttributeSet getListAttributes() {
    return listAttributes;
  }

  /**
   * Replaces the list attributes with a copy of the given set.
   */
  public void setListAttributes(AttributeSet listAttrs) {
    this.listAttributes = new SimpleAttributeSet(listAttrs);
  }

  public int getEndOffset() {
    if (endOffset == -1) {
      return getEndElement().getEndOffset();
    }
    return endOffset;
  }

  void setEndOffset(int endOffset) {
    this.endOffset = endOffset;
  }

  public int getStartOffset() {
    if (startOffset == -1) {
      return getStartElement().getStartOffset();
    }

    return startOffset;
  }

  void setStartOffset(int startOffset) {
    this.startOffset = startOffset;
  }

  public boolean isEmpty() throws IOException, BadLocationException {
    // Whitespace-only HTML counts as empty. A lone " " becomes "&#160;" in getHtml, though, so it
    // is not empty.
    return getHtml().trim().equals("");
  }

  public int compareTo(Object o) {
    ListItem other = (ListItem) o;
    // Consistent with equals: items with the same start offset compare as 0.
    return (getStartOffset() - other.getStartOffset());
  }

  public boolean equals(Object o) {
    if (o instanceof ListItem) {
      return ((ListItem) o).getStartOffset() == this.getStartOffset();
    }
    return false;
  }

  boolean isPending() {
    return this.pending;
  }

  void setPending(boolean value) {
    this.pending = value;
  }

  public String toString() {
    return "Item(" + getStartOffset() + "," + getEndOffset() + ")";
  }

  public boolean isSameListType(AttributeSet currentListType) {
    // Compares the whole attribute sets, so the same tag with a different start or style type
    // counts as a different list.
    return this.getListAttributes().equals(currentListType);
  }

  public boolean isSameListType(ListItem item) {
    return this.isSameListType(item.getListAttributes());
  }

  public int getDepthFromContent() {
    return depthFromContent;
  }

  public void setDepthFromContent(int depthFromContent) {
    this.depthFromContent = depthFromContent;
  }
}
