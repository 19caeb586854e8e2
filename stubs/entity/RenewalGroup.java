// Stand-in for the host platform's RenewalGroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public abstract class RenewalGroup extends JobGroup implements com.elnovio._generated.entity.RenewalGroupInternal {
  public static final EntityTypeReference<RenewalGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RenewalGroup");
  protected RenewalGroup(Void ignoreMe) {
    super(ignoreMe);
  }

  public Renewal[] getRenewals() {
    return StandInFieldStore.array(this, "Renewals", Renewal.class);
  }
}
