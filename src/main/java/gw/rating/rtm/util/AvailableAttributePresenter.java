/*
 * Holds one attribute reference for display: a calc-routine parameter root, a path beneath it, a
 * modifier flag and a label. The string constructor and the InScopeUsage constructor both delegate
 * to the typekey constructor. Equality and hashing use root, path and modifier but not the label.
 */
package gw.rating.rtm.util;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.util.InScopeUsage;

import java.util.Objects;

import typekey.CalcRoutineParamName;

@SuppressWarnings("all")
public class AvailableAttributePresenter implements IGosuClassObject {
  CalcRoutineParamName _root;

  String _path;

  Boolean _mod;

  String _label;

  // Gosu runtime initialisation
  static {
    GosuClassPathThing.init();
  }

  /**
   * The modifier arrives as a primitive and is autoboxed, so instances built here never have a
   * null _mod.
   */
  public AvailableAttributePresenter(final CalcRoutineParamName root, final String path, final boolean modifier, final String label) {
    this._root = root;
    this._path = path;
    this._mod = modifier;
    this._label = label;
  }

  public AvailableAttributePresenter(final String root, final String path, final boolean modifier, final String label) {
    this(CalcRoutineParamName.get(root), path, modifier, label);
  }

  /**
   * A null usage gives a null root, path and label, with the modifier false.
   */
  public AvailableAttributePresenter(final InScopeUsage u) {
    this(((u == null) ? null : u.getRoot()), ((u == null) ? null : u.getPath()), ((u == null) ? false : u.getIsModifier()), ((u == null) ? null : u.getDisplayName()));
  }

  public CalcRoutineParamName getRoot() {
    return this._root;
  }

  public String getPath() {
    return this._path;
  }

  public Boolean isIsModifier() {
    return this._mod;
  }

  public String getLabel() {
    return this._label;
  }

  /**
   * Example: root display name "Policy" with path "Term" gives "Policy.Term". A null or empty path
   * gives "Policy", and a null root with path "Term" gives ".Term".
   */
  public String getRootWithPath() {
    return (((this.getRoot() != null) ? ("" + this.getRoot().getDisplayName()) : "")) + (((((this.getPath() == null) ? 0 : CoreStringEnhancement.getlength(this.getPath())) == 0)) ? "" : "." + this.getPath());
  }

  @Override
  public String toString() {
    // Joins root and path with a dot and appends " (modifier)" when the flag is true, treating a
    // null flag as false. A non-null root is turned into text by the coercion manager.
    return (((((this.isIsModifier() == null) ? false : (this.isIsModifier()).booleanValue())) ? (((((((((Object) this.getRoot() instanceof String) || (this.getRoot() == null)) ? ((String) (Object) this.getRoot()) : CommonServices.getCoercionManager().makeStringFrom(this.getRoot()))) + ".") + this.getPath())) + " (modifier)") : ((((((((Object) this.getRoot() instanceof String) || (this.getRoot() == null)) ? ((String) (Object) this.getRoot()) : CommonServices.getCoercionManager().makeStringFrom(this.getRoot()))) + ".") + this.getPath()))));
  }

  @Override
  public boolean equals(final Object o) {
    return ((this == o)) ? true : (((o instanceof AvailableAttributePresenter))) && Objects.equals(((AvailableAttributePresenter) o)._root, this._root) && Objects.equals(((AvailableAttributePresenter) o)._path, this._path) && Objects.equals(((AvailableAttributePresenter) o)._mod, this._mod);
  }

  @Override
  public int hashCode() {
    // Combines the same three fields that equals compares, using 0 for a null field.
    int result = 17;
    result = 31 * result + ((this.getRoot() != null) ? this.getRoot().hashCode() : 0);
    result = 31 * result + ((this.getPath() != null) ? this.getPath().hashCode() : 0);
    result = 31 * result + ((this.isIsModifier() != null) ? this.isIsModifier().hashCode() : 0);
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
