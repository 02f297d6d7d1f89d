/*
 * Binds each of the four fields to a child element of the same name through JAXB field access.
 * propOrder fixes their order as arg0 to arg3 in the XML that is sent, so renaming or reordering
 * these fields changes what the service receives.
 */
package com.alibaba.desktop.client.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Body of the BARE "request" element: version, auth XML, operation name, condition XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "request", propOrder = { "arg0", "arg1", "arg2", "arg3" })
public class Wsrequest {

    // A primitive int is always marshalled, so an unset arg0 goes out as 0 rather than being left
    // out.
    protected int arg0;
    protected String arg1;
    protected String arg2;
    protected String arg3;

    public int getArg0() {
        return arg0;
    }

    public void setArg0(int value) {
        this.arg0 = value;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String value) {
        this.arg1 = value;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String value) {
        this.arg3 = value;
    }

}
