// Stand-in for the host platform's MetadataDependencies: only the members this code base calls.
package com.elnovio.commons.metadata;

import com.elnovio.commons.metadata.i18n.CurrentLocaleProvider;
import com.elnovio.commons.metadata.i18n.LocaleFactory;
import com.elnovio.commons.metadata.types.IntrinsicTypeFactory;
import com.elnovio.commons.metadata.types.TypelistTypeFactory;

public class MetadataDependencies {
  private static final CurrentLocaleProvider CURRENT_LOCALE_PROVIDER = new CurrentLocaleProvider();
  private static final IntrinsicTypeFactory INTRINSIC_TYPE_FACTORY = new IntrinsicTypeFactory();
  private static final LocaleFactory LOCALE_FACTORY = new LocaleFactory();
  private static final TypelistTypeFactory TYPELIST_TYPE_FACTORY = new TypelistTypeFactory();

  public static CurrentLocaleProvider getCurrentLocaleProvider() {
    return CURRENT_LOCALE_PROVIDER;
  }

  public static IntrinsicTypeFactory getIntrinsicTypeFactory() {
    return INTRINSIC_TYPE_FACTORY;
  }

  public static LocaleFactory getLocaleFactory() {
    return LOCALE_FACTORY;
  }

  public static TypelistTypeFactory getTypelistTypeFactory() {
    return TYPELIST_TYPE_FACTORY;
  }
}
