// Stand-in for Verity's HTML export (com.verity.api.export.HtmlExport): turns a document into HTML.
// HTML is copied as it is; RTF is written through Swing's MinimalHTMLWriter; plain text goes into a <pre> block;
// any other kind of document cannot be exported (convertTo throws).
package com.verity.api.export;

import com.verity.api.filter.Filter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import javax.swing.text.Document;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.MinimalHTMLWriter;

public class HtmlExport {
    private String iniFileName;
    private String exportDirectory;
    private final Filter reader = new Filter();

    public void setIniFileName(String name) {
        iniFileName = name;
    }

    public void setExportDirectory(String dir) {
        exportDirectory = dir;
    }

    public void setInputSource(String fileName) throws IOException {
        reader.setInputSource(fileName);
    }

    public void setInputSource(InputStream in) throws IOException {
        reader.setInputSource(in);
    }

    public void convertTo(String outputFileName) throws Exception {
        int kind = Filter.kind(reader.getInput(), reader.getInputName());
        if (kind != Filter.TEXT && kind != Filter.HTML && kind != Filter.RTF)
            throw new IOException("The document " + reader.getInputName() + " can not be exported to HTML.");
        OutputStream out = new FileOutputStream(outputFileName);
        try {
            if (kind == Filter.HTML) {
                out.write(reader.getInput());
                return;
            }
            Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            Document d = reader.getDocument();
            if (kind == Filter.RTF) {
                new MinimalHTMLWriter(w, (StyledDocument) d).write();
            } else {
                String t = d.getText(0, d.getLength());
                w.write("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body><pre>");
                w.write(t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
                w.write("</pre></body></html>\n");
            }
            w.flush();
        } finally {
            out.close();
        }
    }
}
