/*
 * Wraps one typelist key in a Java object that holds only a TypeKeyImplManager built from its
 * code. Almost every accessor asks that manager for the current implementation object and forwards
 * the call. Static lookups go through the TYPE reference to the typelist. A static block gives
 * framework code a friend accessor to reset, read or create keys, and serialization is routed
 * through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.GLLineSchCovItemCovInternalAccess;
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
public class GLLineSchCovItemCov implements TypeKey {

    /**
     * Static initializers run in textual order, so this constant is built before TYPE is assigned
     * and before the friend accessor below is registered.
     */
    public static final GLLineSchCovItemCov TC_GLLINESCHCOVITEMCOV = new GLLineSchCovItemCov("GLLineSchCovItemCov");
    /**
     * Raw cast to the generic reference, so it is unchecked; the static lookups below depend on
     * the typelist behind it yielding instances of this class.
     */
    public static final TypeListTypeReference<GLLineSchCovItemCov> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("GLLineSchCovItemCov");
    private final TypeKeyImplManager _typeKeyImplManager;


    static {
        // Hands code outside this class a way to reach the private manager and the private
        // constructor.
        GLLineSchCovItemCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<GLLineSchCovItemCov>() {
            @Override
            public void clearCache(GLLineSchCovItemCov typeKey) {
                // Resets only the implementation held by the manager; the key object itself and
                // references to it stay the same.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(GLLineSchCovItemCov typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public GLLineSchCovItemCov newInstance(String code) {
                return new GLLineSchCovItemCov(code);
            }
        });
    }

    private GLLineSchCovItemCov(String code) {
        // The manager gets both this key and its code; getCode later reads the code back from the
        // manager.
        _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance(this, code);
    }

    @Override
    public int compareTo(TypeKey other) {
        // Ordering is decided by the implementation object; other may be any TypeKey, not only
        // this class.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
    }

    @Deprecated
    public GLLineSchCovItemCov get() {
        return this;
    }

    public static GLLineSchCovItemCov get(java.lang.String code) {
        // Looks the code up in the typelist and casts the result; behaves the same as
        // getTypeKey(String).
        return (GLLineSchCovItemCov) TYPE.get().getTypeKey(code);
    }

    public static List<GLLineSchCovItemCov> getAllTypeKeys() {
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    @Override
    public java.lang.String getCode() {
        // Unlike the other getters, this one reads from the manager directly instead of going
        // through getTypeKeyImpl().
        return _typeKeyImplManager.getCode();
    }

    public java.lang.String getDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public java.lang.String getDescription(ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    @Override
    public java.lang.String getDisplayName() {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    @Override
    public java.lang.String getDisplayName(ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
    }

    @Deprecated
    public IEntityType getEntityIntrinsicType() {
        return getEntityType();
    }

    public IEntityType getEntityType() {
        return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
    }

    @Override
    public ITypeList getIntrinsicType() {
        return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
    }

    public java.lang.String getListName() {
        return _typeKeyImplManager.getTypeKeyImpl().getListName();
    }

    @Deprecated
    public java.lang.String getName() {
        return _typeKeyImplManager.getTypeKeyImpl().getName();
    }

    public int getOrdinal() {
        return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
    }

    @Override
    public int getPriority() {
        return _typeKeyImplManager.getTypeKeyImpl().getPriority();
    }

    public int getSortOrder(ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public static GLLineSchCovItemCov getTypeKey(java.lang.String code) {
        return (GLLineSchCovItemCov) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static GLLineSchCovItemCov[] getTypeKeys() {
        // Includes retired keys; passing a zero-length array lets toArray allocate one of the
        // exact size, so an empty list gives an empty array.
        return TYPE.get().getTypeKeys(true).toArray(new GLLineSchCovItemCov[0]);
    }

    public static List<GLLineSchCovItemCov> getTypeKeys(boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public java.lang.String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public java.lang.String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    @Override
    public GLLineSchCovItemCov getValue() {
        return this;
    }

    public boolean hasCategory(TypeKey categoryToCheck) {
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal() {
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    @Override
    public boolean isRetired() {
        return _typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    private void readObject(final ObjectInputStream aStream) throws InvalidObjectException {
        // Refuses direct deserialization; instances are meant to come back only through the proxy
        // that writeReplace puts in the stream.
        throw new InvalidObjectException("Proxy required");
    }

    @Override
    public java.lang.String toString() {
        // Gives the display name rather than the code, so pass getCode, not toString, to
        // get(String).
        return getDisplayName();
    }

    private Object writeReplace() {
        // Puts a serialization proxy into the stream in place of this object and its manager
        // field.
        return new TypeKeySerializationProxy(this);
    }
}
