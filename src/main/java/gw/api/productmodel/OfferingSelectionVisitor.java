/*
 * Callback passed to eachOfferingSelection and called with an OfferingSelection.
 */
package gw.api.productmodel;

public interface OfferingSelectionVisitor {
  public void visit(OfferingSelection offeringSelection);
}
