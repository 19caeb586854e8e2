/*
 * Wraps the codes of the PAVehicleModifier type list in a Java object whose descriptive properties
 * all come from an implementation object held by a per-instance TypeKeyImplManager. The one
 * declared constant carries the code "PAVehicleModifier". Other keys are resolved by code through
 * the shared TYPE reference, or created by generated code through the friend accessor registered
 * in the static block. Compared with the other type keys, it adds a deprecated
 * getEntityIntrinsicType that forwards to getEntityType, and like them it serializes only through
 * a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.PAVehicleModifierInternalAccess;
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
public class PAVehicleModifier implements TypeKey {

  /**
   * The code string is passed to the constructor exactly as written here, and this constant is
   * built before TYPE and before the friend accessor exists.
   */
  public static final PAVehicleModifier TC_PAVEHICLEMODIFIER = new PAVehicleModifier("PAVehicleModifier");

  /**
   * Every static lookup calls get() on this cache reference, so all of them share one type list
   * for this class.
   */
  public static final TypeListTypeReference<PAVehicleModifier> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PAVehicleModifier");

  /**
   * Final and set only in the constructor. The implementation it hands out can be replaced later
   * through the friend accessor's clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // The private constructor is reachable from outside this class only through this registered
    // callback object.
    PAVehicleModifierInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PAVehicleModifier>() {
      @Override
      public PAVehicleModifier newInstance(String code) {
        return new PAVehicleModifier(code);
      }

      @Override
      public void clearCache(PAVehicleModifier code) {
        code._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(PAVehicleModifier typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  private PAVehicleModifier(String aCode) {
    // Passes the new, not yet fully constructed instance together with its code, so the manager
    // knows which key it serves.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, aCode);
  }

  @Override
  public int compareTo(TypeKey o) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public PAVehicleModifier get() {
    return this;
  }

  public static PAVehicleModifier get(String key) {
    // Shares its body with getTypeKey(String). The cast assumes the type list only returns
    // PAVehicleModifier objects for this list.
    return (PAVehicleModifier) TYPE.get().getTypeKey(key);
  }

  public static List<PAVehicleModifier> getAllTypeKeys() {
    // The argument true means retired keys are part of the result.
    return TYPE.get().getTypeKeys(true);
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

  public String getDescription(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(aLocale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(aLocale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Kept only as an alias; it returns exactly what getEntityType returns.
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

  public int getSortOrder(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(aLocale);
  }

  public static PAVehicleModifier getTypeKey(String key) {
    return (PAVehicleModifier) TYPE.get().getTypeKey(key);
  }

  @Deprecated
  public static PAVehicleModifier[] getTypeKeys() {
    // Allocates a new array on each call, with retired keys included.
    return (PAVehicleModifier[]) TYPE.get().getTypeKeys(true).toArray(new PAVehicleModifier[]{});
  }

  public static List<PAVehicleModifier> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public PAVehicleModifier getValue() {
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

  private void readObject(ObjectInputStream aStream) throws InvalidObjectException {
    // Any attempt to read this class directly from a stream fails here, so only the proxy form can
    // be deserialized.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the default display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // This substitution happens on every serialization of an instance, which keeps the manager
    // field out of the stream.
    return new TypeKeySerializationProxy(this);
  }
}
