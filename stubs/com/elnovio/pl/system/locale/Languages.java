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

  public String getProperty(String s, Object[] os) {
    return null;
  }

  public boolean hasProperty(String s) {
    return false;
  }
}
