package com.lorvoria.editlive.java2.editor.clipboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.java2.editor.EPane;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import org.junit.Test;

/** HTML that Word puts on the clipboard, and text copied in a note, pasted into a note through the editor's transfer handler. */
public class WordPasteTest {

    private static String item(int level, String text) {
        return "<p class=MsoListParagraph style='margin-left:" + (36 * level) + ".0pt;text-indent:-18.0pt;mso-list:l0 level"
                + level + " lfo1'><![if !supportLists]><span style='font-family:Symbol'><span style='mso-list:Ignore'>\u00b7"
                + "<span style='font:7.0pt serif'>&nbsp;&nbsp;&nbsp;&nbsp; </span></span></span><![endif]>"
                + text + "<o:p></o:p></p>\r\n";
    }

    private static ELJBean editor(String html) throws Exception {
        ELJBean editor = new ELJBean(false);
        editor.init();
        // the editor's 30-day trial stays in force: once it is over the editor is locked and this does not run
        assumeFalse(editor.isCrippled());
        editor.setDocument(html);
        return editor;
    }

    /** Pastes html as the text/html clipboard flavour with the given paste special option; returns the note's HTML. */
    private static String paste(final String html, final int option) throws Exception {
        return paste(html, option, "text/html");
    }

    /** Pastes text of the given MIME type at the end of a note "Pack"; returns the note's HTML. */
    private static String paste(final String html, final int option, final String mimeType) throws Exception {
        return paste("<html><body><p>Pack</p></body></html>", html, option, mimeType);
    }

    /** Pastes text of the given MIME type at the end of the note; returns the note's HTML. */
    private static String paste(String note, final String html, final int option, final String mimeType) throws Exception {
        return paste(editor(note), html, option, mimeType);
    }

    /** Pastes text of the given MIME type at the end of the note open in the editor; returns the note's HTML. */
    private static String paste(ELJBean editor, final String html, final int option, final String mimeType) throws Exception {
        final JTextPane pane = editor.getHTMLPane();
        final Transferable clip = new StringSelection(html) {
            public DataFlavor[] getTransferDataFlavors() {
                try {
                    return new DataFlavor[] {new DataFlavor(mimeType + ";class=java.lang.String")};
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }

            public Object getTransferData(DataFlavor flavor) {
                return html;
            }
        };
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            pane.setCaretPosition(pane.getDocument().getLength());
            ((EPane) SwingUtilities.getAncestorOfClass(EPane.class, pane)).getEditorCommandHandler().setPasteSpecialOption(option);
            assertTrue(pane.getTransferHandler().importData(pane, clip));
        }});
        return editor.getDocument();
    }

    @Test
    public void aWordListPastedCleanKeepsItsLevelsAndLosesWordsMarkup() throws Exception {
        // 3 is the option the paste dialog hands on when the user picks a clean paste
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body lang=EN-GB><!--StartFragment-->"
                + item(1, "tent") + item(2, "pegs") + item(1, "big <b>stove</b>") + item(1, "pan")
                + "<p class=MsoNormal>After<o:p></o:p></p><!--EndFragment--></body></html>", 3).replaceAll("\\s+", "");
        // an item ending in bold text keeps its end tag, so the items and the paragraph after it stay plain
        assertTrue(html, html.contains("<ul><li>tent<ul><li>pegs</li></ul></li><li>big<b>stove</b></li><li>pan</li></ul><p>After</p>"));
        assertTrue(html, !html.contains("mso") && !html.contains("o:p"));
    }

    /** A numbered item as Word 2003 puts it on the clipboard, its number's spacing broken onto the next line. */
    private static String numbered(int number, String text) {
        return "<p class=MsoNormal style='margin-left:36.0pt;text-indent:-18.0pt;mso-list:l0 level1 lfo1'><![if !supportLists]>"
                + number + ".<span style='font:7.0pt \"Times New Roman\"'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n</span><![endif]>"
                + text + "<o:p></o:p></p>\r\n";
    }

    @Test
    public void aWordNumberedListWhoseLinesWordBrokeIsPastedAsAList() throws Exception {
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body><!--StartFragment-->"
                + numbered(1, "Leave on Friday\r\nmorning") + numbered(2, "stove") + "<!--EndFragment--></body></html>", 3).replaceAll("\\s+", " ");
        assertTrue(html, html.contains("<ol><li>") && html.contains("Friday morning</li><li>") && html.contains("stove</li></ol>"));
    }

    @Test
    public void aWordPasteMergingEmbeddedStylesKeepsTheNotesOwnRuleForATagItPastesTwice() throws Exception {
        // 2: merge embedded styles, which adds only the pasted rules the note has not got
        String html = paste("<html><head><style>p { color: green }</style></head><body><p>Pack</p></body></html>",
                "<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><head><style><!-- p { color: red } --></style></head><body>"
                + "<!--StartFragment--><p class=MsoNormal>tent<o:p></o:p></p><p class=MsoNormal>stove<o:p></o:p></p><!--EndFragment--></body></html>",
                2, "text/html");
        assertTrue(html, html.contains("green") && !html.contains("red"));
    }

    @Test
    public void aWordPictureIsPastedAsTheEditorsOwnCopyWithItsAltText() throws Exception {
        // Word deletes its temp folder later, so the note must link a copy; the picture's description holds a dot and a $
        File file = File.createTempFile("clip_image", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body><!--StartFragment--><p class=MsoNormal>Map <img width=4"
                + " height=3 src=\"file://" + file.getPath() + "\" alt=\"Stove v1.2, $5\"><o:p></o:p></p><!--EndFragment--></body></html>", 3);
        assertTrue(html, html.contains("alt=\"Stove v1.2, $5\"") && !html.contains(file.getName()));
        Matcher copy = Pattern.compile("src=\"(file:[^\"]+)\"").matcher(html);
        assertTrue(html, copy.find());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(new URI(copy.group(1))).toPath()));
    }

    @Test
    public void aWordParagraphWithADollarAfterClassIsPastedMergingItsStyles() throws Exception {
        // 2: merge embedded styles, which lower-cases what follows class=; here that is a line of code, and "$name"
        // read as a group reference threw, so the whole paste failed
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body><!--StartFragment-->"
                + "<p class=MsoNormal>Set $row-&gt;class=$name; first<o:p></o:p></p><!--EndFragment--></body></html>", 2);
        assertTrue(html, html.contains("class=$name; first"));
    }

    @Test
    public void htmlPastedWithItsStylesMadeInlineKeepsItsTagsAndRulesAsWritten() throws Exception {
        // 1: merge inline styles, each pasted rule written into the style of the tags it applies to; the tag's text
        // and the rule's declarations went to the matcher's replacement unquoted, so "$5" threw and no rule was applied
        String html = paste("<html><head><style>a { color: red }</style></head><body><p> <a href=\"list.html\" title=\"cost $5\">"
                + "list</a></p></body></html>", 1);
        assertTrue(html, html.contains("title=\"cost $5\"") && html.contains("color: red"));
        // and a font's CSS escapes lost their backslashes
        html = paste("<html><head><style>.song { font-family: \"\\5B8B\\4F53\" }</style></head><body><p> <span class=\"song\">"
                + "list</span></p></body></html>", 1);
        assertTrue(html, html.contains("\\5B8B\\4F53"));
        // the selector's tag and class were compiled as patterns: "<*>" matched every '>' of the paste, each became
        // '<* style=...>' and the paste failed; "x-a" in an attribute selector is no character range, the filter
        // threw and the rules after it were not applied
        html = paste("<html><head><style>* { margin: 0 } .tent { color: red }</style></head><body>"
                + "<p class=\"tent\">tent and stove</p><p>fuel</p></body></html>", 1);
        assertTrue(html, html.matches("(?s).*<p style=\"[^\"]*color: red;[^\"]*\">tent and stove</p>\\s*<p>fuel</p>.*"));
        html = paste("<html><head><style>a[x-apple-data-detectors] { color: inherit } p { color: red }</style></head><body>"
                + "<p>tent</p><p>stove</p></body></html>", 1);
        assertTrue(html, html.matches("(?s).*<p style=\"[^\"]*color: red;[^\"]*\">stove</p>.*"));
        // the test for a style attribute found "style=" in the address and wrote the rule into it
        html = paste("<html><head><style>a { color: red }</style></head><body><p><a href=\"http://x/y?style=dark\">l</a>"
                + "</p></body></html>", 1).replaceAll("\\s+", " ");
        assertTrue(html, html.contains("href=\"http://x/y?style=dark\"") && html.contains("style=\" color: red;\">l</a>"));
        // the class patterns took double quotes only, where the cleaner keeps a single-quoted class in its quotes
        html = paste("<html><head><style>.c { color: red } span.d { color: blue }</style></head><body><p>x</p><p class='c'>one"
                + " <span class='d'>two</span></p></body></html>", 1).replaceAll("\\s+", " ");
        assertTrue(html, html.contains("<p style=\" color: red;\">one <span style=\" color: blue;\">two</span></p>"));
        // a declaration holding a double quote went into the style attribute as it was, and the quote ended the attribute
        html = paste("<html><head><style>.c { content: \"it's\"; color: red }</style></head><body><p>x</p><p class=\"c\">one</p>"
                + "</body></html>", 1).replaceAll("\\s+", " ");
        assertTrue(html, html.contains("<p style=\" content: &quot;it's&quot;; color: red;\">one</p>"));
    }

    @Test
    public void singleQuotedStyleAndClassArePastedAsDoubleQuotedOnesAre() throws Exception {
        // the cleaner prints a single-quoted value in single quotes, and its style and class patterns took double
        // quotes only: a clean paste kept the style, and a merged paste dropped the class's rule
        String html = paste("<p>a <span style='color:red'>stove</span></p>", 3);
        assertTrue(html, html.contains("stove") && !html.contains("red"));
        html = paste("<html><head><style>.Note { color: red }</style></head><body><p>a <span class='Note'>stove</span></p></body></html>", 2);
        assertTrue(html, html.contains("class=\"note\"") && html.replaceAll("\\s+", "").contains(".note{color:red"));
        // and Word's own class, which a paste keeping styles drops, was kept in single quotes with its rule
        html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><head><style><!-- p.MsoNormal { color: red } --></style></head>"
                + "<body><!--StartFragment--><p class='MsoNormal'>tent<o:p></o:p></p><p class='MsoNormal'>stove<o:p></o:p></p>"
                + "<!--EndFragment--></body></html>", 2).replaceAll("\\s+", "");
        assertTrue(html, html.contains("<p>tent</p><p>stove</p>") && !html.contains("red"));
    }

    @Test
    public void wordParagraphsStartingWithOOrADashInASpanStayParagraphs() throws Exception {
        // no mso-list, so no list items; the bullet patterns took the first letter or the minus for a bullet
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body lang=EN-GB><!--StartFragment-->"
                + "<p class=MsoNormal><span lang=EN-US>order the tent</span><o:p></o:p></p>\r\n"
                + "<p class=MsoNormal><span style='color:red'>-5 degrees at night</span><o:p></o:p></p>\r\n"
                + "<p class=MsoNormal>After<o:p></o:p></p><!--EndFragment--></body></html>", 2);
        assertTrue(html, html.contains("order the tent") && html.contains("-5 degrees at night") && !html.contains("<ul"));
    }

    @Test
    public void htmlPastedMergingItsStylesKeepsTheRuleOfASingleQuotedClassBeforeASingleQuotedStyle() throws Exception {
        // the class value ran past its closing quote into the next attribute, so the rule's class was not in the
        // pasted HTML and the rule was dropped
        String html = paste("<html><head><style>.c { color: red }</style></head><body><p>x</p><p class='c' style='font-size:20pt'>one"
                + "</p></body></html>", 2).replaceAll("\\s+", " ");
        assertTrue(html, html.contains(".c { color: red; }") && html.contains("class=\"c\""));
    }

    @Test
    public void aWordPictureThatCannotBeCopiedFromAFolderWithADollarKeepsItsOwnPath() throws Exception {
        // when the copy fails the picture keeps its source location (copyImageToTemp's Javadoc); a $ in that path
        // went to replaceFirst unquoted, and the paste failed
        File file = new File(new File(Files.createTempDirectory("clip").toFile(), "x$1"), "clip_image001.png");
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body><!--StartFragment--><p class=MsoNormal>Map <img width=4"
                + " height=3 src=\"file://" + file.getPath() + "\" alt=\"map\"><o:p></o:p></p><!--EndFragment--></body></html>", 3);
        assertTrue(html, html.contains("Map") && html.contains("x$1/clip_image001.png"));
    }

    @Test
    public void aWordPictureInAFolderWithABracketIsPastedAsTheEditorsOwnCopy() throws Exception {
        // the picture's path was made a pattern with only its backslashes escaped, so "x(1)" in it matched nothing
        // and the note kept Word's file
        File dir = new File(Files.createTempDirectory("clip").toFile(), "x(1)");
        dir.mkdirs();
        File file = new File(dir, "clip_image001.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body><!--StartFragment--><p class=MsoNormal>Map <img width=4"
                + " height=3 src=\"file://" + file.getPath() + "\" alt=\"map\"><o:p></o:p></p><!--EndFragment--></body></html>", 3);
        assertTrue(html, html.contains("alt=\"map\"") && !html.contains("x(1)/clip_image001"));
    }

    @Test
    public void aWordParagraphWithABracketAfterClassIsPastedMergingItsStyles() throws Exception {
        // what follows class= was compiled as a pattern to find itself, and "get())" threw, so the whole paste failed
        String html = paste("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body><!--StartFragment-->"
                + "<p class=MsoNormal>Check if (x.class=get()) first<o:p></o:p></p><!--EndFragment--></body></html>", 2);
        assertTrue(html, html.contains("x.class=get()) first"));
    }

    @Test
    public void aCleanPasteDropsThePastedStyles() throws Exception {
        String html = paste("<p>a <span style=\"color:red\">stove</span></p>", 3);
        assertTrue(html, html.contains("stove") && !html.contains("red"));
    }

    @Test
    public void wordSmartTagsArePastedAsTheirText() throws Exception {
        // a page saved from Word, copied from the browser: the smart tags come without Word's namespace
        String html = paste("<p>Meet in <st1:City w:st=\"on\"><st1:place w:st=\"on\">Oslo</st1:place></st1:City></p>", 3);
        assertTrue(html, html.replaceAll("\\s+", " ").contains("Meet in Oslo") && !html.contains("st1"));
    }

    @Test
    public void aPastedClassKeepsItsEmbeddedStyleInItsNoteOnly() throws Exception {
        ELJBean editor = editor("<html><body><p>Pack</p></body></html>");
        String html = paste(editor, "<html><head><style>.Note { color: red }</style></head><body><p>a <span class=\"Note\">stove</span></p></body></html>", 2, "text/html");
        assertTrue(html, html.contains("class=\"note\"") && html.replaceAll("\\s+", "").contains(".note{color:red"));

        // plain text pasted in the next note opened in the editor brings no style of the earlier paste
        editor.setDocument("<html><body><p>Tent</p></body></html>");
        html = paste(editor, "pegs", -1, "text/plain");
        assertTrue(html, html.contains("Tentpegs") && !html.contains("red"));
    }

    @Test
    public void aPastedRuleForATagIsKeptWhenThePastedTagsOfThatNameHaveAClass() throws Exception {
        // 2: merge embedded styles, as a plain Ctrl+V of HTML does; the rule for span applies to the pasted span, which
        // has a class as well, so the text shows red as in the same HTML opened as a note
        String html = paste("<html><body><p>Pack</p></body></html>", "<html><head><style>span { color: red }</style></head>"
                + "<body><p>a <span class=\"note\">stove</span></p></body></html>", 2, "text/html");
        assertTrue(html, html.replaceAll("\\s+", "").contains("span{color:red"));
    }

    @Test
    public void plainTextKeepsTheSpacesAtItsEdges() throws Exception {
        // -1: no paste special option chosen, as a plain Ctrl+V
        String html = paste(" tent ", -1, "text/plain").replace("&#160;", " ").replace("&nbsp;", " ");
        assertTrue(html, html.contains("Pack tent"));
    }

    @Test
    public void aParagraphStartingWithATagTheEditorHasNotMetIsPastedIntoTheParagraphAtTheCaret() throws Exception {
        // a tag name nothing else reads, so the editor meets it first in this paste
        String html = paste("<p><hilite>noon</hilite> today</p>", 2);
        assertTrue(html, html.contains("<p>Pack<hilite>noon</hilite> today</p>"));
    }

    @Test
    public void spacesBesideTagsTheEditorDoesNotKnowAtTheEdgesOfAPasteAreKept() throws Exception {
        // menu-item is no menu: the cleaner declares it inline, so the space before it is kept as before <b>
        String html = paste(" <menu-item>a</menu-item> <mark>stove</mark> ", 2);
        assertTrue(html, html.contains("<p>Pack&#160;<menu-item>a</menu-item> <mark>stove</mark>&#160;</p>"));
    }

    @Test
    public void aColumnPastedInTheLastCellOfATableWithAShorterRowIsAddedAfterIt() throws Exception {
        // the caret ends the note in the cell "2"; the row above has no cell in that column
        String html = paste("<html><body><table><tr><td>stove</td></tr><tr><td>tent</td><td>2</td></tr></table></body></html>",
                "<table><tr><td>pegs</td></tr><tr><td>rope</td></tr></table>", 3, "text/html");
        assertTrue(html, html.replaceAll("\\s+", "").contains("<tr><td>stove</td><td>pegs</td></tr><tr><td>tent</td><td>2</td><td>rope</td></tr>"));
    }

    @Test
    public void aRowWhoseSecondCellSpansTwoRowsIsPastedIntoATableOnce() throws Exception {
        // the caret ends the note in the cell "2"; the clip's second row has no cell of its own, only the spanning one
        String html = paste("<html><body><table><tr><td>tent</td><td>2</td></tr></table></body></html>",
                "<table><tr><td>stove</td><td rowspan=\"2\">1</td></tr></table>", 3, "text/html");
        assertTrue(html, html.replaceAll("\\s+", "").contains(
                "<tr><td>tent</td><td>2</td></tr><tr><td>stove</td><tdrowspan=\"2\">1</td></tr><tr><td></td></tr></table>"));

        // the same row copied from a note and pasted in the first row of another table is added below it, and the rows
        // after it are written once
        html = copyAndPaste("<html><body><table><tr><td>stove</td><td rowspan=\"2\">1</td></tr><tr><td>pan</td></tr></table>"
                + "<table><tr><td>tent</td><td>2</td></tr><tr><td>pegs</td><td>8</td></tr></table></body></html>", "stove", "1", "tent");
        assertTrue(html, html.contains("<tr><td>tent</td><td>2</td></tr><tr><td>stove</td><td rowspan=\"2\">1</td></tr><tr><td></td></tr>"
                + "<tr><td>pegs</td><td>8</td></tr></table>"));
    }

    @Test
    public void aRowOrAColumnPastedInACellSpanningRowsOrColumnsGoesBelowOrAfterAllOfIt() throws Exception {
        // the caret in a cell spanning two rows: the copied row goes below both, as one row
        String html = copyAndPaste("<html><body><table><tr><td>stove</td><td>1</td></tr></table>"
                + "<table><tr><td rowspan=\"2\">tent</td><td>2</td></tr><tr><td>pegs</td></tr></table></body></html>", "stove", "1", "tent");
        assertTrue(html, html.contains("<tr><td rowspan=\"2\">tent</td><td>2</td></tr><tr><td>pegs</td></tr><tr><td>stove</td><td>1</td></tr></table>"));

        // the caret ends the note in a cell spanning two columns: the column goes after both, in every row
        html = paste("<html><body><table><tr><td>tent</td><td>2</td><td>8</td></tr><tr><td>pegs</td><td colspan=\"2\">stove</td></tr></table></body></html>",
                "<table><tr><td>pan</td></tr><tr><td>cup</td></tr></table>", 3, "text/html");
        assertTrue(html, html.replaceAll("\\s+", "").contains(
                "<tr><td>tent</td><td>2</td><td>8</td><td>pan</td></tr><tr><td>pegs</td><tdcolspan=\"2\">stove</td><td>cup</td></tr>"));

        // the caret in a table nested in a cell spanning two columns: its own cells span one, and the column goes after
        // the caret's, its third cell in a new row
        html = copyAndPaste("<html><body><table><tr><td>pan</td></tr><tr><td>cup</td></tr><tr><td>mug</td></tr></table>"
                + "<table><tr><td colspan=\"2\">Kit<table><tr><td>tent</td><td>2</td></tr><tr><td>pegs</td><td>8</td></tr></table>"
                + "</td></tr><tr><td>stove</td><td>1</td></tr></table></body></html>", "pan", "mug", "tent");
        assertTrue(html, html.replaceAll("\\s+", "").contains(
                "<tr><td>tent</td><td>pan</td><td>2</td></tr><tr><td>pegs</td><td>cup</td><td>8</td></tr><tr><td></td><td>mug</td>"));
    }

    @Test
    public void aListItemStartingWithATagTheEditorHasNotMetIsPastedIntoTheItemAtTheCaret() throws Exception {
        // a tag name nothing else reads, so the editor meets it first in this paste
        String html = paste("<html><body><ul><li>Pack</li></ul></body></html>", "<ul><li><tick>noon</tick> today</li></ul>", 2, "text/html");
        assertTrue(html, html.contains("<ul><li>Pack<tick>noon</tick> today</li></ul>"));
    }

    /** Copies the note's text from copyFrom to the end of copyTo and pastes it before pasteBefore; returns the note's HTML. */
    private static String copyAndPaste(String note, final String copyFrom, final String copyTo, final String pasteBefore) throws Exception {
        return copyAndPaste(note, copyFrom, copyTo, pasteBefore, null);
    }

    /** As copyAndPaste, then types typed (unless null) at the caret. */
    private static String copyAndPaste(String note, final String copyFrom, final String copyTo, final String pasteBefore, final String typed) throws Exception {
        ELJBean editor = editor(note);
        final JTextPane pane = editor.getHTMLPane();
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            try {
                String text = pane.getDocument().getText(0, pane.getDocument().getLength());
                pane.select(text.indexOf(copyFrom), text.indexOf(copyTo) + copyTo.length());
                Clipboard clipboard = new Clipboard("test");
                pane.getTransferHandler().exportToClipboard(pane, clipboard, TransferHandler.COPY);
                pane.setCaretPosition(text.indexOf(pasteBefore));
                ((EPane) SwingUtilities.getAncestorOfClass(EPane.class, pane)).getEditorCommandHandler().setPasteSpecialOption(2);
                assertTrue(pane.getTransferHandler().importData(pane, clipboard.getContents(null)));
                if (typed != null) pane.replaceSelection(typed);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }});
        return editor.getDocument().replaceAll("\\s+", " ").replace("> <", "><");
    }

    @Test
    public void textWithADottedCapitalIIsPastedWithoutAStrayTagAndWithItsStyles() throws Exception {
        // the fragment comments of a copy within a paragraph, and the pasted style block, were found in the lower-cased
        // text, where U+0130 is two chars, and the text was cut one char late
        String html = copyAndPaste("<html><body><p>\u0130zmir <b>trip</b> today</p><p>Pack</p></body></html>", "\u0130zmir", "trip", "Pack");
        assertTrue(html, html.contains("<p>&#304;zmir <b>trip</b>Pack</p>"));
        html = paste("<html><head><title>\u0130zmir</title><style>p.x { color: red }</style></head><body><p class=x>trip</p></body></html>", 2);
        assertTrue(html, html.replaceAll("\\s+", "").contains("p.x{color:red"));
        html = paste("<html><body><!--StartFragment--><table><tr><th>\u0130zmir</th></tr></table><!--EndFragment--></body></html>", 2);
        assertTrue(html, !html.contains("&lt;"));
    }

    @Test
    public void paragraphsCopiedFromWithinBoldTextArePastedAtAParagraphStartInTheirOrder() throws Exception {
        String html = copyAndPaste("<html><body><p>Leave at <b>noon</b> today</p><p>Pack</p><p>End</p></body></html>", "noon", "Pack", "End");
        assertTrue(html, html.contains("<p>Pack</p><p><b>noon</b> today</p><p>Pack</p><p>End</p>"));
    }

    @Test
    public void aListItemAndAParagraphCopiedFromANoteArePastedBeforeAnotherItemInTheirOrder() throws Exception {
        String html = copyAndPaste("<html><body><ul><li>AA</li></ul><p>BB</p><ul><li>tent</li><li>pegs</li></ul></body></html>", "AA", "BB", "pegs");
        assertTrue(html, html.contains("<ul><li>tent</li><li>AA</li></ul><p>BB</p><ul><li>pegs</li></ul>"));
    }

    @Test
    public void aCopiedTrailingSpaceIsPastedBeforeTextAsAPlainSpace() throws Exception {
        // the copy writes the selection's last space as a non-breaking one; pasted before the note's last letter,
        // which only the document's final newline follows
        String html = copyAndPaste("<html><body><p>Leave at noon</p><p>Pack</p></body></html>", "Leave", "Leave ", "k");
        assertTrue(html, html.contains("<p>PacLeave k</p>"));
    }

    @Test
    public void textTypedAfterParagraphsPastedAtTheEndOfAParagraphJoinsTheLastOne() throws Exception {
        // pasted at the end of "Back", a paragraph that is not the note's last
        String html = copyAndPaste("<html><body><p>Aa</p><p>Bb</p><p>Back</p><p>Next</p></body></html>", "Aa", "Bb", "\nNext", "X");
        assertTrue(html, html.contains("<p>Back</p><p>Aa</p><p>BbX</p><p>Next</p></body>"));
    }

    @Test
    public void aTagTheEditorDoesNotKnowCopiedFromANoteIsPastedWithItsText() throws Exception {
        String html = copyAndPaste("<html><body><p>Leave <mark>at</mark> noon</p><p>Pack</p></body></html>", "Leave", "noon", "Pack");
        assertTrue(html, html.contains("<p>Leave <mark>at</mark> noonPack</p>"));
    }

    @Test
    public void aListCopiedFromANoteIsPastedBeforeAnObjectThatOpensAParagraph() throws Exception {
        // the paste goes into the blocks around the caret, not into the object the caret stands at
        String html = copyAndPaste("<html><body><ul><li>tent</li><li>pegs</li></ul><p>Pack</p><p><object data=\"m.swf\"></object>End</p></body></html>", "tent", "pegs", "  End");
        assertTrue(html, html.contains("<p>Pack</p><ul><li>tent</li><li>pegs</li></ul><p><object data=\"m.swf\"></object>End</p>"));
    }
}
