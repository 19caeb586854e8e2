/*
 * Defines swimming-pool type keys (above-ground and in-ground). Each instance holds only a
 * TypeKeyImplManager built from its code, and every other TypeKey query is handed to the
 * implementation object that manager returns. Static lookups by code and key listings go through
 * the shared TYPE reference to the type list. A static block registers a friend accessor that can
 * reset or fetch an instance's implementation object and can create instances through the private
 * constructor.
 */
package typekey;

import com.elnovio._generated.typekey.HOPSwimmingPoolTypeInternalAccess;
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
public class HOPSwimmingPoolType implements TypeKey {
  /**
   * Static fields initialize in textual order, so both constants exist before TYPE is built and
   * before the friend accessor below is registered.
   */
  public static final HOPSwimmingPoolType TC_ABOVEGROUND = new HOPSwimmingPoolType(
      "AboveGround");
  public static final HOPSwimmingPoolType TC_INGROUND = new HOPSwimmingPoolType(
      "InGround");

  /**
   * The cast is unchecked at compile time; if the cache object did not implement
   * TypeListTypeReference, class initialization would fail. Each static lookup calls TYPE.get()
   * again rather than keeping the list.
   */
  public static final TypeListTypeReference<HOPSwimmingPoolType> TYPE = (TypeListTypeReference<HOPSwimmingPoolType>) new TypeListIntrinsicTypeCache(
      "HOPSwimmingPoolType");

  static {
    // Because the anonymous class is nested here, it can reach the private constructor and the
    // private manager field of any instance it is given.
    HOPSwimmingPoolTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPSwimmingPoolType>() {
      public void clearCache(HOPSwimmingPoolType typeKey) {
        // Resetting acts on this key's own manager. getInternalInterface returns the same
        // getTypeKeyImpl result that every delegating method in this class uses.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
     }

      public TypeKeyInternal getInternalInterface(HOPSwimmingPoolType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public HOPSwimmingPoolType newInstance(String code) {
        return new HOPSwimmingPoolType(code);
      }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The manager receives this before the field is assigned, so anything it does with the key
   * inside newInstance would still find _typeKeyImplManager null.
   */
  private HOPSwimmingPoolType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public HOPSwimmingPoolType get() {
    return this;
  }

  /**
   * Does the same lookup as getTypeKey(String). The cast throws ClassCastException if the list
   * returns a key of another class.
   */
  public static HOPSwimmingPoolType get(String code) {
    return (HOPSwimmingPoolType) TYPE.get().getTypeKey(code);
  }

  public static List<HOPSwimmingPoolType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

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

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static HOPSwimmingPoolType getTypeKey(String code) {
    return (HOPSwimmingPoolType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static HOPSwimmingPoolType[] getTypeKeys() {
    // Returns getTypeKeys(true) as an array. Passing a zero-length HOPSwimmingPoolType array makes
    // toArray allocate a right-sized array of that runtime type, which is why the cast holds.
    return (HOPSwimmingPoolType[]) TYPE.get().getTypeKeys(true).toArray(new HOPSwimmingPoolType[0]);
  }

  public static List<HOPSwimmingPoolType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public HOPSwimmingPoolType getValue() {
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

  /**
   * Java serialization calls this only when the raw object appears in a stream. Throwing rejects
   * such streams, since writeReplace puts a proxy there instead.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    return getDisplayName();
  }

  /**
   * Serialization substitutes the returned TypeKeySerializationProxy, so neither the key nor its
   * manager is written.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
