// Stand-in for the host platform's FormPatternProduct: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class FormPatternProduct extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<FormPatternProduct> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FormPatternProduct");
  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }
}
