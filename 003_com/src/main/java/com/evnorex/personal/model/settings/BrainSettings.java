/*
 * Reads and writes a brain's display preferences as XML. Parsing walks every element and pushes
 * pins, colors, strings, integers and flags into the shared BrainContext, while the root path and
 * the thought-background flag stay on this object. toXml builds the matching XML from the same
 * context. Paths are written relative to the brain folder that PhoenixAPI reports for the session,
 * and are read back as absolute paths. copyFrom and copy duplicate the settings through reflection
 * or clone.
 */
package com.evnorex.personal.model.settings;

import com.evnorex.bfc.util.FileNameUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  The brain settings file is a set of parameters which contain control
 * information for the brain, such as names etc.
 */
public class BrainSettings extends BaseSettings implements Cloneable {
  /**
   * Parsing writes into this context and toXml reads from it, so other holders of the context see
   * every loaded value.
   */
  private BrainContext brainContext;
  private BrainSession session;

  /**
   * Filled from string number 10000 and written back under that number.
   */
  public String rootPath = "";

  public boolean thoughtBackgroundColorsEnabled = false;

  /** The name of the brain these settings were last kept for. */
  private String brainName;

  public void setBrainName(String name) {
    brainName = name;
  }

  public BrainSettings(BrainContext brainContext, BrainSession session) {
    super(null);
    this.brainContext = brainContext;
    this.session = session;
  }

  public boolean loadSettings(String preferences) {
    return parseSettings(preferences, null);
  }

  /**
   * Empty input returns false with nothing changed. A non-null wallpaper argument replaces the
   * stored wallpaper path, string number 0.
   */
  private boolean parseSettings(String preferenceString, String wallpaper) {
    if (StringUtils2.isEmpty(preferenceString)) {
      return false;
    }

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // do not resolve external entities in the settings text
    try {
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (ParserConfigurationException ex) {
      // parser does not support these features
    }
    factory.setExpandEntityReferences(false);
    try {
      DocumentBuilder builder = factory.newDocumentBuilder();

      ByteArrayInputStream bis = new ByteArrayInputStream(preferenceString
        .getBytes(java.nio.charset.StandardCharsets.UTF_8));

      Document xmldoc = builder.parse(bis);

      Element root = xmldoc.getDocumentElement();
      // The wildcard returns every element at any depth in document order, so settings nested
      // inside BrainOptions are reached, and the section tags themselves fall into the do-nothing
      // branches.
      NodeList nodes = root.getElementsByTagName("*");

      for (int i = 0; i < nodes.getLength(); i++) {
        Element e = (Element) nodes.item(i);
        String tagName = e.getTagName();

        if (tagName.equals("Pin")) {
          brainContext.addPin(getValue(e));
        } else if (tagName.equals("BrainContextColor")) {
          String num = e.getAttribute("Number");
          // A missing Number attribute reads as an empty string, and parseInt then throws. The
          // outer catch returns false and skips the remaining elements, but values set before that
          // point are kept.
          int colorNum = Integer.parseInt(num);
          String format = e.getAttribute("Format");

          // Only the RGB format is read; a color in any other format is skipped without a message.
          if (format.equals("RGB")) {
            try {
              int colorInt = getColorValue(e);
              brainContext.setColor(colorNum, new Color(colorInt));
            } catch (Exception ex) {
              System.err
                .println("There was an error processing a color setting: " +
                  getValue(e));
              ex.printStackTrace();
            }
          }
        } else if (tagName.equals("BrainContextString")) {
          String num = e.getAttribute("Number");
          int stringNum = Integer.parseInt(num);

          // Numbers below 10000 go to the context, with 0 as the wallpaper path and 3 as the font
          // name. Exactly 10000 is the root path, and larger numbers are ignored.
          if (stringNum < 10000) {
            if (stringNum == 0) {
              if (wallpaper == null) {
                wallpaper = toAbsolutePath(getValue(e));
              }
              brainContext.setString(stringNum, wallpaper);
            } else if (stringNum == 3) {
              brainContext.setFontName(getValue(e));
            } else {
              brainContext.setString(stringNum, getValue(e));
            }
          } else if (stringNum == 10000) {
            rootPath = toAbsolutePath(getValue(e));
          }
        } else if (tagName.equals("BrainContextInteger")) {
          String num = e.getAttribute("Number");
          int stringNum = Integer.parseInt(num);

          brainContext.setInt(stringNum, Integer.parseInt(getValue(e)));
        } else if (tagName.equals("tileWallpaper")) {
          // tileWallpaper is kept in boolean slot 12, the same slot toXml reads, so the value
          // survives a save and reload.
          brainContext.setBoolean(12,
            parseBoolean(e));
        } else if (tagName.equals("thoughtBackgroundColors")) {
          thoughtBackgroundColorsEnabled = parseBoolean(e);
        } else if (tagName.equals("distantShrink")) {
          brainContext.setBoolean(30,
            parseBoolean(e));
        } else if (tagName.equals("distantFade")) {
          brainContext.setBoolean(29,
            parseBoolean(e));
        } else if (tagName.equals("BrainOptions")) {
          // do nothing
        } else if (tagName.equals("BrainColors")) {
          // do nothing
        } else if (tagName.equals("BrainPins")) {
          // do nothing
        } else {
          // Unknown tags are reported but do not stop parsing.
          System.err.println("Unknown tag " + tagName +
            " encountered in brain preferences.");
        }
      }
    } catch (Exception e) {
      System.err.println("Exception parsing brain preferences");
      e.printStackTrace();
      return false;
    }

    return true;
  }

  /**
   * Writes a BrainPreferences root holding BrainOptions, BrainColors and, when asked, BrainPins,
   * in a form parseSettings reads back. It returns null if building or serializing fails.
   */
  public String toXml(boolean includePins) {
    StringWriter fw = new StringWriter();
    PrintWriter out = new PrintWriter(fw);

    Document xmldoc = null;

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try {
      DocumentBuilder builder = factory.newDocumentBuilder();
      DOMImplementation impl = builder.getDOMImplementation();

      Element e = null;
      Node n = null;

      xmldoc = impl.createDocument(null, "BrainPreferences", null);
      Element root = xmldoc.getDocumentElement();

      // General options
      Element eOptions = xmldoc.createElementNS(null, "BrainOptions");
      n = xmldoc.createTextNode("");
      eOptions.appendChild(n);

      e = createElement(xmldoc, "tileWallpaper", brainContext
        .getBoolean(12));
      eOptions.appendChild(e);

      e = createElement(xmldoc, "thoughtBackgroundColors",
        thoughtBackgroundColorsEnabled);
      eOptions.appendChild(e);

      String wallpaper = brainContext
        .getString(0);
      if (wallpaper == null) {
        wallpaper = "";
      }
      e = createElement(xmldoc,
        0,
        toRelativePath(wallpaper));
      eOptions.appendChild(e);

      // the rootpath
      e = createElement(xmldoc, 10000, toRelativePath(rootPath));
      eOptions.appendChild(e);

      String fontName = brainContext
        .getString(3);
      e = createElement(xmldoc, 3, fontName);
      eOptions.appendChild(e);

      root.appendChild(eOptions);

      // Colors
      Element eColors = xmldoc.createElementNS(null, "BrainColors");
      n = xmldoc.createTextNode("");
      eColors.appendChild(n);

      String name;
      // Only color slots whose name in colorNames is not empty are written, each with its index as
      // Number, so slots without a name are never saved.
      for (int i = 0; i < BrainContext.colorNames.length; i++) {
        name = BrainContext.colorNames[i];
        if (name.length() > 0) {
          e = createElement(xmldoc, "BrainContextColor", brainContext
            .getColor(i));
          e.setAttribute("Number", "" + i);
          eColors.appendChild(e);
        }
      }
      root.appendChild(eColors);

      // Pins
      if (includePins) {
        Element ePins = xmldoc.createElementNS(null, "BrainPins");
        n = xmldoc.createTextNode("");
        ePins.appendChild(n);

        // Pins keep their list order. The Number attribute written here is not used on reading,
        // since parseSettings adds pins in document order.
        Vector pins = brainContext.getPins();
        for (int i = 0; i < pins.size(); i++) {
          e = createElement(xmldoc, "Pin", pins.elementAt(i).toString());
          e.setAttribute("Number", "" + i);
          ePins.appendChild(e);
        }
        root.appendChild(ePins);
      }

      DOMSource domSource = new DOMSource(xmldoc);

      StreamResult streamResult = new StreamResult(out);

      TransformerFactory tf = TransformerFactory.newInstance();
      Transformer serializer = tf.newTransformer();
      // The indent-amount key is a Xalan property, and the serializer uses it only if it is a
      // Xalan-based transformer.
      serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      serializer.setOutputProperty(
        "{http://xml.apache.org/xalan}indent-amount", "2");

      serializer.transform(domSource, streamResult);
    } catch (Exception e) {
      e.printStackTrace();
      out.close();
      try {
        fw.close();
      } catch (Exception e2) {
        e2.printStackTrace();
        return null;
      }
      return null;
    }

    out.close();
    try {
      fw.close();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

    return fw.toString();
  }

  /**
   * Returns the path unchanged when it is empty, when there is no session, or when no brain folder
   * is known. Otherwise it is made relative to the brain folder so the saved settings still work
   * if the folder moves.
   */
  private String toRelativePath(String path) {
    if (path == null || path.length() == 0 || this.session == null) {
      return path;
    }
    String brainFolderPath = PhoenixAPI.getInstance(session).getBrainFolderPath();
    if (brainFolderPath == null) {
      return path;
    }
    return FileNameUtils.relativize(brainFolderPath, path);
  }

  /**
   * Falls back to the stored text when the path is empty, there is no session or brain folder, or
   * the absolutized file does not exist. A relative wallpaper whose file is missing therefore
   * stays relative.
   */
  private String toAbsolutePath(String path) {
    if (path == null || path.length() == 0 || this.session == null) {
      return path;
    }
    String brainFolderPath = PhoenixAPI.getInstance(session).getBrainFolderPath();
    if (brainFolderPath == null) {
      return path;
    }
    String newPath = FileNameUtils.absolutize(brainFolderPath, path);
    if (!new File(newPath).exists()) {
      return path;
    }
    return newPath;
  }

  public boolean loadSettingsWithWallpaper(String preferences, String wallpaper) {
    return parseSettings(preferences, wallpaper);
  }

  /**
   * getDeclaredFields covers only fields declared on the runtime class, so fields from
   * BaseSettings are not copied. The context and session references are copied rather than
   * duplicated, so both objects then share them. Access failures are printed per field, and the
   * remaining fields are still copied.
   */
  public void copyFrom(BrainSettings sSettings) {
    Field[] fields = this.getClass().getDeclaredFields();
    for (int i = 0; i < fields.length; i++) {
      try {
        fields[i].set(this, fields[i].get(sSettings));
      } catch (IllegalArgumentException e) {
        System.out.println("BrainSettings**************" +
          e.getClass().getName() + "---" + fields[i].getName());

      } catch (IllegalAccessException e) {
        System.out.println("BrainSettings>>>>>>>>>>>>>>" +
          e.getClass().getName() + "---" + fields[i].getName());
      }
    }
  }

  /**
   * Uses clone, so the copy shares the same field objects as this one. It returns null if cloning
   * is refused.
   */
  public BrainSettings copy() {
    try {
      return (BrainSettings) this.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }
}
