/*
 * Represents the codes of the FleetType type list as typed keys, with no predefined constants.
 * Every instance comes from the newInstance callback that the static block registers with the
 * generated accessor, because that callback is the only caller of the private constructor. An
 * instance keeps just a TypeKeyImplManager. Its getters read code, names, descriptions, ordinal,
 * priority and category data through that manager's implementation object. Static methods resolve
 * codes and list keys through TYPE, and the serialization hooks replace each key with a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.FleetTypeInternalAccess;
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
@SuppressWarnings("unused")
public class FleetType implements TypeKey {

  /**
   * Cache-backed reference to this list's metadata. get() yields the list object behind
   * get(String), getTypeKey and every getTypeKeys variant.
   */
  public static final TypeListTypeReference<FleetType> TYPE = (TypeListTypeReference<FleetType>)new TypeListIntrinsicTypeCache("FleetType");

  /**
   * Final and private, so the accessor callbacks, which are declared inside this class, are the
   * only outside route to it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registration happens during class initialization. It gives framework code a way to reset,
    // read and create keys without a public constructor.
    FleetTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FleetType>() {
        @Override
        public void clearCache(FleetType typeKey) {
          // Acts on the manager, not on the key, so the key object and its identity survive the
          // reset.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(FleetType typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public FleetType newInstance(String name) {
          // The sole use of the private constructor; all FleetType keys are created on this path.
          return new FleetType(name);
        }
    });
  }
  
  private FleetType(String name) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, name);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Comparison is left wholly to the implementation object for this key.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public FleetType get() {
    return this;
  }

  public static FleetType get(String code) {
    // Casts whatever the list returns for the code. get(String) and getTypeKey(String) are
    // interchangeable.
    return (FleetType) TYPE.get().getTypeKey(code);
  }

  public static List<FleetType> getAllTypeKeys() {
    // Always asks for retired keys as well.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Taken straight from the manager, not from its implementation object as the neighbouring
    // getters are.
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

  public static FleetType getTypeKey(String code) {
    return (FleetType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static FleetType[] getTypeKeys() {
    // Copies the full list, retired keys included, into a freshly allocated array of exact size.
    return TYPE.get().getTypeKeys(true).toArray(new FleetType[0]);
  }

  public static List<FleetType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FleetType getValue() {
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

  // Direct deserialization is refused; instances travel only through the serialization proxy.
  @SuppressWarnings("UnusedDeclaration")
  private void readObject(ObjectInputStream in) throws java.io.InvalidObjectException {
    throw new java.io.InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Output is the no-argument display name from the implementation object, not the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Substituted by Java serialization, so the stream carries the proxy. A stream holding the
    // class directly fails in readObject.
    return new TypeKeySerializationProxy(this);
  }
}
