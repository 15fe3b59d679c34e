/*
 * Checks the loan sums for the two repayment methods on one loan of 100 (in units of 10,000 yuan)
 * at 4.9 % over 360 months. The monthly rate is 4.9 % / 12 ≈ 0.40833 %, so the first month's
 * interest is 1,000,000 × 0.0040833 = 4083.33 for both methods.
 */
package com.fentavel.tools.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class LoanRateTest {
    private final RateUtils rate = new RateUtils();

    // 100 万元 at 4.9 % over 30 years.
    @Test
    public void equalInstalment() {
        assertEquals(5307.27, rate.perDEBXMonthMoney(100, 4.9, 360), 0.01);
        assertEquals(1910616.19, rate.perDEBXTotal(100, 4.9, 360), 0.01);
        assertEquals(910616.19, rate.perDEBXZLX(100, 4.9, 360), 0.01);
        List<Double> lx = rate.perDEBXMonthMoneyLx(100, 4.9, 360);
        assertEquals(360, lx.size());
        assertEquals(4083.33, lx.get(0), 0.01);
        // The interest falls as the balance is paid off, and sums to the total interest.
        assertEquals(4078.34, lx.get(1), 0.01);
        assertEquals(910616.19, lx.stream().mapToDouble(Double::doubleValue).sum(), 0.01);
    }

    @Test
    public void equalPrincipal() {
        // Equal principal repays 1,000,000 / 360 = 2777.78 each month; month 0 adds 4083.33
        // interest for 6861.11, and the last month adds 2777.78 × 0.0040833 = 11.34 for 2789.12.
        assertEquals(6861.11, rate.perDHBJMonthMoney(100, 4.9, 360, 0), 0.01);
        assertEquals(2789.12, rate.perDHBJMonthMoney(100, 4.9, 360, 359), 0.01);
        // Interest falls linearly from 4083.33 to 11.34, so the total is 4083.33 × 361 / 2 =
        // 737,041.67.
        assertEquals(737041.67, rate.perDHBJZLX(100, 4.9, 360), 0.01);
        assertEquals(1737041.67, rate.perDHBJTotal(100, 4.9, 360), 0.01);
        List<Double> lx = rate.perDHBJMothlyLX(100, 4.9, 360);
        assertEquals(360, lx.size());
        assertEquals(4083.33, lx.get(0), 0.01);
        assertEquals(11.34, lx.get(359), 0.01);
        assertEquals(737041.67, lx.stream().mapToDouble(Double::doubleValue).sum(), 0.01);
    }
}
