package typekey;

import com.elnovio._generated.typekey.LocationNamedInsuredInternalAccess;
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

/**
 * Each instance stands for one typecode. Only the code is held directly. Every other property is
 * read through the manager on each call, so a reset of the implementation object shows up on the
 * next call.
 */
@ExtendedType
public class LocationNamedInsured implements TypeKey {
  /**
   * Created during class initialization from the code string alone. Its metadata is not fetched
   * until a getter runs.
   */
  public static final LocationNamedInsured TC_LOCATIONNAMEDINSURED = new LocationNamedInsured("LocationNamedInsured");
  /**
   * Type-safe enumeration of typecode LocationNamedInsured
   */
  public static final TypeListTypeReference<LocationNamedInsured> TYPE =
      (TypeListTypeReference<LocationNamedInsured>)new TypeListIntrinsicTypeCache<LocationNamedInsured>("LocationNamedInsured");
  /**
   * Owns the code and the implementation object. clearCache can drop the implementation, which is
   * why no getter stores it in a field of its own.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so instances come only from the constant above and from the accessor's newInstance.
   */
  private LocationNamedInsured(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Registers reset, internal access and construction for internal code without making them
    // public members of this class.
    LocationNamedInsuredInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LocationNamedInsured>() {
      @Override
      public void clearCache(LocationNamedInsured typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LocationNamedInsured typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // equals and hashCode are not overridden. Two instances made here for the same code are
      // therefore unequal.
      @Override
      public LocationNamedInsured newInstance(String code) {
        return new LocationNamedInsured(code);
      }
    });
  }
  
  /**
   * Enumerate all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  public static List<LocationNamedInsured> getAllTypeKeys() {
    return TYPE.get().getTypeKeys( true );
  }
  
  /**
   * Return an array of all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  @Deprecated
  public static LocationNamedInsured[] getTypeKeys() {
    return TYPE.get().getTypeKeys( true ).toArray( new LocationNamedInsured[0] );
  }
  
  /**
   * Return a list of all the typecodes in the typelist.
   */
  public static List<LocationNamedInsured> getTypeKeys( boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LocationNamedInsured get(String code) {
    return TYPE.get().getTypeKey( code );
  }
  

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LocationNamedInsured getTypeKey( String code ) {
    return TYPE.get().getTypeKey( code );
  }
  
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  /**
   * Return the code of this typecode.
   */
  @Override
  public String getCode() {
    // Answered by the manager rather than the implementation, so the code stays available across a
    // reset.
    return _typeKeyImplManager.getCode();
  }
  
  /**
   * Return the localized description of the code.
   * The description appears in the default locale.
   */
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Return the localized description of the code.
   */
  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  
  /**
   * Return the localized display name of the typecode.
   * The name appears in the default locale.
   */
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  /**
   * Return the localized display name of the typecode.
   */
  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }
  
  /**
   * Return the entity that defines this typelist
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    return getEntityType();
  }

  /**
   * Return the entity that defines this typelist
   */
  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }
  
  /**
   * Return the typelist wrapper for this type.
   */
  @Override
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
  
  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  /**
   * True if this typecode is retired.
   */
  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  /**
   * Localized, so the text varies with locale. Use getCode where a stable value is needed.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  @Deprecated
  public LocationNamedInsured get() {
    return this;
  }
  
  @Override
  public LocationNamedInsured getValue() {
    return this;
  }

  /**
   * Ordering comes from the implementation object, not from the code string.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Rejects any stream that holds this class directly. writeReplace always writes the proxy, so
   * streams produced through it never contain this class.
   */
  private void readObject(ObjectInputStream in) 
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");  
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }
}
