/*
 * Represents one code of the BlanketGroupType type list as a handle that delegates to an
 * implementation object. The handle is created from a code string, and the TypeKeyImplManager it
 * holds supplies the code directly and the implementation for everything else: names,
 * descriptions, ordinal, priority, categories and retired or internal flags. Class-level lookups
 * by code or over all keys go through the TYPE list reference. A friend accessor registered at
 * class load lets other code construct keys, get their internal interface or clear the cached
 * implementation. Serialization swaps each key for a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BlanketGroupTypeInternalAccess;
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
public class BlanketGroupType implements TypeKey {
  /**
   * Created during class initialization, ahead of the TYPE field and the static block, because
   * static initializers run top to bottom.
   */
  public static final BlanketGroupType TC_DIRECTLOSS = new BlanketGroupType("DirectLoss");
  public static final BlanketGroupType TC_TIMEELEMENT = new BlanketGroupType("TimeElement");

  public static final TypeListTypeReference<BlanketGroupType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BlanketGroupType");
  
  static
  {
   // Registered once, when the class initializes; the accessor is the only route outside this
   // class to the private constructor and to the manager field.
   BlanketGroupTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BlanketGroupType>() {
        
        @Override
        public void clearCache(BlanketGroupType typeKey){
           typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }
        
        // Exposes the same object every delegating method below forwards to.
        @Override public TypeKeyInternal getInternalInterface( BlanketGroupType typeKey ){ return typeKey._typeKeyImplManager.getTypeKeyImpl(); }
        
        @Override
        public BlanketGroupType newInstance( String code ){ return new BlanketGroupType( code ); } } );
  }
  
  private final TypeKeyImplManager _typeKeyImplManager;

  private BlanketGroupType(String code){
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
	  
  public int compareTo(TypeKey arg0){
        // The implementation object decides the order; no comparison of codes happens in this
        // class.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);    
  }
  
  
  /**
   * Returns the current instance of this *
   */
  @Deprecated
  public BlanketGroupType get(){
       return this;
  }

  public static BlanketGroupType get(String code){
        return (BlanketGroupType)BlanketGroupType.TYPE.get().getTypeKey(code);
  } 	

  public static List<BlanketGroupType> getAllTypeKeys(){
        // Passing true means retired keys are part of the result.
        return BlanketGroupType.getTypeKeys( true );
  } 	

  public TypeKey[] getCategories(){
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  } 	

  /**
   * Returns the code of this TypeKey *
   */
  public String getCode(){
        return _typeKeyImplManager.getCode();
  } 	

  /**
   * Returns the description of this TypeKey *
   */
  public String getDescription(){
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  } 	

  public String getDescription( ILocale iLocale ){
        // The no-argument form above leaves the locale choice to the implementation; this form
        // passes the caller's locale through.
        return _typeKeyImplManager.getTypeKeyImpl().getDescription( iLocale );
  } 	

  /**
   * Returns the DisplayName of this BlanketGroupType *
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
   * Returns the name of the list that this BlanketGroupType is defined in *
   */
  public String getListName(){
        return _typeKeyImplManager.getTypeKeyImpl().getListName();
  } 	

  /**
   * Returns the name of this BlanketGroupType *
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
        // Sorting is locale-dependent, so the same two keys may order differently for different
        // locales.
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( iLocale );
  } 	

  public static BlanketGroupType getTypeKey(String code){
        return (BlanketGroupType)BlanketGroupType.TYPE.get().getTypeKey(code);
  } 	

  @Deprecated
  public static BlanketGroupType[] getTypeKeys(){
        // Returns retired keys too, copied into a freshly allocated array.
        return (BlanketGroupType[]) BlanketGroupType.TYPE.get().getTypeKeys( true ).toArray( new BlanketGroupType[0] );
  } 	

  public static List<BlanketGroupType> getTypeKeys( boolean includeRetired ){
        // With false, retired keys are left out; with true, the result matches getAllTypeKeys.
        return BlanketGroupType.TYPE.get().getTypeKeys( includeRetired );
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
  public BlanketGroupType getValue(){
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
        // Reading the class's own fields is refused with this exception, so a stream must hold the
        // proxy that writeReplace produces.
        throw new InvalidObjectException( "Proxy required" );
  } 	

  /**
   * Returns the DisplayName of this BlanketGroupType *
   */
  public String toString(){
        // Localized display text, not the code, so get(String) cannot take it back.
        return this.getDisplayName();
  } 	

  private Object writeReplace(){
        // Java serialization writes this proxy instead of the key, so the manager field never goes
        // into the stream.
        return new TypeKeySerializationProxy( this );
  } 

}
