/*
 * Defines a fixed set of type-key values, here two codes, each a singleton built once when the
 * class loads and found by code through the static TYPE reference. Each instance stores only its
 * code, inside a TypeKeyImplManager. Names, descriptions, ordering, categories and the retired and
 * internal flags are read from the manager's current implementation object on every call, so they
 * reflect whatever that object holds at the time. Static lookups go through TYPE.get(), and
 * serialization is routed through a proxy. The static block runs after the constants and TYPE are
 * assigned and registers hooks that reset, read or create instances.
 */
package typekey;

import com.elnovio._generated.typekey.FormInferenceTimeInternalAccess;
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
public class FormInferenceTime implements TypeKey {

  /**
   * Each constant passes its code string to the private constructor, which hands it to the manager
   * together with the new instance.
   */
  public static final FormInferenceTime TC_BIND = new FormInferenceTime("bind");
  public static final FormInferenceTime TC_QUOTE = new FormInferenceTime("quote");

  /**
   * TYPE is the entry point for every static lookup below, and each call goes through TYPE.get().
   * This class keeps no list of its own.
   */
  public static final TypeListTypeReference<FormInferenceTime> TYPE = (TypeListTypeReference<FormInferenceTime>) new TypeListIntrinsicTypeCache<FormInferenceTime>("FormInferenceTime");

  /**
   * Final and set only in the constructor. It is the one per-instance holder of the code and of
   * the implementation that the delegating methods read.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private FormInferenceTime(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the implementation object, not by this class or the code string.
   */
  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  @Deprecated
  public FormInferenceTime get(){
    return this;
  }

  /**
   * Same lookup as getTypeKey(String). What an unknown or null code yields depends on the type
   * list returned by TYPE.get().
   */
  public static FormInferenceTime get(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Equivalent to getTypeKeys(true).
   */
  public static List<FormInferenceTime> getAllTypeKeys() {
    return FormInferenceTime.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Unlike the other accessors, this reads the code from the manager itself rather than through
   * getTypeKeyImpl().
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

  public static FormInferenceTime getTypeKey(String code){
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Copies into a new array the same list that getAllTypeKeys() returns. The zero-length argument
   * lets toArray size the result.
   */
  @Deprecated
  public static FormInferenceTime[] getTypeKeys(){
    return TYPE.get().getTypeKeys(true).toArray(new FormInferenceTime[0]);
  }

  public static List<FormInferenceTime> getTypeKeys(boolean includeRetired){
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FormInferenceTime getValue(){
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
   * Direct deserialization always fails with InvalidObjectException. Instances must arrive through
   * the proxy that writeReplace puts in the stream.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name, not the code, so the string form can differ from getCode().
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
    // Runs once per class load, after the constants exist. clearCache calls resetTypeKeyImpl on
    // the instance's manager, which every delegating method reads. Apart from the constants,
    // newInstance is this class's only caller of the private constructor.
    FormInferenceTimeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FormInferenceTime>() {
      @Override
      public void clearCache(FormInferenceTime formInferenceTime) {
        formInferenceTime._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final FormInferenceTime formInferenceTime) {
        return formInferenceTime._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public FormInferenceTime newInstance(final String code) {
        return new FormInferenceTime(code);
      }
    });

  }

}
