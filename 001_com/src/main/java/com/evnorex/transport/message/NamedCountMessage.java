/*
 * Serializable message holding a text label and an integer count, set together by setLabelCount;
 * until then label is null and count is zero.
 */
package com.evnorex.transport.message;

public final class NamedCountMessage implements Message {
	public static final long SERIAL_VERSION_UID = 5177262798291776041L;
	public static final int TYPE_CODE = 8207;

	private String label;
	private int count;

	public int getCount() {
		return count;
	}

	public String getLabel() {
		return label;
	}

	public void setLabelCount(String label, int count) {
		this.label = label;
		this.count = count;
	}
}
