// Stand-in for the host platform's AccountProducerCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountProducerCode extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean, FrozenSetMember {
  public static final EntityTypeReference<AccountProducerCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountProducerCode");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCERCODE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "ProducerCode");

  public AccountProducerCode(Bundle bundle) {
    bundle.add(this);
  }

  public ProducerCode getProducerCode() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCode");
  }

  public void setAccount(Account account) {
    StandInFieldStore.set(this, "Account", account);
  }

  public void setProducerCode(ProducerCode producerCode) {
    StandInFieldStore.set(this, "ProducerCode", producerCode);
  }
}
