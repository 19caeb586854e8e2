package gw.plugin.rateflow;

/**
 * A base interface for a piece of "cost data" that we want to represent in a worksheet.
 */
public interface CostDataBase {
}
