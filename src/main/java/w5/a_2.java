/*
 * Holds a static int b that is always 0.
 */
package w5;

public final class a_2 extends h_2.a_2 {
   public static final int b;

   static {
      b = 0;
   }
}
