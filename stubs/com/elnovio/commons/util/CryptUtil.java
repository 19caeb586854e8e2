// Stand-in for the host platform's CryptUtil: only the members this code base calls.
package com.elnovio.commons.util;

public class CryptUtil {
  public static CryptUtil getSharedInstance() {
    return null;
  }
}
