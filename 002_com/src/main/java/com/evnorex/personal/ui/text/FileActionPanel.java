/*
 * Adds two clickable icon labels in a left-aligned row to the inherited file-path panel. The first
 * asks the inherited panel to edit the entry's key; the second imports the file named by the key
 * into the main window's table. The key and path are read when a click happens, not when
 * buildLayout runs, so the import name reflects whatever path holds at that moment. The second
 * constructor delegates to the first and only then stores the import target, so any code run
 * during the super constructor sees path as null.
 */
package com.evnorex.personal.ui.text;

/**
 * Provides a panel.
 */
final class FileActionPanel extends FilePathPanel {

    /**
     * Name passed to the import; while it is null, the name is derived from the key with
     * Entry.resolveName at click time.
     */
    private String path = null;
    /**
     * Both icons are loaded once per class, from paths built as the application data directory
     * followed by three separator-joined segments.
     */
    private static javax.swing.ImageIcon browseIcon =
        new javax.swing.ImageIcon(new StringBuilder(String.valueOf(com.evnorex.personal.clipboard.Launcher.getAppDataDir())).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).toString());
    private static javax.swing.ImageIcon openIcon =
        new javax.swing.ImageIcon(new StringBuilder(String.valueOf(com.evnorex.personal.clipboard.Launcher.getAppDataDir())).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).append(com.evnorex.personal.filedialog.FileDialogs.separator).append(unnamed.StringDecryptor.decrypt("")).toString());

	/**
	 * Constructs a new panel.
     *
     * @param host the host panel.
     * @param key the key.
     * @param text the panel text.
     * @param wrappedLabelText the wrapped label text.
     * @param openDelimiter the open delimiter.
     * @param width the width.
     * @param window the owner window.
     */
	public FileActionPanel(DetailPanel host,
                         String key,
                         String text,
                         String wrappedLabelText,
                         String openDelimiter,
                         int width,
                         com.evnorex.personal.view.MainFrame window) {

		super(host,key,text,wrappedLabelText,openDelimiter,width,window);

	} // FileActionPanel(DetailPanel,String,String,String,String,int,MainFrame)

	/**
	 * Constructs a new panel.
     *
     * @param host the host panel.
     * @param key the key.
     * @param text the panel text.
     * @param width the width.
     * @param importTarget the import target.
     * @param window the owner window.
     */
	public FileActionPanel(DetailPanel host,
                         String key,
                         String text,
                         int width,
                         String importTarget,
                         com.evnorex.personal.view.MainFrame window) {

		// Fills the wrapped label text and open delimiter with fixed values before storing
		// importTarget, because a this(...) call has to come first.
		this(host,key,text,unnamed.StringDecryptor.decrypt(""),unnamed.StringDecryptor.decrypt(""),width,window);

        this.path = importTarget;

	} // FileActionPanel(DetailPanel,String,String,int,String,MainFrame)

    /**
     * Rebuilds the panel.
     */
    @Override
    protected void buildLayout() {

        // Clearing first keeps repeated rebuilds from stacking duplicate labels; the new layout
        // places the labels left-aligned, 30 pixels apart, with no vertical gap.
        this.removeAll();
        this.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT,30,0));

        final javax.swing.JLabel openLabel1 = new javax.swing.JLabel(com.evnorex.personal.view.EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt("")));
        this.styleLabel(openLabel1);
        openLabel1.setIcon(browseIcon);
        openLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                // Only a single left click counts; double clicks and other buttons are ignored,
                // and nothing is fired while the inherited panel is null.
                if (e.getButton() == e.BUTTON1 && e.getClickCount() == 1) {
                    if (panel != null)
                        panel.fireEdit(key);
                } // if
            } // mouseClicked(MouseEvent)
        });

        final javax.swing.JLabel openLabel2 = new javax.swing.JLabel(com.evnorex.personal.view.EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt("")));
        this.styleLabel(openLabel2);
        openLabel2.setIcon(openIcon);
        openLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                if (e.getButton() == e.BUTTON1 && e.getClickCount() == 1) {
                    // The facade is looked up on every click, from the inherited mainWindow.
                    com.evnorex.personal.brainfile.PersonalFacade person = com.evnorex.personal.brainfile.PersonalFacade.of(mainWindow);
                    // The import runs only on the Swing platform, for a key that Entry accepts as
                    // a supported file and that the facade does not report as already linked;
                    // otherwise the click does nothing. The launcher's main window canvas must be
                    // a FileDropHandler whose handler is a Table, or the casts throw
                    // ClassCastException.
                    if (com.evnorex.personal.filedialog.FileDialogs.isSwingPlatform() &&
                        com.evnorex.personal.filedialog.shell.Entry.isSupportedFile(key) &&
                        !person.isLinked(new java.io.File(key), false)) {
                        ((com.evnorex.personal.view.Table)((com.evnorex.personal.view.FileDropHandler)com.evnorex.personal.clipboard.Launcher.getMainWindow().getCanvas()).getHandler()).importFile(new java.io.File(key),
                                                                                                                   1073741824,
                                                                                                                   null,
                                                                                                                   (path != null?path:com.evnorex.personal.filedialog.shell.Entry.resolveName(key)),
                                                                                                                   null);
                    } // if
                } // if
            } // mouseClicked(MouseEvent)
        });

        // The order of adding sets the order on screen: the edit label comes first, then the
        // import label.
        this.add(openLabel1);
        this.add(openLabel2);

    } // buildLayout()

} // FileActionPanel
