package com.evnorex.personal.search.result;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.UiStringKeys;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * An icon label highlight summary label for search results
 */
class HighlightSummaryLabel extends ResultSummary {

    // calendar icon
    private static ImageIcon calendarIcon = new ImageIcon(App.getResPath() +
            OperatingSystem.FILE_SEPARATOR + "buttons" + OperatingSystem.FILE_SEPARATOR +
            "macButtons" + OperatingSystem.FILE_SEPARATOR + "ical.png");
    // address book icon
    private static ImageIcon addressBookIcon = new ImageIcon(App.getResPath() +
            OperatingSystem.FILE_SEPARATOR + "buttons" + OperatingSystem.FILE_SEPARATOR +
            "macButtons" + OperatingSystem.FILE_SEPARATOR + "address_book.png");
    // mail icon
    private static ImageIcon mailIcon = new ImageIcon(App.getResPath() +
            OperatingSystem.FILE_SEPARATOR + "buttons" + OperatingSystem.FILE_SEPARATOR +
            "macButtons" + OperatingSystem.FILE_SEPARATOR + "mail.png");


    /**
     * Constructor
     *
     * @param summaryTitle Summary title
     * @param summary Summary to display
     * @param highlightPreTag HTML open tag to wrap around summary text
     * @param highlightPostTag HTML close tag to wrap around summary text
     * @param summaryWidth Width of the summary
     */
    public HighlightSummaryLabel(String summaryTitle, String summary, String highlightPreTag,
            String highlightPostTag, int summaryWidth) {
        super(summaryTitle, summary, highlightPreTag, highlightPostTag, summaryWidth);
    }


    /**
     * Constructor
     *
     * @param summary Summary to display
     * @param summaryWidth Width of the summary
     */
    public HighlightSummaryLabel(String summary, int summaryWidth) {
        // The summary doubles as the title, and highlighted text is wrapped in bold tags.
        this(summary, summary, "<B>",
                "</B>", summaryWidth);
    }


    /**
     * Build the label for the summary and place it in the panel
     */
    protected void buildLabel() {
        // Clear earlier children so calling this again replaces the label instead of stacking a
        // second one.
        this.removeAll();

        // configure the summary
        JLabel summary = new JLabel(this.summaryText);
        summary.setFont(summaryFont);
        summary.setForeground(summaryColor);

        // choose the icon from the summary's prefix
        UiStringKeys keys = UiStringKeys.getInstance();

        // Prefixes are compared against localized UI strings, so matching follows the current
        // language. The calendar prefix is tested before the address book one, and any summary
        // matching neither, including an empty one, gets the mail icon.
        if (this.summaryText.startsWith(keys.getTextWithoutMnemonic("MAC_ICAL"))) {

            // calendar entry
            summary.setIcon(calendarIcon);
        }
        else if (this.summaryText.startsWith(
                keys.getTextWithoutMnemonic("MAC_ADDRESS_BOOK"))) {

            // address book entry
            summary.setIcon(addressBookIcon);
        }
        else {

            // anything else
            summary.setIcon(mailIcon);
        }
        this.add(summary);
    }
}
