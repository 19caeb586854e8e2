/*
 * Models the user-type codes as key objects that carry only a code string and take all other
 * metadata from a TypeKeyImplManager. Most instance methods forward to the delegate returned by
 * getTypeKeyImpl. The static lookups resolve the type list named UserType through TYPE. A static
 * block hands construction and reset hooks to an accessor, and serialization goes through a proxy
 * instead of the key itself.
 */
package typekey;

import com.elnovio._generated.typekey.UserTypeInternalAccess;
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
public class UserType implements TypeKey {

  /**
   * Java runs static fields and static blocks in textual order, so these constants and TYPE exist
   * before the accessor registration at the bottom runs.
   */
  public final static UserType TC_ASSISTANT = new UserType("assistant");
  public final static UserType TC_OTHER = new UserType("other");
  public final static UserType TC_PRODUCER = new UserType("producer");
  public final static UserType TC_UNDERWRITER = new UserType("underwriter");

  public static final TypeListTypeReference<UserType> TYPE = new TypeListIntrinsicTypeCache<UserType>("UserType");
  /**
   * Holds this key's code and supplies the delegate behind the forwarding methods. The field is
   * final, so a key keeps one manager for life, though the accessor's clearCache can reset that
   * manager's delegate.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so outside code can only make new keys through the newInstance hook registered in the
   * static block. The manager receives this key along with its code.
   */
  private UserType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Returns the receiver, unlike the static get(String), which looks a key up by its code.
   */
  @Deprecated
  public UserType get() {
    return this;
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Reads the code straight from the manager instead of going through getTypeKeyImpl, so this
   * value does not come from the delegate.
   */
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( ILocale locale ) {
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

  public int getSortOrder( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public UserType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Looks the code up in the list resolved by TYPE and casts the result. For example,
   * get("producer") calls TYPE.get().getTypeKey("producer").
   */
  public static UserType get(String code) {
    return (UserType) UserType.TYPE.get().getTypeKey(code);
  }

  public static UserType getTypeKey(String code) {
    return get(code);
  }

  /**
   * Passes true, so retired keys are included, then copies the list into an array.
   */
  @Deprecated
  public static UserType[] getTypeKeys() {
    return UserType.TYPE.get().getTypeKeys(true).toArray(new UserType[0]);
  }

  public static List<UserType> getTypeKeys( boolean includeRetired ) {
    return UserType.TYPE.get().getTypeKeys(includeRetired);
  }

  public static List<UserType> getAllTypeKeys() {
    // Same query as getTypeKeys(true), so retired keys are included. The raw cast only changes the
    // static type.
    return (List)UserType.TYPE.get().getTypeKeys(true);
  }

  /**
   * Returns the localized display name rather than the code, so string output follows the
   * delegate.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Serialization writes a TypeKeySerializationProxy built from this key in place of the key
   * itself.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Rejects any stream that holds this class directly, so a key can only come back through the
   * proxy from writeReplace.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  static {
    // Gives code outside this class three hooks: building keys through the private constructor,
    // resetting a key's delegate, and reading that delegate as TypeKeyInternal.
    UserTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<UserType>() {

      public UserType newInstance(String code) {
        return new UserType(code);
      }

      public void clearCache(UserType typeKey) {
          // Resets the delegate that every forwarding method reads through getTypeKeyImpl.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(UserType typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

}
