package gw.financials;

import gw.pl.currency.MonetaryAmount;

import java.util.Date;

/**
 * A proratable item (a transaction or a cost) wrapped with the date range and amount that a
 * {@link TransactionReducer} works on. The reducer prorates the amount from this range down to each
 * segment and asks {@link #subPeriod} for the item that stands for a segment.
 */
@SuppressWarnings( {"UnusedDeclaration"} )
public class WrappedProratable<A> {

  private final A _proratable;
  private final Date _start;
  private final Date _end;
  private final MonetaryAmount _amount;
  private final Prorater _prorater;

  /**
   * Wraps an item with a prorater of its own; a null prorater means the reducer's default.
   */
  public WrappedProratable(A proratable, Date start, Date end, MonetaryAmount amount, Prorater prorater) {
    _proratable = proratable;
    _start = start;
    _end = end;
    _amount = amount;
    _prorater = prorater;
  }

  public Date getStart() {
    return _start;
  }

  public Date getEnd() {
    return _end;
  }

  public MonetaryAmount getAmount() {
    return _amount;
  }

  /**
   * Returns the prorater of this item, or the given default when it has none.
   */
  public Prorater getProrater(Prorater defaultProrater) {
    return _prorater != null ? _prorater : defaultProrater;
  }

  /**
   * Returns the same item over the range start to end with the given amount, keeping its prorater.
   */
  public WrappedProratable<A> subPeriod(Date start, Date end, MonetaryAmount amount) {
    return new WrappedProratable<A>(_proratable, start, end, amount, _prorater);
  }
}
