package com.evnorex.gui.wizard;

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

import com.evnorex.startup.StringRegistry;

/**
 * This panel shows the wizard's cards, the step number and the navigation
 * buttons.
 */
public final class WizardPanel
        extends JPanel {

    /** List of steps in the wizard process. */
    private Vector steps = new Vector();

    /** Step number currently being displayed by the wizard. */
    private int currentStep = 1;

    /**
     * Panel holding the navigation buttons.
     */
    public ButtonPanel buttons;

    /**
     * Label indicating which step the wizard is currently at.
     */
    private JLabel stepLabel = new JLabel();

    private JPanel cardPanel;

    private CardLayout cardLayout = new CardLayout();

    /**
     * Panel that surrounds the wizard controls.
     */
    private JPanel footer = new JPanel();

    /**
     * Displays which wizard step is currently being displayed.
     *
     * @param step
     *            Wizard step number currently being displayed
     */
    void updateStepLabel(int step) {
        String s = unnamed.z.c("") + step
                		+ unnamed.z.c("") + (steps.size() - 1) + unnamed.z.c("");
        stepLabel.setText(s);
    }

    /**
     * Checks if the second radio button of the options panel is selected.
     *
     * return True if the second radio button is selected
     */
    boolean isTargetSelected() {
        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel op = (OptionsPanel) cardPanel.getComponent(i);
        return (op.isRadioBSelected());
    }

    /**
     * Checks if the second check box of the options panel is checked.
     *
     * return True if the check box is checked
     */
    boolean isOptionEnabled() {
        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel op = (OptionsPanel) cardPanel.getComponent(i);
        return (op.isCheckBChecked());
    }

    /**
     * Returns the current step in the wizard, a number in the range 1 to the
     * number of steps.
     *
     * return The current step as a number in the range 1 to the maximum length
     */
    int getCurrentStep() {
        return (currentStep);
    }

    /**
     * Retrieves the target path entered in the path panel.
     *
     * return The target path
     */
    String getPrimaryPath() {
        int i = steps.indexOf(unnamed.z.c(""));
        PathPanel pp = (PathPanel) cardPanel.getComponent(i);
        return (pp.getTargetPath());
    }

    /**
     * Retrieves the source path entered in the path panel.
     *
     * return The source path
     */
    String getSecondaryPath() {
        int i = steps.indexOf(unnamed.z.c(""));
        PathPanel pp = (PathPanel) cardPanel.getComponent(i);
        return (pp.getSourcePath());
    }

    /**
     * Navigates to the previous step if one exists, then activates the panel
     * found at the index of the step that was shown before.
     */
    void goBack() {

        if (getCurrentStep() > 1) {
            BasePanel bp = (BasePanel) cardPanel.getComponent(getCurrentStep());
            showStep(getPreviousStep());
            bp.onActivate();
        }
    }

    /**
     * Checks if the startup option of the second options panel is selected.
     *
     * return True if the startup option is selected, else false
     */
    boolean isOutputEnabled() {
        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel2 op = (OptionsPanel2) cardPanel.getComponent(i);
        return (op.isStartupSelected());
    }

    /**
     * Checks if the enable check box of the options panel is checked.
     *
     * @return True if the check box is checked
     */
    boolean isReadyToProceed() {
        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel op = (OptionsPanel) cardPanel.getComponent(i);
        return (op.isEnableChecked());
    }

    /**
     * Checks if the third radio button of the options panel is selected.
     *
     * return True if the third radio button is selected, else false
     */
    boolean isSkipped() {
        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel op = (OptionsPanel) cardPanel.getComponent(i);
        return (op.isRadioCSelected());
    }

    /**
     * Shows the given step. Some steps do extra work first; step 3 validates
     * the paths and falls back to step 2 if one of them is invalid. The step
     * number is also written to the screen.
     *
     * @param step
     *            A number in the range 1 to the maximum step value
     */
    void showStep(int step) {

        if (step == 1) {

            setButtonVisible(unnamed.z.c(""), false);

            MainFrame f = (MainFrame) SwingUtilities.getWindowAncestor(this);
            if (f != null) f.showImage(unnamed.z.c(""));

        }
        else if (step == 2) {

            setButtonVisible(unnamed.z.c(""), true);

            MainFrame f = (MainFrame) SwingUtilities.getWindowAncestor(this);
            if (f != null) f.showImage(unnamed.z.c(""));

        }
        else if (step == 3) {

            boolean error = false;

            // make sure the source file is valid
            String fn = getSecondaryPath();
            String pt = getPrimaryPath();

            if (fn.length() < 5) {

                JOptionPane.showMessageDialog(this,
                        unnamed.z.c(""),
                        unnamed.z.c(""),
                        JOptionPane.WARNING_MESSAGE);
                error = true;

            }
            else {

                File f = new File(getSecondaryPath());

                if (f.exists() == false) {

                    JOptionPane.showMessageDialog(this,
                            unnamed.z.c(""),
                            unnamed.z.c(""),
                            JOptionPane.WARNING_MESSAGE);
                    error = true;
                }
            }

            if (error == false) {

                // make sure the project name is valid
                String t = pt.substring(pt.length() - 3);

                if (t.equalsIgnoreCase(unnamed.z.c("")) == false) {

                    JOptionPane.showMessageDialog(this,
                            unnamed.z.c(""),
                            unnamed.z.c(""),
                            JOptionPane.WARNING_MESSAGE);
                    error = true;

                }
                else {

                    File ff = new File(pt);
                    ff = ff.getParentFile();

                    // a path without a parent lies in the working directory
                    if (ff != null && ff.exists() == false) {

                        JOptionPane.showMessageDialog(this,
                                unnamed.z.c(""),
                                unnamed.z.c(""),
                                JOptionPane.WARNING_MESSAGE);
                        error = true;
                    }
                }
            }

            if (error) {

                step = 2;
				updateStepLabel(step);

            }
        }
        else if (step == 6) {

            SummaryPanel sp = (SummaryPanel) cardPanel.getComponent(5);
            sp.onActivate();

        }
        else if (step == 7) {

            setButtonVisible(unnamed.z.c(""), false);

        }
        else if (step == 8) {

            InfoPanel2 p = (InfoPanel2) cardPanel.getComponent(getCurrentStep());
            p.setLine2Text(this.getPrimaryPath());

            Component[] comps = buttons.getComponents();

            for (int i = 0; i < comps.length; i++) comps[i].setVisible(false);

            ResourceCache fp = (ResourceCache) ResourceCache.getInstance();
            ImageIcon ii = new ImageIcon(fp.getImage(unnamed.z.c("")));
            JButton jb = new JButton(ii);
            jb.setActionCommand(unnamed.z.c(""));
            buttons.styleButton(jb);
            buttons.add(jb);
        }

        setCurrentStep(step);
        // get the name of the step
        String s = (String) steps.elementAt(getCurrentStep() - 1);

		if (getCurrentStep() > 5) updateStepLabel(getCurrentStep() - 1);
        else updateStepLabel(getCurrentStep());

        BasePanel bp = (BasePanel) cardPanel.getComponent(getCurrentStep() - 1);
        cardLayout.show(cardPanel, s);
    }

    /**
     * In some steps the navigation buttons do not all need to be shown.
     *
     * @param buttonCmd
     *            Button that is to be either hidden or shown
     * @param isVisible
     *            If true then the button should be shown, else it is hidden
     */
    void setButtonVisible(String buttonCmd, boolean isVisible) {

        Component[] comps = buttons.getComponents();

        for (int i = 0; i < comps.length; i++)
            if (comps[i] != null) {

                String cmd = ((JButton) comps[i]).getActionCommand();

                if (cmd != null) if (cmd.equals(buttonCmd)) {

                    comps[i].setVisible(isVisible);
                    break;
                }
            }
    }

    /**
     * Checks if the shortcut option of the second options panel is selected.
     *
     * return True if the shortcut option is selected
     */
    boolean isExtraOptionSet() {
        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel2 op = (OptionsPanel2) cardPanel.getComponent(i);
        return (op.isShortcutSelected());
    }

    /**
     * Checks if the first radio button of the options panel is selected.
     *
     * return True if the first radio button is selected
     */
    boolean isDirectoryChosen() {
        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel op = (OptionsPanel) cardPanel.getComponent(i);
        return (op.isRadioASelected());
    }

    /**
     * Sets the current step of the wizard. The current step must be a number in
     * the range 1 to the maximum step value.
     *
     * @param step
     *            A number in the range 1 to the maximum value for the wizard
     */
    void setCurrentStep(int step) {
        // since a step is jumped, don't show step 5
        if (step == 5) currentStep = 6;
        else currentStep = step;
    }

    /**
     * In some steps a step is jumped. This information is used in resolving the
     * previous step.
     *
     * return The step number of the step that is a valid one before the
     *            current step number
     */
    int getPreviousStep() {
        if (currentStep == 6) return (4);
        else return (currentStep - 1);
    }

    /**
     * In some steps a step is jumped. This information is used in resolving the
     * next step
     *
     * return Next step number in the sequence. It may not be necessarily be
     *            the next number in order.
     */
    int getNextStep() {
        if (currentStep == 4) return (6);
        else return (currentStep + 1);
    }

    /**
     * Checks if the first check box of the options panel is checked.
     *
     * return True if the check box is checked
     */
    boolean isPrimaryReady() {

        int i = steps.indexOf(unnamed.z.c(""));
        OptionsPanel op = (OptionsPanel) cardPanel.getComponent(i);
        return (op.isCheckAChecked());
    }

    /**
     * Initializes the look of the wizard and assembles its cards, the step
     * label and the button panel, then shows the first step.
     */
    public WizardPanel() {

        setBackground(Color.red);
        setOpaque(false);

        footer.setBackground(Color.pink);
        footer.setOpaque(false);
        footer.setLayout(new BorderLayout());

        buttons = new ButtonPanel();

        cardPanel = new JPanel();
        cardPanel.setBackground(Color.blue);
        cardPanel.setOpaque(false);

        steps.add(unnamed.z.c(""));
        steps.add(unnamed.z.c(""));
        steps.add(unnamed.z.c(""));
        steps.add(unnamed.z.c(""));
        steps.add(unnamed.z.c(""));
        steps.add(unnamed.z.c(""));
        steps.add(unnamed.z.c(""));
        steps.add(unnamed.z.c(""));

        cardPanel.setLayout(cardLayout);

        // a card is automatically added to the cardLayout
        InfoPanel ip = new InfoPanel();
        cardPanel.add(ip, (String) steps.elementAt(0));

        PathPanel pp = new PathPanel();
        cardPanel.add(pp, (String) steps.elementAt(1));

        OptionsPanel2 op2 = new OptionsPanel2();
        cardPanel.add(op2, (String) steps.elementAt(2));

        OptionsPanel op = new OptionsPanel();
        cardPanel.add(op, (String) steps.elementAt(3));

        BasePanel bp = new BasePanel();
        cardPanel.add(bp, (String) steps.elementAt(4));

        SummaryPanel sp = new SummaryPanel();
        cardPanel.add(sp, (String) steps.elementAt(5));

        LaunchPanel lp = new LaunchPanel();
        cardPanel.add(lp, (String) steps.elementAt(6));

        InfoPanel2 ip2 = new InfoPanel2();
        cardPanel.add(ip2, (String) steps.elementAt(7));

        stepLabel.setOpaque(false);
        stepLabel.setBackground(Color.yellow);
        Font f = stepLabel.getFont();

        f = new Font(f.getName()
                , f.getStyle()
                , f.getSize() - 1);

        stepLabel.setFont(f);
        setLayout(new BorderLayout());

        add(cardPanel, unnamed.z.c(""));

        footer.add(buttons, unnamed.z.c(""));
        footer.add(stepLabel, unnamed.z.c(""));

        add(footer, unnamed.z.c(""));

        showStep(1);
    }

    /**
     * Navigates to the next step if one exists.
     */
    void goNext() {
        if (getCurrentStep() < 8) showStep(getNextStep());
    }

    /**
     * Shows every line of the string registry in a read-only text area
     * dialog.
     */
    public void showHelp() {

        JTextArea ta = new JTextArea();

        Vector v = StringRegistry.getItems();

        for (int i = 0; i < v.size(); i++)
            ta.append((String) v.elementAt(i) + '\n');

        ta.setEditable(false);
        MainFrame frame = (MainFrame) SwingUtilities.getWindowAncestor(this);

        JOptionPane.showMessageDialog(frame
                , ta
                , unnamed.z.c("")
                , JOptionPane.PLAIN_MESSAGE);
    }
}
