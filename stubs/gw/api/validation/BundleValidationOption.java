// Stand-in for the host platform's BundleValidationOption: only the members this code base calls.
package gw.api.validation;

public class BundleValidationOption {
  public static Object validateErrorsOnly() {
    return null;
  }
}
