// Stand-in for the host platform's AbstractSystemDisplayKeys: only the members this code base calls.
package com.elnovio.pl.system.locale;

public class AbstractSystemDisplayKeys {
  public String getDisplayKeyBundleName() {
    return null;
  }

  public String resolveForDefaultLanguage(String s, Object[] os) {
    return null;
  }
}
