package com.evnorex.personal.support;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.BufferedReader;
import java.io.Reader;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.TransferHandler;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

// TextTransferHandler is a custom TransferHandler class that handles text import into a JTextArea.
// It supports various data flavors like text, file lists, and serialized objects, and logs the operations performed.

public final class TextTransferHandler extends TransferHandler {
    static final Logger log = LoggerFactory.getLogger(TextTransferHandler.class);
    JTextArea textArea;

    // Overrides importData to handle different flavors of data transfer (e.g., text, file lists, etc.)
    @Override
    public boolean importData(JComponent component, Transferable transferable) {
        appendLine(StringDecryptor.decryptXorString("") + component);
        appendLine(StringDecryptor.decryptXorString("") + transferable);
        appendLine(StringDecryptor.decryptXorString(""));

        DataFlavor[] dataFlavors = transferable.getTransferDataFlavors();
        DataFlavor fileListFlavor = null;
        DataFlavor serializedFlavor = null;
        DataFlavor readerFlavor = null;
        int i = 0;

        // Identify the different flavors available in the transferable data
        for (int n = dataFlavors.length - 1; i <= n; ++i) {
            appendLine(StringDecryptor.decryptXorString("") + dataFlavors[i]);

            if (dataFlavors[i].isFlavorJavaFileListType()) {
                fileListFlavor = dataFlavors[i];
            }
            if (dataFlavors[i].isFlavorSerializedObjectType()) {
                serializedFlavor = dataFlavors[i];
            }
            if (dataFlavors[i].isRepresentationClassReader()) {
                readerFlavor = dataFlavors[i];
            }
        }

        try {
            // Selects the best text flavor to use for import
            DataFlavor textFlavor = DataFlavor.selectBestTextFlavor(dataFlavors);
            BufferedReader reader = null;
            String line = null;

            // Handle text flavor
            if (textFlavor != null) {
                appendLine(StringDecryptor.decryptXorString("") + textFlavor.getMimeType());
                appendLine(StringDecryptor.decryptXorString(""));
                Reader textReader = textFlavor.getReaderForText(transferable);
                reader = new BufferedReader(textReader);

                line = reader.readLine();
                while (line != null) {
                    appendLine(line);
                    line = reader.readLine();
                }
                reader.close();
            } else if (fileListFlavor != null) {
                // Handle file list flavor
                List list = (List) transferable.getTransferData(fileListFlavor);
                appendObjectLine(list);
            } else if (serializedFlavor != null) {
                // Handle serialized object flavor
                appendLine(StringDecryptor.decryptXorString("") + transferable.getTransferData(serializedFlavor));
            } else if (readerFlavor != null) {
                // Handle reader flavor
                appendLine(StringDecryptor.decryptXorString(""));
                reader = new BufferedReader((Reader) transferable.getTransferData(readerFlavor));

                line = reader.readLine();
                while (line != null) {
                    appendLine(line);
                    line = reader.readLine();
                }
                reader.close();
            } else {
                // Unsupported flavor for import
                appendLine(StringDecryptor.decryptXorString(""));
            }

            appendLine(StringDecryptor.decryptXorString(""));
            return true;
        } catch (Exception e) {
            // Log an error in case of failure
            log.error(StringDecryptor.decryptXorString(""), e);
            return false;
        }
    }

    // Called after exporting data
    @Override
    public void exportDone(JComponent component, Transferable transferable, int n) {
        log.info(StringDecryptor.decryptXorString(""));
    }

    // Appends text to the JTextArea or logs it if the JTextArea is not available
    protected void append(String line) {
        if (this.textArea != null) {
            this.textArea.append(line);
        } else {
            log.info(line);
        }
    }

    // Appends a value to the JTextArea or logs it
    protected void appendValue(Object object) {
        this.append(object.toString());
    }

    // Does nothing
    public void clear() {
    }

    // Appends the text and a fixed suffix to the JTextArea, or logs the text if the JTextArea is not available
    protected void appendLine(String line) {
        if (this.textArea != null) {
            this.textArea.append(line);
            this.textArea.append(StringDecryptor.decryptXorString(""));
        } else {
            log.info(line);
        }
    }

    // Always returns true, indicating that the data can be imported
    @Override
    public boolean canImport(JComponent component, DataFlavor[] dataFlavorArray) {
        return true;
    }

    // Sets the JTextArea where the data is displayed
    public void setTextArea(JTextArea textArea) {
        this.textArea = textArea;
    }

    // Appends a fixed line to the JTextArea
    protected void appendFixedLine() {
        this.appendLine(StringDecryptor.decryptXorString(""));
    }

    // Main method to run the TextTransferHandler as a standalone app
    public static void main(String[] args) {
        JFrame frame = new JFrame(StringDecryptor.decryptXorString(""));
        frame.setSize(500, 300);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        JTextArea textArea = new JTextArea();
        frame.getContentPane().add(new JScrollPane(textArea));
        TextTransferHandler transferHandler = new TextTransferHandler();
        transferHandler.setTextArea(textArea);
        textArea.setTransferHandler(transferHandler);

        frame.setVisible(true);
    }

    // Appends an object value as a new line in the JTextArea or logs it
    protected void appendObjectLine(Object object) {
        this.appendLine(object.toString());
    }
}
