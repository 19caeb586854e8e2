/*
 * Defines the RadioactiveCoverage type keys, with codes "broad" and "limited", and sends nearly
 * every query about a key to a TypeKeyImplManager owned by that key. Static fields initialize in
 * text order: the two constants, then TYPE, then the static block. That block registers a friend
 * accessor with RadioactiveCoverageInternalAccess so other classes can reset a key's impl, read
 * it, or build keys from codes. Static lookups resolve the typelist through TYPE, instance getters
 * go through the manager, and Java serialization replaces each key with a
 * TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.RadioactiveCoverageInternalAccess;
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
public class RadioactiveCoverage implements TypeKey
{
  /**
   * <p><h3>Available type codes</h3></p>
   * <ul>
   *  <li>{@link #TC_BROAD}</li>
   *  <li>{@link #TC_LIMITED}</li>
   * </ul>
   */
  public static final RadioactiveCoverage TC_BROAD = new RadioactiveCoverage("broad");
  /**
   * <p><h3>Available type codes</h3></p>
   * <ul>
   *  <li>{@link #TC_BROAD}</li>
   *  <li>{@link #TC_LIMITED}</li>
   * </ul>
   */
  public static final RadioactiveCoverage TC_LIMITED = new RadioactiveCoverage("limited");

  /**
   * The TypeReference class identifying the RadioactiveCoverage typelist. The
   * "get()" method referenced via this instance will return the IntrinsicType
   * for this RadioactiveCoverage TypeKey.
   */
  public static final TypeListTypeReference<RadioactiveCoverage> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
      "RadioactiveCoverage");

  static
  {
    // Registered once per class load, after the constants and TYPE exist; the anonymous accessor
    // reaches the private constructor and the private _typeKeyImplManager field, which outside
    // code cannot touch directly.
    RadioactiveCoverageInternalAccess.FRIEND_ACCESSOR
        .init(new TypeKeyFriendAccess<RadioactiveCoverage>()
        {
          @Override
          public void clearCache(RadioactiveCoverage typeKey)
          {
            // Affects only the manager of the key passed in; the key object itself is not
            // replaced.
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          @Override
          public TypeKeyInternal getInternalInterface(
              RadioactiveCoverage typeKey)
          {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          @Override
          public RadioactiveCoverage newInstance(String code)
          {
            return new RadioactiveCoverage(code);
          }
        });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private RadioactiveCoverage(String code)
  {
    // The two constants run this while TYPE is still null, since they are declared above it, so
    // nothing the constructor does may depend on TYPE.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Ordering is whatever the impl decides; nothing here compares code strings or declaration
    // order.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public RadioactiveCoverage get()
  {
    return this;
  }
  public static RadioactiveCoverage get(String code)
  {
    return TYPE.get().getTypeKey(code);
  }

  public static List<RadioactiveCoverage> getAllTypeKeys()
  {
    // Passing true as includeRetired makes this the same call as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    // The one instance getter that reads from the manager itself instead of from getTypeKeyImpl().
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static RadioactiveCoverage getTypeKey(String code)
  {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RadioactiveCoverage[] getTypeKeys()
  {
    return TYPE.get().getTypeKeys(true).toArray(new RadioactiveCoverage[0]);
  }

  public static List<RadioactiveCoverage> getTypeKeys(boolean includeRetired)
  {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public RadioactiveCoverage getValue()
  {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Always throws, so a stream holding this class directly cannot be read; only the proxy from
    // writeReplace can bring a key back.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // Logs and string concatenation therefore show the display name; use getCode() where the
    // stored code such as "broad" is needed.
    return this.getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization calls this and writes the returned proxy in place of the key.
    return new TypeKeySerializationProxy(this);
  }
}
