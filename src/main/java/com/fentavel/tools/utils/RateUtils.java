package com.fentavel.tools.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算: amount in 万元, annual rate in percent, term in months. DEBX is 等额本息 (equal
 * instalment), DHBJ is 等额本金 (equal principal); results in 元.
 */
public class RateUtils {

    /** 等额本息每月月供: P·r·(1+r)^n / ((1+r)^n − 1) */
    public double perDEBXMonthMoney(double mount, double rate, Integer month) {
        double r = monthRate(rate);
        double pow = Math.pow(1 + r, month);
        return mount * 10000 * r * pow / (pow - 1);
    }

    /** 等额本息每月利息: the balance owed at the start of month i times the monthly rate. */
    public List<Double> perDEBXMonthMoneyLx(double mount, double rate, Integer month) {
        double r = monthRate(rate);
        double pay = perDEBXMonthMoney(mount, rate, month);
        double balance = mount * 10000;
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < month; i++) {
            double lx = balance * r;
            list.add(lx);
            balance -= pay - lx;
        }
        return list;
    }

    /** 等额本息还款总额 */
    public double perDEBXTotal(double mount, double rate, Integer month) {
        return perDEBXMonthMoney(mount, rate, month) * month;
    }

    /** 等额本息总利息 */
    public double perDEBXZLX(double mount, double rate, Integer month) {
        return perDEBXTotal(mount, rate, month) - mount * 10000;
    }

    /** 等额本金第 i 月（从 0 起）月供: principal share plus interest on what is left. */
    public double perDHBJMonthMoney(double mount, double rate, Integer month, int i) {
        double principal = mount * 10000 / month;
        return principal + (mount * 10000 - principal * i) * monthRate(rate);
    }

    /** 等额本金每月利息 */
    public List<Double> perDHBJMothlyLX(double mount, double rate, Integer month) {
        double principal = mount * 10000 / month;
        List<Double> list = new ArrayList<>();
        for (int i = 0; i < month; i++) {
            list.add((mount * 10000 - principal * i) * monthRate(rate));
        }
        return list;
    }

    /** 等额本金还款总额 */
    public double perDHBJTotal(double mount, double rate, Integer month) {
        return mount * 10000 + perDHBJZLX(mount, rate, month);
    }

    /** 等额本金总利息: (n + 1)·P·r / 2 */
    public double perDHBJZLX(double mount, double rate, Integer month) {
        return (month + 1) * mount * 10000 * monthRate(rate) / 2;
    }

    private double monthRate(double rate) {
        return rate / 100 / 12;
    }
}
