package gw.pc.rating.flow.util;

import com.google.common.base.Preconditions;

import gw.api.productmodel.CovTermPattern;
import gw.lang.reflect.IType;

/**
 * Base class for items that can be in scope during rate book edit operations
 * 
 * @exclude
 */
public abstract class InScopeUsageBase
{
  private final String _root;
  private final String _path;
  private final IType _type;
  private final boolean _mod;
  private final boolean _isWritable;
  private final CovTermPattern _ctp;

  /**
   * Usages made with this constructor are never writable.
   */
  protected InScopeUsageBase(String root, String path, IType type, boolean isModifier, CovTermPattern pattern) {
    this(root, path, type, isModifier, pattern, false);
  }

  protected InScopeUsageBase(String root, String path, IType type, boolean isModifier, CovTermPattern pattern, boolean isWritable) {
    // At least one of root and path must be non-null. Type and pattern are not checked.
    Preconditions.checkArgument(root != null || path != null, "Both root and path may not be null");
    _root = root;
    _path = path;
    _type = type;
    _mod = isModifier;
    _ctp = pattern;
    _isWritable = isWritable;
  }

  public String getRoot() {
    return _root;
  }

  public String getPath() {
    return _path;
  }

  public IType getFeatureType() {
    return _type;
  }

  /**
   * Returns the same flag as isModifier().
   */
  public boolean getIsModifier() {
    return _mod;
  }

  public boolean isModifier() {
    return _mod;
  }

  public boolean isWritable() {
    return _isWritable;
  }

  public CovTermPattern getCovTermPattern() {
    return _ctp;
  }

  //return the display name of this usage within the element that is in scope.  For example, for
  //'isAutomaticAdditionEnabled', the display name returned would be just 'Is Automatic Addition Enabled'
  public abstract String getDisplayName();

  //return the 'friendly' path for this usage; by default this is just the path
  public String getUserFriendlyPath() {
    // Subclasses may override this to show a more readable path.
    return getPath();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses instanceof, so two different subclasses with equal fields compare equal. Subclasses
    // that add state must override both equals and hashCode.
    if (!(o instanceof InScopeUsageBase)) return false;

    InScopeUsageBase that = (InScopeUsageBase) o;

    return
            eq(_root, that._root) &&
            eq(_path, that._path) &&
            eq(_type, that._type) &&
            eq(_ctp, that._ctp) &&
            _mod == that._mod &&
            _isWritable == that._isWritable;

  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hashes. Keep
    // both methods in step when adding a field.
    int result = 17;
    result = 31 * result + (getRoot() != null ? getRoot().hashCode() : 0);
    result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
    result = 31 * result + (getFeatureType() != null ? getFeatureType().hashCode() : 0);
    // Boolean hashes are 1231 for true and 1237 for false.
    result = 31 * result + (isModifier() ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode());
    result = 31 * result + (getCovTermPattern() != null ? getCovTermPattern().hashCode() : 0);
    result = 31 * result + (isWritable() ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // A null root or path prints as "null". The writable flag is not shown.
    return getRoot() + "." + getPath() + " : " + getFeatureType().toString() + (isModifier() ? " (Modifier)" : "");
  }

  //------------------- private helper methods ----------------------------
  private boolean eq(Object a, Object b) {
    // Null-safe comparison in which two nulls count as equal.
    return a == null ? b == null : a.equals(b);
  }

}
