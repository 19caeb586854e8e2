/*
 * Abstract contract for match-operation validators: validate checks one value list, and
 * validatePair checks two value lists against each other. Each returns true when the input is
 * valid.
 */
package gw.rating.rtm.validation;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

public abstract class MatchOpValidator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  public MatchOpValidator () {}
  public abstract boolean validate(List<Comparable<Object>> aValueList);
  public abstract boolean validatePair(List<Comparable<Object>> pvs1, List<Comparable<Object>> pvs2);
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
