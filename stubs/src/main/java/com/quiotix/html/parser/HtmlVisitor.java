// Stand-in for the Quiotix HTML parser's visitor (com.quiotix.html.parser.HtmlVisitor): HtmlDocument.accept calls
// start(), then visit(...) for each element in document order, then finish().
package com.quiotix.html.parser;

public abstract class HtmlVisitor {
    public void start() {
    }

    public void finish() {
    }

    public void visit(HtmlDocument.Tag t) {
    }

    public void visit(HtmlDocument.EndTag t) {
    }

    public void visit(HtmlDocument.Comment c) {
    }

    public void visit(HtmlDocument.Text t) {
    }

    public void visit(HtmlDocument.Newline n) {
    }

    public void visit(HtmlDocument.Annotation a) {
    }
}
