/*
 * Stand-in for the store's billing, which is not rebuilt here: every purchase answers unpaid.
 */
package billing;

public class Billing {
  private static boolean sPaid = false;

  /**
   * Asks the store for productId and answers whether it was paid.
   */
  public static boolean buy(String productId) {
    return sPaid;
  }
}
