package com.lorvoria.editlive.imageEditor;

import com.lorvoria.editlive.ELJBean;
import com.lorvoria.editlive.custom.ActionController;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The small toolbar of image edits that floats over the selected image in the editor. Its
 * buttons are the editor's actions of the image plug-in's button names, so a press runs through
 * the editor's commands like any toolbar button. It lies in the window's popup layer, above the
 * image's top left corner (inside the image when there is no room above), and follows the image
 * when the pane scrolls.
 */
class InlineImageToolbar implements ChangeListener {

  private static final String[] BUTTON_NAMES = {
      ImageEditor.CROP_BUTTON, ImageEditor.ROTATE_CCW_BUTTON, ImageEditor.ROTATE_CW_BUTTON,
      ImageEditor.FLIP_VERTICAL_BUTTON, ImageEditor.FLIP_HORIZONTAL_BUTTON, ImageEditor.REFLECT_BUTTON,
      ImageEditor.DROP_SHADOW_BUTTON, ImageEditor.ROUND_CORNERS_BUTTON };

  private final ELJBean bean;
  private final HTMLPane htmlPane;
  private final JScrollPane scrollPane;
  private final JToolBar toolbar = new JToolBar();
  private Rectangle imageBounds = new Rectangle();

  InlineImageToolbar(ELJBean bean, HTMLPane htmlPane, JScrollPane scrollPane) {
    this.bean = bean;
    this.htmlPane = htmlPane;
    this.scrollPane = scrollPane;
  }

  /** Adds a button for each image action the editor has; the toolbar starts hidden. */
  void init() {
    toolbar.setFloatable(false);
    toolbar.setRollover(true);
    toolbar.setVisible(false);
    ActionController controller = bean == null ? null : bean.getActionController();
    if (controller != null) {
      for (int i = 0; i < BUTTON_NAMES.length; i++) {
        LorvoriaAction action = controller.getAction(BUTTON_NAMES[i]);
        if (action != null) {
          JButton button = toolbar.add(action);
          button.setFocusable(false);
          // Buttons with an icon show only the icon; the text stays as the tooltip.
          if (action.getValue(Action.SMALL_ICON) != null) {
            button.setHideActionText(true);
          }
        }
      }
    }
    if (scrollPane != null) {
      scrollPane.getViewport().addChangeListener(this);
    }
  }

  /** Takes the bounds of the image selected now. */
  void updateBounds() {
    if (htmlPane != null) {
      imageBounds = ImageEditingUtils.getImageBounds(htmlPane);
    }
  }

  void showToolbar() {
    if (toolbar.getComponentCount() == 0 || htmlPane == null || imageBounds.isEmpty()) {
      return;
    }
    JLayeredPane layer = getLayer();
    if (layer == null) {
      return;
    }
    if (toolbar.getParent() != layer) {
      layer.add(toolbar, JLayeredPane.POPUP_LAYER);
    }
    toolbar.setVisible(true);
    updateToolbarPosition(imageBounds);
  }

  void hideToolbar() {
    if (toolbar.isVisible()) {
      toolbar.setVisible(false);
      if (toolbar.getParent() != null) {
        toolbar.getParent().repaint();
      }
    }
  }

  /** Places the toolbar at the image, given in the editor pane's coordinates. */
  void updateToolbarPosition(Rectangle bounds) {
    if (bounds == null) {
      return;
    }
    imageBounds = new Rectangle(bounds);
    JLayeredPane layer = getLayer();
    if (layer == null || toolbar.getParent() != layer || !toolbar.isVisible()) {
      return;
    }
    Dimension size = toolbar.getPreferredSize();
    Point corner = SwingUtilities.convertPoint(htmlPane, imageBounds.x, imageBounds.y, layer);
    int y = corner.y - size.height;
    if (y < 0) {
      y = corner.y;
    }
    int x = Math.max(0, Math.min(corner.x, layer.getWidth() - size.width));
    toolbar.setBounds(x, y, size.width, size.height);
    toolbar.revalidate();
    layer.repaint();
  }

  private JLayeredPane getLayer() {
    JRootPane root = htmlPane == null ? null : SwingUtilities.getRootPane(htmlPane);
    return root == null ? null : root.getLayeredPane();
  }

  /** The pane scrolled: the toolbar moves with the image. */
  public void stateChanged(ChangeEvent e) {
    if (toolbar.isVisible()) {
      updateBounds();
      updateToolbarPosition(imageBounds);
    }
  }
}
