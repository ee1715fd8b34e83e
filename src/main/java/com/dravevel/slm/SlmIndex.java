/*
 * Holds one response as plain mutable fields: a message, an int code, a response time and a nested
 * data object that groups parking, passenger, ticket and weather figures, with a list of per-day
 * forecasts inside the weather figures. No code here validates, converts or derives values. Every
 * setter stores its argument as given and every getter returns it, so whoever fills or reads the
 * object must keep related numbers consistent. Object fields stay null and numeric fields stay 0
 * until set, so readers need to check data and each nested bean before using them.
 */
package com.dravevel.slm;

import java.util.List;

public class SlmIndex {

    /**
     * A long with no unit fixed here; it is only stored and returned.
     */
    private long responseTime;

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    private String message;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a code of 0 that was actually
     * set.
     */
    private int code;
    /**
     * Null until setData runs. Code that chains through getData to a nested getter throws
     * NullPointerException if this or that nested bean was never set.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups four independent beans, each stored and returned by reference with no check that any
     * of them is present.
     */
    public static class DataBean {

        private ParkSpaceBean parkSpace;
        private PassengerBean passenger;
        private TicketBean ticket;
        private WeatherBean weather;

        public TicketBean getTicket() {
            return ticket;
        }

        public void setTicket(TicketBean ticket) {
            this.ticket = ticket;
        }

        public PassengerBean getPassenger() {
            return passenger;
        }

        public void setPassenger(PassengerBean passenger) {
            this.passenger = passenger;
        }

        public WeatherBean getWeather() {
            return weather;
        }

        public void setWeather(WeatherBean weather) {
            this.weather = weather;
        }

        public ParkSpaceBean getParkSpace() {
            return parkSpace;
        }

        public void setParkSpace(ParkSpaceBean parkSpace) {
            this.parkSpace = parkSpace;
        }

        /**
         * The three counts are separate fields, and surplusPaking is not computed from the other
         * two. For example, a total of 100 with 40 used reads back a surplus of 60 only if 60 was
         * also set; otherwise it reads 0 or whatever value was stored.
         */
        public static class ParkSpaceBean {

            private int totalPark;
            private int usedParking;
            private int surplusPaking;

            public int getUsedParking() {
                return usedParking;
            }

            public void setUsedParking(int usedParking) {
                this.usedParking = usedParking;
            }

            public int getSurplusPaking() {
                return surplusPaking;
            }

            public void setSurplusPaking(int surplusPaking) {
                this.surplusPaking = surplusPaking;
            }


            public int getTotalPark() {
                return totalPark;
            }

            public void setTotalPark(int totalPark) {
                this.totalPark = totalPark;
            }

        }

        /**
         * Mixes types: pm, maxTmp and minTmp are int, while hum, aqi and qlty are String. The
         * string fields hold whatever text was set, so any arithmetic or comparison on them needs
         * a parse first.
         */
        public static class WeatherBean {

            private String day;
            private String night;
            private String dayPic;
            private String nightPic;
            private int maxTmp;
            private int minTmp;
            private String qlty;
            private int pm;
            private String hum;
            private String aqi;
            /**
             * Null until setSevenDays runs. Nothing here limits the list to seven entries or
             * forbids an empty list.
             */
            private List<SevenDaysBean> sevenDays;

            public String getAqi() {
                return aqi;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public String getNightPic() {
                return nightPic;
            }

            public void setNightPic(String nightPic) {
                this.nightPic = nightPic;
            }

            public String getHum() {
                return hum;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public String getQlty() {
                return qlty;
            }

            public void setQlty(String qlty) {
                this.qlty = qlty;
            }

            public String getNight() {
                return night;
            }

            public void setNight(String night) {
                this.night = night;
            }

            public int getMaxTmp() {
                return maxTmp;
            }

            public void setMaxTmp(int maxTmp) {
                this.maxTmp = maxTmp;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getDayPic() {
                return dayPic;
            }

            public void setDayPic(String dayPic) {
                this.dayPic = dayPic;
            }

            public int getPm() {
                return pm;
            }

            public void setPm(int pm) {
                this.pm = pm;
            }

            public int getMinTmp() {
                return minTmp;
            }

            public void setMinTmp(int minTmp) {
                this.minTmp = minTmp;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller who adds or removes entries
             * changes this bean's forecasts.
             */
            public List<SevenDaysBean> getSevenDays() {
                return sevenDays;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list are seen through
             * getSevenDays.
             */
            public void setSevenDays(List<SevenDaysBean> sevenDays) {
                this.sevenDays = sevenDays;
            }

            /**
             * One forecast entry, with the same day, night, picture and temperature fields as the
             * enclosing bean plus a date string. No date format is enforced here, and the entries
             * keep whatever order the list had.
             */
            public static class SevenDaysBean {

                private String date;
                private String day;
                private String dayPic;
                private String night;
                private String nightPic;
                private int maxTmp;
                /**
                 * Stored separately from maxTmp, with nothing that keeps minTmp at or below
                 * maxTmp.
                 */
                private int minTmp;

                public String getNightPic() {
                    return nightPic;
                }

                public void setNightPic(String nightPic) {
                    this.nightPic = nightPic;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getNight() {
                    return night;
                }

                public void setNight(String night) {
                    this.night = night;
                }

                public int getMaxTmp() {
                    return maxTmp;
                }

                public void setMaxTmp(int maxTmp) {
                    this.maxTmp = maxTmp;
                }

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getDayPic() {
                    return dayPic;
                }

                public void setDayPic(String dayPic) {
                    this.dayPic = dayPic;
                }

                public int getMinTmp() {
                    return minTmp;
                }

                public void setMinTmp(int minTmp) {
                    this.minTmp = minTmp;
                }
            }
        }

        /**
         * todayNum is a String, while brforeYesNum, yesterDayNum and lastYearNum are int.
         * Comparing today's count with the earlier ones therefore needs a parse, and that parse
         * can fail on empty or non-numeric text.
         */
        public static class PassengerBean {

            private String todayNum;
            private int brforeYesNum;

            private int lastYearNum;
            private String comfort;
            private String loadDegree;

            public String getLoadDegree() {
                return loadDegree;
            }

            public void setLoadDegree(String loadDegree) {
                this.loadDegree = loadDegree;
            }


            public int getYesterDayNum() {
                return yesterDayNum;
            }

            /**
             * Declared after its getter. Java allows fields anywhere in a class body, so this
             * order has no effect on behaviour.
             */
            private int yesterDayNum;


            public void setYesterDayNum(int yesterDayNum) {
                this.yesterDayNum = yesterDayNum;
            }

            public int getLastYearNum() {
                return lastYearNum;
            }

            public void setLastYearNum(int lastYearNum) {
                this.lastYearNum = lastYearNum;
            }

            public String getTodayNum() {
                return todayNum;
            }

            public void setTodayNum(String todayNum) {
                this.todayNum = todayNum;
            }

            public int getBrforeYesNum() {
                return brforeYesNum;
            }

            public void setBrforeYesNum(int brforeYesNum) {
                this.brforeYesNum = brforeYesNum;
            }

            public String getComfort() {
                return comfort;
            }

            public void setComfort(String comfort) {
                this.comfort = comfort;
            }

        }

        /**
         * sum is stored on its own and is never checked against onNum plus offNum. For example, on
         * 30 and off 20 can sit beside any sum value, including the default 0.
         */
        public static class TicketBean {

            private int sum;
            private int onNum;
            private int offNum;

            public int getOffNum() {
                return offNum;
            }

            public void setOffNum(int offNum) {
                this.offNum = offNum;
            }

            public int getOnNum() {
                return onNum;
            }

            public void setOnNum(int onNum) {
                this.onNum = onNum;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }
        }
    }
}
