/*
 * Flags active content and device-dependent event handlers. checkElement first skips elements
 * outside BODY unless checkOutsideBody is set. It then sends OBJECT, APPLET and script elements to
 * createManualCheckErrors, and every other element to checkEventHandlers. The manual-check path
 * also runs the handler test, so active content can get both kinds of result. Each error is
 * anchored at a Position taken from the element's start, and nothing is kept between elements or
 * documents.
 */
package com.lorvoria.editlive.java2.editor.accessibility.checks;

import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityCheck;
import com.lorvoria.editlive.java2.editor.accessibility.AccessibilityError;
import com.lorvoria.editlive.languages.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * Checks for scripting, applets and other "active items", and for
 * device-dependent event handlers.
 */
public class ScriptCheck implements AccessibilityCheck
{

  public Collection checkElement( Element el, String encoding, boolean checkOutsideBody ) throws BadLocationException
  {
    // If we don't check outside the body, ignore element if not a descendant
    if (!checkOutsideBody &&
        ElementUtils.getAncestorWithTag( HTML.Tag.BODY, el) == null)
    {
      // When checkOutsideBody is false, elements with no BODY ancestor produce no errors.
      return Collections.EMPTY_LIST;
    }

    // Check for objects, applets and scripts, otherwise check for event handlers
    HTML.Tag tag = ElementUtils.getTag(el);
    if ( tag == HTML.Tag.OBJECT || tag == HTML.Tag.APPLET || ElementUtils.isScriptTag( el ) )
    {
      return createManualCheckErrors( el );
    }
    else
    {
      return checkEventHandlers( el );
    }
  }

  /**
   * Builds four manual-check entries that share one start Position, then appends the handler
   * result. An APPLET with an onclick attribute yields five errors, and one without yields four.
   */
  Collection createManualCheckErrors( Element el ) throws BadLocationException
  {
    Position start = el.getDocument().createPosition( el.getStartOffset() );

    Collection errors = new ArrayList();
    AccessibilityError error = new AccessibilityError(4,
                                                      8,
                                                      64,
                                                      6,
                                                      3,
                                                      Languages.getString(1257),
                                                      Languages.getString(1258),
                                                      "http://www.w3.org/TR/WCAG10-TECHS/#gl-new-technologies",
                                                      start,
                                                      el);
    errors.add( error );
    // These two entries use the shorter constructor with a character code and pass the same
    // message text for both strings.
    errors.add( new AccessibilityError(4,
                                       'l',
                                       Languages.getString(1369),
                                       Languages.getString(1369),
                                       start,
                                       el));
    errors.add( new AccessibilityError(4,
                                       'M',
                                       Languages.getString(1369),
                                       Languages.getString(1369),
                                       start,
                                       el));

    error = new AccessibilityError(4,
                                   16,
                                   64,
                                   10,
                                   1,
                                   Languages.getString(1342),
                                   Languages.getString(1343),
                                   "http://www.w3.org/TR/WCAG10-TECHS/#tech-avoid-pop-ups",
                                   start,
                                   el );
    errors.add(error);

    // Active content is tested for handlers here because checkElement does not send it to
    // checkEventHandlers itself.
    errors.addAll(checkEventHandlers(el));

    return errors;
  }

  /**
   * Reports an error if any device-dependent scripting event handler is
   * present.
   */
  private Collection checkEventHandlers( Element el ) throws BadLocationException
  {
    // Mouse and keyboard handlers, looked up as plain lowercase String keys in the element's
    // attribute set.
    final String[] BAD_HANDLERS =
    {
      "onclick", "onmousedown", "onmouseup", "onmouseover", "onmouseout", "onkeyup",
      "onkeydown", "onkeypress", "ondblclick",
    };

    for (int i = 0; i < BAD_HANDLERS.length; i++)
    {
      // Returns on the first handler found, so an element with both onclick and onkeypress still
      // gets one error.
      if ( el.getAttributes().getAttribute( BAD_HANDLERS[i] ) != null)
      {
        return createEventHandlerErrors(el);
      }
    }

    return Collections.EMPTY_LIST;
  }

  Collection createEventHandlerErrors( Element el ) throws BadLocationException
  {
    // A Position follows later edits, so the error keeps pointing at the element's start if text
    // before it changes.
    Position start = el.getDocument().createPosition( el.getStartOffset() );

    return Collections.singletonList(
    new AccessibilityError(2,
                           16,
                           64,
                           9,
                           3,
                           Languages.getString(1359),
                           Languages.getString(1360),
                           "http://www.w3.org/TR/WCAG10-TECHS/#tech-device-independent-events",
                           start,
                           el));
  }

  /**
   * Each element is judged on its own, so nothing remains to report at the end of a document.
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
