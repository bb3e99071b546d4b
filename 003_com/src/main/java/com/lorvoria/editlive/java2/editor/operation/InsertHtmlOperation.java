package com.lorvoria.editlive.java2.editor.operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.DocumentInfo;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.ElementSpecListener;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.filter.InsertHTMLFilter;
import com.lorvoria.editlive.java2.editor.parser.ETag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTML;

/**
 * This operation is used to Insert HTML into LorvoriaHTMLDocument.
 * It can be created in two modes:
 *  - normal mode, where the html is filtered and the target element is
 *    determined when the operation is performed.
 *  - direct mode, where the first tag and the target element are already
 *    known and the html is inserted into the target element directly.
 */
public class InsertHtmlOperation extends InsertOperation implements ElementSpecListener
{
    private static final Log logger = LogFactory.getLog(InsertHtmlOperation.class);

    protected JTextComponent textPane;

    private String html;

    private InsertHTMLFilter filter;

    /** Set when the leading newline has been removed from the inserted specs. */
    private boolean newLineRemoved = false;

    // The first tag we will insert
    private HTML.Tag firstTag;

    // This is calculated after determining the target element.
    private Element targetElement;

    /**
     * Constructor used to instantiate the InsertHtmlOperation instance when
     * the edit to be inserted is direct user input.
     * @param pane JTextComponent whose caret is moved after the insert.
     * @param pos Starting location of the text to be inserted.
     * @param htmlString Text to insert.
     * @param docInfo DocumentInfo for filtering.
     * @param xmlConfig XMLConfig for filtering.
     */
    public InsertHtmlOperation(JTextComponent pane, int pos, String htmlString,
        DocumentInfo docInfo, XMLConfig xmlConfig)
    {
        this.textPane = pane;
        this.html = htmlString;
        setStart(pos);
        initFilter(docInfo, xmlConfig);
    }

    /**
     * Constructor used to instantiate the InsertHtmlOperation instance when we
     * already know the first tag and the element to insert into.
     * @param pos Starting location of the insertion.
     * @param bodyHtmlString HTML to insert.
     * @param firstTag the HTML tag that must be the first thing inserted. This
     * must be a valid child of commonParent.
     * @param commonParent The element to insert into.
     * @param docInfo DocumentInfo for filtering.
     * @param xmlConfig XMLConfig for filtering.
     */
    public InsertHtmlOperation(int pos, String bodyHtmlString, HTML.Tag firstTag,
                               Element commonParent, DocumentInfo docInfo, XMLConfig xmlConfig)
    {
        setStart(pos);
        html = bodyHtmlString;
        this.firstTag = firstTag;
        this.targetElement = commonParent;
        initFilter(docInfo, xmlConfig);
    }

    private void initFilter(DocumentInfo docInfo, XMLConfig xmlConfig)
    {
        if ((docInfo != null) && (xmlConfig != null))
        {
            filter = new InsertHTMLFilter(docInfo, xmlConfig);
        }
    }

    /**
     * Filters the html, then inserts it either straight into the known target element or into an
     * ancestor found from the start offset. In the second case the filtered html, first tag and
     * target are stored, so performing it again takes the direct path.
     */
    public void doOperation(LorvoriaHTMLDocument document) throws BadLocationException
    {
        String filteredContent;

        // Treat missing html as empty.
        if (html == null)
        {
            html = "";
        }

        // Must run before the filter is queried for the parent and first tag below, because those
        // values come from this parse.
        filteredContent = parseBodyContent(document).trim();

        HTML.Tag parentTag = ETag.getDeclaredETag(filter.getParentRequired());
        // This local shadows the field; insertHtml reads the field, which is why the field is
        // assigned before inserting below.
        HTML.Tag firstTag = getFirstTag();

        if (logger.isDebugEnabled())
        {
            logger.debug("Filtered content: " + filteredContent);
            logger.debug("Target parent tag: " + parentTag);
            logger.debug("First tag to insert: " + firstTag);
        }

        // The element to insert into is already known
        if (targetElement != null)
        {
            // No listener is attached on this path, so insertedSpecs never sets the end; the
            // length is taken from how much the document grew instead.
            int oldLength = document.getLength();
            insertHtml(document, filteredContent);
            // calculate the length delta directly
            int delta = document.getLength() - oldLength;
            setLength(delta);
            setApplied(true);
            return;
        }

        // Table rows are not inserted by this operation.
        if (firstTag == HTML.Tag.TR)
        {
            return;
        }

        // Determine the target element and insert the operation
        Element target = findTargetElement(document, parentTag);

        if (target != null)
        {
            logger.debug("Selected target element: " + target);
            // Remember the filtered content and target so that performing
            // the operation again inserts it directly.
            html = filteredContent;
            // Must be set before insertHtml, which passes the field firstTag and targetElement to
            // the document.
            this.firstTag = firstTag;
            this.targetElement = target;

            // While attached, the document calls insertedSpecs and removedNewLineFromSpecs, which
            // set the start and end offsets; finishInsert detaches it again.
            attachListener(document);
            insertHtml(document, filteredContent);
            finishInsert(document);
        }
        else
        {
            logger.error("Failed to find a suitable element to insert into. The insert will not be performed.");
        }
    }

    /**
     * Iterates up the document tree from the position of insertion, looking
     * for an element with the matching tag name.
     */
    private Element findTargetElement(LorvoriaHTMLDocument doc, HTML.Tag parent)
    {
        Element basePos = doc.getCharacterElement(getStartAffectedRange());
        Element result = ElementUtils.getAncestorWithTag(parent, basePos);

        // If we couldn't find the appropriate parent, insert in the first
        // implied element.
        if (result == null && parent == HTML.Tag.P)
        {
            result = ElementUtils.getAncestorWithTag(HTML.Tag.IMPLIED, basePos);
        }

        return result;
    }

    /**
     * Returns the tag of the first element to be inserted, once
     * the html has been parsed.
     */
    private HTML.Tag getFirstTag()
    {
        HTML.Tag firstTag;

        if (filter.getFirstTagName() == null)
        {
            // We will only receive text to insert. Just insert it.
            firstTag = HTML.Tag.CONTENT;
        }
        else
        {
            // declared as the kit's parser declares a name Swing doesn't know, which it meets only later
            firstTag = ETag.getETag(filter.getFirstTagName(), false, false);
        }

        return firstTag;
    }

    private String parseBodyContent(LorvoriaHTMLDocument doc)
    {
        // Passes the names of the elements enclosing the start offset, innermost first.
        filter.parse(html, getAncestorNames(doc));

        // Return the html from the resulting document, stripping everything
        // outside the body.
        String bodyHtml = filter.getFilteredContent();

        // Keeps what follows the '>' that closes the body start tag, then cuts from the last
        // "</body" on. For example "<html><body class=x>Hi</body></html>" gives "Hi".
        bodyHtml = bodyHtml.substring(bodyHtml.indexOf(">", bodyHtml.indexOf("<body")) + 1);
        bodyHtml = bodyHtml.substring(0, bodyHtml.lastIndexOf("</body"));

        return bodyHtml;
    }

    private void insertHtml(LorvoriaHTMLDocument document, String filteredHtml) throws BadLocationException
    {
        try
        {
            document.insertHTML(
                getStartAffectedRange(),
                filteredHtml,
                firstTag, firstTag == HTML.Tag.CONTENT,
                targetElement
                );
        } catch (IOException e) {
            // The IOException is logged and not rethrown, so doOperation carries on to
            // finishInsert.
            logger.error("Failed to insert html.", e);
        }
    }

    private void finishInsert(LorvoriaHTMLDocument document)
    {
        detachListener(document);
        // Clamped to the document length because setCaretPosition rejects positions past the end.
        int mostPreciseCaretPos = Math.min(document.getLength(), getEndAffectedRange());
        //if we just removed the newline let's move caret to actual end position
        if (newLineRemoved)
        {
            mostPreciseCaretPos--;
        }
        textPane.setCaretPosition(mostPreciseCaretPos);
    }


    void detachListener(LorvoriaHTMLDocument document)
    {
        document.setOperationListener(null);
    }

    void attachListener(LorvoriaHTMLDocument document)
    {
        document.setOperationListener(this);
    }

    List getAncestorNames(LorvoriaHTMLDocument doc)
    {
        ArrayList elementList = new ArrayList();
        Element el = doc.getCharacterElement(getStartAffectedRange()).getParentElement();

        // Walks from the character element's parent up to the root, whose parent is null.
        while (el != null)
        {
            elementList.add(el.getName());
            el = el.getParentElement();
        }

        return elementList;
    }


    /**
     * Called by the document during insertHTML. setStart also shifts endOffset, so endOffset is
     * assigned only after it: start plus the total content length of the specs.
     */
    public void insertedSpecs(int offset, DefaultStyledDocument.ElementSpec[] elementSpecs)
    {
        setApplied(true);
        setStart(offset);
        endOffset = offset + countContentLength(elementSpecs);
    }

    public void removedNewLineFromSpecs()
    {
        // setStart moves endOffset up by one and the decrement takes it back, so only the start
        // moves. For example 10..15 becomes 11..15.
        setStart(getStartAffectedRange() + 1);
        newLineRemoved = true;
        endOffset--;
    }

    /**
     * Only ContentType specs add length; start and end tag specs count as zero, and an empty array
     * gives 0.
     */
    int countContentLength(DefaultStyledDocument.ElementSpec[] updatedSpecs)
    {
        int specLength = 0;

        for (int i = 0; i < updatedSpecs.length; i++)
        {
            if (updatedSpecs[i].getType() == DefaultStyledDocument.ElementSpec.ContentType)
            {
                specLength += updatedSpecs[i].getLength();
            }
        }

        return specLength;
    }

    public String toString()
    {
        return "InsertOperation. Insert: " + html + "  Start offset: " + getStartAffectedRange()
                + " End offset: " + endOffset;
    }

}
