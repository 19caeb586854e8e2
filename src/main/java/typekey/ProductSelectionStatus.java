/*
 * Represents one value of the ProductSelectionStatus typelist, with five predefined keys, as a
 * wrapper around a TypeKeyImplManager that supplies the implementation object behind almost every
 * getter. Static lookups go through the TYPE reference and cast the keys the typelist returns. The
 * static block registers a friend accessor with the generated access class, letting other code
 * create instances through the private constructor, reach the implementation and reset its cached
 * state. Serialization writes a TypeKeySerializationProxy in place of the instance, and reading an
 * instance straight from a stream throws.
 */
package typekey;

import com.elnovio._generated.typekey.ProductSelectionStatusInternalAccess;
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
public class ProductSelectionStatus implements TypeKey {

  /**
   * These five keys are created during class initialization in textual order, before TYPE is
   * assigned and before the static block registers the accessor.
   */
  public static final ProductSelectionStatus TC_AUTODECLINED = new ProductSelectionStatus("AutoDeclined");
  public static final ProductSelectionStatus TC_AVAILABLE = new ProductSelectionStatus("Available");
  public static final ProductSelectionStatus TC_NOTAPPLICABLE = new ProductSelectionStatus("NotApplicable");
  public static final ProductSelectionStatus TC_RISKRESERVED = new ProductSelectionStatus("RiskReserved");
  public static final ProductSelectionStatus TC_UNAVAILABLE = new ProductSelectionStatus("Unavailable");

  /**
   * Names the typelist that every static lookup in this class resolves through get().
   */
  public static final TypeListTypeReference<ProductSelectionStatus> TYPE = new TypeListIntrinsicTypeCache<ProductSelectionStatus>("ProductSelectionStatus");

  /**
   * Carries the key's code and gives access to the implementation object; the final modifier fixes
   * it once the constructor returns.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Since the constructor is private, this accessor is how code outside the class obtains
    // instances beyond the five constants.
    ProductSelectionStatusInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ProductSelectionStatus>() {
      @Override
      public ProductSelectionStatus newInstance(String code) {
        return new ProductSelectionStatus(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(ProductSelectionStatus typekey) {
        // Exposes the same implementation object the public getters read, so internal and public
        // views agree.
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(ProductSelectionStatus typekey) {
        // Resets the implementation cached in the manager; all delegating getters read it again
        // through getTypeKeyImpl().
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }

  private ProductSelectionStatus(String code) {
    // Passing this links the manager to this instance as well as to the code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other) {
    // Order between keys is defined by the implementation object, not by comparing codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated()
  public ProductSelectionStatus get() {
    return this;
  }

  public static ProductSelectionStatus get(String code) {
    // Same as getTypeKey(String); the cast assumes the typelist named by TYPE yields keys of this
    // class.
    return (ProductSelectionStatus) TYPE.get().getTypeKey(code);
  }

  public static List<ProductSelectionStatus> getAllTypeKeys() {
    // Retired keys are included because the flag passed is true.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // The code comes from the manager itself, not from the implementation object the other getters
    // use.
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
    // Sort position can vary with the locale given, as it is resolved by the implementation object
    // per locale.
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static ProductSelectionStatus getTypeKey(String code) {
    return (ProductSelectionStatus) TYPE.get().getTypeKey(code);
  }

  @Deprecated()
  public static ProductSelectionStatus[] getTypeKeys() {
    // Copies the list, retired keys included, into a new array; the zero-length argument only sets
    // the element type.
    return TYPE.get().getTypeKeys(true).toArray(new ProductSelectionStatus[0]);
  }

  public static List<ProductSelectionStatus> getTypeKeys(boolean includeRetired) {
    // The includeRetired flag is forwarded unchanged to the typelist.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ProductSelectionStatus getValue() {
    // Returns the key itself, so a caller holding a TypeKey obtains the concrete type without a
    // cast.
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
    // Rejects a stream that holds this class directly, so only the proxy written by writeReplace
    // can be read.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Shows the display name, so logging and concatenation print the label rather than the code.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the instance, which is why readObject can
    // refuse direct instances.
    return new TypeKeySerializationProxy(this);
  }

}
