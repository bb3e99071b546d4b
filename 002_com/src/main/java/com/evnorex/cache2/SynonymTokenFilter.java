package com.evnorex.cache2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.apache.b.d.h;
import org.apache.b.d.x;
import org.apache.b.d.z;

import unnamed.StringDecryptor;

public final class SynonymTokenFilter
    extends h
{
    private Vector sources = new Vector();
    public static final String TEXT =
        StringDecryptor.decrypt("");
    private Vector pending = new Vector();

    public int getSourceCount()
    {
        return sources.size();
    }

    public void addSource(SynonymSource source)
    {
        if (source != null)
        {
            sources.add(source);
        }
    }

    public SynonymTokenFilter(z input)
    {
        super(input);
    }

    @Override
    public x l()
        throws IOException
    {
        // return pending synonym tokens before reading
        // the next token...
        if (pending.size() > 0)
        {
            x token = (x)pending.remove(0);

            return token;
        }

        x token = M.l();

        if (token == null)
        {
            return null;
        }

        // track synonyms that were identified
        // so far, so that we do not add more than once, in
        // the case where more than one source defines a matching
        // synonym
        HashSet uniqueSynonyms = new HashSet();

        for (int i = 0; i < sources.size(); ++i)
        {
            SynonymSource source =
                (SynonymSource)sources.get(i);

            Set synonyms = source.getSynonyms(
                token.D());

            if (synonyms != null && synonyms.size() > 0)
            {
                for (Iterator it = synonyms.iterator(); it.hasNext();)
                {
                    String s = (String)it.next();

                    if (!uniqueSynonyms.contains(s.toLowerCase()))
                    {
                        uniqueSynonyms.add(s.toLowerCase());

                        x synonymToken = new x(
                            s,
                            token.l(),
                            token.E(),
                            StringDecryptor.decrypt(""));

                        synonymToken.l(0);

                        // add the synonym as a pending token, which will
                        // be returned after this current token
                        pending.add(synonymToken);
                    }
                }
            }
        }

        // return next token from stream
        return token;
    }
}
