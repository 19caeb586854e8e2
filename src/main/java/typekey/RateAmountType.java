/*
 * Defines the RateAmountType type keys for codes "NonstdPremium", "StdPremium" and "TaxSurcharge".
 * It also defines the type filter TF_TAXESANDSURCHARGES, built from the typelist name and the
 * filter name "TaxesAndSurcharges". Statics initialize in text order: the three constants, the
 * filter, TYPE, and then the static block that registers a friend accessor with
 * RateAmountTypeInternalAccess. Each key keeps a TypeKeyImplManager and answers instance queries
 * from the impl it returns. Static lookups reach the typelist through TYPE, and Java serialization
 * writes a proxy in place of each key.
 */
package typekey;

import com.elnovio._generated.typekey.RateAmountTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class RateAmountType implements TypeKey
{
  /**
   * <p><h3>Available type codes</h3></p>
   * <ul>
   *  <li>{@link #TC_NONSTDPREMIUM}</li>
   *  <li>{@link #TC_STDPREMIUM}</li>
   *  <li>{@link #TC_TAXSURCHARGE}</li>
   * </ul>
   */
  public static final RateAmountType TC_NONSTDPREMIUM = new RateAmountType("NonstdPremium");
  /**
   * <p><h3>Available type codes</h3></p>
   * <ul>
   *  <li>{@link #TC_NONSTDPREMIUM}</li>
   *  <li>{@link #TC_STDPREMIUM}</li>
   *  <li>{@link #TC_TAXSURCHARGE}</li>
   * </ul>
   */
  public static final RateAmountType TC_STDPREMIUM = new RateAmountType("StdPremium");
  /**
   * <p><h3>Available type codes</h3></p>
   * <ul>
   *  <li>{@link #TC_NONSTDPREMIUM}</li>
   *  <li>{@link #TC_STDPREMIUM}</li>
   *  <li>{@link #TC_TAXSURCHARGE}</li>
   * </ul>
   */
  public static final RateAmountType TC_TAXSURCHARGE = new RateAmountType("TaxSurcharge");

  /**
   * <p><h3>Available typefilters</h3></p>
   * <ul>
   *  <li>{@link #TF_TAXESANDSURCHARGES}</li>
   * </ul>
   */
  public static final ITypeFilter<RateAmountType> TF_TAXESANDSURCHARGES = (ITypeFilter) new TypeFilterImpl(
      "RateAmountType", "TaxesAndSurcharges");

  /**
   * The TypeReference class identifying the RateAmountType typelist. The
   * "get()" method referenced via this instance will return the IntrinsicType
   * for this RateAmountType TypeKey.
   */
  public static final TypeListTypeReference<RateAmountType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
      "RateAmountType");

  static
  {
    // Runs last among the static initializers, so when the accessor is registered all three
    // constants, the filter and TYPE are already set.
    RateAmountTypeInternalAccess.FRIEND_ACCESSOR
        .init(new TypeKeyFriendAccess<RateAmountType>()
        {
          @Override
          public void clearCache(RateAmountType typeKey)
          {
            // Resets the impl held by this key's manager; the key's identity and final field do
            // not change.
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          @Override
          public TypeKeyInternal getInternalInterface(
              RateAmountType typeKey)
          {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          @Override
          public RateAmountType newInstance(String code)
          {
            // Uses the private constructor, which no other class can call directly.
            return new RateAmountType(code);
          }
        });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private RateAmountType(String code)
  {
    // The three constants reach this while TF_TAXESANDSURCHARGES and TYPE are still null, so the
    // constructor must not depend on either.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Delegates ordering to the impl; comparing against a key of another typelist is also left to
    // that impl.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public RateAmountType get()
  {
    return this;
  }
  public static RateAmountType get(String code)
  {
    // Same as getTypeKey(String): the code, e.g. "StdPremium", is looked up in the typelist
    // returned by TYPE.get().
    return TYPE.get().getTypeKey(code);
  }

  public static List<RateAmountType> getAllTypeKeys()
  {
    // Shorthand for getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    // Unlike the other getters, this reads from the manager itself, not from getTypeKeyImpl().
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

  public static RateAmountType getTypeKey(String code)
  {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RateAmountType[] getTypeKeys()
  {
    // Copies getTypeKeys(true) into a new array; toArray sizes it to the list, e.g. length 3 when
    // the list holds just the three constants.
    return TYPE.get().getTypeKeys(true).toArray(new RateAmountType[0]);
  }

  public static List<RateAmountType> getTypeKeys(boolean includeRetired)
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
  public RateAmountType getValue()
  {
    // Returns this key itself, as get() does.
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
    // Always fails, so only the proxy written by writeReplace can be read back.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // Gives the display name, not the code, so the text is not guaranteed to be "TaxSurcharge".
    return this.getDisplayName();
  }

  private Object writeReplace()
  {
    // Called by Java serialization; the proxy is written instead of this key.
    return new TypeKeySerializationProxy(this);
  }
}
