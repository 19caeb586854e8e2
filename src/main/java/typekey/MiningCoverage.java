/*
 * Models a fixed list of coverage codes as objects that store only their code and ask a separately
 * managed implementation for every other property. Three keys are built as constants when the
 * class loads. Because the constructor is private, any other instance comes from the factory
 * handed over in the static block. Static lookups run through the shared TYPE reference, instance
 * getters run through _typeKeyImplManager, and serialization goes out and comes back only through
 * a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.MiningCoverageInternalAccess;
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
public class MiningCoverage implements TypeKey {
  /**
   * Built during class initialization before TYPE is assigned, so the constructor must not read
   * TYPE: at that moment it is still null.
   */
  public static final MiningCoverage TC_BROADUNDERGROUND = new MiningCoverage("broadunderground");
  public static final MiningCoverage TC_LTDUNDERGROUND = new MiningCoverage("ltdunderground");
  public static final MiningCoverage TC_NOUNDERGROUND = new MiningCoverage("nounderground");
  public static final TypeListTypeReference<MiningCoverage> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MiningCoverage");
  /**
   * Holds the code for this key; every getter except getCode gets its answer from getTypeKeyImpl,
   * and clearCache below resets that object.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private MiningCoverage(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public MiningCoverage get() {
    return this;
  }

  public static MiningCoverage get(String code) {
    // Looks the code up in the type list that TYPE resolves to and casts the match;
    // getTypeKey(String) performs the same lookup.
    return ((MiningCoverage) MiningCoverage.TYPE.get().getTypeKey(code));
  }

  public static List<MiningCoverage> getAllTypeKeys() {
    // Passes true, so this returns the same list as getTypeKeys(true), retired keys included.
    return MiningCoverage.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Unlike the other getters, reads straight from the manager instead of going through
    // getTypeKeyImpl.
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  static {
    // Runs after every static field, including the three constants and TYPE, has been set. It
    // supplies the only outside path to the private constructor, plus hooks to reset or reach the
    // cached implementation.
    MiningCoverageInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<MiningCoverage>() {
      public void clearCache(MiningCoverage typekey) {
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(MiningCoverage typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      public MiningCoverage newInstance(String code) {
        return new MiningCoverage(code);
      }
    });
  }

  public static MiningCoverage getTypeKey(String code) {
    return ((MiningCoverage) MiningCoverage.TYPE.get().getTypeKey(code));
  }

  @Deprecated
  public static MiningCoverage[] getTypeKeys() {
    // Copies the full list, retired keys included, into a typed array; a list of three keys yields
    // an array of length three.
    return ((MiningCoverage[]) MiningCoverage.TYPE.get().getTypeKeys(true).toArray(new MiningCoverage[0]));
  }

  public static List<MiningCoverage> getTypeKeys(boolean includeRetired) {
    return MiningCoverage.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public MiningCoverage getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    // Fails any stream that holds this class directly; a valid stream carries the proxy that
    // writeReplace puts in its place.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Gives the display name, not the code, so TC_NOUNDERGROUND prints as its display name rather
    // than nounderground.
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
