/*
 * Models the VehicleDriver type list as Java objects, one per code. Each object keeps only its
 * code in a TypeKeyImplManager and forwards almost every query to the implementation object that
 * manager returns. The private constructor is called only by the TC_VEHICLEDRIVER constant and by
 * the newInstance callback registered in the static block. Static lookups resolve the list through
 * TYPE and cast what it returns. Serialization substitutes a proxy, and reading an instance
 * straight from a stream fails.
 */
package typekey;

import com.elnovio._generated.typekey.VehicleDriverInternalAccess;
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
public class VehicleDriver implements TypeKey {
	
	/**
	 * Built with the code VehicleDriver while the class initializes. Static initializers run in
	 * source order, so this instance and TYPE both exist before the static block registers the
	 * friend accessor.
	 */
	public static final VehicleDriver TC_VEHICLEDRIVER = new VehicleDriver("VehicleDriver");
	
	/**
	 * The raw cast turns the name-keyed cache into the typed reference, an unchecked conversion.
	 * Every static lookup below calls TYPE.get() to reach the type list.
	 */
	public static final TypeListTypeReference<VehicleDriver> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("VehicleDriver");
	
    /**
     * The only instance state. getCode reads it directly, while the other getters ask it for the
     * implementation, which clearCache resets through resetTypeKeyImpl.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    private VehicleDriver(String code) {
        // The manager receives this object together with its code, and the final field is assigned
        // once here.
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    static {
        // Registers the callbacks that outside code uses to clear or read an instance's
        // implementation and to create new instances, since the constructor is private.
        VehicleDriverInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<VehicleDriver>() {
            public void clearCache(VehicleDriver vehicleDriver) {
                vehicleDriver._typeKeyImplManager.resetTypeKeyImpl();
            }

            public TypeKeyInternal getInternalInterface(VehicleDriver vehicleDriver) {
                return vehicleDriver._typeKeyImplManager.getTypeKeyImpl();
            }

            public VehicleDriver newInstance(String code) {
                return new VehicleDriver(code);
            }
        });
    }

    public int compareTo(final TypeKey otherKey) {
        // Ordering comes entirely from the implementation, and the argument may be any TypeKey,
        // not only a VehicleDriver.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(otherKey);
    }

    /**
     * @deprecated Just use the type key itself.
     */
    @Deprecated
    public VehicleDriver get() {
        return this;
    }

    public static VehicleDriver get(String code) {
        // The cast assumes the list returns a VehicleDriver for this code. getTypeKey(String)
        // below performs the same lookup.
        return (VehicleDriver) TYPE.get().getTypeKey(code);
    }

    public static List<VehicleDriver> getAllTypeKeys() {
        // Makes the same call as getTypeKeys(true).
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public String getCode() {
        // Unlike the other getters, this reads the code from the manager without calling
        // getTypeKeyImpl.
        return _typeKeyImplManager.getCode();
    }

    public String getDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public String getDescription(ILocale l) {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription(l);
    }

    public String getDisplayName() {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    public String getDisplayName(ILocale l) {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(l);
    }

    /**
     * @deprecated Use getEntityType() instead
     */
	@Deprecated
	public IEntityType getEntityIntrinsicType() {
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
    return _typeKeyImplManager.getTypeKeyImpl().getName ();
  }

    public int getOrdinal() {
        return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
    }

    public int getPriority() {
        return _typeKeyImplManager.getTypeKeyImpl().getPriority();
    }

    public int getSortOrder(ILocale l) {
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(l);
    }

    public static VehicleDriver getTypeKey(String keyString) {
        return (VehicleDriver) TYPE.get().getTypeKey(keyString);
    }

    /**
     * @deprecated Use getAllTypeKeys() instead
     */
    @Deprecated
    public static VehicleDriver[] getTypeKeys() {
        // Passing an empty VehicleDriver array makes toArray allocate a new array of that type
        // sized to the list, for example three entries for a three-key list.
        return (VehicleDriver[]) TYPE.get().getTypeKeys(true).toArray(new VehicleDriver[0]);
    }

    public static List<VehicleDriver> getTypeKeys(boolean includeAll) {
        return TYPE.get().getTypeKeys(includeAll);
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    public VehicleDriver getValue() {
        // Returns this instance, the same as the deprecated get().
        return this;
    }

    public boolean hasCategory(TypeKey category) {
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory(category);
    }

    public boolean isInternal() {
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

    private Object writeReplace() {
        // Java serialization calls this and writes the proxy to the stream in place of the
        // instance.
        return new TypeKeySerializationProxy(this);
    }

    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        // Rejects any stream that carries a VehicleDriver directly instead of through the proxy.
        throw new InvalidObjectException("Proxy required");
    }

    @Override
    public String toString() {
        // Text output shows the display name rather than the code.
        return this.getDisplayName();
    }

}
