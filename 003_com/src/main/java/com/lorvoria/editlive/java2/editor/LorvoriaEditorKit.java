/*
 * Extends Swing's HTML editor kit so that an HTMLPane edits documents that may hold custom tags.
 * install() registers an AttributeTracker as caret and property listener, attaches a mouse tracker
 * and then calls installActions, which wraps or replaces ActionMap entries and binds extra keys in
 * a new local keymap. Each caret move runs AttributeTracker, which picks the character element for
 * the caret and rebuilds the input attributes through this kit's createInputAttributes.
 * createDefaultDocument gives each document its own style sheet and the kit's shared ETagParser.
 * That parser first widens one static DTD with the custom tags and then runs an EDocumentParser,
 * whose ETagElements map names HTML does not know onto ETags.
 */
package com.lorvoria.editlive.java2.editor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.CustomTagData;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.editorActions.BeginLineAction;
import com.lorvoria.editlive.java2.editor.editorActions.BeginWordAction;
import com.lorvoria.editlive.java2.editor.editorActions.ChangeDepthAction;
import com.lorvoria.editlive.java2.editor.editorActions.DeleteCharAction;
import com.lorvoria.editlive.java2.editor.editorActions.EDefaultKeyTypedAction;
import com.lorvoria.editlive.java2.editor.editorActions.EndLineAction;
import com.lorvoria.editlive.java2.editor.editorActions.EndWordAction;
import com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction;
import com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAtCurrentDepthAction;
import com.lorvoria.editlive.java2.editor.editorActions.SelectLineAction;
import com.lorvoria.editlive.java2.editor.editorActions.SelectWordAction;
import com.lorvoria.editlive.java2.editor.editorActions.TableSelectionActionDelegator;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.views.LabelInlineView;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JEditorPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.ChangedCharSetException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLWriter;
import javax.swing.text.html.MinimalHTMLWriter;
import javax.swing.text.html.StyleSheet;
import javax.swing.text.html.parser.AttributeList;
import javax.swing.text.html.parser.DTD;
import javax.swing.text.html.parser.DTDConstants;
import javax.swing.text.html.parser.ParserDelegator;
import javax.swing.text.html.parser.TagElement;

/**
 * Per-install state lives in pane, linkController and the tracker's listeners, so a kit is meant
 * to serve one pane between install and deinstall.
 */
public class LorvoriaEditorKit extends HTMLEditorKit {
    /**
     * Static so that the nested static parser classes can log through it as well.
     */
    private static final Log log = LogFactory.getLog(LorvoriaEditorKit.class.getName());

    /**
     * Built lazily by getStyleSheet and then kept for the kit's lifetime; documents get their own
     * sheets derived from it.
     */
    private StyleSheet styleSheet = null;
    /**
     * Set in install by createMouseTracker and used as both mouse and motion listener; deinstall
     * calls reset on it through a MouseTracker cast.
     */
    protected LinkController linkController;
    /**
     * Created on first getParser call; every document this kit creates shares this one ETagParser.
     */
    private Parser parser;
    /**
     * The installed pane, or null before install and after deinstall; install casts to HTMLPane,
     * so any other JEditorPane fails there with a ClassCastException.
     */
    private HTMLPane pane;

    /**
     * The same instance is added in install and removed in deinstall, so it must not be replaced
     * while the kit is installed.
     */
    protected AttributeTracker attributeTracker = new AttributeTracker();
    /**
     * Several paths check this for null, but createInputAttributes and hasBlockingTag dereference
     * it once an ETag name appears, so it must be set whenever documents hold ETags.
     */
    private EditorCommandHandler commandHandler;
    /**
     * Made once in the constructor; getViewFactory returns this instance rather than a new one per
     * call.
     */
    private ViewFactory viewFactory;
    /**
     * installActions casts this to DocumentModifierImpl for the visual-position actions, so it
     * must be that class by the time actions are installed.
     */
    private DocumentModifier documentModifier;

    /**
     * commandHandler is assigned before createViewFactory runs, because the view factory is built
     * from it; a subclass overriding createViewFactory runs before its own fields are set.
     */
    public LorvoriaEditorKit(EditorCommandHandler edCommand, DocumentModifier documentModifier) {
        super();
        this.documentModifier = documentModifier;
        commandHandler = edCommand;
        setDefaultCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        viewFactory = createViewFactory();
    }

    /**
     * Order matters: standard actions are wrapped first, custom ones put next, then the local
     * keymap is made and bindings are added to it, Ctrl+Space is unbound along both chains, and
     * configured shortcuts are added last.
     */
    protected void installActions(JTextComponent c) {
        ActionMap map = c.getActionMap();

        // Each existing navigation action is wrapped in a TableSelectionActionDelegator with
        // false, meaning the move does not extend a selection; names absent from the map are
        // skipped.
        wrapAction(map, "caret-begin");
        wrapAction(map, "caret-begin-paragraph");
        wrapAction(map, "caret-end");
        wrapAction(map, "caret-end-paragraph");
        wrapAction(map, "caret-next-word");
        wrapAction(map, "page-down");
        wrapAction(map, "page-up");
        wrapAction(map, "caret-previous-word");

        // Also becomes the keymap's default action below, so any typed key without a binding is
        // handled here.
        map.put("default-typed", new EDefaultKeyTypedAction());
        map.put("select-word", new com.lorvoria.editlive.java2.editor.editorActions.SelectWordAction());
        // The boolean picks the direction: true deletes backwards for "delete-previous", false
        // deletes forwards.
        map.put("delete-next", new DeleteCharAction(false, documentModifier));
        map.put("delete-previous", new DeleteCharAction(true, documentModifier));
        // The delegator's second argument matches whether the action extends the selection: false
        // for the caret-* moves here, true for the select-* and selection-* entries.
        map.put("caret-begin-word", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.BeginWordAction(false), false));
        map.put("caret-end-word", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.EndWordAction(false), false));
        map.put("caret-begin-line", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.BeginLineAction("caret-begin-line", false), false));
        map.put("caret-end-line", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.EndLineAction("caret-end-line", false), false));
        map.put("select-line", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.SelectLineAction(), true));
        map.put("selection-begin-line", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.BeginLineAction("selection-begin-line", true), true));
        map.put("selection-end-line", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.EndLineAction("selection-end-line", true), true));

        // Each direction uses the same action class with a SwingConstants compass value; EAST and
        // WEST move along the text, NORTH and SOUTH between lines.
        map.put("caret-forward", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("caret-forward", false, SwingConstants.EAST, (DocumentModifierImpl) documentModifier), false));
        map.put("caret-backward", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("caret-backward", false, SwingConstants.WEST, (DocumentModifierImpl) documentModifier), false));
        map.put("selection-forward", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("selection-forward", true, SwingConstants.EAST, (DocumentModifierImpl) documentModifier), true));
        map.put("selection-backward", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("selection-backward", true, SwingConstants.WEST, (DocumentModifierImpl) documentModifier), true));
        map.put("caret-up", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("caret-up", false, SwingConstants.NORTH, (DocumentModifierImpl) documentModifier), false));
        map.put("caret-down", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("caret-down", false, SwingConstants.SOUTH, (DocumentModifierImpl) documentModifier), false));
        map.put("selection-up", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("selection-up", true, SwingConstants.NORTH, (DocumentModifierImpl) documentModifier), true));
        map.put("selection-down", new TableSelectionActionDelegator(new com.lorvoria.editlive.java2.editor.editorActions.NextVisualPositionAction("selection-down", true, SwingConstants.SOUTH, (DocumentModifierImpl) documentModifier), true));

        // The boolean selects the change: true for increase-depth, false for decrease-depth.
        map.put("increase-depth", new TableSelectionActionDelegator(new ChangeDepthAction("increase-depth", true), false));
        map.put("decrease-depth", new TableSelectionActionDelegator(new ChangeDepthAction("decrease-depth", false), false));

        // Depth navigation moves east or west; the third constructor argument and the delegator
        // flag are both true only for the selection variants.
        map.put("forward-depth", new TableSelectionActionDelegator(new NextVisualPositionAtCurrentDepthAction("forward-depth",
                SwingConstants.EAST, false), false));
        map.put("backward-depth", new TableSelectionActionDelegator(new NextVisualPositionAtCurrentDepthAction("backward-depth",
                SwingConstants.WEST, false), false));
        map.put("selection-forward-depth", new TableSelectionActionDelegator(new NextVisualPositionAtCurrentDepthAction("selection-forward-depth",
                SwingConstants.EAST, true), true));
        map.put("selection-backward-depth", new TableSelectionActionDelegator(new NextVisualPositionAtCurrentDepthAction("selection-backward-depth",
                SwingConstants.WEST, true), true));

        // Clipboard, undo, redo and select-all go through EventFiringTextAction, each passing the
        // command handler, its action name and a numeric code.
        map.put("paste-from-clipboard", new EventFiringTextAction(commandHandler, "paste-from-clipboard", 33));
        map.put("copy-to-clipboard", new EventFiringTextAction(commandHandler, "copy-to-clipboard", 32));
        map.put("cut-to-clipboard", new EventFiringTextAction(commandHandler, "cut-to-clipboard", 31));
        map.put("undo", new EventFiringTextAction(commandHandler, "undo", 3));
        map.put("redo", new EventFiringTextAction(commandHandler, "redo", 2));
        map.put("select-all", new EventFiringTextAction(commandHandler, "select-all", 34));

        // Both focus-transfer actions share one code and differ only in the Boolean: TRUE for
        // forwards, FALSE for backwards; the last argument is -1 for both.
        map.put("transferFocusForwardsAction", new EventFiringTextAction(commandHandler, "transferFocusForwardsAction", 339, Boolean.TRUE, -1));
        map.put("transferFocusBackwardsAction", new EventFiringTextAction(commandHandler, "transferFocusBackwardsAction", 339, Boolean.FALSE, -1));

        // Same wrapping as wrapAction, but with true because these standard actions extend the
        // selection.
        wrapSelectionAction(map, "selection-begin");
        wrapSelectionAction(map, "selection-begin-paragraph");
        wrapSelectionAction(map, "selection-end");
        wrapSelectionAction(map, "selection-end-paragraph");
        wrapSelectionAction(map, "selection-next-word");

        // Must come before the bindings below, so they land in the new local keymap rather than in
        // its resolve parent.
        installLocalKeymap(c);
        Keymap keymap = c.getKeymap();
        // Alt+Up lowers and Alt+Down raises depth; Alt+Left and Alt+Right move at the current
        // depth, and adding Shift extends the selection.
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK), map.get("decrease-depth"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK), map.get("increase-depth"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_MASK), map.get("backward-depth"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK), map.get("forward-depth"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_MASK | InputEvent.SHIFT_MASK), map.get("selection-backward-depth"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK | InputEvent.SHIFT_MASK), map.get("selection-forward-depth"));
        // Alternate clipboard keys (Ctrl+Insert, Shift+Insert, Shift+Delete) plus Ctrl+Z and
        // Ctrl+Y reach the same actions as the action map entries above.
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.CTRL_MASK), map.get("copy-to-clipboard"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK), map.get("paste-from-clipboard"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.SHIFT_MASK), map.get("cut-to-clipboard"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK), map.get("undo"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK), map.get("redo"));

        // Focus traversal uses the platform's control modifier with Tab, and Shift reverses
        // direction.
        int ctrlKeyMask = UIUtils.getPlatformSpecificCtrlKeyMask();
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, ctrlKeyMask), map.get("transferFocusForwardsAction"));
        keymap.addActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, ctrlKeyMask | InputEvent.SHIFT_MASK), map.get("transferFocusBackwardsAction"));

        // Typed characters with no keystroke binding fall through to this action.
        keymap.setDefaultAction(map.get("default-typed"));

        // Ctrl+Space is removed at every level of the input-map chain, since a binding left in any
        // parent map would still be found on lookup.
        InputMap inputMap = c.getInputMap();
        while (inputMap != null) {
            inputMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_MASK));
            inputMap = inputMap.getParent();
        }

        // Walks the keymap chain through resolve parents for the same keystroke; this reuses the
        // keymap variable, which ends as null.
        while (keymap != null) {
            keymap.removeKeyStrokeBinding(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_MASK));
            keymap = keymap.getResolveParent();
        }

        // Shortcuts from configuration are added only when both the handler and its action handler
        // exist; menubar items are bound before toolbar items, so a toolbar item with the same
        // accelerator replaces the menubar binding.
        if (commandHandler != null && commandHandler.getActionHandler() != null) {
            installShortcutsFromConfig(commandHandler.getActionHandler().getMenubar(), c);
            installShortcutsFromConfig(commandHandler.getActionHandler().getToolbars(), c);
        }
    }

    /**
     * Binds the accelerator of each direct sub-item of each given action; top-level actions' own
     * accelerators and deeper sub-items are not bound, and menus must not be null.
     */
    public void installShortcutsFromConfig(LorvoriaAction[] menus, JTextComponent pane) {
        // add actions to the keymap
        Keymap keymap = pane.getKeymap();
        for (int i = 0; i < menus.length; i++) {
            for (Iterator items = menus[i].getSubItems().iterator(); items.hasNext();) {
               LorvoriaAction item = (LorvoriaAction) items.next();
               // separator might result in a null item
               if(item != null) {
                   // Items without an ACCELERATOR_KEY value are left unbound.
                   KeyStroke accel = (KeyStroke) item.getValue( Action.ACCELERATOR_KEY);
                   if (accel != null) {
                       keymap.addActionForKeyStroke(accel, item);
                   }
               }
           }
        }
    }

    /**
     * The keymap name comes from the hash code of the component's class, so all components of one
     * class share a name; addKeymap registers it in JTextComponent's static table with the current
     * keymap as resolve parent.
     */
    private void installLocalKeymap(JTextComponent c) {
        String bindingName = String.valueOf(c.getClass().hashCode());
        Keymap localKeymap = JTextComponent.addKeymap(bindingName, c.getKeymap());
        c.setKeymap(localKeymap);
    }

    /**
     * Replaces the entry with a non-selecting TableSelectionActionDelegator around the old action;
     * absent keys leave the map unchanged.
     */
    protected void wrapAction(ActionMap map, String key) {
        Action action = map.get(key);
        if (action != null) {
            map.put(key, new TableSelectionActionDelegator(action, false));
        }
    }

    /**
     * Same as wrapAction, but the delegator is told the action extends the selection.
     */
    protected void wrapSelectionAction(ActionMap map, String key) {
        Action action = map.get(key);
        if (action != null) {
            map.put(key, new TableSelectionActionDelegator(action, true));
        }
    }

    /**
     * Hook for the mouse tracker; install stores the result in linkController and deinstall resets
     * it.
     */
    protected MouseTracker createMouseTracker() {
        return new MouseTracker(commandHandler);
    }

    /**
     * Called from the constructor, after commandHandler is set.
     */
    protected ViewFactory createViewFactory() {
        return new LorvoriaViewFactory(commandHandler);
    }

    protected EditorCommandHandler getCommandHandler() {
        return commandHandler;
    }

    /**
     * Picks a writer by document type for the range pos to pos+len; the HTMLDocument test must
     * come first because an HTMLDocument is also a StyledDocument and would otherwise get Swing's
     * MinimalHTMLWriter.
     */
    public void write(Writer out, Document doc, int pos, int len) throws IOException, BadLocationException {
        if (doc instanceof HTMLDocument) {
            HTMLWriter w = new LorvoriaHTMLWriter(out, (HTMLDocument) doc, pos, len);
            w.write();
        } else if (doc instanceof StyledDocument) {
            MinimalHTMLWriter w = new MinimalHTMLWriter(out, (StyledDocument) doc, pos, len);
            w.write();
        } else {
            super.write(out, doc, pos, len);
        }
    }

    public ViewFactory getViewFactory() {
        return viewFactory;
    }

    /**
     * The XML flag is read only when the sheet is first built, so a later change in config does
     * not affect the cached sheet; default.css is resolved relative to this class's package.
     */
    public StyleSheet getStyleSheet() {
        if (styleSheet == null) {
            styleSheet = new LorvoriaStyleSheet(isXmlOutput());
            try {
                InputStream is = LorvoriaEditorKit.class.getResourceAsStream("default.css");
                Reader r = new BufferedReader(new InputStreamReader(is));
                styleSheet.loadRules(r, null);
                r.close();
            } catch (Throwable e) {
                // on error we simply have no styles... the html
                // will look fairly plain but still be usable.
                log.error("Failed to load default styles.", e);
            }
        }
        // On any failure the sheet without rules is still cached and returned, so loading is not
        // retried.
        return styleSheet;
    }

    /**
     * Falls back to false when either the command handler or its config is missing.
     */
    private boolean isXmlOutput() {
        if (commandHandler != null && commandHandler.getConfig() != null) {
            return commandHandler.getConfig().isXMLOutput();
        }
        return false;
    }

    /**
     * Each call builds a document with a fresh style sheet derived from the cached one and the
     * current XML flag, while the parser is shared.
     */
    public Document createDefaultDocument() {
        boolean xmlOutput = isXmlOutput();
        // Each document gets its own LorvoriaStyleSheet built from the kit's cached one.
        LorvoriaStyleSheet ss = new LorvoriaStyleSheet(getStyleSheet(), xmlOutput);
        LorvoriaHTMLDocument doc = new LorvoriaHTMLDocument(commandHandler, ss);
        doc.setParser(getParser());
        // A negative priority makes JEditorPane load this document synchronously rather than on a
        // separate thread.
        doc.setAsynchronousLoadPriority(-1);
        return doc;
    }

    /**
     * Listeners go on first, then input attributes are built once for the current caret so typing
     * works before the first caret move; non-ECaret carets get no initial update.
     */
    public void install(JEditorPane c) {
        pane = (HTMLPane) c;
        c.addCaretListener(attributeTracker);
        c.addPropertyChangeListener(attributeTracker);
        // set the tracked values accordingly.
        Caret caret = c.getCaret();
        if (caret != null && (caret instanceof ECaret)) {
            attributeTracker.updateInputAttributes((ECaret) caret, c);
        }
        linkController = createMouseTracker();
        c.addMouseListener(linkController);
        c.addMouseMotionListener(linkController);

        // Actions are installed last, after the pane field and listeners are in place.
        installActions(c);
    }

    /**
     * Called when the kit is being removed from the
     * JEditorPane.  This is used to unregister listeners
     * that were attached.
     * @param c the JEditorPane
     */
    public void deinstall(JEditorPane c) {
        // Clearing pane first turns off the link check in createInputAttributes for this kit.
        pane = null;
        c.removeCaretListener(attributeTracker);
        c.removePropertyChangeListener(attributeTracker);
        c.removeMouseListener(linkController);
        c.removeMouseMotionListener(linkController);
        if (linkController != null) {
            ((MouseTracker) linkController).reset();
        }
    }

    /**
     * Invalidating first forces a rebuild even when the caret's character element is unchanged;
     * the caret must be an ECaret.
     */
    public void updateInputAttributes(JTextComponent c) {
        Caret caret = c.getCaret();
        attributeTracker.invalidateCurrent();
        attributeTracker.updateInputAttributes((ECaret) caret, c);
    }

    /**
     * Created lazily and reused, so all documents from this kit share one ETagParser and its
     * command handler.
     */
    public Parser getParser() {
        if (parser == null) {
            parser = new ETagParser(commandHandler);
        }
        return parser;
    }

    /**
     * Delegates to the tracker, so callers get the same element choice the input attributes use.
     */
    public Element getCharacterElementForPosition(ECaret caret, StyledDocument doc) {
        return attributeTracker.getCharacterElementForPosition(caret, doc);
    }

    /**
     * Starts from Swing's attributes for the element, then overrides the name or removes the link
     * according to the rules below.
     */
    public void createInputAttributes(Element element, MutableAttributeSet set) {
        super.createInputAttributes(element, set);

        // When ETag.isEmptyTag accepts the element's tag, the input attributes are named CONTENT
        // so typed text is inserted as plain content rather than under that tag.
        if (ETag.isEmptyTag(ElementUtils.getTag(element))) {
            set.addAttribute(StyleConstants.NameAttribute, HTML.Tag.CONTENT);
        }

        // we do not want an a if the selection extends out of it
        Object name = element.getAttributes().getAttribute(StyleConstants.NameAttribute);
        // With a non-empty selection, the link is kept only if the selection's last character also
        // lies in a link; a collapsed caret keeps it.
        if ((this.pane != null) && (this.pane.getSelectionEnd() != this.pane.getSelectionStart()) && set.getAttribute(HTML.Tag.A) != null) {
            SimpleAttributeSet endAttrs = new SimpleAttributeSet();
            // The last selected character decides: for a selection from 10 to 15 the character
            // element at 14 is examined.
            Element endEl = ((LorvoriaHTMLDocument) this.pane.getDocument()).getCharacterElement(this.pane.getSelectionEnd() - 1);
            // Uses the superclass method, not this override, so the check sees Swing's plain
            // attributes and does not recurse.
            super.createInputAttributes(endEl, endAttrs);
            if (endAttrs.getAttribute(HTML.Tag.A) == null) {
                set.removeAttribute(HTML.Tag.A);
                // so that a caret put back in the link takes the link again
                attributeTracker.invalidateCurrent();
            }
        }

        // Custom tags of type 2 or 3 are likewise turned into CONTENT; the command handler must be
        // set here. So is a tag no custom tag registers, which the document holds as a start and an end mark:
        // text typed after a mark is not taken into it (Swing's kit does this for its own unknown tags only).
        if (name instanceof ETag) {
            // Custom views are keyed by tag; a name with no entry yields null, which also gets
            // CONTENT.
            CustomTagData data = (CustomTagData) commandHandler.getCustomTagController().getCustomViews().get(name);
            if (data == null || data.getType() == CustomTagData.EMPTY || data.getType() == CustomTagData.COLLAPSED) {
                set.addAttribute(StyleConstants.NameAttribute, HTML.Tag.CONTENT);
                // ENDTAG is dropped so the input attributes no longer carry the end-mark flag of
                // the element they came from.
                set.removeAttribute(HTML.Attribute.ENDTAG);
            }
        }
    }


    /**
     * Keeps the kit's input attributes in step with the caret position.
     */
    protected class AttributeTracker implements CaretListener, PropertyChangeListener, Serializable {

        /**
         * The character element the current input attributes were built from; null forces the next
         * update to rebuild.
         */
        private Element lastElement;

        public AttributeTracker() {
        }

        public void invalidateCurrent() {
            lastElement = null;
        }

        /**
         * Non-styled documents are ignored, so input attributes stay as they were.
         */
        public void updateInputAttributes(ECaret caret, JTextComponent c) {
            Document aDoc = c.getDocument();
            if (!(aDoc instanceof StyledDocument)) {
                return;
            }
            StyledDocument doc = (StyledDocument) aDoc;
            Element run = getCharacterElementForPosition(caret, doc);
            // Input attributes are rebuilt when the character element changes, and for a selection,
            // whose end decides whether a link is kept.
            if (run != lastElement || caret.getDot() != caret.getMark()) {
                lastElement = run;
                // Writes into the kit's shared input attribute set, which createInputAttributes
                // fills from the chosen element.
                createInputAttributes(lastElement, getInputAttributes());
            }
        }

        /**
         * Uses the lower of dot and mark; a collapsed caret not at its paragraph's start takes the
         * element before it when isAtTagBoundary agrees. Example: caret at 20 in plain text of a
         * paragraph starting at 0 gives the element holding character 19, so typing continues the
         * preceding run.
         */
        public Element getCharacterElementForPosition(ECaret caret, StyledDocument doc) {
            int dot = caret.getDot();
            int mark = caret.getMark();
            int start = Math.min(dot, mark);
            Element run = null;

            Element currentParagraph = doc.getParagraphElement(start);
            // A selection, or a caret at its paragraph's start, always reads the element at start
            // itself.
            if (currentParagraph.getStartOffset() != start && caret.getDot() == caret.getMark()) {
                if (isAtTagBoundary(caret, start, doc)) {
                    run = doc.getCharacterElement(Math.max(start - 1, 0));
                } else {
                    run = doc.getCharacterElement(start);
                }
            } else {
                run = doc.getCharacterElement(start);
            }

            return run;
        }

        /**
         * True only when both the element at start and the one holding start - 1 pass
         * hasBlockingTag; at offset 0 it returns false.
         */
        private boolean isAtTagBoundary(ECaret caret, int start, StyledDocument doc) {
            Element run = doc.getCharacterElement(start);

            // both the element at the position and the one before it have to pass
            if (hasBlockingTag(caret, start, run) && start > 0) {
                run = doc.getCharacterElement(start - 1);
                return hasBlockingTag(caret, start, run);
            }
            return false;
        }

        /**
         * Returns false only when the run begins or ends exactly at start, carries an ETag whose
         * custom data uses LabelInlineView, the bias there is Forward and the matching pair of
         * extra data entries is not all null; otherwise, including positions inside the run, it
         * returns true.
         */
        private boolean hasBlockingTag(ECaret caret, int start, Element run) {
            // if the given position is a tag boundary
            if (start == run.getStartOffset() || start == run.getEndOffset()) {
                for (Enumeration e = run.getAttributes().getAttributeNames(); e.hasMoreElements();) {
                    Object name = e.nextElement();
                    if (name instanceof ETag) {
                        CustomTagData data = (CustomTagData) commandHandler.getCustomTagController().getCustomViews().get(name);
                        // if the tag has a data
                        if (data != null && data.getViewClass() != null) {
                            // only label views are checked
                            if (data.getViewClass().equals(LabelInlineView.class)) {
                                // if the caret is traveling forward then return false, the caret may be there
                                Position.Bias bias = (start == caret.getDot()) ? caret.getDotBias() : caret.getMarkBias();
                                // Entries 0 and 1 are checked at the run's start, entries 2 and 3
                                // at its end, so the extra data must hold at least four entries.
                                Object[] extra = (Object[]) data.getExtraData();
                                if (start == run.getStartOffset() && bias == Position.Bias.Forward && (extra[0] != null || extra[1] != null)) {
                                    return false;
                                } else if (start == run.getEndOffset() && bias == Position.Bias.Forward && (extra[2] != null || extra[3] != null)) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Reacts to any property whose new value is a Document or a Caret, refreshing input
         * attributes for the new one.
         */
        public void propertyChange(PropertyChangeEvent evt) {
            Object newValue = evt.getNewValue();
            Object source = evt.getSource();
            if ((source instanceof JTextComponent) &&
                    ((newValue instanceof Document) || (newValue instanceof Caret))) {
                JTextComponent c = (JTextComponent) source;
                Caret caret = c.getCaret();
                if (caret instanceof ECaret) {
                    updateInputAttributes((ECaret) caret, c);
                }
            }
        }

        /**
         * Runs on each caret move; carets that are not ECarets are ignored.
         */
        public void caretUpdate(CaretEvent e) {
            JTextComponent c = (JTextComponent) e.getSource();
            if (c.getCaret() instanceof ECaret) {
                ECaret caret = (ECaret) c.getCaret();
                updateInputAttributes(caret, c);
            }
        }
    }

    /**
     * TagElement that maps element names unknown to HTML onto an ETag.
     */
    protected static class ETagElement extends TagElement {

        /**
         * Reflective handle on TagElement's private htmlTag field, looked up once per class load;
         * if lookup fails it stays null and each later set fails and is logged.
         */
        private static Field htmlTagField;

        static {
            try {
                htmlTagField = TagElement.class.getDeclaredField("htmlTag");
                htmlTagField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ETagElement(javax.swing.text.html.parser.Element e, boolean fictional) {
            super(e, fictional);
            // Only names HTML.getTag does not know are replaced; known HTML names keep the tag
            // TagElement set.
            if (HTML.getTag(e.getName()) == null) {
                try {
                    HTML.Tag tag = ETag.getETag(e.getName(), false, false);
                    htmlTagField.set(this, tag);
                } catch (Exception e1) {
                    log.error("Failed to set html tag.");
                }
            }
        }
    }

    /**
     * Document parser that creates ETagElements and reports to a parser callback.
     */
    protected static class EDocumentParser extends com.lorvoria.editlive.java2.editor.parser.Parser {

        /**
         * Nesting counters for body, title, head and style; they decide which text and empty tags
         * reach the callback.
         */
        private int bodyDepth;
        private int titleDepth;
        private int headDepth;
        private int styleDepth;
        /**
         * Set at the first title end tag and never cleared, so title text after that point is
         * dropped.
         */
        private boolean titleClosed;
        private ParserCallback callback = null;
        private boolean ignoreCharSet = false;
        /**
         * Cached reflective handle on DTD's private style element, filled on the first start tag.
         */
        private static Field styleField;

        public EDocumentParser(DTD dtd) {
            super(dtd);
        }

        protected TagElement makeTag(javax.swing.text.html.parser.Element elem, boolean fictional) {
            return new ETagElement(elem, fictional);
        }

        /**
         * The flag and callback are stored before parsing because the handlers read them; the
         * end-of-line string is reported after the whole input is parsed.
         */
        public void parse(Reader in, HTMLEditorKit.ParserCallback cb, boolean ignoreCharSet) throws IOException {
            this.ignoreCharSet = ignoreCharSet;
            callback = cb;
            parse(in);
            callback.handleEndOfLineString(getEndOfLineString());
        }

        protected void handleStartTag(TagElement tag) {
            // Implied UL start tags are dropped entirely: no callback and no depth change.
            if (tag.fictional() && tag.getHTMLTag() == HTML.Tag.UL) {
                return;
            }
            javax.swing.text.html.parser.Element elem = tag.getElement();
            javax.swing.text.html.parser.Element style = null;
            try {
                // Looks the field up once; on failure style stays null and no style depth is
                // counted.
                if (styleField == null) {
                    Field f = DTD.class.getDeclaredField("style");
                    styleField = f;
                    f.setAccessible(true);
                }
                style = (javax.swing.text.html.parser.Element) styleField.get(dtd);
            } catch (Exception e) {
                log.error("Failed to retrieve HTML DTD.", e);
            }
            if (elem == dtd.body) {
                bodyDepth++;
            } else if (elem == dtd.head) {
                headDepth++;
            } else if (elem == dtd.title) {
                titleDepth++;
            } else if (elem == style) {
                styleDepth++;
            }
            // Implied tags get an attribute set holding only IMPLIED = TRUE; real tags hand over
            // the parsed attributes before flushAttributes is called.
            if (tag.fictional()) {
                SimpleAttributeSet attrs = new SimpleAttributeSet();
                attrs.addAttribute(HTMLEditorKit.ParserCallback.IMPLIED, Boolean.TRUE);
                callback.handleStartTag(tag.getHTMLTag(), attrs, getBlockStartPosition());
            } else {
                callback.handleStartTag(tag.getHTMLTag(), getAttributes(), getBlockStartPosition());
                flushAttributes();
            }
        }

        protected void handleComment(char[] comment) {
            callback.handleComment(comment, getBlockStartPosition());
        }

        /**
         * An http-equiv meta with content aborts parsing with ChangedCharSetException: false for
         * content-type, true for charset; ignoreCharSet skips this check.
         */
        protected void handleEmptyTag(TagElement tag) throws ChangedCharSetException {
            javax.swing.text.html.parser.Element elem = tag.getElement();
            if (elem == dtd.meta && !ignoreCharSet) {
                SimpleAttributeSet atts = getAttributes();
                if (atts != null) {
                    String content = (String) atts.getAttribute(HTML.Attribute.CONTENT);
                    if (content != null) {
                        if ("content-type".equalsIgnoreCase((String)atts.getAttribute(HTML.Attribute.HTTPEQUIV))) {
                            throw new ChangedCharSetException(content, false);
                        }
                        if ("charset".equalsIgnoreCase((String)atts.getAttribute(HTML.Attribute.HTTPEQUIV))) {
                            throw new ChangedCharSetException(content, true);
                        }
                    }
                }
            }
            // Unlike handleStartTag, style and link are looked up by reflection on every empty
            // tag.
            javax.swing.text.html.parser.Element style = null;
            try {
                Field f = DTD.class.getDeclaredField("style");
                f.setAccessible(true);
                style = (javax.swing.text.html.parser.Element) f.get(dtd);
            } catch (Exception e) {
                log.error("Failed to retrieve HTML DTD.", e);
            }
            javax.swing.text.html.parser.Element link = null;
            try {
                Field f = DTD.class.getDeclaredField("link");
                f.setAccessible(true);
                link = (javax.swing.text.html.parser.Element) f.get(dtd);
            } catch (Exception e) {
                log.error("Failed to retrieve HTML DTD.", e);
            }
            // Empty tags are reported inside body, and outside body only for meta, base, isindex,
            // style and link; any other empty tag before body is dropped.
            if ((bodyDepth != 0) || (elem == dtd.meta) ||
                    (elem == dtd.base) || (elem == dtd.isindex) ||
                    (elem == style) || (elem == link)) {
                if (tag.fictional()) {
                    SimpleAttributeSet attrs = new SimpleAttributeSet();
                    attrs.addAttribute(HTMLEditorKit.ParserCallback.IMPLIED, Boolean.TRUE);
                    callback.handleSimpleTag(tag.getHTMLTag(), attrs, getBlockStartPosition());
                } else {
                    callback.handleSimpleTag(tag.getHTMLTag(), getAttributes(), getBlockStartPosition());
                    flushAttributes();
                }
            }
        }

        /**
         * Every end tag is reported, unlike text and empty tags; a title end also sets
         * titleClosed.
         */
        protected void handleEndTag(TagElement tag) {
            javax.swing.text.html.parser.Element elem = tag.getElement();
            javax.swing.text.html.parser.Element style = null;
            try {
                Field f = DTD.class.getDeclaredField("style");
                f.setAccessible(true);
                style = (javax.swing.text.html.parser.Element) f.get(dtd);
            } catch (Exception e) {
                log.error("Failed to retrieve HTML DTD.", e);
            }
            if (elem == dtd.body) {
                bodyDepth--;
            } else if (elem == dtd.title) {
                titleDepth--;
                titleClosed = true;
            } else if (elem == dtd.head) {
                headDepth--;
            } else if (elem == style) {
                styleDepth--;
            }
            callback.handleEndTag(tag.getHTMLTag(), getBlockStartPosition());
        }

        /**
         * Text passes only inside body or style, or inside a title before the first title end; for
         * example, whitespace between head and body is dropped.
         */
        protected void handleText(char[] data) {
            if (data != null && (bodyDepth != 0 || styleDepth != 0 || (titleDepth != 0 && !titleClosed))) {
                callback.handleText(data, getBlockStartPosition());
            }
        }

        /**
         * Reports the parser's current line rather than the given number.
         */
        protected void handleError(int l, String err) {
            callback.handleError(err, getCurrentLine());
        }
    }

    public static class ETagParser extends ParserDelegator {

        /**
         * The DTD is read once from ParserDelegator's DTD table and kept in a
         * static. Every element defined or inclusion changed below therefore affects all
         * ETagParser instances.
         */
        private static DTD dtd;
        /**
         * Makes the map and elmath set-up run once per class load for all parsers.
         */
        private static boolean inclusionsInitialized = false;
        /**
         * Tags already handled by any parser; each tag is considered once, even if a later handler
         * gives it different data.
         */
        private static Collection registeredTags = new HashSet();
        private EditorCommandHandler commandHandler;
        /**
         * Indices of custom elements; they are ORed into nearly every element's inclusions so
         * custom tags are accepted inside any of them.
         */
        private static BitSet customTagElements = new BitSet();

        public ETagParser(EditorCommandHandler edCommand) {
            commandHandler = edCommand;
            if (dtd == null) {
                try {
                    // ParserDelegator's constructor has loaded the default DTD under this name
                    dtd = DTD.getDTD("html32");

                } catch (Exception e) {
                    log.error("Failed to retrieve HTML DTD.", e);
                }
            }
        }

        /**
         * Parses the given stream, handling html elements with the callback.
         */
        public void parse(Reader r, HTMLEditorKit.ParserCallback cb, boolean ignoreCharSet) throws IOException {

            /* Done once: allow img elements inside map elements and
             * register elmath as an inclusion.
             */
            if (inclusionsInitialized == false) {
                // DTD.getElement creates an element when the name is missing, so elmath exists
                // after this even if the DTD lacked it.
                javax.swing.text.html.parser.Element el = dtd.getElement("map");
                if (el.inclusions == null) {
                    el.inclusions = new BitSet();
                }
                el.inclusions.set(dtd.getElement("img").getIndex());

                customTagElements.set(dtd.getElement("elmath").getIndex());

                inclusionsInitialized = true;
            }
            // Each new key is recorded before the type check, so tags that are neither ETags nor
            // SPAN are skipped and never looked at again.
            if (commandHandler != null && commandHandler.getCustomTagController().getCustomViews().keySet().size() > 0) {
                Collection customViews = commandHandler.getCustomTagController().getCustomViews().keySet();
                for (Iterator i = customViews.iterator(); i.hasNext();) {
                    HTML.Tag tag = (HTML.Tag) i.next();
                    if (registeredTags.contains(tag)) {
                        continue;
                    }
                    registeredTags.add(tag);
                    if (!(tag instanceof ETag) && tag != HTML.Tag.SPAN) {
                        continue;
                    }
                    // Block tags become DTD copies of div; inline tags are defined below with
                    // content chosen by their custom type.
                    if (tag.isBlock()) {
                        // block tags are defined in the dtd as copies of div
                        javax.swing.text.html.parser.Element el = defineBlockElement(tag);
                        if (el.inclusions == null) {
                            BitSet inclusions = new BitSet();
                            for (int j = 0; j < el.getIndex(); j++) {
                                inclusions.set(j);
                            }
                        }
                        customTagElements.set(el.getIndex());
                    } else {
                        // INLINE custom tags may hold any content; other types are defined as
                        // empty elements; both use the lowercased name, whereas block tags keep
                        // tag.toString() unchanged.
                        if (((CustomTagData) commandHandler.getCustomTagController().getCustomViews().get(tag)).getType() == CustomTagData.INLINE) {
                            javax.swing.text.html.parser.Element el = dtd.defineElement(tag.toString().toLowerCase(), DTDConstants.ANY, false, false, null, null, null, null);
                            customTagElements.set(el.getIndex());
                        } else {
                            javax.swing.text.html.parser.Element el = dtd.defineElement(tag.toString().toLowerCase(), DTDConstants.EMPTY, false, false, null, null, null, null);
                            customTagElements.set(el.getIndex());
                        }
                    }
                }
            }
            // Runs on every parse; html, head, title, style and script are left out. For example,
            // with custom elements at indices 80 and 81, every other element gains bits 80 and 81
            // and the parser accepts those tags inside it.
            for (Iterator i = dtd.elements.iterator(); i.hasNext();) {
                javax.swing.text.html.parser.Element next = (javax.swing.text.html.parser.Element) i.next();
                if (next.name.equalsIgnoreCase("html") ||
                        next.name.equalsIgnoreCase("head") ||
                        next.name.equalsIgnoreCase("title") ||
                        next.name.equalsIgnoreCase("style") ||
                        next.name.equalsIgnoreCase("script")) {
                    continue;
                }
                if (next.inclusions == null) {
                    BitSet tempSet = new BitSet();
                    tempSet.or(customTagElements);
                    next.inclusions = tempSet;
                } else {
                    next.inclusions.or(customTagElements);
                }
            }

            // A new EDocumentParser per parse, so its depth counters and titleClosed start fresh
            // for each document.
            new EDocumentParser(dtd).parse(r, cb, ignoreCharSet);
        }

        /**
         * Copies div's type, omit flags, content, exclusions and a clone of its inclusions (empty
         * if div has none), then also admits li, tr, td, dt and dl inside the new element.
         */
        private javax.swing.text.html.parser.Element defineBlockElement(HTML.Tag tag) {
            javax.swing.text.html.parser.Element div = dtd.getElement("div");
            BitSet inclusions = div.inclusions == null ? null : (BitSet) div.inclusions.clone();
            if (inclusions == null) {
                inclusions = new BitSet();
            }
            AttributeList atts = null;
            if (div.getAttributes() != null) {
                AttributeList existingAtts = div.getAttributes();
                // A new head node copied from div's first attribute; it links to the same
                // following attributes as div's list.
                atts = new AttributeList(existingAtts.getName(), existingAtts.getType(), existingAtts.getModifier(), existingAtts.getValue(), existingAtts.values, existingAtts.getNext());
            }
            javax.swing.text.html.parser.Element definedElement = dtd.defineElement(tag.toString(), div.getType(), div.omitStart(), div.omitEnd(), div.getContent(), div.exclusions, inclusions, atts);
            BitSet newInclusions = definedElement.inclusions;
            newInclusions.set(dtd.getElement("li").getIndex());
            newInclusions.set(dtd.getElement("tr").getIndex());
            newInclusions.set(dtd.getElement("td").getIndex());
            newInclusions.set(dtd.getElement("dt").getIndex());
            newInclusions.set(dtd.getElement("dl").getIndex());
            return definedElement;
        }
    }
}
