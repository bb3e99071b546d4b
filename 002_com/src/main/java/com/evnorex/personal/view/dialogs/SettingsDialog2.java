package com.evnorex.personal.view.dialogs;

import com.evnorex.common.node.Node2;
import com.evnorex.core.ViewSettings;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.brainfile.FileImporter;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.settings.SettingsDocument;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.accelerator.AcceleratorTableModel;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.editor.EditorPanel;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.menu.ContextMenus;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.options.SettingsPanel;

import unnamed.StringDecryptor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableColumn;

/**
 * Main Preferences/Settings Dialog 
 *
 */
public final class SettingsDialog2 extends JDialog {

    public void addPage(SelectableLabel pageTab, JPanel page) {
        pageTab.setListener(pageHost.getTabBar());
        pageHost.addCard(pageTab, page);
    }

    
    /**
     * Main settings dialog
     */
    public SettingsDialog2(MainFrame frame, Settings window, SettingsDocument dataDir, ViewSettings settings,
            boolean modal) {
        super(frame.getFrame(), strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), true);
        final Frame mainFrame = frame.getFrame();

        this.mainFrame = frame;
        this.mainFrame.closeDialog();
        this.mainFrame.registerDialog(this);
        this.settings = settings;
        this.savedSettings = this.settings.copy();

        logEnabled = savedSettings.isOptionSet(27);

        lock = savedSettings.isOptionSet(28);
        debugFlag = savedSettings.isOptionSet(29);

        originalPath = settings.getString(0);
        showAdvanced = settings.isOptionSet(12);
        showHiddenFiles = settings.isOptionSet(32);

        useSecure = settings.isOptionSet(35);
        fontName = settings.getString(3);
        
        sliderValue = settings.getValue(1);
        nightMode = settings.isOptionSet(33);
        exportTooltips = settings.isOptionSet(34);
        hideTitle = settings.isOptionSet(30);
        showToolbar = settings.isOptionSet(25);
        autoRefresh = settings.isOptionSet(7);
        fontSize = settings.getValue(7);
        allowDrag = settings.isOptionSet(39);
        enableMpw = settings.isOptionSet(40);
        enableCache = settings.isOptionSet(38);
        invertOrder = settings.isOptionSet(44);

        this.profile = window;
        this.originalProfile = this.profile.copy();
        debugMode = Settings.isDebugMode();
        this.fileState = dataDir;
        backupState = fileState.copy();
        initContentPane();

        
        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))),
                createGeneralPanel());

        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))), 
                createDisplayPanel());

        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))), 
                createViewPanel());

        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))), 
                createBehaviorPanel());

        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))), 
                createScalePanel());

        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))), 
                SettingsPanel.createPanel(this.profile));
        
        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))), 
                createProxyPanel());
        
        addPage(new SelectableLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decryptForCaller(""))), 
                createFileTablePanel());

        pack();
        
        // resize to proper size
        Dimension dlgSize = new Dimension(Math.min(800, getPreferredSize().width),
                Math.min(550, getPreferredSize().height));
        this.setSize(dlgSize);
        setResizable(false);
        
        // center dialog
        Point center = new Point((mainFrame.getX()) + ((mainFrame.getWidth() - this.getWidth()) / 2),
                ((mainFrame.getY()) + ((mainFrame.getHeight() - this.getHeight()) / 2)));
        setLocation(center);

        // show dialog
        setVisible(true);
    }

    /**
     * Creates the behavior options page.
     * 
     * @return
     */
    private JPanel createBehaviorPanel() {
        JPanel result = new JPanel();

        result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
        result.add(Box.createVerticalStrut(20));
        result.add(Box.createGlue());

        JPanel panelAdv = new JPanel();
        panelAdv.setLayout(new BoxLayout(panelAdv, BoxLayout.Y_AXIS));
        panelAdv.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        Box hBox = Box.createHorizontalBox();
        {
            Box vBox = Box.createVerticalBox();

            {
                Box row = Box.createHorizontalBox();
                final JCheckBox visibleCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                visibleCheck.setSelected(settings.isVisible());
                visibleCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        settings.setVisible(visibleCheck.isSelected());
                    }
                });
                row.add(visibleCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }
            {
                Box row = Box.createHorizontalBox();
                final JCheckBox loadedCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                loadedCheck.setSelected(profile.loaded);
                loadedCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.loaded = loadedCheck.isSelected();
                    }
                });
                row.add(loadedCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }

            {
                Box row = Box.createHorizontalBox();
                final JCheckBox fullScreenCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                fullScreenCheck.setSelected(profile.fullScreen);
                fullScreenCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.fullScreen = fullScreenCheck.isSelected();
                    }
                });
                row.add(fullScreenCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }

            {
                Box row = Box.createHorizontalBox();
                final JCheckBox statusHintsCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                statusHintsCheck.setSelected(profile.showStatusHints);
                statusHintsCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.showStatusHints = statusHintsCheck.isSelected();
                    }
                });
                row.add(statusHintsCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }

            {
                Box row = Box.createHorizontalBox();
                final JCheckBox printerCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                printerCheck.setSelected(profile.usePrinter);
                printerCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.usePrinter = printerCheck.isSelected();
                    }
                });
                row.add(printerCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }

            {
                Box row = Box.createHorizontalBox();
                final JCheckBox clipboardCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                        profile.useClipboard);
                clipboardCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.useClipboard = clipboardCheck.isSelected();
                    }
                });
                row.add(clipboardCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }
            hBox.add(vBox);
            hBox.add(Box.createRigidArea(SettingsDialog2.gapSize));
            vBox = Box.createVerticalBox();
            {
                Box row = Box.createHorizontalBox();
                final JCheckBox changedCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                changedCheck.setSelected(profile.hasChanged);
                changedCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.hasChanged = changedCheck.isSelected();
                        mainFrame.refreshToolbar();
                    }
                });

                row.add(changedCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }
            {
                Box row = Box.createHorizontalBox();
                // Reverse Sort Direction
                final JCheckBox reverseSortCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                reverseSortCheck.setSelected(profile.isReverseSort());
                reverseSortCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.setReverseSort(reverseSortCheck.isSelected());
                    }
                });

                row.add(reverseSortCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }
            {
                Box row = Box.createHorizontalBox();
                final JCheckBox autoCollapseCheck = new JCheckBox(
                        strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                autoCollapseCheck.setSelected(profile.isAutoCollapse());
                autoCollapseCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.setAutoCollapse(autoCollapseCheck.isSelected());
                        if (mainFrame.floatingOpen) {
                            if (profile.isAutoCollapse()) {
                                mainFrame.getFloatingPanel().collapse();
                            } else {
                                mainFrame.getFloatingPanel().expand();
                            }
                            mainFrame.repaint();
                        }
                    }
                });
                row.add(autoCollapseCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }
            {
                Box row = Box.createHorizontalBox();
                final JCheckBox previewCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), 
                        profile.showPreview);

                previewCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.showPreview = previewCheck.isSelected();
                    }
                });
                row.add(previewCheck);
                row.add(Box.createGlue());
                vBox.add(row);
                
            }

            {
                Box row = Box.createHorizontalBox();
                final JCheckBox updatesCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                        profile.checkUpdates);

                updatesCheck.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.checkUpdates = updatesCheck.isSelected();
                    }
                });
                row.add(updatesCheck);
                row.add(Box.createGlue());
                vBox.add(row);
            }

            hBox.add(vBox);
            panelAdv.add(hBox);

            {
                Box localhBox = Box.createHorizontalBox();

                localhBox.add(Box.createRigidArea(gapSize));
                localhBox.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
                localhBox.add(Box.createHorizontalStrut(10));
                final JComboBox comBox2 = new JComboBox();
                String[] items = new String[] { strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                        strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) };
                comBox2.setModel(new DefaultComboBoxModel(items));
                comBox2.setSelectedIndex(profile.showStatus ? 1 : 0);
                comBox2.addItemListener(new ItemListener() {

                    @Override
                    public void itemStateChanged(ItemEvent arg0) {
                        profile.showStatus = (comBox2.getSelectedIndex() == 1);
                    }
                });

                comBox2.setMinimumSize(comBox2.getPreferredSize());
                comBox2.setMaximumSize(comBox2.getPreferredSize());
                localhBox.add(comBox2);
                
                localhBox.add(Box.createHorizontalStrut(30));
                localhBox.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
                localhBox.add(Box.createHorizontalStrut(10));
                final JComboBox comBox3 = new JComboBox();
                String[] items4 = new String[] { strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                        strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) };
                comBox3.setModel(new DefaultComboBoxModel(items4));
                comBox3.setSelectedIndex(settings.isOptionSet(44) ? 0 : 1);
                comBox3.addItemListener(new ItemListener() {

                    @Override
                    public void itemStateChanged(ItemEvent arg0) {
                        settings.setFlag(44, comBox3.getSelectedIndex() == 0);
                    }
                });

                comBox3.setMinimumSize(comBox3.getPreferredSize());
                comBox3.setMaximumSize(comBox3.getPreferredSize());
                localhBox.add(comBox3);


                localhBox.add(Box.createGlue());
                panelAdv.add(localhBox);
            }
            
            if (FileDialogs.isAlternatePlatform()) {
                Box localhBox = Box.createHorizontalBox();

                localhBox.add(Box.createRigidArea(gapSize));
                localhBox.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
                localhBox.add(Box.createHorizontalStrut(10));
                final JComboBox comBox1 = new JComboBox();
                String[] items = new String[] { strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                        strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) };
                comBox1.setModel(new DefaultComboBoxModel(items));
                boolean aSettings = profile.getUserAgent().equals(StringDecryptor.decryptForCaller(""));
                comBox1.setSelectedIndex(aSettings ? 0 : 1);
                comBox1.addItemListener(new ItemListener() {

                    @Override
                    public void itemStateChanged(ItemEvent arg0) {
                        if (comBox1.getSelectedIndex() == 0) {
                            profile.setUserAgent(StringDecryptor.decryptForCaller(""));
                        } else {
                            profile.setUserAgent(StringDecryptor.decryptForCaller(""));
                        }
                    }
                });

                comBox1.setMinimumSize(comBox1.getPreferredSize());
                comBox1.setMaximumSize(comBox1.getPreferredSize());
                localhBox.add(comBox1);
                localhBox.add(Box.createGlue());
                panelAdv.add(localhBox);
            }
        }

        result.add(panelAdv);

        result.add(Box.createGlue());

        JPanel panelScale = new JPanel();
        panelScale.setLayout(new BoxLayout(panelScale, BoxLayout.X_AXIS));
        panelScale.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        panelAdv = new JPanel();
        panelAdv.setLayout(new BoxLayout(panelAdv, BoxLayout.Y_AXIS));

        Box box5 = Box.createHorizontalBox();
        final JCheckBox verboseCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        verboseCheck.setSelected(profile.verbose);
        verboseCheck.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.verbose = verboseCheck.isSelected();
            }
        });
        box5.add(verboseCheck);
        box5.add(Box.createGlue());
        panelAdv.add(box5);

        if (FileDialogs.isAlternatePlatform()) {
            box5 = Box.createHorizontalBox();
        final JCheckBox windowsIntegrationCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        windowsIntegrationCheck.setSelected(profile.windowsIntegration);
        windowsIntegrationCheck.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.windowsIntegration = windowsIntegrationCheck.isSelected();
            }
        });
        box5.add(windowsIntegrationCheck);
        box5.add(Box.createGlue());
        panelAdv.add(box5);

        }
        
        box5 = Box.createHorizontalBox();
        final JCheckBox extendedLoggingCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        extendedLoggingCheck.setSelected(profile.extendedLogging);
        extendedLoggingCheck.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.extendedLogging = extendedLoggingCheck.isSelected();
            }
        });
        box5.add(extendedLoggingCheck);
        box5.add(Box.createGlue());
        panelAdv.add(box5);

        panelScale.add(panelAdv);

        panelAdv = new JPanel();
        panelAdv.setLayout(new BoxLayout(panelAdv, BoxLayout.Y_AXIS));

        box5 = Box.createHorizontalBox();
        final JCheckBox redirectCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        redirectCheck.setSelected(profile.redirect);
        redirectCheck.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.redirect = redirectCheck.isSelected();
            }
        });
        box5.add(redirectCheck);
        box5.add(Box.createGlue());
        panelAdv.add(box5);

        box5 = Box.createHorizontalBox();
        box5.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        box5.add(Box.createHorizontalStrut(10));
        final JComboBox comBox2 = new JComboBox();
        String[] items = new String[] { strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) };
        comBox2.setModel(new DefaultComboBoxModel(items));
        comBox2.setSelectedIndex(profile.getViewMode());
        comBox2.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (comBox2.getSelectedIndex() == 0) {
                    profile.setViewMode(0);
                } else {
                    profile.setViewMode(1);
                }
            }
        });

        comBox2.setMinimumSize(comBox2.getPreferredSize());
        comBox2.setMaximumSize(comBox2.getPreferredSize());
        box5.add(comBox2);
        box5.add(Box.createGlue());
        panelAdv.add(box5);

        panelScale.add(Box.createGlue());
        panelScale.add(panelAdv);

        result.add(Box.createVerticalStrut(20));

        result.add(panelScale);
        
        result.add(Box.createVerticalStrut(100));

        result.add(Box.createGlue());

        return result;
    }

    /**
     * Creates the window component, proxy and delay options page.
     * 
     * @return
     */
    private JPanel createProxyPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        JPanel checkPanel = new JPanel();
        checkPanel.setLayout(new GridLayout(3, 2, 5, 0));
        checkPanel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        JCheckBox mainTool = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), profile.showIcons);
        mainTool.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.showIcons = (mainTool.isSelected());
            }
        });
        checkPanel.add(mainTool);


        JCheckBox bottomBar = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), profile.showStatusBar);
        bottomBar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.showStatusBar = (bottomBar.isSelected());
            }
        });
        checkPanel.add(bottomBar);


        JCheckBox navigateBtn = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), settings.isOptionSet(25));
        navigateBtn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(25, (navigateBtn.isSelected()));
            }
        });
        checkPanel.add(navigateBtn);


        if (FileDialogs.isAlternatePlatform()) {
            JCheckBox verboseBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            verboseBox.setSelected(profile.isVerbose());
            verboseBox.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    profile.setVerbose(verboseBox.isSelected());
                    settings.setFlag(37, verboseBox.isSelected());
                }
            });
            checkPanel.add(verboseBox);
        }

        JCheckBox isMac = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        isMac.setSelected(profile.useTabs);
        isMac.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.useTabs = (isMac.isSelected());
            }
        });
        checkPanel.add(isMac);

        JCheckBox checkRepair = new JCheckBox(
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        checkRepair.setSelected(profile.autoRepair);
        checkRepair.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.autoRepair = (checkRepair.isSelected());
            }
        });
        checkPanel.add(checkRepair);


        JPanel passPanel = new JPanel();
        passPanel.setLayout(new BoxLayout(passPanel, BoxLayout.Y_AXIS));
        passPanel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        userField = new JTextField(20);
        userField.setText(MainFrame.current.proxyUser);
        userField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                userField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });

        final JLabel userLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller(""));
        userLabel.setLabelFor(userField);
        
        domainField = new JTextField(10);
        domainField.setText(MainFrame.current.proxyDomain);
        domainField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                domainField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });

        final JLabel domainLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller(""));
        domainLabel.setLabelFor(domainField);

        JPanel holdPanel = new JPanel();
        holdPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        holdPanel.add(Box.createHorizontalStrut(30));
        holdPanel.add(userLabel);
        holdPanel.add(userField);
        holdPanel.add(Box.createHorizontalStrut(60));
        holdPanel.add(domainLabel);
        holdPanel.add(domainField);
        holdPanel.add(Box.createHorizontalStrut(70));
        holdPanel.add(Box.createGlue());
        
        hostField = new JTextField(10);
        hostField.setText(MainFrame.current.proxyHost);
        hostField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                hostField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });
        final JLabel hostLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller(""));
        hostLabel.setLabelFor(hostField);

        passwordField = new JPasswordField(StringDecryptor.decryptForCaller(""), 10);
        String pass = MainFrame.current.getProxyPassword();
        passwordField.setText(pass);
        passwordField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                passwordField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        });

        final JLabel pwdLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller(""));
        pwdLabel.setLabelFor(passwordField);


        portField = new JTextField(20);
        portField.setText(MainFrame.current.proxyPort);
        portField.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                portField.selectAll();
            }


            @Override
            public void focusLost(FocusEvent e) {
            }
        });

        final JLabel portLabel = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller(""));
        portLabel.setLabelFor(portField);

        JPanel hostPanel = new JPanel();
        hostPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        hostPanel.add(Box.createHorizontalStrut(30));
        hostPanel.add(hostLabel);
        hostPanel.add(hostField);
        hostPanel.add(Box.createHorizontalStrut(60));
        hostPanel.add(pwdLabel);
        hostPanel.add(passwordField);
        hostPanel.add(Box.createHorizontalStrut(70));
        hostPanel.add(Box.createGlue());

        JPanel thePortPanel = new JPanel();
        thePortPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        thePortPanel.add(Box.createHorizontalStrut(30));
        thePortPanel.add(portLabel);
        thePortPanel.add(portField);
        thePortPanel.add(Box.createHorizontalStrut(70));
        thePortPanel.add(Box.createGlue());


        proxyCheck = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), MainFrame.current.useAuth);
        proxyCheck.setEnabled(MainFrame.current.proxyEnabled);
        boolean enabledProxyOpts = proxyCheck.isEnabled() && proxyCheck.isSelected();
        hostField.setEnabled(enabledProxyOpts);
        hostLabel.setEnabled(enabledProxyOpts);
        passwordField.setEnabled(enabledProxyOpts);
        pwdLabel.setEnabled(enabledProxyOpts);
        portField.setEnabled(enabledProxyOpts);
        portLabel.setEnabled(enabledProxyOpts);
        proxyCheck.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                hostField.setEnabled(proxyCheck.isSelected());
                hostLabel.setEnabled(proxyCheck.isSelected());
                passwordField.setEnabled(proxyCheck.isSelected());
                pwdLabel.setEnabled(proxyCheck.isSelected());
                portField.setEnabled(proxyCheck.isSelected());
                portLabel.setEnabled(proxyCheck.isSelected());
            }
        });
        JPanel checkPane = new JPanel();
        checkPane.setLayout(new FlowLayout(FlowLayout.LEFT));
        checkPane.add(proxyCheck);
        
        proxyBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), MainFrame.current.proxyEnabled);
        userLabel.setEnabled(proxyBox.isSelected());
        userField.setEnabled(proxyBox.isSelected());
        domainLabel.setEnabled(proxyBox.isSelected());
        domainField.setEnabled(proxyBox.isSelected());
        proxyBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                userLabel.setEnabled(proxyBox.isSelected());
                userField.setEnabled(proxyBox.isSelected());
                domainLabel.setEnabled(proxyBox.isSelected());
                domainField.setEnabled(proxyBox.isSelected());
                proxyCheck.setEnabled(proxyBox.isSelected());
                boolean useAuthentication = proxyCheck.isEnabled() && proxyCheck.isSelected();
                hostField.setEnabled(useAuthentication);
                hostLabel.setEnabled(useAuthentication);
                passwordField.setEnabled(useAuthentication);
                pwdLabel.setEnabled(useAuthentication);
                portField.setEnabled(useAuthentication);
                portLabel.setEnabled(useAuthentication);
            }
        });
        JPanel prePane = new JPanel();
        prePane.setLayout(new FlowLayout(FlowLayout.LEFT));
        prePane.add(proxyBox);
        
        passPanel.add(prePane);
        passPanel.add(holdPanel);
        passPanel.add(Box.createVerticalStrut(5));
        passPanel.add(checkPane);
        passPanel.add(hostPanel);
        passPanel.add(thePortPanel);
        
        
        JPanel panelDelay=new JPanel();
        
        JSlider slider=new JSlider();
        slider.setValue(MainFrame.current.refreshDelay*2/1000);
        slider.setPreferredSize(new Dimension(160, slider.getPreferredSize().height));
        slider.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent arg0) {
                int delay = (slider.getValue() * 1000) / 2;
                if (delay == 0) {
                    delay = 500;
                }
                
                MainFrame.current.refreshDelay = delay;
                mainFrame.setRefreshDelay(delay);
                if (mainFrame.getWorker() != null) {
                    mainFrame.getWorker().interrupt();
                }
            }

        });
        
        
        panelDelay.setLayout(new GridBagLayout());
        panelDelay.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        
        JPanel pdelay=new JPanel(new FlowLayout(FlowLayout.LEFT));
        pdelay.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))+StringDecryptor.decryptForCaller("")));
        slider.setMinimum(0);
        slider.setMaximum(40);
        slider.setMajorTickSpacing(4);
        slider.setMinorTickSpacing(2);
        slider.setPaintTicks(true);        
        pdelay.add(slider);
        pdelay.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))+StringDecryptor.decryptForCaller("")));
        panelDelay.add(pdelay);
        JCheckBox optionServer = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), 
                 profile.compactMode);
        optionServer.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.compactMode=optionServer.isSelected();
            }
        });
        
        panelDelay.add(Box.createHorizontalStrut(50));
        panelDelay.add(optionServer);

        panel.add(Box.createVerticalStrut(5));
        panel.add(checkPanel);
        panel.add(Box.createVerticalStrut(5));
        panel.add(passPanel);
        panel.add(Box.createVerticalStrut(5));
        panel.add(panelDelay);
        return panel;
    }

    /**
     * Create the font display and selection panel
     * 
     * @return
     */
    private JPanel createDisplayPanel() {
        JPanel panel = new JPanel();

        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        final JComboBox familyCombo = new JComboBox();
        familyCombo.setPreferredSize(new Dimension(150, familyCombo.getPreferredSize().height));

        // collect fonts
        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        List collector = EditorPanel.getUsableFamilies(fonts);
        familyCombo.setModel(new DefaultComboBoxModel(collector.toArray()));
        familyCombo.setSelectedItem(settings.getString(3));
        familyCombo.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                settings.setFontName((String) familyCombo.getSelectedItem());
            }
        });

        final JComboBox comboBoxStyles = new JComboBox();
        comboBoxStyles.setPreferredSize(new Dimension(110, comboBoxStyles.getPreferredSize().height));
        String[] listStyle = new String[] { strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")) };
        comboBoxStyles.setModel(new DefaultComboBoxModel(listStyle));
        comboBoxStyles.setSelectedIndex(settings.isOptionSet(43) ? 1 : 0);
        comboBoxStyles.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                settings.setFlag(43, comboBoxStyles.getSelectedIndex() == 1);
            }
        });

        final JCheckBox checkTheme = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        checkTheme.setSelected(settings.isOptionSet(42));
        checkTheme.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(42, checkTheme.isSelected());
            }
        });


        JButton optionServer = new JButton(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        optionServer.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                SettingsDialog.showDialog(mainFrame);
            }
        });

        final JCheckBox useBundle = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        selectedPath = settings.getString(0);
        if (selectedPath == null) {
            selectedPath = StringDecryptor.decryptForCaller("");
        }
        useBundle.setSelected(selectedPath.length() > 0);
        if (!useBundle.isSelected()) {
            useBundle.setToolTipText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        } else {
            useBundle.setToolTipText(selectedPath);
        }

        // browse for File
        final JButton browseButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        browseButton.setEnabled(useBundle.isSelected());

        useBundle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                browseButton.setEnabled(useBundle.isSelected());
                if (!useBundle.isSelected()) {
                    if (selectedPath.length() > 0) {
                        fileState.dataPath = selectedPath;
                        settings.setString(0, StringDecryptor.decryptForCaller(""));
                        mainFrame.getCanvas().reloadCurrentImage();
                    }

                    useBundle.setText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                    useBundle.setToolTipText(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));

                } else {
                    if (selectedPath.length() == 0) {
                        selectedPath = fileState.dataPath;
                    }

                    if (selectedPath.length() != 0) {
                        if (new File(selectedPath).exists()) {
                            settings.setString(0,
                                    selectedPath);
                            mainFrame.getCanvas().reloadCurrentImage();
                        } else {
                            pickDatabaseFile(mainFrame, settings, profile);
                            if (profile.databasePath != null && profile.databasePath.length() > 0) {
                            } else {
                                useBundle.setSelected(false);
                                browseButton.setEnabled(false);
                                return;
                            }
                        }
                    } else {
                        pickDatabaseFile(mainFrame, settings, profile);
                        if (profile.databasePath != null && profile.databasePath.length() > 0) {
                        } else {
                            useBundle.setSelected(false);
                            browseButton.setEnabled(false);
                            return;
                        }
                    }

                    useBundle.setToolTipText(selectedPath);
                }
            }
        });

        browseButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                pickDatabaseFile(mainFrame, settings, profile);
            }
        });

        final JCheckBox dropBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        dropBox.setSelected(settings.isOptionSet(12));
        dropBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(12, dropBox.isSelected());
                mainFrame.getCanvas().refreshView();
            }
        });
        
        Box box3 = Box.createHorizontalBox();
        box3.add(Box.createHorizontalStrut(15));
        
        box3.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        box3.add(Box.createHorizontalStrut(5));
        box3.add(familyCombo);
        box3.add(Box.createHorizontalStrut(20));
        box3.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        box3.add(comboBoxStyles);
        box3.add(Box.createHorizontalStrut(10));
        Box.createGlue();
        
        Box box = Box.createHorizontalBox();
        box.add(Box.createHorizontalStrut(10));
        box.add(checkTheme);
        box.add(Box.createHorizontalStrut(360));
        box.add(optionServer);
        box.add(Box.createHorizontalStrut(10));
        Box.createGlue();

        JPanel colorPanel = createColorPanel();

        Box box4 = Box.createHorizontalBox();

        box4.add(Box.createHorizontalStrut(40));
        box4.add(colorPanel);
        box4.add(Box.createHorizontalStrut(40));

        Box.createGlue();

        Box box2 = Box.createHorizontalBox();
        box2.add(Box.createHorizontalStrut(10));

        box2.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        box2.add(Box.createHorizontalStrut(10));

        box2.add(useBundle);
        
        box2.add(Box.createHorizontalStrut(10));

        box2.add(dropBox);
        
        box2.add(Box.createHorizontalStrut(10));

        box2.add(browseButton);
        box2.add(Box.createHorizontalStrut(350));

        Box.createGlue();

        panel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        
        panel.add(Box.createVerticalStrut(10));
        panel.add(box3);
        panel.add(Box.createVerticalStrut(10));
        panel.add(box);
        panel.add(Box.createVerticalStrut(10));
        panel.add(box4);
        panel.add(Box.createVerticalStrut(10));
        panel.add(box2);
        panel.add(Box.createVerticalStrut(10));
        
        return panel;
    }


    /**
     * Creates the OK and Cancel button bar.
     * 
     * @return
     */
    private JPanel createButtonPanel() {
        final ActionListener selectNextTab = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                pageHost.getTabBar().selectNext();
            }
        };
        final ActionListener selectPreviousTab = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                pageHost.getTabBar().selectPrevious();
            }
        };
        JPanel result = new JPanel();
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));

        JButton addButton = new JButton(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        ActionListener listener = new ActionListener() {

            private void applyHotKeys() {
                if (!FileDialogs.isAlternatePlatform()) {
                    return;
                }
                if (Launcher.getMainWindow().getKeyBindings().find(StringDecryptor.decryptForCaller("")) != null) {
                    if (Launcher.getMainWindow().getController().getEdge() != -1) {
                        SystemIntegration.setHotKey(mainFrame.getController(), '\u0001');
                        SystemIntegration.setHotKey(mainFrame, '\0');
                    } else {
                        SystemIntegration.setHotKey(Launcher.getMainWindow().getController(), '\0');
                        if (mainFrame.hasMainFrame()) {
                            SystemIntegration.setHotKey(mainFrame.getFrame(), '\u0001');
                        } else {
                            SystemIntegration.setHotKey(mainFrame, '\u0001');
                        }
                    }
                } else {
                    SystemIntegration.setHotKey(mainFrame.getController(), '\0');
                    SystemIntegration.setHotKey(mainFrame, '\0');
                    if (mainFrame.hasMainFrame()) {
                        SystemIntegration.setHotKey(mainFrame.getFrame(), '\0');
                    }
                }
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                if (profile.bypassCache) {
                    if (!new File(profile.profileName).exists()) {
                        Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                        x.requestFocusInWindow();
                        return;
                    }
                }

                // Post any profile changes to the profile document
                profile.tagTitle = pathField.getText();
                profile.proxyEnabled = proxyBox.isSelected();
                profile.useAuth = proxyCheck.isSelected();
                String usr = userField.getText().trim().toLowerCase();
                String theDomain = domainField.getText().trim();
                String host = hostField.getText().trim();
                char[] password = passwordField.getPassword();
                String pwd = new String(password);
                String port = portField.getText().trim();
                profile.setProxy(usr, theDomain, host, pwd, port);
                if (proxyBox.isSelected() && (usr.isEmpty() || theDomain.isEmpty())) {
                    Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                    userField.requestFocusInWindow();
                    return;

                } else if (proxyCheck.isSelected() && (host.isEmpty() || pwd.isEmpty())) {
                    Launcher.showInfo(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                    userField.requestFocusInWindow();
                    return;
                }
                profile.applyNetwork();

                if (FileDialogs.isAlternatePlatform()) {
                    if (syncBox != null) {
                        SystemIntegration.setStartupEnabled(syncBox.isSelected());
                    }
                }

                if (FileDialogs.isAlternatePlatform()) {
                    applyHotKeys();
                    originalProfile.bypassCache = SystemIntegration.isUserKeyMatching();
                    if (profile.bypassCache != originalProfile.bypassCache) {
                        SystemIntegration.writeRestartScript(profile.bypassCache);
                    }
                } else if(FileDialogs.isMac()){
                    originalProfile.bypassCache = Entry.fileContainsMarker();
                    if (profile.bypassCache != originalProfile.bypassCache) {
                        try {
                            Entry.setPendingUpdate(profile.bypassCache);
                        } catch (Exception _e) {
                            Launcher.showInfo(
                                    EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                        }
                    }
                }

                if (mainFrame.getBrain() != null) {
                    Node2 ba = mainFrame.getBrain().getActiveNode();
                    ContextMenus.buildMenus(mainFrame.menuBar.pageMenu, null, 0, ba,
                            (short) 0, true);
                    ContextMenus.populateMenu(mainFrame.menuBar.editMenu, null, (short) 0);
                    ContextMenus.buildMenu();
                    ContextMenus.buildViewMenu();
                    ContextMenus.rebuildMenu();
                    ContextMenus.buildToolsMenu();
                    ContextMenus.buildDebugMenu();
                    ContextMenus.refreshMenu();
                }
                mainFrame.applyKeyBindings();

                File filesave = new File(Launcher.getInstallDir()
                        + FileDialogs.separator
                        + StringDecryptor.decryptForCaller(""));
                mainFrame.getKeyBindings().save(filesave);

                boolean updateLang = !originalLocale.equals(languageCombo
                        .getSelectedItem());

                if (updateLang) {
                    String lang = (String) languageCombo.getSelectedItem();
                    MainFrame.current.language = strings.findCodeByName(lang);
                    Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                }

                selectedPath = settings.getString(0);

                if (selectedPath == null || selectedPath.length() == 0) {
                    File data = new File(Launcher.getSettingsRoot(),
                            StringDecryptor.decryptForCaller(""));
                    if (data.exists()) {
                        data.delete();
                    }
                }

                close();
            }
        };
        addButton.addActionListener(listener);
        getRootPane().setDefaultButton(addButton);


        JButton cancelButton = new JButton(
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        cancelAction = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                applyChanges();
            }
        };
        cancelButton.addActionListener(cancelAction);

        // register the ESC as cancel button
        getRootPane().registerKeyboardAction(cancelAction, KeyStroke
                .getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        if (FileDialogs.isMac()) {
            panel.add(cancelButton);
            panel.add(addButton);
        } else {

            panel.add(addButton);
            panel.add(cancelButton);
        }

        // ensure the buttons are the same size
        int width = Math.max(addButton.getPreferredSize().width, cancelButton
                .getPreferredSize().width);
        int height = Math.max(addButton.getPreferredSize().height, cancelButton
                .getPreferredSize().height);
        addButton.setPreferredSize(new Dimension(width, height));
        cancelButton.setPreferredSize(new Dimension(width, height));

        result.setLayout(new BorderLayout());
        result.add(panel, StringDecryptor.decryptForCaller(""));
        return result;
    }

    /**
     * Creates the key bindings table page.
     *
     */
    private JPanel createFileTablePanel() {
        JPanel result = new JPanel();
        result.setLayout(new BorderLayout(10, 10));


        final JLabel error = new JLabel(StringDecryptor.decryptForCaller(""));
        error.setForeground(Color.RED);

        // setup the model
        fileTableModel = mainFrame.getKeyBindings();
        fileTableModel.setRollbackPoint();

        // setup the table
        final JTable fileTable = new JTable(fileTableModel) {

            @Override
            public void valueChanged(ListSelectionEvent arg0) {
                super.valueChanged(arg0);
                error.setText(StringDecryptor.decryptForCaller(""));
            }
        };
        fileTable.setRowSelectionAllowed(true);
        fileTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        fileTable.setRowSelectionInterval(0, 0);

        TableColumn column1 = fileTable.getColumnModel().getColumn(1);
        column1.setMaxWidth(150);
        column1.setMinWidth(150);

        KeyListener[] listeners = fileTable.getKeyListeners();
        for (int i = 0; i < listeners.length; i++) {
            fileTable.removeKeyListener(listeners[i]);
        }

        fileTable.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {

                if (e.getKeyCode() != KeyEvent.VK_UP
                        && e.getKeyCode() != KeyEvent.VK_DOWN
                        || e.getModifiers() != 0) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        applyChanges();
                        close();
                        return;
                    }

                    int row = fileTable.getSelectedRow();
                    if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                        String conflictMessage = fileTableModel
                                .setKeyStroke(row, null);
                        error.setText(conflictMessage != null ? conflictMessage
                                : strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                    } else {
                        String conflictMessage = fileTableModel.setKeyStroke(
                                row, KeyStroke.getKeyStrokeForEvent(e));
                        if (conflictMessage == null || conflictMessage.length() == 0) {
                            conflictMessage = StringDecryptor.decryptForCaller("");
                        }
                        error.setText(conflictMessage);
                    }

                    e.consume();

                    // refresh the model
                    fileTableModel.fireTableRowsUpdated(row, row);
                }
            }
        });

        // layout multi-panel container
        JScrollPane scrollPane = new JScrollPane(fileTable);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
        // adjust for space below the table
        Dimension theSize = scrollPane.getPreferredSize();
        theSize.height -= 120;
        scrollPane.setPreferredSize(theSize);

        result.setBorder(new TitledBorder(StringDecryptor.decryptForCaller("")));
        result.add(scrollPane, StringDecryptor.decryptForCaller(""));

        result.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                fileTable.requestFocusInWindow();
            }
        });

        // add button section
        JPanel buttonPanel = new JPanel();
        BoxLayout boxLayout = new BoxLayout(buttonPanel,
                BoxLayout.X_AXIS);
        buttonPanel.setLayout(boxLayout);
        buttonPanel.add(Box.createRigidArea(gapSize));
        buttonPanel.add(Box.createGlue());

        JButton resetButton = new JButton(new AbstractAction(
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                mainFrame.getKeyBindings().reset();
                fileTable.repaint();
            }
        });
        buttonPanel.add(resetButton);

        // import
        JButton loadButton = new JButton(new AbstractAction(
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                JFileChooser chooser = new JFileChooser();
                chooser.setDialogType(JFileChooser.OPEN_DIALOG);
                chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
                chooser.setFileFilter(new FileFilter() {

                    @Override
                    public boolean accept(File arg0) {
                        if (arg0.isDirectory()
                                || arg0.getName().endsWith(
                                        StringDecryptor.decryptForCaller(""))) {
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public String getDescription() {
                        return strings.getStringWithoutMnemonic(
                                StringDecryptor.decryptForCaller(""));
                    }
                });

                int result = chooser.showDialog(mainFrame, strings
                        .getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                if (result == JFileChooser.APPROVE_OPTION) {
                    mainFrame.getKeyBindings().reset();
                    mainFrame.getKeyBindings().load(chooser.getSelectedFile(), false);

                    fileTable.repaint();
                }

            }
        });
        buttonPanel.add(loadButton);

        // export
        JButton saveButton = new JButton(
                new AbstractAction(strings.getStringWithoutMnemonic(
                        StringDecryptor.decryptForCaller(""))) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        JFileChooser filechooser = new JFileChooser();
                        filechooser.setDialogType(JFileChooser.SAVE_DIALOG);
                        filechooser.setCurrentDirectory(new File(Launcher.getEffectiveDir()));
                        filechooser.setFileFilter(new FileFilter() {
                            @Override
                            public String getDescription() {
                                return StringDecryptor.decryptForCaller(
                                        "");
                            }

                            @Override
                            public boolean accept(File f) {
                                if (f.isDirectory() || f.getName().toLowerCase()
                                        .endsWith(
                                                StringDecryptor.decryptForCaller(
                        "")))
 {
                                    return true;
                                }
                                return false;
                            }
                        });

                        File output = null;
                        while (true) {
                            int okCancel = filechooser.showDialog(mainFrame,
                                    strings.getStringWithoutMnemonic(
                                            StringDecryptor.decryptForCaller("")));
                            if (okCancel == JFileChooser.APPROVE_OPTION) {
                                output = filechooser.getSelectedFile();
                                if (!output.getName().toLowerCase().endsWith(
                                        StringDecryptor.decryptForCaller("")))
                                {
                                    output = new File(output.getAbsolutePath()
                                            + (StringDecryptor.decryptForCaller("")));
                                }
                                if (output.exists()) {
                                    int result = Launcher
                                            .askConfirm((Object) strings.getStringWithoutMnemonic(
                                                    StringDecryptor.decryptForCaller("")), null, javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
                                    // 1 asks for another file, 2 cancels, anything else overwrites
                                    if (result == 1) {
                                        continue;
                                    }
                                    if (result == 2) {
                                        return;
                                    }
                                    break;
                                } else {
                                    break;
                                }
                            } else {
                                return;
                            }
                        }
                        mainFrame.getKeyBindings().save(output);
                    }
                });
        buttonPanel.add(saveButton);
        buttonPanel.add(new JButton(new AbstractAction(
                strings.getStringWithoutMnemonic(
                        StringDecryptor.decryptForCaller(""))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                mainFrame.getKeyBindings().reset();

                mainFrame.getKeyBindings().loadDefaults(false);


                fileTable.repaint();
            }
        }));


        buttonPanel.add(Box.createRigidArea(gapSize));
        result.add(buttonPanel, StringDecryptor.decryptForCaller(""));

        // messaging
        JPanel feedbackPanel = new JPanel();
        feedbackPanel.setLayout(new BorderLayout());
        feedbackPanel.add(error, StringDecryptor.decryptForCaller(""));
        feedbackPanel.add(Box.createRigidArea(gapSize), StringDecryptor.decryptForCaller(""));
        JLabel test;

        if (FileDialogs.isMac()) {
            test = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                    + strings.getStringWithoutMnemonic(
                    StringDecryptor.decryptForCaller("")));
        } else {
            test = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                    + strings.getStringWithoutMnemonic(
                    StringDecryptor.decryptForCaller("")));
        }
        feedbackPanel.add(test, StringDecryptor.decryptForCaller(""));
        result.add(feedbackPanel, StringDecryptor.decryptForCaller(""));

        return result;
    }

    private AcceleratorTableModel fileTableModel;

    /**
     * Restores the original profile and global settings and closes the dialog
     * after a Cancel operation
     */
    private void applyChanges() {
        if (FileDialogs.isAlternatePlatform()) {
            SystemIntegration.setStartupEnabled(autoStart);
        }
        profile.copyFrom(originalProfile);
        Settings.setDebugMode(debugMode);
        settings.setIconsShown(!profile.hideIcons);
        settings.copyFieldsFrom(savedSettings);
        settings.setFlag(27, logEnabled);
        settings.setFlag(28, lock);
        settings.setFlag(29, debugFlag);
        settings.setString(0, originalPath);
        mainFrame.getCanvas().reloadCurrentImage();
        settings.setFlag(12, showAdvanced);
        settings.setFlag(32, showHiddenFiles);

        settings.setFlag(35, useSecure);
        settings.setFontName(fontName);
        settings.setValue(1, sliderValue);
        settings.setFlag(33, nightMode);
        settings.setFlag(34, exportTooltips);
        settings.setFlag(30, hideTitle);
        settings.setFlag(25, showToolbar);
        settings.setFlag(7, autoRefresh);
        settings.setValue(7, fontSize);
        settings.setFlag(39, allowDrag);
        settings.setFlag(40, enableMpw);
        settings.setFlag(38, enableCache);
        settings.setFlag(44, invertOrder);
        fileState.copyFrom(backupState);
        mainFrame.setRefreshDelay(MainFrame.current.refreshDelay);

        MainFrame.current.reducedScale = settings.reducedScale;
        MainFrame.current.enlargedScale = settings.enlargedScale;
        MainFrame.current.spacingFactor = settings.spacingFactor;
        MainFrame.current.marginFactor = settings.marginFactor;
        MainFrame.current.visibleCount = settings.visibleCount;
        MainFrame.current.levelCount = settings.levelCount;


        // table changes
        mainFrame.getKeyBindings().restore();

        // repaint toolbar
        mainFrame.refreshToolbar();

        // close dialog
        close();
    }

    private JPanel createViewPanel() {
        JPanel pan = new JPanel();
        pan.setLayout(new BoxLayout(pan, BoxLayout.Y_AXIS));
        pan.add(Box.createGlue());
        Box hBox = Box.createVerticalBox();
        {
            JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            checkbox.setSelected(settings.isOptionSet(27));
            checkbox
                    .addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent arg0) {
                            settings.setFlag(27, checkbox
                                    .isSelected());
                        }
                    });
            Box localhBox = Box.createHorizontalBox();
            localhBox.add(Box.createRigidArea(gapSize));
            localhBox.add(checkbox);
            localhBox.add(Box.createGlue());
            hBox.add(localhBox);
        }
        {
            final JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            checkbox.setSelected(settings.isOptionSet(28));
            checkbox
                    .addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent arg0) {
                            settings.setFlag(28, checkbox
                                    .isSelected());
                        }
                    });
            Box localhBox = Box.createHorizontalBox();
            localhBox.add(Box.createRigidArea(gapSize));
            localhBox.add(checkbox);
            localhBox.add(Box.createGlue());
            hBox.add(localhBox);
        }
        {
            final JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            checkbox.setSelected(profile.showExtras);
            checkbox
                    .addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent arg0) {
                            profile.showExtras = checkbox.isSelected();
                        }
                    });
            Box localhBox = Box.createHorizontalBox();
            localhBox.add(Box.createRigidArea(gapSize));
            localhBox.add(checkbox);
            localhBox.add(Box.createGlue());
            hBox.add(localhBox);
        }
        {
            final JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            checkbox.setSelected(settings.isOptionSet(29));
            checkbox
                    .addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent arg0) {
                            settings.setFlag(29, checkbox
                                    .isSelected());
                        }
                    });
            Box localhBox = Box.createHorizontalBox();
            localhBox.add(Box.createRigidArea(gapSize));
            localhBox.add(checkbox);
            localhBox.add(Box.createRigidArea(bigGap));
            localhBox.add(Box.createGlue());
            hBox.add(localhBox);
        }
        {
            final JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            checkbox.setSelected(settings.isOptionSet(30));
            checkbox
                    .addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent arg0) {
                            settings.setFlag(30, checkbox
                                    .isSelected());
                        }
                    });
            Box localhBox = Box.createHorizontalBox();
            localhBox.add(Box.createRigidArea(gapSize));
            localhBox.add(checkbox);
            localhBox.add(Box.createGlue());
            hBox.add(localhBox);
        }
        {
            final JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            checkbox.setSelected(profile.showDetails);
            checkbox
                    .addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            profile.showDetails = checkbox.isSelected();
                        }
                    });
            Box localhBox = Box.createHorizontalBox();
            localhBox.add(Box.createRigidArea(gapSize));
            localhBox.add(checkbox);
            localhBox.add(Box.createGlue());
            hBox.add(localhBox);
        }
        {
            final JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            checkbox.setSelected(settings.isOptionSet(41));
            checkbox.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent arg0) {
                    settings.setFlag(41, checkbox
                            .isSelected());
                }
            });
            Box localhBox = Box.createHorizontalBox();
            localhBox.add(Box.createRigidArea(gapSize));
            localhBox.add(checkbox);
            localhBox.add(Box.createGlue());
            hBox.add(localhBox);
        }
        hBox.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        Box box4 = Box.createHorizontalBox();
        box4.add(hBox);

        box4.add(Box.createRigidArea(gapSize));
        Box sizeBox = Box.createVerticalBox();
    
        final JSlider rightSliderIcon = new JSlider();
        rightSliderIcon.setValue(settings.getValue(1));
        Dimension prefSize = rightSliderIcon.getPreferredSize();
        rightSliderIcon.setPreferredSize(new Dimension(prefSize.width - 20, (int) (prefSize.height * 1.2)));
        rightSliderIcon.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                settings.setValue(1,
                        rightSliderIcon.getValue());
            }
        });

        rightSliderIcon.setMinimum(0);
        rightSliderIcon.setMaximum(42);
        rightSliderIcon.setMajorTickSpacing(20);
        rightSliderIcon.setMinorTickSpacing(5);
        rightSliderIcon.setPaintTicks(true);

        JPanel sizePanle = new JPanel();
        JPanel panleft = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 10));
        panleft.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        panleft.add(rightSliderIcon);
        panleft.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        sizePanle.add(panleft);

        hBox = Box.createHorizontalBox();
        hBox.add(Box.createRigidArea(gapSize));
        hBox.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        sizeBox.add(hBox);
        sizeBox.add(sizePanle);

        final JCheckBox checkbox1 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        checkbox1.setSelected(profile.hideIcons);
        checkbox1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.hideIcons = checkbox1.isSelected();
                settings.setIconsShown(!profile.hideIcons);
            }
        });

        Box localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(checkbox1);
        localhBox.add(Box.createRigidArea(bigGap));
        localhBox.add(Box.createRigidArea(bigGap));
        localhBox.add(Box.createGlue());
        sizeBox.add(localhBox);

        final JCheckBox checkbox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                settings.isOptionSet(7));
        checkbox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(7, checkbox.isSelected());
            }
        });
        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(checkbox);
        localhBox.add(Box.createGlue());
        sizeBox.add(localhBox);
        
        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        localhBox.add(Box.createHorizontalStrut(10));
        final JComboBox comBox3 = new JComboBox();
        String[] items3 = new String[] {
                StringDecryptor.decryptForCaller(""), StringDecryptor.decryptForCaller(""),
                StringDecryptor.decryptForCaller(""),StringDecryptor.decryptForCaller("")};
        comBox3.setModel(new DefaultComboBoxModel(items3));
        comBox3.setSelectedIndex(Launcher.getMainWindow().getViewSettings().getValue(2)/2-1);
        comBox3.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent arg0) {
                int result=comBox3.getSelectedIndex()*2+2;
                profile.setStepSize(result);
                Launcher.getMainWindow().getViewSettings().setValue(2, result);
            }
        });

        localhBox.add(comBox3);

        localhBox.add(Box.createGlue());
        sizeBox.add(localhBox);

        sizeBox.add(Box.createRigidArea(bigGap));
        sizeBox.add(Box.createVerticalStrut(80));

        sizeBox.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(
                StringDecryptor.decryptForCaller(""))));
        box4.add(sizeBox);
        pan.add(box4);
        pan.add(Box.createGlue());



        Box box8 = Box.createHorizontalBox();

        box8.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(
                StringDecryptor.decryptForCaller(""))));

        sizeBox = Box.createVerticalBox();
        Box sizeBox2 = Box.createVerticalBox();

        {
            final Box box5 = Box.createHorizontalBox();
            box5.add(Box.createRigidArea(gapSize));
            box5.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
            box5.add(Box.createHorizontalStrut(10));

            zoomCombo.setRenderer(new FontSizeRenderer());
            zoomCombo.setSelectedItem(String.valueOf(settings.getValue(7) * 10));
            zoomCombo.setMaximumRowCount(Events.rowCountOptions.length);

            zoomCombo.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent arg0) {
                    int zoom = settings.getValue(7);
                    int newzoom = Integer.parseInt((String) zoomCombo.getSelectedItem()) / 10;
                    if (zoom != newzoom) {
                        settings.setValue(7, newzoom);
                        if (newzoom != 0) {
                            mainFrame.refreshToolbar();
                        }
                    }
                }
            });

            zoomCombo.setPreferredSize(new Dimension(120, 25));
            box5.add(zoomCombo);
            box5.add(Box.createGlue());
            sizeBox2.add(box5);
        }

        final JCheckBox checkbox45 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        checkbox45.setSelected(settings.isOptionSet(32));
        checkbox45.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(32, checkbox45.isSelected());
            }
        });

        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(checkbox45);
        localhBox.add(Box.createGlue());
        sizeBox2.add(localhBox);

        final JCheckBox useBox1 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        useBox1.setSelected(settings.isOptionSet(39));
        useBox1.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(39, useBox1.isSelected());
            }
        });

        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(useBox1);
        localhBox.add(Box.createGlue());
        sizeBox2.add(localhBox);

        final JCheckBox useBox2 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        useBox2.setSelected(settings.isOptionSet(40));
        useBox2.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(40, useBox2.isSelected());
            }
        });

        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(useBox2);
        localhBox.add(Box.createGlue());
        sizeBox.add(localhBox);

        final JCheckBox useBox4 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        useBox4.setSelected(settings.isOptionSet(38));
        useBox4.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(38, useBox4.isSelected());
            }
        });

        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(useBox4);
        localhBox.add(Box.createGlue());
        sizeBox.add(localhBox);

        final JCheckBox useBox3 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        useBox3.setSelected(settings.isOptionSet(35));
        useBox3.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(35, useBox3.isSelected());
            }
        });

        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(gapSize));
        localhBox.add(useBox3);
        localhBox.add(Box.createGlue());
        sizeBox.add(localhBox);

        box8.add(sizeBox2);
        box8.add(sizeBox);

        pan.add(Box.createRigidArea(bigGap));
        pan.add(box8);

        return pan;
    }

    /**
     * Creates language combo box and other options for the General Panel
     * 
     * @return
     */
    private JPanel createGeneralPanel() {
        JPanel result = new JPanel();
        result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        panel.add(Box.createVerticalStrut(30));

        JPanel hPanel = new JPanel(new FlowLayout());
        String text = StringDecryptor.decryptForCaller("");
        if (!Launcher.enabled) {
            text = strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
        } else {
            text = strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""));
        }

        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                applyChanges();
                Launcher.getMainWindow().clearWorkspace(!Launcher.enabled);
            }
        });

        // fixed width button
        button.setPreferredSize(new Dimension(105, 23));

        if (Launcher.enabled) {
            JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                    + StringDecryptor.decryptForCaller(""));
            this.serverField = new JTextField(30);
            serverField.setText(profile.getServerUrl());
            serverField.setEditable(false);
            hPanel.add(label);
            hPanel.add(Box.createHorizontalStrut(10));
            hPanel.add(serverField);
        } else {
            JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            label.setPreferredSize(new Dimension(180, 20));
            hPanel.add(Box.createHorizontalStrut(80));
            hPanel.add(label);
            hPanel.add(Box.createHorizontalStrut(50));
        }
        hPanel.add(button);
        panel.add(hPanel);


        hPanel = new JPanel(new FlowLayout());
        JLabel theLabel=new JLabel(strings.getStringWithoutMnemonic(EncodedStrings.TAG_TITLE_KEY)+StringDecryptor.decryptForCaller(""));            
        hPanel.add(theLabel);
        pathField = new JTextField(30);
        hPanel.add(pathField);
        pathField.setText(profile.tagTitle);
        pathField.setEditable(false);

        hPanel.add(Box.createHorizontalStrut(105));
        panel.add(hPanel);

        panel.add(Box.createVerticalStrut(30));
        
        result.add(Box.createRigidArea(gapSize));
        result.add(Box.createRigidArea(gapSize));

        result.add(panel);

        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller("") +
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        Box box2 = Box.createHorizontalBox();
        box2.add(Box.createRigidArea(gapSize));
        box2.add(Box.createRigidArea(gapSize));
        box2.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        box2.add(Box.createRigidArea(gapSize));
        languageCombo = new JComboBox();

        Set languages = strings.getLanguageNames();
        languageCombo.setModel(new DefaultComboBoxModel(languages.toArray()));
        if (languages.contains(strings.getLanguageName())) {
            languageCombo.setSelectedItem(strings.getLanguageName());
        } else {
            languageCombo.setSelectedItem(strings.getDefaultValue());
        }
        originalLocale = (String) languageCombo.getSelectedItem();
        box2.add(languageCombo);
        languageCombo.add(Box.createGlue());
        if (FileDialogs.isMac()) {
            panel.add(Box.createRigidArea(gapSize));
            panel.add(Box.createRigidArea(gapSize));
        }
        box2.add(Box.createGlue());
        panel.add(box2);

        if (FileDialogs.isAlternatePlatform()) {
            box2 = Box.createHorizontalBox();
            box2.add(Box.createRigidArea(gapSize));
            syncBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
            autoStart = SystemIntegration.isStartupEnabled();
            syncBox.setSelected(autoStart);
            box2.add(syncBox);
            box2.add(Box.createGlue());
            panel.add(box2);
        }

        box2 = Box.createHorizontalBox();
        box2.add(Box.createRigidArea(gapSize));

        final JCheckBox useBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        useBox.setSelected(profile.allowMultipleWindows);
        useBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.allowMultipleWindows = useBox.isSelected();
            }
        });

        final JCheckBox disableActive = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                profile.disableActive);
        disableActive.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.disableActive = disableActive.isSelected();
            }
        });

        box2.add(useBox);

        box2.add(Box.createGlue());

        panel.add(Box.createVerticalStrut(30));
        panel.add(box2);
        box2 = Box.createHorizontalBox();
        box2.add(Box.createRigidArea(gapSize));
        box2.add(disableActive);
        box2.add(Box.createGlue());
        if (FileDialogs.isMac()) {
            panel.add(Box.createRigidArea(gapSize));
        }
        panel.add(box2);

        box2 = Box.createHorizontalBox();
        box2.add(Box.createRigidArea(gapSize));
        final JCheckBox downloadBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")),
                profile.downloadImages);
        downloadBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                profile.downloadImages = downloadBox.isSelected();
            }
        });

        box2.add(downloadBox);

        panel.add(Box.createVerticalStrut(5));
        box2.add(Box.createGlue());
        panel.add(box2);
        if (FileDialogs.isMac()) {
            panel.add(Box.createRigidArea(gapSize));
            panel.add(Box.createRigidArea(gapSize));

        }

        result.add(Box.createRigidArea(gapSize));
        result.add(Box.createGlue());
        if (FileDialogs.isMac()) {
            result.add(Box.createRigidArea(new Dimension(10, 30)));
        }
        result.add(panel);

        result.add(Box.createVerticalStrut(100));
        result.add(Box.createGlue());

        if (false) {
            if (FileDialogs.isAlternatePlatform() || FileDialogs.isMac()) {
                result.add(Box.createGlue());
                final JPanel IsAdvanced = new JPanel();
                IsAdvanced.setLayout(new BoxLayout(IsAdvanced, BoxLayout.X_AXIS));
                IsAdvanced.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
    
                final JCheckBox isBox = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                profile.bypassCache=Entry.fileContainsMarker();
                isBox.setSelected(profile.bypassCache);
                isBox.addActionListener(new ActionListener() {
    
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        profile.bypassCache = isBox.isSelected();
                    }
                });
    
                IsAdvanced.add(Box.createRigidArea(gapSize));
                IsAdvanced.add(isBox);
                IsAdvanced.add(Box.createHorizontalStrut(15));
                x.setText(profile.profileName);

                JPanel panel9 = new JPanel();
                panel9.setLayout(new GridLayout());
            
                // set up constraints which all components will use
                GridBagConstraints c = new GridBagConstraints();
                c.gridx = 0;
                c.gridy = 0;
                c.gridwidth = 1;
                c.ipadx = 0;
                c.insets = new Insets(2, 7, 2, 7);
            
                // add the constrained components
                panel9.add(x, c);
           
                IsAdvanced.add(panel9);
                x.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        JFileChooser jFileChooser = new JFileChooser();
                        jFileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
                        jFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                        jFileChooser.setCurrentDirectory(new File(x.getText()).getParentFile());
                        jFileChooser.setFileFilter(new FileFilter() {
    
                            @Override
                            public boolean accept(File f) {
                                if (f.getName().endsWith(
                                        StringDecryptor.decryptForCaller(""))) {
                                    return true;
                                }
                                return false;
                            }
    
                            @Override
                            public String getDescription() {
                                return EncodedStrings.getInstance().getStringWithoutMnemonic(
                                        StringDecryptor.decryptForCaller(""));
                            }
                        });
                        int result = jFileChooser.showDialog(mainFrame, strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
                        if (result == JFileChooser.APPROVE_OPTION) {
                            x.setText(jFileChooser.getSelectedFile().toString());
                            profile.profileName = jFileChooser.getSelectedFile().toString();
                        }
                    }
                });
    
                IsAdvanced.add(Box.createHorizontalStrut(5));
    
                result.add(Box.createGlue());
                result.add(Box.createRigidArea(gapSize));
                result.add(IsAdvanced);
            }
        }

        return result;

    }

    private void initContentPane() {

        getRootPane().setWindowDecorationStyle(JRootPane.NONE);


        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        pageHost = new TabbedCardPanel();
        contentPane.add(pageHost, StringDecryptor.decryptForCaller(""));
        JPanel buttonPanel = createButtonPanel();
        contentPane.add(buttonPanel, StringDecryptor.decryptForCaller(""));

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // closing the window cancels the dialog
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancelAction.actionPerformed(null);
                super.windowClosing(e);
            }
        });
    }

    private Settings originalProfile;

    private Settings profile;

    private ViewSettings savedSettings;

    JTextField x= new JTextField();
    
    private boolean logEnabled;

    private boolean lock;

    private boolean debugFlag;

    private boolean debugMode;

    private String originalPath;

    private String originalLocale;

    private boolean showAdvanced;

    private boolean showHiddenFiles;

    private boolean useSecure;

    String selectedPath;

    private String fontName;

    private boolean nightMode;

    private boolean exportTooltips;

    private boolean autoStart;

    private int fontSize;

    private SettingsDocument fileState;

    private boolean allowDrag;

    private boolean enableMpw;

    private boolean hideTitle;

    private boolean showToolbar;

    private boolean autoRefresh;

    public static String lastDir = null;

    /**
     * Opens the settings dialog.
     */
    public static void open(MainFrame frame, Settings window, SettingsDocument brain, ViewSettings settings, boolean modal) {

        SettingsDialog2 dlg = new SettingsDialog2(frame, window, brain, settings, modal);
        
    }

    private JPanel createColorPanel() {
        JPanel result = new JPanel();

        result.setLayout(new BorderLayout(10, 10));

        Vector cellList = new Vector();
        for (int i = 0; i < settings.getColorNames().length; i++) {
            String colorText = settings.getColorNames()[i];
            if (colorText.length() > 0) {
                colorText = colorText.replaceAll(StringDecryptor.decryptForCaller(""), StringDecryptor.decryptForCaller(""));
                colorText = strings.getStringWithoutMnemonic(colorText);
                if (colorText != null) {
                    ColoredLabel cell = new ColoredLabel(i, colorText, settings.getColor(i));
                    cellList.add(cell);
                }
            }
        }

        final JList list = new JList();
        Collections.sort(cellList);
        list.setListData(cellList);
        final int size = cellList.size();
        ItemListCellRenderer renderer = new ItemListCellRenderer();
        list.setCellRenderer(renderer);

        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                super.mousePressed(e);

                Rectangle cell = list.getCellBounds(0, 0);
                int row = e.getY() / cell.height;

                if (row >= size) {
                    return;
                }

                final ColoredLabel celle = (ColoredLabel) list.getSelectedValue();
                final int index = list.getSelectedIndex();

                ColorSwatchDialog dlg = new ColorSwatchDialog(SettingsDialog2.this, SettingsDialog2.this) {
                    private Color originalColor = celle.color;

                    @Override
                    public void applyColor(Color color) {
                        previewColor(color);
                        SettingsDialog2.this.setLivePreview(true);
                    }

                    @Override
                    public void previewColor(Color color) {
                        celle.color = color;
                        settings.setColor(celle.order,
                                        color);
                        mainFrame.getCanvas().refreshView();
                        mainFrame.getCanvas().redrawBoards();
                        mainFrame.getEditor().refresh(true, false);
                        if (celle.order==0) {
                            mainFrame.getNavigatorModel().setColor(color);
                        }
                        list.repaint();
                    }

                    @Override
                    public void cancel() {
                        if (celle.color != originalColor) {
                            applyColor(originalColor);
                        }
                    }
                };

                Vector colorList = new Vector();
                for (int y = 0; y < settings.getColorNames().length; y++) {

                    String colorText = settings.getColorNames()[y];
                    Color colorThought = settings.getColor(y);
                    if (colorText.length() > 0) {
                        if (!colorList.contains(colorThought)) {
                            colorList.add(colorThought);
                            dlg.addSwatch(colorThought);
                        }
                    }
                }

                setLivePreview(false);
                dlg.setInitialColor(celle.color);

                dlg.pack();
                Point parentLoc = new Point(0, 0);
                SwingUtilities.convertPointToScreen(parentLoc, list);
                Point dlgLoc = new Point(parentLoc.x + cell.width, parentLoc.y + (index + 1)
                         * cell.height);
                // align the dialog's right edge with the list
                dlgLoc.translate(-dlg.getWidth(), 0);
                dlg.setLocation(dlgLoc);
                dlg.closeOnSelect = true;
                dlg.buildSwatches();
                dlg.setVisible(true);
            }
        });

        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));

        result.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        result.add(scrollPane, StringDecryptor.decryptForCaller(""));

        return result;
    }

    private ActionListener cancelAction = null;

    /**
     * Preview panel for a color chooser that applies the chosen color to a color entry
     */
    final class CustomPreview extends JPanel implements ChangeListener, ActionListener {
        JColorChooser chooser;


        ColoredLabel celle;

        Color originalColor;

        public CustomPreview(ColoredLabel celle, JColorChooser chooser) {
            this.celle = celle;
            this.chooser = chooser;
            this.chooser.getSelectionModel().addChangeListener(this);
            this.chooser.setPreviewPanel(this);
            JPanel labelPane = new JPanel();
            setLayout(new BorderLayout());
            add(labelPane, StringDecryptor.decryptForCaller(""));
            
            this.chooser.setColor(this.celle.color);
            this.originalColor = this.celle.color;
         
        }

        @Override
        public void setForeground(Color fg) {
            super.setForeground(fg);
            if (celle != null) {
                celle.color = fg;
                settings.setColor(celle.order, celle.color);
                mainFrame.refreshToolbar();
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            celle.color = originalColor;
            settings.setColor(celle.order, celle.color);
            mainFrame.getCanvas().refreshView();
            mainFrame.getCanvas().redrawBoards();
          
        }

        @Override
        public void stateChanged(ChangeEvent e) {
            celle.color = chooser.getColor();

            settings.setColor(celle.order, celle.color);
            mainFrame.getCanvas().refreshView();
            mainFrame.getCanvas().redrawBoards();
        }

    }

    public int getSelectedTab() {
        return pageHost.getTabBar().getSelectedIndex();
    }

    /**
     * Close Options Dialog
     */
    public void close() {

        mainFrame.hideDialog(this);
        profile.save();
        mainFrame.updateActiveFrameName();
        PersonalFacade facade = PersonalFacade.of(mainFrame);
        if (mainFrame.getBrain()!=null) {
            mainFrame.refreshToolbar();
        }
        if (fileState != null)
            facade.applySettings(fileState);
        mainFrame.activateLastFrame();
        if (mainFrame.getBrain()!=null) {
            mainFrame.refreshViews();
        }
        mainFrame.lockView();
    }

    /**
     * Launch a file dialog and download an alternate image file
     */
    public static void pickDatabaseFile(MainFrame frame, final ViewSettings settings, Settings profile) {
        String path = Launcher.getDefaultDir();
        if (!StringUtils2.isEmpty(profile.databasePath)) {
            File directory = new File(profile.databasePath);
            if (directory.getParentFile().exists()) {
                path = directory.getParent();
            }
        }

        String name = FileDialogs.chooseFile(frame.getFrame(), strings
                .getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")), path,
                strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        if (name == null) {
            return;
        }

        new FileImporter(frame).downloadImage(name);
        profile.databasePath = name;
    }

    /**
     * Creates the scale options page with its sliders.
     */
    private JPanel createScalePanel() {
        JPanel result = new JPanel();
        result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));
        result.add(Box.createGlue());

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));

        Box localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(bigGap));
        final JCheckBox check33 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        check33.setSelected(settings.isOptionSet(33));
        check33.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(33, check33.isSelected());
            }
        });
        localhBox.add(check33);
        localhBox.add(Box.createGlue());
        panel.add(localhBox);

        localhBox = Box.createHorizontalBox();
        localhBox.add(Box.createRigidArea(bigGap));
        final JCheckBox check34 = new JCheckBox(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller("")));
        check34.setSelected(settings.isOptionSet(34));
        check34.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                settings.setFlag(34, check34.isSelected());
            }
        });
        localhBox.add(check34);
        localhBox.add(Box.createGlue());
        panel.add(localhBox);

        result.add(panel);
        result.add(Box.createGlue());

        JPanel sliderPanel = new JPanel();
        sliderPanel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        sliderPanel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;

        JLabel label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller(""));
        label.setPreferredSize(new Dimension((int) (label.getPreferredSize().width * 1.5), label.getPreferredSize().height));
        sliderPanel.add(label, constraints);
        constraints.gridx = 1;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        final JSlider reducedSlider = new JSlider();
        reducedSlider.setMinimum(50);
        reducedSlider.setMaximum(100);
        reducedSlider.setMajorTickSpacing(10);
        reducedSlider.setMinorTickSpacing(5);
        reducedSlider.setPaintTicks(true);
        reducedSlider.setValue((int) (settings.reducedScale * 100.0));
        reducedSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                settings.reducedScale = profile.reducedScale = reducedSlider.getValue() / 100.0;
                mainFrame.refreshToolbar();
            }
        });
        constraints.gridx = 2;
        sliderPanel.add(reducedSlider, constraints);
        constraints.gridx = 3;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller("")), constraints);
        constraints.gridx = 1;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        final JSlider enlargedSlider = new JSlider();
        enlargedSlider.setMinimum(100);
        enlargedSlider.setMaximum(400);
        enlargedSlider.setMajorTickSpacing(30);
        enlargedSlider.setMinorTickSpacing(15);
        enlargedSlider.setPaintTicks(true);
        enlargedSlider.setValue((int) (settings.enlargedScale * 100.0));
        enlargedSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                settings.enlargedScale = profile.enlargedScale = enlargedSlider.getValue() / 100.0;
                mainFrame.refreshToolbar();
            }
        });
        constraints.gridx = 2;
        sliderPanel.add(enlargedSlider, constraints);
        constraints.gridx = 3;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        constraints.gridx = 0;
        constraints.gridy = 2;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller("")), constraints);
        constraints.gridx = 1;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        final JSlider spacingSlider = new JSlider();
        spacingSlider.setMinimum(5);
        spacingSlider.setMaximum(39);
        spacingSlider.setMajorTickSpacing(5);
        spacingSlider.setPaintTicks(true);
        spacingSlider.setValue((int) (settings.spacingFactor * 10.0));
        spacingSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                settings.spacingFactor = profile.spacingFactor = spacingSlider.getValue() / 10.0;
                mainFrame.refreshToolbar();
            }
        });
        constraints.gridx = 2;
        sliderPanel.add(spacingSlider, constraints);
        constraints.gridx = 3;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        constraints.gridx = 0;
        constraints.gridy = 3;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller("")), constraints);
        constraints.gridx = 1;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        final JSlider marginSlider = new JSlider();
        marginSlider.setMinimum(1);
        marginSlider.setMaximum(5);
        marginSlider.setMajorTickSpacing(1);
        marginSlider.setPaintTicks(true);
        marginSlider.setValue((int) (settings.marginFactor * 10.0));
        marginSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                settings.marginFactor = profile.marginFactor = marginSlider.getValue() / 10.0;
                mainFrame.refreshToolbar();
            }
        });
        constraints.gridx = 2;
        sliderPanel.add(marginSlider, constraints);
        constraints.gridx = 3;
        sliderPanel.add(new JLabel(StringDecryptor.decryptForCaller("")), constraints);

        result.add(sliderPanel);
        result.add(Box.createGlue());

        sliderPanel = new JPanel();
        sliderPanel.setBorder(new TitledBorder(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))));
        sliderPanel.setLayout(new GridBagLayout());
        constraints.gridx = 0;
        constraints.gridy = 0;
        label = new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller(""));
        label.setPreferredSize(new Dimension((int) (label.getPreferredSize().width * 1.4), label.getPreferredSize().height));
        sliderPanel.add(label, constraints);
        constraints.gridx = 1;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))), constraints);

        final JSlider visibleSlider = new JSlider();
        visibleSlider.setMinimum(5);
        visibleSlider.setMaximum(15);
        visibleSlider.setMajorTickSpacing(1);
        visibleSlider.setPaintTicks(true);
        visibleSlider.setValue(settings.visibleCount);
        visibleSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                settings.visibleCount = profile.visibleCount = visibleSlider.getValue();
                mainFrame.refreshToolbar();
            }
        });
        constraints.gridx = 2;
        sliderPanel.add(visibleSlider, constraints);
        constraints.gridx = 3;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))), constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))
                + StringDecryptor.decryptForCaller("")), constraints);
        constraints.gridx = 1;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))), constraints);

        final JSlider levelSlider = new JSlider();
        levelSlider.setMinimum(2);
        levelSlider.setMaximum(8);
        levelSlider.setMajorTickSpacing(1);
        levelSlider.setPaintTicks(true);
        levelSlider.setValue(settings.levelCount);
        levelSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                settings.levelCount = profile.levelCount = levelSlider.getValue();
                mainFrame.refreshToolbar();
            }
        });
        constraints.gridx = 2;
        sliderPanel.add(levelSlider, constraints);
        constraints.gridx = 3;
        sliderPanel.add(new JLabel(strings.getStringWithoutMnemonic(StringDecryptor.decryptForCaller(""))), constraints);

        result.add(sliderPanel);
        return result;
    }


    private TabbedCardPanel pageHost;
    
    public void selectTab(int index) {
        pageHost.setSelectedIndex(index); 
    }

    private void setLivePreview(boolean enabled) {
    }

    private ViewSettings settings;

    private MainFrame mainFrame;

    private SettingsDocument backupState;

    private JCheckBox syncBox = null;

    private static final EncodedStrings strings = EncodedStrings.getInstance();

    private static final Dimension gapSize = new Dimension(5, 5);

    private JComboBox languageCombo;

    private JTextField hostField;

    private JTextField portField;

    private JCheckBox proxyBox;

    private JCheckBox proxyCheck;

    private JPasswordField passwordField;

    private JTextField userField;

    private JTextField domainField;

    private JTextField serverField;

    private JTextField pathField;

    private JCheckBox tooltipsBox;

    private static final Dimension bigGap = new Dimension(35, 15);

    private int sliderValue;

    private JTextField tooltipField = new JTextField();

    private JCheckBox tipsBox;

    private JCheckBox ignoreBox;

    private JCheckBox gridBox;

    private boolean enableCache;

    private boolean invertOrder;

    private final JComboBox zoomCombo=new JComboBox(Events.rowCountOptions);

}
