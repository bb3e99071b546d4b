package com.lorvoria.editlive.java2.editor.parser;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

import javax.swing.text.html.parser.DTD;

/**
 * Swing's HTML parser, with what the editor's document parser needs to report: where the current
 * tag or text starts, and the line ending the input uses most.
 */
public class Parser extends javax.swing.text.html.parser.Parser {

    private int crlf = 0;
    private int cr = 0;
    private int lf = 0;

    public Parser(DTD dtd) {
        super(dtd);
    }

    /** Parses the input, counting its line endings as it is read. */
    public synchronized void parse(Reader in) throws IOException {
        crlf = 0;
        cr = 0;
        lf = 0;
        super.parse(new FilterReader(in) {
            private boolean lastWasCR = false;

            public int read() throws IOException {
                int c = super.read();
                if (c >= 0) {
                    count((char) c);
                }
                return c;
            }

            public int read(char[] buf, int off, int len) throws IOException {
                int n = super.read(buf, off, len);
                for (int i = 0; i < n; i++) {
                    count(buf[off + i]);
                }
                return n;
            }

            private void count(char c) {
                if (c == '\n') {
                    if (lastWasCR) {
                        cr--;
                        crlf++;
                    } else {
                        lf++;
                    }
                } else if (c == '\r') {
                    cr++;
                }
                lastWasCR = c == '\r';
            }
        });
    }

    /** @return the line ending the input used most: "\r\n", "\r" or "\n" */
    protected String getEndOfLineString() {
        if (crlf >= cr) {
            return crlf >= lf ? "\r\n" : "\n";
        }
        return cr >= lf ? "\r" : "\n";
    }

    /** @return the position in the input where the current tag or text starts */
    protected int getBlockStartPosition() {
        return Math.max(0, getCurrentPos() - 1);
    }
}
