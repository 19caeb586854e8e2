/*
 * Defines the typed key class for the DepPmntScheduleType type list, with FullyInAdvance and
 * QuarterlyInAdvance as predefined constants. Each key keeps its code in a TypeKeyImplManager, and
 * the getters forward to the implementation object that manager yields. Static lookups go through
 * TYPE and cast back to this class. A static block gives generated code an accessor to create
 * keys, reach their implementation and reset it. Serialization always writes a proxy, and direct
 * deserialization throws.
 */
package typekey;

import com.elnovio._generated.typekey.DepPmntScheduleTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class DepPmntScheduleType implements TypeKey {


  /**
   * Both constants are built in textual order during class initialisation, ahead of TYPE and the
   * static block.
   */
  public static final DepPmntScheduleType TC_FULLYINADVANCE = new DepPmntScheduleType("FullyInAdvance");
  public static final DepPmntScheduleType TC_QUARTERLYINADVANCE = new DepPmntScheduleType("QuarterlyInAdvance");
  /**
   * Every static lookup starts here; the raw cast types the reference to the list named
   * DepPmntScheduleType as this class.
   */
  public static final TypeListTypeReference<DepPmntScheduleType> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DepPmntScheduleType");
  /**
   * Set once by the constructor and never reassigned; it holds the code and produces the
   * implementation object.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

   static {DepPmntScheduleTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DepPmntScheduleType>() {
      // Lets generated code reset the manager; afterwards, getters calling getTypeKeyImpl use
      // whatever object the manager then supplies.
      public void clearCache(DepPmntScheduleType typeKey) {typeKey._typeKeyImplManager.resetTypeKeyImpl();}

      public TypeKeyInternal getInternalInterface(DepPmntScheduleType typeKey) {return typeKey._typeKeyImplManager.getTypeKeyImpl();}

      // This is the route by which generated code creates keys beyond the two constants, since the
      // constructor is private.
      public DepPmntScheduleType newInstance(String code) {return new DepPmntScheduleType(code);}
    });
  }

  private DepPmntScheduleType(java.lang.String code) {
    // Hands the manager this key, still under construction, and its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DepPmntScheduleType get() {
    return this;
  }

  public static DepPmntScheduleType get(java.lang.String code) {
    // Behaves exactly like getTypeKey(code); a key of another class from the list makes the cast
    // throw ClassCastException.
    return (DepPmntScheduleType) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<DepPmntScheduleType> getAllTypeKeys() {
    // Passing true keeps retired keys in the list.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public java.lang.String getCode() {
    // The only getter that reads from the manager directly instead of from its implementation
    // object.
    return _typeKeyImplManager.getCode();
  }

  public java.lang.String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public java.lang.String getDescription(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public java.lang.String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public java.lang.String getDisplayName(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public java.lang.String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public java.lang.String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static DepPmntScheduleType getTypeKey(java.lang.String code) {
    return (DepPmntScheduleType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static DepPmntScheduleType[] getTypeKeys() {
    // Copies the list, retired keys included, into an array whose type comes from the zero-length
    // argument and whose size toArray chooses.
    return (DepPmntScheduleType[]) TYPE.get().getTypeKeys(true).toArray(new DepPmntScheduleType[0]);
  }

  public static java.util.List<DepPmntScheduleType> getTypeKeys(boolean includeRetired) {
    // The flag goes through unchanged, so false leaves retired keys out.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public java.lang.String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public java.lang.String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public DepPmntScheduleType getValue() {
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

  private void readObject(java.io.ObjectInputStream in) throws java.io.InvalidObjectException {
    // Throws on direct deserialization, so keys come back only through the proxy.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public java.lang.String toString() {
    // Returns the display name rather than the code.
    return getDisplayName();
  }

  private java.lang.Object writeReplace() {
    // Serialization stores a TypeKeySerializationProxy built from this key in its place, in step
    // with readObject's refusal.
    return new TypeKeySerializationProxy(this);
  }
}
