// Stand-in for the host platform's ProductSelection: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.productmodel.Product;
import typekey.ProductSelectionStatus;

public class ProductSelection extends com.elnovio._generated.entity.ProductSelectionInternal implements KeyableBean {
  public static final EntityTypeReference<ProductSelection> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProductSelection");
  public ProductSelection(Object o) {
    StandInFieldStore.join(this, o);
  }

  public int compareTo(ProductSelection productSelection) {
    return 0;
  }

  public entity.Submission createSubmission(entity.Account account, entity.ProducerSelection producerSelection) {
    return ((com.elnovio.pc.domain.product.ProductSelectionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProductSelectionPublicMethods")).createSubmission(account, producerSelection);
  }

  public Integer getNumToCreate() {
    return (Integer) StandInFieldStore.get(this, "NumToCreate");
  }

  public gw.api.productmodel.Product getProduct() {
    return ((com.elnovio.pc.domain.product.ProductSelectionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProductSelectionPublicMethods")).getProduct();
  }

  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }

  public ProductSelectionStatus getProductSelectionStatus() {
    return (ProductSelectionStatus) StandInFieldStore.get(this, "ProductSelectionStatus");
  }

  public void setMaxCreate(Integer integer) {
    StandInFieldStore.set(this, "MaxCreate", integer);
  }

  public void setProduct(gw.api.productmodel.Product product) {
    ((com.elnovio.pc.domain.product.ProductSelectionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.product.ProductSelectionPublicMethods")).setProduct(product);
  }

  public void setProductSelectionStatus(ProductSelectionStatus productSelectionStatus) {
    StandInFieldStore.set(this, "ProductSelectionStatus", productSelectionStatus);
  }
}
