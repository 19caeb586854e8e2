/*
 * Represents one code of the EmployerTypeMA type list as an object that holds only a
 * TypeKeyImplManager built from itself and its code. Nearly every instance method asks that
 * manager for its current implementation object and returns that object's answer, while getCode
 * reads the manager directly. Static lookups go through the shared TYPE reference. The static
 * block hands a friend accessor the only path to the private constructor, since this class
 * declares no predefined constants. Serialization is routed through a proxy object.
 */
package typekey;

@gw.internal.gosu.parser.ExtendedType
public class EmployerTypeMA implements gw.entity.TypeKey {
  /**
   * Shared handle to the type list named by the string; each static lookup below calls TYPE.get()
   * afresh instead of keeping the list in a field.
   */
  public static final gw.pl.persistence.type.TypeListTypeReference<EmployerTypeMA> TYPE = (gw.pl.persistence.type.TypeListTypeReference<EmployerTypeMA>) new com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache<EmployerTypeMA>("EmployerTypeMA");
  
  static {
    // Registers hooks that let outside code reach private state: newInstance wraps the private
    // constructor, clearCache resets the manager's implementation in place, and
    // getInternalInterface returns that implementation. Because clearCache keeps the instance
    // itself, references held elsewhere remain the same object.
    com.elnovio._generated.typekey.EmployerTypeMAInternalAccess.FRIEND_ACCESSOR.init(
        new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<EmployerTypeMA>() {
          @Override
          public EmployerTypeMA newInstance(String code) {
            return new EmployerTypeMA(code);
          }
          
          @Override
          public void clearCache(EmployerTypeMA typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
          
          @Override
          public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(EmployerTypeMA typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      });
  }
  
  @Override
  public int compareTo(gw.entity.TypeKey other) {
    // Ordering is decided by the implementation object, not by comparing code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  /**
   * Set once per instance from this and the code; being final, the manager itself never changes,
   * even when clearCache resets its implementation.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;
  
  private EmployerTypeMA(String code) {
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance(this, code);
  }
  
  @Deprecated
  public EmployerTypeMA get() {
    return this;
  }
  
  public static EmployerTypeMA get(String code) {
    // Same lookup as getTypeKey(String); what comes back for an unknown code is whatever the type
    // list returns.
    return EmployerTypeMA.TYPE.get().getTypeKey(code);
  }
  
  public static java.util.List<EmployerTypeMA> getAllTypeKeys() {
    // Passes true as includeRetired, so this matches getTypeKeys(true).
    return EmployerTypeMA.TYPE.get().getTypeKeys(true);
  }
  
  public gw.entity.TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Unlike the other accessors, reads the code from the manager without asking for the
    // implementation object.
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  @Override
  public String getDisplayName(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }
  
  public gw.entity.IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }
  
  @Override
  public gw.entity.ITypeList getIntrinsicType() {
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
  
  public int getSortOrder(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  
  public static EmployerTypeMA getTypeKey(String code) {
    return EmployerTypeMA.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static EmployerTypeMA[] getTypeKeys() {
    // Same list as getAllTypeKeys, copied into an array; the zero-length argument only supplies
    // the element type.
    return EmployerTypeMA.TYPE.get().getTypeKeys(true).toArray(new EmployerTypeMA[0]);
  }
  
  public static java.util.List<EmployerTypeMA> getTypeKeys(boolean includeRetired) {
    return EmployerTypeMA.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public EmployerTypeMA getValue() {
    return this;
  }
  
  public boolean hasCategory(gw.entity.TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }
  
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  private void readObject(java.io.ObjectInputStream in) 
  		throws java.io.InvalidObjectException { 
    // Rejects any stream that carries this object directly, because writeReplace makes
    // serialization write a proxy in its place.
    throw new java.io.InvalidObjectException("Proxy required"); 
  } 
  
  @Override
  public String toString() {
    // Gives display text rather than the code, so use getCode wherever the stable code is needed.
    return getDisplayName();
  }
  
  private Object writeReplace() { 
    // Whenever an instance is serialized, this proxy built from it is written in its place.
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy(this); 
  }
}
