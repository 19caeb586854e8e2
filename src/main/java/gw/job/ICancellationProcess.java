/*
 * Extends the job process contract with a query on whether the current notifications were sent.
 */
package gw.job;

public interface ICancellationProcess extends gw.job.IJobProcess
{
  static boolean begin$ = begin$();
  
  static boolean begin$() {
    gw.lang.reflect.gs.GosuClassPathThing.init();
    return true;
  }
  
  public boolean isCurrentNotificationsSent();
}
