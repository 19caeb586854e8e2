/*
 * Defines a typelist key whose predefined constant and any further instances each wrap a
 * TypeKeyImplManager built from a code string. Most instance methods resolve the manager's
 * implementation on every call and return its answer, and getCode reads the manager directly.
 * Class-level lookups by code, and over all keys with or without retired ones, run through the
 * TYPE reference. A friend accessor registered during class initialization creates instances and
 * resets or exposes the implementation. Serialization replaces the key with a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.HOPDwellSchCovItemCovInternalAccess;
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
public class HOPDwellSchCovItemCov implements TypeKey {
  
  /**
   * Created through the private constructor while the class initializes, ahead of TYPE and the
   * static block, following textual order.
   */
  public static final HOPDwellSchCovItemCov TC_HOPDWELLSCHCOVITEMCOV = new HOPDwellSchCovItemCov("HOPDwellSchCovItemCov");
  /**
   * Names the same typelist as the constant's code string. The raw cast adapts the cache to the
   * generic reference type.
   */
  public static final TypeListTypeReference<HOPDwellSchCovItemCov> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("HOPDwellSchCovItemCov");
  
  private final TypeKeyImplManager _typeKeyImplManager;

  public int compareTo( final TypeKey o ) {
      return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public HOPDwellSchCovItemCov get() {
      return (HOPDwellSchCovItemCov) this;
  }

  public static HOPDwellSchCovItemCov get( final String code ) {
    return (HOPDwellSchCovItemCov) HOPDwellSchCovItemCov.TYPE.get().getTypeKey(code);
  }

  public static List<HOPDwellSchCovItemCov> getAllTypeKeys() {
    return HOPDwellSchCovItemCov.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories( ) {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Reads the code from the manager without going through getTypeKeyImpl, unlike the other
   * getters.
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
      // Both this method and the deprecated getEntityIntrinsicType end here.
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

  public static HOPDwellSchCovItemCov getTypeKey( final String code ) {
    return (HOPDwellSchCovItemCov) HOPDwellSchCovItemCov.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static HOPDwellSchCovItemCov[] getTypeKeys() {
    // Fetches every key, including retired ones, before copying them into an array.
    java.util.List enumList = HOPDwellSchCovItemCov.TYPE.get().getTypeKeys(true);                
    return (HOPDwellSchCovItemCov[]) enumList.toArray(new HOPDwellSchCovItemCov[] {});
  }

  public static List<HOPDwellSchCovItemCov> getTypeKeys( final boolean includeRetired ) {
    return HOPDwellSchCovItemCov.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public HOPDwellSchCovItemCov getValue() {
      return (HOPDwellSchCovItemCov) this;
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
      // Any stream holding this class itself fails here. Streams written through writeReplace
      // carry the proxy in place of the key.
      throw new InvalidObjectException( "Proxy required" ); 
  }

  public String toString() {
      return this.getDisplayName();
  }

  private Object writeReplace() {
      // Called by Java serialization before writing, so the proxy is stored in place of this key
      // and its manager.
      return new TypeKeySerializationProxy( this );
  }
  
  private HOPDwellSchCovItemCov( final String code ) {
      // The only constructor; outside this class it is reached through the accessor's newInstance.
      _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  static {
    HOPDwellSchCovItemCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPDwellSchCovItemCov>() {
      
      public void clearCache(HOPDwellSchCovItemCov typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();        
      }

      public TypeKeyInternal getInternalInterface(HOPDwellSchCovItemCov typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      public HOPDwellSchCovItemCov newInstance( final String code ) {    
        // Builds a separate instance with its own manager on each call; no existing key is reused
        // here.
        return new HOPDwellSchCovItemCov( code );
      }
    });
  }
}
