/*
 * Builds configuration entries that carry text gathered from database rows, filling the inherited
 * key, target, value, user and password fields and the properties map. Two constructors resolve a
 * base name, or an item's id, through DatabaseConfig to a table name and a query, then call
 * loadColumnValue. That method opens a pooled Session, runs buildSelect with the name bound as a
 * parameter, and hands the rows to joinRecordFields, which turns each row into text by its type
 * column and joins the pieces. runQuery does the same joining over a caller's JDBC Connection. The
 * four-argument constructor stores a given query without touching the database.
 */
package com.evnorex.config4;

import com.evnorex.cache.TemplateValue;
import com.evnorex.connection.PooledResource;
import com.evnorex.c.h.sql.DataAccessFactory;
import com.evnorex.c.h.tree.Session;
import com.evnorex.db.format.DateText;
import com.evnorex.db.format.HtmlCleaner;
import com.evnorex.model.Item;
import com.evnorex.servlet.context.ContextAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import javax.servlet.ServletConfig;

import unnamed.StringDecryptor;

public final class RecordLoader extends BaseConfig {
    
    /**
     * Each lookup runs in order, and the first null result stops construction with an exception,
     * so no half-filled entry is produced. loadColumnValue also returns null on any database
     * failure, so such errors surface here as the last exception.
     */
    public RecordLoader( String baseName ) throws Exception {
    	if ( baseName == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	String tableName = DatabaseConfig.lookupValue( baseName );
    	if ( tableName == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	String tableSql = DatabaseConfig.queryValue( baseName );
    	if ( tableSql == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	String fieldValues = RecordLoader.loadColumnValue( baseName );
    	if ( fieldValues == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	// Fields are assigned only after all four checks pass, and value holds the joined row text
    	// rather than the query.
    	this.key = baseName;
    	this.target = StringDecryptor.decrypt("");
    	this.value = fieldValues;
    	this.user = StringDecryptor.decrypt("");
    	this.password = StringDecryptor.decrypt("");
    	
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), this.key )
    	);
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), tableName )
    	);
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), tableSql )
    	);
    }
    
    /**
     * This follows the same flow as the name-based constructor, but the name comes from the item's
     * id after DatabaseConfig.stripPrefix. A null id makes getId().toString() throw before any
     * check runs, and the stripped name, not the full id, becomes the key.
     */
    public RecordLoader( Item item ) throws Exception {
    	if ( item == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	String newTable = DatabaseConfig.stripPrefix( item.getId().toString() );
    	if ( newTable == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	String tableName = DatabaseConfig.lookupValue( newTable );
    	if ( tableName == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	String tableSql = DatabaseConfig.queryValue( newTable );
    	if ( tableSql == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	String fieldValues = RecordLoader.loadColumnValue( newTable );
    	if ( fieldValues == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	this.key = newTable;
    	this.target = StringDecryptor.decrypt("");
    	this.value = fieldValues;
    	this.user = StringDecryptor.decrypt("");
    	this.password = StringDecryptor.decrypt("");
    	
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), this.key )
    	);
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), tableName )
    	);
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), tableSql )
    	);
    }
    
    /**
     * Appends the argument to a fixed prefix. Both callers pass a JDBC placeholder, so the table
     * name or string is bound as a query parameter instead of being joined into the query text.
     */
    static private String buildSelect( String tableName ) {
    	return StringDecryptor.decrypt("") + tableName;
    }
    
    /**
     * Returns null when the name is null, when no context accessor or default module info is
     * available, or when the query fails. Errors are printed, not rethrown.
     */
    static private String loadColumnValue( String tableName ) {
    	String returnText = null;
    	
    	if ( ( tableName != null ) ) {
    		ContextAccessor my_context_accessor = 
    			ContextAccessor.getInstance( (ServletConfig) null );
    		
    		if ( my_context_accessor != null ) {
    			PooledResource pooled_resource = 
    				my_context_accessor.getDefaultModuleInfo();
    			if ( pooled_resource != null ) {
    				
    				Session connection = null;
    				ResultSet rs = null;
	    			
	    			try {
	    				// A new Session is created on each call and closed in the finally block.
	    				connection = DataAccessFactory.create( pooled_resource );
	    				
	    				rs = connection.query(
	    	                   RecordLoader.buildSelect( "?" ), tableName
	    				);
	    				
	    				returnText = RecordLoader.joinRecordFields( rs );
	    				
    		           
	    		        } catch( Exception e ) {
	    		            e.printStackTrace();
	    		        } finally {
	    		        	// The result set is closed before the session, each in its own try, so
	    		        	// a failure closing one still lets the other close.
	    		        	try {
	    		        		if ( rs != null ) {
	    		        			rs.close();
	    		        		}
	    		        	} catch ( Exception e ) {
	    		        		e.printStackTrace();
	    		        	}
	    		        	
	    		        	try {
	    		        		if ( connection != null ) {
	    		        			connection.close();
	    		        		}
	    		        	} catch ( Exception e ) {
	    		        		e.printStackTrace();
	    		        	}
	    		        }

    				
    			}
    		}
    	}
    	
    	return returnText;
    }
    
    /**
     * Walks every row and reads one of three value shapes, text, a float or a timestamp, chosen by
     * a case-insensitive match on the type column; a row of any other type adds nothing. A
     * separator goes between pieces only once some text has been collected, so the first piece has
     * none. Exceptions from the ResultSet propagate to the caller.
     */
    static private String joinRecordFields( ResultSet rs ) throws Exception {
    	String returnText = StringDecryptor.decrypt("");
    	
        while ( rs.next() ) {
        	String value = null;
        	String type  = rs.getString( StringDecryptor.decrypt("") );
        	
        	if ( type.equalsIgnoreCase( StringDecryptor.decrypt("") ) ) {
        		value = rs.getString( StringDecryptor.decrypt("") );
        		
        		int format = rs.getInt( StringDecryptor.decrypt("") );
        		// Format 1 marks HTML text, which HtmlCleaner reduces to plain text. A null value
        		// stays null through the cleaner and is skipped below, as is a zero-length one.
        		if ( format == 1 ) {
        			HtmlCleaner cleaner = new HtmlCleaner( value );
        			value = cleaner.getText();
        		}
        		
        		if ( value != null ) {
        			if ( value.length() > 0 ) {
        				if ( returnText.length() > 0 ) {
        					returnText = returnText + StringDecryptor.decrypt("") + value;
        				} else {
        					returnText += value;
        				}	        				
        			}
        		}
        	} else if (
        			type.equalsIgnoreCase( StringDecryptor.decrypt("") )
        	) {
        		// The float is added by string concatenation, so 2 appears as 2.0 and 3.5 as 3.5.
        		// A SQL NULL reads as 0 and is still appended.
        		float fValue = rs.getFloat( StringDecryptor.decrypt("") );
        		
        		if ( returnText.length() > 0 ) {
        			returnText = returnText + StringDecryptor.decrypt("") + fValue;
        		} else {
        			returnText += fValue;
        		}
        	} else if (
        			type.equalsIgnoreCase( StringDecryptor.decrypt("") )
        	) {
        		Date value_date = 
        			rs.getTimestamp( StringDecryptor.decrypt("") );
        		
        		// A null timestamp gives a DateText whose two strings are both null, so nothing is
        		// appended. Otherwise the numeric form and then the spoken form are added as two
        		// separate pieces.
        		DateText date_text = new DateText( value_date );
        		
        		String numeric_date = date_text.getNumericDate();
        		String spoken_date = date_text.getSpokenDate();
        		
        		if ( numeric_date != null ) {
        			if ( returnText.length() > 0 ) {
        				returnText = returnText + StringDecryptor.decrypt("") + numeric_date;
        			} else {
        				returnText += numeric_date;
        			}
        		}
        		
        		if ( spoken_date != null ) {
        			if ( returnText.length() > 0 ) {
        				returnText = returnText + StringDecryptor.decrypt("") + spoken_date;
        			} else {
        				returnText += spoken_date;
        			}
        		}       		
        	}
        }
        	
    	return returnText;
    }
    
    /**
     * Binds the given string as the single parameter of buildSelect's query and joins the rows as
     * joinRecordFields does. It returns null for null arguments or on any failure. Only the
     * statement and result set are closed here, so the connection stays open and remains the
     * caller's to close.
     */
    public static String runQuery( String sql, Connection connection ) {
    	String returnText = null;
    	
    	if ( ( sql != null ) &&
    		 ( connection != null )
    	) {

	    	PreparedStatement  s  = null;
	    	ResultSet rs  = null;
	    	
	    	try {	        
	           s = connection.prepareStatement(
	                   RecordLoader.buildSelect( "?" )
	           						);
	           s.setString( 1, sql );

	           rs = s.executeQuery();
	           
	           returnText = RecordLoader.joinRecordFields( rs );
	           
	           
	        } catch( Exception e ) {
	            e.printStackTrace();
	        } finally {
	        	try {
	        		if ( rs != null ) {
	        			rs.close();
	        		}
	        	} catch ( Exception e ) {
	        		e.printStackTrace();
	        	}
	        	
	        	try {
	        		if ( s != null ) {
	        			s.close();
	        		}
	        	} catch ( Exception e ) {
	        		e.printStackTrace();
	        	}
	        }
    	}
    	
    	return returnText;
    }
    
    /**
     * Takes the query as given and does no database work. value is the query text itself, and
     * dbType and dbName go into the properties where the other constructors put the table name and
     * query.
     */
    public RecordLoader( 
			String baseName, 
			String dbType, 
			String dbName, 
			String sql 
    ) throws Exception {
    	if ( baseName == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}

    	if ( dbType == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}

    	if ( dbName == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}

    	if ( sql == null ) {
    		throw new Exception( StringDecryptor.decrypt("") );
    	}
    	
    	this.key = baseName;
    	this.target = StringDecryptor.decrypt("");
    	this.value = sql;
    	this.user = StringDecryptor.decrypt("");
    	this.password = StringDecryptor.decrypt("");
    	
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), this.key )
    	);
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), dbType )
    	);
    	properties.put(
    			StringDecryptor.decrypt(""),
    			new TemplateValue( StringDecryptor.decrypt(""), dbName )
    	);    	
    }
    
    
}
