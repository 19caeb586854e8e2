// Stand-in for the host platform's Extractable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Extractable extends com.elnovio._generated.entity.ExtractableInternal, KeyableBean {
  EntityTypeReference<Extractable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Extractable");
  DynamicEntityPropertyInfoReference ARCHIVEPARTITION_DYNPROP = new DynamicEntityPropertyInfoReference<>("ArchivePartition", false);
}
