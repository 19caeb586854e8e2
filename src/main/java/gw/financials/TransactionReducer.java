/*
 * Contract for collecting wrapped proratables with a chainable add, then turning them into a
 * result list with reduce.
 */
package gw.financials;

import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

@SuppressWarnings( {"UnusedDeclaration"} )
public interface TransactionReducer<A> extends IGosuClassObject {

  public TransactionReducer<A> add(WrappedProratable<A> t) ;
  public List<WrappedProratable<A>> reduce();
}
