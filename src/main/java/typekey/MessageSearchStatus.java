/*
 * Represents the MessageSearchStatus typelist as key objects. Three codes are pre-built as TC_
 * constants. Every key carries a TypeKeyImplManager for its code, and its accessors delegate to
 * the implementation that getTypeKeyImpl() returns. Static lookups resolve the list through TYPE.
 * A friend accessor set up in the static block lets framework code create keys, reach their
 * implementation and reset it. Java serialization goes through a proxy, and directly serialized
 * instances are refused on input.
 */
package typekey;

import com.elnovio._generated.typekey.MessageSearchStatusInternalAccess;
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
public class MessageSearchStatus implements TypeKey  {
  /**
   * The key's only field. The code is read from it, and all richer data is requested from it anew
   * on each call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Textual order makes these three keys exist before TYPE is assigned and before the static block
   * registers the accessor. Each constructor passes the partly built object into
   * TypeKeyImplManager.newInstance.
   */
  public static final MessageSearchStatus TC_FAILED = new MessageSearchStatus("Failed");
  public static final MessageSearchStatus TC_NEEDRETRY = new MessageSearchStatus("NeedRetry");
  public static final MessageSearchStatus TC_UNFINISHED = new MessageSearchStatus("Unfinished");
  /**
   * The TypeListIntrinsicTypeCache is created with the list name and raw-cast to the typed
   * reference. Static lookups call TYPE.get() each time.
   */
  public static final TypeListTypeReference<MessageSearchStatus> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MessageSearchStatus");

  /**
   * Private, so only the three constants above and newInstance in the friend accessor create keys.
   */
  private MessageSearchStatus(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public MessageSearchStatus get() {
    return this;
  }

  /**
   * Identical to getTypeKey(String): it looks up the code and casts the result to this class.
   */
  public static MessageSearchStatus get(String code) {
    return (MessageSearchStatus) TYPE.get().getTypeKey(code);
  }

  /**
   * The same call as getTypeKeys(true).
   */
  public static List<MessageSearchStatus> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Answered by the manager directly; no implementation object is fetched.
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

  public static MessageSearchStatus getTypeKey(String code) {
    return (MessageSearchStatus) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static MessageSearchStatus[] getTypeKeys() {
    // Builds a typed array from getTypeKeys(true), the list getAllTypeKeys also returns.
    return (MessageSearchStatus[]) TYPE.get().getTypeKeys(true).toArray(new MessageSearchStatus[0]);
  }

  public static List<MessageSearchStatus> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Yields this key, matching the deprecated get().
   */
  public MessageSearchStatus getValue() {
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
   * Java serialization writes a TypeKeySerializationProxy instead of this key, so the manager is
   * never serialized.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Reached only for a stream containing a raw instance. Throwing here leaves the proxy from
   * writeReplace as the sole way back in.
   */
  private void readObject(ObjectInputStream in)
    throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Shows the display name rather than the code, so use getCode() when a value must be fed to
   * get(String).
   */
  public String toString() {
    return getDisplayName();
  }

  static {
    // Runs after the constant fields above. It registers hooks for building keys, fetching their
    // implementation and resetting it, which no public method offers.
    MessageSearchStatusInternalAccess.FRIEND_ACCESSOR
      .init(new TypeKeyFriendAccess<MessageSearchStatus>() {
      public void clearCache(MessageSearchStatus typeKey) {
        // Resets the manager's implementation while the key object and its code remain.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(MessageSearchStatus typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public MessageSearchStatus newInstance(String code) {
        // Alongside the TC_ constants, this is the only caller of the private constructor.
        return new MessageSearchStatus(code);
      }
    });
  }
}
