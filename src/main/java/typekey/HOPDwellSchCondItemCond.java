/*
 * Defines a typelist key class whose only predefined value is the constant created at class load.
 * Each instance owns a TypeKeyImplManager, and each instance query (display name, ordinal,
 * categories, retired flag and the rest) is forwarded to whatever implementation that manager
 * returns at the moment of the call. Static lookups by code or over all keys go through
 * TYPE.get(). The static block gives the platform a way to create keys from codes and to reset
 * their managers. Serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.HOPDwellSchCondItemCondInternalAccess;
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
public class HOPDwellSchCondItemCond implements TypeKey {
  
  public static final HOPDwellSchCondItemCond TC_HOPDWELLSCHCONDITEMCOND = new HOPDwellSchCondItemCond("HOPDwellSchCondItemCond");
  /**
   * Every static lookup calls TYPE.get() afresh rather than keeping its result. The raw cast lets
   * the cache object be assigned to the generic reference type.
   */
  public static final TypeListTypeReference<HOPDwellSchCondItemCond> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("HOPDwellSchCondItemCond");
  
  /**
   * Final, so a key keeps one manager for its life; clearCache resets the manager's state rather
   * than replacing the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  public int compareTo( final TypeKey o ) {
      return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public HOPDwellSchCondItemCond get() {
      return (HOPDwellSchCondItemCond) this;
  }

  /**
   * Performs the same lookup as getTypeKey(String), with the typelist's result cast to this class.
   */
  public static HOPDwellSchCondItemCond get( final String code ) {
    return (HOPDwellSchCondItemCond) HOPDwellSchCondItemCond.TYPE.get().getTypeKey(code);
  }

  /**
   * Includes retired keys, so it returns the same as getTypeKeys(true).
   */
  public static List<HOPDwellSchCondItemCond> getAllTypeKeys() {
    return HOPDwellSchCondItemCond.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories( ) {
      return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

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

  public static HOPDwellSchCondItemCond getTypeKey( final String code ) {
    return (HOPDwellSchCondItemCond) HOPDwellSchCondItemCond.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static HOPDwellSchCondItemCond[] getTypeKeys() {
    // Raw List, because the typed result is copied into an array below.
    java.util.List enumList = HOPDwellSchCondItemCond.TYPE.get().getTypeKeys(true);                
    return (HOPDwellSchCondItemCond[]) enumList.toArray(new HOPDwellSchCondItemCond[] {});
  }

  /**
   * The flag is passed to the typelist unchanged; getAllTypeKeys and the deprecated array form
   * both pass true.
   */
  public static List<HOPDwellSchCondItemCond> getTypeKeys( final boolean includeRetired ) {
    return HOPDwellSchCondItemCond.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public HOPDwellSchCondItemCond getValue() {
      return (HOPDwellSchCondItemCond) this;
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
      throw new InvalidObjectException( "Proxy required" ); 
  }

  /**
   * Gives the display name rather than the code, so printed values follow whatever the
   * implementation returns for getDisplayName.
   */
  public String toString() {
      return this.getDisplayName();
  }

  private Object writeReplace() {
      return new TypeKeySerializationProxy( this );
  }
  
  /**
   * Private, so keys come only from the constant above and from the accessor's newInstance. The
   * manager receives this instance before the field is assigned.
   */
  private HOPDwellSchCondItemCond( final String code ) {
      _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  static {
    HOPDwellSchCondItemCondInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPDwellSchCondItemCond>() {
      
      public void clearCache(HOPDwellSchCondItemCond typeKey) {
        // The getters call getTypeKeyImpl on every call, so after this reset they use whatever the
        // manager returns next.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();        
      }

      public TypeKeyInternal getInternalInterface(HOPDwellSchCondItemCond typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      public HOPDwellSchCondItemCond newInstance( final String code ) {    
        return new HOPDwellSchCondItemCond( code );
      }
    });
  }
}
