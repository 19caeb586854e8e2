/*
 * Defines a typelist key type whose values are instances of this class. One constant instance is
 * built at class load, and other instances come only from the friend accessor registered in the
 * static block. Nearly every instance getter forwards to the implementation object that the
 * per-instance TypeKeyImplManager returns. Static lookups go through the TYPE reference instead.
 * Serialization writes a proxy in place of the key, and direct deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.HOPCoveragePartModInternalAccess;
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
public class HOPCoveragePartMod implements TypeKey {
  
  /**
   * Built during class initialization, before TYPE is assigned and before the static block
   * registers the accessor, because static fields and blocks run in textual order.
   */
  public static final HOPCoveragePartMod TC_HOPCOVERAGEPARTMOD = new HOPCoveragePartMod("HOPCoveragePartMod");
  public static final TypeListTypeReference<HOPCoveragePartMod> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("HOPCoveragePartMod");
  
  /**
   * Holds the code and supplies the implementation object for each call; the accessor's clearCache
   * resets it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  public int compareTo( final TypeKey o ) {
      return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public HOPCoveragePartMod get() {
      return (HOPCoveragePartMod) this;
  }

  public static HOPCoveragePartMod get( final String code ) {
    return (HOPCoveragePartMod) HOPCoveragePartMod.TYPE.get().getTypeKey(code);
  }

  public static List<HOPCoveragePartMod> getAllTypeKeys() {
    return HOPCoveragePartMod.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories( ) {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Unlike the other getters, reads the code from the manager itself without calling
   * getTypeKeyImpl.
   */
  public String getCode() {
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

  public static HOPCoveragePartMod getTypeKey( final String code ) {
    return (HOPCoveragePartMod) HOPCoveragePartMod.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static HOPCoveragePartMod[] getTypeKeys() {
    java.util.List enumList = HOPCoveragePartMod.TYPE.get().getTypeKeys(true);                
    // The array passed to toArray is empty, so toArray allocates a new array of this class's type
    // sized to the list, and the cast succeeds. For example, three keys, retired ones included,
    // give a three-element array.
    return (HOPCoveragePartMod[]) enumList.toArray(new HOPCoveragePartMod[] {});
  }

  public static List<HOPCoveragePartMod> getTypeKeys( final boolean includeRetired ) {
    return HOPCoveragePartMod.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public HOPCoveragePartMod getValue() {
      return (HOPCoveragePartMod) this;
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

  /**
   * Rejects any stream that contains this class directly. The stream produced through writeReplace
   * holds a TypeKeySerializationProxy in place of the key, so it does not reach this method for
   * the key.
   */
  private void readObject( final ObjectInputStream stream ) throws InvalidObjectException {
      throw new InvalidObjectException( "Proxy required" ); 
  }

  public String toString() {
      return this.getDisplayName();
  }

  /**
   * Serialization hook that substitutes a proxy built from this key, so the manager field is not
   * written as part of this object.
   */
  private Object writeReplace() {
      return new TypeKeySerializationProxy( this );
  }
  
  private HOPCoveragePartMod( final String code ) {
      _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  static {
    // Runs once at class initialization and hands other code three operations this class keeps
    // private: resetting the manager's implementation, reading that implementation, and
    // constructing a key from a code.
    HOPCoveragePartModInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPCoveragePartMod>() {
      
      public void clearCache(HOPCoveragePartMod typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();        
      }

      public TypeKeyInternal getInternalInterface(HOPCoveragePartMod typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      public HOPCoveragePartMod newInstance( final String code ) {    
        return new HOPCoveragePartMod( code );
      }
    });
  }
}
