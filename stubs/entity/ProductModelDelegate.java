// Stand-in for the host platform's ProductModelDelegate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface ProductModelDelegate extends KeyableBean {
  EntityTypeReference<ProductModelDelegate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProductModelDelegate");
  DynamicEntityPropertyInfoReference SOURCEFILE_DYNPROP = new DynamicEntityPropertyInfoReference<>("SourceFile", false);

  default String getSourceFile() {
    return (String) StandInFieldStore.get(this, "SourceFile");
  }
}
