// Stand-in for the host platform's RIContract: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ContractStatus;

public class RIContract extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RIContract> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIContract");
  public ContractStatus getStatus() {
    return (ContractStatus) StandInFieldStore.get(this, "Status");
  }
}
