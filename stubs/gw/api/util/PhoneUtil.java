// Stand-in for the host platform's PhoneUtil: only the members this code base calls.
package gw.api.util;

import gw.api.util.phone.GWPhoneNumber;
import typekey.PhoneCountryCode;

public class PhoneUtil {
  public static PhoneCountryCode getDefaultPhoneCountryCode() {
    return null;
  }

  public static GWPhoneNumber parse(String s, PhoneCountryCode phoneCountryCode) {
    return null;
  }
}
