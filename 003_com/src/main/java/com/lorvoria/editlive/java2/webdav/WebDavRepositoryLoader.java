package com.lorvoria.editlive.java2.webdav;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.ConfigItem;
import com.lorvoria.editlive.java2.config.XMLConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Provides the functionality to parse XML WebDAV repository
 * configuration data.
 */
public class WebDavRepositoryLoader {
  private static final Log LOG =
    LogFactory.getLog(WebDavRepositoryLoader.class);

  /**
   * List of Repositories
   */
  private List repositories; /* List<Repository> */

  /**
   * Construct a new WebDavRepositoryLoader
   * @param config configuration
   * @param repositoryConfigItem name of the repository XML setting
   * @param pageURL URL of the current page
   */
  public WebDavRepositoryLoader(final XMLConfig config, final String repositoryConfigItem, final URL pageURL) {
    if (config == null) {
      // No configuration gives an empty list, so load adds nothing and hasRepositories returns
      // false.
      repositories = Collections.EMPTY_LIST;
    } else {
      // getNodeFor must return an Element or null; null also yields an empty list.
      repositories = parseRepositories((Element) config.getNodeFor(repositoryConfigItem), pageURL);
    }
  }

  /**
   * Add all repositories from the configuration to a repository consumer.
   * @param repositoryConsumer repository consumer
   */
  public void load(RepositoryConsumer repositoryConsumer) {
    Iterator i = repositories.iterator();
    while (i.hasNext()) {
      // Repositories are added in configuration order.
      repositoryConsumer.addRepository((Repository)i.next());
    }   
  }

  /**
   * Get a list of repositories as found in an XML configuration file
   * 
   * @param webdavElement  DOM element holding the repository settings
   * @param pageURL URL of the current page
   * @return the configured repositories
   */
  List parseRepositories(final Element webdavElement, final URL pageURL) {
    if (webdavElement == null) {
      return Collections.EMPTY_LIST;
    }

    ConfigItem webdavItem = new ConfigItem(webdavElement);

    List repositories = new ArrayList();
    Iterator i = webdavItem.getChildItems("repository").iterator();
    while (i.hasNext()) {
      ConfigItem rep = (ConfigItem)i.next();

      String name = rep.getSetting("name");
      URL baseDir = resolveBaseURL(rep, pageURL);

      // A repository whose base URL fails to resolve is dropped; only the log records it.
      if (baseDir != null) {
        // by default, if no name has been found, use the current baseDir
        if (name == null) {
          name = baseDir.toString(); // use the current baseDir
        }
        repositories.add(new Repository(baseDir,
                                        rep.getSetting("defaultDir"),
                                        name,
                                        rep.getSetting("webDAVBaseURL"),
                                        rep.getSetting("customDescription"),
                                        rep.getSettingAsBoolean("useMimeType", false),
                                        rep.getSetting("username"),
                                        rep.getSetting("password")));
      }
    }

    return repositories;
  }

  private URL resolveBaseURL(ConfigItem rep, URL pageURL) {
    String url = String.valueOf(rep.getSetting("baseDir"));

    // Forces a trailing slash so the base is treated as a directory, e.g. "docs" becomes "docs/".
    if (!url.endsWith("/")) {
      url = url + "/";
    }

    try {
      URL finalURL = URLUtils.combineURL(pageURL, url);
      // When combining with the page URL yields null, the value is parsed as an absolute URL. A
      // malformed value ends in the log and a null return.
      return (finalURL != null) ? finalURL : new URL(url);
    } catch (MalformedURLException e) {
      LOG.error("Invalid WebDAV base URL specified.", e);
    }
    return null;
  }

  /**
   * @return <code>true</code> if one or more repositories were configured successfully.
   */
  public boolean hasRepositories() {
    return repositories.size()>0;
  }

  /**
   * For the use of image uploads - we require a single, explicit location.
   *
   * @param xmlConf      Configuration to use to load the item
   * @param pageURL      Current page Url
   * @return the first configured upload repository, or <code>null</code> if there is none
   */
  public static Repository getImageUploadDAVLocation(final XMLConfig xmlConf, final URL pageURL) {
    // Reads the repositories under the mediaSettings.httpUpload item.
    final WebDavRepositoryLoader loader = new WebDavRepositoryLoader(xmlConf, "mediaSettings.httpUpload", pageURL);

    final List davList = loader.repositories;
    // Only the first configured repository is used. The result is null when none resolved.
    return (davList.size() > 0) ? (Repository) davList.get(0) : null;
  }
}
