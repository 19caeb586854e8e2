/*
 * Builds one named query filter per assignable queue, each matching activities whose AssignedQueue
 * property equals that queue's ID. The constructor walks the array through the inner
 * QueueFilterBlock, which appends the result of getFilterForQueue to the shared _filters list in
 * array order. getFilters then returns that list.
 */
package gw.api.filters;

import com.elnovio.pl.system.filters.BeanBasedQueryFilter;

import entity.AssignableQueue;
import entity.Group;

import gw.api.locale.DisplayKey;
import gw.api.util.CoreFilters;
import gw.api.web.filter.NamedFilter;
import gw.entity.IEntityPropertyInfo;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.List;

public class AssignableQueueFilters implements IGosuClassObject {
  /**
   * Filled only during construction, in the order of the queues array. getFilters returns this
   * same instance, so changes made by callers show up here.
   */
  List<BeanBasedQueryFilter> _filters = new ArrayList<BeanBasedQueryFilter>();

  static {
    GosuClassPathThing.init();
  }

  public AssignableQueueFilters(AssignableQueue[] queues) {
    // A null array leaves the list empty instead of failing.
    if (queues != null) {
      // each calls QueueFilterBlock.invoke once per element. Because the block is an inner class,
      // it can reach _filters. A null element still yields a filter, with a null label and a null
      // ID.
      CoreArrayEnhancement.each(queues, new QueueFilterBlock());
    }
  }

  public List<BeanBasedQueryFilter> getFilters() {
    return _filters;
  }

  public class QueueFilterBlock extends Procedure1 {

    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object obj) {
      AssignableQueue queue = (AssignableQueue) obj;
      {
        // One filter per queue, appended so that the list order matches the input order.
        _filters.add(getFilterForQueue(queue));
      }
    }
  }

  public NamedFilter getFilterForQueue(AssignableQueue queue) {
    // Label example: queue "Claims" in group "West" becomes "Claims - West". With no group it
    // stays "Claims".
    String label = queue == null ? (String) null : queue.getName();
    if ((queue == null ? (Group) null : queue.getGroup()) != null) {
      Group group = queue.getGroup();
      label = label + " - " + (group == null ? (String) null : group.getName());
    }
    // The Activity type is looked up by full name in the default module at each call. Its
    // AssignedQueue property is the field the filter compares.
    IType activityType = (IType) TypeSystem.getByFullName("entity.Activity", "_default_");
    IPropertyInfo property = (activityType == null ? (ITypeInfo) null : activityType.getTypeInfo()).getProperty("AssignedQueue");
    // Coerce the property info when it is not already an entity property info
    IEntityPropertyInfo info = !(property instanceof IEntityPropertyInfo) && property != null
        ? (IEntityPropertyInfo) TypeAsTransformer.coerceValue(property, TypeSystem.getByFullName("gw.entity.IEntityPropertyInfo", "_default_"), RuntimeCoercer.instance())
        : (IEntityPropertyInfo) property;
    // The display name comes from the localized QueueName key filled with the label. The filter
    // keeps only activities whose AssignedQueue equals this queue's ID.
    return new NamedFilter(DisplayKey.get("Java.AssignableQueue.QueueName", label), new CoreFilters.Equals(info, queue == null ? (Key) null : queue.getID()));
  }


  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
