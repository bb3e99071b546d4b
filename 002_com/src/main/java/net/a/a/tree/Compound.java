/*
 * Holds a name, a read-only view of string items and the Format it relates to, and acts as a
 * FilterObject keyed by name. Equality and hashing use name and items; display text joins the
 * items once and is cached, and after deserialization the Format is re-resolved by key.
 */
package net.a.a.tree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.List;

import net.i18n.Messages;
import unnamed.StringDecryptor;

public final class Compound implements FilterObject
{
	private List items;
	private String name;
	private Format relation;

	static final long serialVersionUID = -5792651340274489357L;

	private String cachedText;

	/**
	 * Transient, so toString rebuilds it after deserialization.
	 */
	private transient String cachedString = null;

	public String[] getItemArray()
	{
		return (String[]) getItems().toArray(new String[items.size()]);
	}

	public String toString()
	{
		if (cachedString == null)
			cachedString = Messages.format(StringDecryptor.decrypt(""), new Object[]
			{ getName(), buildText() });
		return cachedString;
	}

	public Object getKey()
	{
		return getName();
	}

	public int hashCode()
	{
		// XOR ignores item order and lets pairs cancel: items [a, a] hash like the name alone.
		int i = getName().hashCode();
		for (int j = 0; j < getItemCount(); j++)
			i ^= getItem(j).hashCode();

		return i;
	}

	public String getName()
	{
		return name;
	}

	public boolean equals(Object obj)
	{
		return ((obj instanceof Compound) && (getName().equals(((Compound) obj).getName())) && (getItems()
				.equals(((Compound) obj).getItems())));
	}

	public Category getCategory()
	{
		return Category.GAMMA;
	}

	public List getItems()
	{
		return items;
	}

	// Joins all items with the separator, built once and cached
	private String buildText()
	{
		if (cachedText == null)
		{
			String s = StringDecryptor.decrypt("");
			for (int i = 0; i < getItemCount(); i++)
			{
				s = s + getItem(i);
				// The separator goes only between items: [p, q, r] gives p, sep, q, sep, r.
				if (i != getItemCount() - 1)
					s = s + StringDecryptor.decrypt("");
			}

			cachedText = s;
		}
		return cachedText;
	}

	public Compound(Format filter, String name, List items)
	{
		cachedText = null;
		relation = filter;
		this.name = name;
		this.items = Collections.unmodifiableList(items);
	}

	public Format getRelation()
	{
		return relation;
	}

	private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException
	{
		objectinputstream.defaultReadObject();
		// Replaces the restored relation with the instance Format.fromKey returns for its key; a
		// null relation throws here.
		relation = Format.fromKey(relation.getKey());
	}

	public String getItem(int i)
	{
		return (String) getItems().get(i);
	}

	public int getItemCount()
	{
		return getItems().size();
	}
}
