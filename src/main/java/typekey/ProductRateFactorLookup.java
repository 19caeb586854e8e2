/*
 * Represents one value of the ProductRateFactorLookup typelist as a thin handle around a per-code
 * TypeKeyImplManager, to which nearly every instance method delegates for names, descriptions,
 * ordering, categories and retirement. Static lookups resolve the typelist through TYPE and cast
 * the keys it returns. The static block gives the generated access class a friend accessor,
 * through which other code builds instances with the private constructor, reaches the
 * implementation object and clears its cached state. Java serialization writes a
 * TypeKeySerializationProxy in place of the instance and refuses a directly serialized one on
 * read.
 */
package typekey;

import com.elnovio._generated.typekey.ProductRateFactorLookupInternalAccess;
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
public class ProductRateFactorLookup implements TypeKey {

  /**
   * Built during class initialization; Java runs static initializers in textual order, so this
   * constant exists before TYPE is assigned and before the accessor below is registered.
   */
  public static final ProductRateFactorLookup TC_PRODUCTRATEFACTORLOOKUP = new ProductRateFactorLookup("ProductRateFactorLookup");

  /**
   * Resolves the typelist by name when get() is called; every static lookup in this class reads
   * through it.
   */
  public static final TypeListTypeReference<ProductRateFactorLookup> TYPE = new TypeListIntrinsicTypeCache<ProductRateFactorLookup>("ProductRateFactorLookup");

  /**
   * Holds this key's code and supplies the implementation object that the getters query; being
   * final, one manager serves the instance for its whole life.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // The constructor is private, so apart from the constant above this accessor is the only way
    // outside code obtains instances.
    ProductRateFactorLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ProductRateFactorLookup>() {
      @Override
      public ProductRateFactorLookup newInstance(String code) {
        return new ProductRateFactorLookup(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(ProductRateFactorLookup typekey) {
        // Hands out the same implementation object the public getters use, so internal callers see
        // the same state.
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(ProductRateFactorLookup typekey) {
        // Resets the implementation cached in the manager, which every delegating getter reaches
        // through getTypeKeyImpl().
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }

  private ProductRateFactorLookup(String code) {
    // Passes this together with the code, tying the manager to this exact instance.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other) {
    // Ordering is decided by the implementation object, not by comparing codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated()
  public ProductRateFactorLookup get() {
    return this;
  }

  public static ProductRateFactorLookup get(String code) {
    // Same lookup as getTypeKey(String); the cast relies on the typelist named by TYPE yielding
    // keys of this class.
    return (ProductRateFactorLookup) TYPE.get().getTypeKey(code);
  }

  public static List<ProductRateFactorLookup> getAllTypeKeys() {
    // Passes true, so retired keys are included; getTypeKeys(boolean) lets the caller choose.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the code straight from the manager, so unlike the other getters it does not go through
    // the implementation object.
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

  @Deprecated()
  public IEntityType getEntityIntrinsicType() {
    // Alias that returns exactly what getEntityType() returns.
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

  public static ProductRateFactorLookup getTypeKey(String code) {
    return (ProductRateFactorLookup) TYPE.get().getTypeKey(code);
  }

  @Deprecated()
  public static ProductRateFactorLookup[] getTypeKeys() {
    // Copies the list, retired keys included, into a new array; the zero-length argument only
    // fixes the array's element type.
    return TYPE.get().getTypeKeys(true).toArray(new ProductRateFactorLookup[0]);
  }

  public static List<ProductRateFactorLookup> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ProductRateFactorLookup getValue() {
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
    // Refuses a stream that carries this class directly, so only the proxy form written by
    // writeReplace can be read back.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Shows the display name rather than the code, so string concatenation and logging print the
    // localized label.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy instead of the instance, which is why readObject can
    // reject direct instances.
    return new TypeKeySerializationProxy(this);
  }

}
