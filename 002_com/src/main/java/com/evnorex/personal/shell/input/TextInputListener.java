package com.evnorex.personal.shell.input;

/**
 * Hears the text that KeyBufferHook collects from the keyboard.
 */
public interface TextInputListener {

  /** The word being typed changed; newText is the word so far. */
  void onTextChanged(String newText);

  /** A word was ended (space, tab or enter); newText is the whole word. */
  void onSubmit(String newText);
}
