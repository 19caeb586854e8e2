// Stand-in for the host platform's TerritoryCode: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
/**
 * getPolicyLinePattern comes from the program's TerritoryCodePublicMethods implementation, not
 * from stored fields.
 */
public class TerritoryCode extends com.elnovio._generated.entity.TerritoryCodeInternal implements KeyableBean {
  public static final EntityTypeReference<TerritoryCode> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.TerritoryCode");
  public gw.api.productmodel.PolicyLinePattern getPolicyLinePattern() {
    return ((com.elnovio.pc.domain.product.TerritoryCodePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.TerritoryCodePublicMethods")).getPolicyLinePattern();
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
