/*
 * Models the VehicleIndustry type list as Java objects, one per code. Each object holds only a
 * TypeKeyImplManager built from its code, and nearly every getter forwards to the implementation
 * that manager supplies. There is no public constant, so instances come only from the newInstance
 * callback handed to the friend accessor in the static block. Static lookups fetch the list
 * through TYPE and cast its results. Serialization writes a proxy, and direct deserialization
 * throws.
 */
package typekey;

import com.elnovio._generated.typekey.VehicleIndustryInternalAccess;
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
public class VehicleIndustry implements TypeKey {

    /**
     * The unchecked raw cast adapts the name-keyed cache to the typed reference. It is initialized
     * before the static block runs because static initializers execute in source order.
     */
    public static final TypeListTypeReference<VehicleIndustry> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("VehicleIndustry");
    /**
     * Sole per-instance state. The clearCache callback resets the implementation it holds, and the
     * next getTypeKeyImpl call serves the getters again.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    private VehicleIndustry(String code) {
        // The manager is given this object and its code, and the final field is set only here.
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    static {
        // The constructor is private, so this registration supplies the only way to create
        // instances from a code, and the only way to reset or read an instance's cached
        // implementation.
        VehicleIndustryInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<VehicleIndustry>() {
            public void clearCache(VehicleIndustry vehicleIndustry) {
                vehicleIndustry._typeKeyImplManager.resetTypeKeyImpl();
            }

            public TypeKeyInternal getInternalInterface(VehicleIndustry vehicleIndustry) {
                return vehicleIndustry._typeKeyImplManager.getTypeKeyImpl();
            }

            public VehicleIndustry newInstance(String code) {
                return new VehicleIndustry(code);
            }
        });
    }

    public int compareTo(final TypeKey otherKey) {
        // The implementation decides the order, and the argument can be a key of any type list.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(otherKey);
    }

    /**
     * @deprecated Just use the type key itself.
     */
    @Deprecated
    public VehicleIndustry get() {
        return this;
    }

    public static VehicleIndustry get(String code) {
        // The cast relies on the list returning a VehicleIndustry for the code, and
        // getTypeKey(String) repeats this lookup.
        return (VehicleIndustry) TYPE.get().getTypeKey(code);
    }

    public static List<VehicleIndustry> getAllTypeKeys() {
        // Makes the same call as getTypeKeys(true).
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public String getCode() {
        // Reads the code straight from the manager, the only getter that skips getTypeKeyImpl.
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

    public static VehicleIndustry getTypeKey(String keyString) {
        return (VehicleIndustry) TYPE.get().getTypeKey(keyString);
    }

    /**
     * @deprecated Use getAllTypeKeys() instead
     */
    @Deprecated
    public static VehicleIndustry[] getTypeKeys() {
        // toArray with a zero-length VehicleIndustry array allocates a new array of that type
        // matching the list size. A four-key list yields four elements.
        return (VehicleIndustry[]) TYPE.get().getTypeKeys(true).toArray(new VehicleIndustry[0]);
    }

    public static List<VehicleIndustry> getTypeKeys(boolean includeAll) {
        return TYPE.get().getTypeKeys(includeAll);
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    public VehicleIndustry getValue() {
        // Returns this, like the deprecated get().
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
        // During serialization Java writes this proxy to the stream instead of the instance.
        return new TypeKeySerializationProxy(this);
    }

    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        // Deserializing a VehicleIndustry directly always fails, so streams must carry the proxy.
        throw new InvalidObjectException("Proxy required");
    }

    @Override
    public String toString() {
        // Printing a key shows its display name, not its code.
        return this.getDisplayName();
    }

}
