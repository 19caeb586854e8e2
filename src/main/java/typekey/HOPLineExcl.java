/*
 * Represents one typelist as a small fixed set of typekey objects, each wrapping a
 * TypeKeyImplManager made from its code. Nearly all instance methods are one-line forwards to the
 * manager's getTypeKeyImpl() result. The static methods find entries by code or list them via
 * TYPE, which names the "HOPLineExcl" typelist. Initialization order is textual: the two
 * constants, then TYPE, then the static block registering a friend accessor. Serialization
 * replaces each object with a proxy and refuses direct field restoration.
 */
package typekey;

import com.elnovio._generated.typekey.HOPLineExclInternalAccess;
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
public class HOPLineExcl implements TypeKey {

  //== Interface methods

  @Override
  public int compareTo(TypeKey arg0) {
    // The comparison is done by the implementation object; this method adds no logic of its own.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated Should not be necessary to call this method, as extended-enumeration objects can be treated as their typekey values in virtually all uses.
   */
  @Deprecated
  public HOPLineExcl get() {
    // Returns this; the no-arg form differs from the static get(String), which looks a key up by
    // code.
    return this;
  }

  @Override
  public HOPLineExcl getValue() {
    return this;
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Only the code comes straight from the manager; other properties go through getTypeKeyImpl.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * @deprecated Entities that implement TypeKey or declare a delegate implementing TypeKey should use 'getEntityType()'.
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Forwards to getEntityType, so the two always agree.
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  /**
   * This method returns the ITypeList that contains this typekey.
   *
   * @return the ITypeList that contains this typekey
   */
  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @deprecated Use getDisplayName() instead.
   */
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

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  @Override
  public String toString() {
    // Prints the display name, so logs and string concatenation show that rather than the code.
    return getDisplayName();
  }

  //== Constants representing entries of this typelist

  public static final HOPLineExcl TC_HOPLINEEXCL = new HOPLineExcl("HOPLineExcl");
  /**
   * Built before TYPE and before the static block, so at construction time neither is available.
   */
  public static final HOPLineExcl TC_HOPLINESCHEDULEEXCL = new HOPLineExcl("HOPLineScheduleExcl");

  /**
   * Declared as a TypeListTypeReference but created as a TypeListIntrinsicTypeCache for the list
   * named "HOPLineExcl"; every static lookup below goes through its get().
   */
  public static final TypeListTypeReference<HOPLineExcl> TYPE = (TypeListTypeReference<HOPLineExcl>) new TypeListIntrinsicTypeCache("HOPLineExcl");

  //== Static methods for retrieving TypeKeys and ITypeLists

  public static HOPLineExcl get(String code) {
    // Same body as getTypeKey; the lookup result is cast to this class.
    return (HOPLineExcl) TYPE.get().getTypeKey(code);
  }

  public static HOPLineExcl getTypeKey(String code) {
    return (HOPLineExcl) TYPE.get().getTypeKey(code);
  }

  public static List<HOPLineExcl> getAllTypeKeys() {
    // Always includes retired entries because true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public static List<HOPLineExcl> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * @deprecated Use get(code) instead.
   */
  @Deprecated
  public static HOPLineExcl[] getTypeKeys() {
    // Copies the full list, retired entries included, into a new array sized from the list.
    return (HOPLineExcl[]) TYPE.get().getTypeKeys(true).toArray(new HOPLineExcl[0]);
  }

  //== Implementation

  private final TypeKeyImplManager _typeKeyImplManager;

  private HOPLineExcl(String code) {
    // The manager is given this before the constructor returns; the field is final and assigned
    // only here.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  //== Serialization

  private Object writeReplace() {
    // Java serialization stores this proxy instead of the object.
    return new TypeKeySerializationProxy(this);
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Throws on any attempt to read this class's fields directly, so deserialization must go
    // through the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  //== Friend access

  static {
    // Registered once, when the class initializes, after the constants and TYPE exist.
    HOPLineExclInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPLineExcl>() {
      @Override
      public void clearCache(HOPLineExcl theCode) {
        // Delegates to resetTypeKeyImpl on that instance's manager; the code and identity stay the
        // same.
        theCode._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public HOPLineExcl newInstance(String code) {
        // Creates a new object even for a code that already has a TC_ constant, so it is not == to
        // that constant.
        return new HOPLineExcl(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(HOPLineExcl theCode) {
        // Exposes the internal implementation object behind the public getters.
        return theCode._typeKeyImplManager.getTypeKeyImpl();
      }

    });
  }
}
