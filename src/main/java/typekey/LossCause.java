package typekey;

import com.elnovio._generated.typekey.LossCauseInternalAccess;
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
 * No typecode constants are declared, so every instance comes from the accessor's newInstance.
 * Only the code is kept locally; other properties are fetched through the manager on each call.
 */
@ExtendedType
public class LossCause implements TypeKey {
  /**
   * Type-safe enumeration of typecode LossCause
   */
  public static final TypeListTypeReference<LossCause> TYPE =
      (TypeListTypeReference<LossCause>)new TypeListIntrinsicTypeCache<LossCause>("LossCause");
  /**
   * Owns the code and a replaceable implementation object. clearCache drops the implementation, so
   * getters must not keep their own copy.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so newInstance in the static block is the only caller.
   */
  private LossCause(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Gives internal code reset, internal access and construction without public members on this
    // class.
    LossCauseInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LossCause>() {
      @Override
      public void clearCache(LossCause typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LossCause typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // equals and hashCode are not overridden. Two calls with the same code give two unequal
      // objects.
      @Override
      public LossCause newInstance(String code) {
        return new LossCause(code);
      }
    });
  }
  
  /**
   * Enumerate all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  public static List<LossCause> getAllTypeKeys() {
    return TYPE.get().getTypeKeys( true );
  }
  
  /**
   * Return an array of all the typecodes in the typelist.
   * This DOES include retired typecodes.
   */
  @Deprecated
  public static LossCause[] getTypeKeys() {
    // The zero-length array only supplies the element type. The list sizes the result.
    return TYPE.get().getTypeKeys( true ).toArray( new LossCause[0] );
  }
  
  /**
   * Return a list of all the typecodes in the typelist.
   */
  public static List<LossCause> getTypeKeys( boolean includeRetired ) {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LossCause get(String code) {
    return TYPE.get().getTypeKey( code );
  }
  

  /**
   * Get a typecode in the typelist by its code.
   */
  public static LossCause getTypeKey( String code ) {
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
    // Read from the manager rather than the implementation, so it is available after a reset.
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
   * Localized and locale-dependent. Use getCode when a stable value is required.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  @Deprecated
  public LossCause get() {
    return this;
  }
  
  @Override
  public LossCause getValue() {
    return this;
  }

  /**
   * The order comes from the implementation object, not from the code.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Fails on any stream holding this class directly. writeReplace always substitutes the proxy, so
   * streams written through it never contain this class.
   */
  private void readObject(ObjectInputStream in) 
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");  
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }
}
