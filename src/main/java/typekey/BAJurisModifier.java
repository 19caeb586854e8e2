/*
 * Represents the keys of a type list that has one constant here, TC_BAJURISMODIFIER, with code
 * "BAJurisModifier". Each instance keeps its code in a TypeKeyImplManager and forwards almost
 * every query (names, descriptions, ordering, categories, retirement) to the TypeKeyInternal
 * object that the manager returns. The static lookups go through the shared TYPE reference to the
 * list. A static block gives a friend accessor the only way from outside the class to build new
 * instances, read their internal object or reset it. Serialization writes a
 * TypeKeySerializationProxy in place of the key and refuses to read the key itself back.
 */
package typekey;

import com.elnovio._generated.typekey.BAJurisModifierInternalAccess;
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
public class BAJurisModifier implements TypeKey {
  /**
   * Built during class initialization, before TYPE is assigned and before the static block runs,
   * so the constructor must not use TYPE or the friend accessor.
   */
  public static final BAJurisModifier TC_BAJURISMODIFIER = new BAJurisModifier("BAJurisModifier");

  /**
   * Uses a raw cast from the intrinsic type cache. Every static lookup calls TYPE.get() again
   * rather than keeping the list in a field.
   */
  public static final TypeListTypeReference<BAJurisModifier> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("BAJurisModifier");

  /**
   * The only per-instance state. It is set once in the constructor, and every delegating method
   * reads whatever internal object this manager currently returns.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so instances come only from the constants above or from newInstance in the friend
   * accessor.
   */
  private BAJurisModifier(String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Runs once per class load and registers three hooks: clearCache resets the manager's internal
    // object, getInternalInterface exposes that object, and newInstance builds a key for any code
    // string.
    BAJurisModifierInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BAJurisModifier>() {

      public void clearCache(BAJurisModifier typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(BAJurisModifier typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public BAJurisModifier newInstance(String code) {
        return new BAJurisModifier(code);
      }
    });
  }

  public int compareTo(TypeKey arg0) {
    // Ordering is decided by the internal object, not by the code string; arg0 may be any TypeKey.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BAJurisModifier get() {
    // Returns the receiver unchanged.
    return this;
  }

  public static BAJurisModifier get(String code) {
    // Performs the same lookup as getTypeKey(String). The result is cast, so the list must hand
    // back instances of this class.
    return (BAJurisModifier)TYPE.get().getTypeKey(code);
  }

  public static List<BAJurisModifier> getAllTypeKeys() {
    // Passes true, so the result matches getTypeKeys(true) and includes retired keys.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // The one getter that reads from the manager directly instead of going through getTypeKeyImpl.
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

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Forwards to getEntityType, so both methods always return the same value.
    return getEntityType();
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

  public static BAJurisModifier getTypeKey(String code) {
    return (BAJurisModifier)TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BAJurisModifier[] getTypeKeys() {
    // Includes retired keys. Passing a zero-length array makes toArray allocate a new array sized
    // to the list.
    return (BAJurisModifier[])TYPE.get().getTypeKeys(true).toArray(new BAJurisModifier[0]);
  }

  public static List<BAJurisModifier> getTypeKeys(boolean includeRetired) {
    // The flag goes to the list unchanged; passing true gives the same result as getAllTypeKeys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BAJurisModifier getValue() {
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

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Always throws, so a stream holding this class's own fields cannot be read. Keys come back
    // only through the proxy that writeReplace writes.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Returns the display name from the internal object, not the code; use getCode when the code
    // itself is needed.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this before writing, so the stream carries the proxy instead of
    // this key's fields.
    return new TypeKeySerializationProxy(this);
  }
}
