/*
 * A closed set of three labelled categories: the private constructor leaves the constants as the
 * only instances, and toString localizes the label through a message lookup.
 */
package net.a.a.tree;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.i18n.Messages;
import unnamed.StringDecryptor;

public final class Category
{
	public static final Category BETA = new Category(StringDecryptor.decrypt(""));
	public static final Category ALPHA = new Category(StringDecryptor.decrypt(""));
	public static final Category GAMMA = new Category(StringDecryptor.decrypt(""));

	private final String value;
	/**
	 * Must follow the constants, since static fields initialize in text order and an earlier array
	 * would hold nulls.
	 */
	private static final Category[] VALUES = new Category[]
	{
			BETA, ALPHA, GAMMA
	};

	private Category(String s)
	{
		value = s;
	}

	public int hashCode()
	{
		return value.hashCode();
	}

	public String toString()
	{
		return Messages.getMessage(StringDecryptor.decrypt(""), getLabel());
	}

	public static List values()
	{
		return Collections.unmodifiableList(Arrays.asList(VALUES));
	}

	public String getLabel()
	{
		return value;
	}
}
