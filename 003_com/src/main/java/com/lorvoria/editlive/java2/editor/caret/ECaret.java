package com.lorvoria.editlive.java2.editor.caret;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifierImpl;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

/**
 * The editor's caret. Besides the text position it keeps a depth, the level of the element tree
 * the caret addresses (Integer.MAX_VALUE: the characters), and the cells selected in table cell
 * mode.
 */
public class ECaret extends DefaultCaret {

    private final EditorCommandHandler edCommand;
    private final DocumentModifierImpl documentModifier;
    private int depth = Integer.MAX_VALUE;
    private int magicDepth = Integer.MAX_VALUE;
    private final Set selectedCells = new LinkedHashSet();
    private boolean showWhenNotFocussed = false;
    private boolean nextUpdateTemporary = false;

    public ECaret(EditorCommandHandler edCommand, DocumentModifierImpl documentModifier) {
        this.edCommand = edCommand;
        this.documentModifier = documentModifier;
    }

    /** The caret's position, selection, depth and selected cells, to be restored later. */
    public static class CaretState {
        final int dot;
        final int mark;
        final Position.Bias dotBias;
        final Position.Bias markBias;
        final int depth;
        final Set cells;

        CaretState(int dot, int mark, Position.Bias dotBias, Position.Bias markBias, int depth, Set cells) {
            this.dot = dot;
            this.mark = mark;
            this.dotBias = dotBias;
            this.markBias = markBias;
            this.depth = depth;
            this.cells = cells;
        }

        public int getDot() {
            return dot;
        }

        public int getMark() {
            return mark;
        }
    }

    public CaretState getCaretState() {
        return new CaretState(getDot(), getMark(), getDotBias(), getMarkBias(), depth, new LinkedHashSet(selectedCells));
    }

    public void restoreCaretState(CaretState state) {
        if (state == null) {
            return;
        }
        int length = getComponent() == null ? Integer.MAX_VALUE : getComponent().getDocument().getLength();
        setDot(Math.min(state.mark, length), state.markBias);
        if (state.dot != state.mark) {
            moveDot(Math.min(state.dot, length), state.dotBias);
        }
        depth = state.depth;
        setSelectedCells(state.cells);
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
        fireStateChanged();
    }

    public void setMagicDepth(int magicDepth) {
        this.magicDepth = magicDepth;
    }

    public int getMagicDepth() {
        return magicDepth;
    }

    public Position.Bias getDotBias() {
        return super.getDotBias();
    }

    public Position.Bias getMarkBias() {
        return super.getMarkBias();
    }

    /**
     * Placing the caret (a click, setCaretPosition, select, a new document) leaves table cell mode,
     * and the caret addresses the characters again.
     */
    public void setDot(int dot, Position.Bias bias) {
        if (isTableCellMode()) {
            setSelectedCells(null);
        }
        depth = Integer.MAX_VALUE;
        super.setDot(dot, bias);
    }

    public void moveDot(int dot, Position.Bias bias) {
        super.moveDot(dot, bias);
    }

    /** @return the element at the dot on the caret's depth */
    public Element getDotElement() {
        return getElementAt(getDot(), getDotBias(), depth);
    }

    /** @return the element at the mark on the caret's depth */
    public Element getMarkElement() {
        return getElementAt(getMark(), getMarkBias(), depth);
    }

    /** @return the element that holds the position, the given number of levels below the root */
    public Element getElementAt(int pos, Position.Bias bias, int depth) {
        JTextComponent c = getComponent();
        if (c == null) {
            return null;
        }
        return elementAt(c.getDocument(), pos, bias, depth);
    }

    private static Element elementAt(Document doc, int pos, Position.Bias bias, int depth) {
        Element el = doc.getDefaultRootElement();
        if (bias == Position.Bias.Backward && pos > 0) {
            pos--;
        }
        for (int d = 0; d < depth && !el.isLeaf() && el.getElementCount() > 0; d++) {
            el = el.getElement(el.getElementIndex(pos));
        }
        return el;
    }

    /** @return the number of levels between the root and the element */
    public static int getDepthOfElement(Element el) {
        int depth = 0;
        for (Element p = el.getParentElement(); p != null; p = p.getParentElement()) {
            depth++;
        }
        return depth;
    }

    /** @return the elements on the given depth that the range covers, in document order */
    public static Collection getElementsAtDepth(LorvoriaHTMLDocument doc, int start, int end,
            Position.Bias startBias, Position.Bias endBias, int depth) {
        List result = new ArrayList();
        Element first = elementAt(doc, start, startBias, depth);
        Element last = elementAt(doc, end, endBias, depth);
        result.add(first);
        int pos = first.getEndOffset();
        Element el = first;
        while (el != last && pos <= end && pos < doc.getLength() + 1) {
            el = elementAt(doc, pos, Position.Bias.Forward, depth);
            if (result.contains(el)) {
                break;
            }
            result.add(el);
            pos = el.getEndOffset();
        }
        return result;
    }

    /** @return the elements on the caret's depth between the mark and the dot */
    public List getSelectedElements() {
        JTextComponent c = getComponent();
        if (c == null || !(c.getDocument() instanceof LorvoriaHTMLDocument)) {
            return new ArrayList();
        }
        int start = Math.min(getDot(), getMark());
        int end = Math.max(getDot(), getMark());
        Position.Bias startBias = start == getDot() ? getDotBias() : getMarkBias();
        Position.Bias endBias = end == getDot() ? getDotBias() : getMarkBias();
        if (end > start && endBias != Position.Bias.Backward) {
            endBias = Position.Bias.Backward;
        }
        return new ArrayList(getElementsAtDepth((LorvoriaHTMLDocument) c.getDocument(), start, end, startBias, endBias, depth));
    }

    public boolean isTableCellMode() {
        return !selectedCells.isEmpty();
    }

    public Collection getSelectedCells() {
        return Collections.unmodifiableSet(new LinkedHashSet(selectedCells));
    }

    public void setSelectedCells(Collection cells) {
        selectedCells.clear();
        if (cells != null) {
            selectedCells.addAll(cells);
        }
        repaintComponent();
        fireStateChanged();
    }

    /** @return the selected cells, else the cell that holds the caret, else none */
    public Collection getApplicableCells() {
        if (isTableCellMode()) {
            return getSelectedCells();
        }
        JTextComponent c = getComponent();
        if (c == null) {
            return Collections.EMPTY_LIST;
        }
        Element cell = ElementUtils.getTableCellAncestor(elementAt(c.getDocument(), getDot(), getDotBias(), Integer.MAX_VALUE));
        return cell == null ? Collections.EMPTY_LIST : Collections.singletonList(cell);
    }

    public Element getTable(Element cell) {
        return ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, cell);
    }

    /** @return true when every cell of the table of the selected cells is selected */
    public boolean isCompleteTableSelected() {
        if (selectedCells.isEmpty()) {
            return false;
        }
        Element table = getTable((Element) selectedCells.iterator().next());
        if (table == null) {
            return false;
        }
        List all = ElementUtils.getCellsFromSelection(Collections.singletonList(table));
        for (Iterator it = all.iterator(); it.hasNext();) {
            if (!selectedCells.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public void setShowWhenNotFocussed(boolean show) {
        this.showWhenNotFocussed = show;
        if (show) {
            setVisible(true);
        }
    }

    public void focusLost(FocusEvent e) {
        if (!showWhenNotFocussed) {
            super.focusLost(e);
        }
    }

    /** The next caret update is a passing one: listeners are not told of it. */
    public void setNextUpdateTemporary(boolean temporary) {
        this.nextUpdateTemporary = temporary;
    }

    protected void fireStateChanged() {
        if (nextUpdateTemporary) {
            nextUpdateTemporary = false;
            return;
        }
        super.fireStateChanged();
    }

    /** Repaints the given area along with the caret. */
    public void addShapeToDamage(Rectangle rect) {
        if (rect != null && getComponent() != null) {
            getComponent().repaint(rect);
        }
    }

    private void repaintComponent() {
        if (getComponent() != null) {
            getComponent().repaint();
        }
    }
}
