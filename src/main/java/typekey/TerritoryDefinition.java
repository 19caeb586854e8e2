/*
 * Represents one key of the TerritoryDefinition typelist as a thin shell around a code. The
 * constructor hands the code to a TypeKeyImplManager, and most instance getters forward to the
 * implementation object that manager returns. Static lookups go through TYPE, the type reference
 * for the list named "TerritoryDefinition". The static block registers a friend accessor so
 * outside code can create instances despite the private constructor, reach their internal
 * interface and reset it. Serialization replaces an instance with a proxy and refuses direct
 * reads.
 */
package typekey;

import com.elnovio._generated.typekey.TerritoryDefinitionInternalAccess;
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
public class TerritoryDefinition implements TypeKey {
  /**
   * Static fields initialize in textual order, so these three keys are constructed before TYPE is
   * assigned and before the static block registers the friend accessor; their constructors run
   * while TYPE is still null.
   */
  public static final TerritoryDefinition TC_ADDITIONALNAMEDCOUNTRIES = new TerritoryDefinition("AdditionalNamedCountries");
  public static final TerritoryDefinition TC_WORLDEXCLUDINGNAMED = new TerritoryDefinition("WorldExcludingNamed");
  public static final TerritoryDefinition TC_WORLDWIDE = new TerritoryDefinition("Worldwide");
  public static final TypeListTypeReference<TerritoryDefinition> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("TerritoryDefinition");

  static {
    // Runs once at class initialization; through newInstance, this accessor is how code outside
    // the class builds a key for a given code, since the constructor is private.
    TerritoryDefinitionInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<TerritoryDefinition>() {
      // Maps clearCache onto resetTypeKeyImpl of the given key's own manager, so only that key is
      // affected.
      public void clearCache(TerritoryDefinition typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      
      public TypeKeyInternal getInternalInterface(TerritoryDefinition typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      public TerritoryDefinition newInstance(String code) {
        return new TerritoryDefinition(code);
      }
    });
  }
  
  /**
   * Holds the key's code and supplies its implementation object; it is final and set only in the
   * constructor.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private TerritoryDefinition(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  /**
   * The ordering is decided entirely by the implementation object, not by comparing codes here.
   */
  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  @Deprecated
  public TerritoryDefinition get() {
    return this;
  }
  
  /**
   * Does the same lookup as getTypeKey(String): resolves TYPE to the typelist and asks it for the
   * key with this code.
   */
  public static TerritoryDefinition get(String code) {
    return TYPE.get().getTypeKey(code);
  }
  
  /**
   * Passes true as the includeRetired flag of getTypeKeys(boolean), so retired keys are in the
   * result.
   */
  public static List<TerritoryDefinition> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  /**
   * Unlike the other getters, the code comes straight from the manager without going through the
   * implementation object.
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
  
  public static TerritoryDefinition getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static TerritoryDefinition[] getTypeKeys() {
    // Copies the list that includes retired keys into an array, giving the same keys as
    // getAllTypeKeys.
    return TYPE.get().getTypeKeys(true).toArray(new TerritoryDefinition[]{});
  }
  
  public static List<TerritoryDefinition> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  public TerritoryDefinition getValue() {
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
  
  // Instances are only deserialized through the serialization proxy.
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }
  
  public String toString() {
    // Returns the display name rather than the code, so use getCode when a value must round-trip
    // through get(String).
    return getDisplayName();
  }
  
  // Serialize as a proxy so the key resolves to the shared instance on read.
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
