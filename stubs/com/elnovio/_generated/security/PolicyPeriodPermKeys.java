// Stand-in for the host platform's PolicyPeriodPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pc.domain.policy.period.impl.PolicyPeriodProducerCodePermissionHandler;
import com.elnovio.pl.system.security.PermissionKey;

public class PolicyPeriodPermKeys {
  public static PermissionKey BIND;
  public static PermissionKey RESETQUOTINGLOCK;
  public static PolicyPeriodProducerCodePermissionHandler VIEW = new PolicyPeriodProducerCodePermissionHandler("view", "view", false, new typekey.ProducerStatus[0], typekey.SystemPermissionType.TC_VIEWPOLICYFILE);
}
