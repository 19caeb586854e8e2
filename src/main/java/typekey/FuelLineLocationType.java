/*
 * Represents the two fuel-line location codes as singleton type keys, made once when the class
 * loads and found by code through the static TYPE reference. Each instance holds only its code,
 * kept in a TypeKeyImplManager. Every other per-instance query, such as names, descriptions,
 * ordinal, priority, categories and flags, is passed on each call to the manager's current
 * implementation object. Static lookups go through TYPE.get(), and serialization uses a proxy
 * instead of the object itself. The closing static block runs after the constants and TYPE are
 * assigned and registers hooks that reset or expose an instance's implementation and build new
 * instances by code.
 */
package typekey;

import com.elnovio._generated.typekey.FuelLineLocationTypeInternalAccess;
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
public class FuelLineLocationType implements TypeKey {

  /**
   * Both constants go through the private constructor with their code string. The manager it
   * creates keeps that code for getCode().
   */
  public static final FuelLineLocationType TC_THROUGH = new FuelLineLocationType("through");
  public static final FuelLineLocationType TC_UNDER = new FuelLineLocationType("under");

  /**
   * All static finders ask this reference for the type list through TYPE.get(). Nothing here
   * caches the list between calls.
   */
  public static final TypeListTypeReference<FuelLineLocationType> TYPE = (TypeListTypeReference<FuelLineLocationType>) new TypeListIntrinsicTypeCache<FuelLineLocationType>("FuelLineLocationType");

  /**
   * Set once per instance in the constructor. Each delegating method calls getTypeKeyImpl() on it
   * rather than keeping its own copy.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private FuelLineLocationType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the implementation object, not by this class or the code string.
   */
  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  /**
   * Returns this, exactly as getValue() does.
   */
  @Deprecated
  public FuelLineLocationType get(){
    return this;
  }

  /**
   * Identical to getTypeKey(String). An unknown or null code produces whatever the type list's
   * getTypeKey returns.
   */
  public static FuelLineLocationType get(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Asks for the list with retired keys included, the same call getTypeKeys(true) makes.
   */
  public static List<FuelLineLocationType> getAllTypeKeys() {
    return FuelLineLocationType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Only this accessor reads from the manager itself instead of from getTypeKeyImpl().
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

  public static FuelLineLocationType getTypeKey(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Turns the getTypeKeys(true) list into a new array, sized by toArray from the zero-length
   * argument.
   */
  @Deprecated
  public static FuelLineLocationType[] getTypeKeys(){
    return TYPE.get().getTypeKeys(true).toArray(new FuelLineLocationType[0]);
  }

  public static List<FuelLineLocationType> getTypeKeys(boolean includeRetired){
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FuelLineLocationType getValue(){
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
   * Deserializing an instance directly always ends in InvalidObjectException. Streams must carry
   * the proxy from writeReplace.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Gives the display name, which can differ from the code, so comparing toString() output against
   * a code can fail.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Serialization writes a TypeKeySerializationProxy in place of this object, so the stream never
   * carries this instance.
   */
  private Object writeReplace(){
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Runs once per class load, after both constants exist. Through these hooks other code can
    // reset the manager's implementation, read it, or create a new instance. This class calls the
    // private constructor only from the constants and newInstance.
    FuelLineLocationTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FuelLineLocationType>() {
      @Override
      public void clearCache(FuelLineLocationType fuelLineLocationType) {
        fuelLineLocationType._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final FuelLineLocationType fuelLineLocationType) {
        return fuelLineLocationType._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public FuelLineLocationType newInstance(final String code) {
        return new FuelLineLocationType(code);
      }
    });

  }

}
