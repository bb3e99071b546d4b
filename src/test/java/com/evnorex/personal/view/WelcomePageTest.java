package com.evnorex.personal.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.settings.UserSettings;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The welcome page that WelcomePanel reads from res/welcome and fills with the window's recent brains. The
 * panel's edition half reads the edition through a class that starts on a hidden property name and can't be
 * made here, so that half alone is left out.
 */
public class WelcomePageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theWelcomePageListsTheRecentBrainsWithTheOpenAndCreateLinks() throws Exception {
        String work = new File(folder.getRoot(), "Work").getPath();
        String home = new File(folder.getRoot(), "Home").getPath();
        // as the window's loader keeps the brains it opened
        MainFrame.userSettings = new UserSettings(null);
        MainFrame.userSettings.addRecentBrain(work + ".brain", false);
        MainFrame.userSettings.addRecentBrain(home + ".brain", false);

        WelcomePanel panel = welcomePanel();

        List<Object> links = new ArrayList<>();
        HTMLDocument page = (HTMLDocument) panel.welcomePane.getDocument();
        for (HTMLDocument.Iterator link = page.getIterator(HTML.Tag.A); link.isValid(); link.next()) {
            links.add(link.getAttributes().getAttribute(HTML.Attribute.HREF));
        }
        // each brain by its name and by its folder, the last opened first
        assertEquals(Arrays.asList("open", "create", home, home, work, work), links);
    }

    @Test
    public void thePanelHoldsOneTipForEachLineOfTheShippedTipsAndItsLinksWrapAround() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(App.getResPath(), "tips.html"), StandardCharsets.US_ASCII);
        MainFrame.userSettings = new UserSettings(null);
        WelcomePanel panel = welcomePanel();
        WelcomePanel.setTipIndex(0);

        panel.hyperlinkUpdate(new HyperlinkEvent(panel, HyperlinkEvent.EventType.ACTIVATED, null, "prev"));
        // from the first tip back to the last: as many tips as lines, not the one not-found tip
        assertEquals(lines.size() - 1, WelcomePanel.getTipIndex());
        assertTrue(WelcomePanel.getTipIndex() > 0);
        panel.hyperlinkUpdate(new HyperlinkEvent(panel, HyperlinkEvent.EventType.ACTIVATED, null, "next"));
        assertEquals(0, WelcomePanel.getTipIndex());
    }

    @Test
    public void aStoredTipNumberPastTheShippedTipsShowsTheFirstTip() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(App.getResPath(), "tips.html"), StandardCharsets.US_ASCII);
        MainFrame.userSettings = new UserSettings(null);
        WelcomePanel panel = welcomePanel();
        // as the settings read back a tip number saved before the tips file was shortened
        WelcomePanel.setTipIndex(lines.size() + 5);

        Method fill = WelcomePanel.class.getDeclaredMethod("fillTipPlaceholders", String.class);
        fill.setAccessible(true);
        String page = (String) fill.invoke(panel, "PLACEHOLDER_FOR_CURRENTTIP|PLACEHOLDER_FOR_TIP");
        assertEquals(0, WelcomePanel.getTipIndex());
        assertTrue(page.contains("|" + lines.get(0)));
    }

    private static WelcomePanel welcomePanel() throws Exception {
        Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        uf.setAccessible(true);
        MainFrame window = (MainFrame) ((sun.misc.Unsafe) uf.get(null)).allocateInstance(MainFrame.class);
        return new WelcomePanel(window) {
            public void updateEditionPane() {
            }
        };
    }
}
