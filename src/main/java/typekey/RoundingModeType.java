package typekey;

import com.elnovio._generated.typekey.RoundingModeTypeInternalAccess;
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
 * Type-safe wrapper for the RoundingModeType typelist. Implements the TypeKey interface.
 * <p>
 * Instances are created only by this class; the static final members represent
 * the TypeKey values in the RoundingModeType TypeList.
 */
@ExtendedType
public class RoundingModeType implements TypeKey {

  /**
   * Holds the implementation delegate for this type key.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Creates a type key for the given code.
   *
   * @param code the typecode of this type key
   */
  private RoundingModeType(String code) {
    // The manager is handed this instance before construction completes; the code is the only
    // state set here. The TC_ constants run this while TYPE is still null, so the constructor must
    // not depend on TYPE.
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
    // The delegate alone decides ordering. equals and hashCode are not overridden, so two
    // instances are equal only when they are the same object.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Returns this instance.
   *
   * @deprecated
   */
  @Deprecated
  public RoundingModeType get() {
    return this;
  }

  /**
   * Returns the type key for the given code.
   *
   * @param code the typecode to look up
   * @return corresponding RoundingModeType for this code
   */
  public static RoundingModeType get(String code) {
    // Depends on TYPE, which is assigned only after all the TC_ constants exist; a call made
    // during their initialization would see TYPE null. The cast assumes the typelist returns
    // RoundingModeType instances.
    return (RoundingModeType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys of the typelist, including retired ones.
   *
   * @return list of all RoundingModeType instances
   */
  public static List<RoundingModeType> getAllTypeKeys() {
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
    // Comes from the manager directly, not from getTypeKeyImpl, so it returns the string passed to
    // the constructor.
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
   * @return corresponding RoundingModeType for this code
   */
  public static RoundingModeType getTypeKey(String code) {
    return (RoundingModeType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys of the typelist, including retired ones, as an array.
   *
   * @return an array of all RoundingModeType instances in the typelist
   */
  @Deprecated
  public static RoundingModeType[] getTypeKeys() {
    // The typed empty array makes toArray return a RoundingModeType[] of the list's size; for
    // example, eight keys give a RoundingModeType[8]. Using toArray() without an argument would
    // produce Object[], and this cast would throw ClassCastException.
    return (RoundingModeType[]) TYPE.get().getTypeKeys(true).toArray(new RoundingModeType[0]);
  }

/**
   * Returns the type keys of the typelist.
   *
   * @param includeRetired whether retired type keys are included
   * @return a list of RoundingModeType instances in the typelist
   * @see #isRetired()
   */
  public static List<RoundingModeType> getTypeKeys(boolean includeRetired) {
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
  public RoundingModeType getValue() {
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
    // Every call throws, so an instance is meant to be restored only through the proxy from
    // writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name of the TypeKey.
   *
   * @return a text representation of the current TypeKey instance
   */
  @Override
  public String toString() {
    // Locale-dependent text; getCode is the stable value for storing or comparing.
    return getDisplayName();
  }

  /**
   * Replaces this instance with a serialization proxy.
   *
   * @return the proxy object that acts as a replacement in serialized form
   * @see #readObject(java.io.ObjectInputStream)
   */
  private Object writeReplace() {
    // Java serialization substitutes this proxy for the instance, so the manager field is never
    // written.
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Static initializers run in source order: these eight constants, then TYPE, then the accessor
   * registration. Keep the constants above both static blocks. Their codes spell the constant
   * names of java.math.RoundingMode exactly, in upper case, so RoundingMode.valueOf(getCode())
   * resolves each of them.
   */
  public static final RoundingModeType TC_CEILING = new RoundingModeType("CEILING");

  public static final RoundingModeType TC_DOWN = new RoundingModeType("DOWN");

  public static final RoundingModeType TC_FLOOR = new RoundingModeType("FLOOR");

  public static final RoundingModeType TC_HALF_DOWN = new RoundingModeType("HALF_DOWN");

  public static final RoundingModeType TC_HALF_EVEN = new RoundingModeType("HALF_EVEN");

  public static final RoundingModeType TC_HALF_UP = new RoundingModeType("HALF_UP");

  public static final RoundingModeType TC_UNNECESSARY = new RoundingModeType("UNNECESSARY");

  public static final RoundingModeType TC_UP = new RoundingModeType("UP");

  /**
   * Type reference for the RoundingModeType typelist.
   */
  public static final TypeListTypeReference<RoundingModeType> TYPE;

  static {
    // The cast through Object makes the compiler accept the conversion regardless of the declared
    // types. The type argument is unchecked at run time.
    TYPE = (TypeListTypeReference<RoundingModeType>) (Object) new TypeListIntrinsicTypeCache( "RoundingModeType" );
  }

  // Registered after the constants and TYPE are initialized
  static {
    // Must stay after the constants and TYPE so that both exist before the accessor is used. The
    // anonymous class is nested, so it can reach the private constructor and field.
    RoundingModeTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RoundingModeType>() {

        @Override
      public void clearCache(RoundingModeType key) {
        // Resets the manager's delegate; the instance keeps its identity, so references already
        // held stay valid.
        key._typeKeyImplManager.resetTypeKeyImpl();
      }

        @Override
      public TypeKeyInternal getInternalInterface(RoundingModeType key) {
        // Gives holders of the accessor the internal delegate without adding a public method.
        return key._typeKeyImplManager.getTypeKeyImpl();
      }

        @Override
      public RoundingModeType newInstance(String code) {
        // Apart from the TC_ constants, this is the only way to create an instance. Each call
        // returns a new object, which is never equal to the constant with the same code.
        return new RoundingModeType(code);
      }
    });
  }


}
