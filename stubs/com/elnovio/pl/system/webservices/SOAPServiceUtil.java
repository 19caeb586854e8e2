// Stand-in for the host platform's SOAPServiceUtil: only the members this code base calls.
package com.elnovio.pl.system.webservices;

import gw.entity.IEntityType;

public class SOAPServiceUtil {
  public static Object loadByPublicIdOrThrow(IEntityType iEntityType, String s) {
    return null;
  }
}
