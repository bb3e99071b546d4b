package com.lorvoria.editlive.java2.editor.lists;

import static org.junit.Assert.assertTrue;

import com.lorvoria.editlive.NoteEditorRule;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.views.list.EListView;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** Lists made, switched, indented and ended in a thought's note through the list commands, and saved back. */
public class ListActionsTest {
    @Rule
    public NoteEditorRule note = new NoteEditorRule();

    private HTMLPane pane;

    @Before
    public void openANoteWithParagraphsInTheEditor() throws Exception {
        pane = note.showNotes("<p>tent</p><p>stove</p><p>pan</p>");
    }

    private String savedNote() throws Exception {
        return note.savedNote().replace(" ", "");
    }

    @Test
    public void paragraphsBecomeABulletedListThenNumberedWithAnItemIndentedAndOutdented() throws Throwable {
        NoteEditorRule.onSwing(() -> {
            pane.select(note.offsetOf("tent"), note.offsetOf("pan") + 2);
            ListActions.listAction(pane, 1);
            assertTrue(savedNote(), savedNote().contains("<ul><li>tent</li><li>stove</li><li>pan</li></ul>"));

            pane.select(note.offsetOf("tent"), note.offsetOf("pan") + 2);
            ListActions.listAction(pane, 0);
            pane.select(note.offsetOf("stove"), note.offsetOf("pan") + 2);
            ListActions.tabPressed(pane);
            String saved = savedNote();
            assertTrue(saved, saved.contains("<ol><li>tent<ol><li>stove</li><li>pan</li></ol></li></ol>"));

            pane.setCaretPosition(note.offsetOf("pan"));
            ListActions.shiftTabPressed(pane);
            saved = savedNote();
            assertTrue(saved, saved.contains("<ol><li>tent<ol><li>stove</li></ol></li><li>pan</li></ol>"));
        });
    }

    @Test
    public void enterOnAnEmptyLastItemEndsTheListWithAParagraph() throws Throwable {
        NoteEditorRule.onSwing(() -> {
            pane.select(note.offsetOf("tent"), note.offsetOf("stove") + 2);
            ListActions.listAction(pane, 1);
            pane.setCaretPosition(note.offsetOf("stove") + 5);
            ListActions.enterPressed(pane);
            ListActions.enterPressed(pane);
            pane.replaceSelection("cup");
            String saved = savedNote();
            assertTrue(saved, saved.contains("<ul><li>tent</li><li>stove</li></ul><p>cup</p><p>pan</p>"));
        });
    }

    @Test
    public void eachSelectedCellOfPartOfATableBecomesItsOwnList() throws Throwable {
        NoteEditorRule.onSwing(() -> {
            note.editor().setDocument("<table border=\"1\"><tr><td>tent</td><td>stove</td></tr><tr><td>pan</td><td>cup</td></tr></table>");
            pane.getECaret().setSelectedCells(Arrays.asList(
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("tent"))),
                    ElementUtils.getTableCellAncestor(pane.getLorvoriaDocument().getCharacterElement(note.offsetOf("stove")))));
            ListActions.listAction(pane, 1);
            String saved = savedNote();
            assertTrue(saved, saved.contains("<tr><td><ul><li>tent</li></ul></td><td><ul><li>stove</li></ul></td></tr><tr><td>pan</td><td>cup</td></tr>"));
        });
    }

    @Test
    public void enterInAListLeavesAOneParagraphQuoteAboveTheListWhole() throws Throwable {
        pane = note.showNotes("<blockquote><p>lid</p></blockquote><ol><li>tent</li><li>stove</li></ol>");
        NoteEditorRule.onSwing(() -> {
            pane.setCaretPosition(note.offsetOf("tent") + 4);
            ListActions.enterPressed(pane);
            pane.replaceSelection("pegs");
            String saved = savedNote();
            assertTrue(saved, saved.contains("<blockquote><p>lid</p></blockquote><ol><li>tent</li><li>pegs</li><li>stove</li></ol>"));
        });
    }
    @Test
    public void tabOnTheFirstItemOfAListAfterAnotherListBelowATableIndentsItUnderTheItemAbove() throws Throwable {
        pane = note.showNotes("<table border=\"1\"><tr><td>map</td></tr></table><ul><li>tent</li></ul><ul><li>stove</li></ul>");
        NoteEditorRule.onSwing(() -> {
            pane.setCaretPosition(note.offsetOf("stove") + 1);
            ListActions.tabPressed(pane);
            String saved = savedNote();
            assertTrue(saved, saved.contains("</table><ul><li>tent<ul><li>stove</li></ul></li></ul>"));
        });
    }

    @Test
    public void enterInAListWithAnItemOpeningWithACommentAddsAnItemAndKeepsTheParagraphBefore() throws Throwable {
        pane = note.showNotes("<p>Leave</p><ul><li><!-- by car -->tent</li><li>stove</li></ul>");
        NoteEditorRule.onSwing(() -> {
            // the list is written out and read back in; the comment opens the first item's paragraph
            pane.setCaretPosition(note.offsetOf("stove") + 5);
            ListActions.enterPressed(pane);
            pane.replaceSelection("pan");
            String saved = savedNote();
            assertTrue(saved, saved.contains("<p>Leave</p><ul><li><!--bycar-->tent</li><li>stove</li><li>pan</li></ul>"));
        });
    }

    @Test
    public void aRightToLeftListKeepsItsMarkerRoomOnTheRightWhereItsMarkersArePainted() throws Throwable {
        final HTMLPane rtl = note.showNotes("<html><body dir=\"rtl\"><ol><li>Pack the tent and the stove and the maps before"
                + " we leave for the hills on Friday morning</li><li>Go</li></ol></body></html>");
        NoteEditorRule.onSwing(() -> {
            // at every width, whichever the font, the first item's first row fills the line at some of them: its marker
            // is painted inside the list, not past its edge
            for (int w = 250; w <= 400; w += 5) {
                rtl.setSize(w, 300);
                BufferedImage shown = new BufferedImage(w, 300, BufferedImage.TYPE_INT_RGB);
                rtl.paint(shown.getGraphics());
                Rectangle list = NoteEditorRule.boundsOf(EListView.class, rtl.getUI().getRootView(rtl), new Rectangle(rtl.getSize()));
                Rectangle row = rtl.modelToView(note.offsetOf("Pack"));
                int right = -1;
                for (int y = row.y; y < row.y + row.height; y++) {
                    for (int x = 0; x < w; x++) {
                        if ((shown.getRGB(x, y) & 0xff) < 128) {
                            right = Math.max(right, x);
                        }
                    }
                }
                assertTrue("at " + w + " px: " + right + " beside a list ending at " + (list.x + list.width), right < list.x + list.width);
            }
        });
    }
}
