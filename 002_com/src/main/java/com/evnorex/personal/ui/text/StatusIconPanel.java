/*
 * Shows the inherited wrapped label text as a single label with one of three icons, chosen by
 * which localized prefix the text starts with. The icons are loaded once per class. buildLayout
 * replaces whatever the superclass laid out with that one label.
 */
package com.evnorex.personal.ui.text;

/**
 * Provides a panel.
 */
public final class StatusIconPanel extends WrappedLabelPanel {

    /**
     * Each icon path is the application data directory followed by three separator-joined
     * segments; the icons are public, so other classes can reuse them.
     */
    public static final javax.swing.ImageIcon folderIcon =
        new javax.swing.ImageIcon(new StringBuilder(String.valueOf(com.evnorex.personal.clipboard.Launcher.getAppDataDir())).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).toString());
    public static final javax.swing.ImageIcon documentIcon =
        new javax.swing.ImageIcon(new StringBuilder(String.valueOf(com.evnorex.personal.clipboard.Launcher.getAppDataDir())).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).toString());
    public static final javax.swing.ImageIcon defaultIcon =
        new javax.swing.ImageIcon(new StringBuilder(String.valueOf(com.evnorex.personal.clipboard.Launcher.getAppDataDir())).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).toString());

	/**
	 * Constructs a new panel.
     *
     * @param wrappedLabelText the wrapped label text, also used as the full text.
     * @param width the width.
     */
    public StatusIconPanel(String wrappedLabelText,
                           int width) {

        // The same string serves as both the wrapped text and the full text, and the delimiters
        // take fixed defaults.
        this(wrappedLabelText,wrappedLabelText,unnamed.StringDecryptor.decrypt(""),unnamed.StringDecryptor.decrypt(""),width);

    } // StatusIconPanel(String,int)


	/**
	 * Constructs a new panel.
     *
     * @param wrappedLabelText the wrapped label text.
     * @param fullText the full text.
     * @param openDelimiter the open delimiter.
     * @param closeDelimiter the close delimiter.
     * @param width the width.
     */
    public StatusIconPanel(String wrappedLabelText,
                           String fullText,
                           String openDelimiter,
                           String closeDelimiter,
                           int width) {

        super(wrappedLabelText,fullText,openDelimiter,closeDelimiter,width);

    } // StatusIconPanel(String,String,String,String,int)

    /**
     * Builds the panel layout.
     */
    @Override
    protected void buildLayout() {

        // Clearing first means each rebuild leaves exactly one label.
        this.removeAll();

        javax.swing.JLabel label = new javax.swing.JLabel(this.wrappedLabelText);
        // labelFont and labelColor come from WrappedLabelPanel, so the label uses the superclass's
        // styling.
        label.setFont(labelFont);
        label.setForeground(labelColor);
        com.evnorex.personal.view.EncodedStrings strings = com.evnorex.personal.view.EncodedStrings.getInstance();
        // The prefixes are checked in order: a match on the first gives folderIcon, a match on the
        // second gives documentIcon, and anything else gets defaultIcon, so text that starts with
        // both prefixes gets folderIcon. wrappedLabelText must be non-null here, because
        // startsWith is called on it.
        label.setIcon(this.wrappedLabelText.startsWith(strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt("")))?folderIcon:(this.wrappedLabelText.startsWith(strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt("")))?documentIcon:defaultIcon));

        this.add(label);

    } // buildLayout()

} // StatusIconPanel
