/*
 * Represents the MVRStatus typelist as key objects. Each key holds only a TypeKeyImplManager built
 * from its code. Instance accessors hand their work to the object that getTypeKeyImpl() returns,
 * while static lookups go through the TYPE reference to the list. A static block registers a
 * friend accessor through which framework code creates keys, reads their internal interface and
 * resets the manager. Java serialization is routed through a proxy, and reading a raw instance
 * back fails.
 */
package typekey;

import com.elnovio._generated.typekey.MVRStatusInternalAccess;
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
public class MVRStatus implements TypeKey  {
  /**
   * This is the only instance field, and the key's code lives inside it. Accessors ask it for the
   * implementation object on each call rather than storing one here.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Static fields initialize in textual order, so these four keys exist before TYPE and before the
   * static block registers the accessor. Each constructor call passes the object to
   * TypeKeyImplManager.newInstance while the object is still being built.
   */
  public static final MVRStatus TC_ORDERED = new MVRStatus("Ordered");
  public static final MVRStatus TC_READY = new MVRStatus("Ready");
  public static final MVRStatus TC_RECEIVED = new MVRStatus("Received");
  public static final MVRStatus TC_TOBEORDERED = new MVRStatus("ToBeOrdered");
  /**
   * The TypeListIntrinsicTypeCache is keyed by the list name and raw-cast to the typed reference.
   * Every static lookup below calls TYPE.get() at call time.
   */
  public static final TypeListTypeReference<MVRStatus> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MVRStatus");

  /**
   * The constructor is private, so keys come only from the TC_ constants or from newInstance in
   * the friend accessor.
   */
  private MVRStatus(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public MVRStatus get() {
    return this;
  }

  /**
   * Runs the same lookup as getTypeKey(String) and casts the result to this class.
   */
  public static MVRStatus get(String code) {
    return (MVRStatus) TYPE.get().getTypeKey(code);
  }

  /**
   * Makes the same call as getTypeKeys(true).
   */
  public static List<MVRStatus> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Reads the code straight from the manager without resolving the implementation object that the
   * other accessors use.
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

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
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

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static MVRStatus getTypeKey(String code) {
    return (MVRStatus) TYPE.get().getTypeKey(code);
  }

  /**
   * Copies the list from getTypeKeys(true), the same one getAllTypeKeys returns, into a typed
   * array.
   */
  @Deprecated
  public static MVRStatus[] getTypeKeys() {
    return (MVRStatus[]) TYPE.get().getTypeKeys(true).toArray(new MVRStatus[0]);
  }

  public static List<MVRStatus> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Like the deprecated get(), this returns the key itself.
   */
  public MVRStatus getValue() {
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

  /**
   * Java serialization writes a TypeKeySerializationProxy in place of this object, so the manager
   * field never goes into the stream.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Reached only when a stream holds a raw instance of this class. Rejecting it keeps
   * deserialization on the proxy path that writeReplace sets up.
   */
  private void readObject(ObjectInputStream in)
    throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name, not the code. Lookups through get(String) need getCode() rather than
   * toString().
   */
  public String toString() {
    return getDisplayName();
  }

  static {
    // Runs after the field initializers above. The accessor gives framework code three hooks that
    // the private members otherwise hide: building a key from a code, fetching the implementation
    // object, and resetting it.
    MVRStatusInternalAccess.FRIEND_ACCESSOR
      .init(new TypeKeyFriendAccess<MVRStatus>() {
      public void clearCache(MVRStatus typeKey) {
        // Only the manager's implementation is reset; the key object and its code stay the same.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(MVRStatus typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public MVRStatus newInstance(String code) {
        // Apart from the TC_ constants, this is the one place that calls the private constructor.
        return new MVRStatus(code);
      }
    });
  }
}
