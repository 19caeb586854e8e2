/*
 * A set of boolean flags, one per job operation such as create, bind, issue, quote, edit or
 * withdraw, returned by a job process from getPermissions. The interface fixes no values; each
 * implementation decides every flag.
 */
package gw.job;

public interface JobTypePermissions extends gw.lang.reflect.gs.IGosuClassObject
{
  static boolean begin$ = begin$();
  
  static boolean begin$() {
    gw.lang.reflect.gs.GosuClassPathThing.init();
    return true;
  }
  
  public boolean isCreate() ;
  public boolean isBind() ;
  public boolean isIssue() ;
  public boolean isComplete() ;
  public boolean isRenew() ;
  public boolean isAdvance() ;
  public boolean isEdit() ;
  public boolean isQuote() ;
  public boolean isView() ;
  public boolean isWithdraw() ;
  public boolean isRescindCancellation() ;
  public boolean isRescheduleCancellation() ;
  public boolean isWaive() ;
  public boolean isNotTaken() ;
  public boolean isDecline() ;
  public boolean isNonRenew() ;
  public boolean isCopyPolicyData() ;
}
