/*
 * A popup-menu action that copies the selected text of one text component. It is enabled only
 * while that component is enabled and has a selection.
 */
package com.evnorex.personal.editing;

import com.evnorex.personal.view.MainFrame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

final class CopyAction extends AbstractAction
{
    @Override
    public void actionPerformed(ActionEvent event)
    {
        component.copy();
    }

    public CopyAction(JTextComponent component)
    {
        super(MainFrame.sharedLabel);
        this.component = component;
    }

    /**
     * Evaluated on every call rather than cached through setEnabled. Editability is not checked,
     * because copying leaves the text unchanged.
     */
    @Override
    public boolean isEnabled()
    {
        if (component.isEnabled() && component.getSelectedText() != null)
        {
            return true;
        }
        
        return false;
    }

    JTextComponent component;
}
