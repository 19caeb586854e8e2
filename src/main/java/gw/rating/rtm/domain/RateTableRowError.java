/*
 * Pairs a row error's type with its message text, both fixed at construction and exposed through
 * getters.
 */
package gw.rating.rtm.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.RateTableErrorType;

/**
 * Keeps track of a particular rate table row error and its type.
 */
public class RateTableRowError implements IGosuClassObject{
  RateTableErrorType _errorType;
  String _error;

  static {
    GosuClassPathThing.init();
  }

  public  RateTableRowError( RateTableErrorType errorType,  String error) {
    _errorType = errorType;
    _error = error;
  }

  public RateTableErrorType getErrorType() {
    return _errorType;
  }

  public String getError() {
    return _error;
  }

  @Override
  public String toString() {
    // A null message prints as "- null", since string concatenation turns null into that text.
    return "- " + _error;
  }
  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this);}
}
