/*
 * A modal dialog for choosing a folder path with two sets of options: subfolders-only versus
 * recursive, and files versus folders. The constructor builds the window and then calls
 * setVisible(true), which blocks until OK or Cancel disposes the dialog. Callers therefore read
 * m_confirmed, m_recursive, subfoldersOnly, m_selectFiles and the static lastPath after
 * construction returns. OK stores the text of the path field in lastPath and Cancel clears it. The
 * next dialog shows the stored path and starts its chooser there. The browse button reopens a
 * JFileChooser until a path within the length and depth limits is accepted, or the chooser is
 * cancelled.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class PathPickerDialog extends JDialog
{
    private JTextField m_pathField;
    public boolean m_confirmed;
    public boolean subfoldersOnly = false;
    /**
     * This field holds the recursive choice while subfolders-only forces recursion off, so the
     * choice can be restored afterwards.
     */
    private boolean m_previousRecursive;
    /**
     * The path is static so it carries over between dialogs. It is null when nothing has been
     * confirmed or the last dialog was cancelled. Closing the window with its close button leaves
     * it unchanged.
     */
    public static String lastPath = null;

    public boolean m_recursive = false;

    private EncodedStrings m_localizer;
    
    public boolean m_selectFiles = false;

    static final Logger LOG = LoggerFactory.getLogger(PathPickerDialog.class);

    public static void main(String[] args)
    {
        // The demo runs with no owner and subfolders-only turned on.
        showDialog(null, true);
    }

    /**
     * The method returns lastPath once the modal dialog has closed, so a cancelled dialog returns
     * null.
     */
    private static String showDialog(final Frame owner, final boolean subfolders)
    {
        new PathPickerDialog(owner, subfolders);
        LOG.debug(StringDecryptor.decryptForCaller("") + lastPath);
        return lastPath;
    }

    public PathPickerDialog(final Frame owner, boolean subfolders)
    {
        super(owner, true);
        m_confirmed = false;
        m_pathField = new JTextField();
        // Field initialisers have already run at this point, so m_recursive is false and the saved
        // value starts as false.
        m_previousRecursive = m_recursive;

        m_localizer = EncodedStrings.getInstance();

        setTitle(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        subfoldersOnly = subfolders;

        JPanel pane = new JPanel();

        BoxLayout box = new BoxLayout(pane, BoxLayout.Y_AXIS);
        pane.setLayout(box);

        // Options panel
        JPanel optionsPanel = new JPanel();
        BoxLayout boxOptions = new BoxLayout(optionsPanel, BoxLayout.X_AXIS);
        optionsPanel.setLayout(boxOptions);

        // Recursive?
        JPanel recursivePanel = new JPanel();
        TitledBorder recursiveBorder = new TitledBorder(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));

        recursivePanel.setBorder(recursiveBorder);
        GridLayout recursiveLayout = new GridLayout(2, 1, 40, 0);
        recursivePanel.setLayout(recursiveLayout);

        final JCheckBox recursiveBox = new JCheckBox(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), m_recursive);
        recursiveBox.setEnabled(!subfoldersOnly);
        final JCheckBox subfoldersBox = new JCheckBox(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), subfoldersOnly);
        // When the dialog is built with subfolders set to false, this box is both unchecked and
        // disabled. Subfolders-only then stays off and the recursive box stays usable.
        subfoldersBox.setEnabled(subfolders);

        subfoldersBox.setSelected(subfolders);

        recursivePanel.add(subfoldersBox);
        recursivePanel.add(recursiveBox);

        subfoldersBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                subfoldersOnly = subfoldersBox.isSelected();
                if (subfoldersOnly)
                {
                    // The recursive choice is saved and then restored. For example, if recursive
                    // is on and the user ticks subfolders, the saved value becomes true and
                    // recursive turns off; unticking subfolders turns recursive back on.
                    m_previousRecursive = m_recursive;
                    m_recursive = false;
                    recursiveBox.setSelected(false);
                    recursiveBox.setEnabled(false);
                }
                else
                {
                    m_recursive = m_previousRecursive;
                    recursiveBox.setSelected(m_recursive);
                    recursiveBox.setEnabled(true);
                }

            }
        });

        recursiveBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                m_recursive = recursiveBox.isSelected();
            }
        });

        optionsPanel.add(recursivePanel);

        // Files or folders?
        JPanel selectPanel = new JPanel();
        TitledBorder selectBorder = new TitledBorder(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));

        selectPanel.setBorder(selectBorder);
        GridLayout selectLayout = new GridLayout(2, 1, 40, 0);
        selectPanel.setLayout(selectLayout);

        // The two radio buttons are not in a ButtonGroup, so each listener clears the other button
        // by hand.
        final JRadioButton foldersRadio = new JRadioButton(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), !m_selectFiles);
        selectPanel.add(foldersRadio);

        final JRadioButton filesRadio = new JRadioButton(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), m_selectFiles);
        selectPanel.add(filesRadio);

        foldersRadio.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                m_selectFiles = false;
                filesRadio.setSelected(false);
            }
        });

        filesRadio.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                m_selectFiles = true;
                foldersRadio.setSelected(false);
            }
        });

        optionsPanel.add(selectPanel);

        pane.add(optionsPanel);

        JPanel pathPanel = new JPanel();
        BoxLayout boxPath = new BoxLayout(pathPanel, BoxLayout.X_AXIS);
        pathPanel.setLayout(boxPath);

        pathPanel.add(Box.createRigidArea(new Dimension(5, 5)));
        pathPanel.add(new JLabel(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        final JButton okButton = new JButton(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        // OK can only be pressed immediately when an earlier confirmed path is filled in below.
        okButton.setEnabled(lastPath != null);

        m_pathField.setPreferredSize(new Dimension(240, 18));
        m_pathField.setMaximumSize(new Dimension(240, 22));
        // The field cannot be edited, so only the browse button can change the path.
        m_pathField.setEditable(false);

        if (lastPath != null) m_pathField.setText(lastPath);

        pathPanel.add(m_pathField);

        JButton browseButton = new JButton(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        browseButton.addActionListener(
            new ActionListener()
        {
            // One chooser is created per dialog and starts in lastPath. It keeps the last visited
            // directory between browse clicks.
            JFileChooser chooser = new JFileChooser(lastPath);

            public void actionPerformed(ActionEvent evt)
            {
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

                int rval;

                // ask again until a usable folder is chosen or the dialog is cancelled
                while (true)
                {
                    rval = chooser.showDialog(PathPickerDialog.this, m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));

                    if (rval == JFileChooser.APPROVE_OPTION)
                    {
                        final String displayPath = chooser.getSelectedFile().toString();
                        String outputPath = displayPath;
                        File file;

                        // a selection that does not exist falls back to its parent folder
                        if(FileDialogs.isSwingPlatform() && !(file = new File(displayPath)).exists())
                            outputPath = file.getParent();
                        
                        // A path longer than 120 characters, or one with more than 5 separators,
                        // shows a message and reopens the chooser. For example, a path with 6
                        // separators is rejected whatever its length.
                        if (outputPath.length() > 120 || FileOps.countSeparators(outputPath) > 5)
                        {
                            JOptionPane.showMessageDialog(owner, m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                            continue;
                        }

                        m_pathField.setText(outputPath);
                    }
                    else if (JFileChooser.CANCEL_OPTION != rval) continue;

                    break;
                }

                // OK follows the field text, so cancelling a browse keeps OK enabled when a path
                // was already filled in.
                if (m_pathField.getText().length() > 0) okButton.setEnabled(true);
                else okButton.setEnabled(false);
            }
        });
        pathPanel.add(browseButton);

        pathPanel.add(Box.createRigidArea(new Dimension(2, 2)));

        pane.add(pathPanel);

        JPanel buttonPanel = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel();

        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // The confirmed path is saved in the static field, so the caller and the next
                // dialog can read it.
                lastPath = m_pathField.getText();
                m_confirmed = true;
                dispose();
            }
        });

        JButton cancelButton = new JButton(m_localizer.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Cancel clears the shared path, so the next dialog starts with an empty field and
                // OK disabled.
                lastPath = null;
                m_confirmed = false;
                dispose();
            }
        });

        // On the Swing platform Cancel is placed before OK; otherwise OK comes first.
        if (FileDialogs.isSwingPlatform())
        {
            buttons.add(cancelButton);
            buttons.add(okButton);
        }
        else
        {
            buttons.add(okButton);
            buttons.add(cancelButton);
        }

        buttonPanel.add(buttons, StringDecryptor.decryptForCaller(""));

        pane.add(buttonPanel);

        setContentPane(pane);
        pack();
        setResizable(false);

        // The dialog is centred on its owner. With no owner it keeps the default location set by
        // the window system.
        if (owner != null) this.setLocation(owner.getX() + (owner.getWidth() - this.getWidth()) / 2, owner.getY() + (owner.getHeight() - this.getHeight()) / 2);

        // The dialog is modal, so this call returns only after OK, Cancel or the window close has
        // disposed it.
        setVisible(true);

        m_pathField.requestFocus();
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    Thread.sleep(500);
                }
                catch (Exception e)
                {
                }

                m_pathField.requestFocusInWindow();
            }
        });
    }
}
