/*
 * Represents one value of the NumberOfAccidents type list. Each instance holds a code and passes
 * almost every query to the backing implementation that its TypeKeyImplManager returns. No values
 * are declared as constants here, so instances come only from the newInstance method of the
 * accessor that the static block registers with NumberOfAccidentsInternalAccess. Static lookups by
 * code, and the lists of all values, go through TYPE.
 */
package typekey;

import com.elnovio._generated.typekey.NumberOfAccidentsInternalAccess;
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
public class NumberOfAccidents implements TypeKey {

  /**
   * This is the only static field, so it is assigned before the static block registers the
   * accessor. Every static lookup calls TYPE.get() when invoked.
   */
  public static final TypeListTypeReference<NumberOfAccidents> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("NumberOfAccidents");
  /**
   * Final and set in the constructor. Every getter except getCode reaches the backing
   * implementation through it on each call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // The accessor can reset the manager's implementation, fetch it, and create values. clearCache
    // and getInternalInterface both work on the manager held by the value passed in.
    NumberOfAccidentsInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<NumberOfAccidents>() {

      @Override
      public void clearCache(final NumberOfAccidents typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final NumberOfAccidents typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public NumberOfAccidents newInstance(final String code) {
        return new NumberOfAccidents(code);
      }

    });
  }

  private NumberOfAccidents(final String code) {
    // Private, so outside this class the accessor's newInstance is the one way to make a value.
    // The manager receives both this instance and its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // The comparison result is whatever the backing implementation returns.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
  * \uB300\uC2E0 TypeKey \uC790\uC2E0\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624.
  */
  @Deprecated
  public NumberOfAccidents get() {
    return this;
  }

  public static NumberOfAccidents get(final String code) {
    // Same lookup as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }

  public static List<NumberOfAccidents> getAllTypeKeys() {
    // Includes retired values, as getTypeKeys(true) does.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Read from the manager itself, not from the backing implementation.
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

  public static NumberOfAccidents getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static NumberOfAccidents[] getTypeKeys() {
    // Returns an array copy of the list from getTypeKeys(true). toArray sizes the array, and the
    // empty array only supplies the element type.
    return TYPE.get().getTypeKeys(true).toArray(new NumberOfAccidents[0]);
  }

  public static List<NumberOfAccidents> getTypeKeys(final boolean includeRetired) {
    // false leaves retired values out of the returned list.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public NumberOfAccidents getValue() {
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
    // Deserializing this class directly always throws, which forces serialized values to travel as
    // the proxy from writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Prints the display name, not the code.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization swaps each instance for this proxy on write.
    return new TypeKeySerializationProxy(this);
  }

}
