/*
 * Gives each code of the WorkerKind type list a key object whose metadata getters (names,
 * descriptions, ordinal, priority, categories, retired and internal flags) all delegate to an
 * implementation object returned by its own TypeKeyImplManager. No constants are declared, so
 * within this class instances are created only by the friend accessor's newInstance callback,
 * which the static block registers. Static lookups by code go through the TYPE reference to the
 * type list and cast the result to WorkerKind. Serialization substitutes a proxy object, and
 * reading a key directly from a stream fails.
 */
package typekey;

import com.elnovio._generated.typekey.WorkerKindInternalAccess;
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
public class WorkerKind implements TypeKey {

  /**
   * Cast to a typed reference so static lookups can return WorkerKind values; get() is called on
   * it anew each time.
   */
  public static final  TypeListTypeReference<WorkerKind> TYPE           = (TypeListTypeReference<WorkerKind>) new TypeListIntrinsicTypeCache("WorkerKind");
  /**
   * Final and set once per instance; read both by the getters and by the friend accessor
   * callbacks.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // Runs during class initialization, after TYPE has been assigned, because static initializers
    // execute in textual order.
    WorkerKindInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<WorkerKind>()
    {
      @Override
      public void clearCache( WorkerKind typeKey ) {
        // Resets only the implementation held by this instance's manager; the key object itself is
        // unchanged.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( WorkerKind typeKey ) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public WorkerKind newInstance( String code ) {
        // Within this class this is the only caller of the private constructor.
        return new WorkerKind(code);
      }
    });
  }
  
  private WorkerKind( String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey other ) {
    // Delegates ordering to the implementation object rather than comparing codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  /**
   * @deprecated
   */
  @Deprecated
  public WorkerKind get()                      { return this; }
  /**
   * Identical to getTypeKey(String); the cast expects the type list to return WorkerKind objects.
   */
  public static WorkerKind get(String code)               { return (WorkerKind) TYPE.get().getTypeKey(code); }
  /**
   * Passes true, so retired keys are part of the result.
   */
  public static List<WorkerKind> getAllTypeKeys()  { return TYPE.get().getTypeKeys(true); }
    
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Answers from the manager directly, without fetching the implementation object that the other
    // getters use.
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

  public static WorkerKind getTypeKey(String code)                             { return (WorkerKind) TYPE.get().getTypeKey(code); }
  /**
   * @deprecated
   */
  @Deprecated
  public static WorkerKind[] getTypeKeys()                                     { return (WorkerKind[]) TYPE.get().getTypeKeys(true).toArray(new WorkerKind[0]); }
  /**
   * The flag is passed unchanged to the type list; getAllTypeKeys and the deprecated getTypeKeys
   * both use true.
   */
  public static List<WorkerKind> getTypeKeys( boolean includeRetired )  { return TYPE.get().getTypeKeys(includeRetired); }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
  return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  /**
   * Returns this instance, just like the deprecated no-argument get().
   */
  public WorkerKind getValue() { 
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
   * Called by Java serialization; the stream receives a TypeKeySerializationProxy built from this
   * key instead of the key.
   */
  private Object writeReplace() { return new TypeKeySerializationProxy(this); }
  /**
   * Fails on any stream that contains a raw WorkerKind, so restoring a key depends on the proxy
   * written by writeReplace.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException { throw new InvalidObjectException("Proxy required"); }

  /**
   * Shows the display name rather than the code.
   */
  public String toString()                                                      { return getDisplayName(); }
  
}
