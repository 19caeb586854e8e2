/*
 * Represents one code of the BlanketType type list as a handle over an implementation object.
 * Unlike sibling lists it declares no per-code constants; callers get keys through the static
 * lookups on TYPE, which cast the list's results to BlanketType. Two type filters over this list
 * are exposed as constants. Each key's TypeKeyImplManager holds its code and supplies the
 * implementation that every other accessor forwards to. The static block registers a friend
 * accessor for construction, internal access and cache reset, and serialization goes through a
 * proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BlanketTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class BlanketType implements TypeKey {
  
  /**
   * Built from the list name and a filter name; the raw cast gives the filter its BlanketType
   * element type.
   */
  public final static ITypeFilter<BlanketType> TF_BOPBLANKETTYPE = (ITypeFilter) new TypeFilterImpl( "BlanketType", "BOPBlanketType" );
  public final static ITypeFilter<BlanketType> TF_CPBLANKETTYPE = (ITypeFilter) new TypeFilterImpl( "BlanketType", "CPBlanketType" );

  /**
   * Declared after the filters, so with static initializers running in textual order both filters
   * exist before this reference is assigned.
   */
  public static final TypeListTypeReference<BlanketType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BlanketType");
  
  static
  {
   BlanketTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BlanketType>() {
        
        @Override
        public void clearCache(BlanketType typeKey){
           // Clears the manager's held implementation; later calls through getTypeKeyImpl use
           // whatever it returns after the reset.
           typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }
        
        @Override public TypeKeyInternal getInternalInterface( BlanketType typeKey ){ return typeKey._typeKeyImplManager.getTypeKeyImpl(); }
        
        @Override
        public BlanketType newInstance( String code ){ return new BlanketType( code ); } } );
  }
  
  private final TypeKeyImplManager _typeKeyImplManager;

  private BlanketType(String code){
        // Hands this to the manager while the field is still unassigned; the code stays with the
        // manager and is read back by getCode.
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
	  
  public int compareTo(TypeKey arg0){
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);    
  }
  
  
  /**
   * Returns the current instance of this *
   */
  @Deprecated
  public BlanketType get(){
       return this;
  }

  public static BlanketType get(String code){
        // Same lookup as getTypeKey(String), keyed by code; the cast assumes the list returns
        // BlanketType instances.
        return (BlanketType)BlanketType.TYPE.get().getTypeKey(code);
  } 	

  public static List<BlanketType> getAllTypeKeys(){
        return BlanketType.getTypeKeys( true );
  } 	

  public TypeKey[] getCategories(){
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  } 	

  /**
   * Returns the code of this TypeKey *
   */
  public String getCode(){
        // Comes straight from the manager rather than from getTypeKeyImpl.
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
   * Returns the DisplayName of this BlanketType *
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
   * Returns the name of the list that this BlanketType is defined in *
   */
  public String getListName(){
        return _typeKeyImplManager.getTypeKeyImpl().getListName();
  } 	

  /**
   * Returns the name of this BlanketType *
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

  public static BlanketType getTypeKey(String code){
        return (BlanketType)BlanketType.TYPE.get().getTypeKey(code);
  } 	

  @Deprecated
  public static BlanketType[] getTypeKeys(){
        // Includes retired keys and copies them into a new array.
        return (BlanketType[]) BlanketType.TYPE.get().getTypeKeys( true ).toArray( new BlanketType[0] );
  } 	

  public static List<BlanketType> getTypeKeys( boolean includeRetired ){
        // includeRetired decides whether retired keys are returned; getAllTypeKeys passes true.
        return BlanketType.TYPE.get().getTypeKeys( includeRetired );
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
  public BlanketType getValue(){
        return this;
  } 	

  public boolean hasCategory( TypeKey typeKey ){
        // Category membership is answered by the implementation object.
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory( typeKey );
  } 	

  public boolean isInternal(){
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  } 	

  public boolean isRetired(){
        return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  } 	

  private void readObject( ObjectInputStream in) throws InvalidObjectException {
        // Direct field-level deserialization is refused, so keys are restored only via the proxy
        // from writeReplace.
        throw new InvalidObjectException( "Proxy required" );
  } 	

  /**
   * Returns the DisplayName of this BlanketType *
   */
  public String toString(){
        // Display name, not the code, so it cannot be passed back to get(String).
        return this.getDisplayName();
  } 	

  private Object writeReplace(){
        // The stream receives this proxy in place of the key and its manager.
        return new TypeKeySerializationProxy( this );
  } 

}
