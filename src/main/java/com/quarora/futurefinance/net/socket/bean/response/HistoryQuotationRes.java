/*
 * History quotation built by SocketMsgCodec for "no" 1 or 301, with helpers that unpack its packed
 * strings for charting. v holds "#"-separated records of "offset,price[,count]", which
 * geTimesEntities turns into TimeEntity points. timerange holds "#"-separated "start:end" spans.
 * The timestamp, point-count and trade-length getters all re-split timerange on each call and
 * divide span widths by 60. Nothing is cached, so each call reflects the current field values.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import android.text.TextUtils;

import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

import java.util.ArrayList;
import java.util.List;

public class HistoryQuotationRes extends BaseScoketMsg {

    private static final long serialVersionUID = -135655311267491006L;
    private int type; // 行情编号
    private String v;
    private int bs;
    private double maxp;
    private double minp;
    private double pcv;
    private double tov;
    private String name;// 品种名称
    private String timerange;
    private int tradeLen;

    /**
     * Records with fewer than two comma fields are skipped. parseInt and parseDouble at the time,
     * price and count steps are outside any try, so one malformed number throws out of the whole
     * method. Example: with bs=1000 and v="0,10.5,3#60,10.6", the points get times "1000" and
     * "1060" and prices 10.5 and 10.6. Only the first point gets a deal count (3). Every point
     * also gets pcv, maxp and minp.
     */
    public List<TimeEntity> geTimesEntities() {
        List<TimeEntity> timesEntities = new ArrayList<TimeEntity>();
        if (!TextUtils.isEmpty(v)) {
            String mainStrings[] = v.split("\\#");
            for (int i = 0; i < mainStrings.length; i++) {
                String dataStrings[] = mainStrings[i].split("\\,");
                TimeEntity handicap = new TimeEntity();
                if (dataStrings.length > 1) {
                    String time = new StringBuilder().append(Integer.parseInt(dataStrings[0])+bs).toString();
                    // Only setTime is guarded; a failure there is printed, and the point is still
                    // filled and added.
                    try {
                        handicap.setTime(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    handicap.setCurPrice(Double.parseDouble(dataStrings[1]));
                    if (dataStrings.length >= 3) {
                        handicap.setDealCount(Integer.parseInt(dataStrings[2]));
                    }
                    handicap.setPrePrice(pcv);
                    handicap.setHighestPrice(maxp);
                    handicap.setLowestPrice(minp);
                    timesEntities.add(handicap);
                }
            }
        }
        return timesEntities;
    }

    public int getBs() {
        return bs;
    }




    /**
     * Takes the end of the last span. For "100:200#300:400" the result is 400. It returns -1 when
     * timerange is empty or the last span is not exactly two ":" parts.
     */
    public int getEndTimeStamp() {
        int endTimeStamp = -1;
        if (!TextUtils.isEmpty(timerange)) {
            String mainStrings[] = timerange.split("\\#");
            String dataStrings[] = mainStrings[mainStrings.length - 1]
                    .split("\\:");
            if (dataStrings.length == 2) {
                endTimeStamp = Integer.parseInt(dataStrings[1]);
            }
        }
        return endTimeStamp;
    }

    public double getMaxp() {
        return maxp;
    }

    public double getMinp() {
        return minp;
    }

    public String getName() {
        return name;
    }

    public double getPcv() {
        return pcv;
    }

    /**
     * Takes the start of the first span, so "100:200#300:400" gives 100. It returns -1 under the
     * same conditions as getEndTimeStamp.
     */
    public int getStartTimeStamp() {
        int startTimeStamp = -1;
        if (!TextUtils.isEmpty(timerange)) {
            String mainStrings[] = timerange.split("\\#");
            String dataStrings[] = mainStrings[0].split("\\:");
            if (dataStrings.length == 2) {
                startTimeStamp = Integer.parseInt(dataStrings[0]);
            }
        }
        return startTimeStamp;
    }

    public String getTimerange() {
        return timerange;
    }


    /**
     * Adds end minus start over every well-formed span, then divides once with integer division.
     * Example: (200-100)+(400-300)=200, and 200/60 gives 3. Spans that are not two parts are
     * ignored, and an empty timerange gives 0.
     */
    public int getTotalPointCount() {
        int totalPointCount = 0;
        if (!TextUtils.isEmpty(timerange)) {
            String mainStrings[] = timerange.split("\\#");
            for (int i = 0; i < mainStrings.length; i++) {
                String dataStrings[] = mainStrings[i].split("\\:");
                if (dataStrings.length == 2) {
                    totalPointCount += (Integer.parseInt(dataStrings[1]) - Integer
                            .parseInt(dataStrings[0]));
                }
            }
        }
        return totalPointCount / 60;
    }

    public double getTov() {
        return tov;
    }

    /**
     * Resets the field to 1 and then overwrites it with the minutes of each well-formed span in
     * turn. The result is the last span's width, not the total: for "100:200#300:400" it is 100/60
     * = 1. A value set through setTradeLen or JSON is replaced whenever this runs.
     */
    public int getTradeLen() {
        tradeLen = 1;
        if (!TextUtils.isEmpty(timerange)) {
            String mainStrings[] = timerange.split("\\#");
            for (int i = 0; i < mainStrings.length; i++) {
                String dataStrings[] = mainStrings[i].split("\\:");
                if (dataStrings.length == 2) {
                    tradeLen = (Integer.parseInt(dataStrings[1]) - Integer
                            .parseInt(dataStrings[0])) / 60;
                }
            }
        }
        return tradeLen;

    }

    public int getType() {
        return type;
    }

    public String getV() {
        return v;
    }

    public void setBs(int bs) {
        this.bs = bs;
    }



    public void setMaxp(double maxp) {
        this.maxp = maxp;
    }

    public void setMinp(double minp) {
        this.minp = minp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcv(double pcv) {
        this.pcv = pcv;
    }

    public void setTimerange(String timerange) {
        this.timerange = timerange;
    }

    public void setTov(double tov) {
        this.tov = tov;
    }

    public void setTradeLen(int tradeLen) {
        this.tradeLen = tradeLen;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setV(String v) {
        this.v = v;
    }

    @Override
    public String toString() {
        return "HistoryQuotationRes [type=" + type + ", v=" + v + ", bs=" + bs
                + ", maxp=" + maxp + ", minp=" + minp + ", pcv=" + pcv
                + ", tov=" + tov + ", name=" + name + ", timerange="
                + timerange + ", tradeLen=" + tradeLen + "]";
    }


}
