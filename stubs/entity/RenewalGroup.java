// Stand-in for the host platform's RenewalGroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class RenewalGroup extends JobGroup implements com.elnovio._generated.entity.RenewalGroupInternal {
  public static final EntityTypeReference<RenewalGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RenewalGroup");
  protected RenewalGroup(Void ignoreMe) {
    super(ignoreMe);
  }

  /** A new group of the bundle; its members reach the program's RenewalGroupImpl. */
  public RenewalGroup(gw.pl.persistence.core.Bundle bundle) {
    super((Void) null);
    setFieldValue("Subtype", typekey.JobGroup.TC_RENEWALGROUP);
  }

  @Override
  protected com.elnovio.pl.persistence.code.DelegateMap __getDelegateMap() {
    return new com.elnovio.pl.persistence.code.DelegateMap();
  }

  @Override
  protected com.elnovio._generated.entity.JobGroupInternal __createInternalInterface() {
    return new com.elnovio._generated.entity.JobGroupInternal(this);
  }

  public Renewal[] getRenewals() {
    return StandInFieldStore.array(this, "Renewals", Renewal.class);
  }
}
