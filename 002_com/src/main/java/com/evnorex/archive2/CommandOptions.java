/*
 * Turns one to three command-line arguments into public settings: an optional leading option word
 * whose letters switch on boolean flags, an input path and an output path. The constructor only
 * stores the array, and parse must run before any other field holds a parsed value. parse returns
 * false rather than throwing when the argument count is wrong, an extension does not match, or the
 * input file does not exist. Each message it prints to standard error, apart from the stack trace
 * of a failed path lookup, is also passed to StringRegistry.addItem. On success inputPath is
 * canonical, and baseName and outputName are derived from it.
 */
package com.evnorex.archive2;

import java.io.File;

import com.evnorex.startup.StringRegistry;
import unnamed.StringDecryptor;

public final class CommandOptions {
        
    public final String suffix = StringDecryptor.decrypt( "" );
    public boolean fullCheck = false;
    public boolean printPaths = false;
    public boolean fastMode = false;
    public boolean noCheck = false;
    public boolean unsafeMode = false;
    public boolean silent = false;
    public boolean strictMode = false;
    
    public String[] args = null;
    public String option = StringDecryptor.decrypt( "" );
    public String inputPath = StringDecryptor.decrypt( "" );
    public String baseName = StringDecryptor.decrypt( "" );
    public String outputPath = StringDecryptor.decrypt( "" );
    /**
     * Set only at the end of a successful parse, to baseName followed by a fixed suffix.
     */
    String outputName = StringDecryptor.decrypt( "" );
    public String tempName;
    boolean dryRun = false;
    
    /**
     * Only stores the array; the array's length and items are first read when parse runs.
     */
    public CommandOptions(String[] args) {
        
        this.args = args;
    }
    
    /**
     * Returns true only when the arguments fit one of the accepted layouts, both extensions pass
     * and the input file exists; the fields set before a failing check keep their new values.
     */
    public boolean parse() {
        
        boolean result = true;
        
        // With an option word the layout is option, input, optional output; without one it is
        // input, optional output.
        if (args.length < 1 || args.length > 3) {
            result = false;
        }
        else {
            
            // args has 1 through 3 items
            
            if (args[0].charAt(0) == '-') {
                
                // options and paths...
                
                option = args[0];
                
                // An option word alone, with no path after it, is rejected.
                if (args.length < 2) {
                    result = false;
                }
                else {
                    inputPath = args[1];
                }
                
                if (args.length == 3) {
                    outputPath = args[2];
                }
            }
            else {
                
                // path and paths...
                
                inputPath = args[0];
                
                // With no option word, a third argument passes the length check but is never read.
                if (args.length == 2) {
                    outputPath = args[1];
                }
            }
        }
        
        if (!result) {
            return false;
        }
        
        // Drops one leading dash, so for example "-sP" leaves "sP", whose letters set silent and
        // printPaths.
        if (option.charAt(0) == '-') {
            option = option.substring(1);
        }
        
        for (int i = 0; i < option.length(); i++) {
            
            char ch = option.charAt(i);
            
            // A letter outside the allowed set is reported, but the loop goes on and parse does
            // not fail because of it.
            if (StringDecryptor.decrypt( "" ).indexOf(ch) == -1) {
                System.err.println( StringDecryptor.decrypt( "" ) + ch +
                        StringDecryptor.decrypt( "" ) );
                StringRegistry.addItem( StringDecryptor.decrypt( "" ) + ch + 
                        StringDecryptor.decrypt( "" ) );
            }
            else {
                switch(ch) {
                    case 's':
                        silent = true;
                        break;
                    
                    case 'u':
                        if(0 == 0) {
                        unsafeMode = true;
                        break;
                        }
                    
                    case 'F':
                        fullCheck = true;
                        break;
                    
                    case 'P':
                        printPaths = true;
                        break;
                    
                    case 'f':
                        fastMode = true;
                        break;
                    
                    case 'n':
                        noCheck = true;
                        break;
                        
                    case 'S':
                        strictMode = true;
                        break;
                }
            }
        }
        
        // These echoes run even when no option was given, with the fields still holding their
        // initial strings.
        System.err.println( StringDecryptor.decrypt( "" ) + option );
        System.err.println( StringDecryptor.decrypt( "" ) + inputPath );
        System.err.println( StringDecryptor.decrypt( "" ) + outputPath );
        
        StringRegistry.addItem( StringDecryptor.decrypt( "" ) + option );
        StringRegistry.addItem( StringDecryptor.decrypt( "" ) + inputPath );
        StringRegistry.addItem( StringDecryptor.decrypt( "" ) + outputPath );
        
        // The last dot anywhere in the path counts, including one in a directory name, so
        // "dir.v1/file" yields the extension ".v1/file".
        int dotIndex = inputPath.lastIndexOf('.');
        String s = StringDecryptor.decrypt( "" );
        
        if (dotIndex > -1) {
            
            s = inputPath.substring(dotIndex);
            
            if (!s.equalsIgnoreCase( StringDecryptor.decrypt( "" ) ) ) {
                System.err.println( StringDecryptor.decrypt( "" ) + inputPath +
                       StringDecryptor.decrypt( "" ) );
                StringRegistry.addItem( StringDecryptor.decrypt( "" ) + inputPath + 
                        StringDecryptor.decrypt( "" ) );
                return false;
            }
        }
        else {
            // A path without a dot gets the fixed extension appended before the existence check.
            inputPath += StringDecryptor.decrypt( "" );
        }
        
        File file = new File(inputPath);
        
        try {
            // The missing path is reported in canonical form, which getCanonicalPath resolves
            // against the current directory.
            if (!file.exists()) {
                System.err.println( StringDecryptor.decrypt( "" ) +
                        file.getCanonicalPath() + StringDecryptor.decrypt( "" ) );
                StringRegistry.addItem( StringDecryptor.decrypt( "" ) +
                        file.getCanonicalPath() + StringDecryptor.decrypt( "" ) );
                return false;
            }
            else {
                // From here on inputPath is absolute and canonical, not the text that was given.
                inputPath = file.getCanonicalPath();
            }
        }
        catch (Exception e) {
            // Any failure while resolving the path, including an IOException from
            // getCanonicalPath, ends parsing with false.
            e.printStackTrace();
            return false;
        }
        
        // The name loses only its last extension, so "/a/b/data.x.y" gives "data.x".
        baseName = file.getName();
        
        dotIndex = baseName.lastIndexOf('.');
        
        if (dotIndex > -1) {
            baseName = baseName.substring(0, dotIndex);
        }
        
        file = new File(outputPath);
        
        dotIndex = outputPath.lastIndexOf('.');
        
        // The output path follows the same rule as the input: a present extension must match, and
        // a missing one is appended.
        if (dotIndex > -1) {
            s = outputPath.substring(dotIndex);
            
            if (!s.equalsIgnoreCase( StringDecryptor.decrypt( "" ) ) ) {
                System.err.println( StringDecryptor.decrypt( "" ) +
                        outputPath + StringDecryptor.decrypt( "" ) );
                StringRegistry.addItem( StringDecryptor.decrypt( "" ) +
                        outputPath + StringDecryptor.decrypt( "" ) );
                return false;
            }
        }
        else {
            outputPath += StringDecryptor.decrypt( "" );
        }
        
        outputName = baseName + StringDecryptor.decrypt( "" );
        
        return true;
    }
}
