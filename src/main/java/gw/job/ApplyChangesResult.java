/*
 * Holds the outcome of applying changes to a policy period branch: the branch, the conflicting
 * diff items and the slice date. All three are set once in the constructor and read through
 * getters, and hasConflicts tells callers whether any conflict was found.
 */
package gw.job;

@java.lang.SuppressWarnings( { "unused", "deprecation", "overloads", "static-access", "UnusedDeclaration", "unchecked", "cast" } )
public class ApplyChangesResult implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  private gw.lang.reflect.IType diffItemType() { return gw.lang.reflect.TypeSystem.getByFullName("gw.api.diff.DiffItem", "_default_");}
  
  protected entity.PolicyPeriod _branch;
  protected gw.api.diff.DiffItem[] _conflicts;
  protected java.util.Date _sliceDate;
  
  public ApplyChangesResult(  entity.PolicyPeriod branchParam, java.util.List<gw.api.diff.DiffItem> conflictsList, java.util.Date sliceDateParam)
  {
    this._sliceDate = sliceDateParam;
    // Copies the list into a DiffItem array whose element type comes from diffItemType, wrapped in
    // a LazyTypeResolver.
    this._conflicts = (gw.api.diff.DiffItem[]) gw.lang.enhancements.CoreIterableEnhancement.toTypedArray(conflictsList, new gw.lang.reflect.LazyTypeResolver( () -> this.diffItemType()));
    this._branch = branchParam;
  }
  
  public entity.PolicyPeriod getBranch()
  {
    return this._branch;
  }
  public gw.api.diff.DiffItem[] getConflicts()
  {
    return this._conflicts;
  }
  public java.util.Date getSliceDate()
  {
    return this._sliceDate;
  }
  
  
  public boolean hasConflicts() {
    // A null array and an empty array both count as no conflicts: length 0 gives false, and length
    // 2 gives true.
    return (((this._conflicts == null) ? 0 : (this._conflicts).length)>0);
  }
  
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }
}
