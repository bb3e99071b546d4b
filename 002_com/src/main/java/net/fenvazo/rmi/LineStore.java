/*
 * Gives line-oriented access to Seekable streams that a ConfigSource opens for each Format and
 * Mode. Every operation gets its stream through openCursor. readLine, findLineStart, binarySearch
 * and searchFrom lock that stream while they seek and read, so calls sharing it do not interleave.
 * readLine and searchFrom record the span they read with setRange, which findLineStart can reuse.
 * findRandom and skipBlankLines are built on findLineStart and readWord. binarySearch expects
 * lines sorted by their first word.
 */
package net.fenvazo.rmi;

import java.io.IOException;
import java.util.Map;
import java.util.Random;

import net.i18n.MessageException;
import net.i18n.MessageRuntimeException;
import net.fenvazo.core.source.file.ConfigSource;
import net.app.core.resource.stream.Mode;
import net.app.core.resource.stream.Seekable;
import net.app.core.resource.stream.Stream;
import net.support.misc.command.Command2;
import net.a.a.tree.Format;
import unnamed.StringDecryptor;

/**
 * Random access to lines of text, with line positions cached
 */
public class LineStore implements LineSource {
    public static final String NAME = StringDecryptor.decrypt("");
    public static final String ENCODING = StringDecryptor.decrypt("");

    /**
     * The class is checked against Seekable before the store loads, so a wrong type fails before
     * any I/O.
     */
    public LineStore (String sourceDir, Class remoteClass) throws IOException {
        checkType(remoteClass);
        store = new ConfigSource(sourceDir, remoteClass);
        store.load();
    }

    public String readLine (Format f, Mode m, long offset) throws IOException {
        Seekable s = (Seekable) openCursor(f, m);
        synchronized (s) {
            String result;
            s.seek(offset);
            result = s.readLine();
            long newPos = s.getPosition ();
            // At end of stream the recorded span ends at -1.
            if (result == null) newPos = -1;
            s.setRange(offset, newPos);
            return result;
        }
    };

    /**
     * Turns the checked ClassNotFoundException into an Error.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError (cnfe.getMessage());
        }
    };

    /**
     * Caches the Seekable class after checkType first loads it.
     */
    static Class remoteClass;

    private ConfigSource store;

    private static final Random random = new Random (new java.util.Date().getTime());

    public Stream openCursor (Format f, Mode m) {
        return store.open(f, m);
    };

    /**
     * Reads up to the first CR, LF or end of stream. It then takes one more byte if that byte is
     * CR or LF, otherwise it steps back one byte. For "ab\r\ncd" it stops at 'c'; for "a\n\nb" it
     * also consumes the empty line.
     */
    private void skipLine (Seekable s) throws IOException {
        int i = s.readByte();
        int j = i;
        while (i != -1 && j != '\n' && j != '\r') {
            i = s.readByte();
            j = i;
        };
        j = s.readByte();
        if (j != '\n' && j != '\r') {
            s.seek(s.getPosition()-1);
        };
    };

    public Object execute(Map paramMap) throws MessageException {
        Class c = null;
        try {
            c = Class.forName(((Command2) paramMap.get(StringDecryptor.decrypt(""))).getClassName());
        } catch(ClassNotFoundException e) {
            throw new MessageRuntimeException (StringDecryptor.decrypt(""), e);
        };
        checkType(c);

        // Like the class entry, the directory comes from the Command2 value's getClassName.
        String sourceDir = ((Command2) paramMap.get(StringDecryptor.decrypt(""))).getClassName();
        try {
            return new LineStore(sourceDir, c);
        } catch (IOException e) {
            throw new MessageException (StringDecryptor.decrypt(""), c, e);
        }
    };

    public LineStore () {
    };

    public long findLineStart (Format f, Mode m, long offset) throws IOException {
        Seekable s = (Seekable) openCursor(f, m);
        synchronized (s) {
            // If the cursor reports it is at offset and offset differs from the stored limit, that
            // limit is returned without reading. Otherwise the line containing offset is skipped
            // and the next line's start is returned.
            if (s.isAt(offset) && offset != s.getLimit()) {
                return s.getLimit();
            } else {
                s.seek(offset);
                skipLine(s);
                return s.getPosition();
            }
        }
    };

    public void close() {
        store.release();
    };

    /**
     * clazz must be Seekable itself or a subtype of it.
     */
    private void checkType (Class clazz) {
        //The given class must be assignable to the expected base type
        if (!(remoteClass == null ? remoteClass = loadClass ("net.app.core.resource.stream.Seekable") : remoteClass).isAssignableFrom(clazz)) {
            throw new MessageRuntimeException (StringDecryptor.decrypt(""), clazz);
        };
    };

    /**
     * Starts at 0 and repeatedly moves to the next line start, then reads that line's first word.
     * An empty line, or one that begins with a space, gives an empty word and is passed over. The
     * offset of the first line with a word is returned.
     */
    public long skipBlankLines (Format f, Mode m) throws IOException {
        long result = 0;
        Seekable r = (Seekable) openCursor(f, m);
        String s = null;
        while (s == null || s.trim().length() == 0) {
            result = findLineStart(f, m, result);
            s = readWord (r);
        };
        return result;
    };

    /**
     * Bisects the byte range from start to m0. Each midpoint is moved forward to the next line
     * start, and that line's first word is compared with key. The result is the start of the
     * matching line, or -1.
     */
    public long binarySearch (Format f, Mode m, String key) throws IOException {
        Seekable r = (Seekable) openCursor(f, m);
        if (r == null || r.getSize() == 0) {
            return -1;
        };
        synchronized (r) {
            long lastLineStart = 0;
            long mid = 0;
            long start = mid;
            // Exclusive upper bound, first the stream size.
            long m0 = r.getSize();
            while (true) { //loop only exits by returning
                mid = (start + m0) /2;
                r.seek(mid);
                // Discards the rest of the line containing mid, so comparisons always begin at a
                // line start.
                r.readLine();
                lastLineStart = r.getPosition();
                if (m0 == lastLineStart) {
                    //The midpoint reached the upper bound; scan the
                    //remaining lines one by one
                    r.seek(start);
                    // Linear scan from start up to m0, one line at a time.
                    long count = r.getPosition();
                    while (count != m0) {
                        String currentString = readWord(r);
                        if (currentString.equals(key)) {
                            return count;
                        } else {
                            r.readLine();
                            count = r.getPosition();
                        };
                    };
                    return -1;
                };
                String currentString = readWord (r);
                int actualCompare = currentString.compareTo(key);
                if (actualCompare == 0) {
                    return lastLineStart;
                } else if (actualCompare > 0){
                    // The key sorts before this word, so the upper bound drops to this line.
                    m0 = lastLineStart;
                } else {
                    //key sorts after this line: continue in the upper part
                    start = lastLineStart;
                };
            } //main loop
        } //synchronized
    };

    /**
     * Steps forward one readWord token at a time, recording each token's span. It returns where
     * the first token containing key as a substring begins. A token ends at a space as well as a
     * line break, so these steps are words rather than whole lines.
     */
    public long searchFrom (Format f, Mode m, long beginAt, String key) throws IOException {
        Seekable r = (Seekable) openCursor(f, m);
        long nextLineStart;
        String thisWord;
        long lineStart = beginAt;
        if (r == null || r.getSize() == 0) {
            return -1;
        };
        synchronized (r) {
            r.seek(lineStart);
                do {
                    thisWord = readWord (r);
                    nextLineStart = r.getPosition();
                    if (thisWord != null) {
                        r.setRange(lineStart, nextLineStart);
                        if (thisWord.indexOf(key) >= 0) {
                            return lineStart;
                        };
                        lineStart = nextLineStart;
                    } else {
                        break;
                    };
                } while (true);
        };
        return -1;
    };

    /**
     * Collects bytes until end of stream, CR, LF or a space, and consumes that delimiter. Each
     * byte becomes one char, so multi-byte characters are not decoded. For "cat dog\n" it returns
     * "cat" and leaves the position at 'd'.
     */
    private String readWord (Seekable s) throws IOException {
        StringBuffer sb = new StringBuffer();
        int c = s.readByte();
        int d = c;
        while (c != -1 && d != '\n' && d != '\r' && d != ' ') {
            sb.append ((char) d);
            c = s.readByte();
            d = c;
        };
        return sb.toString();
    };

    /**
     * Picks a byte offset from the first non-blank line to the end, then moves to the line start
     * after it. With size 1000 and start 40, mod is 960 and offset falls in 40 to 999. Both sizes
     * are cast to int first.
     */
    public long findRandom (Format f, Mode m) throws IOException {
        Seekable s = (Seekable) openCursor(f, m);
        long len = s.getSize();
        long start = skipBlankLines(f, m);
        int mod = ((int) len) - ((int) start);
        long offset = start + random.nextInt(mod);
        return findLineStart(f, m, offset);
    };
}
