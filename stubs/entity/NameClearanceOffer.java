// Stand-in for the host platform's NameClearanceOffer: only the members this code base calls.
package entity;

public class NameClearanceOffer {
  public NameClearanceOffer(Object o) {
  }

  public ProductSelection getProductSelection() {
    return null;
  }

  public void setProductSelection(ProductSelection productSelection) {
  }
}
