package typekey;

import com.elnovio._generated.typekey.HOPLineSchExclItemExclInternalAccess;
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

/**
 * This is an intrinsic TypeKey
 */
@ExtendedType
@SuppressWarnings("UnusedDeclaration")
public class HOPLineSchExclItemExcl implements TypeKey {

  /**
   * Static fields are initialized in declaration order, so this constant is built before TYPE is
   * assigned and before the static block registers the accessor. As shown, the constructor uses
   * neither of them.
   */
  public static final HOPLineSchExclItemExcl TC_HOPLINESCHEXCLITEMEXCL = new HOPLineSchExclItemExcl("HOPLineSchExclItemExcl");

  /**
   * Raw cast, so the compiler does not check the type argument against the cache.
   */
  public static final TypeListTypeReference<HOPLineSchExclItemExcl> TYPE = 
    (TypeListTypeReference) new TypeListIntrinsicTypeCache("HOPLineSchExclItemExcl");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registered once, during class initialization. It lets framework code create instances, reset
    // cached data and reach the internal interface even though the constructor is private.
    HOPLineSchExclItemExclInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<HOPLineSchExclItemExcl>() {
      @Override
      public void clearCache(HOPLineSchExclItemExcl typeKey) {
        // After this reset, the delegating getters below return whatever the manager resolves
        // next.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
  
      @Override
      public TypeKeyInternal getInternalInterface(HOPLineSchExclItemExcl typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
  
      @Override
      public HOPLineSchExclItemExcl newInstance(String code) {
        return new HOPLineSchExclItemExcl(code);
      }
    });
  }

  private HOPLineSchExclItemExcl(String code) {
    // The manager is given this while construction is still in progress. The only field is
    // assigned from its result.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public HOPLineSchExclItemExcl get() {
    return this;
  }

  /**
   * Returns the typekey instance matching the given code.
   *
   * @return the matching instance of {@link HOPLineSchExclItemExcl}
   */
  public static HOPLineSchExclItemExcl get(final String code) {
    // Performs the same lookup as getTypeKey(code).
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all instances of the {@link HOPLineSchExclItemExcl} typekey,
   * including retired instances. This is the default method to use within Gosu.
   *
   * @return all instances of {@link HOPLineSchExclItemExcl}, including
   * retired instances
   */
  public static List<HOPLineSchExclItemExcl> getAllTypeKeys() {
    // true means retired keys are included.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Returns the code of the current instance.
   */
  public String getCode() {
    // Read from the manager itself rather than from the resolved impl, unlike the other getters.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that gives the same result as getEntityType().
    return getEntityType();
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

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * To retrieve a specific instance matching the given code.
   */
  public static HOPLineSchExclItemExcl getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all instances of the {@link HOPLineSchExclItemExcl} typekey,
   * including retired instances. Generally, HOPLineSchExclItemExcl.#getAllTypeKeys() takes precedence.
   *
   * @return all instances of {@link HOPLineSchExclItemExcl}, including retired
   * instances
   *
   * @deprecated Use {@link HOPLineSchExclItemExcl#getAllTypeKeys()} instead.
   */
  @Deprecated
  public static HOPLineSchExclItemExcl[] getTypeKeys() {
    // The zero-length array lets toArray allocate a result of the right size and runtime type.
    // Retired keys are included.
    return TYPE.get().getTypeKeys(true).toArray(new HOPLineSchExclItemExcl[0]);
  }

  /**
   * Returns all instances of the {@link HOPLineSchExclItemExcl} typekey.
   * <p />
   * This method is meant for use within Java code. The parameter, {@code includeRetired}, does not affect the
   * Gosu method {@link HOPLineSchExclItemExcl#getAllTypeKeys()}, which returns typekeys including retired instances.
   *
   * @param includeRetired optionally include retired instances
   *
   * @return all instances of {@link HOPLineSchExclItemExcl}, with the option of
   * including retired instances
   */
  public static List<HOPLineSchExclItemExcl> getTypeKeys(final boolean includeRetired) {
    // Passing false leaves retired keys out. Passing true matches getAllTypeKeys().
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this instance, as the deprecated get() does.
   */
  public HOPLineSchExclItemExcl getValue() {
    return this;
  }

  public boolean hasCategory(final TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(@SuppressWarnings("UnusedParameters") ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name, not the code. Use getCode() when the value must be passed back to
    // get(code).
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the instance, so the manager held in the
    // field never goes into the stream.
    return new TypeKeySerializationProxy(this);
  }
}
