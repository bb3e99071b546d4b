/*
 * Runs a Swing step-by-step wizard whose eight pages sit in a CardLayout, each registered under a
 * name kept in cardNames, so a page's index in that vector is also its component index and its
 * step number minus one. Navigation goes from advance or previousStep through nextStep or
 * previousStepIndex into goToStep. goToStep applies the side effects of the target step, may send
 * the user back to step 2 when the step 3 checks fail, then stores the step, updates the progress
 * label and shows the card. The step field is the shared state every navigation method reads,
 * while the boolean accessors look up a page by card name and delegate to it.
 */
package com.evnorex.ui;

import static unnamed.StringDecryptor.decryptXorString;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com.evnorex.gui.wizard.ResourceCache;
import com.evnorex.startup.StringRegistry;

public final class WizardPanel extends JPanel {
    private JLabel progressLabel;
    private JPanel navPanel = new JPanel();
    private JPanel cardPanel;
    private CardLayout cardLayout;
    /**
     * Current 1-based step; card step-1 is the visible one. It starts at 1, and setStep maps 5 to
     * 6, so 5 is never stored.
     */
    private int step;
    public ButtonPanel buttonBar;
    /**
     * Names in the same order the cards are added, so the position indexOf returns can be passed
     * straight to cardPanel.getComponent.
     */
    private Vector cardNames = new Vector();

    /**
     * Finds the option page by its card name and returns that page's isOptionEnabled result;
     * isOptionEnabled below asks the same page isOptionSelected instead.
     */
    boolean isOptionSelected() {
        int optIdx = this.cardNames.indexOf(decryptXorString(""));
        OptionPage optPage = (OptionPage)this.cardPanel.getComponent(optIdx);
        return optPage.isOptionEnabled();
    }

    boolean isAgreementAccepted() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        CheckPage chkPage = (CheckPage)this.cardPanel.getComponent(chkIdx);
        return chkPage.isConfirmed();
    }

    /**
     * Builds the card area and a navigation strip holding the button bar and the progress label,
     * then enters step 1. The panel has no window ancestor yet at that point, so the step 1 title
     * update is skipped by its null check.
     */
    public WizardPanel() {
        this.step = 1;
        this.progressLabel = new JLabel();
        this.cardLayout = new CardLayout();
        this.setBackground(Color.red);
        this.setOpaque(false);
        this.navPanel.setBackground(Color.pink);
        this.navPanel.setOpaque(false);
        this.navPanel.setLayout(new BorderLayout());
        this.buttonBar = new ButtonPanel();
        this.cardPanel = new JPanel();
        this.cardPanel.setBackground(Color.blue);
        this.cardPanel.setOpaque(false);
        // Eight names, one for each card added below at indexes 0 to 7; updateStepLabel reports
        // size()-1, that is 7, as the total.
        this.cardNames.add(decryptXorString(""));
        this.cardNames.add(decryptXorString(""));
        this.cardNames.add(decryptXorString(""));
        this.cardNames.add(decryptXorString(""));
        this.cardNames.add(decryptXorString(""));
        this.cardNames.add(decryptXorString(""));
        this.cardNames.add(decryptXorString(""));
        this.cardNames.add(decryptXorString(""));
        this.cardPanel.setLayout(this.cardLayout);
        this.cardPanel.add(new InfoPanel(), this.cardNames.elementAt(0));
        this.cardPanel.add(new ArchiveFilePanel(), this.cardNames.elementAt(1));
        this.cardPanel.add(new OptionPage(), this.cardNames.elementAt(2));
        this.cardPanel.add(new CheckPage(), this.cardNames.elementAt(3));
        this.cardPanel.add(new FormPanel(), this.cardNames.elementAt(4));
        this.cardPanel.add(new ArchiveInfoPanel(), this.cardNames.elementAt(5));
        this.cardPanel.add(new StartupPanel(), this.cardNames.elementAt(6));
        this.cardPanel.add(new StatusPanel(), this.cardNames.elementAt(7));
        this.progressLabel.setOpaque(false);
        this.progressLabel.setBackground(Color.yellow);
        Font labelFont = this.progressLabel.getFont();
        // Shrinks the label font by one point from its default, for example 12 becomes 11.
        labelFont = new Font(labelFont.getName(), labelFont.getStyle(), labelFont.getSize() - 1);
        this.progressLabel.setFont(labelFont);
        this.setLayout(new BorderLayout());
        this.add(this.cardPanel, decryptXorString(""));
        this.navPanel.add(this.buttonBar, decryptXorString(""));
        this.navPanel.add(this.progressLabel, decryptXorString(""));
        this.add(this.navPanel, decryptXorString(""));
        this.goToStep(1);
    }

    boolean isConfirmed() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        CheckPage chkPage = (CheckPage)this.cardPanel.getComponent(chkIdx);
        return chkPage.isReviewed();
    }

    /**
     * Appends each registry item plus a newline to a read-only text area and shows it in a plain
     * message dialog (-1 is PLAIN_MESSAGE) owned by the enclosing window.
     */
    public void showLicense() {
        JTextArea textArea = new JTextArea();
        Vector licenseText = StringRegistry.getItems();
        int i = 0;
        while (i < licenseText.size()) {
            String line = (String)licenseText.elementAt(i);
            textArea.append(line + '\n');
            ++i;
        }
        textArea.setEditable(false);
        AppWindow appWindow = (AppWindow)SwingUtilities.getWindowAncestor(this);
        JOptionPane.showMessageDialog(appWindow, textArea, decryptXorString(""), -1);
    }

    /**
     * Skips step 5: step 4 leads to 6, any other step to step+1, so 2 gives 3 and 6 gives 7.
     */
    int nextStep() {
        if (this.step == 4) {
            return 6;
        }
        return this.step + 1;
    }

    boolean isSkipped() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        CheckPage chkPage = (CheckPage)this.cardPanel.getComponent(chkIdx);
        return chkPage.isDetailsShown();
    }

    /**
     * Runs the side effects for target step n, which may rewrite n, then commits n and shows its
     * card.
     */
    void goToStep(int n) {
        String p;
        if (n == 1) {
            this.setButtonVisible(decryptXorString(""), false);
            AppWindow appWindow = (AppWindow)SwingUtilities.getWindowAncestor(this);
            if (appWindow != null) {
                appWindow.setStepTitle(decryptXorString(""));
            }
        } else if (n == 2) {
            this.setButtonVisible(decryptXorString(""), true);
            AppWindow appWindow = (AppWindow)SwingUtilities.getWindowAncestor(this);
            if (appWindow != null) {
                appWindow.setStepTitle(decryptXorString(""));
            }
        } else if (n == 3) {
            // Entering step 3 checks the paths from the file page. The input path must be at least
            // 5 characters long and must exist. The output path must end in a fixed 3-character
            // suffix, compared ignoring case, and its parent directory must exist. The first check
            // that fails shows a warning.
            boolean invalid = false;
            String inputPath = this.getSourceDirectory();
            String outputPath = this.getTargetFile();
            if (inputPath.length() < 5) {
                JOptionPane.showMessageDialog(this, decryptXorString(""), decryptXorString(""), JOptionPane.WARNING_MESSAGE);
                invalid = true;
            } else {
                File file = new File(this.getSourceDirectory());
                if (!file.exists()) {
                    JOptionPane.showMessageDialog(this, decryptXorString(""), decryptXorString(""), JOptionPane.WARNING_MESSAGE);
                    invalid = true;
                }
            }
            if (!invalid) {
                // A path shorter than 3 characters would make substring throw, so it yields an
                // empty suffix instead; "out.abc" yields "abc".
                p = outputPath.length() < 3 ? "" : outputPath.substring(outputPath.length() - 3);
                if (!p.equalsIgnoreCase(decryptXorString(""))) {
                    JOptionPane.showMessageDialog(this, decryptXorString(""), decryptXorString(""), JOptionPane.WARNING_MESSAGE);
                    invalid = true;
                } else {
                    File outputFile = new File(outputPath);
                    File parentFile = outputFile.getParentFile();
                    if (!parentFile.exists()) {
                        JOptionPane.showMessageDialog(this, decryptXorString(""), decryptXorString(""), JOptionPane.WARNING_MESSAGE);
                        invalid = true;
                    }
                }
            }
            // n is rewritten to 2, so the common tail below commits and shows step 2 instead of 3.
            if (invalid) {
                n = 2;
                this.updateStepLabel(2);
            }
        } else if (n == 6) {
            // Entering step 6 resets the page at component index 5, the card that step 6 shows.
            FormPanel formPanel = (FormPanel)this.cardPanel.getComponent(5);
            ((ArchiveInfoPanel)formPanel).reset();
        } else if (n == 7) {
            this.setButtonVisible(decryptXorString(""), false);
        } else if (n == 8) {
            // This runs before setStep, so getStep() still holds the previous step, 7 when reached
            // through advance, and component 7 is the last card; it receives the output path.
            // Every existing button is then hidden and a single image button with its own action
            // command is added.
            FormPanel formPanel = (FormPanel)this.cardPanel.getComponent(this.getStep());
            ((StatusPanel)formPanel).setMessage(this.getTargetFile());
            Component[] components = this.buttonBar.getComponents();
            int i = 0;
            while (i < components.length) {
                components[i].setVisible(false);
                ++i;
            }
            ResourceCache imageCache = (ResourceCache)ResourceCache.getInstance();
            ImageIcon exitImg = new ImageIcon(imageCache.getImage(decryptXorString("")));
            JButton exitBtn = new JButton(exitImg);
            exitBtn.setActionCommand(decryptXorString(""));
            this.buttonBar.styleButton(exitBtn);
            this.buttonBar.add(exitBtn);
        }
        // Commits the step, which may have been redirected, so the label and the card shown both
        // follow the stored value.
        this.setStep(n);
        String fullCardName = (String)this.cardNames.elementAt(this.getStep() - 1);
        // Steps above 5 subtract one because step 5 is never shown, so steps 6, 7 and 8 read as 5,
        // 6 and 7 out of 7.
        if (this.getStep() > 5) {
            this.updateStepLabel(this.getStep() - 1);
        } else {
            this.updateStepLabel(this.getStep());
        }
        FormPanel formPanel = (FormPanel)this.cardPanel.getComponent(this.getStep() - 1);
        this.cardLayout.show(this.cardPanel, fullCardName);
    }

    // Step 5 is never shown; it is replaced by step 6.
    void setStep(int n) {
        if (n == 5) {
            this.step = 6;
        } else {
            this.step = n;
        }
    }

    /**
     * Takes the component at index getStep(), the card after the current one, before moving back,
     * and resets it after navigation; at step 1 nothing happens.
     */
    void previousStep() {
        if (this.getStep() > 1) {
            FormPanel formPanel = (FormPanel)this.cardPanel.getComponent(this.getStep());
            this.goToStep(this.previousStepIndex());
            formPanel.reset();
        }
    }

    /**
     * Changes only the first component whose action command equals label. Every component is cast
     * to JButton, so the button bar must hold only buttons.
     */
    void setButtonVisible(String label, boolean visible) {
        Component[] components = this.buttonBar.getComponents();
        int i = 0;
        while (i < components.length) {
            String actionCommand;
            if (components[i] != null && (actionCommand = ((JButton)components[i]).getActionCommand()) != null && actionCommand.equals(label)) {
                components[i].setVisible(visible);
                break;
            }
            ++i;
        }
    }

    boolean isReviewed() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        CheckPage chkPage = (CheckPage)this.cardPanel.getComponent(chkIdx);
        return chkPage.isAgreementAccepted();
    }

    /**
     * Mirror of nextStep: step 6 goes back to 4, any other step to step-1.
     */
    int previousStepIndex() {
        if (this.step == 6) {
            return 4;
        }
        return this.step - 1;
    }

    boolean isOptionEnabled() {
        int optIdx = this.cardNames.indexOf(decryptXorString(""));
        OptionPage optPage = (OptionPage)this.cardPanel.getComponent(optIdx);
        return optPage.isOptionSelected();
    }

    int getStep() {
        return this.step;
    }

    /**
     * Reads the output path from the file page, located by card name; goToStep uses it for the
     * step 3 checks and the final step message.
     */
    String getTargetFile() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        ArchiveFilePanel arcPanel = (ArchiveFilePanel)this.cardPanel.getComponent(chkIdx);
        return arcPanel.getOutputPath();
    }

    void advance() {
        // Step 8 is the last card, so calls made there are ignored.
        if (this.getStep() < 8) {
            this.goToStep(this.nextStep());
        }
    }

    /**
     * Reads the input path from the same file page that getTargetFile uses.
     */
    String getSourceDirectory() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        ArchiveFilePanel arcPanel = (ArchiveFilePanel)this.cardPanel.getComponent(chkIdx);
        return arcPanel.getInputPath();
    }

    void updateStepLabel(int n) {
        // Joins fixed text pieces around n and the total cardNames.size()-1; with n=3 the label
        // shows 3 and 7.
        String text = decryptXorString("") + n + decryptXorString("") + (this.cardNames.size() - 1) + decryptXorString("");
        this.progressLabel.setText(text);
    }

    boolean isDetailsShown() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        CheckPage chkPage = (CheckPage)this.cardPanel.getComponent(chkIdx);
        return chkPage.isDetailsVisible();
    }

    /**
     * Delegates to the check page's isFinishEnabled, found by card name like the other accessors.
     */
    boolean isFinishEnabled() {
        int chkIdx = this.cardNames.indexOf(decryptXorString(""));
        CheckPage chkPage = (CheckPage)this.cardPanel.getComponent(chkIdx);
        return chkPage.isFinishEnabled();
    }
}
