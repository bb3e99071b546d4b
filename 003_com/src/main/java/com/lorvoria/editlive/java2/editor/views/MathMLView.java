package com.lorvoria.editlive.java2.editor.views;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.pool.ThreadPool;
import com.lorvoria.editlive.common.pool.WorkerThread;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.mathml.MathMLImageMaker;
import com.lorvoria.editlive.java2.editor.mathml.MathMLOptions;
import com.lorvoria.editlive.java2.editor.mathml.MathMLUtils;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.SwingUtilities;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

/**
 * A view for rendering MathML.  This creates an image of the MathML
 * and renders the result.
 */
public class MathMLView extends CustomTagView {

// Fields

    private String lastMathML = null;

    /**
     * This is null only if a null maker is passed in, in which case loadImage uses the fallback
     * image.
     */
    private final MathMLImageMaker imageMaker;
    private Element element;
    private EditorCommandHandler commandHandler;
    private Image image;

    private Dimension size = new Dimension(0, 0);
    private final MathMLOptions options;
    private final ThreadPool threadPool;

// Constructors

    /**
     * Creates a new instance of MathMLView.
     * @param el the associated element
     */
    public MathMLView(Element el, EditorCommandHandler edCommand,
        ThreadPool threadPool, XMLConfig config) {
        // edCommand must be non-null, since the licence key is read from it.
        this(el, edCommand, threadPool, config,
            new MathMLImageMaker(MathMLUtils.getMathFlowComposerLicenseKey(edCommand.getLicense(),
                edCommand.getConfig())));
    }

    /**
     * Creates a new instance of this view with a MathMLImageMaker.
     */
    public MathMLView(Element el, EditorCommandHandler edCommand, ThreadPool threadPool,
        XMLConfig config, MathMLImageMaker mathMLImageMaker) {

        super(edCommand, el);
        element = el;
        commandHandler = edCommand;
        this.threadPool = threadPool;
        options = new MathMLOptions(config);
        imageMaker = mathMLImageMaker;
        // The load is queued last, after every field it reads has been assigned.
        queueImageLoad();
    }

        /**
         * Queue the loading of this image from a separate thread onto the
         * event dispatch thread.  This will happen only if a threadPool exists.
         */
        private void queueImageLoad() {
            // Without a pool nothing is queued, and an image appears only when loadImage is called
            // some other way.
            if (threadPool != null) {
                WorkerThread thread = threadPool.borrowObject();
                thread.setTask(new Runnable() {
                        public void run() {
                            // Nothing loads when MathML support is unavailable. After a load,
                            // preferenceChanged makes layout pick up the new image size.
                            if (MathMLUtils.mathMLAvailable(commandHandler)) {
                                SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            loadImage();
                                            preferenceChanged(MathMLView.this, true, true);
                                        }
                                    });
                            }
                        }
                    });
            }
        }

    /**
     * Looks up the MathML for the id attribute in the custom tags and
     * wraps it in angle brackets, or returns null if there is none.
     */
    private String buildMathMLTag(){
        Object id = getIdAttribute();
        if(id != null){
            // The map must hold Strings for ids; another type fails the cast.
            String ml = (String)
                commandHandler.getCustomTagController().getCustomTags().get(id);
            if(ml != null){
                // The stored definition is wrapped in angle brackets; for example, a value "math"
                // becomes "<math>".
                ml = "<" + ml + ">";
                return ml;
            }
        }
        return null;
    }

        /**
         * Return the value of the id attribute that was passed in the
         * xhtml the value should reference a definition in the get
         * custom tags map.
         *
         * @return the value of the id attribute or null if it has not
         * been set.
         */
        private Object getIdAttribute() {
            return element.getAttributes().getAttribute(HTML.Attribute.ID);
        }


    /**
     * This method will load an image for the view.  This renders the MathML
     * referenced by the id attribute, or falls back to the default image if
     * none can be created.
     */
    public void loadImage(){

        if (imageMaker == null) {
            superLoadImage();
            return;
        }
        final String mathML = buildMathMLTag();

        // Unchanged MathML reuses the cached image. Any change, including to or from null, clears
        // it so a new image is rendered.
        if ((lastMathML != null) && lastMathML.equals(mathML)) {
            currentImage = image;
        } else {
            currentImage = null;
            lastMathML = mathML;
        }

        if(currentImage == null){
            loadComplete = false;
            loadFailed = false;
            // With no MathML, nothing is rendered and loadComplete stays false.
            if (mathML != null) {
                Runnable worker = new Runnable() {
                    Object result;

                    public void run() {
                        result = construct();
                        finished();
                    }

                    public Object construct() {
                        if (imageMaker != null) {
                            return getMathMLImage(mathML);
                        }

                        return null;
                    }

                    public void finished() {
                        image = (Image) result;

                        // When no image can be made, the fallback image is used instead.
                        if(image == null){
                            superLoadImage();
                            return;
                        }

                        if (image != null) {
                            size = new Dimension(image.getWidth(getContainer()),
                                    image.getHeight(getContainer()));
                            imageWidth = size.width;
                            imageHeight = size.height;
                        }

                        // Only the root view, the one with no parent, is told, so the whole
                        // hierarchy lays out again.
                        for(View parent = getParent(); parent != null; parent = parent.getParent()){
                            if(parent.getParent() == null){
                                parent.preferenceChanged(null,true,true);
                            }
                        }
                        currentImage = image;
                        loadComplete = true;
                        // This is always false here, since a null image returned earlier.
                        loadFailed = currentImage == null;

                        if(getContainer() != null){
                            getContainer().repaint();
                        }
                        notifyImageLoaded();
                    }
                };

                // The worker runs synchronously on the calling thread.
                worker.run();
            }
        }
    }

    public void superLoadImage(){
        // The fallback name is set before delegating so that the superclass load uses it.
        fallbackName = "mathml";
        super.loadImage();
    }

    /**
     * Returns an image of the given MathML String to be displayed in the
     * document. It can be overriden to return a constant image.
     *
     * @param mathML the MathML string.
     * @return an image representating the MathML String to be displayed
     *         in the document.
     */
    public Image getMathMLImage(String mathML) {
        return imageMaker.getImage(mathML, getContainer(), options);
    }

}
