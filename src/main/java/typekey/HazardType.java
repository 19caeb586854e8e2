/*
 * Defines hazard type keys with liability and property constants. Each key wraps a
 * TypeKeyImplManager created from its code and forwards its TypeKey queries to that manager's
 * implementation object. Class-level lookup and listing go through TYPE. A friend accessor
 * registered at class load lets other code clear or read a key's implementation object and
 * construct keys for any code. Serialization goes through a proxy, and reading an instance
 * directly is refused.
 */
package typekey;

import com.elnovio._generated.typekey.HazardTypeInternalAccess;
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
public class HazardType implements TypeKey {
  /**
   * Both constants are built during class initialization, ahead of TYPE and the static block,
   * because static initializers run in source order.
   */
  public static final HazardType TC_LIABILITY = new HazardType("Liability");
  public static final HazardType TC_PROPERTY = new HazardType("Property");

  /**
   * TYPE is resolved on each call through get() rather than captured once, so every static method
   * sees whatever list the reference currently yields.
   */
  public static final TypeListTypeReference<HazardType> TYPE = (TypeListTypeReference<HazardType>) new TypeListIntrinsicTypeCache(
      "HazardType");

  static {
    // This block runs once, when the class initializes. The nested anonymous class has access to
    // the private field and constructor.
    HazardTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HazardType>() {
      public void clearCache(HazardType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(HazardType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // newInstance is the only path outside this class to the private constructor, so keys for
      // codes other than the two constants come from here.
      public HazardType newInstance(String code) {
        return new HazardType(code);
      }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The constructor leaks this to TypeKeyImplManager.newInstance before assignment, so the field
   * is null if the manager calls back into the key during that call.
   */
  private HazardType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the implementation object; other is passed through unchanged.
   */
  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public HazardType get() {
    return this;
  }

  /**
   * Equivalent to getTypeKey(String). A key of the wrong class from the list surfaces as
   * ClassCastException.
   */
  public static HazardType get(String code) {
    return (HazardType) TYPE.get().getTypeKey(code);
  }

  /**
   * Equivalent to getTypeKeys(true).
   */
  public static List<HazardType> getAllTypeKeys() {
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

  public static HazardType getTypeKey(String code) {
    return (HazardType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static HazardType[] getTypeKeys() {
    // Converts the getTypeKeys(true) list to an array. toArray with new HazardType[0] yields an
    // array typed HazardType[] and sized to the list, so the cast succeeds.
    return (HazardType[]) TYPE.get().getTypeKeys(true).toArray(new HazardType[0]);
  }

  public static List<HazardType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public HazardType getValue() {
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
   * Any stream carrying a bare HazardType rather than the proxy fails here with
   * InvalidObjectException.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    return getDisplayName();
  }

  /**
   * Called by Java serialization before writing; the stream receives the proxy built from this
   * key.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
