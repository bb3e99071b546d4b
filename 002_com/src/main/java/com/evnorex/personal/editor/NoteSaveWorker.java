package com.evnorex.personal.editor;

import com.evnorex.common.model.NodeModel;
import com.evnorex.db.format.HtmlCleaner;
import com.evnorex.common.node.Node2;
import com.evnorex.model.NavigationController;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.file.TitleFetcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.httpclient.methods.GetMethod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Background worker that saves note content for a node.
 *
 * <p>Handles cache state tracking, attachment handling, and
 * the final save.</p>
 *
 *
 */
public final class NoteSaveWorker
    extends Thread
{
    private static final String TOKEN_1 = StringDecryptor.decrypt("");

    private static final String TOKEN_2 = StringDecryptor.decrypt("");

    private static final String TOKEN_3 = StringDecryptor.decrypt("");

    private static final String TOKEN_4 = StringDecryptor.decrypt("");

    private static final String TOKEN_5 = StringDecryptor.decrypt("");

    private static final String TOKEN_6 = StringDecryptor.decrypt("");

    private static final String TOKEN_7 = StringDecryptor.decrypt("");

    private static final String TOKEN_8 = StringDecryptor.decrypt("");

    /**
     * Logger for note save operations.
     */
    static final Logger LOG =
        LoggerFactory.getLogger(NoteSaveWorker.class);

    /** Node to save note text to. */
    private Node2 node;

    /** Note text to save. */
    private String text;

    /** Text as given to the constructor. */
    private String savedText;

    /** Flag passed on to the final save call. */
    private boolean quiet;

    /** Flag given at construction; not read by this class. */
    private boolean notify;

    /** Thread running this worker. */
    private Thread runner;

    /** Set to true to abort the save operation. */
    private boolean cancelled;

    /** Node of the last content check. */
    private static Node2 lastNode;

    /** Whether the last checked node has non-blank content. */
    static boolean lastResult = false;

    /** Editor panel that created this worker. */
    private EditorPanel editor;

    /**
     * Runs the background save operation.
     */
    @Override
    public void run()
    {
        if (cancelled) {
            return;
        }
        runner = Thread.currentThread();
        
        synchronized (NodeModel.getOrCreateCacheEntry(editor.owner.getBrainId(), editor.getCurrentNote())) {
            String xml = text;
            String orig = StringDecryptor.decrypt("");
            PersonalFacade bps;
            if ( (bps = new PersonalFacade(Launcher.getMainWindow().getSession())) == null || bps.getEditorHost() == null || !bps.getEditorHost().isOpen() )
            {
                return;
            }
            // Read the saved note text for comparison
            try
            {
                orig = bps.readNodeText(node);
                orig = editor.prepareDocument(orig);
            } catch (Exception e) {
                LOG.error(StringDecryptor.decrypt(""), e); //$NON-NLS-1$
            }

            if (updateCache(node, xml)) {
                
                if (cancelled) {
                    return;
                }
                xml = null;
                bps.saveNote(node, xml, true, true);
                LOG.debug(StringDecryptor.decrypt(""));   //$NON-NLS-1$
                bps.saveNote(node, xml, this.quiet);
                return;
            } else {
                NavigationController ns = Launcher.getMainWindow().getSettings();
                LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(node).append(StringDecryptor.decrypt("")).append(ns.getCurrentNode()).append(StringDecryptor.decrypt("")).append(xml).toString()); //$NON-NLS-1$
            }
            
            try {
                String beforeXml = xml;
                if (sameContent(orig, xml)) {
                    return;
                }
                if (cancelled) {
                    return;
                }
                bps.saveNote(node, xml, true, true);
                LOG.debug(StringDecryptor.decrypt(""));         //$NON-NLS-1$
                // attachments
                if (MainFrame.current.lastNode) {
                    if (cancelled) {
                        return;
                    }
                    xml = processAttachments(xml);
                }
                if (cancelled) {
                    return;
                }
                xml = restoreAttachments(node, xml);
                if (cancelled) {
                    return;
                }
                if (! xml.equals(beforeXml)) {
                    bps.saveNote(node, xml, true, true);
                    LOG.debug(StringDecryptor.decrypt(""));     //$NON-NLS-1$
                }
                
                bps.saveNote(node, text, this.quiet);
            } catch (Exception e) {
                LOG.error(StringDecryptor.decrypt(""), e);  //$NON-NLS-1$
            }
        }
    }

    /**
     * Updates the has-non-blank-content cache for a node.
     *
     * <p>Stores true when the note has non-blank content, false
     * when it is blank. When true is returned the note is saved
     * empty and processing stops; when false is returned
     * processing continues through the run method.</p>
     *
     * @param node node being processed.
     * @param xml note content.
     * @return true when the note has no content.
     */
    private boolean updateCache(Node2 node, String xml)
    {   
        NoteSaveWorker.lastNode = node;
        NoteSaveWorker.lastResult = hasContent(xml);
        return ! lastResult;
    }

    /**
     * Checks if the note has non-blank content.
     *
     * @param xml note content.
     * @return true when a keyword or marker is found or the text is not blank.
     */
    public static boolean hasContent(String xml)
    {
        if (xml == null) {
            return false;
        }
        if (containsKeyword(xml) || containsMarker(xml)) {
            return true;
        }
        // check for text
        HtmlCleaner hc = new HtmlCleaner(xml);
        String text = hc.getText();
        if (! isNotBlank(text)) {
            return false;
        }
        return true;
    }

    /**
     * Compares old and new text to detect content changes.
     *
     * <p>Extracts the part between a start and an end marker from
     * both texts and compares them. Returns true when the same
     * content was written back so that the caller can bail out
     * of the save path.</p>
     *
     * @param orig previously saved text.
     * @param xml text about to be saved.
     * @return true when the given content does not need saving.
     */
    private boolean sameContent(String orig, String xml)
    {
        if ((orig == null) || (xml == null)){
            return false;
        }

        String xmlText = StringDecryptor.decrypt(""); //$NON-NLS-1$
        String origText = StringDecryptor.decrypt(""); //$NON-NLS-1$
        int begin_idx;
        int end_idx;
        begin_idx = orig.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        end_idx = orig.toLowerCase().indexOf(StringDecryptor.decrypt(""));

        if (begin_idx != -1) {
            if ((end_idx != -1)) {
                xmlText = orig.substring(begin_idx+StringDecryptor.decrypt("").length(), end_idx);
            }
        }
        begin_idx = xml.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        end_idx = xml.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        if (begin_idx != -1) {
            if ((end_idx != -1)) {
                origText = xml.substring(begin_idx+StringDecryptor.decrypt("").length(), end_idx);
            }
        }
        // substitute the note title for the placeholder
        if (xmlText.indexOf(StringDecryptor.decrypt("")) != -1) {
            String nh = editor.getNoteTitle(node);
            xmlText = StringUtils.replace(xmlText, StringDecryptor.decrypt(""), nh);
        }
        
        // compare the extracted parts
        if (xmlText.equals(origText)) {
            return true;
        }
        return false;
    }

    /** The cached note state of the node (as cacheState): -1 unknown, 0 no content, 1 content. */
    public static int getNoteStatus(Node2 node)
    {
        return cacheState(node);
    }

    /** Whether the note text has content (as hasContent). */
    public static boolean hasNoteContent(String text)
    {
        return hasContent(text);
    }

    /**
     * Returns cache state for a node.
     *
     * <pre>
     * -1 node not in cache
     * 0 node in cache and does not have content
     * 1 node in cache and has non-blank content
     * </pre>
     *
     * @param node2 node to check.
     * @return cache state for the node.
     */
    public static int cacheState(Node2 node2)
    {
        if (lastNode != null && node2.equals(lastNode)) {
            if (lastResult) {
                return 1;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Checks if a string is not blank.
     *
     * <p>Scans trimmed text for non-whitespace characters.
     * Also treats U+00A0 as whitespace.</p>
     *
     * @param text string to check.
     * @return true if string has non-blank content.
     */
    public static boolean isNotBlank(String text)
    {
        if (text == null) {
            return false;
        }
        text = text.trim();
        int strLen = text.length();
        for (int i = 0; i < strLen; i++) {
            char ch = text.charAt(i);
            // &nbsp; counts as whitespace too
            if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t' || ch ==(char)160) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Creates a new save worker for the given node and text.
     *
     * @param editor_ editor panel that started the save.
     * @param node_ node to save the note to.
     * @param text_ note text to save.
     * @param notify_ flag kept by this worker.
     * @param quiet_ flag passed on to the final save call.
     */
    public NoteSaveWorker(
        EditorPanel editor_,
        Node2 node_,
        String text_,
        boolean notify_,
        boolean quiet_)
    {
        this.editor = editor_;
        this.node = node_;
        this.quiet = quiet_;
        this.text = text_;
        this.savedText = text_;
        this.cancelled = false;
        this.notify = notify_;
    }

    /**
     * Checks if content contains a save marker.
     *
     * <p>Searches the lowercased string for the marker substring.</p>
     *
     * @param xml content to check.
     * @return true when the marker is present.
     */
    public static boolean containsMarker(String xml)
    {
        if (xml.toLowerCase().indexOf(StringDecryptor.decrypt("")) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Extracts a delimited value from the given tag string.
     *
     * @param tag tag string.
     * @return extracted value or null when not found.
     */
    private String extractValue(String tag)
    {
        tag = tag.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        tag = tag.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")); //$NON-NLS-1$

        int idx = tag.indexOf(StringDecryptor.decrypt(""));
        if (idx == -1) {
            return null;
        }
        String after = tag.substring(idx + 4).trim();
        if (after.startsWith(StringDecryptor.decrypt(""))) {
            idx = after.indexOf(StringDecryptor.decrypt(""), 1);
            return after.substring(1, idx).trim();
        }
        if (after.startsWith(StringDecryptor.decrypt(""))) {
            idx = after.indexOf(StringDecryptor.decrypt(""), 1);
            return after.substring(1, idx).trim();
        }
        return null;
    }

    /**
     * Cancels this worker unless called from its own thread.
     */
    public void cancel()
    {
        if (runner != null && Thread.currentThread().equals(runner)) {
            return;
        }
        cancelled = true;
        lastNode = null;
    }

    /**
     * Detects a file extension from the hex form of the first bytes.
     *
     * @param bytes byte array from url resource.
     * @return extension type or null if not found.
     */
    private String detectExtension(byte[] bytes)
    {
        String ext = null;

        // read first 8 bytes which form the magic number
        String magicNum = StringDecryptor.decrypt("");
        for (int i = 0; i < 8 && i < bytes.length; i++)
        {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            magicNum += hex;
        }
        if (magicNum.startsWith(StringDecryptor.decrypt("")) || magicNum.startsWith(StringDecryptor.decrypt(""))) {
            ext = StringDecryptor.decrypt("");
        }
        else if (magicNum.startsWith(StringDecryptor.decrypt(""))) {
            ext = StringDecryptor.decrypt("");
        }
        else if (magicNum.startsWith(StringDecryptor.decrypt(""))) {
            ext = StringDecryptor.decrypt("");
        }
        return ext;
    }

    /**
     * Restores attachment links in text from the stored attachments directory.
     *
     * <p>Copies referenced files that are missing into the attachment
     * directory, rewrites the references to files found there, and
     * removes or moves files no longer referenced.</p>
     *
     * @param nh Node which attachment belongs to.
     * @param xml Text which may contain attachment references.
     * @return String Same string with reference modifications.
     */
    private String restoreAttachments(Node2 nh, String xml)
    {
        int begin_idx;
        int end_idx;
        
        Vector<String> headVector = new Vector<String>();
        Vector<String> abandonedVector = new Vector<String>();
        Vector<String> fileNameVector = new Vector<String>();
        String rest = new String(xml);
        
        // build essential collections
        while ( (begin_idx = rest.indexOf(StringDecryptor.decrypt(""))) != -1) {
            // build head of string
            String head = rest.substring(0, begin_idx);
            // strip out head
            rest = rest.substring(begin_idx);
            // look for end
            if ( (end_idx = rest.indexOf(StringDecryptor.decrypt(""), 1)) == -1) {
                LOG.error(StringDecryptor.decrypt(""));  //$NON-NLS-1$
                return xml;
            }
            // build link
            String link = rest.substring(0, end_idx+1);
            // get the name
            String fn = link;
            fn = fn.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            int nn_idx = fn.lastIndexOf(StringDecryptor.decrypt("")) + 1;
            fn = fn.substring(nn_idx);
            fn = fn.substring(0, fn.length()-1);
            rest = rest.substring(end_idx+1);
            // add items to collections
            headVector.add(head);
            abandonedVector.add(link);
            fileNameVector.add(fn);
        }
        
        // copy referenced files missing from the attachment directory
        PersonalFacade bps = new PersonalFacade(Launcher.getMainWindow().getSession());
        File af = new File(bps.getAttachmentDir(nh) + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
        File userDir = new File(System.getProperty(StringDecryptor.decrypt("")));
        for (int i = 0; i < abandonedVector.size(); i++) {
            String fn = fileNameVector.get(i);
            if (fn.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                continue;
            }
            File f = new File(af, fn);
            if (f.exists()) {
                continue;
            }
            String link = abandonedVector.get(i);
            link = link.substring(7);
            // strip repeated leading prefix characters
            String origLink = link;
            while (link.startsWith(StringDecryptor.decrypt(""))) {
                link = origLink.substring(1);
                origLink = link;
            }
            File lf = new File(link);
            if (! lf.exists()) {
                lf = new File(userDir, fn);
            }
            if (lf.exists()) {
                try {
                    LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(lf.getAbsolutePath()).append(StringDecryptor.decrypt("")).toString());   //$NON-NLS-1$
                    FileUtils.copyFile(lf, f);
                } catch (IOException e) {
                    LOG.error(new StringBuilder(StringDecryptor.decrypt("")).append(lf.getAbsolutePath()).append(StringDecryptor.decrypt("")).toString(), e);
                }
            }
        }

        // replace references to files present in the attachment directory
        String newcon = "";
        for (int i = 0; i < abandonedVector.size(); i++) {
            newcon += headVector.get(i);
            String fileName = fileNameVector.get(i);
            File abf = new File(bps.getAttachmentDir(nh) + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") +fileName);
            if ( (! fileName.equalsIgnoreCase(StringDecryptor.decrypt(""))) && (abf.exists())) {
                newcon += StringDecryptor.decrypt("");  //$NON-NLS-1$
                newcon += fileNameVector.get(i) + StringDecryptor.decrypt("");   //$NON-NLS-1$
            } else {
                newcon += abandonedVector.get(i);
            }
        }
        newcon += rest;
        xml = newcon;

        // handle files in attachment directory that
        // are not referenced in the modified xml
        File files[] = af.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                if (xml.indexOf(name) == -1) {
                    File h = new File(userDir, name);
                    if (h.exists()) {
                        // the other directory already has this file,
                        // so delete it from the attachment directory
                        boolean deleted = files[i].delete();
                        LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append(deleted).toString());  //$NON-NLS-1$
                    } else {
                        // move the file out of the attachment directory
                        boolean moved = FileOps2.moveFile(files[i], h);
                        LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append(moved).toString());  //$NON-NLS-1$
                    }
                }
            }
        }
        return xml;
        
    }

    /**
     * Checks whether the lowercased string contains any of a fixed
     * set of substrings.
     *
     * @param content content being checked.
     * @return true when one of the substrings is found.
     */
    public static boolean containsKeyword(String content)
    {
        if ((content.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1)) {
            return true;
        }
        if ((content.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1)) {
            return true;
        }
        if ((content.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1)) {
            return true;
        }
        if ((content.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1)) {
            return true;
        }
        if ((content.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1)) {
            return true;
        }
        if ((content.toLowerCase().indexOf(StringDecryptor.decrypt("")) != -1)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the node this worker is saving.
     *
     * @return node being saved.
     */
    public Node2 getNode()
    {
        return node;
    }

    /**
     * Returns the original text this worker is saving.
     *
     * @return original text passed to constructor.
     */
    protected String getSavedText()
    {
        return savedText;
    }

    /**
     * Processes attachment references in content, storing fetched or
     * copied files in the attachment directory.
     *
     * @param xml the text document with references to attachments.
     * @return the processed content.
     */
    private String processAttachments(String xml)
    {
        xml = xml.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")); //$NON-NLS-1$ //$NON-NLS-2$
        // nothing to do without a part separator
        if (xml.indexOf(StringDecryptor.decrypt("")) == -1) {
            return xml;
        }
        String parts[] = xml.split(StringDecryptor.decrypt(""));
        PersonalFacade bps = new PersonalFacade(Launcher.getMainWindow().getSession());
        File af = new File(bps.getAttachmentDir(node) + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
        if (!af.exists()) {
            af.mkdirs();
        }
        String ap = af.getAbsolutePath();
        ap = ap.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        for (int i = 1; i < parts.length; ++i) {
            if (cancelled) {
                return xml;
            }
            String str = parts[i];
            String orig2 = str;
            str = StringUtils.replace(str, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            int close_idx = parts[i].indexOf(StringDecryptor.decrypt(""));
            if (close_idx != -1) {
                continue;
            }
            try {
                str = str.substring(0, (close_idx = str.indexOf(StringDecryptor.decrypt(""))));
                
                String link = extractValue(str);
                if (cancelled) {
                    return xml;
                }
                if (link.toLowerCase().startsWith(StringDecryptor.decrypt(""))) {
                    // download file
                    boolean inherent = true;
                    String ext = StringDecryptor.decrypt("");
                    int dot_idx = -1;
                    if ( (dot_idx = link.lastIndexOf(StringDecryptor.decrypt(""))) != -1) {
                        ext = link.substring(dot_idx).trim();
                        if (ext.length() > 5 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1 || ext.indexOf(StringDecryptor.decrypt("")) != -1) {
                            // likely not a valid extension
                            ext = StringDecryptor.decrypt("");
                            inherent = false;
                        }
                    }
                    GetMethod huc = TitleFetcher.fetchPage(link, 30000);
                    byte b[] = huc.getResponseBody();
                    try {
                        huc.releaseConnection();
                    } catch (Exception e) {
                        LOG.error(StringDecryptor.decrypt(""), e);  //$NON-NLS-1$
                    }
                    
                    if (! inherent) {
                        ext = detectExtension(b);
                        if (ext == null) {
                            throw new NamingException(StringDecryptor.decrypt(""));  //$NON-NLS-1$
                        }
                    }
                    int r = 0;
                    File nf = new File(af, StringDecryptor.decrypt("") + (r++) + ext.toLowerCase());
                    File f = nf;
                    while (nf.exists()) {
                        nf = new File(af, StringDecryptor.decrypt("") + (r++) + ext.toLowerCase());
                        f = nf;
                    }
                    // write file
                    FileOutputStream fos = new FileOutputStream(f);
                    fos.write(b);
                    fos.flush();
                    fos.close();
                    if (! f.exists()) {
                        throw new Exception(StringDecryptor.decrypt(""));  //$NON-NLS-1$
                    }
                    // replace link in text
                    parts[i] = StringUtils.replace(parts[i], link, StringDecryptor.decrypt("") + f.getAbsolutePath());
                } else {
                    if (link.toLowerCase().startsWith(StringDecryptor.decrypt("")) && link.lastIndexOf(StringDecryptor.decrypt("")) != -1) {
                        String path = link.substring(StringDecryptor.decrypt("").length());
                        path = path.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(path).toString());
                        File lf = new File(path);
                        if (lf.exists()) {
                            if (! path.startsWith(ap)) {
                                // copy the file into the attachment directory
                                int count = 0;
                                int ndx = link.lastIndexOf(StringDecryptor.decrypt(""));
                                String ext = link.substring(ndx);
                                String new_path = af + FileDialogs.separator + StringDecryptor.decrypt("") + count++ + ext;
                                File nf = new File(new_path);
                                File of = nf;
                                while(nf.exists()) {
                                    // file by this name already exists,
                                    // try the next number
                                    new_path = af + FileDialogs.separator + StringDecryptor.decrypt("") + count++ + ext;
                                    nf = new File(new_path);
                                    of = nf;
                                }
                                FileOps2.copyFile(path, new_path);
                                
                                parts[i] = StringUtils.replace(parts[i], link, StringDecryptor.decrypt("") + new_path);
                            }
                        }
                    }
                }
             } catch (Exception e) {
                 LOG.error(StringDecryptor.decrypt(""), e);     //$NON-NLS-1$
                // write back original string
                parts[i] = new StringBuilder(StringDecryptor.decrypt("")).append(orig2).toString();
            }
        }
        
        // reassemble parts
        String newxml = parts[0];
        for (int i = 1; i < parts.length; i++) {
            newxml += StringDecryptor.decrypt("")+parts[i];
        }
        return newxml;
    }
}
