/*
 * Represents one value of the ActivityPatternLevel typelist as a key object that stores its code
 * and sends most questions to a backing implementation provided by a TypeKeyImplManager. Four
 * named levels are built at class initialization, and static methods resolve a code, or list the
 * values, through the shared TYPE reference. The static block gives the accessor a way to reset an
 * instance's cached implementation, return it as TypeKeyInternal and construct new instances
 * through the private constructor. For Java serialization each instance is replaced by a
 * TypeKeySerializationProxy, and reading an instance directly raises an exception.
 */
package typekey;

import com.elnovio._generated.typekey.ActivityPatternLevelInternalAccess;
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
public class ActivityPatternLevel implements TypeKey
{
  /**
   * Built in declaration order while the class initializes, ahead of TYPE and ahead of the static
   * block; each one goes through the private constructor and so gets its own manager.
   */
  public static final ActivityPatternLevel TC_ACCOUNT = (ActivityPatternLevel)new ActivityPatternLevel("Account") ;
  public static final ActivityPatternLevel TC_ALL = (ActivityPatternLevel)new ActivityPatternLevel("All") ;
  public static final ActivityPatternLevel TC_JOB = (ActivityPatternLevel)new ActivityPatternLevel("Job") ;
  public static final ActivityPatternLevel TC_POLICY = (ActivityPatternLevel)new ActivityPatternLevel("Policy") ;
  /**
   * Reference through which every static lookup reaches the typelist; results are cast back to
   * ActivityPatternLevel.
   */
  public static final TypeListTypeReference<ActivityPatternLevel> TYPE = (TypeListTypeReference<ActivityPatternLevel>) new TypeListIntrinsicTypeCache("ActivityPatternLevel");
  /**
   * Holds the code and the route to the backing implementation; it is final, so an instance never
   * switches managers.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  
  /**
   * Private: outside this class, new levels can only be made through the accessor's newInstance.
   */
  private ActivityPatternLevel( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  public int compareTo(TypeKey other) {
    // The comparison is done by the backing implementation; this class adds no ordering rule of
    // its own.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated

  public ActivityPatternLevel get() {
    return this;
  }

  public static ActivityPatternLevel get(String code){
    // Resolves a code through the typelist and casts the result; getTypeKey(String) performs the
    // identical call.
    return (ActivityPatternLevel)TYPE.get().getTypeKey( code );
  }

  public static List<ActivityPatternLevel> getAllTypeKeys(){
    // Passing true asks for retired levels too.
    return TYPE.get().getTypeKeys( true ) ;
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  
  public String getCode() {
    // The only accessor that reads from the manager itself instead of from getTypeKeyImpl.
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

  public static ActivityPatternLevel getTypeKey( String code ){
    return  (ActivityPatternLevel)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static ActivityPatternLevel[] getTypeKeys(){
    // Copies the list that includes retired levels into an array; the empty array passed in only
    // fixes the element type, and toArray allocates the result.
    return  (ActivityPatternLevel[])TYPE.get().getTypeKeys( true ).toArray(
      new ActivityPatternLevel[0]
    );
  }

  public static List<ActivityPatternLevel> getTypeKeys( boolean includeRetired ){
    // False asks only for levels that are not retired; true matches getAllTypeKeys.
    return TYPE.get().getTypeKeys( includeRetired ) ;
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ActivityPatternLevel getValue() {
    // Returns the receiver, as the deprecated get() also does.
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
    // Any attempt to deserialize this class directly ends here; only the proxy from writeReplace
    // can restore a level.
    throw new InvalidObjectException("Proxy required");
}

  public String toString() {
    // The display name comes back, not the code, so getCode is the value to use for a later
    // lookup.
    return getDisplayName();
  }

//
// The writeReplace method makes sure that the Typelist is serialized properly
//
private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
}
  

  static {
    // Runs once at class initialization and registers an accessor whose three operations use the
    // private manager field and the private constructor.
    ActivityPatternLevelInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<ActivityPatternLevel>(){
        public void clearCache( ActivityPatternLevel typeKey ) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface( ActivityPatternLevel typeKey ) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        public ActivityPatternLevel newInstance( String code ) {
          return new ActivityPatternLevel( code );
        }
      }
    );
  }
  

}
