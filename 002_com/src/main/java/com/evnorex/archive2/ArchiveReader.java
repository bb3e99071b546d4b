/*
 * Loads an archive file and its sibling files into a ProjectData index. openArchive checks the
 * name and the 88-byte header, reads the 2080-byte root block, then reads the 2048-byte entry
 * blocks twice. The first pass builds a StreamState per entry key and records flagged and skipped
 * ids; the second fills each state's id lists and queues cross-references in pendingNames, which
 * processPendingKeys then pairs up. It then reads tag slots, matches directory files to entries,
 * lists the states in key order, and loads note and link records that the find methods search by
 * level. The shared buffers, the secondPass flag and the id vectors tie these steps together, so
 * they must run in this order.
 */
package com.evnorex.archive2;

import com.evnorex.startup.StringRegistry;
import com.evnorex.util2.ShortcutResolver;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class ArchiveReader
{
	//
	// Constants
	//

	public static final int		BLOCK_SIZE		= 4360;	// note / link record length
	public static final int		VERSION_MINOR		= 2;
	public static final int		INT_SIZE		= 4;
	public static final int		NAME_LENGTH		= 240;
	public static final int		ID_SIZE			= 4;
	/**
	 * Byte offset of the tag slot table inside headerBuffer; readIndexSlot reads slot i at 1656 +
	 * 4*i.
	 */
	public static final int		SLOT_TABLE_OFFSET	= 1656;
	public static final int		LIST_LIMIT		= 128;
	public static final int		OFFSET_SIZE		= 4;
	public static final int		ROOT_BLOCK_SIZE		= 2080;
	/**
	 * Start of the third packed 12-bit array in an entry block; 32 values take 48 bytes, ending at
	 * 2020.
	 */
	public static final int		J_LIST_OFFSET		= 1972;
	public static final int		PATH_LENGTH		= 384;
	public static final int		ENTRY_LIMIT		= 32;
	public static final int		PAYLOAD_BYTES		= 256;
	public static final int		PADDING_BYTES		= 512;
	public static final int		TABLE_BYTES		= 8096;
	public static final int		TAG_LENGTH		= 14;
	public static final int		FILE_HEADER_SIZE	= 88;
	public static final int		COUNT_SIZE		= 4;
	public static final int		NONE			= -1;
	public static final int		PAGE_BYTES		= 4096;
	public static final int		ID_LIMIT		= 128;
	public static final int		TAG_LIMIT		= 128;
	/**
	 * Start of the second packed 12-bit array in an entry block; 32 values take 48 bytes, from
	 * 1924 up to 1972.
	 */
	public static final int		HEADER_SIZE		= 1924;
	public static final int		LINK_LIMIT		= 32;
	/**
	 * seekBlock places block n at 88 + 2080 + 2048*n, so the first entry block starts at byte
	 * 2168.
	 */
	public static final int		CHUNK_BYTES		= 2048;	// entry block length
	public static final int		BUFFER_SIZE		= 2080;
	public static final int		COMMENT_LENGTH		= 240;
	public static final int		FORMAT_CODE		= 209;
	/**
	 * Start of the first packed 12-bit array in an entry block; 128 values take 192 bytes, from
	 * 1732 up to 1924.
	 */
	public static final int		C_LIST_OFFSET		= 1732;

	//
	// Private variables
	//

	private boolean		secondPass;
	/**
	 * Number of whole 2048-byte entry blocks after the header and root block, used to size the
	 * attribute table and file vector; e.g. a 22648-byte file gives (22648 - 88 - 2080) / 2048 =
	 * 10.
	 */
	public int			indexBlocks;
	/**
	 * dupCount, flaggedCount, lockedCount and blockCount grow in readEntryChain on both passes, so
	 * each block is counted twice; readArchive halves them when printing.
	 */
	public int			dupCount;
	public int			flaggedCount;
	public int			lockedCount;
	public int			blockCount;
	private ProjectData index		= new ProjectData();


	/**
	 * Holds the most recent block read; readEntryChain overwrites it for every block of a chain,
	 * so readEntry and readEntryTables see only the chain's last block.
	 */
	private byte[] buffer;
	/**
	 * Root block read once by readHeaderBlock; only its tag slot table is read afterwards.
	 */
	private byte[] headerBuffer;
	private RandomAccessFile file;
	private CommandOptions	 options;

	/**
	 * Inverse of options.printPaths; when true, flagged ids are dropped from the id lists and
	 * flagged owners queue no pending names.
	 */
	private boolean useCache;
	/**
	 * Inverse of options.fullCheck; when true, skipped ids are dropped from the id lists and a dup
	 * mark keeps a chain going, when false the dup marks are only recorded in skipIds.
	 */
	private boolean skipUnlisted;
	private String headerTag;
	private long indexOffset;
	private int firstPage;
	private int lastPage;
	public int currentIndex;

	private int tableBlocks;
	public int entryCount;
	private int tableOffset;
	private int cachedIndex;
	private int sentinelR;

	/**
	 * Keys of dup-marked and flagged blocks, appended only on the first pass so the second pass
	 * adds no repeats; isSkipped and isFlagged search them linearly.
	 */
	private Vector	skipIds;
	private Vector	flaggedIds;

	/**
	 * Strings made of owner key, list letter C, P or J, then id, such as "12C34"; the set drops
	 * repeats, and processPendingKeys consumes and clears it.
	 */
	HashSet	pendingNames = new HashSet();

	public int pass2Count;

	byte[] entryName;

	byte[] spareBuffer;
	byte[] extraBytes;

	public int fileCount;
	/**
	 * Progress marker set from 0 through 5 as openArchive moves through its steps.
	 */
	public int phase;


	/**
	 * Matches the names in directory indexFile against entries in index.attributes; fileCount is 0
	 * when File.list returns null, e.g. when the directory is absent.
	 */
	private void scanFiles(ProjectData index, CommandOptions options, String indexFile)
	{

		//
		// Get all the names
		//

		File indexDir = new File(indexFile);
		String fileList[] = indexDir.list();

		int len = 0;

		if (fileList != null)
		{
			len = fileList.length;
		}

		fileCount = len;

		for (int pos = 0; pos < len; pos++)
		{
			currentIndex = pos;

			int idx = 0;

			// Only a name that starts and ends with two StringDecryptor constants is parsed: its
			// last four characters are dropped and another constant is put in front before
			// Integer.decode.
			boolean matches = fileList[currentIndex].endsWith(StringDecryptor.decrypt("")) && fileList[currentIndex].startsWith(StringDecryptor.decrypt(""));

			if (matches == true)
			{
				int i = fileList[currentIndex].length() - 4;

				String nameCpy = fileList[currentIndex].substring(0, i);
				String number = StringDecryptor.decrypt("") + nameCpy;

				try
				{
					i = Integer.decode(number).intValue();
				} catch (Throwable ex)
				{
					// A name whose number does not decode is reported and treated as unnumbered.
					i = 0;
					System.out.println(nameCpy + StringDecryptor.decrypt(""));
				}

				// A parsed number is used only if an entry with that key exists.
				if (i > 0)
				{
					idx = i;

					Integer key = new Integer(idx);

					StreamState atts = (StreamState) index.attributes.get(key);

					if (atts == null)
					{
						idx = 0;
					}
				}
			}

			// Unless options.noCheck is set, the parsed number is discarded and every file goes
			// through the header search below.
			if (options.noCheck == false)
			{
				idx = 0;
			}

			NameValuePair nv = new NameValuePair();

			if (idx <= 0)
			{
				idx = 0;

				// idx counts the entries found so far, j walks the keys
				for (int j = 1; idx < index.attributes.size(); j++)
				{
					// flags is reset on each step, so a file that matches no header leaves it at
					// NONE and is not added anywhere.
					nv.flags = NONE;

					Integer key = new Integer(j);

					StreamState state = (StreamState) index.attributes.get(key);

					if (state == null)
					{
						continue;
					}

					if (state.header != null)
					{
						String hdr = new String(state.header);

						// A leading three-character marker is stripped before the case-insensitive
						// comparison with the file name.
						if (hdr.startsWith(StringDecryptor.decrypt("")))
						{
							hdr = hdr.substring(3);
						}

						if (hdr.equalsIgnoreCase(fileList[currentIndex]))
						{
							nv.flags = j;

							// Outside fast mode a match clears the header so later files cannot
							// match the same entry, and nv becomes null so nothing is added to
							// paths.
							if (options.fastMode == false)
							{
								nv = null;
								state.header = null;
							}

							break;
						}
					}

					idx++;
				}

				if (nv != null && nv.flags > 0)
				{
					// In fast mode the match goes to index.paths with the bare name and the
					// directory path joined by a StringDecryptor constant.
					if (options.fastMode == true)
					{
						String s = fileList[currentIndex];
						String ds = indexFile + StringDecryptor.decrypt("") + fileList[currentIndex];

						nv.name   = s;
						nv.domain = ds;

						index.paths.addElement(nv);
					}
				}
			} else
			{
				// A file whose number named an existing entry goes to index.images and sets that
				// entry's path; the key was checked above, so state is not null here.
				String s = fileList[currentIndex];
				String ds = indexFile + StringDecryptor.decrypt("") + fileList[currentIndex];

				nv.name   = s;
				nv.domain = ds;

				index.images.addElement(nv);

				Integer key = new Integer(idx);

				StreamState state = (StreamState) index.attributes.get(key);

				state.path = fileList[currentIndex];
			}
		}
	}

	//  ********************************************

	private void collectEntries(ProjectData index)
	{
		// Copies the states into index.files in ascending key order from 1; the loop stops once as
		// many entries as the table holds were found, so every key must be positive for it to end.
		int i = 0;
		int j = 1;

		for (; i < index.attributes.size(); j++)
		{
			Integer key = new Integer(j);

			StreamState state = (StreamState) index.attributes.get(key);

			if (state != null)
			{
				index.files.addElement(state);
				i++;
			}
		}
	}


	//
	// Reads the id lists of the current block and records a key for each id
	//

	private void readEntryTables()
	{
		// The owner key is the first int of the block; three zero-terminated id lists follow at
		// offsets 4, 516 and 644, with room for 128, 32 and 32 ints.
		int key = readInt32LE(this.buffer, 0);

		int i = 4;

		int[] lengths = collectIds(i, LIST_LIMIT);

		for (int j = 0; j < lengths.length; j++)
		{
			// Each kept id becomes a pending name such as "12C34"; when useCache is on, a flagged
			// owner queues nothing.
			if (useCache == false || isFlagged(key) == false)
			{
				pendingNames.add(Integer.toString(key) + 'C' + lengths[j]);
			}
		}

		i += LIST_LIMIT << 2;

		int[] indices = collectIds(i, ENTRY_LIMIT);

		for (int j = 0; j < indices.length; j++)
		{
			if (useCache == false || isFlagged(key) == false)
			{
				pendingNames.add(Integer.toString(key) + 'P' + indices[j]);
			}
		}

		i += ENTRY_LIMIT << 2;

		int[] counts = collectIds(i, ENTRY_LIMIT);

		for (int j = 0; j < counts.length; j++)
		{
			if (useCache == false || isFlagged(key) == false)
			{
				pendingNames.add(Integer.toString(key) + 'J' + counts[j]);
			}
		}

		Integer k = new Integer(key);

		// The state made by readEntry on the first pass is reused, so its key must already be in
		// the table.
		StreamState state = (StreamState) this.index.attributes.get(k);

		state.lengths = lengths;
		state.indices = indices;
		state.counts  = counts;

		// Each packed array is unpacked to as many values as ids were kept in the matching list.
		state.widths  = unpackIds(C_LIST_OFFSET, lengths.length);
		state.sizes   = unpackIds(HEADER_SIZE, indices.length);
		state.offsets = unpackIds(J_LIST_OFFSET, counts.length);

		this.index.attributes.put(k, state);
	}


	/**
	 * Returns a new array one longer with value last; the input is left unchanged, so callers must
	 * store the result.
	 */
	private int[] appendInt(int[] array, int value)
	{
		// Increase size of a integer type array and insert a value in it.

		int[] newArray = new int[array.length + 1];

		int i = 0;

		for (; i < array.length; i++)
		{
			newArray[i] = array[i];
		}

		newArray[array.length] = value;

		return newArray;
	}


	//
	// Returns the index filled by readArchive
	//

	public ProjectData getIndex()
	{
		return index;
	}

	//  ********************************************

	//
	// Reads the blocks of one entry; returns its key, or 0 at the end of the file
	//

	private int readEntryChain()
	{
		// A chain is a run of 2048-byte blocks; reading goes on while the int at 1704 is nonzero,
		// or while the int at 1660 is nonzero and skipUnlisted is true, since otherwise that mark
		// is recorded and cleared.
		try
		{
			int key   = 0;
			int flags = 0;
			int dupFlag = 0;
			byte flaggedByte = 0;

			do
			{
				// readFully throws EOFException at the end of the file, which the catch turns into
				// 0 to end the caller's loop; a block whose first int is 0 ends it too.
				this.file.readFully(this.buffer, 0, CHUNK_BYTES);

				key = this.readInt32LE(this.buffer, 0);

				int pos = 1660;

				this.blockCount += 1;

				dupFlag = this.readInt32LE(this.buffer, pos);

				if (dupFlag != 0)
				{
					this.dupCount += 1;
				}

				// With skipUnlisted false the dup-marked key is recorded once, on the first pass,
				// and the mark no longer extends the chain.
				if (this.skipUnlisted == false && dupFlag != 0)
				{
					if (secondPass == false)
					{
						skipIds.insertElementAt(new Integer(key), skipIds.size());
					}

					dupFlag = 0;
				}

				pos += 44;

				// The flag byte sits at 1712; a flagged key is recorded on the first pass and the
				// byte reset, so it does not extend the chain.
				flaggedByte = this.buffer[pos + 8];

				if (flaggedByte != 0)
				{
					this.flaggedCount += 1;
				}

				if (flaggedByte != 0)
				{
					if (secondPass == false)
					{
						flaggedIds.insertElementAt(new Integer(key), flaggedIds.size());
					}

					flaggedByte = 0;
				}

				flags = this.readInt32LE(this.buffer, pos);

				if (flags != 0)
				{
					this.lockedCount += 1;
				}
			} while (flags != 0 || dupFlag != 0 || flaggedByte != 0);

			// The key returned is that of the chain's last block, which is also the block left in
			// buffer.
			return key;
		} catch (IOException ex)
		{
			return 0;
		}
	}


	//
	// Returns the title of the note (or link, if isRelPath is 1) with the given level
	//

	public String findFileName(int v, int isRelPath)
	{
		// The first record with a matching level wins; any isRelPath other than 1 selects notes,
		// and with no match a StringDecryptor constant is returned.
		Vector headers = this.index.notes;

		if (isRelPath == 1)
		{
			headers = this.index.links;
		}

		for (int j = 0; j < headers.size(); j++)
		{
			FileHeader fh = (FileHeader) headers.elementAt(j);

			if (fh.level == v)
			{
				return fh.title;
			}
		}

		return StringDecryptor.decrypt("");
	}

	//
	// Reads the file header
	//

	private boolean readHeader(String name)
	{
		try
		{
			// The 88-byte header starts with a 14-character tag that must equal a StringDecryptor
			// constant; any I/O failure also returns false, which openArchive turns into an
			// exception.
			this.file.seek(0L);

			this.file.readFully(this.buffer, 0, FILE_HEADER_SIZE);

			this.headerTag = new String(this.buffer, 0, TAG_LENGTH);

			if (this.headerTag.equals(StringDecryptor.decrypt("") ) == false)
			{
				return false;
			}

			// Header ints: page numbers at 24 and 28, index time at 36 (later passed to
			// decodeOffset for lastModified), table offset at 40 and table block count at 44.
			this.indexOffset = this.readInt32LE(this.buffer, 36 );

			this.tableOffset = this.readInt32LE(this.buffer, 40 );
			this.tableBlocks = this.readInt32LE(this.buffer, 44 );

			int i = 24;

			this.firstPage = this.readInt32LE(this.buffer, i);

			// Positive page numbers are stored one lower and openArchive adds 1 back, so 5 comes
			// out as 5, 0 as 1 and -1 as 0.
			if (this.firstPage > 0)
			{
				this.firstPage -= 1;
			}

			this.lastPage = this.readInt32LE(this.buffer, i + 4);

			if (this.lastPage > 0)
			{
				this.lastPage -= 1;
			}

			return true;
		} catch (Exception ex)
		{
			return false;
		}
	}

	//
	// Constructor
	//

	public ArchiveReader()
	{
		// buffer and headerBuffer are 2080 bytes, enough for the root block and for a 2048-byte
		// entry block.
		this.dupCount		= 0;
		this.flaggedCount	= 0;
		this.blockCount		= 0;
		this.lockedCount	= 0;

		this.file		= null;
		this.indexOffset	= 0L;
		this.buffer		= new byte[ROOT_BLOCK_SIZE];
		this.headerBuffer	= new byte[ROOT_BLOCK_SIZE];

		this.firstPage		= 0;
		this.lastPage		= 0;
		this.skipUnlisted	= false;
		this.useCache		= false;
		this.secondPass		= false;
		this.cachedIndex	= NONE;
		this.sentinelR		= NONE;
		this.tableOffset	= NONE;
		this.tableBlocks	= NONE;

		this.extraBytes		= null;
		this.entryName		= null;
		this.spareBuffer	= null;

		this.flaggedIds	= new Vector(10);
		this.skipIds	= new Vector(10);
		this.phase	= 0;
	}

	//
	// Returns the subtitle of the note (or link) with the given level
	//

	public String findAltName(int key, int isRelative)
	{
		// Same search as findFileName, returning the subtitle field instead.
		Vector notes = this.index.notes;

		if (isRelative == 1)
		{
			notes = this.index.links;
		}

		for (int j = 0; j < notes.size(); j++)
		{
			FileHeader fh = (FileHeader) notes.elementAt(j);

			if (fh.level == key)
			{
				return fh.subtitle;
			}
		}

		return StringDecryptor.decrypt("");
	}

	//  ********************************************

	private void writeLE32(long value, byte[] bytes, int offset)
	{
		// Byte i takes bits 8*i to 8*i+7 of value, least significant first; 513 gives 01 02 00 00.
		for (int i = 0; i < 4; i++)
		{
			long mask  = 255L << (8 * i);
			long shref = (value & mask) >> (8 * i);

			bytes[i] = (byte) (shref & 255L);
		}
	}


	//
	// Returns the summary of the note (or link) with the given level
	//

	public String findTag(int key, int isRelative)
	{
		// Same search again, returning the summary field read from the first 256 bytes of each
		// record.
		Vector notes = this.index.notes;

		if (isRelative == 1)
		{
			notes = this.index.links;
		}

		for (int j = 0; j < notes.size(); j++)
		{
			FileHeader fh = (FileHeader) notes.elementAt(j);

			if (fh.level == key)
			{
				return fh.summary;
			}
		}

		return StringDecryptor.decrypt("");
	}

	//  ********************************************

	private byte[] copyBytes(byte[] bytes, int start, int length)
	{
		// Copies length bytes from start; start + length past the end of bytes throws
		// ArrayIndexOutOfBoundsException.
		byte[] outArr = new byte[length];

		for (int i = 0; i < length; i++)
		{
			outArr[i] = bytes[start + i];
		}

		return outArr;
	}


	//
	// Reads a little-endian integer
	//

	private int readInt32LE(byte[] buf, int offset)
	{
		// Each signed byte is lifted to 0..255 before shifting, so bytes 01 02 00 00 give 513; a
		// top byte of 0x80 or more makes the result negative through the final shift.
		int v = 0;

		int b = buf[offset + 0];

		if (b < 0)
		{
			b += 256;
		}

		v += b;

		b = buf[offset + 1];

		if (b < 0)
		{
			b += 256;
		}

		v += (b << 8);

		b = buf[offset + 2];

		if (b < 0)
		{
			b += 256;
		}

		v += (b << 16);

		b = buf[offset + 3];

		if (b < 0)
		{
			b += 256;
		}

		return v + (b << 24);
	}

	//  ********************************************

	public void readArchive(CommandOptions oe, File f)
	{
		// A failure in openArchive is printed and added to StringRegistry, and the counts are then
		// not printed.
		this.options = oe;

		try
		{
			openArchive(f);
		} catch (Exception e)
		{
			System.err.println(e.getMessage());
			e.printStackTrace();

			StringRegistry.addItem(e.getMessage());

			return;
		}

		// Each counter was raised on both passes, so halving gives the per-pass figure; e.g. 10
		// blocks read twice leave blockCount at 20 and print 10.
		System.err.println(StringDecryptor.decrypt("") + (dupCount / 2) );
		System.err.println(StringDecryptor.decrypt("") + (flaggedCount / 2) );
		System.err.println(StringDecryptor.decrypt("") + (lockedCount / 2) );
		System.err.println(StringDecryptor.decrypt("") + (blockCount / 2) );
	}

	//  ********************************************

	private void readEntry()
	{
		// Entry block layout: key at 0, name at 772 (up to 240 bytes), path text at 1012 (384),
		// comment text at 1396 (240), file id at 1636, then two times at 1648 and 1652.
		int start = 0;
		int key1  = readInt32LE(buffer, start);

		start = 772;

		// The name stops at the first zero byte, and its raw bytes are kept in stream.data.
		int nameLen = readCString(buffer, start, NAME_LENGTH).length();

		entryName = new byte[nameLen];

		for (int i = 0; i < nameLen; i++)
		{
			entryName[i] = buffer[start + i];
		}

		start += NAME_LENGTH;

		String nodeAText = readCString(buffer, start, PATH_LENGTH);

		start += PATH_LENGTH;

		String nodeBText = readCString(buffer, start, COMMENT_LENGTH);

		start += COMMENT_LENGTH;

		int fileID = readInt32LE(buffer, start);

		StreamState stream = new StreamState();

		stream.offset = key1;
		stream.count  = fileID;
		stream.data   = entryName.clone();

		String nodeA = nodeAText;

		// A non-empty path marks the state dirty when it starts with a StringDecryptor constant,
		// then stripPrefix trims it into the header that scanFiles compares file names against.
		if (nodeA != null && !nodeA.equals(StringDecryptor.decrypt("")))
		{
			if (nodeA.startsWith(StringDecryptor.decrypt("")))
			{
				stream.dirty = true;
			} else
			{
				stream.dirty = false;
			}

			nodeA = stripPrefix(nodeA);
			stream.header = nodeA.getBytes();
		}

		String nodeB = nodeBText;

		if (nodeB != null && !nodeB.equals(StringDecryptor.decrypt("")))
		{
			stream.buffer = nodeB.getBytes();
		}

		// The state is stored before its times are set, so the table holds the same object the
		// later lines fill in.
		this.index.attributes.put(new Integer(key1), stream);

		start += 3 * 4;

		long ts = this.readInt32LE(this.buffer, start);

		stream.timestamp = decodeOffset(ts);

		ts = this.readInt32LE(this.buffer, start + 4);
		stream.position = decodeOffset(ts);

		// On the first pass isSkipped consults skipIds; with skipUnlisted false such an entry gets
		// a label, and any flagged entry gets a comment.
		if (this.skipUnlisted == false && isSkipped(key1) == true)
		{
			stream.label = StringDecryptor.decrypt("");
		}

		if (isFlagged(key1) == true)
		{
			stream.comment = StringDecryptor.decrypt("");
		}
	}

	//  ********************************************

	private void openArchive(File f) throws Exception
	{
		// The file name must end with a StringDecryptor suffix; opening uses a StringDecryptor
		// mode string, and any IOException is rethrown as a plain Exception.
		String fn = "";
		String fileName = f.getName();

		if (!fileName.toLowerCase().endsWith(StringDecryptor.decrypt("") ) )
		{
			throw new Exception(StringDecryptor.decrypt(""));
		}

		this.indexBlocks = 0;

		try
		{
			this.file = new RandomAccessFile(f, StringDecryptor.decrypt(""));
			this.indexBlocks = ((int) this.file.length() - FILE_HEADER_SIZE - ROOT_BLOCK_SIZE) / CHUNK_BYTES;
		} catch (IOException e)
		{
			System.err.println(e.getMessage());
			throw new Exception(StringDecryptor.decrypt(""));
		}

		// These flags must be set before the passes, since readEntryChain, readEntry and
		// collectIds read them.
		this.skipUnlisted	= !this.options.fullCheck;
		this.useCache		= !this.options.printPaths;

		fileName = f.getName();
		// The text before the last StringDecryptor separator becomes the index title.
		int len = fileName.lastIndexOf(StringDecryptor.decrypt(""));

		if (len > 0)
		{
			fileName = fileName.substring(0, len);
		}

		if (readHeader(fileName) == false)
		{
			throw new Exception(StringDecryptor.decrypt(""));
		}

		index.title = fileName;

		index.lastModified = decodeOffset(indexOffset);
		index.attributes = new Hashtable(indexBlocks);
		index.files = new Vector(indexBlocks);

		// The root block has to be read before the tag slots are taken from headerBuffer.
		readHeaderBlock();

		phase = 0;

		entryCount = 0;

		this.seekBlock(CHUNK_BYTES * 0);

		// First pass: one StreamState per chain, plus the skip and flag lists that the second pass
		// filters with.
		secondPass = false;

		while (readEntryChain() != 0)
		{
			readEntry();
			entryCount += 1;
		}

		phase = 1;

		pass2Count = 0;

		this.seekBlock(CHUNK_BYTES * 0);

		// The second pass rereads the same blocks from block 0; with secondPass true, ids are no
		// longer appended and isSkipped instead tests whether an id has an entry.
		secondPass = true;

		while (readEntryChain() != 0)
		{
			pass2Count += 1;
			readEntryTables();
		}

		phase = 2;

		// Pending names are paired only after every list has been read.
		processPendingKeys();

		phase = 3;

		// read the tags table
		int k = 0;

		// Slots are read until one is zero or ten were read; slot 9 is read but never added, so at
		// most nine tags, from slots 0 to 8, are kept.
		int j = readIndexSlot(k++);

		while (true)
		{
			if (j == 0 || k >= 10)
			{
				break;
			}

			index.tags.addElement(new Integer(j));

			j = readIndexSlot(k++);
		}

		phase = 4;

		index.flags  = firstPage + 1;
		index.version = lastPage + 1;

		fn = f.getAbsolutePath();
		fn = fn.toLowerCase();

		// The lowercased absolute path loses its last four characters and gains a StringDecryptor
		// suffix, naming the directory scanned here and, with further suffixes, the note and link
		// files.
		int pos = fn.length() - 4;

		fn = fn.substring(0, pos) + StringDecryptor.decrypt("");

		scanFiles(index, options, fn);

		phase = 5;

		collectEntries(index);

		//
		// Read headers
		//

		File n = new File(fn + StringDecryptor.decrypt(""));

		if (n.exists() == true)
		{
			// Each record is 4360 bytes: summary 256, subtitle 4096, an int shown in hex as the
			// title, then the level int; a trailing partial record is dropped by the integer
			// division.
			pos = (int) n.length() / BLOCK_SIZE;

			RandomAccessFile raf = new RandomAccessFile(n, StringDecryptor.decrypt(""));
			byte[] data = new byte[BLOCK_SIZE];

			int k1 = 0;

			for (; k1 < pos; k1++)
			{
				raf.read(data, 0, BLOCK_SIZE);

				FileHeader h = new FileHeader();

				j = 0;

				h.summary = readCString(data, j, PAYLOAD_BYTES);

				j += PAYLOAD_BYTES;

				h.subtitle = readCString(data, j, PAGE_BYTES);

				j += PAGE_BYTES;

				int v = readInt32LE(data, j);

				h.title = Integer.toHexString(v);

				j += 4;

				h.level = readInt32LE(data, j);

				j += 4;

				index.notes.add(h);
			}
		}

		//
		//  Read links
		//

		n = new File(fn + StringDecryptor.decrypt(""));

		if (n.exists() == false)
		{
			return;
		}

		// Link records use the same layout as notes; without a link file the method returns before
		// this point.
		pos = (int) n.length() / BLOCK_SIZE;

		RandomAccessFile raf = new RandomAccessFile(n, StringDecryptor.decrypt(""));
		byte[] data = new byte[BLOCK_SIZE];

		int k2 = 0;

		for (; k2 < pos; k2++)
		{
			raf.read(data, 0, BLOCK_SIZE);

			FileHeader h = new FileHeader();

			j = 0;

			h.summary = readCString(data, j, PAYLOAD_BYTES);

			j += PAYLOAD_BYTES;

			h.subtitle = readCString(data, j, PAGE_BYTES);

			j += PAGE_BYTES;

			int v = readInt32LE(data, j);

			h.title = Integer.toHexString(v);

			j += 4;

			h.level = readInt32LE(data, j);

			j += 4;

			index.links.add(h);
		}
	}

	//
	// Reads the 12 bit value at the given position of a packed array
	//

	int readColor12(byte[] b, int pos)
	{
		// Two 12-bit values share three bytes, so value pos starts at byte pos*3/2: an even pos
		// takes that byte and the high nibble of the next, an odd pos the low nibble and all of
		// the next; bytes 12 34 56 give 0x123 at 0 and 0x456 at 1.
		int i = pos * 3;

		i = i / 2;

		int j = 0;
		int k = 0;
		int l = 0;

		if (pos % 2 == 0)
		{
			j = b[i + 0] & 240;

			j = j / 16;
			k = b[i + 0] & 15;
			l = b[i + 1] & 240;

			l = l / 16;
		} else
		{
			j = b[i + 0] & 15;
			k = b[i + 1] & 240;

			k = k / 16;
			l = b[i + 1] & 15;
		}

		return (j * 256) | (k * 16) | l;
	}

	//
	// Adds the missing reverse reference for each collected entry key
	//

	private void processPendingKeys()
	{
		// Each name is split at its letter into owner and id; a reverse name is built from the id,
		// a StringDecryptor string chosen by the letter, and the owner, and when the set lacks it
		// the pair is logged and addEntryRef adds it.
		if (pendingNames.size() < 1)
		{
			return;
		}

		Iterator it = pendingNames.iterator();

		String key = StringDecryptor.decrypt("");

		String qs  = StringDecryptor.decrypt("");
		String dnu = StringDecryptor.decrypt("");
		String nm1 = StringDecryptor.decrypt("");
		String nm2 = StringDecryptor.decrypt("");
		String dn2 = StringDecryptor.decrypt("");

		while (it.hasNext())
		{
			key = (String) it.next();
			// Names are digits around one letter, so the first of C, P or J found is the list
			// letter.
			int sp = key.indexOf('C');

			if (sp == -1)
			{
				sp = key.indexOf('P');
			}

			if (sp == -1)
			{
				sp = key.indexOf('J');
			}

			if (sp > -1)
			{
				dnu = key.substring(0, sp);
				char c = key.charAt(sp);
				nm1 = key.substring(sp + 1);

				switch (c)
				{
					case 'P':
					{
						qs = StringDecryptor.decrypt("");
						dn2 = StringDecryptor.decrypt("");

						break;
					}
					case 'J':
					{
						qs = StringDecryptor.decrypt("");
						dn2 = StringDecryptor.decrypt("");

						break;
					}
					case 'C':
					{
						qs = StringDecryptor.decrypt("");
						dn2 = StringDecryptor.decrypt("");

						break;
					}
				}

				nm2 = nm1 + dn2 + dnu;

				String k2 = key;

				// Only one-sided references are repaired; when addEntryRef fails, e.g. no owner
				// entry or a full list, one more message is logged.
				if (!pendingNames.contains(nm2))
				{
					key = nm1 + StringDecryptor.decrypt("") + qs + StringDecryptor.decrypt("") + dnu;

					StringRegistry.addItem(StringDecryptor.decrypt("") + key);
					StringRegistry.addItem(StringDecryptor.decrypt(""));

					boolean ok = addEntryRef(nm2);

					if (ok == false)
					{
						StringRegistry.addItem(StringDecryptor.decrypt(""));
					}
				}
			}
		}

		// The set is cleared after iteration ends rather than during it, so the iterator stays
		// valid.
		pendingNames.clear();

		System.gc();
	}

	//
	// Reads an int from the slot table of the root block
	//

	private int readIndexSlot(int i)
	{
		// Slot i is the little-endian int at 1656 + 4*i of the root block, e.g. slot 2 at 1664.
		return readInt32LE(headerBuffer, SLOT_TABLE_OFFSET + (i * 4));
	}

	//
	// On the second pass returns true if the id has no entry, before that
	// returns true if the id was marked for skipping
	//

	private boolean isSkipped(int i)
	{
		// indexOf uses Integer.equals, so a fresh Integer matches a stored one with the same
		// value.
		if (secondPass == true)
		{
			return !index.attributes.containsKey(new Integer(i));
		} else
		{
			if (NONE != skipIds.indexOf(new Integer(i)))
			{
				return true;
			}
		}

		return false;
	}


	/**
	 * Converts a raw header or entry time through ShortcutResolver.toMillis into the value stored
	 * on the index and the states.
	 */
	private long decodeOffset(long l)
	{
		return ShortcutResolver.toMillis(l);
	}

	//  ********************************************

	private void readHeaderBlock()
	{
		// Reads the 2080 bytes that follow the 88-byte header; a failure is only printed, leaving
		// headerBuffer as it was.
		try
		{
			this.file.seek(FILE_HEADER_SIZE);
			this.file.readFully(this.headerBuffer, 0, ROOT_BLOCK_SIZE);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	//
	// Reads a short
	//

	private int readInt16LE(byte[] buf, int offset)
	{
		// Unsigned result from 0 to 65535, low byte first.
		int v = 0;

		int b = buf[offset + 0];

		if (b < 0)
		{
			b += 256;
		}

		v += b;

		b = buf[offset + 1];

		if (b < 0)
		{
			b += 256;
		}

		v += (b << 8);

		return v;
	}

	//
	// Returns true if the id was flagged while reading the entries
	//

	private boolean isFlagged(int i)
	{
		// Looks only in flaggedIds, which is filled on the first pass, so later calls in both
		// passes see the same list.
		if (NONE != flaggedIds.indexOf(new Integer(i)))
		{
			return true;
		}

		return false;
	}

	//
	// Converts a array of 12 bit values into single interger values
	//

	private int[] unpackIds(int offset, int count)
	{
		// Takes ceil(count*3/2) bytes from buffer: 3 values use 4 + 1 = 5 bytes, since an odd
		// count leaves half a byte.
		int byteCount = count * 3;

		byteCount = byteCount / 2;

		if (count % 2 != 0)
		{
			byteCount += 1;
		}

		byte[] data = copyBytes(this.buffer, offset, byteCount);

		int[] outArr = new int[count];

		for (int i = 0; i < count; i++)
		{
			int v = readColor12(data, i);

			outArr[i] = v;
		}

		return outArr;
	}

	//  ********************************************

	private String stripPrefix(String s)
	{
		// When s starts with one StringDecryptor constant, the last character is dropped if it
		// ends with another, the first three characters are cut and a further constant is added if
		// missing; a leading constant is then cut by three characters.
		String stripped = s;

		if (s.startsWith(StringDecryptor.decrypt("")))
		{
			if (stripped.endsWith(StringDecryptor.decrypt("")))
			{
				stripped = stripped.substring(0, stripped.length() - 1);
			}

			stripped = stripped.substring(3);

			if (stripped.startsWith(StringDecryptor.decrypt("")) == false)
			{
				stripped = StringDecryptor.decrypt("") + stripped;
			}
		}

		if (stripped.startsWith(StringDecryptor.decrypt("")))
		{
			stripped = stripped.substring(3);
		}

		return stripped;
	}


	//
	// Appends the id of the given key to the matching list of its entry
	//

	private boolean addEntryRef(String key)
	{
		// Parses a name such as "34C12" into owner 34, letter C and id 12, and appends 12 to owner
		// 34's list for that letter; a part that is not a number makes Integer.decode throw.
		int sp = key.indexOf('C');

		if (sp == -1)
		{
			sp = key.indexOf('P');
		}

		if (sp == -1)
		{
			sp = key.indexOf('J');
		}

		if (sp == -1)
		{
			return false;
		}

		String dnu = key.substring(0, sp);
		char c = key.charAt(sp);
		String nm1 = key.substring(sp + 1);

		Integer nm2  = Integer.decode(dnu);
		Integer item = Integer.decode(nm1);

		StreamState master = (StreamState) index.attributes.get(nm2);

		if (master == null)
		{
			return false;
		}

		int nodeCount = 0;

		switch (c)
		{
			case 'C':
			{
				nodeCount = master.lengths.length;

				// The limits match the list sizes in the block, 128 for C and 32 for P and J, so a
				// full list rejects the id.
				if (nodeCount >= LIST_LIMIT)
				{
					return false;
				}

				master.lengths = appendInt(master.lengths, item.intValue());

				break;
			}
			case 'P':
			{
				nodeCount = master.indices.length;

				if (nodeCount >= ENTRY_LIMIT)
				{
					return false;
				}

				master.indices = appendInt(master.indices, item.intValue());

				break;
			}
			case 'J':
			{
				nodeCount = master.counts.length;

				if (nodeCount >= ENTRY_LIMIT)
				{
					return false;
				}

				master.counts = appendInt(master.counts, item.intValue());

				break;
			}
			default:
			{
				StringRegistry.addItem(StringDecryptor.decrypt(""));

				return false;
			}
		}

		return true;
	}


	/**
	 * Reads up to max bytes from start, stopping at a zero byte, and decodes them with the
	 * platform charset.
	 */
	private String readCString(byte[] b, int start, int max)
	{
		int len = 0;

		for (int i = 0; i < (max - 0) && b[start + len] != 0; i++, len++)
		{
			;
		}

		return new String(b, start, len);
	}


	//  ********************************************

	private boolean seekBlock(int entryBlock)
	{
		// Seeks to the given block index times 2048, past header and root block; openArchive
		// passes 0 to restart at the first block, and a failed seek returns false.
		try
		{
			file.seek(FILE_HEADER_SIZE + ROOT_BLOCK_SIZE + (entryBlock * CHUNK_BYTES));
		} catch (IOException e)
		{
			return false;
		}

		return true;
	}


	//
	// Reads a list of ids starting at the given offset
	//

	private int[] collectIds(int offset, int max)
	{
		// Reads ints from offset until a zero or until max ints were read; count is checked after
		// the increment, so the max-th int ends the list and is never kept, e.g. at most 127 ids
		// for max 128.
		int count = 0;

		int[] items = null;

		int i = 0;

		Vector vec = new Vector();

		while (true)
		{
			i = readInt32LE(buffer, offset);
			offset += 4;

			count += 1;

			if (i == 0 || count >= max)
			{
				break;
			}

			// On the second pass isSkipped drops ids with no entry when skipUnlisted is on;
			// flagged ids are dropped when useCache is on.
			if (skipUnlisted == true && isSkipped(i) == true)
			{
				continue;
			}

			if (useCache == true && isFlagged(i) == true)
			{
				continue;
			}

			vec.addElement(new Integer(i));
		}

		items = new int[vec.size()];

		for (int j1 = 0; j1 < items.length; j1++)
		{
			items[j1] = ((Integer) vec.elementAt(j1)).intValue();
		}

		return items;
	}
}
