/*
 * Builds an EPane and the helpers it needs from a command handler, reporting initialisation
 * progress to that handler. One OperationManagerImpl, created from the handler's configuration, is
 * shared by the document modifier, the toggle tracker and the pane. The handler also serves as the
 * modifier's DocumentInfo and as the source of the undo/redo handler and action handler. The caret
 * receives the same document modifier that the pane gets.
 */
package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.undo.UndoRedoHandler;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.ActionHandler;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.context.ContextPopupMenu;
import com.lorvoria.editlive.java2.editor.filter.Filter;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;
import com.lorvoria.editlive.java2.editor.trackers.ToggleTracker;

import javax.swing.undo.UndoManager;

/**
 * This class should be used to create &lt;tt&gt;EPane&lt;/tt&gt; instances
 */
public class EPaneFactory {

    /**
     * Creates an EPane instance
     *
     * @param readOnly whether or not the EPane is read-only
     * @param editorCommandHandler the editor command handler for the page
     * @return an instance of the EPane component
     */
    public EPane createEPane(boolean readOnly, EditorCommandHandler editorCommandHandler)
    {
        // Progress steps of 1, 0 and 1 add two units over the whole build; the zero step only
        // updates the message.
        editorCommandHandler.incrementProgress(1, "Initialising html editor");

        UndoManager undoManager = new UndoManager();
        XMLConfig config = editorCommandHandler.getConfig();

        OperationManagerImpl operationManagerImpl = new OperationManagerImpl(config);
        UndoRedoHandler undoRedoHandler = editorCommandHandler.getUndoRedoHandler();
        // The command handler is passed where DocumentInfo is expected, so the handler type must
        // provide it.
        DocumentModifierImpl documentModifier = new DocumentModifierImpl(operationManagerImpl, editorCommandHandler, config);

        editorCommandHandler.incrementProgress(0, "DocumentModifier initialised");

        ToggleTracker toggleTracker = new ToggleTracker(editorCommandHandler, operationManagerImpl);
        ActionHandler actionHandler = editorCommandHandler.getActionHandler();
        ContextPopupMenu contextPopupMenu = createContextPopupMenu(actionHandler);
        Filter filter = new Filter(editorCommandHandler);

        editorCommandHandler.incrementProgress(1, "Filter initialised");

        ECaret caret = new ECaret(editorCommandHandler, documentModifier);
        EPane epane = new EPane(editorCommandHandler, "htmlPane", null, readOnly, undoManager, operationManagerImpl,
                undoRedoHandler, config, documentModifier, toggleTracker, actionHandler, contextPopupMenu, filter, caret);
        epane.setName("winEPane");
        return epane;
    }

    ContextPopupMenu createContextPopupMenu(ActionHandler actionHandler)
    {
        // With no action handler the pane gets a null popup menu instead of failing here.
        return actionHandler != null ? new ContextPopupMenu(actionHandler.getContextMenu()) : null;
    }
}
