/*
 * Maps locale and language typekeys to their configuration objects through the shared locale
 * factory, and fetches the default locale. The factory is looked up from MetadataDependencies on
 * every call, so no state is kept here.
 */
package gw.exportimport;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.metadata.i18n.LocaleFactory;
import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.commons.metadata.i18n.config.GWLocale;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.LanguageType;
import typekey.LocaleType;

public class ExportImportUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static GWLocale getLocale(LocaleType locale) {
    // A null typekey sends a null typecode to the factory, so the result for null depends on the
    // factory.
    return MetadataDependencies.getLocaleFactory().getLocaleByTypecode((locale ==null) ? null : locale.getCode());
  }
  public static GWLanguage getLanguage(LanguageType language) {
    return MetadataDependencies.getLocaleFactory().getLanguageByTypecode((language ==null) ? null : language.getCode());
  }

  public static GWLocale getDefaultLocale() {
    LocaleFactory factory = MetadataDependencies.getLocaleFactory();
    // In this class, only this method checks for a missing factory; here that gives null instead
    // of a call.
    return factory == null ? null : factory.getDefaultLocale();
  }

  @java.lang.Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
