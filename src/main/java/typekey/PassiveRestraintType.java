/*
 * Models one code of the PassiveRestraintType type list as a Java object, and forwards its names,
 * descriptions, ordering, categories and status to an implementation object reached through a
 * per-instance TypeKeyImplManager. The class declares no constants. Within this class, new
 * instances are made only by the friend accessor registered in the static initializer, and lookups
 * by code go through the type list behind TYPE. Serialization replaces each instance with a proxy,
 * and reading the class's own form is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.PassiveRestraintTypeInternalAccess;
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
public class PassiveRestraintType implements TypeKey {

  /**
   * The raw cast retypes the intrinsic type cache; all static finders call get() on it.
   */
  public static final TypeListTypeReference<PassiveRestraintType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PassiveRestraintType");

  /**
   * Set exactly once per instance. Every property accessor asks it for the implementation anew on
   * each call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // Hands generated code three callbacks: creating an instance, resetting its implementation and
    // returning its internal interface.
    PassiveRestraintTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PassiveRestraintType>() {
      @Override
      public PassiveRestraintType newInstance(String code) {
        // The private constructor is invoked only from here in this class.
        return new PassiveRestraintType(code);
      }

      @Override
      public void clearCache(PassiveRestraintType code) {
        // Since the implementation is fetched on every accessor call, this reset affects all later
        // reads on this instance.
        code._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(PassiveRestraintType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  private PassiveRestraintType(String aCode) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, aCode);
  }

  @Override
  public int compareTo(TypeKey o) {
    // Delegates ordering to the implementation object; the code string plays no direct part here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public PassiveRestraintType get() {
    return this;
  }

  public static PassiveRestraintType get(String key) {
    // Behaves exactly like getTypeKey(String), and the cast relies on the type list returning this
    // class for the key.
    return (PassiveRestraintType) TYPE.get().getTypeKey(key);
  }

  public static List<PassiveRestraintType> getAllTypeKeys() {
    // The argument true keeps retired keys in the result.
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

  public String getDescription(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(aLocale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(aLocale);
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

  public int getSortOrder(ILocale aLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(aLocale);
  }

  public static PassiveRestraintType getTypeKey(String key) {
    return (PassiveRestraintType) TYPE.get().getTypeKey(key);
  }

  @Deprecated
  public static PassiveRestraintType[] getTypeKeys() {
    // Copies the full list, retired keys included, into a newly created array.
    return (PassiveRestraintType[]) TYPE.get().getTypeKeys(true).toArray(new PassiveRestraintType[]{});
  }

  public static List<PassiveRestraintType> getTypeKeys(boolean includeRetired) {
    // Passing false leaves out retired keys, and passing true matches getAllTypeKeys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public PassiveRestraintType getValue() {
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

  private void readObject(ObjectInputStream aStream) throws InvalidObjectException {
    // Deserializing this class's own form always fails; a valid stream carries the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Yields the display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Substituting the proxy keeps this object's manager field out of the serialized stream.
    return new TypeKeySerializationProxy(this);
  }
}
