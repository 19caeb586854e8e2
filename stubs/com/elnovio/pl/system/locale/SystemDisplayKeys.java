// Stand-in for the host platform's SystemDisplayKeys: only the members this code base calls.
package com.elnovio.pl.system.locale;

public interface SystemDisplayKeys {
  default void clearDisplayKeyMap() {
  }

  default String resolveForDefaultLanguage(String s) {
    return null;
  }
}
