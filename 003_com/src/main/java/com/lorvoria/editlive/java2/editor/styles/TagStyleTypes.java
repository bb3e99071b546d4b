/*
 * Sorts HTML tags into paragraph, inline, other-block and table-cell categories using static sets
 * filled once at class load. Paragraph and table-cell tags are listed by hand, and every other tag
 * from HTML.getAllTags is placed by its isBlock flag. The lookup methods return int codes 0 to 3,
 * or -1, with matching shared Integer constants. Separate sets record the headings H1 to H6 and
 * FONT, which is kept out of the style list.
 */
package com.lorvoria.editlive.java2.editor.styles;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.text.html.HTML;

public class TagStyleTypes {

  public static final Integer INTEGER_TYPE_UNKNOWN    = new Integer( -1 );
  public static final Integer INTEGER_TYPE_PARAGRAPH  = new Integer( 0 );
  public static final Integer INTEGER_TYPE_INLINE     = new Integer( 1 );
  public static final Integer INTEGER_TYPE_OTHERBLOCK = new Integer( 2 );
  public static final Integer INTEGER_TYPE_TABLECELL  = new Integer( 3 );

  /**
   * These are public mutable sets; changing them alters the answers of every lookup method.
   */
  public static final Set _paragraphTags  = new HashSet();
  public static final Set _inlineTags     = new HashSet();
  public static final Set _otherBlockTags = new HashSet();
  public static final Set _tableCellTags  = new HashSet();
  public static final Set _headingTags    = new HashSet();

  public static final Set _unapplyableStyles = new HashSet();

  static {
    _paragraphTags.add( HTML.Tag.P   );
    _paragraphTags.add( HTML.Tag.H1  );
    _paragraphTags.add( HTML.Tag.H2  );
    _paragraphTags.add( HTML.Tag.H3  );
    _paragraphTags.add( HTML.Tag.H4  );
    _paragraphTags.add( HTML.Tag.H5  );
    _paragraphTags.add( HTML.Tag.H6  );
    _paragraphTags.add( HTML.Tag.PRE );

    _headingTags.add( HTML.Tag.H1  );
    _headingTags.add( HTML.Tag.H2  );
    _headingTags.add( HTML.Tag.H3  );
    _headingTags.add( HTML.Tag.H4  );
    _headingTags.add( HTML.Tag.H5  );
    _headingTags.add( HTML.Tag.H6  );

    _tableCellTags.add( HTML.Tag.TD   );
    _tableCellTags.add( HTML.Tag.TH   );

    _paragraphTags.add( HTML.Tag.IMPLIED   );

    // Every other tag is either another block tag or an inline tag
    List allTags = new LinkedList( Arrays.asList( HTML.getAllTags() ) );
    for (Iterator i = allTags.iterator(); i.hasNext();) {
      HTML.Tag tag = (HTML.Tag)i.next();
      if( tag.isBlock() ) {
        // Block tags already placed as paragraph or table-cell tags are kept out of the
        // other-block set.
        if (!(_paragraphTags.contains(tag) || _tableCellTags.contains(tag))) {
          _otherBlockTags.add( tag );
        }
      }
      else {
        // Every tag that is not a block tag lands here, so a tag also added by hand to the
        // paragraph set can sit in both sets.
        _inlineTags.add( tag );
      }
    }

    // ADDRESS is handled after the loop so that it is taken out of the inline set and counted as a
    // paragraph tag.
    addToParagraphTags( HTML.Tag.ADDRESS );

    _unapplyableStyles.add(HTML.Tag.FONT);
  }

  private static void addToParagraphTags(HTML.Tag tag) {
    // Include them in the paragraph styles, remove from inline.
    _inlineTags.remove( tag );
    _paragraphTags.add( tag );
  }


  /**
   * The checks run in a fixed order, so a tag found in more than one set gets the first match,
   * with paragraph winning. A tag found in no set, such as null, gives -1.
   */
  public static int getElementType( HTML.Tag tag ) {

    if( _paragraphTags.contains( tag ) ) {
      return 0;
    }
    if( _inlineTags.contains( tag ) ) {
      return 1;
    }
    if( _otherBlockTags.contains( tag ) ) {
      return 2;
    }
    if( _tableCellTags.contains( tag ) ) {
      return 3;
    }

    return -1;
  }

  /**
   * Follows the same check order as getElementType but returns the shared constants instead of new
   * boxes.
   */
  public static Integer getElementTypeAsInteger(HTML.Tag tag) {

    if( _paragraphTags.contains( tag ) ) {
      return INTEGER_TYPE_PARAGRAPH;
    }
    if( _inlineTags.contains( tag ) ) {
      return INTEGER_TYPE_INLINE;
    }
    if( _otherBlockTags.contains( tag ) ) {
      return INTEGER_TYPE_OTHERBLOCK;
    }
    if( _tableCellTags.contains( tag ) ) {
      return INTEGER_TYPE_TABLECELL;
    }

    return INTEGER_TYPE_UNKNOWN;
  }

  /**
   * Only FONT is refused; every other tag, including null, is allowed.
   */
  public static boolean isAllowedInStyleList(HTML.Tag tag) {
      return !_unapplyableStyles.contains(tag);
  }

    /**
     * Accepts any object and is true only for the six heading tags.
     */
    public static boolean isHeading(Object object) {
      return _headingTags.contains(object);
    }



}
