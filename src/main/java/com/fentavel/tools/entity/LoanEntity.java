package com.fentavel.tools.entity;

import java.util.List;

/**
 * One repayment year of a schedule: the year, what is repaid in it, its interest and the interest
 * of each of its months.
 */
public class LoanEntity {

    private int hk_year;
    private double totalMoney;
    private double interest;
    private List<Double> list;

    public int getHk_year() {
        return hk_year;
    }

    public void setHk_year(int hk_year) {
        this.hk_year = hk_year;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public List<Double> getList() {
        return list;
    }

    public void setList(List<Double> list) {
        this.list = list;
    }
}
