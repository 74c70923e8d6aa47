/*
 * Does money arithmetic on decimal strings through BigDecimal and returns doubles, formats doubles
 * with half-up rounding, and builds random codes from a fixed character set.
 */
package com.alvatix.shouhushen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;

/**
 * 金额计算（BigDecimal，避免浮点误差）和随机码
 */
public class ShsCalculationUtils {

    /**
     * The letters I, O, l and o and the digits 0 and 1 are left out of this set.
     */
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    public static double add(String v1, String v2) {
        // Parsing the operands from strings keeps them exact until the final doubleValue; a null
        // or non-numeric string throws.
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    public static double sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    public static String keep0decimal(double value) {
        // HALF_UP rounds ties away from zero, so 2.5 becomes "3" and -2.5 becomes "-3".
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public static String keep2decimal(double value) {
        // BigDecimal.valueOf takes the double's shortest decimal string, so 2.675 rounds to 2.68
        // rather than the 2.67 its binary value would give.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 长度在 minLength 到 maxLength 之间的随机字母数字串
     */
    public static String getRandomCode(int minLength, int maxLength) {
        SecureRandom random = new SecureRandom();
        // The bound is the number of allowed lengths, so min 6 and max 8 gives 6 plus 0 to 2; a
        // max below min makes the bound non-positive, and nextInt throws.
        int length = minLength + random.nextInt(maxLength - minLength + 1);
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return sb.toString();
    }
}
