package com.lorvoria.editlive.java2.editor.css;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.lorvoria.editlive.ELJBean;
import java.awt.Color;
import java.awt.image.BufferedImage;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.LabelView;
import javax.swing.text.Position;
import javax.swing.text.View;
import org.junit.Test;

/** Style properties that Swing's CSS does not know, in a note opened and saved by the editor bean. */
public class NoteStylePropertiesTest {

    @Test
    public void collapsedTableBordersAndAnUnknownPropertyAreKeptWhenTheNoteIsSaved() throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><head><style>table { border-collapse: collapse }</style></head><body>"
                + "<table style=\"border-collapse: collapse\"><tr><td>stove</td></tr></table>"
                + "<p style=\"tab-stops: 36pt\">tent</p></body></html>");
        String html = editor.getDocument().replaceAll("\\s+", " ");
        assertTrue(html, html.contains("table { border-collapse: collapse; }"));
        assertTrue(html, html.contains("<table style=\" border-collapse: collapse;\">"));
        assertTrue(html, html.contains("<p style=\" tab-stops: 36pt;\">tent</p>"));
    }

    /** The view that paints the text at the offset. */
    private static LabelView shownText(final JTextPane pane, final int offset) throws Exception {
        final LabelView[] label = new LabelView[1];
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            View view = pane.getUI().getRootView(pane);
            view.setSize(600, 400);
            while (view.getViewCount() > 0) {
                view = view.getView(view.getViewIndex(offset, Position.Bias.Forward));
            }
            label[0] = (LabelView) view;
            // the view reads its font and colour from its attributes here, on the Swing thread
            label[0].getFont();
        }});
        return label[0];
    }

    /** The colour the text at the offset is painted in. */
    private static Color shownColour(JTextPane pane, int offset) throws Exception {
        return shownText(pane, offset).getForeground();
    }

    @Test
    public void namedColoursAreShownAsTheColoursTheyName() throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><body><p style=\"color: darkorchid\">tent</p><p style=\"color: lightsteelblue\">stove</p>"
                + "<p style=\"color: LightSteelBlue\">pan</p></body></html>");
        JTextPane pane = editor.getHTMLPane();
        String text = pane.getDocument().getText(0, pane.getDocument().getLength());
        assertEquals(new Color(0x9932CC), shownColour(pane, text.indexOf("tent")));
        assertEquals(new Color(0xB0C4DE), shownColour(pane, text.indexOf("stove")));
        // a colour's name is the same name in capitals
        assertEquals(new Color(0xB0C4DE), shownColour(pane, text.indexOf("pan")));
    }

    @Test
    public void aQuotedFontFamilyIsShownInThatFaceAndSavedQuotedOnce() throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><body><p><span style=\"font-family: 'Monospaced'\">tent</span></p>"
                + "<p style=\"font-family: 'Courier New', serif\">stove</p><p style=\"content: 'a;b'\">pan</p></body></html>");
        JTextPane pane = editor.getHTMLPane();
        String text = pane.getDocument().getText(0, pane.getDocument().getLength());
        assertEquals("Monospaced", shownText(pane, text.indexOf("tent")).getFont().getFamily());
        String html = editor.getDocument();
        assertTrue(html, html.contains("<p style=\" font-family: 'Courier New', serif;\">stove</p>"));
        // only a font's names lose their quotes: another quoted value keeps them
        assertTrue(html, html.contains("'a;b'"));
    }

    @Test
    public void aOneSideBorderShorthandIsPainted() throws Exception {
        assertTrue("the paragraph's top border is painted red", paintsRed("border-top: 3px solid red"));
        assertTrue("the colour written first does not take the style and width after it", paintsRed("border-top: rgb(255,0,0) solid 3px"));
    }

    @Test
    public void aBorderColourWrittenRgbWithSpacesIsPainted() throws Exception {
        assertTrue("the top of two colours written rgb(r, g, b) is painted red",
                paintsRed("border-style: solid; border-width: 3px; border-color: rgb(255, 0, 0) rgb(0, 0, 255)"));
    }

    /** Whether a paragraph with the style is painted with some pure red above its text, across its middle. */
    private static boolean paintsRed(String style) throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><body><p style=\"" + style + "\">tent</p></body></html>");
        final JTextPane pane = editor.getHTMLPane();
        final BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        final int[] textTop = new int[1];
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            pane.setSize(300, 100);
            pane.paint(image.getGraphics());
            try {
                textTop[0] = pane.modelToView(pane.getDocument().getText(0, pane.getDocument().getLength()).indexOf("tent")).y;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }});
        // above the text, across the middle of the paragraph: where a top border runs and no other side's
        boolean red = false;
        for (int y = 0; y < textTop[0] && !red; y++) {
            red = (image.getRGB(150, y) & 0xFFFFFF) == 0xFF0000;
        }
        return red;
    }

    @Test
    public void aFieldsOwnFontAndColourInItalicTextOfAFontTagAreSaved() throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><body><p><font face=\"Arial\"><i>Name: <input type=\"text\""
                + " style=\"font-family: Courier; font-size: 10pt; color: red\"></i></font></p></body></html>");
        String html = editor.getDocument().replaceAll("\\s+", " ");
        assertTrue(html, html.contains("<input type=\"text\" style=\" font-family: Courier; font-size: 10pt; color: red;\">"));
    }

    @Test
    public void textSizedInEmsInsideABlockThatInheritsItsFontSizeIsSizedFromTheInheritedSize() throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><body><div style=\"font-size: 20px\"><p style=\"font-size: inherit\">tent "
                + "<span style=\"font-size: 2em\">stove</span></p></div></body></html>");
        JTextPane pane = editor.getHTMLPane();
        String text = pane.getDocument().getText(0, pane.getDocument().getLength());
        assertEquals(20, shownText(pane, text.indexOf("tent")).getFont().getSize());
        // 2em of the paragraph's 20 px, which it inherits from the div
        assertEquals(40, shownText(pane, text.indexOf("stove")).getFont().getSize());
    }

    /** The note's body painted at 300 by 100, pixel by pixel. */
    private static int[] painted(String body) throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument("<html><body>" + body + "</body></html>");
        final JTextPane pane = editor.getHTMLPane();
        final BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            pane.setSize(300, 100);
            pane.paint(image.getGraphics());
        }});
        return image.getRGB(0, 0, 300, 100, null, 0, 300);
    }

    /** Each CSS keyword or unit is painted the same in capitals as in small letters. */
    @Test
    public void keywordsAndUnitsWrittenInCapitalsAreShownAsInSmallLetters() throws Exception {
        String[][] cases = {
            {"<p style=\"text-align: %s\">tent</p>", "right"},
            {"<div style=\"width: 100%s; border: 1px solid black\">tent</div>", "px"},
            {"<div style=\"float: %s; width: 100px\">tent</div><p>stove</p>", "right"},
            {"<div style=\"float: left; width: 100px; height: 50px\">a</div><p style=\"clear: %s\">tent</p>", "both"},
            {"<ul style=\"list-style-type: %s\"><li>tent</li></ul>", "square"},
            {"<p style=\"border-top: 3px %s red\">tent</p>", "solid"},
            {"<table border=\"1\"><tr><td style=\"vertical-align: %s\">tent</td><td>a<br>b<br>c</td></tr></table>", "bottom"},
            {"<table style=\"border: 6px solid blue; border-collapse: %s\" cellspacing=\"5\"><tr><td style=\"border: 2px solid red\">"
                + "tent</td></tr></table>", "collapse"},
        };
        for (String[] c : cases) {
            String capitals = String.format(c[0], c[1].toUpperCase());
            assertArrayEquals(capitals, painted(String.format(c[0], c[1])), painted(capitals));
        }
    }
}
