// Stand-in for the host platform's EntityTypeReference: only the members this code base calls.
package gw.pl.persistence.type;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

public interface EntityTypeReference<T> {
  IEntityType get();

  default String getName() {
    return get().getName();
  }

  default T newInstance(Bundle bundle) {
    return bundle.newBeanInstance(get());
  }

  /** A new bean of the subtype that the subtype key names. */
  default Object newInstance(Bundle bundle, Object subtype) {
    String name = subtype instanceof gw.entity.TypeKey ? ((gw.entity.TypeKey) subtype).getCode() : String.valueOf(subtype);
    if (gw.lang.reflect.TypeSystem.getByFullNameIfValid("entity." + name) == null) {
      // A subtype the stand-in's data model has no class for: a bean of this type that keeps its subtype key.
      Object bean = bundle.newBeanInstance(get());
      ((entity.KeyableBean) bean).setFieldValue("Subtype", subtype);
      return bean;
    }
    return bundle.newBeanInstance((IEntityType) gw.lang.reflect.TypeSystem.getByFullName("entity." + name));
  }
}
