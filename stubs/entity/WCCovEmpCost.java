// Stand-in for the host platform's WCCovEmpCost: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class WCCovEmpCost extends Cost {
  public static final EntityTypeReference<WCCovEmpCost> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.WCCovEmpCost");
}
