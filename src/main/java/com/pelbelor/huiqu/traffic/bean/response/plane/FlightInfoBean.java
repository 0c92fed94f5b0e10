/*
 * Maps a flight search response: code, msg and a body with three parts, a flight list, a price
 * list keyed by departure date and a filter of two string lists, air and hkgs. Each FlightBean
 * holds schedule, airport and city data, a meal flag, prices and taxes as strings and a list of
 * seat items, and each seat item can point to a PolicyDataBean holding a policyId. Reaching a
 * policy id means walking from flight to seatItems to policyData, and any step can be null when
 * the data leaves it out. Nothing has a setter, so all values stay as loaded.
 */
package com.pelbelor.huiqu.traffic.bean.response.plane;

import java.io.Serializable;
import java.util.List;

public class FlightInfoBean {

    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<FlightBean> flight;
        private List<PriceBean> price;
        /**
         * A single object with two plain string lists; either list may be null when the data
         * leaves it out.
         */
        private FilterBean filter;

        public List<FlightBean> getFlight() {
            return flight;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public FilterBean getFilter() {
            return filter;
        }

        public static class FilterBean {

            private List<String> air;
            private List<String> hkgs;

            public List<String> getAir() {
                return air;
            }

            public List<String> getHkgs() {
                return hkgs;
            }
        }

        /**
         * Not Serializable, unlike FlightBean, so it cannot be written with Java serialization;
         * both fields are strings, so ticketPrice must be parsed before any sum.
         */
        public static class PriceBean {

            private String depDate;
            private String ticketPrice;

            public String getDepDate() {
                return depDate;
            }

            public String getTicketPrice() {
                return ticketPrice;
            }
        }

        /**
         * Serializable together with its seat items and their policy data; adding a field whose
         * type is not Serializable would make writing a flight throw NotSerializableException.
         */
        public static class FlightBean implements Serializable {

            private String flightNo;
            private String airCode;
            private String airlines;
            private String planeType;
            private String param1;
            private String depCity;
            private String arrCity;
            private String orgCity;
            private String dstCity;
            private String depAirport;
            private String arrAirport;
            private String orgJetquay;
            private String dstJetquay;
            private String depTime;
            private String arriTime;
            private boolean meal;
            /**
             * settlePrice, fuelTax and airportTax are all strings, so a total needs each parsed
             * first, for example 500, 50 and 0 give 550; a null or non-numeric value makes
             * Double.parseDouble throw.
             */
            private String settlePrice;
            private String fuelTax;
            private String airportTax;
            private List<SeatItemsBean> seatItems;

            public String getFlightNo() {
                return flightNo;
            }

            public String getAirCode() {
                return airCode;
            }

            public String getAirlines() {
                return airlines;
            }

            public String getPlaneType() {
                return planeType;
            }

            public String getParam1() {
                return param1;
            }

            public String getDepCity() {
                return depCity;
            }

            public String getArrCity() {
                return arrCity;
            }

            public String getOrgCity() {
                return orgCity;
            }

            public String getDstCity() {
                return dstCity;
            }

            public String getDepAirport() {
                return depAirport;
            }

            public String getArrAirport() {
                return arrAirport;
            }

            public String getOrgJetquay() {
                return orgJetquay;
            }

            public String getDstJetquay() {
                return dstJetquay;
            }

            public String getDepTime() {
                return depTime;
            }

            public String getArriTime() {
                return arriTime;
            }

            /**
             * Uses the get prefix rather than is; returns false when the data has no meal key.
             */
            public boolean getMeal() {
                return meal;
            }

            public String getSettlePrice() {
                return settlePrice;
            }

            public String getFuelTax() {
                return fuelTax;
            }

            public String getAirportTax() {
                return airportTax;
            }

            public List<SeatItemsBean> getSeatItems() {
                return seatItems;
            }

            public static class SeatItemsBean implements Serializable {

                /**
                 * Carries its own flight number, so a seat item taken out of its parent list still
                 * names a flight.
                 */
                private String flightNo;
                private String seatCode;
                private String seatMsg;
                private String parPrice;
                /**
                 * discount and parPrice are strings like the flight prices and need parsing before
                 * any arithmetic.
                 */
                private String discount;
                private PolicyDataBean policyData;

                public String getFlightNo() {
                    return flightNo;
                }

                public String getSeatCode() {
                    return seatCode;
                }

                public String getSeatMsg() {
                    return seatMsg;
                }

                public String getParPrice() {
                    return parPrice;
                }

                public String getDiscount() {
                    return discount;
                }

                public PolicyDataBean getPolicyData() {
                    return policyData;
                }

                /**
                 * Exposes only policyId, which is null when that key is missing from the data.
                 */
                public static class PolicyDataBean implements Serializable {

                    private String policyId;

                    public String getPolicyId() {
                        return policyId;
                    }
                }
            }
        }
    }
}
