/*
 * Turns numeric order status codes and flight seat class letters into Chinese display text, and
 * folds the eleven status codes into six broader groups. The constants ONE to SIX name codes 1 to
 * 6, but the switches match the numbers as literals. Each method is a pure lookup that falls back
 * to a fixed value for input it does not match.
 */
package com.pelbelor.huiqu.traffic.utils;

public class ShopBrightUtils {

    // 待支付
    public static final int ONE = 1;
    // 已支付
    public static final int TWO = 2;
    // 待出票
    public static final int THERE = 3;
    // 已出票
    public static final int FOUR = 4;
    // 申请退票(退票进行中)
    public static final int FIVE = 5;
    // 退票完成
    public static final int SIX = 6;

    public static String getOrderStatus(int orderType) {
        // Codes outside 1 to 11 keep this initial cancelled label, so 0 or 12 read the same as 11.
        String strOrder = "订单已取消";
        switch (orderType) {
            case 1:
                strOrder = "待支付";
                break;
            case 2:
                strOrder = "已支付";
                break;
            case 3:
                strOrder = "待出票";
                break;
            case 4:
                strOrder = "已出票";
                break;
            case 5:
                strOrder = "申请退票";
                break;
            case 6:
                strOrder = "退票成功";
                break;
            case 7:
                strOrder = "无法退票";
                break;
            case 8:
                strOrder = "申请改签";
                break;
            case 9:
                strOrder = "申请改签成功";
                break;
            case 10:
                strOrder = "改签失败";
                break;
            case 11:
                strOrder = "订单已取消";
                break;
        }
        return strOrder;
    }

    public static String getOrderStatusDetails(int orderType) {
        // The fallback works as in getOrderStatus: unknown codes get the cancelled sentence. Each
        // case here gives the longer message for the same code that getOrderStatus labels.
        String strOrder = "该订单已经取消";
        switch (orderType) {
            case 1:
                strOrder = "订单未支付，请尽快支付以免影响出行";
                break;
            case 2:
                strOrder = "订单已支付，我们会尽快为您出票";
                break;
            case 3:
                strOrder = "等待出票中，请稍作等待";
                break;
            case 4:
                strOrder = "订单已出票，祝旅途愉快";
                break;
            case 5:
                strOrder = "订单正在申请退票中，请等待结果";
                break;
            case 6:
                strOrder = "订单退票成功，欢迎再次预订";
                break;
            case 7:
                strOrder = "订单无法退票，请到火车站窗口办理";
                break;
            case 8:
                strOrder = "订单正在申请改签中，请等待结果";
                break;
            case 9:
                strOrder = "订单改签成功，祝旅途愉快";
                break;
            case 10:
                strOrder = "改签失败，请到火车站窗口办理";
                break;
            case 11:
                strOrder = "该订单已经取消";
                break;
        }
        return strOrder;
    }

    public static int getOrderType(int orderType) {
        // Codes that match no case, including 6 and 11, keep group 6.
        int status = 6;
        switch (orderType) {
            case 1:
                status = 1;
                break;
            // Paid (2), waiting for ticket (3), refund refused (7) and rebooking failed (10) all
            // fall into group 2. Example: code 10 returns 2, while code 9 returns 5.
            case 2:
            case 7:
            case 10:
            case 3:
                status = 2;
                break;
            case 4:
                status = 3;
                break;
            case 5:
                status = 4;
                break;
            case 8:
            case 9:
                status = 5;
                break;
        }
        return status;
    }

    public static String getOrderSeatClass(String seatClass) {
        String strOrder;
        // A switch on a String calls hashCode, so a null seatClass throws NullPointerException.
        // Matching is exact and case-sensitive, so "y" does not match "Y" and goes to the default.
        switch (seatClass) {
            case "Y":
            case "B":
            case "M":
            case "U":
            case "H":
            case "Q":
            case "V":
            case "W":
            case "S":
            case "T":
            case "L":
            case "N":
            case "K":
                strOrder = "经济舱";
                break;
            case "G":
            case "E":
                strOrder = "超级经济舱";
                break;
            case "P":
            case "F":
            case "A":
                strOrder = "头等舱";
                break;
            case "J":
            case "C":
            case "D":
            case "Z":
            case "R":
                strOrder = "公务舱";
                break;
            default:
                // The default also gives economy, so any unmatched letter reads the same as the
                // explicit economy group above.
                strOrder = "经济舱";
                break;
        }
        return strOrder;
    }
}
