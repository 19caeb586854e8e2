// Stand-in for the host platform's Bean: only the members this code base calls.
package gw.pl.persistence.core;

import entity.Clause;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

public interface Bean extends BundleProvider {
  default entity.EffDated getBasedOnUntyped() {
    return null;
  }


  default String getDisplayName() {
    return null;
  }

  default Object getFieldValue(IEntityPropertyInfo property) {
    return com.elnovio.pl.system.bundle.BeanStore.valueOf(this, property);
  }

  default IEntityType getIntrinsicType() {
    // A bean of the class nested in an entity's interface has that entity's type.
    Class<?> enclosing = getClass().getEnclosingClass();
    gw.lang.reflect.IType type = enclosing != null && enclosing.getName().startsWith("entity.")
        ? gw.lang.reflect.TypeSystem.get(enclosing) : gw.lang.reflect.TypeSystem.getFromObject(this);
    // Some entities are stood in by an interface alone: a bean of a class made from one has that entity's type.
    for (Class<?> c : getClass().getInterfaces()) {
      if (!(type instanceof IEntityType) && c.getName().startsWith("entity.")) {
        type = gw.lang.reflect.TypeSystem.get(c);
      }
    }
    return type instanceof IEntityType ? (IEntityType) type : null;
  }
}
