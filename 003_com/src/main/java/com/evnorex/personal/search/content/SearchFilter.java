package com.evnorex.personal.search.content;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.cache.TemplateValue;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.search.filter.ResultFilters;
import com.evnorex.personal.search.format.HtmlNoteParser;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.query.result.Request;
import com.evnorex.source.NamedReader;
import com.evnorex.source.SourceResolver;

import java.io.File;
import java.io.FileReader;

/**
 * Opens the content of a content-search hit for its summary: the attachment file of an
 * attachment hit, the text of the notes of a note hit (as they are indexed), else the Body the
 * index stored. A hit whose content can't be read gets an empty reader.
 */
public final class SearchFilter implements SourceResolver
{
    private final MainFrame mainFrame;

    public SearchFilter(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    public NamedReader resolve(Request request)
    {
        if (request != null)
        {
            String type = ResultFilters.typeOf(request);
            try
            {
                PhoenixAPI api = PhoenixAPI.getInstance(this.mainFrame);
                if ("Attachment".equals(type))
                {
                    File file = api.getThoughtFile(Integer.parseInt(request.getId()));
                    if (file != null && file.isFile())
                    {
                        return new NamedReader(file.getName(), new FileReader(file));
                    }
                }
                else if ("Note".equals(type))
                {
                    ThoughtId id = ResultFilters.thoughtIdOf(request);
                    if (id != null)
                    {
                        return new NamedReader(request.getId(), HtmlNoteParser.toText(api.getHTMLNotes(id)));
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            TemplateValue body = request.getValue("Body");
            if (body != null)
            {
                return new NamedReader(request.getId(), body.getText());
            }
        }
        return new NamedReader("", "");
    }
}
