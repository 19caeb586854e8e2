/*
 * Defines SLF4J markers for job, quote and bind steps, and groups most quote and bind steps under
 * private parent markers so that a parent marker contains its steps. Markers are looked up by name
 * through MarkerFactory. Each child is attached to its parent while the class initializes.
 */
package gw.api.system;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public final class PCLoggingMarker {

  private PCLoggingMarker() {
    // Prevent instantiation.
  }

  /**
   * The parents must be declared before any markerWithParent call that uses them. Static fields
   * initialize top-down, and a parent not yet set would be null, so parent.add would throw
   * NullPointerException.
   */
  private static final Marker SUBMISSION = marker("Submission");
  private static final Marker QUOTE = marker("Quote");
  private static final Marker BIND = marker("Bind");

  /**
   * JOB_PROCESS and JOB_REQUEST_QUOTE get no parent. ISSUANCE_PROCESS is grouped under SUBMISSION
   * along with SUBMISSION_PROCESS.
   */
  public static final Marker JOB_PROCESS = marker("AbstractJobProcess");
  public static final Marker SUBMISSION_PROCESS = markerWithParent(SUBMISSION, "SubmissionProcess");
  public static final Marker ISSUANCE_PROCESS = markerWithParent(SUBMISSION, "IssuanceProcess");
  public static final Marker JOB_REQUEST_QUOTE = marker("JobRequestQuote");

  public static final Marker QUOTE_SYNC = markerWithParent(QUOTE, "QuoteSync");
  public static final Marker QUOTE_VALIDATE = markerWithParent(QUOTE, "QuoteValidate");
  public static final Marker REMOVE_UNUSED_LOCATIONS = markerWithParent(QUOTE, "RemoveUnusedLocations");
  public static final Marker QUOTE_MERGE = markerWithParent(QUOTE, "QuoteMerge");
  public static final Marker QUOTE_SEGMENTATION = markerWithParent(QUOTE, "QuoteSegmentation");
  public static final Marker QUOTE_CHECK_UW_ISSUES = markerWithParent(QUOTE, "QuoteCheckUWIssues");
  public static final Marker QUOTE_PREPARE_ACCOUNT_SYNCABLES = markerWithParent(QUOTE, "QuotePrepareAccountSyncables");
  public static final Marker QUOTE_REMOVE_WORKSHEETS = markerWithParent(QUOTE, "QuoteRemoveWorksheets");
  public static final Marker QUOTE_RATE_PERIOD = markerWithParent(QUOTE, "QuoteRatePeriod");
  public static final Marker QUOTE_CALC_TRANSACTIONS = markerWithParent(QUOTE, "QuoteCalcTransactions");
  public static final Marker QUOTE_INFER_FORMS = markerWithParent(QUOTE, "QuoteInferForms");
  public static final Marker QUOTE_DENORM_FINANCIALS = markerWithParent(QUOTE, "QuoteDenormFinancials");
  public static final Marker QUOTE_FINISH = markerWithParent(QUOTE, "QuoteFinish");
  public static final Marker QUOTE_HANDLE_RESPONSE = markerWithParent(QUOTE, "QuoteHandleResponse");
  public static final Marker QUOTE_HANDLE_REINSURANCE = markerWithParent(QUOTE, "QuoteHandleReinsurance");
  public static final Marker QUOTE_SETPAYMENTINFO = markerWithParent(QUOTE, "QuoteSetPaymentInfo");

  /**
   * BIND.contains(m) is true for each of these eleven markers.
   */
  public static final Marker BIND_CHECK_CAN_BIND = markerWithParent(BIND, "BindCheckCanBind");
  public static final Marker BIND_VALIDATE = markerWithParent(BIND, "BindValidate");
  public static final Marker BIND_CHECK_UW_ISSUES = markerWithParent(BIND, "BindCheckUwIssues");
  public static final Marker BIND_PREPARE_ACCOUNT_SYNCABLES = markerWithParent(BIND, "BindPrepareAccountSyncables");
  public static final Marker BIND_CHECK_CAN_FINISH = markerWithParent(BIND, "BindCheckCanFinish");
  public static final Marker BIND_START = markerWithParent(BIND, "BindStart");
  public static final Marker BIND_FINISH = markerWithParent(BIND, "BindFinish");
  public static final Marker BIND_INFER_FORMS = markerWithParent(BIND, "BindInferForms");
  public static final Marker BIND_FINISH_ISSUANCE = markerWithParent(BIND, "BindFinishIssuance");
  public static final Marker BIND_HOLD_ISSUANCE = markerWithParent(BIND, "BindHoldIssuance");
  public static final Marker BIND_DECLINE = markerWithParent(BIND, "BindDecline");

  /**
   * Delegates to the SLF4J MarkerFactory, which looks markers up by name.
   */
  private static Marker marker(final String name) {
    return MarkerFactory.getMarker(name);
  }

  /**
   * Adds the child as a reference of the parent, after which parent.contains(child) is true, e.g.
   * QUOTE.contains(QUOTE_SYNC). The child is returned, so each field holds its step marker, not
   * the parent.
   */
  private static Marker markerWithParent(Marker parent, final String name) {
    Marker child = marker(name);
    parent.add(child);
    return child;
  }
}
