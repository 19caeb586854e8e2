/*
 * Contract for a two-step action, preProcess and process, where neither step takes arguments or
 * returns a result.
 */
package gw.job;

public interface JobProcessAction extends gw.lang.reflect.gs.IGosuClassObject
{
  static boolean begin$ = begin$();
  
  static boolean begin$() {
    gw.lang.reflect.gs.GosuClassPathThing.init();
    return true;
  }
  
  public void preProcess()  ;
  public void process()  ;
}
