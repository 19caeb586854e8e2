/*
 * Models the entries of the CoveragePartType type list as objects, with three constants and one
 * named filter built as the class loads. Each instance wraps a TypeKeyImplManager made from itself
 * and its code. getCode asks the manager directly, while most other instance methods fetch its
 * current implementation per call and delegate to it. The static block registers a friend accessor
 * so internal code can create instances and read or reset their implementation. Static lookups use
 * the cached TYPE reference, and serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.CoveragePartTypeInternalAccess;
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

/**
 * Holds values for CoveragePartType
 */
@ExtendedType
@SuppressWarnings("unused")
public class CoveragePartType implements TypeKey {

  /**
   * The three constants are built in textual order, before the filter, TYPE and the static block
   * are initialised.
   */
  public final static CoveragePartType TC_HOPCONDO = new CoveragePartType("hopcondo");

  public final static CoveragePartType TC_HOPDWELLING = new CoveragePartType("hopdwelling");

  public final static CoveragePartType TC_HOPRENTAL = new CoveragePartType("hoprental");

  /**
   * Named filter built from the list name and a filter name; which keys pass is not decided in
   * this class.
   */
  public final static ITypeFilter<CoveragePartType> TF_HOPCOVERAGEPARTTYPE = (ITypeFilter<CoveragePartType>) new TypeFilterImpl<CoveragePartType>("CoveragePartType", "HOPCoveragePartType");

  /**
   * Cached reference to the list; every static lookup and listing below calls TYPE.get().
   */
  public final static TypeListTypeReference<CoveragePartType> TYPE = (TypeListTypeReference<CoveragePartType>) new TypeListIntrinsicTypeCache<CoveragePartType>("CoveragePartType");

  /**
   * Created once in the constructor; clearCache resets the implementation it holds but keeps the
   * same manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Hooks for the internal access class: build an instance from a code, return its
    // implementation, and reset it.
    CoveragePartTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CoveragePartType>()
    {
      @Override
      public void clearCache(CoveragePartType typeKey)
      {
        // No method stores the implementation, so a reset here is seen by the next delegating
        // call.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(CoveragePartType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public CoveragePartType newInstance(String code)
      {
        // Besides the constants, this hook is the only caller of the private constructor.
        return new CoveragePartType(code);
      }
    });
  }

  public static CoveragePartType getTypeKey(String code)
  {
    // Same as get(String): resolves the code through the list behind TYPE.
    return TYPE.get().getTypeKey(code);
  }

  private CoveragePartType(String code)
  {
    // Hands the manager both this instance and its code; getCode later reads the code back from
    // it.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Delegates ordering to the implementation rather than comparing codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public CoveragePartType get(){
    // Deprecated; returns this, just like getValue.
    return this;
  }

  public static CoveragePartType get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<CoveragePartType> getAllTypeKeys() {
    // true is passed, so retired keys are listed too.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Bypasses the implementation and reads the code from the manager.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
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

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  @Deprecated
  public static CoveragePartType[] getTypeKeys() {
    // Deprecated array form of getAllTypeKeys; the empty array only supplies the element type.
    return TYPE.get().getTypeKeys(true).toArray(new CoveragePartType[0]);
  }

  public static java.util.List<CoveragePartType> getTypeKeys(boolean includeRetired) {
    // Pass false to omit retired keys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public CoveragePartType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Direct deserialization is always refused; instances come back only through the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Uses the display name, so printing the object shows display text, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // When serialized, this proxy is written instead of the object, so the manager field never
    // reaches the stream.
    return new TypeKeySerializationProxy(this);
  }
}
