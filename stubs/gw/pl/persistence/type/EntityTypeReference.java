// Stand-in for the host platform's EntityTypeReference: only the members this code base calls.
package gw.pl.persistence.type;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

public interface EntityTypeReference<T> extends IEntityType {
  default IEntityType get() {
    return null;
  }

  default String getName() {
    return null;
  }

  default T newInstance(Bundle bundle) {
    return null;
  }

  default Object newInstance(Bundle bundle, Object o) {
    return null;
  }
}
