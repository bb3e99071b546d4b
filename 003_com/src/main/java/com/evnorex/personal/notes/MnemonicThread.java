/*
 * Background thread that polls every 200 ms until the main window, its menu bar and the editor's
 * menus exist and the main menu bar is not busy, then calls assignMnemonics once.
 */
package com.evnorex.personal.notes;

class MnemonicThread extends Thread {
    final NotesEditor notesEditor;
            MnemonicThread(NotesEditor editor) {
                notesEditor = editor;
            }
            public void run() {
                while (notesEditor.mainWindow == null || notesEditor.mainWindow.menuBar == null || notesEditor.mainWindow.menuBar.isBusy() || notesEditor.editor.getMenuBar().getMenuCount() == 0) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ignore) {}
                }
                notesEditor.assignMnemonics();
            }
        }
