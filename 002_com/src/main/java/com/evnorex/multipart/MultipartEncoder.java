/*
 * Builds a whole multipart form body in one byte array from text fields and files on disk, and
 * returns the boundary it settled on through a one-element output array. encode first computes the
 * exact buffer size from name and value lengths and file sizes. It then writes every part while
 * varying four boundary bytes, and starts again whenever search finds the boundary inside a part's
 * bytes. buildSkipTable gives search, for each boundary tried, three offset pairs that let it step
 * forward by more than one byte. Static tables of byte classes and character mappings are built
 * once when the class loads.
 */
package com.evnorex.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.BitSet;

import unnamed.StringDecryptor;

public final class MultipartEncoder {
	private final static String SPARE_TEXT = StringDecryptor.decrypt("");

	/**
	 * Each byte is 0x30, the character '0', which SAFE_CHARS allows, so the first boundary tried
	 * has '0' in all four varied positions.
	 */
	private final static int SEQUENTIAL_START_SEED = 0x30303030;
	private final static String EXTRA_TEXT = StringDecryptor.decrypt("");
	private static final String RESERVED_TEXT = StringDecryptor.decrypt("");
	private static final String DORMANT_TEXT = StringDecryptor.decrypt("");

	/**
	 * Gives static access to URLConnection's lookup of a MIME type from a file name; the
	 * constructor passes a null URL and connect does nothing.
	 */
	private static final class ContentTypeGuesser extends URLConnection {
		protected static final String guessContentType(String filename) {
			return URLConnection.guessContentTypeFromName(filename);
		}

		@Override
		public void connect() {
		}

		private ContentTypeGuesser() {
			super(null);
		}
	}

	/**
	 * Byte values allowed in the four varied boundary positions: digits, ASCII letters and + _ - .
	 * ; encode's seed loops step past every other value.
	 */
	private static BitSet SAFE_CHARS;

	static {
		SAFE_CHARS = new BitSet(256);
		int i;
		for (i = '0'; i <= '9'; i++) {
			SAFE_CHARS.set(i);
		}
		for (i = 'A'; i <= 'Z'; i++) {
			SAFE_CHARS.set(i);
		}
		for (i = 'a'; i <= 'z'; i++) {
			SAFE_CHARS.set(i);
		}
		SAFE_CHARS.set('+');
		SAFE_CHARS.set('_');
		SAFE_CHARS.set('-');
		SAFE_CHARS.set('.');
	}

	/**
	 * Fourteen ASCII punctuation characters in a 256-bit set, indexed by byte value like
	 * SAFE_CHARS.
	 */
	private static BitSet SPECIAL_CHARS;
	static {
		SPECIAL_CHARS = new BitSet(256);
		SPECIAL_CHARS.set('!');
		SPECIAL_CHARS.set('"');
		SPECIAL_CHARS.set('#');
		SPECIAL_CHARS.set('$');
		SPECIAL_CHARS.set('@');
		SPECIAL_CHARS.set('[');
		SPECIAL_CHARS.set('\\');
		SPECIAL_CHARS.set(']');
		SPECIAL_CHARS.set('^');
		SPECIAL_CHARS.set('`');
		SPECIAL_CHARS.set('{');
		SPECIAL_CHARS.set('|');
		SPECIAL_CHARS.set('}');
		SPECIAL_CHARS.set('~');
	}

	/**
	 * The Base64 alphabet.
	 */
	private static byte[] BASE64_CHARS = {
		(byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F', (byte)'G',
		(byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N',
		(byte)'O', (byte)'P', (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U',
		(byte)'V', (byte)'W', (byte)'X', (byte)'Y', (byte)'Z', (byte)'a', (byte)'b',
		(byte)'c', (byte)'d', (byte)'e', (byte)'f', (byte)'g', (byte)'h', (byte)'i',
		(byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p',
		(byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u', (byte)'v', (byte)'w',
		(byte)'x', (byte)'y', (byte)'z', (byte)'0', (byte)'1', (byte)'2', (byte)'3',
		(byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9', (byte)'+',
		(byte)'/'
	};

	private static byte[] BASE64_DECODE;

	static {
		// Inverse of BASE64_CHARS, indexed by ASCII byte: 'a' (97) maps to 26; bytes outside the
		// alphabet stay 0, the same value as 'A'.
		BASE64_DECODE = new byte[0x80];
		for (int i = 0; i < BASE64_CHARS.length; i++) {
			BASE64_DECODE[BASE64_CHARS[i]] = (byte)i;
		}
	}

	private static char[] QP_ENCODE_CHARS;
	static {
		// Entry i is ' ' + i, so the 64 entries run from space (32) to '_' (95).
		QP_ENCODE_CHARS = new char[0x40];
		for (int i = 0; i < QP_ENCODE_CHARS.length; i++) {
			QP_ENCODE_CHARS[i] = (char)(' ' + i);
		}
	}

	private static byte[] QP_DECODE_CHARS;
	static {
		// Inverse of QP_ENCODE_CHARS: for example 'A' (65) maps to 33.
		QP_DECODE_CHARS = new byte[0x80];
		for (int i = 0; i < QP_ENCODE_CHARS.length; i++) {
			QP_DECODE_CHARS[QP_ENCODE_CHARS[i]] = (byte)i;
		}
	}
	/**
	 * Shared empty array that replaces null arguments, so the loops over parts run zero times.
	 */
	private static NameValuePair[] EMPTY_PARTS = {};


	/**
	 * paramParts hold (field name, text value) and fileParts hold (field name, file path);
	 * boundary must have at least one slot. When there is nothing to write, an empty array is
	 * returned. IOException comes from reading the files.
	 */
	public static final byte[] encode(NameValuePair[] paramParts, NameValuePair[] fileParts, NameValuePair[] boundary) throws IOException {
		byte[] boundaryBytes = StringDecryptor.decrypt("").getBytes(StringDecryptor.decrypt(""));
		byte[] fieldName = StringDecryptor.decrypt("").getBytes(StringDecryptor.decrypt(""));
		byte[] fieldContentType = StringDecryptor.decrypt("").getBytes(StringDecryptor.decrypt(""));
		byte[] fieldFileName = StringDecryptor.decrypt("").getBytes(StringDecryptor.decrypt(""));
		int bufferSize = 0;
		// Overhead per part: the boundary, the field header, the closing quote, and two CRLF pairs
		// (2 + 2).
		int fixedValue = boundaryBytes.length + fieldName.length + 1 + 2 + 2;

		if (paramParts == null) {
			paramParts = EMPTY_PARTS;
		}
		if (fileParts == null) {
			fileParts = EMPTY_PARTS;
		}
		for (int i = 0; i < paramParts.length; i++) {
			if (paramParts[i] != null) {
				bufferSize += fixedValue + paramParts[i].getName().length()+ paramParts[i].getValue().length();
			}
		}
		for (int widx = 0; widx < fileParts.length; widx++) {
			if (fileParts[widx] != null) {
				File uploadFile = new File(fileParts[widx].getValue());
				String fileName = uploadFile.getName();
				String contentType = null;

				if (fileName != null) {
					// A file part adds its field name, the filename header, the name and the file
					// size in bytes. The content-type header is counted only when a guess exists,
					// which is the same condition the write loop uses.
					bufferSize += fixedValue + fileParts[widx].getName().length() + fieldFileName.length+ (fileName.length() + uploadFile.length());
					contentType = ContentTypeGuesser.guessContentType(uploadFile.getName());
					if (contentType != null) {
						bufferSize += fieldContentType.length + contentType.length();
					}
				}
			}
		}

		// boundary[0] is still set here, so callers can read it even when the body is empty.
		if (bufferSize == 0) {
			boundary[0] = new NameValuePair(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			return new byte[0];
		}
		// The first boundary is written without its first two bytes, so 2 is subtracted. Then the
		// closing boundary, "--" and a CRLF are added.
		bufferSize -= 2;
		bufferSize += boundaryBytes.length + 2 + 2;

		byte result[] = new byte[bufferSize];

		int pos = 0;
		int seed = SEQUENTIAL_START_SEED;

		// Vary four boundary characters until no part contains the boundary
		nextSeed:
		do {
			pos = 0;
			// Each loop advances one seed byte until it is in SAFE_CHARS, and a byte can carry
			// into the next. For example, a low byte one past 'z' (0x7B) runs up through 0xFF,
			// wraps to 0x00 with a carry, and stops at '+' (0x2B).
			while (!SAFE_CHARS.get(seed & 0xff)) {
				seed++;
			}
			while (!SAFE_CHARS.get((seed >> 8) & 0xff)) {
				seed += 0x100;
			}
			while (!SAFE_CHARS.get((seed >> 16) & 0xff)) {
				seed += 0x10000;
			}
			while (!SAFE_CHARS.get((seed >> 24) & 0xff)) {
				seed += 0x1000000;
			}
			// The four seed bytes go into fixed positions 40, 42, 44 and 46, so boundaryBytes must
			// be at least 47 bytes long.
			boundaryBytes[40] = (byte)(seed & 0xff);
			boundaryBytes[42] = (byte)((seed >> 8) & 0xff);
			boundaryBytes[44] = (byte)((seed >> 16) & 0xff);
			boundaryBytes[46] = (byte)((seed >> 24) & 0xff);
			int boundaryLen = boundaryBytes.length;
			// Only the first boundary drops its first two bytes; once startAt is 0, every later
			// boundary is copied whole.
			int startAt = 2;
			// The table is rebuilt on each attempt because the boundary bytes have just changed.
			int skip[] = buildSkipTable(boundaryBytes);

			for (int i = pos = 0; i < paramParts.length; i++) {
				if (paramParts[i] != null) {
					System.arraycopy(boundaryBytes, startAt, result, pos, boundaryBytes.length - startAt);
					pos += boundaryBytes.length - startAt;
					startAt = 0;

					int startForThisPart = pos;
					System.arraycopy(fieldName, 0, result, pos, fieldName.length);
					pos += fieldName.length;

					int len = paramParts[i].getName().length();

					System.arraycopy(paramParts[i].getName().getBytes(StringDecryptor.decrypt("")), 0, result, pos, len);
					pos += len;
					result[pos++] = '"';
					result[pos++] = (byte)'\r';
					result[pos++] = (byte)'\n';
					result[pos++] = (byte)'\r';
					result[pos++] = (byte)'\n';
					len = paramParts[i].getValue().length();
					System.arraycopy(paramParts[i].getValue().getBytes(StringDecryptor.decrypt("")), 0, result, pos, len);
					pos += len;
					int endForThisPart = pos;

					// A part shorter than the boundary cannot contain it. A match jumps to the
					// do-while condition, which increments seed, and writing restarts at position
					// 0.
					if (endForThisPart - startForThisPart >= boundaryLen) {
						if (search(boundaryBytes, skip, result, startForThisPart, endForThisPart) != -1) {
							continue nextSeed;
						}
					}
				}
			}
			for (int j = 0; j < fileParts.length; j++) {
				if (fileParts[j] == null) {
					continue;
				}
				File uploadFile = new File(fileParts[j].getValue());
				String fileName = uploadFile.getName();

				if (fileName == null) {
					continue;
				}
				System.arraycopy(boundaryBytes, startAt, result, pos, boundaryBytes.length - startAt);
				pos += boundaryBytes.length - startAt;
				startAt = 0;

				int startForThisPart = pos;
				System.arraycopy(fieldName, 0, result, pos, fieldName.length);
				pos += fieldName.length;

				int len = fileParts[j].getName().length();

				System.arraycopy(fileParts[j].getName().getBytes(StringDecryptor.decrypt("")), 0, result, pos, len);
				pos += len;

				System.arraycopy(fieldFileName, 0, result, pos, fieldFileName.length);
				pos += fieldFileName.length;
				len = fileName.length();

				System.arraycopy(fileName.getBytes(StringDecryptor.decrypt("")), 0, result, pos, len);
				pos += len;
				result[pos++] = '"';
				// The guess is repeated from the same name, so the header is written under the
				// same condition that sized it.
				String contentType = ContentTypeGuesser.guessContentType(uploadFile.getName());


				if (contentType != null) {
					System.arraycopy(fieldContentType, 0, result, pos, fieldContentType.length);
					pos += fieldContentType.length;
					System.arraycopy(contentType.getBytes(StringDecryptor.decrypt("")), 0, result, pos, contentType.length());
					pos += contentType.length();
				}
				result[pos++] = (byte)'\r';
				result[pos++] = (byte)'\n';
				result[pos++] = (byte)'\r';
				result[pos++] = (byte)'\n';
				// The file's bytes are read straight into result at pos; the loop repeats until
				// len bytes have been counted.
				len = (int)uploadFile.length();
				FileInputStream fin = new FileInputStream(uploadFile);

				while (len > 0) {
					int justRead = fin.read(result, pos, len);
					len -= justRead;
					pos += justRead;
				}
				fin.close();
				int endForThisPart = pos;
				if (endForThisPart - startForThisPart >= boundaryLen && search(boundaryBytes, skip, result, startForThisPart, endForThisPart) != -1) {
					continue nextSeed;
				}
			}
			// The loop is left only after every part has been written without the boundary turning
			// up inside any of them.
			break nextSeed;
		}
		while (++seed != 0x7A7A7A7A);
		// After the last part come the closing boundary, "--" and a CRLF.
		System.arraycopy(boundaryBytes, 0, result, pos, boundaryBytes.length);
		pos += boundaryBytes.length;
		result[pos++] = (byte)'-';
		result[pos++] = (byte)'-';
		result[pos++] = (byte)'\r';
		result[pos++] = (byte)'\n';
		// The final position must equal the size computed earlier; otherwise an Error is raised.
		if (pos != bufferSize) {
			throw new Error(new StringBuilder(StringDecryptor.decrypt("")).append(bufferSize).append(StringDecryptor.decrypt("")).append(pos).append(StringDecryptor.decrypt("")).toString());
		}
		// The value is built from boundaryBytes starting at index 4, so the first four bytes are
		// dropped.
		boundary[0] = new NameValuePair(StringDecryptor.decrypt(""), new StringBuilder(StringDecryptor.decrypt("")).append(new String(boundaryBytes, 4, boundaryBytes.length - 4, StringDecryptor.decrypt(""))).toString());
		return result;
	}

	/**
	 * Returns the first offset in buffer[offset, finalEndAt) where the whole boundary occurs, or
	 * -1. At each position the byte at firstEnd is tested first. If it matches and the byte at
	 * firstPos matches too, the full boundary is compared. Otherwise pos advances by the step of
	 * whichever pair's end byte matches, or by 1.
	 */
	static final int search(byte[] boundary, int skipAt[], byte[] buffer, int offset, int finalEndAt) {
		int firstPos = skipAt[0];
		int firstEnd = skipAt[1];
		int firstStep = firstEnd - firstPos;
		int secondPos = skipAt[2];
		int secondEnd = skipAt[3];
		int secondStep = secondEnd - secondPos;
		int thirdPos = skipAt[4];
		int thirdEnd = skipAt[5];
		int thirdStep = thirdEnd - thirdPos;
		int pos = offset;

		while (pos + boundary.length <= finalEndAt) {
			if (boundary[firstEnd] == buffer[pos + firstEnd]) {
				if (boundary[firstPos] == buffer[pos + firstPos]) {
					boolean match = true;

					for (int i = 0; i < boundary.length; i++) {
						if (boundary[i] != buffer[pos + i]) {
							match = false;
							break;
						}
					}
					if (match) {
						break;
					}
				}
				pos += firstStep;
			}
			else if (boundary[secondEnd] == buffer[pos + secondEnd]) {
				pos += secondStep;
			}
			else if (boundary[thirdEnd] == buffer[pos + thirdEnd]) {
				pos += thirdStep;
			}
			else {
				pos++;
			}
		}
		// The loop ends either by break on a match or by running past the end; this bound tells
		// the two cases apart.
		if (pos + boundary.length > finalEndAt) {
			return -1;
		}
		else {
			return pos;
		}
	}

	/**
	 * Finds positions in the boundary with the largest distance to the next
	 * equal byte and returns them as (position, position + distance) pairs.
	 */
	static final int[] buildSkipTable(byte[] boundary) {
		// Three (position, distance) pairs, each starting at (0, 1), so every step is at least 1.
		// For each byte, the code finds the next equal byte, and larger distances push the earlier
		// entries down. Example "abab": i=0 gives (0,2), i=1 gives a second pair (1,2), and the
		// result is [0,2,1,3,0,1].
		int[] last2 = new int[] { 0, 1, 0, 1, 0, 1 };

		for (int i = 0; i < boundary.length; i++) {
			int iSkipAt = i + 1;

			while (iSkipAt < boundary.length && boundary[i] != boundary[iSkipAt]) {
				iSkipAt++;
			}
			if (iSkipAt < boundary.length) {
				if (iSkipAt - i > last2[1]) {
					last2[4] = last2[2];
					last2[5] = last2[3];
					last2[2] = last2[0];
					last2[3] = last2[1];
					last2[0] = i;
					last2[1] = iSkipAt - i;
				}
				else if (iSkipAt - i > last2[3]) {
					last2[4] = last2[2];
					last2[5] = last2[3];
					last2[2] = i;
					last2[3] = iSkipAt - i;
				}
				else if (iSkipAt - i > last2[3]) {
					last2[4] = i;
					last2[5] = iSkipAt - i;
				}
			}
		}
		// Converts each distance into an end position, so a pair (3,5) becomes (3,8), which is the
		// form search reads.
		last2[1] += last2[0];
		last2[3] += last2[2];
		last2[5] += last2[4];
		return last2;
	}

	/**
	 * The class has only static members, and no instances are created.
	 */
	private MultipartEncoder() {
	}
}
