/*
 * Turns parse events from an XML description into schema objects inside the supplied
 * QueryRegistry. Each start method records a marker in elementStack and keeps attribute values in
 * fields. Each end method builds an object from those fields and either hands it to the registry
 * or attaches it to an enclosing object, then removes the marker. Several branches depend on
 * isCurrentElement, which tests the outermost marker, so one nested element is handled differently
 * under different roots. Columns and their type codes are collected in a private TypeRegistry.
 */
package com.evnorex.report.xml;

import com.evnorex.cache.jdbc.ElementGroup;
import com.evnorex.cache.jdbc.NamedStringList;
import com.evnorex.cache.jdbc.NodeGroup;
import com.evnorex.cache.jdbc.Constraint;
import com.evnorex.cache.jdbc.TableGroup;
import com.evnorex.connection.Clause;
import com.evnorex.connection.TransitionGraph;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.Vertex;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;

import unnamed.StringDecryptor;

public final class ConfigSource
{
	/**
	 * Property name from startProperty; applyText stores text only while this is non-null.
	 */
	private String currentText;

	/**
	 * Name for the Clause that endReference builds; set by startPendingName.
	 */
	private String pendingName;

	NodeGroup foreignKey;

	/**
	 * Markers of open elements in push order; index 0 is the outermost, and removeElement drops
	 * the first equal marker.
	 */
	private Vector elementStack = new Vector();

	private QueryRegistry context;

	private TypeRegistry typeRegistry = new TypeRegistry();

	private TransitionGraph currentTable;

	private ElementGroup currentIndex;

	private String refName;

	private String typeName = null;

	NamedStringList constraint;

	private String actionValue;

	private String tableName;

	private String columnName;

	TableGroup constraintRef;

	private Constraint columnDef = null;

	static private Logger log = Logger.getLogger( ConfigSource.class );

	private String referencedTableName;

	/**
	 * Kept between columns: endColumn resets typeName but not this, so each startColumn must set
	 * it.
	 */
	private int sqlType;

	/**
	 * The marker is pushed even when a lookup fails, but currentTable is only replaced when both
	 * the entry and the column exist; otherwise any earlier graph stays current.
	 */
	public void startTableDef( Attributes attributes ) throws Exception
	{
		Vertex targetTable = context.getEntry( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
		QuotedValue columnRef = typeRegistry.findColumn( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		if( targetTable != null && columnRef != null )
		{
			currentTable = new TransitionGraph( context, targetTable, columnRef );
		}
	}

	public void startIndex( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		constraintRef = new TableGroup( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
	}

	/**
	 * takeTable consumes the collected slot or type-code columns and properties; when it yields
	 * null, pendingName and the marker stay in place.
	 */
	public void endReference( String text )
	{
		Clause tableRef;
		if( ( tableRef = typeRegistry.takeTable( pendingName ) ) != null )
		{
			context.putEntry( tableRef );
			pendingName = null;
			elementStack.removeElement( StringDecryptor.decrypt( "" ) );
		}
	}

	/**
	 * Routes element text to the object picked by the outermost marker. Without a matching target
	 * nothing is stored, and currentText and the marker are kept.
	 */
	public void applyText( String string )
	{
		boolean committed = false;
		if( currentText == null )
		{
			return;
		}
		if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			if( currentIndex != null )
			{
				currentIndex.setAttribute( currentText, string );
				committed = true;
			}
		}
		else if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			typeRegistry.putProperty( currentText, string );
			committed = true;
		}
		else if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			if( currentTable != null )
			{
				currentTable.setAttribute( currentText, string );
				committed = true;
			}
		}
		// Clearing currentText here makes later text for the same property be ignored until
		// startProperty runs again.
		if( committed )
		{
			currentText = null;
			elementStack.removeElement( StringDecryptor.decrypt( "" ) );
		}
	}

	public ConfigSource( QueryRegistry context )
	{
		this.context = context;
	}

	/**
	 * The marker is pushed first, so for a document with no enclosing element it becomes the one
	 * that isCurrentElement tests.
	 */
	public void startReference( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			actionValue = attributes.getValue( StringDecryptor.decrypt( "" ) );
		}
		else if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			columnDef = new Constraint( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
			columnDef.setLabel( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
		}
		else if( isCurrentElement( StringDecryptor.decrypt( "" ) )
				|| isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			constraint = new NamedStringList( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
		}
	}

	/**
	 * Returns false and leaves the stack as it is when no graph is open, so the caller can tell
	 * the end was not handled.
	 */
	public boolean endIndex( String text ) throws Exception
	{
		if( currentTable != null )
		{
			context.addItem( currentTable );
			currentTable = null;
			elementStack.removeElement( StringDecryptor.decrypt( "" ) );
			return true;
		}
		return false;
	}

	public void startAlias( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		columnName = attributes.getValue( StringDecryptor.decrypt( "" ) );
	}

	/**
	 * Joins two registry entries through two columns. Each lookup relies on a field set by an
	 * earlier call: tableName by setTableName, refName by startTarget and columnName by
	 * startAlias. If any lookup fails, the method returns false without removing the marker.
	 */
	public boolean endTableRef( String text ) throws Exception
	{
		referencedTableName = text;
		if( currentTable != null )
		{
			Vertex table;
			if( ( table = context.getEntry( tableName ) ) == null )
			{
				return false;
			}
			Vertex referencedTable;
			if( ( referencedTable = context.getEntry( referencedTableName ) ) == null )
			{
				return false;
			}
			QuotedValue column;
			if( ( column = typeRegistry.findColumn( refName ) ) == null )
			{
				return false;
			}
			QuotedValue referencedColumn;
			if( ( referencedColumn = typeRegistry.findColumn( columnName ) ) == null )
			{
				return false;
			}
			currentTable.addEdge( table, column, referencedTable, referencedColumn );
			elementStack.removeElement( StringDecryptor.decrypt( "" ) );
			return true;
		}
		return false;
	}

	/**
	 * Logs the outermost marker before returning the count, so an empty stack returns 0 and logs
	 * nothing.
	 */
	public int depth()
	{
		if( elementStack.size() > 0 )
		{
			log.info( (Object)new StringBuilder( StringDecryptor.decrypt( "" ) ).append( (String)elementStack.elementAt( 0 ) ).toString() );
		}
		return elementStack.size();
	}

	public void startPendingName( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		pendingName = attributes.getValue( StringDecryptor.decrypt( "" ) );
	}

	/**
	 * Only removes a marker and never pushes one, so it must be paired with a start method that
	 * did.
	 */
	public void setTableName( String string )
	{
		tableName = string;
		elementStack.removeElement( StringDecryptor.decrypt( "" ) );
	}

	/**
	 * Compares against the first element, not the last. Vector.firstElement throws
	 * NoSuchElementException on an empty stack, so at least one start method must have run.
	 */
	private boolean isCurrentElement( String anElement )
	{
		String currentElement;
		if( ( currentElement = (String)elementStack.firstElement() ) != null )
		{
			if( currentElement.compareTo( anElement ) == 0 )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The action attribute is mapped through TypeRegistry.actionCode; an unrecognised value gives
	 * code 0.
	 */
	public void startTable( Attributes attributes ) throws Exception
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		currentTable = new TransitionGraph( context, TypeRegistry.actionCode( attributes.getValue( StringDecryptor.decrypt( "" ) ) ) );
	}

	public Vector getColumns()
	{
		return typeRegistry.getColumnList();
	}

	/**
	 * Both a graph and a pending TableGroup are required; on success the TableGroup moves into the
	 * graph and is cleared.
	 */
	public boolean endConstraintRef( String text )
	{
		if( currentTable != null && constraintRef != null )
		{
			currentTable.addStep( constraintRef );
			constraintRef = null;
			elementStack.removeElement( StringDecryptor.decrypt( "" ) );
			return true;
		}
		return false;
	}

	/**
	 * Under one of two outer markers this starts a NodeGroup for a registry entry; under any other
	 * it starts a new ElementGroup, replacing any unfinished one.
	 */
	public void startForeignKey( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		if( isCurrentElement( StringDecryptor.decrypt( "" ) )
				|| isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			foreignKey = new NodeGroup( context.getEntry( attributes.getValue( StringDecryptor.decrypt( "" ) ) ) );
		}
		else
		{
			currentIndex = new ElementGroup( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
		}
	}

	public void startColumn( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		sqlType = TypeRegistry.sqlTypeCode( attributes.getValue( StringDecryptor.decrypt( "" ) ) );
		typeName = attributes.getValue( StringDecryptor.decrypt( "" ) );
	}

	/**
	 * Every column is appended to the registry, even when no branch below uses it. Under one outer
	 * marker its index is registered under actionValue. Under another it joins columnDef, and
	 * under a third pair of markers its raw text joins constraint. For example, the third column
	 * gives index 2, and getColumn(2) returns that same QuotedValue.
	 */
	public void endColumn( String text )
	{
		QuotedValue quotedString = new QuotedValue( text, sqlType, typeName );
		int columnIndex = typeRegistry.addColumn( quotedString );
		if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			typeRegistry.registerType( columnIndex, actionValue );
		}
		else
		{
			if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
			{
				if( columnDef != null )
				{
					columnDef.addEntry( typeRegistry.getColumn( columnIndex ) );
				}
			}
			else if( isCurrentElement( StringDecryptor.decrypt( "" ) )
					|| isCurrentElement( StringDecryptor.decrypt( "" ) ) )
			{
				if( constraint != null )
				{
					constraint.addItem( text );
				}
			}
		}
		// Clearing typeName stops the next column from inheriting it when its attribute is absent.
		typeName = null;
		elementStack.removeElement( StringDecryptor.decrypt( "" ) );
	}

	public void startProperty( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		currentText = attributes.getValue( StringDecryptor.decrypt( "" ) );
	}

	/**
	 * Attaches the finished Constraint to currentIndex, or the finished NamedStringList to
	 * foreignKey, depending on the outermost marker.
	 */
	public void endConstraint( String text )
	{
		if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			if( columnDef != null )
			{
				currentIndex.addChild( columnDef );
				columnDef = null;
			}
		}
		else if( isCurrentElement( StringDecryptor.decrypt( "" ) )
				|| isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			if( foreignKey != null && constraint != null )
			{
				foreignKey.addNode( constraint );
				constraint = null;
			}
		}
		// actionValue is always cleared, so a later column cannot register under a stale action.
		actionValue = null;
		elementStack.removeElement( StringDecryptor.decrypt( "" ) );
	}

	public void startTarget( Attributes attributes )
	{
		elementStack.addElement( StringDecryptor.decrypt( "" ) );
		refName = attributes.getValue( StringDecryptor.decrypt( "" ) );
	}

	/**
	 * Does the same as endIndex, but reports nothing to the caller.
	 */
	public void endTable( String text )
	{
		if( currentTable != null )
		{
			context.addItem( currentTable );
			currentTable = null;
			elementStack.removeElement( StringDecryptor.decrypt( "" ) );
		}
	}

	/**
	 * Under one marker the ElementGroup goes to the registry; under two others the NodeGroup joins
	 * the pending TableGroup. The marker is removed only when its objects exist.
	 */
	public void endForeignKey( String text )
	{
		if( isCurrentElement( StringDecryptor.decrypt( "" ) ) )
		{
			if( currentIndex != null )
			{
				context.putEntry( currentIndex );
				currentIndex = null;
				elementStack.removeElement( StringDecryptor.decrypt( "" ) );
			}
		}
		else
		{
			if( isCurrentElement( StringDecryptor.decrypt( "" ) )
					|| isCurrentElement( StringDecryptor.decrypt( "" ) ) )
			{
				if( constraintRef != null && foreignKey != null )
				{
					constraintRef.add( foreignKey );
					foreignKey = null;
					elementStack.removeElement( StringDecryptor.decrypt( "" ) );
				}
			}
		}
	}

	public QueryRegistry getContext()
	{
		return context;
	}
}
