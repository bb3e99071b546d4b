/*
 * Provides the toolbar button that opens the properties dialog for the currently selected tag in
 * the tags panel. Its enabled state follows one rule: at least one tag exists and one is selected.
 * That rule is applied at construction, on every tag event from the panel's tag manager, and
 * whenever updateEnabled is called. A click or an Enter key press ends in actionPerformed, which
 * opens the dialog only if a tag is still selected.
 */
package com.evnorex.personal.view.tags.panel.buttons;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.TagChangeListener;
import com.evnorex.personal.view.TagEvent;
import com.evnorex.personal.view.tags.panel.TagsPanel;
import com.evnorex.personal.view.tagproperties.TagPropertiesDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public final class TagPropertiesButton extends JButton implements KeyListener, ActionListener, TagChangeListener {


    private static final String tooltipText  = UiTextKeys.getInstance().getLabel("TAB_TAGS_PROPERTIES_BUTTON_TEXT");

    private MainFrame frame;
    private TagsPanel tagsPanel;

    /**
     * The constructor sets the initial enabled state before registering with the tag manager, so
     * the button is correct even if no tag event ever arrives.
     */
    public TagPropertiesButton(MainFrame tmpFrame, TagsPanel tags) {
        frame = tmpFrame;
        tagsPanel = tags;
        Border border = BorderFactory.createEmptyBorder(3, 3, 3, 3);
        setIcon(new ImageIcon(App.getResPath() + "/tagProperties.png"));
        setToolTipText(tooltipText);
        setBorder(border);
        setHorizontalTextPosition(SwingConstants.RIGHT);
        setFocusable(false);
        if (tagsPanel.getTagCount()>0 && tagsPanel.getSelectedTag() !=null) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
        tagsPanel.getTagManager().addTagListener(this);
        addKeyListener(this);
        addActionListener(this);
    }

    /**
     * Enter is converted into an action event carrying the button's own action command, so it
     * behaves like a click.
     */
    public void keyPressed(KeyEvent e) {
        Object source = e.getSource();
        int keyCode = e.getKeyCode();
        if (source instanceof JButton && keyCode == KeyEvent.VK_ENTER) {
            JButton tmpButton = (JButton) source;
            String actionCommand = tmpButton.getActionCommand();
            ActionEvent aeEnter = new ActionEvent(tmpButton, ActionEvent.ACTION_PERFORMED, actionCommand);
            actionPerformed(aeEnter);
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * The selection is checked again at click time because it may have changed since the enabled
     * state was last computed. The dialog is built for the tag selected at that moment.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source != null && source.equals(this) && tagsPanel.getSelectedTag() != null) {
            new TagPropertiesDialog(frame, tagsPanel.getSelectedTag(),tagsPanel).show();
        }
    }
    /**
     * Recomputes the enabled state on every change, add or remove event, so it stays correct when
     * the last tag is deleted or the selection is cleared.
     */
    public void onTagChanged(TagEvent tagEvent) {
        if (tagsPanel.getTagCount()>0 && tagsPanel.getSelectedTag() !=null) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    public void onTagAdded(TagEvent tagEvent) {
        if (tagsPanel.getTagCount()>0 && tagsPanel.getSelectedTag() !=null) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    public void onTagRemoved(TagEvent tagEvent) {
        if (tagsPanel.getTagCount()>0 && tagsPanel.getSelectedTag() !=null) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }
    /**
     * Applies the same enabled rule on request, for changes such as a selection change that do not
     * arrive as tag events.
     */
    public void updateEnabled() {
        if (tagsPanel.getTagCount()>0 && tagsPanel.getSelectedTag() !=null) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }    
    }
}
