// Stand-in for the host platform's AccountPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pc.domain.account.AccountProducerCodePermissionHandler;

public class AccountPermKeys {
  public static AccountProducerCodePermissionHandler CREATEFORPRODUCERCODE;
  public static AccountProducerCodePermissionHandler NEWSUBMISSION;
  public static AccountProducerCodePermissionHandler VIEW;
}
