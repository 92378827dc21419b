/*
 * Declares an empty public class with no fields or methods.
 */
package il.co.zalvolio.canvas;

public class PcCalc {
}
