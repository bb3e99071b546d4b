/*
 * Keeps a disk cache of small images, each stored under a short key derived from its URL, and
 * tracks each key's state in a synchronized map. The map is rebuilt at construction from the files
 * in the cache folder and from two list files. Callers go through isCached, lookup or
 * awaitLocalPath, and unknown keys are queued by enqueue. A worker thread started by the
 * constructor takes keys from the queue's front and runs download, which finds an image address,
 * fetches the bytes and stores them through saveImage, then sets the key's status. configure must
 * run before getInstance, because the cacheFolder field is built from cacheDir when the single
 * instance is constructed, so later configure calls do not move the folder.
 */
package com.evnorex.common.util;

import com.evnorex.common.cache.IconReader;
import com.evnorex.common.cache.ImageException;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.archive2.TitleParser;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.file.TitleFetcher;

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

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Only one instance is created, through getInstance; its private constructor starts a worker
 * thread that loops forever.
 */
public final class ImageCache
{
  public static final String SUFFIX_PRIMARY = StringDecryptor.decrypt("");
  public static final String SUFFIX_SECONDARY = StringDecryptor.decrypt("");
  public static final String SUFFIX_TERTIARY = StringDecryptor.decrypt("");
  /**
   * Stays null until configure sets it, and while it is null getInstance returns null.
   */
  private static String cacheDir = null;
  static final Logger LOG = LoggerFactory.getLogger(ImageCache.class);
  private File cacheFolder = new File(cacheDir, StringDecryptor.decrypt(""));
  /**
   * Maps a key from toKey to a status: 0 pending, 1 cached, 2 failed, 3 blocked. awaitLocalPath
   * treats a missing entry like pending.
   */
  private Map<String, Integer> statusByKey;
  /**
   * Keys waiting for the worker, in download order; priority requests go to index 0, which is also
   * where the worker takes from.
   */
  private List<String> pendingQueue;
  private static final int STATUS_PENDING = 0;
  private static final int STATUS_CACHED = 1;
  private static final int STATUS_BLOCKED = 3;
  private static final int STATUS_FAILED = 2;
  /**
   * Keys whose download is running; enqueue ignores them so a key is not queued again
   * mid-download.
   */
  private Set<String> inProgress;
  private static ImageCache instance = null;

  private static final String INDEX_HEADER = StringDecryptor.decrypt("");
  private static final String LIST_SEPARATOR = StringDecryptor.decrypt("");
  private File failedListFile;
  private File blockedListFile;
  /**
   * When true, the constructor skips loading the failed list, so earlier failures are attempted
   * again.
   */
  private static boolean ignoreFailedList = false;

  /**
   * A prefSize of -1 selects the largest image in the file, and any other value is passed to
   * getImage. The method returns null when the IconReader cannot be opened.
   */
  public static Image readImage(File file, int prefSize) {
    IconReader iconReader = null;
    try {
      iconReader = new IconReader(file);
    } catch (ImageException e) {
      e.printStackTrace();
      return null;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }

    Image image = null;
    if (prefSize == -1) {
      image = iconReader.getLargestImage();
    } else {
      image = iconReader.getImage(prefSize);
    }
    iconReader.flushAll(image);
    return image;
  }

  /**
   * Compares images by width plus height, and on a tie the earlier image is kept; for example,
   * 16x16 (sum 32) loses to 32x10 (sum 42). An empty list returns null.
   */
  public static BufferedImage largestImage(List<BufferedImage> images) {
    int bestSize = -2;
    BufferedImage best = null;

    for (int i = 0; i < images.size(); i++) {
      BufferedImage image = images.get(i);
      int size = image.getWidth(null) + image.getHeight(null);

      if (bestSize < size) {
        bestSize = size;
        best = image;
      }
    }

    return best;
  }

  /**
   * Returns where the key's file would be, whether or not it exists yet, and does not queue a
   * download.
   */
  public String getFilePath(String name)
  {
    return fileFor(name).getAbsolutePath();
  }

  /**
   * The name argument is the starting prefix for relative addresses, and it can be replaced by a
   * value parsed from the page. The method returns null when there is no response or when a
   * matching part has no marker. Once a part passes the marker filter, it returns that part's text
   * in some form.
   */
  private static String findImageUrl(String name, org.apache.commons.httpclient.methods.GetMethod response) {
    String guess = name;
    if (response == null)
      return null;
    String text = null;
    try {
      text = TitleParser.extractField(response.getResponseBodyAsString());
    } catch (Exception ex) {
      LOG.error(StringDecryptor.decrypt(""), ex);
    }
    // If extraction failed or found nothing, a fixed fallback text is parsed instead, so the code
    // below never sees null.
    if (text == null)
      text = StringDecryptor.decrypt("");
    int pos = -1;
    int pos2 = -1;
    // The start marker is searched case-insensitively, but the end marker is searched
    // case-sensitively in the original text, starting at the start marker's position.
    if ((-1 != (pos = text.toLowerCase().indexOf(StringDecryptor.decrypt(""))))
      && (-1 != (pos2 = text.indexOf(StringDecryptor.decrypt(""), pos)))) {
      String content = text.substring(pos, pos2);

      String lcontent = content.toLowerCase();
      if (-1 != (pos = lcontent.indexOf(StringDecryptor.decrypt("")))) {
        pos = lcontent.indexOf(StringDecryptor.decrypt(""), pos);

        if (pos != -1) {
          pos = lcontent.indexOf(StringDecryptor.decrypt(""), pos);
        }
        if (pos == -1) {
          // A fromIndex of -1 is treated as 0 by String.indexOf, so this fallback searches the
          // whole section from its beginning.
          pos = lcontent.indexOf(StringDecryptor.decrypt(""), pos);
        }

        if (-1 != pos) {
          // Skips the single matched character so the extracted value starts just after it.
          pos++;

          pos2 = lcontent.indexOf(StringDecryptor.decrypt(""), pos);

          if (pos2 == -1) {
            pos2 = lcontent.indexOf(StringDecryptor.decrypt(""), pos);
          }

          if (-1 != pos2) {
            // This value becomes the prefix prepended to addresses found later.
            guess = content.substring(pos, pos2);
            LOG.info(new StringBuilder().append(StringDecryptor.decrypt(""))
              .append(guess).toString());
          }
        }
      }
    }
    String[] parts = splitOutsideDelimiter(text, StringDecryptor.decrypt(""));
    for (int i = 0; i < parts.length; i++) {
      try {
        // A part without the cut marker makes substring(0, -1) throw, so that part is logged and
        // kept uncut.
        parts[i] = parts[i].substring(0, parts[i].indexOf(StringDecryptor.decrypt("")))
          .trim();
      } catch (Exception ex) {
        LOG.error(new StringBuilder().append(StringDecryptor.decrypt("")).append(parts[i])
          .toString());
      }
    }
    for (int i = 0; i < parts.length; i++) {
      text = parts[i].toLowerCase();
      // Parts containing none of the eight markers are skipped; the first part that contains any
      // of them decides the result.
      if ((text.indexOf(StringDecryptor.decrypt("")) == -1) && 
        (text.indexOf(StringDecryptor.decrypt("")) == -1) && 
        (text.indexOf(StringDecryptor.decrypt("")) == -1) && 
        (text.indexOf(StringDecryptor.decrypt("")) == -1) && 
        (text.indexOf(StringDecryptor.decrypt("")) == -1) && 
        (text.indexOf(StringDecryptor.decrypt("")) == -1) && 
        (text.indexOf(StringDecryptor.decrypt("")) == -1) && 
        (text.indexOf(StringDecryptor.decrypt("")) == -1))
        continue;
      pos = text.indexOf(StringDecryptor.decrypt(""));
      if (-1 == pos)
        break;
      // Skips four characters past the marker found on the lowercased copy, but takes them from
      // the original-case part.
      text = parts[i].substring(pos + 4);
      String[] words = text.split(StringDecryptor.decrypt(""));
      for (int j = 0; j < words.length; j++) {
        // Only pieces longer than 7 characters are candidates. The first such word is split again,
        // reusing j and words, and the first long sub-piece is returned.
        if (words[j].length() <= 7)
          continue;
        words = words[j].split(StringDecryptor.decrypt(""));
        for (j = 0; j < words.length; j++) {
          if (words[j].length() <= 7) {
            continue;
          }
          text = words[j];
          if (text.startsWith(StringDecryptor.decrypt(""))) {
            // Candidates with this start get the joined form of the prefix; others get the raw
            // prefix unless they already carry the second start.
            text = new StringBuilder().append(CacheFileUtils.joinNameSegments(guess))
              .append(text).toString();
            return text;
          }
          if (!text.startsWith(StringDecryptor.decrypt("")))
            text = new StringBuilder().append(guess).append(text).toString();
          return text;
        }

        // If no sub-piece is long enough, the text after the marker is returned as it is.
        return text;
      }

      return text;
    }

    return null;
  }

  /**
   * Splits case-insensitively and drops empty pieces. For example, "aXbxxc" split on "x" gives
   * "a", "b" and "c", because the empty piece between the two x's is discarded.
   */
  private static String[] splitOutsideDelimiter(String str, String delimiter) {
    ArrayList parts = new ArrayList();
    String lstr = str.toLowerCase();
    String ldelimiter = delimiter.toLowerCase();
    int fromPos = 0;
    int pos = 0;
    while (-1 != (pos = lstr.indexOf(ldelimiter, fromPos))) {
      String part = str.substring(fromPos, pos);
      if (part.length() > 0)
        parts.add(part);
      fromPos = pos + delimiter.length();
    }
    String part = str.substring(fromPos);
    if (part.length() > 0) {
      parts.add(part);
    }

    return (String[])parts.toArray(new String[0]);
  }

  /**
   * A cached status is checked against the disk. A missing file clears the entry and returns false
   * without queuing, so the next call queues it. Failed keys return false with no retry, while
   * pending, unknown and blocked keys are appended to the queue.
   */
  public boolean isCached(String urlString)
  {
    Integer status = this.statusByKey.get(toKey(urlString));
    if ((status != null) && (status.intValue() == 1)) {
      File f = new File(fileFor(urlString).getAbsolutePath());
      if (f.exists()) {
        return true;
      }

      this.statusByKey.remove(toKey(urlString));
      return false;
    }
    if ((status != null) && (status.intValue() == 2))
    {
      return false;
    }

    enqueue(urlString, false);
    return false;
  }

  public static ImageCache getInstance()
  {
    if (cacheDir == null) {
      return null;
    }
    if (instance == null) {
      instance = new ImageCache();
    }
    return instance;
  }

  /**
   * The status sources are loaded in a set order: files on disk mark keys cached, the failed list
   * overrides with 2, and the blocked list overrides with 3. The blocked list skips blank lines,
   * but the failed list does not.
   */
  private ImageCache()
  {
    if (!this.cacheFolder.exists()) {
      this.cacheFolder.mkdirs();
    }
    this.statusByKey = Collections.synchronizedMap(new HashMap<String, Integer>());

    File[] children = this.cacheFolder.listFiles();
    for (File f : children) {
      String name = f.getName();
      if (name.endsWith(StringDecryptor.decrypt(""))) {
        // Strips the file suffix so the map key matches what toKey and fileFor produce.
        name = name.substring(0, name.length() - StringDecryptor.decrypt("").length());
        this.statusByKey.put(name, Integer.valueOf(1));
      }
    }

    this.failedListFile = new File(this.cacheFolder, StringDecryptor.decrypt(""));
    if (!ignoreFailedList) {
      String list = readFile(this.failedListFile);
      String[] lines = list.split(StringDecryptor.decrypt(""));
      for (String line : lines) {
        this.statusByKey.put(line, Integer.valueOf(2));
      }
    }

    this.blockedListFile = new File(this.cacheFolder, StringDecryptor.decrypt(""));
    String list = readFile(this.blockedListFile);
    String[] lines = list.split(StringDecryptor.decrypt(""));
    for (String line : lines) {
      if (line.trim().length() != 0)
      {
        this.statusByKey.put(line, Integer.valueOf(3));
      }
    }

    this.pendingQueue = Collections.synchronizedList(new ArrayList<String>());
    this.inProgress = Collections.synchronizedSet(new HashSet<String>());

    // When the queue is empty, the worker polls it every 100 ms. An exception from download is
    // stored and logged on the next pass, and then the loop carries on.
    new Thread()
    {
      @Override
      public void run() {
        boolean err = false;
        Exception error = null;
        while (true) {
          try {
            if (err) {
              ImageCache.LOG.error(StringDecryptor.decrypt(""), error);
              err = false;
            }
            else if (ImageCache.this.pendingQueue.size() > 0) {
              String key = ImageCache.this.pendingQueue.remove(0);
              ImageCache.this.download(key);
            }
            else {
              Thread.sleep(100L);
            }
          }
          catch (Exception e) {
            error = e;
            err = true;
          }
        }
      }
    }
    .start();
  }

  /**
   * A priority request moves the key to the front, even if it was already queued further back. A
   * normal request appends the key only if it is absent.
   */
  private void enqueue(String urlString, boolean priority)
  {
    String key = toKey(urlString);

    if (this.inProgress.contains(key)) {
      return;
    }

    if (priority) {
      this.pendingQueue.remove(key);
      this.pendingQueue.add(0, key);
    }
    else
    {
      if (this.pendingQueue.contains(key)) {
        return;
      }
      this.pendingQueue.add(key);
    }
  }

  public String getKeyName(String urlString)
  {
    return StringDecryptor.decrypt("") + 
      toKey(urlString);
  }

  /**
   * Builds the same prefix-key-suffix string that awaitLocalPath returns on success.
   */
  public String getCacheFileName(String urlString)
  {
    return StringDecryptor.decrypt("") + 
      toKey(urlString) + 
      StringDecryptor.decrypt("");
  }

  public static void configure(String cacheDirectory, boolean ignoreFailedList_)
  {
    cacheDir = cacheDirectory;
    ignoreFailedList = ignoreFailedList_;
  }

  /**
   * Drops as many leading characters as the prefix constant has, without checking that the prefix
   * is present. isCached may queue the key as a side effect. Without waiting, the method returns
   * the absolute path only if the file already exists, and otherwise null.
   */
  public String lookup(String urlString, boolean waitForDownload) {
    String key = urlString.substring(StringDecryptor.decrypt("").length());
    if ((!isCached(key)) && (waitForDownload)) {
      return awaitLocalPath(key, false);
    }
    File file = fileFor(key);
    if (!file.exists()) {
      return null;
    }
    return file.getAbsolutePath();
  }

  /**
   * With retryIfNotFound, the stored status is cleared first, so even a failed key is downloaded
   * again. An unknown or pending key is queued at the front, and the call then polls every 100 ms,
   * with no timeout, until the worker records an outcome; interrupts are ignored. The method
   * returns null for failed keys and the prefix-key-suffix string otherwise, which includes
   * blocked keys.
   */
  public String awaitLocalPath(String key, boolean retryIfNotFound)
  {
    if (retryIfNotFound) {
      this.statusByKey.remove(toKey(key));
    }

    Integer status = this.statusByKey.get(toKey(key));
    int waitStep = 100;
    if ((status == null) || (status.intValue() == 0)) {
      enqueue(key, true);
      do {
        try {
          Thread.sleep(waitStep);
        }
        catch (InterruptedException localInterruptedException) {
        }
      } while (((status = this.statusByKey.get(toKey(key))) == null) || (status.intValue() == 0));
    }
    if (status.intValue() == 2)
    {
      return null;
    }return StringDecryptor.decrypt("") + 
      toKey(key) + 
      StringDecryptor.decrypt("");
  }

  /**
   * Runs one blocking lookup with network state disabled and the failed list ignored, so a
   * previously failed key is attempted again.
   */
  public static void main(String[] args)
  {
    ConnectionState.setDisabled(true);
    configure(StringDecryptor.decrypt(""), true);
    ImageCache cache = getInstance();

    LOG.info(cache.awaitLocalPath(StringDecryptor.decrypt(""), false));
  }

  /**
   * Tries three sources in turn. First it fetches a page and extracts an image address, using a
   * second page if the first gives none. Then it tries two direct URLs, whose bytes are always
   * treated as images. Success sets status 1, and otherwise status 2 is set and the key is
   * appended to the failed list. Whichever way the download ends, awaitLocalPath waiters see the
   * new status.
   */
  private void download(String key)
  {
    org.apache.commons.httpclient.methods.GetMethod response = null;

    this.inProgress.add(key);
    LOG.info(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString());
    boolean succeeded = false;
    byte[] bytes = null;
    File file = fileFor(key);
    if (!succeeded) {
      response = TitleFetcher.fetchPage(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString(), 2000);

      String imageUrl = findImageUrl(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString(), response);

      if (imageUrl == null) {
        response = TitleFetcher.fetchPage(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString(), 2000);

        imageUrl = findImageUrl(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString(), response);
      }

      if (imageUrl != null) {
        bytes = downloadBytes(imageUrl);

        if (bytes != null) {
          // The image flag comes from the extracted address's ending; when it is false, saveImage
          // writes the bytes unchanged.
          succeeded = saveImage(key, bytes, imageUrl.toLowerCase().endsWith(StringDecryptor.decrypt("")), file);
        }
      }

    }

    if (!succeeded) {
      bytes = downloadBytes(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).append(StringDecryptor.decrypt("")).toString());
      if (bytes != null) {
        succeeded = saveImage(key, bytes, true, file);
      }

    }

    if (!succeeded) {
      bytes = downloadBytes(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).append(StringDecryptor.decrypt("")).toString());
      if (bytes != null) {
        succeeded = saveImage(key, bytes, true, file);
      }
    }
    if (succeeded)
    {
      LOG.info(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString());
      this.statusByKey.put(key, Integer.valueOf(1));
    }
    else {
      LOG.info(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString());
      this.statusByKey.put(key, Integer.valueOf(2));
      try
      {
        FileWriter fw = new FileWriter(this.failedListFile, true);
        fw.write(new StringBuilder().append(key).append(StringDecryptor.decrypt("")).toString());
        fw.flush();
        fw.close();
      }
      catch (IOException ex) {
        LOG.error(StringDecryptor.decrypt(""), ex);
      }
    }
    this.inProgress.remove(key);
  }

  /**
   * The map entry is removed before the file work, so it stays removed even when the method
   * returns false. The blocked list is rewritten without lines equal to the key, ignoring case.
   */
  private boolean unblock(String key)
  {
    this.statusByKey.remove(key);
    String list = readFile(this.blockedListFile);
    String[] lines = list.split(StringDecryptor.decrypt(""));

    if (!this.blockedListFile.delete()) {
      return false;
    }

    FileWriter fw = null;
    try {
      fw = new FileWriter(this.blockedListFile, false);
      for (String line : lines) {
        if (line.equalsIgnoreCase(key)) {
          continue;
        }
        fw.write(line);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return false;
    }
    finally {
      if (fw != null)
        try {
          fw.close();
        } catch (IOException ex) {
          ex.printStackTrace();
        }
    }
    return true;
  }

  /**
   * In the image path, a blocked key is refused before any decoding. The largest decoded image
   * must be at least 8 pixels on each side, so 16x4 is rejected, and it is written with ImageIO.
   * If decoding or writing throws, plain ImageIO.read is tried instead. In the non-image path, the
   * raw bytes are written to the file.
   */
  private boolean saveImage(String key, byte[] bytes, boolean isImage, File file)
  {
    BufferedImage image = null;
    ByteArrayInputStream bis = null;
    if (isImage) {
      try {
        bis = new ByteArrayInputStream(bytes);
        if ((this.statusByKey.get(key) != null) && (this.statusByKey.get(key).intValue() == 3))
        {
          return false;
        }
        IconReader iconReader = new IconReader(bis);
        image = iconReader.getLargestImage();
        iconReader.flushAll(image);

        // A null from getLargestImage throws here, which sends control to the catch block and its
        // ImageIO fallback.
        if ((image.getWidth() < 8) || (image.getHeight() < 8)) {
          LOG.warn(new StringBuilder().append(StringDecryptor.decrypt("")).append(key)
            .append(StringDecryptor.decrypt("")).append(image.getWidth()).append(StringDecryptor.decrypt(""))
            .append(image.getHeight()).append(StringDecryptor.decrypt("")).toString());
          image.flush();
          image = null;
        }

        if (image == null) {
          boolean bool = false;

          return bool;
        }
        LOG.info(new StringBuilder().append(StringDecryptor.decrypt("")).append(key)
          .append(StringDecryptor.decrypt("")).append(image.getWidth()).append(StringDecryptor.decrypt(""))
          .append(image.getHeight()).append(StringDecryptor.decrypt("")).toString());

        ImageIO.write(image, StringDecryptor.decrypt(""), file);

        // a written file of exactly 75 bytes is discarded
        if (file.length() != 75L) {
          image.flush();
          return true;
        }
        LOG.warn(new StringBuilder().append(StringDecryptor.decrypt("")).append(key)
          .append(StringDecryptor.decrypt("")).append(image.getWidth()).append(StringDecryptor.decrypt(""))
          .append(image.getHeight()).append(StringDecryptor.decrypt("")).toString());

        // Deletes the written file so that a 75-byte result does not count as cached on the next
        // start-up scan.
        file.delete();
        return false;
      }
      catch (Exception iioex)
      {
        LOG.warn(new StringBuilder().append(StringDecryptor.decrypt("")).append(key).append(StringDecryptor.decrypt("")).append(iioex
          .getMessage()).append(StringDecryptor.decrypt("")).toString());
        try
        {
          bis = new ByteArrayInputStream(bytes);
          image = ImageIO.read(bis);
          bis.close();
          if (image != null) {
            ImageIO.write(image, StringDecryptor.decrypt(""), file);
            image.flush();
            return true;
          }
          else {
            return false;
          }
        }
        catch (Exception ex) {
          LOG.error(
            new StringBuilder().append(StringDecryptor.decrypt("")).append(key).toString(), ex);
          return false;
        }
      }
    }
    try {
      FileOutputStream fos = new FileOutputStream(file);
      fos.write(bytes);
      fos.close();
      return true;
    }
    catch (Exception ex) {
      LOG.error(StringDecryptor.decrypt(""), ex);
      return false;
    }
  }

  /**
   * A missing file yields a fixed constant. A read error is logged, and whatever was read before
   * it is returned. The file is read in 1024-character chunks.
   */
  private static String readFile(File file)
  {
    if (!file.exists()) {
      return StringDecryptor.decrypt("");
    }
    StringBuilder sb = new StringBuilder();
    try
    {
      BufferedReader br = new BufferedReader(new FileReader(file));
      char[] buffer = new char[1024];
      int n = 0;

      while (-1 != (n = br.read(buffer))) {
        String str = new String(buffer, 0, n);
        sb.append(str);
        buffer = new char[1024];
      }

      br.close();
    }
    catch (Exception ex) {
      LOG.error(StringDecryptor.decrypt(""), ex);
    }
    return sb.toString();
  }

  /**
   * Returns null when there is no response, the body cannot be read, the body is empty, or the
   * status is 300 or higher. Only 1xx and 2xx answers count, so a 304 yields null.
   */
  private byte[] downloadBytes(String fileUrl)
  {
    org.apache.commons.httpclient.methods.GetMethod response = TitleFetcher.fetchPage(fileUrl, 2000);

    if (response == null) {
      return null;
    }
    byte[] bytes = null;
    try
    {
      bytes = response.getResponseBody();
    }
    catch (IOException localIOException)
    {
    }
    if ((bytes == null) || (bytes.length == 0) || (response.getStatusCode() >= 300)) {
      return null;
    }

    LOG.info(new StringBuilder().append(StringDecryptor.decrypt("")).append(fileUrl).toString());

    return bytes;
  }

  /**
   * Normalizes the URL by replacing one pattern, dropping everything through a 3-character marker,
   * removing one leading character and cutting at a further marker. When the rest splits into
   * several segments, only the last two are kept, joined by the separator; for segments a, b and c
   * the key is b and c joined.
   */
  public String toKey(String urlString)
  {
    String gu = StringUtils.replace(urlString, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    int pos = -1;
    if (-1 != (pos = gu.indexOf(StringDecryptor.decrypt("")))) {
      gu = gu.substring(pos + 3);
    }
    if (gu.startsWith(StringDecryptor.decrypt(""))) {
      gu = gu.substring(1);
    }
    if (-1 != (pos = gu.indexOf(StringDecryptor.decrypt("")))) {
      gu = gu.substring(0, pos);
    }
    String[] parts = gu.split(StringDecryptor.decrypt(""));
    if (parts.length > 1) {
      return new StringBuilder().append(parts[(parts.length - 2)]).append(StringDecryptor.decrypt(""))
        .append(parts[(parts.length - 1)]).toString();
    }
    return gu;
  }

  /**
   * All cache file names go through toKey here, so they match the names the constructor scans at
   * start-up.
   */
  private File fileFor(String urlString)
  {
    File f = new File(this.cacheFolder, new StringBuilder().append(toKey(urlString)).append(StringDecryptor.decrypt("")).toString());

    return f;
  }

  /**
   * Sets status 3 and appends the key to the blocked list. saveImage then refuses the key, and the
   * constructor reloads it as blocked on the next start.
   */
  private void markFailed(String key) {
    this.statusByKey.put(key, Integer.valueOf(3));
    try
    {
      FileWriter fw = new FileWriter(this.blockedListFile, true);
      fw.write(new StringBuilder().append(key).append(StringDecryptor.decrypt("")).toString());
      fw.flush();
      fw.close();
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
  }
}
