package typekey;

import com.elnovio._generated.typekey.LookupTableDefinitionInternalAccess;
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
 * Each instance is one typecode. Only the code is kept in the manager; every other getter asks the
 * manager for the implementation on each call, so a reset is picked up at once.
 */
@ExtendedType
public class LookupTableDefinition implements TypeKey {
  /**
   * Built while the class initializes, from the code alone. Metadata lookups wait until a getter
   * is called.
   */
  public static final LookupTableDefinition TC_LOOKUPTABLEDEFINITION = new LookupTableDefinition("LookupTableDefinition");
  /**
   * Type-safe enumeration of typecode LookupTableDefinition
   */
  public static final TypeListTypeReference<LookupTableDefinition> TYPE =
      (TypeListTypeReference<LookupTableDefinition>)new TypeListIntrinsicTypeCache<LookupTableDefinition>("LookupTableDefinition");
  /**
   * Holds the code and a replaceable implementation object. clearCache drops the implementation,
   * so nothing here may cache it separately.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so the constant above and the accessor's newInstance are the only sources of
   * instances.
   */
  private LookupTableDefinition(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Registers reset, internal access and construction for internal code without adding public
    // methods.
    LookupTableDefinitionInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LookupTableDefinition>() {
      @Override
      public void clearCache(LookupTableDefinition typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LookupTableDefinition typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // No equals or hashCode override exists. Instances built here for the same code compare
      // unequal by equals.
      @Override
      public LookupTableDefinition newInstance(String code) {
        return new LookupTableDefinition(code);
      }
    });
  }
  
  /**
   * Enumerate all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  public static List<LookupTableDefinition> getAllTypeKeys() {
    return TYPE.get().getTypeKeys( true );
  }
  
  /**
   * Return an array of all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  @Deprecated
  public static LookupTableDefinition[] getTypeKeys() {
    // Includes retired typecodes like getAllTypeKeys. The empty array only fixes the element type.
    return TYPE.get().getTypeKeys( true ).toArray( new LookupTableDefinition[0] );
  }
  
  /**
   * Return a list of all the typecodes in the typelist.
   */
  public static List<LookupTableDefinition> getTypeKeys( boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LookupTableDefinition get(String code) {
    return TYPE.get().getTypeKey( code );
  }
  

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LookupTableDefinition getTypeKey( String code ) {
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
    // Comes from the manager directly, so it remains readable after a reset.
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
   * Locale-dependent text. Use getCode where a stable identifier is needed.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  @Deprecated
  public LookupTableDefinition get() {
    return this;
  }
  
  @Override
  public LookupTableDefinition getValue() {
    return this;
  }

  /**
   * Order follows the implementation object, not the code string.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Throws for any stream holding this class directly. writeReplace always writes the proxy, so
   * such streams are not produced by this class.
   */
  private void readObject(ObjectInputStream in) 
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");  
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }
}
