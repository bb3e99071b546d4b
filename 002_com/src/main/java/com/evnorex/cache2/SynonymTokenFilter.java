package com.evnorex.cache2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.apache.lucene.analysis.TokenFilter;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

import unnamed.StringDecryptor;

public final class SynonymTokenFilter
    extends TokenFilter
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

    public SynonymTokenFilter(TokenStream input)
    {
        super(input);
    }

    @Override
    public Token next()
        throws IOException
    {
        // return pending synonym tokens before reading
        // the next token...
        if (pending.size() > 0)
        {
            Token token = (Token)pending.remove(0);

            return token;
        }

        Token token = input.next();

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
                token.termText());

            if (synonyms != null && synonyms.size() > 0)
            {
                for (Iterator it = synonyms.iterator(); it.hasNext();)
                {
                    String s = (String)it.next();

                    if (!uniqueSynonyms.contains(s.toLowerCase()))
                    {
                        uniqueSynonyms.add(s.toLowerCase());

                        Token synonymToken = new Token(
                            s,
                            token.startOffset(),
                            token.endOffset(),
                            StringDecryptor.decrypt(""));

                        synonymToken.setPositionIncrement(0);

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
