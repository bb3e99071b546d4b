package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.actionhandler.ActionHandler;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.ui.menubar.EMenuBar;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * The editor as the bean shows it: the configured toolbars above the editing pane.
 */
public class Editor extends JPanel {

    private final EditorCommandHandler edCommand;
    private final EPane ePane;
    private JPanel toolbarPanel;

    /**
     * @param content the HTML to edit
     * @param styles the document's styles, or null
     * @param edCommand the command handler of the editor
     * @param preserveInputStructure whether the structure of the HTML is kept as given
     * @param readOnly whether the content can be changed
     */
    public Editor(String content, String styles, EditorCommandHandler edCommand, boolean preserveInputStructure, boolean readOnly) {
        super(new BorderLayout());
        this.edCommand = edCommand;
        ePane = new EPaneFactory().createEPane(readOnly, edCommand);
        ePane.setSource(content, styles, preserveInputStructure);

        ActionHandler actionHandler = edCommand.getActionHandler();
        LorvoriaAction[] toolbars = actionHandler != null ? actionHandler.getToolbars() : null;
        if (toolbars != null && toolbars.length > 0) {
            toolbarPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
            for (int i = 0; i < toolbars.length; i++) {
                if (toolbars[i] != null && toolbars[i].hasSubItems()) {
                    toolbarPanel.add(createToolBar(toolbars[i]));
                }
            }
            add(toolbarPanel, BorderLayout.NORTH);
        }
        add(ePane, BorderLayout.CENTER);
    }

    private JToolBar createToolBar(LorvoriaAction toolbar) {
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        for (int i = 0; i < toolbar.getSubItems().size(); i++) {
            LorvoriaAction item = (LorvoriaAction) toolbar.getSubItems().get(i);
            if (item == null) {
                bar.addSeparator();
            } else {
                bar.add(item);
            }
        }
        return bar;
    }

    /** @return the menu bar of the configured menus; it has no menus when none are configured */
    public EMenuBar createMenuBar() {
        ActionHandler actionHandler = edCommand.getActionHandler();
        return new EMenuBar(actionHandler != null ? actionHandler.getMenubar() : null);
    }

    /** @return the panel of the toolbars, or null when none are configured */
    public JComponent getToolBar() {
        return toolbarPanel;
    }

    /** Shows the toolbars above the pane, or hides them (for a host that shows them elsewhere). */
    public void setToolBarShown(boolean shown) {
        if (toolbarPanel != null) {
            toolbarPanel.setVisible(shown);
            revalidate();
        }
    }

    public EPane getEPane() {
        return ePane;
    }
}
