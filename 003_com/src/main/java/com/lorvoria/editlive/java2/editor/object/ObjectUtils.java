/*
 * Builds, reads and rewrites HTML object elements in the editor through a properties dialog. The
 * insert path collects a property map from the dialog, serialises it as an object tag with params,
 * alternate content and an embed tag, and broadcasts it URL-encoded. The edit path reads the
 * selected element's supported attributes and its URL-encoded inner markup, stored under
 * "eljcontent", and splits that markup with Tidy into params and alternate content. After editing,
 * the same map is written back, with the content re-encoded into "eljcontent". Every path shares
 * one map layout: attribute constants map to strings, HTML.Tag.PARAM maps to a param name-to-value
 * map, and HTML.Attribute.ALT maps to alternate markup.
 */
package com.lorvoria.editlive.java2.editor.object;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.util.StringUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;
import com.lorvoria.tidy.Tidy;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.StyleSheet;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ObjectUtils {
    
    private static final Log log = LogFactory.getLog(ObjectUtils.class);
    
    /**
     * Inserts an object, built from the properties entered in the object properties dialog, into the given pane.
     * @param pane
     *            the pane in which to insert the object.
     */
    public static void insertObject(HTMLPane pane, EditorCommandHandler edCommand) {
        // The owner window decides which ObjectProperties constructor is used; any owner that is
        // not a Frame is cast to Dialog.
        Window parent = UIUtils.getWindowForComponent(pane);
        ObjectProperties dialog;
        if (parent instanceof Frame) {
            dialog = new ObjectProperties((Frame) parent, edCommand, true);
        } else {
            dialog = new ObjectProperties((Dialog) parent, edCommand, true);
        }
        // okay() and getProperties() are read only after show() returns, so the dialog's result
        // must be in place by then.
        dialog.show();
        if (dialog.okay()) {
            Map props = dialog.getProperties();
            StringBuffer buf = new StringBuffer("<object ");
            Iterator i = props.keySet().iterator();
            while (i.hasNext()) {
                Object key = i.next();
                Object value = props.get(key);
                // PARAM holds a nested map and ALT holds markup, so both are written as inner
                // content by buildObjectContent rather than as attributes; the comparisons are by
                // reference against the HTML constants.
                if (key != HTML.Tag.PARAM && key != HTML.Attribute.ALT && key != null && value != null) {
                    buf.append( key.toString() );
                    buf.append("=\"");
                    buf.append(StringUtils.restoreCustomAttributes(value.toString(), edCommand));
                    buf.append("\" ");
                }
            }
            buf.append(">");
            buf.append(buildObjectContent(edCommand, props));
            buf.append("</object>");
            // The finished tag is not inserted here; it is URL-encoded and handed on as a
            // TextEvent, with the numeric arguments passed through unchanged.
            edCommand.broadcastEditorEvent(new TextEvent(pane,82,URLUtils.encode(buf.toString()),2));            
        }
    }
    
    /**
     * Shows the properties dialog for the object selected in the given pane and applies any changes.
     * 
     * @param modifier
     *            the modifier used to change the object's attributes.
     * @param pane
     *            the pane which contains the object.
     */
    public static void showObjectPropertiesDialog(
            DocumentModifier modifier, HTMLPane pane, EditorCommandHandler edCommand) {
        // getObjectProperties throws IllegalStateException when the selection is not a single
        // object, so this dialog may only be opened with an object selected.
        Map props = ObjectUtils.getObjectProperties(edCommand, pane, edCommand.getCharset());
        Window parent = UIUtils.getWindowForComponent(pane);
        ObjectProperties dialog;
        if (parent instanceof Frame) {
            dialog = new ObjectProperties((Frame) parent, edCommand, false);
        } else {
            dialog = new ObjectProperties((Dialog) parent, edCommand, false);
        }
        dialog.setProperties(props);
        dialog.show();
        if (dialog.okay()) {
            ObjectUtils.setObjectProperties(edCommand, modifier, pane, dialog.getProperties(), edCommand.getCharset());
        }
    }

    /**
     * Returns the object properties, for the object currently selected in the given pane, as a map.
     * 
     * @param pane the pane where the object is located
     * @return A map of property names to property values. 
     */
    public static Map getObjectProperties(EditorCommandHandler edCommand, HTMLPane pane, String encoding) {
        Element el = ObjectUtils.getObjectElement(pane);
        if (el == null) {
            throw new IllegalStateException("Attempt to get object properties when an object isn't selected.");
        }
        return getObjectProperties(edCommand, el, encoding);
    }
    
    /**
     * Copies each supported attribute present on the element, then parses the "eljcontent" markup.
     * The returned map always has a PARAM entry, which may be empty, and gains an ALT entry only
     * when parseObjectContent finds one.
     */
    public static Map getObjectProperties(EditorCommandHandler edCommand, Element el, String encoding) {
        Map props = new HashMap();
        Collection supportedProps = supportedAttributes();
        AttributeSet attrs = el.getAttributes();
        Iterator i = supportedProps.iterator();
        while (i.hasNext()) {
            Object key = i.next();
            Object value = attrs.getAttribute(key);
            if (value != null) {
                props.put(key, StringUtils.restoreCustomAttributes(value.toString(), edCommand));
            }
        }
        String content = (String) attrs.getAttribute("eljcontent");
        Map params = parseObjectContent(edCommand, content, encoding, props);
        props.put(HTML.Tag.PARAM, params);
        return props;
    }
    
    /**
     * Fills the caller's props with ALT as a side effect and returns the params. A null content,
     * or any parse failure, yields an empty or partly filled params map rather than an exception.
     */
    static Map parseObjectContent(EditorCommandHandler edCommand, String content, String encoding, Map props) {
        Map params = new HashMap();
        if (content != null) {
            try {
                if (encoding == null) {
                    // Without a given charset, the JVM's default file encoding is used both to
                    // decode the content here and to turn Tidy's output back into a string further
                    // down.
                    encoding = System.getProperty("file.encoding");
                }
                // Wrapping the decoded content inside an opened object element in a body makes
                // Tidy parse it as children of that object.
                content = "<html><body><object>" + URLUtils.decode(content, encoding) + "</body></html>";
                Tidy tidy = new Tidy();
                tidy.setAllowUnknownTags(true);
                tidy.setOutbound(true);
                tidy.setQuiet(true);
                tidy.setErrout(new PrintWriter(new ByteArrayOutputStream()));
                if (edCommand != null) {
                    // Output flavour follows the editor configuration; when there is no command
                    // handler, Tidy keeps its own defaults.
                    tidy.setXHTML(edCommand.getConfig().getItem("htmlFilter.outputXHTML").equals("true"));
                    tidy.setXmlOut(edCommand.getConfig().getItem("htmlFilter.outputXML").equals("true"));
                }
                if (!tidy.getXHTML()) {
                    tidy.setQuoteAmpersand(false);
                }
                if (tidy.getXmlOut()) {
                    tidy.setNumEntities(true);
                }
                Map customTags = new HashMap();
                if (edCommand != null)
                    customTags = edCommand.getCustomTagController().getCustomTags();
                // Custom tags are passed to the parser so that markup using them can be parsed;
                // with no handler an empty map is used.
                Document doc = tidy.parseDOM(new StringReader(content), null, customTags);

                org.w3c.dom.Element body = null;
                NodeList children = doc.getDocumentElement().getChildNodes();
                for ( int i=0; i<children.getLength(); i++ ) {
                    if ( "body".equals(children.item(i).getNodeName()) ) {
                        body = (org.w3c.dom.Element) children.item(i);
                        break;
                    }
                }
                // If no body or object element is found, props is left unchanged and an empty
                // params map is returned.
                if ( body==null ) return params;

                children = body.getChildNodes();
                org.w3c.dom.Element object = null;
                for ( int i=0; i<children.getLength(); i++ ) {
                    if ( "object".equals(children.item(i).getNodeName()) ) {
                        object = (org.w3c.dom.Element) children.item(i);
                        break;
                    }
                }
                if ( object==null ) return params;
                
                children = object.getChildNodes();
                // Walking backwards keeps the remaining indexes valid as children are removed from
                // the live NodeList. It also means that, for duplicate param names, the first one
                // in document order is stored last and wins.
                for ( int i=children.getLength()-1; i>=0; i-- ) {
                    Node child = children.item(i);
                    if ( "param".equals(child.getNodeName()) ) {
                        org.w3c.dom.Element param = (org.w3c.dom.Element) child;
                        params.put(
                                param.getAttribute("name"),
                                StringUtils.restoreCustomAttributes(param.getAttribute("value"), edCommand));
                        // Removing param and embed children leaves only the alternate content
                        // under the object; both are rebuilt from the map by buildObjectContent.
                        object.removeChild(param);
                    }
                    else if ( "embed".equals(child.getNodeName()) ) {
                        object.removeChild(child);
                    }
                }

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                tidy.pprint(doc, out);
                String alt = out.toString(encoding);
                // The alternate text is everything between the end of the opening object tag and
                // "</object". For example, "<object><p>x</p></object>" gives "<p>x</p>".
                if (alt.indexOf("<object") >= 0) {
                    int objStart = alt.indexOf("<object");
                    int objEnd = alt.indexOf("</object", objStart);
                    int contentStart = alt.indexOf(">", objStart) + 1;
                    alt = alt.substring(contentStart, objEnd);
                    props.put(HTML.Attribute.ALT, alt);
                }
            }
            catch (Exception e) {
                log.error("Failed to parse params.", e);
            }
        }
        return params;
    }
    
    /**
     * Changes the properties on the object element selected in the given pane.
     * 
     * @param modifier the modifier used to change the object's attributes.
     * @param pane the pane which contains the object.
     * @param props A map of property name to property value values.
     * @param encoding The encoding in which the properties should be encoded.
     */
    public static void setObjectProperties(EditorCommandHandler edCommand, DocumentModifier modifier, HTMLPane pane, Map props, String encoding) {
        // The selected element must be an object, otherwise IllegalArgumentException is thrown and
        // nothing is changed.
        LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) pane.getDocument();
        Element object = ObjectUtils.getObjectElement(pane);
        if (object == null) {
            throw new IllegalArgumentException("Current selection is not an object.");
        }
        MutableAttributeSet attrs = new SimpleAttributeSet();
        Collection supportedProps = supportedAttributes();
        
        StyleSheet ss = doc.getStyleSheet();
        Iterator i = supportedProps.iterator();
        while (i.hasNext()) {
            Object key = i.next();
            Object value = props.get(key);
            // Only supported keys with non-null values go into the new set; custom-attribute
            // markers are re-inserted into each value before it is stored.
            if (value != null) {
                attrs.addAttribute(key, StringUtils.insertCustomAttributes(value.toString(), edCommand));
                ss.addAttribute(attrs, key, StringUtils.insertCustomAttributes(value.toString(), edCommand));
            }
        }
        String content = buildObjectContent(edCommand, props);
        // The rebuilt inner markup is stored URL-encoded under the same key that
        // getObjectProperties decodes, so params and alternate content survive a read-edit-write
        // round trip.
        attrs.addAttribute("eljcontent", URLUtils.encode(content, encoding));
        // The full list of supported keys is passed along with the new attribute set.
        modifier.setElementAttributes(object, attrs, supportedProps);
    }

    /**
     * Builds the inner content of an object: its param tags, its alternate content and an equivalent embed tag.
     */
    private static String buildObjectContent(EditorCommandHandler edCommand, Map props) {
        // The output order is fixed: every param tag first, then the alternate content, then a
        // single embed tag collected while the params are read.
        StringBuffer content = new StringBuffer();
        Map params = (Map) props.get(HTML.Tag.PARAM);
        StringBuffer embedContent = new StringBuffer("<embed ");
        if (params != null) {
            Iterator i = params.keySet().iterator();
            while (i.hasNext()) {
                Object key = i.next();
                Object value = params.get(key);
                // Params with an empty name are dropped from both the param tags and the embed
                // tag.
                if (key.toString().length() == 0) {
                    continue;
                }
                content.append("<param name=\"");
                content.append(key);
                content.append("\" value=\"");
                content.append(StringUtils.insertCustomAttributes(value.toString(), edCommand));
                content.append("\" >");

                // Each param is copied onto the embed tag as an attribute, so param movie="a.swf"
                // becomes src="a.swf" on the embed tag.
                appendEmbedAttribute(embedContent, key, value);
            }
        }

        Iterator entriesIterator = props.keySet().iterator();
        while (entriesIterator.hasNext()) {
            Object key = entriesIterator.next();
            Object value = props.get(key);
            // Only HTML.Attribute keys are copied, so PARAM, which is an HTML.Tag, and any string
            // keys are excluded. ALT, CODEBASE and CLASSID are also left off the embed tag.
            if (key instanceof HTML.Attribute && value != null && key != HTML.Attribute.ALT && key != HTML.Attribute.CODEBASE
                    && key != HTML.Attribute.CLASSID) {
                appendEmbedAttribute(embedContent, key, value);
            }
        }
        
        if (props.get(HTML.Attribute.ALT) != null) {
            content.append(props.get(HTML.Attribute.ALT));
        }
        
        embedContent.append(">");
        content.append(embedContent.toString());
        return content.toString();
    }

    /**
     * Appends the embed equivalent of the parameter's name and value to the given embed string buffer.
     *
     * @param embedContent The embed string buffer to which the name and value should be appended.
     *
     * @param key The name of the parameter or attribute.
     * @param value The value of the parameter which is to be appended to the embed string buffer.
     */
    private static void appendEmbedAttribute(StringBuffer embedContent, Object key, Object value) {
        // Only the exact key "movie" is renamed to "src"; every other key is written as it is.
        if ("movie".equals(key)) { //convert "movie" into "src"
            key = "src";
        }

        // The key and value are written through toString without escaping, so quotes inside a
        // value reach the output unchanged.
        embedContent.append(key);
        embedContent.append("=\"");
        embedContent.append(value);
        embedContent.append("\" ");
    }

    /**
     * The object attributes that are read and written through the properties dialog.
     */
    private static Collection supportedAttributes() {
        // Both reading and writing are limited to these fourteen attributes; any other attribute
        // on the element is neither shown in the dialog nor touched on write.
        return Arrays.asList(new Object[] {
                HTML.Attribute.NAME,
                HTML.Attribute.CLASSID,
                HTML.Attribute.WIDTH,
                HTML.Attribute.HEIGHT,
                HTML.Attribute.CODEBASE,
                HTML.Attribute.CODETYPE,
                HTML.Attribute.TYPE,
                HTML.Attribute.ALIGN,
                HTML.Attribute.DATA,
                HTML.Attribute.BORDER,
                HTML.Attribute.HSPACE,
                HTML.Attribute.VSPACE,
                HTML.Attribute.ARCHIVE,
                HTML.Attribute.STANDBY
        });
    }
    
    public static Element getObjectElement(HTMLPane pane) {
        ECaret caret = (ECaret) pane.getCaret();
        List sel = caret.getSelectedElements();
        // Only a selection of exactly one Element counts; an empty selection or several selected
        // items return null even if an object is among them.
        if (sel.size() == 1 && sel.get(0) instanceof Element) {
            Element hr = (Element)sel.get(0);
            AttributeSet attrs = hr.getAttributes();
            if (attrs != null) {
                // The tag name is compared by reference with HTML.Tag.OBJECT.
                if (attrs.getAttribute(AttributeSet.NameAttribute) == HTML.Tag.OBJECT) {
                    return hr;
                }
            }
        }
        return null;
    }
    
    public static boolean isObject(HTMLPane pane) {
        // This is true exactly when getObjectElement finds a single selected object, which is the
        // same condition that the property getter and setter require.
        return getObjectElement(pane) != null;
    }
}
