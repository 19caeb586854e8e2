/*
 * Models the Months typelist as twelve fixed key objects plus any that platform code builds later.
 * Each key holds only a TypeKeyImplManager for its code, and its getters ask that manager for the
 * TypeKeyInternal and forward to it. Static lookups reach the typelist through TYPE and cast the
 * result back to Months. The static block hands a friend accessor to platform code for creating
 * keys and for reading or resetting their implementation. Serialization replaces each key with a
 * proxy and refuses to read the class itself.
 */
package typekey;

import com.elnovio._generated.typekey.MonthsInternalAccess;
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
public class Months implements TypeKey
{
  /**
   * The twelve constants all use lower-case month codes. They are built before TYPE and before the
   * accessor is registered, so the constructor must not depend on either.
   */
  public static final Months TC_APRIL = new Months("april");
  public static final Months TC_AUGUST = new Months("august");
  public static final Months TC_DECEMBER = new Months("december");
  public static final Months TC_FEBRUARY = new Months("february");
  public static final Months TC_JANUARY = new Months("january");
  public static final Months TC_JULY = new Months("july");
  public static final Months TC_JUNE = new Months("june");
  public static final Months TC_MARCH = new Months("march");
  public static final Months TC_MAY = new Months("may");
  public static final Months TC_NOVEMBER = new Months("november");
  public static final Months TC_OCTOBER = new Months("october");
  public static final Months TC_SEPTEMBER = new Months("september");
  /**
   * The static lookups call get() on this reference to reach the typelist.
   */
  public static final TypeListTypeReference<Months> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("Months");
  /**
   * The only per-instance state, supplying both the code and the delegated implementation.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // Lets platform code build a key from a code and read or reset the implementation behind any
    // key.
    MonthsInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<Months>()
    {
      public void clearCache(Months aTypeKey)
      {
        aTypeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(Months aTypeKey)
      {
        return aTypeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      public Months newInstance(String aCode) {
        return new Months(aCode);
      }
    });
  }

  /**
   * Private, so callers obtain keys through the constants, the lookups or the accessor.
   */
  private Months(String code)
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Order comes from the implementation, not from the month codes.
   */
  public int compareTo(TypeKey arg0)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public Months get()
  {
    return this;
  }

  /**
   * Identical to getTypeKey(String). For example, get("april") asks the typelist for the key with
   * that code and casts it to Months.
   */
  public static Months get(String code) {
    return (Months)TYPE.get().getTypeKey(code);
  }

  public static List<Months> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Taken from the manager without fetching the implementation.
   */
  public String getCode()
  {
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale arg0)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(arg0);
  }

  public String getDisplayName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale arg0)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(arg0);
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

  public int getSortOrder(ILocale arg0)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(arg0);
  }

  public static Months getTypeKey(String code) {
    return (Months)TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static Months[] getTypeKeys() {
    // The same retired-inclusive list as getAllTypeKeys, copied into an array whose length toArray
    // works out from the zero-length argument.
    return (Months[])TYPE.get().getTypeKeys(true).toArray(new Months[0]);
  }

  public static List<Months> getTypeKeys(boolean includeRetired) {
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

  public Months getValue()
  {
    return this;
  }

  public boolean hasCategory(TypeKey arg0)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(arg0);
  }

  public boolean isInternal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Any stream that holds a Months object instead of the proxy from writeReplace fails here.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name, which may depend on the implementation. getCode gives the raw code,
   * such as "april".
   */
  public String toString()
  {
    return getDisplayName();
  }

  private Object writeReplace()
  {
    return new TypeKeySerializationProxy(this);
  }
}
