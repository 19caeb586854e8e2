/*
 * Holds two typelist values, CovTermLookup and HOPCovTermLookup, as constants, and gives static
 * access to the rest of the list. Each instance keeps its typecode in a TypeKeyImplManager, and
 * apart from getCode, get, getValue and toString, its accessors forward straight to the
 * implementation object that the manager returns. The static block gives
 * CovTermLookupInternalAccess hooks to construct instances and to read or reset that object.
 * Lookups by code and list queries go through TYPE, and serialization goes through a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.CovTermLookupInternalAccess;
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
import java.util.List;

@ExtendedType
public class CovTermLookup implements TypeKey {
  /**
   * This constant and the next are built in declaration order during class initialization, before
   * TYPE exists and before the static block runs.
   */
  public static final CovTermLookup TC_COVTERMLOOKUP = new CovTermLookup("CovTermLookup");

  public static final CovTermLookup TC_HOPCOVTERMLOOKUP = new CovTermLookup("HOPCovTermLookup");

  /**
   * Refers to the typelist named "CovTermLookup"; every static lookup calls get() on it at call
   * time.
   */
  public static final TypeListTypeReference<CovTermLookup> TYPE = (TypeListTypeReference<CovTermLookup>) new TypeListIntrinsicTypeCache("CovTermLookup");

  /**
   * Final and set only in the constructor; it is the sole instance state apart from what the
   * manager keeps.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers hooks for code outside this class: clearCache resets the manager's implementation,
    // getInternalInterface returns it, and newInstance builds an instance for a given typecode.
    CovTermLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CovTermLookup>(){
      @Override
      public void clearCache(final CovTermLookup typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final CovTermLookup typeKey) {
        // Returns the same object that the public accessors delegate to.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public CovTermLookup newInstance(final String typecode) {
        return new CovTermLookup(typecode);
      }
    }
    );
  }

  private CovTermLookup(final String typecode) {
    // The manager is given this instance and its typecode; creating instances is limited to the
    // constants and the friend accessor.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, typecode);
  }

  @Override
  public int compareTo(final TypeKey _internalOtherTypeCode) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(_internalOtherTypeCode);
  }

  @Deprecated
  public CovTermLookup get() {
    // Returns this, so it does no lookup.
    return this;
  }

  public static CovTermLookup get(final String code) {
    // Does the same as getTypeKey(String).
    return CovTermLookup.TYPE.get().getTypeKey(code);
  }

  public static List<CovTermLookup> getAllTypeKeys() {
    return CovTermLookup.TYPE.get().getTypeKeys(true /* included retired typekeys */);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * @deprecated Just use getEntityType
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Delegates to getEntityType and adds nothing.
    return getEntityType();
  }

  public IEntityType getEntityType() {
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
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static CovTermLookup getTypeKey(final String typecode) {
    return CovTermLookup.TYPE.get().getTypeKey(typecode);
  }

  /**
   * @deprecated Please use getAllTypeKeys() instead.
   */
  @Deprecated
  public static CovTermLookup[] getTypeKeys() {
    // Gives the contents of getAllTypeKeys, retired keys included, as a freshly allocated array.
    return CovTermLookup.TYPE.get().getTypeKeys(true /* included retired typekeys */).toArray(new CovTermLookup[]{});
  }

  public static List<CovTermLookup> getTypeKeys(final boolean includeRetired) {
    // true includes retired keys; false returns only the others.
    return CovTermLookup.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public CovTermLookup getValue() {
    // The value of a key is the key itself.
    return this;
  }

  public boolean hasCategory(final TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(final ObjectInputStream ois) throws InvalidObjectException {
    // Throws for any attempt to deserialize this class directly, so that only the proxy form is
    // read.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes the returned proxy in place of this instance, which keeps the
    // manager out of the stream.
    return new TypeKeySerializationProxy(this);
  }
}
