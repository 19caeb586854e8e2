// Stand-in for the host platform's NonRenewalExplanation: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public class NonRenewalExplanation extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<NonRenewalExplanation> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NonRenewalExplanation");
  public NonRenewalExplanation(Bundle bundle) {
    bundle.add(this);
  }

  public void setBody(Object o) {
    StandInFieldStore.set(this, "Body", o);
  }

  public void setCode(Object o) {
    StandInFieldStore.set(this, "Code", o);
  }
}
