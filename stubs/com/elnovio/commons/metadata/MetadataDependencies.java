// Stand-in for the host platform's MetadataDependencies: only the members this code base calls.
package com.elnovio.commons.metadata;

import com.elnovio.commons.metadata.i18n.LocaleFactory;

public class MetadataDependencies {
  public static Object getCurrentLocaleProvider() {
    return null;
  }

  public static Object getIntrinsicTypeFactory() {
    return null;
  }

  public static LocaleFactory getLocaleFactory() {
    return null;
  }

  public static Object getTypelistTypeFactory() {
    return null;
  }
}
