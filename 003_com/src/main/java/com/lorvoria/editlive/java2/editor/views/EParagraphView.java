/*
 * A Swing HTML paragraph view that flows its rows around floated views and paints background,
 * text, floated images and border in a fixed order. The constructor picks a flow strategy from the
 * document's "i18n" property and creates border and background painters.
 * setPropertiesFromAttributes and preferenceChanged keep the insets in step with those painters,
 * and float geometry comes from the float manager that ViewUtils returns for this view. Hit
 * testing, isBefore/isAfter and vertical caret movement are overridden so that a row's area can
 * reach down beside a float that is taller than the row.
 */
package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.text.BreakIterator;

import javax.swing.SizeRequirements;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.ParagraphView;
import javax.swing.text.html.StyleSheet;

public class EParagraphView extends ParagraphView implements ClearView {

	/**
	 * Only used to log a BadLocationException in getLongestWordSpan.
	 */
	private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.views.EParagraphView");

	/**
	 * Kept for the tag and document checks in updateInsets.
	 */
	private Element element;
	/**
	 * Stays null until the constructor has run past super(element), and updateInsets does nothing
	 * while it is null.
	 */
	private BorderPainter borderPainter;
	private BackgroundPainter backgroundPainter;
    /**
     * Copy of the last value passed to setJustification, returned by getJustification.
     */
    protected int _justification;
	/**
	 * Copy of the last value passed to setLineSpacing.
	 */
	protected float _lineSpacing;
	/**
	 * Re-parsed on every attribute refresh; when present and not a percentage it fixes the
	 * minor-axis requirements to a single width.
	 */
	private ELengthValue cssWidth;
    /**
     * Clear state from the 'clear' attribute, refreshed at the end of setPropertiesFromAttributes.
     */
    private int clearState;


	public EParagraphView(Element element, ThreadPool threadPool) {
		super(element);
		this.element = element;
		Document doc = element.getDocument();
		// Assigning strategy here replaces whatever strategy the superclass constructor set: TRUE
		// selects FloatingFlowStrategy, and any other value or no property selects
		// LRFloatingFlowStrategy.
		Object i18nFlag = doc.getProperty("i18n");
		if (i18nFlag != null && i18nFlag.equals(Boolean.TRUE)) {
			strategy = new FloatingFlowStrategy();
		} else {
			strategy = new LRFloatingFlowStrategy();
		}

		borderPainter = new BorderPainter(element, this);
		backgroundPainter = new BackgroundPainter(this, threadPool);
	}

    /**
     * Makes the inherited offset public; getViewAtPoint uses it for the Y offset of the first row.
     */
    public int getOffset(int axis, int childIndex){
        return super.getOffset(axis, childIndex);
    }


    /**
     * A horizontal alignment of 0 places the paragraph at the left edge of its parent whatever its
     * text justification.
     */
    public float getAlignment(int axis) {
		if (axis == View.X_AXIS) {
			return 0;
		}
		return super.getAlignment(axis);
	}

	public void setPropertiesFromAttributes() {
		super.setPropertiesFromAttributes();
		// Read by calculateMinorAxisRequirements on the next layout pass.
		cssWidth = ELengthValue.parseCSSValue(getAttributes().getAttribute(CSS.Attribute.WIDTH));

		updateInsets();

		// Assumes the element has a parent element; only paragraphs directly inside a TD or TH
		// take part in the row alignment fallback.
		Object parentName = getElement().getParentElement().getAttributes().getAttribute(AttributeSet.NameAttribute);
		if (parentName == HTML.Tag.TD || parentName == HTML.Tag.TH) {
			Integer alignment = (Integer) getAttributes().getAttribute(StyleConstants.Alignment);
			if (alignment == null) {
				// the alignment attribute is in the parent row
				Element tr = getElement();
				// Walks up from this element to the nearest TR ancestor. With no TR ancestor
				// nothing changes, and any align value other than the four matched, such as
				// "char", also leaves the justification as the superclass set it.
				while (tr != null && tr.getAttributes().getAttribute(AttributeSet.NameAttribute) != HTML.Tag.TR) {
					tr = tr.getParentElement();
				}
				if (tr != null) {
					AttributeSet attr = tr.getAttributes();
					if (attr.isDefined(HTML.Attribute.ALIGN)) {
						String val = attr.getAttribute(HTML.Attribute.ALIGN).toString();
						if (val.equals("left")) {
							setJustification(StyleConstants.ALIGN_LEFT);
						} else if (val.equals("right")) {
							setJustification(StyleConstants.ALIGN_RIGHT);
						} else if (val.equals("center")) {
							setJustification(StyleConstants.ALIGN_CENTER);
						} else if (val.equals("justify")) {
							setJustification(StyleConstants.ALIGN_JUSTIFIED);
						}
					}
				}
			}
		}

        setClearState(getAttributes());
	}

	/**
	 * For an IMPLIED paragraph directly in BODY, each inset is the box painter inset plus the "p"
	 * rule margin, and the top also gets the border painter's extra top margin. Example: margin
	 * 10px and margin-top 4px with box insets of 2 give top 2+4+extra, left/bottom/right 12. Other
	 * IMPLIED paragraphs keep their insets, and non-implied ones get the border painter's top with
	 * the inherited sides.
	 */
	private void updateInsets() {
		if(borderPainter!=null){
			borderPainter.update();
			HTMLDocument doc = (HTMLDocument) element.getDocument();

			float top = 0;
			float left = 0;
			float bottom = 0;
			float right  = 0;

			if (ElementUtils.getTag(element) == HTML.Tag.IMPLIED) {
				if (ElementUtils.getTag(element.getParentElement()) == HTML.Tag.BODY) {
					// An implied paragraph in the body

					String ws = (String) element.getAttributes().getAttribute(CSS.Attribute.WHITE_SPACE);
					// Preformatted implied paragraphs skip the "p" margins, so only the box
					// painter insets apply.
					if (ws == null || !ws.equals("pre")) {
						// Use the margins of the "p" rule from the style sheet
						Style s = doc.getStyleSheet().getRule("p");

						if (s != null) {
							//for shortcuts
							Object o = s.getAttribute(CSS.Attribute.MARGIN);
							ELengthValue l = ELengthValue.parseCSSValue(o);
							if (l != null) {
								top = l.getValue();
								left = l.getValue();
								right = l.getValue();
								bottom = l.getValue();
							}

							o = s.getAttribute(CSS.Attribute.MARGIN_TOP);
							l = ELengthValue.parseCSSValue(o);
							if (l != null) {
								top = l.getValue();
							}

							o = s.getAttribute(CSS.Attribute.MARGIN_LEFT);
							l = ELengthValue.parseCSSValue(o);
							if (l != null) {
								left = l.getValue();
							}

							l = ELengthValue.parseCSSValue(s.getAttribute(CSS.Attribute.MARGIN_BOTTOM));
							if (l != null) {
								bottom = l.getValue();
							}

							l = ELengthValue.parseCSSValue(s.getAttribute(CSS.Attribute.MARGIN_RIGHT));
							if (l != null) {
								right = l.getValue();
							}
						}
					}

					// The box painter is built from this view's own attributes, not from the "p"
					// rule.
					StyleSheet.BoxPainter painter = doc.getStyleSheet().getBoxPainter(getAttributes());
					float otop = painter.getInset(TOP, this);
					float oleft= painter.getInset(LEFT, this);
					float obottom= painter.getInset(BOTTOM, this);
					float oright= painter.getInset(RIGHT, this);


					// Each sum is cast to short, so fractional pixels are truncated.
					setInsets(
						(short) (otop + top + borderPainter.getExtraTopMargin()),
						(short) (oleft + left),
						(short) (obottom + bottom),
						(short) (oright + right)
					);
				}
			} else {
				// Adjust insets for border or padding attributes.
				setInsets(getTopInset(), getLeftInset(), getBottomInset(), getRightInset());
			}

			// The background painter is refreshed after the insets have been set.
			backgroundPainter.update();
		}
	}

    /**
     * Determine the value of the 'clear' attribute from a supplied <code>AttributeSet</code> and store it for later
     * retrieval.
     */
    void setClearState(AttributeSet attributeSet) {
        this.clearState = ViewUtils.getClearAttribute(attributeSet);
    }

    /**
     * Retrieves this view's clear state, as determined from its 'clear' attribute.
     * 
     * @return the clear state
     */
    public int getClearState() {
        return clearState;
    }

    /**
	 * Returns the extra top margin.
	 * 
	 * @return the extra top margin
	 */
	public int getExtraTopMargin() {
		// The same value is added to the top inset in updateInsets for implied body paragraphs.
		return borderPainter.getExtraTopMargin();
	}

	/**
	 * Sets the extra top margin.
	 * 
	 * @param extraTopMargin
	 *            the extra top margin
	 */
	public void setExtraTopMargin(int extraTopMargin) {
		// Only the painters are updated; the insets take the new value at the next updateInsets,
		// for example from preferenceChanged.
		borderPainter.setExtraTopMargin(extraTopMargin);
		backgroundPainter.setExtraTopMargin(extraTopMargin);
	}


	/**
	 * Renders using the given <code>Graphics</code> object and the given
	 * rendering allocation.
	 *
	 * @param g          The graphics with which to draw
	 * @param allocation the bounds within which to draw
	 */
	public void paint(Graphics g, Shape allocation) {
		// Painting order is significant: background first, then the row flags are refreshed so the
		// rows paint current paragraph marks, then text, then floated images over the text, then
		// floats from earlier paragraphs, and the border last.
		backgroundPainter.paint(g, allocation);
		checkParagraphMark();

		super.paint(g, allocation);

		repaintFloatedImages(this, g, allocation);

		// A null allocation means floats in earlier paragraphs are painted only where their image
		// view still holds a cached allocation.
		paintOverlappingViews(g, null);

		borderPainter.paint(g, allocation);
	}

	/**
	 * Runs only when this paragraph's first row is narrowed by a float. It scans the parent's
	 * children from the last one down, and after reaching this view it repaints the floated images
	 * of each earlier EParagraphView sibling, nearest first.
	 */
	public void paintOverlappingViews(Graphics g, Shape allocation) {
		// repaint the floated images of the preceding paragraphs, which may overlap this one
		if (hasFloats()) {
			View parent = getParent();
			if (parent!=null) {
				boolean foundThisView = false;
				for (int i = parent.getViewCount() - 1; i >=0 ; i--) {
					if (!foundThisView) {
						if (parent.getView(i) == this) {
							foundThisView = true;
						}
					} else {
						if (parent.getView(i) instanceof EParagraphView) {
							EParagraphView paragraph = (EParagraphView) parent.getView(i);
							repaintFloatedImages(paragraph, g, allocation);
						}
					}
				}
			}
		}
	}

	/**
	 * Both checks look only at the first row.
	 */
	private boolean hasFloats() {
		return hasLeftIndent() || hasRightFloat();
	}

	private boolean hasRightFloat() {
		// A float manager span of Float.MAX_VALUE casts to Integer.MAX_VALUE, so only a smaller
		// span counts as a right float.
		return getAvailableSpanForRow(0) < Integer.MAX_VALUE;
	}

	private boolean hasLeftIndent() {
		return getLeftIndentForRow(0) > 0;
	}

	/**
	 * This method takes in a paragraph. If the paragraph has floatedView child views inside its row views, the floated
	 * views are painted. The allocation is used to aid in the painting.
	 *
	 * @param paragraph
	 * @param g
	 * @param paraAllocation
	 */
	void repaintFloatedImages(EParagraphView paragraph, Graphics g, Shape paraAllocation) {
		// Each row is first checked with rowHasFloatedView, and only then are its floated children
		// painted. When a child has no cached allocation, one is derived from the paragraph and
		// row allocations, which needs a non-null paraAllocation.
		for (int i = 0; i < paragraph.getViewCount(); i++) {
			if (rowHasFloatedView(paragraph, i)) {
				View row = paragraph.getView(i);
				for (int j = 0; j < row.getViewCount(); j++) {
					View rowChild = row.getView(j);
					if (ViewUtils.isFloatedView(rowChild)) {
						// Floated views are assumed to be LorvoriaImageView. The cached allocation is
						// used when present; otherwise it is derived from paragraph and row
						// allocations.
						Rectangle currentAllocation = ((LorvoriaImageView)rowChild).getCurrentAllocation();
						if (currentAllocation == null && paraAllocation != null) {
							Shape eRowAllocation = paragraph.getChildAllocation(i, paraAllocation);
							currentAllocation = (Rectangle) row.getChildAllocation(j, eRowAllocation);
						}

						// With no cached or derived allocation nothing is painted.
						if (currentAllocation != null) {
							rowChild.paint(g, currentAllocation);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true at the first floated child in the row.
	 */
	private boolean rowHasFloatedView(EParagraphView paragraph, int index) {
		View row = paragraph.getView(index);
		for (int childIndex = 0; childIndex < row.getViewCount(); childIndex++) {
			View child = row.getView(childIndex);

			if (ViewUtils.isFloatedView(child)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Create a EView representing a row within the ParagraphView.
	 */
	protected View createRow() {
		// checkParagraphMark casts every row to EParagraphRow, and getFlowSpan and getFlowStart
		// adjust for float insets only on rows of this type.
		return new EParagraphRow(getElement());
	}

	/**
	 * This method is for superclasses.  If more control over the
	 * span is wanted, they can use this call.  A row can
	 * lay itself out independent of what the children of
	 * a row can do.  Performance will be improved by using
	 * this feature as well.
	 */
	public int getFlowSpan(int index) {
		// The row's float insets are subtracted from the layout span. Example: layoutSpan 500 with
		// a 120 left inset and no right inset gives a flow span of 380.
		View child = getView(index);
		int adjust = 0;
		if(child instanceof EParagraphRow){
			EParagraphRow row = (EParagraphRow) child;
			adjust = row.getLeftInset()+row.getRightInset();
		}
		return layoutSpan - adjust;
	}

	/**
	 * Returns the location along the flow axis that the flow span will start at.
	 */
	public int getFlowStart(int index) {
		View child = getView(index);
		int adjust = 0;
		if(child instanceof EParagraphRow){
			EParagraphRow row = (EParagraphRow) child;
			// The row's float insets are recomputed here. getFlowSpan does not refresh them, so
			// its result reflects the last getFlowStart call for that row.
			row.updateFloatInsets(layoutSpan);
			adjust = row.getLeftInset();
		}

		return (int) getTabBase() + adjust;
	}

	public int getLeftIndentForRow(int row) {
		View view = getView(row);
		return getLeftIndentForView(view);
	}

	public int getAvailableSpanForRow(int row) {
		View view = getView(row);
		return getAvailableSpanForView(view);
	}

	/**
	 * Returns 0 for a null view; the float manager's value is truncated to int.
	 */
	int getLeftIndentForView(View view) {
		int indentSpan = 0;
		if (view!=null) {
			indentSpan = (int)ViewUtils.getFloatManagerForContext(this).getLeftInsetOfView(view);
		}
		return indentSpan;
	}

	/**
	 * Returns 0 for a null view; the float manager's value is truncated to int.
	 */
	int getAvailableSpanForView(View view) {
		int availableSpan = 0;
		if (view!=null) {
			availableSpan = (int)ViewUtils.getFloatManagerForContext(this).getAvailableSpanOfView(view);
		}
		return availableSpan;
	}

	/**
	 * The border painter's insets stand for the margins used by isAfter.
	 */
	public float getMarginBottom(){
		return borderPainter.getInsets().bottom;
	}

	public float getMarginTop(){
		return borderPainter.getInsets().top;
	}

	/**
	 * Overridden so that inset-based layout in the superclass uses the border painter's top inset.
	 */
	protected short getTopInset(){
		return (short) borderPainter.getInsets().top;
	}

	public short getLeftInset() {
		return super.getLeftInset();
	}

	protected short getRightInset(){
		return super.getRightInset();
	}

    /**
     * The table-cell fallback in setPropertiesFromAttributes also goes through here.
     */
    protected void setJustification(int j) {
		this._justification = j;
		super.setJustification(j);
	}

	public int getJustification() {
		return this._justification;
	}

	public int getFirstLineIndent() {
		return firstLineIndent;
	}

	/**
	 * Cached image allocations are cleared and later siblings are notified before the superclass
	 * passes the change up, so any relayout it triggers does not reuse stale float positions.
	 */
	public void preferenceChanged(View child, boolean width, boolean height) {
		notifyFloatingImageOfChange(height, this);

		ViewUtils.notifySubsequentSiblingsOfChange(this, height);
		updateInsets();
		super.preferenceChanged(child, width, height);
	}

	/**
	 * Only height changes matter. Recurses through non-image views and resets every LorvoriaImageView
	 * it reaches.
	 */
	static void notifyFloatingImageOfChange(boolean height, View parent) {
		// Depth-first over the whole subtree. A LorvoriaImageView's cache is reset, but its own
		// children are not visited.
		if (height) {
			for (int i = 0; i < parent.getViewCount(); i++) {
				View view = parent.getView(i);
				if (view instanceof LorvoriaImageView) {
					((LorvoriaImageView)view).resetCurrentAllocation();
				} else {
					notifyFloatingImageOfChange(height, view);
				}
			}
		}
	}

	public boolean flipEastAndWestAtEnds(int position, Position.Bias bias) {
		return super.flipEastAndWestAtEnds(position, bias);
	}

	protected boolean isBefore(int x, int y, Rectangle alloc) {

		// Allocation coordinates are relative to child's parent
		int relativeX = x - alloc.x;


		// Float heights are measured from the top of the allocation, using the first row. Inside a
		// float's vertical band, a point over that float's indent or span counts as before the
		// paragraph.
		float leftImageY = ViewUtils.getFloatManagerForContext(this).getLeftFloatHeight(this.getView(0));
		if (y < alloc.y + leftImageY) {
			int leftIndentForRow = getLeftIndentForRow(0);

			if (relativeX < leftIndentForRow) {
				return true;
			}
		}

		float rightImageY = ViewUtils.getFloatManagerForContext(this).getRightFloatHeight(this.getView(0));
		if (y < alloc.y + rightImageY) {
			int availableSpanForRow = getAvailableSpanForRow(0);

			if (relativeX > alloc.width - availableSpanForRow) {
				return true;
			}
		}
		return super.isBefore(relativeX, y, alloc);
	}

	protected boolean isAfter(int x, int y, Rectangle alloc) {

		// Allocation coordinates are relative to child's parent
		int relativeX = x - alloc.x;

		// The band is the allocation widened by the border painter's top and bottom margins.
		float marginTop = alloc.y - getMarginTop();
		float marginBottom = alloc.y + alloc.height + getMarginBottom();

		float leftImageY = ViewUtils.getFloatManagerForContext(this).getLeftAlignedFloatingViewYPosition(relativeX, y);
		float rightImageY = ViewUtils.getFloatManagerForContext(this).getRightAlignedFloatingViewYPosition(alloc.width - relativeX, y);
		// A point at the height of a float inside that band is never treated as after the
		// paragraph.
		if (isWithinFloatBand(leftImageY, marginTop, marginBottom) || isWithinFloatBand(rightImageY, marginTop, marginBottom)) {
			return false;
		} else {
			return super.isAfter(relativeX, y, alloc);
		}
	}

	private boolean isWithinFloatBand(float leftImageY, float marginTop, float marginBottom) {
		// A float position of zero or less means no float was found. Example: alloc.y 100, height
		// 50 and margins 10 give a band of 90 to 160, so a float at 120 is inside it.
		return leftImageY > 0 && marginTop <= leftImageY && leftImageY <= marginBottom;
	}

	/**
	 * A point above the first row selects the first row, and a point below every row selects the
	 * last. childAllocation narrows alloc in place to the chosen row's bounds before the row is
	 * returned.
	 */
	protected View getViewAtPoint(int x, int y, Rectangle alloc) {
		if (getViewCount() == 0) {
			return null;
		}
		if (y < alloc.y + getOffset(View.Y_AXIS, 0)) {
			childAllocation(0, alloc);
			return getView(0);
		}
		int n = getViewCount();
		for (int i = 0; i < n; i++) {
			View viewAtPoint = getRowViewAt(x, y, alloc, i);
			if (viewAtPoint != null) {
				return viewAtPoint;
			}
		}
		childAllocation(n - 1, alloc);
		return getView(n - 1);
	}

	private View getRowViewAt(int x, int y, Rectangle alloc, int i) {
		return getFloatAwareRowViewAt(getView(i), x, y, alloc, i, getSpan(View.Y_AXIS, i), getOffset(View.Y_AXIS, i));
	}

	/**
	 * Leading FloatableView children are scanned from the left and trailing ones from the right,
	 * and each scan stops at the first child of another type. When x falls over a floated one, the
	 * row's hit area is extended by the float's height less the row height; a later match
	 * overrides an earlier one.
	 */
	private View getFloatAwareRowViewAt(View row, int x, int y, Rectangle alloc, int i, int currentChildHeight, int heightOffset) {
		int width = 0;

		int floatHeight = 0;

		for (int index=0;index<row.getViewCount();index++){
			View firstViewInRow = row.getView(index);

			if (firstViewInRow instanceof FloatableView){
				FloatableView floatableView = (FloatableView) firstViewInRow;
				width += (int) (firstViewInRow.getPreferredSpan(X_AXIS)+ViewUtils.getFloatManagerForContext(this).getLeftInsetOfView(row));
				if (floatableView.isFloated()&&ViewUtils.isXPosInView(x, alloc, width, floatableView, true)){
					floatHeight = ViewUtils.getFloatManagerForContext(this).getLeftFloatHeight(firstViewInRow)-currentChildHeight;
				}
			}else{
				break;
			}
		}

		width = 0;

		for (int index=row.getViewCount()-1;index>-1;index--){
			View lastViewInRow = row.getView(index);

			if (lastViewInRow instanceof FloatableView){
				FloatableView floatableView = (FloatableView) lastViewInRow;
				width += lastViewInRow.getPreferredSpan(X_AXIS);
				float availableSpanGivenFloatingRightView = ViewUtils.getFloatManagerForContext(this).getAvailableSpanOfView(row);
				if (availableSpanGivenFloatingRightView!=Float.MAX_VALUE){
					width += (int) (alloc.width-availableSpanGivenFloatingRightView);
				}

				if (floatableView.isFloated()&&ViewUtils.isXPosInView(x, alloc, width, floatableView, false)){
					floatHeight = ViewUtils.getFloatManagerForContext(this).getRightFloatHeight(lastViewInRow)-currentChildHeight;
				}
			}else{
				break;
			}
		}
		// Example: row offset 0, height 20 and a float 80 high give floatHeight 60, so this row
		// claims every y below alloc.y + 80.
		if (alloc.y + heightOffset + currentChildHeight+floatHeight > y) {
			childAllocation(i, alloc);
			return getView(i);
		}
		return null;
	}

	/**
	 * Returns numeric index of ERow containing the child view closest to the specified
	 * position.
	 *
	 * @param pos  the position
	 * @return  index of view, -1 if not found.
	 */
	protected int getViewIndexAtPosition(int pos) {
		// Rows are scanned from last to first, and a row matches when one of its children covers
		// pos in [start, end).
		for (int counter = getViewCount() -1; counter >= 0; counter--) {
			View v = getView(counter);
			for (int rowChildIndex = 0; rowChildIndex < v.getViewCount(); rowChildIndex++) {
				View rowChild = v.getView(rowChildIndex);
				if (rowChild.getStartOffset() <= pos && pos < rowChild.getEndOffset()) {
					return counter;
				}
			}
		}
		return -1;
	}

	protected int getNextNorthSouthVisualPositionFrom(int pos, Position.Bias bias,
                                                      Shape allocation, int direction, Position.Bias[] biasRet)
			throws BadLocationException {

		int vIndex;
		// A pos of -1 means the caret is entering the paragraph: moving NORTH starts at the last
		// row, SOUTH at the first.
		if (pos == -1) {
			vIndex = (direction == NORTH) ? getViewCount() - 1 : 0;
			pos = getStartOffset();
		} else {
			// With backward bias the caret belongs to the character before pos, so a caret at the
			// end of a row stays on that row.
			if (bias == Position.Bias.Backward && pos > 0) {
				vIndex = getViewIndexAtPosition(pos - 1);
			} else {
				vIndex = getViewIndexAtPosition(pos);
			}
			if (vIndex < 0) {
				// Returning -1 when the move leaves the first or last row, or pos lies in no row,
				// lets the caller move to a neighbouring view.
				return -1;
			}
			if (direction == NORTH) {
				if (vIndex == 0) {
					return -1;
				}
				vIndex -= 1;
			} else {
				vIndex += 1;
				if (vIndex >= getViewCount()) {
					return -1;
				}
			}
		}

		JTextComponent text = (JTextComponent) getContainer();
		Caret c = text.getCaret();
		Point magicPoint;
		// The caret's magic position keeps the same column across repeated vertical moves; without
		// it the x of pos is used, or 0 when it has no bounds.
		magicPoint = (c != null) ? c.getMagicCaretPosition() : null;

		int x;
		if (magicPoint == null) {
			Shape posBounds = text.getUI().modelToView(text, pos, bias);
			if (posBounds == null) {
				x = 0;
			} else {
				x = posBounds.getBounds().x;
			}
		} else {
			x = magicPoint.x;
		}

		return getClosestPositionTo(pos, bias, allocation, direction, biasRet, vIndex, x);
	}

	/**
	 * Walks the target row's views in order and returns the first position whose x reaches the
	 * target, or the position before it if that is closer. Direction comes from
	 * LorvoriaHTMLDocument for each view's first character; other documents count as
	 * left-to-right. biasRet is always set to Forward.
	 */
	protected int getClosestPositionTo(int pos, Position.Bias bias, Shape allocation,
                                       int direction, Position.Bias[] biasRet, int rowIndex, int x) throws BadLocationException {
		JTextComponent text = (JTextComponent) getContainer();
		Document doc = getDocument();
        LorvoriaHTMLDocument aDoc = doc instanceof LorvoriaHTMLDocument ? (LorvoriaHTMLDocument)doc : null;

		int startOffset;
		int endOffset;
		View row = getView(rowIndex);
		int lastPos = -1;
		biasRet[0] = Position.Bias.Forward;

		int rowViewCount = row.getViewCount();
		for (int viewIndex = 0; viewIndex < rowViewCount; viewIndex++) {
			View v = row.getView(viewIndex);
			startOffset = v.getStartOffset();
			boolean ltr = aDoc != null ? aDoc.isLeftToRight(startOffset, startOffset + 1) : true;
			if (ltr) {
				// Walk forwards through the view until reaching the target x position
				lastPos = startOffset;
				int lastX = 0;
				endOffset = v.getEndOffset();
				for (; lastPos < endOffset; lastPos++) {
					int currentX = text.modelToView(lastPos).getBounds().x;
					// Example: target 47 with lastX 40 and currentX 55 gives 7 < 8, so the
					// previous position is returned.
					if (currentX >= x) {
						if (isPreviousCloser(lastX, currentX, x)) {
							lastPos--;
						}
						return lastPos;
					}
					lastX = currentX;
				}
				// If no position in this view reaches x, lastPos ends on the view's last position,
				// and the next view continues the search.
				lastPos--;
			} else {
				// Right-to-left text: walk backwards through the view
				int lastX = 0;
				// Right-to-left views are walked from the end back to the start, so a closer
				// previous position is one step forward.
				for (lastPos = v.getEndOffset() - 1; lastPos >= startOffset; lastPos--) {
					int currentX = text.modelToView(lastPos).getBounds().x;

					if (currentX >= x) {
						if (isPreviousCloser(lastX, currentX, x)) {
							lastPos++;
						}
						return lastPos;
					}
					lastX = currentX;
				}
				lastPos++;
			}
		}

		// Only a row with no child views leaves lastPos at -1.
		if (lastPos == -1) {
			lastPos = getStartOffset();
		}

		return lastPos;
	}

	private boolean isPreviousCloser(int lastX, int currentX, int x) {
		// A lastX of 0 is read as "no previous position", so the first position tried in each view
		// is never stepped back from.
		return lastX != 0 && Math.abs(x - lastX) < Math.abs(currentX - x);
	}


	public int getNextVisualPositionFrom(int pos, Position.Bias bias, Shape allocation,
                                         int direction, Position.Bias[] biasRet)
			throws BadLocationException {
		// Only vertical moves are handled here; all other directions go to EViewUtilities.
		if (direction == View.NORTH || direction == View.SOUTH) {
			return getNextNorthSouthVisualPositionFrom(pos, bias, allocation, direction, biasRet);
		}
		return EViewUtilities.getNextVisualPositionFrom(this, pos, bias, allocation, direction, biasRet);
	}

	protected void setLineSpacing(float ls) {
		this._lineSpacing = ls;
		super.setLineSpacing(ls);
	}

	protected void layout(int width, int height) {
		super.layout(width, height);
		// The rows may have changed, so their paragraph-mark flags are refreshed.
		checkParagraphMark();
	}

	/**
	 * Starts from the layout pool's spans plus, on X, the paragraph character width from
	 * ViewUtils, with maximum unbounded. A fixed CSS width then sets all three values to that
	 * width less the left and right insets, without the extra width: 300 with insets 10+10 gives
	 * 280. Otherwise the minimum is raised to the widest longest word among the layout views, and
	 * preferred and maximum are kept at least that large.
	 */
	protected SizeRequirements calculateMinorAxisRequirements(int axis, SizeRequirements r) {
		if (r == null) {
			r = new SizeRequirements();
		}

		int extraWidth = getExtraAxisWidth(axis);

		r.maximum = Integer.MAX_VALUE;
		r.minimum = (int) layoutPool.getMinimumSpan(axis) + extraWidth;
		r.preferred = Math.max((int) layoutPool.getPreferredSpan(axis) + extraWidth, r.minimum);
		r.alignment = 0.5f;

		if (cssWidth != null && !cssWidth.isPercentage()) {
			r.minimum = (int) cssWidth.getValue();

			r.minimum -= getLeftInset() + getRightInset();

			r.preferred = r.minimum;
			r.maximum = r.minimum;
		} else {
			float min = 0;
			int layoutViewCount = getLayoutViewCount();
			for (int i = 0; i < layoutViewCount; i++) {
				View v = getLayoutView(i);
				min = Math.max(min, getLongestWordSpan(v));
			}
			r.minimum = Math.max(r.minimum, (int) min);
			r.preferred = Math.max(r.minimum, r.preferred);
			r.maximum = Math.max(r.preferred, r.maximum);
		}

		return r;
	}

	/**
	 * Determines how much extra space to add to the requirements on a particular axis.
	 */
	private int getExtraAxisWidth(int axis) {
		if (axis == X_AXIS) {
			// On any other axis no extra space is added.
			return ViewUtils.getParagraphCharWidth(getContainer());
		}
		return 0;
	}

	/**
	 * Returns the width of the longest word in a content view, or the minimum span of any other view.
	 * This method is part of the ParagraphView.calculateMinorAxisRequirements
	 * implementation.
	 */
	private float getLongestWordSpan(View v) {
		/*
		* If this view isn't a content view, send back the min span of the view
		* as there isn't going to be any words here.
		*/
		if (ElementUtils.getTag(v.getElement()) != HTML.Tag.CONTENT) {
			// Views that are not CONTENT have no words, so their minimum X span is used.
			return v.getMinimumSpan(View.X_AXIS);
		}

		float span = 0;
		Segment segment = new Segment();
		try {
			getDocument().getText(v.getStartOffset(), v.getEndOffset() - v.getStartOffset(), segment);
			Container c = getContainer();
			BreakIterator iterator;
			if (c != null) {
				// The container's locale selects the word rules, or the default locale when the
				// view has no container.
				iterator = BreakIterator.getWordInstance(c.getLocale());
			} else {
				iterator = BreakIterator.getWordInstance();
			}

			iterator.setText(segment);
			int longestWordOffset = -1;
			int longestWordLength = 0;
			// Measures every run between consecutive boundaries, spaces and punctuation included,
			// and ties keep the earliest. Example: "a bb ccc" has boundaries 0,1,2,4,5,8, so the
			// longest run is "ccc", at 5 with length 3.
			for (int wordStart = iterator.first(), wordEnd = iterator.next();
					wordEnd != BreakIterator.DONE;
					wordStart = wordEnd, wordEnd = iterator.next()) {
				if (wordEnd - wordStart > longestWordLength) {
					longestWordOffset = wordStart;
					longestWordLength = wordEnd - wordStart;
				}
			}
			if (longestWordLength > 0) {
				FontMetrics metrics = getStyleSheet().getFontMetrics(getStyleSheet().getFont(v.getAttributes()));
				// Boundary positions are in the segment iterator's index space, which starts at
				// getBeginIndex(); this converts them to an index into segment.array.
				int offs = segment.offset + longestWordOffset - segment.getBeginIndex();
				// Measured in the font the style sheet gives for the view's attributes.
				span = metrics.charsWidth(segment.array, offs, longestWordLength);
			}
		} catch (BadLocationException e) {
			// On failure span stays 0, so this view adds nothing to the minimum.
			log.debug("Failed to calculate longest word size.", e);
		}

		return span;
	}

	protected void checkParagraphMark() {
		if (getViewCount() > 0) {
			EParagraphRow paragraphRow;

			Document doc = getDocument();
			// The document property "showParagraphMarker" switches the marks; when it is missing,
			// no marks are shown.
			Boolean markerValue = (Boolean) doc.getProperty("showParagraphMarker");
			boolean showParagraphMark = false;
			if (markerValue != null) {
				showParagraphMark = markerValue.booleanValue();
			}

			for (int i = 0; i < getViewCount(); i++) {
				paragraphRow = (EParagraphRow) getView(i);
				int rowCount = paragraphRow.getViewCount() - 1;
				// Rows with no children keep their current flags.
				if (rowCount >= 0) {
					View lastView = paragraphRow.getView(rowCount);

					if (lastView.getElement().getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.BR) {
						// A row ending in BR gets a BR mark, and only the final row of a paragraph
						// that does not end in BR gets the last-row mark.
						paragraphRow.setBRRow(showParagraphMark);
					} else {
						paragraphRow.setBRRow(false);
						paragraphRow.setLastRow(showParagraphMark && (i == getViewCount() - 1));
					}
				}
			}
		}
	}

}
