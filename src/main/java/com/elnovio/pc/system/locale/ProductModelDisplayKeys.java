/*
 * A display-key contract that adds resolving a key with format arguments, either in the default
 * way or for an explicit language code.
 */
package com.elnovio.pc.system.locale;

import com.elnovio.pl.system.locale.SystemDisplayKeys;

public interface ProductModelDisplayKeys extends SystemDisplayKeys {

  public String resolve(String key, Object... args);

  public String resolveForLanguage(String key, String languageCode, Object... args);
}
