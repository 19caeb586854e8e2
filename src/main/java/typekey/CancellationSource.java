/*
 * Holds the carrier and insured cancellation sources as singleton type keys tied to the
 * "CancellationSource" type list. A constant's TypeKeyImplManager keeps its code and hands out an
 * implementation object, to which the descriptive, ordering and status methods forward. Static
 * lookups resolve the list through TYPE. The static block installs a friend accessor for building
 * instances and for exposing or resetting their implementation. Serialization goes through a
 * proxy, and reading the raw object back throws.
 */
package typekey;

import com.elnovio._generated.typekey.CancellationSourceInternalAccess;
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
public class CancellationSource implements TypeKey
{
  /**
   * Both constants are built during class initialization, before the static block registers the
   * friend accessor.
   */
  public static final CancellationSource TC_CARRIER = new CancellationSource("carrier");

  public static final CancellationSource TC_INSURED = new CancellationSource("insured");

  /**
   * Static lookups all go through TYPE.get(); the raw cast binds the intrinsic-type cache to this
   * class.
   */
  public static final TypeListTypeReference<CancellationSource> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
          "CancellationSource");
  /**
   * The implementation is requested from this manager on each call; because clearCache can reset
   * it, holding a reference beyond one call could leave it out of date.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so values come only from the constants and from the accessor's newInstance.
   */
  private CancellationSource(String code)
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0)
  {
    // The implementation object decides the order, not the code text.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }


  @Deprecated
  public CancellationSource get()
  {
    return this;
  }

  public static CancellationSource get(String code)
  {
    // Same as getTypeKey(String); the cast throws if the list returns a key of another class.
    return (CancellationSource) TYPE.get().getTypeKey(code);
  }

  public static List<CancellationSource> getAllTypeKeys()
  {
    // Keeps retired keys, matching getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }


  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Takes the code from the manager itself, not from the implementation object.
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }


  @Deprecated
  public String getName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }


  public int getOrdinal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }


  public int getPriority()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static CancellationSource getTypeKey(String code)
  {
    return (CancellationSource) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static CancellationSource[] getTypeKeys()
  {
    // Includes retired keys; toArray allocates a correctly sized array from the empty one passed
    // in.
    return (CancellationSource[]) TYPE.get().getTypeKeys(true).toArray(new CancellationSource[0]);
  }

  public static List<CancellationSource> getTypeKeys(boolean includeRetired)
  {
    // With false, retired keys are left out of the list.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public CancellationSource getValue()
  {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Always throws, so an instance can be restored only through the proxy written by
    // writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Returns the display name rather than the code; compare with getCode when matching keys.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    return new TypeKeySerializationProxy(this);
  }

  static
  {
    // The accessor lets callers outside the class reset the manager's implementation, read it, and
    // construct new instances.
    CancellationSourceInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CancellationSource>()
    {
      public void clearCache(CancellationSource typeKey)
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(CancellationSource typeKey)
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public CancellationSource newInstance(String code)
      {
        return new CancellationSource(code);
      }
    });
  }
}
