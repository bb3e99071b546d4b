/*
 * Builds and shows a Swing window with a toolbar button that opens a file chooser, two scrolling
 * text areas and a status bar whose memory readout refreshes once a second. main creates the frame
 * and calls buildUi, which must run before any event arrives because actionPerformed reads the
 * button, timer and label fields that buildUi assigns. The frame itself listens to both the button
 * and the timer, and actionPerformed tells them apart by event source. A chosen path is passed to
 * the BrainController through openBrain, then shown in the title and appended to the output area.
 */
package com.evnorex.personal.app.main;

import com.evnorex.personal.model.phoenix.BrainController;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import unnamed.StringDecryptor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.Timer;

public final class MainFrame extends JFrame implements ActionListener {

    /**
     * The backend is created along with the frame, before buildUi runs, so it already exists when
     * the first file is chosen.
     */
    BrainController backend = new BrainController();
    JToolBar toolBar;
    JButton searchButton;
    JTextArea outputArea;
    private Timer refreshTimer;
    JLabel memoryLabel;
    JToolBar statusBar;
    JTextArea logArea;

    public void buildUi() {
        FileDialogs.initLookAndFeel();
        this.setTitle(Launcher.getSettingsPath() + StringDecryptor.decrypt(""));
        Container pane = this.getContentPane();
        pane.setLayout(new BorderLayout());
        {
            this.toolBar = new JToolBar();
            pane.add(this.toolBar, StringDecryptor.decrypt(""));
            // The argument 1 is Swing's vertical orientation constant, so the status bar lays its
            // components out top to bottom.
            this.statusBar = new JToolBar(1);
            pane.add(this.statusBar, StringDecryptor.decrypt(""));
            this.statusBar.setPreferredSize(new Dimension(100, 100));
        }
        {
            this.searchButton = new JButton(StringDecryptor.decrypt(""));
            this.searchButton.addActionListener(this);
            this.toolBar.add(this.searchButton);
        }
        {
            this.outputArea = new JTextArea();
            JScrollPane scroller = new JScrollPane(this.outputArea);
            scroller.setPreferredSize(new Dimension(100, 100));
            pane.add(scroller, StringDecryptor.decrypt(""));
        }
        {
            this.logArea = new JTextArea();
            JScrollPane scroller = new JScrollPane(this.logArea);
            pane.add(scroller, StringDecryptor.decrypt(""));
        }
        this.memoryLabel = new JLabel(StringDecryptor.decrypt(""));
        this.statusBar.add(this.memoryLabel);
        // Fires every 1000 ms into this frame's actionPerformed, which updates the memory label on
        // each tick.
        this.refreshTimer = new Timer(1000, this);
        this.refreshTimer.start();
        // Closing the window ends the whole JVM with status 0 rather than only disposing of the
        // frame.
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        // The frame is placed at (100, 50) with size 800 x 600 and is made visible only after
        // every component has been added.
        this.setBounds(100, 50, 800, 600);
        this.setVisible(true);
    }

    private void submit(String path) {
        backend.openBrain(path, false, false);
    }

    void updateMemoryLabel() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is total minus free, kept as a double so the division keeps fractions; for
        // example, 52428800 bytes used gives 52428800 / 1048576 = 50.0 MiB.
        double used = runtime.totalMemory();
        used -= runtime.freeMemory();
        double mb = used / (1024 * 1024);
        this.memoryLabel.setText(StringDecryptor.decrypt("") + mb);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both checks run for every event, but a source is either the timer or the button, so at
        // most one branch acts.
        if (e.getSource() == this.refreshTimer) {
            this.updateMemoryLabel();
            // restart resets the timer so the next tick comes a full second after this update.
            this.refreshTimer.restart();
        }
        if (e.getSource() == this.searchButton) {
            String selection = FileDialogs.chooseFile(this, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // A null selection means no file was chosen, and nothing changes.
            if (selection != null) {
                this.submit(selection);
                this.setTitle(selection);
                this.outputArea.append(StringDecryptor.decrypt("") + selection + StringDecryptor.decrypt(""));
                // Memory is read again right after opening, so the label shows the effect of the
                // load without waiting for the next tick.
                this.updateMemoryLabel();
            }
        }
    }

    public static void main(String[] args) {
        MainFrame frame = new MainFrame();
        frame.buildUi();
    }
}
