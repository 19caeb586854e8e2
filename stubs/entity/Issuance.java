// Stand-in for the host platform's Issuance: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Issuance extends Job {
  EntityTypeReference<Issuance> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Issuance");
  EntityPropertyInfoReference<IEntityPropertyInfo> JOBNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Jobnumber");
}
