/*
 * Shows an undecorated, non-modal popup listing every tag in the main window's navigator model as
 * a checkbox plus label, positioned at an offset from an owner dialog. createTagPanel builds all
 * TagElements, gives them one common width, and lays them out in vertical boxes sized roughly from
 * the square root of the tag count. Arrow keys move a focus border among the elements through
 * selectedIndex and previousIndex, and Enter or any loss of window focus disposes the popup.
 * Ticking a checkbox or clicking a label reports the new state to onTagToggled. The constructor
 * must set owner and tags before createTagPanel runs, because that method reads both.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.cache.ScreenBounds;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entry.LineEntry;
import com.evnorex.personal.view.entry.ui.EntryPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/*****************
 * A dialog to select some tags from the collection of all tags
 * 
 */
public class TagSelectionDialog extends BaseDialog  implements WindowFocusListener{
	
	static final Logger log = LoggerFactory.getLogger(TagSelectionDialog.class);

	/** All tags model */
	private EntryPanel tags;
	
	/** Main window reference */
	private MainFrame view;
	
	/** Column and rows */
	private int rows, columns;
	
	/** List of all childrens */
	private ArrayList<TagElement> tagElements;
	/** Tags count */
	private int tagCount;
	/**
	 * Index of the element with the focus border, -1 until the first arrow key press, and the
	 * index it held before the last move.
	 */
	private int selectedIndex, previousIndex;
	/** Parent dialog */
	private Dialog owner;
	
	/*****************
	 * One tag control
	 * 
	 */
	private final class TagElement extends JPanel {
		
		/** Maximum panel width */
		final static int MAX_WIDTH = 100;
		/**
		 * One-pixel empty border, the same thickness as a line border, so switching between plain
		 * and focus borders keeps the element's size unchanged.
		 */
		private final Border emptyBorder = new EmptyBorder(1, 1, 1, 1); 
		/** Gap between items */
		final static int GAP = 5;
		/** Tag label control */
		JLabel label;
		/** Selection checkbox */
		JCheckBox checkBox = new JCheckBox();
		
		/**
		 * Replaces only the preferred width and keeps the element's own preferred height.
		 */
		public void setFixedWidth(int w) {
			Dimension d = getPreferredSize();
			d.width = w;
			setPreferredSize(d);
		}
		
		/**
		 * Label minimum width plus a fixed 60 pixels for the checkbox and gaps; createTagPanel
		 * takes the largest of these values as the common width.
		 */
		public int getPreferredWidth() {
			Dimension dLabel = label.getMinimumSize();
			int dHorizontalGaps = 60;
			return dLabel.width + dHorizontalGaps;
		}
		
		/*****************
		 * Creates an instance of tag element
		 * 
		 * @param entry Tag entry
		 * @param isSelected Is tag selected yet
		 * 
		 */
		TagElement(final TagSelectionDialog dialog, final LineEntry entry, boolean isSelected, Color foregroundColor, Color backgroundColor) {
			super();
			label = new JLabel();
			checkBox.setSelected(isSelected);
			label.setText(entry.getText());

			// Clicking the checkbox reports its new selected state to the dialog.
			checkBox.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ev) {
					dialog.onTagToggled(entry, checkBox.isSelected());
				}		
			});

			// Clicking the label flips the checkbox in code and reports that state itself, because
			// setSelected does not fire the checkbox's ActionListener.
			label.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					log.debug(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(e).toString());
					boolean state = !checkBox.isSelected();
					checkBox.setSelected(state);
					dialog.onTagToggled(entry, state);
				}
			});
			
			checkBox.setForeground(foregroundColor);
			checkBox.setBackground(backgroundColor);
			label.setForeground(foregroundColor);
			label.setBackground(backgroundColor);
			
			this.setForeground(foregroundColor);
			this.setBackground(backgroundColor);
			
			// Lays the element out horizontally: a gap, the checkbox, a gap, the label, and glue
			// that takes up any extra width.
			BoxLayout layout = new BoxLayout(this, BoxLayout.X_AXIS);
			this.setLayout(layout);
			this.add(Box.createRigidArea(new Dimension(GAP, GAP)));
			this.add(checkBox);
			this.add(Box.createRigidArea(new Dimension(GAP, GAP)));
			this.add(label);
			this.add(Box.createHorizontalGlue());
		}
		
		public void setPlainBorder() {
			setBorder(emptyBorder);
		}
		
		public void setFocusBorder() {
			// Uses the look-and-feel border stored under a fixed UIManager key to mark the
			// keyboard-selected element.
			Border border = UIManager.getBorder(StringDecryptor.decryptWithCallerKey(""));
			setBorder(border);
		}
	}
	
	/*****************
	 * Create panel representing all tags
	 * 
	 * @param visible Tag that are currently assigned
	 * @return panel with all tags
	 * 
	 */
	private JPanel createTagPanel(Vector visible) {
		JPanel result = new JPanel();
		boolean isScroll = false;
		
		Color back = Launcher.getMainFrame().getDisplaySettings().getColor(0);
		result.setBackground(back);
		
		tagCount = tags.getCount();
		// An empty tag model is rejected with a RuntimeException, which also guarantees rows is at
		// least 1 below and the divisions cannot be by zero.
		if (tagCount <= 0) {
			throw new RuntimeException(StringDecryptor.decryptWithCallerKey(""));
		}
		int w = 0;
		int dH = 0; // Panel width 
		int dV = 0; // Panel height
		int dIH = 0; // Element height
		
		tagElements = new ArrayList<TagElement>();
		for (int i = 0; i < tagCount; ++i) {
			LineEntry entry = tags.getEntryAt(i);
			
			Color c;
			// A non-null rank is used as the RGB foreground colour; otherwise display colour 2 is
			// used. Tags already in visible start out checked.
			if (entry.getRank() != null) {
				c = new Color(entry.getRank());
			} else {
				c = Launcher.getMainFrame().getDisplaySettings().getColor(2);
			}
			
			TagElement tagElement = new TagElement(this, entry, visible.contains(entry), c, back);
			tagElements.add(tagElement);
			w = Math.max(w, tagElement.getPreferredWidth());
			// The height of the first element stands for the height of every element.
			if (dIH == 0) {
				dIH = tagElement.getPreferredSize().height;
			}
		}

		// Make all items of uniform width
		for (TagElement tagElement : tagElements) {
			// Every element gets the widest preferred width so that the boxes line up.
			tagElement.setFixedWidth(w);
		}
		
		// rows is the number of vertical boxes, floor(sqrt(n)) capped at 6, and columns is the
		// number of items per box, rounded up. For example, 10 tags give 3 boxes of 4, 4 and 2,
		// and 50 tags give 6 boxes of 9.
		rows = (int) Math.sqrt(tagCount);
		if (rows > 6) {
			rows = 6;
		}
		columns = (tagCount + rows - 1) / rows;
		// The panel height is items per box times element height, and the width is boxes times
		// element width.
		dV += columns * dIH; 
		dH += rows * w;
		
		Rectangle screen = ScreenBounds.screenContaining(owner.getLocation());
		// When the content is taller than the screen holding the owner dialog, the elements go
		// into a scroll pane and the panel is widened by one element height.
		if (screen.getHeight() < dV) {
			isScroll = true;
			dH += dIH;
		}
		
		Dimension d = new Dimension(dH, dV);
		log.info(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(d).append(StringDecryptor.decryptWithCallerKey("")).append(dV).append(StringDecryptor.decryptWithCallerKey("")).append(rows).toString());
		JPanel inner;
		
		if (isScroll) {
			inner = new JPanel();
			JScrollPane scroll = new JScrollPane(inner);
			result.setLayout(new BorderLayout());
			result.add(scroll);	
			result.setPreferredSize(d);
		} else {
			// Without scrolling, the elements go directly into the returned panel.
			inner = result; 
		}
		
		BoxLayout layout = new BoxLayout(inner, BoxLayout.X_AXIS);
		inner.setLayout(layout);
		inner.setBackground(back);
		
		int index = 0;
		for (int i = 0; i < rows; ++i) {
			Box box = Box.createVerticalBox();
			// Fills each box with up to columns elements in index order, so element i ends up in
			// box i / columns at slot i % columns.
			for (int j = 0; (j < columns) && (index < tagCount); j++) {
				box.add(tagElements.get(index++));
			}
			
			// A partly filled box, only possible for the last one, gets vertical glue so its items
			// sit at the top. For 10 tags, the third box ends at index 10, and 10 % 4 = 2 adds the
			// glue.
			if (index % columns != 0) {
				box.add(Box.createVerticalGlue());
			}
			
			inner.add(box);
		} // Layout by column
		
		result.setPreferredSize(d);
		return result;
	}
	
	/**
	 * Arrow keys are registered on the root pane for the whole focused window. Each one remembers
	 * the old index, selects element 0 on the first press, and repaints the borders only when the
	 * index actually changes.
	 */
	private void bindKeys() {
		AbstractAction left = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				previousIndex = selectedIndex; 
				if (selectedIndex == -1) {
					selectedIndex = 0;
				} else {
					// Left moves to the same slot in the previous box and stays put if that would
					// go below 0.
					selectedIndex -= columns;
					if ((selectedIndex < 0)) {
						selectedIndex = previousIndex;
					}
				}
				
				if (selectedIndex != previousIndex) {
					bindEscapeKey();
				} 
			}
		};
		
		getRootPane().registerKeyboardAction(left, KeyStroke.getKeyStroke(
				KeyEvent.VK_LEFT, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		AbstractAction up = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				previousIndex = selectedIndex; 
				if (selectedIndex == -1) {
					selectedIndex = 0;
				} else {
					selectedIndex--;
					// Up moves one slot back but not before the first slot of the current box.
					// With 4 items per box, pressing up from 4 gives 3, which is below 4, so the
					// selection stays at 4.
					if (selectedIndex < (previousIndex / columns) * columns) {
						selectedIndex = previousIndex;
					}
				}
				
				if (selectedIndex != previousIndex) {
					bindEscapeKey();
				} 
			}
		};
		
		getRootPane().registerKeyboardAction(up, KeyStroke.getKeyStroke(
				KeyEvent.VK_UP, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		AbstractAction down = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				previousIndex = selectedIndex; 
				if (selectedIndex == -1) {
					selectedIndex = 0;
				} else {
					selectedIndex++;
					// Down moves one slot forward but not past the last slot of the current box,
					// computed from the box start plus columns - 1.
					if (selectedIndex > (previousIndex / columns) * columns + columns - 1) {
						selectedIndex = previousIndex;
					}
				}
				
				if (selectedIndex != previousIndex) {
					bindEscapeKey();
				} 
			}
		};
		
		getRootPane().registerKeyboardAction(down, KeyStroke.getKeyStroke(
				KeyEvent.VK_DOWN, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		AbstractAction right = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				previousIndex = selectedIndex; 
				if (selectedIndex == -1) {
					selectedIndex = 0;
				} else {
					// Right moves to the same slot in the next box and stays put if that index
					// would reach tagCount.
					selectedIndex += columns;
					if (selectedIndex >= tagCount) {
						selectedIndex = previousIndex;
					}
				}
				
				if (selectedIndex != previousIndex) {
					bindEscapeKey();
				} 
			}
		};
		
		getRootPane().registerKeyboardAction(right, KeyStroke.getKeyStroke(
				KeyEvent.VK_RIGHT, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		AbstractAction enter = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Enter only closes the popup; the checkbox states have already been reported as
				// they were toggled.
				dispose();
			}
		};
		
		getRootPane().registerKeyboardAction(enter, KeyStroke.getKeyStroke(
				KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

	}
		
	/**
	 * The popup closes as soon as the window loses focus, for example when the user clicks
	 * elsewhere.
	 */
	public void windowLostFocus(WindowEvent ev) {
		dispose();
	}

	public void windowGainedFocus(WindowEvent ev) {
		// no action
	}
	
	public void onTagToggled(LineEntry entry, boolean state) {
		
	}
	
	public TagSelectionDialog(MainFrame parent, Dialog owner, Vector visible, int x, int y) {
		// The false flag is passed to BaseDialog. owner and tags are assigned before
		// createTagPanel because it reads owner's location and the tag model.
		super(owner, false);
		this.view = parent;
		this.owner = owner;
		selectedIndex = -1;
		this.setLayout(new BorderLayout());
		
		tags = parent.getNavigatorModel();
		
		JComponent panel = createTagPanel(visible);
		add(panel, StringDecryptor.decryptWithCallerKey(""));
		addWindowFocusListener(this);
		
		bindKeys();
		setUndecorated(true);
		
		// Position relative to the owner dialog
		setLocation(owner.getX() + x, owner.getY() + y);
		
		Color back = Launcher.getMainFrame().getDisplaySettings().getColor(2);
		JPanel content = (JPanel)this.getContentPane();
		Border border = BorderFactory.createLineBorder(back, 1);
		content.setBorder(border);
		
		// Packs to the panel's preferred size, moves the window back onto a screen if needed, and
		// only then shows it.
		pack();
		ScreenBounds.ensureVisible(this);
		setVisible(true);
	}
	
	/**
	 * Despite its name, this binds no key: it removes the focus border from the previously
	 * selected element, if there was one, draws it on the newly selected element, and gives that
	 * element's checkbox the keyboard focus.
	 */
	private void bindEscapeKey() {
		if (previousIndex != -1) {
			TagElement prevElm = tagElements.get(previousIndex);
			prevElm.setPlainBorder();	
		}
		TagElement sel = tagElements.get(selectedIndex);
		sel.setFocusBorder();	
		sel.checkBox.requestFocusInWindow();
	}
}
