// Stand-in for the Wintertree thesaurus engine's session (com.wintertree.wthes.ThesaurusSession): looks words up
// in its thesauri.
package com.wintertree.wthes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class ThesaurusSession {
    private Thesaurus[] thesauri = new Thesaurus[0];

    public void setThesauri(Thesaurus[] thesauri) {
        this.thesauri = thesauri == null ? new Thesaurus[0] : thesauri;
    }

    public Thesaurus[] getThesauri() {
        return thesauri;
    }

    /** @return the names (String) of the categories of meaning that the word is in */
    public Enumeration categoryNames(String word) {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < thesauri.length; i++)
            for (String c : thesauri[i].categoryNames(word))
                if (!all.contains(c))
                    all.add(c);
        return Collections.enumeration(all);
    }

    /** @return the words (String) of the category */
    public Enumeration synonyms(String category) {
        List<String> all = new ArrayList<String>();
        for (int i = 0; i < thesauri.length; i++)
            for (String w : thesauri[i].synonyms(category))
                if (!all.contains(w))
                    all.add(w);
        return Collections.enumeration(all);
    }
}
