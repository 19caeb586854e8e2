package typekey;

import com.elnovio._generated.typekey.FireAlarmTypeInternalAccess;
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
 * Fire alarm type
 */
@ExtendedType
public class FireAlarmType implements TypeKey {

  /**
   * Namespace for static methods and type safe enumerations
   */
  public static final FireAlarmType TC_LOCAL = new FireAlarmType("local");
  public static final FireAlarmType TC_MONITORINGCENTER = new FireAlarmType("monitoringcenter");
  public static final FireAlarmType TC_NONE = new FireAlarmType("none");
  /**
   * TYPE is assigned only after TC_LOCAL, TC_MONITORINGCENTER and TC_NONE are constructed. Their
   * constructors run while TYPE is still null and before the static block registers the friend
   * accessor.
   */
  public static final TypeListTypeReference<FireAlarmType> TYPE = 
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("FireAlarmType");

  /**
   * Set once in the constructor and never replaced. Every accessor except getCode reaches data
   * through getTypeKeyImpl on this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Runs once at class initialization, after the three constants above exist. It is the only
    // route from outside this class to the private constructor and the private manager field.
    FireAlarmTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FireAlarmType>() {
      @Override
      public FireAlarmType newInstance(String code) {
        // Each call builds a new object; none of the TC_ constants is returned from here.
        return new FireAlarmType(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(FireAlarmType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(FireAlarmType typeKey) {
        // Resets only the manager's type key impl. The next accessor call reaches it again through
        // getTypeKeyImpl. getCode does not go through getTypeKeyImpl.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

    });
  }

  /**
    * Create a type safe enumeration for <code>FireAlarmType</code> with the specified code
    * @param code
    */
  private FireAlarmType(String code) {
    // The manager receives this before the field is assigned. Nothing reached from newInstance may
    // call methods of this instance that read the field.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering comes entirely from the type key impl.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * get returns this type key.
   *  @deprecated Use the code directly instead of #get on type codes
   */
  @Deprecated
   public FireAlarmType get() {
     return this;
   }

  /**
   * Find a <code>FireAlarmType</code> with the specified code.
   * @param code
   */
  public static FireAlarmType get(String code) {
    // Same lookup as getTypeKey(String); both ask the type list behind TYPE.
    return TYPE.get().getTypeKey(code);
  }
  
  /**
   * Return all available TypeKeys for FireAlarmType
   */
  public static List<FireAlarmType> getAllTypeKeys() {
    // Same as getTypeKeys(true), so retired keys are included.
    return TYPE.get().getTypeKeys(true);
  }
  
  /**
   * Return all categories for this TypeKey
   */
   public TypeKey[] getCategories() {
     return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  /**
   * Get the TypeListValue's code.
   */
  @Override
  public String getCode() {
    // Reads the code from the manager directly, bypassing the type key impl used by every other
    // accessor.
    return _typeKeyImplManager.getCode();
  }

  /**
   * Get longer description value for display purposes, localized.
   */
  public String getDescription() {
     return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  /**
   * Get the longer description value localized for a specific ILocale.
   */
  public String getDescription(ILocale locale) {
     return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  /**
   * Get displayed name for this TypeList, localized.
   */
  @Override
   public String getDisplayName() {
     return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  /**
   * Get displayed name for this TypeListValue localized for a specific ILocale.
   */
  @Override
   public String getDisplayName(ILocale locale) {
     return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }
  
  /**
   * Get entity type.
   */
  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  /**
   * Gets the intrinsic TypeList of which this TypeKey is a member
   */
  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }
  
  /**
   * Get list's name.
   */
  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
    * @deprecated Use {@link #getDisplayName()}
    */
  @Deprecated
  public String getName() {
     return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * The ordinal value of this type safe enumeration.
   */
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  /**
   * The priority of this TypeKey when it will be sorted with respect to other TypeKeys.
   */
  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  
  /**
   * SortOrder value localized for a specific ILocale.
   */
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  
  /**
   * Find a <code>FireAlarmType</code> with the specified code.
   * @param code
   */
  public static FireAlarmType getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
    * @deprecated Use {@link #getAllTypeKeys()} or {@link #getTypeKeys(boolean)}
    */
  @Deprecated
  public static FireAlarmType[] getTypeKeys() {
    // Retired keys are included. A non-empty list is copied into a new array, so changes to the
    // array leave the list untouched. An empty list returns the zero-length array passed in.
    return TYPE.get().getTypeKeys(true).toArray(new FireAlarmType[] {});
  }

  /**
   * Return all available TypeKeys for FireAlarmType
   * @param includeRetired <code>true</code> to include the retired TypeKeys, <code>false</code> otherwise
   */
  public static List<FireAlarmType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }
  
  /**
   * Get longer description value for display purposes.
   */
  public String getUnlocalizedDescription() {
     return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  /**
   * Get displayed name for this TypeList.
   */
  public String getUnlocalizedName() {
     return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  /**
   * Get the value (same as <code>this</code> per <code>TypeKey</code> interface contract)
   */
  @Override
   public FireAlarmType getValue() {
     return this;
  }
  
  /**
   * Does this typecode have a particular category?
   */
  public boolean hasCategory( TypeKey categoryToCheck ) {
       return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  /**
   * Is this an internal value.
   */
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  /**
   * Is this typecode retired
   */
  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Direct deserialization is rejected; instances are restored through the serialization proxy.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Serialize through a TypeKeySerializationProxy.
   */
  private Object writeReplace() {
    // The proxy goes to the stream in place of this object, so the manager field is never written.
    return new TypeKeySerializationProxy(this);
  }
  
  /**
   * returns the display name of the TypeKey
   */
  @Override
  public String toString() {
    // Follows the localized display name, so the text can differ by locale. Use getCode where a
    // stable value is needed.
    return this.getDisplayName();
  }
}
