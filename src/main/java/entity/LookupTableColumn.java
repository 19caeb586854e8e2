/*
 * Defines an abstract persisted entity whose properties reach storage along two paths. Plain
 * column, link and typekey values go through a lazily created internal interface, keyed by the
 * static property references. Identity, versioning, refresh, removal, touch and import-source
 * state are forwarded to delegate objects, fetched by interface name from a lazily built delegate
 * loader. The static initializer registers friend access so outside code can reach both the
 * internal interface and the delegates. A concrete subclass must supply the internal interface and
 * the delegate map, and each is created once per instance on first use.
 */
package entity;

import com.elnovio._generated.entity.LookupTableColumnInternal;
import com.elnovio._generated.entity.LookupTableColumnInternalAccess;
import com.elnovio.commons.entity.Sourceable;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods;
import com.elnovio.pl.domain.persistence.core.VersionablePublicMethods;
import com.elnovio.pl.persistence.code.BeanBase;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.persistence.code.DelegateMap;
import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.gosu.parser.ExtendedProperty;
import gw.internal.gosu.parser.ExtendedType;
import gw.lang.SimplePropertyProcessing;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.Date;

@SimplePropertyProcessing
@ExtendedType
public abstract class LookupTableColumn extends BeanBase implements Editable {
    /**
     * Anchors every property reference below. It is built from the type name string, so it must
     * match the entity type name registered elsewhere.
     */
    public static final EntityTypeReference<LookupTableColumn> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LookupTableColumn");
    /**
     * Each reference pairs this type with one property name. Accessors call get() on every read or
     * write to obtain the property info passed to the internal interface.
     */
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> BEANVERSION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "BeanVersion");
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> COLUMNLABEL_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "ColumnLabel");
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> COLUMNNAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "ColumnName");
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "CreateTime");
    public static final EntityPropertyInfoReference<ILinkPropertyInfo> CREATEUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(LookupTableColumn.TYPE, "CreateUser");
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> DATATYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "DataType");
    public static final EntityPropertyInfoReference<ILinkPropertyInfo> DEFINITION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(LookupTableColumn.TYPE, "Definition");
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "ID");
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> PUBLICID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "PublicID");
    public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(LookupTableColumn.TYPE, "Subtype");
    public static final EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(LookupTableColumn.TYPE, "UpdateTime");
    public static final EntityPropertyInfoReference<ILinkPropertyInfo> UPDATEUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(LookupTableColumn.TYPE, "UpdateUser");
    /**
     * Null until the first delegate-backed call, then reused for the life of the instance.
     */
    private DelegateLoader _delegateManager;
    /**
     * Null until the first field access, then reused, so every getter and setter shares one
     * internal interface per instance.
     */
    private LookupTableColumnInternal _internal;

    static {
        // Runs once, when the class is initialized, so the friend accessor is in place before any
        // instance is used through it.
        LookupTableColumnInternalAccess.FRIEND_ACCESSOR.init(new EntityFriendAccess<LookupTableColumn, LookupTableColumnInternal>() {
            @Override
            public LookupTableColumnInternal getInternalInterface(LookupTableColumn e) {
                // Tolerates null: a null entity yields null rather than an exception.
                return e == null ? null : e.__getInternalInterface();
            }

            @Override
            public Object getImplementation(LookupTableColumn e, String iface) {
                // Unlike the method above, this does not check for null, so e must be non-null.
                return e.__getDelegateManager().getImplementation(iface);
            }
        });
    }

    /**
     * Does no work; both lazy fields start null and are filled on demand by the accessors below.
     */
    protected LookupTableColumn(Void dummy) {
        //noop
    }

    /**
     * Subclass hook called by __getInternalInterface only while _internal is null, so a given
     * instance normally calls it once.
     */
    protected abstract LookupTableColumnInternal __createInternalInterface();

    /**
     * Builds the loader on first call from this entity and the subclass-supplied delegate map, and
     * returns the same loader afterwards.
     */
    protected final DelegateLoader __getDelegateManager() {
        if (this._delegateManager == null) {
            this._delegateManager = DelegateLoader.newInstance(this, this.__getDelegateMap());
        }

        return this._delegateManager;
    }

    /**
     * Subclass hook consulted only when the delegate loader is first built.
     */
    protected abstract DelegateMap __getDelegateMap();

    /**
     * Same lazy pattern as the delegate manager: the subclass factory runs only while _internal is
     * still null.
     */
    protected LookupTableColumnInternal __getInternalInterface() {
        if (this._internal == null) {
            this._internal = this.__createInternalInterface();
        }

        return this._internal;
    }

    @ExtendedProperty
    @OverridesAccessor
    public Integer getBeanVersion() {
        // The version is read through the versioning delegate, yet setBeanVersion below writes the
        // same field directly through the internal interface.
        VersionablePublicMethods d = (VersionablePublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods");
        return d.getBeanVersion();
    }

    @ExtendedProperty
    public String getColumnLabel() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        // Label, name and data type use the ForCodegen read and write variants, while the
        // remaining fields use plain getFieldValue and setFieldValue.
        return (String)i.getFieldValueForCodegen(COLUMNLABEL_PROP.get());
    }

    @ExtendedProperty
    public String getColumnName() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        return (String)i.getFieldValueForCodegen(COLUMNNAME_PROP.get());
    }

    @ExtendedProperty
    public Date getCreateTime() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        // The stored value is cast to Date; a value of another type would fail here with
        // ClassCastException.
        return (Date)i.getFieldValue(CREATETIME_PROP.get());
    }

    @ExtendedProperty
    public User getCreateUser() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        // Returns the linked User entity held in the link field, cast from the untyped field
        // value.
        return (User)i.getFieldValue(CREATEUSER_PROP.get());
    }

    @ExtendedProperty
    public String getDataType() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        return (String)i.getFieldValueForCodegen(DATATYPE_PROP.get());
    }

    @ExtendedProperty
    public LookupTableDefinition getDefinition() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        // Reads the link to the owning definition; setDefinition writes the same property through
        // the internal interface.
        return (LookupTableDefinition)i.getFieldValue(DEFINITION_PROP.get());
    }

    @Override
    @ExtendedProperty
    @OverridesAccessor
    public Key getID() {
        // The ID comes from the keyable delegate, while the private setID writes the ID field
        // directly.
        KeyableBeanPublicMethods d = (KeyableBeanPublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods");
        return d.getID();
    }

    @Override
    @ExtendedProperty
    @OverridesAccessor
    public String getPublicID() {
        KeyableBeanPublicMethods d = (KeyableBeanPublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods");
        return d.getPublicID();
    }

    @ExtendedProperty
    public typekey.LookupTableColumn getSubtype() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        return (typekey.LookupTableColumn)i.getFieldValue(SUBTYPE_PROP.get());
    }

    @ExtendedProperty
    public Date getUpdateTime() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        return (Date)i.getFieldValue(UPDATETIME_PROP.get());
    }

    @ExtendedProperty
    public User getUpdateUser() {
        LookupTableColumnInternal i = this.__getInternalInterface();
        return (User)i.getFieldValue(UPDATEUSER_PROP.get());
    }

    @Override
    public boolean isNew() {
        KeyableBeanPublicMethods d = (KeyableBeanPublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods");
        return d.isNew();
    }

    public boolean isNewlyImported() {
        // Import-source state is held by the Sourceable delegate and is read back by the matching
        // setNewlyImported below.
        Sourceable d = (Sourceable)this.__getDelegateManager().getImplementation("com.elnovio.commons.entity.Sourceable");
        return d.isNewlyImported();
    }

    /**
     * Returns whatever bean the keyable delegate returns from its refresh.
     */
    public KeyableBean refresh() {
        KeyableBeanPublicMethods d = (KeyableBeanPublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods");
        return d.refresh();
    }

    @Override
    public void remove() {
        KeyableBeanPublicMethods d = (KeyableBeanPublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods");
        d.remove();
    }

    /**
     * Private, so outside callers can only read the version; writing it goes straight to the
     * internal field.
     */
    private void setBeanVersion(Integer value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(BEANVERSION_PROP.get(), value);
    }

    public void setColumnLabel(String arg) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValueForCodegen(COLUMNLABEL_PROP.get(), arg);
    }

    public void setColumnName(String arg) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValueForCodegen(COLUMNNAME_PROP.get(), arg);
    }

    /**
     * The create and update time and user setters are private, leaving these audit fields
     * read-only to outside callers.
     */
    private void setCreateTime(Date value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(CREATETIME_PROP.get(), value);
    }

    private void setCreateUser(User value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(CREATEUSER_PROP.get(), value);
    }

    public void setDataType(String arg) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValueForCodegen(DATATYPE_PROP.get(), arg);
    }

    public void setDefinition(LookupTableDefinition value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(DEFINITION_PROP.get(), value);
    }

    /**
     * Private field write that bypasses the keyable delegate used by getID.
     */
    private void setID(Key value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(ID_PROP.get(), value);
    }

    /**
     * Writes through the same Sourceable delegate that isNewlyImported reads.
     */
    public void setNewlyImported(boolean newlyImported) {
        ((Sourceable)this.__getDelegateManager().getImplementation("com.elnovio.commons.entity.Sourceable")).setNewlyImported(newlyImported);
    }

    /**
     * Public ID writes go through the keyable delegate, unlike setID, which writes the field
     * itself.
     */
    @Override
    @OverridesAccessor
    public void setPublicID(String id) {
        ((KeyableBeanPublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).setPublicID(id);
    }

    private void setSubtype(typekey.LookupTableColumn value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(SUBTYPE_PROP.get(), value);
    }

    private void setUpdateTime(Date value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(UPDATETIME_PROP.get(), value);
    }

    private void setUpdateUser(User value) {
        LookupTableColumnInternal i = this.__getInternalInterface();
        i.setFieldValue(UPDATEUSER_PROP.get(), value);
    }

    /**
     * Delegates to the versioning delegate, the same one that serves getBeanVersion.
     */
    public void touch() {
        VersionablePublicMethods d = (VersionablePublicMethods)this.__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods");
        d.touch();
    }
}
