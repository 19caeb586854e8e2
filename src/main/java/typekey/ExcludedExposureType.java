/*
 * Stands for one entry of the ExcludedExposureType list, with four built-in entries declared as
 * constants and more obtainable through the type list. Every instance owns a TypeKeyImplManager
 * made from itself and its code. Accessors other than getCode answer by asking that manager for
 * its implementation object. Static methods look codes up through TYPE. The static block gives a
 * friend accessor instance creation, cache reset and access to the implementation. Writing an
 * instance out substitutes a proxy, and reading a raw instance fails.
 */
package typekey;

@gw.internal.gosu.parser.ExtendedType
public class ExcludedExposureType implements gw.entity.TypeKey {
  /**
   * Declared ahead of TYPE, so Java initializes these four entries first, each through the private
   * constructor, before TYPE and the accessor registration.
   */
  public static final ExcludedExposureType TC_LOCATION = new ExcludedExposureType("location");
  public static final ExcludedExposureType TC_OPERATIONS = new ExcludedExposureType("operations");
  public static final ExcludedExposureType TC_PRODUCTSWORK = new ExcludedExposureType("productswork");
  public static final ExcludedExposureType TC_SERVICES = new ExcludedExposureType("services");
  /**
   * Refers to the list by its name string; callers fetch the live list via get() on every static
   * call.
   */
  public static final gw.pl.persistence.type.TypeListTypeReference<ExcludedExposureType> TYPE = (gw.pl.persistence.type.TypeListTypeReference<ExcludedExposureType>) new com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache<ExcludedExposureType>("ExcludedExposureType");
  
  static {
    // Installs the accessor once, as the class initializes. Its newInstance builds further
    // instances, clearCache resets an instance's implementation while keeping the same object, and
    // getInternalInterface exposes the current implementation.
    com.elnovio._generated.typekey.ExcludedExposureTypeInternalAccess.FRIEND_ACCESSOR.init(
        new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<ExcludedExposureType>() {
          @Override
          public ExcludedExposureType newInstance(String code) {
            return new ExcludedExposureType(code);
          }
          
          @Override
          public void clearCache(ExcludedExposureType typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
          
          @Override
          public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(ExcludedExposureType typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      });
  }
  
  @Override
  public int compareTo(gw.entity.TypeKey other) {
    // The comparison is made entirely by the implementation object.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  /**
   * Tied to this instance at construction and never reassigned.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;
  
  private ExcludedExposureType(String code) {
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance(this, code);
  }
  
  @Deprecated
  public ExcludedExposureType get() {
    // Kept for older callers; it returns the receiver unchanged.
    return this;
  }
  
  public static ExcludedExposureType get(String code) {
    // Forwards to the type list's getTypeKey with the given code, the same as the static
    // getTypeKey.
    return ExcludedExposureType.TYPE.get().getTypeKey(code);
  }
  
  public static java.util.List<ExcludedExposureType> getAllTypeKeys() {
    return ExcludedExposureType.TYPE.get().getTypeKeys(true);
  }
  
  public gw.entity.TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Answered by the manager alone, so the code is available without going through the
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
  
  public static ExcludedExposureType getTypeKey(String code) {
    return ExcludedExposureType.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static ExcludedExposureType[] getTypeKeys() {
    // Builds an array from the list that includes retired entries, the same list getAllTypeKeys
    // returns.
    return ExcludedExposureType.TYPE.get().getTypeKeys(true).toArray(new ExcludedExposureType[0]);
  }
  
  public static java.util.List<ExcludedExposureType> getTypeKeys(boolean includeRetired) {
    // Pass false to exclude retired entries, or true for the same result as getAllTypeKeys.
    return ExcludedExposureType.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public ExcludedExposureType getValue() {
    // Returns this instance itself, as the deprecated get() does.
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
    // Retirement status comes from the implementation object, so it reflects the current list
    // data.
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  private void readObject(java.io.ObjectInputStream in) 
  		throws java.io.InvalidObjectException { 
    // Only the proxy form is accepted when reading; a directly serialized instance raises
    // InvalidObjectException.
    throw new java.io.InvalidObjectException("Proxy required"); 
  } 
  
  @Override
  public String toString() {
    // Produces the display name, not the code.
    return getDisplayName();
  }
  
  private Object writeReplace() { 
    // Serialization writes this proxy instead of the instance, which is why readObject can refuse
    // direct reads.
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy(this); 
  }
}
