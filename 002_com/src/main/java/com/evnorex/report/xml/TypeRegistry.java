/*
 * Collects the columns read from the XML and groups them into Clause objects. Columns are appended
 * to a list, and their position in it is the index that the other methods use. registerType
 * records columns either into four fixed slots or into an ordered list of indexes. takeTable then
 * builds a Clause from the slots if all four are filled, otherwise from the list, and hands it the
 * accumulated property table. Static helpers convert between type or action names and numeric
 * codes.
 */
package com.evnorex.report.xml;

import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.Clause;

import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class TypeRegistry
{
	private final int SLOT_COUNT = 4;

	private final int valueIndex = 1;

	private final int keyIndex = 2;

	private final int tailIndex = 3;

	/**
	 * Properties for the next Clause; takeTable hands it over and replaces it only when a Clause
	 * is built.
	 */
	private Hashtable properties;

	/**
	 * Positions 0 to 3 become the four column arguments of the slot-based Clause.
	 */
	private QuotedValue[] slots = new QuotedValue[ SLOT_COUNT ];

	private Vector columns = new Vector();

	/**
	 * Column indexes in registration order; the first one becomes the Clause's main column.
	 */
	private Vector typeCodes = new Vector();

	private final int defaultKind = 0; // FIXME: Not Used

	/**
	 * Slots take priority. When they succeed, typeCodes is not cleared, so its entries carry over
	 * to the next call. When both paths fail, properties keep accumulating.
	 */
	public Clause takeTable( String string )
	{
		Clause tableRef;
		if( ( tableRef = buildFromSlots( string ) ) != null )
		{
			tableRef.setAttributes( properties );
			properties = new Hashtable();
			return tableRef;
		}
		if( ( tableRef = buildFromTypeCodes( string ) ) != null )
		{
			tableRef.setAttributes( properties );
			properties = new Hashtable();
			return tableRef;
		}
		return null;
	}

	/**
	 * keyValue must be non-null. Each of the five comparisons is tested separately rather than as
	 * else-if. An index outside the list stores null in a slot, which makes buildFromSlots reject
	 * the whole set.
	 */
	public void registerType( int aValue, String keyValue )
	{
		if( keyValue.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			typeCodes.addElement( new Integer( aValue ) );
		}
		if( keyValue.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			slots[ 0 ] = getColumn( aValue );
		}
		if( keyValue.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			slots[ 1 ] = getColumn( aValue );
		}
		if( keyValue.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			slots[ 2 ] = getColumn( aValue );
		}
		if( keyValue.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			slots[ 3 ] = getColumn( aValue );
		}
	}

	/**
	 * Linear search by value only, returning the earliest match; with duplicates, later copies are
	 * never found.
	 */
	public int indexOfColumn( String string )
	{
		for( int i = 0; i < columns.size(); i++ )
		{
			if( ( (QuotedValue)columns.elementAt( i ) ).getValue().compareTo( string ) == 0 )
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * All four slots must be set. Example: if slots 0 to 2 are filled and slot 3 is null, every
	 * slot is cleared and null returned, so a partial set is never kept for the next Clause.
	 */
	private Clause buildFromSlots( String elementName )
	{
		for( int i = 0; i < SLOT_COUNT; i++ )
		{
			if( slots[ i ] == null )
			{
				// Reusing i leaves it equal to SLOT_COUNT, but the return ends both loops anyway.
				for( i = 0; i < SLOT_COUNT; i++ )
				{
					slots[ i ] = null;
				}
				return null;
			}
		}
		Clause tableRef = new Clause( elementName, slots[ 0 ], slots[ 1 ], slots[ 2 ], slots[ 3 ] );
		for( int i = 0; i < SLOT_COUNT; i++ )
		{
			slots[ i ] = null;
		}
		return tableRef;
	}

	/**
	 * Returns the registry's own list, so changes by the caller affect indexes used here.
	 */
	public Vector getColumnList()
	{
		return columns;
	}

	public void putProperty( String key, String value )
	{
		properties.put( key, value );
	}

	public QuotedValue findColumn( String string )
	{
		int i;
		if( ( i = indexOfColumn( string ) ) != -1 )
		{
			return (QuotedValue)columns.elementAt( i );
		}
		return null;
	}

	/**
	 * Example: typeCodes [2, 5, 7] gives a Clause built with column 2, then labels for columns 5
	 * and 7 in that order. The list is emptied afterwards.
	 */
	private Clause buildFromTypeCodes( String name )
	{
		if( typeCodes.size() < 1 )
		{
			return null;
		}
		Clause tableRef = new Clause( name, getColumn( ( (Integer)typeCodes.firstElement() ).intValue() ) );
		for( int i = 1; i < typeCodes.size(); i++ )
		{
			tableRef.addLabel( getColumn( ( (Integer)typeCodes.elementAt( i ) ).intValue() ) );
		}
		typeCodes.removeAllElements();
		return tableRef;
	}

	/**
	 * Checks the same 28 codes in the same order as sqlTypeCode and returns null for any other
	 * code.
	 */
	public static String sqlTypeName( int code )
	{
		if( code == 12 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 4 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 1 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2003 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == -5 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == -2 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == -7 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2004 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2005 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 91 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 3 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2001 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 8 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 6 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2000 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == -4 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == -1 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 0 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 1111 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 7 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2006 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 5 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 2002 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 92 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 93 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == -6 )
		{
			return StringDecryptor.decrypt( "" );

		}
		else if( code == -3 )
		{
			return StringDecryptor.decrypt( "" );
		}
		return null;
	}

	/**
	 * Codes 3, 1 and 2 each have a name; every other value falls through to a fourth name.
	 */
	public static String referentialActionName( byte code )
	{
		if( code == 3 )
		{
			return StringDecryptor.decrypt( "" );
		}
		else if( code == 1 )
		{
			return ( StringDecryptor.decrypt( "" ) );
		}
		else if( code == 2 )
		{
			return StringDecryptor.decrypt( "" );
		}
		return StringDecryptor.decrypt( "" );
	}

	/**
	 * Appends without checking for duplicates; the returned index is the new last position, so the
	 * first column gets 0.
	 */
	public int addColumn( QuotedValue column )
	{
		columns.addElement( column );
		return columns.size() - 1;
	}

	/**
	 * Unlike indexOfColumn, a match here needs equal value, mode and label.
	 */
	public int findColumnIndex( QuotedValue column )
	{
		for( int i = 0; i < columns.size(); i++ )
		{
			QuotedValue columnAt;
			if( ( columnAt = (QuotedValue)columns.elementAt( i ) ).getValue().compareTo( column.getValue() ) == 0 )
			{
				if( columnAt.getMode() == column.getMode() )
				{
					if( columnAt.getLabel().compareTo( column.getLabel() ) == 0 )
					{
						return i;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * type must be non-null. An unmatched name also returns 0, the same code one listed name maps
	 * to, so the two cannot be told apart.
	 */
	public static int sqlTypeCode( String type )
	{
		if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 12;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 4;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 1;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2003;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return -5;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return -2;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return -7;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2004;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2005;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 91;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 3;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2001;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 8;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 6;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2000;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return -4;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return -1;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 0;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 1111;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 7;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2006;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 5;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2002;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 92;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 93;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return -6;
		}
		else if( type.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return -3;
		}
		return 0;
	}

	/**
	 * Out-of-range indexes, including -1 from indexOfColumn, return null instead of throwing.
	 */
	public QuotedValue getColumn( int aValue )
	{
		if( aValue >= 0 && aValue < columns.size() )
		{
			return (QuotedValue)columns.elementAt( aValue );
		}
		return null;
	}

	public TypeRegistry()
	{
		properties = new Hashtable();
	}

	/**
	 * Unmatched names return 0, which referentialActionName turns into its fallback name.
	 */
	public static byte actionCode( String action )
	{
		if( action.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 3;
		}
		else if( action.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 1;
		}
		else if( action.compareTo( StringDecryptor.decrypt( "" ) ) == 0 )
		{
			return 2;
		}
		return 0;
	}
}
