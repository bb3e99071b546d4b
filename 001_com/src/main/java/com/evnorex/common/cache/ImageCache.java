/*
 * Keeps an on-disk cache of small images, one file per key that getDomain derives from a URI, and
 * fills it from a background worker thread. Callers get the single instance from getInstance after
 * configure. They then use isCached or resolve for an answer that does not block, or awaitPath to
 * block until a download settles. Both paths queue keys; the worker takes the head of the queue,
 * runs download and records CACHED or FAILED in the shared synchronized states map that waiting
 * callers poll. Failed and skipped keys are kept in list files inside the cache directory and
 * reloaded when the instance is built.
 */
package com.evnorex.common.cache;

import com.evnorex.personal.file.SubtitleFetcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.support.TextExtractor;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang.StringUtils;

import unnamed.StringDecryptor;

/**
 * The constructor is private, so getInstance is the only way to get an instance.
 */
public final class ImageCache {

    public static final String pageSuffix = StringDecryptor.decryptXorString("");
    public static final String indexName = StringDecryptor.decryptXorString("");
    public static final String rootName = StringDecryptor.decryptXorString("");

    private static final String fileSuffix = StringDecryptor.decryptXorString("");
    /**
     * Per-key states kept in states; a key missing from the map is handled like STATE_PENDING by
     * both awaitPath and isCached.
     */
    private static final int STATE_PENDING = 0;
    private static final int STATE_CACHED = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_SKIPPED = 3;
    private static final String prefix = StringDecryptor.decryptXorString("");

    static final Logger log = LoggerFactory.getLogger(ImageCache.class);

    /**
     * Built lazily by getInstance. cacheRoot and skipLegacyList are read only by the constructor,
     * so configure must run before the first getInstance, and later configure calls do not change
     * an existing instance.
     */
    private static ImageCache instance = null;
    private static String cacheRoot = null;
    private static boolean skipLegacyList = false;

    private File cacheDir;
    /**
     * Keyed by the getDomain form of a URI and written from the caller threads and the worker
     * thread, hence the synchronized wrapper.
     */
    private Map<String, Integer> states;
    private File skipFile;
    private File failedFile;
    /**
     * Keys the worker is downloading right now; enqueue ignores them so a key is not queued again
     * while its download runs.
     */
    private Set<String> inFlight;
    /**
     * Keys waiting for download; the worker always removes index 0, and forced requests are
     * inserted there.
     */
    private List<String> queue;

    /**
     * The key builders wrap the getDomain result in fixed text, so two URIs that reduce to the
     * same domain give the same key.
     */
    public String getKey(String uri) {
        return new StringBuilder(StringDecryptor.decryptXorString("")).append(getDomain(uri)).toString();
    }

    public String getFullKey(String uri) {
        return new StringBuilder(StringDecryptor.decryptXorString("")).append(getDomain(uri)).append(StringDecryptor.decryptXorString("")).toString();
    }

    /**
     * Only stores the values; they take effect when getInstance first builds the instance.
     */
    public static void configure(String dir, boolean legacy) {
        cacheRoot = dir;
        skipLegacyList = legacy;
    }

    public String awaitPath(String uri, boolean skipCacheCheck) {
        // Forgetting the state makes a cached or failed key count as unknown, so it is queued and
        // downloaded again.
        if (skipCacheCheck) {
            states.remove(getDomain(uri));
        }
        Integer s = states.get(getDomain(uri));

        // Unknown or pending keys are pushed to the front of the queue; any other state is used at
        // once without waiting.
        if (s == null || s == STATE_PENDING) {
            enqueue(uri, true);
            // poll until the worker thread has settled the state
            while (true) {
                // Interruption is swallowed, so the wait goes on until the worker stores a state
                // other than pending.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }

                s = states.get(getDomain(uri));
                if (s != null && s != STATE_PENDING) {
                    break;
                }
            }
        }
        // Only STATE_FAILED gives null; cached and skipped keys both get a path built from the
        // domain, whether or not a file exists for it.
        if (s == STATE_FAILED) return null;
        String path = new StringBuilder(StringDecryptor.decryptXorString("")).append(getDomain(uri)).append(StringDecryptor.decryptXorString("")).toString();
        return path;
    }

    private ImageCache() {
        cacheDir = new File(cacheRoot, StringDecryptor.decryptXorString(""));
        // Creates the cache directory and any missing parents on first use.
        if (!cacheDir.exists()) cacheDir.mkdirs();

        // Loaded in three passes whose order matters: a later pass overwrites an earlier one, so
        // the skip list wins over the failed list, which wins over a file found on disk.
        states = Collections.synchronizedMap(new HashMap<String, Integer>());
        // Each file whose name ends with the cache suffix counts as cached, keyed by its name with
        // that suffix cut off.
        for (File f : cacheDir.listFiles()) {
            String name = f.getName();
            if (name.endsWith(StringDecryptor.decryptXorString(""))) {
                name = name.substring(0, name.length() - StringDecryptor.decryptXorString("").length());
                states.put(name, STATE_CACHED);
            }
        }

        failedFile = new File(cacheDir, StringDecryptor.decryptXorString(""));
        // When configured with legacy true the failed list is not read, so those keys are tried
        // again.
        if (!skipLegacyList) {
            String failedData = readFile(failedFile);
            String[] failed = failedData.split(StringDecryptor.decryptXorString(""));

            for (String f : failed) {
                states.put(f, STATE_FAILED);
            }
        }

        skipFile = new File(cacheDir, StringDecryptor.decryptXorString(""));
        String skipData = readFile(skipFile);
        String[] skips = skipData.split(StringDecryptor.decryptXorString(""));
        for (String f : skips) {
            // Blank entries, such as the one after a trailing separator, are ignored.
            if (f.trim().length() == 0) continue;
            states.put(f, STATE_SKIPPED);
        }

        queue = Collections.synchronizedList(new ArrayList<String>());
        inFlight = Collections.synchronizedSet(new HashSet<String>());

        // The worker loops for the life of the process, sleeping 100 between checks of an empty
        // queue. It inherits daemon status from the thread that builds the instance, so when that
        // thread is not a daemon the worker keeps the JVM running.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Exception ex = null;
                for (; ; ) {
                    boolean err = false;
                    try {
                        if (queue.size() <= 0) {
                            Thread.sleep(100);
                        } else {
                            String uri = queue.remove(0);
                            download(uri);
                        }
                    } catch (Exception e) {
                        // An exception from one download is logged and the loop goes on with the
                        // next key; no state is stored for the failing key here.
                        ex = e;
                        err = true;
                    }
                    if (err) {
                        log.error(StringDecryptor.decryptXorString(""), ex);
                    }
                }

            }
        };
        thread.start();
    }

    private boolean removeFromList(String uri) {
        states.remove(uri);
        String data = readFile(skipFile);
        String[] sp = data.split(StringDecryptor.decryptXorString(""));
        // The old list is deleted before rewriting. If the delete fails the method returns false
        // and leaves the file as it was, though the in-memory state is already gone.
        if (!skipFile.delete()) return false;
        FileWriter writer = null;
        try {
            writer = new FileWriter(skipFile, false);
            for (String r : sp) {
                // Entries equal to uri ignoring case are dropped, and each kept entry is written
                // back as it came out of the split.
                if (!r.equalsIgnoreCase(uri)) writer.write(r);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (writer != null) try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void enqueue(String uri, boolean force) {
        String domain = getDomain(uri);
        if (inFlight.contains(domain)) return;

        if (force) {

            // Removing before inserting at index 0 moves an already queued key to the front
            // instead of queuing it twice.
            queue.remove(domain);
            queue.add(0, domain);
        } else {
            // Unforced requests go to the tail and never duplicate a queued key.
            if (queue.contains(domain)) return;
            queue.add(domain);
        }
    }

    public String getFilePath(String uri) {
        // Gives the location of the cache file whether or not it exists, without queuing anything.
        return cacheFile(uri).getAbsolutePath();
    }

    public boolean isCached(String uri) {
        Integer s = states.get(getDomain(uri));
        if (s != null && s == STATE_CACHED) {
            String f = cacheFile(uri).getAbsolutePath();
            // A cached state whose file has vanished is forgotten, so the next call queues the
            // key; this call does not.
            if (!new File(f).exists()) {
                states.remove(getDomain(uri));
                return false;
            }
            return true;
        } else if (s != null && s == STATE_FAILED) {
            return false;
        }
        // Unknown, pending and skipped keys are appended behind forced requests; failed keys are
        // never requeued here.
        enqueue(uri, false);
        return false;
    }

    private File cacheFile(String uri) {
        return new File(cacheDir, new StringBuilder(String.valueOf(getDomain(uri))).append(StringDecryptor.decryptXorString("")).toString());
    }

    private void download(String uri) {
        // The argument is a key already reduced by getDomain, as enqueue stores it; inFlight,
        // states and the failed list all use that key.
        inFlight.add(uri);
        log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString());

        boolean success = false;
        byte[] data = null;
        File f = cacheFile(uri);

        // Three attempts run in order, each only if the earlier ones saved nothing: an image link
        // found in a fetched page, then two direct addresses built around the key.
        if (!success) {
            org.apache.commons.httpclient.methods.GetMethod page = SubtitleFetcher.fetchPage(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString(), 2000);
            String image = findImageUrl(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString(), page);


            // A second page address is tried only when the first page yields no image link.
            if (image == null) {
                page = SubtitleFetcher.fetchPage(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString(), 2000);
                image = findImageUrl(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString(), page);

            }
            if (image != null) {
                data = fetchBytes(image);
                if (data != null) {
                    // Only links ending in one particular extension go through icon decoding;
                    // others are written as raw bytes.
                    boolean convert = image.toLowerCase().endsWith(StringDecryptor.decryptXorString(""));

                    success = saveImage(uri, data, convert, f);
                }
            }
        }

        if (!success) {
            // The direct addresses are always decoded and re-encoded, so bytes that do not decode
            // as an image are not saved.
            data = fetchBytes(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).append(StringDecryptor.decryptXorString("")).toString());
            if (data != null) {
                success = saveImage(uri, data, true, f);
            }
        }

        if (!success) {
            data = fetchBytes(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).append(StringDecryptor.decryptXorString("")).toString());
            if (data != null) {
                success = saveImage(uri, data, true, f);
            }
        }

        // The state is stored before the key leaves inFlight, so awaitPath stops waiting as soon
        // as the outcome is known.
        if (success) {
            log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString());
            states.put(uri, STATE_CACHED);
        } else {
            log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString());
            states.put(uri, STATE_FAILED);
            try {
                // Failures are appended to the list file, so a later instance built without legacy
                // mode starts with the key marked failed.
                FileWriter writer = new FileWriter(failedFile, true);
                writer.write(new StringBuilder(String.valueOf(uri)).append(StringDecryptor.decryptXorString("")).toString());
                writer.flush();
                writer.close();
            } catch (IOException e1) {
                log.error(StringDecryptor.decryptXorString(""), e1);
            }
        }
        inFlight.remove(uri);
    }

    private boolean saveImage(String uri, byte[] b, boolean convert, File f) {
        if (convert) {
            Image image = null;
            BufferedImage bim = null;
            ByteArrayInputStream bais = null;
            try {
                bais = new ByteArrayInputStream(b);
                Object s = states.get(uri);
                // A key marked skipped is refused before any decoding, even though its bytes were
                // downloaded.
                if (s != null && ((Integer) s).intValue() == STATE_SKIPPED) return false;
                IconReader ir = new IconReader(bais);
                bim = ir.getLargestImage();
                ir.flushAll(bim);
                // Images under 8 pixels in either dimension are discarded; for example 16x4 fails
                // because its height is below 8.
                if (bim.getWidth() < 8 || bim.getHeight() < 8) {
                    log.warn(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).append(StringDecryptor.decryptXorString("")).append(bim.getWidth()).append(StringDecryptor.decryptXorString("")).append(bim.getHeight()).append(StringDecryptor.decryptXorString("")).toString());
                    bim.flush();
                    bim = null;
                }
                if (bim == null) return false;
                log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).append(StringDecryptor.decryptXorString("")).append(bim.getWidth()).append(StringDecryptor.decryptXorString("")).append(bim.getHeight()).append(StringDecryptor.decryptXorString("")).toString());
                ImageIO.write(bim, StringDecryptor.decryptXorString(""), f);
                // An output file of exactly 75 bytes is treated as a failed conversion and
                // deleted.
                if (f.length() == 75L) {
                    log.warn(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).append(StringDecryptor.decryptXorString("")).append(bim.getWidth()).append(StringDecryptor.decryptXorString("")).append(bim.getHeight()).append(StringDecryptor.decryptXorString("")).toString());
                    f.delete();
                    return false;
                } else {
                    bim.flush();
                }
                return true;
            } catch (Exception e) {
                // Any error in icon decoding, including the NullPointerException from a null
                // image, falls back to a generic ImageIO decode of the same bytes; a null result
                // writes nothing and returns false.
                log.warn(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).append(StringDecryptor.decryptXorString("")).append(e.getMessage()).append(StringDecryptor.decryptXorString("")).toString());

                try {
                    bais = new ByteArrayInputStream(b);
                    BufferedImage bi = ImageIO.read(bais);
                    bais.close();
                    if (bi != null) {
                        ImageIO.write(bi, StringDecryptor.decryptXorString(""), f);
                        bi.flush();
                        return true;
                    }
                    return false;
                } catch (Exception e2) {
                    log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(uri).toString(), e2);
                    return false;
                }
            }
        } else {
            try {
                // Unconverted data is stored byte for byte, overwriting any existing cache file.
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(b);
                fos.close();
                return true;
            } catch (Exception e1) {
                log.error(StringDecryptor.decryptXorString(""), e1);
                return false;
            }
        }

    }

    private void markSkipped(String uri) {
        // Marks the key in memory and appends it with the list separator to the skip file, so the
        // constructor reloads it as skipped.
        states.put(uri, STATE_SKIPPED);
        FileWriter writer = null;
        try {
            writer = new FileWriter(skipFile, true);
            writer.write(new StringBuilder(String.valueOf(uri)).append(StringDecryptor.decryptXorString("")).toString());
            writer.flush();
            writer.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public String getDomain(String uri) {
        // Reduces a URI to its key. After one replacement it drops everything up to three
        // characters past the first match of one marker. It then removes one leading character if
        // present and cuts off everything from the first match of another marker.
        uri = StringUtils.replace(uri, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        int i = uri.indexOf(StringDecryptor.decryptXorString(""));
        if (i != -1) uri = uri.substring(i + 3);
        if (uri.startsWith(StringDecryptor.decryptXorString(""))) uri = uri.substring(1);
        i = uri.indexOf(StringDecryptor.decryptXorString(""));
        if (i != -1) uri = uri.substring(0, i);
        String[] p = uri.split(StringDecryptor.decryptXorString(""));
        // With more than one piece only the last two are kept, rejoined by a separator: pieces a,
        // b, c give b, the separator, then c. A single piece is returned unchanged.
        if (p.length > 1) {
            uri = new StringBuilder(String.valueOf(p[p.length - 2])).append(StringDecryptor.decryptXorString("")).append(p[p.length - 1]).toString();
        }
        return uri;
    }

    public String resolve(String uri, boolean slow) {
        // A leading part as long as the fixed prefix string is cut off without checking what it
        // contains.
        uri = uri.substring(StringDecryptor.decryptXorString("").length());
        boolean c = isCached(uri);
        // Only the slow form blocks; otherwise isCached has at most queued the key, and the answer
        // comes from the disk at once.
        if (!c && slow) return awaitPath(uri, false);
        File f = cacheFile(uri);
        if (!f.exists()) return null;
        return f.getAbsolutePath();
    }

    private static String readFile(File index) {
        // A missing file gives a fixed default; a read error is logged and whatever was read so
        // far is returned.
        if (!index.exists()) return StringDecryptor.decryptXorString("");
        StringBuilder islist = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(index));
            char[] buffer = new char[1024];
            int count;
            while ((count = br.read(buffer)) != -1) {
                String s = String.valueOf(buffer, 0, count);
                islist.append(s);
                buffer = new char[1024];
            }
            br.close();
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        return islist.toString();
    }

    private byte[] fetchBytes(String startpage) {
        org.apache.commons.httpclient.methods.GetMethod r = SubtitleFetcher.fetchPage(startpage, 2000);
        if (r == null) return null;
        byte[] r2 = null;
        try {
            r2 = r.getResponseBody();
        } catch (IOException e) {
            r2 = (byte[]) null;
        }
        // Null for no response, an unreadable body, an empty body or a status of 300 or more, so
        // redirects count as failures too.
        if (r2 == null || r2.length == 0 || r.getStatusCode() >= 300) return null;
        log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(startpage).toString());
        return r2;
    }

    /**
     * Looks for an image link in the page text and returns it made absolute against the page's
     * base address, or null when no candidate tag is found.
     */
    private static String findImageUrl(String baseUrl, org.apache.commons.httpclient.methods.GetMethod ra) {

        if (ra == null) return null;
        String basePage = null;
        try {
            // On an error or a null result the scan goes on over a fixed default string, and
            // baseUrl stays the base.
            basePage = TextExtractor.extractAuthor(ra.getResponseBodyAsString());
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        if (basePage == null) basePage = StringDecryptor.decryptXorString("");
        String baseUrl2 = baseUrl;
        // If the text has a marked section, an address between delimiters after a keyword inside
        // it replaces baseUrl as the base for relative links.
        int i2 = basePage.toLowerCase().indexOf(StringDecryptor.decryptXorString(""));
        if (i2 != -1) {
            int i3 = basePage.indexOf(StringDecryptor.decryptXorString(""), i2);
            if (i3 != -1) {
                String newPage = basePage.substring(i2, i3);
                String newPageLow = newPage.toLowerCase();
                i2 = newPageLow.indexOf(StringDecryptor.decryptXorString(""));
                if (i2 != -1) {
                    int i3a = newPageLow.indexOf(StringDecryptor.decryptXorString(""), i2);
                    if (i3a != -1) i3a = newPageLow.indexOf(StringDecryptor.decryptXorString(""), i3a);
                    // Here i3a is -1, and indexOf treats a negative start as 0, so this retry
                    // searches the whole section.
                    if (i3a == -1) i3a = newPageLow.indexOf(StringDecryptor.decryptXorString(""), i3a);
                    if (i3a != -1) {
                        i3a++;
                        i3 = newPageLow.indexOf(StringDecryptor.decryptXorString(""), i3a);
                        if (i3 == -1) i3 = newPageLow.indexOf(StringDecryptor.decryptXorString(""), i3a);
                        if (i3 != -1) {
                            baseUrl2 = newPage.substring(i3a, i3);
                            log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(baseUrl2).toString());
                        }
                    }
                }
            }
        }

        // The split ignores case and drops empty pieces. Each piece is then cut before its first
        // closing marker; a piece without one is logged and kept whole.
        String[] sp = splitIgnoreCase(basePage, StringDecryptor.decryptXorString(""));

        for (int i = 0; i < sp.length; i++) {
            try {
                sp[i] = sp[i].substring(0, sp[i].indexOf(StringDecryptor.decryptXorString(""))).trim();
            } catch (Exception e) {
                log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(sp[i]).toString());
            }
        }
        int startIdx = 0;
        // startIdx moves past each piece that matches none of the eight markers and stops at the
        // first that does, so it ends at sp.length when none match.
        for (int i = 0; i < sp.length; i++) {
            String l = sp[startIdx].toLowerCase();
            if (l.indexOf(StringDecryptor.decryptXorString("")) != -1
                    || l.indexOf(StringDecryptor.decryptXorString("")) != -1
                    || l.indexOf(StringDecryptor.decryptXorString("")) != -1
                    || l.indexOf(StringDecryptor.decryptXorString("")) != -1
                    || l.indexOf(StringDecryptor.decryptXorString("")) != -1
                    || l.indexOf(StringDecryptor.decryptXorString("")) != -1
                    || l.indexOf(StringDecryptor.decryptXorString("")) != -1
                    || l.indexOf(StringDecryptor.decryptXorString("")) != -1)
                break;
            startIdx++;
        }
        if (startIdx >= sp.length) return null;
        String l = sp[startIdx].toLowerCase();
        int i = l.indexOf(StringDecryptor.decryptXorString(""));
        if (i == -1) return null;

        // The text from four characters past the attribute match is split. The first token longer
        // than 7 characters is split again, and its first sub-token longer than 7 characters is
        // resolved against the base.
        String d = sp[startIdx].substring(i + 4);
        String[] dP = d.split(StringDecryptor.decryptXorString(""));
        for (int j = 0; j < dP.length; j++) {
            if (dP[j].length() > 7) {
                String[] dP2 = dP[j].split(StringDecryptor.decryptXorString(""));
                for (int j2 = 0; j2 < dP2.length; j2++) {
                    if (dP2[j2].length() > 7) {
                        d = dP2[j2];
                        // One prefix gets only firstSegment of the base prepended, another prefix
                        // is left as is, and anything else is appended to the full base.
                        if (d.startsWith(StringDecryptor.decryptXorString(""))) {
                            d = new StringBuilder(String.valueOf(SubtitleFileUtil.firstSegment(baseUrl2))).append(d).toString();
                        } else if (!d.startsWith(StringDecryptor.decryptXorString("")))
                            d = new StringBuilder(String.valueOf(baseUrl2)).append(d).toString();
                        return d;
                    }
                }
                // If no sub-token is long enough, the whole remainder after the attribute match is
                // returned without base resolution, as it also is at the end.
                return d;
            }
        }
        return d;
    }

    /**
     * Splits s at every match of p ignoring case, keeping the original case of the pieces and
     * dropping empty ones; s = aXbxxc with p = x gives a, b, c.
     */
    private static String[] splitIgnoreCase(String s, String p) {
        ArrayList<String> r = new ArrayList<String>();
        String sL = s.toLowerCase();
        String pL = p.toLowerCase();
        int idx = 0;
        for (; ; ) {
            int nextIdx = sL.indexOf(pL, idx);
            if (nextIdx == -1) break;
            String piece = s.substring(idx, nextIdx);
            if (piece.length() > 0) r.add(piece);
            idx = nextIdx + p.length();
        }
        String piece = s.substring(idx);
        if (piece.length() > 0) r.add(piece);
        return r.toArray(new String[0]);
    }

    /**
     * Picks the image with the largest width plus height, keeping the first on ties and giving
     * null for an empty list; 16x16 scores 32 and loses to 32x8, which scores 40.
     */
    public static BufferedImage largest(List<BufferedImage> sl) {
        BufferedImage bestImage = null;
        int bestSize = -2;
        for (int i = 0; i < sl.size(); i++) {
            BufferedImage bi = sl.get(i);
            int s = bi.getWidth(null) + bi.getHeight(null);
            if (bestSize < s) {
                bestSize = s;
                bestImage = bi;
            }
        }
        return bestImage;
    }

    public static ImageCache getInstance() {
        // Null until configure has set a root; the first call after that builds the instance,
        // which also starts the worker thread.
        if (cacheRoot == null) return null;
        if (instance == null) instance = new ImageCache();
        return instance;
    }

    /**
     * Returns the largest image for width -1, otherwise what getImage gives for that width; null
     * when IconReader cannot open the file.
     */
    public static Image readImage(File file, int width) {

        IconReader ir = null;
        try {
            ir = new IconReader(file);
        } catch (ImageException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Image bim2 = null;
        if (width == -1)
            bim2 = ir.getLargestImage();
        else
            bim2 = ir.getImage(width);

        ir.flushAll(bim2);
        return bim2;

    }

    public static void main(String[] args) {
        // Manual run: builds an instance with the failed list ignored, blocks until one address
        // settles and logs the path, which is null on failure.
        com.evnorex.common.events.LicenseState.setDisabled(true);
        ImageCache.configure(StringDecryptor.decryptXorString(""), true);
        ImageCache ic = ImageCache.getInstance();
        String path = ic.awaitPath(StringDecryptor.decryptXorString(""), false);
        log.info(path);

    }

}
