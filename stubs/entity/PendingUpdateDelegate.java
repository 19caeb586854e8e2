// Stand-in for the host platform's PendingUpdateDelegate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PendingUpdateDelegate extends com.elnovio._generated.entity.PendingUpdateDelegateInternal implements KeyableBean {
  public static final EntityTypeReference<PendingUpdateDelegate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PendingUpdateDelegate");
}
