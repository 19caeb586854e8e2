/*
 * Represents one value of the ProductSelectionReason typelist as a handle that holds only a
 * TypeKeyImplManager and forwards almost every query to the implementation object that manager
 * supplies. The class declares no constants, so instances are created only through the friend
 * accessor registered in the static block, which also exposes the implementation and can reset its
 * cache. Static lookups go through the TYPE reference and cast what the typelist returns.
 * Serialization substitutes a TypeKeySerializationProxy for the instance, and a directly
 * serialized instance is rejected on read.
 */
package typekey;

import com.elnovio._generated.typekey.ProductSelectionReasonInternalAccess;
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
public class ProductSelectionReason implements TypeKey {

  /**
   * Resolves the typelist by name on each get(); all static lookups below depend on it.
   */
  public static final TypeListTypeReference<ProductSelectionReason> TYPE = new TypeListIntrinsicTypeCache<ProductSelectionReason>("ProductSelectionReason");

  /**
   * Keeps the code and provides the implementation object; final, so it is fixed when the
   * constructor runs.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Because there are no constants and the constructor is private, newInstance here is the only
    // place instances of this class come from.
    ProductSelectionReasonInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ProductSelectionReason>() {
      @Override
      public ProductSelectionReason newInstance(String code) {
        // Each call builds a new object, so identity for a given code depends on how the caller
        // caches the result.
        return new ProductSelectionReason(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(ProductSelectionReason typekey) {
        // Returns the same implementation object the public getters consult.
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(ProductSelectionReason typekey) {
        // Drops the manager's cached implementation; every getter reaches it again through
        // getTypeKeyImpl().
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }

  private ProductSelectionReason(String code) {
    // The manager receives this instance as well as the code, binding the two together.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other) {
    // The comparison result comes entirely from the implementation object.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated()
  public ProductSelectionReason get() {
    return this;
  }

  public static ProductSelectionReason get(String code) {
    // Identical to getTypeKey(String); the cast assumes the typelist behind TYPE holds keys of
    // this class.
    return (ProductSelectionReason) TYPE.get().getTypeKey(code);
  }

  public static List<ProductSelectionReason> getAllTypeKeys() {
    // Equivalent to getTypeKeys(true), so retired keys are part of the result.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Served by the manager directly, without fetching the implementation object.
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

  @Deprecated()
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

  public static ProductSelectionReason getTypeKey(String code) {
    return (ProductSelectionReason) TYPE.get().getTypeKey(code);
  }

  @Deprecated()
  public static ProductSelectionReason[] getTypeKeys() {
    // Builds a fresh array from the list with retired keys included; the empty array argument only
    // supplies the element type.
    return TYPE.get().getTypeKeys(true).toArray(new ProductSelectionReason[0]);
  }

  public static List<ProductSelectionReason> getTypeKeys(boolean includeRetired) {
    // Forwards the flag unchanged to the typelist resolved through TYPE.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ProductSelectionReason getValue() {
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
    // Any attempt to read this class straight from a stream fails; only the proxy from
    // writeReplace is accepted.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Prints the display name, not the code.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // The proxy is what Java serialization writes, which keeps readObject from ever being reached
    // through that path.
    return new TypeKeySerializationProxy(this);
  }

}
