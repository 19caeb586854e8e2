// Stand-in for the host platform's AccountHolderCountWorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountHolderCountWorkItem extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<AccountHolderCountWorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountHolderCountWorkItem");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CONTACT_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Contact");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Status");

  public Long getContact() {
    return (Long) StandInFieldStore.get(this, "Contact");
  }
}
