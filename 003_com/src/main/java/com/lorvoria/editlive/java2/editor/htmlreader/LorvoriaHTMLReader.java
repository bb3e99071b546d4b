/*
 * Receives the HTML parser's callbacks and turns them into element specs through the rules engine,
 * which flush applies at the insert position. Each tag goes to a TagAction looked up by tag, with
 * shared inline or default actions as the fallback. Text and comments go to the current action,
 * which is the one chosen by the last start tag. shouldSuppress gates every tag and text run: it
 * drops input until content starts (at the first tag to insert, or at non-implied content) and,
 * when a whole document goes into an existing one, outside BODY. Comments seen before content
 * starts or before any start tag are kept on a document property.
 */
package com.lorvoria.editlive.java2.editor.htmlreader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.AAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.BaseAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.BodyAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.FormTextAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.HandleBeingFirstTagAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.InlineAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.LinkAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.MetaAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.PreAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.SelectAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.SimpleTagFromBlockTagAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.StyleAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.TagAction;
import com.lorvoria.editlive.java2.editor.htmlreader.actions.TitleAction;
import com.lorvoria.editlive.java2.editor.parser.ETag;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Parser callback that converts HTML into ElementSpecs through an ElementSpecRulesEngine,
 * dispatching each tag to a registered TagAction.
 */
public class LorvoriaHTMLReader extends HTMLEditorKit.ParserCallback {
  private static final Log log = LogFactory.getLog(LorvoriaHTMLReader.class);

  /**
   * atDocumentStart stays true until the first start tag, and while it is true comments go to the
   * AdditionalComments property instead of an action. insertingIntoExisting is set only by
   * prepareInsertion, and only on a non-empty document.
   */
  private boolean insertingIntoExisting = false,
      atDocumentStart = true;
  private LorvoriaHTMLDocument document;
  /**
   * Tag whose arrival marks the start of content; null when the document is empty or none was
   * given.
   */
  private HTML.Tag firstTagToInsert;
  /**
   * When true, parsing begins inside an implied element, so content starts with the first
   * non-implied tag or text.
   */
  private boolean insertAfterImplied;
  /**
   * Once true, shouldSuppress stops dropping input, apart from the BODY rule; nothing sets it back
   * to false.
   */
  private boolean contentStarted = false;
  /**
   * True between the BODY start and end tags; shouldSuppress reads it for whole-document inserts.
   */
  private boolean inBody = false;
  /**
   * Receives text and in-content comments; set by start tags, kept while inside PRE, and cleared
   * by most end tags.
   */
  private TagAction currentAction;
  /**
   * Registered actions keyed by tag; getAction resolves any tag not found here.
   */
  private Map actionsByTag = new HashMap();

  private ElementSpecRulesEngine rulesEngine;
  private int insertPos;
  private boolean allowMergingElements;
  private final InlineAction inlineAction = new InlineAction();
  private final TagAction defaultAction = new TagAction();
  private boolean wantsTrailingNewline;

  public LorvoriaHTMLReader(ElementSpecRulesEngine engine, LorvoriaHTMLDocument doc, int pos, HTML.Tag firstTagToInsert, boolean insertAfterImplied, boolean allowMergingElements, boolean wantsTrailingNewline) {
    if (log.isTraceEnabled()) {
      log.trace("Create reader. Pos: " + pos + " firstTagToInsert: " + firstTagToInsert + " insertAfterImplied: " + insertAfterImplied + " Allow merging elements: " + allowMergingElements + " Wants trailing newline: " + wantsTrailingNewline);
    }
    this.document = doc;
    this.rulesEngine = engine;
    this.allowMergingElements = allowMergingElements;
    this.wantsTrailingNewline = wantsTrailingNewline;

    // An empty document has nothing to insert into, so the position and first-tag options are
    // reset and content starts at once.
    if (document.getLength() == 0) {
      this.firstTagToInsert = null;
      this.insertAfterImplied = false;
      this.insertPos = 0;
    } else {
      this.insertAfterImplied = insertAfterImplied;
      this.firstTagToInsert = firstTagToInsert;
      this.insertPos = pos;
    }

    initActions();

    // If weren't inserting after implied, prepare to start content
    // right away.  contentStarted in this case means that we're just past the firstTagToInsert;
    // not that we're actually within the content of the firstTagToInsert
    if (!this.insertAfterImplied && this.firstTagToInsert == null) {
      // Uses the constructor's pos. On an empty document prepareInsertion does nothing, so
      // insertingIntoExisting stays false.
      prepareInsertion(pos);
      contentStarted = true;
    }

    // Both modes start partway into an existing element, so the engine's pop and push specs for
    // pos are generated before any content.
    if (this.firstTagToInsert != null || this.insertAfterImplied) {
      rulesEngine.generateSpecsForPopAndPush(pos);
    }
  }

  public void handleStartTag(HTML.Tag tag, MutableAttributeSet attrs, int pos) {
    atDocumentStart = false;
    if (log.isTraceEnabled()) {
      log.trace("Handle start tag: " + tag);
    }
    TagAction action = getAction(tag);

    // Inside a pre tag the PreAction stays the current action.
    if (!(this.currentAction instanceof PreAction)) {
      this.currentAction = action;
    }

    // Suppression is checked after currentAction is set, so a suppressed start tag still becomes
    // the current action; it also runs before IMPLIED is removed below, because shouldSuppress
    // reads that attribute.
    if (shouldSuppress(tag, false, attrs)) {
      return;
    }

    // Lets the first tag's action react before its normal start handling. IMPLIED is then stripped
    // so it does not reach the action's attributes.
    handleFirstTag(tag);
    attrs.removeAttribute(IMPLIED);

    action.actionStartTag(rulesEngine, tag, attrs);
  }

  /**
   * Unregistered empty tags get a new HandleBeingFirstTagAction on every call, ETags marked inline
   * share inlineAction, and all other unregistered tags share defaultAction.
   */
  public TagAction getAction(HTML.Tag t) {
    TagAction action = (TagAction) this.actionsByTag.get(t);
    if (action == null) {
      if (ElementUtils.isEmptyTag(t)) {
        action = new HandleBeingFirstTagAction();
      } else {
        action = (t instanceof ETag && ((ETag) t).isInline()) ? inlineAction : defaultAction;
      }
    }
    return action;
  }

  public void handleEndTag(HTML.Tag tag, int pos) {
    if (log.isTraceEnabled()) {
      log.trace("Handle end tag: " + tag);
    }
    // Checked before currentAction is cleared, so a suppressed end tag leaves the current action
    // as it was.
    if (shouldSuppress(tag, true, null)) {
      return;
    }

    // An end tag inside a pre clears the current action only when it is the PRE end tag itself. An
    // inline end tag leaves it too, so the paragraph's later text and comments still have one.
    if (!(this.currentAction instanceof PreAction) && !(getAction(tag) instanceof InlineAction) || tag == HTML.Tag.PRE) {
      // Because && binds before ||, a PRE end tag clears the action in every case. For example,
      // </b> inside a paragraph keeps it and </p> clears it.
      currentAction = null;
    }

    TagAction action = getAction(tag);
    action.actionEndTag(rulesEngine, tag);
  }

  public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attrs, int pos) {
    // Unlike start tags, simple tags never change currentAction, and suppression is checked before
    // logging.
    if (shouldSuppress(tag, false, attrs)) {
      return;
    }
    if (log.isTraceEnabled()) {
      log.trace("Handle simple tag: " + tag);
    }

    TagAction action = getAction(tag);

    handleFirstTag(tag);

    action.actionSimpleTag(rulesEngine, tag, attrs);
  }

  /**
   * Fires for every occurrence of the tag equal to firstTagToInsert, not only the first.
   */
  private void handleFirstTag(HTML.Tag tag) {
    if (tag == firstTagToInsert) {
      getAction(tag).handleBeingFirstTag(rulesEngine);
    }
  }

  public void handleText(char[] data, int pos) {
    if (log.isTraceEnabled()) {
      log.trace("handleText: " + new String(data));
    }
    // Text is checked as CONTENT, so with insertAfterImplied and no first tag, leading text starts
    // content and opens a paragraph.
    if (shouldSuppress(HTML.Tag.CONTENT, false, null)) {
      return;
    }

    // With no current action, for example after an end tag cleared it, text goes straight to the
    // engine.
    if (currentAction != null) {
      currentAction.actionText(rulesEngine, data);
    } else {
      rulesEngine.insertText(data);
    }
  }

  public void handleEndOfLineString(String eol) {
    // Records the parser's line separator as a document property; each call replaces the previous
    // value.
    document.putProperty("__EndOfLine__", eol);
  }

  public void handleComment(char[] data, int pos) {
    // Comments do not pass through shouldSuppress, so its implied-paragraph start is repeated
    // here: a leading comment begins content inside the implied paragraph.
    if (!this.contentStarted && this.insertAfterImplied) {
      // pretend we're inside of the firstTagToInsert
      this.contentStarted = true;
      rulesEngine.setInParagraph();
    }
    // After content has started and a start tag has been seen, the comment goes to the current
    // action, or is dropped if there is none; otherwise addComment keeps it.
    if (contentStarted && !atDocumentStart) {
      if (currentAction != null) {
        currentAction.actionComment(rulesEngine, data);
      }
    } else {
      addComment(data);
    }
  }

  /**
   * Example: a paragraph spanning offsets 10 to 15 with insertPos 14, in a document longer than
   * 15, moves insertPos to 15, the start of the next paragraph. The length check keeps the new
   * position inside the document.
   */
  public void flush() throws BadLocationException {
    // When the first inserted tag is an HR and the insert position is the last offset of a
    // paragraph that doesn't start there, move the insert position past it.
    if (document.getLength() > insertPos + 1 &&
        firstTagToInsert == HTML.Tag.HR &&
        document.getParagraphElement(insertPos).getEndOffset() == insertPos + 1 &&
        document.getParagraphElement(insertPos).getStartOffset() != insertPos) {
      insertPos++;
    }
    // Applies at insertPos, which may differ from the constructor's pos: it is zero for an empty
    // document, or shifted by one above.
    rulesEngine.flush(insertPos, allowMergingElements, false, wantsTrailingNewline);
  }

  private void addComment(char[] data) {
    // Comments are collected in a Vector under AdditionalComments, created on first use. If the
    // property holds another type, the comment is dropped.
    Object additionalComments = document.getProperty("AdditionalComments");
    if (additionalComments == null) {
      additionalComments = new Vector();
      document.putProperty("AdditionalComments", additionalComments);
    }
    if (additionalComments instanceof Vector) {
      ((Vector) additionalComments).add(new String(data));
    }
  }

  private void prepareInsertion(int pos) {
    if (document.getLength() > 0) {
      insertingIntoExisting = true;
      // Reached only for non-empty documents; after it, shouldSuppress drops everything outside
      // BODY.
      rulesEngine.setupForInsertingEntireDocumentIntoExistingDoc(pos);
    }
  }

  private boolean shouldSuppress(HTML.Tag t, boolean isEndTag, AttributeSet attrs) {
    // Applies only before content starts when inserting after an implied element, and only to the
    // first tag to insert or, if there is none, to any tag.
    if (!this.contentStarted && this.insertAfterImplied && (firstTagToInsert == null || firstTagToInsert == t)) {
      boolean implied = attrs != null && Boolean.TRUE.equals(attrs.getAttribute(IMPLIED));

      // Implied tags and end tags never start content. A non-block tag opens the paragraph only
      // when the engine's pop and push depths are equal.
      if (!implied & !isEndTag) {
        this.contentStarted = true;
        if (t == HTML.Tag.CONTENT || !t.isBlock() && rulesEngine.getPopDepth() - rulesEngine.getPushDepth() == 0) {
          rulesEngine.setInParagraph();
        }
      }
    }

    // Reaching firstTagToInsert starts content in every mode, even through its end tag.
    if (t == firstTagToInsert) {
      this.contentStarted = true;
    }

    // Decided before inBody is updated below, so when inserting into an existing document the BODY
    // start tag itself is dropped and its end tag is kept.
    boolean disallowInsert = !this.contentStarted || this.insertingIntoExisting && !this.inBody;

    if (t == HTML.Tag.BODY) {
      this.inBody = !isEndTag;
    }

    return disallowInsert;
  }

  /**
   * Several tags share one instance: inlineAction for all inline tags, one StylesManager for LINK
   * and META, one FormTextAction and radio grouper for INPUT and TEXTAREA, one SelectAction for
   * SELECT and OPTION, and one action for OBJECT and APPLET.
   */
  private void initActions() {
    registerAction(HTML.Tag.HTML, defaultAction);
    registerAction(HTML.Tag.TITLE, new TitleAction());
    registerAction(HTML.Tag.STYLE, new StyleAction());
    registerAction(HTML.Tag.PRE, new PreAction());
    registerAction(HTML.Tag.BODY, new BodyAction());

    registerAction(HTML.Tag.FONT, this.inlineAction);
    registerAction(HTML.Tag.B, this.inlineAction);
    registerAction(HTML.Tag.STRONG, this.inlineAction);
    registerAction(HTML.Tag.I, this.inlineAction);
    registerAction(HTML.Tag.EM, this.inlineAction);
    registerAction(HTML.Tag.U, this.inlineAction);
    registerAction(HTML.Tag.STRIKE, this.inlineAction);
    registerAction(HTML.Tag.S, this.inlineAction);
    registerAction(HTML.Tag.SUP, this.inlineAction);
    registerAction(HTML.Tag.SUB, this.inlineAction);
    registerAction(HTML.Tag.SPAN, this.inlineAction);
    registerAction(HTML.Tag.BASEFONT, this.inlineAction);
    registerAction(HTML.Tag.BIG, this.inlineAction);
    registerAction(HTML.Tag.CITE, this.inlineAction);
    registerAction(HTML.Tag.CODE, this.inlineAction);
    registerAction(HTML.Tag.DFN, this.inlineAction);
    registerAction(HTML.Tag.KBD, this.inlineAction);
    registerAction(ETag.NOBR, this.inlineAction);
    registerAction(HTML.Tag.SAMP, this.inlineAction);
    registerAction(HTML.Tag.SMALL, this.inlineAction);
    registerAction(HTML.Tag.TT, this.inlineAction);
    registerAction(HTML.Tag.VAR, this.inlineAction);

    registerAction(HTML.Tag.HR, defaultAction);
    registerAction(HTML.Tag.A, new AAction());

    TagAction objectAction = new SimpleTagFromBlockTagAction();

    registerAction(HTML.Tag.OBJECT, objectAction);
    registerAction(HTML.Tag.APPLET, objectAction);

    registerAction(HTML.Tag.BASE, new BaseAction());
    StylesManager stylesManager = new StylesManager(document.getStyleSheet());
    // The LINK action takes the document's base as it is at construction, before any BASE tag has
    // been parsed.
    registerAction(HTML.Tag.LINK, new LinkAction(document.getBase(), stylesManager));

    registerAction(HTML.Tag.META, new MetaAction(stylesManager));

    FormTextAction formTextAction = new FormTextAction(new RadioButtonGrouper());
    registerAction(HTML.Tag.INPUT, formTextAction);
    registerAction(HTML.Tag.TEXTAREA, formTextAction);

    SelectAction selectAction = new SelectAction();
    registerAction(HTML.Tag.SELECT, selectAction);
    registerAction(HTML.Tag.OPTION, selectAction);
  }

  /**
   * A later registration replaces an earlier one for the same tag. Package-private, so other
   * classes in this package can swap an action after construction.
   */
  void registerAction(HTML.Tag tag, TagAction action) {
    this.actionsByTag.put(tag, action);
  }
}
