/*
 * Defines a typekey type with four lowercase codes: anniversary, audit, forcedrerating and
 * latemod. Each instance delegates its TypeKey behaviour to the implementation supplied by its
 * TypeKeyImplManager. The static methods resolve codes and list keys through the TYPE reference.
 * Writing an instance emits a serialization proxy, and reading one back directly is refused. The
 * static block publishes a friend accessor for resetting, reading and creating keys from outside
 * the class.
 */
package typekey;

import com.elnovio._generated.typekey.RPSDTypeInternalAccess;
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
public class RPSDType implements TypeKey {

  /**
   * Constructed in declaration order while the class initializes, before TYPE is assigned further
   * down.
   */
  public static final RPSDType TC_ANNIVERSARY = new RPSDType("anniversary");
  public static final RPSDType TC_AUDIT = new RPSDType("audit");
  public static final RPSDType TC_FORCEDRERATING = new RPSDType("forcedrerating");
  public static final RPSDType TC_LATEMOD = new RPSDType("latemod");

  /**
   * Every pass-through method calls getTypeKeyImpl on this manager each time, so nothing from the
   * implementation is cached in this class.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private RPSDType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated use the typecode constants directly in source code
   */
  public RPSDType get() {
    // Returns this instance, so calling get() on a constant is the same as using the constant.
    return this;
  }

  public static RPSDType get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static List<RPSDType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Reads the code from the manager itself rather than from the implementation object.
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
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType() ;
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @deprecated
   */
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
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static RPSDType getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use RPSDType.getAllTypeKeys() instead
   */
  public static RPSDType[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new RPSDType[0]);
  }

  /**
   * Passing true gives the same list as getAllTypeKeys.
   */
  public static List<RPSDType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public RPSDType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck)  ;
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Java serialization writes the returned TypeKeySerializationProxy in place of this object.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  private void readObject( ObjectInputStream in ) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  public static final TypeListTypeReference<RPSDType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RPSDType");

  public String toString() {
    // Shows the display name rather than the code, so the two can differ in output.
    return this.getDisplayName();
  }

  static {
    // Registered after the constants and TYPE exist. RPSDTypeInternalAccess receives an accessor
    // that can touch the private manager and constructor.
    RPSDTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RPSDType>() {
      public void clearCache(RPSDType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(RPSDType typeKey) {
        // Hands out the same implementation object that the instance methods delegate to.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public RPSDType newInstance(String code) {
        return new RPSDType(code);
      }
    });
  }
}
