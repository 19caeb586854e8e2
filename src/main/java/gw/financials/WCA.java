/*
 * A value made of three flags, written, charged and accrued. All eight combinations are built once
 * when the class loads and stored at index w + 2c + 4a. The of method returns that shared instance
 * instead of a new one. compareTo sorts written before unwritten first, then charged, then
 * accrued. toString prints the letters of the set flags, or an empty string when none is set.
 */
package gw.financials;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IProcedure3;
import gw.lang.function.Procedure3;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A combination of the written, charged and accrued flags; one shared instance per combination.
 */
@SuppressWarnings( {"UnusedDeclaration"} )
public class WCA implements Comparable<WCA>, IGosuClassObject
{
  boolean _written;
  boolean _charged;
  boolean _accrued;
  // Filled during static initialization, so of works as soon as the class is loaded.
  static WCA[] _all = initializeAll();

  // Package-visible; other code gets instances through of.
  WCA(boolean w, boolean c, boolean a)
  {
    _written = w;
    _charged = c;
    _accrued = a;
  }
  public static WCA of(boolean w, boolean c, boolean a) {
    return _all[indexOf(w,c,a)];
  }

  static int indexOf(boolean w, boolean c, boolean a) {
    // A bit per flag: written true, charged false, accrued true gives 1 + 4 = 5.
    return (w ? 1 : 0)  + (c ? 2 : 0) + (a ? 4 : 0);
  }

  static WCA[] initializeAll() {
    // Wrapped in a one-element outer array so ElementInitializer can fill the inner array it
    // holds.
    final WCA[][] result = new WCA[][]{new WCA[8]};
    IProcedure3<Boolean,Boolean,Boolean> initElement = new ElementInitializer(result);
    // These eight calls cover every index from 0 to 7.
    initElement.invoke(Boolean.FALSE,Boolean.FALSE,Boolean.FALSE);
    initElement.invoke(Boolean.FALSE,Boolean.FALSE,Boolean.TRUE);
    initElement.invoke(Boolean.FALSE,Boolean.TRUE ,Boolean.FALSE);
    initElement.invoke(Boolean.FALSE,Boolean.TRUE ,Boolean.TRUE);
    initElement.invoke(Boolean.TRUE ,Boolean.FALSE,Boolean.FALSE);
    initElement.invoke(Boolean.TRUE, Boolean.FALSE,Boolean.TRUE);
    initElement.invoke(Boolean.TRUE ,Boolean.TRUE ,Boolean.FALSE);
    initElement.invoke(Boolean.TRUE ,Boolean.TRUE ,Boolean.TRUE);
    return result[0];
  }

  public boolean isWritten() { return _written; }
  public boolean isCharged() { return _charged; }
  public boolean isAccrued() { return _accrued; }

  public static class ElementInitializer extends Procedure3<Boolean,Boolean,Boolean>
  {
  private final WCA[][] result;

  public ElementInitializer(WCA[][] result) {
    this.result = result;
  }

  public void invoke(Boolean wObj, Boolean cObj, Boolean aObj) {
    // Unboxing a null Boolean here would throw NullPointerException.
    final boolean w=wObj;
    final boolean c=cObj;
    final boolean a=aObj;
    result[0][indexOf(w,c,a)] = new WCA(w,c,a);
  }
}

  public int compareTo(WCA that) {
    // A null argument is treated as all flags false. For example, of(true,false,false) compared
    // with of(false,true,true) differs on written first and returns -1, so written sorts earlier.
    return this.isWritten() != (that == null ? false : that.isWritten()) ? this.isWritten() ? -1 : 1 :
        this.isCharged() != (that == null ? false : that.isCharged()) ? this.isCharged() ? -1 : 1 :
        this.isAccrued() != (that == null ? false : that.isAccrued()) ? this.isAccrued() ? -1 : 1 :
        0;
  }

  public String toString() {
    return (isWritten() ? "W" : "") + (isCharged() ? "C" : "") + (isAccrued() ? "A" : "");
  }
  public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
}
