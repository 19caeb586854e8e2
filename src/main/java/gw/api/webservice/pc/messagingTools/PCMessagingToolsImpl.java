/*
 * Resends an account to a messaging destination. The account number is first resolved to an
 * account entity, and then that account's internal ID is passed, together with the destination ID,
 * to the messaging helper.
 */
package gw.api.webservice.pc.messagingTools;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.messaging.dispatch.PCMessagingHelper;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Account;

import gw.api.webservice.exception.BadIdentifierException;
import gw.api.webservice.exception.DataConversionException;
import gw.api.webservice.messagingTools.MessagingToolsImpl;
import gw.lang.PublishInGosu;

@PublishInGosu
public class PCMessagingToolsImpl extends MessagingToolsImpl {

  /** @param destID: Identifier of the destination
   * @param accountNumber: Number of an existing account
   * @throws: BadIdentifierException: thrown if no account has the given number
   */
  public void resyncAccount(int destID, String accountNumber) throws DataConversionException {
    Account account = Account.finder.findAccountByAccountNumber(accountNumber);
    // An unknown account number fails with a localized message that includes the number, before
    // the helper is ever called.
    if (account == null) {
      throw new BadIdentifierException(new DisplayKey("Java.MessagingTools.AccountLookupFailure").localize(new Object[]{accountNumber}));
    }

    try {
      getPCMessagingHelper().resyncAccount(destID, account.getID().getValue());
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private PCMessagingHelper getPCMessagingHelper() {
    return PCDependencies.getMessagingHelper();
  }
}
