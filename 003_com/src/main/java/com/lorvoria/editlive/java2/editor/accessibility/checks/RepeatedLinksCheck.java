/*
 * Reports a link whose visible text and title match an earlier link in the same document but whose
 * href differs. checkElement sees elements in document order and merges consecutive text runs that
 * share one href into a single open link, held in linkText, linkHref and linkElement. flushLink
 * closes that link and compares it against seenLinks. The root HTML element and endDocument both
 * clear all state, and endDocument first flushes any link still open.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * <p>
 * Checks that links with the same text and title point to the same target.
 * </p>
 */
public class RepeatedLinksCheck implements AccessibilityCheck
{

  /**
   * Maps a link's text followed by its title to the href of the first link seen with that key;
   * later links are compared against that href but never replace it.
   */
  private Map seenLinks;
  /**
   * Non-null only while a link is open; holds the text of every run merged into it so far.
   */
  private StringBuffer linkText;
  private String linkHref;
  /**
   * First run of the open link; its title forms part of the key and any error is placed at its
   * start.
   */
  private Element linkElement;

  public RepeatedLinksCheck()
  {
    seenLinks = new HashMap();
    linkText = null;
    linkHref = null;
    linkElement = null;
  }

  public Collection checkElement( Element el, String encoding, boolean checkOutsideBody ) throws BadLocationException
  {
    // The root element starts a new document, so earlier links and any open link are dropped.
    if ( ElementUtils.getTag( el  ) == HTML.Tag.HTML )
    {
      seenLinks.clear();
      reset();
    }
    else
    {
      if ( linkText != null)
      {
        // Anything other than a linked text run, such as plain text after the link, closes the
        // open link.
        if ( ElementUtils.getTag( el ) != HTML.Tag.CONTENT || el.getAttributes().getAttribute( HTML.Tag.A ) == null )
        {
          return flushLink();
        }
        else
        {
          AttributeSet linkAttrs = (AttributeSet) el.getAttributes().getAttribute( HTML.Tag.A );
          String link = (String) linkAttrs.getAttribute(HTML.Attribute.HREF);
          // A run that links elsewhere, or an anchor without href, ends the open link. flushLink
          // resets the fields before returning, so the new link's fields are set only after it.
          if ( link == null || !link.equals( linkHref ) )
          {
            // This link isn't a continuation
            Collection errors = flushLink();
            // Anchors without a target are not tracked
            if ( link != null )
            {
              linkHref = link;
              linkText = new StringBuffer( el.getDocument().getText( el.getStartOffset(), el.getEndOffset() - el.getStartOffset() ) );
              linkElement = el;
            }
            return errors;
          }
          // This link is a continuation
          linkText.append( el.getDocument().getText( el.getStartOffset(), el.getEndOffset() - el.getStartOffset() ) );
        }
      }
      else
      {
        if ( ElementUtils.getTag( el ) == HTML.Tag.CONTENT && el.getAttributes().getAttribute( HTML.Tag.A ) != null )
        {
          // Found a starting link
          AttributeSet linkAttrs = (AttributeSet) el.getAttributes().getAttribute( HTML.Tag.A );
          // An anchor without href leaves linkText null, so no link opens and the next run is
          // examined again as a possible start.
          linkHref = (String) linkAttrs.getAttribute(HTML.Attribute.HREF);
          if (linkHref != null)
          {
            linkText = new StringBuffer( el.getDocument().getText( el.getStartOffset(), el.getEndOffset() - el.getStartOffset() ) );
            linkElement = el;
          }
        }
      }
    }

    return Collections.EMPTY_LIST;
  }

  private Collection flushLink() throws BadLocationException
  {
    String text = linkText.toString();
    AttributeSet linkAttrs = (AttributeSet) linkElement.getAttributes().getAttribute( HTML.Tag.A );
    String title = (String) linkAttrs.getAttribute( HTML.Attribute.TITLE );
    // A missing title is appended as "null", so text "Home" with no title gives the key
    // "Homenull".
    String key = new StringBuffer().append(text).append(title).toString();
    if (seenLinks.containsKey(key))
    {
      // For example, if "Home" first pointed at "/index.html", a later "Home" to "/start.html" is
      // reported, and a repeat to "/index.html" is silent.
      if ( !seenLinks.get(key).equals(linkHref) )
      {
        return createDuplicateLinkErrors( linkElement );
      }
      reset();
    }
    else
    {
      seenLinks.put(key, linkHref);
      reset();
    }
    return Collections.EMPTY_LIST;
  }

  Collection createDuplicateLinkErrors( Element el ) throws BadLocationException
  {
    Position position = el.getDocument().createPosition(el.getStartOffset());
    // Reset here because flushLink returns this result without resetting on the mismatch path.
    reset();
    return Collections.singleton(new AccessibilityError(1,
                                                        16,
                                                        64,
                                                        13,
                                                        1,
                                                        Languages.getString( 1347 ),
                                                        Languages.getString( 1348 ),
                                                        "http://www.w3.org/TR/WCAG10-TECHS/#tech-meaningful-links",
                                                        position,
                                                        el));
  }

  private void reset()
  {
    linkText = null;
    linkHref = null;
    linkElement = null;
  }

  public Collection endDocument( Document doc, String encoding, boolean checkOutsideBody ) throws BadLocationException
  {
    Collection errors = Collections.EMPTY_LIST;
    // linkHref is non-null only when a link was actually opened, so a link that runs to the end of
    // the document still gets checked.
    if (linkHref != null)
    {
      errors = flushLink();
    }

    // Cleared so that this document's links are not compared against the next document's.
    seenLinks.clear();
    reset();
    return errors;
  }

  public void updateSettingsFromConfig( ConfigItem config )
  {
    // no config for this item
  }

}
