package com.evnorex.autocomplete;

import static org.junit.Assert.assertEquals;

import com.evnorex.c.ui.DisplaySettings;
import java.lang.reflect.Field;
import javax.swing.JButton;
import org.junit.After;
import org.junit.Test;

/** The search field's buttons, as they are labelled when no icons are configured. */
public class AutoCompleteFieldTest {

    @After
    public void restoreTheButtonTexts() {
        AutoCompleteField.setButtonTexts("", null);
        AutoCompleteField.setPrimaryButtonTexts("", null);
    }

    @Test
    public void thePrimaryButtonWithoutAnIconShowsThePrimaryText() throws Exception {
        AutoCompleteField.setButtonTexts("Search", null);
        AutoCompleteField.setPrimaryButtonTexts("Go to", null);

        AutoCompleteField field = new AutoCompleteField(new DisplaySettings());

        Field primary = AutoCompleteField.class.getDeclaredField("primaryButton");
        primary.setAccessible(true);
        assertEquals("Search", ((JButton) primary.get(field)).getText());
    }
}
