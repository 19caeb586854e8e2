package typekey;

import com.elnovio._generated.typekey.RoleTypeInternalAccess;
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
 * Type-safe wrapper for the RoleType typelist. Implements the TypeKey interface.
 * <p>
 * Instances are created only by this class; the static final members represent
 * the TypeKey values in the RoleType TypeList.
 */
@ExtendedType
public class RoleType implements TypeKey {

  /**
   * Holds the implementation delegate for this type key.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Creates a type key for the given code.
   *
   * @param code the typecode of this type key
   */
  private RoleType(String code) {
    // The manager receives this instance before the constructor has finished, and the code string
    // is the only state fixed here. The TC_ constants below run this constructor while TYPE is
    // still null, so nothing reached from here may touch TYPE.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Compares this type key with the given one through the implementation delegate.
   *
   * @param arg0 the type key to compare with
   * @return the result of the comparison
   */
  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering comes entirely from the delegate. equals and hashCode are not overridden, so
    // equality stays identity-based whatever this returns.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Returns this instance.
   *
   * @deprecated
   */
  @Deprecated
  public RoleType get() {
    return this;
  }

  /**
   * Returns the type key for the given code.
   *
   * @param code the typecode to look up
   * @return corresponding RoleType for this code
   */
  public static RoleType get(String code) {
    // The lookup goes through TYPE, which is assigned only after the TC_ constants are built, so a
    // call made while those initializers run would find TYPE null. The cast assumes the typelist
    // hands back RoleType instances.
    return (RoleType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys of the typelist, including retired ones.
   *
   * @return list of all RoleType instances
   */
  public static List<RoleType> getAllTypeKeys() {
    // Gives the same result as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  /**
   * Gets the categories with which this instance is tagged.
   *
   * @return the array of categories accompanying this instance
   */
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Gets the code of this typekey.
   *
   * @return the code for this instance
   */
  @Override
  public String getCode() {
    // Reads the code straight from the manager rather than through getTypeKeyImpl, so it answers
    // from the string given to the constructor.
    return _typeKeyImplManager.getCode();
  }

  /**
   * Gets the localized description of the current TypeKey.
   *
   * @return localized description
   */
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Gets the description in the given locale.
   *
   * @param locale the locale used in the translation of the description
   * @return localized description in the selected language
   * @see #getDescription()
   */
  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * Gets the localized name of this item in the current locale.
   *
   * @return localized display name
   * @see #getDescription()
   */
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * Gets the name of this item in the supplied locale.
   *
   * @param locale the locale used to translate the name
   * @return localized display name
   * @see #getDisplayName()
   */
  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * Gets the EntityType of which this instance is a member.
   *
   * @return the IEntityType corresponding to this TypeKey
   */
  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  /**
   * Gets the TypeList that defines the set of TypeKey instances in the typelist.
   *
   * @return the TypeList of this type key
   * @see #getEntityType()
   */
  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  /**
   * Gets the typelist in String form
   *
   * @return name of the TypeList
   */
  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * Gets the name of this item.
   *
   * @return name of this type key
   * @see #getDescription()
   * @see #getDisplayName()
   */
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * Gets the ordinal number of this entry within the typelist
   *
   * @return ordinal of entry in TypeList
   */
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  /**
   * Gets the priority designation for this TypeKey
   *
   * @return the priority of this TypeKey
   */
  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * Gets the sort order for the current TypeKey in the provided locale.
   *
   * @param locale the locale used for the sort order
   * @return sort order for this instance
   */
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * Returns the type key for the given code.
   *
   * @param code the typecode to look up
   * @return corresponding RoleType for this code
   */
  public static RoleType getTypeKey(String code) {
    return (RoleType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys of the typelist, including retired ones, as an array.
   *
   * @return an array of all RoleType instances in the typelist
   */
  @Deprecated
  public static RoleType[] getTypeKeys() {
    // Passing a RoleType[0] makes toArray allocate an array of runtime type RoleType[] sized to
    // the list; for example, three keys give a new RoleType[3]. The no-argument toArray would
    // return Object[], and this cast would then throw ClassCastException.
    return (RoleType[]) TYPE.get().getTypeKeys(true).toArray(new RoleType[0]);
  }

/**
   * Returns the type keys of the typelist.
   *
   * @param includeRetired whether retired type keys are included
   * @return a list of RoleType instances in the typelist
   * @see #isRetired()
   */
  public static List<RoleType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * Gets the unlocalized description of the current TypeKey.
   *
   * @return unlocalized description
   * @see #getDescription()
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * Gets the unlocalized name of this item.
   *
   * @return unlocalized name
   * @see #getDescription()
   * @see #getDisplayName()
   */
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this instance as the value of the TypeKey.
   *
   * @return this instance
   */
  @Override
  public RoleType getValue() {
    return this;
  }

  /**
   * Tests for membership of this TypeKey to the indicated category.
   *
   * @param categoryToCheck the category to check
   * @return true if the instance is a member of the category, and false otherwise
   */
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * Tests whether this instance is tagged as internal.
   *
   * @return true if the type is internal and false otherwise
   * @see #isRetired()
   */
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  /**
   * Tests whether this instance is tagged as retired.
   *
   * @return true if the type key is retired and false otherwise
   * @see #isInternal()
   */
  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Blocks direct Java deserialization; instances are serialized through a proxy.
   *
   * @param in the Java input stream provided as context
   * @throws InvalidObjectException always
   * @see #writeReplace()
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Every call fails, so an instance is meant to come back only from the proxy that writeReplace
    // produces.
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name of the TypeKey.
   *
   * @return a text representation of the current TypeKey instance
   */
  @Override
  public String toString() {
    // The text depends on the current locale, so it is unfit as a stored or compared key; getCode
    // gives the locale-independent value.
    return getDisplayName();
  }

  /**
   * Replaces this instance with a serialization proxy.
   *
   * @return the proxy object that acts as a replacement in serialized form
   * @see #readObject(java.io.ObjectInputStream)
   */
  private Object writeReplace() {
    // When Java serialization writes this object, the proxy is written in its place, so the
    // manager field never reaches the stream.
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Static initializers run in source order: these constants are built first, then TYPE, then the
   * friend accessor is registered. Moving the constants below either static block changes that
   * order.
   */
  public static final RoleType TC_PRODUCERCODE = new RoleType("producercode");

  public static final RoleType TC_USER = new RoleType("user");

  public static final RoleType TC_USERPRODUCERCODE = new RoleType("userproducercode");

  /**
   * Type reference for the RoleType typelist.
   */
  public static final TypeListTypeReference<RoleType> TYPE;

  static {
    // The cast detours through Object, so the compiler accepts it whatever the declared
    // relationship between the two types. The type argument is unchecked at run time.
    TYPE = (TypeListTypeReference<RoleType>) (Object) new TypeListIntrinsicTypeCache( "RoleType" );
  }

  // Registered after the constants and TYPE are initialized
  static {
    // This block must stay last so that TYPE and the constants exist before the accessor can be
    // used. Because the anonymous class is nested, it can reach the private constructor and field.
    RoleTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RoleType>() {

        @Override
      public void clearCache(RoleType key) {
        // Resets only the manager's delegate; the instance itself stays the same object, so
        // references held elsewhere remain valid.
        key._typeKeyImplManager.resetTypeKeyImpl();
      }

        @Override
      public TypeKeyInternal getInternalInterface(RoleType key) {
        // Hands the internal delegate to callers of the accessor without widening the public API
        // of this class.
        return key._typeKeyImplManager.getTypeKeyImpl();
      }

        @Override
      public RoleType newInstance(String code) {
        // Apart from the TC_ constants, this is the only way to create an instance, since the
        // constructor is private. Each call returns a new object, which is never equal to a
        // constant with the same code.
        return new RoleType(code);
      }
    });
  }


}
