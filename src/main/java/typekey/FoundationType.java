/*
 * Holds a fixed set of five foundation codes as singleton type keys, created once when the class
 * loads and looked up by code through the static TYPE reference. An instance keeps just its code,
 * wrapped in a TypeKeyImplManager. Every display, ordering, category and status query is forwarded
 * on each call to the manager's current implementation object, so results follow that object, not
 * fields of this class. Class-level lookups ask TYPE.get() for the type list. The static block,
 * which runs after the constants and TYPE are assigned, registers hooks for resetting and reading
 * an instance's implementation and for building new instances.
 */
package typekey;

import com.elnovio._generated.typekey.FoundationTypeInternalAccess;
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
public class FoundationType implements TypeKey {

  /**
   * The five constants differ only in the code string passed to the private constructor. No other
   * per-value data lives in this class.
   */
  public static final FoundationType TC_CRAWLSPACE = new FoundationType("CrawlSpace");
  public static final FoundationType TC_FULLBASEMENT = new FoundationType("FullBasement");
  public static final FoundationType TC_PIERANDBEAM = new FoundationType("PierAndBeam");
  public static final FoundationType TC_RAISEDSLAB = new FoundationType("RaisedSlab");
  public static final FoundationType TC_SLAB = new FoundationType("Slab");

  /**
   * Every static finder below starts from TYPE.get(), so the values they see are those of the
   * referenced type list, not a list kept here.
   */
  public static final TypeListTypeReference<FoundationType> TYPE = (TypeListTypeReference<FoundationType>) new TypeListIntrinsicTypeCache<FoundationType>("FoundationType");

  /**
   * Assigned once in the constructor and never replaced. The friend hooks below reach into this
   * field to reset or read its implementation.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private FoundationType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the implementation object, not by this class or the code string.
   */
  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  /**
   * Returns this unchanged. get(String) is the static lookup by code.
   */
  @Deprecated
  public FoundationType get(){
    return this;
  }

  /**
   * Same lookup as getTypeKey(String). The result for an unknown or null code comes from the type
   * list, not from this class.
   */
  public static FoundationType get(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true, so it returns the same list as getTypeKeys(true).
   */
  public static List<FoundationType> getAllTypeKeys() {
    return FoundationType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * The code is read from the manager directly, not through getTypeKeyImpl(), so it does not go
   * through the implementation object.
   */
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType(){
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName(){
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

  public static FoundationType getTypeKey(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Builds a new array from the list for getTypeKeys(true). A zero-length array lets toArray
   * allocate one of the right size.
   */
  @Deprecated
  public static FoundationType[] getTypeKeys(){
    return TYPE.get().getTypeKeys(true).toArray(new FoundationType[0]);
  }

  public static List<FoundationType> getTypeKeys(boolean includeRetired){
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FoundationType getValue(){
    return this;
  }

  public boolean hasCategory(TypeKey type) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(type);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Always throws, so plain deserialization of this class fails. Only the proxy produced by
   * writeReplace can stand for an instance in a stream.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Shows the display name, so the string form can change with the implementation object while
   * getCode() does not.
   */
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace(){
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Runs once per class load, after the constants are built. clearCache resets the manager's
    // implementation, getInternalInterface hands it out, and newInstance is the only path outside
    // the constants to the private constructor.
    FoundationTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FoundationType>() {
      @Override
      public void clearCache(FoundationType foundationType) {
        foundationType._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final FoundationType foundationType) {
        return foundationType._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public FoundationType newInstance(final String code) {
        return new FoundationType(code);
      }
    });

  }

}
