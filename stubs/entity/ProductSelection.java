// Stand-in for the host platform's ProductSelection: only the members this code base calls.
package entity;

import gw.api.productmodel.Product;
import typekey.ProductSelectionStatus;

public class ProductSelection {
  public ProductSelection(Object o) {
  }

  public int compareTo(ProductSelection productSelection) {
    return 0;
  }

  public Submission createSubmission(Account account, ProducerSelection producerSelection) {
    return null;
  }

  public String getNumToCreate() {
    return null;
  }

  public Product getProduct() {
    return null;
  }

  public String getProductCode() {
    return null;
  }

  public ProductSelectionStatus getProductSelectionStatus() {
    return null;
  }

  public void setMaxCreate(Integer integer) {
  }

  public void setProduct(Product product) {
  }

  public void setProductSelectionStatus(ProductSelectionStatus productSelectionStatus) {
  }
}
