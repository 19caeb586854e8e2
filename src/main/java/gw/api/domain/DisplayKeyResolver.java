/*
 * Resolves readable labels. For an entity property it looks up a localized key named from the type
 * and property, and falls back to supertypes when the key is absent. For schedule items it looks
 * up a key built from the clause pattern's code identifier. A single eagerly created instance is
 * shared through getInstance, and getDisplayKeyType always throws.
 */
package gw.api.domain;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.GWMessageFormat;
import com.elnovio.pl.system.locale.Languages;

import gw.api.locale.DisplayKey;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public class DisplayKeyResolver {

  private static DisplayKeyResolver ourInstance = new DisplayKeyResolver();

  public static DisplayKeyResolver getInstance() {
    return ourInstance;
  }

  private DisplayKeyResolver() {
  }

  public String getPropertyDisplayName(IEntityType type, IPropertyInfo prop) {

    // For example, a type whose relative name is Building and a property Name give the key
    // entity.Building.Name.
    String dispPropName = "entity." + type.getRelativeName() + "." + prop.getName();

    Languages sDictionary = PLDependencies.getLanguages();

    if (sDictionary.hasProperty(dispPropName)) {
      //Check if the display key contain parameter. It can't be used on the Displayed Field Label

      String rawValue = sDictionary.getRawPropertyInLocale(
        MetadataDependencies.getCurrentLocaleProvider().getCurrentLanguage(), dispPropName, true);

      // A key that exists but takes arguments ends the search here: the supertype is not consulted
      // and the method returns null.
      if (GWMessageFormat.getNumArgs(rawValue) == 0) {
        //Can't get param value from predefined PropertyInfo object (Entity)

        return rawValue;
      }
    } else {
      //If the internal type is extended (Ex: POABuilding extend POBuilding) the display name can be found in a supertype

      final IType supertype = type.getSupertype();
      // Recursion climbs the supertype chain until a key is found, or until the supertype is not
      // an entity type, which gives null.
      if (supertype instanceof IEntityType) {
        return getPropertyDisplayName((IEntityType) supertype, prop);
      }
    }
    return null;
  }

  public IType getDisplayKeyType(String prefix, String className) {
    throw new UnsupportedOperationException("Types are no longer generated for display keys.  Please see gw.api.locale.DisplayKey for ways to resolve display keys.");
  }

  public String getScheduledItemPropertyDisplayName(entity.ScheduledItem scheduledItem, IPropertyInfo prop) {
    return getScheduledItemEntityDisplayName(scheduledItem, prop.getName());
  }

  public String getScheduledItemEntityDisplayName(entity.ScheduledItem scheduledItem, String propertyName) {
      return getScheduleEntityDisplayName(scheduledItem.getScheduleParent(), propertyName);
  }

  public String getScheduleEntityDisplayName(Schedule schedule, String propertyName) {
      // The cast requires the schedule to also be a Clause; any other schedule throws
      // ClassCastException.
      return getDisplayKey((Clause) schedule, propertyName);
  }

  private String getDisplayKey(Clause clause, String propertyName) {
    String displayKey = "schedule." +clause.getPattern().getCodeIdentifier()+ "." +propertyName;
    String dispKeyValue = DisplayKey.get(displayKey);
    // A result equal to the key itself is treated as not found, so the method returns null rather
    // than the raw key text.
    if (displayKey.equals(dispKeyValue)) {
      return null;
    }
    return dispKeyValue;
  }

}
