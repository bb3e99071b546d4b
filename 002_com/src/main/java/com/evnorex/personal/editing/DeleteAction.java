/*
 * A popup-menu action that removes the selected text of one text component without touching the
 * clipboard.
 */
package com.evnorex.personal.editing;

import com.evnorex.personal.view.MainFrame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

final class DeleteAction extends AbstractAction
{
    JTextComponent component;

    public DeleteAction(JTextComponent component)
    {
        super(MainFrame.userName);
        this.component = component;
    }
    
    @Override
    public boolean isEnabled()
    {
        if (component.isEditable() && component.isEnabled() && component.getSelectedText() != null)
        {
            return true;
        }
        
        return false;
    }
        
    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Replacing the selection with null deletes it in place. Unlike cut, the clipboard keeps
        // its old contents.
        component.replaceSelection(null);
    }
}
