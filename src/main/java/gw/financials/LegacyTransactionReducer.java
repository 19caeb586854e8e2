/*
 * Merges proratable transactions that overlap in time into one result per date segment.
 * Transactions are collected with add. reduce feeds each one's start and end into a
 * DateRangeSegmenter. For each segment, it prorates every active transaction's amount down to that
 * segment with the transaction's own prorater, and sums the results. When the sum is not zero, the
 * ordering function picks one active transaction, and that transaction's subPeriod over the
 * segment, carrying the sum, goes into the result. A static counter records how many times reduce
 * has run across all instances.
 */
package gw.financials;

import gw.currency.GWIterableOfMonetaryAmountCoreEnhancement;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IFunction1;
import gw.lang.function.Procedure3;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.currency.MonetaryAmount;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@SuppressWarnings( {"unchecked", "UnusedDeclaration"} )
public class LegacyTransactionReducer<A> implements TransactionReducer<A>, IGosuClassObject
{
  // Handed to each transaction's getProrater, which decides which prorater to use.
  Prorater _defaultProrater;
  List<WrappedProratable<A>> _transactions;

  // segment by period; for each bucket whose total amount is not zero, pick a transaction
  // with the ordering function and call sub period using the summed amount for the bucket
  IFunction1 _orderingFunction;

  public LegacyTransactionReducer(Prorater defaultProrater, IFunction1 orderingFunction)
  {
    this(ClassLazyTypeResolver.Object,defaultProrater,orderingFunction);
  }
  
  public LegacyTransactionReducer(LazyTypeResolver aTypeResolver, Prorater defaultProrater, IFunction1 orderingFunction)
  {
    __aTypeResolver = aTypeResolver;
    _defaultProrater = defaultProrater;
    _orderingFunction = orderingFunction;
    _transactions = new ArrayList<WrappedProratable<A>>();
  }

  // Static, so the count is shared by every instance and is never reset here.
  static int _reductionCount = 0;
  public static int getReductionCount() {
    return _reductionCount;
  }

    public TransactionReducer<A> add(WrappedProratable<A> t) {
    _transactions.add(t);
    return this;
  }

  private IType wrappedProratableType()
  {
    // Looked up by full name so the segmenter can report its element type as WrappedProratable
    // parameterized with this reducer's type argument.
    IType wType = TypeSystem.getByFullName("gw.financials.WrappedProratable", "_default_");
    return wType.getParameterizedType(new IType[]{(IType) __aTypeResolver.get()});
  }
  
  public List<WrappedProratable<A>> reduce()
  {
    _reductionCount++;
    // A one-element array, so the anonymous callback below can append to the result.
    final List[] result = new List[]{new ArrayList<WrappedProratable<A>>()};

    DateRangeSegmenter<WrappedProratable<A>> segmenter = new DateRangeSegmenter<WrappedProratable<A>>( new LazyTypeResolver(this::wrappedProratableType));

    for (WrappedProratable<A> t : _transactions) {
      segmenter.add(t == null ? null : t.getStart(),t == null ? null : t.getEnd(), t);
    }

    // bucketed by start date and end date, for each bucket, sum the amounts
    // and subperiod the final value for the bucket
    segmenter.segment(new Procedure3<Date,Date,Collection<WrappedProratable<A>>>(){
      public void invoke(final Date start, final Date end, Collection<WrappedProratable<A>> txns) {

        Collection<MonetaryAmount> monies = CoreIterableEnhancement.map( txns, new Function1<WrappedProratable<A>, MonetaryAmount>()
        {
          public MonetaryAmount invoke(WrappedProratable<A> t)
          {
            Prorater prorater = t.getProrater(_defaultProrater);
            // Passes the transaction's own term and the segment bounds, so only the part of the
            // amount that falls inside the segment is returned.
            return prorater.prorate(t == null ? null : t.getStart(),
                                    t == null ? null : t.getEnd(),
                                    start,
                                    end, 
                                    t == null ? null : t.getAmount() );
          }
        });

        if (monies.isEmpty()) {
          return;
        }
        
        MonetaryAmount sum = GWIterableOfMonetaryAmountCoreEnhancement.sumWithAtLeastOneNonNullCurrency(monies);
        // A null sum counts as not zero, so a subPeriod is still added for it.
        if (!  (sum == null ? false : MonetaryAmountCoreEnhancement.isIsZero(sum))) {
          // The ordering function gets the whole active collection and must return one of its
          // WrappedProratable entries.
          WrappedProratable<A> t = (WrappedProratable<A>) _orderingFunction.invoke(txns);
          result[0].add(t.subPeriod( start, end, sum ));
        }
      }
    } );
    return result[0];
  }

  private final LazyTypeResolver __aTypeResolver;
  public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{(IType) __aTypeResolver.get()}); }
}
