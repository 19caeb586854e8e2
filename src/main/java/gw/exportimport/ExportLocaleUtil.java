/*
 * Supplies export lookups for the language to use for the current user and for the display name of
 * an entity type.
 */
package gw.exportimport;

import gw.api.locale.DisplayKey;
import gw.api.util.LocaleUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.LanguageType;

public class ExportLocaleUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  ExportLocaleUtil() {
  }

  public static LanguageType getDefaultUserLanguage() {
    LanguageType language = LocaleUtil.getCurrentUserLanguage();

    // Falls back to the system default language when the current user's language comes back null.
    if (language == null) language = LocaleUtil.getDefaultLanguageType();
    
    return language;
  }

  public static String lookupEntityTypeDisplayName(IType entityType) {
    return lookupEntityTypeDisplayName(entityType == null ? null : entityType.getName());
  }

  public static String lookupEntityTypeDisplayName(String entityType) {
    // The key is the type name appended to "Admin.DataFlowMasks.". A null type name concatenates
    // as the text "null".
    return DisplayKey.get("Admin.DataFlowMasks." + entityType);
  }

  @java.lang.Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
