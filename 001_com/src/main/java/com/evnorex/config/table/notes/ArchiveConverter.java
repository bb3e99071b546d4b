/*
 * Converts an input file into an output file. The input is either an XML source that is read
 * directly or an archive from which one fixed entry is first extracted into a temporary file in a
 * work directory. isSupported and convert both take the extension as the text from the last dot on
 * and compare it without regard to case against fixed strings. convert clears the output, picks a
 * source, lets XmlNoteReader append records to the output, and judges success by whether the
 * output exists afterwards. It then deletes the temporary file.
 */
package com.evnorex.config.table.notes;

import java.io.File;
import java.util.Calendar;

import unnamed.StringDecryptor;

public final class ArchiveConverter {

	/**
	 * Default work directory, read from a system property when the class loads; only the
	 * no-argument constructor uses it.
	 */
	private static final String TEMP_DIR = System.getProperty( StringDecryptor.decryptXorString( "" ) );
	private static final String PRIMARY_EXTENSION = StringDecryptor.decryptXorString( "" );
	private static final String ZIP_EXTENSION = StringDecryptor.decryptXorString( "" );
	private static final String XML_EXTENSION = StringDecryptor.decryptXorString( "" );
	
	/**
	 * Directory that receives both the temporary file and the extracted entry, so extractEntryAs
	 * can overwrite the temporary file by its bare name.
	 */
	private File workDir;
	
	public boolean isSupported( File file ) {
		String name = file.getName();
		
		String ext = StringDecryptor.decryptXorString( "" );
		// The extension keeps its dot, e.g. "a.notes.ZIP" gives ".ZIP"; a name with no dot keeps
		// the default and matches neither case below unless that default does.
		int index = name.lastIndexOf( '.' );
		if ( index != -1 ) ext = name.substring(index);

		if ( ext.equalsIgnoreCase( StringDecryptor.decryptXorString( "" ) ) ) return true; else
		if ( ext.equalsIgnoreCase( StringDecryptor.decryptXorString( "" ) ) ) return true; else
			return false;
	}
	
	public boolean convert( File inputFile, File outputFile ) throws Exception {
		boolean result = false;
				
	    // XmlNoteReader opens the output in append mode for every node, so an old output must be
	    // removed first or new records would be added after stale ones.
	    if ( outputFile.exists() ) outputFile.delete();
	    
	    String name = inputFile.getName();

	    String ext = StringDecryptor.decryptXorString( "" );
	    int index = name.lastIndexOf( '.' );
	    if ( index != -1 ) ext = name.substring(index);

	    File sourceFile = null;
	    File tempFile = null;

	    // Archive case: the temporary file is made first so that its unique name can be the target
	    // name of the extracted entry. It becomes the source only when exactly one entry was
	    // written.
	    if ( ext.equalsIgnoreCase( StringDecryptor.decryptXorString( "" ) ) ) {
	    	ZipExtractor zipExtractor = new ZipExtractor( inputFile.getAbsolutePath() );	    
		    tempFile = ArchiveConverter.createTempFile( this.workDir );
		    	    
			if ( zipExtractor.extractEntryAs( this.workDir, StringDecryptor.decryptXorString( "" ), tempFile.getName() ) ) {
				sourceFile = tempFile;
			}
	    }
	    else
	    if ( ext.equalsIgnoreCase( StringDecryptor.decryptXorString( "" ) ) ) {
	    	sourceFile = inputFile;
	    }
		    
	    // sourceFile stays null for an unmatched extension or a failed extraction; result then
	    // stays false and the output is left deleted.
	    if ( sourceFile != null ) {
		    XmlNoteReader reader = new XmlNoteReader( sourceFile );
		    reader.parse( outputFile );
		    // The output is only created when the first node is written, so a source with no
		    // complete node yields false.
		    result = outputFile.exists();
	    }
	    
	    // Removes the temporary file whether or not extraction succeeded.
	    if ( tempFile != null ) if ( tempFile.exists() ) tempFile.delete();
				
		return result;
	}
	
	public ArchiveConverter() {
		this.workDir = new File( TEMP_DIR );
	}
	
	/**
	 * Lets the caller choose where temporary and extracted files go instead of the system-property
	 * directory.
	 */
	public ArchiveConverter( File workDir ) {
		this.workDir = workDir;
	}
	
	/**
	 * Builds a file name from the current date and time down to the millisecond. Each field below
	 * 10 (and milliseconds below 100) gets its own prefix, e.g. millis 7 takes the first choice,
	 * 42 the second and 315 the third. Being static and synchronized, calls run one at a time
	 * across all instances.
	 */
	private static synchronized File createTempFile( File destDir ) throws Exception {
		Calendar calendar = Calendar.getInstance();
		long oldTime = calendar.getTimeInMillis();
		
		int year = calendar.get( Calendar.YEAR );
		// Calendar.MONTH counts from 0, so January 0 becomes 1 and December 11 becomes 12.
		int month = calendar.get( Calendar.MONTH ) + 1;
		int day = calendar.get( Calendar.DAY_OF_MONTH );
		int hour = calendar.get( Calendar.HOUR_OF_DAY );
		int minute = calendar.get( Calendar.MINUTE );
		int second = calendar.get( Calendar.SECOND );
		int millis = calendar.get( Calendar.MILLISECOND );
		
	    String s = 
	    	StringDecryptor.decryptXorString( "" )
	    	+ year
	    	+ ( ( month < 10 ) ? StringDecryptor.decryptXorString( "" ) : StringDecryptor.decryptXorString( "" ) ) + month
	    	+ ( ( day < 10 ) ? StringDecryptor.decryptXorString( "" ) : StringDecryptor.decryptXorString( "" ) ) + day
	    	+ ( ( hour < 10 ) ? StringDecryptor.decryptXorString( "" ) : StringDecryptor.decryptXorString( "" ) ) + hour
	    	+ ( ( minute < 10 ) ? StringDecryptor.decryptXorString( "" ) : StringDecryptor.decryptXorString( "" ) ) + minute
	    	+ ( ( second < 10 ) ? StringDecryptor.decryptXorString( "" ) : StringDecryptor.decryptXorString( "" ) ) + second
	    	+ (
	    			( millis < 10 ) ? StringDecryptor.decryptXorString( "" ) :
	    			( millis < 100 ) ? StringDecryptor.decryptXorString( "" ) : StringDecryptor.decryptXorString( "" )
	    	) + millis
	        + StringDecryptor.decryptXorString( "" );
	    
	    // wait until the clock moves on so the next name differs
	    while ( true ) {
			// Spins on the clock; because the method is synchronized, the next caller cannot read
			// the time until it has passed oldTime, so two calls never share a millisecond stamp.
			long newTime = Calendar.getInstance().getTimeInMillis();
	        if ( oldTime != newTime ) break;
	    }
	    
	    File path = new File( destDir, s );
	    // The return value of createNewFile is ignored, so the path is returned even if the file
	    // already existed.
	    path.createNewFile();
	    
	    return path;
	}
}
