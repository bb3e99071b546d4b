package com.evnorex.personal.ui.text;

/**
 * Provides a list.
 */
final class LinkList {

	protected java.util.Vector items = new java.util.Vector();

	/**
	 * Constructs a link list.
	 */
	public LinkList() {} // LinkList()

	/**
	 * Returns the size of the list.
	 *
	 * @return the size of the list.
	 */
	public int size() {

		return this.items.size();

	} // size()

	/**
	 * Returns an item from the list.
	 *
	 * @param index the index of the item.
	 *
	 * @return the item.
	 */
	public LinkLabel get(int index) {

		return (LinkLabel)this.items.get(index);

	} // get(int)

	/**
	 * Adds an item to the list.
	 *
	 * @param item the item.
	 */
	public void addItem(LinkLabel item) {

		if (!this.items.contains(item))
			this.items.add(item);

	} // addItem(LinkLabel)

} // LinkList
