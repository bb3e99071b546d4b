package com.lorvoria.editlive.java2.editor.image;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.CursorChangeView;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.views.AnnotatableView;
import com.lorvoria.editlive.java2.editor.views.LorvoriaView;
import com.lorvoria.editlive.java2.editor.views.FloatManager;
import com.lorvoria.editlive.java2.editor.views.FloatableView;
import com.lorvoria.editlive.java2.editor.views.Resizer;
import com.lorvoria.editlive.java2.editor.views.ViewAnnotationManager;
import com.lorvoria.editlive.java2.editor.views.background.BackgroundPainter;
import com.lorvoria.editlive.java2.http.HttpManager;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.java2.http.ImageCallback;
import com.lorvoria.editlive.util.TrackChangesUtils;
import com.lorvoria.editlive.util.VersionUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.image.ImageObserver;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.GlyphView;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.LayeredHighlighter;
import javax.swing.text.Position;
import javax.swing.text.Segment;
import javax.swing.text.StyledDocument;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.InlineView;
import javax.swing.text.html.StyleSheet;

/**
 * An EditLive view for an &lt;img&gt; element. The image is fetched
 * asynchronously through an HttpManager on the given thread pool. While it
 * is loading a pending icon is painted; if loading fails a broken image icon
 * is painted together with the <em>alt</em> text.
 * <p>
 * The size is taken from the <em>width</em> and <em>height</em> HTML or CSS
 * attributes, otherwise from the image itself. The alignment is taken from the
 * <em>align</em> HTML attribute or the <em>vertical-align</em> CSS attribute;
 * left or right alignment, or a CSS <em>float</em>, makes the view floated.
 * A linked image without a border gets a 1 pixel border.
 * <p>
 * On Java 6 and above the icons are taken from the look-and-feel defaults
 * <em>html.pendingImage</em> and <em>html.missingImage</em>.
 */
public class LorvoriaImageView extends LorvoriaView implements FloatableView, CursorChangeView, AnnotatableView {

    /**
     * Black at alpha 90 of 255, used to darken the area outside a crop selection.
     */
    private static final Color selectionShade = new Color(0, 0, 0, 90);

    /**
     * Partial image data repaints after animationDelay milliseconds only when this is true.
     */
    private static boolean progressiveRepaint =  false;
    private static int animationDelay = 100; // in milliseconds

    /**
     * The shared default icons.
     */
    private static Icon loadingIcon;
    private static Icon noImageIcon;


    private static Log log = LogFactory.getLog(LorvoriaImageView.class.getName());

    /**
     * Attribute set we are responsible for.
     */
    private AttributeSet viewAttributes;

    /**
     * Fetched image.
     */
    protected Image image;
    /**
     * Width of the image.
     */
    protected int imageWidth;
    /**
     * Height of the image.
     */
    protected int imageHeight;
    /**
     * State bits: 1 loading, 4 width given, 8 height given,
     * 0x10 attributes need updating, 0x20 image needs loading.
     */
    protected int stateFlags;

    private Container container; //got from the text component

    //the allocation from the last paint, used by overlays. May be null.
    Rectangle currentAllocation;

    /**
     * Foreground color to border with.
     */
    private Color foreground;
    /**
     * Border to draw around image, if the HTML border
     * attribute is != 0;
     */
    private short borderWidth;
    /**
     * Border + hspace
     */
     short leftSpace, rightSpace;
    /**
     * Border + vspace
     */
     short topSpace, bottomSpace;
    /**
     * ImageObserver for the Image.
     */
    private ImageObserver imageObserver;
    /**
     * View of the alt text. May be null.
     */
    private View altView;

    private float alignment;

    private HttpManager httpManager = null;
    /**
     * Has the image been loaded
     */
    protected boolean imageLoaded = false;
    /**
     * Has loading the image failed.
     */
    protected boolean loadFailed = false;

    private FinishedRunner finishedRunner=null;
    private ThreadPool threadPool;
    private ImageBorderPainter borderPainter;
    private boolean floated = false;
    private boolean onLeft = false;
    private Resizer resizer;
    private boolean enableResizer=true;
    private BackgroundPainter backgroundPainter;
    //the crop selection painted over the image
    boolean showGrid;
    Rectangle cropSelection;
    private ViewAnnotationManager viewAnnotationManager;

    /**
     * Creates a new LorvoriaImageView object.
     */
    public LorvoriaImageView(Element elem) {
        this(null, elem);
    }
    
    /**
     * Creates a new LorvoriaImageView object.
     */
    public LorvoriaImageView(ThreadPool pool, Element elem) {
        this(pool, elem, true);
    }
    /**
     * Creates a new LorvoriaImageView object
     * @param pool
     * @param elem
     * @param enableResizer whether the Image's resizers should be enabled
     */
    public LorvoriaImageView(ThreadPool pool, Element elem, boolean enableResizer) {
        super(elem);
        this.enableResizer = enableResizer;
        // The resizer is created before threadPool is stored, so createResizer must not depend on
        // the pool.
        resizer = createResizer();
        threadPool = pool;
        imageObserver = new ImageHandler();
        // Mark both the attributes and the image as needing an update
        // so that the image starts loading.
        stateFlags = 0x30;

        borderPainter = createBorderPainter();
        backgroundPainter = createBackgroundPainter(pool);
    }

     LorvoriaImageView() {
        super(null);
    }

    protected ImageBorderPainter createBorderPainter(){
        return new ImageBorderPainter(getElement(), this);
    }

    protected BackgroundPainter createBackgroundPainter(ThreadPool pool){
        return new BackgroundPainter(this, pool);
    }

    protected Resizer createResizer(){
        // The document must be an LorvoriaHTMLDocument. enableResizer is assigned before this runs
        // from the constructor; a resizer exists only when enabled and the content at the start
        // offset is editable.
        if (enableResizer && ((LorvoriaHTMLDocument)getDocument()).isContentEditable(this.getStartOffset())){
            return new Resizer(this);
        }
        return null;
    }

    public String getAltText(){
        Element element = getElement();
        AttributeSet attr = element.getAttributes();
        return (String) attr.getAttribute(HTML.Attribute.ALT);
    }

    /**
     * Return the URL for the image source,
     * or null if it could not be determined.
     */
    public URL getImageURL() {
        URL url=null;
        AttributeSet attr;
        String src;

        attr = getElement().getAttributes();
        src = (String)attr.getAttribute(HTML.Attribute.SRC);
        if (src == null) {
            return null;
        }
        // Without a document base, src must be an absolute URL. Any failure is logged and null is
        // returned, so loadImage fetches nothing.
        URL reference = ((HTMLDocument)getDocument()).getBase();
        if (reference == null) {
            try {
                url = new URL(src);
            } catch (MalformedURLException e) {
                log.error("Failed to create image url.", e);
            }
        } else {
            try{
                url = new URL(URLUtils.combineURL(reference.toString(), src));
            } catch (MalformedURLException e) {
                log.error( "Failed to create image url.", e);
            } catch (StringIndexOutOfBoundsException indexOutOfBoundsException) {
                log.error( "Failed to create image url most likely because of a badly formed base URL.", indexOutOfBoundsException);
            }
        }
        return url;
    }

    /**
     * Return a default broken icon
     */
    public Icon getNoImageIcon() {
        ensureDefaultIcons();
        return noImageIcon;
    }

    /**
     * Return the loading image icon
     */
    public Icon getLoadingImageIcon() {
        ensureDefaultIcons();
        return loadingIcon;
    }

    /**
     * Return the image
     */
    public Image getImage() {
        ensureUpToDate();
        return image;
    }

    /** Provides access to the Document's StyleSheet
     * @return an HTML document's style sheet
     */
    protected StyleSheet getStyleSheet() {
        HTMLDocument doc = (HTMLDocument) getDocument();
        return doc.getStyleSheet();
    }

    /**
     * Return the AttributeSet we are providing properties for
     */
    public AttributeSet getAttributes() {
        ensureUpToDate();
        return viewAttributes;
    }

    /**
     * Reads the view attributes from the style sheet and updates the
     * painters, spacing, border, alignment and annotation manager from them.
     */
    public void setPropertiesFromAttributes() {
        // viewAttributes must be assigned first: the border, alignment and annotation updates read
        // it. updateSpacing runs before updateBorder so that an HTML border can override the
        // spacing.
        this.viewAttributes = this.getStyleSheet().getViewAttributes(this);
        
        borderPainter.update();
        updateBackgroundPainter();
        updateSpacing();
        updateBorder();
        updateAlignment();
        updateAnnotationManager();
    }

    /**
     * Updates the delegate view annotation manager
     */
    public void updateAnnotationManager() {
        if(viewAnnotationManager != null){
            viewAnnotationManager.setPropertiesFromAttributes(this);
        }
    }
    
    private void updateBackgroundPainter(){
        if (backgroundPainter!=null){
            backgroundPainter.update();
        }
    }
    
    private void updateSpacing() {
        Insets i = borderPainter.getInsets();
        rightSpace = (short)(getIntAttribute(HTML.Attribute.HSPACE, 0)+i.right);
        leftSpace = (short)(getIntAttribute(HTML.Attribute.HSPACE, 0)+i.left);
        bottomSpace = (short)(getIntAttribute(HTML.Attribute.VSPACE, 0) + i.bottom);
        topSpace = (short)(getIntAttribute(HTML.Attribute.VSPACE, 0) + i.top);
    }
    
    private void updateAlignment() {
        AttributeSet elAttr = getElement().getAttributes();
        Object alignment = null;

        if(elAttr.isDefined(HTML.Attribute.ALIGN)) {
            alignment = elAttr.getAttribute(HTML.Attribute.ALIGN);
        }
        
        if(alignment == null) {
            // An HTML align attribute takes precedence over CSS vertical-align.
            alignment = viewAttributes.getAttribute(CSS.Attribute.VERTICAL_ALIGN);
        } 
        
        // With neither value set, the image aligns by its bottom (1.0). Left or right make it a
        // float and align it to the top (0).
        this.alignment = 1.0f;
        floated = false;
        if(alignment != null) {
            alignment = alignment.toString().toLowerCase();
            if ("top".equals(alignment)) {
                this.alignment = 0f;
            } else if ("middle".equals(alignment)) {
                this.alignment = .5f;
            } else if("right".equals(alignment)) {
                floated = true;
                onLeft = false;
                this.alignment = 0;
            } else if("left".equals(alignment)) {
                floated = true;
                onLeft = true;
                this.alignment = 0;
            } else if ( "bottom".equals(alignment)) {
                this.alignment = 1.0f;
            }
        }

        // A CSS float overrides floated and onLeft but not the vertical alignment. onLeft keeps
        // its old value when nothing floats, so it only matters while isFloated() is true.
        Object floatVal = viewAttributes.getAttribute(CSS.Attribute.FLOAT);
        if (floatVal != null) {
            floatVal = floatVal.toString();
            if (floatVal.equals("left")){
                floated = true;
                onLeft = true;
            } else if (floatVal.equals("right")){
                floated = true;
                onLeft = false;
            }
        }

    }

    /** Update the object's border according to CSS and HTML attributes.  */
    private void updateBorder() {
        AttributeSet elementAttributes = getElement().getAttributes();
        Object htmlBorder = elementAttributes.isDefined(HTML.Attribute.BORDER) ? elementAttributes.getAttribute(HTML.Attribute.BORDER) : null;
        borderWidth = (short)getIntAttribute(HTML.Attribute.BORDER, 0);
        boolean borderDefinedInCSSViewAttrs = isBorderDefinedInCss();

        // css border width takes precedence over the html attr
        if(!borderDefinedInCSSViewAttrs && htmlBorder != null) {
            // This runs only when CSS sets no border and the HTML border attribute exists; a CSS
            // border-width or border takes precedence.
            borderPainter.setHTMLAttributeBorder((short)getIntAttribute(HTML.Attribute.BORDER, 0));
        }
        applyDefaultLinkBorder(elementAttributes, htmlBorder, borderDefinedInCSSViewAttrs);

        // An HTML border with no CSS border replaces the insets with hspace or vspace plus the
        // border on both sides. For example, hspace 4 and border 2 give leftSpace and rightSpace
        // 6. A linked image without a border gets border 1 here.
        if(borderWidth > 0 && !borderDefinedInCSSViewAttrs){
            rightSpace = (short)(getIntAttribute(HTML.Attribute.HSPACE, 0)+borderWidth);
            leftSpace = rightSpace;
            bottomSpace = (short)(getIntAttribute(HTML.Attribute.VSPACE, 0) + borderWidth);
            topSpace = bottomSpace;
        }

        final StyledDocument doc = (StyledDocument)getDocument();
        foreground = doc.getForeground(getAttributes());
        borderPainter.setBorderColor(foreground);
    }
    
    private boolean isBorderDefinedInCss() {
        return viewAttributes.isDefined(CSS.Attribute.BORDER_WIDTH) || viewAttributes.isDefined(CSS.Attribute.BORDER);
    }
            
    private void applyDefaultLinkBorder(AttributeSet elementAttributes, Object htmlBorder, boolean widthDefinedInCSSViewAttrs) {
        // link with no border defined? set border to 1
        if(!widthDefinedInCSSViewAttrs && htmlBorder == null && hasLinkAnchor(elementAttributes)) {
            // This applies only when neither CSS nor HTML sets a border and the image sits inside
            // an anchor with an href.
            borderWidth = (short)1;
            // make sure we actually paint the border!
            borderPainter.setHTMLAttributeBorder(borderWidth);
        }
    }

    private boolean hasLinkAnchor(AttributeSet elementAttributes) {
        // Swing's HTML document stores the enclosing anchor's attributes on the content under the
        // A tag key.
        Object aTag = elementAttributes.getAttribute(HTML.Tag.A);
        return (aTag != null && ((AttributeSet)aTag).getAttribute(HTML.Attribute.HREF) != null);
    }

    /** Set the parent of the view
     * @param parent the new parent, or null if the view is
     *  being removed from a parent
     */
    public void setParent(View parent) {
        if (resizer != null){
            resizer.setParent(parent);
        }
        View oldParent = getParent();
        super.setParent(parent);
        // The container is cached for repaintContainer; it is null while the view is detached,
        // which makes repaints a no-op.
        container = parent != null ? getContainer() : null;
        if (oldParent != parent) {
            // Attributes are refreshed only when the parent actually changes, because the style
            // sheet resolves view attributes through the parent chain.
            synchronized(this) {
                // Mark this as needing to update attributes.
                stateFlags |= 0x10;
            }
        }
    }



    /** Notifies this view that attributes of its element have changed.
     * The attributes and the image are marked for reloading.
     * @param e a record of the changes
     * @param a the allocated region to render into
     * @param f the factory to use to rebuild if the view has children
     */
    public void changedUpdate(DocumentEvent e, Shape a, ViewFactory f) {
        super.changedUpdate(e, a, f);
        synchronized(this) {
            // An attribute change may alter src, size, border or alignment, so both the attributes
            // (0x10) and the image (0x20) are redone on the next ensureUpToDate.
            stateFlags |= 0x30;
        }
        preferenceChanged(null, true, true);
    }

    public Rectangle getCurrentAllocation() {
        return currentAllocation;
    }

    public void resetCurrentAllocation() {
        currentAllocation = null;
    }

    /**
     * Make sure that the current shape is registered with the float manager
     * @param allocation
     */
    public void updateFloatManagerToEnsureViewFloatsProperlyInATableCell(Shape allocation){
        Rectangle rect = allocation instanceof Rectangle ? (Rectangle)allocation : allocation.getBounds();
        FloatManager floatManager = ViewUtils.getFloatManagerForContext(this);
        if (floatManager != null) {
            floatManager.updateYPositionForView(this, rect.y);
        }
    }

    public void paint(Graphics g, Shape a) {
        // The resizer bounds follow every paint: the image, inside its border and spacing.
        if (resizer != null){
            Rectangle r = a.getBounds();
            resizer.setBounds(new Rectangle(r.x + leftSpace, r.y + topSpace,
                    r.width - leftSpace - rightSpace, r.height - topSpace - bottomSpace));
        }
        // Pending attribute or image updates are applied before anything is read for painting.
        ensureUpToDate();
        Rectangle rect = ViewUtils.convertToRectangle(a);
        updateFloatManagerToEnsureViewFloatsProperlyInATableCell(a);
        Image img = getImage();
        Rectangle clip = g.getClipBounds();
        //keep the allocation used by overlays up to date
        updateCurrentAllocation(rect);


        if (backgroundPainter != null){
            backgroundPainter.paint(g, a);
        }

        paintTextHighlights(g, a);

        borderPainter.paint(g, a);   //this is the border, not background
        if (clip != null) { //apply the inset
            // The image, the icons and the alt text are clipped to the allocation minus the border
            // and spacing. The original clip is restored below so that annotations can paint over
            // the whole view.
            g.clipRect(rect.x + leftSpace, rect.y + topSpace,
                         rect.width - leftSpace - rightSpace,
                       rect.height - topSpace - bottomSpace);
        }

        if (!imageLoaded) {
            Icon icon = getLoadingImageIcon();
            if (icon != null) {
                icon.paintIcon(getContainer(), g, rect.x + leftSpace, rect.y + topSpace);
            }
        } else if (!loadFailed && img != null) {
            if (imageObserver != null) {
                drawImage(g, rect, img);
            } else {
                if (log.isWarnEnabled()) {
	                log.warn("Couldn't paint image.  image=" + img + "imageObserver=" + imageObserver);
                }
            }
        } else { //broken image
            final Icon icon = getNoImageIcon();
            if (icon != null) {
                icon.paintIcon(getContainer(), g, rect.x + leftSpace, rect.y + topSpace);
            }
            final View altView = getAltView();
            if ((altView != null) ) { //paint the generic icon, then text
                // The alt text starts 32 plus 6 pixels to the right of the broken icon's origin;
                // setSize subtracts the same 38.
                Rectangle altRect = new Rectangle(rect.x + leftSpace + 32 + 6,
					  rect.y + topSpace,
					  rect.width - leftSpace - rightSpace - 32 - 6,
					  rect.height - topSpace - bottomSpace);
                altView.paint(g, altRect);
            }
        }

        TrackChangesUtils.paintTrackChangesViewInfo(this, g, rect);

        //we want to paint this for the whole image
        if (cropSelection != null){
            // Painted after the image so that the crop shade and the selection marks are on top.
            paintCropSelection(g);
        } else {
            ViewUtils.paintSelection(this, g, rect, resizer);
        }

        if (clip != null){
            g.setClip(clip.x, clip.y, clip.width, clip.height);
        }

        if (viewAnnotationManager != null){
            viewAnnotationManager.paint(g, a);
        }
    }

    private void paintCropSelection(Graphics g) {
        // A zero-sized selection paints nothing. currentAllocation is non-null here because paint
        // sets it first.
        if (cropSelection.height == 0 && cropSelection.width == 0){
            return;
        }
        g.setColor(selectionShade);   
        // Everything outside the selection is darkened with black at alpha 90 of 255.
        Area unselected = new Area(currentAllocation);
        unselected.subtract(new Area(cropSelection));
        Graphics2D g2 = (Graphics2D) g;
        g2.fill(unselected);
        g.setColor(Color.black);      //black outline
        //this outlines the selection by 1 pixel
        g2.drawRect(cropSelection.x - 1, cropSelection.y - 1,
                                        cropSelection.width + 2, cropSelection.height + 2);
        // The black rectangle sits 1 pixel outside the selection. For a selection at 10,10 of size
        // 20 by 20 it spans 9 to 31, and the white outline spans 10 to 30.
        g.setColor(Color.white);
        g2.draw(cropSelection);

        if (showGrid) {         //paint the grid
            paintGridLines(cropSelection, g2);
        }
        paintCornerMarks(cropSelection, g2);
    }

    private void paintCornerMarks(Rectangle selection, Graphics2D g2) {
        // Corner marks are 12 pixels long, or shorter for a smaller selection: a selection 5
        // pixels high gets 5 pixel vertical marks.
        int cornerLengthY = Math.min(12, selection.height); //don't go too much above the height or width
        int cornerLengthX = Math.min(12, selection.width); //don't go too much above the height or width

        int cornerWidth = 1;
        // A 2 pixel stroke, twice cornerWidth, so the marks stand out from the 1 pixel outlines.
        g2.setStroke(new BasicStroke(cornerWidth + cornerWidth));

        //top left corner
        g2.drawLine(selection.x - cornerWidth, selection.y, selection.x - cornerWidth, selection.y + cornerLengthY);
        g2.drawLine(selection.x - cornerWidth, selection.y - cornerWidth, selection.x + cornerLengthX, selection.y - cornerWidth);

        //top right corner
        int rightX = selection.x + selection.width;
        g2.drawLine(rightX - cornerLengthX, selection.y - cornerWidth, rightX + cornerWidth, selection.y - cornerWidth);
        g2.drawLine(rightX + cornerWidth + 1, selection.y - cornerWidth, rightX + cornerWidth + 1, selection.y + cornerLengthY);

        //bottom right corner
        int bottomY = selection.y + selection.height;
        g2.drawLine(rightX - cornerLengthX + cornerWidth, bottomY + cornerWidth + 1, rightX + cornerWidth + 1, bottomY + cornerWidth + 1);
        g2.drawLine(rightX + cornerWidth + 1, bottomY + cornerWidth + 1, rightX + cornerWidth + 1, bottomY - cornerLengthY  + cornerWidth);

        //bottom left corner
        g2.drawLine(selection.x + cornerLengthX, bottomY + cornerWidth + 1, selection.x - cornerWidth, bottomY + cornerWidth + 1);
        g2.drawLine(selection.x - cornerWidth, bottomY + cornerWidth, selection.x - cornerWidth, bottomY - cornerLengthY);
    }

    private void paintGridLines(Rectangle selection, Graphics2D g2) {
        //positions are truncated to whole pixels
        double width = selection.width;
        // Rule-of-thirds lines, truncated to whole pixels. For x 10 and width 100 the vertical
        // lines fall at 43 and 76.
        int firstVertical = (int) (selection.x + (width / 3));
        int secondVertical = (int) (selection.x + (2 * width) / 3);

        double height = selection.height;
        int firstHorizontal = (int) (selection.y + height / 3);
        int secondHorizontal = (int) (selection.y + (2 * height) / 3);

        g2.drawLine(firstVertical, selection.y, firstVertical, selection.y + selection.height);
        g2.drawLine(secondVertical, selection.y, secondVertical, selection.y + selection.height);

        g2.drawLine(selection.x, firstHorizontal, selection.x + selection.width, firstHorizontal);
        g2.drawLine(selection.x, secondHorizontal, selection.x + selection.width, secondHorizontal);
    }

    private void updateCurrentAllocation(Rectangle rect) {
        if (currentAllocation == null){
            currentAllocation = new Rectangle();
        }
        currentAllocation.setBounds(rect);
    }

    protected void drawImage(Graphics g, Rectangle rect, Image img) {
        g.drawImage(img, rect.x + leftSpace, rect.y + topSpace,
                    rect.width - rightSpace - leftSpace,
                    rect.height - bottomSpace - topSpace, imageObserver);
    }

    /**
     * Paints the text highlights, if any, that intersect this view.
     * If the container is a text component whose Highlighter implements
     * LayeredHighlighter, its paintLayeredHighlights() is invoked.
     *
     * @param g the <code>Graphics</code> to paint to
     * @param shape the shape to render to
     */
    private void paintTextHighlights(Graphics g, Shape shape) {
        if(container instanceof JTextComponent) {
            JTextComponent     tc = (JTextComponent)container;
            Highlighter        h = tc.getHighlighter();

            if(h instanceof LayeredHighlighter) {
                ((LayeredHighlighter)h).paintLayeredHighlights
                              (g, getStartOffset(),getEndOffset(),
                               shape, tc, this);
            }
        }
    }

    /**
     * Returns the size of the image plus its spacing. If a size was
     * explicitly specified as an attribute of the element this value is
     * used, otherwise the size is updated after the image is loaded.
     * Without an image the preferred span of the alt text view is added.
     *
     * @param axis the axis to indicate.  This will be either
     *  X_AXIS or Y_AXIS.
     * @return the span the view would like to be rendered into >= 0.
     * @exception IllegalArgumentException for an invalid axis type
     */
    public float getPreferredSpan(int axis) {
        ensureUpToDate();

        if(axis == X_AXIS &&
           (stateFlags & 4) == 4) {
            // Bits 4 and 8 mean the size is fixed (by attributes or by the fallback), so the alt
            // text span is not added.
            return (float)(imageWidth + leftSpace + rightSpace);
        } else if(axis == Y_AXIS &&
                  (stateFlags & 8) == 8) {
            return (float)(imageHeight + topSpace + bottomSpace);
        } else {
            Image      image = getImage();

            if(image != null) {
                switch (axis) {
                case View.X_AXIS:
                    return (float)(imageWidth + leftSpace + rightSpace);
                case View.Y_AXIS:
                    return (float)(imageHeight + topSpace + bottomSpace);
                default:
                    throw new IllegalArgumentException("Invalid axis: " + axis);
                }
            } else {
                View      view = getAltView();
                float     retValue = 0f;

                if(view != null) {
                    // Without an image, the alt text span is added to the image size and spacing.
                    // For example, alt width 60, imageWidth 38 and 1 pixel spacing each side give
                    // 100.
                    retValue = view.getPreferredSpan(axis);
                }
                switch (axis) {
                case View.X_AXIS:
                    retValue += (float)(imageWidth + leftSpace + rightSpace);
                    break;
                case View.Y_AXIS:
                    retValue += (float)(imageHeight + topSpace + bottomSpace);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid axis: " + axis);
                }
                return retValue;
            }
        }
    }

    /**
     * Moving east goes to the start of the next view, moving west to the
     * end of the previous view; other directions are handled by the superclass.
     */

    public int getNextVisualPositionFrom(int pos, Position.Bias b, Shape a, int direction, Position.Bias[] biasRet) throws BadLocationException {
        // East and west skip the whole image regardless of pos and bias.
        switch (direction) {
        case EAST:
            pos = nextPositionAfterThis();
            break;
        case WEST:
            pos = previousPosition(biasRet);
            break;
        default:
            pos = superNextVisualPosition(pos, b, a, direction, biasRet);
            break;
        }
        return pos;
    }

    protected int superNextVisualPosition(int pos, Position.Bias bias, Shape allocation, int direction, Position.Bias[] biasRet) throws BadLocationException {
        return super.getNextVisualPositionFrom(pos,bias,allocation,direction,biasRet);
    }

    private int nextPositionAfterThis() {
        View parent = getParent();
        int i = 0;
        // If this view is not among the parent's children, i ends at the child count and the
        // parent's end offset is returned.
        for (i = 0; i < parent.getViewCount(); i++) {
            if (parent.getView(i) == this){
                break;
            }
        }
        int pos;

        //if we can, return the next view
        if ((i + 1) < parent.getViewCount()) {
            pos = parent.getView(i + 1).getStartOffset();
        } else {
            //if there are no more below return the end
            pos = parent.getEndOffset();
        }
        return pos;
    }

    private int previousPosition(Position.Bias[] biasRet) {
        View parent = getParent();
        int i = 0;
        // If this view is not found, i ends at -1; like the first child, that gives this view's
        // start offset.
        for (i = parent.getViewCount() - 1; i >= 0; i--) {
            if (parent.getView(i) == this){
                break;
            }
        }
        int pos;
        //if we can, return the previous view
        if (i > 0) {
            pos = parent.getView(i - 1).getEndOffset();
        } else {
            pos = getStartOffset();
        }
        // biasRet must have at least one element; the caret is placed before the position.
        biasRet[0] = Position.Bias.Backward;
        return pos;
    }

    public float getAlignment(int axis) {
        switch (axis) {
        case View.Y_AXIS:
            return alignment;
        default:
            return super.getAlignment(axis);
        }
    }

    /**
     * Sizes the alt text view when there is no image, and records the
     * new size in the current allocation.
     */
    public void setSize(float width, float height) {
        ensureUpToDate();
        if(getImage() == null) {
            View      view = getAltView();

            if(view != null) {
                // The alt view gets the allocation minus the 38 pixel icon offset and the spacing,
                // clamped to 0.
                view.setSize(
                             Math.max(0, width - (38 + leftSpace + rightSpace)),
                             Math.max(0, height - (topSpace + bottomSpace)));
            }
        }
        // Only width and height change; x and y stay those of the last paint.
        if (currentAllocation != null){
            currentAllocation.width = (int) width;
            currentAllocation.height = (int) height;
        }
    }

    private float getAltPreferredSpan(int axis) {
        if(getImage() == null) {
            View      view = getAltView();

            if(view != null) {
                return view.getPreferredSpan(axis);
            }
        }
        return 0f;
    }

    /**
     * Get a broken image icon, from the look and feel defaults on Java 6
     * and above, otherwise from Swing's bundled resource.
     */
    public static Icon getBrokenImage() throws IOException {
        // The look-and-feel default may be absent, giving null.
        if (VersionUtils.isJava6OrAbove()) {
            return (Icon) UIManager.getLookAndFeelDefaults().get("html.missingImage");
        }
        
        return loadDefaultIcon("icons/image-failed.gif");
    }

    /**
     * Get an image-pending icon, from the look and feel defaults on Java 6
     * and above, otherwise from Swing's bundled resource.
     */
    public static Icon getPendingImage() throws IOException {
        if (VersionUtils.isJava6OrAbove()) {
            return (Icon) UIManager.getLookAndFeelDefaults().get("html.pendingImage");
        }
        
        return loadDefaultIcon("icons/image-delayed.gif");
    }

    private static Icon loadDefaultIcon(String gifFile) throws IOException {
        InputStream resource = null;
        
        try {
            // Reads the GIF bundled with Swing's ImageView. A missing class or resource returns
            // null.
            resource = Class.forName("javax.swing.text.html.ImageView").getResourceAsStream(gifFile);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        
        if (resource == null) {
            return null;
        }
        BufferedInputStream in = new BufferedInputStream(resource);
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int n;
        // Reading stops at end of stream, where read returns -1; an empty resource is logged and
        // gives null.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.flush();
        buffer = out.toByteArray();
        if (buffer.length == 0) {
            log.warn("warning: " + gifFile +
                                     " is zero-length");
            return null;
        }
        return new ImageIcon(buffer);
    }

    /**
     * Repaint the container by using the current allocation box. Use this instead of the normal repaint method.
     * @param delay
     */
    private void repaintContainer(long delay){
        // Repaints only the area from the last paint; before the first paint, or when detached,
        // this does nothing.
        if (container != null && currentAllocation != null){
            container.repaint(delay, currentAllocation.x, currentAllocation.y,
                              currentAllocation.width, currentAllocation.height);
        }
    }

    /**
     * Ensures that the shared default error/lost icons
     * have been loaded.
     */
    private void ensureDefaultIcons() {
        try {
            // The icons are static and shared by all views. A null result is retried on the next
            // call, and an exception leaves them null, which paint tolerates.
            if (loadingIcon == null) {
                loadingIcon = getPendingImage();
            }
            if (noImageIcon == null) {
                noImageIcon = getBrokenImage();
            }
        } catch(Exception x) {
            log.error("ImageView: Couldn't load default image icons", x);
        }
    }

    /**
     * Get an int attribute from the element.  If the attribute wasn't
     * specified, return deflt.
     */
    protected int getIntAttribute(Object name, int deflt) {
        AttributeSet attrs = getElement().getAttributes();
        return parseIntAttribute(attrs,name,deflt);
    }
    
    private int parseIntAttribute(AttributeSet attrs, Object name, int deflt) {
        int i;

        if(attrs.isDefined(name)) {
            Object o = attrs.getAttribute(name);
            String val = o == null ? null : o.toString();
            if(val == null || val.equals("")) {
                i = deflt;
            } else {
                try {
                    // Negative numbers are clamped to 0. Any text Integer.parseInt rejects, such
                    // as a unit or percent suffix, yields the default.
                    i = Math.max(0, Integer.parseInt(val));
                } catch (NumberFormatException x) {
                    i = deflt;
                }
            }
        } else {
            i = deflt;
        }
        return i;
    }

    /**
     * Makes certain the state of this view is up to date: starts loading
     * the image if it needs loading, and updates the attribute based
     * properties if they need updating.
     */
    private void ensureUpToDate() {
        int s = stateFlags;
        if((s & 0x20) != 0) {
            // Make sure the image is loaded
            startImageLoad();
        }
        s = stateFlags;
        if((s & 0x10) != 0) {
            synchronized(this) {
                // Clear bit 0x10 before setPropertiesFromAttributes runs. That method calls
                // getAttributes(), which calls ensureUpToDate() again, and with the bit still set
                // the call would recurse without end. For example, 0x35 becomes 0x25. OR-ing the
                // bit in and then XOR-ing it out always leaves it clear.
                stateFlags = (stateFlags | 0x10) ^ 0x10;
            }
            // Runs outside the lock, so a changedUpdate or setParent arriving meanwhile sets 0x10
            // again and the next ensureUpToDate re-reads the attributes.
            setPropertiesFromAttributes();
        }
    }

    /**
     * Marks the image as loading, resets its size and starts loading it.
     */
    private void startImageLoad() {
        // OR then XOR sets the loading bit 1 and clears 0x20, 4 and 8, so the image is fetched
        // once and explicit sizes are worked out again. For example, 0x3C becomes 0x11. The sizes
        // reset to 0 so that refreshImageState takes fresh values.
        synchronized(this) {
            // set the loading bit, clear the reload and size bits
            stateFlags = (stateFlags | 1 | 0x20 | 4 | 8) ^ (0x20 | 4 | 8);
            imageWidth = 0;
            imageHeight = 0;
            finishedRunner = null;
        }
        // Without a source the old picture and its load state go. With one, the old picture stays
        // shown until the new load finishes, as an attribute change also reloads.
        if (getImageURL() == null) {
            synchronized(this) {
                image = null;
                imageLoaded = false;
                loadFailed = false;
            }
        }
        // Order matters: refreshImageState sizes the view from the old picture, or with none fills
        // in the fallback size, alt view and border, and only then is the fetch started, so
        // FinishedRunner, which delivers the image on a pool thread, always writes the sizes after.
        refreshImageState();
        loadImage();
    }

    /**
     * Messaged to load the image.
     * If a source URL can be determined, the image is loaded
     * asynchronously on the thread pool.
     */
    protected void loadImage() {
        URL image = getImageURL();
        if(image != null) {
            // With a null URL nothing is fetched and FinishedRunner never runs, so imageLoaded
            // stays false.
            finishedRunner = new FinishedRunner();
            httpManager = new HttpManagerImpl();
            httpManager.getImageAsync(image, threadPool, finishedRunner);
        }
    }

    /**
     * Updates the image size and state from the current image, or
     * falls back to a default size, the alt text and a default border
     * when there is no image.
     */
    protected void refreshImageState() {
        int newWidth = 0;
        int newHeight = 0;
        int newState = 0;
        Image newImage = getImage();
        if (newImage != null) {
            newWidth = getWidthAttribute();
            if(newWidth > 0) {
                newState |= 4;
            }
            newHeight = getHeightAttribute();
            if (newHeight > 0) {
                newState |= 8;
            }

            // We supply a default size.
            if(newWidth <= 0) {
                // When no size is given, the image's own size is used, or 38 pixels while it is
                // still unknown (the toolkit returns -1). The same 38 is the icon-plus-gap offset
                // used for the alt text in paint and setSize.
                newWidth = newImage.getWidth(imageObserver);
                if (newWidth <= 0) {
                    newWidth = 38;
                }
            }
            if(newHeight <= 0) {
                newHeight = newImage.getHeight(imageObserver);
                if (newHeight <= 0) {
                    newHeight = 38;
                }
            }
            // With an explicit width or height the image is prepared at the final size; -1, -1
            // asks the toolkit for its natural size.
            if((newState & (4 | 8)) != 0){
                Toolkit.getDefaultToolkit().prepareImage(newImage, newWidth,
                                                         newHeight, imageObserver);
            }
            else {
                Toolkit.getDefaultToolkit().prepareImage(newImage, -1, -1,imageObserver);
            }

            //
            // width/height changed, preferenceChanged.
            boolean createText = false;
            synchronized(this) {
                // getImage() ran outside the lock, so this.image may have been set to null since
                // then by the observer's error path. In that case only explicit sizes are kept,
                // and the alt text view is built instead.
                if (this.image != null) {
                    // Assume bits changed.
                    if((newState & 4) == 4 ||
                       imageWidth == 0) {
                        imageWidth = newWidth;
                    }
                    if((newState & 8) == 8 ||
                       imageHeight == 0) {
                        imageHeight = newHeight;
                    }
                } else {
                    // Size was supplied, bits haven't changed, only
                    // thing that has is the fact image is now null.
                    createText = true;
                    if((newState & 4) == 4) {
                        imageWidth = newWidth;
                    }
                    if((newState & 8) == 8) {
                        imageHeight = newHeight;
                    }
                }
                // Records which dimensions came from attributes; getPreferredSpan and the observer
                // then leave those sizes alone. The next line clears the loading bit.
                stateFlags |= newState;
                // no longer loading
                stateFlags = (stateFlags | 1) ^ 1;
            }
            if(createText) {
                createAltView();
            }
        } else {
            //
            // No image available: supply a default size.

            // Create possibly needed views
            createAltView();

            imageWidth = getWidthAttribute();
            // Bits 4 and 8 are set even without a width or height attribute, so getPreferredSpan
            // returns this fallback size directly instead of adding the alt span a second time.
            stateFlags |= 4;
            if(imageWidth <= 0) {
                // Width is the alt text span plus 38; height is at least 38. For example, alt text
                // 60 wide and 14 high gives 98 by 38 before spacing.
                imageWidth = (int)getAltPreferredSpan(X_AXIS) + 38;
            }

            imageHeight = getHeightAttribute();

            stateFlags |= 8;
            if(imageHeight <= 0) {
                imageHeight = Math.max((int)getAltPreferredSpan(Y_AXIS),38);
            }
            // Adds a 1 pixel border only while borderWidth is 0, so repeated calls change nothing
            // until updateBorder resets the width.
            applyDefaultBorder();
            createAltView();
        }
    }

    /**
     * Returns the width given by the HTML or CSS width attribute,
     * or -1 if none is specified.
     */
    int getWidthAttribute() {
        return getDimension(HTML.Attribute.WIDTH, CSS.Attribute.WIDTH);
    }

    /**
     * Returns the height from the HTML or CSS height attribute, or -1 if neither is set or
     * parsable.
     */
    int getHeightAttribute() {
        return getDimension(HTML.Attribute.HEIGHT, CSS.Attribute.HEIGHT);
    }

    private int getDimension(HTML.Attribute htmlAttr, CSS.Attribute cssAttr){
        // The HTML attribute wins; CSS is read only when the HTML one is missing or unparsable
        // (-1). An HTML value of "0" gives 0, so CSS is not consulted.
        int intAttr = getIntAttribute(htmlAttr, -1);
        if (intAttr == -1){
            intAttr = parseIntAttribute(getAttributes(), cssAttr, -1);
        }
        return intAttr;
    }

    /**
     * Creates the view that represents the alt text.
     */
    private void createAltView() {
        String text = getAltText();
        if (text != null) {
            ImageLabelView newView = new ImageLabelView(getElement(), text);
            synchronized(this) {
                altView = newView;
            }
        }
    }

    /**
     * Returns the View responsible for displaying the alt text.
     * This may return null.
     */
    private View getAltView() {
        View newView;
        synchronized(this) {
            newView = altView;
        }
        // The alt view is parented to this view's parent on first use, so it can resolve
        // attributes and its foreground color.
        if(newView != null && newView.getParent() == null) {
            newView.setParent(getParent());
        }
        return newView;
    }

    protected class ImageHandler implements ImageObserver {
        public ImageHandler() {
        }

        /**
         * Receives notification about updates to the Image.
         *
         * @return true if further updates are wanted
         */
        public boolean imageUpdate(Image img, int flags, int x, int y,
                                   int newWidth, int newHeight) {
            //
            // Bail if we've been reset.
            //
            if (image == null || image != img) {
                // Returning false stops notifications for an image this view no longer holds,
                // after a reload or after the error path set it to null.
                return false;
            }
            //
            // Bail if error.
            //
            if ((flags & (ERROR | ABORT)) != 0) {
                // On ERROR or ABORT the image is dropped so that later paints show the broken
                // icon; sizes not fixed by attributes fall back to 38 by 38.
                repaintContainer(0);
                // Fall back to the default size and border
                synchronized(LorvoriaImageView.this) {
                    if(image == img) {
                        image = null;
                        if ((stateFlags & 4) != 4) {
                            imageWidth = 38;
                        }
                        if((stateFlags & 8) != 8) {
                            imageHeight = 38;
                        }
                        applyDefaultBorder();
                    }
                    // While bit 1 is set, building the alt view and relayout is left to the path
                    // that clears the bit. In FinishedRunner, refreshImageState and
                    // notifyImageChanged follow that.
                    if ((stateFlags & 1) == 1) {
                        return false;
                    }
                }
                createAltView();
                notifyImageChanged();
                return false;
            }

            //
            // Stash away the size that is being reported.
            //
            short changed = 0;
            if ((flags & ImageObserver.HEIGHT) != 0) {
                changed |= 1;
            }
            if ((flags & ImageObserver.WIDTH) != 0) {
                changed |= 2;
            }
            synchronized(LorvoriaImageView.this) {
                if(image != img) {
                    return false;
                }

                if ((changed & 1) == 1) {
                    if ((stateFlags & 4) == 0) {
                        imageWidth = newWidth;
                    }
                }
                if ((changed & 2) == 2) {
                    if ((stateFlags & 8) == 0) {
                        imageHeight = newHeight;
                    }
                }
                // still loading
                if ((stateFlags & 1) == 1) {
                    // True keeps notifications coming while the load is in progress; relayout
                    // waits until the loading bit is cleared.
                    return true;
                }
            }
            //
            // Queue up the change.
            //
            if (changed != 0) {
                // A size change is turned into a relayout under the document read lock, and
                // further updates are still wanted.
                Document doc = getDocument();
                try {
                    if (doc instanceof AbstractDocument) {
                        ((AbstractDocument)doc).readLock();
                    }
                    notifyImageChanged();
                } finally {
                    if (doc instanceof AbstractDocument) {
                        ((AbstractDocument)doc).readUnlock();
                    }
                }
                return true;

            }
            // Complete frames repaint at once; partial data repaints after animationDelay
            // milliseconds only when progressiveRepaint is on. Notifications stop once ALLBITS
            // arrives.
            if ((flags & (FRAMEBITS | ALLBITS)) != 0) {
                repaintContainer(0);
            } else if ((flags & SOMEBITS) != 0 &&
                    LorvoriaImageView.progressiveRepaint) {
                repaintContainer(animationDelay);
            }
            // We need width/height/ALLBITS/FRAMEBITS to draw image
            return (flags & ALLBITS) == 0;
        }
    }

    /**
     * Receives the image once it has been loaded.
     */
    private class FinishedRunner implements ImageCallback {
        /** Creates an instance of this */
        public FinishedRunner() {
        }

        /**
         * Called via the HttpManager in a thread in the ThreadPool
         * @param img the loaded image, or null
         * @param errorOnLoading whether any error was encountered loading the image
         */
        public void imageLoaded(Image img, boolean errorOnLoading) {
            // Runs on a pool thread. The sizes reset to 0 so that refreshImageState takes the new
            // image's own dimensions, since it only overwrites a size that is explicit or still 0.
            // A null image or an error marks the load as failed, so paint shows the broken icon
            // and the alt text.
            synchronized(LorvoriaImageView.this) {
                if (finishedRunner != this) {
                    return;
                }
                image = img;
                imageLoaded = true;
                loadFailed = (img == null || errorOnLoading);
                imageWidth = 0;
                imageHeight = 0;
                // no longer loading; the size bits are cleared with the sizes, as startImageLoad does
                stateFlags = (stateFlags | 1 | 4 | 8) ^ (1 | 4 | 8);
            }
            // This must come after the loading bit is cleared, otherwise refreshImageState's
            // results are ignored by the observer's "still loading" checks.
            refreshImageState();
            Document doc = getDocument();
            try {
                // The relayout is queued under the document read lock so it does not interleave
                // with a document write.
                if (doc instanceof AbstractDocument) {
                    ((AbstractDocument)doc).readLock();
                }
                notifyImageChanged();
            } finally {
                if (doc instanceof AbstractDocument) {
                    ((AbstractDocument)doc).readUnlock();
                }
            }

        }

        
    }

    /**
     * Updates the float manager and the layout after the image dimensions
     * changed, on the event dispatch thread.
     */
    protected void notifyImageChanged() {
        Runnable preferenceChangedRunnable = new Runnable() {
              public void run() {
                  FloatManager floatManager = ViewUtils.getFloatManagerForContext(LorvoriaImageView.this);
                if (floatManager != null){
                    floatManager.updateImageDimensions(LorvoriaImageView.this);
                }

                preferenceChanged(null, true, true);
                if (getContainer() != null){
                    getContainer().repaint();
                }
            }
        };
        
        // Layout and repaint must happen on the event dispatch thread, while this is called from
        // pool and image producer threads. The float manager is updated first so that the relayout
        // sees the new dimensions.
        UIUtils.runOrInvokeLater(preferenceChangedRunnable);
    }

    /**
     * Apply a default 1 pixel border if no border has been set.
     */
    private void applyDefaultBorder() {
        // After the first call borderWidth is 1, so the spaces grow by exactly 1 on each side
        // until updateBorder recomputes them from the attributes.
        if(borderWidth == 0) {
            borderWidth = (short)1;
            borderPainter.setHTMLAttributeBorder(borderWidth);

            leftSpace += borderWidth;
            rightSpace +=  borderWidth;
            bottomSpace += borderWidth;
            topSpace += borderWidth;
        }
    }

    /**
     * A <code>View</code> that displays the alt text. It is never broken
     * and paints its whole text into its allocation.
     */

    private class ImageLabelView extends InlineView {
        private Segment segment;
        private Color fg;

        ImageLabelView(Element e,String text) {
            super(e);
            reset(text);
        }

        /**
         * Sets the String under the view to be the text.
         * @param text the text string to reset this element to
         */
        public void reset(String text) {
            // The text must be non-null; createAltView only calls this with an alt attribute
            // present.
            segment = new Segment(text.toCharArray(), 0, text.length());
        }

        /**
         * Paints the text with the foreground color.
         *
         * @param g the graphics context
         * @param a the allocation for the View to draw in
         */
        public void paint(Graphics g, Shape a) {
            checkPainter();
            GlyphView.GlyphPainter painter = getGlyphPainter();

            if(painter != null) {
                g.setColor(getForeground());
                painter.paint(this,g,a,getStartOffset(),getEndOffset());
            }
        }

        /**
         * Returns the text
         * @param p0 the start of the text range
         * @param p1 the end of the text range
         * @return the segment of text as a Segment
         */
        public Segment getText(int p0, int p1) {
            // Offsets here index the alt text, not the document; a range beyond the text throws.
            if(p0 < 0 || p1 > segment.array.length){
                throw new RuntimeException("ImageLabelView: Stale view");
            }
            segment.offset = p0;
            segment.count = p1 - p0;
            return segment;
        }

        /**
         * Returns the starting offset
         * @return always 0
         */
        public int getStartOffset() {
            // The alt text view spans 0 to the text length, independent of document positions.
            return 0;
        }

        /** Return the end offset, the length of the text.
         *
         * @return the end offset */
        public int getEndOffset() {
            if(segment == null || segment.array == null) {
                return 0;
            } else {
                return segment.array.length;
            }
        }

        /**
         * The alt text is never broken.
         *
         * @param axis the axis
         * @param p0 the location to break at
         * @param pos the position along the axis
         * @param len the distance into the span to try breaking at
         * @return this view
         */
        public View breakView(int axis, int p0, float pos, float len) {
            // Returning itself means the alt text is never split across lines.
            return this; //just continue to paint over everything
        }

        /**
         * Returns the foreground color to initialize the graphics context
         * to before rendering.
         *
         * @return the foreground color
         */
        public Color getForeground() {
            View p;

            // The color is looked up once, after a parent is set, and then cached.
            if(fg == null && (p = getParent()) != null) {
                Document doc = getDocument();
                AttributeSet attr;

                attr = p.getAttributes();
                if(attr != null && doc instanceof StyledDocument) {
                    fg = ((StyledDocument)doc).getForeground(attr);
                }
            }
            return fg;
        }

    }

    //****************************************************************
    //FLOATABLEVIEW interface
    //****************************************************************

    /**
     * Image views are floated if their alignment or CSS float is left or right.
     * @return whether this image view is floated
     */
    public boolean isFloated() {
        return floated;
    }

    /**
     * The image view is on the left if it is aligned or floated left
     * @return on left
     */
    public boolean isOnLeft(){
        return onLeft;
    }

    /**
     * Returns the cursor for the current view.  This is the default
     * cursor.
     * @return the cursor for the view
     */
    public Cursor getCursorForView() {
        return Cursor.getDefaultCursor();
    }

    //****************************************************************
    //ANNOTATABLEVIEW interface
    //****************************************************************

    public void setCropSelection(Rectangle cropSelection, boolean showGrid) {
        this.showGrid = showGrid;
        this.cropSelection = cropSelection;
    }

    public void setViewAnnotationManager(ViewAnnotationManager viewAnnotationManager) {
        this.viewAnnotationManager = viewAnnotationManager;
    }
    /**
     * @see com.lorvoria.editlive.java2.editor.views.AnnotatableView
     */
    public java.awt.Cursor getCursorFor(MouseEvent event, int x, Point p1, Rectangle r) {
        return viewAnnotationManager == null ? null : viewAnnotationManager.getCursorFor(event, x, r, p1);
    }

    /**
     * @see com.lorvoria.editlive.java2.editor.views.AnnotatableView
     */
    public String getToolTipText(float x, float y, Shape a){
        // Falls back to the alt text, which may itself be null.
        String result = null;
        if(viewAnnotationManager != null){
            result = viewAnnotationManager.getToolTipText(x, y, ViewUtils.convertToRectangle(a));
        }
        //return the alt text if the toolTipText is null.
        return result == null ? getAltText() : result;
    }
    
}
