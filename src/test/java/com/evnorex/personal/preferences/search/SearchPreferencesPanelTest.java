package com.evnorex.personal.preferences.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evnorex.personal.model.settings.UserSettings;
import com.evnorex.personal.view.UiTextKeys;
import java.awt.Component;
import java.awt.Container;
import javax.swing.JCheckBox;
import org.junit.Test;

/** The search tab of the preferences: what it shows comes from the user settings, what is chosen goes back. */
public class SearchPreferencesPanelTest {

    private static JCheckBox box(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JCheckBox && text.equals(((JCheckBox) child).getText()))
                return (JCheckBox) child;
            if (child instanceof Container) {
                JCheckBox found = box((Container) child, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    public void theChosenOptionsAreStoredInTheUserSettings() {
        UserSettings settings = new UserSettings(null);
        settings.resultsPerPage = 25;
        settings.maximumFileSize = 20;
        settings.refreshWebPages = "Weekly";
        SearchPreferencesPanel panel = new SearchPreferencesPanel(settings);
        assertEquals(1, panel.getResultsPerPage());
        assertEquals(6, panel.getMaximumFileSize());
        assertEquals(2, panel.getRefreshWebPages());

        panel.setResultsPerPage(2);
        panel.setDefaultSort(1);
        panel.setMaximumFileSize(7);
        panel.setOnlyUnderActive(1);
        assertEquals(50, settings.resultsPerPage);
        assertEquals("Date modified", settings.defaultSort);
        assertEquals(25, settings.maximumFileSize);
        assertEquals(5, settings.onlyUnderActive);

        // not indexing file attachments any more sets their size limit back to the first option
        box(panel, UiTextKeys.getInstance().getLabel("DIALOG_PREFERENCES_INDEX_FILE_ATTACHMENTS_TEXT")).doClick();
        assertFalse(settings.indexFileAttachments);
        assertEquals(1, settings.maximumFileSize);
        assertEquals("Weekly", settings.refreshWebPages);
    }
}
