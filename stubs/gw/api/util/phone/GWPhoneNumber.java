// Stand-in for the host platform's GWPhoneNumber: only the members this code base calls.
package gw.api.util.phone;

public class GWPhoneNumber {
  public Object getNationalNumber() {
    return null;
  }
}
