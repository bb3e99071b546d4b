/*
 * Opens an external MathML editor for the equation at the caret, or for a new one, and writes the
 * result back into the HTML document. The static entry points editMathML and insertMathML create a
 * fresh editor object for each session through startEditor. That object loads the element's
 * current MathML, checks the license key, and then shows the editor UI with itself as the
 * ActionListener. When the editor reports completion, actionPerformed passes the event source to
 * insertResult, which either inserts new markup or rewrites the element the session started from.
 * An equation is stored in one of two forms, chosen by the
 * mediaSettings.mathml.createEquationImage setting: an img element whose mathml attribute holds
 * URL-encoded MathML and whose src points to a rendered temporary image, or an elmath element
 * whose id keys the MathML in the custom tag map.
 */
package com.lorvoria.editlive.java2.editor.mathml;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.parser.ETag;
import com.lorvoria.editlive.java2.license.License;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import com.lorvoria.tidy.Lexer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * A MathML Editor
 */
public class MathMLEditor implements ActionListener {

    //debugging
    private static final Log log = LogFactory.getLog(MathMLEditor.class);

    // The EditorCommandHandler that is commanding us.
    private EditorCommandHandler commandHandler;

    // The element corresponding to the mathml we are currently editing.
    private Element currentElement;

    // The Editor
    private HTMLPane htmlPane;

    // The element's mathml.
    private String mathmlSource;

    // use equation image or xml
    private boolean createEquationImage = false;

    // The document modifier
    private DocumentModifier documentModifier;

    /**
     * Supplies the equation-image setting and the documentation URL, and is also used to look up
     * the editor license key and the image rendering options.
     */
    XMLConfig config;
    /**
     * Used together with the config to look up the editor license key; otherwise it appears only
     * in the log message written when no key is found.
     */
    License license;

    /**
     * Renders MathML to a temporary image file when equation images are on; startEditor builds it
     * with the composer license key.
     */
    private MathMLImageMaker imageMaker;

    /**
     * @param modifier - the DocumentModifier to control the html document model
     */
    MathMLEditor(DocumentModifier modifier,
                 EditorCommandHandler edCommand,
                 License license,
                 XMLConfig config,
                 MathMLImageMaker mathMLImageMaker) {
        this.documentModifier = modifier;
        this.commandHandler = edCommand;
        this.license = license;
        this.config = config;
        this.imageMaker = mathMLImageMaker;
    }

    /**
     * The availability check sits between two editor events, and the second is sent from finally
     * so it goes out even when the check throws. The image setting is read only after the check
     * passes and must be exactly the string true; null, TRUE or yes all leave it false.
     */
    private void refreshSettings() throws IllegalStateException {
        try {
            commandHandler.broadcastEditorEvent(new TextEvent(this, 42, null, -1));

            if (!MathMLUtils.mathMLAvailable(commandHandler)) {
                throw new IllegalStateException("No MathML Editors available.");
            }

        } finally {
            commandHandler.broadcastEditorEvent(new TextEvent(this, 41, null, -1));
        }

        createEquationImage = "true".equals(config.getItem("mediaSettings.mathml.createEquationImage"));
    }

    /**
     * Creates and exposes the MathML Editor UI.
     *
     * @param charEl - The CharElement that has it's properties ammended by the UI.
     */
    private void editElement(final HTMLPane parent, Element charEl) {
        // Throws IllegalStateException before any field is set if no MathML editor is available.
        refreshSettings();

        String mathml = null;
        // Kept for insertResult: a null element makes the later result an insertion, and a
        // non-null one makes it an update of this element.
        this.currentElement = charEl;
        this.htmlPane = parent;

        if (charEl != null) {
            AttributeSet attr = charEl.getAttributes();

            Object eqAttributeValue = attr.getAttribute("mathml");
            if (eqAttributeValue != null) {
                // Image form: the attribute holds URL-encoded MathML, which is decoded before it
                // is handed to the editor.
                this.mathmlSource = URLUtils.decode((String) eqAttributeValue);
                mathml = mathmlSource;
            } else {
                Object id = attr.getAttribute(HTML.Attribute.ID);

                // Custom tag form: the map stores the MathML without its outer angle brackets, so
                // they are put back here; a stored value of math>x</math becomes <math>x</math>.
                // mathmlSource keeps the bare form so insertResult can compare the edited result
                // against it.
                mathmlSource = (String) commandHandler.getCustomTagController().getCustomTags().get(id);
                if (mathmlSource != null) {
                    mathml = "<" + mathmlSource + ">";
                }
            }

            if (mathml != null) {
                // Internal id attributes are removed so the editor does not see them.
                mathml = stripLorvoriaIds(mathml);
            }
        }

        final String keyString = getLicenseKey();
        // Without a key the method shows an error dialog and returns without opening the editor.
        if (keyString == null) {
            log.error("MathML is not included in the currently active license: "+license+"\nCheck that "
                + "eqEditor=\"true\" is included in the license element and that the equation editor"
                + " option was chosen when purchasing.");
            JOptionPane.showMessageDialog(parent, Languages.getString(1403), Languages.getString(1321), JOptionPane.ERROR_MESSAGE);
            return;
        }

        String config = null;
        try {
            // The per-user registry entry is keyed by the user.name system property; any failure
            // to read it is logged and treated as no entry.
            config = EditorCommandHandler.getRegistry().getProperty("webeqConfig" + System.getProperty("user.name"));
        } catch (Exception e) {
            log.error("Failed to read webeq config from registry.", e);
        }
        if (config != null) {
            config = URLUtils.decode(config);
            // The height and width keys are dropped by loading the text into Properties and
            // storing it back; an IOException from this round trip ends the method without opening
            // the editor.
            if (config.indexOf("height") >= 0 || config.indexOf("width") >= 0) {
                try {
                    Properties props = new Properties();
                    props.load(new ByteArrayInputStream(config.getBytes()));
                    props.remove("height");
                    props.remove("width");
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    props.store(out, null);
                    config = out.toString();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return;
                }
            }
        }

        String docUrl = this.config.getItem("equationEditor.documentationUrl");
        log.debug("Documentation URL: "+docUrl);
        // Final copies let the anonymous Runnable read these locals.
        final String mathml2 = mathml;
        final String docUrl2 = docUrl;
        // The editor UI is shown on the event thread, possibly after this method has returned;
        // passing this object as the listener routes the result back to actionPerformed.
        UIUtils.runOrInvokeLater(new Runnable() {
            public void run() {
                MathMLUtils.showMathMLEditor(mathml2, keyString, MathMLEditor.this, docUrl2);
            }
        });
    }

    String getLicenseKey() {
        log.debug("Attempting to use Equation Editor integration.");
        return MathMLUtils.getMathFlowEditorLicenseKey(license, config);
    }

    // Removes all ephoxid="..." attributes from the MathML.
    static String stripLorvoriaIds(String mathml) {
        String searchString = "ephoxid=\"";
        int pos = 0;
        StringBuffer buf = new StringBuffer(searchString.length());
        // Each pass copies the text before the next match and jumps past that attribute's closing
        // quote, so only the attribute itself is dropped. Writing the searched prefix as P=", the
        // text <mi P="7">x</mi> becomes <mi >x</mi>, and the space before the attribute stays.
        while (pos < mathml.length() && mathml.indexOf(searchString, pos) >= 0) {
            int idx = mathml.indexOf(searchString, pos);
            int endIdx = mathml.indexOf("\"", idx + searchString.length());
            buf.append(mathml.substring(pos, idx));
            pos = endIdx + 1;
        }
        // Appends the text after the last match, or the whole string when nothing matched.
        if (pos < mathml.length()) {
            buf.append(mathml.substring(pos));
        }
        log.debug("MathML: " + buf);
        mathml = buf.toString();
        return mathml;
    }

    public void actionPerformed(final ActionEvent e) {
        log.debug("Action performed: " + e.getActionCommand());
        // The result is handled inside doPrivileged, so the rendering and file writing in
        // insertResult run with this code's own permissions rather than those of the calling
        // stack.
        AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    onResultComplete(e);
                    return null;
                }
            });
    }

    protected void onResultComplete(ActionEvent e) {
        // Any other action command from the editor is ignored.
        if (MathMLUtils.getResultCompleteEvent().equals(e.getActionCommand())) {
            Object source = e.getSource();
            insertResult(source);
        }
    }

    void insertResult(Object source) {
        String mathml = MathMLUtils.getFormattedMathML(source);

        // Four cases follow: inserting or updating, each either as an image or as a custom tag.
        if (currentElement == null) {
            if (createEquationImage) {
                if (mathml != null && !mathml.equals("")) {
                    // If rendering fails, the error is only logged and the img is still inserted
                    // with an empty src.
                    String src = "";
                    try {
                        File file = renderToFile(mathml);
                        // The temporary file is handed to the command handler for later deletion.
                        commandHandler.addFileForDeletion(file);
                        src = file.toURL().toString();
                    } catch (IOException ex) {
                        log.error("Failed to create MathML Image.", ex);
                    }

                    String tag = "<img src=" + '"' + src + '"' + " " + "mathml" + "=" + '"' +
                                 URLUtils.encode(mathml) + '"' + " >";

                    insertTag(source, tag);
                }
            } else {
                if (mathml != null && !mathml.equals("")) {
                    // The first and last characters are cut off before storing, so <math>x</math>
                    // becomes math>x</math; editElement adds them back when it reads the custom
                    // tag.
                    mathml = mathml.substring(1, mathml.length() - 1);
                }

                if (mathml != null && !mathml.equals("")) {
                    // MathML element.
                    String newId = "elCustomTag" + Lexer.nextCustomID;
                    Lexer.nextCustomID ++;
                    commandHandler.getCustomTagController().getCustomTags().put(newId, mathml);
                    insertTag(source, "<elmath id=\"" + newId + "\">");
                }
            }
        } else {

            if (createEquationImage) {
                if (mathml != null && !mathml.equals("")) {
                    Vector remove = new Vector();
                    SimpleAttributeSet add = new SimpleAttributeSet();
                    // src starts as an empty string and is replaced with the file URL only if
                    // rendering succeeds.
                    add.addAttribute(HTML.Attribute.SRC, "");
                    try {
                        File src = renderToFile(mathml);
                        commandHandler.addFileForDeletion(src);
                        remove.add(HTML.Attribute.SRC);
                        add.addAttribute(HTML.Attribute.SRC, src.toURL().toString());
                    } catch (IOException ex) {
                        log.error("Failed to create MathML Image.", ex);
                    }

                    // The element's tag name is set to IMG, so a custom tag element becomes an
                    // image while this mode is on, and its mathml attribute is replaced with the
                    // new URL-encoded MathML.
                    remove.add(AttributeSet.NameAttribute);
                    remove.add("mathml");
                    add.addAttribute(AttributeSet.NameAttribute, HTML.Tag.IMG);
                    add.addAttribute("mathml", URLUtils.encode(mathml));
                    documentModifier.setElementAttributes(currentElement, add, remove);
                }
            } else {
                // Store the MathML in the custom tags
                if (mathml != null && !mathml.equals("")) {
                    mathml = mathml.substring(1, mathml.length() - 1);
                }
                // The trimmed result is compared with the bare MathML read in editElement, so an
                // unchanged equation leaves the document as it is. A changed one gets a new id and
                // map entry, and the element's id is switched to it; the old entry stays in the
                // map.
                if (mathml != null && !mathml.equals("") && !mathml.equals(this.mathmlSource)) {
                    String newId = "elCustomTag" + Lexer.nextCustomID;
                    Lexer.nextCustomID ++;
                    List remove = new ArrayList(1);
                    remove.add(HTML.Attribute.ID);
                    SimpleAttributeSet add = new SimpleAttributeSet();
                    add.addAttribute(HTML.Attribute.ID, newId);
                    commandHandler.getCustomTagController().getCustomTags().put(newId, mathml);
                    applyAttributes(remove, add);

                }
            }

        }
    }

    private void insertTag(Object source, String text) {
        // The command handler's listeners carry out the insertion, and the tag text travels
        // URL-encoded inside the event.
        commandHandler.broadcastEditorEvent(new TextEvent(source, 82, URLUtils.encode(text), 2));
    }

    File renderToFile(String mathml) throws IOException {
        // Point size, DPI and format come from the current config, and rendering is done against
        // htmlPane, which editElement sets.
        return imageMaker.storeImage(mathml, htmlPane, new MathMLOptions(config));
    }

    private void applyAttributes(List remove, SimpleAttributeSet add) {
        documentModifier.setElementAttributes(currentElement, add, remove);
    }

    public static void editMathML(DocumentModifier modifier, EditorCommandHandler edCommand, HTMLPane htmlPane) {
        if (MathMLUtils.mathMLAvailable(edCommand)) {
            // The element at the caret's dot is edited; the cast requires the pane to use an
            // ECaret.
            Element charEl = ((ECaret) htmlPane.getCaret()).getDotElement();
            startEditor(modifier, edCommand, htmlPane, charEl);
        } else {
            log.error("No MathML editors available");
        }
    }

    public static void insertMathML(DocumentModifier modifier, EditorCommandHandler edCommand, HTMLPane htmlPane) {
        if (MathMLUtils.mathMLAvailable(edCommand)) {
            // A null element makes insertResult insert new markup instead of updating an element.
            startEditor(modifier, edCommand, htmlPane, null);
        } else {
            log.error("No MathML editors available");
        }
    }

    private static void startEditor(DocumentModifier modifier, EditorCommandHandler edCommand, HTMLPane htmlPane, Element elCharacters) {
        // Each call builds a new editor and image maker, so the state held in the fields belongs
        // to a single edit.
        MathMLImageMaker mathMLImageMaker = new MathMLImageMaker(MathMLUtils.getMathFlowComposerLicenseKey(edCommand.getLicense(), edCommand.getConfig()));
        MathMLEditor editor = new MathMLEditor(modifier, edCommand, edCommand.getLicense(), edCommand.getConfig(), mathMLImageMaker);

        editor.editElement(htmlPane, elCharacters);
    }

    /**
     * Determines if the current position of the caret is in MathML. Note that a check is not performed to ensure that a
     * MathML Editor is currently available, that must be checked separately.
     *
     * @return true if in MathML and false otherwise.
     */
    public static boolean isMathML(HTMLPane htmlPane) {
        // Matches either a MATHML tag element or an IMG that carries a mathml attribute; tag
        // objects are compared by reference.
        Element charEl = ((ECaret) htmlPane.getCaret()).getDotElement();
        if (charEl != null) {
            AttributeSet attrs = charEl.getAttributes();
            if (attrs.getAttribute(AttributeSet.NameAttribute) == ETag.MATHML) {
                return true;
            } else if (attrs.getAttribute(AttributeSet.NameAttribute) == HTML.Tag.IMG && attrs.getAttribute("mathml") != null) {
                return true;
            }
        }
        return false;
    }

}
