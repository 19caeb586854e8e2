// Stand-in for the host platform's BatchProcessType: only the members this code base calls.
package typekey;

public class BatchProcessType {
  public static Object TC_ACCOUNTHOLDERCOUNT;
  public static Object TC_ACTIVITYRETIRE;
  public static BatchProcessType TC_ARCHIVEPOLICYTERM;
  public static Object TC_AUDITTASK;
  public static BatchProcessType TC_BOUNDPOLICYEXCEPTION;
  public static BatchProcessType TC_CLEANUPACCOUNTCONTACTROLE;
  public static BatchProcessType TC_CLEANUPPURGEDROOTINFO;
  public static BatchProcessType TC_CLOSEDPOLICYEXCEPTION;
  public static BatchProcessType TC_CREATEUNMAPPEDUWRULES;
  public static Object TC_EXTRACTWORKSHEETS;
  public static Object TC_FIXJOBGROUPONMOVEDPOLICIES;
  public static Object TC_FORMTEXTDATADELETE;
  public static BatchProcessType TC_IMPACTTESTINGEXPORT;
  public static BatchProcessType TC_IMPACTTESTINGTESTPREP;
  public static BatchProcessType TC_IMPACTTESTINGTESTRUN;
  public static BatchProcessType TC_JOBEXPIRE;
  public static BatchProcessType TC_OPENPOLICYEXCEPTION;
  public static Object TC_OVERDUEPREMIUMREPORT;
  public static Object TC_POLICYHOLDJOBEVAL;
  public static Object TC_POLICYRENEWALSTART;
  public static BatchProcessType TC_PREMIUMCEDING;
  public static Object TC_PRODUCTMODELPATTERNACTIVATION;
  public static ArchiveMethod TC_PURGE;
  public static Object TC_PURGEORPHANEDPOLICYPERIOD;
  public static BatchProcessType TC_PURGERATEBOOKEXPORTRESULT;
  public static Object TC_PURGETEMPORARYPOLICYPERIODS;
  public static Object TC_PURGEWORKSHEETS;
  public static Object TC_RATEBOOKEXPORT;
  public static Object TC_RESETPURGESTATUSANDCHECKDATES;
  public static Object TC_RESTOREPOLICYTERM;
  public static Object TC_TEAMSCREENS;

  public BatchProcessType get() {
    return null;
  }

  public String getCode() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }
}
