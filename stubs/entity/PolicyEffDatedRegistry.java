// Stand-in for the host platform's PolicyEffDatedRegistry: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyEffDatedRegistry extends KeyableBean {
  EntityTypeReference<PolicyEffDatedRegistry> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyEffDatedRegistry");
  EntityPropertyInfoReference<IEntityPropertyInfo> TABLENAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "TableName");
}
