/*
 * Represents four fuel-tank location codes as singleton type keys, each built once when the class
 * loads and found by code through the static TYPE reference. An instance stores nothing but its
 * code, kept in a TypeKeyImplManager. Names, descriptions, ordinal, priority, sort order,
 * categories and the retired and internal flags all come, call by call, from the manager's current
 * implementation object. Static lookups go through TYPE.get(), and serialization is redirected to
 * a proxy. After the constants and TYPE are assigned, the static block registers friend hooks that
 * reset or read an instance's implementation and create new instances by code.
 */
package typekey;

import com.elnovio._generated.typekey.FuelTankLocationTypeInternalAccess;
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
public class FuelTankLocationType implements TypeKey {

  /**
   * The four codes are passed unchanged to the private constructor, which gives each to its own
   * manager.
   */
  public static final FuelTankLocationType TC_IAGMF = new FuelTankLocationType("IAGMF");
  public static final FuelTankLocationType TC_IAGNMF = new FuelTankLocationType("IAGNMF");
  public static final FuelTankLocationType TC_OAG = new FuelTankLocationType("OAG");
  public static final FuelTankLocationType TC_OBG = new FuelTankLocationType("OBG");

  /**
   * Each static lookup below calls TYPE.get() for the type list. This class holds no list of its
   * own.
   */
  public static final TypeListTypeReference<FuelTankLocationType> TYPE = (TypeListTypeReference<FuelTankLocationType>) new TypeListIntrinsicTypeCache<FuelTankLocationType>("FuelTankLocationType");

  /**
   * Final and set only in the constructor. The friend hooks in the static block work on this same
   * field.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private FuelTankLocationType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the implementation object, not by this class or the code string.
   */
  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  /**
   * Returns this instance. get(String) is the static lookup by code.
   */
  @Deprecated
  public FuelTankLocationType get(){
    return this;
  }

  /**
   * Behaves the same as getTypeKey(String). An unknown or null code gets whatever the type list's
   * getTypeKey returns.
   */
  public static FuelTankLocationType get(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true, so it returns the same list as getTypeKeys(true).
   */
  public static List<FuelTankLocationType> getAllTypeKeys() {
    return FuelTankLocationType.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * The one accessor that reads from the manager rather than from getTypeKeyImpl().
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

  public static FuelTankLocationType getTypeKey(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Copies the getTypeKeys(true) list into a new array. The empty array argument only fixes the
   * element type, and toArray supplies the size.
   */
  @Deprecated
  public static FuelTankLocationType[] getTypeKeys(){
    return TYPE.get().getTypeKeys(true).toArray(new FuelTankLocationType[0]);
  }

  public static List<FuelTankLocationType> getTypeKeys(boolean includeRetired){
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FuelTankLocationType getValue(){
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
   * Always throws InvalidObjectException, so an instance can only come back from a stream through
   * the proxy that writeReplace wrote.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name rather than the code, so getCode() is the value to match on.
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
    // Runs once when the class loads, after the four constants are built. clearCache calls
    // resetTypeKeyImpl on the given instance's manager. getInternalInterface returns that
    // manager's implementation. newInstance calls the private constructor with any code it is
    // given.
    FuelTankLocationTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FuelTankLocationType>() {
      @Override
      public void clearCache(FuelTankLocationType fuelTankLocationType) {
        fuelTankLocationType._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final FuelTankLocationType fuelTankLocationType) {
        return fuelTankLocationType._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public FuelTankLocationType newInstance(final String code) {
        return new FuelTankLocationType(code);
      }
    });

  }

}
