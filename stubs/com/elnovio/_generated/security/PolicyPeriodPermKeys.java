// Stand-in for the host platform's PolicyPeriodPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.PermissionKey;
import org.slf4j.Marker;

public class PolicyPeriodPermKeys {
  public static Marker BIND;
  public static Object RESETQUOTINGLOCK;
  public static PermissionKey VIEW;
}
