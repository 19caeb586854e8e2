/*
 * Defines a fixed set of typed keys, each identified by a code string, with four predefined
 * constants. Each instance holds a TypeKeyImplManager, and nearly every instance method forwards
 * to the delegate that the manager's getTypeKeyImpl() returns. Static lookups by code, or over the
 * whole list, go through the shared TYPE reference. A static block registers a friend accessor so
 * other code can reset a key's cache, reach its delegate or create a key from a code. Java
 * serialization is routed through a proxy object, and direct deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.TeamStatsRecordTypeInternalAccess;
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
public class TeamStatsRecordType implements TypeKey {
  /**
   * Each constant is built through the private constructor, so its string is the code handed to
   * the manager; these four are created before TYPE and before the static block runs, because
   * static initializers run in textual order.
   */
  public static final TeamStatsRecordType TC_GROUP = new TeamStatsRecordType("group");
  public static final TeamStatsRecordType TC_INQUEUE = new TeamStatsRecordType("inqueue");
  public static final TeamStatsRecordType TC_MISASSIGNED = new TeamStatsRecordType("misassigned");
  public static final TeamStatsRecordType TC_USER = new TeamStatsRecordType("user");

  /**
   * Raw cast from the cache to the generic reference; every static lookup below calls TYPE.get(),
   * which resolves the type list by the name given here.
   */
  public static final TypeListTypeReference<TeamStatsRecordType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("TeamStatsRecordType");
  /**
   * Each instance owns its own manager, which holds the code and yields the delegate; compareTo,
   * toString and the attribute getters all read through it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // Runs once at class initialization; the accessor exposes to outside code the private field
    // and the private constructor, which it could not otherwise reach.
    TeamStatsRecordTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<TeamStatsRecordType>() {
      public void clearCache(TeamStatsRecordType typeKey) {
        // Affects only the manager of the key passed in; other keys keep their state.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(TeamStatsRecordType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // Besides the constants, this is the only way to create an instance; two calls with the same
      // code return two distinct objects.
      public TeamStatsRecordType newInstance(String code) {
        return new TeamStatsRecordType(code);
      }
    });
  }

  private TeamStatsRecordType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * The order comes from the delegate, not from comparing the code strings.
   */
  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public TeamStatsRecordType get() {
    return this;
  }

  /**
   * Looks the code up in the type list and casts the result; a null passes the cast unchanged,
   * while an object of another class would throw ClassCastException. getTypeKey(String) below does
   * the same.
   */
  public static TeamStatsRecordType get(String code) {
    return (TeamStatsRecordType) TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true, so the result matches getTypeKeys(true) and includes retired keys.
   */
  public static List<TeamStatsRecordType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Read directly from the manager rather than through getTypeKeyImpl(), unlike the other
   * attribute getters.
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

  public static TeamStatsRecordType getTypeKey(String code) {
    return (TeamStatsRecordType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static TeamStatsRecordType[] getTypeKeys() {
    // toArray sizes the array from the list, so n keys, retired ones included, give an array of
    // length n.
    return (TeamStatsRecordType[]) TYPE.get().getTypeKeys(true).toArray(new TeamStatsRecordType[0]);
  }

  public static List<TeamStatsRecordType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public TeamStatsRecordType getValue() {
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
   * Always throws, so a stream that holds this class's own fields, rather than the proxy written
   * by writeReplace, cannot be read back.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name, not the code, so use getCode() and not toString() when a value must
   * be fed back into get(String).
   */
  public String toString() {
    return this.getDisplayName();
  }

  /**
   * Serialization writes a TypeKeySerializationProxy in place of this object; readObject above
   * rejects any other form.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
