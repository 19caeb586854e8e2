/*
 * Wraps a pattern code together with an identifier. Ordering delegates to the pattern code while
 * toString shows the identifier, so the displayed text and the compared value can differ.
 */
package gw.rating.rtm.matchop;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class CoverageParam implements Comparable<Object>, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  
  public CoverageParam(String codeIdentifier, Comparable<Object> patternCode) {
    // Both arguments are required. The exception message prints the pattern code as is when it is
    // a String, and through toString otherwise.
    if ((codeIdentifier == null) || (patternCode == null))
      throw new IllegalArgumentException(new StringBuilder().append("Coverage Param cannot wrap null. PatternCode: ").append((((Object) patternCode instanceof String) || (patternCode == null)) ? (String) (Object) patternCode : patternCode.toString()).append(", CodeIdentifier: ").append(codeIdentifier).toString());
    this._codeIdentifier = codeIdentifier;
    this._patternCode = patternCode;
  }

  
  public Comparable<Object> getValue() {
    return this._patternCode;
  }

  
  public int compareTo(Object val) {
    return this._patternCode.compareTo(val);
  }

  
  public String toString() {
    return this._codeIdentifier;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  Comparable<Object> _patternCode;
  String _codeIdentifier;
}
