/*
 * Represents a code in the ExclusionLookup type list, with three predefined codes held as
 * constants. Instances carry a TypeKeyImplManager built from themselves and their code, and they
 * forward queries to its implementation object. The exception is getCode, which the manager
 * answers itself. Static lookups pass through TYPE. A friend accessor registered in the static
 * block can create instances, reset an instance's implementation, and return that implementation.
 * Serialization is redirected to a proxy.
 */
package typekey;

@gw.internal.gosu.parser.ExtendedType
public class ExclusionLookup implements gw.entity.TypeKey {
  /**
   * Three constants are created through the private constructor before TYPE and the static block
   * run, because static initializers execute in textual order.
   */
  public static final ExclusionLookup TC_BAEXCLLOOKUP = new ExclusionLookup("BAExclLookup");
  public static final ExclusionLookup TC_EXCLUSIONLOOKUP = new ExclusionLookup("ExclusionLookup");
  public static final ExclusionLookup TC_HOPEXCLUSIONLOOKUP = new ExclusionLookup("HOPExclusionLookup");
  /**
   * Handle for the list named "ExclusionLookup"; every static lookup calls get() on it instead of
   * caching the list.
   */
  public static final gw.pl.persistence.type.TypeListTypeReference<ExclusionLookup> TYPE = (gw.pl.persistence.type.TypeListTypeReference<ExclusionLookup>) new com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache<ExclusionLookup>("ExclusionLookup");
  
  static {
    // Apart from the constants, newInstance here is the only way to reach the private constructor.
    // clearCache resets the manager's implementation in place, so existing references still point
    // at the same object.
    com.elnovio._generated.typekey.ExclusionLookupInternalAccess.FRIEND_ACCESSOR.init(
        new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<ExclusionLookup>() {
          @Override
          public ExclusionLookup newInstance(String code) {
            return new ExclusionLookup(code);
          }
          
          @Override
          public void clearCache(ExclusionLookup typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
          
          @Override
          public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(ExclusionLookup typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      });
  }
  
  @Override
  public int compareTo(gw.entity.TypeKey other) {
    // Delegates ordering to the implementation object.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  /**
   * One manager per instance, fixed at construction; a reset through clearCache affects only what
   * the manager resolves.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;
  
  private ExclusionLookup(String code) {
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance(this, code);
  }
  
  @Deprecated
  public ExclusionLookup get() {
    return this;
  }
  
  public static ExclusionLookup get(String code) {
    return ExclusionLookup.TYPE.get().getTypeKey(code);
  }
  
  public static java.util.List<ExclusionLookup> getAllTypeKeys() {
    // Includes retired codes by passing true.
    return ExclusionLookup.TYPE.get().getTypeKeys(true);
  }
  
  public gw.entity.TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Served straight from the manager, with no implementation lookup.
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
  
  @Deprecated
  public gw.entity.IEntityType getEntityIntrinsicType() {
    // Deprecated alias that returns exactly what getEntityType returns.
    return getEntityType();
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
  
  public static ExclusionLookup getTypeKey(String code) {
    return ExclusionLookup.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static ExclusionLookup[] getTypeKeys() {
    // Turns the list that includes retired codes into a typed array; the empty array argument only
    // fixes the element type.
    return ExclusionLookup.TYPE.get().getTypeKeys(true).toArray(new ExclusionLookup[0]);
  }
  
  public static java.util.List<ExclusionLookup> getTypeKeys(boolean includeRetired) {
    // Hands includeRetired through unchanged, so true gives the same list as getAllTypeKeys.
    return ExclusionLookup.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public ExclusionLookup getValue() {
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
    // Deserialization of a raw instance always fails; only the proxy that writeReplace produces is
    // meant to travel.
    throw new java.io.InvalidObjectException("Proxy required"); 
  } 
  
  @Override
  public String toString() {
    // Display text rather than the code; compare or store getCode instead.
    return getDisplayName();
  }
  
  private Object writeReplace() { 
    // Replaces the instance with a proxy built from it whenever it is serialized.
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy(this); 
  }
}
