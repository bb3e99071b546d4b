/*
 * Serves GET requests by writing one paged listing built from an IndexedPager kept in the HTTP
 * session. doGet reads the pager key, server name, page number and query from request parameters,
 * and finds a ServerConfig for the server name through ContextAccessor. It then asks the pager for
 * the requested PageView and a running offset. Output follows a fixed order: a head block,
 * optional base-path and query blocks, a range summary, one block per section followed by its
 * items, previous and next links, then closing text.
 */
package com.evnorex.data.model;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.evnorex.paging.IndexedPager;
import com.evnorex.paging.PageException;
import com.evnorex.paging.PageView;
import com.evnorex.paging.Section;
import com.evnorex.config3.ServerConfig;
import com.evnorex.model.Item;
import com.evnorex.servlet.context.ContextAccessor;

import unnamed.StringDecryptor;

public final class PageServlet extends HttpServlet
{
    /**
     * Static constant, so the string is computed once when the class is initialized.
     */
    private static final String defaultPage = StringDecryptor.decrypt("");

    public void doGet(HttpServletRequest _request, HttpServletResponse _response) throws ServletException, IOException
    {
        // Headers and content type are set before getWriter is called and before any output,
        // because they cannot change once the response is committed, and the writer's encoding
        // comes from the content type in force when it is obtained.
        _response.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        _response.setHeader(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Time zero is the epoch, so this date header is set to the start of 1970.
        _response.setDateHeader(StringDecryptor.decrypt(""), 0L);
        _response.setContentType(StringDecryptor.decrypt(""));
        StringBuilder sb = new StringBuilder(500);
        PrintWriter pw = _response.getWriter();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        // An absolute URL of the application root as this request reached it, made from scheme,
        // server name, port and context path; it is written unescaped.
        URL url = new URL(_request.getScheme(), _request.getServerName(),
                _request.getServerPort(), _request.getContextPath());
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(new StringBuilder(StringDecryptor.decrypt(""))
                .append(url)
                .append(StringDecryptor.decrypt("")).toString());
        // Each pair is indexed by row % 2, so rows alternate: row 0 uses index 0, row 1 index 1,
        // row 2 index 0 again.
        String[] values = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
        String[] titles = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
        String[] itemClasses = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
        String[] spanClasses = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
        String parameter = _request.getParameter(StringDecryptor.decrypt(""));
        String serverName = _request.getParameter(StringDecryptor.decrypt(""));
        // When no descriptor exists for the server name, baseUrl stays null and the base-path
        // block below is skipped.
        ServerConfig descriptor = ContextAccessor.getInstance(getServletConfig()).getDescriptor(serverName);
        String baseUrl = null;
        if (descriptor != null)
        {
            baseUrl = descriptor.getRealPath();
        }
        HttpSession session = _request.getSession(true);
        // getSession(true) creates a session if none exists. The pager is looked up under the
        // URL-encoded parameter, so it must have been stored under that same encoded key.
        // URLEncoder.encode throws NullPointerException when the parameter is missing.
        IndexedPager page = (IndexedPager)session.getAttribute(URLEncoder.encode(parameter, StringDecryptor.decrypt("")));
        String number = _request.getParameter(StringDecryptor.decrypt(""));
        // When the page-number parameter is absent, a fixed default string is parsed instead.
        if (number == null)
        {
            number = StringDecryptor.decrypt("");
        }
        // A non-numeric value makes parseInt throw NumberFormatException, which is not caught here
        // and leaves doGet.
        int currentPageNumber = Integer.parseInt(number);
        int offset = 0;
        PageView view = null;
        try
        {
            view = page.getPage(currentPageNumber);
            if (currentPageNumber != 0)
            {
                // Later pages start offset at what getPageEnd returns for the index just before
                // this page's first section; page zero keeps offset 0.
                offset = page.getPageEnd(view.getStart() - 1);
            }
        }
        catch (PageException pe)
        {
            // do nothing
        }
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        // The escaped pager key and the starting offset go into the head block.
        sb.append(StringDecryptor.decrypt("")).append(escapeHtml(parameter))
                .append(StringDecryptor.decrypt("")).append(offset).append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt(""));
        // The first buffer is written out before the optional blocks are built.
        pw.println(sb);
        StringBuilder innerSb = new StringBuilder(300);
        innerSb.append(StringDecryptor.decrypt(""));
        innerSb.append(StringDecryptor.decrypt(""));
        innerSb.append(StringDecryptor.decrypt(""));
        innerSb.append(StringDecryptor.decrypt(""));
        if (baseUrl != null)
        {
            innerSb.append(StringDecryptor.decrypt(""));
            innerSb.append(StringDecryptor.decrypt(""));
            innerSb.append(StringDecryptor.decrypt("")).append(baseUrl);
            innerSb.append(StringDecryptor.decrypt(""));
            innerSb.append(StringDecryptor.decrypt(""));
        }
        String query = _request.getParameter(StringDecryptor.decrypt(""));
        // The query block appears only when the query parameter is present, and its value is
        // escaped.
        if (query != null)
        {
            innerSb.append(StringDecryptor.decrypt(""));
            innerSb.append(StringDecryptor.decrypt(""));
            innerSb.append(StringDecryptor.decrypt("")).append(escapeHtml(query));
            innerSb.append(StringDecryptor.decrypt(""));
            innerSb.append(StringDecryptor.decrypt(""));
        }
        pw.println(innerSb);
        StringBuilder builder = new StringBuilder(300);
        builder.append(StringDecryptor.decrypt(""));
        builder.append(StringDecryptor.decrypt(""));
        builder.append(StringDecryptor.decrypt(""));
        // The range summary runs from view.getStart() to getStart() + getSize() against
        // getItemCount(). For example, start 10 and size 5 print 10 and 15.
        if (!page.isEmpty())
        {
            builder.append(StringDecryptor.decrypt(""));
            builder.append(view.getStart()).append(StringDecryptor.decrypt(""));
            builder.append(view.getStart() + view.getSize());
            builder.append(StringDecryptor.decrypt("")).append(page.getItemCount());
        }
        builder.append(StringDecryptor.decrypt(""));
        builder.append(StringDecryptor.decrypt(""));
        pw.println(builder);
        if (!page.isEmpty())
        {
            // one row per section, followed by the items of that section
            for (int row = 0; row < view.getSize(); row++)
            {
                StringBuilder rowSb = new StringBuilder(300);
                Section[] sections = view.getItems();
                Section section = sections[row];
                String value = values[row % 2];
                String title = titles[row % 2];
                String itemClass = itemClasses[row % 2];
                String spanClass = spanClasses[row % 2];
                rowSb.append(StringDecryptor.decrypt("")).append(value).append(StringDecryptor.decrypt(""));
                rowSb.append(StringDecryptor.decrypt("")).append(title).append(StringDecryptor.decrypt(""));
                // row + 1 gives a one-based position within the page.
                rowSb.append(row + 1).append(StringDecryptor.decrypt(""));
                rowSb.append(StringDecryptor.decrypt("")).append(spanClass)
                        .append(StringDecryptor.decrypt(""));
                // The same escaped key and offset are written twice in this row, first followed by
                // true and then, further on, by false.
                rowSb.append(escapeHtml(parameter)).append(StringDecryptor.decrypt("")).append(offset)
                        .append(StringDecryptor.decrypt("")).append(true)
                        .append(StringDecryptor.decrypt(""));
                rowSb.append(StringDecryptor.decrypt("")).append(url)
                        .append(StringDecryptor.decrypt(""));
                rowSb.append(StringDecryptor.decrypt(""));
                rowSb.append(StringDecryptor.decrypt(""));
                rowSb.append(spanClass).append(StringDecryptor.decrypt("")).append(escapeHtml(parameter));
                rowSb.append(StringDecryptor.decrypt("")).append(offset).append(StringDecryptor.decrypt(""))
                        .append(false).append(StringDecryptor.decrypt(""));
                // String.valueOf turns a null title into the text null, so escapeHtml always
                // receives a non-null string here.
                rowSb.append(escapeHtml(String.valueOf(section.getTitle())));
                rowSb.append(StringDecryptor.decrypt(""));
                // offset advances once per section and once per item, so numbering is consecutive
                // across the page. For example, with offset 5, a section with two items uses 5,
                // its items get 6 and 7, and the next section gets 8.
                offset++;
                List items = section.getItems();
                int itemCount = items.size();
                // This extra markup is added only when the section has at least one item.
                if (itemCount != 0)
                {
                    rowSb.append(StringDecryptor.decrypt(""));
                }
                pw.println(rowSb);
                for (int index = 0; index < itemCount; index++)
                {
                    StringBuilder itemSb = new StringBuilder(300);
                    itemSb.append(StringDecryptor.decrypt("")).append(spanClass)
                            .append(StringDecryptor.decrypt(""));
                    // Post-increment: the item is written with the current offset, and then offset
                    // moves on.
                    itemSb.append(escapeHtml(parameter)).append(StringDecryptor.decrypt("")).append(offset++)
                            .append(StringDecryptor.decrypt(""));
                    // The list must hold Item objects, otherwise the cast throws
                    // ClassCastException.
                    itemSb.append(StringDecryptor.decrypt("")).append(escapeHtml(String.valueOf(((Item)items.get(index)).getName())))
                            .append(StringDecryptor.decrypt(""));
                    pw.println(itemSb);
                }
                // Closes the block for this section after all of its items.
                pw.println(StringDecryptor.decrypt(""));
            }
        }
        else
        {
            // Fixed text written in place of sections when the pager is empty.
            pw.println(StringDecryptor.decrypt(""));
            pw.println(StringDecryptor.decrypt(""));
            pw.println(StringDecryptor.decrypt(""));
            pw.println(StringDecryptor.decrypt(""));
            pw.println(StringDecryptor.decrypt(""));
        }
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        // The previous link points back to this request URI with the key, server name,
        // currentPageNumber - 1 and query. escapeHtml returns null for an absent server name or
        // query, and append then writes the four characters null.
        if (page.hasPrevious())
        {
            StringBuilder previousLink = new StringBuilder(150);
            previousLink.append(StringDecryptor.decrypt("")).append(escapeHtml(_request.getRequestURI())).append(StringDecryptor.decrypt(""));
            previousLink.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(escapeHtml(parameter));
            previousLink.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""))
                    .append(StringDecryptor.decrypt("")).append(escapeHtml(serverName));
            previousLink.append(StringDecryptor.decrypt("")).append(currentPageNumber - 1)
                    .append(StringDecryptor.decrypt("")).append(escapeHtml(query));
            previousLink.append(StringDecryptor.decrypt(""));
            pw.println(previousLink);
        }
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        // Mirrors the previous link but uses currentPageNumber + 1; it is shown only when the
        // pager reports a next page.
        if (page.hasNext())
        {
            StringBuilder nextLink = new StringBuilder(150);
            nextLink.append(StringDecryptor.decrypt("")).append(escapeHtml(_request.getRequestURI())).append(StringDecryptor.decrypt(""));
            nextLink.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt("")).append(escapeHtml(parameter));
            nextLink.append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""))
                    .append(StringDecryptor.decrypt("")).append(escapeHtml(serverName));
            nextLink.append(StringDecryptor.decrypt("")).append(currentPageNumber + 1)
                    .append(StringDecryptor.decrypt("")).append(escapeHtml(query));
            nextLink.append(StringDecryptor.decrypt(""));
            pw.println(nextLink);
        }
        // Fixed closing text that ends the page.
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
        pw.println(StringDecryptor.decrypt(""));
    }

    // Escapes text values before they are written into the page; null stays null
    private static String escapeHtml(String _text)
    {
        // Null is returned unchanged, so callers that append the result write the text null.
        if (_text == null)
        {
            return null;
        }
        // The initial capacity equals the input length; the builder grows whenever an entity
        // replaces a character.
        StringBuilder escaped = new StringBuilder(_text.length());
        for (int i = 0; i < _text.length(); i++)
        {
            char ch = _text.charAt(i);
            // Five characters become entities; for example, a<b'c becomes a&lt;b&#39;c. Every
            // other character is copied as it stands.
            switch (ch)
            {
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '&':
                    escaped.append("&amp;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(ch);
            }
        }
        return escaped.toString();
    }

    @Override
    public void init(ServletConfig _setup) throws ServletException
    {
        // super.init stores the config, which getServletConfig needs inside doGet.
        super.init(_setup);
    }

    @Override
    public void destroy()
    {
        // Only delegates, since this servlet holds no resources of its own.
        super.destroy();
    }
}
