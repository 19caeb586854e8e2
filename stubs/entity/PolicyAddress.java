// Stand-in for the host platform's PolicyAddress: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyAddress extends com.elnovio._generated.entity.PolicyAddressInternal implements KeyableBean {
  public static final EntityTypeReference<PolicyAddress> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyAddress");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ADDRESS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Address");

  public PolicyAddress(PolicyPeriod policyPeriod) {
    StandInFieldStore.join(this, policyPeriod);
  }

  public void assignToSource(Address address) {
    StandInFieldStore.set(this, "Address", address);
  }

  /**
   * An empty body, so nothing is copied in this stub, whereas the platform's method copies
   * contract data onto the policy address.
   */
  public void copyPolicyContractDataUnchecked() {
  }

  public entity.Address getAddress() {
    return (entity.Address) StandInFieldStore.get(this, "Address");
  }

  public boolean getHasMatchingAccountAndPolicyFields() {
    Object value = StandInFieldStore.get(this, "HasMatchingAccountAndPolicyFields");
    return value == null ? false : (Boolean) value;
  }

}
