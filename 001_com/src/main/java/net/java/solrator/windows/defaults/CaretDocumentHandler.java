package net.java.solrator.windows.defaults;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

// Listens to the document of a text component and repaints the component
// when the text changes; follows the component to a new document.
final class CaretDocumentHandler implements DocumentListener {
  private final JTextComponent component;
  private Document document;

  CaretDocumentHandler(JTextComponent component) {
    this.component = component;
    this.documentChanged(null, component.getDocument());
  }

  void documentChanged(Document oldDocument, Document newDocument) {
    if (oldDocument != null) {
      oldDocument.removeDocumentListener(this);
    }
    this.document = newDocument;
    if (newDocument != null) {
      newDocument.addDocumentListener(this);
    }
  }

  void dispose() {
    this.documentChanged(this.document, null);
  }

  public void insertUpdate(DocumentEvent event) {
    this.component.repaint();
  }

  public void removeUpdate(DocumentEvent event) {
    this.component.repaint();
  }

  public void changedUpdate(DocumentEvent event) {
    this.component.repaint();
  }
}
