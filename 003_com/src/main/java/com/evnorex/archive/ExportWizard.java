package com.evnorex.archive;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * The archive export wizard: holds the wizard pages as cards and answers the
 * choices made on them (see ConfirmPanel.updateSummary).
 */
public class ExportWizard extends JPanel {
	private CardLayout cardLayout = new CardLayout();
	private JPanel cardPanel = new JPanel(cardLayout);

	private WelcomePanel welcomePanel = new WelcomePanel();
	private ArchiveSelectPanel archiveSelectPanel = new ArchiveSelectPanel();
	private ContentOptionsPanel contentOptionsPanel = new ContentOptionsPanel();
	private OptionalItemsPanel optionalItemsPanel = new OptionalItemsPanel();
	private ConfirmPanel confirmPanel = new ConfirmPanel();

	public ExportWizard() {
		super(new BorderLayout());
		setOpaque(false);
		cardPanel.setOpaque(false);
		cardPanel.add(welcomePanel, "welcome");
		cardPanel.add(archiveSelectPanel, "archive");
		cardPanel.add(contentOptionsPanel, "content");
		cardPanel.add(optionalItemsPanel, "optional");
		cardPanel.add(confirmPanel, "confirm");
		add(cardPanel, BorderLayout.CENTER);
	}

	public String getBrainPath() {
		return archiveSelectPanel.getBrainPath();
	}

	public String getArchivePath() {
		return archiveSelectPanel.getArchivePath();
	}

	public boolean isForgottenThoughtsIncluded() {
		return optionalItemsPanel.isForgottenThoughtsSelected();
	}

	public boolean isPrivateThoughtsIncluded() {
		return optionalItemsPanel.isPrivateThoughtsSelected();
	}

	public boolean isNotesIncluded() {
		return contentOptionsPanel.isNotesSelected();
	}

	public boolean isInternalFilesIncluded() {
		return contentOptionsPanel.isBrainFilesSelected();
	}

	public boolean isWebLinksIncluded() {
		return contentOptionsPanel.isWebLinksSelected();
	}

	public boolean isNoShortcutsSelected() {
		return contentOptionsPanel.isNoShortcutsOptionSelected();
	}

	public boolean isUrlShortcutsSelected() {
		return contentOptionsPanel.isUrlShortcutsOptionSelected();
	}

	public boolean isFileShortcutsSelected() {
		return contentOptionsPanel.isFileShortcutsOptionSelected();
	}
}
