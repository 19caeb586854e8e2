/*
 * Holds an entity's field values in an in-memory map keyed by name, so import data can be read,
 * copied and compared before anything is written to a real entity. Built from a bean, it snapshots
 * every entity property under its column name. Built from a type, it starts empty. getFieldValue,
 * getParam and copy all read the shared _data map. saveEntityData lazily creates one entity of the
 * adapter's type and writes every map entry onto it by name.
 */
package gw.rating.rtm.domain;

import entity.KeyableBean;
import entity.RateTableColumn;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Procedure2;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IConstructorHandler;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Iterator;

public class ImportPersistenceAdapter extends EntityProcessingPersistenceAdapter implements IGosuClassObject {
  /**
   * Setting an existing name overwrites its value. Keys filled by the bean constructor are column
   * names, so lookups must use those names.
   */
  HashMap<String, Object> _data = new HashMap();
  /**
   * Stays null until the first saveEntityData call, then is reused, so repeated saves write into
   * the same entity.
   */
  KeyableBean _persistedEntity;

  static {
    GosuClassPathThing.init();
  }

  public ImportPersistenceAdapter(IType type) {
    super(type);
  }

  public ImportPersistenceAdapter(KeyableBean bean) {
    // A null bean gives the adapter the void type and leaves type null below, so no properties are
    // read and _data stays empty.
    this(bean == null ? TypeSystem.get((void.class)) : GosuRuntimeMethods.typeof(bean));
    IEntityType type = bean == null ? null : bean.getIntrinsicType();
    Iterator piItr = ForEachStatementTransformer.makeIterator(type == null ? null : type.getEntityProperties(), false);
    if(piItr != null) {
      for (; piItr.hasNext();) {
        // Each entity property's current value is stored under the property's column name.
        IEntityPropertyInfo pi = (IEntityPropertyInfo) piItr.next();
        setFieldValue(pi == null ? null : pi.getColumnName(), bean.getFieldValue(pi));
      }
    }
  }

  @Override
  public Object getFieldValue( String fName) {
    // Returns null both for an absent name and for a name stored with a null value.
    return _data.get(fName);
  }

  @Override
  public void setFieldValue( String fName,  Object value) {
    _data.put(fName, value);
  }

  @Override
  public void remove() {
  }

  @Override
  public ImportPersistenceAdapter copy() {
    // The copy gets its own map, so a later setFieldValue on either adapter does not change the
    // other's map.
    final ImportPersistenceAdapter adapter = new ImportPersistenceAdapter(super._beanType);
    HashMap data = _data;
    // The target adapter sits in a one-element array that FieldCopier writes to through element 0.
    ImportPersistenceAdapter.FieldCopier copier = new ImportPersistenceAdapter.FieldCopier(new ImportPersistenceAdapter[]{adapter});
    if(data == null) {
      throw new NullPointerException();
    }
    CoreMapEnhancement.eachKeyAndValue(data, copier);
    return adapter;
  }

  public class FieldCopier extends Procedure2 {
    private final ImportPersistenceAdapter[] adapter;

    static {
      GosuClassPathThing.init();
    }

    public  FieldCopier(final ImportPersistenceAdapter[] adapter_param) {
      super();
      adapter = adapter_param;
    }

    @Override
    public final void invoke( Object fName,  Object value) {
      adapter[0].setFieldValue((String) fName, value);
    }

  }

  @Override
  public Object getFieldValue( RateTableColumn column) {
    // A null column looks up the null key, which HashMap accepts, so it returns null unless a
    // value was stored under null.
    return getFieldValue(column == null ? null : column.getPhysicalColumnName());
  }

  @Override
  public Comparable<Object> getParam( String paramName) {
    Comparable comparable = null;
    Object fieldValue = getFieldValue(paramName);
    // Comparable values and null are returned as they are, so a String value comes back unchanged.
    // Any other value is coerced to Comparable<Object> at runtime.
    comparable = fieldValue instanceof Comparable || fieldValue == null ?
                     (Comparable) fieldValue : (Comparable) TypeAsTransformer.coerceValue(fieldValue, TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get((java.lang.Object.class))), RuntimeCoercer.instance());
    return comparable;
  }

  @Override
  public void saveEntityData() {
    // Only the first save creates the entity, through the type's no-argument constructor. A result
    // that is not already a KeyableBean is coerced to one.
    if(_persistedEntity == null) {
      IType type = super._beanType;
      IConstructorInfo constructor = (type == null ? null : type.getTypeInfo()).getConstructor((IType[])null);
      IConstructorHandler handler = constructor == null ? null : constructor.getConstructor();
      Object instance = handler.newInstance((Object[])null);
      _persistedEntity = !(instance instanceof KeyableBean) && instance != null ?
                         (KeyableBean) TypeAsTransformer.coerceValue(instance, TypeSystem.getByFullName("entity.KeyableBean", "_default_"), RuntimeCoercer.instance()) : (KeyableBean) instance;
    }
    HashMap data = _data;
    ImportPersistenceAdapter.EntityFieldWriter entityfieldwriter = new ImportPersistenceAdapter.EntityFieldWriter();
    if(data == null) {
      throw new NullPointerException();
    }
    // Every entry is set on the entity by name. Nothing is committed here.
    CoreMapEnhancement.eachKeyAndValue(data, entityfieldwriter);
  }

  /**
   * Reads the outer _persistedEntity, so invoke needs saveEntityData to have set it first.
   */
  public class EntityFieldWriter extends Procedure2 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke( Object fName,  Object value) {
      _persistedEntity.setFieldValue((String) fName, value);
    }

  }
  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this);}
}
