/*
 * Represents one entry of the ModifierLookup typelist as a thin handle. Each instance keeps only a
 * TypeKeyImplManager built from its code, and nearly every instance method fetches the current
 * TypeKeyInternal from that manager and forwards the call to it. Static lookups go the other way:
 * they resolve the typelist through the shared TYPE reference and cast the result back to
 * ModifierLookup. A static block gives platform code a friend accessor for creating instances and
 * for reading or resetting their implementation, and Java serialization is routed through a proxy
 * object.
 */
package typekey;

import com.elnovio._generated.typekey.ModifierLookupInternalAccess;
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

import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class ModifierLookup implements TypeKey {
	/**
	 * The five constants are built during class initialization, before TYPE and before the static
	 * block registers the accessor, so the constructor must not rely on either of them.
	 */
	public static final ModifierLookup TC_BAMODLOOKUP = new ModifierLookup("BAModLookup");
	public static final ModifierLookup TC_BUSINESSVEHICLEMODIFIERLOOKUP = new ModifierLookup("BusinessVehicleModifierLookup");
	public static final ModifierLookup TC_HOPMODIFIERLOOKUP = new ModifierLookup("HOPModifierLookup");
	public static final ModifierLookup TC_MODIFIERLOOKUP = new ModifierLookup("ModifierLookup");
	public static final ModifierLookup TC_PAVEHICLEMODIFIERLKUP = new ModifierLookup("PAVehicleModifierLkup");
	/**
	 * Every static lookup below calls get() on this reference to reach the typelist before asking
	 * it for keys.
	 */
	public static final TypeListTypeReference<ModifierLookup> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ModifierLookup");
	/**
	 * This is the only instance state: it holds the code and supplies the implementation that the
	 * metadata getters delegate to.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	static
	{
	  // Gives platform code three operations this class keeps private: building an instance from a
	  // code, reading its internal implementation, and resetting that implementation through the
	  // manager.
	  ModifierLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ModifierLookup>()
	  {
	    public void clearCache(ModifierLookup aTypeKey)
	    {
	      aTypeKey._typeKeyImplManager.resetTypeKeyImpl();
	    }
	    public TypeKeyInternal getInternalInterface(ModifierLookup aTypeKey)
	    {
	      return aTypeKey._typeKeyImplManager.getTypeKeyImpl();
	    }
	    public ModifierLookup newInstance(String aCode) {
	      return new ModifierLookup(aCode);
	    }
	  });
	}

	/**
	 * Private, so apart from the constants above, new instances come only from the accessor's
	 * newInstance.
	 */
	private ModifierLookup(String code)
	{
	  this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	/**
	 * The ordering is decided by the implementation, not by comparing codes in this class.
	 */
	public int compareTo(TypeKey arg0)
	{
	  return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public ModifierLookup get()
	{
	  return this;
	}

	public static ModifierLookup get(String code) {
	  return (ModifierLookup)TYPE.get().getTypeKey(code);
	}

	public static List<ModifierLookup> getAllTypeKeys() {
	  return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories()
	{
	  return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	  /**
	   * Reads the code straight from the manager instead of going through getTypeKeyImpl like the
	   * other getters.
	   */
	  public String getCode() {
	  return this._typeKeyImplManager.getCode() ;}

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

	@Deprecated
	public IEntityType getEntityIntrinsicType() {
	  return getEntityType();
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

	public static ModifierLookup getTypeKey(String code) {
	  return (ModifierLookup)TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static ModifierLookup[] getTypeKeys() {
	  // Returns the same keys as getAllTypeKeys, retired ones included, copied into an array.
	  // toArray sizes the result itself from the zero-length array.
	  return (ModifierLookup[])TYPE.get().getTypeKeys(true).toArray(new ModifierLookup[0]);
	}

	public static List<ModifierLookup> getTypeKeys(boolean includeRetired) {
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

	public ModifierLookup getValue()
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
	 * A stream that carries this class directly, rather than the proxy from writeReplace, is
	 * refused.
	 */
	private void readObject(ObjectInputStream in) throws java.io.InvalidObjectException
	{
	  throw new java.io.InvalidObjectException("Proxy required");
	}

	/**
	 * Returns the display name, which goes through the implementation. Use getCode when the raw
	 * code is needed.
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
