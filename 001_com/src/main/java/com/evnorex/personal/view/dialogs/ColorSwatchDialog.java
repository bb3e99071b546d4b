package com.evnorex.personal.view.dialogs;

import com.bric.swing.ColorPicker;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

/**
 * <code>ColorSwatchDialog</code> displays a 
 * dialog, from which a color may be selected. The <code>ColorSwatchDialog</code>
 * is most typically utilized at the
 * request of a <code>ColorButton</code>.
 */
public class ColorSwatchDialog extends JDialog {
	public static final int SWATCH_GAP = 14;
	public static final int SWATCH_HEIGHT = 20;
	public static final int SWATCH_WIDTH = 16;
	
	/** The image upon which the currently selected color will be drawn. */
	public static Image selectionImage = null;
	
	static {
		try { selectionImage = ImageIO.read(new File(Launcher.getRootDir()+FileDialogs.separator+unnamed.x.H(""))); } catch(IOException ex) { ex.printStackTrace(); selectionImage = null; }
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Window#pack()
	 */
	@Override
	public void pack() {
		if ( this.palettePanel != null)
			this.contentPanel.remove(this.palettePanel);
		this.contentPanel.add((this.palettePanel = this.buildSwatchPanel()), unnamed.x.H(""));
		super.pack();
	}
	
	/**
	 * Initializes the dialog, by building the GUI components. 
	 * @param owner The <code>Component</code> requesting the
	 * initialization of this dialog.
	 */
	private void init(Component owner) {
		this.owner = owner;
		this.setUndecorated(true);
		this.addWindowFocusListener(new WindowFocusListener() {
			public void windowLostFocus(WindowEvent e) { 
				ColorSwatchDialog.this.setVisible(false);
				if( !ColorSwatchDialog.this.disposed )
					ColorSwatchDialog.this.cancelSelection(); 
			}
			public void windowGainedFocus(WindowEvent e) { }
		});
		this.contentPanel = new JPanel();
		this.contentPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		this.contentPanel.setLayout(new BorderLayout());
		this.buttonPanel = new JPanel();
		final JButton otherButton = new JButton(Messages.getInstance().getStringWithoutMnemonic(unnamed.x.H("")));
		otherButton.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				ColorSwatchDialog.this.dispose(); 
				final Color selColor = (ColorSwatchDialog.this.selectedColor == null) ? Color.WHITE : ColorSwatchDialog.this.selectedColor;
				final Color initialColor = (selColor.equals(Color.BLACK)) ? Color.WHITE : selColor;
				final ColorPicker colorPicker = new ColorPicker() {
						public void cancelCallBack() {
							ColorSwatchDialog.this.cancelSelection();
						}
						public void okCallBack(final Color color) {
							ColorSwatchDialog.this.applyColor(color);
						}
						public void colorChangeCallBack(final Color color) {
							ColorSwatchDialog.this.previewColor(color);
						}
				};
				ColorPicker.showDialog((Window)((ColorSwatchDialog.this.owner instanceof ColorButton) ? ((ColorButton)ColorSwatchDialog.this.owner).getTopLevelAncestor() : (Container)ColorSwatchDialog.this.owner), 
					unnamed.x.H(""), initialColor, false, colorPicker); 
			}
		});
		this.buttonPanel.add(otherButton);
		this.buttonPanel.add(Box.createGlue());
		this.noColorButton = new JButton(Messages.getInstance().getStringWithoutMnemonic(unnamed.x.H("")));
		this.noColorButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ColorSwatchDialog.this.applyColor(null);
				ColorSwatchDialog.this.noColorEnabled = true;
				ColorSwatchDialog.this.dispose();
			}
		});
		this.noColorButton.setEnabled(this.owner instanceof com.evnorex.personal.view.ColorButton);
		this.buttonPanel.add(this.noColorButton);
		this.contentPanel.add(this.buttonPanel, unnamed.x.H(""));
		final Action escKeyAction = new AbstractAction() {
			public void actionPerformed(final ActionEvent actionEvent) {
				ColorSwatchDialog.this.dispose();
			}
		};
		this.getRootPane().registerKeyboardAction(escKeyAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		this.addRecentColor(Color.WHITE);
		this.addRecentColor(Color.BLACK);
		final Container container = this.getContentPane();
		container.setLayout(new BorderLayout());
		container.add(this.contentPanel);
		this.pack();
	}
	
	/**
	 * Updates the currently selected color on the target <code>ColorButton</code>.
	 * @param newColor The new color selection.
	 */
	public void applyColor(final Color newColor) {
		if ( this.owner instanceof ColorButton )
			((ColorButton)this.owner).onColorSelected(newColor);
		this.selectedColor = newColor;
	}
	
	/**
	 * Determines if any colors have been recently used.
	 * @return <code>true</code> if there are recently used 
	 * colors.
	 */
	public boolean hasRecentColors() {
		return (this.recentCount > 0);
	}
	
	/** The table of 140 most-recently used custom colors. */
	private Color[] recentColors = new Color[140];
	/** The total number of recently selected colors. */
	private int recentCount = 0;
	/** The currently selected color. */
	private Color selectedColor = null;
	
	/**
	 * Adds the specified color to the table of recently selected colors.
	 * @param recentColor The newly selected color.
	 */
	public void addRecentColor(final Color recentColor) {
		int index;
		for(int i = (index = 0); i < this.recentCount; ++i, index = i) {
			if ( this.recentColors[index].equals(recentColor) )
				return;
		}
		if (this.recentCount < 140)
			++this.recentCount;
		int startingIndex = this.recentCount;
		if (startingIndex == 140)
			--startingIndex;
		for(int i = (index = startingIndex); i > 0; --i, index = i)
			this.recentColors[index] = this.recentColors[index - 1];
		this.recentColors[0] = recentColor;
	}
	
	/**
	 * Previews the specified color on the target <code>ColorButton</code>,
	 * without selecting it.
	 * @param newColor The color to preview.
	 */
	public void previewColor(final Color newColor) {
		if ( this.owner instanceof ColorButton )
			((ColorButton)this.owner).onColorPreview(newColor);
	}
	
	/**
	 * Initializes the <code>ColorSwatchDialog</code> to the parent
	 * <code>Frame</code>, and owner which requested the dialog; typically a 
	 * <code>ColorButton</code>.
	 * @param frame The parent <code>Frame</code> of this dialog.
	 * @param owner The <code>Component</code> requesting the display 
	 * of a <code>ColorSwatchDialog</code>.
	 */
	public ColorSwatchDialog(final Frame frame, final Component owner) {
		super(frame);
		this.selectedColor = null;
		this.disposed = false;		
		this.palettePanel = null;
		this.noColorEnabled = true;
		this.init(owner);
	}
	
	/** 
	 * The number of <code>JButton</code> swatches per row.
	 */
	public static final int SWATCHES_PER_ROW = 10;
		
	/**
	 * Builds a palette panel for the color swatch dialog.
	 * @return The palette panel.
	 */
	public JPanel buildSwatchPanel() {
		final JPanel fullPanel = new JPanel();
		BoxLayout layout;
		fullPanel.setLayout((layout = new BoxLayout(fullPanel, BoxLayout.Y_AXIS)));
		int startX = 0;
		for(int x = 0; x < (this.recentCount + SWATCHES_PER_ROW - 1) / SWATCHES_PER_ROW; ++x) {
			final JPanel subPanel = new JPanel();
			subPanel.setBorder(BorderFactory.createEmptyBorder());
			final BoxLayout subLayout;
			subPanel.setLayout((subLayout = new BoxLayout(subPanel, BoxLayout.X_AXIS)));
			// The swatch index carries over from row to row; the oldest colors come first.
			for(; startX < ((this.recentCount < SWATCHES_PER_ROW * (x + 1)) ? this.recentCount : SWATCHES_PER_ROW * (x + 1)); ++startX) {
				final Color swatchColor = this.recentColors[this.recentCount - (startX + 1)];
				final JButton swatch = new JButton() {
					public void paintComponent(final Graphics graphics) {
						super.paintComponent(graphics);
						final Rectangle clip = graphics.getClipBounds();
						graphics.setColor(swatchColor);
						graphics.fillRect(clip.x, clip.y, clip.width, clip.height);
						if ( swatchColor != null && swatchColor.equals(ColorSwatchDialog.this.selectedColor) && 
							ColorSwatchDialog.selectionImage != null ) {
							graphics.drawImage(ColorSwatchDialog.selectionImage, 
								(clip.width - ColorSwatchDialog.selectionImage.getWidth(null)) / 2, 
								(clip.height - ColorSwatchDialog.selectionImage.getHeight(null)) / 2, null);
						}
					}
				};
				swatch.setBackground(swatchColor);
				swatch.setForeground(swatchColor);					
				swatch.setBorder(BorderFactory.createLineBorder(Color.black));					
				final Dimension size = new Dimension(ColorSwatchDialog.SWATCH_WIDTH, ColorSwatchDialog.SWATCH_HEIGHT);
				swatch.setMaximumSize(size);
				swatch.setPreferredSize(size);
				swatch.addActionListener(new ActionListener() { 
					public void actionPerformed(final ActionEvent e) { 
						ColorSwatchDialog.this.applyColor(swatchColor);
						ColorSwatchDialog.this.dispose(); 
					} 
				});
				subPanel.add(swatch);
			}
			subPanel.add(Box.createGlue());
			final Dimension size = new Dimension(150, 15);
			subPanel.setMaximumSize(size);
			subPanel.setPreferredSize(size);
			fullPanel.add(subPanel);
		}
		return fullPanel;
	}
	
	/**
	 * Initializes the <code>ColorSwatchDialog</code> to the parent
	 * <code>Dialog</code>, and owner which requested the dialog; typically a 
	 * <code>ColorButton</code>.
	 * @param dialog The parent <code>Dialog</code> of this dialog.
	 * @param owner The <code>Component</code> requesting the display 
	 * of a <code>ColorSwatchDialog</code>.
	 */
	public ColorSwatchDialog(final Dialog dialog, final Component owner) {
		super(dialog);
		this.selectedColor = null;
		this.disposed = false;		
		this.palettePanel = null;
		this.noColorEnabled = true;
		this.init(owner);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Window#dispose()
	 */
	@Override
	public void dispose() {
		this.disposed = true;
		super.dispose();
	}
	
	/** The parent <code>Component</code>. */
	private Component owner;
	/** Set to <code>true</code> if the dialog has been disposed. */
	private boolean disposed;
	/** The dialog content panel. */
	private JPanel contentPanel;
	/** The palette panel. */
	JPanel palettePanel;
	/** The button panel-containing extra color selection options. */
	private JPanel buttonPanel;
	/** The <i>No Color</i> button. */
	private JButton noColorButton;
	/** Set to <code>true</code> while no color is selected. */
	public boolean noColorEnabled;
	
	/**
	 * Notifies the owning <code>ColorButton</code> that the
	 * color selection was cancelled. */
	public void cancelSelection() {
		if ( this.owner instanceof ColorButton)
			((ColorButton)this.owner).onColorCancelled();
	}
	
	/** Table of preset color values. */
	private final int[] presetColors = new int[] {
		0xFFCCCC, 0xFFCC99, 0xFFFF99,
		0xFFFFCC, 0x99FF99, 0x99FFFF,
		0xCCFFFF, 0xCCCCFF, 0xFFCCFF,
		0xFFFFFF, 0xFF6666, 0xFF9966,
		0xFFFF66, 0xFFFF33, 0x66FF99,
		0x33FFFF, 0x66FFFF, 0x9999FF,
		0xFF99FF, 0xCCCCCC, 0xFF0000,
		0xFF9900, 0xFFCC66, 0xFFFF00,
		0x33FF33, 0x66CCCC, 0x33CCFF,
		0x6666CC, 0xCC66CC, 0xC0C0C0,
		0xCC0000, 0xFF6600, 0xFFCC33,
		0xFFCC00, 0x33CC00, 0x00CCCC,
		0x3366FF, 0x6633FF, 0xCC33CC,
		0x999999, 0x990000, 0xCC6600,
		0xCC9933, 0x999900, 0x009900,
		0x339999, 0x3333FF, 0x6600CC,
		0x993399, 0x666666, 0x660000,
		0x993300, 0x996633, 0x666600,
		0x006600, 0x336666, 0x000099,
		0x333399, 0x663366, 0x333333,
		0x330000, 0x663300, 0x663333,
		0x333300, 0x003300, 0x003333,
		0x000066, 0x330099, 0x330033,
		0x000000,
	};

	/**
	 * Loads the preset color palette.
	 */
	public void loadPresetColors() {
		this.recentCount = 0;
		for(final int value : this.presetColors)
			this.addRecentColor(new Color(value));
	}
	
	/**
	 * Adds each of the specified colors to the table of
	 * recently selected colors.
	 * @param colors The array of colors.
	 */
	public void addRecentColors(final Color[] colors) {
		for(int i = 0; i < colors.length; i++)
			this.addRecentColor(colors[i]);
	}
	
	/**
	 * Sets the selected color; a non-null color clears the
	 * <i>No Color</i> state.
	 * @param color The currently selected color, or <code>null</code> if none.
	 */
	public void chooseColor(final Color color) {
		this.setColor(color, false);
	}
	
	/**
	 * Updates the status of the <i>No Color</i> button, based on the 
	 * current value of <code>ColorSwatchDialog#noColorEnabled</code> state.
	 */
	public void updateNoColorButton() {
		if ( this.noColorEnabled )
			this.buttonPanel.remove(this.noColorButton);
		else if ( !this.noColorEnabled )
			this.buttonPanel.add(this.noColorButton);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Dialog#setVisible(boolean)
	 */
	@Override
	public void setVisible(final boolean value) {
		if ( value ) {
			this.pack();
			final Rectangle desktopRect = ScreenUtils.getDesktopBounds();
			final Rectangle ownerRect = this.owner.getBounds();
			final Point translationVector = new Point(0, 0);
			Rectangle dialogRect = null;
			if ((dialogRect = this.getBounds()).x < desktopRect.x)
				translationVector.x = desktopRect.x - dialogRect.x;
			if ( dialogRect.x + dialogRect.width > desktopRect.x + desktopRect.width )
				translationVector.x = desktopRect.x + desktopRect.width - (dialogRect.x + dialogRect.width);
			if ( dialogRect.y < desktopRect.y )
				translationVector.y = desktopRect.y - dialogRect.y;
			if ( dialogRect.y + dialogRect.height > desktopRect.y + desktopRect.height )
				translationVector.y = desktopRect.y + desktopRect.height - (dialogRect.y + dialogRect.height);
			if ( translationVector.x != 0 || translationVector.y != 0 ) {
				final Point location = this.getLocation();
				location.translate(translationVector.x, translationVector.y);
				this.setLocation(location);
			}
		}
		super.setVisible(value);
	}
	
	/**
	 * Returns the selected color.
	 * @return The selected color, which can be <code>null</code>.
	 */
	public Color getSelectedColor() { 
		return this.selectedColor; 
	}
	
	/**
	 * Sets the selected color programmatically.
	 * @param color The newly selected color.
	 * @param disableNoColor Set to <code>true</code> to leave the
	 * <i>No Color</i> state unchanged.
	 */
	public void setColor(final Color color, final boolean disableNoColor) {
		this.selectedColor = color;
		if ( this.selectedColor != null && !disableNoColor )
			this.noColorEnabled = false;
		for(int i = 0, numColors = this.recentCount, index = 0; i < numColors; ++i, index = i) {
			if ( this.recentColors[index].equals(this.selectedColor) )
				return;
		}
		this.addRecentColor(this.selectedColor);
	}
	
}
