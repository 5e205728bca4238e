/*
 * Holds mutable static values that any screen can read or change, each with its starting default.
 */
package code.utils;

public class GlobalData {
    public static double buySellCharges = 0;
    public static String pageFromFavorite = "1";
    public static String paymentFor = "0";
}
