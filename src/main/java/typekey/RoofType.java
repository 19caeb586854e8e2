package typekey;

import com.elnovio._generated.typekey.RoofTypeInternalAccess;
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
 * Type-safe wrapper for the RoofType typelist. Implements the TypeKey interface.
 * <p>
 * Instances are created only by this class.
 */
@ExtendedType
public class RoofType implements TypeKey {

  /**
   * Holds the implementation delegate for this type key.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Creates a type key for the given code.
   *
   * @param code the typecode of this type key
   */
  private RoofType(String code) {
    // The manager receives this instance before construction has finished; only the code is fixed
    // here. The class declares no constants, so every instance is built through the friend
    // accessor's newInstance.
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
    // Ordering is decided by the delegate. equals and hashCode are inherited from Object, so two
    // instances compare equal only when they are the same object.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Returns this instance.
   *
   * @deprecated
   */
  @Deprecated
  public RoofType get() {
    return this;
  }

  /**
   * Returns the type key for the given code.
   *
   * @param code the typecode to look up
   * @return corresponding RoofType for this code
   */
  public static RoofType get(String code) {
    // The lookup goes through TYPE. The cast assumes the typelist stores RoofType instances for
    // this name.
    return (RoofType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys of the typelist, including retired ones.
   *
   * @return list of all RoofType instances
   */
  public static List<RoofType> getAllTypeKeys() {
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
    // Taken from the manager directly, not from the delegate, so it reflects the constructor
    // argument.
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
   * @return corresponding RoofType for this code
   */
  public static RoofType getTypeKey(String code) {
    return (RoofType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys of the typelist, including retired ones, as an array.
   *
   * @return an array of all RoofType instances in the typelist
   */
  @Deprecated
  public static RoofType[] getTypeKeys() {
    // The empty RoofType[0] gives toArray the runtime element type, so it returns a correctly
    // sized RoofType[]; for example, two keys give a RoofType[2]. Plain toArray() would yield
    // Object[], and the cast would fail.
    return (RoofType[]) TYPE.get().getTypeKeys(true).toArray(new RoofType[0]);
  }

/**
   * Returns the type keys of the typelist.
   *
   * @param includeRetired whether retired type keys are included
   * @return a list of RoofType instances in the typelist
   * @see #isRetired()
   */
  public static List<RoofType> getTypeKeys(boolean includeRetired) {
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
  public RoofType getValue() {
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
    // Always throws, so an instance is meant to come back only through the proxy from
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
    // The result follows the current locale; use getCode for anything stored or compared.
    return getDisplayName();
  }

  /**
   * Replaces this instance with a serialization proxy.
   *
   * @return the proxy object that acts as a replacement in serialized form
   * @see #readObject(java.io.ObjectInputStream)
   */
  private Object writeReplace() {
    // Java serialization writes this proxy instead of the instance, so the manager field is not
    // serialized.
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Type reference for the RoofType typelist.
   */
  public static final TypeListTypeReference<RoofType> TYPE;

  static {
    // The cast goes through Object, so the compiler accepts it whatever the declared types are;
    // the RoofType argument is not checked at run time.
    TYPE = (TypeListTypeReference<RoofType>) (Object) new TypeListIntrinsicTypeCache( "RoofType" );
  }

  // Registered after TYPE is initialized
  static {
    // Runs after TYPE is assigned because static blocks execute in source order. The nested
    // anonymous class can use the private constructor and field.
    RoofTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RoofType>() {

        @Override
      public void clearCache(RoofType key) {
        // Resets the manager's delegate while keeping the instance, so existing references stay
        // valid.
        key._typeKeyImplManager.resetTypeKeyImpl();
      }

        @Override
      public TypeKeyInternal getInternalInterface(RoofType key) {
        // Exposes the delegate to holders of the accessor rather than through a public method.
        return key._typeKeyImplManager.getTypeKeyImpl();
      }

        @Override
      public RoofType newInstance(String code) {
        // This is the only route to a RoofType instance, since the constructor is private and no
        // constants exist. Each call yields a distinct object, so two instances made for the same
        // code are not equal.
        return new RoofType(code);
      }
    });
  }


}
