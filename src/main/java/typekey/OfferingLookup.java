/*
 * Represents one value of the OfferingLookup type list. A value holds its code and forwards nearly
 * all queries to the backing implementation supplied by its TypeKeyImplManager. One value is fixed
 * as the constant TC_OFFERINGLOOKUP, and more can be made through the accessor registered with
 * OfferingLookupInternalAccess. The static lookups ask TYPE for values by code. Writing goes
 * through TypeKeySerializationProxy, and reading this class directly throws.
 */
package typekey;

import com.elnovio._generated.typekey.OfferingLookupInternalAccess;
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
public class OfferingLookup implements TypeKey {

  /**
   * Static initializers run in textual order, so this is built before TYPE is assigned and before
   * the accessor is registered. Its code string equals the list name given to TYPE.
   */
  public static final OfferingLookup TC_OFFERINGLOOKUP = new OfferingLookup("OfferingLookup");
  public static final TypeListTypeReference<OfferingLookup> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("OfferingLookup");
  /**
   * Never replaced after construction; getters fetch the implementation from it on each call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // The accessor gives the internal access class three abilities: reset a value's
    // implementation, return it, and create a value from a code through the private constructor.
    OfferingLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<OfferingLookup>() {

      @Override
      public void clearCache(final OfferingLookup typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final OfferingLookup typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public OfferingLookup newInstance(final String code) {
        return new OfferingLookup(code);
      }

    });
  }

  private OfferingLookup(final String code) {
    // The manager keeps the code, which getCode later reads without going through the
    // implementation.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Delegates the ordering wholly to the backing implementation.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
  * \uB300\uC2E0 TypeKey \uC790\uC2E0\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624.
  */
  @Deprecated
  public OfferingLookup get() {
    return this;
  }

  public static OfferingLookup get(final String code) {
    // Two names for one lookup: this and getTypeKey(String) run the same call on TYPE.
    return TYPE.get().getTypeKey(code);
  }

  public static List<OfferingLookup> getAllTypeKeys() {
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

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // An alias that returns exactly what getEntityType returns.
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

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static OfferingLookup getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static OfferingLookup[] getTypeKeys() {
    // An array form of getAllTypeKeys. Passing an empty array lets toArray allocate one of the
    // list's size.
    return TYPE.get().getTypeKeys(true).toArray(new OfferingLookup[0]);
  }

  public static List<OfferingLookup> getTypeKeys(final boolean includeRetired) {
    // Retired values are in the list only when includeRetired is true.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public OfferingLookup getValue() {
    // Like the deprecated get(), this hands back the same value.
    return this;
  }

  /**
  * Returns true if the value has been categorized to the passed in category.
  */
  public boolean hasCategory(final TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(final ObjectInputStream in) throws InvalidObjectException {
    // Direct deserialization is always refused with this exception, so a value can only come back
    // through the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Shows the display name; use getCode for the code.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Replaces the value with a proxy when Java serialization writes it.
    return new TypeKeySerializationProxy(this);
  }

}
