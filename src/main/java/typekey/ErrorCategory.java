/*
 * Models the ErrorCategory type list, with four predefined codes exposed as constants. Each
 * instance wraps a TypeKeyImplManager created from itself and its code, and its accessors forward
 * to the manager's implementation object. The one exception is getCode, which the manager answers
 * directly. Static lookups resolve codes through TYPE. The static block registers a friend
 * accessor that can create further instances through the private constructor, reset an instance's
 * implementation, or hand that implementation out. Serialization writes a proxy rather than the
 * instance.
 */
package typekey;

@gw.internal.gosu.parser.ExtendedType
public class ErrorCategory implements gw.entity.TypeKey {
  /**
   * Java runs these static initializers in textual order, so the four constants exist before TYPE
   * is assigned and before the static block registers the accessor. Each one is built directly
   * with the private constructor.
   */
  public static final ErrorCategory TC_CONTACT_ERROR = new ErrorCategory("contact_error");
  public static final ErrorCategory TC_CONTACT_UNSYNCED = new ErrorCategory("contact_unsynced");
  public static final ErrorCategory TC_SYSTEM_ERROR = new ErrorCategory("system_error");
  public static final ErrorCategory TC_SYSTEM_TIMEOUT = new ErrorCategory("system_timeout");
  /**
   * Cached reference to the list named "ErrorCategory"; the static methods call get() on it each
   * time they run.
   */
  public static final gw.pl.persistence.type.TypeListTypeReference<ErrorCategory> TYPE = (gw.pl.persistence.type.TypeListTypeReference<ErrorCategory>) new com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache<ErrorCategory>("ErrorCategory");
  
  static {
    // The accessor's newInstance is the only route to the private constructor outside the four
    // constants. clearCache resets an instance's implementation without replacing the instance.
    com.elnovio._generated.typekey.ErrorCategoryInternalAccess.FRIEND_ACCESSOR.init(
        new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<ErrorCategory>() {
          @Override
          public ErrorCategory newInstance(String code) {
            return new ErrorCategory(code);
          }
          
          @Override
          public void clearCache(ErrorCategory typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
          
          @Override
          public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(ErrorCategory typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      });
  }
  
  @Override
  public int compareTo(gw.entity.TypeKey other) {
    // Delegates to the implementation object, so sort order comes from the type list data rather
    // than from the code text.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  /**
   * Final and assigned once in the constructor; clearCache changes what it resolves to, never the
   * field itself.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;
  
  private ErrorCategory(String code) {
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance(this, code);
  }
  
  @Deprecated
  public ErrorCategory get() {
    return this;
  }
  
  public static ErrorCategory get(String code) {
    // Identical to getTypeKey(String); both ask the current type list for the code.
    return ErrorCategory.TYPE.get().getTypeKey(code);
  }
  
  public static java.util.List<ErrorCategory> getAllTypeKeys() {
    // Passes true, so the result is the same list that getTypeKeys(true) returns.
    return ErrorCategory.TYPE.get().getTypeKeys(true);
  }
  
  public gw.entity.TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Reads the code held by the manager and skips the implementation lookup that the other
    // accessors make.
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
  
  public static ErrorCategory getTypeKey(String code) {
    return ErrorCategory.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static ErrorCategory[] getTypeKeys() {
    // Copies the includeRetired=true list into a typed array; passing a zero-length array lets
    // toArray size the result itself.
    return ErrorCategory.TYPE.get().getTypeKeys(true).toArray(new ErrorCategory[0]);
  }
  
  public static java.util.List<ErrorCategory> getTypeKeys(boolean includeRetired) {
    // The flag is passed through unchanged to the type list.
    return ErrorCategory.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public ErrorCategory getValue() {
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
    // Instances are never meant to be deserialized directly, since writeReplace always substitutes
    // a proxy. A stream holding the raw object is therefore refused.
    throw new java.io.InvalidObjectException("Proxy required"); 
  } 
  
  @Override
  public String toString() {
    // String conversion yields the display name for the current context, which is not the code.
    return getDisplayName();
  }
  
  private Object writeReplace() { 
    // Swaps the instance for a proxy during serialization, which is why readObject can refuse the
    // raw form.
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy(this); 
  }
}
