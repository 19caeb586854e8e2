/*
 * Defines heating type keys with electric, gas, oil and other constants. Each key is a thin shell
 * around a TypeKeyImplManager made from its code, and its TypeKey methods forward to the
 * implementation object that manager supplies. Static lookups and listings go through the shared
 * TYPE reference. A friend accessor installed during class initialization offers reset, access to
 * the implementation object, and construction by code. Instances are serialized only as proxies.
 */
package typekey;

import com.elnovio._generated.typekey.HeatingTypeInternalAccess;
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
public class HeatingType implements TypeKey {
  /**
   * All four constants are created in source order during class initialization, before TYPE and
   * the accessor registration that follow.
   */
  public static final HeatingType TC_ELECTRIC = new HeatingType("electric");
  public static final HeatingType TC_GAS = new HeatingType("gas");
  public static final HeatingType TC_OIL = new HeatingType("oil");
  public static final HeatingType TC_OTHER = new HeatingType("other");

  public static final TypeListTypeReference<HeatingType> TYPE = (TypeListTypeReference<HeatingType>) new TypeListIntrinsicTypeCache(
      "HeatingType");

  static {
    // Registration happens once per class load. The anonymous class can touch _typeKeyImplManager
    // and the private constructor because it is nested in HeatingType.
    HeatingTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HeatingType>() {
      public void clearCache(HeatingType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(HeatingType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // Outside this class, this is the only way to build a HeatingType, including keys whose
      // codes match none of the four constants.
      public HeatingType newInstance(String code) {
        return new HeatingType(code);
      }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * this is handed to the manager before the field is set, so a callback into the key during
   * newInstance would meet a null _typeKeyImplManager.
   */
  private HeatingType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public HeatingType get() {
    return this;
  }

  /**
   * Identical to getTypeKey(String). The cast fails with ClassCastException if the list hands back
   * another key class.
   */
  public static HeatingType get(String code) {
    return (HeatingType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns the same list as getTypeKeys(true).
   */
  public static List<HeatingType> getAllTypeKeys() {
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

  public static HeatingType getTypeKey(String code) {
    return (HeatingType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static HeatingType[] getTypeKeys() {
    // Turns getTypeKeys(true) into an array. A zero-length HeatingType[] argument lets toArray
    // create an exactly sized array whose runtime type matches the cast.
    return (HeatingType[]) TYPE.get().getTypeKeys(true).toArray(new HeatingType[0]);
  }

  public static List<HeatingType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public HeatingType getValue() {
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
   * Deserialization reaches this only for a raw HeatingType in the stream; throwing turns that
   * into InvalidObjectException.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Gives the display name rather than the code, so the text printed for a key is not necessarily
   * what getCode returns.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes the returned proxy in place of this key.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
