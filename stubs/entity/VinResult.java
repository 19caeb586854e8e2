// Stand-in for the host platform's VinResult: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class VinResult extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<VinResult> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.VinResult");
}
