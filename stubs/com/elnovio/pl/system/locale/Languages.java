// Stand-in for the host platform's Languages: only the members this code base calls.
package com.elnovio.pl.system.locale;

import com.elnovio.commons.metadata.i18n.config.GWLanguage;

public class Languages {
  /**
   * The text of the display key in the given language, without its arguments filled in.
   */
  public String getRawPropertyInLocale(GWLanguage language, String key, boolean fallBackToDefault) {
    return getProperty(key, new Object[0]);
  }

  /** The display key's text with its arguments filled in (a key that isn't there answers the key itself). */
  public String getProperty(String s, Object[] os) {
    return new DisplayKey(s).localize(os);
  }

  public boolean hasProperty(String s) {
    return DisplayKey.displayKeys().containsKey(s);
  }
}
