package com.evnorex.personal.view.savedview;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a saved view file, as ViewFileWriter writes it, back into a BrainView.
 */
public final class ViewLoader
{
	private static final String PROPERTY_TAG = "Property";

	public ViewLoader(){}

	/**
	 * @returns The view in the file, or null if the file is missing or holds no Brain tag.
	 */
	public BrainView load(File viewFile) throws Exception
	{
		if(viewFile == null || !viewFile.exists())
			return null;

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(viewFile);
		Element root = doc.getDocumentElement();
		if(root == null || !BrainView.ROOT_TAG.equals(root.getTagName()))
			return null;

		BrainView view = new BrainView();
		NodeList children = root.getChildNodes();
		for(int i = 0; i < children.getLength(); ++i)
		{
			Node child = children.item(i);
			if(!(child instanceof Element))
				continue;
			Element element = (Element)child;
			if(PROPERTY_TAG.equals(element.getTagName()))
				view.addProperty(readProperty(element));
			else if(ThoughtView.THOUGHT_TAG.equals(element.getTagName()))
				view.addThought(readThought(element));
		}
		return view;
	}

	private static ThoughtView readThought(Element element)
	{
		ThoughtView thought = new ThoughtView(element.getAttribute(ThoughtView.ID_KEY),
				parseDouble(element.getAttribute(ThoughtView.X_POS_KEY)),
				parseDouble(element.getAttribute(ThoughtView.Y_POS_KEY)));
		NodeList children = element.getChildNodes();
		for(int i = 0; i < children.getLength(); ++i)
		{
			Node child = children.item(i);
			if(child instanceof Element && PROPERTY_TAG.equals(((Element)child).getTagName()))
				thought.addProperty(readProperty((Element)child));
		}
		return thought;
	}

	private static ViewProperty readProperty(Element element)
	{
		return new ViewProperty(element.getAttribute("name"), element.getAttribute("value"));
	}

	private static double parseDouble(String text)
	{
		try
		{
			return Double.parseDouble(text.trim());
		}
		catch(NumberFormatException e)
		{
			return 0;
		}
	}
}
