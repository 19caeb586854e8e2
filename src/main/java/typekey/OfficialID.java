/*
 * Represents one value of the OfficialID type list. Each value holds a code and relays nearly
 * every query to the backing implementation from its TypeKeyImplManager. Two values are fixed
 * constants, and further ones are made by the accessor that the static block registers with
 * OfficialIDInternalAccess. The static lookup methods fetch values by code from TYPE.
 * Serialization substitutes TypeKeySerializationProxy for each value and rejects direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.OfficialIDInternalAccess;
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
public class OfficialID implements TypeKey {

  /**
   * Static initializers run top to bottom, so both constants exist before TYPE is set. get(String)
   * with either of their codes asks TYPE rather than reading these fields.
   */
  public static final OfficialID TC_OFFICIALID = new OfficialID("OfficialID");
  public static final OfficialID TC_PCOFFICIALID = new OfficialID("PCOfficialID");
  public static final TypeListTypeReference<OfficialID> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("OfficialID");
  /**
   * Final; each getter except getCode asks it for the backing implementation afresh.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Through this accessor the internal access class can create values via the private
    // constructor, fetch a value's backing implementation, and reset it.
    OfficialIDInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<OfficialID>() {

      @Override
      public void clearCache(final OfficialID typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final OfficialID typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public OfficialID newInstance(final String code) {
        return new OfficialID(code);
      }

    });
  }

  private OfficialID(final String code) {
    // Gives a new manager this instance and its code; getCode reads the code back from it.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Comparison is left to the backing implementation.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
  * \uB300\uC2E0 TypeKey \uC790\uC2E0\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624.
  */
  @Deprecated
  public OfficialID get() {
    return this;
  }

  public static OfficialID get(final String code) {
    // Does the same TYPE lookup as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }

  public static List<OfficialID> getAllTypeKeys() {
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
    // Deprecated alias of getEntityType with the same result.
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

  public static OfficialID getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static OfficialID[] getTypeKeys() {
    // Turns the list that includes retired values into an array. toArray sizes the result, and the
    // empty array only gives its type.
    return TYPE.get().getTypeKeys(true).toArray(new OfficialID[0]);
  }

  public static List<OfficialID> getTypeKeys(final boolean includeRetired) {
    // Set includeRetired to false to leave retired values out.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public OfficialID getValue() {
    // Returns this same value, as get() also does.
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
    // Always throws, so a stream holding this class directly cannot be read; only the proxy form
    // is accepted.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // The display name is returned, not the code.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // On write, Java serialization stores this proxy instead of the value.
    return new TypeKeySerializationProxy(this);
  }

}
