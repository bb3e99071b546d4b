/*
 * Extracts file entries from the zip archive whose path is given at construction into a
 * destination directory. It can extract all entries or one entry chosen by path, optionally under
 * a new name. All three public methods go through extractInternal, which streams the archive with
 * ZipInputStream, returns how many files it wrote and prints errors instead of throwing. Each
 * target must resolve, after canonicalisation, to a path under the destination directory.
 */
package com.evnorex.config.table.notes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class ZipExtractor {

	/**
	 * Bytes per read from an entry, and also the size of the output buffer.
	 */
	private static final int BUFFER_SIZE = 2048;
	
	private String zipPath;

	public ZipExtractor( String zipPath ) {
		this.zipPath = zipPath;
	}
	
	/**
	 * Returns the number of files written, or 0 without opening the archive when destDir is null.
	 */
	public int extractAll( File destDir ) {
		int result = 0;
		
		if ( destDir != null ) result = this.extractInternal( destDir, null, null );
		
		return result;
	}
	
	public boolean extractEntry( File destDir, String entryName ) {
		if ( destDir != null && entryName != null ) {
			if ( this.extractInternal( destDir, entryName, null ) == 1 ) return true; else return false;
		}
		else return false;
	}

	/**
	 * True only when exactly one file was written; any null argument gives false without opening
	 * the archive.
	 */
	public boolean extractEntryAs( File destDir, String entryName, String destName ) {
		if ( destDir != null && entryName != null && destName != null ) {
			if ( this.extractInternal( destDir, entryName, destName ) == 1 ) return true; else return false;
		}
		else return false;
	}
	
	/**
	 * A null fileName means every entry; otherwise only the first entry whose path equals fileName
	 * is handled, and destName, if given, renames it. Returns the count of files written.
	 */
	private int extractInternal( File destDir, String fileName, String destName ) {
		int result = 0;

		FileInputStream inputStream = null;
	    ZipInputStream zipInputStream = null;

	    try {
	    	File file = new File( this.zipPath );
	        inputStream = new FileInputStream( file );
	        zipInputStream = new ZipInputStream( new BufferedInputStream( inputStream ) );
	        
	        ZipEntry zipEntry;
	        int size;
	        byte[] buffer = new byte[BUFFER_SIZE];
	        
	        while ( ( zipEntry = zipInputStream.getNextEntry() ) != null ) {	        	
	        	// Directory entries are skipped; the folders they stand for are created below from
	        	// each file's parent.
	        	if ( zipEntry.isDirectory() ) continue;
	        	
	            String nextName = zipEntry.getName();
	            
	            if ( fileName != null ) {
	            	// Both names go through File, so they are compared in the same normalised
	            	// form.
	            	File sourceFile = new File( fileName );
	            	File zipFile = new File( nextName );
	            	
	            	if ( !sourceFile.getPath().equals( zipFile.getPath() ) ) continue;
	            	
	            	// For a single entry only the last name part is kept, e.g. entry "docs/a.xml"
	            	// is written as destDir/a.xml unless destName replaces it.
	            	nextName = zipFile.getName();
	            	
	            	if ( destName != null ) nextName = destName;
	            }

	            try {
		            file = new File( destDir, nextName );
		            // A name such as "../x" resolves outside destDir and is refused; the exception
		            // is caught below and the entry is not counted.
		            if ( !ZipExtractor.isInside( destDir, file ) ) throw new IOException( "Entry outside the target directory: " + nextName );
		            if ( !file.getParentFile().exists() ) file.getParentFile().mkdirs();
		            
			        BufferedOutputStream outputStream = new BufferedOutputStream( new FileOutputStream( file ), BUFFER_SIZE );

			        // read returns only the current entry's bytes and -1 at its end, so this loop
			        // copies exactly one entry.
			        while ( ( size = zipInputStream.read( buffer, 0, BUFFER_SIZE ) ) != -1 ) {
			        	outputStream.write( buffer, 0, size );
			        }
			        
			        outputStream.flush();
			        outputStream.close();
			        
			        // The archive timestamp is copied only for entries kept under their own name;
			        // getTime gives -1 when the time is unknown, hence the check.
			        if ( destName == null )
			        	if ( zipEntry.getTime() > 0 ) file.setLastModified( zipEntry.getTime() );
			        
			        result += 1;
	            }
			    catch ( Exception ex ) {
			    	System.out.println( ex.getMessage() );
			    	ex.printStackTrace();
			    }
	            
	        	// In single-entry mode the scan stops after the first match, whether or not it was
	        	// written.
	        	if ( fileName != null ) break;
	        }
	    }
	    catch ( Exception ex ) {
	    	System.out.println( ex.getMessage() );
	    	ex.printStackTrace();
	    }
	    
	    if ( zipInputStream != null ) {
	    	try {
		    	zipInputStream.close();
	    	}
	    	catch ( Exception ex ) {
		    	System.out.println( ex.getMessage() );
		    	ex.printStackTrace();
	    	}
	    }
	    
	    if ( inputStream != null ) {
	    	try {
		    	inputStream.close();
	    	}
	    	catch ( Exception ex ) {
		    	System.out.println( ex.getMessage() );
		    	ex.printStackTrace();
	    	}
	    }
	    
	    return result;
	}
	
	/**
	 * Canonical paths resolve ".." and links. The added separator keeps a sibling such as
	 * "/tmp/output/x" from passing for base "/tmp/out".
	 */
	private static boolean isInside( File dir, File file ) throws IOException {
		String base = dir.getCanonicalPath();
		if ( !base.endsWith( File.separator ) ) base = base + File.separator;
		return file.getCanonicalPath().startsWith( base );
	}
}
