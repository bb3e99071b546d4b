/*
 * Keeps a mode table, one entry per character, alongside the editor's gap-buffer text, and
 * rebuilds it with a character-by-character state machine after every insert or removal. replace
 * hands each edit to GapContent and then calls recolor, which rescans the whole text from state 0,
 * passes each character to the handler for the current state and stores the returned state as that
 * character's mode. Handlers may also rewrite the modes of earlier characters once a possible tag
 * start, entity or comment turns out to be something else. setMode compares each new mode with the
 * previous table, so only the span that changed is passed to the editor kit for repainting, and
 * getModeAt serves lookups between edits.
 */
package com.lorvoria.editlive.java2.editor.syntax;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.tidy.Entity;
import com.lorvoria.tidy.EntityTable;

import javax.swing.text.BadLocationException;
import javax.swing.text.GapContent;

/**
 * Stylable content for styled documents.
 */
class SyntaxContent extends GapContent {
    /**
     * The logger uses the SyntaxDocument name as its category, so messages from this class appear
     * under that logger.
     */
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.syntax.SyntaxDocument");
    /**
     * Buffer that keeps the text of the current item.
     */
    protected StringBuffer buffer = new StringBuffer();

    /**
     * Per character mode settings, positionally matches the content.
     */
    private short[] modes;
    /**
     * Table from the previous recolor pass, which setMode compares against; it is null before the
     * first pass.
     */
    private short[] oldModes;
    /**
     * Together with changeEnd, the smallest and largest positions whose mode changed in this pass;
     * recolor resets them to MAX_VALUE and -1, so a pass with no change leaves them out of range
     * and no repaint is requested.
     */
    private int changeStart;
    private int changeEnd;
    private boolean syntaxEnabled = false;

    /**
     * Receives repaint requests for changed spans; with a null kit the table is still rebuilt but
     * no repaint is requested.
     */
    private SyntaxEditorKit editorKit;

    /**
     * Creates the content object.
     */
    public SyntaxContent(SyntaxEditorKit kit) {
        this.editorKit = kit;
        // Field initializers and this line run only after GapContent's constructor returns, so any
        // replace made during that construction sees syntaxEnabled false and skips recolor.
        syntaxEnabled = true;
    }


    /**
     * Returns the mode for the given character.
     *
     * @param pos int: position in the content for which to return the mode
     * @return short: the character mode for <code>pos</code>
     * @throws javax.swing.text.BadLocationException if pos is not a valid position
     */
    public short getModeAt(int pos) throws BadLocationException {
        // Before the first recolor there is no table, so every position reports mode 0.
        if (modes == null) return 0;
        if (pos >= 0 && pos < modes.length) {
            // Positions lie between characters, so a position takes the mode of the character just
            // before it, and position 0 has none. For example, for "<b" with modes {5,7}, position
            // 1 gives 5.
            if (pos == 0) return 0;
            return modes[pos - 1];  // pos here is position in string, make it refer to the characters
        } else {
            throw new BadLocationException("Invalid position: " + pos, pos);
        }
    }


    protected void replace(int position, int rmSize, Object addItems, int addSize) {
        // The text is updated first so that recolor scans the content as it stands after the edit.
        super.replace(position, rmSize, addItems, addSize);
        if (syntaxEnabled) {
            recolor();
        }
    }

    /**
     * Looks through the content to rebuild the mode table.
     */
    protected void recolor() {
        try {
            // getArray returns the raw buffer including the gap, so the logical length is the
            // array length minus the gap width.
            char[] store = (char[]) getArray();
            int start = 0;
            int end = store.length - (getGapEnd() - getGapStart());

            // The previous table is kept so setMode can tell which positions changed.
            oldModes = modes;
            changeStart = Integer.MAX_VALUE;
            changeEnd = -1;

            modes = new short[end];

            // process the markup
            short state = 0;
            String content = getString(start, end);
            for (int i = start; i < end && i < store.length; i++) {
                char c = content.charAt(i);
                // Each handler returns the next state, which becomes the current character's mode.
                // For example, "<b>" gives 5 for '<', 7 for 'b' via afterLt and 9 for '>' via
                // inWord, so the modes are {5,7,9}.
                switch (state) {

                    case 2:
                        state = inNumericEntity(c, i);
                        break;

                    case 3:
                        state = inEntityName(c, i);
                        break;

                    case 4:
                        state = afterEntity(c, i);
                        break;

                    case 1:
                        state = afterAmp(c, i);
                        break;

                    case 6:
                        state = afterSlash(c, i);
                        break;

                    case 5:
                        state = afterLt(c, i);
                        break;

                    case 7:
                        state = inWord(c, i);
                        break;

                    case 8:
                        state = inWhitespace(c, i);
                        break;

                    // Both are attribute-name states; 22 is entered on whitespace after a name
                    // character, and the two share one handler.
                    case 10:
                    case 22:
                        state = inAttrName(c, i);
                        break;

                    // 23 is entered on whitespace after '=', and it shares the handler of 11.
                    case 11:
                    case 23:
                        state = afterEquals(c, i);
                        break;

                    case 14:
                        state = afterQuote(c, i);
                        break;
                    case 12:
                        state = quoteStart(c, i);
                        break;
                    case 13:
                        state = inQuotedValue(c, i);
                        break;

                    case 9:
                        state = inTagClose(c, i);
                        break;

                    case 15:
                        state = afterBang(c, i);
                        break;

                    case 16:
                        state = afterDash(c, i);
                        break;

                    case 17:
                        state = inComment(c, i);
                        break;

                    case 18:
                        state = inCommentText(c, i);
                        break;

                    case 19:
                        state = commentDash(c, i);
                        break;

                    case 20:
                        state = commentDashDash(c, i);
                        break;

                    case 21:
                        state = afterComment(c, i);
                        break;


                    case 0:
                        state = fromStart(c, i);
                        break;

                    default:
                        throw new IllegalStateException("Unknown state.");

                }
                // Handlers write only earlier positions; this stores the returned state for
                // position i itself.
                setMode(i, state);
            }
            // A repaint is requested only if some position changed; both ends of the range are
            // inclusive positions.
            if (changeStart < Integer.MAX_VALUE && changeEnd >= 0 && editorKit != null) {
                editorKit.repaintColors(changeStart, changeEnd);
            }
        } catch (BadLocationException ex) {
            // A bad location stops the rescan; it is logged and then rethrown as an unchecked
            // exception.
            log.error("Failed to update syntax coloring.", ex);
            throw new RuntimeException();
        }
    }


    /**
     * Stores a mode and widens the changed span when the position is beyond the old table or its
     * mode differs. Rewriting an earlier position, as the entity and comment handlers do, can
     * widen the span backwards.
     */
    protected void setMode(int pos, short mode) {
        modes[pos] = mode;
        if (oldModes == null || oldModes.length <= pos || mode != oldModes[pos]) {
            changeStart = Math.min(pos, changeStart);
            changeEnd = Math.max(pos, changeEnd);
        }
    }

    /**
      * After a "<"
      */
    protected short afterLt(char c, int pos) {
        switch (c) {
            case '/':
                setMode(pos - 1, (short) 6);
                return 6;
            case '!':
                return 15;
            case '<':
                return 5;
            case '&':
                setMode(pos - 1, (short) 0);
                return 1;
            case '>':
                setMode(pos - 1, (short) 0);
                return 0;
            default:
               if (Character.isWhitespace(c)) {
                   return 8;
               } else {
                   buffer.setLength(0);
                   return 7;
               }

        }
    }

    /**
     * In plain text only '<' and '&' leave state 0.
     */
    protected short fromStart(char c, int pos) {
        switch (c) {
            case '<':
                return 5;
            case '&':
                return 1;
        }
        return 0;
    }

    /**
     * A second '&' or a '<' resets the first '&' to plain text and starts over, and whitespace
     * ends it as plain text. Any other character becomes the first letter of a possible entity
     * name.
     */
    protected short afterAmp(char c, int pos) {
        switch (c) {
            case '#':
                // the numeric entity collects only its own digits
                buffer.setLength(0);
                return 2;
            case '&':
                setMode(pos - 1, (short) 0);
                return 1;
            case '<':
                setMode(pos - 1, (short) 0);

                return 5;
            default:
                if (Character.isWhitespace(c)) {
                    setMode(pos - 1, (short) 0);
                    return 0;
                }
                buffer.setLength(0);
                buffer.append(c);
                return 3;
        }
    }

    /**
     * Stays in state 3 while some entity in the default table begins with the collected name. On
     * ';' the name is accepted only if it equals an entity name exactly.
     */
    protected short inEntityName(char c, int pos) {
        switch (c) {
            case ';':
                // Scan the buffer for a closing tag, close and return
                String curr = buffer.toString();
                // there can be a match
                EntityTable table = EntityTable.getDefaultEntityTable();
                Entity[] entities = table.getEntities();
                for (int i = 0; i < entities.length; i++) {
                    if (entities[i].name.equals(curr)) {
                        return 4;
                    }
                }
                // On a failed ';' the '&' sits one place before the buffered name. For "&ab;" with
                // ';' at 3, the buffer is "ab" and positions 0 to 2 are reset; the ';' itself gets
                // 0 from the return.
                for (int i = pos - buffer.length() - 1; i < pos; i++) {
                    setMode(i, (short) 0);
                }
                return 0;
            // A '<' or '&' in the middle of a name leaves the partial name in mode 3 and starts a
            // new construct.
            case '<':
                return 5;
            case '&':
                return 1;
            default:
                buffer.append(c);
                curr = buffer.toString();
                // there can be a match
                table = EntityTable.getDefaultEntityTable();
                entities = table.getEntities();
                for (int i = 0; i < entities.length; i++) {
                    if (entities[i].name.startsWith(curr)) {
                        return 3;
                    }
                }
                // Here c is already in the buffer, so the '&' sits buffer.length() places back.
                // For "&az", if no entity begins with "az", the buffer at 'z' (position 2) resets
                // positions 0 and 1.
                for (int i = pos - buffer.length(); i < pos; i++) {
                    setMode(i, (short) 0);
                }
                return 0;
        }
    }

    /**
     * State 4 marks the ';' that closed an entity; the next character resumes normal scanning.
     */
    protected short afterEntity(char c, int pos) {
        switch (c) {
            case '&':
                return 1;
            case '<':
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Accepts digits, 'x' and upper-case A to F as entity characters; ';' closes the entity in
     * state 4 without checking the value.
     */
    protected short inNumericEntity(char c, int pos) {
        switch (c) {
            case ';':
                return 4;
            case '<':
                return 5;
            case '&':
                return 1;
            case 'x':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
            case '0':
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'E':
            case 'F':
                buffer.append(c);
                return 2;
            // The '&' and '#' sit two places before the digits. For "&#12z" with z at 4, the
            // buffer "12" makes the loop run from 0 to 3.
            default:
                // no potential entity was found. Set the intermediate chars to normal
                for (int i = pos - buffer.length() - 2; i < pos; i++) {
                    setMode(i, (short) 0);
                }
                return 0;
        }
    }

    /**
     * Seen a "/"
     */
    protected short afterSlash(char c, int pos) {
        switch (c) {
            case '>':
                return 9;
            case '<':
                return 5;
            case '&':
                return 1;
            default:
                if (Character.isWhitespace(c)) {
                    return 8;
                } else {
                    buffer.setLength(0);
                    return 7;
                }
        }
    }

    /**
     * in the middle of a word
     */
    protected short inWord(char c, int pos) {
        return stateForChar(c, (short) 7);
    }

    /**
     * After whitespace inside a tag, a non-space character starts an attribute name in 10.
     */
    protected short inWhitespace(char c, int pos) {
        return stateForChar(c, (short) 10);
    }

    /**
     * Exits shared by the tag states: '&' goes to 1, '<' to 5, '>' to 9 and whitespace to 8; any
     * other character takes the caller's default.
     */
    private short stateForChar(char c, short defaultIfNotWhitespace) {
        switch (c) {
            case '&':
                return 1;
            case '<':
                return 5;
            case '>':
                return 9;
            default:
                if (Character.isWhitespace(c)) {
                    return 8;
                } else {
                    return defaultIfNotWhitespace;
                }
        }
    }

    /**
     * in the middle of an attribute name
     */
    protected short inAttrName(char c, int pos) {
        switch (c) {
            case '>':
                return 9;
            case '<':
                return 5;
            case '&':
                return 1;
            case '=':
                return 11;
            default:
                if (Character.isWhitespace(c)) {
                    return 22;
                }
                return 10;
        }
    }

    /**
     * A '"' opens a quoted value and whitespace keeps waiting in 23. Any other character is
     * treated as another attribute name, so an unquoted value takes mode 10.
     */
    protected short afterEquals(char c, int pos) {
        switch (c) {
            case '>':
                return 9;
            case '<':
                return 5;
            case '&':
                return 1;
            case '"':
                return 12;
            default:
                if (Character.isWhitespace(c)) {
                    return 23;
                }
                return 10;
        }
    }

    /**
     * Handles the first character inside the quotes; an immediate '"' closes an empty value.
     */
    protected short quoteStart(char c, int pos) {
        switch (c) {
            case '"':
                return 14;
            default:
                return 13;
        }
    }

    /**
     * Inside quotes every character, including '<', '&' and '>', stays in 13 until the closing
     * '"'.
     */
    protected short inQuotedValue(char c, int pos) {
        switch (c) {
            case '"':
                return 14;
            default:
                return 13;
        }
    }

    /**
     * Used just to pop to next state
     */
    protected short afterQuote(char c, int pos) {
        switch (c) {
            case '<':
                return 5;
            case '&':
                return 1;
            case '>':
                return 9;
            default:
                return 8;
        }
    }

    /**
     * in tag close value
     */
    protected short inTagClose(char c, int pos) {
        switch (c) {
            case '<':
                return 5;
            case '&':
                return 1;
            default:
                return 0;

        }
    }

    /**
     * A '-' after "<!" may start a comment; other characters leave "<!" with modes 5 and 15 and
     * return to text.
     */
    protected short afterBang(char c, int pos) {
        switch (c) {
            case '-':
                return 16;
            case '>':
                return 9;
            case '<':
                return 5;
            case '&':
                return 1;
            default:
                return 0;
        }
    }

    /**
     * On the second '-' the three earlier characters, "<!-" at pos-3 to pos-1, are retagged 17 so
     * the whole opener shares the comment mode; any other character resets them to 0. For
     * "<!--x-->" the modes become 17,17,17,17,18,19,20,21.
     */
    protected short afterDash(char c, int pos) {
        switch (c) {
            case '-':
                for (int i = pos - 3; i < pos; i++) {
                    setMode(i, (short) 17);
                }
                return 17;
            case '<':
                for (int i = pos - 3; i < pos; i++) {
                    setMode(i, (short) 0);
                }
                return 5;
            case '&':
                for (int i = pos - 3; i < pos; i++) {
                    setMode(i, (short) 0);
                }
                return 1;
            default:
                for (int i = pos - 3; i < pos; i++) {
                    setMode(i, (short) 0);
                }
                return 0;
        }
    }

    /**
     * The first character after "<!--"; a '-' may begin the closing "--".
     */
    protected short inComment(char c, int pos) {
        switch (c) {
            case '-':
                return 19;
            default:
                return 18;

        }
    }

    protected short inCommentText(char c, int pos) {
        switch (c) {
            case '-':
                return 19;
            default:
                return 18;
        }
    }

    /**
     * A second '-' moves to 20; anything else falls back to body text in 18.
     */
    protected short commentDash(char c, int pos) {
        switch (c) {
            case '-':
                return 20;
            default:
                return 18;
        }
    }

    /**
     * Only '>' directly after "--" ends the comment, so "-->" gives 19, 20, 21, while "--x"
     * returns to 18.
     */
    protected short commentDashDash(char c, int pos) {
        switch (c) {
            case '>':
                return 21;
            default:
                return 18;
        }
    }

    /**
     * After the comment's '>', scanning resumes as plain text.
     */
    protected short afterComment(char c, int pos) {
        switch (c) {
           case '<':
               return 5;
            case '&':
                return 1;
            default:
                return 0;
        }
    }
}
