/*
 * A popup-menu action that pastes clipboard text into one text component.
 */
package com.evnorex.personal.editing;

import com.evnorex.personal.view.MainFrame;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

final class PasteAction extends AbstractAction
{
    JTextComponent component;

    public PasteAction(JTextComponent component)
    {
        super(MainFrame.appName);
        this.component = component;
    }
    
    @Override
    public boolean isEnabled()
    {
        // Paste is offered only if the component accepts edits and the system clipboard currently
        // holds content in the string flavor. The clipboard is queried afresh on every isEnabled
        // call, so the answer follows the clipboard's current state.
        if (component.isEditable() && component.isEnabled())
        {
            return Toolkit.getDefaultToolkit().getSystemClipboard().getContents(this).isDataFlavorSupported(
                DataFlavor.stringFlavor);
        }
        
        return false;
    }
        
    @Override
    public void actionPerformed(ActionEvent event)
    {
        component.paste();
    }
}
