/*
 * Defines a type-list key whose instances carry only a code-bound TypeKeyImplManager and forward
 * names, descriptions, ordering, categories and flags to the implementation that manager supplies.
 * Three values exist as constants, and further ones are made through the friend accessor
 * registered in the static block. Class-wide lookups by code and list queries go to the type list
 * behind TYPE. Writing an instance with Java serialization substitutes a proxy, and reading the
 * class directly is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.OfficialIdRequiredTypeInternalAccess;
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
public class OfficialIdRequiredType implements TypeKey {

  /**
   * These three are constructed during class initialization ahead of TYPE and the static block,
   * which is why the constructor only builds the manager and touches no other static state.
   */
  public static final OfficialIdRequiredType TC_MANDATORYAUDIT = new OfficialIdRequiredType("mandatoryaudit");
  public static final OfficialIdRequiredType TC_MANDATORYISSUE = new OfficialIdRequiredType("mandatoryissue");
  public static final OfficialIdRequiredType TC_OPTIONAL = new OfficialIdRequiredType("optional");
  /**
   * The double cast is unchecked: the compiler allows it through Object, and the generic argument
   * is never verified at run time.
   */
  public static final TypeListTypeReference<OfficialIdRequiredType> TYPE = (TypeListTypeReference<OfficialIdRequiredType>) (Object) new TypeListIntrinsicTypeCache("OfficialIdRequiredType");

  static {
    // The anonymous accessor reaches the private constructor and the private manager field,
    // letting framework code create, inspect or reset instances without public API.
    OfficialIdRequiredTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<OfficialIdRequiredType>() {
        public void clearCache(OfficialIdRequiredType officialIdRequiredType) {
          officialIdRequiredType._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface(OfficialIdRequiredType officialIdRequiredType) {
          return officialIdRequiredType._typeKeyImplManager.getTypeKeyImpl();
        }

        public OfficialIdRequiredType newInstance(String code) {
          return new OfficialIdRequiredType(code);
        }
    });
  }

  /**
   * Final and set once in the constructor, so every delegating method reads the same manager for
   * the life of the instance.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private OfficialIdRequiredType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  @Deprecated
  public OfficialIdRequiredType get() {
    return this;
  }

  /**
   * Same lookup as getTypeKey; the cast expects the type list behind TYPE to return instances of
   * this class.
   */
  public static OfficialIdRequiredType get(String code) {
    return (OfficialIdRequiredType) TYPE.get().getTypeKey(code);
  }

  /**
   * Passing true keeps retired keys in the result, so this matches getTypeKeys(true).
   */
  public static List<OfficialIdRequiredType> getAllTypeKeys() {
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

  public static OfficialIdRequiredType getTypeKey(String code) {
    return (OfficialIdRequiredType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static OfficialIdRequiredType[] getTypeKeys() {
    // Retired keys are included; toArray sizes the result itself from the empty typed array it is
    // given.
    return (OfficialIdRequiredType[]) TYPE.get().getTypeKeys(true).toArray(new OfficialIdRequiredType[0]);
  }

  public static List<OfficialIdRequiredType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public OfficialIdRequiredType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey cat) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(cat);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Rejecting direct deserialization forces every stream to go through the proxy from
   * writeReplace.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * String conversion yields the display name from getDisplayName, not the code.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Substitutes the proxy during Java serialization, so this object's own field is never written.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
