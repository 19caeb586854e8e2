/*
 * Wraps entries of the MoneySecurityType typelist. Each instance stores only a TypeKeyImplManager
 * for its code, and the getters fetch the TypeKeyInternal from that manager and delegate to it.
 * Static methods resolve the typelist through TYPE and cast what it returns. The class declares no
 * constants, so instances exist only when platform code creates them through the friend accessor
 * registered in the static block. Serialization writes a proxy in place of the instance and
 * refuses to read the class directly.
 */
package typekey;

import com.elnovio._generated.typekey.MoneySecurityTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

@ExtendedType
public class MoneySecurityType implements TypeKey {
	/**
	 * Every static lookup goes through get() on this shared reference before any keys are read.
	 */
	public static final TypeListTypeReference<MoneySecurityType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("MoneySecurityType");
	/**
	 * This is the sole per-instance state. getCode reads from it directly, and the other getters
	 * ask it for the implementation first.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

    static {
        // Registers the hooks platform code uses to create instances from codes and to read or
        // reset an instance's implementation.
        MoneySecurityTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<MoneySecurityType>()
        {
          public void clearCache(MoneySecurityType aTypeKey) {
            aTypeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
          
          public TypeKeyInternal getInternalInterface(MoneySecurityType aTypeKey) {
            return aTypeKey._typeKeyImplManager.getTypeKeyImpl();
          }
          
          public MoneySecurityType newInstance(String aCode) {
            return new MoneySecurityType(aCode);
          }
        });
      }

      /**
       * This constructor has only one caller, newInstance in the accessor above.
       */
      private MoneySecurityType(String code) {
	    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	  }

	  public int compareTo(TypeKey arg0) {
	    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	  }

	  @Deprecated
	  public MoneySecurityType get() {
	    return this;
	  }

	  /**
	   * Behaves the same as getTypeKey(String): the typelist does the lookup and the result is
	   * cast to this class.
	   */
	  public static MoneySecurityType get(String code) {
	    return (MoneySecurityType)TYPE.get().getTypeKey(code);
	  }

	  /**
	   * Passes true for includeRetired, so retired keys are in the list.
	   */
	  public static List<MoneySecurityType> getAllTypeKeys() {
	    return TYPE.get().getTypeKeys(true);
	  }

	  public TypeKey[] getCategories() {
	    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	  }

	  public String getCode() {
	    return _typeKeyImplManager.getCode();
	  }

	  public String getDescription() {
	    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
	  }

	  public String getDescription(ILocale arg0) {
	    return _typeKeyImplManager.getTypeKeyImpl().getDescription(arg0);
	  }

	  public String getDisplayName() {
	    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	  }

	  public String getDisplayName(ILocale arg0) {
	    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(arg0);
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

	  public int getSortOrder(ILocale arg0) {
	    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(arg0);
	  }

	  public static MoneySecurityType getTypeKey(String code) {
	    return (MoneySecurityType)TYPE.get().getTypeKey(code);
	  }
	  
	  @Deprecated
	  public static MoneySecurityType [] getTypeKeys() {
	    // Builds the same list as getAllTypeKeys and copies it into an array of the right length.
	    return (MoneySecurityType [])TYPE.get().getTypeKeys(true).toArray(new MoneySecurityType [0]);
	  }

	  public static List<MoneySecurityType> getTypeKeys(boolean includeRetired) {
	    return TYPE.get().getTypeKeys(includeRetired);
	  }	  

	  public String getUnlocalizedDescription() {
	    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	  }

	  public String getUnlocalizedName() {
	    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	  }

	  public MoneySecurityType getValue() {
	    return this;
	  }

	  public boolean hasCategory(TypeKey arg0) {
	    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(arg0);
	  }

	  public boolean isInternal() {
	    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	  }

	  public boolean isRetired() {
	    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	  }
	  
	  /**
	   * Only the proxy created by writeReplace may appear in a stream, so a direct instance is
	   * rejected.
	   */
	  private void readObject(java.io.ObjectInputStream in)
        throws java.io.InvalidObjectException
      {
        throw new java.io.InvalidObjectException("Proxy required");
      }
	    /**
	     * Goes through the implementation for the display name, unlike getCode.
	     */
	    public String toString()
	    {
	      return getDisplayName();
	    }

	    private Object writeReplace()
	    {
	      return new com.elnovio.commons.typelist.TypeKeySerializationProxy(this);
	    }
	    
}
