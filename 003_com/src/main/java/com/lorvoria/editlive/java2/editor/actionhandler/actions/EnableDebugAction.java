/*
 * Toggles the editor's debug logging from a checkmark menu item, using the debug state of this
 * class's log as the single source of truth. isSelected reads that state live, and actionPerformed
 * flips it, stores or clears the matching registry property, and fires "selected" so bound menu
 * items update their checkmark.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EditorEventBroadcaster;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.LoggingUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class EnableDebugAction extends LorvoriaAction {

    static Log log2 = LogFactory.getLog(EnableDebugAction.class);
    private final EditorEventBroadcaster broadcaster;

    public EnableDebugAction(EditorEventBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
        this.putValue("Name", Languages.getString(1531));
        this.putValue("showcheckmark", Boolean.TRUE);
    }

    public boolean isSelected() {
        return log2.isDebugEnabled();
    }

    public void actionPerformed(ActionEvent e) {
        // The new state is taken before the try block, so the broadcast and property change below
        // use it even if switching levels throws.
        boolean enableDebugging = !log2.isDebugEnabled();
        try {
            AbstractRegistry registry = EditorCommandHandler.getRegistry();
            if (enableDebugging) {
                // The event source must be a Component, since it is cast to one to parent the
                // message.
                UIUtils.showMessage((Component) e.getSource(), Languages.getString(1532));
                LoggingUtils.setDebugLevel("http");
                log2.warn("Debugging enabled by user.");
                registry.addProperty("debug_level", "http");
            } else {
                log2.warn("Debugging disabled by user.");
                LoggingUtils.setDebugLevel("error");
                registry.removeProperty("debug_level");
            }
        } catch (Exception ex) {
            log2.error("Failed to set debug level.", ex);
        }
        // Only enabling is announced to other editor listeners, with command 323.
        if (enableDebugging) {
            broadcaster.broadcastEditorEvent(new TextEvent(this, 323, null, -1));
        }
        this.firePropertyChange("selected", !enableDebugging, enableDebugging);
    }
}
