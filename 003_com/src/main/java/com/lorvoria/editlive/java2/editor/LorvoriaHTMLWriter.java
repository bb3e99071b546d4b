package com.lorvoria.editlive.java2.editor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.htmlreader.CombiningAttributeSet;
import com.lorvoria.editlive.java2.editor.parser.ETag;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.ListModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLWriter;
import javax.swing.text.html.Option;

/**
 * LorvoriaHTMLWriter is a variation of the JDK HTMLWriter class and it
 * writes out the HTML document to a stream.<p>
 *
 * This class overrides several methods of HTMLWriter to change how
 * tags, attributes, styles and whitespace are written.<p>
 *
 * When a caret position is set, a marker comment is written into the
 * HTML at that position.
 */
public class LorvoriaHTMLWriter extends HTMLWriter {


  private static final Log logger = LogFactory.getLog("com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter");

  /**
   * htmlAttributes holds conversions for embedded tags only. scratchAttributes is shared by
   * writeAttributes and by convertToHTML with a null target.
   */
  private MutableAttributeSet htmlAttributes;
  private MutableAttributeSet scratchAttributes;

  private Vector openTags;
  private Vector openTagAttributes;
  private Vector tagsToClose;

  private boolean preformatted;
  private XMLConfig config;

  private boolean headWritten;

  private int caretPosition;

  // used to prevent html output starting with a space
  private boolean lastWasWhiteSpace; 

  /**
   * This is true only while text() writes the element it was computed for.
   */
  private boolean lastContentInParagraph;

  public LorvoriaHTMLWriter(Writer w, HTMLDocument doc) {
    super(w, doc);
    this.htmlAttributes = new SimpleAttributeSet();
    this.scratchAttributes = new SimpleAttributeSet();
    this.openTags = new Vector(10);
    this.openTagAttributes = new Vector(10);
    this.tagsToClose = new Vector(10);
    this.preformatted = false;
    this.headWritten = false;
    this.caretPosition = -1;
    this.lastWasWhiteSpace = false;
    this.lastContentInParagraph = false;
  }

  public LorvoriaHTMLWriter(Writer w, HTMLDocument doc, int pos, int len) {
    super(w, doc, pos, len);
    this.htmlAttributes = new SimpleAttributeSet();
    this.scratchAttributes = new SimpleAttributeSet();
    this.openTags = new Vector(10);
    this.openTagAttributes = new Vector(10);
    this.tagsToClose = new Vector(10);
    this.preformatted = false;
    this.headWritten = false;
    this.caretPosition = -1;
    this.lastWasWhiteSpace = false;
    this.lastContentInParagraph = false;
  }

  /**
   * Only this constructor sets a config. With a null config, style comments are written, tags are
   * lowercase and output is not XHTML.
   */
  public LorvoriaHTMLWriter(Writer w, HTMLDocument doc, int pos, int len, XMLConfig conf) {
    super(w, doc, pos, len);
    this.htmlAttributes = new SimpleAttributeSet();
    this.scratchAttributes = new SimpleAttributeSet();
    this.openTags = new Vector(10);
    this.openTagAttributes = new Vector(10);
    this.tagsToClose = new Vector(10);
    this.preformatted = false;
    this.headWritten = false;
    this.caretPosition = -1;
    this.lastWasWhiteSpace = false;
    this.lastContentInParagraph = false;
    this.config = conf;
  }

  /** Sets the caret position so that we can output it in the HTML as
   * a special comment.
   */
  public void setCaretPos(int pos) {
    caretPosition = pos;
  }


  /**
   * The argument is ignored.
   */
  protected void setCanWrapLines(boolean newValue) {
    // line wrapping is always turned off
    super.setCanWrapLines(false);
  }


  /** Line separators are only written inside preformatted content
      (i.e. text with pre or textarea tags around it). Outside of it
      they would be collapsed into whitespace and change the layout
      of the document.
  */
  protected void writeLineSeparator() throws IOException {
    if (preformatted) {
      super.writeLineSeparator();
    }
  }


  /** Write out options with "selected" marked for options that are selected 
   */
  protected void writeOption(Option option) throws IOException {
    // The option's own attribute set loses SELECTED, so "selected" is written once, based on
    // isSelected(). The set must be a SimpleAttributeSet.
    indent();
    write('<');
    write("option");
    SimpleAttributeSet attributeSet = (SimpleAttributeSet) option.getAttributes();
    attributeSet.removeAttribute(javax.swing.text.html.HTML.Attribute.SELECTED);
    writeAttributes(attributeSet);
    if (option.isSelected()) {
      write(" selected");
    }
    write('>');
    // output the label of the option
    if (option.getLabel() != null)
      write(option.getLabel());
    writeLineSeparator();
  }

  /**
   * Gets the current indent level.
   * Indenting is turned off.
   */
  protected int getIndentLevel() {
    return 0;
  }

  /**
   * write out whitespace which is the size of the current indent
   * Indenting is turned off.
   */
  protected void indent() throws IOException {
  }

  /**
   * Write an attributeset as a set of attribute value pairs.
   * Calls the static getAttributesAsString() method.
   */
  protected void writeAttributes(AttributeSet attr) throws IOException {
    // attribute markup is written as is, without the space conversion applied to text
    boolean wasPreformatted = preformatted;
    preformatted = true;
    try {
      write(getAttributesAsString(attr, scratchAttributes, config));
    } finally {
      preformatted = wasPreformatted;
    }
  }

  /**
   * Returns the attributes as a string of HTML attribute value pairs.
   */
  public static String getAttributesAsString(AttributeSet attr, XMLConfig conf) {
    return getAttributesAsString(attr, new SimpleAttributeSet(), conf);
  }

  /**
   * Returns the attributes as a string of HTML attribute value pairs,
   * using the given set as scratch space.
   */
  public static String getAttributesAsString(AttributeSet attr, MutableAttributeSet set, XMLConfig conf) {

    // The scratch set is reused between calls, so it must be emptied before each conversion.
    set.removeAttributes(set);
    convertToHTML32(attr, set);

    StringBuffer buf = new StringBuffer();

    Enumeration names = set.getAttributeNames();
    while (names.hasMoreElements()) {
      Object name = names.nextElement();
      // Tag keys, StyleConstants keys and ENDTAG are not HTML attributes. Embedded tags are
      // written by writeEmbeddedTags.
      if ((name instanceof HTML.Tag)
          || (name instanceof StyleConstants)
          || (name == HTML.Attribute.ENDTAG)) {
        continue;
      }
      buf.append(" ");
      buf.append(name);
      buf.append("=");

      // href, data and src values are written unescaped when neither XML nor XHTML is output
      if ((isHrefAttribute(name) || isDataAttribute(name) || isSrcAttribute(name))
          && conf != null && isXmlOutputOff(conf) && isXhtmlOutputOff(conf)) {
        buf.append("\"");
        buf.append(escapeDoubleQuotes(set.getAttribute(name).toString()));
        buf.append("\"");
        continue;
      }

      // pick a quote character that doesn't clash with the value
      boolean escapeQuotes = false;
      String val = set.getAttribute(name).toString();
      char quote = '"';
      // Single quotes are used only when the value has double quotes and no single quote.
      // Otherwise double quotes are used, and every double quote in the value is first turned into
      // &quot;.
      if ((val.indexOf('"') >= 0) && (val.indexOf('\'') < 0)) {
        quote = '\'';
      } else {
        escapeQuotes = true;
        // escape the double quotes in the value
        while (val.indexOf("\"") >= 0) {
          int pos = val.indexOf("\"");
          val = val.substring(0, pos) + "&quot;" + val.substring(pos + 1);
        }
      }

      buf.append(quote);

      // escape markup characters, except inside ASP and PHP blocks
      boolean startASPTagFound = false;
      boolean startPHPTagFound = false;
      // The order of the checks matters. A '<' is escaped before it is known to open an ASP or PHP
      // block, and that is undone when the next character opens one.
      for (int i = 0; i < val.length(); i++) {
        char c = val.charAt(i);
        if (isUnescapedAmpersand(val, startASPTagFound, startPHPTagFound, i, c)) {
          buf.append("&#38;");
        } else if (isUnescapedLessThan(startASPTagFound, startPHPTagFound, c)) {
          buf.append("&#60;");
        } else if (isUnescapedGreaterThan(startASPTagFound, startPHPTagFound, c)) {
          buf.append("&#62;");
        } else if (isAspTagStart(startASPTagFound, c, val, i)) {
          startASPTagFound = true;
          unescapeOpenBracket(buf, c);
        } else if (isAspTagEnd(startASPTagFound, c, val, i)) {
          startASPTagFound = false;
          appendAspClose(buf, c);
          // Skips the '>' that appendAspClose has already written.
          i++;
        } else if (isPhpTagStart(startPHPTagFound, c, val, i)) {
          startPHPTagFound = true;
          appendPhpOpen(buf, c);
          // Skips "php", which appendPhpOpen has already written after the '?'.
          i += 3;
        } else if (isPhpTagEnd(startPHPTagFound, c, val, i)) {
          startPHPTagFound = false;
          appendAspClose(buf, c);
          i++;
        } else if (isQuoteToEscape(escapeQuotes, startASPTagFound, startPHPTagFound, c)) {
          buf.append("&#34;");
        } else {
          buf.append(c);
        }
      }
      buf.append(quote);
    }
    return buf.toString();
  }

  private static String escapeDoubleQuotes(String val) {
    return val.replace("\"", "&quot;");
  }

  /**
   * The '<' before '%' or '?' was already appended as the 5-character entity "&#60;" on the
   * previous pass, because the block flags were still false then. Deleting those 5 characters
   * restores a literal '<', so "<%=x%>" comes out as "<%=x%>" and not "&#60;%=x%>".
   */
  private static void unescapeOpenBracket(StringBuffer buf, char c) {
    // and now unescape the start tag
    buf.delete(buf.length() - 5, buf.length());
    buf.append('<');
    buf.append(c);
  }

  private static void appendAspClose(StringBuffer buf, char c) {
    // close the script tag
    buf.append(c);
    buf.append('>');
  }

  private static void appendPhpOpen(StringBuffer buf, char c) {
    // and now unescape the start tag
    unescapeOpenBracket(buf, c);
    buf.append('p');
    buf.append('h');
    buf.append('p');
  }

  private static boolean isPhpTagStart(boolean startPHPTagFound, char c, String val, int i) {
    if (i - 1 < 0 || i + 3 >= val.length()) {
      return false;
    }
    return (c == '?') && !startPHPTagFound && (val.charAt(i - 1) == '<') && (val.charAt(i + 1) == 'p') && (val.charAt(i + 2) == 'h') && (val.charAt(i + 3) == 'p');
  }

  private static boolean isPhpTagEnd(boolean startPHPTagFound, char c, String val, int i) {
    if (i + 1 >= val.length()) {
      return false;
    }
    return (c == '?') && startPHPTagFound && (val.charAt(i + 1) == '>');
  }

  private static boolean isUnescapedAmpersand(String val, boolean startASPTagFound, boolean startPHPTagFound, int i, char c) {
    // "&amp;", "&#38;" and "&quot;" are left alone, so the &quot; entities added above are not
    // escaped twice. Any other entity, such as "&lt;", still has its '&' written as "&#38;".
    return (c == '&') && !val.substring(i).startsWith("&amp;") && !val.substring(i).startsWith("&#38;") && !val.substring(i).startsWith("&quot;") && !startASPTagFound && !startPHPTagFound;
  }

  private static boolean isUnescapedLessThan(boolean startASPTagFound, boolean startPHPTagFound, char c) {
    return (c == '<') && !startASPTagFound && !startPHPTagFound;
  }

  private static boolean isUnescapedGreaterThan(boolean startASPTagFound, boolean startPHPTagFound, char c) {
    return (c == '>') && !startASPTagFound && !startPHPTagFound;
  }

  private static boolean isQuoteToEscape(boolean escapeQuotes, boolean startASPTagFound, boolean startPHPTagFound, char c) {
    return escapeQuotes && (c == '"') && !startASPTagFound && !startPHPTagFound;
  }

  private static boolean isAspTagEnd(boolean startASPTagFound, char c, String val, int i) {
    if (i + 1 >= val.length()) {
      return false;
    }
    return (c == '%') && startASPTagFound && (val.charAt(i + 1) == '>');
  }

  private static boolean isAspTagStart(boolean startASPTagFound, char c, String val, int i) {
    if (i - 1 < 0) {
      return false;
    }
    return (c == '%') && !startASPTagFound && (val.charAt(i - 1) == '<');
  }

  private static boolean isXhtmlOutputOff(XMLConfig conf) {
    return conf.getItem("htmlFilter.outputXHTML").toString().equalsIgnoreCase("false");
  }

  private static boolean isXmlOutputOff(XMLConfig conf) {
    return conf.getItem("htmlFilter.outputXML").toString().equalsIgnoreCase("false");
  }

  private static boolean isSrcAttribute(Object name) {
    return name == HTML.Attribute.SRC;
  }

  private static boolean isDataAttribute(Object name) {
    return name == HTML.Attribute.DATA;
  }

  private static boolean isHrefAttribute(Object name) {
    return name == HTML.Attribute.HREF;
  }

  /**
   * Output the given attributes as HTML.  This would typically
   * be contained inside of a tag.  If the AttributeSet contains
   * AttributeSet's as values, they will be treated as embedded
   * tags and will be placed outside the parent tag.  For each
   * attribute in the set that represents an embedded tag, its
   * outside of the ends of the parent are emitted into the
   * stream through <code>write</code>.
   *
   * @param attr an AttributeSet
   * @exception IOException on any I/O error
   */
  protected void writeEmbeddedTags(AttributeSet attr) throws IOException {
    // Tag markup written below also passes through write(char[], int, int) and would change the
    // whitespace state. Saving the flag here and restoring it at the end keeps that state tied to
    // the text only.
    boolean wasWhiteSpace = lastWasWhiteSpace;
    attr = convertToHTML(attr, htmlAttributes);
    Enumeration names = attr.getAttributeNames();
    List nameList = Collections.list(names);

    // 'A' tags are always written first
    if (nameList.contains(HTML.Tag.A)) {
      Object attribute = attr.getAttribute(HTML.Tag.A);
      writeEmbeddedTag(attribute, HTML.Tag.A);
      nameList.remove(HTML.Tag.A);
    }

    Iterator iter = nameList.iterator();
    while (iter.hasNext()) {
      Object name = iter.next();
      if (name instanceof HTML.Tag) {
        HTML.Tag tag = (HTML.Tag) name;
        Object attribute = attr.getAttribute(tag);
        // write the embedded tag
        if ((tag != HTML.Tag.FORM) &&
            (!openTags.contains(tag) || (attribute instanceof CombiningAttributeSet))) {
          writeEmbeddedTag(attribute, tag);
        }
      }
    }
    lastWasWhiteSpace = wasWhiteSpace;
  }


  private void writeEmbeddedTag(Object o, HTML.Tag tag) throws IOException {
    if (o instanceof CombiningAttributeSet) {
      CombiningAttributeSet set = (CombiningAttributeSet) o;
      Iterator iter = set.iterator();
      while (iter.hasNext()) {
        AttributeSet next = (AttributeSet) iter.next();
        // openTags and openTagAttributes are parallel: the same index holds a tag and the value it
        // was opened with. They must always be added to and removed from together.
        if (!openTags.contains(tag) || !openTagAttributes.contains(next)) {
          writeEmbeddedTag((Object) next, tag); // recurse on possible nested Combining Attribute sets
        }
      }
    } else {
      if (!openTags.contains(tag) || !openTagAttributes.contains(o)) {
        // write the tag
        write('<');
        write(tag.toString());
        if ((o != null) && (o instanceof AttributeSet)) {
          // write the attributes of the tag
          writeAttributes((AttributeSet) o);
        }
        write('>');
        openTags.addElement(tag);
        openTagAttributes.addElement(o);
      }
    }
  }

  // set HTMLWriter.wroteHead with reflection
  static Class htmlWriterClass;


  /**
   * headWritten is set to true whatever s is. HTMLWriter keeps its own private wroteHead flag,
   * which is set here through reflection so that the superclass sees the head as written. If this
   * fails, the error is only logged and writing goes on.
   */
  protected void setWroteHead(boolean s) {
    headWritten = true;
    try {
      Class class_ = (htmlWriterClass != null)
          ? htmlWriterClass : (htmlWriterClass =
          loadClass("javax.swing.text.html.HTMLWriter"));
      Field field = class_.getDeclaredField("wroteHead");
      field.setAccessible(true);
      if (s) {
        field.set(this, Boolean.TRUE);
      } else {
        field.set(this, Boolean.FALSE);
      }
    } catch (Exception e) {
      logger.error("Failed to set wroteHead", e);
    }
  }

  /*
  * Writes the head with the Document style sheet before the body
  * element if the body is at position 0.
  * We only write out the style sheet once.
  */
  protected void startTag(Element elem) throws IOException, BadLocationException {
    AttributeSet attr = elem.getAttributes();
    Object nameAttribute = attr.getAttribute(StyleConstants.NameAttribute);
    HTML.Tag name = (nameAttribute instanceof HTML.Tag) ? (HTML.Tag) nameAttribute : null;

    if (name == HTML.Tag.PRE) {
      preformatted = true;
    }

    // check to see if we need to write a style sheet in this body tag
    if (name == HTML.Tag.BODY && !headWritten && getStartOffset() == 0) {
      write("<head>");
      writeStyleSheet();
      write("</head>");
      setWroteHead(true);
      super.startTag(elem);

    } else if (name == HTML.Tag.HEAD) {
      // make sure we don't have any unwanted embedded tags open
      closeOutUnwantedEmbeddedTags(attr);
      // write out the head tag
      write('<');
      write(elem.getName());
      writeAttributes(attr);
      write('>');
      setWroteHead(true);
    } else {
      // write out the embedded tags before form controls, once the unwanted ones are closed
      if (isFormControlTag(name)) {
        closeOutUnwantedEmbeddedTags(attr);
        writeEmbeddedTags(attr);
      }
      super.startTag(elem);
    }

    // reset lastWasWhiteSpace
    if(!isFormControlTag(name)) {
      lastWasWhiteSpace = true;
    }
  }

  private boolean isFormControlTag(HTML.Tag name) {
    return name == HTML.Tag.SELECT || name == HTML.Tag.TEXTAREA;
  }

  /**
   * Writes out the actual text associated with the Element
   * passed in.
   */
  protected void text(Element elem) throws BadLocationException, IOException {
    // The marker goes before the whole text of the element whose range [start, end) holds the
    // caret, not at the exact caret offset. A value of -1 means no marker.
    if (caretPosition != -1) {
      if (elem.getStartOffset() <= caretPosition && elem.getEndOffset() > caretPosition) {
        write("<!--@@ELJ_CARET_POSITION@@-->");
      }
    }
    
    Element parent = elem.getParentElement();
    // lastContentInParagraph is true when this element is the last child. It is also true when it
    // is second to last and the last child spans one character, or when the next sibling is a BR.
    // A trailing space is then kept as U+00A0.
    if (!ElementUtils.isImpliedP(parent)) {
      Element lastElementInParagraph = parent.getElement(parent.getElementCount() - 1);
      lastContentInParagraph = lastElementInParagraph == elem;
      if (parent.getElementCount() > 1) {
        if (parent.getElement(parent.getElementCount() - 2) == elem && lastElementInParagraph.getStartOffset() + 1 == lastElementInParagraph.getEndOffset()) {
          lastContentInParagraph = true;
        }
        markBreakAfterContent(elem, parent);
      } 
    }
    
    super.text(elem);
    
    // reset it so that following elements aren't affected
    lastContentInParagraph = false;
  }

  private void markBreakAfterContent(Element elem, Element parent) {
    int elementOffsetInParent = ElementUtils.getIndexInParent(elem);
    // The BR check runs only for elements before the last two children; those two are covered by
    // the checks in text().
    if (elementOffsetInParent < parent.getElementCount() - 2) {
      Element next = parent.getElement(elementOffsetInParent + 1);
      if (ElementUtils.getTag(next) == HTML.Tag.BR) {
        lastContentInParagraph = true;
      }
    }
  }

  /**
   * Writes out the matching end tag for the element passed in.
   */
  protected void endTag(Element elem) throws IOException {
    if (synthesizedElement(elem)) {
      return;
    }

    // check to see if we can turn preformatted off
    if (matchNameAttribute(elem.getAttributes(), HTML.Tag.PRE)) {
      preformatted = false;
    }
    if (matchNameAttribute(elem.getAttributes(), HTML.Tag.TEXTAREA)) {
      preformatted = false;
    }

    // check to see if we need to write the style sheet
    AttributeSet attr = elem.getAttributes();
    // The style sheet and base tag are written at the end of the head, just before </head>.
    if (matchNameAttribute(attr, HTML.Tag.HEAD)) {
      writeStyleSheet();
      // This cast requires the document to be an LorvoriaHTMLDocument.
      LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) getDocument();
      if ((doc.getBase() != null) && doc.hasBaseTag()) {
        write("<base href=\"");
        write(escapeDoubleQuotes(doc.getBase().toString()));
        write("\" >");
      }
    }
    super.endTag(elem);
  }

  /**
   * Write style sheet
   */
  private void writeStyleSheet() throws IOException {

    HTMLDocument doc = (HTMLDocument) getDocument();

    // collect the stylesheet in a single buffer before outputting it
    StringBuffer buf = new StringBuffer();
    boolean addComment = true;
    if ((config != null) && "false".equals(config.getItem("htmlFilter.commentStyles"))) {
      addComment = false;
    }
    final boolean upperCaseTags = (config != null) && "true".equalsIgnoreCase(config.getItem("htmlFilter.uppercaseTags"));
    final boolean xhtml = (config != null)
      && (  "true".equalsIgnoreCase(config.getItem("htmlFilter.outputXHTML"))
         || "true".equalsIgnoreCase(config.getItem("htmlFilter.outputXML")));
    writeStyles((LorvoriaStyleSheet) doc.getStyleSheet(), buf, getLineSeparator(), addComment, upperCaseTags, xhtml);
    char[] chars = new char[buf.length()];
    buf.getChars(0, buf.length(), chars, 0);
    output(chars, 0, chars.length);
  }

  public static void writeStyles(LorvoriaStyleSheet sheet, StringBuffer buf, String lineSeparator, boolean addComment, boolean upperCaseTags, boolean xhtml) {
    if (sheet == null) {
      return;
    }
    Enumeration styles = sheet.getStyleNames();
    if (styles == null) {
      return;
    }
    boolean outputStyle = false;
    // the same style name may be returned more than once
    Vector stylesPrinted = new Vector();
    // write @import rules, which must come before all other rules
    Collection imports = sheet.getImportedStyles();
    if (imports.size() > 0) {
      if (!outputStyle) {
        outputStyle = true;
        writeStyleOpen(buf, lineSeparator, addComment);
      }
      Iterator iter = imports.iterator();
      while (iter.hasNext()) {
        String url = (String) iter.next();
        buf.append("@import url('");
        buf.append(url);
        // Imports end with "\n" and not with the given line separator.
        buf.append("');\n");
      }
    }
    while (styles.hasMoreElements()) {
      String name = (String) styles.nextElement();
      if ((!stylesPrinted.contains(name)) && (!"default".equals(name))) {
        // outputStyle is passed by value. It tells writeStyleRule whether to open the block, and
        // it is set here only after a rule was actually written.
        if (writeStyleRule(name, sheet, outputStyle, buf, lineSeparator, addComment, upperCaseTags, xhtml)) {
          stylesPrinted.add(name);
          outputStyle = true;
        }
      }
    }
    if (outputStyle) {
      writeStyleClose(buf, lineSeparator, addComment);
    }

  }

  /**
   * Without XHTML, the whole selector is lowercased, so "H1.Intro" becomes "h1.intro". With XHTML,
   * only the part before the first '.', '#', '[' or ':' changes case, so "H1.Intro" becomes
   * "h1.Intro", and ".Note" is unchanged. A selector such as "DIV P" has none of those characters,
   * so all of it is treated as the tag part.
   */
  public static String correctCapitalization(final String selector, final boolean upperCaseTags, final boolean xhtml) {
    if (!xhtml) {
      return selector.toLowerCase();
    }
    
    final int classOffset= selector.indexOf('.');
    final int idOffset= selector.indexOf('#');
    final int bracketOffset= selector.indexOf("[");
    final int pseudoOffset= selector.indexOf(":");
    
    int endTagName = selector.length();
    
    if (classOffset >= 0) {
      endTagName = Math.min(endTagName, classOffset);
    }
    if (idOffset >= 0) {
      endTagName = Math.min(endTagName, idOffset);
    }
    if (bracketOffset >= 0) {
      endTagName = Math.min(endTagName, bracketOffset);
    }
    if (pseudoOffset >= 0) {
      endTagName = Math.min(endTagName, pseudoOffset);
    }
    
    if (endTagName > 0) {
      String tag = selector.substring(0, endTagName);
      if (upperCaseTags) {
        tag = tag.toUpperCase();
      } else {
        tag = tag.toLowerCase();
      }
      return tag + selector.substring(endTagName);
    }
    
    return selector;
  }

  /**
   * Only CSS.Attribute entries are written. The rule header is written with the first declaration,
   * and the method returns false when nothing was written. The block opening is written here if
   * outputStyle is false.
   */
  protected static boolean writeStyleRule(String name, LorvoriaStyleSheet styleSheet, boolean outputStyle, StringBuffer buf, String lineSeparator, boolean addComment, boolean upperCaseTags, boolean xhtml) {
    Style style = styleSheet.getStyle(name);
    boolean didOutputStyle = false;
    if (style == null) {
      return false;
    }
    Enumeration attributes = style.getAttributeNames();
    if (attributes != null) {
      while (attributes.hasMoreElements()) {
        Object attribute = attributes.nextElement();
        if (attribute instanceof CSS.Attribute) {
          String value = style.getAttribute(attribute).toString();
          if (value != null) {

            if (!outputStyle) {
              writeStyleOpen(buf, lineSeparator, addComment);
              outputStyle = true;
            }
            // output rule for this style ie. h1-default {
            if (!didOutputStyle) {
              didOutputStyle = true;
              buf.append(correctCapitalization(name, upperCaseTags, xhtml));
              buf.append(" {");
              buf.append(lineSeparator);
            }

            // write out the style declaration
            buf.append("  ");
            buf.append(attribute.toString());
            buf.append(": ");
            // quote font-families if they have spaces
            if (attribute.toString().equalsIgnoreCase("font-family")) {
              value = quoteFonts(value, "\"");
            }
            buf.append(value);
            buf.append(";");
            buf.append(lineSeparator);
          }
        }
      }
    }
    if (didOutputStyle) {
      buf.append("}"); // end of rule
      buf.append(lineSeparator);
    }
    return didOutputStyle;
  }

  /**
   * For example, "Times New Roman,serif" becomes "\"Times New Roman\", serif". Tokens are always
   * joined with ", ".
   */
  public static String quoteFonts(String value, String quoteMark) {
    String quoted = "";
    StringTokenizer tokenizer = new StringTokenizer(value, ",");
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      token = token.trim(); // i.e. get rid of spaces around something that is already quoted so we don't double quote
      // if it contains spaces, then quote it
      if (token.indexOf(" ") >= 0 && !token.startsWith("\"") && !token.startsWith("'")) {
        token = quoteMark + token + quoteMark;
      }
      quoted += token + ", ";
    }
    // get rid of final comma
    quoted = quoted.substring(0, quoted.length() - 2);
    return quoted;
  }


  protected static void writeStyleOpen(StringBuffer buf, String lineSeparator, boolean addComment) {
    buf.append("<style type=\"text/css\">");
    buf.append(lineSeparator);
    if (addComment) {
      buf.append("<!--");
      buf.append(lineSeparator);
    }
  }

  protected static void writeStyleClose(StringBuffer buf, String lineSeparator, boolean addComment) {
    if (addComment) {
      buf.append("-->");
      buf.append(lineSeparator);
    }
    buf.append("</style>");
  }

  /**
   * Translates an AttributeSet with arbitrary attributes and/or
   * CSS attributes to HTML 3.2 attributes.
   */
  AttributeSet convertToHTML(AttributeSet from, MutableAttributeSet to) {
    if (to == null) {
      to = scratchAttributes;
    }
    to.removeAttributes(to);
    convertToHTML32(from, to);
    return to;
  }

  /**
   * Translates an AttributeSet with arbitrary attributes and/or
   * CSS attributes to HTML 3.2 attributes.
   */
  public static void convertToHTML32(AttributeSet from, MutableAttributeSet to) {

    if (from == null) {
      return;
    }
    Enumeration keys = from.getAttributeNames();
    String value = "";
    while (keys.hasMoreElements()) {
      Object key = keys.nextElement();
      boolean addToStyle = true;

      // prevent fonts being doubly specified as inline styles and tags
      if (key == CSS.Attribute.FONT_SIZE || key == CSS.Attribute.FONT_FAMILY ||
          key == CSS.Attribute.FONT_STYLE || key == CSS.Attribute.COLOR) {
        AttributeSet fontAttr = (AttributeSet) from.getAttribute(
            HTML.Tag.FONT);
        if (fontAttr != null) {
          if (key == CSS.Attribute.FONT_SIZE
              && fontAttr.getAttribute(HTML.Attribute.SIZE) != null
              && fontAttr.getAttribute(HTML.Attribute.SIZE).toString().
              equalsIgnoreCase(from.getAttribute(key).toString())) {
            addToStyle = false;
          } else if (key == CSS.Attribute.FONT_FAMILY
              && fontAttr.getAttribute(HTML.Attribute.FACE) != null
              && fontAttr.getAttribute(HTML.Attribute.FACE).toString().
              equalsIgnoreCase(from.getAttribute(key).toString())) {
            addToStyle = false;
          } else if (key == CSS.Attribute.FONT_STYLE &&
              (fontAttr.getAttribute(HTML.Attribute.STYLE) != null &&
              fontAttr.getAttribute(HTML.Attribute.STYLE).toString().
              equalsIgnoreCase(from.getAttribute(key).toString())
              || from.getAttribute(HTML.Tag.I) != null)) {
            addToStyle = false;
          } else if (key == CSS.Attribute.COLOR &&
              fontAttr.getAttribute(HTML.Attribute.COLOR) != null &&
              fontAttr.getAttribute(HTML.Attribute.COLOR).toString().
              equalsIgnoreCase(from.getAttribute(key).toString())) {
            addToStyle = false;
          }
        }
      }
      if (key == CSS.Attribute.FONT_WEIGHT
          && hasBoldTag(from)) {
        addToStyle = false;
      }
      if (key == CSS.Attribute.FONT_STYLE
          && hasItalicTag(from)) {
        addToStyle = false;
      }
      if (key == CSS.Attribute.TEXT_DECORATION) {
        String val = from.getAttribute(key).toString();
        if (val.equalsIgnoreCase("underline") &&
            from.getAttribute(HTML.Tag.U) != null) {
          addToStyle = false;
        } else if (val.equalsIgnoreCase("line-through") &&
            from.getAttribute(HTML.Tag.STRIKE) != null) {
          addToStyle = false;
        } else if (val.equalsIgnoreCase("")) {
          addToStyle = false;
        }
      }
      if (key == CSS.Attribute.VERTICAL_ALIGN) {
        String val = from.getAttribute(key).toString();
        if (val.equalsIgnoreCase("sub") &&
            from.getAttribute(HTML.Tag.SUB) != null) {
          addToStyle = false;
        } else if (val.equalsIgnoreCase("super") &&
            from.getAttribute(HTML.Tag.SUP) != null) {
          addToStyle = false;
        } else if (val.equalsIgnoreCase("sup") &&
            from.getAttribute(HTML.Tag.SUP) != null) {
          addToStyle = false;
        } else if (val.equalsIgnoreCase("")) {
          addToStyle = false;
        }
      }
      if (key == CSS.Attribute.TEXT_ALIGN) {
        String val = from.getAttribute(key).toString();
        if (val.equalsIgnoreCase("center") &&
            from.getAttribute(HTML.Tag.CENTER) != null) {
          addToStyle = false;
        }
      }
      if (key.toString().equalsIgnoreCase("strong") &&
          !from.getAttribute(key).equals(Boolean.FALSE)) {
        to.addAttribute(HTML.Tag.STRONG, SimpleAttributeSet.EMPTY);
      }
      if (key.toString().equalsIgnoreCase("em") &&
          !from.getAttribute(key).equals(Boolean.FALSE)) {
        to.addAttribute(HTML.Tag.EM, SimpleAttributeSet.EMPTY);
      }
      // don't add the key if we're going to add a style
      if (key instanceof CSS.Attribute) {
        value +=
            buildStyleDeclaration(from, key, addToStyle);
      }
      // prevent strongs being written out as well as emphasis
      else if (!key.toString().equalsIgnoreCase("strong") &&
          !key.toString().equalsIgnoreCase("em")) {
        if (key instanceof String && key.equals("color")) {
          if ((AttributeSet) from.getAttribute(HTML.Tag.FONT) == null) {
            to.addAttribute(key,
                from.getAttribute(key));
          }
        } else {
          to.addAttribute(key, from.getAttribute(key));
        }
      }
    }
    if (value.length() > 0) {
      // An existing style attribute copied above is replaced by the built declarations.
      to.addAttribute(HTML.Attribute.STYLE, value);
    }
  }

  private static boolean hasItalicTag(AttributeSet from) {
    return from.getAttribute(HTML.Tag.I) != null || from.getAttribute(HTML.Tag.EM) != null;
  }

  private static boolean hasBoldTag(AttributeSet from) {
    return from.getAttribute(HTML.Tag.B) != null || from.getAttribute(HTML.Tag.STRONG) != null;
  }

  /**
   * Builds the inline style declaration for the given CSS attribute.
   */
  static String buildStyleDeclaration(AttributeSet from, Object key, boolean addToStyle) {
    String value = "";
    if (addToStyle) {
      boolean shouldApply = isStyleNotOverridden(from, key);
      if (shouldApply) {
        value = from.getAttribute(key).toString();
        value = quoteFontFamily(key, value);
        if (value != null) {
          value = " "
              + key + ": " +
              value + ";";
        }
      }
    }
    return value;
  }

  /**
   * Returns false when any tag-valued attribute set defines the same key, so the tag's own
   * attribute takes precedence over the inline style.
   */
  private static boolean isStyleNotOverridden(AttributeSet from, Object key) {
    Enumeration attrNames = from.getAttributeNames();
    while (attrNames.hasMoreElements()) {
      Object attrName = attrNames.nextElement();
      if (attrName instanceof HTML.Tag) {
        Object inlineAttrs = from.getAttribute(attrName);
        if (inlineAttrs instanceof AttributeSet
            && ((AttributeSet) inlineAttrs).isDefined(key)) {
          // this value has been overridden by an inline tag attribute
          return false;
        }
      }
    }
    return true;
  }

  /**
   *   Quotes font families with spaces
   */
  private static String quoteFontFamily(Object key, String value) {

    if (key == CSS.Attribute.FONT_FAMILY) {
      if (value.indexOf(" ") >= 0) {
        // Single quotes are used here because the inline style usually ends up in a double-quoted
        // attribute. The style sheet uses double quotes.
        value = quoteFonts(value, "'");
      }
    }
    return value;
  }


  protected void textAreaContent(AttributeSet attr) throws BadLocationException, IOException {
    // the text inside the textarea is preformatted, not the line before its start tag
    preformatted = true;
    // Swing's writer writes the field's text with its markup characters escaped
    super.textAreaContent(attr);
  }

  /**
   * Nested HTML can only be closed from the innermost tag outward. So every open tag from the
   * outermost changed one up to the top is closed. Only changed tags are dropped, unless every tag
   * in that range changed. The unchanged ones are then reopened in their original order. For
   * example, with b, i and u open and only i changed, this writes "</u></i><u>".
   */
  protected void closeOutUnwantedEmbeddedTags(AttributeSet attr) throws IOException {

    // as in writeEmbeddedTags, the tag markup written here leaves the whitespace state to the text
    boolean wasWhiteSpace = lastWasWhiteSpace;
    tagsToClose.removeAllElements();
    attr = convertToHTML(attr, null);

    int firstIndex = -1;
    int size = openTags.size();
    // The walk runs from innermost to outermost, so firstIndex ends as the outermost changed
    // position.
    for (int i = size - 1; i >= 0; i--) {
      HTML.Tag tag = (HTML.Tag) openTags.elementAt(i);
      Object tagValue = openTagAttributes.elementAt(i);
      if (attr == null || isTagChanged(attr, tag, tagValue)) {
        firstIndex = i;
        tagsToClose.addElement(tag);
      }
    }
    // close all the tags until we are back to the first tag that hasn't changed
    if (firstIndex != -1) {
      boolean removeAll = ((size - firstIndex) == tagsToClose.size());

      // close out the tags in the reverse order that we encountered them
      for (int i = size - 1; i >= firstIndex; i--) {
        HTML.Tag tag = (HTML.Tag) openTags.elementAt(i);
        // Removal matches by tag, so if the same tag is open twice in the closed range and is
        // listed once, both entries are removed.
        if (removeAll || tagsToClose.contains(tag)) {
          openTags.removeElementAt(i);
          openTagAttributes.removeElementAt(i);
        }
        write('<');
        write('/');
        write(tag.toString());
        write('>');
      }
      // reopen the remaining tags in the same order they were opened
      size = openTags.size();
      for (int i = firstIndex; i < size; i++) {
        HTML.Tag tag = (HTML.Tag) openTags.elementAt(i);
        write('<');
        write(tag.toString());
        Object o = openTagAttributes.elementAt(i);
        if ((o != null) && (o instanceof AttributeSet)) {
          // write the attributes of the tag
          writeAttributes((AttributeSet) o);
        }
        write('>');
      }
    }
    lastWasWhiteSpace = wasWhiteSpace;
  }


  protected void selectContent(AttributeSet attr) throws IOException {

    Object model = attr.getAttribute(StyleConstants.ModelAttribute);

    incrIndent();
    // write out the options of both list and combo box models
    if (model instanceof ListModel) {
      ListModel listModel = (ListModel) model;
      int size = listModel.getSize();
      for (int i = 0; i < size; i++) {
        Option option = (Option) listModel.getElementAt(i);
        writeOption(option);
      }
    } else if (model instanceof ComboBoxModel) {
      ComboBoxModel comboBoxModel = (ComboBoxModel) model;
      int size = comboBoxModel.getSize();
      for (int i = 0; i < size; i++) {
        Option option = (Option) comboBoxModel.getElementAt(i);
        writeOption(option);
      }
    }
    decrIndent();
  }

  /**
   * A tag missing from the new attributes counts as changed. If the new value is a
   * CombiningAttributeSet and the old value is a non-empty set, the tag is unchanged when the old
   * set is contained in the new one. Otherwise the two values must be equal, and null equals only
   * null.
   */
  private boolean isTagChanged(AttributeSet attr, HTML.Tag t, Object tagValue) {
    if (attr != null && attr.isDefined(t)) {
      Object newValue = attr.getAttribute(t);
      if (newValue instanceof CombiningAttributeSet &&
          tagValue instanceof AttributeSet &&
          ((AttributeSet) tagValue).getAttributeCount() > 0) {
        return !((CombiningAttributeSet) newValue).containsAttributes((AttributeSet) tagValue);
      }
      if (tagValue == null ? newValue == null : newValue != null && tagValue.equals(newValue)) {
        return false;
      } else {
        return true;
      }
    }
    return true;
  }


  public void write() throws IOException, BadLocationException {
    // Reset here so that a preformatted state left from an earlier run does not carry over.
    preformatted = false;
    super.write();
  }

  protected void write(String s) throws IOException {
    // null content is skipped
    if (s != null) {
      super.write(s);
    }
  }

  protected void write(char[] chars, int startIndex, int length) throws IOException {
    // surely it only makes sense to do this if preformatted isn't set
    if (!preformatted) {
      // The copy starts at index 0 and keeps the same length, so only the offset has to be reset.
      char[] copy = convertContinuousSpacesToNBSP(chars, startIndex, length, this.lastContentInParagraph, this.lastWasWhiteSpace);
      if (copy != null) {
        chars = copy;
        startIndex = 0;
      }

      // This runs after the conversion, and U+00A0 counts as whitespace, so a space at the start
      // of the next chunk is also kept as U+00A0.
      lastWasWhiteSpace = endsWithSpace(chars, startIndex, length);
    }
    super.write(chars, startIndex, length);
  }

  private boolean endsWithSpace(char[] chars, int startIndex, int length) {
    // nothing written, so the previous state still holds
    if (length <= 0) {
      return lastWasWhiteSpace;
    }
    if ((chars[startIndex + length - 1] != ' ')
        && (chars[startIndex + length - 1] != '\u00A0')) {
      return false;
    }
    return true;
  }

  /**
   * Returns null when nothing had to change, so callers must keep the original array and offset in
   * that case. A returned copy is exactly length long and starts at index 0. A space that follows
   * another space becomes U+00A0, so with lastWasWhitespace false, "a  b" becomes "a", space,
   * U+00A0, "b". With lastWasWhitespace true, a leading space also becomes U+00A0. When
   * lastContentInParagraph is true, length must be at least 1, because the last character is read
   * without a check.
   */
  public static char[] convertContinuousSpacesToNBSP(char[] chars, int startIndex, int length, final boolean lastContentInParagraph, boolean lastWasWhitespace) {
    char[] copy = null;

    // because not preformatted, we need to convert spaces into &nbsp; so that
    // they don't get ignored
    // even leading ones!
    // But if lastContentInParagraph == true then use &nbsp; instead of ' ' at the end

    if (lastContentInParagraph) {
      if (chars[startIndex + length - 1] == ' ') {
        copy = copyChars(chars, startIndex, length);
        copy[length - 1] = '\u00A0';
      } else if (length > 1 && chars[startIndex + length - 1] == '\n' && chars[startIndex + length - 2] == ' ') {
        copy = copyChars(chars, startIndex, length);
        copy[length - 2] = '\u00A0';
      }
    }

    // replace each space that follows another space with &nbsp;
    for (int i = startIndex; i < startIndex + length; i++) {
      if (chars[i] == ' ') {
        if (lastWasWhitespace) {
          if (copy == null) {
            copy = copyChars(chars, startIndex, length);
          }
          // replace this space with &nbsp;
          copy[i - startIndex] = '\u00A0';
        } else {
          lastWasWhitespace = true;
        }
      } else {
        lastWasWhitespace = false;
      }
    }
    return copy;
  }

  private static char[] copyChars(char[] chars, int startIndex, int length) {
    char[] copy;
    copy = new char[length];
    System.arraycopy(chars, startIndex, copy, 0, length);
    return copy;
  }


  /**
 * This creates a List<String> which contains each of 
 * the parent tags of an element e.g. if an element is:
 * <p><b><i>blah</i>blah</b>blah</p> then the elListTypes would contain:
 * <b><i>.
 */
public static List getParentTags(Element eTemp) {
    eTemp = eTemp.getParentElement();
    List elListTypes = new ArrayList();

    while (eTemp != null)
    {
        if (!eTemp.getName().equals("p-implied")) // it seems we *do* want to know about <p>'s
        {
            elListTypes.add(eTemp.getName());
        }
        eTemp = eTemp.getParentElement();
    }
    return elListTypes;
}

/**
 * This strips off all the parent tags that are passed to
 * it. EG:if you give it the <i><u>139</u>records</i>, it will
 * chop off the <i> and <u> as they are their in our html fragment.
 * Properties like font that are not in the listTypes List are preserved.
 */
public static String stripParentTags(String sElem, List listTypes) {
    // Names are stripped from the last in the list, which is the outermost, inward. Each pass
    // keeps the text between the end of the first opening tag and the last closing tag. Matching
    // is by prefix, so a name also matches any tag that starts with it. With [b, p],
    // "<p><b>x</b></p>" becomes "x".
    String s;
    int i = listTypes.size() -1;
    for (; i>=0; i--) {
        if (sElem.indexOf("<"+listTypes.get(i)) >=0) {
            s = sElem.substring(
                    sElem.indexOf(">",
                            sElem.indexOf("<"+listTypes.get(i)))+1,
                    sElem.lastIndexOf("</"+listTypes.get(i)));
            sElem = s;
        }
    }
    return sElem;
}

  /**
   * This translates an element to a plain text HTML, taking the document and the element
   * as parameters.<BR>The element is, of course, a part of the document.<BR>
   * The parent tags of the element are stripped out.
   * 
   * @param doc the document that holds the element to be translated to HTML
   * @param el the element that is to be translated to HTML
   * @return the HTML text String inside the document and under the specified element with
   * no parent tags
   */
  public static String getOuterHTML(HTMLDocument doc, Element el)
      throws IOException, BadLocationException {
    StringWriter wString = new StringWriter();
    LorvoriaHTMLWriter wHTML = new LorvoriaHTMLWriter(wString, doc, el.getStartOffset(),
                                                el.getEndOffset() -
                                                el.getStartOffset());
    wHTML.write();
    String html = wString.toString();
    // strip the parent tags showing the parent type
    html = stripParentTags(html, getParentTags(el));
    return html;
  }

  /**
   * This performs the same function as the LorvoriaHTMLWriter.getOuterHTML(HTMLDocument,Element)
   * but does not require the HTMLDocument to be used as a parameter.
   */
  public static String getOuterHTML(Element el) throws IOException, BadLocationException {
    return getOuterHTML((HTMLDocument) el.getDocument(), el);
  }

  /**
   * Returns the outer HTML of an Element with its own opening and closing
   * tags stripped off, unless it is an implied or empty tag.
   */
  public static String getInnerHTML(HTMLDocument doc, Element el)
      throws IOException, BadLocationException {
    String html = getOuterHTML(doc, el);

    // rip off the first and last tags (e.g. <html> and </html>)
    Object tagName = el.getAttributes().getAttribute(AttributeSet.NameAttribute);

    // The first tag and the last closing tag are removed only for non-implied, non-empty tags
    // whose HTML starts with a tag and not with a comment.
    if (tagName != HTML.Tag.IMPLIED) {
      if ((html.indexOf("<") == 0) && (html.indexOf("<!--") != 0)
          && (!ETag.isEmptyTag((HTML.Tag) tagName))) {
        html = html.substring(html.indexOf(">") + 1, html.lastIndexOf("</"));
      }
    }
    return html;
  }

                static Class loadClass(String className) { 
                                try {
                                                try {
                                                                return Class.forName(className);
                                                }
                                                catch(ClassNotFoundException e) {
                                                                // A missing class surfaces as NoClassDefFoundError,
                                                                // with the original exception as its cause.
                                                                throw new NoClassDefFoundError().initCause(e);
                                                }
                                }catch(Throwable t) {
                                                throw rethrow(t);
                                }     
                }
                /**
                 * The unchecked cast lets any Throwable, including checked ones, be thrown without
                 * wrapping. The return type lets callers write "throw rethrow(t)"; the method
                 * never returns normally.
                 */
                private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
                                throw (T) t;
                }
}
