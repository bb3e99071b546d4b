// Stand-in for the Wintertree thesaurus engine's compressed thesaurus (com.wintertree.wthes.CompressedThesaurus).
// It always holds the small English thesaurus shipped with the stand-in (resource
// com/wintertree/wthes/thesaurus.txt, taken from Debian's mythes-en-us, derived from WordNet), and adds the
// categories of the given stream when that is text in the same form ("category|word|word|...", plain or
// gzip-compressed); a stream in the maker's own compressed format adds nothing.
package com.wintertree.wthes;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class CompressedThesaurus extends Thesaurus {
    private static final String SHIPPED = "thesaurus.txt";

    public CompressedThesaurus(InputStream in) throws IOException, FileFormatException {
        int n = 0;
        InputStream shipped = CompressedThesaurus.class.getResourceAsStream(SHIPPED);
        if (shipped != null) {
            try {
                n += load(new InputStreamReader(shipped, "UTF-8"));
            } finally {
                shipped.close();
            }
        }
        if (in != null) {
            BufferedInputStream b = new BufferedInputStream(in);
            b.mark(2);
            int m1 = b.read(), m2 = b.read();
            b.reset();
            n += load(new InputStreamReader(m1 == 0x1f && m2 == 0x8b ? new GZIPInputStream(b) : b, "UTF-8"));
        }
        if (n == 0)
            throw new FileFormatException("no thesaurus categories found");
    }
}
