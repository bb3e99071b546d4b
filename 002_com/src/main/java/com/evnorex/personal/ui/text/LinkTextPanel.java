/*
 * Splits a text into plain and link segments marked by an open and a close delimiter, and lays
 * them out as a row of labels. The constructor sets up shared fonts and colors and then calls
 * layoutText once, which also adds up the measured width of every segment for getTextWidth. Mouse
 * entry and exit recolor the labels through applyColor, which walks the nested panels and tells
 * link segments from plain ones by their background. A single left click asks the host panel to
 * preview the key.
 */
package com.evnorex.personal.ui.text;

/**
 * Provides a panel.
 */
final class LinkTextPanel extends javax.swing.JPanel implements java.awt.event.MouseListener {

    /**
     * The fonts, colors and metrics are static, so every instance shares them, and whichever
     * instance is created first sets them.
     */
    protected static java.awt.Font font = null;
    protected static java.awt.Font smallFont = null;
    protected static java.awt.Color darkHighlightColor = null;
    protected static java.awt.Color linkColor;
    protected static java.awt.Color highlightColor = java.awt.SystemColor.textHighlight;
    /**
     * hoverColor starts equal to highlightColor, and the static block sets linkColor equal to
     * darkHighlightColor, so the link mapping in applyColor gives link labels the same colors as
     * plain ones.
     */
    protected static java.awt.Color hoverColor = highlightColor;
    protected static java.awt.FontMetrics fontMetrics = null;
    protected static java.awt.FontMetrics fontMetricsAlt = null;

    protected String key;
    protected DetailPanel host;
    protected String text;
    protected int width;
    protected String openDelimiter;
    protected String closeDelimiter;
    /**
     * Link segments sit on panels with this background and plain segments on panels with
     * background; applyColor tells them apart by this difference.
     */
    protected java.awt.Color plainBackground = DetailPanel.selectionColor;
    protected java.awt.Color background = DetailPanel.backgroundColor;

    protected static final String PREFIX = unnamed.StringDecryptor.decrypt("");
    protected static final String SEPARATOR = unnamed.StringDecryptor.decrypt("");

    static {
        // Each channel of the system highlight is halved and truncated; for example (51,153,255)
        // becomes (25,76,127).
        darkHighlightColor =
            new java.awt.Color((int)(highlightColor.getRed()*0.5),
                               (int)(highlightColor.getGreen()*0.5),
                               (int)(highlightColor.getBlue()*0.5));
        linkColor = darkHighlightColor;
    }

    /**
     * Constructs a new panel.
     *
     * @param host the detail panel.
     * @param key the key.
     * @param text the text.
     */
    public LinkTextPanel(DetailPanel host, String key, String text) {

        this(host,key,text,unnamed.StringDecryptor.decrypt(""),unnamed.StringDecryptor.decrypt(""));

    } // LinkTextPanel(DetailPanel,String,String)

    /**
     * Constructs a new panel.
     *
     * @param host the detail panel.
     * @param key the key.
     * @param text the text.
     * @param openDelimiter the open delimiter.
     * @param closeDelimiter the close delimiter.
     */
    public LinkTextPanel(DetailPanel host,
                         String key,
                         String text,
                         String openDelimiter,
                         String closeDelimiter) {

        // The font is bold and scaled by 1.1 in both directions. smallFont is the same object, so
        // link and plain segments use one font and fontMetricsAlt measures the same widths as
        // fontMetrics.
        if (this.font == null) {
            this.font =
                this.getFont().deriveFont(java.awt.Font.BOLD,
                                          java.awt.geom.AffineTransform.getScaleInstance(1.1,1.1));
            this.smallFont = this.font;
        } // if

        if (this.fontMetrics == null) {
            this.fontMetrics = this.getFontMetrics(this.font);
            this.fontMetricsAlt = this.getFontMetrics(this.smallFont);
        } // if

        this.host = host;
        this.key = key;
        // Null text and null delimiters are replaced by fixed defaults, so the parsing loop never
        // calls indexOf with null.
        this.text = (text != null ? text : unnamed.StringDecryptor.decrypt(""));
        this.openDelimiter = (openDelimiter != null ? openDelimiter : unnamed.StringDecryptor.decrypt(""));
        this.closeDelimiter = (closeDelimiter != null ? closeDelimiter : unnamed.StringDecryptor.decrypt(""));
        // The width starts at zero and is summed by layoutText, which must run after the fonts and
        // metrics above are set.
        this.width = 0;

        this.setLayout(new java.awt.BorderLayout());
        this.setBackground(this.background);
        this.addMouseListener(this);
        this.layoutText();

    } // LinkTextPanel(DetailPanel,String,String,String,String)

    /**
     * Returns the text width.
     *
     * @return the text width.
     */
    public int getTextWidth() {

        return this.width;

    } // getTextWidth()

    /**
     * Called when the user clicks the left mouse button while over this panel.
     *
     * @param e the mouse event.
     */
    public void mouseClicked(java.awt.event.MouseEvent e) {

        // Only a single left click triggers a preview, and only when a host was given.
        if (e.getButton() == e.BUTTON1 && e.getClickCount() == 1) {
            if (this.host != null)
                this.host.firePreview(this.key);
        } // if

    } // mouseClicked(MouseEvent)

    /**
     * Called when the user presses the left mouse button while over this panel.
     *
     * @param e the mouse event.
     */
    public void mousePressed(java.awt.event.MouseEvent e) {} // mousePressed(MouseEvent)

    /**
     * Called when the mouse release the mouse button while over this panel.
     *
     * @param e the mouse event.
     */
    public void mouseReleased(java.awt.event.MouseEvent e) {} // mouseReleased(MouseEvent)

    /**
     * Called when the mouse enters this panel.
     *
     * @param e the mouse event.
     */
    public void mouseEntered(java.awt.event.MouseEvent e) {

        this.applyColor(this,highlightColor);

    } // mouseEntered(MouseEvent)

    /**
     * Called when the mouse exits this panel.
     *
     * @param e the mouse event.
     */
    public void mouseExited(java.awt.event.MouseEvent e) {

        this.applyColor(this,darkHighlightColor);

    } // mouseExited(MouseEvent)

    /**
     * Determines whether an object equals this panel.
     *
     * @param o the object.
     *
     * @return <b>true</b> if yes; <b>false</b> if no.
     */
    public boolean equals(Object o) {

        if (o instanceof LinkTextPanel) {
            LinkTextPanel x = (LinkTextPanel)o;
            // Two panels are equal only when both keys are non-null and equal; the text and
            // delimiters play no part.
            if (x.key != null && this.key != null)
                return x.key.equals(this.key);
        } // if

        return false;

    } // equals(Object)

    /**
     * Lays out the text.
     */
    protected void layoutText() {

        this.removeAll();

        javax.swing.JPanel panel = new javax.swing.JPanel();
        panel.setLayout(new javax.swing.BoxLayout(panel,javax.swing.BoxLayout.X_AXIS));
        panel.setBackground(this.background);

        StringBuilder line = new StringBuilder(this.text);

        // level counts open delimiters that are not yet closed; text that is emitted at level 0
        // becomes a plain label, and text emitted inside delimiters becomes a link label.
        int level = 0;
        while (line.length() > 0) {

            // Both delimiters are searched from the start of the remaining text. When both occur,
            // the earlier one is handled, and a tie goes to the open delimiter.
            int firstIndex = line.indexOf(this.openDelimiter);
            int secondIndex = line.indexOf(this.closeDelimiter);

            if (firstIndex != -1 && secondIndex != -1) {
                if (firstIndex <= secondIndex)
                    secondIndex = -1;
                else
                    firstIndex = -1;
            } // if

            if (firstIndex != -1) {
                // With open [ and close ], the text a[b]c gives plain a here, then link b from the
                // close branch, then plain c from the final branch.
                StringBuilder segment = new StringBuilder(line.substring(0,firstIndex));
                if (level == 0) {
                    // An empty segment, such as the text before a delimiter at the very start,
                    // adds no label.
                    if (segment.length() > 0) {
                        String s = segment.toString();
                        javax.swing.JLabel label = new javax.swing.JLabel(s);
                        label.setFont(this.font);
                        label.setForeground(darkHighlightColor);
                        label.setCursor(DetailPanel.handCursor);
                        javax.swing.JPanel searchPanel = new javax.swing.JPanel();
                        searchPanel.setLayout(new java.awt.BorderLayout());
                        searchPanel.setBackground(this.background);
                        searchPanel.add(label,unnamed.StringDecryptor.decrypt(""));
                        panel.add(searchPanel);
                        // Each label adds the pixel width of its own text; delimiters are dropped
                        // from the text and add nothing.
                        this.width += this.fontMetrics.stringWidth(s);
                    } // if
                    line = new StringBuilder(line.substring(firstIndex+this.openDelimiter.length()));
                } else {
                    // Inside a link, a nested open delimiter is dropped and the text before and
                    // after it is joined again, so nesting is flattened; for example [x[y]z] ends
                    // up as the single link xyz.
                    line =
                        new StringBuilder(segment.append(line.substring(firstIndex+this.openDelimiter.length())).toString());
                } // if
                level++;
            } else if (secondIndex != -1) {
                // level never goes below zero, so a close delimiter with no matching open is still
                // removed, and the text before it becomes a link label.
                if (level > 0)
                    level--;
                StringBuilder segment = new StringBuilder(line.substring(0,secondIndex));
                // A close that brings level back to zero ends the outermost link; at deeper levels
                // the delimiter is only removed.
                if (level == 0) {
                    if (segment.length() > 0) {
                        String s = segment.toString();
                        javax.swing.JLabel label = new javax.swing.JLabel(s);
                        label.setFont(this.smallFont);
                        label.setForeground(linkColor);
                        label.setCursor(DetailPanel.handCursor);
                        javax.swing.JPanel hyperlinkPanel = new javax.swing.JPanel();
                        hyperlinkPanel.setLayout(new java.awt.BorderLayout());
                        hyperlinkPanel.setBackground(this.plainBackground);
                        hyperlinkPanel.add(label,unnamed.StringDecryptor.decrypt(""));
                        panel.add(hyperlinkPanel);
                        this.width += this.fontMetricsAlt.stringWidth(s);
                    } // if
                    line = new StringBuilder(line.substring(secondIndex+this.closeDelimiter.length()));
                } else {
                    line =
                        new StringBuilder(segment.append(line.substring(secondIndex+this.closeDelimiter.length())).toString());
                } // if
            } else {
                // No delimiter is left, so the rest becomes one final label, which is a link if an
                // open delimiter was never closed; emptying the buffer ends the loop.
                String s = line.toString();
                if (level == 0) {
                    javax.swing.JLabel label = new javax.swing.JLabel(s);
                    label.setFont(this.font);
                    label.setForeground(darkHighlightColor);
                    label.setCursor(DetailPanel.handCursor);
                    javax.swing.JPanel searchPanel = new javax.swing.JPanel();
                    searchPanel.setLayout(new java.awt.BorderLayout());
                    searchPanel.setBackground(this.background);
                    searchPanel.add(label,unnamed.StringDecryptor.decrypt(""));
                    panel.add(searchPanel);
                    this.width += this.fontMetrics.stringWidth(s);
                } else {
                    javax.swing.JLabel label = new javax.swing.JLabel(s);
                    label.setFont(this.smallFont);
                    label.setForeground(linkColor);
                    label.setCursor(DetailPanel.handCursor);
                    javax.swing.JPanel linkPanel = new javax.swing.JPanel();
                    linkPanel.setLayout(new java.awt.BorderLayout());
                    linkPanel.setBackground(this.plainBackground);
                    linkPanel.add(label,unnamed.StringDecryptor.decrypt(""));
                    panel.add(linkPanel);
                    this.width += this.fontMetricsAlt.stringWidth(s);
                } // if
                line = new StringBuilder();
            } // if

        } // while

        this.add(panel,unnamed.StringDecryptor.decrypt(""));
        // Validating makes the freshly added child panels lay out after the removal above.
        this.validate();

    } // layoutText()

    /**
     * Applies a color to a panel.
     *
     * @param panel the panel.
     * @param color the color.
     */
    protected void applyColor(javax.swing.JPanel panel, java.awt.Color color) {

        // Recurses through nested JPanels and sets the foreground of every JLabel it reaches.
        // Inside link panels, found by plainBackground, the dark color is mapped to linkColor and
        // the highlight to hoverColor; any other color passes through unchanged.
        for (int i = 0;i < panel.getComponentCount();i++) {

            java.awt.Component c = panel.getComponent(i);
            if (c instanceof javax.swing.JLabel) {
                javax.swing.JLabel label = (javax.swing.JLabel)c;
                label.setForeground(color);
            } else if (c instanceof javax.swing.JPanel) {
                javax.swing.JPanel p = (javax.swing.JPanel)c;
                if (p.getBackground().equals(this.plainBackground)) {
                    if (color.equals(darkHighlightColor))
                        this.applyColor(p,linkColor);
                    else if (color.equals(highlightColor))
                        this.applyColor(p,hoverColor);
                    else
                        this.applyColor(p,color);
                } else {
                    this.applyColor(p,color);
                } // if
            } // if

        } // for

    } // applyColor(JPanel,Color)

} // LinkTextPanel
