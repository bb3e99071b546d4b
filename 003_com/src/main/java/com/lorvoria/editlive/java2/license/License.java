package com.lorvoria.editlive.java2.license;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.RegistryUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 * Contains the information that would be expected of a license file.
 * Provided checks for different types of licenses and if Equation Editor
 * component is available
 */
public class License
{
  /** account id */
  private String accountId;
  /** activation url used for validation */
  private String activationUrl;
  /** domain the license is used for */
  private String domain = "";
  /** the activation key */
  private String key = "";
  /** the licensees organisation name */
  private String organization;
  /** flag whether to force activation for the license to be used */
  private boolean forceActivation;
  /** flag whether the equation editor component is available */
  private boolean allowsMathML = false;
  /** the license version */
  private String version;
  /** indicates that the license includes the enterprise edition */
  private boolean includesEnterpriseEdition;
  /** the number of days in advance the user will know that the license expires **/
  private int timedWarningPeriod = -1;
  private static final Log log =
          LogFactory.getLog(License.class);


  /**
   * Constructs the properties of a licese file parsed from the XML config file
   * @param accountid account id
   * @param activationurl activation url used for validation
   * @param domain domain the license is used for
   * @param forceActivation flag whether to force activation for the license to be used
   * @param key the activation key
   * @param organization the licensees organisation name
   */
  public License(String accountid, String activationurl, String domain, boolean forceActivation, String key, String organization)
  {
    accountId = accountid;
    activationUrl = activationurl;
    this.domain = domain;
    this.forceActivation = forceActivation;
    this.key = key;
    this.organization = organization;
  }


  /**
   * Constructs the license from a Hashtable
   * @param license hashtable whose properties are derived from an xml config file
   */
  public License(Hashtable license)
  {
    // Keys are matched without regard to case, and unknown keys are ignored. Any key that is
    // absent leaves its default: domain and key stay "", flags stay false, and timedWarningPeriod
    // stays -1.
    Enumeration eLicense = license.keys();

    while (eLicense.hasMoreElements())
    {
      String sKey = (String) eLicense.nextElement();

      if (sKey.equalsIgnoreCase("domain"))
      {
        domain = (String) license.get(sKey);
      }
      else if (sKey.equalsIgnoreCase("activationURL"))
      {
        activationUrl = (String) license.get(sKey);
      }
      else if (sKey.equalsIgnoreCase("licensee"))
      {
        organization = (String) license.get(sKey);
      }
      else if (sKey.equalsIgnoreCase("forceActive"))
      {
        // Any value other than "true" in any case, including a missing value, gives false.
        this.forceActivation = "true".equalsIgnoreCase((String) license.get(sKey));
      }
      else if (sKey.equalsIgnoreCase("accountID"))
      {
        accountId = (String) license.get(sKey);
      }
      else if (sKey.equalsIgnoreCase("key"))
      {
        // Only the key is trimmed. The other values are stored exactly as given.
        key = ((String) license.get(sKey)).trim();
      }
      else if (sKey.equalsIgnoreCase("eqeditor"))
      {
        allowsMathML = "true".equalsIgnoreCase((String) license.get(sKey));
      }
      else if (sKey.equalsIgnoreCase("productivityPack") || sKey.equalsIgnoreCase("enterpriseEdition"))
      {
        includesEnterpriseEdition = "true".equalsIgnoreCase((String) license.get(sKey));
      }
      else if (sKey.equalsIgnoreCase("timedWarningPeriod"))
      {
        try
        {
          // A value that cannot be parsed leaves the period at -1, which turns off the expiry
          // warning.
          timedWarningPeriod = Integer.parseInt((String) license.get(sKey));
        }
        catch (NumberFormatException e)
        {
          log.warn("Unable to parse trial warning period, warning message will not be shown");
        }
      }
    }
  }


  /**
   * Checks if the license uses localhost as the domain
   * @return true if localhost, else false
   */
  public boolean isLocalHostLicense()
  {
    return (domain.equalsIgnoreCase("localhost"));
  }


  /**
   * Does a basic check to see if the license uses the standard
   * ELJ activation keys.
   * @return true if license uses the standard ELJ keys
   */
  public boolean requiresActivation()
  {
    // Empty keys, keys starting 0, 5, 6 or 9, 4A/4B keys and watermark keys never need activation.
    // The key is only trimmed here, not cleaned to hex, so a leading space or dash changes the
    // result.
    return (
            !getKey().equals("")
            && !getKey().startsWith("0")
            && !getKey().startsWith("5")
            && !getKey().startsWith("6")
            && !getKey().startsWith("9")
            && !getKey().toUpperCase().startsWith("4A")
            && !getKey().toUpperCase().startsWith("4B")
            && !isWatermarkLicense()
    );
  }


  /**
   * @return account id
   */
  public String getAccountID()
  {
    return accountId;
  }


  /**
   * @return activation url used for validation
   */
  public String getActivationURL()
  {
    return activationUrl;
  }


  /**
   * @return domain the license is used for
   */
  public String getDomain()
  {
    return domain;
  }


  /**
   * @return the activation key
   */
  public String getKey()
  {
    return key;
  }


  /**
   * @return the licensees organisation name
   */
  public String getOrganization()
  {
    return organization;
  }


  /**
   * @return flag whether to force activation for the license to be used
   */
  public boolean isActivationForced()
  {
    return forceActivation;
  }


  /**
   * @return flag whether the equation editor component is available
   */
  public boolean allowsMathML()
  {
    return allowsMathML;
  }


  /**
   * Sets the ability to use the maths editor on a per license basis
   *
   * @param newAllowsMathML true to allow the equation editor
   */
  void setAllowsMathML(boolean newAllowsMathML)
  {
    allowsMathML = newAllowsMathML;
  }


  /**
   * Checks if this is a watermark component license.
   * <p/>
   * Watermark license keys start with the character 8.
   */
  public boolean isWatermarkLicense()
  {
    // An empty key is not a watermark license.
    final String key = getKey();
    if (key.length() > 0)
    {
      return key.charAt(0) == '8';
    }
    else
    {
      return false;
    }
  }


  /**
   * license version
   *
   * @return the license version
   */
  public String getVersion()
  {
    return version;
  }


  /**
   * set license version
   *
   * @param version - license version
   */
  public void setVersion(String version)
  {
    this.version = version;
  }


  /**
   * sets the license to include the enterprise edition
   *
   * @param newIncludesEnterpriseEdition - true indicates that the enterprise edtion is included
   */
  public void setIncludesEnterpriseEdition(boolean newIncludesEnterpriseEdition)
  {
    this.includesEnterpriseEdition = newIncludesEnterpriseEdition;
  }


  /**
   * check whether the license includes the enterprise edition
   *
   * @param startTrial - indicates that the 30 day trial should be started or continued now
   * @return true indicates that the trial or full license includes the enterprise edition
   */
  public boolean includesEnterpriseEdition(boolean startTrial)
  {
    //check in the license if it includes the enterprise edition
    //false does not mean it doesn't include the EE!
    if (includesEnterpriseEdition)
    {
      return includesEnterpriseEdition;
    }

    try
    {
      //check in the registry if the trial has been started
      boolean hasTrial = hasEnterpriseEditionTrialStarted();
      //start or continue the trial if appropriate
      boolean isProductivtyPackTrialAvailable = RegistryUtils.is30DayTrialAvailable("ProdPack6.0", getDomain(), startTrial);

      // A trial is available but was not started before this call, so the user is told about it.
      // In testing mode the text goes to UIUtils._message instead of a dialog.
      if (isProductivtyPackTrialAvailable && !hasTrial)
      {
        if (UIUtils._testingMode)
        {
          UIUtils._message = Languages.getString(1537);
        }
        else
        {
          //inform the user that a trial is available
          JOptionPane.showMessageDialog(null,
                  Languages.getString(1537),
                  Languages.getString(1536),
                  JOptionPane.WARNING_MESSAGE);
        }
      }

      // This message appears only when the caller asked to start the trial and it could not be
      // started or continued.
      if (startTrial && !isProductivtyPackTrialAvailable)
      {
        if (UIUtils._testingMode)
        {
          UIUtils._message = Languages.getString(1527);
        }
        else
        {
          //inform the user that the trial is not available
          JOptionPane.showMessageDialog(null,
                  Languages.getString(1527),
                  Languages.getString(1536),
                  JOptionPane.ERROR_MESSAGE);
        }
      }

      return isProductivtyPackTrialAvailable;
    }
    catch (Exception e)
    {
      // If the registry lookup fails, the method falls through. includesEnterpriseEdition is
      // always false at this point, so access is denied.
      log.debug("Unable to detect Enterprise Edition trial, denying access", e);
    }

    return includesEnterpriseEdition;
  }


  /**
   * returns a string representation of the license for debugging purposes
   *
   * @return the license as an XML element
   */
  public String toString()
  {
    return "<license " +
            "accountID=\"" + getAccountID() + "\" " +
            "activationURL=\"" + getActivationURL() + "\" " +
            "domain=\"" + getDomain() + "\" " +
            "forceActive=\"" + isActivationForced() + "\" " +
            "key=\"" + getKey() + "\" " +
            "licensee=\"" + getOrganization() + "\" " +
            "eqEditor=\"" + allowsMathML() + "\" " +
            "enterpriseEdition=\"" + includesEnterpriseEdition(false) + "\" " +
            "/>";
  }


  /**
   * Checks in the registry to see if the 30 day trial has been started
   *
   * @return true indicates that the trial has been started, however it may have expired
   */
  public boolean hasEnterpriseEditionTrialStarted()
  {
    try
    {
      // Only the presence of this registry entry is checked, so an expired trial still counts as
      // started. Any registry failure reports false.
      String trialType = "ProdPack6.0-" + getDomain();
      AbstractRegistry registry = EditorCommandHandler.getRegistry();
      return (registry.contains(trialType));
    }
    catch (Exception e)
    {
      log.debug("Unable to detect Enterprise Edition trial, denying access", e);
    }

    return false;
  }


  /**
   * Checks if this is a timed license based on the key prefix
   *
   * 9, 4B and 09 keys are timed keys
   *
   * @return true indicates this may be a timed license, the domain still has to be parsed to
   * check for an expiry date
   */
  public boolean isTimedLicense()
  {
    //upper case the key before checking it
    String key = getKey().toUpperCase();

    if (key.startsWith("9") || key.startsWith("4B") || key.startsWith("09"))
    {
      return true;
    }

    return false;
  }


  /**
   * Checks if the number of days left on a timed license is less than X days,
   * the number of days in advance the user will be warned of expiry of a licesne
   *
   * @return true indicates tiem limited license with less than specified days remaining, false if not
   */
  public boolean showTimedExpiryWarning()
  {
    // A period of -1 turns the warning off. For example, with a period of 14, a license with 10
    // days left warns and one with 20 days left does not.
    if (isTimedLicense() && timedWarningPeriod > -1)
    {
      TimedDomainParser timedDomain = new TimedDomainParser(domain);
      int daysLeft = timedDomain.getDaysLeft();

      return (daysLeft <= timedWarningPeriod);
    }
    return false;
  }


  /**
   * Get the number of days left on a timed license
   *
   * @return the amount of days remaining on a timed product
   */
  public int getTimedLicenseDaysRemaining()
  {
    // This does not check isTimedLicense, so the domain is parsed even for keys that are not
    // timed.
    TimedDomainParser timedDomain = new TimedDomainParser(domain);
    int daysLeft = timedDomain.getDaysLeft();
    return daysLeft;
  }

}
