/*
 * Represents each code of the WorkersCompCond type list as a key object whose descriptive getters
 * (names, descriptions, ordinal, priority, categories, entity type, retired and internal flags)
 * delegate to an implementation object obtained from its own TypeKeyImplManager. One constant is
 * predefined; other instances are built by the friend accessor's newInstance callback, which the
 * static block registers and which reaches the private constructor. Lookups by code go through the
 * static TYPE reference and cast the result. Serialization writes a proxy instead of the key, and
 * direct deserialization is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.WorkersCompCondInternalAccess;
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

@ExtendedType
public class WorkersCompCond implements TypeKey {

  /**
   * The single predefined key, with code "WorkersCompCond"; by textual order of static
   * initializers it is constructed before TYPE is assigned and before the static block runs.
   */
  public static final  WorkersCompCond                 TC_WORKERSCOMPCOND = new WorkersCompCond("WorkersCompCond");
  /**
   * Typed reference to the type list, cast from the intrinsic type cache; the static lookup
   * methods call get() on it each time.
   */
  public static final  TypeListTypeReference<WorkersCompCond> TYPE               = (TypeListTypeReference<WorkersCompCond>) new TypeListIntrinsicTypeCache("WorkersCompCond");
  /**
   * Set once in the constructor; every getter except getCode goes through getTypeKeyImpl() on it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // Registers callbacks that let code outside the class clear an instance's cached
    // implementation, read that implementation, and create instances through the private
    // constructor.
    WorkersCompCondInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<WorkersCompCond>()
    {
      @Override
      public void clearCache( WorkersCompCond typeKey ) {
        // Acts only on the implementation held by this instance's manager; the key object stays
        // the same.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( WorkersCompCond typeKey ) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public WorkersCompCond newInstance( String code ) {
        // Within this class this is the only route to the private constructor apart from the
        // constant above.
        return new WorkersCompCond(code);
      }
    });
  }
  
  private WorkersCompCond( String code ) {
    // Binds the manager to this exact instance and its code; the delegating getters depend on that
    // manager.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey other ) {
    // Ordering comes from the implementation object, not from the code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  /**
   * @deprecated
   */
  @Deprecated
  public WorkersCompCond get()                      { return this; }
  /**
   * Same lookup as getTypeKey(String): the type list returns the key for this code and it is cast
   * to WorkersCompCond.
   */
  public static WorkersCompCond get(String code)               { return (WorkersCompCond) TYPE.get().getTypeKey(code); }
  /**
   * Passes true, so retired keys are included.
   */
  public static List<WorkersCompCond> getAllTypeKeys()  { return TYPE.get().getTypeKeys(true); }
    
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Reads the code from the manager itself and does not fetch the implementation object.
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription() {                       
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }
  
  /**
   * @deprecated
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that calls getEntityType, so both return the same value.
    return getEntityType();
  }
  
  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }
  
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }
  
  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }
  
  /**
   * @deprecated
   */
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();  
  }
  
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }
  
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static WorkersCompCond getTypeKey(String code)                             { return (WorkersCompCond) TYPE.get().getTypeKey(code); }
  /**
   * @deprecated
   */
  @Deprecated
  public static WorkersCompCond[] getTypeKeys()                                     { return (WorkersCompCond[]) TYPE.get().getTypeKeys(true).toArray(new WorkersCompCond[0]); }
  /**
   * The flag goes to the type list unchanged; the deprecated array form calls this with true.
   */
  public static List<WorkersCompCond> getTypeKeys( boolean includeRetired )  { return TYPE.get().getTypeKeys(includeRetired); }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
  return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  /**
   * Returns this instance, as the deprecated get() does.
   */
  public WorkersCompCond getValue() { 
    return this; 
  }
  
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }
  
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * During Java serialization a TypeKeySerializationProxy built from this key is written in its
   * place.
   */
  private Object writeReplace() { return new TypeKeySerializationProxy(this); }
  /**
   * Any stream holding a WorkersCompCond directly is refused, so keys are restored only via the
   * proxy.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException { throw new InvalidObjectException("Proxy required"); }

  /**
   * Prints the display name, not the code.
   */
  public String toString()                                                      { return getDisplayName(); }
  
}
