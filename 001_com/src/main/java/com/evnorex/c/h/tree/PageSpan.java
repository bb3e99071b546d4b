package com.evnorex.c.h.tree;

import unnamed.StringDecoder;

/**
 * Paging
 */
public final class PageSpan {

	private int offset;
	private int total;
	private int length;
	
	public PageSpan() {
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(50);
		sb.append(StringDecoder.decode(""));
		sb.append(offset).append(StringDecoder.decode(""));
		sb.append(StringDecoder.decode(""));
		sb.append(length).append(StringDecoder.decode(""));
		sb.append(StringDecoder.decode(""));
		sb.append(total).append(StringDecoder.decode(""));
		return sb.toString();
	}

	public void setOffset(int i) {
		offset = i;
	}

	public void setLength(int i) {
		length = i;
	}

	public void setTotal(int i) {
		total = i;
	}
	
	
	/**
	 * @return Returns the offset.
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * @return Returns the length.
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @return Returns the total.
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * @param offset The offset to set.
	 * @param length The length to set.
	 * @param total The total to set.
	 */
	public PageSpan(int offset, int length, int total) {
		super();
		setOffset(offset);
		setLength(length);
		setTotal(total);
	}
}
