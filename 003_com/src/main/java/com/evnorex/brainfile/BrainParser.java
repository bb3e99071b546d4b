/*
 * Reads a binary .brn thought file with random access and builds a BrainInfo from it: thoughts,
 * their links and link types, pins, notes and icon files from a sibling folder, and the thought
 * and link type tables. parse stores the settings and calls parseFile, which checks the header,
 * loads the link table, then walks the fixed-size thought blocks twice. The first pass stores each
 * thought and records forgotten and private ids; the second reads link lists and builds relation
 * strings in relations. repairRelations then adds missing reverse links, and pins, folder files,
 * ordering and type files follow. recordBuffer is shared, so readThought and readLinks only make
 * sense straight after readNextThoughtId has filled it.
 */
package com.evnorex.brainfile;

import com.evnorex.log.ErrorLog;
import com.evnorex.convert.TimeConverter;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * BrainParser: extracts brain thought info
 * based on information extracted from brain file.
 */
public class BrainParser
{
   /**
    * Include flags read by parseFile, readLinkIds and matchFiles; parse assigns it before anything
    * else runs.
    */
   private Settings settings;

   //data for the brain
   private BrainInfo brainInfo = new BrainInfo();
   /**
    * Relation strings of the form id, letter, id (for example "5C7" for thought 5 listing child
    * 7), filled during the second pass and emptied by repairRelations.
    */
   HashSet relations = new HashSet();
   /**
    * These counters are bumped in readNextThoughtId on both passes over the same blocks, which is
    * why parse prints each one halved.
    */
   public int forgottenThoughts = 0;
   public int privateThoughts = 0;
   public int totalThoughts = 0;
   public int blankThoughts = 0;

   //static data from brain file header and type info
   public static final int SHORT_SIZE;
   public static final int INT_SIZE;
   public static final int FIELD_SIZE;
   public static final int SIGNATURE_LENGTH;
   public static final int HEADER_SIZE;
   public static final int RECORD_SIZE;
   public static final int BLOCK_SIZE;
   public static final int RECORD_BUFFER_SIZE;
   public static final int LINK_BLOCK_SIZE;
   public static final int MAX_CHILDREN;
   public static final int MAX_LINKS;
   public static final int NAME_LENGTH;
   public static final int LOCATION_LENGTH;
   public static final int META_LENGTH;
   public static final int BIG_BUFFER_SIZE;
   public static final int LINK_TABLE_OFFSET;
   public static final int STATUS_FLAG_COUNT;
   public static final int NONE;

   public static final int CHILDREN_CAPACITY;
   public static final int MAX_PARENT_LINKS;
   public static final int MAX_JUMP_LINKS;
   public static final int TYPE_NAME_LENGTH;
   public static final int TYPE_DESC_LENGTH;
   public static final int TIME_FIELD_SIZE;
   public static final int TYPE_FIELD_SIZE;
   public static final int TYPE_RECORD_SIZE;
   public static final int CHILD_TYPES_OFFSET;
   public static final int PARENT_TYPES_OFFSET;
   public static final int JUMP_TYPES_OFFSET;

   /**
    * Sizes and offsets are in bytes within the header, the link table or one thought block;
    * TYPE_RECORD_SIZE works out to 256 + 4096 + 4 + 4 = 4360.
    */
   static
   {
      SHORT_SIZE = 2;
      INT_SIZE = 4;
      FIELD_SIZE = INT_SIZE;
      SIGNATURE_LENGTH = 14;
      HEADER_SIZE = 88;
      RECORD_SIZE = 2080;
      BLOCK_SIZE = 2048;
      RECORD_BUFFER_SIZE = 2080;
      LINK_BLOCK_SIZE = 512;
      MAX_CHILDREN = 128;
      MAX_LINKS = 128;
      NAME_LENGTH = 240;
      LOCATION_LENGTH = 384;
      META_LENGTH = 240;
      BIG_BUFFER_SIZE = 8096;
      LINK_TABLE_OFFSET = 1656;
      STATUS_FLAG_COUNT = 209;
      NONE = -1;

      CHILDREN_CAPACITY = 128;
      MAX_PARENT_LINKS = 32;
      MAX_JUMP_LINKS = 32;
      TYPE_NAME_LENGTH = 256;
      TYPE_DESC_LENGTH = 4096;
      TIME_FIELD_SIZE = 4;
      TYPE_FIELD_SIZE = 4;
      TYPE_RECORD_SIZE =
         TYPE_NAME_LENGTH + TYPE_DESC_LENGTH + TIME_FIELD_SIZE + TYPE_FIELD_SIZE;

      CHILD_TYPES_OFFSET = 1732;
      // Link types are packed 12 bits each, so 128 child slots take 192 bytes and
      // PARENT_TYPES_OFFSET is 1732 + 192 = 1924; 32 parent slots take 48 bytes, giving
      // JUMP_TYPES_OFFSET 1972. An odd slot count would round up by one byte.
      PARENT_TYPES_OFFSET = CHILD_TYPES_OFFSET + (((CHILDREN_CAPACITY * 3) / 2) +
                                                ((CHILDREN_CAPACITY % 2 == 0) ? 0 : 1));
      JUMP_TYPES_OFFSET = PARENT_TYPES_OFFSET + (((MAX_PARENT_LINKS * 3) / 2) +
                                                ((MAX_PARENT_LINKS % 2 == 0) ? 0 : 1));

   }

   /**
    * Opened in parseFile and closed in parse's finally block, so it is null between parses.
    */
   private RandomAccessFile brainFile = null;

   private long timeCode = 0;
   /**
    * Holds the current thought block; readNextThoughtId fills it and readThought and readLinks
    * decode it in place.
    */
   private byte[] recordBuffer = new byte[RECORD_BUFFER_SIZE];
   /**
    * Holds the 2080-byte area between the header and the first block; only getLinkEntry reads it.
    */
   private byte[] linkBuffer = new byte[RECORD_SIZE];
   private int lastThoughtId = 0;
   private int lastLinkId = 0;
   /**
    * Derived from the settings in parseFile; they decide which ids are skipped or dropped from
    * link lists.
    */
   private boolean skipForgotten = false;
   private boolean skipPrivate = false;
   /**
    * When true, isForgottenId checks membership in the thought table and readNextThoughtId stops
    * adding ids to the forgotten and private lists.
    */
   private boolean secondPass = false;
   private String signature;
   private int spareId = NONE;
   private int pendingId = NONE;
   private int recordCount = -1;
   private int linkCount = -1;
   byte[] nameBytes = null;
   byte[] scratchBytes = null;
   byte[] nameCopy = null;

   /**
    * Filled only during the first pass, in block order; looked up linearly by isPrivateId and
    * isForgottenId.
    */
   private Vector privateIds = new Vector(10);
   private Vector forgottenIds = new Vector(10);
   public int blockCount;
   public int recordIndex;
   public int secondPassIndex;
   public int fileCount;
   public int fileIndex;
   /**
    * Progress markers that parseFile sets as it goes (stage 0 to 5, block and file indexes); this
    * class only writes them.
    */
   public int passStage = 0;

   /**
    * Parses the given brain file with the given settings.
    */
   public void parse(Settings settings, File file)
   {
      this.settings = settings;

      // Any failure is printed and logged and the method returns without printing the counts,
      // while finally still closes the file.
      try
      {
         parseFile(file);
      }
      catch(Exception ex)
      {
         System.err.println(ex.getMessage());
         ex.printStackTrace();
         ErrorLog.log(ex.getMessage());
         return;
      }
      finally
      {
         if(brainFile != null)
         {
            try
            {
               brainFile.close();
            }
            catch(IOException ex)
            {
               ex.printStackTrace();
            }
            brainFile = null;
         }
      }

      // Halved because each block is counted once per pass.
      System.err.println("Forgotten Thoughts: " + (forgottenThoughts/2));
      System.err.println("Unforgotten Private Thoughts: " + (privateThoughts/2));
      System.err.println("BlankThoughts: " + (blankThoughts/2));
      System.err.println("Total: " + (totalThoughts/2));
   }

   /**
    * Parses the brain file, its folder and its type files.
    *
    * @exception Exception if the file is not a valid brain file
    */
   private void parseFile(File file) throws Exception
   {
      String brnName = file.getName();
      // Only the extension is checked here; the content is checked later by readHeader.
      if(!brnName.toLowerCase().endsWith(".brn"))
         throw new Exception("Error: Invalid (.brn) Brain File.");

      //initialize cardinal data
      blockCount = 0;
      try
      {
         brainFile = new RandomAccessFile(file, "r");
         // The length is cut to int before the header and link table are subtracted; for example
         // 88 + 2080 + 10 × 2048 bytes gives 10 blocks. It only sizes the tables below.
         blockCount = ((int) brainFile.length() - HEADER_SIZE - RECORD_BUFFER_SIZE) / BLOCK_SIZE;
      }
      catch(IOException ex)
      {
         System.err.println(ex.getMessage());
         throw new Exception("Error: Invalid (.brn) Brain File.");
      }

      // make settings
      skipForgotten = ! settings.includeForgotten;
      skipPrivate = ! settings.includePrivate;

      String name = file.getName();
      int pos = name.lastIndexOf(".");
      // pos > 0 keeps a name that starts with a dot whole.
      if(pos > 0)
         name = name.substring(0, pos);
      if(!readHeader(name))
         throw new Exception("Error: Invalid (.brn) Brain File.");
      brainInfo.name = name;

      brainInfo.modifiedTime = convertTime(timeCode);
      // blockCount is just an initial capacity; the tables grow as needed.
      brainInfo.thoughts = new Hashtable(blockCount);
      brainInfo.orderedThoughts = new Vector(blockCount);
      // Loaded before the passes so the pins can be read from it after them.
      readLinkBuffer();

      passStage = 0;
      recordIndex = 0;
      // Each pass rewinds to the first block, so both passes see the same blocks under the same
      // skip rules.
      seekBlock(0);
      secondPass = false;
      // Ends on an id of 0 or on reaching the end of the file.
      while(readNextThoughtId() != 0)
      {
         readThought();
         ++recordIndex;
      }

      passStage = 1;
      secondPassIndex = 0;
      seekBlock(0);
      secondPass = true; // second pass reads the links
      while(readNextThoughtId()  != 0)
      {
         ++secondPassIndex;
         readLinks();
      }

      passStage = 2;
      // Must follow the second pass, since it needs the full relation set and the link arrays
      // stored by readLinks.
      repairRelations();

      passStage = 3;
      // read pins from the link table
      int index = 0;
      // Reads entries 0, 1, 2 and on, stopping at a zero entry; because index has already moved
      // past the entry being tested, at most nine pins are kept (entries 0 to 8).
      int pin = getLinkEntry(index++);
      while(pin != 0 && index < 10)
      {
         brainInfo.pins.addElement(new Integer(pin));
         pin = getLinkEntry(index++);
      }

      passStage = 4;
      // readHeader lowered both ids by one when positive, so these equal the header values, or 1
      // when the header held 0.
      brainInfo.nextThoughtId = lastThoughtId + 1;
      brainInfo.nextLinkId = lastLinkId + 1;

      // check for notes & icons
      String filePath = file.getAbsolutePath();
      filePath = filePath.toLowerCase();
      // Turns the lowercased "c:\data\my.brn" into "c:\data\my_brn", the folder that holds notes,
      // icons and type files.
      filePath = filePath.substring(0, filePath.length() - 4) + "_brn";
      matchFiles(brainInfo, settings, filePath);

      passStage = 5;
      // Run after matchFiles; both walk ids upward from 1 over the same table.
      orderThoughts(brainInfo);

      // thought type info
      File thtTypeFile = new File(filePath + "/headcase.ttl");
      if(thtTypeFile.exists())
      {
         // Any trailing bytes short of a full 4360-byte record are ignored.
         int nTypes = (int) thtTypeFile.length() / TYPE_RECORD_SIZE;
         RandomAccessFile fr = new RandomAccessFile(thtTypeFile, "r");
         byte[] tBuffer = new byte[TYPE_RECORD_SIZE];
         int offset;
         try
         {
            for(int i = 0; i < nTypes; ++i)
            {
               fr.read(tBuffer, 0, TYPE_RECORD_SIZE);
               TypeInfo type = new TypeInfo();
               offset = 0;
               type.name = readString(tBuffer, offset, TYPE_NAME_LENGTH);
               offset += TYPE_NAME_LENGTH;
               type.description = readString(tBuffer, offset, TYPE_DESC_LENGTH);
               offset += TYPE_DESC_LENGTH;
               int color = readInt(tBuffer, offset);
               // The color is kept as lowercase hex without padding, so 0xFF0000 becomes "ff0000".
               type.color = Integer.toHexString(color);
               offset += FIELD_SIZE;
               type.id = readInt(tBuffer, offset);
               offset += FIELD_SIZE;
               brainInfo.thoughtTypes.add(type);
            }
         }
         finally
         {
            fr.close();
         }
      }
      // link type info
      File linkTypeFile = new File(filePath + "/headcase.ltl");
      // Same record layout as the thought type file, collected into linkTypes instead.
      if(linkTypeFile.exists())
      {
         int nTypes = (int) linkTypeFile.length() / TYPE_RECORD_SIZE;
         RandomAccessFile fr = new RandomAccessFile(linkTypeFile, "r");
         byte[] tBuffer = new byte[TYPE_RECORD_SIZE];
         int offset;
         try
         {
            for(int i = 0; i < nTypes; ++i)
            {
               fr.read(tBuffer, 0, TYPE_RECORD_SIZE);
               TypeInfo type = new TypeInfo();
               offset = 0;
               type.name = readString(tBuffer, offset, TYPE_NAME_LENGTH);
               offset += TYPE_NAME_LENGTH;
               type.description = readString(tBuffer, offset, TYPE_DESC_LENGTH);
               offset += TYPE_DESC_LENGTH;
               int color = readInt(tBuffer, offset);
               type.color = Integer.toHexString(color);
               offset += FIELD_SIZE;
               type.id = readInt(tBuffer, offset);
               offset += FIELD_SIZE;
               brainInfo.linkTypes.add(type);
            }
         }
         finally
         {
            fr.close();
         }
      }
   }

   /**
    * match thoughts/files
    */
   private void matchFiles(BrainInfo brainInfo, Settings settings, String brainFolderPath)
   {
      // read brain folder
      File dir = new File(brainFolderPath);
      // list returns null when the folder is missing, which leaves zero files to match.
      String[] flist = dir.list();
      int fCount = 0;
      if(flist != null)
         fCount = flist.length;
      fileCount = fCount;

      for(int j = 0; j < fCount; ++j)
      {
         fileIndex = j;

         // read notes file hexified thought numbers
         int notesNum = 0;
         // A notes file is named by a hex thought id, so "0000001A.rtf" decodes to 26.
         if(flist[j].endsWith(".rtf") &&
            flist[j].startsWith("00"))
         {
            String szn = flist[j].substring(0, flist[j].length() - 4);
            String sz = "0x" + szn;
            try
            {
               // A name that is not valid hex is reported and leaves notesNum at 0, so the file
               // falls through to icon matching.
               notesNum = Integer.decode(sz).intValue();
            }
            catch(Throwable ez)
            {
               System.out.println(szn + ": not a Notes file.");
            }

            // found valid notes (hex) integer (> 0)
            // check that there is a thought record with this id
            if(notesNum > 0)
            {
               // A hex name with no thought of that id is treated as an ordinary file.
               Integer key = new Integer(notesNum);
               Object o = brainInfo.thoughts.get(key);
               if(o == null)
                  notesNum = 0; // not a note
            }
         }

         // is this one of the files we need?
         if(!settings.includeNotes)
            notesNum = 0;

         // not a notes file: try to match it as an icon
         FileInfo fi = new FileInfo();
         // Any file not accepted as notes is compared with every thought location to find an icon.
         if(notesNum <= 0)
         {
            // match icon files with thought locations
            int keycnt = 0;
            int jj = 1;
            // Walks ids upward from 1, counting only ids present, and stops after as many hits as
            // the table has entries or at the first match.
            while(keycnt < brainInfo.thoughts.size())
            {
               fi.thoughtId = NONE;
               Integer key = new Integer(jj);
               ThoughtInfo ti = (ThoughtInfo) brainInfo.thoughts.get(key);
               if(ti != null)
               {
                  if(ti.location != null)
                  {
                     // get thought location as a string
                     String szLoc = new String(ti.location);
                     // Locations were already normalized in readThought; a remaining "[" prefix is
                     // cut by three characters before comparing names case-insensitively.
                     if(szLoc.startsWith("["))
                        szLoc = szLoc.substring(3);

                     if(szLoc.equalsIgnoreCase(flist[j]))
                     {
                        if(!settings.includeIcons)
                        {
                           // Clearing fi stops the icon being saved, and clearing the location
                           // keeps later files from matching this thought.
                           fi = null; // its an icon and we don't want icons
                           ti.location = null;  // don't access the object again
                        }
                        else
                           fi.thoughtId = jj;
                        break;
                     }
                  }
                  ++keycnt;
               }
               ++jj;
            }

            // thoughtId stays NONE when no location matched, so unmatched files are dropped.
            if(fi != null &&
               fi.thoughtId > 0 &&
               settings.includeIcons)
            {
               // save icon info
               fi.fileName = flist[j];
               // Paths are joined with a backslash rather than the platform separator.
               fi.path = brainFolderPath + "\\" + flist[j];

               brainInfo.icons.addElement(fi);
            }
         }
         else
         {
            // save filename info
            fi.fileName = flist[j];
            fi.path = brainFolderPath + "\\" + flist[j];
            brainInfo.notes.addElement(fi);

            // The lookup succeeds because notesNum is positive only after the thought was found
            // above.
            Integer key = new Integer(notesNum);
            ThoughtInfo ti = (ThoughtInfo) brainInfo.thoughts.get(key);
            ti.notesFile = flist[j];
         }
      }
   }

   /**
    * order thoughts
    */
   private void orderThoughts(BrainInfo brainInfo)
   {
      // Builds orderedThoughts in ascending id order by probing ids from 1 until every stored
      // thought has been seen.
      int keycnt = 0;
      int j = 1;
      while(keycnt < brainInfo.thoughts.size())
      {
         Integer key = new Integer(j);
         ThoughtInfo ti = (ThoughtInfo) brainInfo.thoughts.get(key);
         if(ti != null)
         {
            brainInfo.orderedThoughts.addElement(ti);
            ++keycnt;
         }
         ++j;
      }
   }

   /**
    * reads brain file header
    */
   private boolean readHeader(String name)
   {
      try
      {
         // read the header from the file
         brainFile.seek(0);
         // readFully throws when the file is shorter than the header, which the catch turns into
         // false.
         brainFile.readFully(recordBuffer, 0, HEADER_SIZE);

         // check the signature
         signature = new String(recordBuffer, 0, SIGNATURE_LENGTH);
         // The first 14 bytes must read "Brain_Thoughts" in the platform charset.
         if(!signature.equals("Brain_Thoughts"))
            return false;

         // get the brain's time code
         timeCode = readInt(recordBuffer, 36);

         recordCount = readInt(recordBuffer, 40);
         linkCount = readInt(recordBuffer, 44);
         // The header keeps the last thought id at 24, the last link id at 28, the time code at 36
         // and the record and link counts at 40 and 44.
         int offset = 24;
         lastThoughtId = readInt(recordBuffer, offset);
         if(lastThoughtId > 0)
            lastThoughtId -= 1;
         lastLinkId = readInt(recordBuffer, offset+FIELD_SIZE);
         if(lastLinkId > 0)
            lastLinkId -= 1;
      }
      catch(Exception ex)
      {
         return false;
      }

      return true;
   }

   /**
    * read the link table
    */
   private void readLinkBuffer()
   {
      try
      {
         // The link table starts right after the 88-byte header; a read failure is only printed,
         // leaving the buffer as it was.
         brainFile.seek(HEADER_SIZE);
         brainFile.readFully(linkBuffer, 0, RECORD_BUFFER_SIZE);
      }
      catch(IOException ex)
      {
         ex.printStackTrace();
      }
   }

   /**
    * access a member of the link table
    */
   private int getLinkEntry(int i)
   {
      // Entry i sits at 1656 + 4i, so entry 2 is read from bytes 1664 to 1667.
      return readInt(linkBuffer, LINK_TABLE_OFFSET + i * INT_SIZE);
   }

   /**
    * seek the start of a thought hunk
    */
   private boolean seekBlock(int i)
   {
      try
      {
         // Blocks follow the header and link table, so block 3 starts at 88 + 2080 + 3 × 2048 =
         // 8312.
         brainFile.seek(HEADER_SIZE + RECORD_SIZE + i * BLOCK_SIZE);
         return true;
      }
      catch(IOException ex)
      {
         return false;
      }
   }

   /**
    * fast forward to the next thought in the file,
    * return id of start of thought, or 0 if not found
    */
   private int readNextThoughtId()
   {
      // Reads blocks one by one from the current file position; a skipped block consumes its
      // bytes, so the next call continues after it.
      try
      {
         int id = 0;
         int blank = 0;
         int forgotten = 0;
         int offset = 0;
         byte bytePrivate = 0;

         do
         {
            // read in the thought stream
            brainFile.readFully(recordBuffer, 0, BLOCK_SIZE);

            // read thought number
            id = readInt(recordBuffer, 0);
            // The forgotten flag is the int at 1660, just past the link table offset.
            offset = LINK_TABLE_OFFSET + INT_SIZE;

            // check if it is a forgotten thought
            ++totalThoughts;
            forgotten = readInt(recordBuffer, offset);
            if(forgotten != 0)
               ++forgottenThoughts;
            // When forgotten thoughts are kept, the id is noted and the flag cleared, so the block
            // is returned instead of skipped.
            if((skipForgotten == false) && (forgotten != 0))
            {
               // remember the forgotten id
               if(! secondPass)
                  forgottenIds.insertElementAt(new Integer(id), forgottenIds.size());
               forgotten = 0;
            }

            // Moves to 1704, where the blank flag lives; the private flag is the byte at 1712.
            offset += (FIELD_SIZE*10) + (SHORT_SIZE + SHORT_SIZE);
            bytePrivate = recordBuffer[offset+8];
            if(bytePrivate != 0)
               ++privateThoughts;
            // The private flag is cleared after noting the id, so private thoughts are returned
            // like any other.
            if(bytePrivate != 0)
            {
               // remember the private id
               if(! secondPass)
                  privateIds.insertElementAt(new Integer(id), privateIds.size());
               bytePrivate = 0;
            }

            // check if it is a blank thought
            blank = readInt(recordBuffer, offset);
            if(blank != 0)
               ++blankThoughts;
         }
         while((blank != 0 || forgotten != 0) || bytePrivate != 0);

         return id;
      }
      catch(IOException ex)
      {
         // Reaching the end of the file during a read returns 0, which ends the current pass.
         return 0;
      }
   }

   /**
    * read in a thought: must be called after call to readNextThoughtId
    * that returns a non-zero id
    */
   private void readThought()
   {
      try
      {
         // get thought number
         int id = readInt(recordBuffer, 0);
         // The name starts after the id and 128 + 32 + 32 link ids: 4 + 4 × 192 = 772; location
         // follows at 1012, meta at 1396 and the type at 1636.
         int offset = INT_SIZE + INT_SIZE*(MAX_CHILDREN + MAX_PARENT_LINKS + MAX_JUMP_LINKS);

         // get name
         String name = readString(recordBuffer, offset, NAME_LENGTH);
         int ncnt = name.length();
         // Keeps the raw bytes for as many bytes as the decoded name has characters.
         nameBytes = new byte[ncnt];
         for(int i = 0; i < ncnt; ++i)
            nameBytes[i] = recordBuffer[offset+i];
         offset += NAME_LENGTH;

         // get location
         String location = readString(recordBuffer, offset, LOCATION_LENGTH);
         offset += LOCATION_LENGTH;

         // get meta
         String meta = readString(recordBuffer, offset, META_LENGTH);
         offset += META_LENGTH;

         // get the thought type
         int thtType = readInt(recordBuffer, offset);

         // store thought info in hash table
         ThoughtInfo ti = new ThoughtInfo();
         ti.id = id;
         ti.type = thtType;
         ti.name = nameBytes.clone();

         String sz = location;
         if(sz != null && ! sz.equals(""))
         {
            // Checked before normalizeLocation strips the bracket prefix.
            if(sz.startsWith("[i"))
               ti.internalLink = true;
            else
               ti.internalLink = false;

            sz = normalizeLocation(sz);

            ti.location = sz.getBytes();
         }
         sz = meta;
         if(sz != null && ! sz.equals(""))
            ti.meta = sz.getBytes();

         // store thought
         brainInfo.thoughts.put(new Integer(id), ti);

         // get date created, date modified
         ti.created = convertTime(readInt(recordBuffer, offset+12));
         ti.modified = convertTime(readInt(recordBuffer, offset+FIELD_SIZE+12));

         // When forgotten thoughts are skipped they never get here, so the flag is only set when
         // they are kept.
         if(! skipForgotten && isForgottenId(id))
            ti.forgotten = "true";
         if(isPrivateId(id))
            ti.privateThought = "true";
      }
      catch(Throwable ex)
      {
         throw ex;
      }
   }

   /**
    * gets thought type color string
    */
   public String getTypeColor(int thtType, int thoughtOrLink)
   {
      // A thoughtOrLink of 1 selects link types and any other value thought types; the first
      // matching id wins, and no match gives "".
      Vector v = brainInfo.thoughtTypes;
      if(thoughtOrLink == 1)  // link type
         v = brainInfo.linkTypes;

      for(int i = 0; i < v.size(); ++i)
      {
         TypeInfo type = (TypeInfo) v.elementAt(i);
         if(type.id == thtType)
         {
            return type.color;
         }
      }

      return "";
   }

   /**
    * gets thought type name
    */
   public String getTypeName(int thtType, int thoughtOrLink)
   {
      Vector v = brainInfo.thoughtTypes;
      if(thoughtOrLink == 1)  // link type
         v = brainInfo.linkTypes;

      for(int i = 0; i < v.size(); ++i)
      {
         TypeInfo type = (TypeInfo) v.elementAt(i);
         if(type.id == thtType)
         {
            return type.name;
         }
      }

      return "";
   }

   /**
    * gets thought type description
    */
   public String getTypeDescription(int thtType, int thoughtOrLink)
   {
      Vector v = brainInfo.thoughtTypes;
      if(thoughtOrLink == 1)  // link type
         v = brainInfo.linkTypes;

      for(int i = 0; i < v.size(); ++i)
      {
         TypeInfo type = (TypeInfo) v.elementAt(i);
         if(type.id == thtType)
         {
            return type.description;
         }
      }

      return "";
   }

   /**
    * read an array of Links
    */
   private int[] readLinkIds(int offset, int max)
   {
      int id = 0;
      int lcount = 0;
      Vector v_links = new Vector();

      // read in links, up to max
      do
      {
         id = readInt(recordBuffer, offset);
         offset += INT_SIZE;
         // The count is bumped before the check, so at most max ids are kept. A zero id ends
         // the list early.
         ++lcount;
         if(id == 0 || lcount > max)
            break;

         // Filtered ids still count toward max, since lcount is bumped before these checks.
         if(skipForgotten && isForgottenId(id))
            continue;
         if(skipPrivate && isPrivateId(id))
            continue;

         v_links.addElement(new Integer(id));
      } while(true);

      int links[] = new int[v_links.size()];
      for(int i = 0; i < links.length; ++i)
         links[i] = ((Integer)v_links.elementAt(i)).intValue();

      return links;
   }

   /**
    * read an array of type id's for thought links
    */
   private int[] readLinkTypes(int offset, int max)
   {
      // Each type takes 1.5 bytes: max 5 gives 7 bytes, plus one for the odd count, 8 bytes in
      // all.
      int numBytes = (max * 3/2);
      if((max % 2) != 0) // odd length array
         ++numBytes;

      byte[] bytes = copyBytes(recordBuffer, offset, numBytes);
      // Reads one type per kept link, taken from the first slots of the packed area.
      int linkTypes[] = new int[max];

      for(int i = 0; i < linkTypes.length; ++i)
      {
         int type = unpackLinkType(bytes, i);
         linkTypes[i] = type;
      }

      return linkTypes;
   }

   /**
    * unpack the 12-bit link type at position n
    */
   int unpackLinkType(byte[] bytes, int n)
   {
      // Entries pair up in 3 bytes. For n = 2, place is 3: high and low nibble of byte 3, then
      // high nibble of byte 4. For n = 3, place is 4: low nibble of byte 4, then both nibbles of
      // byte 5.
      int place = (n * 3/2);

      int q1, q2, q3;
      if((n % 2) != 0)
      {
         q1 = bytes[place] & 0xF;
         q2 = bytes[place+1] & 0xF0;
            q2 /= 16;
         q3 = bytes[place+1] & 0xF;
      }
      else
      {
         q1 = bytes[place] & 0xF0;
            q1 /= 16;
         q2 = bytes[place] & 0xF;
         q3 = bytes[place+1] & 0xF0;
            q3 /= 16;
      }

      // The three nibbles form a 12-bit value from 0 to 4095, most significant first.
      return q1 * 256 | q2 * 16 | q3;
   }

   /**
    * read in the thought links
    */
   private void readLinks()
   {
      // get thought number
      int id = readInt(recordBuffer, 0);

      // read in children links
      int offset = INT_SIZE;
      // Child ids begin right after the thought id at byte 4.
      int[] children = readLinkIds(offset, MAX_CHILDREN);
      for(int i = 0; i < children.length; ++i)
      {
         // A private thought still keeps its link arrays, but with skipPrivate set none of its
         // relations are recorded for the repair check.
         if(skipPrivate && isPrivateId(id))
            continue;
         // (char)67 is 'C', so thought 5 with child 7 yields "5C7"; parents use 'P' (80) and jumps
         // 'J' (74).
         relations.add("" + id + (char)67 + children[i]);
      }

      // read in parent links
      offset = LINK_BLOCK_SIZE + INT_SIZE; // start of parent links
      int[] parents = readLinkIds(offset, MAX_PARENT_LINKS);
      for(int i = 0; i < parents.length; ++i)
      {
         if(skipPrivate && isPrivateId(id))
            continue;
         relations.add("" + id + (char)80 + parents[i]);
      }

      // read in jump links
      offset = LINK_BLOCK_SIZE + INT_SIZE + (INT_SIZE*MAX_PARENT_LINKS); // start of jump links
      int[] jumps = readLinkIds(offset, MAX_JUMP_LINKS);
      for(int i = 0; i < jumps.length; ++i)
      {
         if(skipPrivate && isPrivateId(id))
            continue;
         relations.add("" + id + (char)74 + jumps[i]);
      }

      // store links
      Integer idKey = new Integer(id);
      // The thought was stored by readThought in the first pass, since both passes return the same
      // blocks.
      ThoughtInfo ti = (ThoughtInfo) brainInfo.thoughts.get(idKey);
      ti.children = children;
      ti.parents = parents;
      ti.jumps = jumps;

      // The counts after filtering decide how many type slots are unpacked.
      ti.childTypes = readLinkTypes(CHILD_TYPES_OFFSET, children.length);
      ti.parentTypes = readLinkTypes(PARENT_TYPES_OFFSET, parents.length);
      ti.jumpTypes = readLinkTypes(JUMP_TYPES_OFFSET, jumps.length);
      brainInfo.thoughts.put(idKey, ti);
   }

   /**
    *  normalize location url
    *  strip the location prefix,
    *  add the http:// prefix for external HTTP links
    */
   private String normalizeLocation(String location)
   {
      String szLoc = location;

      // external location: [e]
      if(szLoc.startsWith("[e]"))
      {
         // remove trailing slash if present
         if(szLoc.endsWith("/"))
            szLoc = szLoc.substring(0, szLoc.length()-1);
         szLoc = szLoc.substring(3); // strip [e]
         if(! szLoc.startsWith("http"))
            szLoc = "http://" + szLoc;
      }

      // other location prefix: [
      if(szLoc.startsWith("["))
         szLoc = szLoc.substring(3); // strip [

      return szLoc;
   }

   /**
    * write little endian number of length 4 to byte array.
    */
   private void writeLittleEndian(long number, byte[] data, int offset)
   {
      long ll = 0;
      for(int i = 0; i < FIELD_SIZE; ++i)
      {
         ll = number;
         ll = (ll >> (i * 8)) & 0xFF;
         data[i] = (byte) ll;
      }
   }

   /**
    * read a little endian short integer (2 bytes) from byte array.
    */
   private int readShort(byte[] data, int offset)
   {
      // Same unsigned-byte assembly as readInt over two bytes; bytes 0x34 0x12 give 0x1234.
      int id = 0;
      int i;

      i = data[offset+0];
      if(i < 0)
         i += 256;
      id += i;

      i = data[offset+1];
      if(i < 0)
         i += 256;
      id += (i << 8);

      return id;
   }

   /**
    * read a little endian integer (4 bytes) from byte array
    */
   private int readInt(byte[] data, int offset)
   {
      // Adding 256 turns each signed byte into 0 to 255 before shifting, so bytes 0x01 0x02 0x00
      // 0x00 give 513, and a top byte of 0x80 or more gives a negative int.
      int id = 0;
      int i;

      i = data[offset+0];
      if(i < 0)
         i += 256;
      id += i;

      i = data[offset+1];
      if(i < 0)
         i += 256;
      id += (i << 8);

      i = data[offset+2];
      if(i < 0)
         i += 256;
      id += (i << (16));

      i = data[offset+3];
      if(i < 0)
         i += 256;
      id += (i << (24));

      return id;
   }

   /**
    * copy bytes
    */
   private byte[] copyBytes(byte[] data, int offset, int size)
   {
      byte[] ret = new byte[size];

      for(int i = 0; i < size; ++i)
         ret[i] = data[offset+i];

      return ret;
   }

   /**
    * read a string from byte array
    */
   private String readString(byte[] data, int offset, int max)
   {
      int i;
      // Stops at the first zero byte or after max bytes, then decodes with the platform charset.
      for(i = 0; i < max; i++)
         if(data[offset+i] == 0)
            break;

      return new String(data, offset, i);
   }

   /**
    * returns whether specified id is forgotten
    * @return boolean
    */
   private boolean isForgottenId(int id)
   {
      // In the second pass a link target is forgotten exactly when the first pass stored no
      // thought for it, which also covers ids whose blocks were skipped.
      if(secondPass)
      {
         return ! brainInfo.thoughts.containsKey(new Integer(id));
      }
      else
      {
         if(NONE != forgottenIds.indexOf(new Integer(id)))
            return true;
      }

      return false;
   }

   /**
    * returns whether specified id is private
    * @return boolean
    */
   private boolean isPrivateId(int id)
   {
      // Linear search over ids collected in the first pass.
      if(NONE != privateIds.indexOf(new Integer(id)))
         return true;

      return false;
   }

   /**
    * converts a brain time code
    */
   private long convertTime(long timeCode)
   {
      long ret = TimeConverter.convert(timeCode);

      return ret;
   }

   /* fix up links */
   private void repairRelations()
   {
      // Each relation needs its reverse; "5C7" expects "7P5", "5P7" expects "7C5" and "5J7"
      // expects "7J5".
      if(relations.size() < 1)
         return;

      Iterator iter = relations.iterator();
      String sz = "", sx = "";
      String szRelate1 = "", szRelate2 = "", szName = "", szRelation = "";
      char chRelation = 'x';
      while(iter.hasNext())
      {
         sz = (String)iter.next();

         // Relation strings hold only digits around one letter, so the first letter found is the
         // kind.
         int ix = sz.indexOf('C');
         if(ix == -1)
            ix = sz.indexOf('P');
         if(ix == -1)
            ix = sz.indexOf('J');

         if(ix > -1)
         {
            szRelate1 = sz.substring(0, ix);
            chRelation = sz.charAt(ix);
            szRelate2 = sz.substring(ix+1);

            switch(chRelation)
            {
               case 'C':
                  szName = "childof";
                  szRelation = "P";
                  break;

               case 'P':
                  szName = "parentof";
                  szRelation = "C";
                  break;

               case 'J':
                  szName = "jumpto";
                  szRelation = "J";
                  break;
            }

            sx = szRelate2 + szRelation + szRelate1;

            // check for backlink or reflective jump
            String szz = sz;
            // A missing reverse is logged and then added to the other thought's arrays; the set
            // itself is not changed while it is being iterated.
            if(! relations.contains(sx))
            {
               sz = szRelate2 + " " + szName + " " + szRelate1;
               ErrorLog.log("No matching relation corresponding to: " + sz);
               ErrorLog.log("Parser: repairing link");
               if(! repairLink(sx))
                  ErrorLog.log("Parser: could not repair link");
            }
         }
      }

      // The set is only needed for this check, so it is emptied once repairs are done.
      relations.clear();
      System.gc();
   }

   /**
    * append a value to an int array
    */
   private int[] appendInt(int[] array, int val)
   {
      // Copies into an array one longer, so every repair allocates a new array.
      int[] newArray = new int[array.length + 1];

      for(int i = 0; i < array.length; ++i)
         newArray[i] = array[i];
      newArray[array.length] = val;

      return newArray;
   }

   /*
    * repair link
    */
   private boolean repairLink(String linkCode)
   {
      // Splits a code like "7P5" into thought 7, kind 'P' and target 5.
      int ix = linkCode.indexOf('C');
      if(ix == -1)
         ix = linkCode.indexOf('P');
      if(ix == -1)
         ix = linkCode.indexOf('J');
      if(ix == -1)
         return false;

      String szRelate1 = linkCode.substring(0, ix);
      Integer Int1 = Integer.decode(szRelate1);
      char chRelation = linkCode.charAt(ix);
      String szRelate2 = linkCode.substring(ix+1);
      Integer Int2 = Integer.decode(szRelate2);

      ThoughtInfo ti = (ThoughtInfo) brainInfo.thoughts.get(Int1);
      // Fails when the thought to repair was never stored, for example when it was skipped as
      // forgotten.
      if(ti == null)
         return false;
      switch(chRelation)
      {
         case 'C':
            int size = ti.children.length;
            // A full list is left alone and the failure is only logged by the caller; the same
            // limit applies below for parents and jumps.
            if(size >= CHILDREN_CAPACITY)
               return false;

            ti.children = appendInt(ti.children, Int2.intValue());
            break;

         case 'P':
            size = ti.parents.length;
            if(size >= MAX_PARENT_LINKS)
               return false;

            ti.parents = appendInt(ti.parents, Int2.intValue());
            break;

         case 'J':
            size = ti.jumps.length;
            if(size >= MAX_JUMP_LINKS)
               return false;

            ti.jumps = appendInt(ti.jumps, Int2.intValue());
            break;

         default:
            ErrorLog.log("Parser: unknown link type");
            return false;
      }

      return true;
   }

   /**
    * get brain info
    * @return BrainInfo brain data
    */
   public BrainInfo getBrainInfo()
   {
      // Returns the parser's own object, not a copy, so later changes by the caller are shared.
      return brainInfo;
   }
}
