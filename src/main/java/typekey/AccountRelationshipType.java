/*
 * Represents one value of the AccountRelationshipType typelist as a key object that holds only its
 * code and forwards most queries to a backing implementation reached through a TypeKeyImplManager.
 * Static methods look values up by code or list them through the shared TYPE reference. The class
 * declares no named constants and its constructor is private, so instances come from the
 * newInstance hook registered in the static block. Under Java serialization an instance is written
 * out as a TypeKeySerializationProxy, and reading one back directly is refused.
 */
package typekey;

import com.elnovio._generated.typekey.AccountRelationshipTypeInternalAccess;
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
public class AccountRelationshipType implements TypeKey
{
  /**
   * Shared handle to the typelist; every static lookup below calls TYPE.get() and casts what it
   * returns back to this class.
   */
  public static final TypeListTypeReference<AccountRelationshipType> TYPE = (TypeListTypeReference<AccountRelationshipType>) new TypeListIntrinsicTypeCache("AccountRelationshipType");
  /**
   * Set once per instance in the constructor; getCode reads the code from it directly, while the
   * other accessors go through getTypeKeyImpl.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  
  /**
   * Private, so values can only be built inside this class, which here means the accessor's
   * newInstance in the static block.
   */
  private AccountRelationshipType( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  public int compareTo(TypeKey other) {
    // Ordering is decided by the backing implementation, not by comparing codes in this class.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated

  public AccountRelationshipType get() {
    // Returns the receiver itself, the same as getValue.
    return this;
  }

  public static AccountRelationshipType get(String code){
    // Looks the code up in the typelist and casts the result; getTypeKey(String) makes the
    // identical call, so the two are interchangeable.
    return (AccountRelationshipType)TYPE.get().getTypeKey( code );
  }

  public static List<AccountRelationshipType> getAllTypeKeys(){
    // Passes true as the includeRetired flag of getTypeKeys(boolean), so retired values are in the
    // list.
    return TYPE.get().getTypeKeys( true ) ;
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

  public static AccountRelationshipType getTypeKey( String code ){
    return  (AccountRelationshipType)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static AccountRelationshipType[] getTypeKeys(){
    // Same list as getAllTypeKeys, retired values included, copied into an array; the zero-length
    // argument lets toArray allocate one of the right size.
    return  (AccountRelationshipType[])TYPE.get().getTypeKeys( true ).toArray(
      new AccountRelationshipType[0]
    );
  }

  public static List<AccountRelationshipType> getTypeKeys( boolean includeRetired ){
    return TYPE.get().getTypeKeys( includeRetired ) ;
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AccountRelationshipType getValue() {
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
    // Throwing here makes direct deserialization of this class fail; a value can only come back
    // through the proxy that writeReplace writes.
    throw new InvalidObjectException("Proxy required");
}

  public String toString() {
    // Returns the display name rather than the code, so use getCode, not toString, when passing a
    // value to get(String).
    return getDisplayName();
  }

//
// The writeReplace method makes sure that the Typelist is serialized properly
//
private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
}
  

  static {
    // Runs once when the class is initialized and registers three operations on this type's
    // accessor: clearing an instance's cached implementation, exposing that implementation as
    // TypeKeyInternal, and building a new instance from a code through the private constructor.
    AccountRelationshipTypeInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<AccountRelationshipType>(){
        public void clearCache( AccountRelationshipType typeKey ) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface( AccountRelationshipType typeKey ) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        public AccountRelationshipType newInstance( String code ) {
          return new AccountRelationshipType( code );
        }
      }
    );
  }
  

}
