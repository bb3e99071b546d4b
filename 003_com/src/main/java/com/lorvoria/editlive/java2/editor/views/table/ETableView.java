package com.lorvoria.editlive.java2.editor.views.table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.css.LorvoriaCSSAttributes;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.editor.views.AnnotatableView;
import com.lorvoria.editlive.java2.editor.views.EViewUtilities;
import com.lorvoria.editlive.java2.editor.views.FloatManager;
import com.lorvoria.editlive.java2.editor.views.HiddenView;
import com.lorvoria.editlive.java2.editor.views.ViewAnnotationManager;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.SizeRequirements;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.BlockView;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * This view is suppose to be the view displayed for
 * HTML.Tag.TABLE.  The table is logically divided into
 * rows which are represented by a table row view <code>ERowView</code>.
 * Each row is broken up into logical cells represented by
 * logical cell views <code>ECellView</code>.
 */
public class ETableView
    extends BlockView
    implements AnnotatableView
{
  public static Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.views.ETableView");

  //-------------------------------------------------------------------------
  //
  //  Instance variables
  //
  //-------------------------------------------------------------------------

  private AttributeSet tableAttributes = null;

  /**
   * Whether the grid (rows, column count and column arrays) is up to date.
   */
  private boolean gridUpToDate = false;

  /**
   * This table's rows / captions plus all non- tr / caption nodes.
   *
   *  Consist of ERowViews, CaptionViews and HiddenViews.
   */
  List rows = new Vector();

  private int columnCount = 0;

  SizeRequirements[] columnRequirements;

  private SizeRequirements totalColumnRequirements = new SizeRequirements();

  boolean hasMultiRowCells = false;

  RowIterator rowIterator = new RowIterator(this);

  ColumnIterator columnIterator = new ColumnIterator(this);

  int[] columnSpans;

  int[] columnOffsets;

  float percentWidthTotal = 0.0f;

  int cellSpacing = 2;

  float alignment = 0f;

  private TableBorderPainter borderPainter;

  private BackgroundPainter backgroundPainter;

  private TableResizer tableResizer;

  boolean collapseBorders;

  /**
   * Float inset for resizing tables in float context
   */
  private float floatingInset;

  private SizeRequirements minorAxisRequirements;

  private ViewAnnotationManager annotationManager;

  //-------------------------------------------------------------------------
  //
  //  Constructors
  //
  //-------------------------------------------------------------------------

  ETableView(Element elem, int axis)
  {
    super(elem, axis);
  }

  /**
   * Creates a new view that represents an html <table> element.
   * @param edCommand
	 * @param elem the element to create a view for
   * @param axis either X_AXIS or Y_AXIS
   */
  public ETableView(EditorCommandHandler edCommand, Element elem, int axis) {

    super(elem, axis);

    if (edCommand != null && edCommand.getConfig() != null) {
      // The inline resizer exists only for editable content, and only when the config item does
      // not disable it.
      if (((LorvoriaHTMLDocument) getDocument()).isContentEditable(getStartOffset(),
                                                                getEndOffset()) &&
          !edCommand.getConfig().getItem("wysiwygEditor.disableInlineTableResizing").equalsIgnoreCase("true")) {
        tableResizer = new TableResizer(this);
      }
    }

    borderPainter = new TableBorderPainter(edCommand, elem, this);

    backgroundPainter = new BackgroundPainter(this, edCommand.getThreadPool());

    // Registers this view with the command handler.
    edCommand.addTableView(this);
  }

  /**
   * Gets called after loadChildren and on any update to the attributes of the
   * table.
   */
  public void setPropertiesFromAttributes()
  {
    super.setPropertiesFromAttributes();
    loadTableAttributes();

    borderPainter.update();
    backgroundPainter.update();

    updateAnnotationManager();
  }

  /**
   * Updates tableAttributes, cellSpacing, collapseBorders, alignment.
   */
  void loadTableAttributes()
  {
    // Resets to the default first, so that a removed align attribute does not leave the old value
    // behind.
    updateAlignment(null);

    StyleSheet sSheet = getStyleSheet();

    if (sSheet != null)
    {
      tableAttributes = sSheet.getViewAttributes(this);

      // border-spacing must be a plain integer. A value with a unit fails to parse and leaves the
      // previous cellSpacing in place.
      if ((tableAttributes.getAttribute(CSS.getAttribute("border-spacing"))) != null) {
        try
        {
          cellSpacing = Integer.
              parseInt(tableAttributes.
                       getAttribute(CSS.getAttribute("border-spacing")).
                       toString());
        }
        catch (NumberFormatException nfe)
        {
          log.debug("Could not parse cell spacing: " +
                    tableAttributes.getAttribute(HTML.Attribute.CELLSPACING));
        }
      }
    }

    collapseBorders = "collapse".equalsIgnoreCase(String.valueOf(tableAttributes.getAttribute(LorvoriaCSSAttributes.BORDER_COLLAPSE)));
    // Collapsed borders have no spacing between cells.
    if (collapseBorders)
      cellSpacing = 0;

    Object align = getElement().getAttributes().getAttribute(HTML.Attribute.
        ALIGN);
    // For an RTL table without an align attribute, String.valueOf gives "null", which matches no
    // keyword, so the RTL branch sets right alignment.
    if (align != null || isRTL())
      updateAlignment(String.valueOf(align));
  }

  /**
   * Updates this tables alignment.
   *
   * @param align String, value of HTML.Attribute.ALIGN
   */
  private void updateAlignment(String align)
  {
    // In an RTL table, any value other than center or right, including "left", aligns right.
    if ("center".equalsIgnoreCase(align))
      alignment = 0.5f;
    else if ("right".equalsIgnoreCase(align))
      alignment = 1.0f;
    else if (isRTL())
      alignment = 1.0f;
    else /* left / default */
      alignment = 0.0f;
  }

  public float getAlignment(int axis)
  {
    if (axis == X_AXIS)
      return alignment;

    return super.getAlignment(axis);
  }

  /**
   * Updates row / column border widths / insets to accommodate
   * a change in this tables border.
   */
  public void updateGridlines()
  {
    // TODO: Optimise by only invalidating grid if a new spanned cell appears
    //       or an old spanned cell disappears.
    borderPainter.update();
    for (int i = 0; i < getRowCount(); i++)
    {
      if (getView(i) instanceof ERowView)
      {
        ERowView row = getRow(i);
        row.updateBorders();
      }
    }

    // Ensure that the grid gets recalculated.
    invalidateGrid();
    // Calls super directly to request relayout on both axes.
    super.preferenceChanged(null, true, true);
  }

  protected StyleSheet getStyleSheet()
  {
    HTMLDocument doc = (HTMLDocument)getDocument();
    return doc.getStyleSheet();
  }

  public void setParent(View parent)
  {
    // The resizer gets the parent before super.setParent. Attributes are then reloaded once the
    // view is attached.
    if (this.tableResizer != null)
    {
      this.tableResizer.setParent(parent);
    }
    super.setParent(parent);
    setPropertiesFromAttributes();
  }


  protected SizeRequirements calculateMinorAxisRequirements(int axis, SizeRequirements r) {

    // Ensure that the grid has been created.
    updateGrid();

    computeColumnRequirements(axis);

    if (r == null) {
      r = new SizeRequirements();
      minorAxisRequirements = r;
    }

    long min = 0;
    long pref = 0;
    int lastMargin = 0;

    for (int i = 0; i < columnRequirements.length; i++) {

      columnIterator.setIndex(i);

      // Neighbouring columns share one gap, the larger of the previous trailing and the current
      // leading collapse span. For example, trailing 3 and leading 1 add 3, not 4.
      min += columnRequirements[i].minimum +
          Math.max(lastMargin, (int) columnIterator.getLeadingCollapseSpan());
      pref += columnRequirements[i].preferred +
         Math.max(lastMargin, (int) columnIterator.getLeadingCollapseSpan());
      lastMargin = (int)columnIterator.getTrailingCollapseSpan();
    }

    // Adds the trailing span of the last column, which has no neighbour to collapse with.
    min += lastMargin;
    pref += lastMargin;
    r.minimum = (int) min;
    r.preferred = (int) pref;
    // Maximum equals preferred, so the table never asks for more than its preferred width.
    r.maximum = (int) pref;


    AttributeSet attrs = getAttributes();

    // A CSS width takes precedence over the HTML width attribute.
    if(attrs.getAttribute(CSS.Attribute.WIDTH) != null) {
      Object sWidth = attrs.getAttribute(CSS.Attribute.WIDTH);
      ELengthValue width = ELengthValue.parseCSSValue(sWidth);
      applyLengthValue(r, width, axis);
    }
    else if (attrs.getAttribute(HTML.Attribute.WIDTH) != null) {
      String sWidth = attrs.getAttribute(HTML.Attribute.WIDTH).toString();
      ELengthValue width = ELengthValue.parseHTMLValue(sWidth);
      applyLengthValue(r, width, axis);
    }

    // Captured before applyInset, so this total does not include the per-column subtraction.
    this.totalColumnRequirements.minimum = r.minimum;
    this.totalColumnRequirements.preferred = r.preferred;
    this.totalColumnRequirements.maximum = r.maximum;

    r.alignment = alignment;

    // Subtracts one pixel for each column.
    applyInset(r, columnRequirements.length);

    return r;
  }

  protected SizeRequirements calculateMajorAxisRequirements(int axis, SizeRequirements r) {

    updateGrid();
    // Extra spans are computed before the row sizes are summed below.
    rowIterator.computeExtraSpans();

    if (r == null) {
      r = new SizeRequirements();
    }

    int min = 0;
    int pref = 0;
    int lastMargin = 0;

    for (int i = 0; i < rows.size(); i++) {

      rowIterator.setIndex(i);

      pref += rowIterator.getPreferredSpan(-1) +
          Math.max(lastMargin, (int) rowIterator.getLeadingCollapseSpan());
      min += rowIterator.getMinimumSpan(-1) +
          Math.max(lastMargin, (int) rowIterator.getLeadingCollapseSpan());
      lastMargin =  (int) rowIterator.getTrailingCollapseSpan();
    }

    pref += lastMargin;
    min += lastMargin;
    r.minimum = min;
    r.preferred = pref;
    r.maximum = pref;

    AttributeSet attrs = getAttributes();

    if(attrs.getAttribute(CSS.Attribute.HEIGHT) != null) {
      String sHeight = attrs.getAttribute(CSS.Attribute.HEIGHT).toString();
      ELengthValue height = ELengthValue.parseCSSValue(sHeight);
      applyLengthValue(r, height, axis);
    }
    else if(attrs.getAttribute(HTML.Attribute.HEIGHT) != null) {
      String sHeight = attrs.getAttribute(HTML.Attribute.HEIGHT).toString();
      ELengthValue height = ELengthValue.parseHTMLValue(sHeight);
      applyLengthValue(r, height, axis);
    }

    // Subtracts one pixel for each gap between rows. With no rows, rows.size() - 1 is -1, so one
    // pixel is added instead.
    if (!collapseBorders)
      applyInset(r, rows.size() - 1);

    return r;
  }

  private void applyInset(SizeRequirements r, int inset) {
    r.preferred -= inset;
    r.minimum -= inset;
    r.maximum -= inset;
  }

  /**
   * Percentages are ignored. A fixed length below the content minimum clamps preferred and maximum
   * to that minimum; otherwise all three are set to the truncated value. For example, with a
   * minimum of 120, a width of 100 gives 120/120/120 and a width of 300 gives 300/300/300.
   */
  protected void applyLengthValue(SizeRequirements r, ELengthValue val, int axis)
  {
    if (val != null && !val.isPercentage())
    {
      /** @todo Clean this up */
      if (val.getValue() < r.minimum)
      {
        r.preferred = r.minimum;
        r.maximum = r.minimum;
      }
      else
      {
        r.minimum = (int)val.getValue();
        r.preferred = (int)val.getValue();
        r.maximum = (int)val.getValue();
      }
    }
  }

  private void computeColumnRequirements(int axis) {

    // Initialize the cells' spans.
    updateGrid();

    // Unset any requirement settings for the previous layout.
    for (int i = 0; i < columnRequirements.length; i++) {
      columnRequirements[i].minimum = 0;
      columnRequirements[i].preferred = 0;
      // Starting the maximum at MAX_VALUE lets Math.min below narrow it to the tightest cell
      // maximum in each column.
      columnRequirements[i].maximum = Integer.MAX_VALUE;
    }


    boolean hasMultiColumn = false;
    for (int currRow = 0; currRow < rows.size(); currRow++)
    {
      ERowView rv = getRow(currRow);
      if (rv != null)
      {
        for (int currCell = 0; currCell < rv.getViewCount(); currCell++)
        {
          if (rv.getView(currCell) instanceof ECellView )
          {
            ECellView cv = (ECellView) rv.getView(currCell);
            int col = cv.getColIndex();
            int colspan = getColumnsOccupied(cv);

            // Single-column cells are handled in this first pass. Multi-column cells wait for the
            // second pass, so their width is spread over columns whose own requirements are
            // already settled.
            if (colspan == 1)
            {
              // Do a simple for simple cases.
              SizeRequirements colReq = columnRequirements[col];
              colReq.minimum = (int) Math.max(cv.
                                           getMinimumSpan(axis),
                                           colReq.minimum);

              colReq.preferred = (int) Math.max(cv.
                                             getPreferredSpan(axis),
                                             colReq.preferred);

              colReq.maximum = (int) Math.min(cv.
                                           getMaximumSpan(axis),
                                           colReq.maximum);
            }
            else
            {
              hasMultiColumn = true;
              col += colspan-1;
            }
          }
        }
      }
    }

    if (hasMultiColumn)
    {
      for (int currRow = 0; currRow < rows.size(); currRow++)
      {
        ERowView rv = getRow(currRow);
        if (rv != null)
        {
          for (int currCell = 0; currCell < rv.getViewCount(); currCell++)
          {
            if (rv.getView(currCell) instanceof ECellView )
            {
              ECellView cv = (ECellView) rv.getView(currCell);
              int col = cv.getColIndex();
              int colspan = getColumnsOccupied(cv);
              if (colspan > 1)
                distributeSpanOverColumns(axis, cv, col, colspan);
            }
          }
        }
      }
    }
  }

  /**
   * Grows the spanned columns only when the cell needs more than their current sum.
   * calculateTiledPositions splits the cell's need across them in proportion to their
   * requirements. The array from getSpannedRequirements holds the same objects as
   * columnRequirements, so these updates land in the table's columns. After each step, minimum <=
   * preferred <= maximum holds for every column.
   */
  protected void distributeSpanOverColumns(int axis, ECellView cv, int col, int colspan) {

    int cellMin = (int) cv.getMinimumSpan(axis);
    int cellPref = (int) cv.getPreferredSpan(axis);

    int min = 0;
    int pref = 0;

     for (int i = col; i < colspan + col; i++) {

       SizeRequirements size = columnRequirements[i];

       min += size.minimum;
       pref += size.preferred;
     }

     if (cellMin > min) {

       SizeRequirements[] a = getSpannedRequirements(col, colspan);
       int[] spans = new int[colspan];
       int[] offsets = new int[colspan];

       SizeRequirements.calculateTiledPositions(cellMin, null, a, offsets, spans);

       for (int i = 0; i < colspan; i++) {

         SizeRequirements req = a[i];
         req.minimum = Math.max(spans[i], req.minimum);
         req.preferred = Math.max(req.minimum, req.preferred);
         req.maximum = Math.max(req.preferred, req.maximum);
       }
     }

     if (cellPref > pref) {

       SizeRequirements[] a = getSpannedRequirements(col, colspan);
       int[] spans = new int[colspan];
       int[] offsets = new int[colspan];

       SizeRequirements.calculateTiledPositions(cellPref, null, a, offsets, spans);

       for (int i = 0; i < colspan; i++) {

         SizeRequirements req = a[i];
         req.preferred = Math.max(spans[i], req.preferred);
         req.maximum = Math.max(req.preferred, req.maximum);
       }
     }
  }

  private SizeRequirements[] getSpannedRequirements(int col, int colspan) {

    SizeRequirements[] a = new SizeRequirements[colspan];
    for (int i = 0; i < colspan; i++)
      a[i] = columnRequirements[col + i];
    return a;
  }

  /**
   * Flattens the table's children into one list. Rows are numbered by their place in the list, and
   * custom-tag (ETag) wrappers are descended into instead of being added. The filled columns are
   * cleared here so that assignCellColumns starts from an empty row.
   */
  private int collectRows(View view, int currRowIndex, Collection rows)
  {
    final int count = view.getViewCount();
    for(int i=0; i<count; i++)
    {
      final View v = view.getView(i);

      if (v instanceof ERowView)
      {
        final ERowView rView = (ERowView)v;
        rows.add(rView);
        rView.clearFilledColumns();
        // The row index is the row's position in the rows list, which also counts captions and
        // hidden entries.
        rView.setRowIndex(rows.size() - 1);
        rView.setViewIndex(currRowIndex);
        currRowIndex += 1;
      }
      else if (v.getElement().getAttributes().getAttribute(AttributeSet.NameAttribute) instanceof ETag)
      {
        currRowIndex = collectRows(v, currRowIndex, rows);
      }
      else
      {
        rows.add(v);
        currRowIndex += 1;
      }
    }
    return currRowIndex;
  }

  /**
   * Initializes the table model: collects the rows, assigns each cell its
   * column index and (re)allocates the per-column arrays.  Only done when
   * the grid has been invalidated.
   */
  public void updateGrid()
  {
    // The border painter is refreshed on every call, even when the grid is already current.
    borderPainter.update();

    if (!gridUpToDate)
    {
      updateAnnotationManager();

        Insets inset = borderPainter.getInsets();

        // The left inset keeps the remembered float inset, as layoutMinorAxis sets it, so the width
        // asked for still holds the float's room when the inset has not changed.
        setInsets((short) inset.top, (short) (inset.left + floatingInset), (short) inset.bottom,
                  (short) inset.right);

      // Rows must be collected before columns are assigned. assignCellColumns reads rows.size()
      // and later rows in order to fill rowspans.
      rows.clear();

      hasMultiRowCells = false;

      collectRows(this, 0, rows);

      // Compute the number of columns in this table.
      columnCount = 0;
      percentWidthTotal = 0;
      for (int currRow = 0; currRow < rows.size(); currRow++)
      {
        ERowView rv = getRow(currRow);
        // For a non-row entry, rv is null, so assignCellColumns does nothing.
        assignCellColumns(currRow, rv, rv);
      }

      // (re)allocate arrays that have a length equal to the # of columns.
      columnSpans = new int[columnCount];
      columnOffsets = new int[columnCount];
      columnRequirements = new SizeRequirements[columnCount];
      for(int i=0;i<columnCount;i++) {
        columnRequirements[i] = new SizeRequirements();
        columnRequirements[i].maximum = Integer.MAX_VALUE;
      }

      gridUpToDate = true;
    }
  }

  private void assignCellColumns(int currRow, ERowView rv, View view)
  {
    for (int currCell = 0; view != null && currCell < view.getViewCount();
         currCell++)
    {
      View child = view.getView(currCell);
      if (child instanceof ECellView)
      {
        final ECellView cv = (ECellView) child;
        AttributeSet attrs = cv.getAttributes();
        if (attrs.getAttribute(CSS.Attribute.WIDTH) != null)
        {
          ELengthValue lv = ELengthValue.parseCSSValue(attrs.
              getAttribute(CSS.Attribute.WIDTH));

          if (lv != null && lv.isPercentage())
          {
            percentWidthTotal += lv.getValue(100f);
          }
        }

        // Takes the first column in this row that is not already taken by a rowspan from a row
        // above or by an earlier cell. For example, if a rowspan=2 cell sits at column 0 in the
        // previous row, this row's first cell goes to column 1.
        int col = 0;
        while (rv.isColFilled(col))
          col++;

        int colSpan = getColumnsOccupied(cv);
        int rowSpan = getRowsOccupied(cv);

        if (rowSpan > 1)
          hasMultiRowCells = true;

        cv.setColIndex(col);

        boolean hasMultiCells = rowSpan > 1;
        // A rowspan that runs past the last row is cut short. For example, with 5 rows, currRow 3
        // and rowspan 4, only 2 rows are filled.
        int rowLimit = Math.min(rowSpan, Math.max(rows.size() - currRow, 0));
        for (int i = 0; i < rowLimit; i++)
        {
          ERowView trv = getRow(i + currRow);
          if (trv != null)
          {

            if (hasMultiCells)
              trv.setHasMultiRowCells(true);

            // Marks the cell's columns as taken in every row it spans, including the current one.
            // Later cells in those rows then skip past them.
            for (int j = 0; j < colSpan; j++)
              trv.fillCol(col + j);
          }
        }

        // Columns grow to cover the rightmost column used by any cell. This keeps col + colspan
        // within columnRequirements for every cell.
        columnCount = Math.max(columnCount, col + colSpan);
      }
      else if (child.getElement().getAttributes().getAttribute(
                  AttributeSet.NameAttribute) instanceof ETag)
      {
        // Cells inside custom-tag wrappers take columns in the same row as their siblings.
        assignCellColumns(currRow, rv, child);
      }
    }
  }

  /**
   * Returns the row for the logical row index passed in or null if the row
   * index passed in is larger than the number of rows.
   *
   * @param index row index to return.
   * @return ERowView corresponding to passed in row index or null
   */
  public ERowView getRow(int index)
  {
    // The index must not be negative. Captions and hidden entries also return null.
    if (index < rows.size())
    {
      View v = (View)rows.get(index);
      if (v instanceof ERowView)
        return (ERowView)v;
    }

    return null;
  }

  public int[] getColumnSpans()
  {
    return columnSpans;
  }

  public int[] getColumnOffsets()
  {
    return columnOffsets;
  }

  public int getRowCount()
  {
    return rows.size();
  }

  public SizeRequirements getTotalColumnRequirements()
  {
    return totalColumnRequirements;
  }

  /**
   * Height from the top of row0 to the bottom of row1. For example, offsets 0 and 40 with a row1
   * span of 20 give 60. Returns 0 if either index is not a row.
   */
  public int getMultiRowSpan(int row0, int row1)
  {
    ERowView rv0 = getRow(row0);
    ERowView rv1 = getRow(row1);

    if (rv0 == null || rv1 == null)
      return 0;

    int index0 = rv0.getViewIndex();
    int index1 = rv1.getViewIndex();

    return this.getOffset(Y_AXIS, index1) - this.getOffset(Y_AXIS, index0) + this.getSpan(Y_AXIS, index1);
  }

  /**
   * Largest colspan honoured, as defined by the HTML table model.
   */
  private static final int MAX_COLSPAN = 1000;

  /**
   * Largest rowspan honoured, as defined by the HTML table model.
   */
  private static final int MAX_ROWSPAN = 65534;

  /**
   * Any span below 1 becomes 1, and large spans are capped. For example, "0" and "-3" give 1, and
   * "5000" gives 1000 as a colspan.
   */
  private static int clampSpan(int span, int max)
  {
    if (span < 1)
      return 1;
    return Math.min(span, max);
  }

  public static int getColumnsOccupied(View v)
  {
    AttributeSet a = v.getElement().getAttributes();
    if (a.isDefined(HTML.Attribute.COLSPAN))
    {
      String s = (String) a.getAttribute(HTML.Attribute.COLSPAN);
      if (s != null)
      {
        try
        {
          // Surrounding spaces are allowed; any non-numeric value falls through to a span of 1.
          return clampSpan(Integer.parseInt(s.trim()), MAX_COLSPAN);
        }
        catch (NumberFormatException nfe)
        {}
      }
    }
    return 1;
  }

  public static int getRowsOccupied(View v)
  {
    AttributeSet a = v.getElement().getAttributes();
    if (a.isDefined(HTML.Attribute.ROWSPAN))
    {
      String s = (String) a.getAttribute(HTML.Attribute.ROWSPAN);
      if (s != null)
      {
        try
        {
          return clampSpan(Integer.parseInt(s.trim()), MAX_ROWSPAN);
        }
        catch (NumberFormatException nfe)
        {}
      }
    }
    return 1;
  }

  protected void layoutMinorAxis(int targetSpan, int axis, int[] offsets,
                                 int[] spans) {

    // Adjust the total width if in float context
    final FloatManager floatManager = getFloatManager();
    final float floatingLeftInset = floatManager.getLeftInsetOfView(this);
    final short leftInset = (short)borderPainter.getInsets().left;
    // The left inset is the float inset plus the border inset, so the columns start clear of any
    // float.
    setInsets(
        getTopInset(),
        (short)(floatingLeftInset + leftInset),
        getBottomInset(),
        getRightInset());
    // Only a fixed-size table, where minimum, preferred and maximum are equal, reacts to a change
    // in the float inset. The last inset is remembered, so the width is relaid out only when the
    // inset actually changes.
    if (minorAxisRequirements.preferred == minorAxisRequirements.minimum && minorAxisRequirements.preferred == minorAxisRequirements.maximum) {
      final float floatableLeftInset = floatingLeftInset;
      if (floatableLeftInset != floatingInset) {
        floatingInset = floatableLeftInset;
        preferenceChanged(this, true, false);
      }
    }
    else {
      floatingInset = 0;
    }

    updateGrid();

    int n = getRowCount();

    for (int i = 0; i < n; i++) {

      // Non-row entries such as captions and hidden views come back as null and are skipped.
      ERowView row = getRow(i);
      if (row != null)
        row.layoutChanged(axis);
    }

    // need to set these before layoutSpans
    columnIterator.setLayoutArrays(columnOffsets, columnSpans, targetSpan);

    layoutSpans(columnIterator, targetSpan);

    super.layoutMinorAxis(targetSpan, axis, offsets, spans);
  }

  private FloatManager getFloatManager() {
    return ViewUtils.getFloatManagerForContext(this);
  }

  protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets,
                                 int[] spans) {


    // Rows write their offsets and spans straight into the arrays that BoxView lays out with. No
    // super call is needed.
    rowIterator.setOffsetAndSpanArrays(offsets, spans);

    layoutSpans(rowIterator, targetSpan);
  }

  /**
   * Replace elements represented by the given range with the given views.
   * This causes a rebuilding the view and replaces the corresponding view
   * links.
   */
  public void replace(int offset, int length, View[] views)
  {
    super.replace(offset, length, views);
    // Any change to the children can move cells between columns, so the grid is rebuilt on the
    // next layout.
    invalidateGrid();
  }

  public void invalidateGrid()
  {
    gridUpToDate = false;
  }

  protected void forwardUpdate(DocumentEvent.ElementChange ec,
                               DocumentEvent e, Shape a, ViewFactory f)
  {
    super.forwardUpdate(ec, e, a, f);
    invalidateGrid();

    if (a != null)
    {
      Component container = getContainer();
      if (container != null)
      {
        // The whole table area is repainted, since a change to one cell can move every column.
        Rectangle rect = ViewUtils.convertToRectangle(a);
        // repaint the allocated table area
        container.repaint(rect.x,
                          rect.y,
                          rect.width,
                          rect.height);
      }
    }
  }

  /**
   * Lays out the rows or columns walked by the given iterator.  The
   * resulting offsets and spans are stored through the iterator.
   * <p>
   * This is implemented to try and adjust the span of the items
   * toward a goal.  If the goal is not reachable, the span is
   * adjusted toward the most reachable goal.
   *
   * @param lu the iterator over the rows or columns being laid out
   * @param targetSpan the total span given to the view, which
   *  would be used to layout the items.
   */
  protected void layoutSpans(LayoutIterator lu, int targetSpan)
  {
    // Modified for collapsing border model.
    // TODO: better subclassing - test by using a subclass
    // for cols and row.
    long minimumSpan = 0l,
      maximumSpan = 0l,
      preferredSpan = 0l;

    int lastMargin = 0;

    // The first pass stores the gaps in the offsets and the preferred sizes in the spans. The
    // second pass turns the gaps into absolute offsets and adjusts the spans toward the target.
    for (lu.reset(); lu.next(); ) {

      // The gap between two items is the larger of the previous trailing collapse span and this
      // item's leading one, like collapsing margins. With collapsed borders it is one less, so
      // that neighbouring borders overlap.
      final int maxSpan =
        Math.max(lastMargin, (int) lu.getLeadingCollapseSpan());

      // apply the leading collapsed border span
      lu.setOffset(
        collapseBorders ? maxSpan - 1: maxSpan
      );

      // determine the span of the item
      lu.setSpan((int)lu.getPreferredSpan(targetSpan));

      preferredSpan += lu.getSpan() + lu.getOffset();
      minimumSpan += (lu.getMinimumSpan(targetSpan) + lu.getOffset());
      maximumSpan += (lu.getMaximumSpan(targetSpan) + lu.getOffset());
      lastMargin = (int)lu.getTrailingCollapseSpan();

    }

    preferredSpan += lastMargin;
    maximumSpan += lastMargin;
    minimumSpan += lastMargin;

    int allocated = targetSpan;
    long desiredAdjustment = allocated - preferredSpan;
    float adjustmentFactor = 0.0f;

    /* see if required spans can be adjusted to meet the targetSpan */
    if (desiredAdjustment != 0) {
      float desiredRange;
      if (desiredAdjustment > 0) {
        desiredRange = maximumSpan - preferredSpan;
      } else {
        desiredRange = preferredSpan - minimumSpan;
      }

      // Dividing a long by a float gives a float. If the range is zero, the result is plus or
      // minus infinity, which the clamp turns into 1 or -1. For example, target 500, preferred 400
      // and maximum 600 give 0.5, so each item grows by half of its own slack.
      adjustmentFactor = desiredAdjustment / desiredRange;
      adjustmentFactor = Math.min(adjustmentFactor, 1.0f);
      adjustmentFactor = Math.max(adjustmentFactor, -1.0f);
    }

    int totalOffset = 0;
    // apply the adjustments to the required spans
    for (lu.reset(); lu.next(); ) {

      totalOffset += lu.getOffset();
      lu.setOffset(totalOffset);

      // determine how much each item can be adjusted
      int availableSpan;
      if (adjustmentFactor > 0) {
        availableSpan =
            (int) lu.getMaximumSpan(targetSpan) - lu.getSpan();
      }
      else {
        availableSpan =
            lu.getSpan() - (int) lu.getMinimumSpan(targetSpan);
      }

      float adjf = adjustmentFactor * availableSpan;

      int adj = Math.round(adjf);
      // adjust the item's span within its allowed range
      int newSpan = (int)Math.min(lu.getSpan() + adj, lu.getMaximumSpan(targetSpan));

      // collapse border adjustment
      if (desiredAdjustment < 0)
        newSpan--;

      boolean lastVisibleRow = isLastVisibleRow(lu);

      // Collapsed borders were overlapped by one pixel in the offsets, so each item gets that
      // pixel back. The last visible item gets one more so that its trailing border is covered.
      if (collapseBorders) {
        newSpan++;
        if (lastVisibleRow)
          newSpan++;
      }

       lu.setSpan(newSpan);
       // Clamped to Integer.MAX_VALUE so that very large maximum spans cannot wrap the running
       // offset negative.
       totalOffset = (int) Math.min((long) totalOffset + lu.getSpan(), Integer.MAX_VALUE);

       // When borders collapse, the last visible item is stretched or trimmed so that it always
       // ends one pixel past the allocation. For example, with allocated 300, an end of 300 gains
       // one pixel, and an end of 305 loses 4 pixels; both end at 301.
       if (collapseBorders && lastVisibleRow && totalOffset == allocated)
       {
         newSpan++;
         lu.setSpan(newSpan);
       }
       else if (collapseBorders && lastVisibleRow && totalOffset > allocated)
       {
         newSpan -= totalOffset - allocated -1;
         lu.setSpan(newSpan);
       }
    }
  }

  boolean isLastVisibleRow(LayoutIterator lu)
  {
    int pos = lu.getIndex();

    // Every column counts as visible. For rows, trailing HiddenViews are skipped, and a hidden row
    // is never the last visible one.
    if (lu instanceof ColumnIterator)
      return pos == lu.getCount() - 1;

    if (rows.get(pos) instanceof HiddenView)
      return false;

    for(int i=pos+1;i<lu.getCount();i++)
      if (!(rows.get(i) instanceof HiddenView))
        return false;

    return true;
  }

  // Is resizable...
  public int getResizeWeight(int axis) {
    return 1;
  }

  public void paint(Graphics g, Shape allocation)
  {
    // Paint any background, beside the floats as the border is.
    Rectangle background = allocation.getBounds();
    applyFloatInset(background);

    // Sort out table resizer stuff
    if (tableResizer != null)
    {
      tableResizer.setBounds(this, background);
    }

    backgroundPainter.paint(g, background);

    // Make allocation into a rectangle.
    Rectangle rect = allocation.getBounds();
    // Keep the view's size in step with the painted allocation.
    setSize(rect.width, rect.height);

    // Paint the rows.
    int n = getViewCount();
    // Only the rectangle used for the border loses the caption. The children are painted from the
    // full allocation.
    removeCaptionFromAllocation(rect);

    for (int i = 0; i < n; i++)
    {
      // Paint the row's children.
      View childView = getView(i);
      Shape r = getChildAllocation(i, allocation);

        childView.paint(g, r);
    }

    // Paint the border.
    // work out putative allocation, float manager target allocation may be
    // to wide as it is the width the table should be if the table view is not
    // resizable.
    applyFloatInset(rect);
    // Painted after the children so the border lies over cell content. Annotations are painted
    // last, on top of everything.
    this.borderPainter.paint(g, rect);

    if (annotationManager != null)
        annotationManager.paint(g, allocation);
  }

  public void removeCaptionFromAllocation(Rectangle rect)
  {
    View childView = getView(0);
    if (childView instanceof CaptionView)
    {
      CaptionView caption = (CaptionView)childView;

      // Caption height is its preferred height, which holds its top and bottom insets, plus one
      // pixel.
      int captionHeight = (int)caption.getPreferredSpan(Y_AXIS) + 1;

      rect.setBounds(rect.x,
                     rect.y + captionHeight,
                     rect.width,
                     rect.height - captionHeight);
    }
  }

  private void applyFloatInset(Rectangle rect)
  {
    float inset = getFloatManager().getLeftInsetOfView(this);
    rect.x += (int) inset;
    rect.width -= (int) inset;
  }

  protected View getViewAtPosition(int pos, Rectangle a)
  {
    // Find the child view whose range contains the position.
    int n = getViewCount();
    for (int i = 0; i < n; i++) {
        View v = getView(i);
        int start = v.getStartOffset();
        int end = v.getEndOffset();
        // A child owns the half-open range [start, end). The document end maps to the last child.
        if ((pos >= start) && (pos < end)) {
            if (a != null) {
                childAllocation(i, a);
            }
            return v;
        }
    }
    // Per the specification of View.getViewAtPosition,
    // we must handle the case of having reached the end
    // of the model.
    if(pos == getEndOffset())
    {
        View v = getView(n-1);
        if (a != null) {
            childAllocation(n-1, a);
        }
        return v;
    }
    return null;
  }

  protected View getViewAtPoint(int x, int y, Rectangle alloc) {

    // Search through the cells of the child row views first.
    int n = getViewCount();
    View v = null;
    Rectangle a = new Rectangle();
    for (int i = 0; i < n; i++) {
      a.setBounds(alloc);
      childAllocation(i, a);
      v = getView(i);
      if (v instanceof ERowView) {
        // Cells inside rows are searched first, so a point inside a cell returns the cell itself.
        // alloc is narrowed only on a hit.
        v = ((ERowView)v).findViewAtPoint(x, y, a);
        if (v != null) {
          alloc.setBounds(a);
          return v;
        }
      }
    }

    return super.getViewAtPoint(x, y, alloc);
  }

  public int getNextVisualPositionFrom(int position, Position.Bias b,
                                       Shape a, int direction,
                                       Position.Bias[] biasRet)
      throws BadLocationException
  {
    return EViewUtilities.getNextVisualPositionFrom(this, position, b, a, direction, biasRet);
  }

  public Shape modelToView(int pos, Shape a, Position.Bias b)
      throws BadLocationException
  {

    // needs to implemented to support wrapping
    // table in a hide element that doesn't hide anything.

    // This fixes the caret to the edge of the table view
    // in hidden elements that don't hide anything.

    final ECaret ecaret = (ECaret)((JTextComponent)getContainer()).getCaret();
    final int depth = ecaret.getDepth();

    // Applies only while the caret's dot is at pos and the caret's element at its depth is this
    // table. The result is a one-pixel rectangle at the left edge, or at the right edge when pos
    // is the table's end or the document's end.
    if (ecaret.getDot() == pos &&
        ecaret.getElementAt(pos, b, depth) == getElement())
    {
      Rectangle rect = ViewUtils.convertToRectangle(a);

      // if position is at the end of the table view or the document
      // then place the caret at the right edge of the allocation.
      if (pos == getEndOffset() || pos == getDocument().getLength())
        rect.x = rect.x + rect.width - 1;

      rect.width = 1;

      return rect;
    }

    return super.modelToView(pos, a, b);
  }

  /**
   * Pick up the children from our element. Only TR and CAPTION elements get
   * their own views; other children are represented by HiddenViews.
   *
   * @param f
   */
  protected void loadChildren(ViewFactory f)
  {
    // Without a factory, no children are created.
    if (f == null)
      return;
    Element e = getElement();
    int n = e.getElementCount();
    if (n > 0) {
            List views = new LinkedList();
            for (int i = 0; i < e.getElementCount(); i++) {
                Element child = e.getElement(i);

          // the tr's do the work...
        boolean added = addRowViews(f, child, views);
              
        // Every direct child element gets a view. One with no TR or CAPTION anywhere inside it
        // becomes a HiddenView.
        if(!added) {
          views.add(new HiddenView(child));
        }
            }
            View[] added = new View[views.size()];
            added = (View[]) views.toArray(added);
            // All views are inserted at once. The replace override also invalidates the grid.
            replace(0, 0, added);
        }
    }

    /**
     * Recursive descent through the element tree adding all TR and CAPTION
     * elements it finds to the table view as ERowViews and CaptionViews
     * respectively.
     *
     * @param f a factory used to create the views
     * @param e the element to process
     * @param views the resulting list
     *
     * @return whether the element or a child of the element was added to the
     *         views list.
     */
    protected boolean addRowViews(ViewFactory f, Element e, List views) {
      Object nameObj = e.getAttributes().getAttribute(AttributeSet.NameAttribute);
      // we add TR and CAPTION elements to the views list.
      if((nameObj == HTML.Tag.TR) || (nameObj == HTML.Tag.CAPTION)) {
        views.add(f.create(e));
        return true;
      }

      // otherwise we process the element's children.
      boolean addedView = false;
      for (int i = 0; i < e.getElementCount(); i++) {
        Element child = e.getElement(i);
        boolean added = addRowViews(f, child, views);
        addedView = addedView || added;
      }
      return addedView;
    }

    TableResizer getTableResizer() {
      return tableResizer;
    }

  public BorderPainter getBorderPainter() {
    return borderPainter;
  }

  /**
   * Override of super to check if we are hitting the hidden view of the
   * table caption or tbody tags and if so return a valid position before
   * or after it.
   * @param x float the x coordinate in the view space
   * @param y float the y coordinate in the view space
   * @param alloc Shape the allocated region to render into
   * @return the location within the model that best represents the location
   *         in the view space
   * @see View#viewToModel
   */
  public int viewToModel(float x, float y, Shape alloc, Position.Bias[] biasRet) {
    int viewToModel = super.viewToModel(x, y, alloc, biasRet);
    Element el = ((LorvoriaHTMLDocument)getElement().getDocument()).getCharacterElement(viewToModel);
    Element grandparent = ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, el);

    // if we're in the table caption we point to the position after the caption
    if (isInCaption(el, grandparent, viewToModel)) {
      // biasRet must have room for one entry. A hit inside the caption moves to just after it,
      // biased forward.
      biasRet[0] = Position.Bias.Forward;
      return grandparent.getElement(0).getEndOffset();
    }

    // step over the hidden tbody / end tbody custom tags
    if (grandparent != null && el.getName().equals("eljcustomtag")) {
      if (el.getAttributes().getAttribute(HTML.Attribute.SRC).equals("tbody")) {
        viewToModel++;
      } else if (el.getAttributes().getAttribute(HTML.Attribute.SRC).equals("/tbody")) {
        // if we hit the /tbody trap we have to go before it as it is a hidden view
        viewToModel--;
      }
    }
    return viewToModel;
  }

  private boolean isInCaption(final Element el, final Element grandparent, final int viewToModel) {
    if (grandparent == null) return false;
    Element firstTableChild = grandparent.getElement(0);
    if (ElementUtils.getTag(firstTableChild) != HTML.Tag.CAPTION) return false;
    // Both ends of the caption range count as inside it.
    if (viewToModel >= firstTableChild.getStartOffset() && viewToModel <= firstTableChild.getEndOffset()) return true;
    return false;
  }

  public void setViewAnnotationManager(ViewAnnotationManager viewAnnotationManager) {
    this.annotationManager = viewAnnotationManager;
  }

  public short getTopInset() {
    return super.getTopInset();
  }

    public void updateAnnotationManager() {
        if (annotationManager != null) annotationManager.setPropertiesFromAttributes(this);
    }

    public Cursor getCursorFor(MouseEvent event, int pos, Point point, Rectangle allocation) {
        if (annotationManager == null) return null;
        // The manager takes the allocation before the point.
        return annotationManager.getCursorFor(event, pos, allocation, point);
    }

    public String getToolTipText(float x, float y, Shape allocation) {
        if (annotationManager == null) return null;
        return annotationManager.getToolTipText(x, y, ViewUtils.convertToRectangle(allocation));
    }

    /***
    * Passes preference changes on to the superclass.
    *
    * @param child the child view preference is being reported for.
    * @param width whether horizontal or vertical preference is being reported.
    * @param height whether horizontal or vertical preference is being reported.
    */
  public void preferenceChanged(View child, boolean width, boolean height) {
    super.preferenceChanged(child, width, height);
   }

  /**
   * Whether or not this table view forms part of an RTL display.
   *
   * @return true if in RTL, false otherwise
   */
  public boolean isRTL() {
    return ElementUtils.isRTL(getElement());
  }
}
