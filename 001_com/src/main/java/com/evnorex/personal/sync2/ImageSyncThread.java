package com.evnorex.personal.sync2;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.node.Node2;
import com.evnorex.cache.text.html.ContentParser;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.file.SubtitleFetcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.naming.NamingException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.URLImgHTTPCache;

public final class ImageSyncThread extends Thread {

    static final Logger logger = LoggerFactory.getLogger(ImageSyncThread.class);

    private String originalSource;

    private Node2 page;

    private FontUtils parent;

    private boolean forceReload;

    private boolean cancelled;

    private boolean allowConvert;

    private String source;

    private Thread workerThread;

    static boolean lastResult = false;

    private static Node2 currentPage;

    protected String getSource() {
        return source;
    }

    public ImageSyncThread(FontUtils parent, Node2 item, String source,
                           boolean convert, boolean forceReload) {
        super();
        this.parent = parent;
        this.page = item;
        this.forceReload = forceReload;
        this.originalSource = source;
        this.source = source;
        this.cancelled = false;
        this.allowConvert = convert;
    }

    private boolean tryUpdate(final Node2 node, final String source) {

        currentPage = node;
        lastResult = ImageSyncThread.needsConversion(source);
        return !lastResult;
    }

    public void cancel() {
        if (workerThread != null) {

            if (Thread.currentThread().equals(workerThread)) {
                return;
            }

        }
        this.cancelled = true;
        currentPage = null;
    }

    public static boolean needsConversion(String s) {

        if (s == null) {
            return false;
        }

        if (hasRemoteScheme(s) || containsMarker(s)) {
            return true;
        }

        ContentParser contentParser = new ContentParser(s);
        String pageText = contentParser.getPlainText();
        return hasVisibleText(pageText);

    }

    public static int statusFor(final Node2 page) {
        if (currentPage != null && page.equals(currentPage)) {
            if (lastResult) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }

    private static final String imageTagOpen = URLImgHTTPCache.decryptString("");

    private static final String srcAttribute = URLImgHTTPCache.decryptString("");

    private static final String quoteMarker = URLImgHTTPCache.decryptString("");

    private static final String headerPrefix = URLImgHTTPCache.decryptString("");

    private static final String dataUrlPrefix = URLImgHTTPCache.decryptString("");

    private static final String linkMarker = URLImgHTTPCache.decryptString("");

    private static final String fallbackType = URLImgHTTPCache.decryptString("");

    private String rewriteLocalImages(Node2 item, String html) {
        Vector old = new Vector();
        Vector added = new Vector();

        String s = new String(html);

        Vector filenames = new Vector();

        int start, end;
        String intermediate;
        String tag;

        // split the html into the text before each tag, the tag itself and its file name
        while ((start = s.indexOf(URLImgHTTPCache.decryptString(""))) != -1) {
            intermediate = s.substring(0, start);
            s = s.substring(start);
            if ((end = s.indexOf(URLImgHTTPCache.decryptString(""), 1)) == -1) {
                logger.error(URLImgHTTPCache.decryptString(""));
                return html;
            }
            tag = s.substring(0, end + 1);
            String filename = tag.replaceAll(URLImgHTTPCache.decryptString(""), URLImgHTTPCache.decryptString(""));
            filename = filename.substring(filename.lastIndexOf(URLImgHTTPCache.decryptString("")) + 1);
            filename = filename.substring(0, filename.length() - 1);
            s = s.substring(end + 1);
            added.add(intermediate);
            old.add(tag);
            filenames.add(filename);
        }

        /**
         * copy files from local dir
         */

        DocumentFacade backup = new DocumentFacade(Launcher.getMainFrame().getInitState());
        String label = backup.getFileLabel(item);
        File dir = new File(label + URLImgHTTPCache.decryptString("") + URLImgHTTPCache.decryptString(""));

        File homeDir = new File(System.getProperty(URLImgHTTPCache.decryptString("")));

        for (int i = 0; i < old.size(); i++) {

            String filename = (String) filenames.get(i);
            if (filename.equalsIgnoreCase(URLImgHTTPCache.decryptString(""))) {
                continue;
            }

            File ofile = new File(dir, filename);

            if (!ofile.exists()) {
                String ngul = (String) old.get(i);
                ngul = ngul.substring(7);
                String slesh = ngul;
                while (slesh.startsWith(URLImgHTTPCache.decryptString(""))) {
                    ngul = ngul.substring(1);
                    slesh = ngul;
                }

                ofile = new File(ngul);
                if (!ofile.exists()) {
                    ofile = new File(homeDir, filename);
                }
                if (!ofile.exists()) {
                    continue;
                }
                try {
                    File d = new File(dir, filename);
                    logger.debug(URLImgHTTPCache.decryptString("") + ofile.getAbsolutePath()
                            + URLImgHTTPCache.decryptString(""));
                    FileUtils.copyFile(ofile, d);
                } catch (IOException e) {
                    logger.error(URLImgHTTPCache.decryptString("") + ofile.getAbsolutePath()
                            + URLImgHTTPCache.decryptString(""), e);
                }
            }
        }

        StringBuilder result = new StringBuilder();

        int i = 0;
        while (i < old.size()) {

            intermediate = (String) added.get(i);
            result.append(intermediate);

            String filename = (String) filenames.get(i);
            File ofile = new File(backup.getFileLabel(item) + URLImgHTTPCache.decryptString("")
                    + URLImgHTTPCache.decryptString("") + URLImgHTTPCache.decryptString("") + filename);

            if (filename.equalsIgnoreCase(URLImgHTTPCache.decryptString("")) || !ofile.exists()) {
                result.append((String) old.get(i));
            } else {
                result.append(URLImgHTTPCache.decryptString(""));
                result.append((String) filenames.get(i) + URLImgHTTPCache.decryptString(""));
            }

            i++;
        }

        result.append(s);

        String localized = result.toString();
        File[] files;
        if ((files = dir.listFiles()) != null) {

            for (int k = 0; k < files.length; k++) {
                String localName = files[k].getName();
                if (localized.indexOf(localName) == -1) {
                    File file = new File(homeDir, localName);
                    if (file.exists()) {
                        boolean deleted = files[k].delete();
                        logger.debug(URLImgHTTPCache.decryptString("") + localName
                                + URLImgHTTPCache.decryptString("") + deleted);
                    } else {
                        boolean moved = FileUtil.relocate(files[k], file);
                        logger.debug(URLImgHTTPCache.decryptString("") + localName
                                + URLImgHTTPCache.decryptString("") + moved);
                    }
                }
            }

            return localized;
        }

        return localized;

    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        workerThread = Thread.currentThread();
        synchronized (ThoughtActions.lockFor(parent.model.getLockKey(),
                parent.getLockScope())) {
            String source = originalSource;

            String readedContent = URLImgHTTPCache.decryptString("");
            DocumentFacade backup = new DocumentFacade(Launcher.getMainFrame().getInitState());
            if (backup == null || backup.getContext() == null || backup.getContext().getInitState() == null
                    || backup.getContext().getInitState().getState() == null) {
                return;
            }
            if (!backup.getContext().getInitState().getState().isLocked()) {
                try {
                    readedContent = backup.readContent(page);
                    readedContent = parent.prepareContent(readedContent);
                } catch (Exception e) {
                    logger.error(URLImgHTTPCache.decryptString(""), e);
                }
            } else {
                return;
            }

            if (tryUpdate(page, source)) {
                if (cancelled) {
                    return;
                }
                source = null;
                backup.updateTitle(page, source, true, true);
                logger.debug(URLImgHTTPCache.decryptString(""));
                backup.showDocument(page, source, forceReload);
                return;
            }

            ClientSession cp = Launcher.getMainFrame().getConfig();
            logger.debug(URLImgHTTPCache.decryptString("")
                    + page + URLImgHTTPCache.decryptString("") + cp.getCurrentPage()
                    + URLImgHTTPCache.decryptString("") + source);
            try {
                String content = source;
                if (attributesMatch(readedContent, content)) {
                    return;
                }
                if (cancelled) {
                    return;
                }
                backup.updateTitle(page, content, true, true);
                logger.debug(URLImgHTTPCache.decryptString(""));

                String modified = content;
                if (MainFrame.appSettings.layoutManager) {
                    if (cancelled) {
                        return;
                    }
                    modified = localizeLinks(content);
                }
                if (cancelled) {
                    return;
                }
                modified = rewriteLocalImages(page, modified);
                if (!cancelled) {

                    if (!modified.equals(content)) {
                        backup.updateTitle(page, modified, true, true);
                        logger.debug(URLImgHTTPCache.decryptString(""));
                    }
                    backup.showDocument(page, originalSource, forceReload);
                    return;
                }

            } catch (Exception e) {
                logger.error(URLImgHTTPCache.decryptString(""), e);
            }

        }
    }

    private String localizeLinks(String source) {

        source = source.replaceAll(URLImgHTTPCache.decryptString(""), URLImgHTTPCache.decryptString(""));
        if (source.indexOf(URLImgHTTPCache.decryptString("")) == -1) {
            return source;
        }

        String[] parts = source.split(URLImgHTTPCache.decryptString(""));

        DocumentFacade backup = new DocumentFacade(Launcher.getMainFrame().getInitState());
        File dir = new File(backup.getFileLabel(page) + URLImgHTTPCache.decryptString("")
                + URLImgHTTPCache.decryptString(""));

        if (!dir.exists()) {
            dir.mkdirs();
        }

        String path = dir.getAbsolutePath();
        path = path.replaceAll(URLImgHTTPCache.decryptString(""), URLImgHTTPCache.decryptString(""));

        for (int i = 1; i < parts.length; i++) {

            if (cancelled) {
                return source;
            }
            String comparing = parts[i];
            comparing = StringUtils.replace(comparing, URLImgHTTPCache.decryptString(""),
                    URLImgHTTPCache.decryptString(""));
            String current = parts[i];

            if (current.indexOf(URLImgHTTPCache.decryptString("")) != -1) {
                continue;

            }
            try {
                int firstClose = comparing.indexOf(URLImgHTTPCache.decryptString(""));
                String tagContent = comparing.substring(0, firstClose);

                String strLink = extractSource(tagContent);

                if (cancelled) {
                    return source;
                }

                // fetch the linked resource and store it in the page folder
                if (strLink.toLowerCase().startsWith(URLImgHTTPCache.decryptString(""))) {
                    byte[] bytes = null;

                    String ext = URLImgHTTPCache.decryptString("");

                    boolean hasExt = true;

                    int stop = strLink.lastIndexOf(URLImgHTTPCache.decryptString(""));
                    if (stop != -1) {
                        ext = strLink.substring(stop).trim();
                        if (ext.length() > 5 || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1
                                || ext.indexOf(URLImgHTTPCache.decryptString("")) != -1) {
                            hasExt = false;
                            ext = URLImgHTTPCache.decryptString("");
                        }
                    }

                    GetMethod payload = null;
                    FileOutputStream fos;

                    payload = SubtitleFetcher.fetchPage(strLink, 30000);
                    bytes = payload.getResponseBody();

                    try {
                        payload.releaseConnection();

                    } catch (Exception e1) {
                        logger.error(URLImgHTTPCache.decryptString(""), e1);
                    }

                    if (!hasExt) {
                        ext = detectImageType(bytes);
                        if (ext == null) {
                            throw new NamingException(URLImgHTTPCache.decryptString(""));
                        }

                    }

                    int number = 0;
                    File file = new File(dir, URLImgHTTPCache.decryptString("") + number++ + ext.toLowerCase());

                    while (file.exists()) {
                        file = new File(dir, URLImgHTTPCache.decryptString("") + number++ + ext.toLowerCase());
                    }
                    fos = new FileOutputStream(file);

                    fos.write(bytes);

                    fos.flush();
                    fos.close();

                    if (!file.exists()) {
                        throw new Exception(URLImgHTTPCache.decryptString(""));

                    }

                    parts[i] = StringUtils.replace(parts[i], strLink,
                            URLImgHTTPCache.decryptString("") + file.getAbsolutePath());

                } else if (strLink.toLowerCase().startsWith(URLImgHTTPCache.decryptString(""))) {
                    // copy the linked local file into the page folder
                    int l = strLink.lastIndexOf(URLImgHTTPCache.decryptString(""));
                    if (l == -1) {
                        continue;
                    }

                    String oldName = strLink.substring(URLImgHTTPCache.decryptString("").length());
                    oldName = oldName.replaceAll(URLImgHTTPCache.decryptString(""), URLImgHTTPCache.decryptString(""));

                    logger.debug(URLImgHTTPCache.decryptString("") + oldName);

                    File oldFile = new File(oldName);

                    if (!oldFile.exists() || oldName.startsWith(path)) {
                        continue;
                    }
                    String suffix = strLink.substring(strLink.lastIndexOf(URLImgHTTPCache.decryptString("")));

                    int number = 0;
                    String targetPath = (dir + FileDialogs.separator + URLImgHTTPCache.decryptString("") + number++ + suffix);
                    File file = new File(targetPath);
                    while (file.exists()) {
                        targetPath = (dir + FileDialogs.separator + URLImgHTTPCache.decryptString("") + number++ + suffix);
                        file = new File(targetPath);
                    }

                    FileUtil.copyFile(oldName, targetPath);
                    parts[i] = StringUtils.replace(parts[i], strLink, URLImgHTTPCache.decryptString("") + targetPath);
                }

            } catch (Exception e) {
                logger.error(URLImgHTTPCache.decryptString(""), e);
                parts[i] = URLImgHTTPCache.decryptString("") + current;
            }

        }
        source = parts[0];

        for (int j = 1; j < parts.length; j++) {
            source = source + URLImgHTTPCache.decryptString("") + parts[j];
        }

        return source;
    }

    public static boolean containsMarker(String content) {
        int start = content.toLowerCase().indexOf(URLImgHTTPCache.decryptString(""));
        if (start >= 0) {
            return true;
        }

        return false;
    }

    public static boolean hasVisibleText(String s) {
        if (s == null) {
            return false;
        }
        s = s.trim();
        int len = s.length();
        for (int j = 0; j < len; j++) {
            char ch = s.charAt(j);
            boolean contentChar = ch == ' ' || ch == '\n' || ch == '\r'
                    || ch == '\u0009' || ch == '\u00A0';
            if (!contentChar) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRemoteScheme(String body) {
        if (body.toLowerCase().indexOf(URLImgHTTPCache.decryptString("")) != -1) {
            return true;
        }
        if (body.toLowerCase().indexOf(URLImgHTTPCache.decryptString("")) != -1) {
            return true;
        }
        if (body.toLowerCase().indexOf(URLImgHTTPCache.decryptString("")) != -1) {
            return true;
        }
        if (body.toLowerCase().indexOf(URLImgHTTPCache.decryptString("")) != -1) {
            return true;
        }
        if (body.toLowerCase().indexOf(URLImgHTTPCache.decryptString("")) != -1) {
            return true;
        }
        if (body.toLowerCase().indexOf(URLImgHTTPCache.decryptString("")) != -1) {
            return true;
        }
        return false;
    }

    private String detectImageType(byte[] stream) {

        String ext = null;

        // hex signature of the first bytes
        String code = URLImgHTTPCache.decryptString("");
        for (int i = 0, cnt = 0; i < 8 && cnt < stream.length; cnt++, i++) {

            String item = Integer.toHexString(stream[cnt] & 0xFF);
            code = code + item;

        }

        if (code.startsWith(URLImgHTTPCache.decryptString("")) || code.startsWith(URLImgHTTPCache.decryptString(""))) {
            ext = URLImgHTTPCache.decryptString("");
        } else if (code.startsWith(URLImgHTTPCache.decryptString(""))) {
            ext = URLImgHTTPCache.decryptString("");
        } else if (code.startsWith(URLImgHTTPCache.decryptString(""))) {
            ext = URLImgHTTPCache.decryptString("");
        }
        return ext;
    }

    private String extractSource(String tag) {
        tag = tag.replaceAll(URLImgHTTPCache.decryptString(""), URLImgHTTPCache.decryptString(""));
        tag = tag.replaceAll(URLImgHTTPCache.decryptString(""), URLImgHTTPCache.decryptString(""));
        int hrIndex;
        if ((hrIndex = tag.indexOf(URLImgHTTPCache.decryptString(""))) == -1) {
            return null;
        }
        String subStr = tag.substring(hrIndex + 4);
        String linkValue = subStr.trim();

        int endIndex;
        if (linkValue.startsWith(URLImgHTTPCache.decryptString(""))) {
            endIndex = linkValue.indexOf(URLImgHTTPCache.decryptString(""), 1);
            return linkValue.substring(1, endIndex).trim();
        } else if (linkValue.startsWith(URLImgHTTPCache.decryptString(""))) {
            endIndex = linkValue.indexOf(URLImgHTTPCache.decryptString(""), 1);
            return linkValue.substring(1, endIndex).trim();
        }
        return null;
    }

    private boolean attributesMatch(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return false;

        }
        String source1 = URLImgHTTPCache.decryptString("");
        String source2 = URLImgHTTPCache.decryptString("");

        int beginIndex = s1.toLowerCase().indexOf(URLImgHTTPCache.decryptString(""));
        int endIndex = s1.toLowerCase().indexOf(URLImgHTTPCache.decryptString(""));
        if (beginIndex != -1 && endIndex != -1) {
            source1 = s1.substring(beginIndex + URLImgHTTPCache.decryptString("").length(), endIndex);
        }

        beginIndex = s2.toLowerCase().indexOf(URLImgHTTPCache.decryptString(""));
        endIndex = s2.toLowerCase().indexOf(URLImgHTTPCache.decryptString(""));
        if (beginIndex != -1 && endIndex != -1) {
            source2 = s2.substring(beginIndex + URLImgHTTPCache.decryptString("").length(), endIndex);
        }

        if (source1.indexOf(URLImgHTTPCache.decryptString("")) != -1) {
            String postfix = parent.getPostfix(page);

            source1 = StringUtils.replace(source1, URLImgHTTPCache.decryptString(""), postfix);

        }
        return source1.equals(source2);

    }

    public Node2 getPage() {
        return page;
    }

    private static final String cacheDirName = URLImgHTTPCache.decryptString("");

}
