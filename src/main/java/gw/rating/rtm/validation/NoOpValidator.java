/*
 * Validator that accepts every value list and every pair, including null or empty lists, because
 * neither method reads its arguments.
 */
package gw.rating.rtm.validation;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

public class NoOpValidator extends MatchOpValidator implements IGosuClassObject {
  /**
   * Null until the first getInstance call creates it; later calls return that same object.
   */
  static NoOpValidator _instance;
  static {
    GosuClassPathThing.init();
  }
  NoOpValidator () {
    
  }
  public static NoOpValidator getInstance () {
    if (_instance == null) {
      _instance = new NoOpValidator();
    }
    return _instance;
  }
  @Override
  public boolean validate (List<Comparable<Object>> aValueList) {
    return true;
  }
  @Override
  public boolean validatePair (List<Comparable<Object>> pvs1, List<Comparable<Object>> pvs2) {
    return true;
  }
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
