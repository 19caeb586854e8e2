/*
 * Represents one value of the ActivityType typelist as a key object that keeps its code and
 * delegates most queries to a backing implementation from a TypeKeyImplManager. Four named values,
 * two of them deprecated, are created at class initialization, and the static methods find or list
 * values through the shared TYPE reference. The accessor registered in the static block can reset
 * an instance's cached implementation, expose it as TypeKeyInternal and create instances from a
 * code. Serialization substitutes a TypeKeySerializationProxy for each instance, and direct
 * deserialization is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.ActivityTypeInternalAccess;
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
public class ActivityType implements TypeKey
{

  /**
   * Deprecated, yet still created during class initialization exactly like the two constants below
   * it.
   */
  @Deprecated
  public static final ActivityType TC_APPROVAL = (ActivityType)new ActivityType("approval")  ;

  @Deprecated
  public static final ActivityType TC_APPROVALDENIED = (ActivityType)new ActivityType("approvaldenied")  ;
  /**
   * All four constants are built in declaration order, before TYPE and before the static block
   * runs; the codes here are lowercase.
   */
  public static final ActivityType TC_ASSIGNMENTREVIEW = (ActivityType)new ActivityType("assignmentreview") ;
  public static final ActivityType TC_GENERAL = (ActivityType)new ActivityType("general") ;
  /**
   * Every static lookup reaches the typelist through TYPE.get() and casts the result back to
   * ActivityType.
   */
  public static final TypeListTypeReference<ActivityType> TYPE = (TypeListTypeReference<ActivityType>) new TypeListIntrinsicTypeCache("ActivityType");
  /**
   * Final; getCode reads the code from it directly, and every other delegating accessor goes
   * through getTypeKeyImpl.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  
  private ActivityType( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  public int compareTo(TypeKey other) {
    // Result comes from the backing implementation, so sorting follows its rule rather than the
    // codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }

  @Deprecated

  public ActivityType get() {
    return this;
  }

  public static ActivityType get(String code){
    // Same call as getTypeKey(String), which resolves the code through the typelist and casts the
    // result.
    return (ActivityType)TYPE.get().getTypeKey( code );
  }

  public static List<ActivityType> getAllTypeKeys(){
    // The argument true includes retired types in the list.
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

  public static ActivityType getTypeKey( String code ){
    return  (ActivityType)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static ActivityType[] getTypeKeys(){
    // Copies the list with retired types into an array; because the supplied array is empty,
    // toArray creates a new one of the list's size.
    return  (ActivityType[])TYPE.get().getTypeKeys( true ).toArray(
      new ActivityType[0]
    );
  }

  public static List<ActivityType> getTypeKeys( boolean includeRetired ){
    // Passing false leaves out retired types; true gives the list getAllTypeKeys returns.
    return TYPE.get().getTypeKeys( includeRetired ) ;
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ActivityType getValue() {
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
    // Direct deserialization of this class always throws; an instance is restored only via the
    // proxy written by writeReplace.
    throw new InvalidObjectException("Proxy required");
}

  public String toString() {
    // Returns the display name rather than the code, so use getCode for any lookup by code.
    return getDisplayName();
  }

//
// The writeReplace method makes sure that the Typelist is serialized properly
//
private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
}
  

  static {
    // Runs once when the class initializes, after the constants exist, and registers the accessor
    // that clears, exposes or creates instances using the private field and constructor.
    ActivityTypeInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<ActivityType>(){
        public void clearCache( ActivityType typeKey ) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface( ActivityType typeKey ) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        public ActivityType newInstance( String code ) {
          return new ActivityType( code );
        }
      }
    );
  }
  

}
