// Stand-in for the host platform's PolicyProductRoot: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Jurisdiction;

/**
 * Each getter casts what StandInFieldStore holds under the property name, giving null when unset.
 */
public class PolicyProductRoot extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<PolicyProductRoot> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyProductRoot");
  public Date getEffDate() {
    return (Date) StandInFieldStore.get(this, "EffDate");
  }

  public Jurisdiction getState() {
    return (Jurisdiction) StandInFieldStore.get(this, "State");
  }

  public UWCompany getUWCompany() {
    return (UWCompany) StandInFieldStore.get(this, "UWCompany");
  }

  public Date getWrittenDate() {
    return (Date) StandInFieldStore.get(this, "WrittenDate");
  }
}
