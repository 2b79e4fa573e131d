/*
 * Plain quotation snapshot bean with getters and setters for instrument number, open state,
 * previous close, today's open, latest price, date and name. Nothing here derives or checks
 * values. When Gson fills it, a missing key leaves its field at the Java default: 0, 0.0 or null.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class BasisQuotationRes extends BaseScoketMsg {

    private static final long serialVersionUID = 2459584347583102253L;

    private int type; // 行情编号
    private int ostate;// 开盘状态
    private double pcv;// 昨收
    private double tcv;// 今开
    private double tov;// 最新
    private String date;// 日期
    private String name;// 品种名称

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as the raw int. Unlike TimeQuotation.isOpen, nothing in this class turns it into a
     * flag.
     */
    public int getOstate() {
        return ostate;
    }

    public double getPcv() {
        return pcv;
    }

    public double getTcv() {
        return tcv;
    }

    public double getTov() {
        return tov;
    }

    public int getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOstate(int ostate) {
        this.ostate = ostate;
    }

    public void setPcv(double pcv) {
        this.pcv = pcv;
    }

    public void setTcv(double tcv) {
        this.tcv = tcv;
    }

    public void setTov(double tov) {
        this.tov = tov;
    }

    public void setType(int type) {
        this.type = type;
    }

}
