// Stand-in for the host platform's PCFTypeUtil: only the members this code base calls.
package com.elnovio.pl.web.config;

import com.elnovio.pl.web.navigation.Location;

public class PCFTypeUtil {
  public static Location getLocationWidget(pcf.api.Location location) {
    return null;
  }
}
