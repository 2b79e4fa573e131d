/*
 * Holds one entry of three strings: cant_code, cant_name and super_code.
 */
package com.quarora.futurefinance.mycount.bean;

import java.io.Serializable;

public class CityInfo implements Serializable {
    /**
     * The fields are public as well as having accessors, so code can write them directly without
     * going through the setters. With no serialVersionUID declared, Java serialization derives one
     * from the class shape.
     */
    public String cant_code;
    public String cant_name;
    public String super_code;

    public String getCant_code() {
        return cant_code;
    }


    public String getCant_name() {
        return cant_name;
    }


    public String getSuper_code() {
        return super_code;
    }


    public void setCant_code(String cant_code) {
        this.cant_code = cant_code;
    }

    public void setCant_name(String cant_name) {
        this.cant_name = cant_name;
    }

    public void setSuper_code(String super_code) {
        this.super_code = super_code;
    }
}
