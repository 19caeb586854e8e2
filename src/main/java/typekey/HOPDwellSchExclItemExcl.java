/*
 * Defines a typelist key type that is a thin shell around a TypeKeyImplManager. The code string
 * given at construction seeds the manager, and every query except getCode asks the manager for its
 * current implementation and forwards the call. Lookups from the class side use TYPE.get() to
 * reach the typelist. During class initialization a friend accessor is registered so platform code
 * can build instances, read the implementation, and reset it. Java serialization substitutes a
 * proxy and refuses the class itself.
 */
package typekey;

import com.elnovio._generated.typekey.HOPDwellSchExclItemExclInternalAccess;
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
@SuppressWarnings("serial")
public class HOPDwellSchExclItemExcl implements TypeKey {
  
  /**
   * Initialized before TYPE and before the static block runs, because static initializers run in
   * source order.
   */
  public static final HOPDwellSchExclItemExcl TC_HOPDWELLSCHEXCLITEMEXCL = new HOPDwellSchExclItemExcl("HOPDwellSchExclItemExcl");
  public static final TypeListTypeReference<HOPDwellSchExclItemExcl> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("HOPDwellSchExclItemExcl");
  
  /**
   * One manager per key, fixed at construction; clearCache acts on it but cannot swap it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  public int compareTo( final TypeKey o ) {
      return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public HOPDwellSchExclItemExcl get() {
      return (HOPDwellSchExclItemExcl) this;
  }

  /**
   * Same lookup as getTypeKey(String), cast to this class.
   */
  public static HOPDwellSchExclItemExcl get( final String code ) {
    return (HOPDwellSchExclItemExcl) HOPDwellSchExclItemExcl.TYPE.get().getTypeKey(code);
  }

  public static List<HOPDwellSchExclItemExcl> getAllTypeKeys() {
    return HOPDwellSchExclItemExcl.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories( ) {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
      // Comes from the manager directly, so it does not call getTypeKeyImpl as the other getters
      // do.
      return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
      return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( final ILocale language ) {
      return _typeKeyImplManager.getTypeKeyImpl().getDescription(language);
  }

  public String getDisplayName() {
      return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( final ILocale language ) {
      return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(language);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
      return this.getEntityType();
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

  public int getSortOrder( final ILocale _loc ) {
      return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(_loc);
  }

  public static HOPDwellSchExclItemExcl getTypeKey( final String code ) {
    return (HOPDwellSchExclItemExcl) HOPDwellSchExclItemExcl.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static HOPDwellSchExclItemExcl[] getTypeKeys() {
    java.util.List enumList = HOPDwellSchExclItemExcl.TYPE.get().getTypeKeys(true);                
    // Because the array given to toArray has length zero, a new array of this class's type is
    // allocated to fit the list. For example, a list of two keys yields a two-element array, and
    // the cast holds.
    return (HOPDwellSchExclItemExcl[]) enumList.toArray(new HOPDwellSchExclItemExcl[] {});
  }

  public static List<HOPDwellSchExclItemExcl> getTypeKeys( final boolean includeRetired ) {
    // The flag reaches the typelist unchanged; getAllTypeKeys and the deprecated array method pass
    // true.
    return HOPDwellSchExclItemExcl.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public HOPDwellSchExclItemExcl getValue() {
      return (HOPDwellSchExclItemExcl) this;
  }

  public boolean hasCategory( final TypeKey category ) {
      return _typeKeyImplManager.getTypeKeyImpl().hasCategory(category);
  }

  public boolean isInternal() {
      return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
      return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( final ObjectInputStream stream ) throws InvalidObjectException {
      // Refuses direct deserialization. The stream from writeReplace holds the proxy in place of
      // the key.
      throw new InvalidObjectException( "Proxy required" ); 
  }

  public String toString() {
      return this.getDisplayName();
  }

  private Object writeReplace() {
      // Substitutes the proxy during serialization, so this object and its manager are not written
      // directly.
      return new TypeKeySerializationProxy( this );
  }
  
  private HOPDwellSchExclItemExcl( final String code ) {
      _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  static {
    // Runs once when the class initializes, handing the private constructor and the manager
    // operations to code that holds this accessor.
    HOPDwellSchExclItemExclInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPDwellSchExclItemExcl>() {
      
      public void clearCache(HOPDwellSchExclItemExcl typeKey) {
        // Later getter calls still go through getTypeKeyImpl, so they pick up whatever the manager
        // returns after this reset.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();        
      }

      public TypeKeyInternal getInternalInterface(HOPDwellSchExclItemExcl typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      public HOPDwellSchExclItemExcl newInstance( final String code ) {    
        return new HOPDwellSchExclItemExcl( code );
      }
    });
  }
}
