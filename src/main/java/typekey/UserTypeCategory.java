/*
 * Models the user-type category codes, external and internal, as key objects that keep only a code
 * and defer everything else to a TypeKeyImplManager. Most instance methods forward to whatever
 * getTypeKeyImpl returns. The static lookups go through TYPE to the type list named
 * UserTypeCategory. A static block exposes construction and delegate-reset hooks through an
 * accessor, and Java serialization is redirected to a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.UserTypeCategoryInternalAccess;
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
public class UserTypeCategory implements TypeKey {

  /**
   * These constants, then TYPE, are built before the static block at the end of the class, because
   * Java initializes statics in textual order.
   */
  public final static UserTypeCategory TC_EXTERNAL = new UserTypeCategory("external");
  public final static UserTypeCategory TC_INTERNAL = new UserTypeCategory("internal");

  public static final TypeListTypeReference<UserTypeCategory> TYPE = new TypeListIntrinsicTypeCache<UserTypeCategory>("UserTypeCategory");
  /**
   * Every forwarding method reads its delegate from this manager. The final field binds a key to
   * one manager, while the accessor's clearCache can still reset the delegate it holds.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so new keys outside this class come only from the accessor's newInstance hook. The
   * manager is given this key together with its code.
   */
  private UserTypeCategory(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Returns this key itself. Lookup by code is the static get(String).
   */
  @Deprecated
  public UserTypeCategory get() {
    return this;
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Takes the code from the manager directly, not from getTypeKeyImpl, so it does not depend on
   * the delegate.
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

  public UserTypeCategory getValue() {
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
   * Resolves the type list through TYPE, asks it for the key with this code, and casts the result.
   * For example, get("internal") becomes TYPE.get().getTypeKey("internal").
   */
  public static UserTypeCategory get(String code) {
    return (UserTypeCategory) UserTypeCategory.TYPE.get().getTypeKey(code);
  }

  public static UserTypeCategory getTypeKey(String code) {
    return get(code);
  }

  /**
   * Asks for keys with includeRetired set to true and copies them into an array.
   */
  @Deprecated
  public static UserTypeCategory[] getTypeKeys() {
    return UserTypeCategory.TYPE.get().getTypeKeys(true).toArray(new UserTypeCategory[0]);
  }

  public static List<UserTypeCategory> getTypeKeys( boolean includeRetired ) {
    return UserTypeCategory.TYPE.get().getTypeKeys(includeRetired);
  }

  public static List<UserTypeCategory> getAllTypeKeys() {
    // Same result as getTypeKeys(true), retired keys included. The raw List cast only adjusts the
    // declared element type.
    return (List)UserTypeCategory.TYPE.get().getTypeKeys(true);
  }

  /**
   * Prints the localized display name rather than the code.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * When this key is serialized, a TypeKeySerializationProxy of this key is written in its place.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Throws for any stream that carries this class directly, so a key can be restored only through
   * the proxy written by writeReplace.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  static {
    // Registers hooks for code outside this class to build keys through the private constructor,
    // reset a key's delegate, and read that delegate as TypeKeyInternal.
    UserTypeCategoryInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<UserTypeCategory>() {

      public UserTypeCategory newInstance(String code) {
        return new UserTypeCategory(code);
      }

      public void clearCache(UserTypeCategory typeKey) {
          // Resets the manager's delegate, which all forwarding methods read through
          // getTypeKeyImpl.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(UserTypeCategory typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

}
