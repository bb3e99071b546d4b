package com.lorvoria.editlive.java2.editor;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;

import java.io.File;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Uploads the local files that the document's images name to the configured upload address, and
 * points the images at the addresses the server answers with.
 */
public class Uploader {

    private static final Log log = LogFactory.getLog(Uploader.class);

    private final EditorCommandHandler edCommand;

    public Uploader(EditorCommandHandler edCommand) {
        this.edCommand = edCommand;
    }

    public void uploadLocalResources() {
        String acceptor = edCommand.getHTTPImagePostAcceptorURL();
        EPane ePane = edCommand.getStoredEditor();
        if (acceptor == null || acceptor.length() == 0 || ePane == null) {
            log.debug("No upload address configured; local images stay as they are.");
            return;
        }
        Map replaced = new LinkedHashMap();
        ElementIterator it = new ElementIterator(ePane.getHTMLDocument());
        for (Element e = it.first(); e != null; e = it.next()) {
            AttributeSet attrs = e.getAttributes();
            if (attrs.getAttribute(StyleConstants.NameAttribute) != HTML.Tag.IMG) {
                continue;
            }
            Object src = attrs.getAttribute(HTML.Attribute.SRC);
            if (src == null || !src.toString().startsWith("file:") || replaced.containsKey(src.toString())) {
                continue;
            }
            try {
                File file = new File(new URL(src.toString()).getPath());
                String answer = new HttpManagerImpl().uploadFile(edCommand, new URL(acceptor), file);
                if (answer != null && answer.trim().length() > 0) {
                    replaced.put(src.toString(), answer.trim());
                }
            } catch (Exception ex) {
                log.error("Could not upload " + src, ex);
            }
        }
        if (!replaced.isEmpty()) {
            String html = ePane.getSource();
            for (Iterator i = replaced.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                html = html.replace("\"" + entry.getKey() + "\"", "\"" + entry.getValue() + "\"");
            }
            ePane.setSource(html);
        }
    }
}
