/*
 * Lets the user mark a crop rectangle over the image element selected in an HTMLPane, using mouse
 * events. Only the element picked by updateSelectedImage counts: mouseMoved sets _overImage and
 * the cursor when the pointer is over its view, and the press, drag and release handlers act only
 * while that flag is set. A press picks a drag mode from the handle under the pointer and records
 * the press point and starting rectangle. Each drag then rebuilds _selection from that snapshot
 * and sends it to the image view with a grid. Release sends it without the grid and hides the size
 * tooltip.
 */
package com.lorvoria.editlive.imageEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.image.LorvoriaImageView;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.java2.editor.ui.ResizingToolTipComponent;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.text.Element;
import javax.swing.text.View;

/**
 * Supports selecting a cropped region of an image within the document.
 */
public class CropTracker extends MouseAdapter implements MouseMotionListener {
	private static final Log log = LogFactory.getLog(CropTracker.class);

	/**
	 * Drag modes held in _dragOperation; mouseDragged treats any value other than MOVE or a resize
	 * mode as SELECT.
	 */
	public static final int SELECT = 0;
	public static final int MOVE = 1;
	public static final int RESIZE_VERTICAL = 2;
	public static final int RESIZE_HORIZONTAL = 3;
	public static final int RESIZE_BOTH = 4;
	public static final int CORNER_LENGTH = 12;
	public static final int HANDLE_SIZE = 20;

	/**
	 * 20 - 12 = 8, so a leading-edge handle spans 12 pixels outside and 8 inside the selection,
	 * and a trailing-edge handle spans 8 inside and 12 outside.
	 */
	private static final int handleInset = HANDLE_SIZE - CORNER_LENGTH;
	
	HTMLPane _htmlPane;
	Element _selectedElement;
	LorvoriaImageView _selectedView;
	/**
	 * Set only by mouseMoved; gates mousePressed, mouseDragged and the consuming part of
	 * mouseReleased.
	 */
	boolean _overImage;
	/**
	 * In pane coordinates; null after clearCropState, when no handle areas are computed.
	 */
	Rectangle _selection;
	Rectangle _imageBounds;
	int _dragOperation;
    boolean _resizeFromTop;
    boolean _resizeFromLeft;
    /**
     * Press point and the selection as it was at press time; every drag is computed from these,
     * not from the previous drag event.
     */
    Point _dragStart;
    Rectangle _dragStartSelection;
    ResizingToolTipComponent _resizerToolTip;

	CropTracker() {}
    
    /**
     * Creates the image crop tracker with the html pane
     * that contains the image to crop.
     * 
     * @param htmlPane
     */
	public CropTracker(HTMLPane htmlPane) {
		_htmlPane = htmlPane;
		_resizerToolTip = new ResizingToolTipComponent(_htmlPane);
	}
	
	/**
	 * Set the element that is currently being cropped
	 */
	public void updateSelectedImage() {
		// If no image element is found, the null element makes setInitialCropSelection throw, and
		// that is only logged.
		_selectedElement = ImageUtils.getImageElement(_htmlPane);
		setInitialCropSelection();
	}
	
	/**
	 * Sets an initial crop selection inside the bounds of the selected image.
	 */
	void setInitialCropSelection() {
		try {
			int imageOffset = _selectedElement.getStartOffset();
			// The view and its bounds are both looked up at the element's start offset.
			_selectedView = (LorvoriaImageView) _htmlPane.getViewAt(imageOffset);
			_imageBounds = _htmlPane.getViewAllocationAt(imageOffset).getBounds();
			_selection = new Rectangle(_imageBounds);
			// Shrinks the selection by a sixth of the image size on each side. For example, a
			// 300x120 image gives a centred 200x80 selection. Any exception, such as a view that
			// is not an LorvoriaImageView, is only logged.
			_selection.grow(-_selection.width/6, -_selection.height/6);
			updateImageViewWithSelection(false);
		} catch (Exception e) {
			log.debug("Unable to hide resize handles during image crop", e);
		}
	}

	/**
	 * Handles the beginning of a drag operation.  Sets the drag mode
	 * based on whether the user pressed on a selected area, a handle,
	 * or outside the area.
	 */
	public void mousePressed(MouseEvent e) {
		// The press is consumed so the pane does not also treat it as a caret or selection press.
		if (_overImage) {
			_dragStart = e.getPoint();
			if (_selection != null) {
				// A copy, so later changes to _selection do not move the press-time reference.
				_dragStartSelection = new Rectangle(_selection);
				// Uses the same hover test as mouseMoved, so the handle the cursor showed decides
				// the mode. The second argument marks the left edge as moving, the third the top
				// edge; for vertical-only or horizontal-only modes dragResize zeroes the unused
				// axis, so that flag has no effect.
				switch (getCursorForPoint(_dragStart)) {
				case Cursor.SW_RESIZE_CURSOR:
					setResizeOperation(RESIZE_BOTH, true, false);
					break;
				case Cursor.SE_RESIZE_CURSOR:
					setResizeOperation(RESIZE_BOTH, false, false);
					break;
				case Cursor.NW_RESIZE_CURSOR:
					setResizeOperation(RESIZE_BOTH, true, true);
					break;
				case Cursor.NE_RESIZE_CURSOR:
					setResizeOperation(RESIZE_BOTH, false, true);
					break;
				case Cursor.N_RESIZE_CURSOR:
					setResizeOperation(RESIZE_VERTICAL, false, true);
					break;
				case Cursor.S_RESIZE_CURSOR:
					setResizeOperation(RESIZE_VERTICAL, false, false);
					break;
				case Cursor.W_RESIZE_CURSOR:
					setResizeOperation(RESIZE_HORIZONTAL, true, false);
					break;
				case Cursor.E_RESIZE_CURSOR:
					setResizeOperation(RESIZE_HORIZONTAL, false, false);
					break;
				case Cursor.MOVE_CURSOR:
					_dragOperation = MOVE;
					break;
				default:
					startNewSelection();
				}
			} else {
				startNewSelection();
			}
			e.consume();
		}
	}

    private void setResizeOperation(int operation, boolean isLeft, boolean isTop) {
		_dragOperation = operation;
		_resizeFromLeft = isLeft;
		_resizeFromTop = isTop;
	}

	private void startNewSelection() {
		_dragOperation = SELECT;
		// Starts from a zero-size rectangle at the press point, and reloads the image bounds from
		// the model position under the press.
		_selection = new Rectangle(_dragStart);
		_dragStartSelection = new Rectangle(_dragStart);
		int viewToModel = _htmlPane.viewToModel(_dragStart);
		_imageBounds = _htmlPane.getViewAllocationAt(viewToModel).getBounds();
	}

	public void mouseDragged(MouseEvent e) {
		if (_overImage) {
			Point draggedPoint = e.getPoint();
			switch (_dragOperation) {
			case MOVE:
				dragMove(draggedPoint);
				break;
			case RESIZE_BOTH:
			case RESIZE_HORIZONTAL:
			case RESIZE_VERTICAL:
				dragResize(draggedPoint);
				break;
			default: // actually SELECT
				dragSelect(draggedPoint);
			}
			// The grid is shown only while dragging.
			updateImageViewWithSelection(true);
			e.consume();
		}
	}

	void dragResize(Point draggedPoint) {
		// Deltas are measured from the press point.
		int adjustX = draggedPoint.x - _dragStart.x;
		int adjustY = draggedPoint.y - _dragStart.y;
		if (_dragOperation == RESIZE_VERTICAL) {
			adjustX = 0;
		} else if (_dragOperation == RESIZE_HORIZONTAL) {
			adjustY = 0;
		}
		int newX = _dragStartSelection.x;
		int newWidth = _dragStartSelection.width;
		int newY = _dragStartSelection.y;
		int newHeight = _dragStartSelection.height;
		// Moving the leading edge shifts the origin and shrinks the size by the same amount, so
		// the opposite edge stays put. For example, x=50, width=100 dragged right by 30 gives
		// x=80, width=70, with the right edge still at 150.
		if (_resizeFromLeft) {
			newX += adjustX;
			newWidth -= adjustX;
		} else {
			newWidth += adjustX;
		}
		if (_resizeFromTop) {
			newY += adjustY;
			newHeight -= adjustY;
		} else {
			newHeight += adjustY;
		}
		
		// Dragging past the opposite edge flips the rectangle. For example, x=50, width=100 with
		// the left edge dragged right by 130 gives x=180, width=-30, which becomes x=150,
		// width=30.
		if (newWidth < 0) {
			newX += newWidth;
			newWidth *= -1;
		}
		if (newHeight < 0) {
			newY += newHeight;
			newHeight *= -1;
		}
		
		updateSelectionAndTooltip(newX, newY, newWidth, newHeight); 
	}
	
	void dragMove(Point draggedPoint) {
		int adjustX = draggedPoint.x - _dragStart.x;
		int adjustY = draggedPoint.y - _dragStart.y;
		
		// adjust to maximum movement boundaries
		int dragX = _dragStartSelection.x - _imageBounds.x;
		int dragY = _dragStartSelection.y - _imageBounds.y;
		adjustX = Math.min(adjustX, _imageBounds.width - _dragStartSelection.width - dragX);
		adjustY = Math.min(adjustY, _imageBounds.height - _dragStartSelection.height - dragY);
		adjustX = Math.max(adjustX, dragX * -1);
		adjustY = Math.max(adjustY, dragY * -1);
		_selection.setLocation(_dragStartSelection.x + adjustX, _dragStartSelection.y + adjustY);
	}
	
	void dragSelect(Point draggedPoint) {
		// Normalises so dragging in any direction from the press point gives a non-negative size.
		int x = Math.min(_dragStart.x, draggedPoint.x);
		int y = Math.min(_dragStart.y, draggedPoint.y);
		int width = Math.max(_dragStart.x, draggedPoint.x) - x;
		int height = Math.max(_dragStart.y, draggedPoint.y) - y;
		updateSelectionAndTooltip(x, y, width, height);
	}

	private void updateSelectionAndTooltip(int x, int y, int width, int height) {
		_selection.setBounds(x, y, width, height);
		// The result is clipped to the image bounds and written back into _selection.
		Rectangle.intersect(_imageBounds, _selection, _selection);
		
		// update the tooltip
		int tooltipX;
		// Anchors the tooltip at the moving edge. If the left edge is unchanged since the press,
		// the right edge is used, otherwise the left; the same rule applies vertically.
		if (_selection.x == _dragStartSelection.x) {
			tooltipX = (int) _selection.getMaxX();
		} else {
			tooltipX = _selection.x;
		}
		int tooltipY;
		if (_selection.y == _dragStartSelection.y) {
			tooltipY = (int) _selection.getMaxY();
		} else {
			tooltipY = _selection.y;
		}
		Point tooltipPoint = new Point(tooltipX, tooltipY);
		int newWidth = _selection.width;
		int newHeight = _selection.height;
		// Offsets of the tooltip anchor from the press point, passed to the tooltip with the new
		// size.
		int adjustX = tooltipX - _dragStart.x;
		int adjustY = tooltipY - _dragStart.y;
		_resizerToolTip.showToolTip(tooltipPoint, newWidth, newHeight, adjustX, adjustY);
	}

	public void mouseReleased(MouseEvent e) {
		if (_overImage) {
			updateImageViewWithSelection(false);
			e.consume();
		}
		// The tooltip is hidden on every release, even one away from the image.
		_resizerToolTip.hideToolTip();
	}
	
	public void mouseMoved(MouseEvent e) {
		Point mousePoint = e.getPoint();
		// isOverSelectedImage also refreshes _selectedView as a side effect.
		if (isOverSelectedImage(mousePoint)) {
			int newCursor = getCursorForPoint(mousePoint);
			_htmlPane.setCursor(Cursor.getPredefinedCursor(newCursor));
			_overImage = true;
			e.consume();
		} else {
			_overImage = false;
		}
	}

	private int getCursorForPoint(Point mousePoint) {
		// Without a selection the cursor is always a crosshair, which makes mousePressed start a
		// new selection.
		int newCursor = Cursor.CROSSHAIR_CURSOR;
		if (_selection != null) {
			// Order matters: corner squares overlap the edge strips, so corners are tested first.
			// Edge strips reach 8 pixels inside the selection, so they are tested before the
			// interior move area.
			if (getNorthWestResizeArea().contains(mousePoint)) {
				newCursor = Cursor.NW_RESIZE_CURSOR;
			} else if (getNorthEastResizeArea().contains(mousePoint)) {
				newCursor = Cursor.NE_RESIZE_CURSOR;
			} else if (getSouthWestResizeArea().contains(mousePoint)) {
				newCursor = Cursor.SW_RESIZE_CURSOR;
			} else if (getSouthEastResizeArea().contains(mousePoint)) {
				newCursor = Cursor.SE_RESIZE_CURSOR;
			} else if (getNorthResizeArea().contains(mousePoint)) {
				newCursor = Cursor.N_RESIZE_CURSOR;
			} else if (getSouthResizeArea().contains(mousePoint)) {
				newCursor = Cursor.S_RESIZE_CURSOR;
			} else if (getWestResizeArea().contains(mousePoint)) {
				newCursor = Cursor.W_RESIZE_CURSOR;
			} else if (getEastResizeArea().contains(mousePoint)) {
				newCursor = Cursor.E_RESIZE_CURSOR;
			} else if (_selection.contains(mousePoint)) {
				newCursor = Cursor.MOVE_CURSOR;
			}
		}
		return newCursor;
	}
	
	void updateImageViewWithSelection(boolean showGrid) {
		// Receives null after clearCropState, which removes the crop overlay from the view.
		_selectedView.setCropSelection(_selection, showGrid);
		_htmlPane.repaint(_imageBounds);
	}

	private boolean isOverSelectedImage(Point p) {
		// The point maps to a model offset and then to a view. It counts only if that view is a
		// LorvoriaImageView for the same element chosen by updateSelectedImage.
		int viewToModel = _htmlPane.viewToModel(p);
		View allocationView = _htmlPane.getViewAt(viewToModel);
		Element allocatedElement = allocationView.getElement();
		if (allocationView instanceof LorvoriaImageView
				&& allocatedElement == _selectedElement) {
			_selectedView = (LorvoriaImageView) allocationView;
			return true;
		}
		return false;
	}

	/**
	 * Clears the current selection and any style changes we made
	 */
	public void clearCropState() {
		// Does nothing when nothing is selected. The selection is nulled before the view update so
		// the view drops its overlay, and only then are the other references cleared.
		if (_selectedElement == null) {
			return;
		}
		_selection = null;
		updateImageViewWithSelection(false);
		_imageBounds = null;
		_selectedElement = null;
		_selectedView = null;
		_resizerToolTip.hideToolTip();
	}

	Rectangle getNorthWestResizeArea() {
		return getCornerResizeArea(true, true);
	}

	Rectangle getNorthEastResizeArea() {
		return getCornerResizeArea(false, true);
	}

	Rectangle getSouthWestResizeArea() {
		return getCornerResizeArea(true, false);
	}

	Rectangle getSouthEastResizeArea() {
		return getCornerResizeArea(false, false);
	}

	private Rectangle getCornerResizeArea(boolean isLeft, boolean isTop) {
		// Each corner handle is a HANDLE_SIZE square placed on both axes by getHandlePosition.
		int x = getHandlePosition(isLeft, _selection.x, _selection.width);
		int y = getHandlePosition(isTop, _selection.y, _selection.height);
		return new Rectangle(x, y, HANDLE_SIZE, HANDLE_SIZE);
	}
	
	Rectangle getNorthResizeArea() {
		return getHorizontalEdgeResizeArea(true);
	}
	
	Rectangle getSouthResizeArea() {
		return getHorizontalEdgeResizeArea(false);
	}
	
	private Rectangle getHorizontalEdgeResizeArea(boolean isTop) {
		int y = getHandlePosition(isTop, _selection.y, _selection.height);
		// Top and bottom strips span the full selection width; the side strips below span its full
		// height.
		return new Rectangle(_selection.x, y, _selection.width, HANDLE_SIZE);
	}
	
	Rectangle getEastResizeArea() {
		return getVerticalEdgeResizeArea(false);
	}
	
	Rectangle getWestResizeArea() {
		return getVerticalEdgeResizeArea(true);
	}
	
	private Rectangle getVerticalEdgeResizeArea(boolean isLeft) {
		int x = getHandlePosition(isLeft, _selection.x, _selection.width);
		return new Rectangle(x, _selection.y, HANDLE_SIZE, _selection.height);
	}
	
	/**
	 * Start of a handle strip on one axis. For example, with start 100 and length 200, the leading
	 * strip starts at 88 and the trailing strip at 100 + 200 - 8 = 292, each 20 pixels long.
	 */
	private int getHandlePosition(boolean isBefore, int startPoint, int length) {
		int y;
		if (isBefore) {
			y = startPoint - CORNER_LENGTH;
		} else {
			y = startPoint + length - handleInset;
		}
		return y;
	}
	
	/**
	 * Returns the element currently being selected for cropping
	 */
	public Element getSelectedElement() {
		return _selectedElement;
	}

	/**
	 * Returns the current selection rectangle
	 */
	public Rectangle getSelection() {
		return _selection;
	}

	/**
	 * Returns the bounds of the selected image
	 */
	public Rectangle getImageBounds() {
		return _imageBounds;
	}
}
