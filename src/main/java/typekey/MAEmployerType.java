/*
 * Represents MAEmployerType typelist keys, with the codes 1, 2, 3 and N exposed as constants, each
 * backed by its own TypeKeyImplManager. Class-level lookups resolve codes and key lists through
 * the TYPE reference. Most instance getters delegate to the manager's getTypeKeyImpl() result, so
 * names, descriptions, ordering and retirement status come from that implementation rather than
 * from fields here. A static block registers a friend accessor that can build new keys and reset
 * or expose their implementation, and serialization swaps each key for a
 * TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.MAEmployerTypeInternalAccess;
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
public class MAEmployerType implements TypeKey {

  /**
   * Built before TYPE is assigned, because static fields initialize in declaration order.
   */
  public static final MAEmployerType TC_1 = new MAEmployerType("1");
  public static final MAEmployerType TC_2 = new MAEmployerType("2");
  public static final MAEmployerType TC_3 = new MAEmployerType("3");
  public static final MAEmployerType TC_N = new MAEmployerType("N");

  public static final TypeListTypeReference<MAEmployerType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MAEmployerType");

  static {
    MAEmployerTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<MAEmployerType>() {
      @Override
      public void clearCache(MAEmployerType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(MAEmployerType typeKey) {
        // Hands out the same implementation object that the public getters delegate to.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public MAEmployerType newInstance(String code) {
        // Since the constructor is private, this is the only way code outside the class obtains a
        // key that is not one of the four constants.
        return new MAEmployerType(code);
      }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private MAEmployerType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering is decided by the implementation object, not by the code string or the order the
    // constants are declared in.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public MAEmployerType get() {
    return this;
  }

  public static MAEmployerType get(String code) {
    return (MAEmployerType) TYPE.get().getTypeKey(code);
  }

  public static List<MAEmployerType> getAllTypeKeys() {
    // Includes retired keys, so it returns the same list as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // The code comes straight from the manager, without going through getTypeKeyImpl().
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

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static MAEmployerType getTypeKey(String code) {
    // The typelist result is cast to MAEmployerType; what comes back for an unknown code is
    // decided by that typelist lookup.
    return (MAEmployerType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static MAEmployerType[] getTypeKeys() {
    return (MAEmployerType[]) TYPE.get().getTypeKeys(true).toArray(new MAEmployerType[0]);
  }

  public static List<MAEmployerType> getTypeKeys(boolean includeRetired) {
    // False leaves out retired keys; true returns the same list as getAllTypeKeys().
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public MAEmployerType getValue() {
    // Returns this key itself, as the deprecated get() does.
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Always throws, so direct deserialization of this class fails and the key must be restored
    // through its proxy.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the key, which pairs with readObject
    // rejecting direct restoration.
    return new TypeKeySerializationProxy(this);
  }
}
