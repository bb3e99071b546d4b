/*
 * Flags elements whose size is given in absolute units, returning at most one error per element.
 * checkElement chooses its tests by the element's tag. Text runs have their FONT size and their
 * SPAN CSS font-size tested. Every other element has its HTML and CSS width and height and its
 * size attribute tested. hasAbsoluteSize judges each value by its suffix and skips images, and
 * createErrors builds the single error at the element's start.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.Collection;
import java.util.Collections;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Checks for use of absolute font/object sizes.
 */
public class RelativeSizeCheck implements AccessibilityCheck
{
  private static final Log log = LogFactory.getLog(RelativeSizeCheck.class);

  public Collection checkElement( Element el, String encoding, boolean checkOutsideBody ) throws BadLocationException
  {
    HTML.Tag tag = ElementUtils.getTag( el );
    // Character runs carry inline formatting tags as attributes, not as child elements, so font
    // sizes are read from the FONT and SPAN attribute sets stored on the run.
    if ( tag == HTML.Tag.CONTENT )
    {
      // Check font size
      AttributeSet font = (AttributeSet) el.getAttributes().getAttribute( HTML.Tag.FONT );
      if ( font != null && font.getAttribute( HTML.Attribute.SIZE ) != null )
      {
        String val = font.getAttribute( HTML.Attribute.SIZE ).toString().trim();
        try
        {
          // The size must parse as a whole integer. "12" exceeds 7 and is reported, while "3" or
          // "7" is not. A value that fails to parse is only logged and counts as acceptable.
          int size = Integer.parseInt( val );
          if ( size > 7 )
          {
            return createErrors( el );
          }
        }
        catch ( NumberFormatException e )
        {
          log.debug( "Invalid font size: " + val );
        }
      }

      // Check CSS font-size
      AttributeSet span = (AttributeSet) el.getAttributes().getAttribute( HTML.Tag.SPAN );
      if ( span != null )
      {
        // The span's CSS font-size follows the same suffix rule as object sizes, so "14px" is
        // reported and "1.2em" is not.
        if ( hasAbsoluteSize( span, CSS.Attribute.FONT_SIZE ) )
        {
          return createErrors( el );
        }
      }
    }
    else
    {
      // Check all object sizes
      AttributeSet attrs = el.getAttributes();

      // Check width
      if ( hasAbsoluteSize( attrs, HTML.Attribute.WIDTH ) )
      {
        // The checks run in a fixed order and the first absolute value returns at once, so an
        // element with both width="100" and height="50" still yields one error.
        return createErrors( el );
      }

      // Check height
      if ( hasAbsoluteSize( attrs, HTML.Attribute.HEIGHT ) )
      {
        return createErrors( el );
      }

      // Check CSS height
      if ( hasAbsoluteSize( attrs, CSS.Attribute.HEIGHT ) )
      {
        return createErrors( el );
      }

      // Check CSS width
      if ( hasAbsoluteSize( attrs, CSS.Attribute.WIDTH ) )
      {
        return createErrors( el );
      }

      // Check size
      if ( hasAbsoluteSize( attrs, HTML.Attribute.SIZE ) )
      {
        return createErrors( el );
      }
    }

    return Collections.EMPTY_LIST;
  }

  /**
   * Returns true if the given attribute is present and specifies an absolute
   * font/object size (ending in pt, px or a digit). Does NOT return true for
   * images.
   */
  private boolean hasAbsoluteSize( AttributeSet attrs, Object key )
  {
    // An image's own width, height and size attributes are exempt, so an IMG with width="120"
    // returns false for every key.
    if ( isImage( attrs ) )
    {
      return false;
    }

    if ( attrs.isDefined( key ) )
    {
      String val = attrs.getAttribute( key ).toString().trim();
      // Examples: "12pt", "300px" and a bare "200" are absolute; "50%" and "2em" end in neither a
      // unit nor a digit and pass.
      if ( val.endsWith( "pt" ) || val.endsWith( "px" ) )
      {
        return true;
      }
      // Guards the last-character lookup against a value that is empty after trimming.
      if ( val.length() > 0 )
      {
        char lastChar = val.charAt( val.length() - 1 );
        if ( Character.isDigit( lastChar ) )
        {
          return true;
        }
      }
    }
    return false;
  }

  private boolean isImage( AttributeSet attrs )
  {
    return ElementUtils.getTag( attrs ) == HTML.Tag.IMG;
  }

  Collection createErrors( Element el ) throws BadLocationException
  {
    // A Position rather than a plain offset, so the error's location moves with the text if the
    // document is edited after the check.
    final Position position = el.getDocument().createPosition( el.getStartOffset() );
    return Collections.singletonList(
      new AccessibilityError(1,
                             16,
                             64,
                             3,
                             4,
                             Languages.getString(1330),
                             Languages.getString(1331),
                             "http://www.w3.org/TR/WCAG10-TECHS/#tech-relative-units",
                             position,
                             el ) );
  }

  /**
   * No state builds up across elements, so there is nothing left to report here.
   */
  public Collection endDocument( Document doc, String encoding, boolean checkOutsideBody ) throws BadLocationException
  {
    return Collections.EMPTY_LIST;
  }

  public void updateSettingsFromConfig( ConfigItem config )
  {
    // No config
  }

}
