package com.evnorex.searchengine.spelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorex.spell.SuggestionList;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpellingCheckerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String dictionary(String name, String... words) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), String.join("\n", words).concat("\n").getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    private static List<String> words(SuggestionList list) {
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            words.add(list.getSuggestion(i).getWord());
        }
        return words;
    }

    @Test
    public void suggestsWordsOfEveryListedDictionaryBestFirst() throws Exception {
        String first = dictionary("first.dic", "hello", "help", "world", "search");
        String second = dictionary("second.dic", "thought", "brain");
        SpellingChecker checker = new SpellingChecker(new SpellingDictionaryList(first + ";" + second + ";" + first));

        SuggestionList forTypo = checker.check("helo");
        assertTrue(words(forTypo).contains("hello"));
        assertTrue(words(forTypo).contains("help")); // a second, costlier suggestion, so that the order is checked
        for (int i = 1; i < forTypo.getCount(); i++) {
            assertTrue(forTypo.getSuggestion(i - 1).getScore() <= forTypo.getSuggestion(i).getScore());
        }
        assertTrue(words(checker.check("thougth")).contains("thought"));
        assertEquals(0, checker.check("brain").getCount());
    }

    @Test
    public void withoutDictionariesChecksNothing() throws Exception {
        SpellingDictionaryList none = new SpellingDictionaryList(" ; ");
        assertEquals(0, none.size());
        assertNull(new SpellingChecker(none).check("helo"));
    }
}
