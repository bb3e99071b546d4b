/*
 * A popup-menu action that selects all text of one text component. It is enabled only when the
 * component is enabled and its text is non-empty.
 */
package com.evnorex.personal.editing;

import com.evnorex.personal.view.MainFrame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

final class SelectAllAction extends AbstractAction
{
    @Override
    public void actionPerformed(ActionEvent event)
    {
        component.selectAll();
    }

    public SelectAllAction(JTextComponent component)
    {
        super(MainFrame.startupTitle);
        this.component = component;
    }

    @Override
    public boolean isEnabled()
    {
        // Does not require editability, because selecting text changes nothing. An empty field,
        // with length 0, disables the action.
        if (component.isEnabled() && component.getText().length() > 0)
        {
            return true;
        }
        
        return false;
    }

    JTextComponent component;
}
