// Stand-in for the host platform's RowValidation: only the members this code base calls.
package gw.exportimport.validation;

public class RowValidation {
  public boolean hasErrors() {
    return false;
  }
}
