package typekey;

import com.elnovio._generated.typekey.PlumbingTypeInternalAccess;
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
 * Type key for the PlumbingType type list. The four codes below get constants; any other code is
 * reached only through lookups on TYPE.
 */
@ExtendedType
public class PlumbingType implements TypeKey {

  /**
   * Built during class initialisation before TYPE and the static block, because static
   * initialisers run in textual order.
   */
  public static final PlumbingType TC_COPPER = new PlumbingType("copper");

  public static final PlumbingType TC_GALV = new PlumbingType("galv");

  public static final PlumbingType TC_OTHER = new PlumbingType("other");

  public static final PlumbingType TC_PVC = new PlumbingType("pvc");

  /**
   * The PlumbingType type list reference.
   */
  public static final TypeListTypeReference<PlumbingType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PlumbingType");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Runs only after the four TC_ constants are constructed. Moving those constants below this
    // block would build them after FRIEND_ACCESSOR is initialised instead.
    PlumbingTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PlumbingType>() {

      @Override
      public PlumbingType newInstance(String code) {
        return new PlumbingType(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(PlumbingType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(PlumbingType typeKey) {
        // Once reset, later calls on this key obtain their implementation through getTypeKeyImpl
        // again.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

    });
  }

  /**
   * Private, so only the TC_ constants and the friend accessor create instances.
   */
  private PlumbingType(String code) {
    // Hands over this before the field is assigned. newInstance must not call back into anything
    // that reads _typeKeyImplManager, or it would see null.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other) {
    // The ordering comes from the implementation object, not from comparing codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  /**
   * Returns this object.
   */
  @Deprecated
  public PlumbingType get() {
    return this;
  }

  /**
   * Returns the type key for the given code.
   */
  public static PlumbingType get(String code) {
    return (PlumbingType) TYPE.get().getTypeKey(code) ;
  }

  /**
   * Same result as getTypeKeys(true): retired keys are included.
   */
  public static List<PlumbingType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true) ;
  }

  /**
   * Returns categories this type key belongs to.
   */
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Taken from the manager directly, not from getTypeKeyImpl.
    return _typeKeyImplManager.getCode();
  }

  /**
   * Returns description for this code.
   */
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Returns description for this code in specified locale.
   */
  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * Returns display name for this code.
   */
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * Returns display name for this code in specified locale.
   */
  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * Returns the type key's entity type.
   */
  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  /**
   * Returns typecode type list name.
   */
  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * Returns name for this code.
   */
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * Returns the ordinal for this code.
   */
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * Returns an order for this code in the given locale.
   */
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * Returns the type key for the given code.
   */
  public static PlumbingType getTypeKey(String code) {
    return (PlumbingType) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys, including retired ones.
   */
  @Deprecated
  public static PlumbingType[] getTypeKeys() {
    // Builds a new array on every call. Writes to it do not reach the list.
    return TYPE.get().getTypeKeys(true).toArray(new PlumbingType[0]);
  }

  /**
   * Returns all type keys, optionally including retired ones.
   */
  public static List<PlumbingType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * Returns unlocalized description for this code.
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * Returns unlocalized name for this code.
   */
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this object.
   */
  @Override
  public PlumbingType getValue() {
    return this;
  }

  /**
   * Returns true if <code>this</code> is in, or inherits from, the given category.
   */
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * Returns whether this type key is internal.
   */
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name rather than the code. Call getCode when the code string is what is
    // needed.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy instead of the key's own fields.
    return new TypeKeySerializationProxy(this);
  }

}
