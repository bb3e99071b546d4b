/*
 * Reads a binary archive file into a TransferSet: it checks a fixed-size header, loads a directory
 * block, then makes passes over fixed-size pages to build an id-keyed index of ArchiveInfo records
 * with their C, P and J id lists. Page scanning and parsing share one buffer and the file pointer,
 * so scanBlocks must fill the buffer before readPageRecord or collectReferences parse it, and each
 * pass reseeks to page 0. The first pass records deleted and hidden ids that later filters
 * consult. A third step adds missing reverse links, and files in a sibling directory and two side
 * files of fixed-size records are then matched to records. open runs the load; the lookup methods
 * search the loaded side records afterwards.
 */
package com.evnorex.archive;

import com.evnorex.convert.Bits;
import com.evnorex.log.Log2;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class ArchiveReader {

  /**
   * Result object filled by parseFile; its index and items are replaced with fresh collections
   * sized by blockCount before any page is read.
   */
  private TransferSet archive = new TransferSet();

  private CommandLineOptions options;
  public int pageCount;
  public int recordCount;
  public int blockCount;
  /**
   * These counters are bumped inside scanBlocks on every block read; both passes rescan from page
   * 0, so each block is counted twice, which is why open prints them halved.
   */
  public int linkedCount = 0;
  public int flaggedCount = 0;
  public int blocksRead = 0;
  public int linkCount = 0;

  private RandomAccessFile raf = null;
  private long dataOffset = 0;
  /**
   * Holds the header during readHeader and then one page at a time; every parse method reads it at
   * fixed offsets, so its contents are only valid until the next scanBlocks call.
   */
  private byte[] buffer = new byte[BUFFER_SIZE];
  /**
   * Filled once by readDirectory with the block after the header; stage 3 reads id words from it
   * starting at DIRECTORY_OFFSET.
   */
  private byte[] directoryBuffer = new byte[BUFFER_SIZE];

  private int headerValue = -1;
  private int headerFlags = -1;

  private String signature;
  private int highestId = 0;
  private int highestLinkId = 0;

  /**
   * Set in parseFile: skipDeleted is the inverse of fastMode and hideFlagged the inverse of pause;
   * both decide which ids readIdList drops.
   */
  private boolean skipDeleted = false;
  private boolean hideFlagged = false;
  /**
   * Switches isRemoved from the deletedIds list to an index lookup, and stops scanBlocks from
   * queueing the same ids a second time.
   */
  private boolean secondPass = false;
  private int lastIndex = -1;
  private int spareIndex = -1;
  /**
   * Filled only during pass 1 by scanBlocks, in file order; searched linearly by isHidden and
   * isRemoved.
   */
  private Vector hiddenIds = new Vector(10);
  private Vector deletedIds = new Vector(10);
  byte[] nameBytes = null;
  byte[] scratch = null;
  byte[] cacheBuffer = null;

  public int fileCount;
  public int currentIndex;
  public int stage = 0;

  public static final int KEY_NAME_SIZE  = 256;
  public static final int DESCRIPTION_SIZE = 4096;
  // key name, description and two ints
  public static final int RECORD_SIZE = 4360;
  public static final int MAX_NAME = 240;

  public static final int MAX_KEYS = 32;
  public static final int ID_LIST_SIZE = 128;
  public static final int MAX_REFERENCES = 128;
  /**
   * Filled in pass 2 with strings made of source id, one of the letters C, P or J, and target id,
   * for example "5C12"; reportReferences reads them and then clears the set.
   */
  HashSet usedKeys = new HashSet();



  public static final int FORMAT_VERSION = 2;
  public static final int SIGNATURE_LENGTH = 14;

  /**
   * Layout: an 88-byte header, a 2080-byte directory block, then pages of 2048 bytes; seekBlock
   * and the blockCount formula both rely on these three sizes.
   */
  public static final int HEADER_SIZE = 88;
  public static final int SECTOR_SIZE = 512;
  public static final int MAX_PAGES = 128;
  public static final int MAX_LINKS = 32;
  public static final int WORD_SIZE = 4;
  public static final int DIRECTORY_OFFSET = 1656;
  public static final int MAX_NAME_CHARS = 384;
  public static final int PAGE_SIZE = 2048;
  public static final int BUFFER_SIZE = 2080;
  public static final int BLOCK_SIZE = 2080;

  public static final int LARGE_BUFFER_SIZE = 8096;
  public static final int MAGIC_PAGE_ID = 0xd1;

  public static final int SHORT_FIELD_SIZE = 240;
  public static final int NONE = -1;
  public static final int INT_SIZE = 4;
  public static final int ID_SIZE = 4;

  /**
   * These equal the literals 0x784, 0x7B4 and 0x6C4 that collectReferences passes to
   * readPackedArray.
   */
  public static final int OFFSET_K_LIST = 1924;
  public static final int OFFSET_J_LIST = 1972;
  public static final int OFFSET_B_LIST = 1732;

  public static final int INT_BYTES     = 4;

  // ---------------------------------------------------------------------

  public ArchiveReader() {
  }

  // ---------------------------------------------------------------------

  private void readPageRecord() {
    // Pass-1 parse of the page in buffer into a new ArchiveInfo keyed by the page's first word.
    int i       = 0;
    int offset  = 0;
    int thisId  = readLittleInt(buffer, offset);
    int size    = 0;

    // skip the id and the three id lists
    offset += INT_SIZE + (ID_LIST_SIZE + MAX_LINKS + MAX_LINKS) * INT_SIZE;
    String key  = readString(buffer, offset, MAX_NAME);
    size        = key.length();
    // Copies as many raw bytes as the decoded key has characters, taken from the key's start
    // offset.
    nameBytes   = new byte[size];
    while (i < size) {
      nameBytes[i] = buffer[offset + i];
      i++;
    }
    offset += MAX_NAME;

    // Later fields sit at 1012 (text, up to 384 bytes), 1396 (meta, up to 240 bytes) and 1636
    // (integer words).
    String text  = readString(buffer, offset, MAX_NAME_CHARS);
    offset      += MAX_NAME_CHARS;

    String meta  = readString(buffer, offset, MAX_NAME);
    offset      += MAX_NAME;

    int versionIndex = readLittleInt(buffer, offset);
    // Words at 1636, 1648 and 1652 give version, size and timestamp; the words at 1640 and 1644
    // are not read.
    int size2        = readLittleInt(buffer, offset + INT_BYTES * 3);
    int ts           = readLittleInt(buffer, offset + INT_BYTES * 4);

    ArchiveInfo info = new ArchiveInfo();
    info.count       = thisId;
    info.version     = versionIndex;
    info.bytes       = nameBytes.clone();
    // Text is compared with a fixed string from StringDecryptor; only other text sets the
    // compressed flag from a fixed prefix and is normalized into data.
    if (text != null &&
        !text.equals(StringDecryptor.decryptXorString(""))) {
      if (text.startsWith(StringDecryptor.decryptXorString(""))) {
        info.compressed = true;
      } else {
        info.compressed = false;
      }
      text      = normalizeName(text);
      info.data = text.getBytes();
    }
    if (meta != null &&
        !meta.equals(StringDecryptor.decryptXorString(""))) {
      info.rawData = meta.getBytes();
    }
    // The same object is stored, so the size, timestamp and tags set after this put are still seen
    // through the index.
    archive.index.put(new Integer(thisId), info);
    info.size       = toUnsigned(size2);
    info.timestamp  = toUnsigned(ts);
    // Deletion tagging only happens when skipDeleted is off, which is also the only case in which
    // scanBlocks queues ids into deletedIds.
    if (!skipDeleted) {
      if (isRemoved(thisId)) {
        info.prefix = StringDecryptor.decryptXorString("");
      }
    }
    if (isHidden(thisId)) {
      info.name = StringDecryptor.decryptXorString("");
    }
  }

  /**
   * Each signed byte is lifted into 0..255 and placed little-endian. Example: 78 56 34 12 gives
   * 0x12345678; FF FF FF FF gives -1 because the top byte shifted by 24 reaches the sign bit.
   */
  private int readLittleInt(byte[] data, int offset) {
    int value = 0;
    int b = 0;
    if ((b = data[offset+0]) < 0) {
      b += 256;
    }
    value += b;
    if ((b = data[offset+1]) < 0) {
      b += 256;
    }
    value += (b << 8);
    if ((b = data[offset+2]) < 0) {
      b += 256;
    }
    value += (b << 16);
    if ((b = data[offset + 3]) < 0) {
      b += 256;
    }
    value += (b << 24);
    return value;
  }

  /**
   * Two 12-bit values share three bytes: an even index starts at the high nibble of byte
   * index*3/2, an odd one at its low nibble. Example bytes AB CD EF: index 0 gives 0xABC, index 1
   * (base 1) gives 0xDEF.
   */
  int unpackTwelveBit(byte[] data, int index) {
    int group = 0;
    int nibble = 0;
    int tail = 0;
    int base = index * 3 / 2;
    if (index % 2 != 0) {
      group = (data[base] & 0xF);
      nibble = (data[base + 1] & 0xF0) / 16;
      tail = (data[base + 1] & 0xF);
    } else {
      group = (data[base] & 0xF0) / 16;
      nibble = (data[base] & 0xF);
      tail = (data[base + 1] & 0xF0) / 16;
    }
    return (group * 256 | nibble * 16 | tail);
  }

  private int readDirectoryEntry(int index) {
    // Index 0 reads directory bytes 1656 to 1659, index 1 bytes 1660 to 1663, and so on.
    return readLittleInt(this.directoryBuffer, ArchiveReader.DIRECTORY_OFFSET + index * INT_SIZE);
  }

  /**
   * Runs the whole load in stages 0 to 5, publishing progress through stage; failures before the
   * passes throw an Exception with a fixed message that open reports.
   */
  private void parseFile(File file) throws Exception {
    if (!file.getName().toLowerCase().endsWith(StringDecryptor.decryptXorString(""))) {
      throw new Exception(StringDecryptor.decryptXorString(""));
    }
    blockCount = 0;
    try {
      raf = new RandomAccessFile(file, StringDecryptor.decryptXorString(""));
      // Counts whole pages after header and directory block: a file of 88 + 2080 + 10 * 2048 =
      // 22648 bytes gives 10; the value only sizes the index and item collections.
      blockCount = (((int) raf.length() - HEADER_SIZE - BUFFER_SIZE) / PAGE_SIZE);
    } catch (IOException e) {
      System.err.println(e.getMessage());
      throw new Exception(StringDecryptor.decryptXorString(""));
    }

    skipDeleted = !options.fastMode;
    hideFlagged = !options.pause;

    String basename = file.getName();
    int i = basename.lastIndexOf(StringDecryptor.decryptXorString(""));
    // A separator at position 0 or absent leaves the name whole.
    if (i > 0) {
      basename = basename.substring(0, i);
    }

    // Must run before the passes because it sets dataOffset, highestId and highestLinkId used
    // below.
    if (!readHeader(basename)) {
      throw new Exception(StringDecryptor.decryptXorString(""));
    }
    archive.basePath  = basename;
    archive.totalSize = toUnsigned(dataOffset);
    archive.index = new Hashtable(blockCount);
    archive.items = new Vector(blockCount);
    readDirectory();

    // Pass 1: read and index every populated block.
    stage = 0;
    pageCount   = 0;
    seekBlock(0);
    secondPass = false;
    // scanBlocks returns 0 at end of file, where readFully throws, or when the last block read has
    // id 0, which ends the pass.
    while (scanBlocks() != 0) {
      readPageRecord();
      pageCount++;
    }

    // Pass 2: collect reference lists from each block
    stage = 1;
    recordCount = 0;
    seekBlock(0);
    secondPass  = true;
    // Pass 2 repeats the same scan so blocks group and skip exactly as in pass 1, letting
    // collectReferences find each id's record in the index.
    while (scanBlocks() != 0) {
      recordCount++;
      collectReferences();
    }

    // Pass 3: add the missing reverse references.
    stage = 2;
    reportReferences();

    stage = 3;
    {
      int index = 0;
      int id    = readDirectoryEntry(index++);
      // Collects ids until the first zero word; the index < 10 test stops after entry 8, so at
      // most nine ids are added.
      while (id != 0 && index < 10) {
        archive.names.addElement(new Integer(id));
        id = readDirectoryEntry(index++);
      }
    }

    stage = 4;
    // readHeader decremented positive values, so adding 1 restores them: a header word of 5 gives
    // 5, while 0 gives 1.
    archive.includeHeaders = (highestId + 1);
    archive.flags = (highestLinkId + 1);

    String path = file.getAbsolutePath();
    path = path.toLowerCase();
    // Drops the last four characters of the lowercased absolute path and appends a fixed suffix to
    // name the sibling directory and side files.
    path = path.substring(0, path.length() - 4);
    path = path + StringDecryptor.decryptXorString("");
    scanDirectory(archive, options, path);

    stage = 5;
    buildPageList(archive);

    {
      String indexes;
      {
        indexes = path + StringDecryptor.decryptXorString("");
        int count;
        {
          File names = new File(indexes);
          if (names.exists()) {
            // Integer division, so a trailing partial record is ignored.
            count = (int) names.length() / RECORD_SIZE;
            // This local raf shadows the field, which still refers to the archive file.
            RandomAccessFile raf = new RandomAccessFile(names, StringDecryptor.decryptXorString(""));
            byte[] ibuf = new byte[RECORD_SIZE];
            for (int grp = 0; grp < count; grp++) {
              raf.read(ibuf, 0, RECORD_SIZE);
              EntryDescriptor ed = new EntryDescriptor();
              i = 0;
              {
                ed.category = readString(ibuf, i, KEY_NAME_SIZE);
                i += KEY_NAME_SIZE;
              }
              {
                ed.name = readString(ibuf, i, DESCRIPTION_SIZE);
                i += DESCRIPTION_SIZE;
              }
              {
                int value = readLittleInt(ibuf, i);
                // For example 255 becomes "ff"; a negative word gives eight hex digits in
                // two's-complement form.
                ed.value = Integer.toHexString(value);
                i += INT_SIZE;
              }
              {
                ed.index = readLittleInt(ibuf, i);
                i += INT_SIZE;
              }
              (archive.directories).add(ed);
            }
          }
        }
      }

      {
        // Same record layout as the first side file, stored in pendingEntries, which the lookups
        // select with scheme 1.
        indexes = path + StringDecryptor.decryptXorString("");
        int count;
        {
          File sorted = new File(indexes);
          if (sorted.exists()) {
            count = (int) sorted.length() / RECORD_SIZE;
            RandomAccessFile raf = new RandomAccessFile(sorted, StringDecryptor.decryptXorString(""));
            byte[] ibuf = new byte[RECORD_SIZE];
            for (int grp = 0; grp < count; grp++) {
              raf.read(ibuf, 0, RECORD_SIZE);
              EntryDescriptor ed = new EntryDescriptor();
              i = 0;
              {
                ed.category = readString(ibuf, i, KEY_NAME_SIZE);
                i += KEY_NAME_SIZE;
              }
              {
                ed.name = readString(ibuf, i, DESCRIPTION_SIZE);
                i += DESCRIPTION_SIZE;
              }
              {
                int value = readLittleInt(ibuf, i);
                ed.value = Integer.toHexString(value);
                i += INT_SIZE;
              }
              {
                ed.index = readLittleInt(ibuf, i);
                i += INT_SIZE;
              }
              (archive.pendingEntries).add(ed);
            }
          }
        }
      }
    }
  }

  private boolean seekBlock(int stack) {
    try {
      // Page 0 starts at 88 + 2080 = 2168; page 2 at 2168 + 4096 = 6264. Returns false only on
      // IOException.
      raf.seek(HEADER_SIZE + BLOCK_SIZE + stack * PAGE_SIZE);
      return true;
    } catch (IOException e) {
    }
    return false;
  }

  // ---------------------------------------------------------------------
  // T A B L E    M A N A G E M E N T
  // ---------------------------------------------------------------------

  private void collectReferences() {
    // Pass-2 parse of the page in buffer: reads three id lists, records each forward reference in
    // usedKeys, and attaches the lists and their packed 12-bit arrays to the record created in
    // pass 1.
    int i = 0;
    int j = 0;
    int offset = 0;

    int thisId = readLittleInt(buffer, offset);
    offset += INT_SIZE;

    // The C list starts at byte 4 (up to 128 words); the P list then starts at 516 and the J list
    // at 644, up to 32 words each.
    int[] childIds = readIdList (offset, MAX_REFERENCES);
    i = 0;

    while (i < childIds.length) {
      // With hideFlagged set, a hidden page's lists are still attached to its record but not added
      // to usedKeys, so pass 3 makes no reverse links for them.
      if (!hideFlagged || !isHidden(thisId)) {
        usedKeys.add("" + thisId + 'C' + childIds[i]);
      }
      i++;
    }
    offset += ID_LIST_SIZE * INT_SIZE;
    int[] subIds = readIdList (offset, MAX_LINKS);
    j = 0;

    while (j < subIds.length) {
      if (!hideFlagged || !isHidden(thisId)) {
        usedKeys.add("" + thisId + 'P' + subIds[j]);
      }
      j++;
    }
    offset += MAX_LINKS * INT_SIZE;
    int[] otherIds = readIdList (offset, MAX_LINKS);
    i = 0;

    while (i < otherIds.length) {
      if (!hideFlagged || !isHidden(thisId)) {
        usedKeys.add("" + thisId + 'J' + otherIds[i]);
      }
      i++;
    }

    Integer key = new Integer(thisId);
    ArchiveInfo info = (ArchiveInfo) archive.index.get(key);
    info.counts   = childIds;
    info.indices   = subIds;
    info.offsets = otherIds;

    // Each packed array holds one 12-bit value per kept id, so its length follows the filtered
    // list length.
    info.sizes  = readPackedArray(0x6C4, childIds.length);
    info.hashes   = readPackedArray(0x784, subIds.length);
    info.lengths = readPackedArray(0x7B4, otherIds.length);

    archive.index.put(key, info);
  }

  private int[] appendId(int[] base, int sid) {
    // Returns a new array with sid appended; base is left unchanged, so callers must store the
    // result.
    int[] tmp = new int[base.length + 1];
    int i = 0;
    while (i < base.length) {
      tmp[i] = base[i];
      i++;
    }
    tmp[base.length] = sid;
    return tmp;
  }

  // Reads blocks while the last one read has a non-zero link or flag
  // field. Returns the id of the last block read, or 0 on a read error.
  private int scanBlocks() {
    int id = 0;
    int shift = 0;
    int members = 0;
    int links = 0;

    try {
      do {
        // Read in a block
        raf.readFully(buffer, 0, PAGE_SIZE);
        id = readLittleInt(buffer, 0);
        blocksRead++;
        // A non-zero word at 0x67C counts the block as linked; with skipDeleted off, pass 1 queues
        // its id in deletedIds and members is cleared, so this word no longer keeps the loop
        // going.
        members = readLittleInt(buffer, 0x67C);
        if (members != 0) {
          linkedCount++;
        }
        if (!skipDeleted) {
          if (members != 0) {
            if (!secondPass) {
              deletedIds.insertElementAt(new Integer(id),
                  deletedIds.size());
            }
            members = 0;
          }
        }
        // A non-zero byte at 0x6B0 marks the id hidden in pass 1; shift is then reset to 0, so
        // this byte does not extend the loop.
        shift = buffer[0x6B0];
        if (shift != 0) {
          flaggedCount++;
        }
        if (shift != 0) {
          if (!secondPass) {
            hiddenIds.insertElementAt(new Integer(id),
                hiddenIds.size());
          }
          shift = 0;
        }
        // The loop thus continues while the word at 0x6A8 is non-zero, or while members stays
        // non-zero, which needs skipDeleted on.
        links = readLittleInt(buffer, 0x6A8);
        if (links != 0) {
          linkCount++;
        }
      } while (links != 0 || members != 0 || shift != 0);

      return id;
    } catch (IOException e) {
    }
    return 0;
  }

  // ---------------------------------------------------------------------
  // P U B L I C    I N T E R F A C E
  // ---------------------------------------------------------------------

  public TransferSet getArchive() {
    return this.archive;
  }

  // ---------------------------------------------------------------------
  // P R I V A T E    M E T H O D S
  // ---------------------------------------------------------------------

  private long toUnsigned(long value) {
    // Int arguments are sign-extended to long before Bits.toUnsigned sees them.
    return Bits.toUnsigned(value);
  }

  private boolean  applyReference(String reference) {
    int i = 0;
    boolean valid = true;

    // Markers are searched in the order C, P, J; the text before the marker is the parent id and
    // the text after it the child id.
    i = reference.indexOf('C');
    if (i == NONE) {
      i = reference.indexOf('P');
    }
    if (i == NONE) {
      i = reference.indexOf('J');
    }
    if (i == NONE) {
      return false;
    }

    Integer parent = Integer.decode(reference.substring(0, i));
    char    type   = reference.charAt(i);
    String  rs     = reference.substring(i + 1);
    Integer child  = Integer.decode(rs);
    ArchiveInfo info = (ArchiveInfo) archive.index.get(parent);

    // A parent with no record gives false and changes nothing.
    if (info == null) {
      return false;
    }

    // Caps: J and P lists stop at MAX_LINKS (32), the C list at MAX_REFERENCES (128); a full list
    // returns false unchanged.
    switch (type) {
      case 'J': {
        int size = info.offsets.length;
        if (size >= MAX_LINKS) {
          return false;
        }
        info.offsets  = appendId(info.offsets, child.intValue());
        break;
      }
      case 'C': {
        int size = info.counts.length;
        if (size >= MAX_REFERENCES) {
          return valid = false;
        }
        info.counts = appendId(info.counts, child.intValue());
        break;
      }
      case 'P': {
        int size = info.indices.length;
        if (size >= MAX_LINKS) {
          return false;
        }
        info.indices = appendId(info.indices, child.intValue());
        break;
      }
      default: {
        Log2.print(StringDecryptor.decryptXorString(""));
        return false;
      }
    }
    return valid;
  }

  /**
   * Matches each file in dirname to a record, by a number decoded from its name in dryRun mode or
   * otherwise by comparing the name with each record's data; matches go to set.files or
   * set.sections.
   */
  private void scanDirectory (TransferSet set,
      CommandLineOptions options, String dirname) {
    int count = 0;
    int ident = 0;
    OptionHolder entry;
    // list() gives null for a missing directory, leaving count and fileCount at 0 and the loop
    // skipped.
    String[] list = new File(dirname).list();
    if (list != null) {
      count = list.length;
    }
    fileCount = count;

    for (int index = 0; index < count; index++) {
      currentIndex = index;
      ident = 0;
      // decode the id from the file name
      if (list[index].endsWith(StringDecryptor.decryptXorString("")) && list[index].startsWith(StringDecryptor.decryptXorString(""))) {
        // Drops a four-character suffix and puts a fixed prefix before Integer.decode.
        String display = list[index].substring(0, list[index].length() - 4);
        String numberText = StringDecryptor.decryptXorString("") + display;
        try {
          ident = Integer.decode(numberText).intValue();
        } catch (Throwable e) {
          System.out.println(display + StringDecryptor.decryptXorString(""));
        }
        // A decoded id without a record is reset to 0 so the file falls back to the name search.
        if (ident > 0) {
          Integer key = new Integer(ident);
          Object sup = set.index.get(key);
          if (sup == null) {
            // no record with this id
            ident = 0;
          }
        }
      }
      // Search archive contents for the exact item name if we
      // couldn't tell where it was going by decoding the file name
      if (!options.dryRun) {
        // Outside dryRun the decoded id is discarded, so every file goes through the name search.
        ident = 0;
      }
      entry = new OptionHolder();

      if (ident <= 0) {
        int subnodes = 0;
        int i = 1;
        // Ids may have gaps, so it walks upward from 1 until as many records as the index holds
        // have been seen; with records 1, 2 and 5 it tries ids 1 to 5.
        while (subnodes < set.index.size()) {
          entry.count = NONE;
          Integer key = new Integer(i);
          ArchiveInfo info = (ArchiveInfo)set.index.get(key);
          if (info != null) {
            if (info.data != null) {
              String tmp = new String(info.data);
              if (tmp.startsWith(StringDecryptor.decryptXorString(""))) {
                tmp = tmp.substring(3);
              }
              if (tmp.equalsIgnoreCase(list[index])) {
                // Without force a match clears the record's data and drops the entry, so no later
                // file can match that record; with force the id is kept in entry.count.
                if (!options.force) {
                  entry = null;
                  info.data= null;
                  break;
                }
                entry.count = i;
                break;
              }
            }
            subnodes++;
          }
          i++;
        }
        if (entry != null) {
          if (entry.count > 0) {
            if (options.force) {
              entry.title = list[index];
              entry.path = dirname + StringDecryptor.decryptXorString("") + list[index];
              set.sections.addElement(entry);
            }
          }
        }
      } else {
        // Reached only in dryRun with a decoded id that has a record; the record also takes the
        // file name as its path.
        entry.title = list[index];
        entry.path = dirname + StringDecryptor.decryptXorString("") + list[index];
        set.files.addElement(entry);
        Integer ix = new Integer(ident);
        ArchiveInfo info = (ArchiveInfo)set.index.get(ix);
        info.path = list[index];
      }
    }
  }

  private boolean isRemoved(int id) {
    // In pass 1 an id counts as removed when queued in deletedIds; in pass 2 when it has no record
    // in the index.
    if (secondPass) {
      return !archive.index.containsKey(new Integer(id));
    } else if (-1 != deletedIds.indexOf(new Integer(id))) {
      return true;
    }
    return false;
  }

  public void open(CommandLineOptions options, File file) {
    // Options must be stored first because parseFile reads them; on failure the archive is left
    // partly filled and no counters are printed.
    this.options = options;
    try {
      parseFile(file);
    } catch (Exception e) {
      System.err.println(e.getMessage());
      e.printStackTrace();
      Log2.print(e.getMessage());
      return;
    }
    // Counters are halved since each block was scanned once per pass.
    System.err.println(StringDecryptor.decryptXorString("")+(linkedCount / 2));
    System.err.println(StringDecryptor.decryptXorString("")+(flaggedCount / 2));
    System.err.println(StringDecryptor.decryptXorString("")+(linkCount / 2));
    System.err.println(StringDecryptor.decryptXorString("")+(blocksRead / 2));
  }

  private void readDirectory() {
    try {
      // On failure the stack trace is printed and the buffer keeps its earlier contents; for a new
      // reader those are zeros, so stage 3 collects no ids.
      raf.seek(HEADER_SIZE);
      raf.readFully(directoryBuffer, 0, BUFFER_SIZE);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private int readLittleShort(byte[] data, int offset) {
    // Two bytes little-endian, giving 0 to 65535; bytes 34 12 give 0x1234.
    int value = 0;
    int b = 0;
    if ((b = data[offset+0]) < 0) {
      b += 256;
    }
    value += b;
    if ((b = data[offset+1]) < 0) {
      b += 256;
    }
    value += (b << 8);
    return value;
  }

  private void reportReferences() {
    // Pass 3: for each forward key, builds the reverse key from target id, a type-specific
    // separator and source id; if usedKeys lacks it, the reverse key is logged and applied to the
    // target record via applyReference.
    if (usedKeys.size() < 1) {
      return;
    }
    Iterator ids  = usedKeys.iterator();
    String key    = StringDecryptor.decryptXorString("");
    String other  = StringDecryptor.decryptXorString("");
    String id     = StringDecryptor.decryptXorString("");
    String p       = StringDecryptor.decryptXorString("");
    String label   = StringDecryptor.decryptXorString("");
    String extra   = StringDecryptor.decryptXorString("");
    int limit     = 120;
    while (ids.hasNext()) {
      key = (String)ids.next();
      int index = key.indexOf('C');
      if (index == NONE) {
        index = key.indexOf('P');
      }
      if (index == NONE) {
        index = key.indexOf('J');
      }
      if (index > NONE) {
        id        = key.substring(0, index);
        char type = key.charAt(index);
        other  = key.substring(index + 1);

        switch (type) {
          case 'J': {
            extra = StringDecryptor.decryptXorString("");
            p = StringDecryptor.decryptXorString("");
            break;
          }
          case 'C': {
            extra = StringDecryptor.decryptXorString("");
            p = StringDecryptor.decryptXorString("");
            break;
          }
          case 'P': {
            extra = StringDecryptor.decryptXorString("");
            p = StringDecryptor.decryptXorString("");
            break;
          }
        }
        label   = other + p + id;
        String reference = key;
        if (!usedKeys.contains(label)) {
          key = other + StringDecryptor.decryptXorString("") + extra + StringDecryptor.decryptXorString("") + id;
          Log2.print(StringDecryptor.decryptXorString("") + key);

          Log2.print(StringDecryptor.decryptXorString(""));
          if (!applyReference(label)) {
            Log2.print(StringDecryptor.decryptXorString(""));
          }
        }
      }
    }

    // Keys are only needed for this pass; later calls start from an empty set.
    usedKeys.clear();
    System.gc();
  }

  public String lookupName(int id, int scheme) {
    // Linear search of directories, or pendingEntries when scheme is 1; returns the first match's
    // category or a fixed string when none matches.
    Vector target = archive.directories;
    if (scheme == 1) {
      target = archive.pendingEntries;
    }
    EntryDescriptor m = null;
    int count = 0;
    while (count < target.size()) {
      m = (EntryDescriptor)target.elementAt(count);
      if (m.index == id) {
        return m.category;
      }
      count++;
    }
    return StringDecryptor.decryptXorString("");
  }

  private String readString(byte[] data, int offset, int maxLength) {
    int i = 0;
    int length = 0;
    // Stops at the first zero byte or after maxLength bytes and decodes with the platform default
    // charset; "ab" followed by zero gives "ab".
    while (i < maxLength) {
      if (data[offset+length] == 0) {
        break;
      }
      length++;
      i++;
    }
    return new String(data, offset, length);
  }

  private String normalizeName(String data) {
    String string = data;
    int i = 0;
    // A name with a fixed marker loses a trailing fixed suffix if present and its first three
    // characters, then gains a fixed prefix if it lacks it; another fixed three-character prefix
    // is stripped last.
    if (data.startsWith(StringDecryptor.decryptXorString(""))) {
      if (string.endsWith(StringDecryptor.decryptXorString(""))) {
        i = string.length() - 1;
        string = string.substring(0, i);
      }
      string = string.substring(3);
      if (!string.startsWith(StringDecryptor.decryptXorString(""))) {
        string = StringDecryptor.decryptXorString("") + string;
      }
    }
    if (string.startsWith(StringDecryptor.decryptXorString(""))) {
      string = string.substring(3);
    }
    return string;
  }

  private boolean readHeader(String basename) {
    try {
      // Returns false when fewer than 88 bytes can be read or the 14-byte signature differs.
      raf.seek(0);
      raf.readFully(buffer, 0, HEADER_SIZE);
    } catch (Exception e) {
      return false;
    }
    this.signature = new String(buffer, 0, SIGNATURE_LENGTH);
    if (!signature.equals(StringDecryptor.decryptXorString(""))) {
      return(false);
    }
    // The int word is sign-extended into the long field.
    dataOffset = readLittleInt(buffer, 36);
    headerValue = readLittleInt(buffer, 40);
    headerFlags = readLittleInt(buffer, 44);
    int offset = 24;
    highestId = readLittleInt(buffer, offset);
    // Positive values are stored minus 1; parseFile adds 1 back at stage 4.
    if (highestId > 0) {
      highestId--;
    }
    offset += INT_BYTES;
    highestLinkId  = readLittleInt(buffer, offset);
    if (highestLinkId > 0) {
      highestLinkId--;
    }
    return true;
  }

  private void writeLittleInt(long value, byte[] data, int offset) {
    int b = 0;
    for (b = 0; b < 4; b++) {
      long argh = value;
      // Byte b takes bits 8b to 8b+7, so the least significant byte comes first.
      argh = (value >> (8 * b)) & 0xFF;
      data[b] = (byte)argh;
    }
  }

  private int[] readPackedArray(int offset, int items) {
    int[] list = null;
    // Three bytes per two values, rounded up: 3 items need 4 + 1 = 5 bytes, 4 items need 6.
    int size = (items * 3 / 2);
    if (items % 2 != 0) {
      size++;
    }
    byte[] bytes = copyRange(buffer, offset, size);
    int index = 0;
    list = new int[items];
    while (index < list.length) {
      int value = unpackTwelveBit(bytes, index);
      list[index] = value;
      index++;
    }
    return list;
  }

  private void buildPageList(TransferSet set) {
    int count = 0;
    int id = 1;
    // Appends records in ascending id order from 1 until every indexed record has been added,
    // skipping gaps.
    while (count < set.index.size()) {
      Integer ix = new Integer(id);
      ArchiveInfo info = (ArchiveInfo)set.index.get(ix);
      if (info != null) {
        set.items.addElement(info);
        count++;
      }
      id++;
    }
  }

  private byte[] copyRange(byte[] data, int offset, int length) {
    // Throws ArrayIndexOutOfBoundsException if offset + length runs past the end of data.
    byte[] tmp = new byte[length];
    int index = 0;
    while (index < length) {
      tmp[index] = data[offset + index];
      index++;
    }
    return tmp;
  }

  private boolean isHidden(int id) {
    // Linear search, so cost grows with the number of hidden ids.
    if (-1 != hiddenIds.indexOf(new Integer(id))) {
      return true;
    }
    return false;
  }

  private int[] readIdList (int offset, int maxLength) {
    // Reads words until a zero word or until maxLength words have been read; the word that ends
    // the loop is not kept, and skipped ids still count toward maxLength.
    int i = 0;
    int id = 0;
    Vector ids = new Vector();

    while (true) {
      id = readLittleInt(buffer, offset);
      offset += INT_BYTES;
      i++;
      if (id == 0 || i >= maxLength) {
        break;
      }
      if (skipDeleted) {
        if (isRemoved(id)) {
          continue;
        }
      }
      if (hideFlagged) {
        if (isHidden(id)) {
          continue;
        }
      }
      ids.addElement(new Integer(id));
    }
    int[] list = new int[ids.size()];
    i = 0;
    while (i < list.length) {
      list[i] = ((Integer)ids.elementAt(i)).intValue();
      i++;
    }
    return list;
  }

  public String lookupHexId(int id, int scheme) {
    // Same search as lookupName, returning the matching record's hex value text.
    Vector target = archive.directories;
    if (scheme == 1) {
      target = archive.pendingEntries;
    }
    EntryDescriptor m = null;
    int count = 0;
    while (count < target.size()) {
      m = (EntryDescriptor)target.elementAt(count);
      if (m.index == id) {
        return m.value;
      }
      count++;
    }
    return StringDecryptor.decryptXorString("");
  }

  public String lookupDescription(int id, int scheme) {
    // Same search as lookupName, returning the matching record's description.
    Vector target = archive.directories;
    if (scheme == 1) {
      target = archive.pendingEntries;
    }
    EntryDescriptor m = null;
    int count = 0;
    while (count < target.size()) {
      m = (EntryDescriptor)target.elementAt(count);
      if (m.index == id) {
        return m.name;
      }
      count++;
    }
    return StringDecryptor.decryptXorString("");
  }
}
