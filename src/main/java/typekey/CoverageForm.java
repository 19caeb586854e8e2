/*
 * Models the entries of the CoverageForm type list as objects. It declares no constants, so the
 * friend accessor's newInstance hook is the only place that calls the private constructor. Each
 * instance delegates nearly every query to the implementation held by its TypeKeyImplManager.
 * Static lookups go through the cached TYPE reference, and serialization is routed through a
 * proxy.
 */
package typekey;

import com.elnovio._generated.typekey.CoverageFormInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

@ExtendedType
@SuppressWarnings("unused")
public class CoverageForm implements TypeKey {

  /**
   * Cached reference to the list, keyed by its name; all static lookups and listings call
   * TYPE.get() on each use.
   */
  public final static TypeListTypeReference<CoverageForm> TYPE = (TypeListTypeReference<CoverageForm>) new TypeListIntrinsicTypeCache<CoverageForm>("CoverageForm");

  /**
   * One manager per instance, created in the constructor and never replaced; clearCache resets
   * what it returns without swapping the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Hooks registered here let the internal access class create instances, get their
    // implementation and clear it.
    CoverageFormInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CoverageForm>()
    {
      @Override
      public void clearCache(CoverageForm typeKey)
      {
        // Every getter below calls getTypeKeyImpl() afresh, so a reset here takes effect on the
        // very next call.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(CoverageForm typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public CoverageForm newInstance(String code)
      {
        // Sole caller of the private constructor in this class.
        return new CoverageForm(code);
      }
    });
  }

  public static CoverageForm getTypeKey(String code)
  {
    // Identical to get(String): both resolve a code through the list behind TYPE.
    return TYPE.get().getTypeKey(code);
  }

  private CoverageForm(String code)
  {
    // The manager receives both this instance and the code; the code is read back later through
    // getCode.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Compares by delegating to the implementation, so sorting follows its rules rather than the
    // code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public CoverageForm get(){
    // Deprecated; returns the same instance, exactly as getValue does.
    return this;
  }

  public static CoverageForm get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<CoverageForm> getAllTypeKeys() {
    // Retired keys are included because true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Unlike the other getters, this bypasses the implementation and asks the manager directly.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  @Deprecated
  public static CoverageForm[] getTypeKeys() {
    // Deprecated array form of getAllTypeKeys; the empty array passed in only tells toArray the
    // element type.
    return TYPE.get().getTypeKeys(true).toArray(new CoverageForm[0]);
  }

  public static java.util.List<CoverageForm> getTypeKeys(boolean includeRetired) {
    // Pass false to exclude retired keys, true to keep them.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public CoverageForm getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Direct deserialization always fails; only the proxy path can bring an instance back.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Delegates to getDisplayName, so printing the object shows its display name, not its code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization substitutes this proxy for the object, so no field of this class is written.
    return new TypeKeySerializationProxy(this);
  }
}
