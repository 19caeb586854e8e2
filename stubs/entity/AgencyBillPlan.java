// Stand-in for the host platform's AgencyBillPlan: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class AgencyBillPlan extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<AgencyBillPlan> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AgencyBillPlan");
}
