/*
 * Models a small typed list of keys, with two predefined constants, each identified by a code
 * string. Every instance wraps a TypeKeyImplManager: the code comes from the manager, and the
 * other attributes, ordering and category checks come from the delegate that it returns. Static
 * methods resolve codes and whole lists through the TYPE reference. The static block hands a
 * friend accessor to other code for cache resets, delegate access and creation by code.
 * Serialization is replaced by a proxy, and reading this class directly from a stream fails.
 */
package typekey;

import com.elnovio._generated.typekey.TeamStatsTypeInternalAccess;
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
public class TeamStatsType implements TypeKey {
  /**
   * Both constants are created by the private constructor before TYPE and the static block run,
   * since static initialization follows textual order.
   */
  public static final TeamStatsType TC_BYACTIVITY = new TeamStatsType("ByActivity");
  public static final TeamStatsType TC_BYROLE = new TeamStatsType("ByRole");

  /**
   * The raw cast adapts the cache to the generic reference; lookups call TYPE.get() each time,
   * using the list name given here.
   */
  public static final TypeListTypeReference<TeamStatsType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("TeamStatsType");
  /**
   * Set once in the constructor; this is the only state an instance carries.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // Registered during class initialization; the accessor reaches the private field and
    // constructor on behalf of callers outside this class.
    TeamStatsTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<TeamStatsType>() {
      public void clearCache(TeamStatsType typeKey) {
        // Resets only this key's manager.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(TeamStatsType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // Lets outside code build a key for any code; each call yields a new object, even for a code
      // already in use.
      public TeamStatsType newInstance(String code) {
        return new TeamStatsType(code);
      }
    });
  }

  private TeamStatsType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the delegate, so it need not follow the alphabetical order of the
   * codes.
   */
  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public TeamStatsType get() {
    return this;
  }

  /**
   * Casts whatever the type list returns for the code; null passes through, and a key of another
   * class throws ClassCastException. Same as getTypeKey(String).
   */
  public static TeamStatsType get(String code) {
    return (TeamStatsType) TYPE.get().getTypeKey(code);
  }

  /**
   * Equivalent to getTypeKeys(true): retired keys are kept.
   */
  public static List<TeamStatsType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * The only getter that skips getTypeKeyImpl() and asks the manager itself.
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

  public static TeamStatsType getTypeKey(String code) {
    return (TeamStatsType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static TeamStatsType[] getTypeKeys() {
    // The zero-length array only supplies the element type; toArray allocates one sized to the
    // list, retired keys included.
    return (TeamStatsType[]) TYPE.get().getTypeKeys(true).toArray(new TeamStatsType[0]);
  }

  public static List<TeamStatsType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public TeamStatsType getValue() {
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
   * Always fails, so only the proxy form produced by writeReplace can restore a key.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Gives the display name, not the code; getCode() is the value to pass back to get(String).
   */
  public String toString() {
    return this.getDisplayName();
  }

  /**
   * Java serialization writes this proxy instead of the key itself; the readObject hook above
   * refuses the direct form.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
