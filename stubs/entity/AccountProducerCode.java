// Stand-in for the host platform's AccountProducerCode: only the members this code base calls.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountProducerCode {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference PRODUCERCODE_PROP;
  public static EntityTypeReference<AccountProducerCode> TYPE;

  public AccountProducerCode(Bundle bundle) {
  }

  public ProducerCode getProducerCode() {
    return null;
  }

  public void setAccount(Account account) {
  }

  public void setProducerCode(ProducerCode producerCode) {
  }
}
