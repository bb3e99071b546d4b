package com.lorvoria.editlive.java2.editor.views.background;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.java2.editor.css.EBackgroundPosition;
import com.lorvoria.editlive.java2.editor.css.EColorValue;
import com.lorvoria.editlive.java2.editor.css.ViewAttributeSet;
import com.lorvoria.editlive.java2.editor.views.border.BorderUtils;
import com.lorvoria.editlive.java2.http.HttpManager;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.java2.http.ImageCallback;
import com.lorvoria.editlive.util.CSSUtils;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.lang.reflect.Field;
import java.net.URL;

import javax.swing.text.AttributeSet;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLDocument;

/**
 * This class provides a convenient way of painting the
 * background attributes of various elements.
 */
public class BackgroundPainter {
    /**
     * This logger name says "view.background" while the package is "views.background", so logging
     * settings for the package do not reach it.
     */
    private static final Log logger =
	    LogFactory.getLog("com.lorvoria.editlive.java2.editor.view.background.BackgroundPainter");

    /**
     * The background-repeat css attribute value constant that
     * indicates that the background image does not repeat.
     */
    private static final Object noRepeatValue;

    /**
     * The background-repeat css attribute value contant that
     * indicates that the background image repeates in the x
     * direction.
     */
    private static final Object repeatXValue;

    /**
     * The background-repeat css attribute value contant that
     * indicates that the background image repeates in the y
     * direction.
     */
    private static final Object repeatYValue;

    /**
     * Cache of the CSS class loaded by the {@link #loadClass(String)} method.
     */
    static Class cssClassCache;


    /**
     * Get the values used by the background repeat attribute
     * of the CSS.
     */
    static
    {
        // If the lookup below fails, all three stay null. Then a view with no background-repeat
        // attribute (null) compares equal to noRepeatValue.
        Object bgNoRepeat = null;
        Object bgRepeatX = null;
        Object bgRepeatY = null;

        // Get the class for the css values.
        try
        {
            // The loaded class is kept in cssClassCache, so later uses skip Class.forName.
            Class cssClass = (cssClassCache == null)
                ? (cssClassCache =
                        loadClass("javax.swing.text.html.CSS"))
                : cssClassCache;

            // Loop through the class's sub-classes until CSS$Value is found.
            Class[] cssValueClasses = cssClass.getDeclaredClasses();
            for (int i = 0; i < cssValueClasses.length; i++)
            {
                // The nested class is matched by its binary name because this code has no
                // compile-time reference to it.
                if (cssValueClasses[i].getName().equals("javax.swing.text.html.CSS$Value"))
                {
                    Class cssValue = cssValueClasses[i];
                    Field field;

                    // Get the values of the attributes used.
                    field = cssValue.getDeclaredField("BACKGROUND_NO_REPEAT");
                    // setAccessible lets get read the constant whatever its access modifier;
                    // get(null) works only because these fields are static.
                    field.setAccessible(true);
                    bgNoRepeat = field.get(null);
                    field = cssValue.getDeclaredField("BACKGROUND_REPEAT_X");
                    field.setAccessible(true);
                    bgRepeatX = field.get(null);
                    field = cssValue.getDeclaredField("BACKGROUND_REPEAT_Y");
                    field.setAccessible(true);
                    bgRepeatY = field.get(null);
                    break;
                }
            }
        }
        catch (Exception e)
        {
            logger.error("Failed to get background CSS attribute values.", e);
        }

        // The finals are assigned here, once and outside the try, so each is definitely assigned
        // on both the success and the exception path.
        noRepeatValue = bgNoRepeat;
        repeatXValue = bgRepeatX;
        repeatYValue = bgRepeatY;
    }

    /////////////////////////////////////////////////////////////////////////
    // OTHER PROPERTIES
    /////////////////////////////////////////////////////////////////////////

    /**
     * The view that using this background painter to paint it's background.
     */
    private View view;

    /**
     * Used to download the background images.
     */
    private ThreadPool threadPool;


    /////////////////////////////////////////////////////////////////////////
    // BACKGROUND ATTRIBUTES
    /////////////////////////////////////////////////////////////////////////

    /**
     * The margin required by this element.
     */
    protected Insets margin =
            new Insets(0, 0, 0, 0);

    /**
     * The padding requireed by this element.
     */
    protected Insets padding =
            new Insets(0, 0, 0, 0);

    /**
     * The background color.
     */
    private Color backgroundColor = null;

    /**
     * The background repeat attribute value of the background
     * image if it is present.
     */
    private Object backgroundRepeat = null;

    /**
     * The URL of the background image. This is used to create
     * the image when it has been downloaded.
     */
    private URL imageUrl = null;

    /**
     * The background image.
     */
    private Image image = null;

    /**
     * loading blocks a second download while one is pending, and loadFailed stops retries after a
     * null image. A successful load leaves both false, so every later update with an image URL
     * starts another download.
     */
    private boolean loading = false,
                    loadFailed = false;

    /**
     * This is used to load the image.
     */
    private HttpManager httpManager = null;

    /**
     * The image placement.
     */
    private EBackgroundPosition backgroundPosition;

    /////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    /////////////////////////////////////////////////////////////////////////

    /**
     * Creates a new instance of the BackgroundPainter.
     *
     * The view parameter is the view that this will be
     * painting the background for.
     *
     * @param view View that this will be painting the
     *              background for.
     * @param threadPool Used to download the background
     *                    images.
     */
    public BackgroundPainter(View view, ThreadPool threadPool) {
        this.view = view;
        this.threadPool = threadPool;
    }

    /////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    /////////////////////////////////////////////////////////////////////////

    /**
     * This method updates the attributes about the background
     * style.
     *
     * This should be called if the background style attributes
     * are updated.
     */
    public void update() {
        // Update the background to the css with the name of
        // the attribute being one that this class understands.
        AttributeSet viewAttr = view.getAttributes();
        // If parsing throws, backgroundColor keeps the value from the previous update.
        try {
            backgroundColor = EColorValue.parseCSSValue(
                    viewAttr.getAttribute(CSS.Attribute.BACKGROUND_COLOR));

            // A table cell without a background color takes its parent's
            if (backgroundColor == null && ElementUtils.isATableCell(view.getElement()) &&
                    view.getParent() != null && view.getParent().getAttributes() != null) {
                backgroundColor = EColorValue.parseCSSValue(
                    view.getParent().getAttributes().getAttribute(CSS.Attribute.BACKGROUND_COLOR));
            }

        } catch (Exception ex) {
            logger.debug(
                "An exception occurred while parsing the background " +
                "color attribute.", ex);
        }

        backgroundRepeat = viewAttr.getAttribute(CSS.Attribute.BACKGROUND_REPEAT);

        // Get the background image so that it can be created and painted
        // on paint.
        Object url = viewAttr.getAttribute(CSS.Attribute.BACKGROUND_IMAGE);
        if (url != null) {
            try {
                // A document that is not an HTMLDocument throws here and is only logged, leaving
                // imageUrl at its previous value.
                HTMLDocument doc = (HTMLDocument) view.getDocument();
                imageUrl = CSSUtils.getURL(doc.getStyleSheet().getBase(), url.toString());
            } catch (Exception ex) {
                logger.debug("Failed to create background image url.", ex);
            }
        }
        else
        {
            imageUrl = null;
            // The image is dropped only when the attribute is absent, not when the URL fails to
            // build.
            image = null;
        }

        if (imageUrl != null && !loading && !loadFailed)
        {
            loading = true;
            httpManager = new HttpManagerImpl();
            ImageCallback imageCallback;
            imageCallback = new ImageCallback() {
                public void imageLoaded(Image image, boolean errorOnLoading) {
                    loading = false;
                    BackgroundPainter.this.image = image;
                    // errorOnLoading is not read; only a null image counts as a failure.
                    loadFailed = image == null;
                    // The container is null while the view is detached, so a repaint is requested
                    // only when there is one to repaint.
                    if (!loadFailed && view.getContainer() != null) {
                        view.getContainer().repaint();
                    }
                }
            };
            httpManager.getImageAsync(imageUrl, threadPool, imageCallback);
            // The reference is dropped right after the request starts; the result arrives only
            // through imageCallback.
            httpManager = null;
        }

        // Both calls write into the existing Insets objects rather than replacing them.
        BorderUtils.updateMargins(margin, viewAttr);

        BorderUtils.updatePadding(padding, viewAttr);

        backgroundPosition = EBackgroundPosition.parseCSSValue(
                viewAttr.getAttribute(CSS.Attribute.BACKGROUND_POSITION));
    }


    /**
     * Extra space added to the top margin when the
     * background is painted.
     */
    private int extraTopMargin;

    public void setExtraTopMargin(int extra) {
        extraTopMargin = extra;
    }

	/**
	 * Get the allocation shrunk to exclude the margin.
	 * This method is used by the paint method.
	 *
	 * @param alloc The allocation on the screen.
	 * @return The allocation shrunk to exclude the margin.
	 */
	Rectangle shrinkAllocation(Rectangle alloc) {
        // For example, margins top 4, left 10, right 10, bottom 3 with extra 2 turn alloc
        // (0,0,100,50) into (10,6,80,41). Width or height go negative when the margins exceed the
        // allocation.
        int topMargin = margin.top + extraTopMargin;
		alloc = new Rectangle(
                alloc.x + margin.left,
                alloc.y + topMargin,
                alloc.width - (margin.left + margin.right),
                alloc.height - (topMargin + margin.bottom));
		return alloc;
	}

    /**
     * Paints the background of this view. If the background is
     * not defined in the CSS, this will paint nothing.
     *
     * @param g Graphics to paint the background to.
     * @param shape The allocation of the view.
     */
    public void paint(final Graphics g, final Shape shape) {
        // The allocation excluding the margins.
        Rectangle alloc = ViewUtils.convertToRectangle(shape);
        // The allocation is shrunk first so neither the color nor the image covers the margins.
        alloc = shrinkAllocation(alloc);

        // Paint the background color.
        if (backgroundColor != null) {
            g.setColor(backgroundColor);
            g.fillRect(alloc.x, alloc.y, alloc.width, alloc.height);
        }

        // Paint the background image.
        Container container = view.getContainer();
        if (image != null && container != null) {
            paintBackgroundImage(g, alloc, container);
        }
    }

    /**
     * Paint the background image.
     * @param g The graphics to pain the image with.
     * @param alloc The size and offset of the view.
     * @param container The container of the view.
     */
    private void paintBackgroundImage(Graphics g, Rectangle alloc, Container container) {
        // Paint the background image.
        Rectangle clip = g.getClipBounds();
        // With an observer, AWT returns -1 while the size is still unknown; the tiling branch
        // below checks for that.
        int width = image.getWidth(container);
        int height = image.getHeight(container);

        // Clip to the allocation so the background image does not
        // go over the margins.
        g.clipRect(alloc.x, alloc.y, alloc.width, alloc.height);

        // Position of the possible background image.
        float paintX;
        float paintY;
        if (backgroundPosition != null) {
            paintX = backgroundPosition.getHorizontalPosition();
            paintY = backgroundPosition.getVerticalPosition();
            // This cast assumes the view's attributes are a ViewAttributeSet.
            int fontSize =  ((ViewAttributeSet) view.getAttributes()).
                    getFontSize();
            if (backgroundPosition.isHorizontalPositionRelativeToSize()) {
                // For example, with 0.5, alloc.x 10, alloc.width 200 and an image 50 wide: 10 +
                // 100 - 25 = 85, which centres the image.
                paintX = alloc.x + alloc.width * paintX - width * paintX;
            } else if (backgroundPosition.isHorizontalPositionRelativeToFontSize()) {
                paintX = alloc.x + paintX * fontSize;
            } else {
                // An absolute offset is measured from the shrunk allocation's origin.
                paintX +=  alloc.x;
            }
            if (backgroundPosition.isVerticalPositionRelativeToSize()) {
                paintY = alloc.y + alloc.height * paintY - height * paintY;
            } else if (backgroundPosition.isVerticalPositionRelativeToFontSize()) {
                paintY = alloc.y + paintY * fontSize;
            } else {
                paintY +=  alloc.y;
            }
        } else {
            paintX =  alloc.x;
            paintY = alloc.y;
        }

        // This is compared by identity, so the attribute must hold the very instance read from
        // CSS$Value.
        if (backgroundRepeat == noRepeatValue) {

            // Draw the background image only if it intersects the clip.
            if (clip == null
                || !((paintX + width <= clip.x) || (paintY + height <= clip.y)
                    || (paintX >= clip.x + clip.width)
                    || (paintY >= clip.y + clip.height))) {
                g.drawImage(image, (int) paintX, (int) paintY, width, height,
                        null, view.getContainer());
            }
        } else if (width > 0 && height > 0) {
            float maxPaintX,maxPaintY;
                if (backgroundRepeat == repeatXValue) {
                    maxPaintX = alloc.x + alloc.width;
                    // With a limit of paintY + 1, the downward loop draws just one row, and the
                    // upward loop is skipped for repeat-x.
                    maxPaintY = paintY +1;
                } else if (backgroundRepeat == repeatYValue) {
                    // Likewise this limit gives a single column for repeat-y, and the leftward
                    // loop below is skipped.
                    maxPaintX = paintX +1;
                    maxPaintY = alloc.y + alloc.height;
                } else {
                    maxPaintX = alloc.x + alloc.width;
                    maxPaintY = alloc.y + alloc.height;
                }
                //Paint the columns to the right, then those to the left.
                float spotX = paintX;
                while (spotX <= maxPaintX) {
                    paintTileColumn(g, alloc, width, height, spotX, paintY,
                            maxPaintY);
                    spotX += width;
                }
                if (backgroundRepeat != repeatYValue) {
                    spotX = paintX - width;
                    // The loop stops once a tile would cover no pixel of the allocation. With
                    // alloc.x 0 and width 30, -29 is drawn and -30 is not.
                    while (spotX >= alloc.x - width +1) {
                        paintTileColumn(g, alloc, width, height, spotX, paintY,
                                maxPaintY);
                        spotX -= width;
                    }
                }
        }
        // Restores the clip saved before clipRect narrowed it.
        g.setClip(clip);
    }

    private void paintTileColumn(
            Graphics g, Rectangle alloc, int width, int height, float spotX,
            float paintY, float maxPaintY) {
        float spotY;
        spotY = paintY
;
        // The <= test also draws a tile starting exactly at the limit; the clip trims it.
        while (spotY <= maxPaintY) {
            g.drawImage(image, (int) spotX, (int) spotY, width, height,
                        null, view.getContainer());
            spotY += height;
        }
        if (backgroundRepeat != repeatXValue) {
            spotY = paintY - height;
            while (spotY >= alloc.y - height + 1) {
                g.drawImage(image, (int) spotX, (int) spotY, width, height,
                            null, view.getContainer());
                spotY -= height;
            }
        }
    }

    /**
     * Loads the class with the specified fully qualified name.
     *
     * @param className The fully qualified name of the class to load.
     *
     * @return Class that has been loaded.
     */
    static Class loadClass(final String className) {
        try {
            try {
                return Class.forName(className);
            }
            catch (ClassNotFoundException cnfe) {
                // A missing class becomes an unchecked NoClassDefFoundError that keeps the
                // original exception as its cause.
                throw  (NoClassDefFoundError) new NoClassDefFoundError()
                        .initCause(cnfe);
            }
        } catch (final Throwable t) { throw rethrow(t); }
    }

    /**
     * The cast to T is unchecked and erased, so any throwable, checked ones included, is thrown
     * unchanged without a throws clause. The return type lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable>
    RuntimeException rethrow(final Throwable t) throws T { throw (T) t; }
}
