/*
 * Declares the worksheet location keys as static constants and gathers the asynchronous quote
 * validation ones into a single array for callers that handle them as a group. getAllKeys builds
 * its result from the inherited staticKeys collection rather than from the fields declared here.
 */
package com.elnovio.pc.web.navigation;

import com.elnovio.pl.web.navigation.LocationKey;
import com.elnovio.pl.web.navigation.LocationKeys;

import java.util.Collection;

public class PCLocationKeys extends LocationKeys {

  public static final LocationKey NEW_ACTIVITY_WORKSHEET = new WorksheetLocationKey("NewActivityWorksheet");
  public static final LocationKey ACTIVITY_DETAIL_WORKSHEET = new WorksheetLocationKey("ActivityDetailWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_AUDIT_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationAuditWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_CANCELLATION_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationCancellationWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_ISSUANCE_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationIssuanceWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_POLICY_CHANGE_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationPolicyChangeWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_REINSTATEMENT_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationReinstatementWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_RENEWAL_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationRenewalWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_REWRITE_NEW_ACCOUNT_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationRewriteNewAccountWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_REWRITE_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationRewriteWorksheet");
  public static final LocationKey ASYNC_QUOTE_VALIDATION_SUBMISSION_WORKSHEET = new WorksheetLocationKey("AsyncQuoteValidationSubmissionWorksheet");

  /**
   * Holds nine of the eleven keys above, in declaration order. The new-activity and
   * activity-detail worksheets are not in it, so code that loops over this array does not touch
   * those two.
   */
  public static final LocationKey[] ASYNC_QUOTE_VALIDATION_WORKSHEET_KEYS = {
    ASYNC_QUOTE_VALIDATION_AUDIT_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_CANCELLATION_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_ISSUANCE_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_POLICY_CHANGE_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_REINSTATEMENT_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_RENEWAL_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_REWRITE_NEW_ACCOUNT_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_REWRITE_WORKSHEET,
    ASYNC_QUOTE_VALIDATION_SUBMISSION_WORKSHEET
  };

  public static LocationKey[] getAllKeys() {
    // Reads the values of the inherited staticKeys, so the result covers whatever that holds and
    // not only the fields of this class.
    final Collection<LocationKey> collection = staticKeys.values();
    // The pre-sized array means each call returns a new array in the collection's iteration order,
    // and callers may change that array without affecting staticKeys.
    return collection.toArray(new LocationKey[collection.size()]);
  }
}
