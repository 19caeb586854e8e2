// Stand-in for the host platform's FormPatternProduct: only the members this code base calls.
package entity;

public class FormPatternProduct {
  public String getProductCode() {
    return null;
  }
}
