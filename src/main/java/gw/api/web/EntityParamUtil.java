package gw.api.web;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Activity;
import entity.PolicyPeriod;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Key;

public class EntityParamUtil {

  /**
   * Helper method to convert a single string Id into a KeyableBean, we support only Activity and PolicyPeriod.
   *
   * @param value The Id of the entity that we wish to load
   * @param type  The type of the entity (currently must be Activity or PolicyPeriod)
   * @return The entity or null if we matched none
   */
  public static Object convertStringParam(String value, IType type) {
    // A null id returns null before the type is checked, so even an unsupported type yields null
    // here.
    if (value == null) {
      return null;
    }
    if (TypeUtil.isNominallyOrStructurallyAssignable(Activity.TYPE.get(), type) ||
        TypeUtil.isNominallyOrStructurallyAssignable(PolicyPeriod.TYPE.get(), type)) {
      // The cast requires an entity type. A non-numeric id throws NumberFormatException.
      final Key key = new Key(((IEntityType) type), Long.parseLong(value));
      return PLDependencies.getCommonDependencies().getEntitySource().loadBean(key);
    } else {
      // A non-null id for any other type throws instead of returning null.
      throw new UnsupportedOperationException("Not supported.");
    }
  }
}
