/*
 * Extends the job process contract with a check on whether non-renewal is allowed.
 */
package gw.job;

public interface IRenewalProcess extends gw.job.IJobProcess
{
  static boolean begin$ = begin$();
  
  static boolean begin$() {
    gw.lang.reflect.gs.GosuClassPathThing.init();
    return true;
  }
  
  public boolean canNonRenew() ;
}
