/*
 * Serializable holder for a root Node2 and an item Vector; setters keep the references given and
 * getters return them.
 */
package com.evnorex.ui;

import com.evnorex.common.node.Node2;

import java.io.Serializable;
import java.util.Vector;

public final class SessionData
	implements Serializable
{

	private Node2 root;
	private Vector items;

	public void setRoot(Node2 n)
	{
		root = n;
	}

	public Node2 getRoot()
	{
		return root;
	}

	public void setItems(Vector vector)
	{
		items = vector;
	}

	public Vector getItems()
	{
		return items;
	}
}
