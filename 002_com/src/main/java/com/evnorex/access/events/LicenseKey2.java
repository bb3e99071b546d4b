/*
 * Checks a license key against a product name and then exposes the numbers packed in the key. The
 * constructor normalises the name, calls verify, stores the result in a static flag shared by all
 * instances, and computes the expiry day. verify uses decodeKey to turn the key into four 16-bit
 * words, and mixHash with permute to rebuild the checksum that the first and last words must
 * match; the middle words give the fields read by getLimit, computeExpiry and isInDate.
 */
package com.evnorex.access.events;

import java.util.Date;

/**
 * License key for a product name. The key is decoded with the product
 * name and checked against a checksum; it then gives the version,
 * edition and issue day from which the limit and the expiry follow.
 */
public final class LicenseKey2
{
	static final String PREFIX = unnamed.z.c("");
	static final String SUFFIX = unnamed.z.c("");
	static final int MAGIC = 0x1969;

	/**
	 * One day in milliseconds
	 */
	static final int DAY_MILLIS = 86400000;

	/**
	 * Constants within a group share one value, so each switch below uses one name per value.
	 */
	public static final byte TIER_ONE_A = (byte) 0x1;
	public static final byte TIER_ONE_B = (byte) 0x1;
	public static final byte TIER_ONE_C = (byte) 0x1;
	public static final byte TIER_ONE_D = (byte) 0x1;

	public static final byte TIER_TWO_A = (byte) 0x2;
	public static final byte TIER_TWO_B = (byte) 0x2;
	public static final byte TIER_TWO_C = (byte) 0x2;
	public static final byte TIER_TWO_D = (byte) 0x2;

	public static final byte TIER_THREE_A = (byte) 0x3;
	public static final byte TIER_THREE_B = (byte) 0x3;
	public static final byte TIER_THREE_C = (byte) 0x3;

	public static final byte TIER_FOUR_A = (byte) 0x4;
	public static final byte TIER_FOUR_B = (byte) 0x4;
	public static final byte TIER_FOUR_C = (byte) 0x4;

	public static final byte TIER_FIVE_A = (byte) 0x5;
	public static final byte TIER_FIVE_B = (byte) 0x5;
	public static final byte TIER_FIVE_C = (byte) 0x5;

	public static final byte TIER_SIX_A = (byte) 0x6;
	public static final byte TIER_SIX_B = (byte) 0x6;

	public static final byte TIER_SEVEN = (byte) 0x7;

	public static final byte TIER_EIGHT = (byte) 0x8;

	/**
	 * The first four are the nibbles of key word 1 and issueDay is word 2, counted in days like
	 * today(); all stay 0 until a key verifies.
	 */
	int majorVersion = 0;
	int minorVersion = 0;
	int editionCode = 0;
	int minorLevel = 0;
	int issueDay = 0;
	int expiryDay = 0;
	String product;

	/**
	 * Static, so the last constructor call given both a name and a key decides what isValid
	 * reports for every instance.
	 */
	static boolean valid = false;

	int mixHash(final int hash1, final int hash2, final String prod)
	{
		int all = permute(hash1) + permute(hash2);
		int len = prod.length();
		int hash4 = all;

		// Runs length plus one times: each character from last to first, then one final multiply
		// by the permuted sum; for an empty name only that last step runs.
		while (len >= 0)
		{
			if (len == 0) hash4 *= all;
			else hash4 *= prod.charAt(len - 1) + 1;

			// Trailing zero nibbles are removed by shifting and adding 3, e.g. 0x20 becomes 0x13.
			while ((hash4 & 0xF) == 0)
			{
				hash4 >>= 1;
				hash4 += 3;
			}

			hash4 &= ~0;
			len--;
		}

		return (int) Math.abs(hash4);
	}


	/**
	 * Moves each of the 16 low bits to a fixed new position and drops higher bits; e.g. bit 0 goes
	 * to bit 10, so 1 becomes 1024.
	 */
	static int permute(final int hash)
	{
		int value = 0x0;

		value |= ((hash >> 0) & 0x1) << 0xa;
		value |= ((hash >> 1) & 0x1) << 0x4;
		value |= ((hash >> 2) & 0x1) << 0x9;
		value |= ((hash >> 3) & 0x1) << 0xf;
		value |= ((hash >> 4) & 0x1) << 0x1;
		value |= ((hash >> 5) & 0x1) << 0x8;
		value |= ((hash >> 6) & 0x1) << 0xb;
		value |= ((hash >> 7) & 0x1) << 0xe;
		value |= ((hash >> 8) & 0x1) << 0x5;
		value |= ((hash >> 9) & 0x1) << 0x2;
		value |= ((hash >> 10) & 0x1) << 0x0;
		value |= ((hash >> 11) & 0x1) << 0x6;
		value |= ((hash >> 12) & 0x1) << 0xd;
		value |= ((hash >> 13) & 0x1) << 0xc;
		value |= ((hash >> 14) & 0x1) << 0x7;
		value |= ((hash >> 15) & 0x1) << 0x3;
		return value;
	}

	/**
	 * Checks a key against this product
	 */
	boolean verify(final String userInput)
	{
		int words[] = decodeKey(userInput);
		words[1] ^= MAGIC;
		words[2] ^= MAGIC;
		int hash = mixHash(words[1], words[2], product);
		// Word 0 must equal the low half of the hash and word 3 the high half.
		if (words[0] != (hash & 0xFFFF)
			|| words[3] != ((hash >> 16) & 0xFFFF)) return false;
		// E.g. a word 1 of 0x1234 after the XOR gives major 1, minor version 2, edition 3 and
		// minor level 4.
		majorVersion = (words[1] & 0xF000) >> 12;
		minorVersion = (words[1] & 0x0F00) >> 8;
		editionCode = (words[1] & 0x00F0) >> 4;
		minorLevel = (words[1] & 0x000F);
		issueDay = words[2];
		return true;
	}

	/**
	 * Substitutes each character of the key using the product name,
	 * then reads the four hexadecimal words of the key
	 */
	private int[] decodeKey(final String user)
	{
		int plen = product.length();
		StringBuilder sbuf = new StringBuilder(user);

		for (int i = 0; i < sbuf.length(); i++)
		{
			char ch = sbuf.charAt(i);

			if (ch == '-') continue;
			int oval = unnamed.z.c("").indexOf(ch);

			// Position 0 uses name index 10 modulo its length, so a four-character name gives
			// index 2; an empty name throws ArithmeticException.
			int mult = (i * 7) + 10;
			int pos2 = product.charAt(mult % plen);
			// The mask keeps the result in 0 to 15, also when indexOf gives -1.
			int diff = (oval - pos2) & 0xF;
			sbuf.setCharAt(i, unnamed.z.c("").charAt(diff));
		}

		String work = sbuf.toString();
		int words[] = new int[4];

		// keys have 19 characters
		if (!(work.length() == 19)) return words;

		for (int i = 0; i < words.length; i++)
		{
			// Reads characters 0-3, 5-8, 10-13 and 15-18; those at 4, 9 and 14 are skipped.
			String obj = work.substring(i * 5, (i * 5) + 4);
			words[i] = Integer.parseInt(obj, 16);
		}

		return words;
	}

	/**
	 * Determines if the key was accepted successfully.
	 */
	public static boolean isValid()
	{
		return valid;
	}

	public LicenseKey2(final String account, final String key)
	{
		if (account != null)
			product = account.toLowerCase().replace('\\', '/');

		// valid is only updated when both arguments are given; otherwise it keeps its previous
		// value.
		if (account != null && key != null) valid = verify(key);

		computeExpiry();
	}

	@Override
	public String toString()
	{
		if (!valid) return unnamed.z.c("") + product + unnamed.z.c("");
		String retval = unnamed.z.c("") + product + unnamed.z.c("") + minorLevel + unnamed.z.c("")
			+ majorVersion + unnamed.z.c("") + editionCode + unnamed.z.c("") + minorVersion
			+ unnamed.z.c("");
		if (!isInDate()) retval += unnamed.z.c("");
		return retval;
	}

	void computeExpiry()
	{
		int expire = 0;
		// E.g. minor version 4 gives 30 days, so issue day 100 expires on day 130; other values
		// leave expiryDay 0, meaning no end.
		switch (minorVersion)
		{
			// one year
			case TIER_SIX_A:
				expire = 365;
				break;

			// three months
			case TIER_FIVE_B:
				expire = 90;
				break;

			// 30 days
			case TIER_FOUR_C:
				expire = 30;
				break;

			// one week
			case TIER_THREE_A:
				expire = 7;
				break;

			// one day
			case TIER_TWO_B:
				expire = 1;
				break;
		}

		expiryDay = (expire == 0) ? 0 : issueDay + expire;
	}


	/**
	 * version from the highest four bits of the key word
	 */
	public int getMajor()
	{
		return majorVersion;
	}

	/**
	 * limit for the edition code
	 */
	public int getLimit()
	{
		// Codes 1 to 8 each have a limit, code 1 giving -1; 0 and 9 to 15 give 0.
		switch (editionCode)
		{
			case TIER_EIGHT:
				return 10000;

			case TIER_SEVEN:
				return 5000;

			case TIER_SIX_A:
				return 1000;

			case TIER_FIVE_A:
				return 500;

			case TIER_FOUR_B:
				return 250;

			case TIER_THREE_A:
				return 100;

			case TIER_TWO_A:
				return 50;

			case TIER_ONE_A:
				return -1;
		}

		return 0;
	}

	int today()
	{
		return (int) ((new Date()).getTime() / DAY_MILLIS);
	}

	public boolean isInDate()
	{
		int now = today();
		// Both ends count: with issue day 100 and expiry 130, days 100 to 130 pass while 99 and
		// 131 fail.
		return (expiryDay == 0) || !(now < issueDay || now > expiryDay);
	}

	public int getMinor()
	{
		return minorLevel;
	}
}
