package com.evnorex.personal.ui.text;

/**
 * Provides a panel.
 */
final class FileInfoPanel extends javax.swing.JPanel {

    protected java.util.Date date;
    protected long byteCount;
    protected float progress;

    protected static java.awt.Font font = null;

    protected static final java.awt.Color BACKGROUND = DetailPanel.backgroundColor;
    protected static final java.awt.Color textColor = DetailPanel.foregroundColor;
    protected static final int GAP = 10;
    protected static final boolean SHOW_PERCENT = true;

    /**
     * Constructs a new panel.
     *
     * @param lastModifiedDate the last modified date.
     * @param byteCount the byte count.
     * @param progress the fractional progress.
     */
    public FileInfoPanel(java.util.Date lastModifiedDate,
                         long byteCount,
                         float progress) {

        this(lastModifiedDate,false,byteCount,progress,SHOW_PERCENT);

    } // FileInfoPanel(Date,long,float)

    /**
     * Constructs a new panel.
     *
     * @param lastModifiedDate the last modified date.
     * @param caps caps.
     * @param byteCount the byte count.
     * @param progress the fractional progress.
     * @param showPercent show or don't show the percent.
     */
    public FileInfoPanel(java.util.Date lastModifiedDate,
                         boolean caps,
                         long byteCount,
                         float progress,
                         boolean showPercent) {

        super();

        if (font == null)
            font = this.getFont().deriveFont(12f);

        this.date = lastModifiedDate;
        this.byteCount = byteCount;
        this.progress = progress;

        this.setLayout(new javax.swing.BoxLayout(this,javax.swing.BoxLayout.X_AXIS));
        this.setBackground(BACKGROUND);

        java.awt.Dimension filler = new java.awt.Dimension(GAP,0);
        boolean needFiller = false;

        String dateText;
        if ((dateText = this.formatDate(this.date,caps)) != null) {
            javax.swing.JLabel label = new javax.swing.JLabel(dateText);
            label.setFont(font);
            label.setForeground(textColor);
            this.add(label);
            needFiller = true;
        } // if

        String sizeText;
        if ((sizeText = this.formatSize(this.byteCount)) != null) {
            javax.swing.JLabel label = new javax.swing.JLabel(sizeText);
            label.setFont(font);
            label.setForeground(textColor);
            if (needFiller)
                this.add(javax.swing.Box.createRigidArea(filler));
            this.add(label);
            needFiller = true;
        } // if

        String progressText;
        if (showPercent && (progressText = this.formatProgress(this.progress)) != null) {
            javax.swing.JLabel label = new javax.swing.JLabel(progressText);
            label.setFont(font);
            label.setForeground(textColor);
            if (needFiller)
                this.add(javax.swing.Box.createRigidArea(filler));
            this.add(label);
            needFiller = true;
        } // if

    } // FileInfoPanel(Date,boolean,long,float,boolean)

    /**
     * Formats a date.
     *
     * @param date the date.
     * @param caps caps.
     *
     * @return the string for the date.
     */
    protected String formatDate(java.util.Date date, boolean caps) {

        if (date != null) {
            StringBuilder text = new StringBuilder();
            com.evnorex.personal.view.EncodedStrings strings = com.evnorex.personal.view.EncodedStrings.getInstance();
            text.append(caps?strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt("")):strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt("")));
            text.append(unnamed.StringDecryptor.decrypt(""));
            text.append(com.evnorex.personal.archive2.DateFormats.formatDateAndTime(date,true));
            return text.toString();
        } // if

        return null;

    } // formatDate(Date,boolean)

    /**
     * Returns a string for an amount of bytes.
     *
     * @param byteCount the byte count.
     *
     * @return the byte count text.
     */
    protected String formatSize(long byteCount) {

        if (byteCount > -1) {
            com.evnorex.personal.view.EncodedStrings strings = com.evnorex.personal.view.EncodedStrings.getInstance();
            String prefix = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt(""));
            String bytesText = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt(""));
            String kbText = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt(""));
            java.text.DecimalFormat decimal = new java.text.DecimalFormat();
            if (byteCount < 1024)
                return prefix+unnamed.StringDecryptor.decrypt("")+decimal.format(byteCount)+unnamed.StringDecryptor.decrypt("")+bytesText;
            else if (byteCount % 1024 == 0)
                return prefix+unnamed.StringDecryptor.decrypt("")+decimal.format(byteCount/1024)+unnamed.StringDecryptor.decrypt("")+kbText;
            else
                return prefix+unnamed.StringDecryptor.decrypt("")+decimal.format((byteCount+1024)/1024)+unnamed.StringDecryptor.decrypt("")+kbText;
        } // if

        return null;

    } // formatSize(long)

    /**
     * Returns a string for a progress value.
     *
     * @param progress the progress value.
     *
     * @return the progress string.
     */
    protected String formatProgress(float progress) {

        String text = com.evnorex.personal.view.EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decrypt(""));
        if (progress >= 0 && progress <= 1)
            return text+unnamed.StringDecryptor.decrypt("")+(int)(progress*100+0.5)+unnamed.StringDecryptor.decrypt("");

        return null;

    } // formatProgress(float)

} // FileInfoPanel
