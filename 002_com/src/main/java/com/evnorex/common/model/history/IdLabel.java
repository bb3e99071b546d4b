/*
 * Record pairing an id with a name, a count and a label, all fixed at construction and then only
 * read.
 */
package com.evnorex.common.model.history;

/**
 * Struct for mapping ids to labels.
 */
public final class IdLabel {
	private int count;
	private int id;
	private String label;
	private String name;

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Private, so code outside this class must use the four-argument constructor.
	 */
	@SuppressWarnings("unused")
	private IdLabel() {
	}

	public IdLabel(int id, String name, int count, String label) {
		this.id = id;
		this.name = name;
		this.count = count;
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}
}
