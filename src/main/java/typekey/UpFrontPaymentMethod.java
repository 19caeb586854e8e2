/*
 * Holds the UpFrontPaymentMethod typelist as five singleton constants. Each constant owns a
 * manager whose getTypeKeyImpl result answers every instance query, from display names to
 * categories and retirement. Static lookups by code, and listings with or without retired keys, go
 * through the typelist returned by TYPE.get(). Serialization substitutes a
 * TypeKeySerializationProxy for the key, and readObject refuses direct deserialization. A static
 * block hands internal code a friend accessor to reset a key's manager, reach its internal
 * interface, or create a new key.
 */
package typekey;

import com.elnovio._generated.typekey.UpFrontPaymentMethodInternalAccess;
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
public class UpFrontPaymentMethod implements TypeKey {
  /**
   * Because static fields initialize top to bottom, these five constants are created before TYPE
   * is set and before the friend accessor is registered.
   */
  public static final UpFrontPaymentMethod TC_AGENT = new UpFrontPaymentMethod("agent");
  public static final UpFrontPaymentMethod TC_CASH = new UpFrontPaymentMethod("cash");
  public static final UpFrontPaymentMethod TC_CHECK = new UpFrontPaymentMethod("check");
  public static final UpFrontPaymentMethod TC_ELECTRONIC = new UpFrontPaymentMethod("electronic");
  public static final UpFrontPaymentMethod TC_NOTCOLLECTED = new UpFrontPaymentMethod("notcollected");
  public static final TypeListTypeReference<UpFrontPaymentMethod> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("UpFrontPaymentMethod");

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so new keys arise only here in the constants or through the friend accessor's
   * newInstance; the code passed in is what getCode returns.
   */
  private UpFrontPaymentMethod(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Gives the same list as getTypeKeys(true), retired keys included.
   */
  public static List<UpFrontPaymentMethod> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }


  /**
   * Delegates the comparison to the implementation object, so declaration order of the constants
   * has no effect.
   */
  @Override
  public int compareTo(TypeKey o) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public UpFrontPaymentMethod get() {
    return this;
  }

  /**
   * Resolves the code through the typelist behind TYPE, not through the constants, and casts the
   * result; getTypeKey(String) behaves the same.
   */
  public static UpFrontPaymentMethod get(String code) {
    return (UpFrontPaymentMethod) TYPE.get().getTypeKey(code);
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

  public String getDescription(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(forLocale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(forLocale);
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

  public int getSortOrder(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(forLocale);
  }

  public static UpFrontPaymentMethod getTypeKey(String code) {
    return (UpFrontPaymentMethod) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static UpFrontPaymentMethod[] getTypeKeys() {
    // Retired keys are included; the array is presized from the list so that toArray fills it in
    // place.
    List<UpFrontPaymentMethod> all = TYPE.get().getTypeKeys(true);
    return all.toArray(new UpFrontPaymentMethod[all.size()]);
  }

  public static List<UpFrontPaymentMethod> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public UpFrontPaymentMethod getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey category) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(category);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Throws every time, so direct reads of this class fail and only the proxy from writeReplace can
   * restore a key.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Gives the display name rather than the code, so use getCode for lookups with get(String).
    return getDisplayName();
  }

  /**
   * Called by Java serialization on write, replacing the key and its manager with a proxy in the
   * stream.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Runs once during class initialization, after all five constants exist.
    UpFrontPaymentMethodInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<UpFrontPaymentMethod>() {
      @Override
      public void clearCache(UpFrontPaymentMethod value) {
        // Resets the given key's manager; its delegating methods then obtain their data through
        // getTypeKeyImpl again.
        value._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(UpFrontPaymentMethod value) {
        return value._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public UpFrontPaymentMethod newInstance(String code) {
        return new UpFrontPaymentMethod(code);
      }
    });
  }
}
