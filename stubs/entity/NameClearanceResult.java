// Stand-in for the host platform's NameClearanceResult: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;
import java.util.List;

public class NameClearanceResult extends com.elnovio._generated.entity.NameClearanceResultInternal implements KeyableBean {
  public static final EntityTypeReference<NameClearanceResult> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NameClearanceResult");
  public NameClearanceResult(Bundle bundle) {
    bundle.add(this);
  }

  public ProductSelection addProductOffer(gw.api.productmodel.Product product, typekey.ProductSelectionStatus status) {
    return ((com.elnovio.pc.domain.product.NameClearanceResultPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.NameClearanceResultPublicMethods")).addProductOffer(product, status);
  }

  public java.util.List<entity.ProductSelection> getAvailableProductOffers() {
    return ((com.elnovio.pc.domain.product.NameClearanceResultPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.NameClearanceResultPublicMethods")).getAvailableProductOffers();
  }


  public NameClearanceOffer[] getOffers() {
    return StandInFieldStore.array(this, "Offers", NameClearanceOffer.class);
  }

  public Boolean isOtherProdsAvail() {
    return (Boolean) StandInFieldStore.get(this, "OtherProdsAvail");
  }

  public void setOtherProdsAvail(Boolean value) {
    StandInFieldStore.set(this, "OtherProdsAvail", value);
  }
}
