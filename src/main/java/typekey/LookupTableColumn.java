package typekey;

import com.elnovio._generated.typekey.LookupTableColumnInternalAccess;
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
 * fetched through the manager per call, so changes after a reset are seen at once.
 */
@ExtendedType
public class LookupTableColumn implements TypeKey {
  /**
   * All three constants are built during class initialization. Only their codes are fixed here;
   * descriptions, names and ordering come from the implementation object later.
   */
  public static final LookupTableColumn TC_LOOKUPTABLECOLUMN = new LookupTableColumn("LookupTableColumn");
  public static final LookupTableColumn TC_LOOKUPTABLEINPUTCOLUMN = new LookupTableColumn("LookupTableInputColumn");
  public static final LookupTableColumn TC_LOOKUPTABLEOUTPUTCOLUMN = new LookupTableColumn("LookupTableOutputColumn");
  /**
   * Type-safe enumeration of typecode LookupTableColumn
   */
  public static final TypeListTypeReference<LookupTableColumn> TYPE =
      (TypeListTypeReference<LookupTableColumn>)new TypeListIntrinsicTypeCache<LookupTableColumn>("LookupTableColumn");
  /**
   * Owns the code and the implementation object. clearCache can drop the implementation, so
   * getters must not keep it in a field.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so instances come only from the constants above and from the accessor's newInstance.
   */
  private LookupTableColumn(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Gives internal code reset, internal access and construction without public members.
    LookupTableColumnInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LookupTableColumn>() {
      @Override
      public void clearCache(LookupTableColumn typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LookupTableColumn typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // equals and hashCode are not overridden. An instance created here for a code that already
      // has a constant is a different, unequal object.
      @Override
      public LookupTableColumn newInstance(String code) {
        return new LookupTableColumn(code);
      }
    });
  }
  
  /**
   * Enumerate all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  public static List<LookupTableColumn> getAllTypeKeys() {
    return TYPE.get().getTypeKeys( true );
  }
  
  /**
   * Return an array of all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  @Deprecated
  public static LookupTableColumn[] getTypeKeys() {
    // The zero-length array only supplies the element type. toArray sizes the result to the list.
    return TYPE.get().getTypeKeys( true ).toArray( new LookupTableColumn[0] );
  }
  
  /**
   * Return a list of all the typecodes in the typelist.
   */
  public static List<LookupTableColumn> getTypeKeys( boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LookupTableColumn get(String code) {
    return TYPE.get().getTypeKey( code );
  }
  

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LookupTableColumn getTypeKey( String code ) {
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
    // Read from the manager, not the implementation, so it survives a reset.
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
   * Localized display text that changes with locale. Compare or store getCode instead.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  @Deprecated
  public LookupTableColumn get() {
    return this;
  }
  
  @Override
  public LookupTableColumn getValue() {
    return this;
  }

  /**
   * The result follows the implementation's ordering, not the code string.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Fails any stream containing this class itself. writeReplace always substitutes the proxy, so
   * streams written through it never reach here.
   */
  private void readObject(ObjectInputStream in) 
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");  
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }
}
