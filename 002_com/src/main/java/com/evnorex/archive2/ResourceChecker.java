/*
 * Checks an XML document, read either from a plain file or from the first matching entry of a zip
 * archive, against the counts and cross-references it declares. The constructor counts zip entries
 * by parent directory name and prepares the SAX input source. verify then parses it: startElement
 * tallies owner and child elements, stores child keys in entries and compares a summary element's
 * attributes with the tallies, while error counts recoverable parse errors. After parsing, verify
 * checks that every stored key has its reverse key. All these problems add to one errorCount, and
 * verify returns true only when it stays zero.
 */
package com.evnorex.archive2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import com.evnorex.startup.StringRegistry;
import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import unnamed.StringDecryptor;

/**
 * Only startElement and error are overridden; every other SAX callback keeps DefaultHandler's
 * behaviour.
 */
public final class ResourceChecker extends DefaultHandler {
    
    /**
     * One Xerces parser per checker, wired to this object as its content and error handler.
     */
    private XMLReader reader = new SAXParser();    
    /**
     * Passed to the DtdResolver that handles external entities during parsing.
     */
    private String baseUri = StringDecryptor.decrypt("");
    
    /**
     * Raised in startElement as elements arrive, so when the summary element is reached they cover
     * only the elements before it in the document.
     */
    public int tagCount = 0;
    public int pCount = 0;
    public int cCount = 0;
    public int jCount = 0;
    
    public int expectedTagCount = 0;
    public int expectedCCount = 0;
    public int expectedJCount = 0;
    public int reportedRows = 0;
    public int expectedDirCount2 = 0;
    public int reportedTotal = 0;
    public int expectedDirCount1 = 0;
    /**
     * Set only when a zip archive is read; for a plain file both stay zero, so the matching
     * summary attributes must be zero there.
     */
    public int zipDirCount1 = 0;
    public int zipDirCount2 = 0;
    
    /**
     * Shared by verify, startElement and error; verify resets it and then reads the total after
     * parsing.
     */
    private int errorCount = 0;
    public String currentName = StringDecryptor.decrypt("");
    /**
     * Holds strings of the form owner name, kind letter, value; identical elements under one owner
     * collapse to one key while the counters still count each element.
     */
    public HashSet entries;
    /**
     * Stays null when the path has neither accepted suffix or no zip entry matches.
     */
    private InputSource source = null;
    
    /*
     * Sets up the parser and the input source, read either directly from
     * the given file or from an entry of the given zip archive.
     */
    public ResourceChecker( String path ) throws Exception {
        
        entries = new HashSet();

        // A parser feature named by a fixed string is switched on before any input is parsed.
        reader.setFeature(
                StringDecryptor.decrypt( "" ),
                true);
        
        reader.setContentHandler(this);
        reader.setErrorHandler(this);
        reader.setEntityResolver(new DtdResolver(baseUri));
        
        // The lowercased path is used both for the suffix tests and for opening the file.
        path = path.toLowerCase();
        
        if (path.endsWith( StringDecryptor.decrypt( "" ) )) {
            source = new InputSource(new  FileReader(path));
        }
        else if (path.endsWith(StringDecryptor.decrypt("" ) ) ) {
            // The archive is read twice: ZipFile enumerates every entry for the directory counts,
            // and the stream is then used to read one entry's content.
            ZipInputStream zin = new ZipInputStream(new FileInputStream(path));
            ZipFile zipFile;
            
            zipDirCount1 = 0;
            zipDirCount2 = 0;
            
            for (Enumeration e = (zipFile = new ZipFile(path)).entries(); e.hasMoreElements();) {
                ZipEntry zEntry = (ZipEntry)e.nextElement();
                String name = zEntry.getName();
                File file = new File(name);
                File parent = file.getParentFile();
                
                // entries at the archive root have no directory to count
                if (parent == null) {
                    continue;
                }
                
                // getName returns only the immediate directory, so entry "a/b/c.x" counts towards
                // directory "b".
                String dirName = parent.getName();
                
                if( dirName.equals( StringDecryptor.decrypt(""))) {
                    zipDirCount1++;
                }
                else if( dirName.equals(StringDecryptor.decrypt(""))) {
                    zipDirCount2++;
                }
            }
            
            // Only the enumerating ZipFile is closed; zin stays open because the input source
            // reads from it.
            zipFile.close();

            ZipEntry entry;
            
            // Stops at the first entry with the wanted suffix; later entries are never read.
            while ((entry = zin.getNextEntry()) != null) {
                
                String name = entry.getName();
                    
                if (name.endsWith( StringDecryptor.decrypt( "" ) ) ) {
                    // The reader wraps the stream while it is positioned at this entry, so parsing
                    // consumes only that entry's bytes.
                    source = new InputSource( new InputStreamReader(zin));
                    break;
                }
            }
        }
    }
    
    private void log( String msg ) {
        System.err.println( msg );
    }
    
    /*
     * Parses the source, then checks for every collected entry that its
     * reverse entry was collected too. Returns true when no error was counted.
     */
    
    public boolean verify() throws Exception {
        
        // Counts from an earlier call are cleared, so the result reflects this parse only.
        errorCount = 0;
        
        // Parsing drives startElement and error, which record the count mismatches and parse
        // errors before the key check below.
        reader.parse(source);
        
        Iterator iter = entries.iterator();
        String name = StringDecryptor.decrypt( "" );
        String tag = StringDecryptor.decrypt( "" );
        String id = StringDecryptor.decrypt( "" );
        String str = StringDecryptor.decrypt( "" );
        String item = StringDecryptor.decrypt( "" );
        String ent = StringDecryptor.decrypt( "" );
    
        int i=0, k=120;
        
        while( iter.hasNext() ) {
            
            // each entry is owner name + kind letter + value
            name = (String)iter.next();
            
            // The split point is the first C anywhere in the key, else the first P, else the first
            // J, so it lands on the kind letter only when the owner name holds none of these
            // letters before it.
            i = name.indexOf('C');
            
            if( i == -1 )
                i = name.indexOf('P');
            
            if( i == -1 )
                i = name.indexOf('J');
            
            // A key that contains none of the three letters is skipped without counting an error.
            if( i > -1 ) {
                
                id = name.substring(0, i);
                char ch = name.charAt(i);
                item = name.substring( i + 1 );
                
                // Each kind selects the fixed separator used to build its reverse key and the tag
                // named in the report.
                switch(ch) {
                    
                    case 'P': {
                        if(0 == 0) {
                            tag = StringDecryptor.decrypt( "" );
                            ent = StringDecryptor.decrypt( "" );
                            break;
                        }
                    }
                    
                    case 'C': {
                        tag = StringDecryptor.decrypt( "" );
                        ent = StringDecryptor.decrypt( "" );
                        break;
                    }
                    
                    case 'J':
                        tag = StringDecryptor.decrypt( "" );
                        ent = StringDecryptor.decrypt( "" );
                        break;
                }
                
                // For key "aCb" the owner is "a" and the value is "b", so the string looked up is
                // "b", then the C separator, then "a".
                str = item + ent + id;
                
                // Each key without its reverse adds one report and one error.
                if( !entries.contains( str ) ) {
                    
                    name = item + StringDecryptor.decrypt( "" ) + tag +
                            StringDecryptor.decrypt( "" ) + id;
                    StringRegistry.addItem( StringDecryptor.decrypt( "" ) + name );
                    errorCount++;
                }
            }
        }
        
        // True only when parsing, the summary comparisons and the reverse-key check added no
        // errors.
        if( errorCount == 0 ) return true;
        else return false;
    }
    
    /*
     * Compares the counts declared in the summary element with those counted
     * while parsing, and collects the entries of the other elements.
     */
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        
        // Element names match regardless of case.
        if (localName.compareToIgnoreCase( StringDecryptor.decrypt( "" ) ) == 0) {
            
            String value = atts.getValue( StringDecryptor.decrypt( "" ) );
            // A missing or non-numeric attribute makes Integer.parseInt throw
            // NumberFormatException, which propagates out of the parse and out of verify.
            expectedTagCount = Integer.parseInt(value);

            // Each mismatch between a declared count and the running tally adds one error; the
            // summary must come after the elements it counts.
            if (expectedTagCount != tagCount) {
                log( StringDecryptor.decrypt( "" ) );
                errorCount++;
            }

            value = atts.getValue( StringDecryptor.decrypt( "" ) );
            expectedCCount = Integer.parseInt(value);
            
            if (expectedCCount != cCount) {
                System.out.println( StringDecryptor.decrypt( "" ) + value + StringDecryptor.decrypt( "" ) +
                        cCount);
                log( StringDecryptor.decrypt( "" ) );
                errorCount++;
            }

            value = atts.getValue( StringDecryptor.decrypt( "" ) );
            expectedJCount = Integer.parseInt(value);
            
            if (expectedJCount != jCount) {
                log( StringDecryptor.decrypt( "" ) );
                errorCount++;
            }

            value = atts.getValue( StringDecryptor.decrypt( "" ) );
            // Stored for callers but never compared with a tally.
            reportedRows = Integer.parseInt(value);

            value = atts.getValue( StringDecryptor.decrypt( "" ) );
            expectedDirCount2 = Integer.parseInt(value);
            
            // Compared with the directory counts taken from the zip archive, not with anything
            // seen during parsing.
            if (expectedDirCount2 != zipDirCount2) {
                log( StringDecryptor.decrypt( "" ) );
                errorCount++;
            }

            value = atts.getValue( StringDecryptor.decrypt( "" ) );
            reportedTotal = Integer.parseInt(value);
            value = atts.getValue( StringDecryptor.decrypt( "" ) );
            expectedDirCount1 = Integer.parseInt(value);
            
            if (expectedDirCount1 != zipDirCount1) {
                log( StringDecryptor.decrypt( "" ) );
                errorCount++;
            }
        }
        
        else if (localName.compareToIgnoreCase( StringDecryptor.decrypt( "" ) ) == 0) {
            String value = atts.getValue( StringDecryptor.decrypt( "" ) );
            currentName = value;
            tagCount++;
        }
        
        else if (localName.compareToIgnoreCase( StringDecryptor.decrypt( "" ) ) == 0) {
            String value = atts.getValue( StringDecryptor.decrypt( "" ) );
            // A child element seen before any owner gets the initial currentName as its prefix.
            entries.add(currentName + 'C' + value);
            cCount++;
        }
        
        else if (localName.compareToIgnoreCase( StringDecryptor.decrypt( "" ) ) == 0) {
            String value = atts.getValue( StringDecryptor.decrypt( "" ) );
            entries.add(currentName + 'P' + value);
            pCount++;
        }
        
        else if (localName.compareToIgnoreCase( StringDecryptor.decrypt( "" ) ) == 0) {
            String value = atts.getValue( StringDecryptor.decrypt( "" ) );
            entries.add(currentName + 'J' + value);
            jCount++;
        }
    }
    
    @Override
    public void error(SAXParseException e) {
        // Recoverable parse errors are counted and logged with their line number; nothing is
        // thrown, so parsing continues.
        errorCount++;
        log(StringDecryptor.decrypt( "" ) + e.getLineNumber()
        + StringDecryptor.decrypt( "" ) + e.getMessage());
    }
}
