package typekey;

import com.elnovio._generated.typekey.RenewalCodeInternalAccess;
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
 * Typecode of the RenewalCode typelist. The constructor is private, so instances come only through
 * the friend accessor registered in the static block. Every query except getCode fetches the impl
 * from the manager on each call, so a reset through clearCache is seen by the next call.
 */
@ExtendedType
public class RenewalCode implements TypeKey
{
  /**
   * The string must match the typelist name. Static lookups call TYPE.get() each time instead of
   * keeping a list.
   */
  public static final TypeListTypeReference<RenewalCode> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RenewalCode");
  private final TypeKeyImplManager _typeKeyImplManager;

  private RenewalCode(String code)
  {
    // this is handed to the manager before the field is assigned, so any call newInstance makes
    // back into this instance would find _typeKeyImplManager still null.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * The ordering comes from the impl, not from comparing code strings.
   */
  public int compareTo(TypeKey obj) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(obj);
  }

  /**
   * Deprecated. Returns this unchanged.
   */
  @Deprecated
  public RenewalCode get() {
    return this;
  }

  /**
   * Does the same lookup as getTypeKey(String). The cast holds because TYPE is bound to this
   * typelist.
   */
  public static RenewalCode get( String code )
  {
    return (RenewalCode) TYPE.get().getTypeKey(code);
  }

  public static List<RenewalCode> getAllTypeKeys() {
    // Passes true, so retired codes are included.
    return TYPE.get().getTypeKeys(true);
  }

  /**
   * Returns typecodes of all the categories the typekey belongs to.
   *
   * @return typecodes for all the categories the type code belongs to
   */
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Returns the code the type key corresponds to in the codelist
   *
   * @return the code the type key corresponds to in the codelist
   */
  public String getCode() {
    // Read from the manager rather than the impl, so it answers from the code given at
    // construction.
    return _typeKeyImplManager.getCode();
  }

  /**
   * Gets the description of this typecode
   *
   * @return the description of this typecode
   */
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Gets the description of this typecode in the given locale
   *
   * @param locale  Locale to localize the description to
   * @return the description of this typecode
   */
  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * Gets the display name of this typecode.
   *
   * @return the display name of this typecode
   */
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * Gets the display name of this typecode in the given locale.
   *
   * @param locale Locale to localize the displayName to
   * @return the display name of this typecode
   */
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  /**
   * Returns the type list this type key belongs to.
   *
   * @return a ITypeList instance which is the type list the type key corresponds to
   */
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  /**
   * Gets the name of the List that this typecode is a part of
   *
   * @return the list name
   */
  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * Returns the name of this type key.
   *
   * @return the name of this type key
   */
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * Gets the ordinal number of this type key in the type.
   *
   * @return the ordinal number of the type code in the type
   */
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  /**
   * Returns a priority for the type code.
   *
   * @return A priority from -2147483648 to 2147483647
   */
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * Returns the sort order of the type code in the given locale.
   *
   * @param locale  Locale to localize the description to
   * @return the relative sort position of this typecode in the typecodes
   */
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static RenewalCode getTypeKey( String code )
  {
    return (RenewalCode) TYPE.get().getTypeKey(code);
  }

  /**
   * Includes retired codes. The typed zero-length array makes toArray return a RenewalCode[] of
   * exact size, so the cast succeeds.
   */
  @Deprecated
  public static RenewalCode[] getTypeKeys() {
    return (RenewalCode[]) TYPE.get().getTypeKeys(true).toArray(new RenewalCode[0]);
  }

  /**
   * Pass false to leave retired codes out.
   */
  public static List<RenewalCode> getTypeKeys( boolean includeRetiredCodes )
  {
    return TYPE.get().getTypeKeys(includeRetiredCodes);
  }

  /**
   * Gets the (English/default) label of the item.
   *
   * @return the default label for the typecode
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * Gets the (English/default) name of the item.
   *
   * @return the default name for the typecode
   */
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public RenewalCode getValue()
  {
    return this;
  }

  /**
   * Checks if this typecode has the given category
   *
   * @param categoryToCheck the category to check for on this typecode
   * @return true if this typecode has the given category
   */
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * Returns true if this type key is used only internally; false otherwise.
   *
   * @return true if this type key is used only internally
   */
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  /**
   * Returns true if the code in the typelist was marked retired.
   *
   * @return true if the code has been retired
   */
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Rejects direct deserialization; instances must come through the serialization proxy.
   */
  private void readObject(ObjectInputStream ois)
    throws InvalidObjectException
  {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // This is the display name, not the code, so it does not round-trip. Use getCode with
    // get(String) for that.
    return getDisplayName();
  }

  /**
   * Serializes this type key through a proxy.
   */
    private Object writeReplace()
  {
    // Every serialized instance is replaced by the proxy, so the stream never carries
    // _typeKeyImplManager.
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Runs once at class initialization, after TYPE is set. It gives the framework its path to the
   * private constructor, the impl and the reset.
   */
  static
  {
    RenewalCodeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<RenewalCode>()
      {
        public RenewalCode newInstance( String typeCode )
        {
          return new RenewalCode( typeCode );
        }

        public TypeKeyInternal getInternalInterface( RenewalCode typeKey )
        {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        public void clearCache( RenewalCode typeKey )
        {
          // Drops the manager's impl. The getters fetch it per call rather than holding a copy, so
          // they see the change.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }
      }
    );
  }

}
