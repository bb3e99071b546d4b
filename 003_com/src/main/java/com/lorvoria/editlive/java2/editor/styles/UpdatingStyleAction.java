/*
 * Builds an action for one style-list entry whose "value" string, such as "p.note", is parsed into
 * a tag, a class, a style type, a display name and an icon. Reads of "fontface", "foregroundcolor"
 * and "backgroundcolor" are worked out on the fly from the stored editor's style sheet. For this,
 * a temporary leaf element is created at the caret's paragraph, and the result is cached per
 * context element. bypassFormatting switches those reads to fixed defaults.
 * createStyleHeadingAction builds a separate, disabled heading entry that the combo renderer draws
 * with a rule border.
 */
package com.lorvoria.editlive.java2.editor.styles;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.ui.ElementNamer;

import java.awt.Color;
import java.awt.Font;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.StyleSheet;

/**
 * <p>LorvoriaAction for a style entry, rendered from the style sheet of the stored editor.
 */
public class UpdatingStyleAction extends LorvoriaAction {

  public static final int HEADER_FONT_STYLE  = Font.BOLD;
  public static final int HEADER_FONT_SIZE   = 13;
  public static final int MATTE_TOP_AND_BOTTOM_BORDER = 2;
  public static final int EMPTY_TOP_AND_BOTTOM_BORDER = 1;

  private EditorCommandHandler commandHandler;

  /**
   * Loaded on first use and shared by the five icon initialisers, which all read images from that
   * class's resources.
   */
  static Class ePaneClass;

  private static final Icon paragraphIcon = new ImageIcon((ePaneClass == null ? (ePaneClass = classForName("com.lorvoria.editlive.java2.editor.EPane")) : ePaneClass).getResource("images/para12.gif")),
                            characterIcon = new ImageIcon((ePaneClass == null ? (ePaneClass = classForName("com.lorvoria.editlive.java2.editor.EPane")) : ePaneClass).getResource("images/char12.gif")),
                            tableIcon     = new ImageIcon((ePaneClass == null ? (ePaneClass = classForName("com.lorvoria.editlive.java2.editor.EPane")) : ePaneClass).getResource("images/TableStyle12.gif")),
                            listIcon      = new ImageIcon((ePaneClass == null ? (ePaneClass = classForName("com.lorvoria.editlive.java2.editor.EPane")) : ePaneClass).getResource("images/ListStyle12.gif")),
                            blockIcon     = new ImageIcon((ePaneClass == null ? (ePaneClass = classForName("com.lorvoria.editlive.java2.editor.EPane")) : ePaneClass).getResource("images/BlockStyle12.gif"));

  private HTML.Tag       tag;
  private int            styleType;
  private String         styleClass;

  /**
   * Holds the NameAttribute tag and, when present, the CLASS attribute used to look up this
   * style's rendering.
   */
  private SimpleAttributeSet attributes = new SimpleAttributeSet();

  private ElementNamer elementNamer;
  private boolean           formattingBypassed;

  // Define keys for extra properties that the action may use
  public static final String IS_ENABLED      = "ENABLED";
  public static final String IS_HEADING      = "IS_STYLE_HEADING";
  public static final String CONFIG_POSITION = "CONFIG_XML_POSITION";


  /**
   * Only these keys are computed from the style sheet; all other keys return the stored values.
   */
  private static final Set renderedKeys = new HashSet();

  static {

    // A list of values to be returned on the fly by looking up the CSS style.
    renderedKeys.add( "fontface" );
    renderedKeys.add( "foregroundcolor" );
    renderedKeys.add( "backgroundcolor" );

  }

  /**
   * This holds while cachedParagraph is the same element that getRendering looks up. parseValue
   * and forceTag reset that element to null.
   */
  private AttributeSet  cachedRendering;
  private Element cachedParagraph;

  /**
   * Only this constructor sets commandHandler. Actions made by the package constructor therefore
   * always return stored values for the rendered keys.
   */
  public UpdatingStyleAction( EditorCommandHandler edCommand ) {
    super();

    commandHandler = edCommand;
    elementNamer = edCommand.getElementNamer();
  }

  UpdatingStyleAction( String name, ElementNamer elementNamer ) {
     super( name );

     this.elementNamer = elementNamer;

     // Storing "value" here runs parseValue, which fills in the tag, class, name and icon.
     putValue( "value", name );
  }

  /**
   * Some ot the putValues will just be config params; all we are interested in
   * is whether the value of this note is a TAG that we know about.
   */
  public void putValue( String key, Object newValue ) {
    // Parsing happens before the value is stored, and a null "value" fails at toString.
    if("value".equals(key) && !IS_HEADING.equals(newValue)) {
       parseValue(newValue.toString());
     }

     super.putValue( key, newValue );
  }

   private void parseValue( String newValue ) {

    String roleName = newValue.toString();
    String renderName = elementNamer.getStyleNameFor(roleName); //Will contain something if there is a mapping.

    String TAGname;
    // Only the first dot splits the string. For example, "p.note" gives tag "p" and class "note",
    // "div.a.b" gives class "a.b", and ".note" gives an empty tag name.
    if( roleName.indexOf( '.' ) > -1) {
      TAGname = roleName.substring( 0, roleName.indexOf( '.' ) );
      styleClass = roleName.substring( roleName.indexOf( '.' ) + 1 );
    } else {
      TAGname = roleName; // May not even be a TAG!
      styleClass = null;
    }

    // A class-only name counts as inline and leaves the tag field unchanged.
    if( TAGname.length() == 0 ) { // class only syntax
      styleType  = 1;
    } else {
      tag        = ETag.getETag( TAGname, /*warn*/true, /*unit test mode*/false );
      styleType  = TagStyleTypes.getElementType( tag );

      // Unknown tags are treated as other block or inline styles by their flow
      if( styleType == -1 ) {
        if (tag.isBlock() || tag.breaksFlow() ) {
          styleType  = 2;
        }
        else {
          styleType  = 1;
        }
      }
    }

    // If no mapped name exists, a span with a class is named after the class. For example,
    // "span.note" is named ".note". Otherwise the name may be stored as null.
    if (renderName == null) { // search for renderings.
      if (tag == HTML.Tag.SPAN && styleClass != null) {
        renderName = new StringBuffer().append(".").append(styleClass).toString();
      }
    }

    putValue( Action.NAME, renderName );

    // Add the icon to the style
    updateIcon();

    // This sets the inline flag only to TRUE; it is not cleared here when a later value is not
    // inline.
    if( styleType == 1 ) {
      putValue( "inlineStyle", Boolean.TRUE );
    }
    // The attribute set is rebuilt and the cache dropped so the next rendering uses the new tag
    // and class. A null tag is looked up as SPAN.
    attributes = new SimpleAttributeSet();
    cachedParagraph = null;
    HTML.Tag tag = this.tag;
    if (tag == null) {
      tag = HTML.Tag.SPAN;
    }
     attributes.addAttribute( StyleConstants.NameAttribute, tag );
     if( styleClass != null ) {
       attributes.addAttribute( HTML.Attribute.CLASS, styleClass );
     }

  }

  // This is used when a TAG is forced through
  public void forceTag( HTML.Tag newTag ) {

    // The class and display name stay as parsed. Only the tag, type, icon and inline flag change.
    tag       = newTag;
    cachedParagraph = null;
    styleType = TagStyleTypes.getElementType( tag );
    updateIcon();

    putValue( "inlineStyle", Boolean.FALSE );
  }

  private void updateIcon() {

    Icon icon;
    // Paragraph types (0) and unknown types (-1) both fall to the paragraph icon.
    switch( styleType ) {
      case 1: // inline
        icon = characterIcon;
        break;
      case 2: // other block
        if (tag == HTML.Tag.TR || tag == HTML.Tag.TABLE) {
          icon = tableIcon;
        }
        else if (tag == HTML.Tag.UL || tag == HTML.Tag.OL || tag == HTML.Tag.LI) {
          icon = listIcon;
        }
        else {
          icon = blockIcon;
        }
        break;
      case 3: // table cell
        icon = tableIcon;
        break;
      default:
        icon = paragraphIcon;
          break;
    }

    putValue( Action.SMALL_ICON, icon );
  }

  public Object getValue( String key ) {

    if( renderedKeys.contains( key ) && commandHandler != null ) {

      // With formatting bypassed, the style sheet is never consulted.
      if( formattingBypassed ) {
        return getDefaultRendering(key);
      }
      String styleName = (String)super.getValue( "value" );
      if( styleName != null && commandHandler.getStoredEditor() != null
              && commandHandler.getStoredEditor().getHTMLDocument() != null ) {

        StyleSheet ss = commandHandler.getStoredEditor().getHTMLDocument().getStyleSheet();

        AttributeSet set = getRendering();

        // They may not have a style, allow super to return the defaults
        if( ss != null && set != null ) {

          if( "fontface".equals( key ) ) {

            // Fonts above 26 points are reduced to 26. For example, a 36-point heading style is
            // returned at 26 points.
            Font f = ss.getFont( set );

            if( f.getSize() > 26 ) {
              f = f.deriveFont( 26.0f );
            }

            return f;

          } else if( "foregroundcolor".equals( key ) ) {
            return ss.getForeground( set );
          } else if( "backgroundcolor".equals( key ) ) {
            return ss.getBackground( set );
          }
        }
      }

      // This is reached when there is no stored value, editor, document, style sheet or rendering,
      // and it returns whatever was stored under the key.
      return super.getValue( key );
    } else {
      return super.getValue( key ); // The config settings of this Action
    }
  }

  private Object getDefaultRendering(String key) {
      if( "fontface".equals( key ) ) {

        return new Font("Arial", Font.PLAIN, 12);

      } else if( "foregroundcolor".equals( key ) ) {
        return Color.BLACK;
      } else if( "backgroundcolor".equals( key ) ) {
        return Color.WHITE;
      }
      else {
        return super.getValue( key ); // The config settings of this Action
      }

  }

  /**
   * The returned set comes from the style sheet applied to a leaf element placed where this style
   * would sit near the caret.
   */
  AttributeSet getRendering() {

    LorvoriaHTMLDocument doc = commandHandler.getStoredEditor().getHTMLDocument();
    LorvoriaStyleSheet ss = (LorvoriaStyleSheet)doc.getStyleSheet();

    // The document is locked while its elements are read and the temporary leaf is created, and it
    // is unlocked in the finally block even if this fails.
    doc.lockDocument();
    try {
      Element p = doc.getParagraphElement( commandHandler.getStoredEditor().getSelectionStart() );
      HTML.Tag tag = this.tag;
      if (tag == null) {
        tag = HTML.Tag.SPAN;
      }
      else {
        // With a tag, the context is the parent of the element that getAncestorWithTag returns, or
        // the paragraph's parent when it returns null. Without a tag, the paragraph itself is used
        // as a span's parent.
        Element ancestorWithTag = ElementUtils.getAncestorWithTag(tag, p);
        if (ancestorWithTag != null) {
          p = ancestorWithTag.getParentElement();
        }
        else {
          p = p.getParentElement();
        }

      }
      // Elements are compared by identity, so moving the caret within the same context reuses the
      // cached result.
      if (p == cachedParagraph) {
        return cachedRendering;
      }
      cachedParagraph = p;
      // The attributes are added again here because forceTag may have changed the tag since the
      // set was built.
      attributes.addAttribute( StyleConstants.NameAttribute, tag );
      if( styleClass != null ) {
        attributes.addAttribute( HTML.Attribute.CLASS, styleClass );
      }
      AttributeSet leafAttributes = attributes;
      // For A, the attributes get an HREF and are nested under the A key, which is how Swing HTML
      // documents store anchor attributes on content leaves.
      if (tag == HTML.Tag.A) {
        attributes.addAttribute( HTML.Attribute.HREF, "http://localhost/");
        SimpleAttributeSet newDummy = new SimpleAttributeSet();
        newDummy.addAttribute(tag, attributes);
        leafAttributes = newDummy;
      }
      int startOffset = p.getStartOffset();

      // The leaf spans one character from the context's start offset and is only used to ask the
      // style sheet for its style attributes.
      Element dummy = doc.createLeafElement(p, leafAttributes , startOffset, startOffset + 1);
      cachedRendering = ss.getStyleAttributesFor( dummy );
      return cachedRendering;
    }
    finally {
      doc.unlockDocument();
    }

  }


  public int getStyleType() {
    return styleType;
  }

  public HTML.Tag getTag() {
    return tag;
  }

  public String getStyleClass() {
    return styleClass;
  }

  public String toString() {
    // A missing tag or class prints as "null". For example, a class-only style prints as
    // "null.note".
    return new StringBuffer().append(getTag()).append(".").append(getStyleClass()).toString();
  }

  /**
   * Builds a disabled entry the renderer treats as a heading: a bold 13-point black font and a
   * border of a 1-pixel empty strip over a 2-pixel black matte rule, top and bottom.
   */
  public static LorvoriaAction createStyleHeadingAction() {

    LorvoriaAction header = new LorvoriaAction();

    header.putValue( IS_HEADING, Boolean.TRUE );

    Font f = new Font( null, HEADER_FONT_STYLE, HEADER_FONT_SIZE );

    header.putValue( "fontface", f );
    header.putValue( "foregroundcolor", Color.BLACK );

    header.putValue( IS_ENABLED, Boolean.FALSE );

    Border styleBorder = BorderFactory.createCompoundBorder(
                         BorderFactory.createEmptyBorder( EMPTY_TOP_AND_BOTTOM_BORDER, 0,
                                                          EMPTY_TOP_AND_BOTTOM_BORDER, 0 ),
                         BorderFactory.createMatteBorder( MATTE_TOP_AND_BOTTOM_BORDER, 0,
                                                          MATTE_TOP_AND_BOTTOM_BORDER, 0, Color.BLACK ) );

    header.putValue( "border", styleBorder );

    return header;
  }
  /**
   * Affects only the three rendered keys, which then return Arial 12, black and white.
   */
  public void bypassFormatting(boolean bypass) {
      formattingBypassed = bypass;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
      } catch (ClassNotFoundException e) {
        // The missing class is reported as a NoClassDefFoundError whose cause is the original
        // ClassNotFoundException.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
  }
}
