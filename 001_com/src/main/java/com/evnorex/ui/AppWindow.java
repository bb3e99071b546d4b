package com.evnorex.ui;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import com.evnorex.gui.wizard.ResourceCache;

/**
 * Window of the archive wizard: holds the WizardPanel, whose steps set its title.
 */
public final class AppWindow extends JFrame {
    private WizardPanel wizard;

    public AppWindow() {
        if (ResourceCache.getInstance() == null) {
            new ResourceCache();
        }
        this.getContentPane().setLayout(new BorderLayout());
        this.wizard = new WizardPanel();
        this.getContentPane().add(this.wizard, BorderLayout.CENTER);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                AppWindow.this.dispose();
            }
        });
        this.pack();
        this.setResizable(false);
    }

    /** Shows the title of the current step. */
    public void setStepTitle(String title) {
        this.setTitle(title);
    }
}
