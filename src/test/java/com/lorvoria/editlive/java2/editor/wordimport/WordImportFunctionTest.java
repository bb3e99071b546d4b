package com.lorvoria.editlive.java2.editor.wordimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** HTML that Word puts on the clipboard, cleaned as the editor's paste filter cleans it. */
public class WordImportFunctionTest {

    private static String item(String text) {
        return "<p class=MsoListParagraph style='margin-left:36.0pt;text-indent:-18.0pt;mso-list:l0 level1 lfo1'>"
                + "<![if !supportLists]><span style='font-family:Symbol'><span style='mso-list:Ignore'>\u00b7"
                + "<span style='font:7.0pt serif'>&nbsp;&nbsp;&nbsp;&nbsp; </span></span></span><![endif]>"
                + text + "<o:p></o:p></p>\r\n";
    }

    @Test
    public void aWordListItemKeepsItsBackslashesAndDollars() {
        String word = "<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"><body><!--StartFragment-->"
                + item("C:\\Trips\\tent.txt") + item("stove $5") + "<!--EndFragment--></body></html>";
        // a clean paste (option 3) hands on mergeStyles false, and HTML output
        String html = new WordImportFunction(word, false, false).getCleanedHTML();
        assertTrue(html, html.replaceAll("\\s+", "").contains("<ul><li>C:\\Trips\\tent.txt</li><li>stove$5</li></ul>"));
    }

    @Test
    public void aWordImageWithAFileAddressWithoutSlashesIsFoundOnItsDrive() {
        // Word writes an image as file:C:/... when the document lies on a drive; the path is what follows "file:"
        assertEquals("C:/Docs/report_files/image001.png",
                WordImportFunction.imageFilePath("file:C:/Docs/report_files/image001", "png"));
    }
}
