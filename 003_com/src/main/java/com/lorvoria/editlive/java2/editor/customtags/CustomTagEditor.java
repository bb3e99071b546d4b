/*
 * A modal editor for one custom tag in the HTML pane: the tag text is wrapped for display, the
 * user edits it in a text area, and on save it is unwrapped and written back. editTag looks up the
 * stored source of the tag under the selection by its id and opens the dialog for it. On save,
 * actionPerformed replaces that character's attributes with a fresh id and records the new text in
 * the command handler's custom tag map. newTag reuses the same dialog without a pane, and its own
 * save listener broadcasts the finished tag as a TextEvent. Key listeners keep the wrapping
 * delimiters from being edited, and getCustomTagName reduces tag text to the short name stored in
 * the SRC attribute.
 */
package com.lorvoria.editlive.java2.editor.customtags;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.filter.Filter;
import com.lorvoria.editlive.java2.editor.ui.OkCancelDialogBase;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import com.lorvoria.tidy.Lexer;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class CustomTagEditor extends OkCancelDialogBase implements KeyListener, ActionListener {
   
    /**
     * Set when keyPressed vetoes a key, so the KEY_TYPED event that Swing sends separately for the
     * same keystroke is also consumed.
     */
    private boolean suppressKeyTyped = false;

    private JTextArea editor;
    private HTMLPane htmlPane;
    private EditorCommandHandler commandHandler;
    /**
     * True when the tag is an HTML comment; its "!--" and "--" markers are removed for editing and
     * restored by getTagText, and no text in the area is protected.
     */
    private boolean commentTag = false;

    /**
     * If !editExisting we're making a new tag, not editing an existing one.
     */
    private boolean editExisting = true;

    /**
     * The tag arrives in its stored form, without angle brackets; htmlPane and commandHandler are
     * null when called from newTag, which is safe only because editExisting is then false.
     */
    private CustomTagEditor(Frame parent, EditorCommandHandler commandHandler, HTMLPane htmlPane, String tag) {
        super(parent);
        
        setTitle(Languages.getString(60));

        this.commandHandler = commandHandler;
        this.htmlPane = htmlPane;
        // A missing entry in the custom tag map becomes an empty tag, which the final branch below
        // shows as "<>".
        if (tag == null) {
            tag = "";
        }

        // If the tag is NOT a user defined WCM tag
        if (!tag.trim().startsWith("{%") && !tag.trim().startsWith("{WCM") && !tag.trim().startsWith("{/WCM")) {

            // Tags ending in "%}%" lose their first and last character
            if (tag.trim().endsWith("%}%")) {
                // For example "%x%}%" becomes "x%}", with one character cut from each end.
                tag = tag.substring(1, tag.length() - 1);

            } else if (tag.startsWith("!--")) {
                // The comment markers are stripped, so "!-- note --" is shown as " note ".
                tag = tag.substring("!--".length());

                if (tag.endsWith("--")) {
                    tag = tag.substring(0, tag.length() - 2);
                }

                commentTag = true;
            } else {
                // Ordinary tags get their angle brackets back, so "b" is shown as "<b>";
                // guardProtectedText then keeps those two characters fixed.
                tag = "<" + tag + ">";
            }
        }

        editor = JComponentFactory.createTextArea(10, 40);

        editor.setText(tag);
        editor.setName("editor");

        // Puts the caret just past a "<!--" opener.
        if (tag.startsWith("<!--")) {
            editor.setCaretPosition(4);
        }

        editor.addKeyListener(this);

        JPanel buttonPanel = createButtonPanel();
        // Registers this dialog's own actionPerformed as a save listener; newTag adds a second
        // listener after it.
        addDialogSaveListener(this);

        JCheckBox wrap = new JCheckBox(Languages.getString(262));
        wrap.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JCheckBox check = (JCheckBox)e.getSource();
                boolean wrap = check.isSelected();
                editor.setWrapStyleWord(wrap);
                editor.setLineWrap(wrap);
            }
        });

        // Comment text is usually prose, so wrapping starts on and the checkbox state is kept in
        // step with it.
        if (commentTag) {
            wrap.setSelected(true);
            editor.setWrapStyleWord(true);
            editor.setLineWrap(true);
        }

        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 20;
        gbc.insets.left = 20;
        gbc.insets.right = 20;
        gbc.weighty = 1.0f;
        gbc.weightx = 1.0f;
        getContentPane().add(new JScrollPane(editor), gbc);

        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 14;
        gbc.insets.bottom = 20;
        gbc.insets.right = 0;
        gbc.weighty = 0.0f;
        gbc.weightx = 0.0f;
        getContentPane().add(wrap, gbc);

        gbc.anchor = GridBagConstraints.LINE_END;
        gbc.insets.left = 14;
        gbc.insets.right = 20;
        DialogLayoutUtils.layoutButtonPanel(getContentPane(), buttonPanel, gbc);
        pack();
        UIUtils.positionDialog(this);
    }

    /**
     * This owns the logic for restricting edits in the dialog to between the <>
     * chars (unless it's a comment tag, in which case it can edit anywhere)
     */
    public void keyPressed(KeyEvent e) {
        guardProtectedText(e);
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
        if (suppressKeyTyped) {
            e.consume();
            suppressKeyTyped = false;
        }
    }

    /**
     * minLeft and minRight set how many characters at each end are protected. With the defaults of
     * 0, only the leading "<" and trailing ">" are protected. With -1, as used for comments, every
     * edge test below fails, so nothing is blocked. A veto sets the key code to VK_UNDEFINED and
     * consumes the event.
     */
    private void guardProtectedText(KeyEvent e) {

        int minLeft  = 0;
        int minRight = 0;

        if (commentTag) {
            minLeft  = -1;
            minRight = -1;
        } else if (editor.getText().startsWith("<!--")) {
            minLeft  = 3;
            minRight = 2;
        }

        int start = editor.getSelectionStart();
        int end = editor.getSelectionEnd();

        if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            if (start == end) {
                // A backspace at a bare caret removes the character before it. With "<b>" (length
                // 3) and default limits, a caret at 1 would delete "<" and a caret at 3 would
                // delete ">", so both are vetoed, while a caret at 2 deletes "b".
                if ((start <= minLeft + 1) || (end >= (editor.getText().length() - minRight))) {
                    e.setKeyCode(KeyEvent.VK_UNDEFINED);
                    e.consume();
                    suppressKeyTyped = true;
                }
            } else if ((start <= minLeft) || (end >= (editor.getText().length() - minRight))) {
                e.setKeyCode(KeyEvent.VK_UNDEFINED);
                e.consume();
                suppressKeyTyped = true;
            }
        } else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            if (start == end) {
                // A delete removes the character after the caret, so the limits move by one. With
                // "<b>", a caret at 0 would delete "<" and a caret at 2 would delete ">", so both
                // are vetoed.
                if ((start <= minLeft) || (end >= (editor.getText().length() - minRight - 1))) {
                    e.setKeyCode(KeyEvent.VK_UNDEFINED);
                    e.consume();
                }
            } else if ((start <= minLeft) || (end >= (editor.getText().length() - minRight))) {
                e.setKeyCode(KeyEvent.VK_UNDEFINED);
                e.consume();
            }
        } else if (((e.getKeyCode() >= KeyEvent.VK_PAGE_UP) && (e.getKeyCode() <= KeyEvent.VK_DOWN)) ||
                (e.getModifiers() == KeyEvent.CTRL_MASK && e.getKeyCode() == KeyEvent.VK_A)) {
            // let the highlighting slide
        } else {
            // if the selection is in a disallowed area, then intercept the keypress
            if ((start <= minLeft) || (end >= editor.getText().length() - minRight)) {
                // Any other key at position 0 or at the end would type outside the brackets, or
                // replace a selection that touches them.
                e.setKeyCode(KeyEvent.VK_UNDEFINED);
                e.consume();
                suppressKeyTyped = true;
            }
        }
    }

    /**
     * Returns the inverse of the constructor's wrapping, with a trailing ">" left for the callers
     * to strip. For example, "<b>" gives "b>", and comment text " note " gives "!--note--" after
     * trimming.
     */
    protected String getTagText() {
        String newTag = editor.getText().trim();

        if (commentTag) {
            newTag = "!--" + newTag + "--";
        } else if (newTag.startsWith("<")) {
            newTag = newTag.substring(1);
        }
        return newTag;
    }

    public void actionPerformed(ActionEvent e) {
        if (editExisting) {
            String newTag = getTagText();
            // Removing the closing bracket yields the bare stored form, so "b>" becomes "b".
            if (newTag.length() > 0 && newTag.charAt(newTag.length() - 1) == '>') {
                newTag = newTag.substring(0, newTag.length() - 1);
            }

            // Copies the attributes of the element at the caret's dot, which is the custom tag
            // character being replaced.
            SimpleAttributeSet attr = new SimpleAttributeSet(
                    ((ECaret)htmlPane.getCaret()).getDotElement().getAttributes());

            String newId, src;
            // An old id that contains "Script" keeps the script numbering and the fixed "Script"
            // name; all other tags take the next shared custom id, which is advanced here.
            if (String.valueOf(attr.getAttribute(HTML.Attribute.ID)).indexOf("Script") >= 0) {
                newId = "elJavaScriptTag" + Filter.getNextJSID();
                src = CustomTagEditor.getCustomTagName("Script");
            } else {
                newId = "elCustomTag" + Lexer.nextCustomID;
                Lexer.nextCustomID++;
                src = CustomTagEditor.getCustomTagName(newTag);
            }

            SimpleAttributeSet newAttr = new SimpleAttributeSet();
            newAttr.addAttribute(HTML.Attribute.ID, newId);
            // SRC starts as the derived tag name; for script tags, the copy loop below overwrites
            // it with "Script" if the old set has a src attribute.
            newAttr.addAttribute(HTML.Attribute.SRC, CustomTagEditor.getCustomTagName(newTag));
            newAttr.addAttribute("isELJCustomTag", "true");

            // Every old attribute is carried over, except id and src, which are matched
            // case-insensitively and take the new values.
            Enumeration enumerator = attr.getAttributeNames();
            Object name = null;
            while (enumerator.hasMoreElements()) {
                name = enumerator.nextElement();
                if (name.toString().equalsIgnoreCase("id")) {
                    newAttr.addAttribute(name,newId);
                } else if (name.toString().equalsIgnoreCase("src")) {
                    newAttr.addAttribute(name,src);
                } else {
                    newAttr.addAttribute(name,attr.getAttribute(name));
                }
            }

            // Extends the selection to exactly one character, because the custom tag occupies a
            // single character of the document.
            htmlPane.setSelectionEnd(htmlPane.getSelectionStart() + 1);

            LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument)htmlPane.getStyledDocument();
            // With replace set to true, the old attribute set on that character is discarded
            // completely in favour of newAttr.
            doc.setCharacterAttributes(htmlPane.getSelectionStart(),1,newAttr,true);

            // Stores the edited source under the new id, which is the key editTag will look up
            // next time.
            commandHandler.getCustomTagController().getCustomTags().put(newId, newTag);
        }
        dispose();
    }

    public static void newTag(final Frame parent, final EditorCommandHandler commandHandler, String template) {
        // No pane or handler is passed, and editExisting is set to false, so the built-in listener
        // only disposes the dialog and insertion is left to the listener below.
        final CustomTagEditor editor = new CustomTagEditor(parent,null,null,template);
        editor.editExisting = false;
        editor.addDialogSaveListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
                String tagText = editor.getTagText();
                if (tagText.length() > 0 && tagText.charAt(tagText.length() - 1) == '>') {
                    tagText = tagText.substring(0, tagText.length() - 1);
                }
                // The tag is rewrapped in angle brackets and URL-encoded with the handler's
                // charset before it is broadcast.
                commandHandler.broadcastEditorEvent(
                        new TextEvent(parent, 82,
                                      URLUtils.encode("<" + tagText + ">", commandHandler.getCharset()),
                                      2));
           }
        });
        editor.show();
    }

    public static void editTag(EditorCommandHandler commandHandler,HTMLPane htmlPane) {

        HTMLDocument doc = (HTMLDocument)htmlPane.getDocument();
        // The tag's id is read from the character element at the selection start.
        AttributeSet attr = doc.getCharacterElement(htmlPane.getSelectionStart()).getAttributes();
        String sId = (String)attr.getAttribute(HTML.Attribute.ID);
        if (sId != null) {
            String tag = (String)commandHandler.getCustomTagController().getCustomTags().get(sId);
            Frame parent = JOptionPane.getFrameForComponent(htmlPane);
            CustomTagEditor editor = new CustomTagEditor(parent,commandHandler,htmlPane,tag);
            editor.show();
        }
        // The editor is marked dirty and focus is returned even when there is no id and no dialog
        // was shown.
        commandHandler.setIsDirty(true);
        htmlPane.requestFocus();
    }

    public static String getCustomTagName(String tagContent) {

        // Only the first token counts; spaces, tabs, newlines, form feeds and ">" all end it. For
        // example, "img src=a.gif" gives "img".
        StringTokenizer st = new StringTokenizer(tagContent, " \t\n\r\f>");
        String tagName = "";

        if (st.hasMoreTokens()) {
            tagName = st.nextToken();
        }
        if (tagName.length() > 0) {
            // WCM and VIP tokens, opening or closing, lose their leading "{" and any trailing "}",
            // so "{WCM:list}" gives "WCM:list". Other "{" tokens collapse to "{%}". Tokens
            // starting with "?", "!" or "#" collapse to that single character, and all others are
            // returned unchanged.
            switch (tagName.charAt(0)) {
            case '{':
                if (tagName.startsWith("{WCM") || tagName.startsWith("{VIP")) {
                    if (tagName.endsWith("}")) {
                        tagName = tagName.substring(1, tagName.length() - 1);
                    } else {
                        tagName = tagName.substring(1);
                    }
                } else if (tagName.startsWith("{/WCM") || tagName.startsWith("{/VIP")) {
                    if (tagName.endsWith("}")) {
                        tagName = tagName.substring(1, tagName.length() - 1);
                    } else {
                        tagName = tagName.substring(1);
                    }
                } else {
                    tagName = "{%}";
                }
                break;
            case '?':
                tagName = "?";
                break;
            case '!':
                tagName = "!";
                break;
            // The whole content is tested here, not just the token, so "%x%}%" names "{%}" while
            // "%x" names "%".
            case '%':
                if (tagContent.endsWith("%}%")) {
                    tagName = "{%}";
                } else {
                    tagName = "%";
                }
                break;
            case '#':
                tagName = "#";
                break;
            }
        } else {
            tagName = "";
        }
        return tagName;
    }
}
