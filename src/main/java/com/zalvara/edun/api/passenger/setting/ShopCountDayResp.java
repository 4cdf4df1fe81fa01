/*
 * A JSON response bean holding the base response fields, a day's total and the previous day's
 * total, and their difference as a number and as preformatted text. It also holds two lists of
 * entry counts, each labelled with a time. Every field has a getter and a setter that the JSON
 * parser uses to fill it, and no method computes anything, so every value is exactly what the
 * server sent.
 */
package com.zalvara.edun.api.passenger.setting;

import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

/**
 * A shop's passenger counts for one day, with the day before for comparison; list and lastDay hold
 * the counts by time of day.
 */
public class ShopCountDayResp extends BaseResponse {

    private int configId;
    private int sum;
    private int lastDaySum;
    /**
     * This class does not compute the value from sum and lastDaySum; it holds whatever arrived.
     */
    private double difference;
    /**
     * This is text, so any sign or percent symbol is part of the server's string.
     */
    private String differencePercent;
    /**
     * These are the points of the current day. The field stays null when the reply has no list.
     */
    private List<ListBean> list;
    private List<LastDayBean> lastDay;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getLastDaySum() {
        return lastDaySum;
    }

    public void setLastDaySum(int lastDaySum) {
        this.lastDaySum = lastDaySum;
    }

    public double getDifference() {
        return difference;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public String getDifferencePercent() {
        return differencePercent;
    }

    public void setDifferencePercent(String differencePercent) {
        this.differencePercent = differencePercent;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<LastDayBean> getLastDay() {
        return lastDay;
    }

    public void setLastDay(List<LastDayBean> lastDay) {
        this.lastDay = lastDay;
    }

    /**
     * ListBean and LastDayBean have the same shape but are separate types, so one list cannot be
     * assigned to the other without conversion.
     */
    public static class ListBean {
        private String showTime;
        private int inNum;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public int getInNum() {
            return inNum;
        }

        public void setInNum(int inNum) {
            this.inNum = inNum;
        }
    }

    public static class LastDayBean {
        private String showTime;
        private int inNum;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public int getInNum() {
            return inNum;
        }

        public void setInNum(int inNum) {
            this.inNum = inNum;
        }
    }
}
