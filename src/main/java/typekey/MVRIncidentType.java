/*
 * Defines the MVRIncidentType typekey with fourteen fixed constants, each a small object that
 * holds only a TypeKeyImplManager built from its code. Almost every instance method forwards to
 * the object returned by the manager's getTypeKeyImpl, so names, descriptions, ordering,
 * categories and retired status come from that object, not from this class. Static lookups by code
 * or by list go through TYPE, which resolves the typelist by name. The static block runs after
 * every constant exists and registers a friend accessor, so generated code can create instances,
 * reach the impl and reset it. Java serialization is routed through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.MVRIncidentTypeInternalAccess;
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

@ExtendedType
public class MVRIncidentType
implements TypeKey
{

  /**
   * The only per-instance state. It is final and set once in the constructor, so an instance keeps
   * its code for life, while what getTypeKeyImpl returns can be reset through the accessor's
   * clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Declared before the constants, so Java's textual static-init order assigns it before any
   * constant's constructor runs. The raw cast lets the name-based cache be typed to this class.
   */
  public static final TypeListTypeReference<MVRIncidentType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MVRIncidentType");
  /**
   * Each constant is built through the private constructor from its code. Code-based lookups go
   * through TYPE, not through these fields.
   */
  public static final MVRIncidentType TC_ACCI = new MVRIncidentType("ACCI");
  public static final MVRIncidentType TC_CANC = new MVRIncidentType("CANC");
  public static final MVRIncidentType TC_CONV = new MVRIncidentType("CONV");
  public static final MVRIncidentType TC_DEPT = new MVRIncidentType("DEPT");
  public static final MVRIncidentType TC_DISQ = new MVRIncidentType("DISQ");
  public static final MVRIncidentType TC_F_R = new MVRIncidentType("F_R");
  public static final MVRIncidentType TC_MISC = new MVRIncidentType("MISC");
  public static final MVRIncidentType TC_PROB = new MVRIncidentType("PROB");
  public static final MVRIncidentType TC_REIN = new MVRIncidentType("REIN");
  public static final MVRIncidentType TC_REVO = new MVRIncidentType("REVO");
  public static final MVRIncidentType TC_SUSP = new MVRIncidentType("SUSP");
  public static final MVRIncidentType TC_UNCL = new MVRIncidentType("UNCL");
  public static final MVRIncidentType TC_VIOL = new MVRIncidentType("VIOL");
  public static final MVRIncidentType TC_WARN = new MVRIncidentType("WARN");

  @Override
  public int compareTo( TypeKey other) {
    // Ordering is decided by the impl, not by the order the constants are declared here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public  MVRIncidentType get() {
    return this;
  }

  /**
   * Same lookup as getTypeKey(String): both resolve the code through the typelist behind TYPE.
   */
  public static  MVRIncidentType get( String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true, so retired keys are included; this is the same as getTypeKeys(true).
   */
  public static  java.util.List<MVRIncidentType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public  TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public  String getCode() {
    // Reads the code from the manager itself, without going through getTypeKeyImpl as the other
    // getters do.
    return _typeKeyImplManager.getCode();
  }

  public  String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public  String getDescription( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public  String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public  String getDisplayName( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public  IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public  ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public  String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public  String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public  int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public  int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public  int getSortOrder( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static  MVRIncidentType getTypeKey( String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static  MVRIncidentType[] getTypeKeys() {
    // Retired keys are included. Passing an empty array makes the list allocate one of the right
    // runtime type and size.
    return TYPE.get().getTypeKeys(true).toArray(new MVRIncidentType[0]);
  }

  /**
   * With false, keys the typelist marks as retired are left out.
   */
  public static  java.util.List<MVRIncidentType> getTypeKeys( boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public  String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public  String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public  MVRIncidentType getValue() {
    return this;
  }

  public  boolean hasCategory( TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public  boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public  boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Reading this class directly from a stream is refused; a stream is expected to hold the proxy
    // that writeReplace produces instead.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Returns the display name rather than the code, so string output follows the impl.
    return getDisplayName();
  }

  private Object writeReplace() {
    // When Java serialization writes an instance, this proxy is written in its place, which is why
    // readObject can reject the class itself.
    return new TypeKeySerializationProxy(this);
  }

  private MVRIncidentType( String code) {
    // Hands both this instance and its code to the manager. The constructor is private, so only
    // the constants and the accessor's newInstance create instances.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Runs once, after all static fields above, and registers an accessor through which generated
    // code reaches private state that is not public.
    MVRIncidentTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<MVRIncidentType>() {
      @Override
      public void clearCache(MVRIncidentType typekey) {
        // Resets the impl held by this key's manager; forwarded getters obtain it again through
        // getTypeKeyImpl.
        typekey._typeKeyImplManager.resetTypeKeyImpl(); 
      }

      @Override
      public TypeKeyInternal getInternalInterface(MVRIncidentType typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl(); 
      }

      @Override
      public MVRIncidentType newInstance(String code) {
        // The only route outside this class to a new instance, since the constructor is private.
        return new MVRIncidentType(code); 
      }
    });
  }
}
