/*
 * Shows a caption and a two-entry combo box side by side, and turns each change of the chosen
 * entry into a call on the PlayerToolBar it was given. The constructor picks the starting entry
 * from a string, fixes the combo's size and then registers the panel as the combo's listener. From
 * then on, actionPerformed is the only path by which the toolbar is called.
 */
package com.evnorex.personal.player;

/**
 * Provides a panel with a label and a combo box for choosing one of two modes.
 */
final class ModeSelectPanel extends javax.swing.JPanel implements java.awt.event.ActionListener {

    /**
     * Holds exactly two entries, and actionPerformed maps index 0 and index 1 to the two toolbar
     * calls.
     */
    protected javax.swing.JComboBox combo;
    protected PlayerToolBar handler;
    protected javax.swing.JLabel label;

    /**
     * These three texts are resolved once when the class loads, through the shared EncodedStrings
     * instance, so every panel uses the same texts.
     */
    protected static final String title = com.evnorex.personal.view.EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt(""));
    protected static final String firstItem = com.evnorex.personal.view.EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt(""));
    protected static final String secondItem = com.evnorex.personal.view.EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt(""));

    /**
     * Serves both as the extra width added to the combo and as the width of the gap between the
     * label and the combo.
     */
    protected static final int SPACING = 5;

    /**
     * Constructs a new panel.
     */
    public ModeSelectPanel(PlayerToolBar handler, String selection) {
        super();

        this.handler = handler;

        this.label = new javax.swing.JLabel(title);
        this.combo = new javax.swing.JComboBox();
        // The shown entries wrap the localized text in extra fixed pieces, so they differ from
        // firstItem and secondItem; the selection argument is therefore compared with secondItem
        // itself rather than with the combo entries.
        this.combo.addItem(new StringBuilder(unnamed.StringDecryptor.decrypt("")).append(firstItem).append(unnamed.StringDecryptor.decrypt("")).toString());
        this.combo.addItem(new StringBuilder(unnamed.StringDecryptor.decrypt("")).append(secondItem).append(unnamed.StringDecryptor.decrypt("")).toString());

        // Only an exact match with secondItem selects index 1; null or any other value falls back
        // to index 0. The selection is made before the listener is added below, so it triggers no
        // toolbar call.
        if (selection != null && selection.equals(secondItem))
            this.combo.setSelectedIndex(1);
        else
            this.combo.setSelectedIndex(0);

        // fix the width and height of the combo box
        int width = this.combo.getUI().getPreferredSize(this.combo).width;
        int height = this.combo.getUI().getPreferredSize(this.combo).height;

        // Adding SPACING to the UI-computed width (for example 120 + 5 = 125 pixels) and using
        // that size as both preferred and minimum keeps BoxLayout from shrinking the combo.
        java.awt.Dimension dimension = new java.awt.Dimension(width+SPACING,height);
        this.combo.setPreferredSize(dimension);
        this.combo.setMinimumSize(dimension);

        this.combo.addActionListener(this);

        this.setLayout(new javax.swing.BoxLayout(this,javax.swing.BoxLayout.X_AXIS));

        this.add(this.label);
        this.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(SPACING,0)));
        this.add(this.combo);

    } // ModeSelectPanel(PlayerToolBar,String)

    /**
     * Called when the user does something that causes an action event.
     *
     * @param e the action event.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {

        // Only events from the combo are handled; index 0 calls stop and index 1 calls next, and a
        // selection of -1 calls neither.
        if (e.getSource() == this.combo) {
            if (this.combo.getSelectedIndex() == 0)
                this.handler.stop();
            else if (this.combo.getSelectedIndex() == 1)
                this.handler.next();
        }

    } // actionPerformed(ActionEvent)

} // ModeSelectPanel
