// Stand-in for Verity's document filter (com.verity.api.filter.Filter): turns a document into plain text.
// Plain text, HTML and RTF are read with Swing's editor kits; any other kind of document cannot be filtered
// (canFilter() is false, filterTo throws), and archives (zip, gzip) are reported by isArchiveFile().
package com.verity.api.filter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

public class Filter {
    public static final int TEXT = 1, HTML = 2, RTF = 3, ARCHIVE = 4, OTHER = 0;

    private long flags;
    private String filterDirectory;
    private long timeOut;
    private String name = "";
    private byte[] input;

    public void setFilterFlags(long flags) {
        this.flags |= flags;
    }

    public void setFilterDirectory(String dir) {
        filterDirectory = dir;
    }

    public void setTimeOut(long millis) {
        timeOut = millis;
    }

    public void setInputSource(String fileName) throws IOException {
        name = fileName;
        input = read(new FileInputStream(fileName));
    }

    public void setInputSource(InputStream in) throws IOException {
        name = "";
        input = read(in);
    }

    public boolean isArchiveFile() {
        return kind(input, name) == ARCHIVE;
    }

    public boolean canFilter() {
        int k = kind(input, name);
        return k == TEXT || k == HTML || k == RTF;
    }

    public boolean canFilterCharMap() {
        return canFilter();
    }

    public void filterTo(String fileName) throws Exception {
        OutputStream out = new FileOutputStream(fileName);
        try {
            filterTo(out);
        } finally {
            out.close();
        }
    }

    public void filterTo(OutputStream out) throws Exception {
        Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        w.write(text(document()));
        w.flush();
    }

    /** @return the document's title, where it has one */
    public SummaryInfo[] getSummaryInfo() throws Exception {
        Object title = document().getProperty(Document.TitleProperty);
        if (title == null)
            return new SummaryInfo[0];
        return new SummaryInfo[] { new SummaryInfo("Title", title.toString().getBytes()) };
    }

    /** Reads the input into a Swing document; throws for input that cannot be filtered. */
    private Document document() throws Exception {
        if (input == null)
            throw new IOException("no input source");
        switch (kind(input, name)) {
        case HTML:
            HTMLEditorKit html = new HTMLEditorKit();
            HTMLDocument hd = (HTMLDocument) html.createDefaultDocument();
            hd.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            html.read(new InputStreamReader(new ByteArrayInputStream(input), StandardCharsets.UTF_8), hd, 0);
            return hd;
        case RTF:
            Document rd = new DefaultStyledDocument();
            new RTFEditorKit().read(new ByteArrayInputStream(input), rd, 0);
            return rd;
        case TEXT:
            Document td = new DefaultStyledDocument();
            td.insertString(0, new String(input, StandardCharsets.UTF_8), null);
            return td;
        default:
            throw new IOException("The document " + name + " can not be filtered.");
        }
    }

    private static String text(Document d) throws Exception {
        return d.getText(0, d.getLength());
    }

    /** The kind of the document: by its first bytes, else by its name. */
    public static int kind(byte[] b, String name) {
        if (b == null)
            return OTHER;
        String n = name == null ? "" : name.toLowerCase();
        if (b.length >= 2 && (b[0] == 'P' && b[1] == 'K' || (b[0] & 0xff) == 0x1f && (b[1] & 0xff) == 0x8b))
            return ARCHIVE;
        String head = new String(b, 0, Math.min(b.length, 512), StandardCharsets.ISO_8859_1).trim().toLowerCase();
        if (head.startsWith("{\\rtf"))
            return RTF;
        for (int i = 0; i < Math.min(b.length, 8192); i++)
            if (b[i] == 0)
                return OTHER;
        if (n.endsWith(".htm") || n.endsWith(".html") || head.startsWith("<!doctype html") || head.startsWith("<html")
                || head.contains("<html") || head.contains("<body"))
            return HTML;
        return TEXT;
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;)
                out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** @return the input as set by setInputSource, for the HTML export */
    public byte[] getInput() {
        return input;
    }

    /** @return the input's name as set by setInputSource ("" for a stream) */
    public String getInputName() {
        return name;
    }

    /** @return the input read as a Swing document (HTML, RTF or plain text) */
    public Document getDocument() throws Exception {
        return document();
    }
}
