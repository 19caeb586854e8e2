// Stand-in for the host platform's UWIssueDelegate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class UWIssueDelegate extends com.elnovio._generated.entity.UWIssueDelegateInternal implements KeyableBean {
  public static final EntityTypeReference<UWIssueDelegate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UWIssueDelegate");
  public String getLongDescription() {
    return (String) StandInFieldStore.get(this, "LongDescription");
  }

  public String getShortDescription() {
    return (String) StandInFieldStore.get(this, "ShortDescription");
  }

  public void setLongDescription(String s) {
    StandInFieldStore.set(this, "LongDescription", s);
  }

  public void setShortDescription(String s) {
    StandInFieldStore.set(this, "ShortDescription", s);
  }
}
