/*
 * Maps each code of the Availability type list to a Java object and creates three of them eagerly
 * as public constants. Apart from the code, every property and the ordering come from an
 * implementation that each method fetches from the instance's TypeKeyImplManager. Static lookups
 * find the list by name via TYPE, and a static block registers a friend accessor that can build
 * new instances and read or reset the implementation. Writing an instance with Java serialization
 * stores a proxy, and reading a raw instance fails.
 */
package typekey;

import com.elnovio._generated.typekey.AvailabilityInternalAccess;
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
public class Availability implements TypeKey {
    /**
     * Static fields initialize in source order, so these three constructors run before TYPE is
     * assigned and before the static block registers the accessor; the constructor must not depend
     * on either.
     */
    public static final Availability TC_MAYBE = new Availability("maybe");
    public static final Availability TC_NO = new Availability("no");
    public static final Availability TC_YES = new Availability("yes");
    /**
     * Lookup example: get("no") evaluates TYPE.get().getTypeKey("no") and casts the result to
     * Availability.
     */
    public static final TypeListTypeReference<Availability> TYPE = (TypeListTypeReference) (new TypeListIntrinsicTypeCache("Availability"));
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Reached by the constants above and by the accessor's newInstance; each call passes its own
     * instance and code to TypeKeyImplManager.newInstance.
     */
    private Availability(String code) {
        this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    /**
     * The implementation decides the order; the argument may be any TypeKey, not just an
     * Availability.
     */
    @Override
    public int compareTo(TypeKey arg0) {
        return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Override
    public Availability getValue() {
        return this;
    }

    public static Availability getTypeKey(String code) {
        return (Availability) Availability.TYPE.get().getTypeKey(code);
    }

    public static Availability get(String code) {
        return (Availability) Availability.TYPE.get().getTypeKey(code);
    }

    /**
     * Deprecated array copy of the full list, retired keys included.
     */
    @Deprecated
    public static Availability[] getTypeKeys() {
        return (Availability[])Availability.TYPE.get().getTypeKeys(true).toArray(new Availability[0]);
    }

    /**
     * With true this is the same call getAllTypeKeys makes; with false the filtering is left to
     * the list.
     */
    public static List<Availability> getTypeKeys(boolean includeRetired) {
        return Availability.TYPE.get().getTypeKeys(includeRetired);
    }

    public static List<Availability> getAllTypeKeys() {
        return Availability.TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    @Override
    public String getCode() {
        return this._typeKeyImplManager.getCode();
    }

    public String getDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public String getDescription(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    /**
     * toString returns this value, so it is also what logs and string concatenation show.
     */
    @Override
    public String getDisplayName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    @Override
    public String getDisplayName(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
    }

    public IEntityType getEntityType() {
        return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
    }

    @Override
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

    @Override
    public int getPriority() {
        return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
    }

    public int getSortOrder(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public String getUnlocalizedDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    public boolean hasCategory(TypeKey categoryToCheck) {
        return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal() {
        return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    @Override
    public boolean isRetired() {
        return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    /**
     * Returns this, unlike the static get(String), which performs a lookup.
     */
    @Deprecated
    public Availability get() {
        return this;
    }

    /**
     * Invoked when a stream contains a plain Availability; it always fails with
     * InvalidObjectException.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Proxy required");
    }

    @Override
    public String toString() {
        return this.getDisplayName();
    }

    /**
     * Puts the proxy in the stream in place of the instance.
     */
    private Object writeReplace() {
        return new TypeKeySerializationProxy(this);
    }

    static {
        // Registers the hooks on first initialization of this class, after the three constants
        // already exist.
        AvailabilityInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<Availability>() {
            @Override
            public void clearCache(Availability typeKey) {
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(Availability typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            // Lets framework code create an instance for any code string despite the private
            // constructor.
            @Override
            public Availability newInstance(String code) {
                return new Availability(code);
            }
        });
    }
}
