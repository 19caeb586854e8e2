/*
 * Represents one value of the AccountStatus typelist as a key object that keeps its code and hands
 * most queries to a backing implementation obtained from a TypeKeyImplManager. Four named values
 * are built when the class is initialized, and the static methods find any value by code, or list
 * them, through the shared TYPE reference. A friend accessor registered in the static block lets
 * other code reset an instance's cached implementation, reach it as TypeKeyInternal, or make new
 * instances. Java serialization writes a TypeKeySerializationProxy in place of an instance and
 * rejects direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.AccountStatusInternalAccess;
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
public class AccountStatus implements TypeKey
{
  /**
   * The four constants are created in declaration order during class initialization, before TYPE
   * and before the static block registers the accessor; each gets its own TypeKeyImplManager
   * through the private constructor.
   */
  public static final AccountStatus TC_ACTIVE = (AccountStatus)new AccountStatus("Active") ;
  public static final AccountStatus TC_MERGED = (AccountStatus)new AccountStatus("Merged") ;
  public static final AccountStatus TC_PENDING = (AccountStatus)new AccountStatus("Pending") ;
  public static final AccountStatus TC_WITHDRAWN = (AccountStatus)new AccountStatus("Withdrawn") ;
  /**
   * All static lookups go through TYPE.get(), and the result is cast back to AccountStatus.
   */
  public static final TypeListTypeReference<AccountStatus> TYPE = (TypeListTypeReference<AccountStatus>) new TypeListIntrinsicTypeCache("AccountStatus");
  /**
   * Final and set in the constructor; only getCode bypasses getTypeKeyImpl and asks the manager
   * directly.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  
  private AccountStatus( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  public int compareTo(TypeKey other) {
    // Delegates to the backing implementation, so the order is whatever it defines rather than an
    // order of codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated

  public AccountStatus get() {
    return this;
  }

  public static AccountStatus get(String code){
    // Same call as getTypeKey(String): the code is resolved through the typelist and the result
    // cast to this class.
    return (AccountStatus)TYPE.get().getTypeKey( code );
  }

  public static List<AccountStatus> getAllTypeKeys(){
    // The true argument is includeRetired, so retired statuses are returned as well.
    return TYPE.get().getTypeKeys( true ) ;
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  
  public String getCode() {
    // Taken straight from the manager, so it does not depend on getTypeKeyImpl the way the other
    // accessors do.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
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
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static AccountStatus getTypeKey( String code ){
    return  (AccountStatus)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static AccountStatus[] getTypeKeys(){
    // Array copy of the list that includes retired values; toArray fills a new array sized to the
    // list because the one passed in has length zero.
    return  (AccountStatus[])TYPE.get().getTypeKeys( true ).toArray(
      new AccountStatus[0]
    );
  }

  public static List<AccountStatus> getTypeKeys( boolean includeRetired ){
    // With includeRetired false only values that are not retired are requested; true gives the
    // same result as getAllTypeKeys.
    return TYPE.get().getTypeKeys( includeRetired ) ;
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AccountStatus getValue() {
    return this;
  }

  
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

//
// The following makes sure that the TypeList typekey did not get deserialized without proxy
//
private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Direct deserialization always fails here; instances are restored only through the proxy
    // produced by writeReplace.
    throw new InvalidObjectException("Proxy required");
}

  public String toString() {
    // Yields the display name, not the code, so the text is not meant to be fed back into
    // get(String).
    return getDisplayName();
  }

//
// The writeReplace method makes sure that the Typelist is serialized properly
//
private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
}
  

  static {
    // Runs once at class initialization, after the constants above exist, and hands the accessor
    // the three operations that need the private field or constructor.
    AccountStatusInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<AccountStatus>(){
        public void clearCache( AccountStatus typeKey ) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface( AccountStatus typeKey ) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        public AccountStatus newInstance( String code ) {
          return new AccountStatus( code );
        }
      }
    );
  }
  

}
