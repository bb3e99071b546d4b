package com.lorvoria.editlive.java2.editor.ui;

import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A modal dialog with OK and Cancel. OK runs the validators; when all pass, the dialog closes and
 * its save listeners are told. Escape cancels.
 */
public abstract class OkCancelDialogBase extends JDialog {

    private final List saveListeners = new ArrayList();
    private final List validators = new ArrayList();
    private JPanel buttonPanel;
    private boolean ok = false;

    protected OkCancelDialogBase(Frame owner) {
        super(owner, true);
        init();
    }

    protected OkCancelDialogBase(Dialog owner) {
        super(owner, true);
        init();
    }

    private void init() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void addDialogSaveListener(ActionListener listener) {
        saveListeners.add(listener);
    }

    public void addDialogValidator(DialogValidator validator) {
        validators.add(validator);
    }

    /** @return the panel of the OK and Cancel buttons; OK is the default button */
    protected JPanel createButtonPanel() {
        JButton okButton = new JButton(Languages.getString(200));
        okButton.setName("okButton");
        JButton cancelButton = new JButton(Languages.getString(29));
        cancelButton.setName("cancelButton");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okPressed();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });
        getRootPane().setDefaultButton(okButton);
        buttonPanel = JComponentFactory.createButtonPanel(okButton, cancelButton);
        return buttonPanel;
    }

    /** @return the panel of the OK and Cancel buttons, made on first use */
    protected JPanel getButtonPanel() {
        return buttonPanel != null ? buttonPanel : createButtonPanel();
    }

    /** Accepts the dialog when every validator passes. */
    protected void okPressed() {
        for (Iterator it = validators.iterator(); it.hasNext();) {
            if (!((DialogValidator) it.next()).validate(this)) {
                return;
            }
        }
        ok = true;
        dispose();
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "ok");
        for (Iterator it = new ArrayList(saveListeners).iterator(); it.hasNext();) {
            ((ActionListener) it.next()).actionPerformed(event);
        }
    }

    protected void cancel() {
        ok = false;
        dispose();
    }

    /** @return true when the dialog was closed with OK */
    public boolean isOk() {
        return ok;
    }
}
