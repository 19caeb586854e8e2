/*
 * Splits a set of possibly overlapping date ranges, each tagged with an element, into consecutive
 * segments, and reports which elements cover each segment. Each add call records two edges: an
 * onset at the start date and an end at the end date. segment sorts the edges by date and walks
 * them in order, adding or removing elements from one running set. Between two edges on different
 * days, it passes that span and the current set to the callback if the set is non-empty. Example:
 * (Jan1, Mar1, a) and (Feb1, Apr1, b) yield [Jan1,Feb1]{a}, [Feb1,Mar1]{a,b} and [Mar1,Apr1]{b}.
 */
package gw.financials;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreListEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Function2;
import gw.lang.function.IProcedure3;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.GWBaseDateCoreEnhancement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@SuppressWarnings( {"unchecked", "UnusedDeclaration"} )
public class DateRangeSegmenter<X> implements IGosuClassObject
{
  // Two entries per add call, kept in insertion order; only segment sorts them.
  List<Edge<X>> _edges;

  public DateRangeSegmenter()
  {
    this(ClassLazyTypeResolver.Object);
  }
  
  public DateRangeSegmenter(LazyTypeResolver xTypeResolver)
  {
    // The resolver is only used to build the runtime type for getIntrinsicType, and each Edge gets
    // the same resolver.
    __xTypeResolver = xTypeResolver;
    _edges = new ArrayList<Edge<X>>();
  }
    
  public void segment(IProcedure3<Date, Date, Collection<X>> eachSegment)
  {
    Date prevDate = null;
    // The callback receives this same collection each time, and later edges go on to change it.
    Collection<X> activeSet = new ArrayList<X>();

    for (Edge<X> e : ((List<Edge<X>>)CoreListEnhancement.sort( _edges, new EdgeOrder() ))) {
      // Edges on the same calendar day produce no segment, and the first edge never does because
      // prevDate is still null.
      if (prevDate != null && (GWBaseDateCoreEnhancement.daysBetween(prevDate,e._date) != 0) && ! activeSet.isEmpty()) {
        eachSegment.invoke(prevDate,e._date,activeSet);
      }
      // The edge is applied after the callback, so the segment ending at this date sees the set
      // from before this edge.
      e.update(activeSet);
      prevDate = e._date;
    }
  }

  private static class Edge<U> implements IGosuClassObject {
    Date _date;
    boolean _isOnset;
    U _element;

    public Edge(LazyTypeResolver uTypeResolver, Date date, boolean isOnset, U element)
    {
      __uTypeResolver = uTypeResolver;
      _date = date;
      _isOnset = isOnset;
      _element = element;
    }

    /**
     * An onset adds its element and an end removes one matching occurrence, by equals.
     */
    public void update(Collection<U> from)
    {
      if (_isOnset) {
        from.add(_element);
      } else {
        from.remove(_element);
      }
    }

    public String toString() {
      String el = _element.toString();
      StringBuilder sb = new StringBuilder();
      sb.append("<<").append(CommonServices.getCoercionManager().makeStringFrom(_date)).append(_isOnset ? " start " : " end ").append(el.hashCode()).append(" -- ").append(el).append(">>");
      return sb.toString();
    }

    private final LazyTypeResolver __uTypeResolver;
    public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{(IType) __uTypeResolver.get()}); }
  }


  // Strict less-than on edge dates; a null edge or date is never less than anything.
  public class EdgeOrder extends Function2<Edge<X>, Edge<X>, Boolean>
  {
    public Boolean invoke(Edge<X> left, Edge<X> right) {

      Date leftDate = left == null ? null : left._date;
      
      Date rightDate = right == null ? null : right._date;
      return leftDate != null && rightDate != null && leftDate.compareTo(rightDate) < 0;
    }
  }

    // Returns this so calls can be chained.
    public DateRangeSegmenter<X> add(Date start, Date end, X element) {
      _edges.add(new Edge<X>(__xTypeResolver,start, true, element));
      _edges.add(new Edge<X>(__xTypeResolver,end, false   , element));
      return this;
  }

  public String toString() {
    // Lists the edges unsorted, one per line.
    return CoreIterableEnhancement.join(CoreIterableEnhancement.map(_edges, new EdgeLabeler()), ",");
  }

  public class EdgeLabeler extends Function1<Edge, String> {
    public String invoke(Edge elt) {
      return "\n" + elt.toString();
    }
  }

  private final LazyTypeResolver __xTypeResolver;
  public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{(IType) __xTypeResolver.get()}); }
}
