// Stand-in for the host platform's NameClearanceOffer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class NameClearanceOffer extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<NameClearanceOffer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NameClearanceOffer");
  public NameClearanceOffer(Object o) {
    StandInFieldStore.join(this, o);
  }

  public ProductSelection getProductSelection() {
    return (ProductSelection) StandInFieldStore.get(this, "ProductSelection");
  }

  public void setProductSelection(ProductSelection productSelection) {
    StandInFieldStore.set(this, "ProductSelection", productSelection);
  }
}
