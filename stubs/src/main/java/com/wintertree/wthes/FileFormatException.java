// Stand-in for the Wintertree thesaurus engine's exception for a thesaurus file it cannot read.
package com.wintertree.wthes;

public class FileFormatException extends Exception {
    public FileFormatException(String message) {
        super(message);
    }
}
