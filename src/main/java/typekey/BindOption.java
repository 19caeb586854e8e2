/*
 * Represents one code of the BindOption type list as a thin handle. Each instance holds a
 * TypeKeyImplManager built from its code, and nearly every instance method forwards to the object
 * returned by that manager's getTypeKeyImpl. Static lookups go through the TYPE reference to the
 * list and cast results back to BindOption. The static block registers a friend accessor so other
 * code can create, inspect or reset instances, and Java serialization writes a proxy in place of
 * each instance.
 */
package typekey;

import com.elnovio._generated.typekey.BindOptionInternalAccess;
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
public class BindOption implements TypeKey {
  /**
   * Static initializers run in textual order, so both constants are built before TYPE is assigned
   * and before the friend accessor is registered below.
   */
  public static final BindOption TC_BINDANDISSUE = new BindOption("BindAndIssue");
  public static final BindOption TC_BINDONLY = new BindOption("BindOnly");

  /**
   * The raw cast stores the cache object under the generic reference type; its get() yields the
   * list that every static lookup uses.
   */
  public static final TypeListTypeReference<BindOption> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BindOption");
  
  static
  {
   BindOptionInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BindOption>() {
        
        @Override
        public void clearCache(BindOption typeKey){
           // Drops the implementation held by this key's manager; the delegating methods call
           // getTypeKeyImpl on every use, so they see whatever it returns after the reset.
           typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }
        
        @Override public TypeKeyInternal getInternalInterface( BindOption typeKey ){ return typeKey._typeKeyImplManager.getTypeKeyImpl(); }
        
        @Override
        public BindOption newInstance( String code ){ return new BindOption( code ); } } );
  }
  
  private final TypeKeyImplManager _typeKeyImplManager;

  private BindOption(String code){
        // Passes this before the field is set, so the manager is given a key whose construction
        // has not finished; the code is kept by the manager and read back by getCode.
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
	  
  public int compareTo(TypeKey arg0){
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);    
  }
  
  
  /**
   * Returns the current instance of this *
   */
  @Deprecated
  public BindOption get(){
       return this;
  }

  public static BindOption get(String code){
        // Identical to getTypeKey(String): the lookup is by code, not display name, and the cast
        // relies on the list handing back BindOption instances.
        return (BindOption)BindOption.TYPE.get().getTypeKey(code);
  } 	

  public static List<BindOption> getAllTypeKeys(){
        return BindOption.getTypeKeys( true );
  } 	

  public TypeKey[] getCategories(){
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  } 	

  /**
   * Returns the code of this TypeKey *
   */
  public String getCode(){
        // Read from the manager directly, without going through getTypeKeyImpl as the other
        // accessors do.
        return _typeKeyImplManager.getCode();
  } 	

  /**
   * Returns the description of this TypeKey *
   */
  public String getDescription(){
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  } 	

  public String getDescription( ILocale iLocale ){
        return _typeKeyImplManager.getTypeKeyImpl().getDescription( iLocale );
  } 	

  /**
   * Returns the DisplayName of this BindOption *
   */
  public String getDisplayName(){
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  } 	

  public String getDisplayName( ILocale iLocale ){
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( iLocale );
  } 	

  /**
   * Returns the entity type of this typekey
   */
  public IEntityType getEntityType(){
        return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  } 	

  /**
   * Returns the intrinsic type which this typekey is linked to
   */
  public ITypeList getIntrinsicType(){
        return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  } 	

  /**
   * Returns the name of the list that this BindOption is defined in *
   */
  public String getListName(){
        return _typeKeyImplManager.getTypeKeyImpl().getListName();
  } 	

  /**
   * Returns the name of this BindOption *
   */
  @Deprecated
  public String getName(){
        return _typeKeyImplManager.getTypeKeyImpl().getName();
  } 	

  /**
   * Returns the ordinal of this TypeKey *
   */
  public int getOrdinal(){
        return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  } 	

  public int getPriority(){
        return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  } 	

  public int getSortOrder( ILocale iLocale ){
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( iLocale );
  } 	

  public static BindOption getTypeKey(String code){
        return (BindOption)BindOption.TYPE.get().getTypeKey(code);
  } 	

  @Deprecated
  public static BindOption[] getTypeKeys(){
        // Includes retired keys, as getAllTypeKeys does, and copies the list into a new array.
        return (BindOption[]) BindOption.TYPE.get().getTypeKeys( true ).toArray( new BindOption[0] );
  } 	

  public static List<BindOption> getTypeKeys( boolean includeRetired ){
        return BindOption.TYPE.get().getTypeKeys( includeRetired );
  } 	

  public String getUnlocalizedDescription(){
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  } 	

  public String getUnlocalizedName(){
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  } 	

  /**
   * Returns the current instance of this *
   */
  public BindOption getValue(){
        return this;
  } 	

  public boolean hasCategory( TypeKey typeKey ){
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory( typeKey );
  } 	

  public boolean isInternal(){
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  } 	

  public boolean isRetired(){
        return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  } 	

  private void readObject( ObjectInputStream in) throws InvalidObjectException {
        // A stream holding this class's own fields instead of the proxy fails here, so instances
        // are rebuilt only through TypeKeySerializationProxy.
        throw new InvalidObjectException( "Proxy required" );
  } 	

  /**
   * Returns the DisplayName of this BindOption *
   */
  public String toString(){
        // Yields the display name rather than the code, so the result is not a valid argument to
        // get(String).
        return this.getDisplayName();
  } 	

  private Object writeReplace(){
        return new TypeKeySerializationProxy( this );
  } 

}
