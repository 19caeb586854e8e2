// Stand-in for the host platform's AccountContactRoleReplacement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface AccountContactRoleReplacement extends KeyableBean {
  EntityTypeReference<AccountContactRoleReplacement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountContactRoleReplacement");
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<IColumnPropertyInfo> MERGEDPUBLICID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "MergedPublicID");

  default String getMergedPublicID() {
    return (String) StandInFieldStore.get(this, "MergedPublicID");
  }

  default AccountContactRole getReplacementAccountContactRole() {
    return (AccountContactRole) StandInFieldStore.get(this, "ReplacementAccountContactRole");
  }

  default void setMergedPublicID(String b) {
    StandInFieldStore.set(this, "MergedPublicID", b);
  }

  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements AccountContactRoleReplacement {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
