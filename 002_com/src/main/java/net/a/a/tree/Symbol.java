package net.a.a.tree;

import java.io.Serializable;
import java.util.BitSet;

/**
 * A numbered symbol whose name is built from its number.
 */

public final class Symbol implements Serializable {
	private int index;
	private static boolean initialized = false;
	private static Symbol[] values;
	private net.i18n.bundle.LocalizedString name;
	static final long SERIAL_VERSION = 1450633678809744269L;
	private String cachedString = null;

	/**
	 * Returns the name of the symbol with the given number (starting at 1).
	 */

	public static String nameOf(int index) {
		return values[index - 1].getName();
	}

	/**
	 * Returns the symbol index.
	 */

	public int getIndex() {
		return this.index;
	}

	/**
	 * Converts BitSet to array of indices.
	 */

	public static int[] indicesOf(BitSet set) {
		int[] ret;
		int i;

		ret = new int[set.cardinality()];

		for (i = 0; i < ret.length; i++)
			ret[i] = set.nextSetBit(i == 0 ? 0 : ret[i - 1] + 1);

		return ret;
	}

	/**
	 * Returns the names of the first symbols, one for each bit set in the given BitSet.
	 */

	public static String[] namesOf(BitSet set) {
		int[] indices;
		String ret[];
		int i;

		ret = new String[(indices = indicesOf(set)).length];

		for (i = 0; i < indices.length; i++)
			ret[i] = values[i].getName();

		return ret;
	}

	public String toString() {
		if (cachedString == null) {
			cachedString = net.i18n.Messages.getMessage(
					unnamed.StringDecryptor.decrypt(""), 
					getName());
		}
		return cachedString;
	}

	/**
	 * Returns the number of different symbols.
	 */

	public static int count() {
		return values.length;
	}

	/**
	 * Creates the symbols once, taking their count from a formatted message.
	 */

	public static void initialize() {
		int count;
		int i;

		if (!initialized) {
			count = Integer.parseInt(net.i18n.Messages.getMessage(
					unnamed.StringDecryptor.decrypt("")));

			values = new Symbol[count];

			for (i = 1; i <= count; i++)
				values[i-1] = new Symbol(formatIndex(i), i);

			initialized = true;
		}
	}

	public int hashCode() {
		return getIndex();
	}

	private Symbol(final String aName, final int anIndex) {
		this.name = new net.i18n.bundle.LocalizedString(aName);
		this.index = anIndex;
	}

	/**
	 * Returns the symbol name.
	 */

	public String getName() {
		return this.name.toString();
	}

	/**
	 * Builds the symbol name for the given number, padded to three digits.
	 */

	public static final String formatIndex(int index) {
		StringBuffer ret;
		int numZeros;
		int j;

		ret = new StringBuffer();

		ret.append(unnamed.StringDecryptor.decrypt(""));
		numZeros = 3 - String.valueOf(index).length();

		for (j = 0; j < numZeros; j++)
			ret.append(0);

		ret.append(index);

		return ret.toString();
	}
}
