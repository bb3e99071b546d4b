// Stand-in for the Quiotix HTML parser's parse error (com.quiotix.html.parser.ParseException).
package com.quiotix.html.parser;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
