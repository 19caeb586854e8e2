/*
 * Models the flat, pro-rata and short-rate calculation methods as singleton type keys backed by
 * the "CalculationMethod" type list. Each constant's TypeKeyImplManager holds its code and
 * supplies an implementation object. Descriptive, ordering and status calls are forwarded to that
 * object, while static lookups resolve the list through TYPE. A friend accessor registered in the
 * static block can create instances and reset or expose the implementation. Serialization swaps in
 * a proxy and rejects direct deserialization.
 */
package typekey;

import com.elnovio._generated.typekey.CalculationMethodInternalAccess;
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
public class CalculationMethod implements TypeKey
{
  /**
   * The three constants are initialized before the static block runs, so they exist before the
   * accessor is installed.
   */
  public static final CalculationMethod TC_FLAT = new CalculationMethod("flat");

  public static final CalculationMethod TC_PRORATA = new CalculationMethod("prorata");

  public static final CalculationMethod TC_SHORTRATE = new CalculationMethod("shortrate");

  /**
   * TYPE.get() resolves the list that all static lookups query; the raw cast types the cache to
   * this class.
   */
  public static final TypeListTypeReference<CalculationMethod> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
          "CalculationMethod");
  /**
   * The getters fetch the implementation from this manager on each call; clearCache resets it, so
   * no getter should cache the result.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so new values come only from the constants and from the accessor's newInstance.
   */
  private CalculationMethod(String code)
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0)
  {
    // Delegates ordering to the implementation object rather than comparing codes.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }


  @Deprecated
  public CalculationMethod get()
  {
    return this;
  }

  public static CalculationMethod get(String code)
  {
    // Identical to getTypeKey(String); the cast fails with ClassCastException if the list returns
    // another key class.
    return (CalculationMethod) TYPE.get().getTypeKey(code);
  }

  public static List<CalculationMethod> getAllTypeKeys()
  {
    // Includes retired keys, the same as calling getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }


  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Reads the code straight from the manager, bypassing the implementation object that every
    // other getter uses.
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

  public static CalculationMethod getTypeKey(String code)
  {
    return (CalculationMethod) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static CalculationMethod[] getTypeKeys()
  {
    // Returns an array including retired entries; the empty-array argument lets toArray size the
    // result.
    return (CalculationMethod[]) TYPE.get().getTypeKeys(true).toArray(new CalculationMethod[0]);
  }

  public static List<CalculationMethod> getTypeKeys(boolean includeRetired)
  {
    // Passing false omits retired keys, and passing true keeps them.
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

  public CalculationMethod getValue()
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
    // Deserializing this class's own fields always throws, so a stream must carry the proxy
    // written by writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Yields the display name rather than the code; use getCode when a stable identifier is
    // needed.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    return new TypeKeySerializationProxy(this);
  }

  static
  {
    // clearCache triggers resetTypeKeyImpl on the manager, and newInstance gives callers outside
    // the class access to the private constructor.
    CalculationMethodInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CalculationMethod>()
    {
      public void clearCache(CalculationMethod typeKey)
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(CalculationMethod typeKey)
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public CalculationMethod newInstance(String code)
      {
        return new CalculationMethod(code);
      }
    });
  }
}
