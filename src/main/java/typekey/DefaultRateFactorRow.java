/*
 * Defines the typed key class for the DefaultRateFactorRow type list. Its single constant uses a
 * code equal to the list name. Keys keep their code in a TypeKeyImplManager, and most getters
 * forward to the implementation object it returns, so display text, ordering, categories and
 * retirement come from that object. Static lookups go through TYPE and cast back to this class. A
 * static block registers a friend accessor so generated code can create keys, reach their
 * implementation and reset it. Keys are serialized only through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.DefaultRateFactorRowInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class DefaultRateFactorRow implements TypeKey {


  /**
   * Constructed during class initialisation, before TYPE is assigned and before the friend
   * accessor is registered, because static fields and blocks run in textual order.
   */
  public static final DefaultRateFactorRow TC_DEFAULTRATEFACTORROW = new DefaultRateFactorRow("DefaultRateFactorRow");
  /**
   * Resolves the list named DefaultRateFactorRow; the raw cast gives it this class as its type
   * argument.
   */
  public static final TypeListTypeReference<DefaultRateFactorRow> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DefaultRateFactorRow");
  /**
   * Holds the code and supplies the implementation object; set once by the constructor.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

   static {DefaultRateFactorRowInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DefaultRateFactorRow>() {
      // Exposes the manager's reset; the getters that go through getTypeKeyImpl are the ones it
      // can affect.
      public void clearCache(DefaultRateFactorRow typeKey) {typeKey._typeKeyImplManager.resetTypeKeyImpl();}

      public TypeKeyInternal getInternalInterface(DefaultRateFactorRow typeKey) {return typeKey._typeKeyImplManager.getTypeKeyImpl();}

      // Since the constructor is private, this is the route generated code uses to create keys for
      // codes other than the constant.
      public DefaultRateFactorRow newInstance(String code) {return new DefaultRateFactorRow(code);}
    });
  }

  private DefaultRateFactorRow(java.lang.String code) {
    // The manager is given this key while it is still being constructed, along with the code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DefaultRateFactorRow get() {
    return this;
  }

  public static DefaultRateFactorRow get(java.lang.String code) {
    // Same lookup as getTypeKey(code); if the list returns a key of another class, the cast throws
    // ClassCastException.
    return (DefaultRateFactorRow) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<DefaultRateFactorRow> getAllTypeKeys() {
    // Includes retired keys by passing true.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public java.lang.String getCode() {
    // Takes the code from the manager directly, skipping the implementation object used by the
    // other getters.
    return _typeKeyImplManager.getCode();
  }

  public java.lang.String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public java.lang.String getDescription(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public java.lang.String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public java.lang.String getDisplayName(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that gives the same result as getEntityType.
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public java.lang.String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public java.lang.String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static DefaultRateFactorRow getTypeKey(java.lang.String code) {
    return (DefaultRateFactorRow) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static DefaultRateFactorRow[] getTypeKeys() {
    // Converts the list with retired keys into an array; the empty array argument sets the element
    // type, and toArray allocates the result.
    return (DefaultRateFactorRow[]) TYPE.get().getTypeKeys(true).toArray(new DefaultRateFactorRow[0]);
  }

  public static java.util.List<DefaultRateFactorRow> getTypeKeys(boolean includeRetired) {
    // Forwards the flag, so false excludes retired keys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public java.lang.String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public java.lang.String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public DefaultRateFactorRow getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.InvalidObjectException {
    // Always throws, so direct deserialization fails and only the proxy path can restore a key.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public java.lang.String toString() {
    // Prints the display name; use getCode for the stored code.
    return getDisplayName();
  }

  private java.lang.Object writeReplace() {
    // Writes a TypeKeySerializationProxy instead of this key, the counterpart to readObject
    // rejecting direct input.
    return new TypeKeySerializationProxy(this);
  }
}
