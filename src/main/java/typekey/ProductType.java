/*
 * Represents one value of the ProductType typelist, with two predefined keys, as a handle whose
 * TypeKeyImplManager stores the code and supplies the implementation object that almost every
 * instance method queries. Static lookups resolve the typelist through TYPE and cast the keys it
 * returns. The static block registers a friend accessor with the generated access class so other
 * code can create instances through the private constructor, reach the implementation and clear
 * its cache. Java serialization substitutes a TypeKeySerializationProxy, and a directly serialized
 * instance cannot be read back.
 */
package typekey;

import com.elnovio._generated.typekey.ProductTypeInternalAccess;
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
public class ProductType implements TypeKey {

  /**
   * Created while the class initializes, in textual order, ahead of TYPE and the accessor
   * registration below.
   */
  public static final ProductType TC_COMMERCIAL = new ProductType("Commercial");
  public static final ProductType TC_PERSONAL = new ProductType("Personal");

  /**
   * Typelist reference by name; every static lookup resolves through its get().
   */
  public static final TypeListTypeReference<ProductType> TYPE = new TypeListIntrinsicTypeCache<ProductType>("ProductType");

  /**
   * Final manager holding the code and the implementation object the getters delegate to.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // With a private constructor, this accessor is the outside route to instances beyond the two
    // constants.
    ProductTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ProductType>() {
      @Override
      public ProductType newInstance(String code) {
        return new ProductType(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(ProductType typekey) {
        // Returns the implementation object shared with the public getters.
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(ProductType typekey) {
        // Resets the cached implementation; subsequent getters still reach it only through
        // getTypeKeyImpl().
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }

  private ProductType(String code) {
    // The manager is given this instance along with the code, tying the two together.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other) {
    // The result comes from the implementation object, not from comparing codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated()
  public ProductType get() {
    return this;
  }

  public static ProductType get(String code) {
    // Same lookup as getTypeKey(String); the cast relies on the typelist behind TYPE holding keys
    // of this class.
    return (ProductType) TYPE.get().getTypeKey(code);
  }

  public static List<ProductType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Read from the manager directly, unlike the other getters that fetch the implementation
    // object first.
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

  public static ProductType getTypeKey(String code) {
    return (ProductType) TYPE.get().getTypeKey(code);
  }

  @Deprecated()
  public static ProductType[] getTypeKeys() {
    // Copies the list with retired keys included into a new array; the empty array argument only
    // fixes the element type.
    return TYPE.get().getTypeKeys(true).toArray(new ProductType[0]);
  }

  public static List<ProductType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ProductType getValue() {
    // Returns the key itself, giving TypeKey holders the concrete type without a cast.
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
    // Direct deserialization always fails; only the proxy form written by writeReplace is
    // accepted.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Prints the display name instead of the code.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // The proxy is what gets serialized, so readObject is not reached for objects written through
    // this path.
    return new TypeKeySerializationProxy(this);
  }

}
