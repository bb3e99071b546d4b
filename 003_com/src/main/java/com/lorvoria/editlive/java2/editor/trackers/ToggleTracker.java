package com.lorvoria.editlive.java2.editor.trackers;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.formatting.EmphaticStyleUtils;
import com.lorvoria.editlive.java2.editor.formatting.FontColorUtils;
import com.lorvoria.editlive.java2.editor.formatting.FontFaceUtils;
import com.lorvoria.editlive.java2.editor.formatting.FontSizeUtils;
import com.lorvoria.editlive.java2.editor.formatting.HighlightUtils;
import com.lorvoria.editlive.java2.editor.formatting.SupSubUtils;
import com.lorvoria.editlive.java2.editor.formatting.UnderlineUtils;
import com.lorvoria.editlive.java2.editor.operation.OperationManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Follows the caret of the pane and sends the editor events of each formatting toggle (bold,
 * italic, underline, colours, font), so that toolbars and menus show the state at the caret.
 */
public class ToggleTracker implements CaretListener {

    private final EditorCommandHandler edCommand;
    private final OperationManagerImpl operationManager;
    private final List toggles = new ArrayList();

    public ToggleTracker(EditorCommandHandler edCommand, OperationManagerImpl operationManager) {
        this.edCommand = edCommand;
        this.operationManager = operationManager;
        toggles.add(EmphaticStyleUtils.bold());
        toggles.add(EmphaticStyleUtils.italic());
        toggles.add(new UnderlineUtils());
        toggles.add(new FontColorUtils());
        toggles.add(new HighlightUtils());
        toggles.add(new FontFaceUtils());
        toggles.add(new FontSizeUtils());
        toggles.add(new SupSubUtils(true));
        toggles.add(new SupSubUtils(false));
    }

    public void addToggle(Toggle toggle) {
        toggles.add(toggle);
    }

    public OperationManagerImpl getOperationManager() {
        return operationManager;
    }

    /**
     * The caret moves while the document notifies its listeners of an edit, and the toggles lock the
     * document to read the style at the caret, so the update runs once the edit is done.
     */
    public void caretUpdate(CaretEvent e) {
        if (e.getSource() instanceof HTMLPane) {
            final HTMLPane pane = (HTMLPane) e.getSource();
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    update(pane);
                }
            });
        }
    }

    /** Sends the state of every toggle at the pane's caret. */
    public void update(HTMLPane pane) {
        for (Iterator i = toggles.iterator(); i.hasNext();) {
            Toggle toggle = (Toggle) i.next();
            toggle.invalidateState();
            Collection events = toggle.getUpdateEvent(pane);
            if (events == null) {
                continue;
            }
            for (Iterator j = events.iterator(); j.hasNext();) {
                edCommand.broadcastEditorEvent((TextEvent) j.next());
            }
        }
    }
}
