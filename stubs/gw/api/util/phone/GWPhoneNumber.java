// Stand-in for the host platform's GWPhoneNumber: only the members this code base calls.
package gw.api.util.phone;

public class GWPhoneNumber {
  private final String _nationalNumber;

  public GWPhoneNumber(String nationalNumber) {
    _nationalNumber = nationalNumber;
  }

  public Object getNationalNumber() {
    return _nationalNumber;
  }
}
