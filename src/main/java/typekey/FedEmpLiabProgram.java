package typekey;

import com.elnovio._generated.typekey.FedEmpLiabProgramInternalAccess;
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
 * Fed Emp Liab program
 */
@ExtendedType
public class FedEmpLiabProgram implements TypeKey {

  /**
   * Namespace for static methods and type safe enumerations
   */
  public static final TypeListTypeReference<FedEmpLiabProgram> TYPE = 
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("FedEmpLiabProgram");

  /**
   * Assigned once in the constructor and never replaced. Every accessor except getCode reaches its
   * data through getTypeKeyImpl on this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Runs once when the class initializes. It gives the friend accessor its only route, from
    // outside this class, to the private constructor and the private manager field.
    FedEmpLiabProgramInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FedEmpLiabProgram>() {
      @Override
      public FedEmpLiabProgram newInstance(String code) {
        // This class declares no type-code constants, so every instance is created here. Each call
        // builds a new object.
        return new FedEmpLiabProgram(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(FedEmpLiabProgram typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(FedEmpLiabProgram typeKey) {
        // Only the manager's type key impl is reset. The next accessor call reaches it again
        // through getTypeKeyImpl. getCode does not call getTypeKeyImpl at all.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

    });
  }

  /**
    * Create a type safe enumeration for <code>FedEmpLiabProgram</code> with the specified code
    * @param code
    */
  private FedEmpLiabProgram(String code) {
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
   public FedEmpLiabProgram get() {
     return this;
   }

  /**
   * Find a <code>FedEmpLiabProgram</code> with the specified code.
   * @param code
   */
  public static FedEmpLiabProgram get(String code) {
    // Same lookup as getTypeKey(String); both ask the type list behind TYPE.
    return TYPE.get().getTypeKey(code);
  }
  
  /**
   * Return all available TypeKeys for FedEmpLiabProgram
   */
  public static List<FedEmpLiabProgram> getAllTypeKeys() {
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
    // Reads the code from the manager directly instead of from the type key impl, unlike every
    // other accessor.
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
   * Find a <code>FedEmpLiabProgram</code> with the specified code.
   * @param code
   */
  public static FedEmpLiabProgram getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
    * @deprecated Use {@link #getAllTypeKeys()} or {@link #getTypeKeys(boolean)}
    */
  @Deprecated
  public static FedEmpLiabProgram[] getTypeKeys() {
    // Retired keys are included. A non-empty list is copied into a new array, so edits to the
    // array never reach the list. An empty list gives back the zero-length array passed in.
    return TYPE.get().getTypeKeys(true).toArray(new FedEmpLiabProgram[] {});
  }

  /**
   * Return all available TypeKeys for FedEmpLiabProgram
   * @param includeRetired <code>true</code> to include the retired TypeKeys, <code>false</code> otherwise
   */
  public static List<FedEmpLiabProgram> getTypeKeys(boolean includeRetired) {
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
   public FedEmpLiabProgram getValue() {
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
    // Only the proxy reaches the stream in place of this object, so the manager field is never
    // written.
    return new TypeKeySerializationProxy(this);
  }
  
  /**
   * returns the display name of the TypeKey
   */
  @Override
  public String toString() {
    // Follows the localized display name, so the text can change with locale. Use getCode where a
    // stable identifier is needed.
    return this.getDisplayName();
  }
}
