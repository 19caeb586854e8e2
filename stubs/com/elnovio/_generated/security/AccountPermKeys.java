// Stand-in for the host platform's AccountPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pc.domain.account.AccountProducerCodePermissionHandler;
import typekey.ProducerStatus;
import typekey.SystemPermissionType;

/** The account permissions, each checked by the program's producer-code handler on the system permission it names. */
public class AccountPermKeys {
  public static AccountProducerCodePermissionHandler CREATEFORPRODUCERCODE = new AccountProducerCodePermissionHandler("createForProducerCode", "createForProducerCode", false, new ProducerStatus[0], SystemPermissionType.TC_ACCTCREATE);
  public static AccountProducerCodePermissionHandler NEWSUBMISSION = new AccountProducerCodePermissionHandler("newSubmission", "newSubmission", false, new ProducerStatus[0], SystemPermissionType.TC_CREATESUBMISSION);
  public static AccountProducerCodePermissionHandler VIEW = new AccountProducerCodePermissionHandler("view", "view", false, new ProducerStatus[0], SystemPermissionType.TC_VIEWACCOUNT);
}
