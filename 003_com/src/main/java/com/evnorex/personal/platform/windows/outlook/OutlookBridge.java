package com.evnorex.personal.platform.windows.outlook;

import com.evnorex.d.a.date.OutlookExporter;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.view.UiStringKeys;

/**
 * WindowsShell's way to the items selected in Outlook: lists them and saves an attachment of one
 * of them, through OutlookExporter. Made only when Outlook is installed.
 */
public class OutlookBridge {
    private final OutlookExporter exporter = new OutlookExporter(App.getJarPath(),
            UiStringKeys.getInstance().getTextWithoutMnemonic(UiStringKeys.unnamedOutlookContactText),
            UiStringKeys.getInstance().getTextWithoutMnemonic(UiStringKeys.dateTimeTodayText),
            UiStringKeys.getInstance().getTextWithoutMnemonic(UiStringKeys.dateTimeYesterdayText));

    /** Describes the selected items, as OutlookExporter does when it writes no files. */
    public String[] listItems() {
        return exporter.exportItems(false, null);
    }

    /** Saves the attachment named attachment, of a selected item or the open one, into the folder path file. */
    public boolean saveAttachment(String file, String attachment) {
        return exporter.findAndSaveItem(file, attachment);
    }
}
