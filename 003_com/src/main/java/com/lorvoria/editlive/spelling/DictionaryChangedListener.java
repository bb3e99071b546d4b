package com.lorvoria.editlive.spelling;

/**
 * Told when the words of a spell checker's dictionary change, so that checked text is checked again.
 */
public interface DictionaryChangedListener {

    void dictionaryChanged();
}
