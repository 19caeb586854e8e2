// Stand-in for the host platform's ProductModelDelegate: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.io.File;

public interface ProductModelDelegate {
  DynamicEntityPropertyInfoReference SOURCEFILE_DYNPROP = null;
  EntityTypeReference<ProductModelDelegate> TYPE = null;

  default File getSourceFile() {
    return null;
  }
}
