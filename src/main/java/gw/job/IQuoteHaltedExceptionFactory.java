/*
 * Factory contract that builds a RuntimeException from a collection of product-model sync issue
 * wrappers; throwing the exception is left to the caller.
 */
package gw.job;

public interface IQuoteHaltedExceptionFactory extends gw.lang.reflect.gs.IGosuClassObject
{
  static boolean begin$ = begin$();
  
  static boolean begin$() {
    gw.lang.reflect.gs.GosuClassPathThing.init();
    return true;
  }
  
  public java.lang.RuntimeException newInstance(  java.util.Collection<gw.web.productmodel.IProductModelSyncIssueWrapper> syncIssueWrappers)  ;
}
