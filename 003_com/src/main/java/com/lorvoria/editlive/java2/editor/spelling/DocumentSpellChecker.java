/*
 * Walks misspelled words supplied by an iterator, copying each word's offset, end, stripped word,
 * result and auto-correct word into the inherited error fields, and returns this same object, or
 * null once the iterator runs out.
 */
package com.lorvoria.editlive.java2.editor.spelling;

public class DocumentSpellChecker extends SpellingError {
	private SpellingIteratorInterface wordIterator;

	public DocumentSpellChecker(
			SpellingIteratorInterface misspelledWordIterator) {
		this.wordIterator = misspelledWordIterator;
	}

	public SpellingError start() {
		return start(0);
	}

	public SpellingError start(int startOffset) {
		// An offset of zero skips setOffset, so the iterator keeps whatever position it already
		// holds.
		if (startOffset != 0)
			wordIterator.setOffset(startOffset);
		return advance();
	}

	private SpellingError advance() {
		if (wordIterator.next()) {
			offset = wordIterator.getOffset();
			end = offset + wordIterator.getWord().length();
			wordWithoutRemoves = wordIterator.getWordWithoutRemoves();
			result = wordIterator.getResult();
			autoCorrectWord = wordIterator.getAutoCorrectWord(); 
			return this;
		} else
			return null;
	}

	public SpellingError ignore() {
		return advance();
	}

	public SpellingError ignoreAll() {
		wordIterator.ignoreAll(getIncorrectWord());
		return advance();
	}
}
