/*
 * A read-only view of an item's settlement state: whether it is settled, whether it is valid for
 * settlement, and its status with a display name.
 */
package unnamed;

public interface Settlement {
    boolean getSettled();

    String getSettlementStatus();

    String getSettlementStatusShowName();

    boolean getValidForSettlement();
}
