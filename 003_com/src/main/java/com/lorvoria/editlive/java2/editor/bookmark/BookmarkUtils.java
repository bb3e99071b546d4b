/*
 * Reads, inserts and removes bookmarks in an HTML editor pane, where a bookmark is an anchor
 * character attribute carrying an id or name but no href. bookmarkAction drives insertion: it
 * seeds a dialog with the name found at the caret, refuses names already used as ids in the
 * document, and on save widens the selection to the bookmark at the caret before insertBookmark
 * writes the anchor through the DocumentModifier. Removal and insertion both pass the anchor tag
 * in the removal set of adjustCharacterAttributes over the selected range. The remaining helpers
 * list bookmark names and filter names down to allowed characters.
 */
package com.lorvoria.editlive.java2.editor.bookmark;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkUtils;
import com.lorvoria.editlive.java2.editor.ui.DialogValidator;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

public class BookmarkUtils
{
	private static final Log log = LogFactory.getLog(BookmarkUtils.class);
    /**
     * Used one character at a time by isValidBookmarkCharacter; the class admits ASCII letters,
     * digits and the punctuation listed in it.
     */
    private static final Pattern validCharPattern = Pattern.compile("[A-Za-z0-9-_:.]");

    public static void bookmarkAction(final DocumentModifier modifier, final HTMLPane htmlPane,
    		final String nemoursStyleName, final boolean useNameInBookmarks) {
        String hrefValue = getBookmarkNameFromSelection(htmlPane);

        final InsertBookmarkDialog bookmarkDialog = new InsertBookmarkDialog(htmlPane, hrefValue);

        // Runs when the user confirms; returning false after the error message keeps the dialog
        // from saving, so duplicate ids are rejected before any document change.
        bookmarkDialog.addDialogValidator(new DialogValidator () {
            public boolean validate(JDialog dialog) {
                InsertBookmarkDialog bookmarkDialog = (InsertBookmarkDialog)dialog;
                if (ElementUtils.idAlreadyExistsInDocument(bookmarkDialog.getBookmarkText(), htmlPane.getDocument())) {
                    UIUtils.showError(dialog, Languages.getString(1591));
                    return false;
                }
                return true;
            }
        });

        bookmarkDialog.addDialogSaveListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                //we select the whole bookmark as soon as they click yes
                HyperLinkUtils.selectBookmarkAtCursor(htmlPane);
                // The dialog text is read here, after the bookmark at the cursor is selected, so
                // the anchor is applied to that whole range rather than a bare caret position.
                insertBookmark(bookmarkDialog.getBookmarkText(), modifier, htmlPane, nemoursStyleName,
                        useNameInBookmarks);
            }
        });

        bookmarkDialog.setVisible(true);
        // Returns keyboard focus to the editor once the dialog call returns.
        htmlPane.requestFocus();
    }

    public static List generateBookmarksList(JTextPane hPane)
    {
        List anchors = new ArrayList();
        Element root = hPane.getDocument().getDefaultRootElement();
        // With no BODY element the empty list is returned rather than null.
        Element body = ElementUtils.getElementByTag (HTML.Tag.BODY, root);
        if (body != null)
            anchors = collectBookmarkNames( body );

        return anchors;
    }

    /**
     * Walks every element under root in ElementIterator order and keeps duplicates, so a name is
     * added once per element that carries it; a bookmark split over two text runs appears twice.
     */
    static List collectBookmarkNames( Element root )
    {
        List anchors = new ArrayList();
        ElementIterator iter = new ElementIterator( root );
        Element node = iter.first();
        // The loop tests the iterator's current element while node holds the same element, fetched
        // by first and next.
        while( iter.current() != null )
        {
            AttributeSet attr = node.getAttributes();
            String name = getBookmarkNameFromAttributeSet( attr );

            if(name != null) {
                anchors.add(name);
            }

            node = iter.next();
        }
        return anchors;
    }

    /**
     * Reads only the NAME attribute of the anchor in the pane's character attributes; an anchor
     * with just an id gives null here, which removeBookmark covers with a second lookup.
     */
    public static String getBookmarkNameFromSelection(JTextPane htmlPane) {
        String name = null;

        AttributeSet attrs = (AttributeSet) htmlPane.getCharacterAttributes().getAttribute(HTML.Tag.A);
        if(attrs != null)
        {
            name = (String) attrs.getAttribute(HTML.Attribute.NAME);
        }
        return name;
    }

    /**
     * An anchor with an HREF is a link and yields null; otherwise ID wins over NAME, so an anchor
     * with id x and name y gives x, and one with neither gives null.
     */
    public static String getBookmarkNameFromAttributeSet( AttributeSet attr )
    {
        AttributeSet inlineTagAttr = ( AttributeSet )attr.getAttribute( HTML.Tag.A );
        if( inlineTagAttr != null )
        {
            String href = ( String )inlineTagAttr.getAttribute( HTML.Attribute.HREF );
            if( href == null )
            {
                String id = ( String )inlineTagAttr.getAttribute( HTML.Attribute.ID );
                String name = ( String )inlineTagAttr.getAttribute( HTML.Attribute.NAME );
                if( id != null )
                {
                    return id;
                }
                else if( name != null )
                {
                    return name;
                }
            }
        }
        return null;
    }

    public static boolean isBookmark( AttributeSet attr )
    {
        return getBookmarkNameFromAttributeSet( attr ) != null;
    }

    /**
     * The caret or selection is saved first because selectBookmarkAtCursor widens it; it is put
     * back at the end whether or not anything was removed.
     */
    public static void removeBookmark(DocumentModifier modifier, HTMLPane htmlPane)
    {
        int oldStart = htmlPane.getSelectionStart();
        int oldEnd = htmlPane.getSelectionEnd();
        HyperLinkUtils.selectBookmarkAtCursor(htmlPane);
        String name = getBookmarkNameFromSelection(htmlPane);
        if (name == null)
        {
            name = getBookmarkNameFromAttributeSet(htmlPane.getCharacterAttributes());
        }
        if (name != null)
        {
            Vector removeSet = new Vector();
            removeSet.add(HTML.Tag.A);
            // Adding an empty set while removing the A tag strips the anchor from the widened
            // range without adding other attributes.
            applyCharacterAttributes(modifier, htmlPane, new SimpleAttributeSet(), removeSet);
        }
        htmlPane.setSelectionStart(oldStart);
        htmlPane.setSelectionEnd(oldEnd);
    }

    /**
     * A BadLocationException is logged, not thrown, so callers see no sign of failure.
     */
    private static void applyCharacterAttributes(DocumentModifier modifier, HTMLPane htmlPane, AttributeSet addSet, Collection remove) {
        try {
            modifier.adjustCharacterAttributes(htmlPane.getSelectionStart(), htmlPane.getSelectionEnd(), addSet, remove);
        }
        catch (BadLocationException e){
            log.error("Failed to remove bookmark.", e);
        }
    }

    public static void insertBookmark(String bookmarkName, DocumentModifier modifier, HTMLPane textPane,
    		String nemoursStyle, boolean useNameInBookmarks) {
        // Only an empty selection is widened to the bookmark at the cursor; a user selection is
        // kept as typed.
        if (textPane.getSelectionStart() == textPane.getSelectionEnd()) {
            HyperLinkUtils.selectBookmarkAtCursor(textPane);
        }

        int selectionStart = textPane.getSelectionStart();
        int selectionEnd = textPane.getSelectionEnd();

        insertBookmarkAtLocation(bookmarkName, nemoursStyle, useNameInBookmarks, modifier, selectionStart, selectionEnd);
    }

	public static void insertBookmarkAtLocation(String bookmarkName,
			String nemoursStyle, boolean useNameInBookmarks,
			DocumentModifier modifier, int selectionStart, int selectionEnd) {
		SimpleAttributeSet finalSet = new SimpleAttributeSet();

        // An empty name leaves finalSet empty, so the call below only removes anchors from the
        // range.
        if (bookmarkName.length() > 0) {
            SimpleAttributeSet valueSet = new SimpleAttributeSet();
            // ID is always written; NAME is added as well only when useNameInBookmarks is true,
            // and CLASS only for a non-empty style.
            if(useNameInBookmarks) {
	            valueSet.addAttribute(HTML.Attribute.NAME, bookmarkName);
            }
            valueSet.addAttribute(HTML.Attribute.ID, bookmarkName);
            
            if (nemoursStyle != null && nemoursStyle.length() > 0) {
                valueSet.addAttribute(HTML.Attribute.CLASS, nemoursStyle); 
            }
            finalSet.addAttribute(HTML.Tag.A, valueSet);
        }

		Vector removeSet = new Vector();
		removeSet.add(HTML.Tag.A);
		// The removal set holds both the tag constant and the string key a, so existing anchor
		// attributes under either key are covered.
		removeSet.add("a");
		try {
			modifier.adjustCharacterAttributes(selectionStart, selectionEnd, finalSet, removeSet);
		}
		catch (BadLocationException e){
			log.error("Error inserting bookmark", e);
		}
	}

    public static String getValidBookmarkName(String bookmarkName) {
        StringBuffer initText = new StringBuffer(bookmarkName);
        for (int i = 0; i < initText.length(); i++) {
            char c = initText.charAt(i);
            if (!BookmarkUtils.isValidBookmarkCharacter(c)) {
            	// Stepping i back makes the loop test the character that shifted into this slot; a
            	// b!c traces to abc, and an empty input returns an empty string.
            	initText.deleteCharAt(i);
            	--i;
            }
        }
        return initText.toString();
    }

    public static boolean isValidBookmarkCharacter(char c) {
        return validCharPattern.matcher(String.valueOf(c)).find();

    }
}
