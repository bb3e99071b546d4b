/*
 * Wires a set of image-editing buttons into the editor bean's action controller and an inline
 * toolbar, then drives them from editor events. The public constructor registers the plugin as a
 * listener and defers real setup to initializeWhenReady, which runs only once the bean reports
 * init finished and editing is enabled; it loads the editing methods, takes the HTMLPane, and
 * builds the CropTracker and toolbar. Until initComplete is set, raiseEvent ignores everything
 * except event 228, which retries setup. A button event is wrapped in start, refresh and end
 * events around applyImageAction, which hands the work to ImageEditorEffects. Cropping takes two
 * presses: the first enters crop mode, and the second applies the crop and leaves it.
 */
package com.lorvoria.editlive.imageEditor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.custom.ActionController;
import com.lorvoria.editlive.inlinetoolbar.ButtonSettingsMap;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.GenericEnabledFilter;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.java2.editor.image.editing.ImageEditorWrapper;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.plugins.AbstractPlugin;
import com.lorvoria.editlive.util.CaseInsensitiveSet;
import com.lorvoria.editlive.util.VersionChecker;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Action;
import javax.swing.text.Element;

public class ImageEditor extends AbstractPlugin implements EventListener {

  /**
   * Shared by the action controller, the imageButtons set and the string comparisons in
   * applyImageAction, so renaming one changes which action is looked up.
   */
  public static final String CROP_BUTTON = "crop";
  public static final String ROTATE_CW_BUTTON = "rotateCW";
  public static final String ROTATE_CCW_BUTTON = "rotateCCW";
  public static final String FLIP_VERTICAL_BUTTON = "flipVertical";
  public static final String FLIP_HORIZONTAL_BUTTON = "flipHorizontal";
  public static final String REFLECT_BUTTON = "reflect";
  public static final String DROP_SHADOW_BUTTON = "dropShadow";
  public static final String ROUND_CORNERS_BUTTON = "roundedCorners";

  private static final Log log = LogFactory.getLog(ImageEditor.class);
  HTMLPane htmlPane;
  /**
   * True between the first and second crop press; it decides whether a crop press starts or
   * applies, and stopCrop resets it.
   */
  boolean cropping;
  InlineImageToolbar imageToolbar;
  CropTracker cropTracker;
  ELJBean bean;
  /**
   * Guards raiseEvent and initializeWhenReady: setup runs only while this is false, and events
   * other than 228 are dropped until it is true.
   */
  private boolean initComplete;

  /**
   * Case-insensitive, so an event string such as "ROTATECW" still matches; the same set filters
   * incoming events and picks which actions get enabled filters.
   */
  private static final Set imageButtons = new CaseInsensitiveSet(Arrays.asList(
          new String[]{CROP_BUTTON, ROTATE_CCW_BUTTON, ROTATE_CW_BUTTON, FLIP_VERTICAL_BUTTON, FLIP_HORIZONTAL_BUTTON, REFLECT_BUTTON, DROP_SHADOW_BUTTON, ROUND_CORNERS_BUTTON}));


  /**
   * Marks setup as done without a pane, bean, toolbar or tracker; those must be supplied directly
   * or through setBean.
   */
  ImageEditor() {
    initComplete = true;
  }

  /**
   * With a null pane no crop tracker is created, but the toolbar is still built.
   */
  ImageEditor(HTMLPane htmlPane, ELJBean bean) {
    this.htmlPane = htmlPane;
    this.bean = bean;
    initToolbar();
    createCropTracker();
    this.initComplete = true;
  }

  public ImageEditor(ELJBean bean) {
    log.debug("Loading imageEditor plugin version 6.7.4.2");
    // The plugin registers, tries setup and sets loaded only when the version check passes;
    // otherwise it stays inert.
    if (VersionChecker.getInstance().isVersionRightForPlugin(ELJBean.getVersion(), "6.7", "imageEditor")) {
      this.bean = bean;
      bean.addEditorEventListener(this);
      // Covers a bean that has already finished init; if it has not, event 228 triggers this again
      // later.
      initializeWhenReady();
      loaded = true;
    }
  }

  /**
   * Returns false only when mediaSettings/images has enableEditing equal to "false" in any case; a
   * missing config, section or setting falls through to the licence check, so
   * enableEditing="FALSE" gives false while an absent setting gives
   * isLicensedForEnterpriseEdition(false).
   */
  public boolean isImageEditingEnabled() {
    ConfigItem config = bean.getConfig();
    if (config != null) {
      ConfigItem mediaSettings = config.getFirstChildItem("mediaSettings");
      if (mediaSettings != null) {
        ConfigItem images = mediaSettings.getFirstChildItem("images");
        if (images != null) {
          String attribute = images.getSetting("enableEditing");
          if ("false".equalsIgnoreCase(attribute)) {
            return false;
          }
        }
      }
    }
    return bean.isLicensedForEnterpriseEdition(false);
  }


  public void raiseEvent(com.lorvoria.editlive.common.TextEvent event) {
    // Event 228 is handled even before setup; this is how deferred initialization is retried.
    if (event.getActionCommand() == 228) {
      initializeWhenReady();
    } else if (initComplete) {
      switch (event.getActionCommand()) {
        case 82:
          if (isSupportedCommand(event))
            handleImageCommand(event);
          break;
        case 89:
          // Images carrying a mathml attribute never get the toolbar.
          if (!isMathmlImageSelected()) {
            imageToolbar.updateBounds();
            imageToolbar.showToolbar();
          }
          break;
        case 90:
          // Crop mode is cancelled before the toolbar hides, so the tracker's mouse listeners do
          // not stay attached.
          stopCrop();
          imageToolbar.hideToolbar();
          break;
        default:
          break;
      }
    }
  }

  private boolean isSupportedCommand(com.lorvoria.editlive.common.TextEvent event) {
    // Accepts, for example, extraString "crop" with extraInt 0; the same string with extraInt 1,
    // or an unknown name, is left unhandled.
    return event.getExtraInt() == 0 && imageButtons.contains(event.getExtraString());
  }

  private void handleImageCommand(com.lorvoria.editlive.common.TextEvent event) {
    // The event is marked handled, then the start and refresh events precede the action and the
    // end event follows it.
    event.setHandled(true);
    raiseEditStartEvent();
    raiseEditRefreshEvent();
    applyImageAction(event.getExtraString());
    raiseEditEndEvent();
  }

  protected boolean isMathmlImageSelected() {
    if (htmlPane == null) {
      return false;
    }
    Element imageElement = ImageUtils.getImageElement(htmlPane);
    // isDefined tests only whether the attribute is present, whatever its value.
    return imageElement != null && imageElement.getAttributes().isDefined("mathml");
  }

  private void raiseEditEndEvent() {
    bean.raiseEvent(new com.lorvoria.editlive.common.TextEvent(bean, 233, null, -1));
  }

  private void raiseEditStartEvent() {
    bean.raiseEvent(new com.lorvoria.editlive.common.TextEvent(bean, 232, null, -1));
  }

  private void raiseEditRefreshEvent() {
    bean.raiseEvent(new com.lorvoria.editlive.common.TextEvent(bean, 199, null, -1));
  }


  void applyImageAction(String actionCommand) {
    // The first crop press starts crop mode; the second applies the tracked crop and then leaves
    // crop mode.
    if (actionCommand.equalsIgnoreCase(CROP_BUTTON)) {
      if (!cropping) {
        startCrop();
      } else {
        ImageEditorEffects.crop(htmlPane, cropTracker);
        stopCrop();
      }
    } else {
      // Any non-crop command cancels an unfinished crop before applying its effect; an
      // unrecognised command only cancels it.
      stopCrop();
      if (actionCommand.equalsIgnoreCase(ROTATE_CW_BUTTON)) {
        ImageEditorEffects.rotate(htmlPane, true);
      } else if (actionCommand.equalsIgnoreCase(ROTATE_CCW_BUTTON)) {
        ImageEditorEffects.rotate(htmlPane, false);
      } else if (actionCommand.equalsIgnoreCase(FLIP_VERTICAL_BUTTON)) {
        ImageEditorEffects.flip(htmlPane, true);
      } else if (actionCommand.equalsIgnoreCase(FLIP_HORIZONTAL_BUTTON)) {
        ImageEditorEffects.flip(htmlPane, false);
      } else if (actionCommand.equalsIgnoreCase(REFLECT_BUTTON)) {
        ImageEditorEffects.reflect(htmlPane);
      } else if (actionCommand.equalsIgnoreCase(DROP_SHADOW_BUTTON)) {
        ImageEditorEffects.dropShadow(htmlPane);
      } else if (actionCommand.equalsIgnoreCase(ROUND_CORNERS_BUTTON)) {
        ImageEditorEffects.roundCorners(htmlPane);
      }
    }
    // Focus goes back to the pane and the toolbar moves to the current image bounds, which
    // getImageBounds returns as an empty Rectangle when no image element is found.
    if (htmlPane != null) {
      htmlPane.requestFocus();
      imageToolbar.updateToolbarPosition(ImageEditingUtils.getImageBounds(htmlPane));
    }
  }

  /**
   * Synchronized together with the initComplete check, so concurrent 228 events and the
   * constructor call cannot set up twice; a failure to load the editing methods is only logged and
   * setup carries on.
   */
  synchronized void initializeWhenReady() {
    if (!initComplete && bean.isInitFinished() && isImageEditingEnabled()) {
      try {
        ImageEditorWrapper.loadImageEditorMethods(getClass().getClassLoader());
      } catch (Exception e) {
        log.error("Unable to load imageEditor features into main editor", e);
      }
      // The pane must be set before createCropTracker, which skips tracker creation for a null
      // pane.
      htmlPane = (HTMLPane) bean.getHTMLPane();
      createCropTracker();
      initToolbar();
      initComplete = true;
      log.debug("initComplete for imageEditor plugin");
    }
  }

  private void createCropTracker() {
    if (htmlPane != null) {
      cropTracker = new CropTracker(htmlPane);
    }
  }

  /**
   * initialise the inlineToolbar and associated action listeners etc.
   */
  private void initToolbar() {
    updateActions();
    setupEnabledFilters();
    imageToolbar = new InlineImageToolbar(bean, htmlPane, bean.getScrollPane());
    imageToolbar.init();
  }

  /**
   * Add the image, editable and design view enabled filters to the image buttons.
   */
  private void setupEnabledFilters() {
    // Each filter pairs an enabling and a disabling event number; the image filter follows 89 and
    // 90, the same events that show and hide the toolbar.
    GenericEnabledFilter imageFilter = new GenericEnabledFilter(89, 90, true);
    GenericEnabledFilter editableFilter = new GenericEnabledFilter(289, 290, true);

    GenericEnabledFilter designViewFilter = new GenericEnabledFilter(29, 30, true);
    // Every image button gets all three filters; names with no registered action are skipped.
    for (Iterator imageButtIter = imageButtons.iterator(); imageButtIter.hasNext();) {
      String buttonName = (String) imageButtIter.next();
      LorvoriaAction action = bean.getActionController().getAction(buttonName);
      if (action != null) {
        action.addEnabledFilter(designViewFilter);
        action.addEnabledFilter(imageFilter);
        action.addEnabledFilter(editableFilter);
      }
    }

    // The image filter starts disabled, so it waits for the first 89 event.
    imageFilter.setEnabled(false);
    bean.addEditorEventListener(designViewFilter);
    bean.addEditorEventListener(imageFilter);
    bean.addEditorEventListener(editableFilter);
  }


  /**
   * Drag is turned off and the tracker's listeners are added at the start of the lists, so mouse
   * presses and drags over the pane reach the tracker before other listeners.
   */
  void startCrop() {
    cropping = true;
    setCropButtonText(getApplyText());
    if (htmlPane != null) {
      htmlPane.setDragEnabled(false);
      cropTracker.updateSelectedImage();
      htmlPane.addMouseListenerAtStart(cropTracker);
      htmlPane.addMouseMotionListenerAtStart(cropTracker);
    }
  }

  /**
   * Restores drag, detaches the tracker and clears its state, also relabelling the crop button
   * back to its idle text.
   */
  void stopCrop() {
    cropping = false;
    setCropButtonText(getCropText());
    if (htmlPane != null) {
      htmlPane.setDragEnabled(true);
      htmlPane.removeMouseListener(cropTracker);
      htmlPane.removeMouseMotionListener(cropTracker);
      cropTracker.clearCropState();
    }
  }

  /**
   * The crop action's label comes from getCropText, matching the text stopCrop restores; it alone
   * is registered with an extra Boolean.TRUE.
   */
  public void updateActions() {
    ActionController actionController = bean.getActionController();

    actionController.updateAction(ROTATE_CW_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "rotate_clockwise_16.png", Languages.getString(1578, ImageEditor.class)));
    actionController.updateAction(ROTATE_CCW_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "rotate_counter_clockwise_16.png", Languages.getString(1579, ImageEditor.class)));
    actionController.updateAction(FLIP_VERTICAL_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "flip_vertical_16.png", Languages.getString(1580, ImageEditor.class)));
    actionController.updateAction(FLIP_HORIZONTAL_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "flip_horizontal_16.png", Languages.getString(1581, ImageEditor.class)));
    actionController.updateAction(REFLECT_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "reflect_effect_16.png", Languages.getString(1582, ImageEditor.class)));
    actionController.updateAction(DROP_SHADOW_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "drop_shadow_effect_16.png", Languages.getString(1583, ImageEditor.class)));
    actionController.updateAction(ROUND_CORNERS_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "round_corners_effect_16.png", Languages.getString(1584, ImageEditor.class)));
    actionController.updateAction(CROP_BUTTON,
            new ButtonSettingsMap(ImageEditor.class, "crop_16.png", getCropText(), Boolean.TRUE));
  }

  /**
   * Label the crop button shows while a crop is in progress.
   */
  public static String getApplyText() {
    return Languages.getString(1577, ImageEditor.class);
  }

  public static String getCropText() {
    return Languages.getString(1576, ImageEditor.class);
  }

  /**
   * Does nothing when there is no bean or no crop action registered.
   */
  private void setCropButtonText(String text) {
    if (bean != null) {
      LorvoriaAction cropAction = bean.getActionController().getAction(CROP_BUTTON);
      if (cropAction != null) {
        cropAction.putValue(Action.NAME, text);
      }
    }
  }

  /**
   * Lets package code mark setup as done or undone, bypassing the version and config checks.
   */
  void setInitComplete(boolean initComplete) {
    this.initComplete = initComplete;
  }

  void setBean(ELJBean bean) {
    this.bean = bean;
  }
}
